/*
 * Opens a PhotoView, a zoomable image view, and uses Glide to load into it the image whose URL
 * arrives in the "IMAGE_URL" extra.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.binding.PhotoViewBinding;

public class PhotoViewActivity extends BaseMvpActivity {

    PhotoView photoView;
    PhotoViewBinding binding;

    @Override
    public int initLayout(Bundle savedInstanceState) {

        // initData reads from this binding, so it must be created here before initData runs.
        this.binding = PhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_photoview;
    }



    @Override
    public void initData(Bundle savedInstanceState) {

        photoView = binding.photoView;
        String  url = getIntent().getStringExtra("IMAGE_URL");
        // A missing extra gives a null URL, which is handed to Glide as it is.
        Glide.with(context).load(url).into(photoView);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public boolean useFragment() {
        return true;
    }

}
