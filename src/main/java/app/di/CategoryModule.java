/*
 * Supplies the pieces for the category screen: two adapters, a HomeModel backed by CategoryModel,
 * and the HomeView passed to the constructor. Each create method returns a new object per call,
 * while getRepository always returns the same HomeView.
 */
package app.di;

import com.ixririo.shop.mvp.model.CategoryModel;
import com.ixririo.shop.mvp.ui.adapter.CategoryAdapter;
import com.ixririo.shop.mvp.ui.adapter.ProductAdapter2;

import java.util.ArrayList;

import app.contract.HomeModel;
import app.contract.HomeView;
import app.di2.ServiceLocator;

public class CategoryModule {
   private HomeView repository;

   public CategoryModule(HomeView repository) {
      this.repository = repository;
   }

   public CategoryAdapter createCategoryAdapter() {
      return new CategoryAdapter();
   }

   public HomeModel createCategoryModel(ServiceLocator serviceLocator) {
      return new CategoryModel(serviceLocator);
   }

   /**
    * A fresh ArrayList per call keeps adapters from sharing a backing list; it starts empty, so
    * the adapter shows no items until data is supplied.
    */
   public ProductAdapter2 createCategoryList() {
      return new ProductAdapter2(new ArrayList<>());
   }

   public HomeView getRepository() {
      return this.repository;
   }
}
