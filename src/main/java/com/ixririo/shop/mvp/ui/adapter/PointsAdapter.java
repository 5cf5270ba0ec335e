/*
 * Binds a points-history row. The entry's method code picks a label, a sign, a color and a purpose
 * text, and the amount and creation time are formatted beside them.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.PointsBean;
import com.ixririo.shop.mvp.http.entity.order.Rewards;

import java.text.SimpleDateFormat;

public class PointsAdapter extends BaseQuickAdapter<PointsBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public PointsAdapter() {
        super(R.layout.item_points);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsBean pointsBean) {

        String type = "";
        String operation = "";
        // Kept as the purpose for methods 0 and 1.
        String purpose = "Itea reward point";
        // Methods 0 and 1 add points in green and method 3 deducts them in red, e.g. method 3 with
        // 200 points shows "-200". Any other code, 2 included, leaves type, sign and purpose empty
        // and sets no color, so the amount keeps whatever color the reused row had.
        switch (pointsBean.getMethod()){
            case 0:
                type = "Improve personal information";
                operation = "+";
                helper.setTextColor(R.id.tv_points, mContext.getResources().getColor(R.color.colorGreen));
                break;
            case 1:
                type = "Payment";
                operation = "+";
                helper.setTextColor(R.id.tv_points, mContext.getResources().getColor(R.color.colorGreen));
                break;
            case 3:
                type = "Redeem";
                operation = "-";
                helper.setTextColor(R.id.tv_points, mContext.getResources().getColor(R.color.colorRed));
                Rewards rewards = pointsBean.getRewards();
                String item_name = "Itea rewards item";
                // Falls back to a generic label when either the reward or its name is missing.
                if(rewards != null && rewards.getName() != null){
                    item_name = rewards.getName();
                }
                purpose = item_name;
                break;
            default:
                operation = "";
                purpose = "";
                break;
        }


        ((TextView) helper.getView(R.id.tv_type2)).setText(type);
        helper.setText(R.id.tv_reward_name, purpose);
        ((TextView) helper.getView(R.id.tv_points)).setText(operation + pointsBean.getPoints_number());
        ((TextView) helper.getView(R.id.tv_date)).setText(new SimpleDateFormat("MM-dd HH:mm").format(pointsBean.getCreated()));
    }
}
