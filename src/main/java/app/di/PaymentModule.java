/*
 * Keeps the WalletView given at construction and returns that reference from getRepository.
 * createOrderModel builds a new OrderModel from the passed ServiceLocator on each call.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import app.contract.WalletView;
import app.di2.ServiceLocator;

public class PaymentModule {
   private WalletView repository;

   public PaymentModule(WalletView repository) {
      this.repository = repository;
   }

   public WalletView getRepository() {
      return this.repository;
   }

   public OrderModel createOrderModel(ServiceLocator serviceLocator) {
      return new OrderModel(serviceLocator);
   }
}
