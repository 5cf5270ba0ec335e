/*
 * Binds each ElectronicSign into a tappable grid cell with three parts: an image in
 * item_title_img, a background sphere and a date label. The image is chosen from signed_type,
 * signed state, id and fake flag, using the same branches per type as ElectronicSignAdapter3.
 * Signed items show the type's signed image, unsigned items with an id show the unsigned image,
 * and id-0 items show a fake or plain image. After the switch every cell gets its background set
 * again, silver or orange. Signed cells also show the month and day they were created.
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

public class ElectronicSignDateAdapter extends BaseQuickAdapter<ElectronicSign, BaseViewHolder> {

    public ElectronicSignDateAdapter(List<ElectronicSign> sign) {
        super(R.layout.activity_item_periods_click, sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicSign signItem) {
        // count is the one-based place of the bound item in the data list, taken from the holder's
        // position on every bind.
        int count = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        // Any other signed_type leaves the image untouched; the background and date steps below
        // still run.
        switch (signItem.getSigned_type()) {
            case 0:
                if (signItem.getElectronic_signed()) {
                    Glide.with(mContext).load(signItem.getSigned_null_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                } else {
                    if (signItem.getId() != 0) {
                        Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        helper.setBackgroundRes(R.id.item_title_img, R.drawable.sphere_silver);
                    } else {
                        // Id 0: a fake item shows its fake image, or the grey cross drawable when
                        // the fake URL is null; otherwise the null image is loaded.
                        if (signItem.getFake()) {
                            if (signItem.getFake_image_url() == null) {
                                helper.setImageResource(R.id.item_title_img, R.drawable.sphere_grey_cross);
                            } else {
                                Glide.with(mContext).load(signItem.getFake_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                            }
                        } else {
                            Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        }
                    }
                }
                break;
            case 1:
                // Type 1 differs from type 0 only in showing the puzzle image when signed.
                if (signItem.getElectronic_signed()) {
                    Glide.with(mContext).load(signItem.getPuzzle_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                } else {
                    if (signItem.getId() != 0 && !signItem.getElectronic_signed()) {
                        Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        helper.setBackgroundRes(R.id.item_title_img, R.drawable.sphere_silver);
                    } else {
                        if (signItem.getFake()) {
                            if (signItem.getFake_image_url() != null) {
                                Glide.with(mContext).load(signItem.getFake_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                            } else {
                                helper.setImageResource(R.id.item_title_img, R.drawable.sphere_grey_cross);
                            }
                        } else {
                            Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        }
                    }
                }
                break;
            case 2:
                if (signItem.getElectronic_signed()) {
                    Glide.with(mContext).load(signItem.getSigned_prize_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                } else {
                    if (signItem.getId() != 0 && !signItem.getElectronic_signed()) {
                        Glide.with(mContext).load(signItem.getPrize_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        helper.setBackgroundRes(R.id.item_title_img, R.drawable.sphere_silver);
                    } else {
                        // For a fake type 2 item with no header, the holder at layout position 8
                        // has count 9 and shows sphere_prize; layout position 0 has count 1 and
                        // shows sphere_grey.
                        if (signItem.getFake()) {
                            // the 4th and 9th items show the prize sphere
                            if (count == 4 || count == 9) {
                                helper.setImageResource(R.id.item_title_img, R.drawable.sphere_prize);
                            } else {
                                helper.setImageResource(R.id.item_title_img, R.drawable.sphere_grey);
                            }
                        } else {
                            Glide.with(mContext).load(signItem.getPrize_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        }
                    }
                }
                break;
        }

        ImageView img = helper.getView(R.id.item_title_img);
        // The background is always set here, so it replaces the silver set inside the switch.
        // Unsigned items with a nonzero id get silver, and every other item, signed or id 0, gets
        // orange.
        if (signItem.getId() != 0 && !signItem.getElectronic_signed()) {
            img.setBackgroundResource(R.drawable.sphere_silver);
        } else {
            img.setBackgroundResource(R.drawable.sphere_orange);
        }

        TextView date = helper.getView(R.id.signed_day_textview);
        // The pattern gives a two-digit month and day separated by a slash.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        Date created = signItem.getCreated();

        // Signed items show their creation date, or the current date when created is null;
        // unsigned items get an empty label so a recycled view drops an earlier date.
        date.setText(signItem.getElectronic_signed() ? simpleDateFormat.format(created == null ? new Date() : created) : "");
    }
}
