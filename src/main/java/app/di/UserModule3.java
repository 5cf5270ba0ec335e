/*
 * Keeps the UserView passed to the constructor and returns that reference from getRepository.
 * Builds ProductModel and UserModel objects from a given ServiceLocator, and each create method
 * returns a new instance per call.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.model.UserModel;

import app.contract.UserView;
import app.di2.ServiceLocator;

public class UserModule3 {
   private UserView repository;

   public UserModule3(UserView repository) {
      this.repository = repository;
   }

   public UserView getRepository() {
      return this.repository;
   }

   public ProductModel createProductModel(ServiceLocator serviceLocator) {
      return new ProductModel(serviceLocator);
   }

   public UserModel createUserModel(ServiceLocator serviceLocator) {
      return new UserModel(serviceLocator);
   }
}
