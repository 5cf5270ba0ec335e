/*
 * Binds a rewards row with a name shortened to fit, an image, a description, the current point
 * cost and the pre-discount point cost.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.Rewards;

public class RewardsAdapter extends BaseQuickAdapter<Rewards, BaseViewHolder> {

    public RewardsAdapter() {
        super(R.layout.item_rewards);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rewards rewards) {
        String name = "";
        // Names of up to 20 characters show whole. Longer names keep their first 17 characters
        // plus "...", 20 characters in all. A null name shows as empty.
        if (rewards.getName() != null && rewards.getName().length() <= 20) {
            name = rewards.getName();
        } else if (rewards.getName() != null && rewards.getName().length() > 20) {
            name = rewards.getName().substring(0, 17) + "...";
        }

        helper.setText(R.id.tv_name,name);

        // Gives the image a placeholder while it loads and applies RoundedCorners(10).
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholdr);
        options.circleCropTransform();
        options.transforms(new RoundedCorners(10));
        Glide.with(mContext)
                .load(rewards.getImg_url())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_image));


        helper.setText(R.id.tv_description,rewards.getDescription());

        // A zero cost clears the text. Nonzero costs use grouping, e.g. 12000 gives
        // "12,000".
        if(rewards.getExchange_points()!=0){
            helper.setText(R.id.tv_exchange_points,String.format("%,d", rewards.getExchange_points()));
        } else {
            helper.setText(R.id.tv_exchange_points,"");
        }

        // Follows the same rule as the current cost: 0 clears the text, and any other value uses
        // grouping, e.g. 15000 shows "15,000".
        if(rewards.getExchange_points_before_discount()!=0){
            helper.setText(R.id.tv_exchange_points_under_the_original_price,String.format("%,d", rewards.getExchange_points_before_discount()));
        } else {
            helper.setText(R.id.tv_exchange_points_under_the_original_price,"");
        }

    }
}
