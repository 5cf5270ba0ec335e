/*
 * Binds outlet rows that show a name, address, distance, business hours and a pickup button,
 * styled by the current time and by one selected row. Each bind reads the device clock, so the
 * open-hours look reflects the moment the row was bound and changes only when rows are rebound.
 * The caller registers a listener for pickup-button taps. It calls setSelectedPosition to move the
 * highlight, which rebinds every row.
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

public class OutletAdapter2 extends BaseQuickAdapter<Outlet, BaseViewHolder> {

    /**
     * Compared in convert with the holder's adapter position; 0 highlights the first row by
     * default.
     */
    private int selectedPosition = 0;
    private OnOutletClickListener listener;

    private int bindCount = 0;

    public interface OnOutletClickListener {
        void onOutletClick(View v, Outlet bean);
    }


    public OutletAdapter2() {
        super(R.layout.item_outlet2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Outlet outlet) {

        LinearLayout constraintLayout2 = helper.getView(R.id.ll_arrow);
        // Only a pickup_choice of exactly 1 shows the pickup icon; any other value hides it.
        if(outlet.getPickup_choice() == 1){
            helper.setVisible(R.id.iv_pickup, true);
        }else{
            helper.setVisible(R.id.iv_pickup, false);
        }

        bindCount = bindCount + 1;


        // Zero-padded 24-hour text lets plain string comparison order times, e.g. "09:30" falls
        // between "09:00" and "21:00". This holds only when the outlet's bounds use the same HH:mm
        // form.
        java.text.SimpleDateFormat simpleDateFormat=new java.text.SimpleDateFormat("HH:mm");
        String timeText = simpleDateFormat.format(new Date());

        // A recycled row may carry the open-hours state, so the layout's tip and button text are
        // put back first.
        TextView pickupTextView = (TextView) helper.getView(R.id.tv_pickup2);
        // The first bind of a view stores the layout's own button text under the view's id as tag
        // key. Every later bind restores the text from that copy.
        if (pickupTextView.getTag(R.id.tv_pickup2) == null) {
            pickupTextView.setTag(R.id.tv_pickup2, pickupTextView.getText());
        }
        pickupTextView.setText((CharSequence) pickupTextView.getTag(R.id.tv_pickup2));
        helper.getView(R.id.workTimeTips).setVisibility(View.VISIBLE);


        // A missing open or close time skips the check, leaving the closed-state tip and text. The
        // window cannot span midnight: with open "22:00" and close "02:00", "23:00" fails the
        // upper bound and the row shows as closed.
        if(outlet.getOutlet_opentime()!=null&&outlet.getOutlet_closetime()!=null){
            // Within business hours the tip is hidden and the button reads "Place\nOrder". Outside
            // hours the layout's tip and button text stay.
            if(timeText.compareTo(outlet.getOutlet_opentime())>=0&&timeText.compareTo(outlet.getOutlet_closetime())<=0){

                ((TextView) helper.getView(R.id.workTimeTips)).setVisibility(View.GONE);

                helper.setTextColor(R.id.tv_interval,mContext.getResources().getColor(R.color.colorLightGray1) );
                helper.setTextColor(R.id.tv_pickup2,mContext.getResources().getColor(R.color.colorLightGray1) );

                helper.setText(R.id.tv_pickup2, "Place\nOrder");
            }
        }


        TextView localTextView = (TextView) helper.getView(R.id.tv_pickup2);

        TextView outletAddressTextView = (TextView) helper.getView(R.id.tv_address);
        outletAddressTextView.setText(outlet.getOutlet_address());
        helper.setText(R.id.tv_address, outlet.getOutlet_address());

        TextView outletTextView = (TextView) helper.getView(R.id.tv_outlet);
        outletTextView.setText(outlet.getOutlet_name());
        helper.setText(R.id.tv_outlet, outlet.getOutlet_name());

        // e.g. an interval of 1.5 shows "Distance:1.5km".
        helper.setText(R.id.tv_interval, "Distance:" + outlet.getInterval() + "km");

        // Set on every bind, including the empty case, so a recycled row never keeps another
        // outlet's hours.
        if(outlet.getOutlet_opentime()!=null&&outlet.getOutlet_closetime()!=null){
            helper.setText(R.id.tv_outlet_business_hours, "Business Hours:" + outlet.getOutlet_opentime() + "-" + outlet.getOutlet_closetime());
        } else {
            helper.setText(R.id.tv_outlet_business_hours, "");
        }

        TextView businessHoursTextView = (TextView) helper.getView(R.id.tv_outlet_business_hours);

        // Each bind replaces the listener with one that captures this bind's outlet, so a tap on a
        // recycled row reports the outlet the row currently shows.
        localTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOutletClick(localTextView, outlet);
                }
            }
        });

        int textColor = 0;
        if (helper.getAdapterPosition() == selectedPosition) {
            outletTextView.setTextColor(mContext.getResources().getColor(R.color.colorPuple));
            outletTextView.getPaint().setFakeBoldText(true);
            textColor = mContext.getResources().getColor(R.color.colorPuple);

        } else {
            outletTextView.setTextColor(mContext.getResources().getColor(R.color.colorLightGray1));
            outletTextView.getPaint().setFakeBoldText(false);
            textColor = mContext.getResources().getColor(R.color.colorLightGray1);
        }
        // Runs last, so the selection color overrides the gray given to tv_pickup2 within business
        // hours.
        helper.setTextColor(R.id.tv_pickup2,textColor);


    }

    public void setOnOutletClickListener(OnOutletClickListener listener) {
        this.listener = listener;
    }

    /**
     * A full refresh rebinds both the previously selected row and the newly selected one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


}
