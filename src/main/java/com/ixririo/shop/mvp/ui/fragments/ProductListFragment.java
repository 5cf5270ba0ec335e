/*
 * Shows a scrolling product list with section headers and handles taps on its rows. initData reads
 * outlet, member and category values from the app cache and then builds the adapter, the header
 * decoration and the click handler in setupAdapter. A tapped product is handled in one of three
 * ways: a sold-out notice, a detail screen for types 0 and 1, or, for any other type, a direct add
 * to the local SQLite cart with a fly-to-cart animation and an updated cart badge.
 * setCurrentPosition scrolls so that an item lands at the top of the list, using the pendingScroll
 * flag and PendingScrollListener to finish scrolls that need a second step.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.CityComponent;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.CityPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemActivity;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsActivity;
import com.ixririo.shop.mvp.ui.adapter.ProductGridAdapter;
import com.ixririo.shop.mvp.utils.CheckListener;
import com.ixririo.shop.mvp.utils.ItemClickListener;
import com.ixririo.shop.mvp.utils.ItemHeaderDecoration;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;

import java.util.ArrayList;
import java.util.List;

import com.ixririo.shop.app.base.BaseFragment;

import app.binding.RefreshListBinding;

import app.di.CityModule;

import app.contract.ToppingDetailView;

/**
 * 产品fragment
 */
public class ProductListFragment extends BaseFragment<CityPresenter>implements ToppingDetailView , CheckListener {
    /**
     * Bound from the inflated layout in initData. setupAdapter turns pull-to-refresh off, but
     * showLoading and hideLoading still drive its spinner.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Looked up by id in the host activity's view hierarchy, not in this fragment's binding, so
     * that view must already exist when initData runs.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    RefreshListBinding binding;
    private ProductGridAdapter adapter;
    private int memberId;
    /**
     * Indexed by adapter position in the click handler, so it holds the title rows (isTitle) as
     * well as the products.
     */
    public List<Product> products = new ArrayList<>();
    public List<Object[]>rows=new ArrayList<>();
    private String[] headerTitles;
    private CheckListener checkListener;
    /**
     * Target adapter position of the last scroll request. PendingScrollListener reads it later to
     * finish a deferred scroll.
     */
    private int currentPosition;
    /**
     * Set only when the target lies at or past the last visible item. The next scroll callback
     * clears it and does the final alignment.
     */
    public  boolean pendingScroll =false;
    private ShoppingCartAnim cartAnim;
    private MySQliteDataHelper dbHelper;
    /**
     * 为true时showLoading()不显示加载等待提示
     */
    private boolean refreshDisabled = false;

    //上一层selected_category_id
    private int topCategoryId = 0;
    /**
     * Copied from the "outlet_has_spicy_pot" cache entry in initData. It stays 0 when that entry
     * is absent.
     */
    private int hasSpicyPot = 0;
    /**
     * Scopes every cart query and insert, so each outlet keeps its own cart rows. It is 0 when no
     * outlet is cached.
     */
    Integer outletId;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ProductListFragment() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = RefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Views and cached values are set up first, and setupAdapter runs last, because the click
     * handler it builds uses recyclerView, outletId, memberId and cartAnim.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        refreshLayout = binding.refreshLayout;

        recyclerView = mActivity.findViewById(R.id.recyclerView);
        // Added once per initData call. It completes the scrolls that scrollToItem marks as
        // pending.
        recyclerView.addOnScrollListener(new PendingScrollListener());
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);

        Integer selectedCategoryId = 0;
        if (BaseApp.getInstance().getCache("top_category_id") != null) {
            // The cast assumes the cache stores an Integer. Any other type throws
            // ClassCastException here.
            selectedCategoryId = (Integer)BaseApp.getInstance().getCache("top_category_id");
        }
        // check outlet has spicy pot
        Object hasSpicyPotCache = BaseApp.getInstance().getCache("outlet_has_spicy_pot");
        if (hasSpicyPotCache != null) {
            hasSpicyPot = (Integer)hasSpicyPotCache;
        }

        if (selectedCategoryId != null) {
            topCategoryId = selectedCategoryId;
        }



        if (BaseApp.getInstance().getCache("outlet_id") != null) {
            outletId = (Integer)BaseApp.getInstance().getCache("outlet_id");
        }
        // Defaulting to 0 means the cart SQL built by string concatenation always gets a number,
        // never the text "null".
        if (outletId == null) {
            outletId = 0;
        }
        //获取会员id
        if (BaseApp.getInstance().getCache("member_id") != null) {
            // Falls back to 0 when no member id is cached. The value is stored in new cart rows.
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        } else {
            memberId = 0;
        }

        // Created before setupAdapter because the add-to-cart branch of the click handler starts
        // this animation.
        cartAnim = new ShoppingCartAnim(mActivity);
        setupAdapter();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the DI component, passing this fragment to CityModule, and injects this
        // fragment's fields.
        CityComponent.newBuilder()
                .setAppComponent(appComponent)
                .setCityModule(new CityModule(this))
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        // The spinner appears only once the layout is bound and refreshDisabled is false.
        if (refreshLayout != null && !refreshDisabled) {
            refreshLayout.setRefreshing(true);
        }

    }


    @Override
    public void hideLoading() {
        // Unlike showLoading, this ignores refreshDisabled, so the spinner is always cleared.
        if ( refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void check(int position, boolean isChecked) {
        // Forwards to the listener given to setCheckListener, which must be called before any
        // check arrives.
        checkListener.check(position, isChecked);
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }




    public void setRows(List<Object[]> rows) {
        this.rows = rows;
    }

    /**
     * The target is stored before scrolling because PendingScrollListener reads currentPosition
     * after the first scroll step.
     */
    public void setCurrentPosition(int currentPosition) {
       this.currentPosition = currentPosition;
        scrollToItem(currentPosition);
       Log.i("<<<<<<","count:"+this.currentPosition);


    }
    /**
     * Worked example with visible items 5 to 12. For itemId 3, scrollToPosition brings it in at
     * the top. For itemId 8, the item is child 3, so scrollBy of that child's top moves it to the
     * top. For itemId 20, and also for itemId 12, because the test uses strict <, scrollToPosition
     * only brings the item to the bottom edge, so pendingScroll is set for the listener to finish
     * the move.
     */
    private void scrollToItem(int itemId) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // 目标RecyclerView的Item位置itemId，从RecyclerView的布局管理器中获取第一个条目和最后一个条目的位置
        if (itemId < firstItem) {
            //第一种可能:跳转位置在第一个可见项之前
            recyclerView.scrollToPosition(itemId);
        } else if (itemId <  lastItem) {
            // 第二种可能:需要滚动的Item在已显示在页面上的两者之间
            // 所以recyclerview当前的view下标是从0-N

            // 获取要置顶的项在当前屏幕的位置，
            // itemId的位置范围是从firsetItem到lastItem
            int movePosition = itemId - firstItem; //目标以屏幕第一个项的位置为基准减去第一个项的位置

            // 取得要置顶的项的顶部离RecyclerView顶部的距离
            int top = recyclerView.getChildAt(movePosition).getTop();

            // 最后的移动
            recyclerView.scrollBy(0, top);

        } else {
            // 第三种可能:跳转位置在最后一个可见项之后
            recyclerView.scrollToPosition(itemId);
            // After scrollToPosition the target sits at the bottom edge. This flag makes the next
            // onScrolled or idle callback pull it to the top.
            pendingScroll = true;
        }
    }


    /**
     * Call this before initData so setupAdapter builds the adapter and decoration from this list.
     * The click handler always reads the current field.
     */
    public void setProducts(List<Product> products){
        this.products = products;
    }

    /**
     * Used only when setupAdapter creates the header decoration.
     */
    public void setTitles (String[] headerTitles){
        this.headerTitles = headerTitles;
    }


    class PendingScrollListener extends RecyclerView.OnScrollListener
    {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The flag is cleared before calling scrollBy, so the scroll this causes does not
            // re-enter the branch. Example: currentPosition 20 with first visible item 13 gives
            // child 7, whose top offset is then scrolled away.
            if(pendingScroll)
            {
                pendingScroll = false;
                int n = currentPosition - layoutManager.findFirstVisibleItemPosition();
                if(n >= 0 && n < recyclerView.getChildCount())
                {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
             }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Does the same alignment when the list settles. Whichever callback comes first
            // consumes the flag.
            if(pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE)// newState为0：停止滚动，在滚动管理器停止滚动时使用
            {
                pendingScroll = false;
                int n = currentPosition - layoutManager.findFirstVisibleItemPosition();
                if(n >= 0 && n < recyclerView.getChildCount())
                {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    public void setupAdapter() {
        //关闭下拉刷新
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
        }

        adapter = new ProductGridAdapter(mActivity, products, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 and other title positions are also fetched here, then dropped on the
                // next check.
                Product oneGood = products.get(position);
                //判断type
                int type = oneGood.getType();//1:cake

                if (oneGood.isTitle) return;

                // Unavailable products stop here. A named product gets a top message, otherwise a
                // centred toast is shown.
                if (oneGood.getProduct_status() == false) {

                    if (oneGood.getName() != null) {
                        MessageBoxUtils.showTopMessage(mActivity,"Sold Out", oneGood.getName()+" had sold out!", 5);
                    } else {
                        Toast toast = Toast.makeText(getContext(), "Sold Out!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0,0);
                        toast.show();
                    }
                    return;
                }

                Intent intent;
                //产品
                if(type==0){
                    intent = new Intent(getContext(),ProductDetailsActivity.class);

                    //蛋糕
                }else if (type==1){
                    intent = new Intent(getContext(),CakeItemActivity.class);

                }else{//加入购物车

                    // 执行动画
                    MainActivity mainActivity = null;
                    // The first registered MainActivity is used both for the animation target and,
                    // further down, for the badge update.
                    if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                        mainActivity = MainActivity.instances.get(0);
                        if (mainActivity.cartTab != null) {//cart图标
                            //view: 小图标
                            //cartTab.mIcon: 大图标
                            cartAnim.startAnim(view, mainActivity.cartTab.mIcon);
                        }
                    }

                    // The cart database is opened on each tap and closed at the end of this
                    // branch.
                    dbHelper = new MySQliteDataHelper(getContext(),"MYCART.db",null,
                            27);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    //产品存在，数量加1
                    Cursor cursor = db.query("CART", new String[]{"id", "count","sum_price"},
                            "outlet_id=?  and product_id=?", new String[]{outletId + "", oneGood.getId() + ""},null, null, null);
                    int count = 0;
                    // Example: a row with count 2 and sum 9.0, tapped for a 4.5 product, becomes
                    // count 3 and sum 13.5.
                    if (cursor.moveToNext()) {
                        count = cursor.getInt(1);
                        int id = cursor.getInt(0);

                        float sumPrice = cursor.getFloat(2);
                        count++;
                        sumPrice += oneGood.getPrice();
                        //加1SQL
                        String sql = "update CART"
                                + " set count=" + count + ",sum_price="+sumPrice +"  where id=" + id;
                        db.execSQL(sql);
                    } else {
                        // A first add creates a row with count 1, with price, sum_price and
                        // single_price all equal to the product price, and default option values.
                        ContentValues values = new ContentValues();
                        values.put("outlet_id", outletId);
                        values.put("member_id",memberId);
                        values.put("product_id", oneGood.getId());
                        values.put("product_name", oneGood.getName());
                        values.put("small_image", oneGood.getThumb_image_path());
                        values.put("count", 1);

                        // transactionDetail 是产品的情况下
                        values.put("size_level",0);
                        values.put("topping_list","");
                        values.put("ice_level",0);
                        values.put("price", oneGood.getPrice());
                        values.put("sum_price", oneGood.getPrice());
                        values.put("sugar_level",6);
                        values.put("honey_level",6);
                        values.put("isChecked",1);
                        values.put("category_id", oneGood.getCategory());
                        values.put("medium_price", 0);
                        values.put("large_price", 0);
                        values.put("tall_price", 0);
                        values.put("root_product_id", oneGood.getRoot_product_id());
                        values.put("single_price", oneGood.getPrice());
                        values.put("qball_selection","");
                        values.put("remark","");
                        values.put("transactDetails_type",2);
                        values.put("product_chinese_name", oneGood.getChinese_name());

                        db.insert("CART", null, values);
                        values.clear();
                    }
                    cursor.close();
                    //uread 数量
                    Cursor cursor2 = db.rawQuery("select sum(count) from CART"
                            + " where outlet_id=" + outletId,
                            null);

                    int sumCount = 0;
                    if (cursor2.moveToNext()) {
                        sumCount = cursor2.getInt(0);
                    }

                    // 刷新购物车列表
                    if (sumCount != 0) { //有产品在购物车里

                        // The badge and the open cart list are refreshed only when a MainActivity
                        // with a cart tab exists.
                        if (mainActivity != null) {
                            if (mainActivity.cartTab != null) {//cart图标
                                mainActivity.cartTab.setUnreadCount(sumCount);

                                if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
                                    CartFragment frag = CartFragment.instances.get(0);
                                    if (frag != null) {
                                        frag.showStores(null);
                                    }
                                }
                            }

                        }


                    }
                    cursor2.close();
                    db.close();
                    // Returning here keeps the unassigned intent below from being used in the
                    // add-to-cart branch.
                    return;
                }
                //存放藏数据
                intent.putExtra("product_bean",oneGood);
                startActivity(intent);
            }
        });


        //add item header
        ItemHeaderDecoration decoration = new ItemHeaderDecoration(mActivity, products, headerTitles);
        // The decoration takes the same products list the adapter uses, so its headers line up
        // with the adapter positions.
        decoration.setData(products);
        recyclerView.addItemDecoration(decoration);
        //拦截
        decoration.setCheckListener(checkListener);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onLowMemory() {
        // Views left on the animation's root are removed to free memory. Any failure is only
        // logged.
        if (cartAnim != null) {
            try {
                cartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }

    }

    @Override
    public void onDestroy() {
        // The binding is released so the destroyed fragment no longer holds its view hierarchy.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
