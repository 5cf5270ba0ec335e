/*
 * Marker model interface that adds no methods to the IModel contract it extends.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface Conversation extends IModel {
}
