/*
 * Gathers the member, outlet, product, order, voucher and signing requests used by user screens
 * into one model. Every method looks up one service interface (OrderApi, UserApi, OutletApi,
 * ProductApi, MemberApi or InvoiceService) from the repository manager inherited from BaseModel.
 * It returns that service's Observable without mapping, caching or retrying. Arguments go through
 * in the order received, so callers must match each interface's parameter order. Presenters such
 * as AppSetPresenter subscribe to these Observables and apply schedulers themselves.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseMessage;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.CodeBean;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRewardRetBean;
import com.ixririo.shop.mvp.http.entity.login.UserBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.outlet.OutletListBean;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.api.MemberApi;
import app.api.OrderApi;
import app.api.OutletApi;
import app.api.ProductApi;
import app.api.UserApi;
import app.api.InvoiceService;

public class UserModel extends BaseModel {

    public UserModel(ServiceLocator serviceManager) {
        super(serviceManager);
    }

    /**
     * Forwards the paging and search arguments to OrderApi.getNewMemberSignedList.
     * getElectronicSignCells below takes the same four arguments but calls getSignedList, so the
     * two return the same bean type from different OrderApi methods.
     */
    public Observable<ElectronicSignCellRetBean> getElectronicSignCellList(int pageNum, String search, int numPage, int send) {
        return mRepositoryManager.getService(OrderApi.class).getNewMemberSignedList(pageNum, search, numPage, send);
    }

    /**
     * Sends the id to UserApi.getLuckTimes. The result is a raw BaseResponse with no type
     * argument, so callers read its payload untyped.
     */
    public Observable<BaseResponse> cancelOrder(int id) {
        return mRepositoryManager.getService(UserApi.class).getLuckTimes(id);
    }

    public Observable<MemberRewardRetBean> getMemberRewards(int pageNum, int numPage) {
        return mRepositoryManager.getService(OrderApi.class).getMemberReward(pageNum, numPage);
    }

    /**
     * The caller supplies the whole url string, which reaches OrderApi.getOutletByUrl unchanged;
     * nothing here checks or trims it.
     */
    public Observable<Outlet> getOutlet(String url) {
        return mRepositoryManager.getService(OrderApi.class).getOutletByUrl(url);
    }


    public Observable<OutletListBean> getOutletList() {
        return mRepositoryManager.getService(OutletApi.class).getOutletList();
    }

    /**
     * Calls ProductApi.getSizeToppings with the page number and page size, and the result is typed
     * as ProductListBean.
     */
    public Observable<ProductListBean> getProductList(int pageNum, int numPage) {
        return mRepositoryManager.getService(ProductApi.class).getSizeToppings(pageNum, numPage);
    }

    /**
     * The order here is status, voucher, code, while getVoucherInvicode below takes status, code,
     * voucher. Each follows the service method it calls (OrderApi.getInvicodes and
     * InvoiceService.getVoucherInvicodeList), so swapping arguments between them silently sends
     * the wrong values.
     */
    public Observable<InvicodeRetBean> getInvitationCode(int pageNum, int numPage, int status, int voucher, String code) {
        return mRepositoryManager.getService(OrderApi.class).getInvicodes(pageNum, numPage, status, voucher, code);
    }

    public Observable<ElectronicSignRetBean> getElectronicSign(int id) {
        return mRepositoryManager.getService(UserApi.class).getSignedRecord(id);
    }


    /**
     * Takes a boxed Integer and never unboxes it, so a null id reaches UserApi.getUserInfo as it
     * is. The result arrives wrapped as BaseResponse<UserBean>.
     */
    public Observable<BaseResponse<UserBean>> getUser(Integer id) {
        return mRepositoryManager.getService(UserApi.class).getUserInfo(id);
    }


    /**
     * Uses the same UserApi.getProfile call as VoucherModel.getMemberInfo.
     * AppSetPresenter.loadMember shows only the first entry of the returned results.
     */
    public Observable<MemberRetBean> getMember(String username) {
        return mRepositoryManager.getService(UserApi.class).getProfile(username);
    }


    public Observable<InvicodeRetBean> getVoucherInvicode(int pageNum, int numPage, int status, String code, int voucher) {
        return mRepositoryManager.getService(InvoiceService.class).getVoucherInvicodeList(pageNum, numPage, status, code, voucher);
    }

    /**
     * pageNum is a boxed Long forwarded to OrderApi.getWallet. Unlike the other paged calls, there
     * is no page-size argument.
     */
    public Observable<WalletRetBean> getWallet(Long pageNum) {
        return mRepositoryManager.getService(OrderApi.class).getWallet(pageNum);

    }

    /**
     * Forwards the username and password unchanged to UserApi.sendInvicodeRegister and returns the
     * untyped BaseResponse.
     */
    public Observable<BaseResponse> changePassword(String username, String password) {
        return mRepositoryManager.getService(UserApi.class).sendInvicodeRegister(username, password);
    }

    public Observable<BaseResponse> updateVoucher(int id, int voucher) {
        return mRepositoryManager.getService(OrderApi.class).getSignedOrder(id, voucher);
    }

    /**
     * All seven arguments go to UserApi.updateUserInfo in the same order. AppSetPresenter passes a
     * country id in the func slot and then inspects the returned MemberBean's mobile number or
     * message.
     */
    public Observable<MemberBean> registerMember(int id, String mobileNo, int func, String firstName, String lastName, String user, String otp) {
        return mRepositoryManager.getService(UserApi.class).updateUserInfo(id, mobileNo, func, firstName, lastName, user, otp);
    }


    public Observable<ToppingListBean> getToppingList(int pageNum, int numPage, int status) {
        return mRepositoryManager.getService(ProductApi.class).getToppings(pageNum, numPage, status);
    }

    /**
     * Returns UserApi.isMemberExisted for the mobile number as a BaseMessage, and
     * AppSetPresenter.sendMessage relays it to the view.
     */
    public Observable<BaseMessage> getMessage(String mobile) {
        return mRepositoryManager.getService(UserApi.class).isMemberExisted(mobile);

    }

    /**
     * This is the only method here that uses MemberApi; it passes the mobile number to
     * getCodeByUrl. AppSetPresenter treats a response code of OK as success.
     */
    public Observable<CodeBean> getVerifyCode(String mobile) {
        return mRepositoryManager.getService(MemberApi.class).getCodeByUrl(mobile);
    }

    /**
     * func is a String here, unlike the int func of registerMember and getDeliverySet. All three
     * values go to UserApi.addDeviceToken in the order received.
     */
    public Observable<BaseResponse> updateOrder(int id, String func, int status) {
        return mRepositoryManager.getService(UserApi.class).addDeviceToken(id, func, status);
    }

    /**
     * The coordinates are floats and are passed as they are, together with func, to
     * ProductApi.getDeliverySet.
     */
    public Observable<DeliverySet> getDeliverySet(float latitude, float longitude, int func) {
        return mRepositoryManager.getService(ProductApi.class).getDeliverySet(latitude, longitude, func);
    }

    public Observable<ElectronicSignCellRetBean> getElectronicSignCells(int pageNum, String search, int numPage, int send) {
        return mRepositoryManager.getService(OrderApi.class).getSignedList(pageNum, search, numPage, send);
    }
}
