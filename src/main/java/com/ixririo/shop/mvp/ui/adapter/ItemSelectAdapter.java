/*
 * Renders a single-choice list of strings on top of AbstractItemClickAdapter. The base class
 * supplies the data, the click listener and the bind calls. This adapter adds the row layout and a
 * holder that styles the one chosen row. Calling setClickPosition stores the choice and redraws
 * every row, so both the old and the new choice restyle.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixririo.shop.R;
import com.ixririo.shop.mvp.utils.ItemClickListener;

import java.util.List;

public class ItemSelectAdapter extends AbstractItemClickAdapter<String> {

    /**
     * Starts at 0, so the row matched by 0 appears chosen until setClickPosition is called.
     */
    private int clickPosition = 0;

    public ItemSelectAdapter(Context context, List list, ItemClickListener listener){
        super(context, list, listener);

    }
    public ItemSelectAdapter(){

    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select;
    }

    public void setClickPosition(int position) {
        clickPosition = position;
        Log.i("TESTER", "clickposition" + clickPosition);
        notifyDataSetChanged();
    }

    @Override
    protected ClickViewHolder createViewHolder(View itemView, int viewType) {
        return new SelectItemHolder(itemView, viewType, itemClickListener);
    }

    private class SelectItemHolder extends ClickViewHolder<String> {

        private View rowView;
        private TextView titleText;
        private ImageView checkIcon;

        public SelectItemHolder(View itemView, int viewType, ItemClickListener itemClickListener) {
            super(itemView, viewType, itemClickListener);
            rowView = itemView;
            titleText = rowView.findViewById(R.id.item_select_name);
            checkIcon = rowView.findViewById(R.id.checkflag);
        }

        @Override
        public void bind(String data, int viewType) {
            // The match is made against the viewType handed to bind, not against the data string.
            // Both branches set the bold text, the background and the check icon, so a recycled
            // holder never keeps the previous row's styling.
            if (viewType == clickPosition) {
                titleText.getPaint().setFakeBoldText(true);
                rowView.setBackgroundColor(itemView.getResources().getColor(R.color.colorLightpurple));
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                titleText.getPaint().setFakeBoldText(false);
                rowView.setBackgroundColor(itemView.getResources().getColor(R.color.colorWhite));
                checkIcon.setVisibility(View.GONE);
            }
            titleText.setText(data);
        }
    }
}
