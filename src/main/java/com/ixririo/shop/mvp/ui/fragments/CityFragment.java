/*
 * Shows a product list with section headers in a RecyclerView, scrolls a requested position to the
 * top of the list, and handles taps on products. A caller must call setProducts, setHeaders and
 * setCheckListener before initData, because initData ends in initAdapter, which gives those values
 * to the adapter and the header decoration. A tap on a sold-out product shows a message. A type 0
 * product opens ProductDetailsActivity and a type 1 product opens CakeItemActivity. Any other type
 * is written straight into the local SQLite CART table, and the cart badge and the first
 * CartFragment are refreshed. scrollToItem and ScrollListener share targetPosition and
 * scrollPending to finish a scroll that first lands the item at the bottom of the list.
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

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.app.base.BaseFragment;
import com.ixririo.shop.di.component.CityComponent;
import com.ixririo.shop.di.module.CityModule;
import com.ixririo.shop.feature.contract.CityView;
import com.ixririo.shop.feature.ui.adapter.ProductListAdapter;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.CityPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemActivity;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;
import com.ixririo.shop.mvp.utils.CheckListener;
import com.ixririo.shop.mvp.utils.ItemClickListener;
import com.ixririo.shop.mvp.utils.ItemHeaderDecoration;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment<CityPresenter> implements CityView, CheckListener {

    /**
     * Bound through CityFragment_ViewBinding, so it can be null before binding and after unbind,
     * which is why every use checks it first.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The flat list the adapter shows, with title rows (isTitle) mixed in among the products, so
     * an adapter position indexes straight into it.
     */
    public List<Product> products = new ArrayList<>();
    public List<Object[]> sections = new ArrayList<>();
    private ProductListAdapter adapter;
    private RecyclerView recyclerView;
    private String[] headers;
    private CheckListener checkListener;
    /**
     * This is the outlet key for cart rows. initData sets it to 0 when the app store holds no
     * outlet_id.
     */
    Integer outletId;
    /**
     * Written to new cart rows; 0 when no member_id is stored.
     */
    private int memberId;

    private ShoppingCartAnim cartAnim;
    private MySQliteDataHelper dbHelper;
    /**
     * Kept after scrollToItem returns so ScrollListener can still find the target once an
     * asynchronous scroll has settled.
     */
    private int targetPosition;
    /**
     * Set only when the target was at or below the last visible item, and cleared by whichever
     * scroll callback sees it first, so the correction runs once.
     */
    public boolean scrollPending = false;
    private LinearLayoutManager layoutManager;

    /**
     * While true, showLoading leaves the refresh indicator off; hideLoading ignores it.
     */
    private boolean refreshBlocked = false;

    private int topCategoryId = 0;
    private int hasSpicyPot = 0;

    /**
     * Passes each check on to the listener given through setCheckListener, which must be set
     * before any check arrives.
     */
    @Override
    public void check(int position, boolean isChecked) {
        checkListener.check(position, isChecked);
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setSections(List<Object[]> sections) {
        this.sections = sections;
    }

    /**
     * The position is stored before scrolling because the scroll listener reads it later. The
     * method needs initData to have created layoutManager and recyclerView.
     */
    public void setTargetPosition(int position) {

        targetPosition = position;
        scrollToItem(position);
        Log.i("<<<<<<", ("count:" + targetPosition));
    }


    /**
     * Brings the item to the top of the list. When it lies below the visible range,
     * the final alignment is finished by the scroll listener.
     */
    private void scrollToItem(int targetItem) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        // With the first visible item at 10 and the last at 18, target 5 is scrolled to directly
        // and lands at the top edge. Target 13 is aligned by pixel offset. Target 25, or exactly
        // 18, lands at the bottom edge and needs the pending correction.
        if (targetItem < firstItem) {
            recyclerView.scrollToPosition(targetItem);
        } else if (targetItem < lastItem) {
            // The child index is relative to the first visible item, so target 13 with first 10
            // gives child 3.
            View targetView = recyclerView.getChildAt(targetItem - firstItem);
            int targetTop = targetView.getTop();
            // Scrolling by the view's top offset moves its top edge up to the top of the list.
            recyclerView.scrollBy(0, targetTop);
        } else {
            recyclerView.scrollToPosition(targetItem);
            // Lets the next scroll callback pull the item from the bottom edge up to the top.
            scrollPending = true;
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires when the scroll comes to rest. It applies the same correction as onScrolled,
            // in case that callback has not already cleared the flag.
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;
                // After landing target 25 at the bottom with first visible 18, delta is 7, and
                // child 7 is the target view.
                int delta = targetPosition - layoutManager.findFirstVisibleItemPosition();
                // Skips the correction when the target is not among the laid-out children, so
                // getChildAt never gets an index outside them.
                if (delta >= 0 && delta < recyclerView.getChildCount()) {
                    View targetView = recyclerView.getChildAt(delta);
                    int targetTop = targetView.getTop();
                    recyclerView.scrollBy(0, targetTop);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Usually runs first, right after the layout pass that scrollToPosition triggers.
            if (scrollPending) {
                scrollPending = false;
                int delta = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (delta >= 0 && delta < recyclerView.getChildCount()) {
                    View targetView = recyclerView.getChildAt(delta);
                    int targetTop = targetView.getTop();
                    recyclerView.scrollBy(0, targetTop);
                }
            }
        }
    }

    public void setProducts(List<Product> all) {
        products = all;
    }

    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    /**
     * Stops and disables pull-to-refresh, then builds the adapter with its tap handler, adds a
     * header decoration and sets the adapter. Each call adds one more decoration to the list.
     */
    public void initAdapter() {

        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(false);
        }
        adapter = new ProductListAdapter(activity, products, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The handler reads the products field at tap time and ignores title rows.
                Product productTemp = products.get(position);
                int product_type = productTemp.getType();
                if (productTemp.isTitle) return;
                // A product whose status is false shows a top message with its name, or a centered
                // toast when the name is null, and the tap goes no further.
                if (productTemp.getProduct_status() == false) {
                    if (productTemp.getName() != null)
                        MessageBoxUtils.showTopMessage(activity, "Sold Out", productTemp.getName() + " had sold out!", 5);
                    else {
                        Toast toast = Toast.makeText(getContext(), "Sold Out!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    return;
                }

                Intent intent;
                // Type 0 goes to the details screen, type 1 to the cake screen, and every other
                // type is added to the cart here.
                if (product_type == 0) {
                    intent = new Intent(getContext(), ProductDetailsActivity.class);
                } else if (product_type != 1) {

                    // Any other type goes straight into the local cart
                    List<MainActivity> mainActivities = MainActivity.instances;
                    MainActivity mainActivity = null;
                    // Only the first registered MainActivity is used. When there is none, the cart
                    // row is still written, but there is no animation and no badge update.
                    if (mainActivities != null && mainActivities.size() > 0) {
                        mainActivity = mainActivities.get(0);

                        if (mainActivity.cartTab != null) {
                            // Animates from the tapped view to the cart tab's icon.
                            cartAnim.startAnim(v, mainActivity.cartTab.mIcon);
                        }

                    }

                    // Opens MYCART.db at version 27 with a new helper on each tap. The database is
                    // closed at the end of this branch.
                    dbHelper = new MySQliteDataHelper(getContext(), "MYCART.db", null, 27);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();

                    // One cart row per outlet and product pair; its columns are read back by index
                    // 0, 1 and 2.
                    String whereClause = "outlet_id=?  and product_id=?";
                    String[] whereArgs = {"" + outletId, "" + productTemp.getId()};
                    Cursor cursor = db.query("CART", new String[]{"id", "count", "sum_price"}, whereClause, whereArgs, null, null, null);

                    // An existing row gains one unit and its price; count 2 and sum 9.0 with price
                    // 4.5 become count 3 and sum 13.5.
                    if (cursor.moveToNext()) {
                        String updateSql = "update CART set count=" + (cursor.getInt(1) + 1) + ",sum_price=" + (cursor.getFloat(2) + productTemp.getPrice()) + "  where id=" + cursor.getInt(0);
                        db.execSQL(updateSql);
                    } else {

                        // A new row starts with count 1, with sum_price and single_price equal to
                        // the price, and is marked checked. Size, topping, ice and remark fields
                        // start at their empty or zero values.
                        ContentValues values = new ContentValues();
                        values.put("outlet_id", outletId);
                        values.put("member_id", memberId);
                        values.put("product_id", productTemp.getId());
                        values.put("product_name", productTemp.getName());
                        values.put("small_image", productTemp.getThumb_image_path());
                        values.put("count", 1);
                        values.put("size_level", 0);
                        values.put("topping_list", "");
                        values.put("ice_level", 0);
                        values.put("price", productTemp.getPrice());
                        values.put("sum_price", productTemp.getPrice());
                        values.put("sugar_level", 6);
                        values.put("honey_level", 6);
                        values.put("isChecked", 1);
                        values.put("category_id", productTemp.getCategory());
                        values.put("medium_price", 0);
                        values.put("large_price", 0);
                        values.put("tall_price", 0);
                        values.put("root_product_id", productTemp.getRoot_product_id());
                        values.put("single_price", productTemp.getPrice());
                        values.put("qball_selection", "");
                        values.put("remark", "");
                        values.put("transactDetails_type", 2);
                        values.put("product_chinese_name", productTemp.getChinese_name());


                        // Inserting Row
                        db.insert("CART", null, values);

                        values.clear();
                    }
                    cursor.close();
                    // Totals the counts of every row for the outlet id taken again from the app
                    // store, to give the number shown on the cart badge.
                    Cursor cartCursor = db.rawQuery("select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getValue("outlet_id"), null);
                    int size = 0;
                    if (cartCursor.moveToNext()) {
                        size = cartCursor.getInt(0);
                    }

                    // The badge and the cart screen are refreshed only when the total is non-zero,
                    // a MainActivity was found and it has a cart tab.
                    if (size != 0 && mainActivity != null) {
                        BottomBarTab tab = mainActivity.cartTab;
                        if (tab != null) {
                            tab.setUnreadCount(size);
                            List<CartFragment> list = CartFragment.instances;

                            if (list != null && list.size() > 0) {

                                CartFragment cartFragment = list.get(0);
                                if (cartFragment != null)
                                    cartFragment.showCart(null);
                            }


                        }
                    }
                    cartCursor.close();
                    db.close();

                    return;

                } else {
                    intent = new Intent(getContext(), CakeItemActivity.class);
                }
                // putExtra with a Product only compiles because Product is Serializable or
                // Parcelable.
                intent.putExtra("product_bean", productTemp);
                startActivity(intent);
            }
        });

        // The decoration gets the same list and headers as the adapter, so headers must already be
        // set here.
        ItemHeaderDecoration itemHeaderDecoration = new ItemHeaderDecoration(activity, products, headers);
        itemHeaderDecoration.setData(products);

        recyclerView.addItemDecoration(itemHeaderDecoration);
        itemHeaderDecoration.setCheckListener(checkListener);

        recyclerView.setAdapter(adapter);


    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Looks the list up in the host activity's views, so the fragment's layout must already be
        // attached there.
        this.recyclerView = (RecyclerView) activity.findViewById(R.id.rv_product_list);

        // Registered before any scrollToItem call so a pending correction is never missed.
        recyclerView.addOnScrollListener((new ScrollListener()));

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Each stored value falls back to 0 when the app store has no entry for it.
        Integer topId = (Integer) BaseApp.getInstance().getValue("top_category_id");
        Object hasPot = BaseApp.getInstance().getValue("outlet_has_spicy_pot");
        if (hasPot != null) hasSpicyPot = (int) hasPot;
        if (topId != null) topCategoryId = topId;
        outletId = (Integer) BaseApp.getInstance().getValue("outlet_id");
        if (outletId == null) outletId = 0;
        Integer temp = (Integer) BaseApp.getInstance().getValue("member_id");
        if (temp != null) memberId = temp;
        else memberId = 0;
        // Created before initAdapter because the tap handler uses it.
        cartAnim = new ShoppingCartAnim(activity);

        initAdapter();

    }

    /**
     * 初始化mPresenter实例
     *
     * @param appComponent
     */

    @Override
    public void setupComponent(AppComponent appComponent) {

        // Builds the component from the app component and a module holding this fragment as the
        // view, then injects the fragment's fields.
        CityComponent.builder()
                .appComponent(appComponent)
                .cityModule(new CityModule(this))
                .build().inject(this);

    }



    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        if (swipeRefresh != null) {
            if (!refreshBlocked)
                swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (swipeRefresh != null) {
            // Always clears the indicator, whatever refreshBlocked says.
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment framework attaches the
        // view itself.
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    public void onLowMemory() {

        // Empties the animation's root of child views. Any exception is printed and ignored.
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
    public void onResume() {
        super.onResume();
    }

}
