/*
 * Feeds a Spinner-style widget with delivery time slots. Each slot is a map whose "delivery_times"
 * value is the text and whose "isclickable" value is "1" or "0". getView draws the closed selector
 * and getDropDownView draws each option, and both reuse views through holders stored as view tags.
 * Whether the closed label is enabled depends on selectionMode, fixed at construction, and on the
 * slots' flags.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixririo.shop.R;

import java.util.List;
import java.util.Map;

public class TimeSlotAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> items;

    /**
     * A nonzero value allows the closed label to be enabled; 0 always disables it.
     */
    private int selectionMode;

    public TimeSlotAdapter(Context context, List<Map<String, String>> items , int selectionMode) {
        this.context = context;
        this.items = items;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the slot's time text, or null when the map at that index is null.
        Map<String, String> entity = items.get(position);
        if(entity != null){
            return entity.get("delivery_times");
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder = null;

        // A view is inflated only when none is offered for reuse. Its holder is kept in the view's
        // tag so later calls skip findViewById.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_string_list_spinner, null);

            holder = new ItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.spinner_item_string_text);

            convertView.setTag(holder);

        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The enable test covers the whole list, not just this position, so every row gets the
        // same result. e.g. flags "0","1","0" enable every label when selectionMode is nonzero.
        List<Map<String, String>> items1 = this.items;
        boolean hasClickable = false;
        if(items1 != null && items1.size() > 0){
            for(Map<String, String> item : items1){
                if ("1".equals(item.get("isclickable"))){
                    hasClickable = true;
                    break;
                }
            }
        }
        // The primary text color is set only in the enabled branch.
        if(selectionMode!=0&&hasClickable){
            holder.label.setEnabled(true);
            holder.label.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.label.setEnabled(false);
        }
        holder.label.setText(items.get(position).get("delivery_times"));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        DropDownHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dropdown_string, null);
            holder = new DropDownHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.spinner_item_string_container);
            holder.label = (TextView) convertView.findViewById(R.id.spinner_item_dropdown_string_text);
            convertView.setTag(holder);
        } else {
            holder = (DropDownHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position).get("delivery_times"));


        // clickable is true when the slot's "isclickable" is "0", and every map must carry that
        // key because equals is called on its value. Such rows are gray and their container and
        // label are made clickable, so those views take the tap. Rows with "1" are black and not
        // clickable.
        boolean clickable = items.get(position).get("isclickable").equals("0");
        //如果是不能点击的
        if(clickable){
            holder.label.setTextColor(Color.GRAY);
            holder.container.setClickable(true);
            holder.label.setClickable(true);

        }else{
            holder.label.setTextColor(Color.BLACK);
            holder.container.setClickable(false);
            holder.label.setClickable(false);
        }

        return convertView;
    }

    class ItemHolder {
        TextView label;
    }

    class DropDownHolder {
        LinearLayout container;
        TextView label;
    }

}
