/*
 * Lets the user write a comment and pick images, then publishes it through the injected
 * PublishCommentPresenter. initLayout inflates the binding, initData takes the toolbar, text field
 * and grid out of it and builds the image grid, and onActivityResult hands picker results to
 * PicChooserHelper together with selectedImages and the adapter. On submit, a text-only comment is
 * published at once, while a comment with images asks the presenter to upload them. When
 * showTagList is later called with a list of image strings, the text is published with that list,
 * and showTagMessage closes the screen.
 */
package com.ixririo.shop.mvp.ui.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchListBinding;
import app.contract.TagListView;
import app.di.ProductModule2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.a_2;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.PublishCommentComponent;
import com.ixririo.shop.mvp.http.entity.moment.ImageChooseBean;
import com.ixririo.shop.mvp.presenter.PublishCommentPresenter;
import com.ixririo.shop.mvp.ui.adapter.ImageChooseAdapter;
import com.ixririo.shop.mvp.utils.PicChooserHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment Publish page
 */
public class PublishCommentActivity extends BaseMvpActivity<PublishCommentPresenter> implements TagListView {

    SearchListBinding binding;
    RelativeLayout layoutContainer;
    TextView titleView, completeButton;
    EditText contentEdit;
    RecyclerView imageRecyclerView;

    private ImageChooseAdapter imageAdapter;
    /**
     * Filled by PicChooserHelper.onResult; its size alone decides in onSubmitClick whether images
     * are uploaded before publishing.
     */
    private List<ImageChooseBean> selectedImages = new ArrayList<>();
    private ProgressDialogUtils progressDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter with this activity passed into ProductModule2; the submit paths
        // check presenter for null because they rely on this step.
        PublishCommentComponent.builder()
                .appComponent(appComponent)
                .module(new ProductModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_publish_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutContainer = binding.toolbar.toolbarLayout;
        titleView = binding.toolbar.titleText;
        completeButton = binding.toolbar.actionText;
        contentEdit = binding.contentEdit;
        imageRecyclerView = binding.recyclerView;

        completeButton.setVisibility(View.VISIBLE);
        completeButton.setText("完成");
        completeButton.setOnClickListener(view -> onSubmitClick(view));
        titleView.setText("发表文章");
        layoutContainer.setVisibility(View.VISIBLE);
        initImageGrid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PicChooserHelper.onResult(this, requestCode, resultCode, data, selectedImages, imageAdapter);
    }

    private void initImageGrid() {
        // Three columns, so picked images wrap to a new row after every third.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        List<ImageChooseBean> beans = new ArrayList<>();
        // The grid starts with one empty ImageChooseBean as its only item, handed to the adapter
        // before any image is picked.
        beans.add(new ImageChooseBean());
        imageAdapter = new ImageChooseAdapter(beans);
        imageAdapter.setOnItemClickListener((adapter, view, position)->onImageItemClick(adapter, view, position));
        imageRecyclerView.setAdapter(imageAdapter);
    }

    private static void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        PicChooserHelper.onGridItemClick(adapter, view, position);
    }

    private void onSubmitClick(View view) {
        String content = contentEdit.getText().toString().trim();
        // Trimming first means text of only spaces, such as "   ", counts as empty and stops the
        // submit.
        if (TextUtils.isEmpty(content)) {
            a_2.d("内容不能为空");
            return;
        }
        if (selectedImages.size() == 0) {
            if (this.presenter != null)
                presenter.publishComment(content, "", "",  "", new ArrayList<>());
        } else {
            if (this.presenter != null)
                presenter.uploadImages(selectedImages);
        }
    }

    @Override
    public void showLoading() {
        // Each call replaces progressDialog with the instance from getInstance, and hideLoading
        // dismisses only what this field holds.
        progressDialog = ProgressDialogUtils.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        a_2.d(message);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showTagList(List<String> images) {
        // The text is read again here, so edits made while images upload are what gets published.
        String content = contentEdit.getText().toString().trim();
        if (this.presenter != null)
            presenter.publishComment(content, "",  "", images.get(0), images);
    }

    @Override
    public void showTagMessage(String message) {
        // Closing after the message ends the publish flow on this screen.
        a_2.d(message);
        finish();
    }
}
