/*
 * Binds one Outlet per row, showing name, address, distance and business hours. Each bind decides
 * open or closed by comparing the current "HH:mm" clock text with the outlet's open and close
 * strings. Open outlets hide the closed label, turn text green and show the order hint. The row
 * whose adapter position equals selectedPosition then gets primary-coloured, fake-bold name text.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OutletAdapter extends BaseQuickAdapter<Outlet, BaseViewHolder> {

    /**
     * The adapter position drawn as selected. It starts at 0 and is not changed within this class,
     * so the first row is highlighted.
     */
    private int selectedPosition = 0;
    private int bindCount = 0;

    public OutletAdapter() {
        super(R.layout.layout_outlet);
    }

    @Override
    protected void convert(BaseViewHolder helper, Outlet item) {
        LinearLayout rly_outlet = helper.getView(R.id.rly_outlet);
        bindCount++;
        // check whether the outlet is open now
        String clock = new SimpleDateFormat("HH:mm").format(new Date());
        // The closed label and empty hint are reset before the test, so a recycled row that was
        // open doesn't stay open for a closed outlet.
        helper.getView(R.id.txv_close).setVisibility(View.VISIBLE);
        helper.setText(R.id.txv_tips, "");
        if (item.getOutlet_opentime() != null && item.getOutlet_closetime() != null){
            // Both ends are inclusive, so at exactly the close time the outlet still counts as
            // open.
            if(clock.compareTo(item.getOutlet_opentime()) >= 0 && clock.compareTo(item.getOutlet_closetime()) <= 0) {
                TextView txv_close = helper.getView(R.id.txv_close);
                txv_close.setVisibility(View.GONE);
                helper.setTextColor(R.id.txv_interval, mContext.getResources().getColor(R.color.color_green));
                helper.setTextColor(R.id.txv_tips, mContext.getResources().getColor(R.color.color_green));
                helper.setText(R.id.txv_tips, "Place\nOrder");
            }
        }

        TextView txv_tips = helper.getView(R.id.txv_tips);

        TextView txv_address = helper.getView(R.id.txv_address);
        txv_address.setText(item.getOutlet_address());
        helper.setText(R.id.txv_address, item.getOutlet_address());

        TextView btn_center_outlet  = helper.getView(R.id.btn_center_outlet);
        btn_center_outlet.setText(item.getOutlet_name());
        helper.setText(R.id.btn_center_outlet,  item.getOutlet_name());

        String interval = "Distance:" + item.getInterval() + "km";
        helper.setText(R.id.txv_interval, interval);

        // Hours are shown only when both times exist; otherwise the text is cleared so a recycled
        // row doesn't keep old hours.
        if (item.getOutlet_opentime() != null && item.getOutlet_closetime() != null){
            String open = "Business Hours:" + item.getOutlet_opentime() + "-" + item.getOutlet_closetime();
            helper.setText(R.id.txv_opentime, open);
        } else {
            helper.setText(R.id.txv_opentime, "");
        }

        TextView txv_opentime = helper.getView(R.id.txv_opentime);
        txv_tips.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // This runs last, so for the selected row the primary colour replaces the green set on the
        // hint when the outlet is open.
        if (helper.getAdapterPosition() == this.selectedPosition) {
            btn_center_outlet.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            btn_center_outlet.getPaint().setFakeBoldText(true);
            helper.setTextColor(R.id.txv_tips, mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            btn_center_outlet.setTextColor(mContext.getResources().getColor(R.color.color_green));
            btn_center_outlet.getPaint().setFakeBoldText(false);
            helper.setTextColor(R.id.txv_tips, mContext.getResources().getColor(R.color.color_green));
        }
    }

    public interface OutletCallback {
    }


}
