/*
 * Shows the shop's products in a pull-to-refresh list and forwards list actions to the injected
 * presenter. setupActivityComponent injects the presenter through Dagger. initLayout creates the
 * view binding that initData then reads, so initData relies on initLayout having run first.
 * Products are requested on every onStart, on swipe-to-refresh and from clearProducts, and they
 * arrive through showProducts. Each call into the presenter is guarded by a null check.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeRecyclerBinding;
import app.contract.ManageProductView;
import app.di.ProductModule;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.DaggerManageProductComponent;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.ManageProductPresenter;
import com.ixririo.shop.mvp.ui.adapter.ProductAdapter;
import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.List;

public class ManageProductActivity extends BaseMvpActivity<ManageProductPresenter> implements ManageProductView {

    RecyclerView recyclerView;
    RelativeLayout titleBar;
    TextView titleText;
    SwipeRefreshLayout refreshLayout;
    private ProductAdapter adapter;
    SwipeRecyclerBinding binding;
    @Override
    protected void onStart() {
        super.onStart();
        // presenter is only set once setupActivityComponent has injected it.
        if(presenter != null){
            presenter.loadProducts();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = binding.includeBinding.titleLayout;
        titleText = binding.includeBinding.subtitleText;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefresh;
        titleText.setText("商品管理");
        titleBar.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerManageProductComponent
                .builder()
                .appComponent(appComponent)
                .productModule(new ProductModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the binding and makes it the content view, so binding is set before initData
        // reads its views.
        binding = SwipeRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_order;
    }

    private void initRecyclerView() {

        // A pull reloads through the presenter. The spinner stays visible until stopRefreshing is
        // called.
        refreshLayout.setOnRefreshListener(this::refreshProducts);
        adapter = new ProductAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter forwards toggle and row actions to this listener, which routes them to the
        // presenter or to another screen.
        adapter.setListener(new ProductAdapter.ProductActionListener() {

            @Override
            public void onStatusToggle(Product item, boolean isChecked) {
                if(presenter != null){
                    // Checked maps to state 2 and unchecked to state 1, sent together with the
                    // product's id.
                    presenter.setProductState(item.getId(), isChecked ? 2 : 1);
                }
            }

            @Override
            public void onDelete(Product product) {
                // Opens CreateProductActivity with the tapped product under the "product_bean"
                // key. putSerializable requires Product to be Serializable.
                Intent intent = new Intent(context, CreateProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("product_bean", product);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The header is inflated without a parent and shows above the product rows.
        View header = LayoutInflater.from(context).inflate(R.layout.headerview, null);
        adapter.addHeaderView(header);

    }

    private void refreshProducts() {
        if(presenter != null){
            presenter.loadProducts();
        }
    }

    public void stopRefreshing() {
        // Hides the swipe spinner that a pull gesture started.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void clearProducts() {
        if(presenter != null){
            presenter.loadProducts();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProducts(List<Product> allProduct) {
        // Replaces the adapter's whole data set with the presenter's list.
        adapter.setNewData(allProduct);
    }
}
