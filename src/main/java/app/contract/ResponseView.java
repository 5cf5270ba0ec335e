/*
 * View contract with a single callback that receives a raw BaseResponse.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;

public interface ResponseView extends IView {
    void showResponse(BaseResponse response);
}
