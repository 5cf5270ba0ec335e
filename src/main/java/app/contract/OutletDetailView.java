/*
 * View contract that takes an outlet or a postcode string for its address.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;

public interface OutletDetailView extends IView {
    void showOutletAddress(String postcode);

    void showOutlet(Outlet outlet);
}
