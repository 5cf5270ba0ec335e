package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for youth Banner 1.x's ImageLoader (not served by any registry): makes the image view of one banner page and loads a picture into it. */
public abstract class ImageLoader {

    /** Loads the picture at path (a URL, file or resource, as the subclass understands it) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
