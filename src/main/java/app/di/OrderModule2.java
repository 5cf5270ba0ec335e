/*
 * Keeps the TopupView given at construction, returned unchanged by getRepository. createOrderModel
 * wraps the supplied ServiceLocator in a new OrderModel on every call.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import app.contract.TopupView;
import app.di2.ServiceLocator;

public class OrderModule2 {
   private TopupView repository;

   public OrderModule2(TopupView repository) {
      this.repository = repository;
   }

   public TopupView getRepository() {
      return this.repository;
   }

   public OrderModel createOrderModel(ServiceLocator serviceLocator) {
      return new OrderModel(serviceLocator);
   }
}
