/*
 * Model contract with no methods beyond those IModel already declares.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface ShopModel extends IModel {
}
