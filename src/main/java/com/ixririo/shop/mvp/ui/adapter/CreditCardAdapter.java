/*
 * Binds each CreditCard row into an item_cell_credit_card cell that shows the card's masked
 * number. A tap anywhere on the cell's rl_card view is passed to the one registered
 * OnCardSelectListener, together with that row's card. If no listener is set, the tap does
 * nothing.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.CreditCard;

public class CreditCardAdapter extends BaseQuickAdapter<CreditCard, BaseViewHolder> {

    public CreditCardAdapter() {
        super(R.layout.item_cell_credit_card);
    }

    private OnCardSelectListener selectListener;
    private int selectedPosition = 0;

    private void onCardClick(CreditCard card, View v) {
        if (selectListener != null) {
            selectListener.onCardSelected(card);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CreditCard card) {
        TextView tvCard = (TextView) holder.getView(R.id.tv_card);
        tvCard.setText(card.getCard_masked_number());
        // The click listener is set again on each bind, so a recycled cell always reports the card
        // it currently shows rather than the one it showed before.
        holder.getView(R.id.rl_card).setOnClickListener(v -> onCardClick(card, v));
    }

    public void setSelectListener(
            OnCardSelectListener listener) {
        selectListener = listener;
    }

    public interface OnCardSelectListener {
        /**
         * Invoked when a card is clicked.
         */
        void onCardSelected(CreditCard card);
    }
}
