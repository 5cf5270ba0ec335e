/*
 * View contract whose only callback hands over a BaseResponse result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.BaseResponse;

public interface ResultView extends IView {
    void showResultResponse(BaseResponse response);
}
