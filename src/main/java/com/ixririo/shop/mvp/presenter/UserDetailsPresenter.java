/*
 * Loads a product group and a user record for a UserView, unwrapping each BaseResponse: on success
 * the payload goes to the view, otherwise the server's message is shown. productModel, userModel
 * and errorHandler are package-visible fields not set by the constructor, so they must be assigned
 * before loadProducts or loadUser is called.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.UserBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import app.contract.UserView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserDetailsPresenter extends BasePresenter<IModel, UserView> {
    RxErrorHandler errorHandler;

    UserModel userModel;

    ProductModel productModel;

    public UserDetailsPresenter(UserView rootView) {
        super(rootView);
    }
    public void loadProducts(Integer pcode){
        productModel
                .getProductsByGroup(pcode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Product>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Product>> response) {
                        // isSuccess() alone decides; the data is passed on unchecked, even if it
                        // is null.
                        if(response.isSuccess()) {

                            mRootView.showCartProducts(response.getData());
                        }else{
                            // getMsg() goes straight to showMessage, so the text the user sees is
                            // whatever the server returned.
                            mRootView.showMessage(response.getMsg());

                        }
                    }

                });

    }
    /**
     * The phone number is an Integer here and is passed unchanged to getUser.
     */
    public void loadUser(Integer phoneno){
        userModel
                .getUser(phoneno)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        if(response.isSuccess()) {

                            mRootView.showUser(response.getData());
                        }else{
                            mRootView.showMessage(response.getMsg());

                        }
                    }

                });

    }
}
