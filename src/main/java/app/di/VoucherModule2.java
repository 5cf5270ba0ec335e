/*
 * Keeps the PuzzleView given at construction and returns it unchanged from getRepository.
 * createVoucherModel wraps the supplied ServiceLocator in a new VoucherModel on every call.
 */
package app.di;

import com.ixririo.shop.mvp.model.VoucherModel;

import app.contract.PuzzleView;
import app.di2.ServiceLocator;

public class VoucherModule2 {
   private PuzzleView repository;

   public VoucherModule2(PuzzleView repository) {
      this.repository = repository;
   }

   public PuzzleView getRepository() {
      return this.repository;
   }

   public VoucherModel createVoucherModel(ServiceLocator serviceLocator) {
      return new VoucherModel(serviceLocator);
   }
}
