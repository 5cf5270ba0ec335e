/*
 * Shows one product in a window 95% as tall as the display, where the user picks a size, coriander
 * and peanut choices, group attributes, topping counts and a quantity, while a running total is
 * kept in priceText and currentPrice. initData binds the views, reads the outlet and member ids
 * from the app cache, loads the product passed in the intent and asks the presenter for toppings
 * and groups. The presenter answers through showToppings and showGroups, which fill the two lists.
 * Click handlers and adapter callbacks update the flag fields and currentPrice. The two cart cases
 * in onClick then read all that state to insert one CART row plus its SPICY_TOPPING and
 * GROUP_ATTRIBUTE child rows, and the buy-now case also opens the order screen for the new row.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import com.ixririo.shop.R;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.ScreenBinding;
import app.contract.ToppingView;
import app.di.ProductModuleC;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.CakeItemComponent2;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.CakeItemPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingAmountAdapter;
import com.ixririo.shop.mvp.ui.widget.ExtAmountView;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.LoginUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for its presenter through ToppingView, receiving toppings and groups, and as
 * the single click listener for the size, choice, quantity and cart views that initData registers.
 */
public class CakeItemActivity extends BaseMvpActivity<CakeItemPresenter> implements ToppingView, View.OnClickListener {

    Toolbar toolbar;
    RangeSeekBar priceRangeBar;
    RangeSeekBar weightRangeBar;
    ImageView backImage;
    TextView priceText;
    TextView tagText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView toppingRecycler;
    RecyclerView attributeRecycler;
    LinearLayout toppingContainer;
    /**
     * View binding created in initLayout; initData copies its views into the named fields of this
     * class, so those fields stay null until initData has run.
     */
    ScreenBinding binding;

    /**
     * Option flags that the cart cases of onClick turn into the comma-separated topping_list
     * column; each flag that is true adds the number in its name, checked in the order the fields
     * are listed here.
     */
    private boolean optionFlag3 = false;
    private boolean optionFlag7 = false;
    private boolean optionFlag8 = false;
    private boolean optionFlag11 = false;
    private boolean optionFlag5 = false;
    private boolean optionFlag4 = false;
    private boolean optionFlag10 = false;
    private boolean optionFlag6 = false;
    private boolean optionFlag4Alt = false;
    private boolean optionFlag12 = false;
    private boolean optionFlag9 = false;

    /**
     * Ice flags that the cart cases read in sequence; the last flag found true in that sequence
     * sets iceLevel. initData sets iceFlag0, so iceLevel starts at 0.
     */
    private boolean iceFlag0 = false;
    private boolean iceFlag1 = false;
    private boolean iceFlag3 = false;
    private boolean iceFlag2 = false;
    private boolean iceFlag5 = false;
    private boolean iceFlag6 = false;
    private boolean iceFlag4 = false;

    private int rootProductId;
    /**
     * Total for the whole quantity, including the selected attributes and toppings; kept in step
     * with priceText and stored as sum_price.
     */
    private float currentPrice;
    /**
     * Unit base price of the product from initData; topping recalculations start from it, and it
     * is stored as single_price.
     */
    private float defaultPrice;
    private int categoryId;
    private int productId;
    private String productName;
    private String smallImagePath;
    /**
     * Copied from quantity when the cart row is built; the unit price is sumPrice divided by it.
     */
    private int count;
    private int sizeLevel;
    private int memberId;
    /**
     * Set together with sizeLevel from the size flags; tall gives sizeLevel 2 like large but
     * spicyLevel 3, so spicyLevel is the column that tells large and tall apart.
     */
    private int spicyLevel;
    private int sugarLevel;
    private int honeyLevel;
    /**
     * Copy of outletId made near the end of initData; this copy is what goes into the outlet_id
     * column.
     */
    private int outletIdValue;
    private float otherPrice;
    /**
     * Outlet id read from the app cache in initData and passed to loadToppings; it stays 0 when
     * the cache has no entry.
     */
    private int outletId;
    private int iceLevel;
    private float originalPrice;
    private float price;
    private float sumPrice;
    private float discountAmount;
    private int[] toppingIds;

    /**
     * Combined by the cart cases into the qball_selection text.
     */
    private boolean noIceFlag = false;
    private boolean noBeanFlag = false;
    /**
     * Size flags; after any size click exactly one of them is true. Regular starts true to match
     * the green background initData gives its button.
     */
    private boolean smallSizeFlag = false;
    private boolean regularSizeFlag = true;
    private boolean largeSizeFlag = false;
    private boolean tallSizeFlag = false;
    /**
     * Start true, paired with choice values of 1 and green backgrounds; each tap on the matching
     * button flips the flag and the choice together.
     */
    private boolean peanutFlag = true;
    private boolean corianderFlag = true;
    /**
     * Start value for the sugar and honey levels; the cart cases map these through a switch before
     * storing them.
     */
    private int sugarPercent = 3;
    private int honeyPercent = 3;

    private int defaultIceIndex = 0;

    String template = "";
    /**
     * Read with the keys size_medium, size_large and size_tall when the cart row is built; an
     * absent key puts null into that price column.
     */
    HashMap<String, Float> sizePrices = new HashMap<String, Float>();
    HashMap<String, Float> attributePrices = new HashMap<String, Float>();
    HashMap<String, Float> groupPrices = new HashMap<String, Float>();
    HashMap<String, Boolean> optionSelectedMap = new HashMap<String, Boolean>();
    HashMap<String, Boolean> optionFlagMap = new HashMap<String, Boolean>();
    private int baseQuantity = 1;
    /**
     * Units ordered. It is parsed back from quantityText before each plus or minus step and
     * divides the total whenever a unit price is needed.
     */
    private int quantity = 1;
    /**
     * Sum of count over the CART rows of the cached outlet, refreshed after each cart insert.
     */
    private int cartTotalCount = 0;
    /**
     * Created in initData for MYCART.db at schema version 27; the cart cases take a writable
     * database from it and close that database when they are done.
     */
    private MySQliteDataHelper cartDbHelper;
    private Integer optionDefaultMap = null;
    private String imagePath;
    private int defaultQuantity = 0;
    private int defaultSugarIndex = 1;
    /**
     * Stored as coriander_choice and peanut_choice: 1 while the matching flag is true and 0 after
     * it is toggled off.
     */
    private int corianderChoice = 1;
    private int peanutChoice = 1;
    private String productChineseName = "";
    private boolean isPriceLoaded = false;

    ToppingAmountAdapter toppingAdapter;
    FlexGroupAdapter attributeAdapter;

    private ShoppingCartAnim cartAnimation;
    List<Topping> toppings;

    /**
     * Unit price and current count for one topping. The sum of price × count over all entries is
     * the toppings share of the unit price, e.g. 1.50 × 2 + 0.80 × 1 = 3.80.
     */
    class ToppingCount {
        public int toppingId;
        public float price;
        public int count;

        public ToppingCount(int toppingId, float price, int count) {
            this.toppingId = toppingId;
            this.price = price;
            this.count = count;
        }
    }

    /**
     * Keyed by the topping id written as a decimal string; showToppings puts in one entry per
     * loaded topping with a count of 0.
     */
    HashMap<String, ToppingCount> toppingCounts = new HashMap<String, ToppingCount>();

    LinearLayout emptyGroupLayout;
    LinearLayout attributeContainer;
    LinearLayout attributeEmptyLayout;
    LinearLayout sugarLayout;
    LinearLayout honeyLayout;
    LinearLayout iceLayout;
    LinearLayout remarkLayout;
    EditText remarkEdit;
    LinearLayout groupLayout;
    LinearLayout priceContainer;

    /**
     * Stays null until showGroups receives a non-empty list. The cart cases treat null here, while
     * the product declares groups, as groups not yet loaded.
     */
    List<Group> groups = null;
    /**
     * Comma-separated group ids of the product, e.g. groups {4, 9} give "4,9"; sent to loadGroups
     * and stored as product_group.
     */
    private String productGroupIds = "";

    SignSeekBar sugarSeekBar;
    SignSeekBar honeySeekBar;
    Button cartIconButton;
    Button orderButton;
    Button shareButton;
    Button shopButton;
    Button refreshButton;
    Button cartCountButton;
    Button detailButton;
    Button favoriteButton;
    Button cartButton;
    Button confirmButton;
    Button discountButton;
    Button toppingButton;
    Button zoomButton;
    Button buyNowButton;
    Button rangeButton;
    Button addToCartButton;
    Button buyNowButtonAlt;
    Button backButton;
    Button smallSizeButtonA;
    Button regularSizeButton;
    Button largeSizeButton;
    Button tallSizeButton;
    Button minusButton;
    Button addButton;
    Button iceButton;
    Button corianderButton;
    Button coldButton;
    Button peanutButton;
    TextView quantityText;
    TextView descriptionText;
    TextView nameText;
    ImageView plusImage;
    ImageView minusImage;

    /**
     * Deserialized from the product_bean intent extra. initData checks it for null, but the cart
     * cases read it without a check.
     */
    private Product product;

    /**
     * Dispatches on the id of the clicked view. The two cart cases run the same long sequence:
     * validate, derive the levels and texts from the flag fields, insert the CART row and its
     * child rows, then refresh the cart total. The other cases toggle one choice, switch the size
     * or step the quantity, and change only fields, texts and button backgrounds.
     */
    @Override
    public void onClick(View view) {

        int len = 0;
        // Starts at 1 and is replaced by the row id read back after the CART insert; the child
        // rows and the order screen use it.
        int cartId = 1;

        String text = "";

        // Scratch drawable shared by the cases, since all cases of one switch share a single
        // scope.
        GradientDrawable sd = null;

        switch (view.getId()) {

            // Add-to-cart case: writes the current selection as a cart line and closes the screen.
            case R.id.back_button:

                // Blocks the cart while the product declares groups but showGroups has not stored
                // any, so no row is written without its attribute choices.
                if (product.getGroup() != null && groups == null) {
                    showMessage("Network error");
                    return;
                }

                // currentPrice covers all units, so the minimum applies to the whole line, e.g. 2
                // units at 4.00 give 8.00, which passes a minimum of 6.00.
                if (currentPrice < product.getMin_single_price()) {
                    showMessage("The minimum order amount for this product is:$" + product.getMin_single_price());
                    return;
                }

                if (toppings != null) {
                    for (Topping topping : toppings) {
                        topping.getNum();
                    }
                }

                // Plays the fly-to-cart animation toward the cart tab icon of the first
                // MainActivity in the list, and only when such an instance exists.
                if (MainActivity.instances != null && MainActivity.instances.size() > 0) {

                    MainActivity mainActivity = MainActivity.instances.get(0);
                    cartAnimation.startAnim(addToCartButton, mainActivity.cartTab.mIcon);
                }

                count = quantity;

                // Each true size flag overwrites both levels in turn. Because only one flag is
                // true after any size click, the results are small 0/0, regular 1/1, large 2/2 and
                // tall 2/3 for size and spicy.
                if (smallSizeFlag)
                {
                    sizeLevel = 0;
                    spicyLevel = 0;
                }

                if (regularSizeFlag)
                {
                    sizeLevel = 1;
                    spicyLevel = 1;
                }

                if (largeSizeFlag)
                {
                    sizeLevel = 2;
                    spicyLevel = 2;
                }

                if (tallSizeFlag)
                {
                    sizeLevel = 2;
                    spicyLevel = 3;
                }

                if (groups != null)
                {
                    len = groups.size();
                }

                // Checked in this fixed order, so if several ice flags were true, iceFlag4 would
                // win.
                if (iceFlag0) {
                    iceLevel = 0;
                }

                if (iceFlag1) {
                    iceLevel = 1;
                }

                if (iceFlag3) {
                    iceLevel = 3;
                }

                if (iceFlag2) {
                    iceLevel = 2;
                }

                if (iceFlag5) {
                    iceLevel = 5;
                }

                if (iceFlag6) {
                    iceLevel = 6;
                }

                if (iceFlag4) {
                    iceLevel = 4;
                }

                // The switch maps a percentage of 0 to 125 onto a level of 0 to 5. The statement
                // after it then stores the raw sugarPercent for every value except 75, so with the
                // start value of 3 no case matches and the stored sugar level is 3.
                switch (sugarPercent) {
                    case 0:
                        sugarLevel = 0;
                        break;
                    case 25:
                        sugarLevel = 1;
                        break;
                    case 50:
                        sugarLevel = 2;
                        break;
                    case 75:
                        sugarLevel = 3;
                        break;
                    case 100:
                        sugarLevel = 4;
                        break;
                    case 125:
                        sugarLevel = 5;
                        break;
                }

                if (sugarPercent != 75) {
                    sugarLevel = sugarPercent;
                }

                // Same mapping and override as for sugar, applied to honeyPercent.
                switch (honeyPercent) {
                    case 0:
                        honeyLevel = 0;
                        break;
                    case 25:
                        honeyLevel = 1;
                        break;
                    case 50:
                        honeyLevel = 2;
                        break;
                    case 75:
                        honeyLevel = 3;
                        break;
                    case 100:
                        honeyLevel = 4;
                        break;
                    case 125:
                        honeyLevel = 5;
                        break;
                }

                if (honeyPercent != 75) {
                    honeyLevel = honeyPercent;
                }

                // A product that hides the sugar or honey control stores 6 for that level,
                // replacing whatever was derived above.
                if (product.getShow_sugar_level() == 0) {
                    sugarLevel = 6;
                }

                if (product.getShow_honey_level() == 0) {
                    honeyLevel = 6;
                }

                // Collects the numbers of the true option flags in flag order. The loop below
                // joins them with commas, e.g. flags 3 and 8 give text "3,8" and toppingIds {3,
                // 8}; an empty list leaves text empty.
                ArrayList<Integer> toppingList = new ArrayList<Integer>();

                if (optionFlag3) {
                    toppingList.add(3);
                }

                if (optionFlag7) {
                    toppingList.add(7);
                }

                if (optionFlag8) {
                    toppingList.add(8);
                }

                if (optionFlag11) {
                    toppingList.add(11);
                }

                if (optionFlag5) {
                    toppingList.add(5);
                }

                if (optionFlag4) {
                    toppingList.add(4);
                }

                if (optionFlag10) {
                    toppingList.add(10);
                }

                if (optionFlag6) {
                    toppingList.add(6);
                }

                if (optionFlag4Alt) {
                    toppingList.add(4);
                }

                if (optionFlag12) {
                    toppingList.add(12);
                }

                if (optionFlag9) {
                    toppingList.add(9);
                }

                if (toppingList.size() > 0)
                {
                    toppingIds = new int[toppingList.size()];
                    for (int i = 0; i < toppingList.size(); i++) {
                        toppingIds[i] = toppingList.get(i);
                        if (i == 0) {
                            text = "" + toppingList.get(i);
                            continue;
                        }

                        text = text + "," + toppingList.get(i);
                    }
                }
                else {
                    text = "";
                }


                // noIceFlag alone gives "No Ice", noBeanFlag alone gives "No Bean", both give "No
                // Ice/No Bean", and neither leaves an empty string.
                String qballSelection = "";

                if (!noBeanFlag) {
                    if (noIceFlag) {
                        qballSelection = "No Ice";
                    }
                } else {
                    if (noIceFlag) {
                        qballSelection = "No Ice/No Bean";
                    } else {
                        qballSelection = "No Bean";
                    }
                }

                sumPrice = currentPrice;
                // Unit price is the total divided by count, rounded to two decimals through
                // String.format. The comma is swapped for a dot because the default locale may
                // format with a decimal comma, which Float.parseFloat rejects. For example, 15.00
                // / 3 gives 5.00 and 10.00 / 3 gives 3.33. count is at least 1 because the minus
                // case never lowers quantity below 1.
                price = (float) (Float.parseFloat(String.format("%.2f", sumPrice / (float) count).replace(',', '.')));

                discountAmount = 0;
                otherPrice = 0;
                String remark = remarkEdit.getText().toString();
                // Remarks longer than 128 characters are cut to their first 125 before storage.
                if (remark.length() > 128) {
                    remark = remark.substring(0, 125);
                }
                // One CART row describes the whole line; isChecked and transactDetails_type are
                // written as 1 here.
                SQLiteDatabase db = cartDbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("outlet_id", outletIdValue);
                values.put("member_id", memberId);
                values.put("product_id", productId);
                values.put("product_name", productName);
                values.put("small_image", smallImagePath);
                values.put("count", count);
                values.put("size_level", sizeLevel);
                values.put("topping_list", text);
                values.put("ice_level", iceLevel);
                values.put("price", price);
                values.put("sum_price", sumPrice);
                values.put("sugar_level", sugarLevel);
                values.put("honey_level", honeyLevel);
                values.put("isChecked", Integer.valueOf(1));
                values.put("category_id", categoryId);
                values.put("medium_price", sizePrices.get("size_medium"));
                values.put("large_price", sizePrices.get("size_large"));
                values.put("tall_price", sizePrices.get("size_tall"));
                values.put("root_product_id", rootProductId);
                values.put("single_price", defaultPrice);
                values.put("qball_selection", qballSelection);
                values.put("spicy_level",  spicyLevel);
                values.put("transactDetails_type", Integer.valueOf(1));
                values.put("coriander_choice", corianderChoice);
                values.put("peanut_choice", peanutChoice);
                values.put("remark", remark);
                values.put("image_path", imagePath);
                values.put("product_group", productGroupIds);
                values.put("product_chinese_name", productChineseName);
                db.insert("CART", null, values);
                values.clear();
                // SQLite's last_insert_rowid() returns the rowid of the most recent insert on this
                // connection, so it must run on the same db before any other insert; the child
                // rows below use it as cart_id.
                Cursor c = db.rawQuery("select last_insert_rowid() from CART", null);
                if (c.moveToFirst()) {
                    cartId = c.getInt(0);
                }
                c.close();

                // Each topping with a nonzero count becomes a SPICY_TOPPING row linked to the new
                // cart row; its description is stored as topping_chinese_name.
                if (toppings != null) {

                    for (Topping topping : toppings) {

                        if (topping.getNum() != 0) {

                            values = new ContentValues();
                            values.put("cart_id", cartId);
                            values.put("topping_id", topping.getId());
                            values.put("topping_name", topping.getName());
                            values.put("topping_chinese_name", topping.getDescription());
                            values.put("topping_number", topping.getNum());
                            db.insert("SPICY_TOPPING", null, values);
                            values.clear();
                        }
                    }
                }

                // Each attribute marked default_selected in each loaded group becomes a
                // GROUP_ATTRIBUTE row holding its own price. The attribute click handler keeps one
                // marked per group once the user picks one.
                if (groups != null && groups.size() > 0) {
                    for (Group group : groups) {
                        List<Attribute> attributes = group.getAttribute();
                        if (attributes != null && attributes.size() > 0) {
                            for (Attribute attribute : group.getAttribute()) {
                                if (attribute.getDefault_selected()) {
                                    values = new ContentValues();
                                    values.put("cart_id", cartId);
                                    values.put("group_id", group.getId());
                                    values.put("group_name", group.getGroup_name());
                                    values.put("attribute_id", attribute.getId());
                                    values.put("attribute_name", attribute.getName());
                                    values.put("price", attribute.getPrice());
                                    db.insert("GROUP_ATTRIBUTE", null, values);
                                    values.clear();
                                }
                            }
                        }
                    }
                }

                // Recomputes the cart total as the sum of count over rows for the cached outlet,
                // with 0 when no row is returned, and then calls CartUtils.updateCart before the
                // cursor and database are closed.
                Cursor c0 = db.rawQuery("select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id"), null);
                if (c0.moveToNext()) {
                    cartTotalCount = c0.getInt(0);
                } else {
                    cartTotalCount = 0;
                }
                CartUtils.updateCart(context);
                c0.close();
                db.close();
                finish();
                break;
            // Buy-now case: requires a login first, then repeats the add-to-cart steps, with the
            // animation starting from buyNowButtonAlt, and finally opens CreateOrderActivity for
            // the new row.
            case R.id.btnPay:

                // Without a login the user is sent to the login screen and nothing is written.
                if (!LoginUtils.loginReady(context))
                {
                    LoginUtils.jumpLogin(context);
                    return;
                }

                if (product.getGroup() != null && groups == null) {
                    showMessage("Network error");
                    return;
                }

                if (currentPrice < product.getMin_single_price()) {
                    showMessage("The minimum order amount for this product is:$" + product.getMin_single_price());
                    return;
                }

                if (toppings != null) {
                    for (Topping topping : toppings) {
                        topping.getNum();
                    }
                }

                if (MainActivity.instances != null && MainActivity.instances.size() > 0) {

                    MainActivity mainActivity = MainActivity.instances.get(0);
                    cartAnimation.startAnim(buyNowButtonAlt, mainActivity.cartTab.mIcon);
                }

                count = quantity;

                if (smallSizeFlag)
                {
                    sizeLevel = 0;
                    spicyLevel = 0;
                }

                if (regularSizeFlag)
                {
                    sizeLevel = 1;
                    spicyLevel = 1;
                }

                if (largeSizeFlag)
                {
                    sizeLevel = 2;
                    spicyLevel = 2;
                }

                if (tallSizeFlag)
                {
                    sizeLevel = 2;
                    spicyLevel = 3;
                }

                if (groups != null)
                {
                    len = groups.size();
                }

                if (iceFlag0) {
                    iceLevel = 0;
                }

                if (iceFlag1) {
                    iceLevel = 1;
                }

                if (iceFlag3) {
                    iceLevel = 3;
                }

                if (iceFlag2) {
                    iceLevel = 2;
                }

                if (iceFlag5) {
                    iceLevel = 5;
                }

                if (iceFlag6) {
                    iceLevel = 6;
                }

                if (iceFlag4) {
                    iceLevel = 4;
                }

                switch (sugarPercent) {
                    case 0:
                        sugarLevel = 0;
                        break;
                    case 25:
                        sugarLevel = 1;
                        break;
                    case 50:
                        sugarLevel = 2;
                        break;
                    case 75:
                        sugarLevel = 3;
                        break;
                    case 100:
                        sugarLevel = 4;
                        break;
                    case 125:
                        sugarLevel = 5;
                        break;
                }

                if (sugarPercent != 75) {
                    sugarLevel = sugarPercent;
                }

                switch (honeyPercent) {
                    case 0:
                        honeyLevel = 0;
                        break;
                    case 25:
                        honeyLevel = 1;
                        break;
                    case 50:
                        honeyLevel = 2;
                        break;
                    case 75:
                        honeyLevel = 3;
                        break;
                    case 100:
                        honeyLevel = 4;
                        break;
                    case 125:
                        honeyLevel = 5;
                        break;
                }

                if (honeyPercent != 75) {
                    honeyLevel = honeyPercent;
                }

                if (product.getShow_sugar_level() == 0) {
                    sugarLevel = 6;
                }

                if (product.getShow_honey_level() == 0) {
                    honeyLevel = 6;
                }

                toppingList = new ArrayList<Integer>();

                if (optionFlag3) {
                    toppingList.add(3);
                }

                if (optionFlag7) {
                    toppingList.add(7);
                }

                if (optionFlag8) {
                    toppingList.add(8);
                }

                if (optionFlag11) {
                    toppingList.add(11);
                }

                if (optionFlag5) {
                    toppingList.add(5);
                }

                if (optionFlag4) {
                    toppingList.add(4);
                }

                if (optionFlag10) {
                    toppingList.add(10);
                }

                if (optionFlag6) {
                    toppingList.add(6);
                }

                if (optionFlag4Alt) {
                    toppingList.add(4);
                }

                if (optionFlag12) {
                    toppingList.add(12);
                }

                if (optionFlag9) {
                    toppingList.add(9);
                }

                if (toppingList.size() > 0)
                {
                    toppingIds = new int[toppingList.size()];
                    for (int i = 0; i < toppingList.size(); i++) {
                        toppingIds[i] = toppingList.get(i);
                        if (i == 0) {
                            text = "" + toppingList.get(i);
                            continue;
                        }

                        text = text + "," + toppingList.get(i);
                    }
                }
                else {
                    text = "";
                }


                qballSelection = "";

                if (!noBeanFlag) {
                    if (noIceFlag) {
                        qballSelection = "No Ice";
                    }
                } else {
                    if (noIceFlag) {
                        qballSelection = "No Ice/No Bean";
                    } else {
                        qballSelection = "No Bean";
                    }
                }

                sumPrice = currentPrice;
                price = (float) (Float.parseFloat(String.format("%.2f", sumPrice / (float) count).replace(',', '.')));

                discountAmount = 0;
                otherPrice = 0;
                remark = remarkEdit.getText().toString();
                if (remark.length() > 128) {
                    remark = remark.substring(0, 125);
                }
                db = cartDbHelper.getWritableDatabase();
                values = new ContentValues();
                values.put("outlet_id", outletIdValue);
                values.put("member_id", memberId);
                values.put("product_id", productId);
                values.put("product_name", productName);
                values.put("small_image", smallImagePath);
                values.put("count", count);
                values.put("size_level", sizeLevel);
                values.put("topping_list", text);
                values.put("ice_level", iceLevel);
                values.put("price", price);
                values.put("sum_price", sumPrice);
                values.put("sugar_level", sugarLevel);
                values.put("honey_level", honeyLevel);
                values.put("isChecked", Integer.valueOf(1));
                values.put("category_id", categoryId);
                values.put("medium_price", sizePrices.get("size_medium"));
                values.put("large_price", sizePrices.get("size_large"));
                values.put("tall_price", sizePrices.get("size_tall"));
                values.put("root_product_id", rootProductId);
                values.put("single_price", defaultPrice);
                values.put("qball_selection", qballSelection);
                values.put("spicy_level",  spicyLevel);
                values.put("transactDetails_type", Integer.valueOf(1));
                values.put("coriander_choice", corianderChoice);
                values.put("peanut_choice", peanutChoice);
                values.put("remark", remark);
                values.put("image_path", imagePath);
                values.put("product_group", productGroupIds);
                values.put("product_chinese_name", productChineseName);
                db.insert("CART", null, values);
                values.clear();
                c = db.rawQuery("select last_insert_rowid() from CART", null);
                if (c.moveToFirst()) {
                    cartId = c.getInt(0);
                }
                c.close();

                if (toppings != null) {

                    for (Topping topping : toppings) {

                        if (topping.getNum() != 0) {

                            values = new ContentValues();
                            values.put("cart_id", cartId);
                            values.put("topping_id", topping.getId());
                            values.put("topping_name", topping.getName());
                            values.put("topping_chinese_name", topping.getDescription());
                            values.put("topping_number", topping.getNum());
                            db.insert("SPICY_TOPPING", null, values);
                            values.clear();
                        }
                    }
                }

                if (groups != null && groups.size() > 0) {
                    for (Group group : groups) {
                        List<Attribute> attributes = group.getAttribute();
                        if (attributes != null && attributes.size() > 0) {
                            for (Attribute attribute : group.getAttribute()) {
                                if (attribute.getDefault_selected()) {
                                    values = new ContentValues();
                                    values.put("cart_id", cartId);
                                    values.put("group_id", group.getId());
                                    values.put("group_name", group.getGroup_name());
                                    values.put("attribute_id", attribute.getId());
                                    values.put("attribute_name", attribute.getName());
                                    values.put("price", attribute.getPrice());
                                    db.insert("GROUP_ATTRIBUTE", null, values);
                                    values.clear();
                                }
                            }
                        }
                    }
                }

                c0 = db.rawQuery("select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id"), null);
                if (c0.moveToNext()) {
                    cartTotalCount = c0.getInt(0);
                } else {
                    cartTotalCount = 0;
                }
                CartUtils.updateCart(context);
                c0.close();
                db.close();
                // A cartId of 0 or -1 is not used as a row id; the order screen is not opened and
                // this activity stays open.
                if (cartId == 0 || cartId == -1) return;
                Intent intent = new Intent(this, CreateOrderActivity.class);
                // PRODUCT_IDS carries the single new cart row id as a string, e.g. "42".
                intent.putExtra("PRODUCT_IDS", "" + cartId);
                startActivity(intent);
                finish();

                break;
            // Coriander toggle: a selected state gets a green background and choice 1, a cleared
            // state gets white and choice 0, and both keep the rounded corners and the orange
            // 2-pixel stroke.
            case R.id.tertiaryButton:
                if (!corianderFlag) {
                    corianderChoice = 1;
                    corianderFlag = true;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.holo_green_light));
                } else {
                    corianderChoice = 0;
                    corianderFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                }
                sd.setStroke(2, getResources().getColor(R.color.orange));
                corianderButton.setBackground(sd);
                break;
            case R.id.icon_left:
                // increase quantity: add one unit price to the total
                quantity = Integer.parseInt(quantityText.getText().toString());
                // Both values are read back from the screen text, and the unit price is taken as
                // total / quantity. With 10.00 shown for 2 units, the new total is 10.00 + 5.00 =
                // 15.00 and quantity becomes 3.
                float totalPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                currentPrice = totalPrice;
                currentPrice = Float.parseFloat(String.format("%.2f", totalPrice + totalPrice / quantity).replace(',', '.'));
                quantity++;
                quantityText.setText("" + quantity);
                Log.d("TESTPRODUCT", "" + currentPrice);
                priceText.setText("" + String.format("%.2f", currentPrice));
                break;
            case R.id.icon_center:
                // decrease quantity: remove one unit price from the total
                quantity = Integer.parseInt(quantityText.getText().toString());
                totalPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                currentPrice = totalPrice;
                // At a quantity of 1 nothing changes, so quantity never drops below 1. With 15.00
                // for 3 units, the total becomes 15.00 − 5.00 = 10.00 and quantity becomes 2.
                if (quantity > 1) {
                    currentPrice = Float.parseFloat(String.format("%.2f", totalPrice - totalPrice / quantity).replace(',', '.'));
                    quantity--;
                    quantityText.setText("" + quantity);
                    Log.d("TESTPRODUCT", "" + quantity);
                    priceText.setText("" + String.format("%.2f", currentPrice));
                }
                break;
            // Peanut toggle, the same scheme as coriander: green with choice 1 when selected,
            // white with choice 0 when cleared.
            case R.id.optionOne:
                if (!peanutFlag) {
                    peanutChoice = 1;
                    peanutFlag = true;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.holo_green_light));
                } else {
                    peanutChoice = 0;
                    peanutFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                }

                sd.setStroke(2, getResources().getColor(R.color.orange));
                peanutButton.setBackground(sd);
                break;
            // Tall size: paints its button green and the other three white and clears their flags.
            // Tapping the size that is already selected does nothing, so one size always stays
            // selected. Size changes adjust no price here.
            case R.id.primaryAction:
                if (!tallSizeFlag) {
                    tallSizeFlag = true;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.holo_green_light));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    tallSizeButton.setBackground(sd);

                    regularSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    regularSizeButton.setBackground(sd);

                    smallSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    smallSizeButtonA.setBackground(sd);

                    largeSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    largeSizeButton.setBackground(sd);
                }
                break;
            // Regular size, the same radio behaviour as tall.
            case R.id.tab_button1:

                if (!regularSizeFlag) {
                    regularSizeFlag = true;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.holo_green_light));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    regularSizeButton.setBackground(sd);

                    smallSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    smallSizeButtonA.setBackground(sd);

                    largeSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    largeSizeButton.setBackground(sd);

                    tallSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    tallSizeButton.setBackground(sd);
                }
                break;
            // Small size, the same radio behaviour as tall.
            case R.id.tab_button2:
                if (!smallSizeFlag) {
                    smallSizeFlag = true;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.holo_green_light));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    smallSizeButtonA.setBackground(sd);

                    regularSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    regularSizeButton.setBackground(sd);

                    largeSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    largeSizeButton.setBackground(sd);

                    tallSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    tallSizeButton.setBackground(sd);
                }
                break;
            // Large size, the same radio behaviour as tall.
            case R.id.tab_button3:
                if (!largeSizeFlag) {
                    largeSizeFlag = true;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.holo_green_light));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    largeSizeButton.setBackground(sd);

                    regularSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    regularSizeButton.setBackground(sd);

                    smallSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    smallSizeButtonA.setBackground(sd);

                    tallSizeFlag = false;
                    sd = new GradientDrawable();
                    sd.setShape(GradientDrawable.RECTANGLE);
                    sd.setCornerRadius(20);
                    sd.setColor(getResources().getColor(android.R.color.white));
                    sd.setStroke(2, getResources().getColor(R.color.orange));
                    tallSizeButton.setBackground(sd);
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view passed into ProductModuleC
        // and injects presenter.
        CakeItemComponent2.builder().appComponent(appComponent).module(new ProductModuleC(this)).build().inject(this);
    }

    /**
     * Inflates the binding and sets its root as the content view. initData reads every view from
     * binding, so it depends on this having run first; the layout id is returned to the base
     * class.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = ScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return R.layout.screen_a;
    }

    /**
     * Sets up the screen in dependency order: views from the binding, window size, cached ids,
     * adapters and lists, the product, presenter requests, the cart database, initial button
     * states and listeners, and finally the price, name, description and level panels from the
     * product.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // Copies the binding views into named fields; onClick, the listeners and the presenter
        // callbacks use these fields.
        toolbar = binding.toolbar;
        priceRangeBar = binding.rangeSeekB;
        weightRangeBar = binding.rangeSeekA;
        backImage = binding.iconCenter;
        priceText = binding.subtitleText;
        tagText = binding.labelTwo;
        refreshLayout = binding.refreshLayout;
        toppingRecycler = binding.listView;
        attributeRecycler = binding.itemList;
        toppingContainer = binding.sectionLower;
        smallSizeButtonA = binding.tertiaryAction;
        regularSizeButton = binding.secondaryAction;
        largeSizeButton = binding.quaternaryAction;
        tallSizeButton = binding.primaryAction;
        corianderButton = binding.tertiaryButton;
        peanutButton = binding.optionOne;
        sugarSeekBar = binding.signSeekB;
        honeySeekBar = binding.signSeekA;
        groupLayout = binding.sectionUpper;
        confirmButton = binding.gridButtonN;
        buyNowButton = binding.gridButtonP;
        addButton = binding.gridButtonF;
        toppingButton = binding.gridButtonI;
        discountButton = binding.gridButtonJ;
        cartCountButton = binding.gridButtonH;
        shareButton = binding.gridButtonL;
        shopButton = binding.gridButtonG;
        zoomButton = binding.gridButtonO;
        refreshButton = binding.gridButtonK;
        rangeButton = binding.gridButtonM;
        detailButton = binding.resetButton;
        favoriteButton = binding.clearButton;
        cartButton = binding.applyButton;
        backButton = binding.filterButton;
        cartIconButton = binding.saveButton;
        orderButton = binding.cancelButton;
        minusButton = binding.sortButton;
        addToCartButton = binding.primaryButton;
        buyNowButtonAlt = binding.secondaryButton;
        priceContainer = binding.panelFive;
        iceButton = binding.optionThree;
        coldButton = binding.optionTwo;
        nameText = binding.counterText;
        quantityText = binding.titleText;
        plusImage = binding.iconEnd;
        minusImage = binding.iconStart;
        descriptionText = binding.hintText;
        emptyGroupLayout = binding.panelSix;
        attributeContainer = binding.panelTwo;
        attributeEmptyLayout = binding.panelOne;
        sugarLayout = binding.panelSeven;
        honeyLayout = binding.panelThree;
        iceLayout = binding.panelFour;
        remarkLayout = binding.sectionBottom;
        remarkEdit = binding.searchInput;

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话 框当前的参数值
        // Sizes the window to 95% of the display height, e.g. a 2000-pixel display gives a
        // 1900-pixel window.
        p.height = (int) (d.getHeight() * 0.95);
        getWindow().setAttributes(p);

        Integer resultCache = (Integer) BaseApp.getInstance().getCache("outlet_id");
        if (resultCache != null) {
            outletId = resultCache;
        }

        // The member id is read only for a logged-in user; otherwise it stays 0 and is stored as
        // member_id 0.
        if (LoginUtils.loginReady(context))
        {
            resultCache = (Integer) BaseApp.getInstance().getCache("member_id");
            if (resultCache != null) {
                memberId = resultCache;
            }
        }

        cartAnimation = new ShoppingCartAnim(this);

        // The adapters start with empty lists so setupRecyclers can attach them before any data
        // arrives.
        toppingAdapter = new ToppingAmountAdapter(new ArrayList());
        toppingAdapter.setNewData(new ArrayList());
        attributeAdapter = new FlexGroupAdapter();
        attributeAdapter.setNewData(new ArrayList());

        setupRecyclers();

        // The product must be read before the group and field setup below, which checks it for
        // null.
        loadProductFromIntent();
        if (presenter != null) {
            // Requests the outlet's toppings; the result arrives in showToppings.
            presenter.loadToppings(1,999,outletId);
        }

        // Joins the product's group ids with commas and requests those groups; a product without
        // groups shows the two empty-state layouts instead.
        if (product != null) {
            int[] productGroups = product.getGroup();
            if (productGroups != null && productGroups.length > 0) {
                if (productGroups.length > 0) {
                    for (int j = 0; j < productGroups.length; j++) {
                        if (j == 0) {
                            productGroupIds = productGroupIds + productGroups[j];
                        } else {
                            productGroupIds = productGroupIds + "," + productGroups[j];
                        }
                    }

                    if (presenter != null) {
                        presenter.loadGroups(productGroupIds);
                    }
                }
            } else {
                attributeEmptyLayout.setVisibility(View.VISIBLE);
                emptyGroupLayout.setVisibility(View.VISIBLE);
            }

            productChineseName = product.getChinese_name();
            imagePath = product.getImage_path();
            // A nonzero show_qball_selection value makes priceContainer visible; null or 0 leaves
            // its visibility unchanged.
            optionDefaultMap = product.getShow_qball_selection();
            if (optionDefaultMap != null && optionDefaultMap != 0) {
                priceContainer.setVisibility(View.VISIBLE);
            }
            template = product.getTemplate();
            if (template == null) {
                template = "";
            }
        }

        cartDbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        // Opening a writable database here creates or upgrades MYCART.db before any cart case
        // needs it.
        cartDbHelper.getWritableDatabase();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the cart helper before leaving without adding anything.
                cartDbHelper.close();
                finish();
            }
        });

        // Initial backgrounds match the starting flags: regular is green and small is white, while
        // large and tall keep their layout backgrounds until a size is clicked.
        GradientDrawable sd = new GradientDrawable();
        sd.setShape(GradientDrawable.RECTANGLE);
        sd.setCornerRadius(20);
        sd.setColor(getResources().getColor(android.R.color.holo_green_light));
        sd.setStroke(2, getResources().getColor(R.color.orange));
        regularSizeButton.setBackground(sd);

        GradientDrawable whiteDrawable = new GradientDrawable();
        whiteDrawable.setShape(GradientDrawable.RECTANGLE);
        whiteDrawable.setCornerRadius(20);
        whiteDrawable.setColor(getResources().getColor(android.R.color.white));
        whiteDrawable.setStroke(2, getResources().getColor(R.color.orange));
        smallSizeButtonA.setBackground(whiteDrawable);

        GradientDrawable greenDrawable = new GradientDrawable();
        greenDrawable.setShape(GradientDrawable.RECTANGLE);
        greenDrawable.setCornerRadius(20);
        greenDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        greenDrawable.setStroke(2, getResources().getColor(R.color.orange));
        corianderButton.setBackground(greenDrawable);
        // Peanut gets a new drawable from the constant state, so the two buttons do not share one
        // drawable instance.
        peanutButton.setBackground(greenDrawable.getConstantState().newDrawable());

        iceFlag0 = true;

        outletIdValue = outletId;

        // Only these ten views are routed to onClick by this code.
        smallSizeButtonA.setOnClickListener(this);
        regularSizeButton.setOnClickListener(this);
        largeSizeButton.setOnClickListener(this);
        tallSizeButton.setOnClickListener(this);
        corianderButton.setOnClickListener(this);
        peanutButton.setOnClickListener(this);
        plusImage.setOnClickListener(this);
        minusImage.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        buyNowButtonAlt.setOnClickListener(this);

        if (product != null) {
            template = product.getTemplate();
            if (template == null) {
                template = "";
            }

            categoryId = product.getCategory();
            productId = product.getId();
            productName = product.getName();
            smallImagePath = product.getThumb_image_path();
            // With quantity 1, the total, the unit price and the stored base price all start at
            // the product price.
            price = product.getPrice();
            originalPrice = product.getPrice();
            rootProductId = product.getRoot_product_id();
            currentPrice = product.getPrice();
            defaultPrice = product.getPrice();
            priceText.setText(""+String.format("%.2f",currentPrice));
            nameText.setText(product.getName());

            if (product.getDescription() != null) {
                String description = product.getDescription();
                Log.d("description-test",description);
                // Turns each literal backslash-n pair in the description into a real line break.
                descriptionText.setText(description.replace("\\n", "\n"));
            } else {
                descriptionText.setText("");
            }

            if (product.getShow_description()) {
                descriptionText.setVisibility(View.VISIBLE);
            }

            if (!com.jess.arms.utils.a_2.b(product.getImage_path())) {
                Glide.with(this).load(product.getImage_path()).into((ImageView) findViewById(R.id.badgeIcon));
            }

            if (product.getShow_sugar_level() != 1) {
                product.getShow_honey_level();
            }

            // Each of the sugar, ice and honey panels is visible only when its show flag is
            // exactly 1.
            if (product.getShow_sugar_level() == 1) {
                sugarLayout.setVisibility(View.VISIBLE);
            } else {
                sugarLayout.setVisibility(View.GONE);
            }

            if (product.getShow_ice_level() == 1) {
                iceLayout.setVisibility(View.VISIBLE);
            } else {
                iceLayout.setVisibility(View.GONE);
            }

            if (product.getShow_honey_level() == 1) {
                honeyLayout.setVisibility(View.VISIBLE);
            } else {
                honeyLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Reads the Serializable product_bean extra; product stays null when the extra is missing.
     */
    public void loadProductFromIntent() {
        product = (Product) getIntent().getSerializableExtra("product_bean");
    }

    /**
     * Attaches both adapters and wires the callbacks that keep currentPrice and priceText in step
     * with attribute and topping choices.
     */
    private void setupRecyclers() {
        attributeRecycler.setHasFixedSize(false);
        attributeRecycler.setNestedScrollingEnabled(false);
        attributeRecycler.setLayoutManager(new LinearLayoutManager(context));
        attributeRecycler.setAdapter(attributeAdapter);
        attributeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.head_item, null));
        attributeAdapter.setListener(new FlexGroupAdapter.GroupFlexClickListener() {
            @Override
            public void onAttributeClick(View view, List<Attribute> attributes, Attribute attribute) {

                // Tapping an attribute makes it the one selected attribute of its group and moves
                // the price by the difference.
                if (attributes == null) {
                    return;
                }

                boolean isDefaultSelect = false;
                for (Attribute attr : attributes) {
                    if (attr.getDefault_selected())
                    {
                        isDefaultSelect = true;
                        break;
                    }
                }

                // When the group already has a selected attribute, tapping that same attribute
                // returns without change; otherwise the selection moves to the tapped attribute.
                if (isDefaultSelect) {
                    for (Attribute attr : attributes) {
                        if (attr.getDefault_selected()) {
                            if (attr.getId() == attribute.getId()) {
                                return;
                            }

                            // Unit price = shown total / quantity, rounded, minus the old
                            // attribute price plus the new one, then times quantity. For example,
                            // 30.00 for 2 units gives 15.00; swapping a 2.00 attribute for a 3.00
                            // one gives 16.00 and a total of 32.00.
                            float pre_price = Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.'))/quantity).replace(',', '.'));
                            float price = pre_price - attr.getPrice() + attribute.getPrice();
                            float sumPrice = price * quantity;
                            priceText.setText(""+String.format("%.2f",sumPrice));
                            currentPrice = sumPrice;


                            attr.setDefault_selected(false);
                            attribute.setDefault_selected(true);
                            attributeAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // First pick in a group adds the attribute price per unit, e.g. 20.00 for 2
                    // units with a 1.50 attribute gives (10.00 + 1.50) × 2 = 23.00.
                    float pre_price = Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.'))/quantity).replace(',', '.'));
                    float sumPrice = (pre_price + attribute.getPrice()) * quantity;
                    priceText.setText(""+String.format("%.2f",sumPrice));
                    currentPrice = sumPrice;

                    attribute.setDefault_selected(true);

                    attributeAdapter.notifyDataSetChanged();
                }
            }
        });

        toppingRecycler.setHasFixedSize(false);
        toppingRecycler.setNestedScrollingEnabled(false);
        toppingRecycler.setLayoutManager(new LinearLayoutManager(this));
        toppingRecycler.setAdapter(toppingAdapter);
        // When scrolling stops, a list that cannot scroll further down returns early; otherwise,
        // if it cannot scroll up, meaning it is at the top, the topping container is shown.
        // Nothing here hides it again.
        toppingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CakeItemActivity.this.toppingRecycler != null && !CakeItemActivity.this.toppingRecycler.canScrollVertically(1)) {
                        return;
                    }

                    if (CakeItemActivity.this.toppingRecycler != null && !CakeItemActivity.this.toppingRecycler.canScrollVertically(-1)) {
                        toppingContainer.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        toppingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        toppingAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.head_item, null));
        // Both topping callbacks rebuild the unit price from scratch rather than adjusting the
        // shown total.
        toppingAdapter.setListener(new ToppingAmountAdapter.ToppingActionListener() {
            @Override
            public void onAmountChange(ExtAmountView extAmountView, Topping topping, ImageView imageView) {
                float topping_price = topping.getPrice();
                int topping_id = topping.getId();
                if (topping.getNum() != 0) {
                    if (toppings != null) {
                        for (Topping t : toppings) {
                            if (t.getId() == topping.getId()) {
                                t.setNum(0);
                            }
                        }
                    }
                    ToppingCount toppingCount = toppingCounts.get("" + topping_id);
                    float price = 0;
                    if (toppingCount != null) {
                        toppingCount.count = 0;
                        for (ToppingCount tc : toppingCounts.values()) {
                            price += tc.price * tc.count;
                        }
                    }

                    // Unit price = base price + the first selected attribute of each group + the
                    // sum of each topping price × count, then times quantity. For example, 10.00 +
                    // 2.00 + 3.00 = 15.00 per unit, or 30.00 for 2 units.
                    float attributePrice = defaultPrice;
                    if (groups != null) {
                        for (Group group : groups) {
                            List<Attribute> attributes = group.getAttribute();
                            if (attributes != null) {
                                for (Attribute attribute : attributes) {
                                    if (attribute.getDefault_selected()) {
                                        attributePrice += attribute.getPrice();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    float sumPrice = (attributePrice + price) * quantity;
                    priceText.setText(""+String.format("%.2f",sumPrice));
                    currentPrice = sumPrice;


                    extAmountView.setCurrentAmount(0);
                    imageView.setImageResource(R.drawable.ic_add_topping);
                }
            }

            @Override
            public void onToppingItemClick(View view, Topping topping, int count, ImageView imageView) {

                ExtAmountView extAmountView = (ExtAmountView) view;
                float topping_price = topping.getPrice();
                int topping_id = topping.getId();

                ToppingCount toppingCount = toppingCounts.get("" + topping_id);
                float price = 0;
                // The topping sum is computed only when this id has an entry in toppingCounts;
                // showToppings adds an entry for each loaded topping.
                if (toppingCount != null) {
                    toppingCount.count = count;
                    for (ToppingCount tc : toppingCounts.values()) {
                        price += tc.price * tc.count;
                    }
                }

                float attributePrice = defaultPrice;
                if (groups != null) {
                    for (Group group : groups) {
                        List<Attribute> attributes = group.getAttribute();
                        if (attributes != null) {
                            for (Attribute attribute : attributes) {
                                if (attribute.getDefault_selected()) {
                                    attributePrice += attribute.getPrice();
                                    break;
                                }
                            }
                        }
                    }
                }

                float sumPrice = (attributePrice + price) * quantity;
                priceText.setText(""+String.format("%.2f",sumPrice));
                currentPrice = sumPrice;

                // Keeps the topping list used by the cart cases in step, and shows the selected
                // icon while the count is above 0.
                if (toppings != null) {
                    for (Topping t : toppings) {
                        if (t.getId() == topping.getId()) {
                            t.setNum(count);
                        }
                    }

                    if (count > 0) {
                        imageView.setImageResource(R.drawable.ic_selected);
                    } else {
                        imageView.setImageResource(R.drawable.ic_add_topping);
                    }
                }


            }
        });

    }

    @Override
    public void showMessage(String message) {
        TSnackbar tSnackbar = TSnackbar.make((ViewGroup) this.findViewById(android.R.id.content), message, -1, 0);
        Prompt type = Prompt.SUCCESS;
        tSnackbar.setPromptThemBackground(type);
        tSnackbar.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToppings(List<Topping> toppings) {
        this.toppings = new ArrayList<>();
        if (toppings != null) {
            toppingRecycler.setVisibility(View.VISIBLE);
            HashMap<String, List<Topping>> toppingHashMap = new HashMap<String, List<Topping>>();
            for (Topping topping : toppings) {
                String keyWord = topping.getKey_word();
                if (!toppingHashMap.containsKey(keyWord)) {
                    Topping categoryName = new Topping();
                    categoryName.setName(keyWord);
                    categoryName.isTitle = true;
                    toppingHashMap.put(keyWord, new ArrayList<Topping>());
                    toppingHashMap.get(keyWord).add(categoryName);
                }
                toppingHashMap.get(keyWord).add(topping);

                toppingCounts.put("" + topping.getId(), new ToppingCount(topping.getId(), topping.getPrice(), 0));
            }

            // Sections come out in HashMap iteration order, so their order on screen is not the
            // order the toppings arrived in.
            for (Map.Entry<String, List<Topping>> entry : toppingHashMap.entrySet()) {
                this.toppings.addAll(entry.getValue());
            }
            toppingAdapter.setNewData(this.toppings);
        } else {
            // A null result hides the list and requests the toppings again.
            toppingRecycler.setVisibility(View.INVISIBLE);
            if (presenter != null) {
                presenter.loadToppings(1, 999,outletId);
            }
        }
    }

    @Override
    public void showGroups(List<Group> groups) {
        if (groups != null && groups.size() > 0) {
            this.groups = groups;
            attributeContainer.setVisibility(View.VISIBLE);
            attributeAdapter.setNewData(groups);
            attributeRecycler.setAdapter(attributeAdapter);

            groupLayout.setVisibility(View.GONE);

        } else {

            // An empty or null result shows groupLayout, rebuilds the group id string from the
            // product and requests the groups again, so each empty answer leads to another
            // request.
            groupLayout.setVisibility(View.VISIBLE);

            if (product != null) {
                int[] productGroups = product.getGroup();
                if (productGroups != null && productGroups.length > 0) {
                    if (productGroups.length > 0) {
                        String ids = "";
                        for (int j = 0; j < productGroups.length; j++) {
                            if (j == 0) {
                                ids = "" + productGroups[j];
                            } else {
                                ids = ids + "," + productGroups[j];
                            }
                        }

                        productGroupIds = ids;
                        if (!productGroupIds.equals("")) {
                            if (presenter != null) {
                                presenter.loadGroups(productGroupIds);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (cartAnimation != null) {
            try {
                cartAnimation.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }

    }
}
