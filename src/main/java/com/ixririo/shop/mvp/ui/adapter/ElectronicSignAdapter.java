/*
 * Draws one cell of a sign-in grid for each ElectronicSign. It first picks the image from
 * signed_type (0, 1 or 2), then splits on whether the entry is signed, unsigned with a nonzero id,
 * or id 0 (fake or placeholder). After the switch, every cell gets its background set again: white
 * for id 0 or signed entries, red otherwise. The MM/dd date appears only under signed entries. A
 * signed_type outside 0–2 loads no image.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ElectronicSignAdapter extends BaseQuickAdapter<ElectronicSign, BaseViewHolder> {
    public ElectronicSignAdapter(List<ElectronicSign> data) {
        super(R.layout.layout_grid_electronic_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicSign signItem) {
        // The three cases share one shape: a signed image, then an unsigned image with a red edge
        // for a nonzero id, then fake or placeholder handling for id 0.
        switch (signItem.getSigned_type()) {
            case 0:
                if (signItem.getElectronic_signed()) {
                    Glide.with(mContext).load(signItem.getSigned_null_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                }else{
                    // Inside this else branch electronic_signed is already false, so the test
                    // reduces to getId() != 0.
                    if (signItem.getId() != 0 && !signItem.getElectronic_signed()) {
                        Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                        helper.setBackgroundRes(R.id.img_sign, R.drawable.round_edge_red);
                    }else{
                        // For id 0, fake cells show the fake image URL, or ic_free_bg_red when
                        // that URL is null. Non-fake cells show null_image_url.
                        if (signItem.getFake()) {
                            if (signItem.getFake_image_url() == null) {
                                helper.setImageResource(R.id.img_sign, R.drawable.ic_free_bg_red);
                            }else{
                                Glide.with(mContext).load(signItem.getFake_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                            }
                        }else{
                            Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                        }
                    }
                }

                break;
            case 1:
                if (signItem.getElectronic_signed()) {
                    Glide.with(mContext).load(signItem.getPuzzle_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                }else{
                    if (signItem.getId() != 0 && !signItem.getElectronic_signed()) {
                        Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                        helper.setBackgroundRes(R.id.img_sign, R.drawable.round_edge_red);
                    }else{
                        if (signItem.getFake()) {
                            if (signItem.getFake_image_url() != null) {
                                Glide.with(mContext).load(signItem.getFake_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                            }else{
                                helper.setImageResource(R.id.img_sign, R.drawable.ic_free_bg_red);
                            }
                        }else{
                            Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                        }
                    }
                }

                break;
            // Type 2 uses the prize images. Its fake cells show fixed drawables chosen by position
            // rather than any URL.
            case 2:
                if (signItem.getElectronic_signed()) {
                    Glide.with(mContext).load(signItem.getSigned_prize_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                }else{
                    if (signItem.getId() != 0 && !signItem.getElectronic_signed()) {
                        Glide.with(mContext).load(signItem.getPrize_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                        helper.setBackgroundRes(R.id.img_sign, R.drawable.round_edge_red);
                    }else{
                        if (signItem.getFake()) {
                            // The 4th and 9th cells by position get ic_free_bg, so rebinding
                            // after scrolling or a refresh keeps the same cells.
                            int cellPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
                            // For example, with one header view, layout position 4 gives
                            // cellPosition 3 and gets ic_free_bg. Every other fake cell gets the
                            // gray drawable.
                            if (cellPosition == 3 || cellPosition == 8) {
                                helper.setImageResource(R.id.img_sign, R.drawable.ic_free_bg);
                            }else{
                                helper.setImageResource(R.id.img_sign, R.drawable.ic_free_bg_gray);
                            }
                        }else{
                            Glide.with(mContext).load(signItem.getPrize_image_url()).into((ImageView) helper.getView(R.id.img_sign));
                        }
                    }
                }

                break;
        }
        // This runs after every case and overrides the setBackgroundRes calls inside the switch.
        // Those calls already agree with it: red only for an unsigned entry with a nonzero id.
        ImageView imgSign = (ImageView) helper.getView(R.id.img_sign);
        if (signItem.getId() == 0 || signItem.getElectronic_signed()) {
            imgSign.setBackgroundResource(R.drawable.round_edge_white);
        }else {
            imgSign.setBackgroundResource(R.drawable.round_edge_red);
        }
        TextView txvSigned = helper.getView(R.id.txv_signed_date);
        // "MM/dd" prints, for example, March 5 as "03/05".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Date signedDate = signItem.getCreated();
        // A missing created date falls back to now. It is only shown for signed entries, so an
        // unsigned cell stays blank whatever the date.
        if (signedDate == null){
            signedDate = new Date();
        }
        String signedDateStr = "";
        if (signItem.getElectronic_signed()) {
            signedDateStr = sdf.format(signedDate);
        }else{
            signedDateStr = "";
        }
        txvSigned.setText(signedDateStr);
    }
}
