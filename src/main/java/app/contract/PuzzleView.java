/*
 * View contract with one callback that receives a PuzzleList.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixririo.shop.mvp.http.entity.voucher.PuzzleList;

public interface PuzzleView extends IView {
    void showPuzzles(PuzzleList puzzleList);
}
