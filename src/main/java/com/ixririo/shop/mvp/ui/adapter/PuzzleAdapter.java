/*
 * Binds a puzzle row from the list given at construction. It shows a bracketed count and loads the
 * image from the puzzle's URL into the row's image view with Glide.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.voucher.Puzzle;

import java.util.List;

public class PuzzleAdapter extends BaseQuickAdapter<Puzzle, BaseViewHolder> {


    public PuzzleAdapter( List<Puzzle> puzzles) {
        super(R.layout.item_puzzle,puzzles);
    }

    @Override
    protected void convert(BaseViewHolder helper, Puzzle puzzle) {
        ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);

        // e.g. a count of 3 shows as "[3]".
        helper.setText(R.id.tv_count,"[" + Integer.valueOf(puzzle.getId__count()).toString() + "]");
        Glide.with(mContext)
                .load(puzzle.getPuzzle_image_url())
                .into(iv_image);
    }
}
