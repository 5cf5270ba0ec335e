/*
 * Shows a cart grouped by store, where each row holds a store checkbox and a nested CartAdapter
 * list of that store's cart entries. Check state lives in the beans themselves, on each StoreBean
 * and each SqlCartBean, and is kept in step both ways. A store tick marks all of its entries, and
 * a select-all change from the nested list marks the store. After either one, the registered
 * OnStoreChangeListener learns whether every store is now checked.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多商家
 */
public class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    private OnStoreChangeListener storeListener;

    public StoreAdapter() {
        super(R.layout.adapter_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        // Every row shows the same outlet name, read from the app cache rather than from the store
        // bean.
        helper.setText(R.id.tv_store_name, (String)BaseApp.getInstance().getCache("outlet_name"));
        setupCartList(helper, item);
    }

    private void setupCartList(BaseViewHolder helper, StoreBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_add_cart);
        // A fresh layout manager and CartAdapter are built on each bind, so the nested list
        // reflects the bean's current entries and flags.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CartAdapter cartAdapter = new CartAdapter(item.getCartVos());
        recyclerView.setAdapter(cartAdapter);

        cartAdapter.setListener(new CartAdapter.CartItemListener() {
            @Override
            public void onAmountChanged(View view, SqlCartBean item, int amount) {
                if (storeListener != null) {
                    storeListener.onItemClick(view, item, amount);
                }
            }

            @Override
            public void onItemClick(View view, SqlCartBean item) {
                if (storeListener != null) {
                    storeListener.onItemChildClick(view, item);
                }
            }

            @Override
            public void onSelectAllChanged(boolean isAllChecked) {
                // Refreshing the whole adapter redraws the store checkbox from the new flag, and
                // it also rebuilds every nested list.
                item.setIsChecked(isAllChecked);
                StoreAdapter.this.notifyDataSetChanged();
                if (storeListener != null) {
                    storeListener.onAllCheckedChanged(isAllChecked());
                }
            }
        });

        CheckBox checkBox = helper.getView(R.id.cb_store);
        // The listener is removed before the state is set, so that restoring this item's flag does
        // not fire a listener left from an earlier bind.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.getIsChecked());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onStoreItemChecked(helper, cartAdapter, buttonView, isChecked));
    }

    private void onStoreItemChecked(BaseViewHolder helper, CartAdapter cartAdapter, CompoundButton buttonView, boolean isChecked) {
        int position = helper.getAdapterPosition();
        setStoreChecked(position, isChecked);
        // The bean flags are set first, then the nested adapter is told to select or clear all of
        // its rows.
        cartAdapter.selectAll(isChecked);
        if (storeListener != null) {
            storeListener.onAllCheckedChanged(isAllChecked());
        }
    }

    /**
     * True only when every store is checked; an empty list counts as all checked.
     */
    private boolean isAllChecked() {
        boolean allChecked = true;
        for (StoreBean model : getData()) {
            if (!model.getIsChecked()) {
                allChecked = false;
            }
        }
        return allChecked;
    }

    public void setListener(OnStoreChangeListener listener) {
        this.storeListener = listener;
    }

    private void setStoreChecked(int position, boolean isChecked) {
        getData().get(position).setIsChecked(isChecked);
        for (SqlCartBean shoppingCart : getData().get(position).getCartVos()) {
            shoppingCart.setIsChecked(isChecked);
        }
    }

    /**
     * Collects checked entries across all stores in list order, without looking at the store
     * flags.
     */
    public List<SqlCartBean> getCheckedCartVos() {
        List<SqlCartBean> data = new ArrayList<>();
        for (StoreBean model : getData()) {
            for (SqlCartBean shoppingCart : model.getCartVos()) {
                if (shoppingCart.getIsChecked()) {
                    data.add(shoppingCart);
                }
            }
        }
        return data;
    }

    /**
     * Marks every store and every entry, then redraws, without notifying the listener.
     */
    public void setAllChecked(boolean isChecked) {
        for (StoreBean model : getData()) {
            model.setIsChecked(isChecked);

            //同时对购物车的商品进行操作
            for (SqlCartBean shoppingCart : model.getCartVos()) {
                shoppingCart.setIsChecked(isChecked);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnStoreChangeListener {
        void onAllCheckedChanged(boolean isAllChecked);

        void onItemClick(View view, SqlCartBean item, int amount);

        void onItemChildClick(View view, SqlCartBean item);
    }
}
