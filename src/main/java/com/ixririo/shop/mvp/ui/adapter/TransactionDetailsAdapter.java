/*
 * Each item is one list of TransactionDetailsRetBean entries. Its row hosts a nested vertical
 * RecyclerView filled by a TransactionAdapter. Every nested adapter is built with the same
 * TransactionRetEntityBean given to this adapter's constructor.
 */
package com.ixririo.shop.mvp.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;

import java.util.List;

public class TransactionDetailsAdapter extends BaseQuickAdapter<List<TransactionDetailsRetBean>,BaseViewHolder> {

    /**
     * Shared by every row's nested adapter. It stays null when the no-argument constructor is
     * used.
     */
    private TransactionRetEntityBean bean;

    public TransactionDetailsAdapter() {
        super(R.layout.layout_transaction_details);
    }

    public TransactionDetailsAdapter(TransactionRetEntityBean bean) {
        super(R.layout.layout_transaction_details);
        this.bean = bean;
    }

    private void setupDetailsList(BaseViewHolder helper, List<TransactionDetailsRetBean> item) {
        RecyclerView rvDetailsList = helper.getView(R.id.rv_details);
        // The layout manager is set only once per recycled RecyclerView, but the adapter is
        // replaced on every bind so rows never mix data.
        if (rvDetailsList.getLayoutManager() == null) {
            rvDetailsList.setLayoutManager(new LinearLayoutManager(mContext));
        }
        TransactionAdapter transactionAdapter = new TransactionAdapter(bean);
        rvDetailsList.setAdapter(transactionAdapter);
        // The data is given to the new adapter right after it is attached, so the row's list
        // appears in the same bind.
        transactionAdapter.setNewData(item);
    }



    @Override
    protected void convert(BaseViewHolder helper, List<TransactionDetailsRetBean> item) {
        setupDetailsList(helper, item);
    }
}
