/*
 * Provides voucher, invitation-code, order-detail and puzzle data, and fulfils
 * TermsConditionsContract with the same InvoiceService call that TermsConditionsModel makes. Each
 * method looks up InvoiceService, or UserApi for member profiles, from the repository manager. It
 * returns that service's Observable unchanged, so callers subscribe and choose threads.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.http.entity.voucher.PuzzleList;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.TermsConditionsContract;

import app.api.InvoiceService;

import app.api.UserApi;

public class VoucherModel extends BaseModel implements TermsConditionsContract {

    public VoucherModel(ServiceLocator serviceManager) {
        super(serviceManager);
    }

    /**
     * The code comes before the id, matching InvoiceService.applyVoucher. The untyped BaseResponse
     * leaves reading the payload to the caller.
     */
    public Observable<BaseResponse> applyVoucher(String code, int id) {
        return mRepositoryManager.getService(InvoiceService.class).applyVoucher(code, id);
    }

    public Observable<MemberRetBean> getMemberInfo(String username) {
        return mRepositoryManager.getService(UserApi.class).getProfile(username);

    }

    /**
     * Takes no arguments, and the untyped BaseResponse comes straight from
     * InvoiceService.getVoucherStatus.
     */
    public Observable<BaseResponse> getVoucherStatus() {
        return mRepositoryManager.getService(InvoiceService.class).getVoucherStatus();

    }

    public Observable<InvicodeRetBean> getVoucherInvicodeList(int pageNum, int numPage, int status, String code, int voucher) {
        return mRepositoryManager.getService(InvoiceService.class).getVoucherInvicodeList(pageNum, numPage, status, code, voucher);

    }

    /**
     * Filters by status plus a day, month and year, all ints forwarded in that order to
     * InvoiceService.getInvicodeByCode.
     */
    public Observable<InvicodeRetBean> getInvicodeByCode(int status, int day, int month, int year) {
        return mRepositoryManager.getService(InvoiceService.class).getInvicodeByCode(status, day, month, year);

    }

    @Override
    public Observable<TermsConditionsRetBean> getTermsConditions(int type, int pageSize) {
        return mRepositoryManager.getService(InvoiceService.class).getTermsConditions(type, pageSize);

    }

    /**
     * Takes status, day and month together with a code string and a voucher, but no year, unlike
     * getInvicodeByCode above.
     */
    public Observable<InvicodeRetBean> getInvicodeRecords(int status, int day, int month, String code, int voucher) {
        return mRepositoryManager.getService(InvoiceService.class).getInvicodeRecords(status, day, month, code, voucher);

    }

    public Observable<OrderJsonBean> getOrderJson(int id) {
        return mRepositoryManager.getService(InvoiceService.class).getOrderJson(id);

    }

    public Observable<PuzzleList> getPuzzleList(int id) {
        return mRepositoryManager.getService(InvoiceService.class).getPuzzleList(id);
    }


}
