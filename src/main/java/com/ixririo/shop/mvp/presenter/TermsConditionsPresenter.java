/*
 * Fetches terms and conditions for an id and language code through the model and hands the result,
 * or null on failure, to the view.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.TermsConditionsContract;
import app.contract.TermsConditionsModel2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TermsConditionsPresenter extends BasePresenter<TermsConditionsContract, TermsConditionsModel2> {
    private RxErrorHandler errorHandler;
    public TermsConditionsPresenter(TermsConditionsContract model, TermsConditionsModel2 rootView, RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        this.errorHandler = rxErrorHandler;
    }

    /**
     * tid and tlang pass unchanged to getTermsConditions; the view gets one showTermsConditions
     * call per emitted bean.
     */
    public void fetchTerms(int tid,int tlang){
        ((TermsConditionsContract)mModel).getTermsConditions(tid,tlang)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TermsConditionsRetBean>(errorHandler) {

                    @Override
                    public void onNext(TermsConditionsRetBean bean) {
                        ((TermsConditionsModel2)mRootView).showTermsConditions(bean);
                    }

                    // This override does not call super, so the error goes to the view as a null
                    // bean rather than to errorHandler, and the view must handle null.
                    @Override
                    public void onError(Throwable t) {
                        ((TermsConditionsModel2)mRootView).showTermsConditions(null);
                    }
                });
    }


}
