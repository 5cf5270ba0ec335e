/*
 * Order, wallet, payment, voucher and reward requests gathered in one model that implements no
 * contract interface. Each method takes one API service (OrderApi, ProductApi, UserApi, MiscApi or
 * InvoiceService) from the inherited repository manager, calls one endpoint with its own arguments
 * in the same order, and returns that Observable unchanged. Nothing is cached, combined or kept
 * between calls. Many method names differ from the endpoint they call, so the endpoint named in
 * each body decides what request is sent.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.IpayRecord;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.order.PayMerchantListBean;
import com.ixririo.shop.mvp.http.entity.order.PointsRetBean;
import com.ixririo.shop.mvp.http.entity.order.RechargeRecordRetBean;
import com.ixririo.shop.mvp.http.entity.order.RewardsRetBean;
import com.ixririo.shop.mvp.http.entity.order.RewardsTermsConditionsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletRetBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.api.MiscApi;
import app.api.OrderApi;
import app.api.ProductApi;
import app.api.UserApi;
import app.api.InvoiceService;

import okhttp3.RequestBody;

public class OrderModel extends BaseModel {

    public OrderModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    /**
     * This method calls getSignedList, while the method below passes the same four arguments to
     * getNewMemberSignedList.
     */
    public Observable<ElectronicSignCellRetBean> getElectronicSignCells(int page, String token, int status, int flag) {
        return this.mRepositoryManager.getService(OrderApi.class).getSignedList(page, token, status, flag);
    }
    public Observable<ElectronicSignCellRetBean> getElectronicSignCellList(int page, String token, int status, int flag) {
        return this.mRepositoryManager.getService(OrderApi.class).getNewMemberSignedList(page, token, status, flag);
    }

    public  Observable<GrabWalletBean> getGrabWallet(String token){
        return this.mRepositoryManager.getService(OrderApi.class).getGrabWalletInfo(token);
    }

    /**
     * lineId, createdFrom and priceUnit go to OrderApi.getInvitationReward.
     */
    public  Observable<BaseResponse> updateItemPrice(int lineId, String createdFrom, float priceUnit){
        return this.mRepositoryManager.getService(OrderApi.class).getInvitationReward(lineId,createdFrom,priceUnit);
    }

    /**
     * Three order-list queries hit three different endpoints: getOrders takes type, page and
     * limit, getOrderList takes page, order id, status and member id, and getOrdersByMinStatus
     * takes type, status and a minimum and maximum state.
     */
    public  Observable<OrderJsonBean> getOrderList(int type, int page, int limit){
        return this.mRepositoryManager.getService(OrderApi.class).getOrders(type,page,limit);
    }
    public  Observable<OrderJsonBean> getOrderListByStatus(int page, int orderId, int status, int memberId){
        return this.mRepositoryManager.getService(OrderApi.class).getOrderList(page, orderId, status, memberId);
    }
    public  Observable<OrderJsonBean> getOrderSummary(int type, int status, int minState, int maxState){
        return this.mRepositoryManager.getService(OrderApi.class).getOrdersByMinStatus(type, status, minState, maxState);
    }
    public  Observable<Outlet> getOutletDetail(String token){
        // The token is passed as the single argument of getOutletByUrl.
        return this.mRepositoryManager.getService(OrderApi.class).getOutletByUrl(token);
    }
    public  Observable<PointsRetBean> getPoints(int number, String token, int cardId, int rechargeId){
        return this.mRepositoryManager.getService(OrderApi.class).getMemberPoints(number, token,cardId,rechargeId);
    }
    public  Observable<ProductListBean> getProductList(int outletId, int number){
        // This method uses ProductApi.getSizeToppings, while getProductsByCategory uses
        // OrderApi.getSizeToppingList.
        return this.mRepositoryManager.getService(ProductApi.class).getSizeToppings(outletId, number);
    }
    public  Observable<RechargeRecordRetBean> getRechargeRecords(Long pushId, int cardId, int productId){
        // The boxed pushId, cardId and productId go to getWalletClass.
        return this.mRepositoryManager.getService(OrderApi.class).getWalletClass(pushId, cardId, productId);
    }
    public  Observable<RewardsTermsConditionsRetBean> getRewardsTerms(int bId, int systemId, int orderId){
        return this.mRepositoryManager.getService(ProductApi.class).getRewardsTerms(bId, systemId, orderId);
    }
    public  Observable<TopupAmountBean> getTopupAmounts(int typeId){
        return this.mRepositoryManager.getService(OrderApi.class).getTopupStatus(typeId);
    }
    /**
     * This is the only method that calls UserApi, which it uses for getProfile.
     */
    public  Observable<MemberRetBean> getMemberInfo(String token){
        return this.mRepositoryManager.getService(UserApi.class).getProfile(token);
    }
    public  Observable<WalletRetBean> getWallet(Long memberId){
        return this.mRepositoryManager.getService(OrderApi.class).getWallet(memberId);
    }

    public Observable<PayMerchantListBean> getPayMerchants(String token, int page, int outletId){
        return this.mRepositoryManager.getService(OrderApi.class).getPayMerchants(token,page,outletId);
    }
    public Observable<BaseResponse<String>> getCouponCode(int outletId){
        // Sends the outlet id to ProductApi.checkStock and returns its BaseResponse carrying a
        // String.
        return this.mRepositoryManager.getService(ProductApi.class).checkStock(outletId);
    }
    /**
     * This method and the one below take the same arguments but call payByGrabTokenNew and
     * payByGrabToken respectively.
     */
    public Observable<BaseResponse> payByGrabTokenNew(int merchantCode, String token, int type){
        return this.mRepositoryManager.getService(OrderApi.class).payByGrabTokenNew(merchantCode, token, type);
    }
    public Observable<BaseResponse> payByGrabToken(int merchantCode, String token, int type){
        return this.mRepositoryManager.getService(OrderApi.class).payByGrabToken(merchantCode,token,type);
    }
    public Observable<IpayRecord> createIpayRecord(int method, float totalOpen, float totalExtra, String memberPhone){
        // scanPay receives the method, the two float amounts and the member phone in this order.
        return this.mRepositoryManager.getService(OrderApi.class).scanPay(method,totalOpen,totalExtra,memberPhone);
    }

    public Observable<BaseResponse<String>> uploadOrderImage(int cardId, String foUrl, String poUrl){
        // cardId and the two URLs go to ProductApi.modifyAddress.
        return this.mRepositoryManager.getService(ProductApi.class).modifyAddress(cardId, foUrl,poUrl);
    }

    public Observable<BaseResponse> updateOrderStatus(int orderId, String token){
        // The order id and token go to modifyDeliveryTime, while refundOrder below sends a Long
        // order id to modifyPickupTime.
        return this.mRepositoryManager.getService(OrderApi.class).modifyDeliveryTime(orderId, token);

    }

    public Observable<BaseResponse> refundOrder(Long orderId, String token){
        return this.mRepositoryManager.getService(OrderApi.class).modifyPickupTime(orderId, token);
    }

    public Observable<BaseResponse<String>> submitOrderComment(int desFile, String poFile, String dong){
        // desFile, poFile and dong go to ProductApi.modifyPostCode in this order.
        return this.mRepositoryManager.getService(ProductApi.class).modifyPostCode(desFile, poFile, dong);
    }

    public Observable<BaseResponse> bindVoucher(Long customerId, Long productId){
        // The three methods from here on call getTestExample, redeemRewards and getSignedOrder,
        // each with a customer id and a product id.
        return this.mRepositoryManager.getService(OrderApi.class).getTestExample(customerId, productId);
    }

    public Observable<BaseResponse> getVoucherList(int customerId, int productId){
        return this.mRepositoryManager.getService(OrderApi.class).redeemRewards(customerId, productId);
    }

    public Observable<BaseResponse> getRewardsAmount(int customerId, int productId){
        return this.mRepositoryManager.getService(OrderApi.class).getSignedOrder(customerId, productId);
    }

    public Observable<ProductListBean> getProductsByCategory(int productId, int categoryId){
        return this.mRepositoryManager.getService(OrderApi.class).getSizeToppingList(productId,categoryId);
    }

    public Observable<BaseResponse> updateOrderNote(int recordId, String token){
        // The record id and token go to unbindGrabPay.
        return this.mRepositoryManager.getService(OrderApi.class).unbindGrabPay(recordId,token);
    }

    public Observable<InvicodeRetBean> getInvoiceCode(int page, int invoiceId, int limit, String code){
        // This is the only method that calls InvoiceService, passing page, invoiceId, limit and
        // code.
        return this.mRepositoryManager.getService(InvoiceService.class).getInvicodeList(page,invoiceId,limit,code);
    }

    public Observable<TemplateListBean> getTemplates(){
        return this.mRepositoryManager.getService(ProductApi.class).getAllTemplates();
    }

    public Observable<BaseResponse> updateBalance(Long customerId, Long addressId, float orderFee){

        // customerId, addressId and orderFee go to getMemberClass.
        return this.mRepositoryManager.getService(OrderApi.class).getMemberClass(customerId, addressId, orderFee);
    }

    public Observable<AdvertisingListBean> getAdvertisingByPosition(int position){
        // Only the position goes to MiscApi.getTopupImages, with no page argument.
        return this.mRepositoryManager.getService(MiscApi.class).getTopupImages(position);
    }

    public Observable<TransactionRetEntityBean> createTransaction(RequestBody body){
        // The caller builds the RequestBody, which createOrder receives unchanged.
        return this.mRepositoryManager.getService(OrderApi.class).createOrder(body);
    }

    public Observable<RewardsRetBean> getRewards(String servicesToken, String orderNo, String don, int packageId, int promotionId){
        // All five values go to getPointsRewards in the same order.
        return this.mRepositoryManager.getService(OrderApi.class).getPointsRewards(servicesToken, orderNo,don,packageId,promotionId);
    }

    public Observable<DeliverySet> getDeliverySet(float valueXM, float valueYM, int type){
        // The two float coordinates and the type go to ProductApi.getDeliverySet.
        return this.mRepositoryManager.getService(ProductApi.class).getDeliverySet(valueXM,valueYM,type);
    }
}
