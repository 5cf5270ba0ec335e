/*
 * View contract with one callback that receives a list of outlets.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;

import java.util.List;

public interface OutletListView extends IView {
    void showOutlets(List<Outlet> outletList);
}
