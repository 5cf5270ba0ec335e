/*
 * Holds a LoginView and builds a LoginModel, exposed as LoginModel2, around a given
 * ServiceLocator. The repository field is package-private, so code in app.di can read or replace
 * it without the getter.
 */
package app.di;

import com.ixririo.shop.mvp.model.LoginModel;

import app.contract.LoginModel2;
import app.contract.LoginView;
import app.di2.ServiceLocator;

public class LoginModule2 {
   LoginView repository;

   public LoginModule2(LoginView repository) {
      this.repository = repository;
   }

   public LoginModel2 createLoginModel(ServiceLocator serviceLocator) {
      return new LoginModel(serviceLocator);
   }

   public LoginView getRepository() {
      return this.repository;
   }
}
