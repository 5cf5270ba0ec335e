/*
 * View contract with an empty body, inheriting everything from IView.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ToppingDetailView extends IView {

}
