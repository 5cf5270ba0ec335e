/*
 * Feeds the product selection screen with groups, products, templates and toppings loaded through
 * the ToppingListModel given to the constructor. Each loader sends the list to its
 * ProductSelectionView method when the reply's count is not zero, and null otherwise. Each also
 * sends null when the request fails, and every onError override skips super.onError. The type and
 * templateId arguments are passed back to the view with the results. loadProductList alone adds a
 * toast on failure.
 */
package com.ixririo.shop.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import app.contract.ProductSelectionView;
import app.contract.ToppingListModel;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.GroupListBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.ProductListBean;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.product.ToppingListBean;
import com.ixririo.shop.mvp.utils.RxUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ProductDetailsModifyPresenter extends BasePresenter<ToppingListModel, ProductSelectionView> {
    /**
     * Kept from the constructor and given to every subscriber.
     */
    private RxErrorHandler errorHandler;

    public ProductDetailsModifyPresenter(ToppingListModel m, ProductSelectionView rootView, RxErrorHandler errorHandler) {
        super(m, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * A count of zero gives null, as does a failure.
     */
    public void loadGroups(String categoryId) {
        mModel.loadGroupList(categoryId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<GroupListBean>(errorHandler) {
            @Override
            public void onNext(GroupListBean groupListBean) {
                if (groupListBean.getCount() != 0) {
                    List<Group> mGroup = groupListBean.getResults();
                    mRootView.showSelectionGroups(mGroup);
                } else {
                    mRootView.showSelectionGroups(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showSelectionGroups(null);
            }
        });
    }

    /**
     * type is echoed to showSelectionProducts in all three outcomes. On failure a long toast with
     * Net connection error is also shown, using the context from BaseApp.getContext().
     */
    public void loadProductList(int userId, String type,int pageNo) {
        mModel.loadProductList(userId, type,pageNo).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ProductListBean>(errorHandler) {
            @Override
            public void onNext(ProductListBean productListBean) {
                if (productListBean.getCount() != 0) {
                    List<Product> mProductList = productListBean.getResults();
                    mRootView.showSelectionProducts(mProductList,type);
                    // Logs the count under the tag VERIFY.
                    Log.d("VERIFY", "" + productListBean.getCount());
                } else {
                    mRootView.showSelectionProducts(null,type);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showSelectionProducts(null,type);
                Toast.makeText(BaseApp.getContext(), "Net connection error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * On success or an empty reply the view gets templateId back, but on failure it gets the
     * literal error. So an empty load arrives as (null, templateId) and a failed one as (null,
     * "error").
     */
    public void loadTemplateList(String outletId, String templateId,int pageNo) {
        mModel.loadTemplateItems(outletId, templateId,pageNo).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<TemplateListBean>(errorHandler) {
            @Override
            public void onNext(TemplateListBean templateList) {
                if (templateList.getCount() != 0) {
                    List<Template> mTemplateList;
                    mTemplateList = templateList.getResults();
                    mRootView.showSelectionTemplates(mTemplateList,templateId);
                } else {
                    mRootView.showSelectionTemplates(null,templateId);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showSelectionTemplates(null,"error");
            }
        });
    }

    /**
     * productId, classId and pageNo are forwarded to loadToppingList; a zero count or a failure
     * shows null toppings.
     */
    public void loadToppings(int productId,int classId,int pageNo) {
        mModel.loadToppingList(productId,classId,pageNo).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ToppingListBean>(errorHandler) {
            @Override
            public void onNext(ToppingListBean toppingList) {
                if (toppingList.getCount() != 0) {
                    List<Topping> mToppingList;
                    mToppingList = toppingList.getResults();
                    mRootView.showSelectionToppings(mToppingList);
                } else {
                    mRootView.showSelectionToppings(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showSelectionToppings(null);
            }
        });
    }
}
