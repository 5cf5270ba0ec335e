/*
 * Splash data contract returning Observables for member verification by app and OS code, and for
 * the advertising list of a given type.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingListBean;

import io.reactivex.Observable;

public interface SplashModel2 extends IModel {
    Observable<MemberVerifyBean> verifyMember(String appCode, String osCode);
    Observable<AdvertisingListBean> getAdvertisingList(int type);
}
