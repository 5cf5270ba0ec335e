/*
 * Empty view contract extending IView; it declares no methods of its own.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface CreditsRedeemView extends IView {
}
