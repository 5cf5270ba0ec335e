/*
 * View contract whose single callback receives an amount string and a latest-credit float.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface AmountView2 extends IView {
    void showAmount(String amount,float latestCredit);
}
