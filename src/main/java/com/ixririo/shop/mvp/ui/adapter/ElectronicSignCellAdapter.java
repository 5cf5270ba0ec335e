/*
 * Shows each ElectronicSignCell as a row holding a four-column grid, whose cells
 * ElectronicSignAdapter3 binds from the cell's signed items.
 */
package com.ixririo.shop.mvp.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCell;

public class ElectronicSignCellAdapter extends BaseQuickAdapter<ElectronicSignCell, BaseViewHolder> {

    private int count = 0;

    public ElectronicSignCellAdapter() {
        super(R.layout.order_worry_free_service_item2);

    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicSignCell signItem) {
        RecyclerView rvProduct=helper.getView(R.id.item_list);
        // Each bind gives the nested RecyclerView a fresh layout manager and a fresh adapter, so a
        // recycled row never keeps the grid of the cell it showed before.
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 4));

        ElectronicSignAdapter3 mAdapter = new ElectronicSignAdapter3(signItem.getSigned_item());
        rvProduct.setAdapter(mAdapter);
    }
}
