/*
 * Writes an RxErrorHandler and a VoucherModel straight into the matching fields of an existing
 * PuzzlePresenter through two static setters, which need those fields to be reachable from this
 * package.
 */
package com.ixririo.shop.mvp.presenter;

import com.ixririo.shop.mvp.model.VoucherModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class PuzzlePresenter_MembersInjector {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<VoucherModel> voucherModelProvider;

  public PuzzlePresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<VoucherModel> voucherModelProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.voucherModelProvider = voucherModelProvider;
  }

  /**
   * Overwrites any value already in the field; passing null clears it.
   */
  public static void injectErrorHandler(
      PuzzlePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectVoucherModel(
      PuzzlePresenter instance, VoucherModel voucherModel) {
    instance.voucherModel = voucherModel;
  }
}
