/*
 * Binds each ElectronicSign into a grid cell, choosing the image in item_title_img from the sign's
 * signed_type (0, 1 or 2), whether it is signed, whether its id is nonzero and whether it is fake.
 * Signed items show the type's signed image, unsigned items with an id show an unsigned image over
 * a silver background, and id-0 items show a fake or plain image. After the switch the background
 * is cleared again for id-0 or signed items. The item's 1-based place in the list matters only for
 * fake, unsigned type 2 items, where it picks the prize or grey sphere.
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
import java.util.List;

public class ElectronicSignAdapter3 extends BaseQuickAdapter<ElectronicSign, BaseViewHolder> {
    /**
     * Every row uses the same layout, and the list passed in becomes the adapter's data.
     */
    public ElectronicSignAdapter3(List<ElectronicSign> sign) {
        super(R.layout.activity_item_periods2, sign);
    }
    @Override
    protected void convert(BaseViewHolder helper, ElectronicSign signItem) {

        // count is the item's 1-based place in the list, taken from the holder's position on
        // every bind.
        int count = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        // Any signed_type other than 0, 1 or 2 sets no image here; only the background step below
        // still runs.
        switch (signItem.getSigned_type()) {
            case 0:
                if(signItem.getElectronic_signed()){
                    // Type 0 signed: Glide loads the signed-null image URL into the cell image.
                    Glide.with(mContext).load(signItem.getSigned_null_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                } else {
                    // Unsigned with a nonzero id: the null image is shown over the silver sphere
                    // background.
                    if(signItem.getId() != 0){
                        Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        helper.setBackgroundRes(R.id.item_title_img, R.drawable.sphere_silver);
                    } else {
                        // Id 0: a fake item shows its fake image, or the grey cross drawable when
                        // that URL is null; a non-fake item shows the null image.
                        if(signItem.getFake()){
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
                // Type 1 follows the same branches as type 0, but a signed item shows the puzzle
                // image.
                if(signItem.getElectronic_signed()){
                    Glide.with(mContext).load(signItem.getPuzzle_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                } else {
                    if(signItem.getId() != 0 && !signItem.getElectronic_signed()){
                        Glide.with(mContext).load(signItem.getNull_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        helper.setBackgroundRes(R.id.item_title_img, R.drawable.sphere_silver);
                    } else {
                        if(signItem.getFake()){
                            if(signItem.getFake_image_url() != null) {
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
                // Type 2 uses the signed prize image when signed and the prize image otherwise;
                // fake id-0 items use local drawables instead of a URL.
                if(signItem.getElectronic_signed()){
                    Glide.with(mContext).load(signItem.getSigned_prize_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                } else {
                    if(signItem.getId() != 0 && !signItem.getElectronic_signed()){
                        Glide.with(mContext).load(signItem.getPrize_image_url()).into((ImageView) helper.getView(R.id.item_title_img));
                        helper.setBackgroundRes(R.id.item_title_img, R.drawable.sphere_silver);
                    } else {
                        // For example, with no header a holder at layout position 3 has count 4
                        // and gets sphere_prize, while position 4 gives count 5 and sphere_grey.
                        if(signItem.getFake()){
                            // the 4th and 9th items show the prize sphere
                            if(count == 4 || count == 9) {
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

        ImageView img= helper.getView(R.id.item_title_img);
        // The background is cleared for items that either have no id or are signed. Other items
        // get the silver background in the switch above.
        if(signItem.getId() == 0 || signItem.getElectronic_signed()){
            img.setBackground(null);
        }
        TextView date= helper.getView(R.id.item_title_textview);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }
}
