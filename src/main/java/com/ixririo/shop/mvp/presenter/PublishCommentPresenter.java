/*
 * Publishes a moment made of a title, content, category, store and image list, and uploads image
 * files. Both results are reported to a TagListView. uploadImages turns local image paths into
 * multipart parts and, on success, passes the returned string list to showTagList. publishComment
 * joins a list of strings into one value for MomentModel.submitMoment. The presenter keeps no
 * state between the two calls, so publishComment only sees the list it is given. Errors reported
 * inside a response go to showMessage, and failed requests go to the RxErrorHandler, because
 * neither subscriber overrides onError.
 */
package com.ixririo.shop.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.moment.ImageChooseBean;
import com.ixririo.shop.mvp.model.MomentModel;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.contract.TagListView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;

public class PublishCommentPresenter extends BasePresenter<IModel, TagListView> {

    /**
     * Like momentModel and errorHandler, this is not set by the constructor and must be assigned
     * before publishComment or uploadImages runs.
     */
    ProductModel productModel;

    MomentModel momentModel;

    RxErrorHandler errorHandler;



    public PublishCommentPresenter(TagListView rootView) {
        super(rootView);
    }

    /**
     * list is joined into one comma-separated string, e.g. ["a.png","b.png"] gives "a.png,b.png";
     * an empty list (a post without images) gives "".
     */
    public void publishComment(String title,String content,String categoryId,String store,List<String> list){
        // list must not be null, because the for-each loop reads it before any request is built.
        StringBuilder builder = new StringBuilder() ;
        for (String s : list){
            builder.append(s).append(",") ;
        }
        // drop the trailing comma
        if (builder.length() > 0) builder.deleteCharAt(builder.length()-1) ;

        momentModel.submitMoment(title, content, categoryId, store,builder.toString())
        .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success the view gets a fixed success message through showTagMessage and the
                // response data is logged. Otherwise the server's msg goes to showMessage.
                if(baseResponse.isSuccess()){
                    mRootView.showTagMessage("创建成功");
                    Timber.d(baseResponse.getData().toString()) ;
                }else {
                    mRootView.showMessage(baseResponse.getMsg()) ;
                }
            }
        });
    }
    /**
     * Each bean's image URL is used as a local file path. Every file becomes an "upload_file" part
     * typed image/png whatever its real format, so two beans give two parts under the same field
     * name.
     */
    public void uploadImages(List<ImageChooseBean> imageChooseBeans){
        List<File> files = new ArrayList<>() ;
        for (ImageChooseBean bean : imageChooseBeans) {
            files.add(new File(bean.getImageUrl())) ;
        }

        List<MultipartBody.Part> files2 = new ArrayList<>() ;

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"),file) ;
            MultipartBody.Part part = MultipartBody.Part.createFormData("upload_file",file.getName(),requestBody) ;
            files2.add(part) ;
        }

        productModel.uploadProductImages(files2).compose(RxUtils.<BaseResponse<List<String>>>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<String>> baseResponse) {
                        if  (baseResponse.isSuccess()){
                            // The string list returned by the server goes to showTagList as it is.
                            mRootView.showTagList(baseResponse.getData());
                        }else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });

    }
}
