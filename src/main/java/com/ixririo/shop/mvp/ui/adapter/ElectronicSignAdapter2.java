package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCell;

/**
 * Each cell holds a nested 4-column grid of signed items. Item taps are forwarded with the
 * item's image view and its ElectronicSign.
 */
public class ElectronicSignAdapter2 extends BaseQuickAdapter<ElectronicSignCell, BaseViewHolder> {

    private int selectedPosition = 0;
    private OnSignClickListener listener;

    public ElectronicSignAdapter2() {
        super(R.layout.item_electronic_sign2);
    }

    private void bindSignedItems(BaseViewHolder helper, ElectronicSignCell item) {

        RecyclerView rv_items = (RecyclerView) helper.getView(R.id.rv_topping_list);
        // A new layout manager and adapter are set on every bind, so a reused row shows only this
        // cell's items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv_items.setLayoutManager(gridLayoutManager);

        BaseQuickAdapter featuredGiftsAdapter = new ElectronicSignAdapter(item.getSigned_item());
        rv_items.setAdapter(featuredGiftsAdapter);
        featuredGiftsAdapter.setOnItemClickListener((adapter, view, position) -> onSignedItemClick(adapter, view, position));
    }

    /**
     * position indexes the nested adapter's data, which must hold ElectronicSign items. The image
     * view is searched inside the tapped item.
     */
    private void onSignedItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            View v = view.findViewById(R.id.img_sign);
            listener.onSignClick(v, (ElectronicSign) adapter.getData().get(position));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicSignCell item) {
        bindSignedItems(helper, item);
    }

    public interface OnSignClickListener {
        void onSignClick(View v, ElectronicSign bean);
    }

    public void setOnSignClickListener(OnSignClickListener listener) {
        this.listener = listener;
    }
}
