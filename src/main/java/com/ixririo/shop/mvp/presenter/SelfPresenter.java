/*
 * Drives a member's self-service screen: electronic signs and their cells, member info and the
 * wallet, all fetched through UserModel and shown on SelfView. Each method subscribes an
 * ErrorHandleSubscriber to a model observable composed with RxUtils.applySchedulers bound to the
 * view. It then picks a view callback from the result and, for the two sign-cell loaders, from
 * mode. Every method except loadWallet passes null to the view on failure. loadWallet leaves
 * failures to the RxErrorHandler, and loadSignCell and saveSignCell also report to it before
 * calling the view. The userModel and errorHandler fields are not set by the constructor and must
 * be assigned before any request.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.SelfView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelfPresenter extends BasePresenter<IModel, SelfView> {
    UserModel userModel;
    RxErrorHandler errorHandler;

    public SelfPresenter(SelfView rootView) {
        super(rootView);
    }

    /**
     * mode is sent to the server and is final so the subscriber can read it. For a non-null
     * result, mode 1 calls showSignCellStatus and any other value, such as 2, calls showSignCell.
     */
    public void loadSignCell(int sign_id, String keyword, int page, final int mode){
        userModel.getElectronicSignCellList(sign_id, keyword, page, mode)
                .compose(RxUtils.<ElectronicSignCellRetBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ElectronicSignCellRetBean>(errorHandler) {
                    @Override
                    public void onNext(ElectronicSignCellRetBean bean) {
                        if(bean != null){
                            if(mode == 1){
                                mRootView.showSignCellStatus(bean);
                            }else{
                                mRootView.showSignCell(bean);
                            }
                        }else{
                            // A null result goes to showSignCellDetail whatever the mode.
                            mRootView.showSignCellDetail(null);
                        }
                    }

                    // Failures go to the RxErrorHandler, and the view is handed a null result.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.showSignCellDetail(null);
                    }
                });
    }

    /**
     * ext_no is sent through cancelOrder. showResult receives the response, or null when
     * none came back or the request failed.
     */
    public void deleteElectronicSign(int ext_no){
        userModel.cancelOrder(ext_no).compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Both branches end in showResult, passing either the response or null.
                        if(baseResponse != null){
                            mRootView.showResult(baseResponse);
                        }else{
                            mRootView.showResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showResult(null);
                    }
                });
    }

    /**
     * showElectronicSign receives the bean, or null when none came back or the request failed.
     * Failures are not reported to the RxErrorHandler, because super.onError is skipped.
     */
    public void loadElectronicSign(int sale_method){
        userModel.getElectronicSign(sale_method).compose(RxUtils.<ElectronicSignRetBean>applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<ElectronicSignRetBean>(errorHandler) {
            @Override
            public void onNext(ElectronicSignRetBean bean) {
                if(bean != null){
                    mRootView.showElectronicSign(bean);
                }else{
                    mRootView.showElectronicSign(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showElectronicSign(null);
            }
        });
    }

    /**
     * Only the first entry of the results list is shown, cast to MemberBean, so a result of three
     * members shows the first one.
     */
    public void loadMemberInfo(String member_code){
        userModel.getMember(member_code).compose(RxUtils.<MemberRetBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberRetBean>(errorHandler) {
                    @Override
                    public void onNext(MemberRetBean memberEntity) {
                        // A null or empty result list shows the error message.
                        if(memberEntity.getResults() != null && !memberEntity.getResults().isEmpty()){
                            mRootView.showMember((MemberBean) memberEntity.getResults().get(0));
                        }else{
                            mRootView.showMessage("Net connect error");
                        }
                    }

                    // Unlike an empty result, a failure calls showMember(null) after logging under
                    // ERROR_LOG. String.valueOf makes a throwable without a message log as "null".
                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("ERROR_LOG", String.valueOf(throwable.getMessage()));
                        mRootView.showMember(null);
                    }
                });
    }

    /**
     * A non-null results list goes to filterWallets as a whole. A null list shows a fixed error
     * message instead.
     */
    public void loadWallet(Long member_id){
        userModel.getWallet(member_id).compose(RxUtils.<WalletRetBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletRetBean>(errorHandler) {
                    @Override
                    public void onNext(WalletRetBean wallet) {
                        // Failures here go to the RxErrorHandler because onError is not
                        // overridden.
                        if(wallet.getResults() != null){
                            mRootView.filterWallets(wallet.getResults());
                        }else{
                            mRootView.showMessage("Net connect error");
                        }
                    }
                });
    }

    /**
     * v and sign are not used in the request; they are handed back to onElectronicSign unchanged.
     */
    public void confirmElectronicSign(int act_id, int act_status, final View v, final ElectronicSign sign){
        // act_id and act_status are the only values sent through updateVoucher.
        userModel.updateVoucher(act_id, act_status).compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success, a null response and a failure all reach onElectronicSign with
                        // the same v and sign, so the view always gets back the item it passed in.
                        if(baseResponse != null){
                            mRootView.onElectronicSign(baseResponse, v, sign);
                        }else{
                            mRootView.onElectronicSign(null, v, sign);
                        }
                    }

                    // Failures call onElectronicSign with a null response.
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.onElectronicSign(null, v, sign);
                    }
                });
    }

    /**
     * Goes through getElectronicSignCells rather than getElectronicSignCellList. mode 1 calls
     * showSignCellDetail instead of showSignCellStatus, and a null result goes to showSignCell.
     */
    public void saveSignCell(int sign_id, String keyword, int page, final int mode){
        userModel.getElectronicSignCells(sign_id, keyword, page, mode)
                .compose(RxUtils.<ElectronicSignCellRetBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ElectronicSignCellRetBean>(errorHandler) {
                    @Override
                    public void onNext(ElectronicSignCellRetBean bean) {
                        // For example, mode 1 with a result calls showSignCellDetail, mode 0 calls
                        // showSignCell, and a null result or a failure calls showSignCell(null).
                        if(bean != null){
                            if(mode == 1){
                                mRootView.showSignCellDetail(bean);
                            }else{
                                mRootView.showSignCell(bean);
                            }
                        }else{
                            mRootView.showSignCell(null);
                        }
                    }

                    // Failures go to the RxErrorHandler, and the view is handed a null result.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.showSignCell(null);
                    }
                });
    }
}
