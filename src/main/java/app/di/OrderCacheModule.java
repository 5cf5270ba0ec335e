/*
 * Keeps the RechargeRecordView passed to the constructor and returns that same reference from
 * getRepository. createOrderModel makes a new OrderModel around the given ServiceLocator every
 * time it is called.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import app.contract.RechargeRecordView;
import app.di2.ServiceLocator;

public class OrderCacheModule {
   private RechargeRecordView repository;

   public OrderCacheModule(RechargeRecordView repository) {
      this.repository = repository;
   }

   public RechargeRecordView getRepository() {
      return this.repository;
   }

   public OrderModel createOrderModel(ServiceLocator serviceLocator) {
      return new OrderModel(serviceLocator);
   }
}
