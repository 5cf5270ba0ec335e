/*
 * Shows groups of cart entries, one row per list, each labelled with a fixed shop name and holding
 * a nested CartAdapter2 list of that group's entries.
 */
package com.ixririo.shop.mvp.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<List<SqlCartBean>, BaseViewHolder> {


    public StoreListAdapter() {
        super(R.layout.adapter_store_list);
    }


    private void setupCartRecycler(BaseViewHolder helper, List<SqlCartBean> cartVos) {
        RecyclerView recyclerView = helper.getView(R.id.rv_add_cart);
        // A reused row keeps its layout manager, so one is created only the first time, while the
        // nested adapter is replaced on every bind.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        BaseQuickAdapter<SqlCartBean, BaseViewHolder> cartAdapter = new CartAdapter2();
        recyclerView.setAdapter(cartAdapter);
        cartAdapter.setNewData(cartVos);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, List<SqlCartBean> item) {
        viewHolder.setText(R.id.tv_merchant_rid, "Example Shop");

        setupCartRecycler(viewHolder, item);
    }
}
