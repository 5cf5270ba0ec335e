/*
 * Fetches the category page's advertisements, templates and outlet categories from HomeModel and
 * hands each to HomeView. Every request applies RxUtils.applySchedulers bound to the view and
 * subscribes with an ErrorHandleSubscriber. Each onError is overridden to pass null to the
 * matching show method, so errors never reach the RxErrorHandler and the view must accept null.
 * Results go to the view as whole beans, except advertisements, which are unwrapped to their
 * result list.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.outlet.OutletCatBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import app.contract.HomeModel;
import app.contract.HomeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Function: 分类页列表的数据展示
 */

public class CategoryPresenter extends BasePresenter<HomeModel, HomeView> {
    private RxErrorHandler errorHandler;

    @Inject
    public CategoryPresenter(HomeModel findModel, HomeView rootView, RxErrorHandler errorHandler) {
        super(findModel, rootView);
        this.errorHandler = errorHandler;
    }


    /**
     * advertType and numPage are forwarded as they are to HomeModel.loadAdvertisements.
     */
    public void loadAdvertisements(int advertType, int numPage) {
        mModel.loadAdvertisements(advertType, numPage).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AdvertisingListBean>(errorHandler) {
                    @Override
                    public void onNext(AdvertisingListBean bean) {
                        // A count of 0 calls nothing, so the view keeps whatever adverts it showed
                        // before. Only an error clears them with null.
                        if (bean.getCount() != 0) {
                            List<AdvertisingBean> advertisements = bean.getResults();
                            mRootView.showHomeAdvertisements(advertisements);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showHomeAdvertisements(null);
                    }
                });
    }


    public void loadTemplates() {
        mModel.loadTemplates().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TemplateListBean>(errorHandler) {
                    @Override
                    public void onNext(TemplateListBean bean) {
                        // The whole TemplateListBean goes to the view, with no count check, unlike
                        // loadAdvertisements.
                        if (bean != null) {
                            mRootView.showHomeTemplates(bean);
                        } else {
                            mRootView.showHomeTemplates(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showHomeTemplates(null);
                    }
                });
    }


    /**
     * The url is passed unchanged to HomeModel.loadOutlets, and the whole OutletCatBean is handed
     * to the view.
     */
    public void loadOutletCategory(String url) {
        mModel.loadOutlets(url).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<OutletCatBean>(errorHandler) {
                    @Override
                    public void onNext(OutletCatBean bean) {
                        // Logs under the CATEGORYaa tag each time a result arrives, before the
                        // null check.
                        Log.d("CATEGORYaa","enter");
                        if (bean != null) {
                            mRootView.showOutletCategories(bean);
                        } else {
                            mRootView.showOutletCategories(null);
                        }                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showOutletCategories(null);

                    }
                });
    }

}
