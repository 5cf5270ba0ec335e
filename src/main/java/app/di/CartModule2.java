/*
 * Holds the AmountView2 given at construction, and getRepository always returns that reference.
 * createOrderModel wraps the passed ServiceLocator in a new OrderModel on every call.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import app.contract.AmountView2;
import app.di2.ServiceLocator;

public class CartModule2 {
   private AmountView2 repository;

   public CartModule2(AmountView2 repository) {
      this.repository = repository;
   }

   public AmountView2 getRepository() {
      return this.repository;
   }

   public OrderModel createOrderModel(ServiceLocator serviceLocator) {
      return new OrderModel(serviceLocator);
   }
}
