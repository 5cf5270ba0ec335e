/*
 * Shows a grid of share targets, each an icon with a text label. The adapter reads two parallel
 * arrays by position and takes its item count from iconResIds, so labels must be at least as long.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixririo.shop.R;

public class ShareActivity extends AppCompatActivity {

    /**
     * Icons and labels pair up by index, so each label belongs to the icon at the same position.
     */
    private int[] iconResIds = {R.drawable.paiker, R.drawable.person};
    private String[] labels = {"短信", "朋友圈"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_share);
        GridView gridView = findViewById(R.id.menu_gv);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return iconResIds.length;
            }

            // Items expose no data object or id. Only getView uses the position.
            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new item view on each call, then fills its icon and label for this
                // position.
                View inflate = View.inflate(ShareActivity.this, R.layout.dialog_select_share_menu_item, null);
                ((ImageView) inflate.findViewById(R.id.item_iv)).setImageResource(iconResIds[position]);
                ((TextView) inflate.findViewById(R.id.item_tv)).setText(labels[position]);
                return inflate;
            }
        });
    }
}
