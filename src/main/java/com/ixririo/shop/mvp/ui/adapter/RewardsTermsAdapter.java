package com.ixririo.shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.RewardsTermsConditions;

/**
 * Lists each RewardsTermsConditions entry on its own row, with its content prefixed by a "•"
 * bullet.
 */
public class RewardsTermsAdapter extends BaseQuickAdapter<RewardsTermsConditions, BaseViewHolder> {
    /**
     * Goes up on every bind, rebinds included, so it counts convert calls rather than items.
     */
    private int count;

    public RewardsTermsAdapter() {
        super(R.layout.item_rewards_terms);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardsTermsConditions item) {
        helper.setText(R.id.txv_terms, "•" + item.getContent());
        this.count++;
    }
}
