/*
 * Shows one user's profile in a collapsing app bar above a list of that user's products. The user
 * id comes from the "id" extra. initData asks the presenter to load both the user and the
 * products, and the presenter reports back through showUser and showCartProducts. Scrolling the
 * app bar fades the toolbar in, tapping a product opens ProductDetailsActivity, and tapping the
 * phone number opens the dialer.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.DaggerUserDetailsComponent;
import com.ixririo.shop.mvp.http.entity.login.UserBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.UserDetailsPresenter;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsActivity;
import com.ixririo.shop.mvp.ui.adapter.ProductAdapter3;

import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.binding.AppBarListBinding;

import app.contract.UserView;

import app.di.UserModule3;

import statusbar.StatusBarStyle;

public class UserDetailsActivity extends BaseMvpActivity<UserDetailsPresenter> implements UserView {
    Button actionButton;
    TextView nameView;
    TextView subtitleView;
    TextView roleView;
    ImageView avatarView;
    TextView usernameView;
    TextView phoneView;
    RecyclerView productList;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    RelativeLayout headerLayout;
    LinearLayout infoLayout;
    private UserBean user ;
    private ProductAdapter3 productAdapter ;

    AppBarListBinding binding;


    @Override
    public void initData(Bundle savedInstanceState) {
        actionButton = binding.actionButton;
        nameView = binding.nameText;
        avatarView = binding.avatarImage;
        roleView = binding.roleText;
        infoLayout = binding.infoLayout;
        usernameView = binding.usernameText;
        subtitleView = binding.subtitleText;
        appBarLayout = binding.appBarLayout;
        toolbar = binding.toolbar;
        headerLayout = binding.headerLayout;
        phoneView = binding.phoneText;
        productList = binding.productList;
        StatusBarStyle.apply(this, null);

        // A value of -1 marks a missing extra: loadUser then gets null, while loadProducts still
        // receives -1.
        int id = getIntent().getIntExtra("id",-1);

        // When the presenter is null, neither load is requested.
        if(presenter!=null){
            ((UserDetailsPresenter) presenter).loadUser(id==-1?null:id);
            presenter.loadProducts(id);
        }

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> updateToolbarAlpha(appBarLayout1, verticalOffset));

        productList.setLayoutManager(new LinearLayoutManager(context));
        productAdapter = new ProductAdapter3();
        productList.setAdapter(productAdapter);
        /**
         * 设置 rv_product_list 空布局
         */
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_content, null);
        // The adapter shows this view while its data list is empty, including before
        // showCartProducts delivers any data.
        productAdapter.setEmptyView(empty);
        //添加点击事件
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            openProductDetails(adapter,view,position);
        });

    }
    /**
     * Alpha is the fraction of the app bar's total scroll range that has been scrolled. With a
     * range of 300 px and an offset of -150, the toolbar is half opaque, and it becomes fully
     * opaque once the bar is collapsed.
     */
    private void updateToolbarAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        if(toolbar!=null){
            final int maxScroll = appBarLayout.getTotalScrollRange();
            final float percentage = Math.abs(verticalOffset * 1.0f) / maxScroll;
            this.toolbar.setAlpha(percentage * 1.0f);
        }
    }
    private void openProductDetails(BaseQuickAdapter adapter, View view, int position) {
        // Takes the item by position from the adapter's own data and passes it whole, as a
        // Serializable, under "BEAN".
        Product productItem = (Product) adapter.getData().get(position);
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", productItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void onPhoneClick(UserBean user, View view) {
        dialPhone(user.getPhone());
    }

    /**
     * Builds the Dagger component with a module that wraps this activity as the view, then injects
     * this activity's dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userDetailsModule(new UserModule3(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // initData reads its views from this binding, so the binding must be inflated here first.
        this.binding = AppBarListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_user_details;
    }


    @Override
    public void showUser(UserBean b) {
        this.user = b;
        // Crops the avatar to fill the view, then rounds its corners with a 120 px radius.
        Glide.with(context).load(b.getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(120))).into(avatarView);
        nameView.setText( b.getUsername());
        // Roles 0, 1 and 2 map to fixed labels; any other value leaves the role text as it was.
        switch  ( b.getRole()) {
            case 0:
                roleView.setText("超级管理员");
                break;
            case 1:
                roleView.setText("管理员");
                break;
            case 2:
                roleView.setText("普通用户");
                break;
            default:
                break;
        }

        usernameView.setText(b.getUsername());
        phoneView.setText(b.getPhone());
        // The listener captures this user, so a tap dials the number set by the latest showUser
        // call.
        phoneView.setOnClickListener(view -> onPhoneClick(b,view));

    }

    @Override
    public boolean useFragment() {
        return true;
    }





    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void dialPhone(String phone) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    @Override
    public void showCartProducts(List<Product> gp) {
        // Replaces the whole list; the empty view appears when the new list is empty.
        productAdapter.setNewData(gp);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
