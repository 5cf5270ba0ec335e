/*
 * Drives the shop's home ordering screen: it finds the current outlet id from the app cache or the
 * "UserInfo" preferences, and sends the user to MapActivity when neither holds a numeric id. With
 * an id, it asks the presenter for banners and option templates. Each template reply is grouped
 * per PLU code into size, ice and topping lists stored in the BaseApp cache, and only then are the
 * outlet's categories requested. Categories fill the left selector list and a flat list of title
 * and product rows handed to a child ProductListFragment. Taps in the selector and scroll reports
 * from that fragment both go through scrollToCategory, which relies on productFragment and
 * categoryAdapter already existing.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.youth.banner.Banner;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.CategoryComponent;
import com.ixririo.shop.mvp.http.entity.category.CategoryProBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.outlet.OutletCatBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.presenter.CategoryPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.QrcodeScanActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.adapter.CategoryAdapter;
import com.ixririo.shop.mvp.ui.adapter.ItemSelectAdapter;
import com.ixririo.shop.mvp.ui.adapter.ProductAdapter2;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.CheckListener;
import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.GlideImageLoader;
import com.ixririo.shop.mvp.utils.ItemClickListener;
import com.ixririo.shop.mvp.utils.ItemHeaderDecoration;
import com.ixririo.shop.mvp.utils.LoginUtils;

import com.ixririo.shop.app.base.BaseFragment;

import app.contract.HomeView;

import app.binding.HomeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import listener.BannerClickListener;

import app.di.CategoryModule;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's HomeView, as the CheckListener that the product fragment reports its
 * current category to, and as the receiver of EasyPermissions results.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements HomeView, CheckListener, EasyPermissions.PermissionCallbacks {
    /**
     * Both adapters are filled by the CategoryComponent injection in setupComponent.
     */
    @Inject
    CategoryAdapter sectionAdapter;
    @Inject
    ProductAdapter2 productAdapter;

    SwipeRefreshLayout refreshLayout;
    TextView outletNameView;
    ImageView qrcodeButton;
    RecyclerView secondaryList;
    RecyclerView productList;
    HomeBinding binding;
    Integer outletId;
    Banner banner;
    //banner
    private ArrayList<String> bannerImages;
    private ArrayList<String> bannerTitles;
    private final int bannerDelay = 3000;
    public boolean loaded = false;
    /**
     * Index of the category last tapped in the selector list.
     */
    private int selectedIndex;
    public ItemSelectAdapter categoryAdapter;
    private ProductListFragment productFragment;
    /**
     * One array of product names per category, in the same order as the category names; it is
     * cleared and rebuilt each time categories arrive.
     */
    public List<Object[]> categoryProducts = new ArrayList<>();
    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the "top_category_id" cache entry in initData; stays 0 when the entry is absent.
     */
    private int topCategoryId = 0;
    /**
     * Read from the "outlet_has_spicy_pot" cache entry; stays 0 when the entry is absent.
     */
    private int hasSpicyPot = 0;
    @Override
    public void setupComponent(AppComponent appComponent) {
        CategoryComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new CategoryModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates without attaching to the parent, because the framework adds the returned root view
     * itself.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = HomeBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    /**
     * The order matters: views are taken from the binding first, the outlet id is resolved next,
     * and the selector list gets its layout manager before any load starts, since
     * showOutletCategories sets an adapter on that list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = binding.refreshLayout;
        outletNameView = binding.titleText;
        productList = binding.primaryList;
        secondaryList = binding.secondaryList;
        qrcodeButton = binding.imageView;
        banner = binding.banner;

        cn.bingoogolapple.qrcode.core.a_2.p(false);

        // Pull-to-refresh is turned off; the layout is kept only as a spinner driven by
        // showLoading and hideLoading.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
        }

        if (qrcodeButton != null) {
            qrcodeButton.setOnClickListener(view -> {
                // Logged-out users go to the login flow instead of the scanner.
                if (LoginUtils.loginReady(mActivity)) {
                    String[] params = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    // From Android 13 onward, image access is asked for with READ_MEDIA_IMAGES
                    // instead of READ_EXTERNAL_STORAGE, so the second permission is swapped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        params = new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES
                        };
                    }

                    if (!EasyPermissions.hasPermissions(mActivity, params)) {
                        // Request code 1 ties this request to the @AfterPermissionGranted(1)
                        // method below, which opens the scanner once everything is granted.
                        EasyPermissions.requestPermissions(mActivity,
                                "Scanning the qr code requires turning on the camera and astigmatism lights",
                                1,
                                params);
                    } else {
                        Intent intent = new Intent(mActivity, QrcodeScanActivity.class);
                        startActivity(intent);
                    }
                } else {
                    LoginUtils.jumpLogin(mActivity);
                }
            });
        }

        // Missing cache entries fall back to defaults: "Outlet" for the title and 0 for the top
        // category and spicy-pot flag.
        String outletName = (String) BaseApp.getInstance().getCache("outlet_name");
        if (outletName == null) {
            outletName = "Outlet";
        }
        Integer toppingId = new Integer(0);
        if (BaseApp.getInstance().getCache("top_category_id") != null) {
            toppingId = (Integer) BaseApp.getInstance().getCache("top_category_id");
        }
        Object pot = BaseApp.getInstance().getCache("outlet_has_spicy_pot");
        if (pot != null) {
            hasSpicyPot = (Integer) pot;
        }
        if (toppingId != null) {
            topCategoryId = toppingId;
        }
        outletNameView.setText(outletName);
        // Tapping the outlet name closes the first tracked MainActivity, empties both static
        // instance lists and opens MapActivity.
        outletNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MainActivity.instances != null && MainActivity.instances.size() > 0){
                    MainActivity instances = MainActivity.instances.get(0);
                    if(instances != null){
                        MainActivity.instances.clear();
                        instances.finish();
                    }
                }
                if(CartFragment.instances != null && CartFragment.instances.size() > 0){
                    CartFragment instances1 = CartFragment.instances.get(0);
                    if(instances1 != null){
                        CartFragment.instances.clear();
                    }
                }
                Intent intent = new Intent(getContext(), MapActivity.class);
                startActivity(intent);
            }
        });

        // The cache is tried first. If it is empty, the stored preference is used only when it is
        // numeric; for example "12" is cached and becomes outletId 12. Any other value, including
        // a missing one read as the default "", leaves outletId null, so no loads start below, and
        // the user is sent to MapActivity.
        Object outletObj = (Object) BaseApp.getInstance().getCache("outlet_id");
        if(outletObj == null){
            SharedPreferences pref = mActivity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            String outlet = pref.getString("outlet_id", "").toString();
            if(CommonUtils.isNumeric(outlet)){
                BaseApp.getInstance().putCache("outlet_id", new Integer(outlet));
                outletId  = new Integer(outlet);
            }else{
                if(MainActivity.instances != null && MainActivity.instances.size() > 0){
                    MainActivity instances = MainActivity.instances.get(0);
                    if(instances != null){
                        MainActivity.instances.clear();
                        instances.finish();
                    }
                }
                if(CartFragment.instances != null && CartFragment.instances.size() > 0){
                    CartFragment instances1 = CartFragment.instances.get(0);
                    if(instances1 != null){
                        CartFragment.instances.clear();
                    }
                }
                Intent intent = new Intent(mActivity, MapActivity.class);
                mActivity.startActivity(intent);
            }
        }else{
            outletId = (Integer)outletObj;
        }
        initProductList();

        // showLoading here is matched by hideLoading only in showOutletCategories, which runs
        // after the template reply.
        if (mPresenter != null && outletId != null) {
            showLoading();
            //load banners
            mPresenter.loadAdvertisements(99, outletId);
            //load templates
            mPresenter.loadTemplates();
        }
    }

    /**
     * A null reply asks the presenter for templates again. Otherwise the templates are grouped by
     * PLU code and group name, and the outlet-category request is sent only after the groups are
     * cached.
     */
    @Override
    public void showHomeTemplates(TemplateListBean templates) {
        if (templates == null){
            mPresenter.loadTemplates();
        }else{
            // This placeholder is put first in every size, ice and topping list, so each list has
            // at least one entry even when a PLU code has no templates in that group.
            Template temp = new Template();
            temp.setName("none");
            temp.setGroup_name("none");
            temp.setPrice(0f);
            temp.setPlu_code("none");

            List<Template> all = templates.getResults();

            List<String> plucodeArr = new ArrayList<>();
            List groupArr = new ArrayList<>();
            groupArr.add("Size");
            groupArr.add("Ice");
            groupArr.add("Topping");

            HashMap<String, List<Template>> sizeArr = new HashMap<>();
            HashMap<String, List<Template>> iceArr = new HashMap<>();
            HashMap<String, List<Template>> toppingArr = new HashMap<>();

            // Gathers each distinct PLU code once, in first-seen order.
            Iterator<Template> iter = all.iterator();
            while (iter.hasNext()){
                Template item = iter.next();
                if(!plucodeArr.contains(item.getPlu_code())){
                    plucodeArr.add(item.getPlu_code());
                }
            }
            for(Object code: plucodeArr){
                List<Template> size_list = new ArrayList<>();
                size_list.add(temp);
                sizeArr.put((String) code, size_list);

                List<Template> ice_list = new ArrayList<>();
                ice_list.add(temp);
                iceArr.put((String) code, ice_list);

                List<Template> topping_list = new ArrayList<>();
                topping_list.add(temp);
                toppingArr.put((String) code, topping_list);
            }

            // A template goes into a list only when its group name is exactly "Size", "Ice" or
            // "Topping". For example, a "Size" template with PLU code "A1" makes sizeArr["A1"]
            // equal to [placeholder, that template]. Templates of any other group appear only in
            // the full list cached below.
            for(Object code: plucodeArr){
                Iterator<Template> iter2 = all.iterator();
                while (iter2.hasNext()){
                    Template item = iter2.next();
                    if(item.getPlu_code().equals(code)){
                        if(item.getGroup_name().equals("Size")){
                            List<Template> size_item = sizeArr.get((String) code);
                            size_item.add(item);
                        }
                        if(item.getGroup_name().equals("Ice")){
                            List<Template> ice_item = iceArr.get((String) code);
                            ice_item.add(item);
                        }
                        if(item.getGroup_name().equals("Topping")){
                            List<Template> topping_item = toppingArr.get((String) code);
                            topping_item.add(item);
                        }
                    }
                }
            }

            // Each list is cached under its prefix plus the PLU code, for example "size_listA1",
            // "ice_listA1" and "topping_listA1".
            Set<Map.Entry<String, List<Template>>> sizeSet = sizeArr.entrySet();
            for (Map.Entry<String, List<Template>> entry: sizeSet){
                BaseApp.getInstance().putCache("size_list"+entry.getKey(), entry.getValue());
            }

            Set<Map.Entry<String, List<Template>>> iceSet = iceArr.entrySet();
            for (Map.Entry<String, List<Template>> entry: iceSet){
                BaseApp.getInstance().putCache("ice_list"+entry.getKey(), entry.getValue());
            }

            Set<Map.Entry<String, List<Template>>> toppingSet = toppingArr.entrySet();
            for (Map.Entry<String, List<Template>> entry: toppingSet){
                BaseApp.getInstance().putCache("topping_list"+entry.getKey(), entry.getValue());
            }

            BaseApp.getInstance().putCache("all_template_list", templates.getResults());
            //load outlet categories
            mPresenter.loadOutletCategory("/api/v1/outlet/outlet-category/" + outletId + "/");
        }
    }


    /**
     * A null reply retries the same outlet URL. A reply with no categories changes nothing, and
     * the loading spinner stays on.
     */
    @Override
    public void showOutletCategories(OutletCatBean catList) {
        if (catList == null) {
            if (mPresenter != null) {
                mPresenter.loadOutletCategory("/api/v1/outlet/outlet-category/" + outletId + "/");
            }
        } else {
            List<CategoryProBean> shopCategories = catList.getCategory();
            if (shopCategories != null && shopCategories.size() > 0) {
                String categories[] = new String[shopCategories.size()];
                for (int i = 0; i < shopCategories.size(); i++) {
                    categories[i] = shopCategories.get(i).getName();
                }
                List catDate = Arrays.asList(categories);
                // A tap records the index, moves the product list to that category and centres the
                // tapped name in the selector.
                categoryAdapter = (ItemSelectAdapter) new ItemSelectAdapter(mActivity, catDate, new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedIndex = position;
                        scrollToCategory(position, true);
                        smoothScrollToCategory(position);
                    }
                });
                listView.setAdapter(categoryAdapter);
                List<Product> dataList = new ArrayList<>();
                categoryProducts.clear();
                // Builds one flat list with a title row before each category's products, every row
                // tagged with its category index. For example, "Tea" with p1 and p2 plus "Coffee"
                // with p3 gives [Tea title, p1, p2, Coffee title, p3] with tags 0,0,0,1,1, and
                // categoryProducts becomes [[p1, p2], [p3]].
                if (categories.length > 0) {
                    for (int i = 0; i < shopCategories.size(); i++) {
                        Product product = new Product();
                        product.setIsIndex(0);
                        product.setTitle(true);
                        String cat = shopCategories.get(i).getName();
                        product.setProvince(cat);
                        product.setName(cat);
                        product.setTag(i);
                        dataList.add(product);
                        List<String> pNames = new ArrayList<String>();
                        List<Product> products = shopCategories.get(i).getProduct();
                        for (int j = 0; j < products.size(); j++) {
                            Product each = products.get(j);
                            each.setCity(each.getName());
                            each.setTag(i);
                            each.setTitle(false);
                            dataList.add(each);
                            pNames.add(each.getName());
                        }
                        categoryProducts.add(pNames.toArray());
                    }
                }
                //load data to product list view
                BaseApp.getInstance().putCache("product_list", dataList);
                // The product fragment is rebuilt before the cart updates, so those updates run
                // after the new product list is cached.
                showProductFragment(dataList, categories, categoryProducts);
                hideLoading();

                //update cart items
                CartUtils.updateCartItem(mActivity, "Product");
                //update cart price
                CartUtils.updateCartItemPrice(mActivity);
            }
        }
    }

    /**
     * A null reply requests the same banners again. Otherwise the image URLs and titles are
     * collected in matching order, so banner index i pairs image i with title i.
     */
    @Override
    public void showHomeAdvertisements(List<AdvertisingBean> advertisements) {
        if (advertisements == null) {
            mPresenter.loadAdvertisements(99, outletId);
        } else {
            bannerImages = new ArrayList<String>();
            bannerTitles = new ArrayList<String>();
            for (int i = 0; i < advertisements.size(); i++) {
                bannerImages.add(advertisements.get(i).getUrl());
                bannerTitles.add(advertisements.get(i).getTitle());
            }
            banner.v(1);
            banner.A(new GlideImageLoader());
            banner.B(bannerImages);
            banner.u(com.youth.banner.b_2.g);
            banner.x(bannerTitles);
            banner.t(true);
            banner.z(bannerDelay);
            banner.C(6);
            // Only a banner whose title is exactly "delivery" does something on a tap. It closes
            // the tracked MainActivity, empties both instance lists and opens MapActivity with
            // type "delivery". The size check skips taps on an index that has no title.
            banner.B(bannerImages).D(new BannerClickListener() {
                @Override
                public void onBannerClick(int i) {
                    if(bannerTitles != null && bannerTitles.size() > i){
                        String title = bannerTitles.get(i);
                        if(title != null && title.equals("delivery")) {
                            if(MainActivity.instances != null && MainActivity.instances.size() > 0){
                                MainActivity instances = MainActivity.instances.get(0);
                                if(instances != null){
                                    MainActivity.instances.clear();
                                    instances.finish();
                                }
                            }
                            if(CartFragment.instances != null && CartFragment.instances.size() > 0){
                                CartFragment instances1 = CartFragment.instances.get(0);
                                if(instances1 != null){
                                    CartFragment.instances.clear();
                                }
                            }
                            Intent intent = new Intent(mActivity, MapActivity.class);
                            intent.putExtra("type", "delivery");
                            mActivity.startActivity(intent);
                        }
                    }
                }
            }).G();
        }
    }

    /**
     * Each call puts a new ProductListFragment into the R.id.productFragment container, replacing
     * the previous one. commitAllowingStateLoss lets the commit go ahead even after the activity
     * has saved its state, at the cost of losing this change if that state is later restored.
     */
    private void showProductFragment(List<Product> dataList, String[] provinceIndex, List<Object[]> indexReference) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        productFragment = new ProductListFragment();
        productFragment.setTitles(provinceIndex);
        productFragment.setRows(indexReference);
        productFragment.setProducts(dataList);
        // The child fragment reports the category in view back through check.
        productFragment.setCheckListener(this);
        transaction.replace(R.id.productFragment, productFragment);//Container id
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets up the list that later holds the category names from showOutletCategories;
     * smoothScrollToCategory depends on this layout manager.
     */
    private void initProductList() {
        listView = productList;
        layoutManager = new LinearLayoutManager(mActivity);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Finds the flat-list index of a category's title row. The lengths of the earlier category row
     * arrays count their product rows, and position adds one title row for each earlier category.
     * For example, with rows of lengths 2 and 3, position 2 gives 5 + 2 = 7, the third title. A
     * tap moves the product fragment there; a scroll report only updates the header tag. Both
     * paths mark the category as selected.
     */
    private void scrollToCategory(int position, boolean fromList) {
        int headCount = 0;
        for (int i = 0; i < position; i++) {
            headCount += productFragment.rows.get(i).length;
        }
        if (fromList) {
            productFragment.setCurrentPosition(headCount + position);//点击了分类
        } else {
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        categoryAdapter.setClickPosition(position);
    }

    /**
     * Called by the product fragment; it runs the same two steps as a tap in the selector.
     */
    @Override
    public void check(int index, boolean fromList) {
        scrollToCategory(index, fromList);
        smoothScrollToCategory(index);
    }

    @Override
    public void showLoading() {
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only request code 852 with RESULT_OK is handled, and then the SCAN_RESULT extra is only
     * logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("Qrcode:", "ok");
        if (requestCode == 852 && resultCode == Activity.RESULT_OK) {
            String storeName = intent.getStringExtra("SCAN_RESULT");
            Log.d("Qrcode:", storeName);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the view binding so the destroyed fragment no longer holds its views.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Uses the same permission set as the scan button: if anything is still missing it asks again,
     * otherwise it opens the scanner.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        }
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(mActivity, "Scanning the qr code requires turning on the camera and astigmatism lights", 1, perms);
        } else {
            startActivity(new Intent(mActivity, QrcodeScanActivity.class));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Scrolls the selector so the given row moves toward its vertical centre. It acts only when
     * the row is on screen and is not the first visible row. For example, index 5 with row 2 first
     * visible picks child 3; with that child's top at 400 and a list height of 1000, it scrolls by
     * 400 - 500 = -100 toward the start.
     */
    public void smoothScrollToCategory(int index) {
        Log.i(">>>>>>>>>", (index - layoutManager.findFirstVisibleItemPosition()) + "eeeee");
        int centerItem = index - layoutManager.findFirstVisibleItemPosition();
        if (centerItem > 0 && centerItem < layoutManager.getChildCount()) {
            View centerView = listView.getChildAt(index - layoutManager.findFirstVisibleItemPosition());
            Log.i("<<<<<<", (index - layoutManager.findFirstVisibleItemPosition()) + "");
            int top = centerView.getTop() - (listView.getHeight() / 2);
            Log.i("<<<<<<", centerView.getTop() + "ssssss");
            Log.i("<<<<<<", top + "");
            listView.smoothScrollBy(0, top);
        }
    }
}
