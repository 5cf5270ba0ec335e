/*
 * Backs a MemberOrderView with voucher requests through VoucherModel: a member lookup by phone
 * number, an order summary by id, three voucher searches, and a wirecard status check whose result
 * is cached app-wide rather than shown. The three searches share one result rule: a non-null
 * result list goes to showInvicodeEntered when isUsage is 1 and to showInvicodeConfirm otherwise,
 * with the caller's amount forwarded alongside. errorHandler and voucherModel must be assigned
 * before use, as the constructor sets only the view.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.model.VoucherModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import app.contract.MemberOrderView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class VoucherPresenter extends BasePresenter<IModel, MemberOrderView> {
    RxErrorHandler errorHandler;

    VoucherModel voucherModel;

    public VoucherPresenter(MemberOrderView rootView) {
        super(rootView);
    }

    public void loadMember(String phoneno){
        voucherModel
                .getMemberInfo(phoneno)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberRetBean>(errorHandler) {
                    @Override
                    public void onNext(MemberRetBean member) {
                        // Only the first member in the list is shown; a null or empty list gives
                        // the view no call and no message.
                        if(member.getResults()!=null && !member.getResults().isEmpty()) {
                            MemberBean memBean = member.getResults().get(0);
                            mRootView.showMember(memBean);
                        }
                    }

                });

    }
    public void loadOrder(int orderId){
        voucherModel
                .getOrderJson(orderId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderJsonBean>(errorHandler) {
                    @Override
                    public void onNext(OrderJsonBean order) {
                        // A null order is ignored silently, with no message.
                        if(order!=null) {

                            mRootView.showOrderSummary(order);
                        }
                    }

                });

    }
    /**
     * oamt and isUsage are final because the anonymous subscriber reads them later, when the
     * response arrives.
     */
    public void queryVouchers(int inum, int pageno,final int oamt,String  uphone,final int isUsage){
        voucherModel
                .getInvicodeRecords(inum, pageno,oamt,uphone,isUsage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
                    @Override
                    public void onNext(InvicodeRetBean invicode) {
                        if(invicode.getResults()!=null) {

                            // Any isUsage other than 1 takes the confirm branch: 1 gives
                            // showInvicodeEntered, while 0 or 2 give showInvicodeConfirm. An empty
                            // but non-null list still reaches these calls, so the no-vouchers
                            // message appears only for a null list.
                            if (isUsage == 1) {
                                mRootView.showInvicodeEntered(invicode, oamt);
                            } else {
                                mRootView.showInvicodeConfirm(invicode, oamt);
                            }
                        }else{
                            mRootView.showMessage("Have no vouchers");
                        }
                    }

                });

    }
    public void queryVouchersByCode(int inum, int pageno,final int oamt,String  invicode,final int isUsage){
        voucherModel
                .getVoucherInvicodeList(inum, pageno,oamt,invicode,isUsage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
                    @Override
                    public void onNext(InvicodeRetBean invicode) {
                        // Inside onNext, invicode names the response bean, shadowing the String
                        // code parameter of the enclosing method.
                        if(invicode.getResults()!=null) {

                            if (isUsage == 1) {
                                mRootView.showInvicodeEntered(invicode, oamt);
                            } else {
                                mRootView.showInvicodeConfirm(invicode, oamt);
                            }
                        }else{
                            mRootView.showMessage("Have no vouchers");
                        }
                    }

                });

    }
    /**
     * Here the amount itself is both a request argument and the value forwarded to the view.
     */
    public void queryVouchersByAmount(int inum, int pageno,final int amount,final int isUsage){
        voucherModel
                .getInvicodeByCode(inum, pageno,amount,isUsage)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<InvicodeRetBean>(errorHandler) {
                    @Override
                    public void onNext(InvicodeRetBean invicode) {
                        if(invicode.getResults()!=null) {

                            if (isUsage == 1) {
                                mRootView.showInvicodeEntered(invicode, amount);
                            } else {
                                mRootView.showInvicodeConfirm(invicode, amount);
                            }
                        }else{
                            mRootView.showMessage("Have no vouchers");
                        }
                    }

                });

    }
    /**
     * Nothing is sent to the view; the result only updates the shared cache, so callers must read
     * the cache after the request has finished.
     */
    public void updateWirecardStatus(){
        voucherModel
                .getVoucherStatus()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response!=null) {
                            // The status is stored under the "wirecard_status" key in BaseApp's
                            // cache as a Boolean, so readers of that key get a boxed value; a null
                            // response leaves any earlier cached value unchanged.
                            boolean state_wirecard=response.getW_status();
                            BaseApp.getInstance().putCache("wirecard_status",new Boolean(state_wirecard));
                        }
                    }

                });

    }


}
