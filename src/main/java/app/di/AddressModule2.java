/*
 * Keeps the IpayView passed to the constructor, and getRepository returns that same reference.
 * createOrderModel builds a fresh OrderModel around the given ServiceLocator on every call.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import app.contract.IpayView;
import app.di2.ServiceLocator;

public class AddressModule2 {
   private IpayView repository;

   public AddressModule2(IpayView repository) {
      this.repository = repository;
   }

   public IpayView getRepository() {
      return this.repository;
   }

   public OrderModel createOrderModel(ServiceLocator serviceLocator) {
      return new OrderModel(serviceLocator);
   }
}
