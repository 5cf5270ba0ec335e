/*
 * Holds the TagListView given at construction, returned unchanged by getRepository. Builds
 * ProductModel and MomentModel instances from a supplied ServiceLocator; each create method
 * returns a new object on every call, so models are never shared between callers.
 */
package app.di;

import com.ixririo.shop.mvp.model.MomentModel;
import com.ixririo.shop.mvp.model.ProductModel;

import app.contract.TagListView;
import app.di2.ServiceLocator;

public class ProductModule2 {
   private TagListView repository;

   public ProductModule2(TagListView repository) {
      this.repository = repository;
   }

   public ProductModel createProductModel(ServiceLocator serviceLocator) {
      return new ProductModel(serviceLocator);
   }

   public TagListView getRepository() {
      return this.repository;
   }

   public MomentModel createMomentModel(ServiceLocator serviceLocator) {
      return new MomentModel(serviceLocator);
   }
}
