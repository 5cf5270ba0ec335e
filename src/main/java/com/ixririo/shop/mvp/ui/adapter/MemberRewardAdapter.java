/*
 * Binds each MemberReward into a card row: its title and comment as text, its image URL loaded by
 * Glide into the row image, and a points line shown only when points are nonzero.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.login.MemberReward;

public class MemberRewardAdapter extends BaseQuickAdapter<MemberReward, BaseViewHolder> {

    public MemberRewardAdapter() {
        super(R.layout.my_card_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberReward member) {
        helper.setText(R.id.card_rewards_list, member.getTitle());
        Glide.with(mContext).load(member.getUrl()).into((ImageView) helper.getView(R.id.item_title_img));
        String comment = member.getComment();

        // The comment is set on every bind, so a recycled row never keeps the description of
        // another reward.
        helper.setText(R.id.card_item_description, comment);
        // The points line is written only when points are nonzero, for example 150 gives "150
        // points". Zero clears the points line.
        if(member.getPoints() != 0)
            helper.setText(R.id.card_item_points, member.getPoints() + " points");
        else
            helper.setText(R.id.card_item_points, "");
    }
}
