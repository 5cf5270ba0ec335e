/*
 * Keeps the ToppingDetailView given at construction and returns it unchanged from getRepository.
 * createCityModel builds a new CityModel, typed as ProductModel2, around the supplied
 * ServiceLocator on each call.
 */
package app.di;

import com.ixririo.shop.mvp.model.CityModel;

import app.contract.ProductModel2;
import app.contract.ToppingDetailView;
import app.di2.ServiceLocator;

public class CityModule {
   private ToppingDetailView repository;

   public CityModule(ToppingDetailView repository) {
      this.repository = repository;
   }

   public ToppingDetailView getRepository() {
      return this.repository;
   }

   public ProductModel2 createCityModel(ServiceLocator serviceLocator) {
      return new CityModel(serviceLocator);
   }
}
