/*
 * Base RecyclerView adapter that inflates each row from the layout id a subclass gives for the
 * view type, lets the subclass build the holder, and binds each item through the holder's bind.
 * Binding stores the row's position as the row view's tag. The click handler set up in the holder
 * constructor reads that tag back and calls ItemClickListener.onItemClick with the view and that
 * position. getItemViewType returns 0 for every position, so getLayoutId and createViewHolder
 * receive 0 unless a subclass overrides it. A null item list counts as empty.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.mvp.utils.ItemClickListener;

import java.util.List;

public abstract class AbstractItemClickAdapter<T extends Object> extends RecyclerView.Adapter<AbstractItemClickAdapter.ClickViewHolder> {
    protected List<T> items;
    protected ItemClickListener itemClickListener;
    private Context context;

    public AbstractItemClickAdapter() {
    }

    public AbstractItemClickAdapter(Context context, List<T> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the view type from onCreateViewHolder; with the default getItemViewType this is
     * always 0.
     */
    protected abstract int getLayoutId(int itemType);

    @Override
    public void onBindViewHolder(ClickViewHolder holder, int position) {
        holder.bind(items.get(position), position);
        // the position is read back by the click listener
        holder.itemView.setTag(position);
    }

    @Override
    public ClickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's own layout params apply.
        View v = inflater.inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(v, viewType);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected abstract ClickViewHolder createViewHolder(View view, int viewType);

    /**
     * A non-static inner class, so each holder is tied to an adapter instance.
     */
    public abstract class ClickViewHolder<T> extends RecyclerView.ViewHolder {
        protected ItemClickListener itemClickListener;

        public ClickViewHolder(View itemView, int viewType, ItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickViewHolder.this.itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }

        public abstract void bind(T item, int position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
