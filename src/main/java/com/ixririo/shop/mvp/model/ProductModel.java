/*
 * A product model serving both ToppingListModel and ProductListModel. Four overrides call
 * ProductApi directly, and four more delegate to them with their arguments unchanged, so both
 * forms reach the same endpoints. The remaining public methods create or update products, fetch
 * managed products by group, check product status, and upload images through ImageUploadApi. Every
 * method returns the Observable of one request without caching or transforming it.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;

import io.reactivex.Observable;

import java.util.List;

import app.di2.ServiceLocator;

import app.contract.ProductListModel;
import app.contract.ToppingListModel;

import app.api.ProductApi;
import app.api.ImageUploadApi;

import okhttp3.MultipartBody;

/**
 * implemented the model interface
 */
public class ProductModel extends BaseModel implements ToppingListModel, ProductListModel {
    public ProductModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }


    /**
     * productId and categoryId go to ProductApi.updateProductStatus.
     */
    public Observable<BaseResponse> getProductBatch(Integer productId, Integer categoryId) {
        return this.mRepositoryManager.getService(ProductApi.class).updateProductStatus(productId, categoryId);
    }

    @Override
    public Observable<ToppingListBean> loadToppingList(int catId, int page, int limit) {
        return this.mRepositoryManager.getService(ProductApi.class).getToppings(catId, page, limit);
    }

    @Override
    public Observable<ProductListBean> loadProductList(int catId, String token, int page) {
        return this.mRepositoryManager.getService(ProductApi.class).getProducts(catId, token, page);
    }

    @Override
    public Observable<GroupListBean> loadGroupList(String groupId) {
        return this.mRepositoryManager.getService(ProductApi.class).getProductGroup(groupId);
    }

    @Override
    public Observable<TemplateListBean> loadTemplateItems(String apikey, String token, int limit) {
        return this.mRepositoryManager.getService(ProductApi.class).getTemplates(apikey, token, limit);
    }

    @Override
    public Observable<ToppingListBean> loadToppings(int catId, int page, int limit) {
        // The overrides from here on delegate to loadToppingList, loadProductList, loadGroupList
        // and loadTemplateItems, so changing one of those changes both forms.
        return loadToppingList(catId, page, limit);
    }

    @Override
    public Observable<ProductListBean> loadProducts(int catId, String token, int page) {
        return loadProductList(catId, token, page);
    }

    @Override
    public Observable<GroupListBean> loadGroups(String groupId) {
        return loadGroupList(groupId);
    }

    @Override
    public Observable<TemplateListBean> loadTemplateList(String apikey, String token, int limit) {
        return loadTemplateItems(apikey, token, limit);
    }



    /**
     * The values go to updateProduct with an empty string inserted as the seventh argument,
     * between description and price.
     */
    public Observable<BaseResponse<Product>> createProduct(Integer productId, Integer groupId, String name, String title, String image, String description, double price, Integer stock, Integer status) {

        return this.mRepositoryManager.getService(ProductApi.class).updateProduct(productId, groupId, name, title,image, description,"", price,stock,status);
    }

    public Observable<BaseResponse<List<Product>>> getProductsByGroup(Integer groupId) {
        // The group id goes to getManageProducts, which returns a BaseResponse wrapping the
        // product list.
        return this.mRepositoryManager.getService(ProductApi.class).getManageProducts(groupId);
    }

    public Observable<BaseResponse<List<String>>> uploadProductImages(List<MultipartBody.Part> list) {
        // The multipart parts go to ImageUploadApi.uploadImages in one call, which returns a
        // BaseResponse wrapping a list of strings.
        return this.mRepositoryManager.getService(ImageUploadApi.class).uploadImages(list);

    }
}
