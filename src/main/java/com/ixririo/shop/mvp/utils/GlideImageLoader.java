package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixririo.shop.app.GlobalConfiguration;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader: Glide loads each banner path into its page. A path that starts with
 * "/" is on the shop server and is read from the server setting's address.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path;
        if (path instanceof String && ((String) path).startsWith("/")) {
            source = GlobalConfiguration.serverUrl() + path;
        }
        Glide.with(context).load(source).into(imageView);
    }
}
