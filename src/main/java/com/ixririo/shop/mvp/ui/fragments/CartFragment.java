/*
 * Shows the shopping cart tab from a local SQLite store: on each resume it loads the cached
 * outlet's CART rows, attaches each line's spicy toppings and group attributes, and gives the
 * adapter one checked store group. Quantity and deletion results arrive through showCartAmount and
 * showCartMessage, which write the CART, SPICY_TOPPING and GROUP_ATTRIBUTE tables before
 * refreshing the total or the list. One button deletes checked lines in edit mode. Otherwise it
 * runs sold-out, voucher-mix and minimum-price checks against the cached product list before
 * opening the order screen with the line ids. The newest fragment is published in a static list.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerCartComponent;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.cart.StoreBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.CartPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemModifyActivity;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsModifyActivity;
import com.ixririo.shop.mvp.ui.adapter.StoreAdapter;
import com.ixririo.shop.mvp.ui.widget.AmountView;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;

import app.binding.SelectableListBinding;
import app.contract.CartListView;
import app.di.CartModule;

import com.ixririo.shop.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * tab购物车
 */
public class CartFragment extends BaseFragment<CartPresenter> implements CartListView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Static registry of live cart fragments; initData clears it and inserts the new fragment at
     * index 0, and onDestroy removes it, so callers find the current one at the front.
     */
    public static List<CartFragment> instances = new ArrayList<>();

    TextView titleView;
    TextView emptyShopButton;
    RelativeLayout bottomBarLayout;
    TextView editButton;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    StoreAdapter adapter;
    CheckBox selectAllCheckBox;
    TextView totalText;
    Button checkoutButton;
    LinearLayout emptyLayout;

    private ShoppingCartAnim cartAnim;
    /**
     * True while the checkout button acts as a delete button; onClick branches on it and
     * setEditMode is the only writer.
     */
    private boolean editMode = false;
    private ProgressDialogUtils progressDialog;
    /**
     * Recreated on every database-touching callback; each of those methods closes the database it
     * obtains before returning.
     */
    private MySQliteDataHelper dbHelper;

    /**
     * Set in createView and nulled in onDestroy; initData reads its views, so createView must have
     * run first.
     */
    SelectableListBinding binding;

    private void setupSelectAll() {
        totalText.setText("0");
        // The listener is attached here and re-attached after every programmatic setChecked, so
        // only user taps on the box reach onCheckedChanged.
        selectAllCheckBox.setOnCheckedChangeListener(this);
    }

    private void initRecycler() {
        // A pull to refresh reloads the cart through the presenter; hideLoading stops the spinner.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.cart_footer, null);

        adapter.addFooterView(footView);
        adapter.setListener(new StoreAdapter.OnStoreChangeListener() {

            @Override
            public void onItemClick(View v, SqlCartBean cartItemBean, int position) {
                // The cast assumes the clicked view is an AmountView, since clickSource is read
                // from it.
                AmountView amountView = (AmountView) v;
                // clickSource marks a click that should fly an icon to the main screen's cart tab;
                // it is reset after one animation and stays set when no MainActivity is
                // registered.
                if (amountView.clickSource) {
                    if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                        MainActivity mainActivity = MainActivity.instances.get(0);
                        getCartAnim(CartFragment.this).startAnim(amountView, mainActivity.cartTab.mIcon);
                        amountView.clickSource = false;
                    }
                }
                // The quantity update goes to the presenter whether or not an animation ran.
                if (mPresenter != null)
                    mPresenter.updateAmount(amountView, cartItemBean, position);
            }

            @Override
            public void onItemChildClick(View view, SqlCartBean cartItemBean) {
                // Type 0 lines open the product editor, type 1 the cake editor, and any other type
                // is ignored; the full line is passed under the cart_item_bean extra.
                Intent i;
                if (cartItemBean != null) {
                    if (cartItemBean.getTransactDetails_type() == 0) {
                        i = new Intent(getContext(), ProductDetailsModifyActivity.class);
                    } else if (cartItemBean.getTransactDetails_type() == 1) {
                        i = new Intent(getContext(), CakeItemModifyActivity.class);
                    } else {
                        return;
                    }
                    i.putExtra("cart_item_bean", cartItemBean);
                    startActivity(i);
                }
            }

            @Override
            public void onAllCheckedChanged(boolean isAllChecked) {
                // The listener is removed around setChecked so this programmatic change does not
                // re-enter onCheckedChanged, which would push the box's state to every line and
                // wipe individual selections.
                updateTotal();
                selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(isAllChecked);
                selectAllCheckBox.setOnCheckedChangeListener(CartFragment.this);
            }
        });
    }

    private void initEditButton() {
        titleView.setText("Cart");
        // The edit toggle starts hidden; its label, not a separate flag, drives onEditClick.
        editButton.setVisibility(View.INVISIBLE);
        editButton.setText("Edit");
        editButton.setOnClickListener(this::onEditClick);
    }

    private void onRefresh() {
        // Unlike refreshCart, this leaves edit mode unchanged.
        mPresenter.loadCart();
    }

    private void onEditClick(View v) {
        boolean editing;

        // The current mode is read from the label text, so the labels set here, in initEditButton
        // and in refreshCart must stay exactly "Edit" and "Finish".
        if (editButton.getText().toString().equals("Edit")) {
            editButton.setText("Finish");
            editing = true;
        } else {
            editButton.setText("Edit");
            editing = false;
        }
        setEditMode(editing);
    }

    /**
     * Empty hook called by showCartAmount after a line's count and sum are stored.
     */
    public void onItemAmountUpdated(SqlCartBean cartItemBean) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // View roles are mapped from the binding inflated in createView, so this depends on
        // createView having run first.
        titleView = binding.stateInclude.subtitleText;
        emptyShopButton = binding.nameText;
        bottomBarLayout = binding.contentContainer;
        editButton = binding.stateInclude.titleText;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        selectAllCheckBox = binding.selectCheckBox;
        totalText = binding.footerText;
        checkoutButton = binding.actionButton;
        emptyLayout = binding.headerLayout;
        cartAnim = new ShoppingCartAnim(getActivity());
        // onClick acts only when the clicked view's id is R.id.checkout_button.
        checkoutButton.setOnClickListener(this);

        initEditButton();
        // initRecycler dereferences the adapter field, which is filled by injection.
        initRecycler();
        setupSelectAll();
        // Only the newest instance is kept in the list
        if (instances != null && instances.size() > 0) {
            for (int i = 0; i < instances.size(); i++) {
                if (instances.get(i) != null) {
                }
            }
            instances.clear();
        }
        instances.add(0, this);
    }

    /**
     * Static accessor used from the anonymous adapter listener to reach this fragment's animation
     * helper.
     */
    static ShoppingCartAnim getCartAnim(CartFragment fragment) {
        return fragment.cartAnim;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectableListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the cart component with a CartModule bound to this fragment as the view and
        // injects this fragment's fields.
        DaggerCartComponent
                .builder()
                .appComponent(appComponent)
                .cartModule(new CartModule(this))
                .build()
                .inject(this);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // The checkout button doubles as the delete button; only its label changes here, and
        // onClick picks the action from editMode.
        checkoutButton.setText(editMode ? "Delete" : "Checkout");

    }

    @Override
    public void showLoading() {
        // Keeps the dialog returned by show so hideLoading can dismiss it.
        progressDialog = ProgressDialogUtils.getInstance(getContext()).show();
    }

    @Override
    public void showMessage(String message) {
        if (MainActivity.instances != null) {
            // Shown on the first registered MainActivity's content view, always with the success
            // theme, whatever the message.
            TSnackbar snackbar = TSnackbar.make((ViewGroup) ((MainActivity) MainActivity.instances.get(0)).findViewById(android.R.id.content), message, 0, 0);
            snackbar.setPromptThemBackground(Prompt.SUCCESS);
            snackbar.show();
        }
    }

    @Override
    public void hideLoading() {
        // Clears both loading indicators, since loads can start from a swipe or from showLoading.
        refreshLayout.setRefreshing(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reloads through the presenter, drops out of edit mode, and resets the toggle label so
     * onEditClick reads the right state next time.
     */
    public void refreshCart() {
        if (mPresenter != null)
            mPresenter.loadCart();

        if (editButton != null) {
            editButton.setText("Edit");
            setEditMode(false);
        }

        CartUtils.del_updateCart(mContext);
    }

    @Override
    public void showStores(List<StoreBean> storeList) {
        // The storeList argument is never read; the cart is rebuilt from the local MYCART.db each
        // time, which is why onResume can pass null.
        dbHelper = new MySQliteDataHelper(getContext(), "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();

        // Member and outlet ids default to 0 when absent from the app cache; only the outlet
        // filters the query, while the member id is just copied to the store group.
        int userId = 0;
        if (BaseApp.getInstance().getCache("member_id") != null)
            userId = (int) BaseApp.getInstance().getCache("member_id");
        int outlet_id = 0;
        if (BaseApp.getInstance().getCache("outlet_id") != null)
            outlet_id = (int) BaseApp.getInstance().getCache("outlet_id");

        Log.d("OUTLET_ID", "" + outlet_id);

        List<SqlCartBean> productList = new ArrayList();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns are read by position, so the order here must match the getters below; the last
        // element lists several comma-separated names, which become indices 26 to 38.
        Cursor cursor = db.query("CART", new String[]{"id", "outlet_id", "member_id", "product_id", "product_name", "small_image", "count", "size_level",
                "topping_list", "ice_level", "price", "sum_price", "sugar_level", "honey_level", "category_id",
                "medium_price", "large_price", "tall_price", "root_product_id", "single_price", "qball_selection", "spicy_level integer",
                "transactDetails_type", "coriander_choice", "peanut_choice", "remark", "product_chinese_name,image_path,show_sugar_level,show_honey_level,show_size_level,show_ice_level,show_toppings_level," +
                "template,show_qball_selection,show_medium_size_level,show_large_size_level,show_tall_size_level,product_group"}, "outlet_id=?", new String[]{"" + outlet_id}, null, null, null);
        // Example: with outlet_id 5 cached, each CART row whose outlet_id is 5 becomes one line,
        // and the loop ends when the cursor passes the last row.
        while (cursor.moveToNext()) {
            SqlCartBean pt = new SqlCartBean();
            pt.setId(cursor.getInt(0));
            pt.setOutlet_id(cursor.getInt(1));
            pt.setMember_id(cursor.getInt(2));
            pt.setProduct_id(cursor.getInt(3));
            pt.setProduct_name(cursor.getString(4));
            pt.setSmall_image(cursor.getString(5));
            pt.setCount(cursor.getInt(6));
            pt.setSize_level(cursor.getInt(7));
            pt.setTopping_list(cursor.getString(8));
            pt.setIce_level(cursor.getInt(9));
            pt.setPrice(cursor.getFloat(10));
            pt.setSum_price(cursor.getFloat(11));
            pt.setSugar_level(cursor.getInt(12));
            pt.setHoney_level(cursor.getInt(13));
            // Every loaded line starts checked, so a fresh load totals the whole cart.
            pt.setIsChecked(true);
            pt.setCategory_id(cursor.getInt(14));
            pt.setMedium_price(cursor.getFloat(15));
            pt.setLarge_price(cursor.getFloat(16));
            pt.setTall_price(cursor.getFloat(17));
            pt.setRoot_product_id(cursor.getInt(18));
            pt.setSingle_price(cursor.getFloat(19));
            pt.setQball_selection(cursor.getString(20));

            pt.setSpicy_level(cursor.getInt(21));
            pt.setTransactDetails_type(cursor.getInt(22));
            pt.setCoriander_choice(cursor.getInt(23));
            pt.setPeanut_choice(cursor.getInt(24));
            pt.setRemark(cursor.getString(25));
            pt.setProduct_chinese_name(cursor.getString(26));
            pt.setImage_path(cursor.getString(27));
            pt.setShow_sugar_level(cursor.getInt(28));
            pt.setShow_honey_level(cursor.getInt(29));
            pt.setShow_size_level(cursor.getInt(30));
            pt.setShow_ice_level(cursor.getInt(31));
            pt.setShow_toppings_level(cursor.getInt(32));
            pt.setTemplate(cursor.getString(33));
            pt.setShow_qball_selection(cursor.getInt(34));

            pt.setShow_medium_size_level(cursor.getInt(35));
            pt.setShow_large_size_level(cursor.getInt(36));
            pt.setShow_tall_size_level(cursor.getInt(37));
            pt.setProduct_group(cursor.getString(38));

            // Type 0 lines carry no spicy toppings, so their list is null and only group
            // attributes are loaded. All other types load both toppings and attributes. Each child
            // query uses the shared handle and closes only its own cursor.
            if (pt.getTransactDetails_type() == 0) {
                pt.setSpicyBeanList(null);
                List<GroupAttribute> groupAttributeList = new ArrayList();
                SQLiteDatabase db1 = dbHelper.getReadableDatabase();
                Cursor cursor1 = db1.query("GROUP_ATTRIBUTE", new String[]{"id", "cart_id", "group_id", "group_name", "attribute_id", "attribute_name", "price"}, "cart_id=?", new String[]{"" + pt.getId()}, null, null, null);
                while (cursor1.moveToNext()) {
                    GroupAttribute groupAttribute = new GroupAttribute();
                    groupAttribute.setId(cursor1.getInt(0));
                    groupAttribute.setCart_id(cursor1.getInt(1));
                    groupAttribute.setGroup(cursor1.getInt(2));
                    groupAttribute.setGroup_name(cursor1.getString(3));
                    groupAttribute.setAttribute(cursor1.getInt(4));
                    groupAttribute.setAttribute_name(cursor1.getString(5));
                    groupAttribute.setPrice(cursor1.getFloat(6));
                    groupAttributeList.add(groupAttribute);
                }
                pt.setGroupAttributeList(groupAttributeList);
                cursor1.close();
            } else {
                List<SpicyBean> spicyBeanList = new ArrayList();
                SQLiteDatabase db2 = dbHelper.getReadableDatabase();
                Cursor cursor2 = db2.query("SPICY_TOPPING", new String[]{"id", "cart_id", "topping_id", "topping_name", "topping_chinese_name", "topping_number"}, "cart_id=?", new String[]{"" + pt.getId()}, null, null, null);
                while (cursor2.moveToNext()) {
                    SpicyBean spicyBean = new SpicyBean();
                    spicyBean.setId(cursor2.getInt(0));
                    spicyBean.setCart_id(cursor2.getInt(1));
                    spicyBean.setTopping_id(cursor2.getInt(2));
                    spicyBean.setTopping_name(cursor2.getString(3));
                    spicyBean.setTopping_chinese_name(cursor2.getString(4));
                    spicyBean.setTopping_number(cursor2.getInt(5));
                    spicyBeanList.add(spicyBean);
                }
                pt.setSpicyBeanList(spicyBeanList);
                cursor2.close();

                List<GroupAttribute> groupAttributeList = new ArrayList();
                SQLiteDatabase db1 = dbHelper.getReadableDatabase();
                Cursor cursor1 = db1.query("GROUP_ATTRIBUTE", new String[]{"id", "cart_id", "group_id", "group_name", "attribute_id", "attribute_name", "price"}, "cart_id=?", new String[]{"" + pt.getId()}, null, null, null);
                while (cursor1.moveToNext()) {
                    GroupAttribute groupAttribute = new GroupAttribute();
                    groupAttribute.setId(cursor1.getInt(0));
                    groupAttribute.setCart_id(cursor1.getInt(1));
                    groupAttribute.setGroup(cursor1.getInt(2));
                    groupAttribute.setGroup_name(cursor1.getString(3));
                    groupAttribute.setAttribute(cursor1.getInt(4));
                    groupAttribute.setAttribute_name(cursor1.getString(5));
                    groupAttribute.setPrice(cursor1.getFloat(6));
                    groupAttributeList.add(groupAttribute);
                }
                pt.setGroupAttributeList(groupAttributeList);
                cursor1.close();
            }
            productList.add(pt);
        }
        // Closes the main cursor and the database; the child queries share this handle, so they
        // must finish before this point.
        cursor.close();
        db.close();

        // All lines go into a single store group, marked checked, holding the cached user name.
        StoreBean sb = new StoreBean();
        sb.setUserId(userId);
        sb.setCartVos(productList);
        sb.setIsChecked(true);
        sb.setUsername((String) BaseApp.getInstance().getCache("Username"));
        List<StoreBean> storeBeanList = new ArrayList();
        storeBeanList.add(sb);
        // An empty cart hides the list and bottom bar and shows the empty layout, whose button
        // switches the main bottom bar to its first tab.
        if (productList.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            emptyShopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                        final MainActivity mActivity = MainActivity.instances.get(0);
                        if (mActivity != null && mActivity.bottomBar != null)
                            mActivity.bottomBar.setCurrentItem(0);
                    }
                }
            });

            totalText.setText("Total: $0.00");
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            bottomBarLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Non-empty: new data replaces the adapter's list, every line is checked, the total is
            // recomputed, and the select-all box is set without firing its listener.
            adapter.setNewData(storeBeanList);
            adapter.setAllChecked(true);
            updateTotal();
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(true);
            selectAllCheckBox.setOnCheckedChangeListener(CartFragment.this);
        }

    }

    @Override
    public void showCartAmount(AmountView amountView, SqlCartBean cartItemBean, Integer amount) {
        dbHelper = new MySQliteDataHelper(getContext(), "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The line sum is quantity times unit price rounded to two decimals in US format, e.g. 3 x
        // 4.5 gives "13.50", stored as 13.5 with count 3.
        String sum = String.format(Locale.US, "%.2f", amount * cartItemBean.getPrice());
        cartItemBean.setSum_price(Float.parseFloat(sum));
        cartItemBean.setCount(amount);

        // The same rounded string is written to the row, so the stored sum_price matches what
        // updateTotal adds up.
        db.execSQL("update CART set count = ?,sum_price=?  where id = ?",
                new String[]{"" + amount, sum, "" + cartItemBean.getId()});
        db.close();

        onItemAmountUpdated(cartItemBean);
        // The total is recomputed from the adapter's beans, which were updated in place above.
        updateTotal();
    }

    @Override
    public void showCartMessage(String showCartMessage) {
        dbHelper = new MySQliteDataHelper(getContext(), "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] delproductIds;
        delproductIds = showCartMessage.split(",");
        if (delproductIds != null) {
            for (int i = 0; i < delproductIds.length; i++) {
                db.execSQL("delete from CART where id = ?",
                        new String[]{delproductIds[i]});

                db.execSQL("delete from SPICY_TOPPING where cart_id = ?",
                        new String[]{delproductIds[i]});

                db.execSQL("delete from GROUP_ATTRIBUTE where cart_id = ?",
                        new String[]{delproductIds[i]});
            }
        }

        db.close();
        // Reloading after the deletes refreshes the list and leaves edit mode.
        refreshCart();
    }

    /**
     * Sums sum_price over checked lines in every store group; unchecked lines add nothing.
     */
    public void updateTotal() {
        double total = 0;

        List<StoreBean> storeBeanList = adapter.getData();

        for (StoreBean bean : storeBeanList) {
            List<SqlCartBean> productBeanList = bean.getCartVos();
            for (SqlCartBean productBean : productBeanList) {
                if (productBean.getIsChecked()) {
                    total += productBean.getSum_price();
                }
            }
        }

        // Rounds to cents through a US-formatted string, e.g. 1.5 + 2.25 gives 3.75 and the label
        // "Total: $3.75"; the label itself is formatted with the default locale.
        total = Float.parseFloat(String.format(Locale.US, "%.2f", total));

        totalText.setText(String.format("Total: $%.2f", total));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // User taps on select-all push the state to every line before the total is recomputed.
        adapter.setAllChecked(isChecked);
        updateTotal();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.checkout_button) {
            // Only checked lines take part in delete or checkout.
            List<SqlCartBean> productBeanList = adapter.getCheckedCartVos();
            if (productBeanList.size() == 0) {
                showMessage("Cart empty!");
                return;
            } else if (!editMode) {
                // For each checked line, isCheck records a name match in the cached product list
                // and isSellout a match whose product_status is true; the first line failing
                // either stops the scan and its name goes into the message.
                boolean isCheck = false;
                boolean isSellout = false;
                List<Product> productList = (List<Product>) BaseApp.getInstance().getCache("product_list");
                String soldOutProductName = "";
                if (productList != null) {
                    for (SqlCartBean productBean : productBeanList) {
                        isCheck = false;
                        isSellout = false;
                        for (Product product : productList) {
                            if (productBean.getProduct_name().equals(product.getName())) {
                                isCheck = true;
                                if (product.getProduct_status()) {
                                    isSellout = true;
                                    break;
                                }
                            }
                        }
                        if (!isCheck || !isSellout) {
                            soldOutProductName = productBean.getProduct_name();
                            break;
                        }
                    }
                }

                // If the cached product list is absent, both flags stay false, so checkout stops
                // here with an empty name in the message; edit mode skips this check.
                if (!isCheck || !isSellout) {
                    showMessage("\"" + soldOutProductName + "\" sold out,please delete from cart");
                    return;
                }
            }

            // Joins line ids with commas and drops the trailing one, e.g. ids 3 and 8 give "3,8";
            // the list is non-empty here, so deleteCharAt has a character to remove.
            StringBuilder productIds = new StringBuilder();
            for (SqlCartBean productBean : productBeanList) {
                productIds.append(productBean.getId()).append(",");
            }
            productIds.deleteCharAt(productIds.length() - 1);

            // In edit mode the ids go to the presenter for removal and the button returns to
            // checkout mode.
            if (editMode) {
                if (mPresenter != null) {
                    mPresenter.removeItem(productIds.toString());
                }
                setEditMode(false);
            } else {
                Intent i;
                List<Product> productList = (List<Product>) BaseApp.getInstance().getCache("product_list");
                if (productList != null) {
                    // Each line is matched to its first product by name; a voucher value other
                    // than 0 sets isVoucher, 0 sets noVoucher, and lines with no match set
                    // neither.
                    boolean isVoucher = false;
                    boolean noVoucher = false;

                    for (SqlCartBean productBean : productBeanList) {
                        for (Product product : productList) {
                            if (productBean.getProduct_name().equals(product.getName())) {
                                if (product.getVoucher() != 0) {
                                    isVoucher = true;
                                } else {
                                    noVoucher = true;
                                }
                                break;
                            }
                        }
                    }
                    // Lines with and without vouchers together block checkout with a dialog whose
                    // OK button only closes it.
                    if (isVoucher && noVoucher) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialogStyle);
                        alertDialog.setTitle("Remind");
                        alertDialog.setMessage(Html.fromHtml("    coupon must single purchase,can not coupon merger purchase."));
                        alertDialog.setIcon(R.drawable.ic_dialog_alert);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        };
                        alertDialog.setPositiveButton("OK", listener);
                        alertDialog.show();
                        return;
                    }

                    productList = (List<Product>) BaseApp.getInstance().getCache("product_list");
                    boolean isLessAmount = false;
                    float minSinglePrice = 0;
                    String productName = "";
                    if (productList != null) {
                        // A line whose sum_price is under its product's min_single_price flags the
                        // order; the break leaves only the inner loop, so the name and minimum
                        // shown belong to the last such line.
                        for (SqlCartBean productBean : productBeanList) {
                            for (Product product : productList) {
                                if (productBean.getProduct_name().equals(product.getName())
                                        && productBean.getSum_price() < product.getMin_single_price()) {
                                    productName = productBean.getProduct_name();
                                    minSinglePrice = product.getMin_single_price();
                                    isLessAmount = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isLessAmount) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialogStyle);
                        alertDialog.setTitle("Remind");
                        alertDialog.setMessage(Html.fromHtml("The minimum order amount for \"" + productName + "\" is:$" + minSinglePrice));
                        alertDialog.setIcon(R.drawable.ic_dialog_alert);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        };
                        alertDialog.setPositiveButton("OK", listener);
                        alertDialog.show();
                        return;
                    } else {
                        i = new Intent(getContext(), CreateOrderActivity.class);
                    }
                } else {
                    // Without a cached product list no voucher or minimum checks run.
                    i = new Intent(getContext(), CreateOrderActivity.class);
                }

                // The order screen receives only the comma-joined line ids under PRODUCT_IDS.
                i.putExtra("PRODUCT_IDS", productIds.toString());
                startActivity(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the static list and releases the binding.
        instances.remove(this);
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart from the local database on every resume; null is passed because
        // showStores does not read its argument.
        showStores(null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
