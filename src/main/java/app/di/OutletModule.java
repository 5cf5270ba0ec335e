/*
 * Supplies an OutletModel, typed as OutletListModel and built on a given ServiceLocator, a new
 * OutletAdapter2, and the OutletListView passed to the constructor. Both create methods return a
 * new object per call. The repository field is package-private, so same-package code can change it
 * directly.
 */
package app.di;

import com.ixririo.shop.mvp.model.OutletModel;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter2;

import app.contract.OutletListModel;
import app.contract.OutletListView;
import app.di2.ServiceLocator;

public class OutletModule {
   OutletListView repository;

   public OutletModule(OutletListView repository) {
      this.repository = repository;
   }

   public OutletListModel createOutletModel(ServiceLocator serviceLocator) {
      return new OutletModel(serviceLocator);
   }

   public OutletAdapter2 createOutletAdapter() {
      return new OutletAdapter2();
   }

   public OutletListView getRepository() {
      return this.repository;
   }
}
