/*
 * Shows each voucher terms-and-conditions entry as one list row holding only its content text,
 * using the terms_listitem layout.
 */
package com.ixririo.shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditions;

public class TermsAdapter extends BaseQuickAdapter<TermsConditions, BaseViewHolder> {

    public TermsAdapter() {
        super(R.layout.terms_listitem);
    }

    @Override
    protected void convert(BaseViewHolder helper,TermsConditions termsConditions) {
        helper.setText(R.id.txt_terms,termsConditions.getContent());
    }
}
