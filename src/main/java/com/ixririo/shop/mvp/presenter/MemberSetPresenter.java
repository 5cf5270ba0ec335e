/*
 * Handles two member requests through the injected UserModel: generating an invitation code and
 * loading member rewards. Each one passes its response to MemberSetView, or null when the response
 * has no results. Neither subscriber overrides onError, so request failures get only
 * errorHandler's default handling and no view callback.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.MemberSetView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.login.MemberRewardRetBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MemberSetPresenter extends BasePresenter<IModel, MemberSetView> {
    /**
     * Filled by field injection after construction. Both fields must be injected before either
     * method runs.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    UserModel userModel;

    public MemberSetPresenter(MemberSetView view) {
        super(view);
    }

    /**
     * iv_type is passed back to onInvicode in both branches, so even a null answer carries the
     * type that was requested.
     */
    public void generateInviteCode(int memberid,int vouchertypeid,int walletid,int iv_type,String discountamount){
        userModel.getInvitationCode(memberid,vouchertypeid,walletid,iv_type,discountamount).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
                    @Override
                    public void onNext(InvicodeRetBean rewardRetBean) {
                        if(rewardRetBean.getResults()!=null) {
                            mRootView.onInvicode(rewardRetBean,iv_type);
                        }else{
                            mRootView.onInvicode(null,iv_type);
                        }
                    }
                });
    }

    public void loadMemberRewards(int memeberid,int acc_type){
        userModel.getMemberRewards(memeberid,acc_type).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberRewardRetBean>(errorHandler) {
                    @Override
                    public void onNext(MemberRewardRetBean rewardRetBean) {
                      // Only the results field is checked. A response with null results is
                      // reported to the view as null.
                      if(rewardRetBean.getResults()!=null) {
                          mRootView.showMemberReward(rewardRetBean);
                      }else{
                          mRootView.showMemberReward(null);
                      }
                    }
                });
    }
}
