/*
 * Splash view contract that receives the member verification result and the list of advertisements
 * to show.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;

import java.util.List;

public interface SplashView extends IView {
    void onVerifyResult(MemberVerifyBean memberVerifyBean);
    void showAdvertising(List<AdvertisingBean> advertisings);
}
