/*
 * Shows each ElectronicSignCell as a row with a four-column grid of its signed items, bound by
 * ElectronicSignDateAdapter. A tap on a grid cell goes to the listener set through
 * setClickListener. The listener receives that cell's image view and the ElectronicSign at the
 * tapped position. Without a listener, taps do nothing.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCell;

public class ElectronicSignCellClickAdapter extends BaseQuickAdapter<ElectronicSignCell, BaseViewHolder> {

    private int count = 0;

    public ElectronicSignCellClickAdapter() {
        super(R.layout.order_worry_free_service_item2_support_click);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicSignCell signItem) {
        bindSignedItemsWithClick(helper, signItem);
    }

    private void bindSignedItemsWithClick(BaseViewHolder helper, ElectronicSignCell signItem) {
        RecyclerView rvProduct = helper.getView(R.id.item_list);
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A new inner adapter is made on every bind, so the click hook below must be attached each
        // time as well.
        BaseQuickAdapter mAdapter = new ElectronicSignDateAdapter(signItem.getSigned_item());
        rvProduct.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onSignedItemClick(adapter, view, position));
    }

    private void onSignedItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            // The listener gets the cell's image view rather than the whole cell view.
            View childView = view.findViewById(R.id.item_title_img);
            // The position indexes the inner adapter's data, which is the cell's signed item list.
            clickListener.onSignClick(childView, (ElectronicSign) adapter.getData().get(position));
        }
    }

    private ElectronicSignClickListener clickListener;

    public void setClickListener(ElectronicSignClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ElectronicSignClickListener {
        void onSignClick(View view, ElectronicSign electronicSign);
    }
}
