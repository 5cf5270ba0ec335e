/*
 * Loads the product passed in, fills the form from it, and on save checks name, price and stock
 * before choosing between two paths: newly picked images are uploaded through the presenter,
 * otherwise the product's existing image URLs are published directly. The presenter is injected
 * through DaggerCreateProductComponent with this activity as its TagView, answers an upload
 * through showTags, which calls publish, and closes the screen through closePage. PicChooserHelper
 * handles the image grid: taps go to it, and in onActivityResult it adds picked images to
 * selectedImages and the adapter. showLoading and hideLoading share one progress dialog field.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.TagView;
import app.di.ProductSourceModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.DaggerCreateProductComponent;
import com.ixririo.shop.mvp.http.entity.moment.ImageChooseBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.CreateProductPresenter;
import com.ixririo.shop.mvp.ui.adapter.ImageChooseAdapter;
import com.ixririo.shop.mvp.utils.PicChooserHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a seller's product ("product_bean" from ManageProductActivity; without it a new product
 * is made): name, subtitle, price, stock and images. Chosen local images are uploaded first
 * (showTags brings back their URLs); the product keeps its current images when none are chosen.
 * Saving sends the first image as the main one and all of them as the sub-images, then closes.
 */
public class CreateProductActivity extends BaseMvpActivity<CreateProductPresenter> implements TagView {

    RelativeLayout toolbarBack;
    TextView toolbarTitle;
    TextView toolbarRight;
    RecyclerView recyclerList;
    EditText etProductName;
    EditText etProductSubname;
    EditText etProductPrice;
    EditText etProductStock;

    /**
     * null for a new product, in which case publish sends no id or category and status 1.
     */
    private Product product;
    private ImageChooseAdapter imageAdapter;
    /**
     * Filled by PicChooserHelper.onResult; when it is not empty, saving uploads these images
     * instead of using currentImages.
     */
    private List<ImageChooseBean> selectedImages = new ArrayList<>();

    /**
     * The product's current image URLs: the sub-images, else the main image.
     */
    private List<String> currentImages = new ArrayList<>();
    /**
     * Holds the dialog from showLoading so hideLoading can dismiss it; null before the first show.
     */
    private ProgressDialogUtils progressDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCreateProductComponent
                .builder()
                .appComponent(appComponent)
                .productSourceModule(new ProductSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_product);
        return R.layout.activity_create_product;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack = findViewById(R.id.toolbar_title_layout);
        toolbarTitle = findViewById(R.id.subtitle_text);
        toolbarRight = findViewById(R.id.title_text);
        recyclerList = findViewById(R.id.recycler_list);
        etProductName = findViewById(R.id.et_product_name);
        etProductSubname = findViewById(R.id.et_product_subname);
        etProductPrice = findViewById(R.id.et_product_price);
        etProductStock = findViewById(R.id.et_product_stock);

        // The toolbar title differs between editing an existing product and creating a new one.
        product = (Product) getIntent().getSerializableExtra("product_bean");
        toolbarTitle.setText(product != null ? "编辑商品" : "发布商品");
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText("完成");
        toolbarRight.setOnClickListener(view -> onSaveClick());

        if (product != null) {
            etProductName.setText(product.getName());
            etProductSubname.setText(product.getSubtitle());
            // Stock is only filled in when the product has a value; otherwise the field stays
            // empty and must be typed before saving.
            etProductPrice.setText(String.valueOf(product.getPrice()));
            if (product.getStock() != null) {
                etProductStock.setText(String.valueOf(product.getStock()));
            }
            // Sub-images are comma-separated; blanks are dropped after trimming, e.g. "a.jpg,
            // ,b.jpg" gives "a.jpg" and "b.jpg". The main image is used only when there are no
            // sub-images.
            if (!TextUtils.isEmpty(product.getSubImages())) {
                for (String url : product.getSubImages().split(",")) {
                    if (!url.trim().isEmpty()) {
                        currentImages.add(url.trim());
                    }
                }
            } else if (!TextUtils.isEmpty(product.getMainImage())) {
                currentImages.add(product.getMainImage());
            }
        }
        // The grid starts with only the add cell; current image URLs are kept in currentImages and
        // not shown in it.
        initImageGrid();
    }

    /**
     * A three-column grid that starts with the add-image cell.
     */
    private void initImageGrid() {
        recyclerList.setLayoutManager(new GridLayoutManager(context, 3));
        List<ImageChooseBean> beans = new ArrayList<>();
        beans.add(new ImageChooseBean());
        imageAdapter = new ImageChooseAdapter(beans);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        recyclerList.setAdapter(imageAdapter);
    }

    /**
     * Grid taps are passed here with the adapter, the tapped view and its position.
     */
    private static void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        PicChooserHelper.onGridItemClick(adapter, view, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper, which fills selectedImages and the adapter.
        PicChooserHelper.onResult(this, requestCode, resultCode, data, selectedImages, imageAdapter);
    }

    /**
     * Checks run in order: name, price, stock, and the first failure shows its message and stops.
     */
    private void onSaveClick() {
        if (TextUtils.isEmpty(etProductName.getText().toString().trim())) {
            showMessage("商品名称不能为空");
            return;
        }
        if (readPrice() == null) {
            showMessage("请输入正确的价格");
            return;
        }
        if (readStock() == null) {
            showMessage("请输入正确的库存");
            return;
        }
        // Without an injected presenter the save does nothing and shows no message.
        if (presenter == null) {
            return;
        }
        // Picked images win: publish then gets only the uploaded URLs, without the current images
        // added.
        if (selectedImages.size() > 0) {
            presenter.uploadImages(selectedImages);
        } else if (currentImages.size() > 0) {
            publish(currentImages);
        } else {
            showMessage("请添加商品图片");
        }
    }

    /**
     * Example: "12.5" gives 12.5, "0" is accepted, "-1" and "abc" both give null.
     */
    private Double readPrice() {
        try {
            double price = Double.parseDouble(etProductPrice.getText().toString().trim());
            return price >= 0 ? price : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Whole numbers only: "3.5" throws NumberFormatException and gives null, as does a negative
     * value.
     */
    private Integer readStock() {
        try {
            int stock = Integer.parseInt(etProductStock.getText().toString().trim());
            return stock >= 0 ? stock : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The fields are read again here, so edits made during an upload are included.
     */
    private void publish(List<String> images) {
        Double price = readPrice();
        Integer stock = readStock();
        // An empty image list, such as an upload that brought back no URLs, returns without
        // saving.
        if (presenter == null || price == null || stock == null || images.isEmpty()) {
            return;
        }
        Integer productId = product != null ? product.getId() : null;
        Integer categoryId = product != null ? product.getCategoryId() : null;
        // Existing products keep their status; a new product, or one without a status, is sent
        // with 1.
        Integer status = product != null && product.getStatus() != null ? product.getStatus() : 1;
        // The first image becomes the main image, and the full list, that first one included, goes
        // as the sub-images.
        presenter.publishProduct(productId, categoryId, etProductName.getText().toString().trim(),
                etProductSubname.getText().toString().trim(), images.get(0), images, price, stock, status);
    }

    @Override
    public void showTags(List<String> tags) {
        publish(tags);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showLoading() {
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
        ArmsUtils.snackbarText(message);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
