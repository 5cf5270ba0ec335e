package com.ixririo.shop.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixririo.shop.mvp.http.entity.moment.ImageChooseBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Picture choosing for the image grids (a new post, a seller's product): the add-image cell opens
 * the system's image picker, and the picked image is copied to a file in the app's cache, which
 * the presenters upload. The grid keeps the add-image cell last.
 */
public class PicChooserHelper {
    public static final int REQUEST_CODE = 1501;

    /** A tap on the add-image cell opens the picker; a tap on a chosen image does nothing. */
    public static void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((ImageChooseBean) adapter.getItem(position)).getItemType() == 1) {
            ((Activity) view.getContext()).startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
        }
    }

    /**
     * The picker's answer: the picked image is copied to the cache and added to chosen and to the
     * grid before its add-image cell. Anything else (another request, cancelled, unreadable)
     * changes nothing.
     */
    public static void onResult(Context context, int requestCode, int resultCode, Intent data,
                                List<ImageChooseBean> chosen, BaseQuickAdapter<ImageChooseBean, ?> grid) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".png");
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            in.transferTo(out);
        } catch (IOException e) {
            return;
        }
        ImageChooseBean bean = new ImageChooseBean(file.getPath());
        chosen.add(bean);
        grid.getData().add(grid.getData().size() - 1, bean);
        grid.notifyDataSetChanged();
    }
}
