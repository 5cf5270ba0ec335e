/*
 * Sets the errorHandler and voucherModel fields of a VoucherPresenter that has already been
 * constructed. VoucherPresenterFactory calls both static methods right after building the
 * presenter with its view.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.VoucherModel;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PanelInclude {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<VoucherModel> voucherModelProvider;

    public PanelInclude(Provider<RxErrorHandler> errorHandlerProvider,
                        Provider<VoucherModel> voucherModelProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.voucherModelProvider = voucherModelProvider;
    }

   /**
    * This is a direct field write, so VoucherPresenter's errorHandler must be reachable from this
    * package.
    */
   public static void injectErrorHandler(VoucherPresenter instance, RxErrorHandler errorHandler) {
     instance.errorHandler = errorHandler;
   }

    /**
     * Replaces any earlier model, and nothing checks the argument.
     */
    public static void injectVoucherModel(VoucherPresenter instance, VoucherModel voucherModel) {

        instance.voucherModel = voucherModel;
    }

}
