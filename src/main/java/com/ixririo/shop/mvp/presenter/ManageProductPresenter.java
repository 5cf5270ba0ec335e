/*
 * Lets the view list products and change a product's status through the injected ProductModel.
 * Whenever a response is not marked successful, its server message is shown. Neither request
 * overrides onError, so network failures go to the default handling with errorHandler.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.ManageProductView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ManageProductPresenter extends BasePresenter<IModel, ManageProductView> {

  @Inject
  RxErrorHandler errorHandler;

  @Inject
  ProductModel productModel;

  public ManageProductPresenter(ManageProductView view) {
    super(view);
  }

  public void loadProducts() {
    // Passes a null group argument. On success the response's data list goes to showProducts.
    productModel.getProductsByGroup(null)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Product>>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<List<Product>> listBaseResponse) {
            if(listBaseResponse.isSuccess()) {
              mRootView.showProducts(listBaseResponse.getData());
            }else{
              mRootView.showMessage(listBaseResponse.getMsg());
            }
          }

        });
  }

  public void setProductState(Integer productId, Integer statusId) {
    productModel.getProductBatch(productId, statusId)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse jsonObject) {
            // On success the view's product list is cleared rather than updated with the new
            // state.
            if(jsonObject.isSuccess()) {
              mRootView.clearProducts();
            }else{
              mRootView.showMessage(jsonObject.getMsg());
            }
          }

        });
  }

}
