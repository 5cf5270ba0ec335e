/*
 * Shows the member's collected puzzle pieces in a three-column grid under a campaign banner.
 * Dagger injects the presenter in setupActivityComponent. initData then binds the views, styles
 * the header from cached values and, when both a presenter and a cached member id exist, asks the
 * presenter to load the pieces. The answer comes back through showPuzzles, the PuzzleView
 * callback, which sorts a copy of the list and hands it to the adapter. Errors come back through
 * showMessage, which shows a top message box.
 */
package com.ixririo.shop.mvp.ui.activity.puzzle;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerPuzzleComponent;
import com.ixririo.shop.mvp.http.entity.voucher.Puzzle;
import com.ixririo.shop.mvp.http.entity.voucher.PuzzleList;
import com.ixririo.shop.mvp.presenter.PuzzlePresenter;
import com.ixririo.shop.mvp.ui.adapter.PuzzleAdapter;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.contract.PuzzleView;
import app.di.VoucherModule2;

import com.ixririo.shop.app.base.BaseMvpActivity;

/**
 * Lucky draw: the puzzle pieces the member has collected (InvoiceService.getPuzzleList, asked with
 * the member id as puzzle_group_id), one cell per piece with how many the member holds, in the
 * pieces' sort order. The banner image and colour are the campaign's, cached by the account tab
 * (activity_img_url, activity_banner_color); the instructions show while no piece is held.
 */
public class PuzzleActivity extends BaseMvpActivity<PuzzlePresenter> implements PuzzleView {

    RelativeLayout toolbarBack;
    TextView toolbarTitle;
    RecyclerView recyclerList;
    ImageView imageView;
    RelativeLayout layout;
    LinearLayout ll_instr;

    private PuzzleAdapter puzzleAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view, then fills this activity's
        // injected fields, the presenter among them.
        DaggerPuzzleComponent
                .builder()
                .appComponent(appComponent)
                .puzzleModule(new VoucherModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_puzzle);
        return R.layout.activity_puzzle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack = findViewById(R.id.toolbar_title_layout);
        toolbarTitle = findViewById(R.id.subtitle_text);
        recyclerList = findViewById(R.id.recycler_list);
        imageView = findViewById(R.id.provider_image);
        layout = findViewById(R.id.layout);
        ll_instr = findViewById(R.id.ll_instr);

        toolbarTitle.setText("Lucky Draw");
        toolbarBack.setVisibility(View.VISIBLE);

        // The cached value is used only when it is a String. Color.parseColor throws
        // IllegalArgumentException for text it cannot read, such as "#GG0000", and the catch keeps
        // the layout's own background.
        Object bannerColor = BaseApp.getInstance().getCache("activity_banner_color");
        if (bannerColor instanceof String) {
            try {
                layout.setBackgroundColor(Color.parseColor((String) bannerColor));
            } catch (IllegalArgumentException e) {
                // a colour the server wrote in another form keeps the plain background
            }
        }
        // A missing, non-String or empty URL sets the image to GONE, so no blank image takes up
        // space above the grid.
        Object imageUrl = BaseApp.getInstance().getCache("activity_img_url");
        if (imageUrl instanceof String && !((String) imageUrl).equals("")) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load((String) imageUrl).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Three pieces per row. The adapter starts with an empty list, so the grid exists and
        // stays blank until showPuzzles runs.
        recyclerList.setLayoutManager(new GridLayoutManager(context, 3));
        puzzleAdapter = new PuzzleAdapter(new ArrayList<Puzzle>());
        recyclerList.setAdapter(puzzleAdapter);

        // With no cached member id nothing is loaded and the instructions keep their layout
        // visibility. The cached value has to be an Integer for the cast.
        Object memberId = BaseApp.getInstance().getCache("member_id");
        if (presenter != null && memberId != null) {
            presenter.loadPuzzle((Integer) memberId);
        }
    }

    @Override
    public void showPuzzles(PuzzleList puzzleList) {
        // Sorts a copy, so the PuzzleList's own list keeps its received order. A null list is
        // treated as empty.
        List<Puzzle> puzzles = puzzleList.getPuzzle_list() != null
                ? new ArrayList<>(puzzleList.getPuzzle_list()) : new ArrayList<Puzzle>();
        // Sorts ascending by sort index, so indexes 3, 1, 2 show as 1, 2, 3. Collections.sort is
        // stable, so pieces with equal indexes keep their received order.
        Collections.sort(puzzles, new Comparator<Puzzle>() {
            @Override
            public int compare(Puzzle first, Puzzle second) {
                return Integer.compare(first.getPuzzle_image__sort_index(), second.getPuzzle_image__sort_index());
            }
        });
        // setNewData replaces the adapter's contents. The instructions follow the same sorted
        // list, so an empty or null result shows them and a single piece is enough to hide them.
        puzzleAdapter.setNewData(puzzles);
        ll_instr.setVisibility(puzzles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Uses the screen's title as the message box heading.
        MessageBoxUtils.showTopMessage(context, "Lucky Draw", message, 5000);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
