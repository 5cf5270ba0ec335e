/*
 * Publishes a product and uploads its images for a TagView. uploadImages splits the chosen images
 * into remote URLs, which it keeps in imageUrls, and local paths, which it uploads as multipart
 * parts. The URLs the server returns are then merged with the kept ones and passed to showTags.
 * publishProduct joins the detail strings with commas and sends them to ProductModel.createProduct
 * with the other fields, closing the page when the reply reports success.
 */
package com.ixririo.shop.mvp.presenter;

import app.contract.TagView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.moment.ImageChooseBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateProductPresenter extends BasePresenter<IModel, TagView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ProductModel productModel;

    /**
     * Holds the remote URLs from the latest uploadImages call until the upload reply arrives. A
     * second call before then clears and refills it.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Inject
    public CreateProductPresenter(TagView view) {
        super(view);
    }

    public void publishProduct(Integer categoryId, Integer shopSeq, String product, String summary, String images, List<String> details, double price, Integer publish, Integer modifyState) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String items : details) {
            stringBuilder.append(items).append(",");
        }
        // This drops the trailing comma, so the details "a" and "b" become "a,b". details must not
        // be empty: with no items the builder is empty and deleteCharAt(-1) throws.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        productModel.createProduct(categoryId, shopSeq, product, summary, images, stringBuilder.toString(), price, publish, modifyState).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Product>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Product> baseResponse) {
                        // On success a fixed message is shown and the page is closed. Otherwise
                        // the server's msg is shown and the page stays open.
                        if (baseResponse.isSuccess()) {
                            mRootView.showMessage("发布成功");
                            mRootView.closePage();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void uploadImages(List<ImageChooseBean> list) {
        imageUrls.clear();
        List<File> fileList = new ArrayList<>();
        for (ImageChooseBean bean : list) {
            // Any path containing "http" anywhere counts as already uploaded and is kept as is.
            // Everything else is treated as a local file path.
            if (bean.getImageUrl().contains("http")) {
                imageUrls.add(bean.getImageUrl());
            } else {
                fileList.add(new File(bean.getImageUrl()));
            }
        }

        if (fileList.isEmpty()) {
            // With nothing local to upload, the kept URLs go straight to the view as a copy, so a
            // later clear() on imageUrls cannot empty the view's list.
            mRootView.showTags(new ArrayList<>(imageUrls));
        } else {
            List<MultipartBody.Part> parts = new ArrayList<>();
            // Every file is sent as image/png under the same form field name "upload_file",
            // whatever its actual type.
            for (File file : fileList) {
                // create RequestBody instance from file
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/png"), file);

                // MultipartBody.Part is used to send also the actual file name
                parts.add(MultipartBody.Part.createFormData("upload_file", file.getName(), requestFile));
            }

            productModel.uploadProductImages(parts).compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<String>> urlResponse) {
                            if (urlResponse.isSuccess()) {
                                List<String> urls = urlResponse.getData();
                                // The server's URLs come first and the kept remote ones follow.
                                // For example, two new uploads plus one existing URL give three
                                // URLs in that order.
                                urls.addAll(imageUrls);
                                // Clearing here stops the kept URLs from being added again by a
                                // later reply.
                                imageUrls.clear();
                                mRootView.showTags(urls);
                            } else {
                                mRootView.showMessage(urlResponse.getMsg());
                            }
                        }
                    });
        }
    }
}
