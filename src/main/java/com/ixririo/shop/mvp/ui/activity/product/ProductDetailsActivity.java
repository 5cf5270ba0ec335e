/*
 * Shows one drink's options. It reads a Product from the launching intent, fills size, topping and
 * ice price maps from cached lists or presenter replies, and lets template prices replace entries
 * of the same name. The running total lives in totalPrice, mirrored in priceText; size, ice and
 * topping handlers divide it by the quantity, add or subtract one per-unit price, multiply back
 * and round to two decimals. The presenter callbacks refill the maps and repeat the checks
 * initData runs on cached data. onClick saves the configured drink as a CART row, then closes or
 * opens order creation.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenter;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingSelectAdapter;
import com.ixririo.shop.mvp.utils.MyFlexboxLayoutManager;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.binding.MainScreenBinding;

import app.contract.ProductView;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.jaygoo.widget.OnRangeChangedListener;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.utils.LoginUtils;
import java.util.Locale;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.di.component.ProductDetailsComponent2;
import app.di.ProductSourceModule2;
import javax.inject.Inject;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;
import com.ixririo.shop.mvp.utils.CartUtils;

// Product details screen. onClick adds the configured drink to the cart or orders it directly,
// and handles the quantity, size, ice, topping and "no ice" / "no bean" choices.
/**
 * 商品详情页面
 *
 * Product details page
 *
 * Product detail screen. It takes option templates from the presenter, keeps a price per option
 * name, and preselects large or tall when medium is not offered.
 */
public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductView, View.OnClickListener {

    Toolbar toolbar;
    RangeSeekBar rangeSeekOne;
    RangeSeekBar rangeSeekTwo;
    ImageView productImage;
    TextView nameText;
    RecyclerView toppingRecyclerView;
    /**
     * The component injects this adapter, but initRecyclerViews replaces it with a new, empty
     * ToppingSelectAdapter before attaching it. Every later setNewData, addHeaderView or
     * setListener call therefore reaches that second instance, not the injected one.
     */
    @Inject
    ToppingSelectAdapter toppingAdapter;
    Button cancelButton;
    Button confirmButton;
    Button addToCartButton;
    SignSeekBar signSeekOne;
    SignSeekBar signSeekTwo;

    // Option buttons, each with its selection flag
    Button pearlButton;
    Button whitePearlButton;
    /**
     * Flags for the fixed topping buttons handled in onClick. Each case flips its own flag and
     * moves toppingCount by one in the same step. Changing one without the other would make the
     * four-topping limit count toppings that are no longer selected, or miss ones that are.
     */
    private boolean whitePearlSelected = false;
    Button mangoPuddingButton;
    private boolean mangoPuddingSelected = false;
    Button coconutJellyButton;
    private boolean coconutJellySelected = false;
    Button extraButton;
    private boolean extraSelected = false;
    Button aloeVeraButton;
    private boolean aloeVeraSelected = false;
    Button oreoButton;
    private boolean oreoSelected = false;
    Button iceCreamButton;
    private boolean iceCreamSelected = false;
    Button grassJellyButton;
    private boolean grassJellySelected = false;
    private boolean greenAppleJellySelected = false;
    Button aiYuJellyButton;
    private boolean aiYuJellySelected = false;
    Button redBeanButton;
    private boolean redBeanSelected = false;
    Button mediumButton;
    Button largeButton;
    /**
     * The size handlers in onClick leave exactly one of mediumSelected, largeSelected and
     * tallSelected true. They use whichever is set to decide which size price to subtract before
     * adding the new one. The cart code reads the same flags to pick size_level 0, 1 or 2.
     */
    private boolean largeSelected = false;
    Button iceNormalButton;
    /**
     * Ice option flags. An ice case in onClick sets its own flag, subtracts the per-unit price of
     * every other flag still set, and then clears those flags. After any ice tap, only the tapped
     * option counts towards the price.
     */
    private boolean iceNormalSelected = false;
    Button iceLightButton;
    private boolean iceLightSelected = false;
    Button iceMoreButton;
    private boolean iceMoreSelected = false;
    Button noIceButton;

    Button addCartButton;
    Button checkoutButton;
    LinearLayout bottomPanel;
    Button resetButton;
    Button confirmSelectionButton;
    private boolean isResetEnabled = false;
    private boolean isConfirmEnabled = false;
    private List<Topping> toppingsList = null;
    /**
     * initData, showProductList and showTemplates recompute these from sizeStatus and the
     * product's show levels. A size counts as available only when it is in stock and its show
     * level is exactly 1. They decide whether large or tall is preselected when medium is missing.
     */
    private boolean mediumAvailable = true;
    private boolean largeAvailable = true;
    /**
     * Tracks the tall size. It is true only while size_tall is in stock and the product's tall
     * show level is 1. It picks tall as the fallback when neither medium nor large is offered.
     */
    private boolean showIce = true;
    TextView categoryText;
    TextView descriptionText;
    TextView quantityText;
    ImageView backImage;
    ImageView shareImage;
    TextView cartCountText;
    LinearLayout honeyLayout;
    LinearLayout sugarLayout;
    LinearLayout extraLayout;
    LinearLayout voiceLayout;
    EditText remarkEdit;
    LinearLayout icePanel;
    LinearLayout qtyLayout;
    LinearLayout infoLayout;
    RecyclerView attributeRecyclerView;
    /**
     * Injected by the component, then replaced by a new FlexGroupAdapter in initData before
     * initRecyclerViews attaches it. showProductGroups later fills that new instance with the
     * enabled groups.
     */
    @Inject
    FlexGroupAdapter attributeAdapter;
    /**
     * Guards the one-time size surcharge added when medium is not offered and large or tall is
     * preselected. While it is true, initData may also reset totalPrice to the plain product
     * price. Once a preselection clears it, later Size replies and size templates only move flags
     * and highlights and leave the total alone.
     */
    private boolean isFirstPrice = true;
    private boolean isSizeChecked = false;
    private boolean isRatingShown = false;
    private Product product;
    /**
     * Count of selected toppings, shared by the fixed topping buttons and the adapter grid
     * listener. Both paths refuse a new selection when the count equals 4 and still allow a
     * deselection, so it stays between 0 and 4 as long as every change goes through them.
     */
    private int toppingCount = 0;
    /**
     * Holds the topping products. initData fills it from the topping_list cache for categoryId,
     * and the Topping reply in showProductList replaces it. showProductToppings reads it to copy
     * stock flags onto the grid items.
     */
    List<Product> sizeProducts;
    List<Product> iceProducts;
    List<Product> toppingProducts;
    List<Template> toppingTemplates;
    List<Template> iceTemplates;
    Template defaultTemplate;
    List<Template> allTemplates;
    /**
     * Per-unit price for each size product name, such as size_medium, size_large and size_tall.
     * Product lists fill it first, then size templates replace the prices of names already
     * present. Size switches work from the difference between two entries, so a missing entry
     * makes them show a price failure instead.
     */
    HashMap<String, Float> sizePrices = new HashMap<>();
    /**
     * Stock flags for topping products, keyed by product name plus _status, for example
     * topping_pearl_status. Once the map holds any entry, the adapter listener reads it to refuse
     * sold-out toppings.
     */
    HashMap<String, Boolean> toppingStatus = new HashMap<>();
    /**
     * Total for the whole quantity, shown in priceText. Handlers get the per-unit price by
     * dividing by quantity, change it, multiply back, and round to two decimals through a
     * US-locale string so the value parses with a dot separator.
     */
    private float totalPrice;
    private int cartQuantity = 1;
    /**
     * Number of drinks. The plus and minus cases reread it from quantityText before changing it.
     * Size, ice and topping handlers divide totalPrice by it to get a per-unit price, and it is
     * saved as count in the cart row.
     */
    private int quantity = 1;
    private int productId;
    private int selectedSizeIndex = 0;
    private int memberId;
    private int outletId;
    private String productName;
    private String imagePath;
    private int categoryId;
    private int rootProductId;
    private int[] cartLocation;
    private int honeyLevel;
    private float sumPrice;
    private float price;
    private float fullPrice;
    private float discountPrice;
    private float toppingPrice;
    private String selectedSize;
    private int stockCount;
    private Integer selectedAttributeId = null;
    /**
     * Opened in initData. The cart and buy-now cases ask it for a writable database, insert the
     * row and close it again.
     */
    private MySQliteDataHelper dbHelper;
    /**
     * Created in initData. The cart and buy-now cases start its animation toward the cart tab
     * icon, and onLowMemory clears its root views.
     */
    private ShoppingCartAnim cartAnim;
    private int cartItemCount = 0;
    private int sizeId;
    private int iceId;
    private int sugarId;
    private int honeyId;
    private int toppingGroupId;
    private String selectedIce;
    private int maxQuantity;
    private int minQuantity;
    private int subCategoryId;
    private int parentCategoryId;
    private String remark = "";
    private int lastIndex = 0;
    MainScreenBinding screenBinding;

    /**
     * Sets up both lists. It must run after initData has bound attributeRecyclerView and
     * toppingRecyclerView from the view binding and created the FlexGroupAdapter, because it uses
     * all three straight away.
     */
    private void initRecyclerViews() {
        // Initialize the product RecyclerView
        attributeRecyclerView.setHasFixedSize(false); // Allow dynamic heights
        attributeRecyclerView.setNestedScrollingEnabled(false); // Disable nested scrolling
        attributeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        attributeRecyclerView.setAdapter(attributeAdapter);

        // Add header to attributeAdapter (LayoutInflater.from(context).inflate returns a View)
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_item, null);
        attributeAdapter.addHeaderView(headerView);

        // Set flex group click listener
        attributeAdapter.setListener(new FlexGroupAdapter.GroupFlexClickListener() {
            // Handles a tap on one attribute of a group. The default_selected flag keeps one
            // attribute per group selected. The displayed total moves by the price difference
            // between the old and new attribute, multiplied by the quantity.
            @Override
            public void onAttributeClick(View view, List<Attribute> attributeList, Attribute selectedAttribute) {
                // A null attribute list leaves the selection and the price untouched.
                if (attributeList != null) {

                    // This first pass only checks whether the group already has a selection. That
                    // decides between swapping prices and simply adding the new price.
                    boolean hasSelected = false;
                    for (Attribute attribute1 : attributeList) {
                        if (attribute1.getDefault_selected()) {
                            hasSelected = true;
                            break;
                        }
                    }
                    // Swap the previously selected attribute's price for the new one
                    if (hasSelected) {
                        for (Attribute attribute1 : attributeList) {
                            if (attribute1.getDefault_selected()) {
                                // Tapping the attribute that is already selected ends the loop
                                // with no change. After a swap, the tapped attribute is itself
                                // marked selected, so the loop meets it later and stops there too,
                                // which limits each tap to one swap.
                                if (attribute1.getId() == selectedAttribute.getId())
                                    break;
                                // The per-unit price comes from the displayed text, not from
                                // totalPrice. Commas become dots because priceText is written with
                                // String.format without a locale, which can produce a comma
                                // decimal separator, while Float.parseFloat accepts only a dot.
                                float selectedPrice = Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.')) / getQuantity(ProductDetailsActivity.this)));
                                // Example: text 12.00 at quantity 2 gives 6.00 per unit. Replacing
                                // an attribute priced 0.50 with one priced 1.00 gives (6.00 - 0.50
                                // + 1.00) * 2 = 13.00.
                                selectedPrice = (selectedPrice - attribute1.getPrice() + selectedAttribute.getPrice()) * getQuantity(ProductDetailsActivity.this);
                                priceText.setText("" + String.format("%.2f", selectedPrice));
                                // totalPrice gets the same value, so the size, ice and topping
                                // handlers continue from the total that is on screen.
                                setTotalPrice(ProductDetailsActivity.this, selectedPrice);
                                attribute1.setDefault_selected(false);
                                selectedAttribute.setDefault_selected(true);
                                // Redraws all groups so both the old and the new highlight change.
                                attributeAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // No attribute was selected in this group yet, so the new price is only
                        // added. Example: 9.00 at quantity 3 gives 3.00 per unit, and an attribute
                        // priced 0.50 gives (3.00 + 0.50) * 3 = 10.50.
                        float selectedPrice = Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.')) / getQuantity(ProductDetailsActivity.this)));
                        selectedPrice = (selectedPrice + selectedAttribute.getPrice()) * getQuantity(ProductDetailsActivity.this);
                        priceText.setText("" + String.format("%.2f", selectedPrice));
                        setTotalPrice(ProductDetailsActivity.this, selectedPrice);
                        selectedAttribute.setDefault_selected(true);
                        attributeAdapter.notifyDataSetChanged();
                    }
                 }
            }
        });

        // Flexbox layout manager for the topping list
        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(context, 0, 1);

        toppingRecyclerView.setLayoutManager(layoutManager);

        // Initialize the topping adapter and attach it to the RecyclerView
        toppingAdapter = new ToppingSelectAdapter(new ArrayList<>());
        toppingRecyclerView.setAdapter(toppingAdapter);

        // Add header to toppingAdapter
        toppingAdapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.head_item, null));

        // Set topping item click listener
        toppingAdapter.setListener(new ToppingSelectAdapter.ToppingClickListener() {

            // Toggles a topping from the grid and moves the total by its per-unit price. It acts
            // only when topping, size and ice prices are all loaded and non-empty. Otherwise the
            // tap changes nothing and instead requests the missing templates and all three product
            // lists.
            @Override
            public void onToppingClick(Topping topping, Button toppingButton) {
                if (toppingPrices != null && (toppingPrices == null || toppingPrices.size() != 0)) {
                    if (sizePrices != null && (sizePrices == null || sizePrices.size() != 0)) {
                        if (icePrices != null && (icePrices == null || icePrices.size() != 0)) {
                            // Sold-out check: once any topping stock flag is known, a topping
                            // whose name plus _status entry is absent or false gets a toast and no
                            // change, even when the tap would deselect it.
                            if (toppingStatus != null && toppingStatus.size() > 0 && topping != null) {
                                if (!(toppingStatus.get(topping.getRelation_name() + "_status") != null && toppingStatus.get(topping.getRelation_name() + "_status"))) {
                                    showToast("Sold out!");
                                    return;
                                }
                            }
                            float toppingSumPrice;

                            // At the limit of four, a selected topping can still be turned off,
                            // but an unselected one gets a toast instead of becoming a fifth.
                            if (toppingCount == 4) {
                                if (!topping.getSelected()) {
                                    showToast("Max 4 toppings!");
                                    return;
                                } else {
                                    toppingCount--;
                                    topping.setSelected(false);

                                    // Unselected look: white fill, orange 2px border and 20px
                                    // corners. The selected look differs only in its holo green
                                    // fill, and the fixed buttons in onClick use the same pair.
                                    int deselectedColor = getResources().getColor(android.R.color.white);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setCornerRadius(20f);
                                    drawable.setColor(deselectedColor);
                                    drawable.setStroke(2, getResources().getColor(R.color.orange));
                                    toppingButton.setBackground(drawable);
                                    // The per-unit price is rounded to two decimals before the
                                    // topping price comes off, and the result is scaled back by
                                    // quantity. Example: total 14.00 at quantity 2 gives 7.00;
                                    // removing a 1.00 topping leaves (7.00 - 1.00) * 2 = 12.00.
                                    toppingSumPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / getQuantity(ProductDetailsActivity.this)));

                                    // When no price is recorded under the topping's relation name,
                                    // the selection still flips but the total is only re-rounded.
                                    if (topping.getRelation_name() != null && toppingPrices.get(topping.getRelation_name()) != null) {
                                        setTotalPrice(ProductDetailsActivity.this, getQuantity(ProductDetailsActivity.this) * (toppingSumPrice - toppingPrices.get(topping.getRelation_name())));
                                    }
                                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                                    priceText.setText("" + String.format("%.2f", totalPrice));
                                    return;

                                }
                            } else {
                                // Below the limit, a tap turns a selected topping off or an
                                // unselected one on, moving toppingCount by one either way.
                                if (topping.getSelected()) {
                                    toppingCount--;
                                    topping.setSelected(false);

                                    int deselectedColor = getResources().getColor(android.R.color.white);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setCornerRadius(20f);
                                    drawable.setColor(deselectedColor);
                                    drawable.setStroke(2, getResources().getColor(R.color.orange));
                                    toppingButton.setBackground(drawable);
                                    toppingSumPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / getQuantity(ProductDetailsActivity.this)));

                                    if (topping.getRelation_name() != null && toppingPrices.get(topping.getRelation_name()) != null) {
                                        setTotalPrice(ProductDetailsActivity.this, getQuantity(ProductDetailsActivity.this) * (toppingSumPrice - toppingPrices.get(topping.getRelation_name())));
                                    }
                                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                                    priceText.setText("" + String.format("%.2f", totalPrice));
                                    return;
                                } else {
                                    // Example: total 17.00 at quantity 2 gives 8.50 per unit; a
                                    // topping priced 0.75 brings it to (8.50 + 0.75) * 2 = 18.50.
                                    toppingCount++;
                                    topping.setSelected(true);

                                    int selectedColor = getResources().getColor(android.R.color.holo_green_light);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setCornerRadius(20f);
                                    drawable.setColor(selectedColor);
                                    drawable.setStroke(2, getResources().getColor(R.color.orange));
                                    toppingButton.setBackground(drawable);
                                    toppingSumPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / getQuantity(ProductDetailsActivity.this)));

                                    if (topping.getRelation_name() != null && toppingPrices.get(topping.getRelation_name()) != null) {
                                        setTotalPrice(ProductDetailsActivity.this, getQuantity(ProductDetailsActivity.this) * (toppingSumPrice + toppingPrices.get(topping.getRelation_name())));
                                    }
                                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                                    priceText.setText("" + String.format("%.2f", totalPrice));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Prices not loaded yet: request the templates and products
                if (cacheKeySuffix == null) {
                    // A null template key is replaced by an empty one and no template is
                    // requested. With a key, only the template lists that are still null are
                    // requested, and their replies arrive in showTemplates.
                    cacheKeySuffix = "";
                } else {
                    if (sizeTemplates == null && presenter != null) {
                        presenter.loadTemplates(cacheKeySuffix, "Size", 999);
                    }
                    if (toppingTemplates == null && presenter != null) {
                        presenter.loadTemplates(cacheKeySuffix, "Topping", 999);
                    }
                    if (iceTemplates == null && presenter != null) {
                        presenter.loadTemplates(cacheKeySuffix, "Ice", 999);
                    }
                }
                // All three product lists are requested again, keyed by categoryId. The replies go
                // to showProductList, which refills the price maps so a later tap can go through.
                if (presenter != null) {
                    presenter.loadProducts(categoryId, "Size", 999);
                    presenter.loadProducts(categoryId, "Topping", 999);
                    presenter.loadProducts(categoryId, "Ice", 999);
                }
            }
        });
    }

    /**
     * Package-level static accessors that the anonymous listeners call to reach the activity's
     * fields. Each reads or writes its field directly, with no rounding, bounds check or screen
     * update.
     */
    static int getQuantity(ProductDetailsActivity activity) {
        return activity.quantity;
    }

    static int getProductId(ProductDetailsActivity activity) {
        return activity.productId;
    }

    static float getTotalPrice(ProductDetailsActivity activity) {
        return activity.totalPrice;
    }

    static int getToppingCount(ProductDetailsActivity activity) {
        return activity.toppingCount;
    }

    /**
     * Stores the honey value straight from the controls: the progress of signSeekTwo, or
     * rangeSeekTwo's left value divided by 25. onClick turns it into honey_level when the drink is
     * saved.
     */
    static void setHoneySelection(ProductDetailsActivity activity, int i) {
        activity.honeySelection = i;
    }

    /**
     * Writes totalPrice without rounding and without touching priceText. The topping listener
     * rounds the field and updates the text itself right after.
     */
    static void setTotalPrice(ProductDetailsActivity activity, float f) {
        activity.totalPrice = f;
    }

    /**
     * Stores the sugar value from signSeekOne's progress or from priceRangeBar's left value
     * divided by 25. onClick maps it to sugar_level on save.
     */
    static void setSugarSelection(ProductDetailsActivity activity, int i) {
        activity.sugarSelection = i;
    }

    static void setToppingCount(ProductDetailsActivity activity, int i) {
        activity.toppingCount = i;
    }

    /**
     * Reads the Product put into the launching intent under product_bean. When the extra is
     * missing, product stays null and initData skips the blocks that need it.
     */
    public void loadProductFromIntent() {
        product = (Product) getIntent().getSerializableExtra("product_bean");
    }

    /**
     * Set by initLayout; initData takes every view field from it.
     */
    MainScreenBinding viewBinding;
    ImageView arrowImage;
    Button decreaseButton, buyButton;
    TextView qballView, nameText2;

    RangeSeekBar priceRangeBar;

    LinearLayout sizeContainer, toppingPanel;
    Button iceLessButton, iceFilterButton, iceRoomTempButton;
    Button tallButton;

    /**
     * The product's own category, saved as category_id in the cart row. It is separate from
     * categoryId, which keys the caches and requests.
     */
    private int productCategoryId;
    /**
     * Count used by the first-price size adjustment in initData and showTemplates. It starts at 1,
     * and the quantity buttons do not change it.
     */
    private int quantity2 = 1;
    private float largePrice;
    /**
     * Holds the product's show_qball_selection. Null or 0 hides qballView; any other value shows
     * bottomPanel.
     */
    private Integer selectedSizeId = null;
    private int selectedIceId = 0;

    private boolean isSoldOut = false;
    private boolean isCheckoutShown = false;
    private boolean isIceLoaded = false, filterIceSelected = false, honeyChanged = false, iceChanged = false, filterPriceSelected = false, isLargeSelected = false;

    /**
     * Size products, from the size_list cache for categoryId or from the Size reply. iceList holds
     * the ice products the same way.
     */
    List<Product> products, iceList;

    /**
     * Main setup. It binds the views, sizes the window, reads the outlet and member ids from the
     * app cache and loads the intent product. It then applies cached size, topping and ice prices,
     * asks the presenter for whatever is missing, and wires the listeners and level controls.
     * Steps that read product must follow loadProductFromIntent. An early return on a missing size
     * price skips everything after it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding names differ from the field names. backButton is the add-to-cart button handled
        // by case R.id.back_button, iconLeft and iconCenter are the plus and minus icons, and
        // iconRight closes the screen.
        toolbar = viewBinding.toolbar; priceRangeBar = viewBinding.rangeSeekBar2; rangeSeekTwo = viewBinding.rangeSeekBar1; backImage = viewBinding.iconRight;
        priceText = viewBinding.hintText; nameText = viewBinding.statusText; toppingRecyclerView = viewBinding.gridList;
        mediumButton = viewBinding.tabButton2; largeButton = viewBinding.tabButton1; tallButton = viewBinding.tabButton3;
        signSeekOne = viewBinding.signSeekBar2; signSeekTwo = viewBinding.signSeekBar1; pearlButton = viewBinding.keypadButton5;
        whitePearlButton = viewBinding.keypadButton7; aiYuJellyButton = viewBinding.gridButton5; grassJellyButton = viewBinding.gridButton8;
        greenAppleJellyButton = viewBinding.keypadButton1; coconutJellyButton = viewBinding.gridButton7; mangoPuddingButton = viewBinding.keypadButton3;
        aloeVeraButton = viewBinding.gridButton6; redBeanButton = viewBinding.keypadButton6; iceCreamButton = viewBinding.keypadButton2;
        oreoButton = viewBinding.keypadButton4; iceNormalButton = viewBinding.actionButton5; iceLessButton = viewBinding.actionButton3;
        iceMoreButton = viewBinding.actionButton4; iceFilterButton = viewBinding.actionButton1; iceRoomTempButton = viewBinding.actionButton6;
        iceWarmButton = viewBinding.actionButton7; iceFilterPriceButton = viewBinding.actionButton2; addToCartButton = viewBinding.backButton;
        // buyButton and confirmButton refer to the same view.
        buyButton = confirmButton = viewBinding.confirmButton; bottomPanel = viewBinding.rowF; noIceButton = viewBinding.optionButton2;
        noBeanButton = viewBinding.optionButton1; nameText2 = viewBinding.labelOne; quantityText = viewBinding.titleView;
        qballView = viewBinding.infoText; shareImage = viewBinding.iconCenter; arrowImage = viewBinding.iconLeft;
        descriptionText = viewBinding.labelTwo; sizeContainer = viewBinding.rowG; sugarLayout = viewBinding.rowH;
        honeyLayout = viewBinding.rowD; icePanel = viewBinding.rowE; noteEditText = viewBinding.searchInput;
        qtyLayout = viewBinding.sectionB; toppingPanel = viewBinding.bottomBar; extraLayout = viewBinding.rowC;
        attributeRecyclerView = viewBinding.itemList;

        // The window is made 95% as tall as the display, truncated to an int; a 2000px display
        // gives 1900px.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.95);
        getWindow().setAttributes(params);

        // Starts with an empty list so initRecyclerViews can attach it and add a header before any
        // group arrives.
        attributeAdapter = new FlexGroupAdapter();
        attributeAdapter.setNewData(new ArrayList<>());
        initRecyclerViews();

        // categoryId comes from the cached outlet_id and keys the cached product lists and every
        // product request. It stays 0 when nothing is cached.
        if (BaseApp.getInstance().getCache("outlet_id") != null)
            categoryId = (int) BaseApp.getInstance().getCache("outlet_id");
        // memberId is read only when login is ready. Otherwise it stays 0 and is saved as 0 in the
        // cart row.
        if (LoginUtils.loginReady(context)) {
            if (BaseApp.getInstance().getCache("member_id") != null)
                memberId = (int) BaseApp.getInstance().getCache("member_id");
        }

        // Placeholder template named none, priced 0. When a template request returns a null list,
        // showTemplates caches a list holding only this entry, so the next initData finds a
        // non-null list and does not request that type again.
        defaultTemplate = new Template();
        defaultTemplate.setName("none");
        defaultTemplate.setGroup_name("none");
        defaultTemplate.setPrice(0.0f);
        defaultTemplate.setPlu_code("none");
        allTemplates = new ArrayList<>();
        allTemplates.add(defaultTemplate);

        cartAnim = new ShoppingCartAnim(this);

        loadProductFromIntent();
        // Cached product lists for this outlet. The topping products go into sizeProducts, which
        // the topping block below and showProductToppings read.
        products = (ArrayList<Product>) BaseApp.getInstance().getCache("size_list" + categoryId);
        sizeProducts = (ArrayList<Product>) BaseApp.getInstance().getCache("topping_list" + categoryId);
        iceList = (ArrayList<Product>) BaseApp.getInstance().getCache("ice_list" + categoryId);

        if (product != null) {
            // Group ids are joined with commas; for example [4, 7, 9] becomes 4,7,9. The string is
            // sent to loadGroups, whose reply reaches showProductGroups, and is saved as
            // product_group in the cart row.
            int[] group = product.getGroup();
            if (group != null && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    if (i == 0) groupIds = group[i] + "";
                    else groupIds = groupIds + "," + group[i];
                }
                if (groupIds != null && !groupIds.equals("")) {
                    if (presenter != null) presenter.loadGroups(groupIds);
                }
            }

            // The base price and the running total both start at the product price, before any
            // size adjustment.
            basePrice = totalPrice = product.getPrice();
            selectedSizeId = product.getShow_qball_selection();
            if (selectedSizeId == null || selectedSizeId == 0) qballView.setVisibility(View.INVISIBLE);
            else bottomPanel.setVisibility(View.VISIBLE);

            // A size with show level 0 is removed from the layout. Any level other than 1 also
            // makes it unavailable in the checks below.
            if (product.getShow_medium_size_level() == 0) mediumButton.setVisibility(View.GONE);
            if (product.getShow_large_size_level() == 0) largeButton.setVisibility(View.GONE);
            if (product.getShow_tall_size_level() == 0) tallButton.setVisibility(View.GONE);

            // Template key. An empty key means no template overrides, caching or requests. With a
            // key, cached template lists are used and each missing type is requested; the replies
            // come back through showTemplates.
            cacheKeySuffix = product.getTemplate();
            if (cacheKeySuffix == null) cacheKeySuffix = "";
            else {
                sizeTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("size_list" + cacheKeySuffix);
                toppingTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("topping_list" + cacheKeySuffix);
                iceTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("ice_list" + cacheKeySuffix);

                if (sizeTemplates == null) presenter.loadTemplates(cacheKeySuffix, "Size", 999);
                if (toppingTemplates == null) presenter.loadTemplates(cacheKeySuffix, "Topping", 999);
                if (iceTemplates == null) presenter.loadTemplates(cacheKeySuffix, "Ice", 999);
            }
        }

        // Opens the cart database once here so it is ready before the first save. Each save in
        // onClick gets its own writable handle and closes it afterwards.
        dbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();

        // Closes the screen without saving anything.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Medium starts highlighted, matching mediumSelected's initial value of true.
        GradientDrawable radioDrawable = new GradientDrawable();
        radioDrawable.setShape(GradientDrawable.RECTANGLE);
        radioDrawable.setCornerRadius(20);
        radioDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        radioDrawable.setStroke(2, getResources().getColor(R.color.orange));
        mediumButton.setBackground(radioDrawable);
        isIceLoaded = true;

        GradientDrawable iceDrawable = new GradientDrawable();
        iceDrawable.setShape(GradientDrawable.RECTANGLE);
        iceDrawable.setCornerRadius(20);
        iceDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        iceDrawable.setStroke(2, getResources().getColor(R.color.orange));
        iceNormalButton.setBackground(radioDrawable);

        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setCornerRadius(20);
        defaultDrawable.setColor(getResources().getColor(android.R.color.white));
        defaultDrawable.setStroke(2, getResources().getColor(R.color.orange));

        // outletId and detailId are copies of categoryId. outletId is saved in the cart row, and
        // detailId keys the reload requests in onClick.
        outletId = categoryId;
        detailId = categoryId;
        // Cached size products. Each one labels its button with its description and records its
        // price and stock flag. A size in stock gets this activity as click listener, an
        // out-of-stock size is disabled, and a size missing from the list gets neither.
        if (products != null) {
            for (Product item : products) {
                if (item.getName() != null && item.getName().equals("size_medium")) mediumButton.setText(item.getDescription());
                if (item.getName() != null && item.getName().equals("size_large")) largeButton.setText(item.getDescription());
                if (item.getName() != null && item.getName().equals("size_tall")) tallButton.setText(item.getDescription());

                sizePrices.put(item.getName(), new Float(item.getPrice()));
                sizeStatus.put(item.getName(), new Boolean(item.getProduct_status()));

                if (item.getName().equals("size_medium") && item.getProduct_status()) mediumButton.setOnClickListener(this);
                else if (item.getName().equals("size_medium") && !item.getProduct_status()) mediumButton.setEnabled(false);

                if (item.getName().equals("size_large") && item.getProduct_status()) largeButton.setOnClickListener(this);
                else if (item.getName().equals("size_large") && !item.getProduct_status()) largeButton.setEnabled(false);

                if (item.getName().equals("size_tall") && item.getProduct_status()) tallButton.setOnClickListener(this);
                else if (item.getName().equals("size_tall") && !item.getProduct_status()) tallButton.setEnabled(false);
            }

            // A size with no entry in sizeStatus counts as unavailable.
            if (sizeStatus != null) {
                if (sizeStatus.get("size_medium") != null && sizeStatus.get("size_medium")) mediumAvailable = true;
                else mediumAvailable = false;

                if (sizeStatus.get("size_large") != null && sizeStatus.get("size_large")) largeAvailable = true;
                else largeAvailable = false;

                if (sizeStatus.get("size_tall") != null && sizeStatus.get("size_tall")) showIce = true;
                else showIce = false;
            }

            // Template prices replace only names already in sizePrices; template entries for other
            // names are ignored.
            if (!cacheKeySuffix.equals("") && sizeTemplates != null) {
                for (Template template : sizeTemplates) {
                    if (sizePrices != null && sizePrices.size() > 0 && sizePrices.containsKey(template.getName())) {
                        sizePrices.remove(template.getName());
                        sizePrices.put(template.getName(), new Float(template.getPrice()));
                    }
                }
            }

            // A show level other than 1 overrides stock, so an in-stock size can still be
            // unavailable here.
            if (product != null) {
                if (product.getShow_medium_size_level() != 1) mediumAvailable = false;
                if (product.getShow_large_size_level() != 1) largeAvailable = false;
                if (product.getShow_tall_size_level() != 1) showIce = false;

                // With medium unavailable, large is preselected when it is available, otherwise
                // tall, and medium is then drawn white. When neither is available, medium keeps
                // its highlight.
                if (!mediumAvailable) {
                    if (largeAvailable) {
                        isLargeSelected = true;
                        largeSelected = true;
                        mediumSelected = false;
                        GradientDrawable selectedDrawable = new GradientDrawable();
                        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
                        selectedDrawable.setCornerRadius(20);
                        selectedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        selectedDrawable.setStroke(2, getResources().getColor(R.color.orange));
                        largeButton.setBackground(selectedDrawable);
                        Log.d("large button", "974");

                        // The size surcharge is applied only while isFirstPrice is still set.
                        // Clearing it also stops the block near the end of initView from resetting
                        // totalPrice to the plain product price.
                        if (isFirstPrice) {
                            // Example: price 5.00 at count 1 with size_medium 0.00 and size_large
                            // 1.00 gives (5.00 - 0.00 + 1.00) * 1 = 6.00.
                            float unit = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity2));
                            // A missing medium or large price shows an error and returns from
                            // initData, so the listeners, level bars and product fields below are
                            // not set up.
                            if (sizePrices.get("size_medium") == null || sizePrices.get("size_large") == null) {
                                showMessage("size load price failure!");
                                return;
                            }
                            totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", (unit - sizePrices.get("size_medium") + sizePrices.get("size_large")) * quantity2));
                            priceText.setText("" + String.format("%.2f", totalPrice));
                        }
                        isFirstPrice = false;

                        GradientDrawable mediumDrawable = new GradientDrawable();
                        mediumDrawable.setShape(GradientDrawable.RECTANGLE);
                        mediumDrawable.setCornerRadius(20);
                        mediumDrawable.setColor(getResources().getColor(android.R.color.white));
                        mediumDrawable.setStroke(2, getResources().getColor(R.color.orange));
                        mediumButton.setBackground(mediumDrawable);
                    } else if (showIce) {
                        // Tall fallback, used when large is unavailable. It applies the same
                        // one-time adjustment with size_tall in place of size_large.
                        isRatingShown = true;
                        tallSelected = true;
                        mediumSelected = false;
                        GradientDrawable iceSelectedDrawable = new GradientDrawable();
                        iceSelectedDrawable.setShape(GradientDrawable.RECTANGLE);
                        iceSelectedDrawable.setCornerRadius(20);
                        iceSelectedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        iceSelectedDrawable.setStroke(2, getResources().getColor(R.color.orange));
                        tallButton.setBackground(iceSelectedDrawable);

                        if (isFirstPrice) {
                            // Example: 4.80 at count 1 with medium 0.00 and tall 1.50 gives (4.80
                            // - 0.00 + 1.50) * 1 = 6.30.
                            float unit = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity2));
                            if (sizePrices.get("size_medium") == null || sizePrices.get("size_tall") == null) {
                                showMessage("size load price failure!");
                                return;
                            }
                            totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", (unit - sizePrices.get("size_medium") + sizePrices.get("size_tall")) * quantity2));
                            priceText.setText("" + String.format("%.2f", totalPrice));
                        }
                        isFirstPrice = false;

                        GradientDrawable tallDrawable = new GradientDrawable();
                        tallDrawable.setShape(GradientDrawable.RECTANGLE);
                        tallDrawable.setCornerRadius(20);
                        tallDrawable.setColor(getResources().getColor(android.R.color.white));
                        tallDrawable.setStroke(2, getResources().getColor(R.color.orange));
                        mediumButton.setBackground(tallDrawable);
                    }
                }
            }
        } else presenter.loadProducts(outletId, "Size", 999);

        // Cached topping products fill toppingPrices and toppingStatus and set up the fixed
        // topping buttons. A topping in stock gets this activity as listener, one out of stock is
        // disabled, and one absent from the list gets neither.
        if (sizeProducts != null) {
            for (Product item : sizeProducts) {
                toppingPrices.put(item.getName(), new Float(item.getPrice()));
                toppingStatus.put(item.getName() + "_status", new Boolean(item.getProduct_status()));

                if (item.getName().equals("topping_red_bean") && item.getProduct_status()) redBeanButton.setOnClickListener(this);
                else if (item.getName().equals("topping_red_bean") && !item.getProduct_status()) redBeanButton.setEnabled(false);

                if (item.getName().equals("topping_white_pearl") && item.getProduct_status()) whitePearlButton.setOnClickListener(this);
                else if (item.getName().equals("topping_white_pearl") && !item.getProduct_status()) whitePearlButton.setEnabled(false);

                if (item.getName().equals("topping_green_apple_jelly") && item.getProduct_status()) greenAppleJellyButton.setOnClickListener(this);
                else if (item.getName().equals("topping_green_apple_jelly") && !item.getProduct_status()) greenAppleJellyButton.setEnabled(false);

                if (item.getName().equals("topping_pearl") && item.getProduct_status()) pearlButton.setOnClickListener(this);
                else if (item.getName().equals("topping_pearl") && !item.getProduct_status()) pearlButton.setEnabled(false);

                if (item.getName().equals("topping_aloe_vera") && item.getProduct_status()) aloeVeraButton.setOnClickListener(this);
                else if (item.getName().equals("topping_aloe_vera") && !item.getProduct_status()) aloeVeraButton.setEnabled(false);

                if (item.getName().equals("topping_grass_jelly") && item.getProduct_status()) grassJellyButton.setOnClickListener(this);
                else if (item.getName().equals("topping_grass_jelly") && !item.getProduct_status()) grassJellyButton.setEnabled(false);

                if (item.getName().equals("topping_ice_cream") && item.getProduct_status()) iceCreamButton.setOnClickListener(this);
                else if (item.getName().equals("topping_ice_cream") && !item.getProduct_status()) iceCreamButton.setEnabled(false);

                if (item.getName().equals("topping_oreo") && item.getProduct_status()) oreoButton.setOnClickListener(this);
                else if (item.getName().equals("topping_oreo") && !item.getProduct_status()) oreoButton.setEnabled(false);

                if (item.getName().equals("topping_ai_yu_jelly") && item.getProduct_status()) aiYuJellyButton.setOnClickListener(this);
                else if (item.getName().equals("topping_ai_yu_jelly") && !item.getProduct_status()) aiYuJellyButton.setEnabled(false);

                if (item.getName().equals("topping_mango_pudding") && item.getProduct_status()) mangoPuddingButton.setOnClickListener(this);
                else if (item.getName().equals("topping_mango_pudding") && !item.getProduct_status()) mangoPuddingButton.setEnabled(false);

                if (item.getName().equals("topping_coconut_jelly") && item.getProduct_status()) coconutJellyButton.setOnClickListener(this);
                else if (item.getName().equals("topping_coconut_jelly") && !item.getProduct_status()) coconutJellyButton.setEnabled(false);
            }

            // Topping template prices override matching names only.
            if (!cacheKeySuffix.equals("") && toppingTemplates != null) {
                for (Template template : toppingTemplates) {
                    if (toppingPrices != null && toppingPrices.size() > 0 && toppingPrices.containsKey(template.getName())) {
                        toppingPrices.remove(template.getName());
                        toppingPrices.put(template.getName(), new Float(template.getPrice()));
                    }
                }
            }
        }
        // Requested even when the list was cached. The reply refreshes topping prices and stock
        // and then asks for the topping grid.
        presenter.loadProducts(categoryId, "Topping", 999);

        // Cached ice products: an out-of-stock option is hidden, and an in-stock one keeps its
        // layout visibility.
        if (iceList != null) {
            for (Product item : iceList) {
                icePrices.put(item.getName(), new Float(item.getPrice()));

                if (item.getName().equals("ice_normal") && !item.getProduct_status()) iceNormalButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_less") && !item.getProduct_status()) iceLessButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_more") && !item.getProduct_status()) iceMoreButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_filter") && !item.getProduct_status()) iceFilterButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_water_room_temperature") && !item.getProduct_status()) iceRoomTempButton.setVisibility(View.GONE);
            }

            // Options with no ice product entry at all are hidden as well, but only when at least
            // one ice price is known.
            if (icePrices != null && icePrices.size() > 0) {
                if (!icePrices.containsKey("ice_normal")) iceNormalButton.setVisibility(View.GONE);
                if (!icePrices.containsKey("ice_less")) iceLessButton.setVisibility(View.GONE);
                if (!icePrices.containsKey("ice_more")) iceMoreButton.setVisibility(View.GONE);
                if (!icePrices.containsKey("ice_filter")) iceFilterButton.setVisibility(View.GONE);
                if (!icePrices.containsKey("ice_water_room_temperature")) iceRoomTempButton.setVisibility(View.GONE);
            }

            if (!cacheKeySuffix.equals("") && iceTemplates != null) {
                for (Template template : iceTemplates) {
                    if (icePrices != null && icePrices.size() > 0 && icePrices.containsKey(template.getName())) {
                        icePrices.remove(template.getName());
                        icePrices.put(template.getName(), new Float(template.getPrice()));
                    }
                }
            }
        } else presenter.loadProducts(categoryId, "Ice", 999);

        // The quantity icons, every ice button, both toggles and both bottom buttons get this
        // activity as listener here. Size and topping buttons get theirs only from stock data.
        shareImage.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        iceNormalButton.setOnClickListener(this);
        iceLessButton.setOnClickListener(this);
        iceMoreButton.setOnClickListener(this);
        iceFilterButton.setOnClickListener(this);
        iceRoomTempButton.setOnClickListener(this);
        iceWarmButton.setOnClickListener(this);
        iceFilterPriceButton.setOnClickListener(this);
        noIceButton.setOnClickListener(this);
        noBeanButton.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        signSeekOne.getConfigBuilder().c(0.0F).b(5.0F).d(3.0F).e(5)
                .i(ContextCompat.getColor(context, R.color.sign_seek_track_color))
                .f(ContextCompat.getColor(context, R.color.sign_seek_progress_color))
                .h(12).g(2).a();
        // Each callback of this bar stores the integer progress as sugarSelection. The second sign
        // bar below does the same for honeySelection.
        signSeekOne.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setSugarSelection(ProductDetailsActivity.this, progress);
            }

            @Override
            public void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setSugarSelection(ProductDetailsActivity.this, progress);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setSugarSelection(ProductDetailsActivity.this, progress);
            }
        });

        signSeekTwo.getConfigBuilder().c(0.0F).b(5.0F).d(3.0F).e(5)
                .i(ContextCompat.getColor(context, R.color.sign_seek_track_color))
                .f(ContextCompat.getColor(context, R.color.sign_seek_progress_color))
                .h(12).g(2).a();
        signSeekTwo.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setHoneySelection(ProductDetailsActivity.this, progress);
            }

            @Override
            public void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setHoneySelection(ProductDetailsActivity.this, progress);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setHoneySelection(ProductDetailsActivity.this, progress);
            }
        });

        // This range bar also sets sugarSelection: its left value divided by 25 and rounded, so
        // values 0 to 125 map to 0 to 5.
        priceRangeBar.setIndicatorTextStringFormat("%s");
        priceRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                priceRangeBar.setIndicatorText("" + (int) leftValue);
                // Example: 60 / 25 = 2.4 rounds to 2, and 65 / 25 = 2.6 rounds to 3.
                ProductDetailsActivity.setSugarSelection(ProductDetailsActivity.this, Math.round(leftValue / 25));
            }

            @Override
            public void b(RangeSeekBar view, boolean isLeft) {
                if (isLeft) {
                    view.getLineLeft();
                    view.getLineRight();
                    view.getLineWidth();
                }
            }

            @Override
            public void c(RangeSeekBar view, boolean isLeft) {
                if (isLeft) view.getLeftSeekBar();
            }
        });
        // Range 0 to 125 with 75 as the start value; 75 / 25 = 3, the same level as
        // sugarSelection's default.
        priceRangeBar.setValue(0, 125);
        priceRangeBar.setValue(75);

        // Same scheme for honey: the left value over 25, rounded, is stored as honeySelection,
        // with the same range and start value.
        rangeSeekTwo.setIndicatorTextStringFormat("%s");
        rangeSeekTwo.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                rangeSeekTwo.setIndicatorText("" + (int) leftValue);
                ProductDetailsActivity.setHoneySelection(ProductDetailsActivity.this, Math.round(leftValue / 25));
            }

            @Override
            public void b(RangeSeekBar view, boolean isLeft) {}

            @Override
            public void c(RangeSeekBar view, boolean isLeft) {}
        });
        rangeSeekTwo.setValue(0, 125);
        rangeSeekTwo.setValue(75);

        // Copies product data into the fields the cart row is built from, and sets each option
        // section's visibility from the product's show levels. The template key is normalised to
        // an empty string again when the product has none.
        if (product != null) {
            cacheKeySuffix = product.getTemplate();
            if (cacheKeySuffix == null) cacheKeySuffix = "";
            productCategoryId = product.getCategory();
            productId = product.getId();
            productName = product.getName();
            smallImage = product.getThumb_image_path();
            imagePath = product.getImage_path();
            price = product.getPrice();
            fullPrice = product.getPrice();
            rootProductId = product.getRoot_product_id();

            // The total falls back to the plain product price only while no size surcharge has
            // been applied. A large or tall preselection above keeps its adjusted total.
            if (isFirstPrice) {
                totalPrice = product.getPrice();
                basePrice = product.getPrice();
                priceText.setText("" + String.format("%.2f", totalPrice));
            }

            nameText2.setText(product.getName());

            if (product.getShow_description()) {
                descriptionText.setVisibility(View.VISIBLE);
                // When the product has no description, the first product_list entry with the same
                // name supplies it. With no cache or no match, the text stays as laid out.
                if (product.getDescription() == null) {
                    List<Product> productCache = (List<Product>) BaseApp.getInstance().getCache("product_list");
                    if (productCache != null) {
                        for (Product item : productCache) {
                            if (item.getName().equals(product.getName())) {
                                descriptionText.setText(item.getDescription());
                                break;
                            }
                        }
                    }
                } else descriptionText.setText(product.getDescription());
            }

            if (!com.jess.arms.utils.a_2.b(product.getImage_path()))
                Glide.with(context).load(product.getImage_path()).into((ImageView) findViewById(R.id.pic_image));

            // Show levels are kept for the cart row. A toppings level of 0 hides the topping
            // panel.
            showHoneyLevel = product.getShow_honey_level();
            showSizeLevel = product.getShow_size_level();
            showIceLevel = product.getShow_ice_level();
            showToppingsLevel = product.getShow_toppings_level();
            if (showToppingsLevel == 0) toppingPanel.setVisibility(View.GONE);
            else toppingPanel.setVisibility(View.VISIBLE);

            showSugarLevel = product.getShow_sugar_level();
            productTemplate = cacheKeySuffix;
            showQballSelection = product.getShow_qball_selection() == null ? 0 : product.getShow_qball_selection();
            showMediumSizeLevel = product.getShow_medium_size_level();
            showLargeSizeLevel = product.getShow_large_size_level();
            showTallSizeLevel = product.getShow_tall_size_level();

            // Each section is shown only when its level is exactly 1. nameText is hidden when
            // neither sugar nor honey is shown.
            if (product.getShow_sugar_level() != 1 && product.getShow_honey_level() != 1) nameText.setVisibility(View.GONE);
            if (product.getShow_size_level() == 1) sizeContainer.setVisibility(View.VISIBLE);
            else sizeContainer.setVisibility(View.GONE);
            if (product.getShow_sugar_level() == 1) sugarLayout.setVisibility(View.VISIBLE);
            else sugarLayout.setVisibility(View.GONE);
            if (product.getShow_ice_level() == 1) icePanel.setVisibility(View.VISIBLE);
            else icePanel.setVisibility(View.GONE);
            if (product.getShow_honey_level() == 1) honeyLayout.setVisibility(View.VISIBLE);
            else honeyLayout.setVisibility(View.GONE);
        }

        // When the product has a non-empty tea base, this resets every price field to the plain
        // product price. That replaces any large or tall surcharge added above, whatever
        // isFirstPrice holds.
        if (product != null && product.getTea_base() != null && !product.getTea_base().equals("")) {
            price = product.getPrice();
            fullPrice = product.getPrice();
            largePrice = product.getPrice();
            discountPrice = product.getPrice();
            basePrice = product.getPrice();
            // Rounded through a US-locale string so the total parses back with a dot separator,
            // like the other price updates here.
            totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", product.getPrice()));
            priceText.setText("" + String.format("%.2f", totalPrice));
        }
    }

    /**
     * Count divisor for the size surcharge applied in showProductList; it starts at 1.
     */
    private int selectedCount = 1;

    private int itemPosition;

    private boolean isSugarLoaded = false;

    /**
     * Short toast centred on screen and moved 150px up. It is used for the topping limit and
     * sold-out messages.
     */
    public void showToast(String text){
        Toast tos = Toast.makeText(getApplicationContext(),text, Toast.LENGTH_SHORT);
        tos.setGravity(Gravity.CENTER, 0, -150);
        tos.show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ProductDetailsComponent2.builder()
                .appComponent(appComponent)
                .module(new ProductSourceModule2(this))
                .build()
                .inject(this);

    }

    /**
     * Inflates the binding and sets its root as the content view here. The layout id is also
     * returned to the caller.
     */
    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        viewBinding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        return R.layout.activity_product_details;
    }

    /**
     * Empty overload without a Bundle; the setup is in initData(Bundle).
     */
    public void initData() {

    }

    /**
     * Receives the grid toppings. When topping products are loaded, each topping takes the stock
     * flag of the product whose name equals its relation name. The list is then kept and shown. A
     * null list is ignored.
     */
    @Override
    public void showProductToppings(List<Topping> toppings) {
        if(toppings != null) {
            if(sizeProducts != null) {
                for (Product product : sizeProducts) {
                    for( Topping topping : toppings){
                        if(TextUtils.equals(product.getName(), topping.getRelation_name())){
                            topping.setToppings_status(product.getProduct_status());
                        }
                    }
                }
            }
            // Kept so the cart and buy-now cases can collect the ids of selected toppings.
            this.toppings = toppings;
            toppingAdapter.setNewData(toppings);
            toppingRecyclerView.setAdapter(toppingAdapter);
        }
    }

    /**
     * Handles the reply to loadGroups. Attribute enum values of groups named Ice decide which ice
     * buttons stay visible. Enabled groups are then shown as selectable attribute lists, and their
     * selections are later saved with the cart row.
     */
    @Override
    public void showProductGroups(List<Group> groups) {
        List<Integer> ares = new ArrayList<>();
        if (groups != null && groups.size()>0){
            for (Group group: groups){
                List<Attribute> attributes = group.getAttribute();
                if( attributes != null && attributes.size() > 0){
                    for(Attribute attribute:attributes){
                        if(group.getGroup_name()!=null && group.getGroup_name().equals("Ice")){
                            ares.add(new Integer(attribute.getEnum_value()));
                        }
                    }
                }
            }
        }
        // Buttons are hidden only when at least one Ice attribute exists; with none, every ice
        // button keeps its visibility. Example: values 0 and 3 keep normal and more, and hide
        // less, filter and room temperature.
        if( ares.size()>0){
            if (!ares.contains(0)) {
                iceNormalButton.setVisibility(View.GONE);
            }

            // Check if "low" is not in the ares list, if so, set the visibility to GONE
            if (!ares.contains(1)) {
                iceLessButton.setVisibility(View.GONE);
            }

            // Check if "filter" is not in the ares list, if so, set the visibility to GONE
            if (!ares.contains(2)) {
                iceFilterButton.setVisibility(View.GONE);
            }

            // Check if "more" is not in the ares list, if so, set the visibility to GONE
            if (!ares.contains(3)) {
                iceMoreButton.setVisibility(View.GONE);
            }

            // Check if "room temperature" is not in the ares list, if so, set the visibility to GONE
            if (!ares.contains(4)) {
                iceRoomTempButton.setVisibility(View.GONE);
            }

        }
        // Each call appends the enabled groups to this.groups, which the cart case walks to save
        // selected attributes.
        if (groups != null && groups.size()>0){
            for (Group group:groups){
                if(group.getAn_enable() == true){
                    this.groups.add(group);
                }
            }
            if(this.groups != null && this.groups.size()>0){
                extraLayout.setVisibility(View.VISIBLE);
                attributeAdapter.setNewData(this.groups);
                attributeRecyclerView.setAdapter(attributeAdapter);
            }
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Handles a product list by its title. Size rebuilds sizes and may preselect large or tall.
     * Topping refreshes topping prices and stock and requests the grid. Ice rebuilds ice prices
     * and visibility. Each case caches the list under its categoryId key, and a null list does
     * nothing.
     */
    @Override
    public void showProductList(List<Product> data, String title) {

        GradientDrawable gdSelect = new GradientDrawable();
        gdSelect.setShape(GradientDrawable.RECTANGLE);
        gdSelect.setCornerRadius(20);
        gdSelect.setColor(getResources().getColor(android.R.color.white));
        gdSelect.setStroke(2,getResources().getColor(R.color.blueBtnBack));

        GradientDrawable gdSelectGreen = new GradientDrawable();
        gdSelectGreen.setShape(GradientDrawable.RECTANGLE);
        gdSelectGreen.setCornerRadius(20);
        gdSelectGreen.setColor(getResources().getColor(android.R.color.holo_green_light));
        gdSelectGreen.setStroke(2,getResources().getColor(R.color.blueBtnBack));

        if(data != null)
        switch (title){
            case "Size":
                // The list replaces products, just as the cached size list did in initData.
                products = data;
                for(Product product: data){
                    if(product.getName()!=null && product.getName().equals("size_medium")) {
                       this.mediumButton.setText(product.getDescription());
                    }
                    if(product.getName()!=null && product.getName().equals("size_large")) {
                     this.largeButton.setText(product.getDescription());
                    }
                    if(product.getName()!=null && product.getName().equals("size_tall")) {
                       this.tallButton.setText(product.getDescription());
                    }
                    // put replaces any earlier price for the same name, so a repeated reply
                    // overwrites entries rather than adding to them.
                    sizePrices.put(product.getName(),new Float(product.getPrice()));
                    sizeStatus.put(product.getName(),new Boolean(product.getProduct_status()));
                    if (product.getName().equals("size_medium") && product.getProduct_status()) {
                        mediumButton.setOnClickListener(this);
                    } else if(product.getName().equals("size_medium") && product.getProduct_status()==false){
                        mediumButton.setEnabled(false);
                    }
                    if (product.getName().equals("size_large") && product.getProduct_status()) {
                        largeButton.setOnClickListener(this);
                    } else if(product.getName().equals("size_large") && product.getProduct_status()==false){
                        largeButton.setEnabled(false);
                    }
                    if (product.getName().equals("size_tall") && product.getProduct_status()) {
                        tallButton.setOnClickListener(this);
                    } else if(product.getName().equals("size_tall") && product.getProduct_status()==false){
                        tallButton.setEnabled(false);
                    }

                }
                // A size with no entry in sizeStatus counts as unavailable.
                if(sizeStatus!=null){
                    if( sizeStatus.get("size_medium")!=null && sizeStatus.get("size_medium") == true){
                        mediumAvailable = true;
                    } else{
                        mediumAvailable = false;
                    }
                    if( sizeStatus.get("size_large")!=null && sizeStatus.get("size_large") == true){
                        largeAvailable = true;
                    } else{
                        largeAvailable = false;
                    }
                    if( sizeStatus.get("size_tall")!=null && sizeStatus.get("size_tall") == true){
                        showIce = true;
                    }
                    else{
                        showIce = false;
                    }
                }
                // Cached under the categoryId key that initData reads first, so the next screen
                // for this outlet can price sizes without a request.
                BaseApp.getInstance().putCache("size_list"+categoryId,data);

                // Size templates, if already loaded, override the prices of matching names.
                if(!cacheKeySuffix.equals("")){
                    if(sizeTemplates != null) {
                        for(Template template: sizeTemplates) {
                            if (sizePrices.containsKey(template.getName())) {
                                sizePrices.remove(template.getName());
                                sizePrices.put(template.getName(), new Float(template.getPrice()));
                            }
                        }
                    }
                }
                if(product !=null) {
                    if(product.getShow_medium_size_level() != 1){
                        mediumAvailable = false;
                    }
                    if(product.getShow_large_size_level() != 1){
                        largeAvailable = false;
                    }
                    if(product.getShow_tall_size_level() !=1){
                        showIce=false;
                    }
                    // Without medium, preselect large (or else tall) and reprice the total from the medium price
                    if( mediumAvailable==false && largeAvailable == true){
                        // Same preselection rule as initData: with medium unavailable, large is
                        // chosen if available, else tall. Borders here use blueBtnBack rather than
                        // orange.
                        isLargeSelected = true;
                        largeSelected = true;
                        mediumSelected = false;
                        GradientDrawable gdSelectGreen2 = new GradientDrawable();
                        gdSelectGreen2.setShape(GradientDrawable.RECTANGLE);
                        gdSelectGreen2.setCornerRadius(20);
                        gdSelectGreen2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gdSelectGreen2.setStroke(2,getResources().getColor(R.color.blueBtnBack));
                        largeButton.setBackground(gdSelectGreen2);
                        Log.d("large button","5028");
                        if (isFirstPrice == true) {
                            // Example with selectedCount 1: total 5.00, medium 0.00 and large 1.00
                            // give 6.00. A missing price shows an error and returns before the
                            // tea-base reset below.
                            float unitPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / selectedCount));
                            if (sizePrices.get("size_medium") != null && sizePrices.get("size_large") != null) {
                                totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", (unitPrice - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_large").floatValue()) * selectedCount));
                                priceText.setText("" + String.format("%.2f", totalPrice));
                            } else {
                                showMessage("size load price failure!");
                                return;
                            }
                        }
                        isFirstPrice = false;
                        GradientDrawable gdSelectGreen2UnSelect = new GradientDrawable();
                        gdSelectGreen2UnSelect.setShape(GradientDrawable.RECTANGLE);
                        gdSelectGreen2UnSelect.setCornerRadius(20);
                        gdSelectGreen2UnSelect.setColor(getResources().getColor(android.R.color.white));
                        gdSelectGreen2UnSelect.setStroke(2,getResources().getColor(R.color.blueBtnBack));
                        mediumButton.setBackground(gdSelectGreen2UnSelect);
                    }       else if( mediumAvailable==false && showIce == true) {
                        isRatingShown = true;
                        tallSelected = true;
                        mediumSelected = false;
                        GradientDrawable gdSelectGreen2 = new GradientDrawable();
                        gdSelectGreen2.setShape(GradientDrawable.RECTANGLE);
                        gdSelectGreen2.setCornerRadius(20);
                        gdSelectGreen2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gdSelectGreen2.setStroke(2, getResources().getColor(R.color.blueBtnBack));
                        tallButton.setBackground(gdSelectGreen2);
                        if (isFirstPrice == true) {
                            // Example: total 5.50, medium 0.00 and tall 1.20 give (5.50 - 0.00 +
                            // 1.20) * 1 = 6.70.
                            float unitPrice = Float.parseFloat(String.format(Locale.US, "%.2f",totalPrice / selectedCount));
                            if(sizePrices.get("size_medium") != null && sizePrices.get("size_tall") != null) {
                                totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f",(unitPrice - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_tall").floatValue()) * selectedCount));
                                priceText.setText(""+String.format("%.2f",totalPrice));
                            }else{
                                showMessage("size load price failure!");
                                return;
                            }
                        }
                        isFirstPrice = false;
                        GradientDrawable gdSelectGreen2UnSelect = new GradientDrawable();
                        gdSelectGreen2UnSelect.setShape(GradientDrawable.RECTANGLE);
                        gdSelectGreen2UnSelect.setCornerRadius(20);
                        gdSelectGreen2UnSelect.setColor(getResources().getColor(android.R.color.white));
                        gdSelectGreen2UnSelect.setStroke(2,getResources().getColor(R.color.blueBtnBack));
                        mediumButton.setBackground(gdSelectGreen2UnSelect);
                    }

                }
                // A product with a tea base shows its plain product price once a Size reply gets
                // this far, replacing any surcharge.
                if(product!=null && product.getTea_base()!=null && !product.getTea_base().equals("")){
                    price = product.getPrice();
                    fullPrice = product.getPrice();
                    largePrice = product.getPrice();
                    discountPrice = product.getPrice();
                    basePrice = product.getPrice();
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f",product.getPrice()));
                    priceText.setText(""+String.format("%.2f",totalPrice));
                }
                break;
            case "Topping":
                // Topping products go into sizeProducts, the field that initData filled from the
                // topping cache and that showProductToppings reads.
                sizeProducts = data;
                for(Product product: data){
                    // Stock flags are copied onto grid toppings already held, matched by relation
                    // name.
                    if(this.toppings != null) {
                        for( Topping topping : this.toppings){
                            if(TextUtils.equals(product.getName(), topping.getRelation_name())){
                                topping.setToppings_status(product.getProduct_status());
                            }
                        }
                    }
                    // Same button setup as in initData: a topping in stock gets this activity as
                    // listener, and one out of stock is disabled.
                    toppingPrices.put(product.getName(),new Float(product.getPrice()));
                    toppingStatus.put(product.getName()+"_status",new Boolean(product.getProduct_status()));
                    if (product.getName().equals("topping_red_bean") && product.getProduct_status()) {
                        redBeanButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_red_bean") && product.getProduct_status()==false){
                        redBeanButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_white_pearl") && product.getProduct_status()) {
                        whitePearlButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_white_pearl") && product.getProduct_status()==false){
                        whitePearlButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_green_apple_jelly") && product.getProduct_status()) {
                        greenAppleJellyButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_green_apple_jelly") && product.getProduct_status()==false){
                        greenAppleJellyButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_pearl") && product.getProduct_status()) {
                        pearlButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_pearl") && product.getProduct_status()==false){
                        pearlButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_aloe_vera") && product.getProduct_status()) {
                        aloeVeraButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_aloe_vera") && product.getProduct_status()==false){
                        aloeVeraButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_grass_jelly") && product.getProduct_status()) {
                        grassJellyButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_grass_jelly") && product.getProduct_status()==false){
                        grassJellyButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_ice_cream") && product.getProduct_status()) {
                        iceCreamButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_ice_cream") && product.getProduct_status()==false){
                        iceCreamButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_oreo") && product.getProduct_status()) {
                        oreoButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_oreo") && product.getProduct_status()==false){
                        oreoButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_ai_yu_jelly") && product.getProduct_status()) {
                        aiYuJellyButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_ai_yu_jelly") && product.getProduct_status()==false){
                        aiYuJellyButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_mango_pudding") && product.getProduct_status()) {
                        mangoPuddingButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_mango_pudding") && product.getProduct_status()==false){
                        mangoPuddingButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_coconut_jelly") && product.getProduct_status()) {
                        coconutJellyButton.setOnClickListener(this);
                    } else if(product.getName().equals("topping_coconut_jelly") && product.getProduct_status()==false){
                        coconutJellyButton.setEnabled(false);
                    }
                }

                // Pushes the grid items again so the copied stock flags are drawn.
                if(toppings != null) {
                    toppingAdapter.setNewData(toppings);
                    toppingRecyclerView.setAdapter(toppingAdapter);
                }

                BaseApp.getInstance().putCache("topping_list"+categoryId,data);

                if(!cacheKeySuffix.equals("")){
                    if(toppingTemplates != null) {
                        for(Template template: toppingTemplates) {
                            if (toppingPrices.containsKey(template.getName())) {
                                toppingPrices.remove(template.getName());
                                toppingPrices.put(template.getName(), new Float(template.getPrice()));
                            }
                        }
                    }
                }

                // Requests the grid toppings. They arrive in showProductToppings, which copies
                // stock from the topping products just stored.
                if(presenter !=null) {
                    presenter.loadToppings(0, 999, categoryId);
                }

                break;
            case "Ice":
                // Ice reply: each out-of-stock option is hidden, then so is each option with no
                // product entry at all.
                iceList = data;
                for(Product productIce:iceList){
                    icePrices.put(productIce.getName(),new Float(productIce.getPrice()));
                    if(productIce.getName().equals("ice_normal") && !productIce.getProduct_status()){
                        iceNormalButton.setVisibility(View.GONE);
                    }
                    if(productIce.getName().equals("ice_less") && !productIce.getProduct_status()){
                        iceLessButton.setVisibility(View.GONE);
                    }
                    if(productIce.getName().equals("ice_more") && !productIce.getProduct_status()){
                        iceMoreButton.setVisibility(View.GONE);
                    }
                    if(productIce.getName().equals("ice_filter") && !productIce.getProduct_status()){
                        iceFilterButton.setVisibility(View.GONE);
                    }
                    if(productIce.getName().equals("ice_water_room_temperature") && !productIce.getProduct_status()){
                        iceRoomTempButton.setVisibility(View.GONE);
                    }
                }
                if(icePrices!=null && icePrices.size() >0 ){
                    // Check if "NORMAL" is not in the icePrices list, if so, set the visibility to GONE
                    if (!icePrices.containsKey("ice_normal")) {
                        iceNormalButton.setVisibility(View.GONE);
                    }

                    // Check if "low" is not in the icePrices list, if so, set the visibility to GONE
                    if (!icePrices.containsKey("ice_less")) {
                        iceLessButton.setVisibility(View.GONE);
                    }

                    // Check if "more" is not in the icePrices list, if so, set the visibility to GONE
                    if (!icePrices.containsKey("ice_more")) {
                        iceMoreButton.setVisibility(View.GONE);
                    }

                    // Check if "filter" is not in the icePrices list, if so, set the visibility to GONE
                    if (!icePrices.containsKey("ice_filter")) {
                        iceFilterButton.setVisibility(View.GONE);
                    }

                    // Check if "room temperature" is not in the icePrices list, if so, set the visibility to GONE
                    if (!icePrices.containsKey("ice_water_room_temperature")) {
                        iceRoomTempButton.setVisibility(View.GONE);
                    }

                }

                // Cached under the categoryId key that initData reads.
                BaseApp.getInstance().putCache("ice_list"+categoryId,data);

                // Ice templates override the prices of matching names.
                if(!cacheKeySuffix.equals("")){
                    if(iceTemplates != null) {
                        for(Template template: iceTemplates) {
                            if (icePrices.containsKey(template.getName())) {
                                icePrices.remove(template.getName());
                                icePrices.put(template.getName(), new Float(template.getPrice()));
                            }
                        }
                    }
                }

                break;
        }

    }

    /**
     * Shows the text in a TSnackbar over the content view with the success theme. Error texts such
     * as the size price failure also go through here.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        TSnackbar snackbar = TSnackbar.make(container, message, TSnackbar.LENGTH_SHORT, 0);
        snackbar.setPromptThemBackground(Prompt.SUCCESS);
        snackbar.show();

    }

    /**
     * Left empty; the screen closes through finish() in the click handlers.
     */
    @Override
    public void killMyself() {

    }

    Button greenAppleJellyButton;
    Button iceWarmButton;
    Button iceFilterPriceButton;
    Button noBeanButton;
    EditText noteEditText;
    TextView priceText;
    List<Template> sizeTemplates;

    /**
     * Plain product price, saved as single_price in the cart row.
     */
    private float basePrice;
    private int detailId;
    private String smallImage;
    private int count;
    private int sizeLevel;
    /**
     * Ids of the grid toppings selected at the last save, in list order.
     */
    private int[] selectedToppingIds;
    private int iceLevel;
    private int sugarLevel;
    private float tallPrice;
    private int showSugarLevel;
    private int showHoneyLevel;
    private int showSizeLevel;
    private int showIceLevel;
    private int showToppingsLevel;
    private String productTemplate;
    private int showQballSelection;
    private int showMediumSizeLevel;
    private int showLargeSizeLevel;
    private int showTallSizeLevel;

    private boolean pearlSelected=false;
    private boolean iceLessSelected=false;
    private boolean iceFilterSelected=false;
    private boolean iceRoomTempSelected=false;
    private boolean iceWarmSelected=false;
    private boolean iceFilterPriceSelected=false;
    private boolean noIceSelected=false;
    private boolean noBeanSelected=false;
    /**
     * Grid toppings from showProductToppings; their selected flags supply the topping ids saved
     * with the drink.
     */
    private List<Topping> toppings=null;
    /**
     * Starts true, so medium is the size saved unless a preselection or a tap changes it.
     */
    private boolean mediumSelected=true;
    private boolean tallSelected=false;
    /**
     * Defaults to level 3 and holds a sign bar progress or a range value divided by 25. On save, a
     * raw 75 is read as 3, values 0 to 5 become sugar_level, and any other value leaves
     * sugar_level as it was.
     */
    private int sugarSelection=3;
    /**
     * Follows the same rules as sugarSelection, for honey_level.
     */
    private int honeySelection=3;

    /**
     * Product template key, empty when the product has none. It is appended to size_list,
     * topping_list and ice_list to form the template cache keys; the product caches use categoryId
     * as the suffix instead.
     */
    String cacheKeySuffix="";

    /**
     * Per-unit price of each topping product name, overridden by topping templates of the same
     * name.
     */
    HashMap<String,Float> toppingPrices=new HashMap<>();
    /**
     * Per-unit price of each ice option, such as ice_less or ice_filter_price. When an option's
     * name is missing, tapping it only re-rounds the total.
     */
    HashMap<String,Float> icePrices=new HashMap<>();
    /**
     * Stock flag for each size product name; a missing entry counts as unavailable.
     */
    HashMap<String,Boolean> sizeStatus=new HashMap<>();

    /**
     * Sum of count over the cart rows for the cached outlet, read after each save.
     */
    private int cartCount=0;
    /**
     * Comma-separated group ids from the product, sent to loadGroups and saved as product_group.
     */
    private String groupIds="";
    /**
     * Enabled attribute groups from showProductGroups. Their selected attributes are saved as
     * GROUP_ATTRIBUTE rows on add to cart.
     */
    List<Group> groups=new ArrayList<>();

    /**
     * Single click handler, dispatched on view id. The cart and buy-now cases save a CART row; the
     * other cases change one option, its highlight and the total. When product is null or has no
     * tea base, all three price maps must be filled before any case runs.
     */
    @Override
    public void onClick(View v) {
        // Without a tea base the option prices must be loaded before any choice can be made
        if(product == null || product.getTea_base() == null || product.getTea_base().equals("")){
            // Example: if the ice list has not arrived, any tap, even on a quantity icon, only
            // re-requests templates and products and then returns.
            if(toppingPrices == null || toppingPrices.size()==0 || sizePrices == null || sizePrices.size()==0
                    || icePrices == null || icePrices.size()==0){
                if(cacheKeySuffix==null){
                    cacheKeySuffix="";
                }else{
                    if(sizeTemplates==null&&presenter!=null){
                        presenter.loadTemplates(cacheKeySuffix,"Size",999);
                    }
                    if(toppingTemplates==null&&presenter!=null){
                        presenter.loadTemplates(cacheKeySuffix,"Topping",999);
                    }
                    if(iceTemplates==null&&presenter!=null){
                        presenter.loadTemplates(cacheKeySuffix,"Ice",999);
                    }
                }
                if(presenter!=null) {
                    // Reloads use detailId, which initData set equal to categoryId.
                    presenter.loadProducts(detailId, "Size",999);
                    presenter.loadProducts(detailId, "Topping",999);
                    presenter.loadProducts(detailId, "Ice",999);
                }
                return;
            }
        }
        switch (v.getId()){
            // Add to cart: checks medium, animates, turns the selection into level codes, writes
            // the CART row and its GROUP_ATTRIBUTE rows, reads the cart count and closes the
            // screen.
            case R.id.back_button: {
                // add to cart
                if(product!=null && (product.getTea_base() == null || product.getTea_base().equals("")) && mediumSelected && sizeStatus.get("size_medium")!=null){
                    // Reached only for a product without a tea base, with medium selected and its
                    // stock known. The save is refused when medium is hidden for this product or
                    // out of stock.
                    Boolean sizeMediumStatus = sizeStatus.get("size_medium");
                    if(product.getShow_medium_size_level() == 0 || !sizeMediumStatus ){
                        showMessage("please select  size level");
                        return;
                    }
                }
                // The animation runs only when a MainActivity instance with a cart tab exists;
                // saving goes ahead either way.
                if(MainActivity.instances!=null && MainActivity.instances.size()>0) {
                    BottomBarTab bottomBarTab= MainActivity.instances.get(0).cartTab;
                    if(bottomBarTab!=null)
                        cartAnim.startAnim(addToCartButton,bottomBarTab.mIcon);
                }
                count= Integer.valueOf(quantity);
                // Later checks win, so tall beats large and large beats medium if more than one
                // flag were set. Codes: medium 0, large 1, tall 2, and 3 when show_size_level is
                // 0.
                if(mediumSelected){
                    sizeLevel=0;
                }
                if(largeSelected){
                    sizeLevel=1;
                }
                if(tallSelected){
                    sizeLevel=2;
                }
                // Ice codes: normal 0, less 1, filter 2, more 3, filter price 4, room temperature
                // 5, warm 6. A show_ice_level of 0 also saves 6. With no ice flag set, iceLevel
                // keeps its last value, which is 0 at first.
                if(iceNormalSelected){
                    iceLevel=0;
                }
                if(iceLessSelected){
                    iceLevel=1;
                }
                if(iceMoreSelected){
                    iceLevel=3;
                }
                if(iceFilterSelected){
                    iceLevel=2;
                }
                if(iceRoomTempSelected){
                    iceLevel=5;
                }
                if(iceWarmSelected){
                    iceLevel=6;
                }
                if(iceFilterPriceSelected){
                    iceLevel=4;
                }
                if(showSizeLevel==0){
                    sizeLevel=3;
                }
                if(showIceLevel==0){
                    iceLevel=6;
                }
                // A raw 75 counts as level 3. Values 0 to 5 copy into sugarLevel, and any other
                // value leaves sugarLevel as it was.
                if(sugarSelection==75){
                    sugarSelection=3;
                }
                switch (sugarSelection){
                    case 0:
                        sugarLevel=0;
                        break;
                    case 1:
                        sugarLevel=1;
                        break;
                    case 2:
                        sugarLevel=2;
                        break;
                    case 3:
                        sugarLevel=3;
                        break;
                    case 4:
                        sugarLevel=4;
                        break;
                    case 5:
                        sugarLevel=5;
                        break;
                }
                if(honeySelection==75){
                    honeySelection=3;
                }
                // Honey uses the same mapping into honeyLevel.
                switch (honeySelection){
                    case 0:
                        honeyLevel=0;
                        break;
                    case 1:
                        honeyLevel=1;
                        break;
                    case 2:
                        honeyLevel=2;
                        break;
                    case 3:
                        honeyLevel=3;
                        break;
                    case 4:
                        honeyLevel=4;
                        break;
                    case 5:
                        honeyLevel=5;
                        break;
                }
                // Level 6 marks a sugar or honey show level of 0 and overrides the chosen level.
                if(product.getShow_sugar_level() == 0){
                    sugarLevel = 6;
                }
                if(product.getShow_honey_level() == 0){
                    honeyLevel = 6;
                }
                // Topping ids come from the grid items whose selected flag is set, in list order,
                // joined with commas. Ids 3 and 8 give 3,8; no selection gives an empty string.
                List<Integer> finalToppingArray=new ArrayList<>();
                if(toppings!=null&&toppings.size()>0){
                    for(Topping topping:toppings){
                        if(topping.getSelected()){
                            finalToppingArray.add(topping.getId());
                        }
                    }
                }
                String jsonTopping="";
                if(finalToppingArray.size()>0) {
                    selectedToppingIds = new int[finalToppingArray.size()];
                    for (int i = 0; i < finalToppingArray.size(); i++) {
                        selectedToppingIds[i] = finalToppingArray.get(i);
                        if(i == 0){
                            jsonTopping = jsonTopping+finalToppingArray.get(i);
                        }else{
                            jsonTopping = jsonTopping+","+finalToppingArray.get(i);
                        }
                    }
                }
                // The two toggles become the text saved in qball_selection. Both on gives No
                // Ice/No Bean, one on gives its own label, and none gives an empty string.
                String remark4SQLite = "";
                if (noBeanSelected) {
                    if(noIceSelected){
                      remark4SQLite = "No Ice/No Bean";
                    }else{
                      remark4SQLite = "No Bean";
                    }
                }else{
                    if(noIceSelected){
                      remark4SQLite = "No Ice";
                    }else{
                     remark4SQLite = "";
                    }
                }
                // The unit price is the total over the count, rounded to two decimals. A total of
                // 13.00 for 2 saves price 6.50 and sum_price 13.00.
                price = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice/count));
                sumPrice = totalPrice;
                if(sizePrices.get("size_large")!=null){
                    largePrice = Float.valueOf(sizePrices.get("size_large"));
                }
                if(sizePrices.get("size_tall")!=null){
                    tallPrice = Float.valueOf(sizePrices.get("size_tall"));
                }
                // Notes over 128 characters are cut to their first 125. A 128-character note is
                // saved whole; a 200-character one is saved as 125.
                String remark = noteEditText.getText().toString();
                if(remark.length()>128){
                    remark = remark.substring(0,125);
                }
                Log.d("cart_product_size",sizeLevel+"");
                // All three size prices go into the row beside size_level; a missing size price is
                // saved as null.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("outlet_id", outletId);
                values.put("member_id", memberId);
                values.put("product_id", productId);
                values.put("product_name", productName);
                values.put("small_image", smallImage);
                values.put("count", count);
                values.put("size_level", sizeLevel);
                values.put("topping_list", jsonTopping);
                values.put("ice_level", iceLevel);
                values.put("price", price);
                values.put("sum_price", sumPrice);
                values.put("sugar_level", sugarLevel);
                values.put("honey_level", honeyLevel);
                values.put("isChecked", 1);
                values.put("category_id", productCategoryId);
                values.put("medium_price", sizePrices.get("size_medium"));
                values.put("large_price", sizePrices.get("size_large"));
                values.put("tall_price",  sizePrices.get("size_tall"));
                values.put("root_product_id", rootProductId);
                values.put("single_price", basePrice);
                values.put("qball_selection", remark4SQLite);
                values.put("remark", remark);
                values.put("image_path", imagePath);
                values.put("show_sugar_level", showSugarLevel);
                values.put("show_honey_level",showHoneyLevel);
                values.put("show_size_level", showSizeLevel);
                values.put("show_ice_level", showIceLevel);
                values.put("show_toppings_level",showToppingsLevel);
                values.put("template", product.getTemplate()!=null?product.getTemplate():"");
                values.put("show_qball_selection",showQballSelection);
                values.put("show_medium_size_level",showMediumSizeLevel);
                values.put("show_large_size_level", showLargeSizeLevel);
                values.put("show_tall_size_level",showTallSizeLevel);
                values.put("product_group",groupIds);
                db.insert("CART", null, values);

                values.clear();

                int idValueRow = 1;
                // last_insert_rowid is tracked per connection, so it names the row just inserted.
                // Selecting it from CART yields one copy per cart row, and the first is read. The
                // id stays 1 if no row comes back.
                Cursor cursorCart2 = db.rawQuery("select last_insert_rowid() from CART",null);
                if (cursorCart2.moveToFirst()) {
                    // 游标定位到第一行
                    idValueRow = cursorCart2.getInt(0);
                }
                // Each selected attribute of each enabled group becomes a GROUP_ATTRIBUTE row,
                // linked to the new cart row by cart_id.
                if(groups!=null && groups.size()>0){
                    for (Group group : groups) {
                        if (group.getAttribute() != null && group.getAttribute().size() > 0) {
                            for(Attribute attribute : group.getAttribute()) {
                                if(attribute.getDefault_selected()){
                                    ContentValues values1 = new ContentValues();
                                    values1.put("cart_id", idValueRow);
                                    values1.put("group_id", group.getId());
                                    values1.put("group_name", group.getGroup_name());
                                    values1.put("attribute_id", attribute.getId());
                                    values1.put("attribute_name", attribute.getName());
                                    values1.put("price", attribute.getPrice());
                                    db.insert("GROUP_ATTRIBUTE", null, values1);
                                    values1.clear();
                                }
                            }
                        }
                    }
                }

                cursorCart2.close();
                // Counts the items for the outlet held in the cache; an empty result gives 0.
                cursorCart2 = db.rawQuery("select sum(count) from CART where outlet_id="+(Integer) BaseApp.getInstance().getCache("outlet_id"),null);
                if(cursorCart2.moveToNext()){
                    cartCount=cursorCart2.getInt(0);
                }else{
                    cartCount=0;
                }
                CartUtils.updateCart(context);
                cursorCart2.close();
                db.close();
                // Closes the screen once the row, its attributes and the count are written.
                finish();
                break;
            }
            // Buy now: requires login, repeats the medium check and the row building, then opens
            // order creation for the new row. It writes no GROUP_ATTRIBUTE rows and has no
            // hidden-size or hidden-ice override, so size_level and ice_level come only from the
            // flags.
            case R.id.btnPay: {
                // buy now
                if(!LoginUtils.loginReady(context)){
                    // Without login, the login screen opens and nothing is saved.
                    LoginUtils.jumpLogin(context);
                    return;
                }
                if(product!=null && (product.getTea_base() == null || product.getTea_base().equals("")) && mediumSelected && sizeStatus.get("size_medium")!=null){
                    Boolean sizeMediumStatus = sizeStatus.get("size_medium");
                    if(product.getShow_medium_size_level() == 0 || !sizeMediumStatus ){
                        showMessage("Medium size sold out,please select other size level");
                        return;
                    }
                }
                if(MainActivity.instances!=null && MainActivity.instances.size()>0) {
                    BottomBarTab bottomBarTab= MainActivity.instances.get(0).cartTab;
                    if(bottomBarTab!=null)
                        cartAnim.startAnim(buyButton,bottomBarTab.mIcon);
                }
                count= Integer.valueOf(quantity);
                if(mediumSelected){
                    sizeLevel=0;
                }
                if(largeSelected){
                    sizeLevel=1;
                }
                if(tallSelected){
                    sizeLevel=2;
                }
                if(iceNormalSelected){
                    iceLevel=0;
                }
                if(iceLessSelected){
                    iceLevel=1;
                }
                if(iceMoreSelected){
                    iceLevel=3;
                }
                if(iceFilterSelected){
                    iceLevel=2;
                }
                if(iceRoomTempSelected){
                    iceLevel=5;
                }
                if(iceWarmSelected){
                    iceLevel=6;
                }
                if(iceFilterPriceSelected){
                    iceLevel=4;
                }
                if(sugarSelection==75){
                    sugarSelection=3;
                }
                switch (sugarSelection){
                    case 0:
                        sugarLevel=0;
                        break;
                    case 1:
                        sugarLevel=1;
                        break;
                    case 2:
                        sugarLevel=2;
                        break;
                    case 3:
                        sugarLevel=3;
                        break;
                    case 4:
                        sugarLevel=4;
                        break;
                    case 5:
                        sugarLevel=5;
                        break;
                }
                if(honeySelection==75){
                    honeySelection=3;
                }
                switch (honeySelection){
                    case 0:
                        honeyLevel=0;
                        break;
                    case 1:
                        honeyLevel=1;
                        break;
                    case 2:
                        honeyLevel=2;
                        break;
                    case 3:
                        honeyLevel=3;
                        break;
                    case 4:
                        honeyLevel=4;
                        break;
                    case 5:
                        honeyLevel=5;
                        break;
                }
                if(product.getShow_sugar_level() == 0){
                    sugarLevel = 6;
                }
                if(product.getShow_honey_level() == 0){
                    honeyLevel = 6;
                }
                List<Integer> finalToppingArray=new ArrayList<>();
                if(toppings!=null&&toppings.size()>0){
                    for(Topping topping:toppings){
                        if(topping.getSelected()){
                            finalToppingArray.add(topping.getId());
                        }
                    }
                }
                String jsonTopping="";
                if(finalToppingArray.size()>0) {
                    selectedToppingIds = new int[finalToppingArray.size()];
                    for (int i = 0; i < finalToppingArray.size(); i++) {
                        selectedToppingIds[i] = finalToppingArray.get(i);
                        if(i == 0){
                            jsonTopping = jsonTopping+finalToppingArray.get(i);
                        }else{
                            jsonTopping = jsonTopping+","+finalToppingArray.get(i);
                        }
                    }
                }
                String remark4SQLite = "";
                if (noBeanSelected) {
                    if(noIceSelected){
                        remark4SQLite = "No Ice/No Bean";
                    }else{
                        remark4SQLite = "No Bean";
                    }
                }else{
                    if(noIceSelected){
                        remark4SQLite = "No Ice";
                    }else{
                        remark4SQLite = "";
                    }
                }
                price = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice/count));
                sumPrice = totalPrice;
                if(sizePrices.get("size_large")!=null){
                    largePrice = Float.valueOf(sizePrices.get("size_large"));
                }
                if(sizePrices.get("size_tall")!=null){
                    tallPrice = Float.valueOf(sizePrices.get("size_tall"));
                }
                String remark = noteEditText.getText().toString();
                if(remark.length()>128){
                    remark = remark.substring(0,125);
                }
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("outlet_id", outletId);
                values.put("member_id", memberId);
                values.put("product_id", productId);
                values.put("product_name", productName);
                values.put("small_image", smallImage);
                values.put("count", count);
                values.put("size_level", sizeLevel);
                values.put("topping_list", jsonTopping);
                values.put("ice_level", iceLevel);
                values.put("price", price);
                values.put("sum_price", sumPrice);
                values.put("sugar_level", sugarLevel);
                values.put("honey_level", honeyLevel);
                values.put("isChecked", 1);
                values.put("category_id", productCategoryId);
                values.put("medium_price", sizePrices.get("size_medium"));
                values.put("large_price", sizePrices.get("size_large"));
                values.put("tall_price",  sizePrices.get("size_tall"));
                values.put("root_product_id", rootProductId);
                values.put("single_price", basePrice);
                values.put("qball_selection", remark4SQLite);
                values.put("remark", remark);
                values.put("image_path", imagePath);
                values.put("show_sugar_level", showSugarLevel);
                values.put("show_honey_level",showHoneyLevel);
                values.put("show_size_level", showSizeLevel);
                values.put("show_ice_level", showIceLevel);
                values.put("show_toppings_level",showToppingsLevel);
                // template comes from productTemplate, which initData set from the product's
                // template key; it is empty when the product has none.
                values.put("template", productTemplate);
                values.put("show_qball_selection",showQballSelection);
                values.put("show_medium_size_level",showMediumSizeLevel);
                values.put("show_large_size_level", showLargeSizeLevel);
                values.put("show_tall_size_level",showTallSizeLevel);
                values.put("product_group",groupIds);
                db.insert("CART", null, values);
                values.clear();
                Cursor cursorCart2 = db.rawQuery("select sum(count) from CART where outlet_id="+(Integer) BaseApp.getInstance().getCache("outlet_id"),null);
                if(cursorCart2.moveToNext()){
                    cartCount=cursorCart2.getInt(0);
                }else{
                    cartCount=0;
                }
                CartUtils.updateCart(context);
                cursorCart2.close();
                // Read after the count query. A SELECT does not change last_insert_rowid, so it
                // still names the row inserted above. The id stays -1 if no row comes back.
                cursorCart2 = db.rawQuery("select last_insert_rowid() from CART",null);
                int idValueRow = -1;
                if (cursorCart2.moveToFirst()) {
                    // 游标定位到第一行
                    idValueRow = cursorCart2.getInt(0);
                }
                cursorCart2.close();
                db.close();
                // Order creation opens only for a usable id, passed as a string such as 42 under
                // PRODUCT_IDS, and this screen then closes. For 0 or -1 the screen stays open.
                if(idValueRow!=0 && idValueRow!=-1){
                    Intent createOrderIntent = new Intent(context, CreateOrderActivity.class);
                    createOrderIntent.putExtra("PRODUCT_IDS",""+idValueRow);
                    startActivity(createOrderIntent);
                    finish();
                }
                break;
            }
            // Plus icon: it rereads the count and the displayed price, so it works from what is on
            // screen.
            case R.id.icon_left: {
                // increase quantity
                quantity=Integer.parseInt(quantityText.getText().toString());
                // The total grows by one unit's worth, the displayed price over the old count.
                // Example: 9.00 at quantity 2 becomes 9.00 + 4.50 = 13.50 at quantity 3.
                float currentPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                totalPrice = currentPrice;
                totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", currentPrice + currentPrice / quantity));
                ++quantity;
                quantityText.setText(""+quantity);
                priceText.setText(""+String.format("%.2f", totalPrice));
                break;
            }
            // Minus icon, the mirror of the plus case.
            case R.id.icon_center: {
                // decrease quantity
                quantity=Integer.parseInt(quantityText.getText().toString());
                // At quantity 1 nothing changes. Example: 13.50 at quantity 3 becomes 13.50 - 4.50
                // = 9.00 at quantity 2.
                float currentPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                totalPrice = currentPrice;
                if(quantity>1){
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", currentPrice - currentPrice / quantity));
                    --quantity;
                    quantityText.setText(""+quantity);
                    priceText.setText(""+String.format("%.2f", totalPrice));
                }
                break;
            }
            // Filtered-water ice; a second tap on the selected option returns with no change.
            case R.id.action_button1: {
                // filtered water ice option
                if (iceFilterSelected) {
                    return;
                }else{
                    // The filter price is added first, then the priced filter option is cleared
                    // and each other option still set is subtracted. Example: total 10.00 at
                    // quantity 2, less ice 0.20 on, filter 0.50: (5.00 + 0.50) * 2 = 11.00, then
                    // (5.50 - 0.20) * 2 = 10.60.
                    float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_filter") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_filter")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceFilterSelected = true;
                    // Takes back the priced filter option's surcharge and highlight if it was on.
                    clearIceFilterPrice();
                    GradientDrawable gradientDrawable1 = new GradientDrawable();
                    gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable1.setCornerRadius(20);
                    gradientDrawable1.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable1.setStroke(2, getResources().getColor(R.color.orange));
                    iceFilterButton.setBackground(gradientDrawable1);
                    // Each option still set is priced off separately, starting from the freshly
                    // rounded total.
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // Every other ice flag is cleared and its button drawn white, whether it was
                    // set or not.
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable2.setCornerRadius(20);
                    gradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable2.setStroke(2, getResources().getColor(R.color.orange));
                    iceMoreButton.setBackground(gradientDrawable2);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable3 = new GradientDrawable();
                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable3.setCornerRadius(20);
                    gradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable3.setStroke(2, getResources().getColor(R.color.orange));
                    iceNormalButton.setBackground(gradientDrawable3);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable4 = new GradientDrawable();
                    gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable4.setCornerRadius(20);
                    gradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable4.setStroke(2, getResources().getColor(R.color.orange));
                    iceLessButton.setBackground(gradientDrawable4);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                    iceRoomTempButton.setBackground(gradientDrawable5);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable6 = new GradientDrawable();
                    gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable6.setCornerRadius(20);
                    gradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable6.setStroke(2, getResources().getColor(R.color.orange));
                    iceWarmButton.setBackground(gradientDrawable6);
                }
                break;
            }
            // Priced filter option; a second tap does nothing.
            case R.id.action_button2: {
                // filtered water (priced) ice option; the other ice prices are removed
                if (iceFilterPriceSelected) {
                    return;
                }
                // This handler selects its option and adds its price. It subtracts the prices of
                // the other ice options and clears their flags below.
                iceFilterPriceSelected = true;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20);
                gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable.setStroke(2, getResources().getColor(R.color.orange));
                iceFilterPriceButton.setBackground(gradientDrawable);
                // Example: total 6.00 at quantity 1, priced filter 0.80, normal ice 0.30 on: 6.00
                // + 0.80 = 6.80, then removeIcePrice takes off 0.30, giving 6.50.
                float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                if (icePrices.get("ice_filter_price") != null) {
                    totalPrice = (tempPrice + icePrices.get("ice_filter_price")) * quantity;
                }
                totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                priceText.setText("" + String.format("%.2f", totalPrice));
                // removeIcePrice ignores flags that are false, so only the option that was on
                // loses its price.
                removeIcePrice(iceFilterSelected, "ice_filter");
                removeIcePrice(iceNormalSelected, "ice_normal");
                removeIcePrice(iceLessSelected, "ice_less");
                removeIcePrice(iceMoreSelected, "ice_more");
                removeIcePrice(iceRoomTempSelected, "ice_water_room_temperature");
                removeIcePrice(iceWarmSelected, "ice_water_warm");
                iceFilterSelected = false;
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable1.setCornerRadius(20);
                gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable1.setStroke(2, getResources().getColor(R.color.orange));
                iceFilterButton.setBackground(gradientDrawable1);
                iceNormalSelected = false;
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable2.setCornerRadius(20);
                gradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable2.setStroke(2, getResources().getColor(R.color.orange));
                iceNormalButton.setBackground(gradientDrawable2);
                iceLessSelected = false;
                GradientDrawable gradientDrawable4 = new GradientDrawable();
                gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable4.setCornerRadius(20);
                gradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable4.setStroke(2, getResources().getColor(R.color.orange));
                iceLessButton.setBackground(gradientDrawable4);
                iceMoreSelected = false;
                GradientDrawable gradientDrawable5 = new GradientDrawable();
                gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable5.setCornerRadius(20);
                gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                iceMoreButton.setBackground(gradientDrawable5);
                iceRoomTempSelected = false;
                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20);
                gradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, getResources().getColor(R.color.orange));
                iceRoomTempButton.setBackground(gradientDrawable3);
                iceWarmSelected = false;
                GradientDrawable gradientDrawable6 = new GradientDrawable();
                gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable6.setCornerRadius(20);
                gradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable6.setStroke(2, getResources().getColor(R.color.orange));
                iceWarmButton.setBackground(gradientDrawable6);
                break;
            }
            // Less ice, in the same order as the filter case: add its own price, drop the priced
            // filter option, then subtract whichever other option was on.
            case R.id.action_button3: {
                // less ice option
                if (iceLessSelected) {
                    return;
                }else{
                    // Example: more ice 0.30 on, less ice 0.00, total 4.30 at quantity 1: 4.30 +
                    // 0.00 = 4.30, then 4.30 - 0.30 = 4.00.
                    float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_less") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_less")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceLessSelected = true;
                    clearIceFilterPrice();
                    GradientDrawable gradientDrawable41 = new GradientDrawable();
                    gradientDrawable41.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable41.setCornerRadius(20);
                    gradientDrawable41.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable41.setStroke(2, getResources().getColor(R.color.orange));
                    iceLessButton.setBackground(gradientDrawable41);
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(R.color.orange));
                    iceMoreButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(R.color.orange));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                    iceFilterButton.setBackground(gradientDrawable5);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(R.color.orange));
                    iceRoomTempButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(R.color.orange));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            // More ice, with the same add-then-subtract order as the other ice cases.
            case R.id.action_button4: {
                // more ice option
                if (iceMoreSelected) {
                    return;
                }else{
                    // Example: normal ice 0.00 on, more ice 0.40, total 3.50 at quantity 1: 3.50 +
                    // 0.40 = 3.90, and removing normal's 0.00 leaves 3.90.
                    float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_more") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_more")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceMoreSelected = true;
                    clearIceFilterPrice();
                    GradientDrawable gradientDrawable32 = new GradientDrawable();
                    gradientDrawable32.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable32.setCornerRadius(20);
                    gradientDrawable32.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable32.setStroke(2, getResources().getColor(R.color.orange));
                    iceMoreButton.setBackground(gradientDrawable32);
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(R.color.orange));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(R.color.orange));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                    iceLessButton.setBackground(gradientDrawable5);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(R.color.orange));
                    iceRoomTempButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(R.color.orange));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            // Normal ice; tapping it while selected returns before any price change.
            case R.id.action_button5: {
                // normal ice option
                if (iceNormalSelected) {
                    return;
                }else{
                    // Example: less ice 0.20 on, total 8.40 at quantity 2 gives 4.20 per unit.
                    // Adding normal 0.00 keeps 8.40, then (4.20 - 0.20) * 2 = 8.00.
                    float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_normal") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_normal")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceNormalSelected = true;
                    clearIceFilterPrice();
                    GradientDrawable gradientDrawable42 = new GradientDrawable();
                    gradientDrawable42.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable42.setCornerRadius(20);
                    gradientDrawable42.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable42.setStroke(2, getResources().getColor(R.color.orange));
                    iceNormalButton.setBackground(gradientDrawable42);
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(R.color.orange));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(R.color.orange));
                    iceLessButton.setBackground(gradientDrawable22);
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                    iceMoreButton.setBackground(gradientDrawable5);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(R.color.orange));
                    iceRoomTempButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(R.color.orange));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            // Room-temperature water, handled like the other ice options.
            case R.id.action_button6: {
                // room temperature water option
                if (iceRoomTempSelected) {
                    return;
                }else{
                    // Example: warm 0.10 on, room temperature 0.10, total 5.10 at quantity 1: 5.10
                    // + 0.10 = 5.20, then removing warm gives 5.10.
                    float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_water_room_temperature") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_water_room_temperature")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceRoomTempSelected = true;
                    clearIceFilterPrice();
                    GradientDrawable gradientDrawable51 = new GradientDrawable();
                    gradientDrawable51.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable51.setCornerRadius(20);
                    gradientDrawable51.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable51.setStroke(2, getResources().getColor(R.color.orange));
                    iceRoomTempButton.setBackground(gradientDrawable51);
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(R.color.orange));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(R.color.orange));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                    iceLessButton.setBackground(gradientDrawable5);
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(R.color.orange));
                    iceMoreButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(R.color.orange));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            // Warm water; it also clears the priced filter option through clearIceFilterPrice.
            case R.id.action_button7: {
                // warm water option
                if (iceWarmSelected) {
                    return;
                }else{
                    // Example: filter 0.50 on, warm 0.30, total 11.00 at quantity 2: (5.50 + 0.30)
                    // * 2 = 11.60, then (5.80 - 0.50) * 2 = 10.60.
                    float tempPrice4 = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_water_warm") != null) {
                        totalPrice = (tempPrice4 + icePrices.get("ice_water_warm")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceWarmSelected = true;
                    clearIceFilterPrice();
                    GradientDrawable gradientDrawable54 = new GradientDrawable();
                    gradientDrawable54.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable54.setCornerRadius(20);
                    gradientDrawable54.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable54.setStroke(2, getResources().getColor(R.color.orange));
                    iceWarmButton.setBackground(gradientDrawable54);
                    if (iceLessSelected) {
                        float temPrice3 = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice3 - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceMoreSelected) {
                        float temPrice3 = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice3 - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice3 = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice3 - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice2 = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice2 - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(R.color.orange));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(R.color.orange));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(R.color.orange));
                    iceLessButton.setBackground(gradientDrawable5);
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(R.color.orange));
                    iceMoreButton.setBackground(gradientDrawable31);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable51 = new GradientDrawable();
                    gradientDrawable51.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable51.setCornerRadius(20);
                    gradientDrawable51.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable51.setStroke(2, getResources().getColor(R.color.orange));
                    iceRoomTempButton.setBackground(gradientDrawable51);
                }
                break;
            }
            // Toggles only the flag and the look; the price is untouched. The flag feeds the text
            // saved in qball_selection.
            case R.id.option_button2: {
                // "No Ice" toggle
                if(!noIceSelected){
                    noIceSelected=true;
                    GradientDrawable gradientDrawable3=new GradientDrawable();
                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable3.setCornerRadius(20);
                    gradientDrawable3.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable3.setStroke(2,getResources().getColor(R.color.orange));
                    noIceButton.setBackground(gradientDrawable3);
                }else{
                    noIceSelected=false;
                    GradientDrawable gradientDrawable4=new GradientDrawable();
                    gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable4.setCornerRadius(20);
                    gradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable4.setStroke(2,getResources().getColor(R.color.orange));
                    noIceButton.setBackground(gradientDrawable4);
                }
                break;
            }
            // Same toggle pattern as No Ice. Combined with it, a save stores No Ice/No Bean.
            case R.id.option_button1: {
                // "No Bean" toggle
                if(!noBeanSelected){
                    noBeanSelected=true;
                    GradientDrawable gradientDrawable5=new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable5.setStroke(2,getResources().getColor(R.color.orange));
                    noBeanButton.setBackground(gradientDrawable5);
                }else{
                    noBeanSelected=false;
                    GradientDrawable gradientDrawable6=new GradientDrawable();
                    gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable6.setCornerRadius(20);
                    gradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable6.setStroke(2,getResources().getColor(R.color.orange));
                    noBeanButton.setBackground(gradientDrawable6);
                }
                break;
            }
            // Large size; a tap on the current size does nothing.
            case R.id.tab_button1: {
                // large size
                if(largeSelected){
                    return;
                }else{
                    // Example: total 12.00 at quantity 2, medium 0.00, large 1.00: (6.00 - 0.00 +
                    // 1.00) * 2 = 14.00. A missing price shows the failure message and returns
                    // before any flag changes.
                    if(mediumSelected){
                        float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_medium")==null||sizePrices.get("size_large")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format(Locale.US, "%.2f", (tempPrice - sizePrices.get("size_medium") + sizePrices.get("size_large")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    if(tallSelected){
                        float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_tall")==null||sizePrices.get("size_large")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format(Locale.US, "%.2f", (tempPrice - sizePrices.get("size_tall") + sizePrices.get("size_large")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    // The flag and the green background are set only once the price swap above
                    // has gone through.
                    largeSelected =true;
                    GradientDrawable gradientDrawable7=new GradientDrawable();
                    gradientDrawable7.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable7.setCornerRadius(20);
                    gradientDrawable7.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable7.setStroke(2,getResources().getColor(R.color.orange));
                    largeButton.setBackground(gradientDrawable7);
                    mediumSelected = false;
                    GradientDrawable gradientDrawable8=new GradientDrawable();
                    gradientDrawable8.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable8.setCornerRadius(20);
                    gradientDrawable8.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable8.setStroke(2,getResources().getColor(R.color.orange));
                    mediumButton.setBackground(gradientDrawable8);
                    tallSelected = false;
                    GradientDrawable gradientDrawable9=new GradientDrawable();
                    gradientDrawable9.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable9.setCornerRadius(20);
                    gradientDrawable9.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable9.setStroke(2,getResources().getColor(R.color.orange));
                    tallButton.setBackground(gradientDrawable9);
                }
                break;
            }
            // Medium size; it swaps out whichever of large or tall is set.
            case R.id.tab_button2: {
                // medium size
                if(mediumSelected){
                    return;
                }else{
                    // Example: large 1.00 on, medium 0.00, total 7.00 at quantity 1: 7.00 - 1.00 +
                    // 0.00 = 6.00.
                    if(largeSelected){
                        float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_large")==null||sizePrices.get("size_medium")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format(Locale.US, "%.2f", (tempPrice - sizePrices.get("size_large") + sizePrices.get("size_medium")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    if(tallSelected){
                        float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_tall")==null||sizePrices.get("size_medium")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format(Locale.US, "%.2f", (tempPrice - sizePrices.get("size_tall") + sizePrices.get("size_medium")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    mediumSelected = true;
                    GradientDrawable gradientDrawable10=new GradientDrawable();
                    gradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable10.setCornerRadius(20);
                    gradientDrawable10.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable10.setStroke(2,getResources().getColor(R.color.orange));
                    mediumButton.setBackground(gradientDrawable10);
                    largeSelected = false;
                    GradientDrawable gradientDrawable11=new GradientDrawable();
                    gradientDrawable11.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable11.setCornerRadius(20);
                    gradientDrawable11.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable11.setStroke(2,getResources().getColor(R.color.orange));
                    largeButton.setBackground(gradientDrawable11);
                    tallSelected = false;
                    GradientDrawable gradientDrawable12=new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2,getResources().getColor(R.color.orange));
                    tallButton.setBackground(gradientDrawable12);
                }
                break;
            }
            // Tall size; it swaps out medium or large.
            case R.id.tab_button3: {
                // tall size
                if(tallSelected){
                    return;
                }else{
                    // Example: medium 0.00 on, tall 1.50, total 15.00 at quantity 3: (5.00 + 1.50)
                    // * 3 = 19.50.
                    if(mediumSelected){
                        float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_medium")==null||sizePrices.get("size_tall")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format(Locale.US, "%.2f", (tempPrice - sizePrices.get("size_medium") + sizePrices.get("size_tall")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    if(largeSelected){
                        float tempPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_large")==null||sizePrices.get("size_tall")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format(Locale.US, "%.2f", (tempPrice - sizePrices.get("size_large") + sizePrices.get("size_tall")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    tallSelected = true;
                    GradientDrawable gradientDrawable13=new GradientDrawable();
                    gradientDrawable13.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable13.setCornerRadius(20);
                    gradientDrawable13.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable13.setStroke(2,getResources().getColor(R.color.orange));
                    tallButton.setBackground(gradientDrawable13);
                    largeSelected = false;
                    GradientDrawable gradientDrawable14=new GradientDrawable();
                    gradientDrawable14.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable14.setCornerRadius(20);
                    gradientDrawable14.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable14.setStroke(2,getResources().getColor(R.color.orange));
                    largeButton.setBackground(gradientDrawable14);
                    mediumSelected = false;
                    GradientDrawable gradientDrawable15=new GradientDrawable();
                    gradientDrawable15.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable15.setCornerRadius(20);
                    gradientDrawable15.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable15.setStroke(2,getResources().getColor(R.color.orange));
                    mediumButton.setBackground(gradientDrawable15);
                }
                break;
            }
            // The fixed topping buttons share toppingCount with the grid. At four, only
            // deselecting goes through; otherwise the tap toggles the flag, and the price moves by
            // one unit's topping price times quantity. These buttons keep their own flags and do
            // not touch the grid items' selected state.
            case R.id.grid_button5: {
                // ai yu jelly topping (at most 4 toppings)
                if((toppingCount==4)){
                    if(aiYuJellySelected){
                        toppingCount-=1;
                        aiYuJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        aiYuJellyButton.setBackground(gradientDrawable1);
                        // Example: total 7.80 at quantity 1 with ai yu jelly 0.80 on: deselecting
                        // gives 7.00 and frees a slot.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ai_yu_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(aiYuJellySelected){
                        toppingCount-=1;
                        aiYuJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        aiYuJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ai_yu_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        aiYuJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        aiYuJellyButton.setBackground(gradientDrawable2);
                        // Example: 7.00 at quantity 1 plus 0.80 gives 7.80; at quantity 2 with
                        // total 14.00 it gives (7.00 + 0.80) * 2 = 15.60.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_ai_yu_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Aloe vera follows the same rules as ai yu jelly, with its own flag and the price
            // name topping_aloe_vera.
            case R.id.grid_button6: {
                // aloe vera topping
                if((toppingCount==4)){
                    if(aloeVeraSelected){
                        toppingCount-=1;
                        aloeVeraSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        aloeVeraButton.setBackground(gradientDrawable1);
                        // Deselecting at the limit takes the price off and lowers the count to 3,
                        // so another topping can then be chosen.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_aloe_vera")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(aloeVeraSelected){
                        toppingCount-=1;
                        aloeVeraSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        aloeVeraButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_aloe_vera")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        aloeVeraSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        aloeVeraButton.setBackground(gradientDrawable2);
                        // Example: total 9.00 at quantity 3 gives 3.00 per unit; adding aloe vera
                        // 0.60 gives (3.00 + 0.60) * 3 = 10.80.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_aloe_vera")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Coconut jelly, with the same limit and pricing rules keyed by topping_coconut_jelly.
            case R.id.grid_button7: {
                // coconut jelly topping
                if((toppingCount==4)){
                    if(coconutJellySelected){
                        toppingCount-=1;
                        coconutJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        coconutJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_coconut_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else {
                    if(coconutJellySelected){
                        toppingCount-=1;
                        coconutJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        coconutJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_coconut_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        coconutJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        coconutJellyButton.setBackground(gradientDrawable2);
                        // Example: total 6.25 at quantity 1 plus coconut jelly 0.50 gives 6.75.
                        // Without a recorded price, only the flag, count and look change.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_coconut_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Grass jelly, priced under topping_grass_jelly.
            case R.id.grid_button8: {
                // grass jelly topping
                if((toppingCount==4)){
                    if(grassJellySelected){
                        toppingCount-=1;
                        grassJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        grassJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_grass_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(grassJellySelected){
                        toppingCount-=1;
                        grassJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        grassJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_grass_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        grassJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        grassJellyButton.setBackground(gradientDrawable2);
                        // Example: total 10.00 at quantity 4 gives 2.50 per unit; adding 0.75
                        // gives (2.50 + 0.75) * 4 = 13.00.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_grass_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Green apple jelly, priced under topping_green_apple_jelly; its button is bound from
            // keypadButton1.
            case R.id.keypad_button1: {
                // green apple jelly topping
                if((toppingCount==4)){
                    if(greenAppleJellySelected){
                        toppingCount-=1;
                        greenAppleJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        greenAppleJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_green_apple_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(greenAppleJellySelected){
                        toppingCount-=1;
                        greenAppleJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        greenAppleJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_green_apple_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        greenAppleJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        greenAppleJellyButton.setBackground(gradientDrawable2);
                        // Example: total 8.00 at quantity 2 gives 4.00; adding 0.60 gives (4.00 +
                        // 0.60) * 2 = 9.20.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_green_apple_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Ice cream topping, priced under topping_ice_cream.
            case R.id.keypad_button2: {
                // ice cream topping
                if((toppingCount==4)){
                    if(iceCreamSelected){
                        toppingCount-=1;
                        iceCreamSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        iceCreamButton.setBackground(gradientDrawable1);
                        // Example at the limit: total 6.70 at quantity 1 with ice cream 1.20 on;
                        // deselecting gives 5.50.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ice_cream")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else {
                    if(iceCreamSelected){
                        toppingCount-=1;
                        iceCreamSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        iceCreamButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ice_cream")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        iceCreamSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        iceCreamButton.setBackground(gradientDrawable2);
                        // Example: total 5.50 at quantity 1 plus 1.20 gives 6.70.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_ice_cream")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Mango pudding, priced under topping_mango_pudding.
            case R.id.keypad_button3: {
                // mango pudding topping
                if((toppingCount==4)){
                    if(mangoPuddingSelected){
                        toppingCount-=1;
                        mangoPuddingSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        mangoPuddingButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_mango_pudding")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else {
                    if(mangoPuddingSelected){
                        toppingCount-=1;
                        mangoPuddingSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        mangoPuddingButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_mango_pudding")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        mangoPuddingSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        mangoPuddingButton.setBackground(gradientDrawable2);
                        // Example: total 12.60 at quantity 3 gives 4.20; adding 0.80 gives (4.20 +
                        // 0.80) * 3 = 15.00.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_mango_pudding")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Oreo topping, priced under topping_oreo.
            case R.id.keypad_button4: {
                // oreo topping
                if((toppingCount==4)){
                    if(oreoSelected){
                        toppingCount-=1;
                        oreoSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        oreoButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_oreo")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(oreoSelected){
                        toppingCount-=1;
                        oreoSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        oreoButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_oreo")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        oreoSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        oreoButton.setBackground(gradientDrawable2);
                        // Example: total 4.00 at quantity 1 plus oreo 0.90 gives 4.90.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_oreo")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Pearl topping, priced under topping_pearl.
            case R.id.keypad_button5: {
                // pearl topping
                if((toppingCount==4)){
                    if(pearlSelected){
                        toppingCount-=1;
                        pearlSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        pearlButton.setBackground(gradientDrawable1);
                        // Example of unit rounding: total 10.00 at quantity 3 rounds the unit to
                        // 3.33, and removing pearl 0.50 gives (3.33 - 0.50) * 3 = 8.49.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(pearlSelected){
                        toppingCount-=1;
                        pearlSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        pearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        pearlSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        pearlButton.setBackground(gradientDrawable2);
                        // Example: total 11.00 at quantity 2 gives 5.50; adding 0.50 gives (5.50 +
                        // 0.50) * 2 = 12.00.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Red bean topping, priced under topping_red_bean.
            case R.id.keypad_button6: {
                // red bean topping
                if((toppingCount==4)){
                    if(redBeanSelected){
                        toppingCount-=1;
                        redBeanSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        redBeanButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_red_bean")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(redBeanSelected){
                        toppingCount-=1;
                        redBeanSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        redBeanButton.setBackground(gradientDrawable1);
                        // Example: total 8.00 at quantity 1 with red bean 0.70 on; deselecting
                        // gives 7.30 and lowers the count by one.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_red_bean")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        redBeanSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        redBeanButton.setBackground(gradientDrawable2);
                        // Example: total 7.30 at quantity 1 plus 0.70 gives 8.00.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_red_bean")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // White pearl topping, priced under topping_white_pearl.
            case R.id.keypad_button7: {
                // white pearl topping
                if((toppingCount==4)){
                    if(whitePearlSelected){
                        toppingCount-=1;
                        whitePearlSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        whitePearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_white_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    if(whitePearlSelected){
                        toppingCount-=1;
                        whitePearlSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(R.color.orange));
                        whitePearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_white_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        toppingCount+=1;
                        whitePearlSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(R.color.orange));
                        whitePearlButton.setBackground(gradientDrawable2);
                        // Example: total 9.60 at quantity 3 gives 3.20; adding 0.40 gives (3.20 +
                        // 0.40) * 3 = 10.80.
                        float temstation = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_white_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * When its flag is set, subtracts one ice option's per-unit price from the total, rounds to
     * two decimals and refreshes priceText. It leaves the flag alone, so callers clear it. A
     * missing price only re-rounds. Example: total 9.00 at quantity 3 with the option at 0.25
     * gives (3.00 - 0.25) * 3 = 8.25.
     */
    private void removeIcePrice(boolean selected, String key) {
        if (selected) {
            float temPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice / quantity));
            if (icePrices.get(key) != null) {
                totalPrice = (temPrice - icePrices.get(key)) * quantity;
            }
            totalPrice = Float.valueOf(String.format(Locale.US, "%.2f", totalPrice));
            priceText.setText("" + String.format("%.2f", totalPrice));
        }
    }

    /**
     * When the priced filter option is on, undoes it: subtracts its price, clears its flag and
     * draws its button white. Each other ice case calls this right after adding its own price.
     */
    private void clearIceFilterPrice() {
        if (!iceFilterPriceSelected) {
            return;
        }
        removeIcePrice(true, "ice_filter_price");
        iceFilterPriceSelected = false;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setColor(getResources().getColor(android.R.color.white));
        gradientDrawable.setStroke(2, getResources().getColor(R.color.orange));
        iceFilterPriceButton.setBackground(gradientDrawable);
    }

    /**
     * When the animation helper exists, removes every view from its root and prints any exception;
     * super.onLowMemory then runs.
     */
    @Override
    public void onLowMemory() {
        if (cartAnim != null) {
            try {
                cartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    /**
     * Handles a template list for one type. A list replaces the prices of names already in the
     * matching map and is cached under the template key when there is one; a null list caches the
     * single none placeholder instead. For Size with no size prices yet, the product list is
     * requested first.
     */
    @Override
    public void showTemplates(List<Template> list, String type) {
        // The error type carries nothing to apply and leaves all state as it is.
        if (type.equals("error")) {
            return;
        }

        if (list != null) {
            switch (type) {
                case "Size":
                    // Kept so later Size replies can apply it to new size prices.
                    sizeTemplates = list;
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("size_list" + cacheKeySuffix, list);
                    // With no size prices yet there is nothing to override. The Size product reply
                    // applies these templates itself, since sizeTemplates is now set.
                    if (sizePrices.size() == 0) {
                        presenter.loadProducts(categoryId, "Size", 999);
                    } else {
                        // Each overridden name's price is replaced in place; template names not in
                        // sizePrices are ignored.
                        HashMap<String, Float> temp = new HashMap<>();
                        for (Template t : sizeTemplates) {
                            if (sizePrices.containsKey(t.getName())) {
                                temp.put(t.getName(), new Float(sizePrices.get(t.getName())));
                                sizePrices.remove(t.getName());
                                sizePrices.put(t.getName(), new Float(t.getPrice()));
                            }
                        }

                        // Availability is recomputed from stock; a missing entry counts as
                        // unavailable.
                        if (sizeStatus != null) {
                            if (sizeStatus.get("size_medium") != null && sizeStatus.get("size_medium")) {
                                mediumAvailable = true;
                            }
                            else{
                                mediumAvailable = false;
                            }
                            if (sizeStatus.get("size_large") != null && sizeStatus.get("size_large")) {
                                largeAvailable = true;
                            }
                            else{
                                largeAvailable = false;
                            }
                            if (sizeStatus.get("size_tall") != null && sizeStatus.get("size_tall")) {
                                showIce = true;
                            }
                            else{
                                showIce = false;
                            }
                        }

                        // Show levels other than 1 override stock, as in initData.
                        if (product != null) {
                            if (product.getShow_medium_size_level() != 1) {
                                mediumAvailable = false;
                            }
                            if (product.getShow_large_size_level() != 1) {
                                largeAvailable = false;
                            }
                            if (product.getShow_tall_size_level() != 1) {
                                showIce = false;
                            }

                            // Medium is not offered: preselect large, or tall if large is not offered either
                            if (!mediumAvailable) {
                                // applyPrice captures isFirstPrice before it is cleared, so the
                                // surcharge below runs at most once per screen.
                                boolean applyPrice = isFirstPrice;
                                isFirstPrice = false;
                                if(largeAvailable)
                                { isLargeSelected = true ;
                                    largeSelected = true;
                                    mediumSelected = false;
                                    GradientDrawable bg = new GradientDrawable();
                                    bg.setShape(GradientDrawable.RECTANGLE);
                                    bg.setCornerRadius(20);
                                    bg.setColor(getResources().getColor(android.R.color.holo_green_light));
                                    bg.setStroke(2, getResources().getColor(R.color.orange));
                                    largeButton.setBackground(bg);

                                    Log.d("large button","5028");

                                    if(isLargeSelected && applyPrice){
                                        // Example: total 5.00 at count 1, medium 0.00, large 1.00
                                        // from the template gives 6.00.
                                        float temp2 = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity2));
                                        if (sizePrices.get("size_medium") != null && sizePrices.get("size_large") != null)

                                            totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", (temp2 - sizePrices.get("size_medium") + sizePrices.get("size_large")) * quantity2));

                                        else {
                                            showMessage("size load price failure!");
                                            return;
                                        }
                                        priceText.setText("" + String.format("%.2f", totalPrice));
                                    }

                                }
                                else
                                {
                                    // Tall fallback when large is unavailable.
                                    if(showIce){

                                        isRatingShown = true;
                                        tallSelected = true;
                                        mediumSelected = false;

                                        GradientDrawable bg = new GradientDrawable();
                                        bg.setShape(GradientDrawable.RECTANGLE);
                                        bg.setCornerRadius(20);
                                        bg.setColor(getResources().getColor(android.R.color.holo_green_light));
                                        bg.setStroke(2, getResources().getColor(R.color.orange));
                                        tallButton.setBackground(bg);

                                        if(isRatingShown && applyPrice){
                                            // Example: total 4.00 at count 1, medium 0.00, tall
                                            // 1.10 gives 5.10.
                                            float temp2 = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity2));
                                            if (sizePrices.get("size_medium") != null && sizePrices.get("size_tall") != null)

                                                totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", (temp2 - sizePrices.get("size_medium") + sizePrices.get("size_tall")) * quantity2));

                                            else {
                                                showMessage("size load price failure!");
                                                return;
                                            }
                                            priceText.setText("" + String.format("%.2f", totalPrice));
                                        }
                                    }
                                    else{
                                        // Neither large nor tall is offered, so this returns with
                                        // medium still highlighted and the price unchanged;
                                        // isFirstPrice has already been cleared above.
                                        return;
                                    }
                                }
                                // Reached only after large or tall was highlighted and its price
                                // applied once. The medium button goes back to white so only one size
                                // looks selected.
                                isFirstPrice = false;
                                GradientDrawable bg = new GradientDrawable();
                                bg.setShape(GradientDrawable.RECTANGLE);
                                bg.setCornerRadius(20);
                                bg.setColor(getResources().getColor(android.R.color.white));
                                bg.setStroke(2, getResources().getColor(R.color.orange));
                                mediumButton.setBackground(bg);
                            }
                        }
                    }
                    break;

                case "Ice":
                    // Ice template prices replace matching entries; the list is cached under the
                    // template key when one exists.
                    iceTemplates = list;
                    for (Template t : iceTemplates) {
                        if (icePrices.containsKey(t.getName())) {
                            icePrices.remove(t.getName());
                            icePrices.put(t.getName(), new Float(t.getPrice()));
                        }
                    }
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("ice_list" + cacheKeySuffix, list);
                    break;

                case "Topping":
                    // Topping template prices replace matching entries; the list is cached the
                    // same way.
                    toppingTemplates = list;
                    for (Template t : toppingTemplates) {
                        if (toppingPrices.containsKey(t.getName())) {
                            toppingPrices.remove(t.getName());
                            toppingPrices.put(t.getName(), new Float(t.getPrice()));
                        }
                    }
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("topping_list" + cacheKeySuffix, list);
                    break;
            }
        } else {
            // A null list caches the placeholder list under the template key, so initData finds a
            // non-null list next time and skips that request.
            switch (type) {
                case "Ice":
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("ice_list" + cacheKeySuffix, allTemplates);
                    break;
                case "Size":
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("size_list" + cacheKeySuffix, allTemplates);
                    break;
                case "Topping":
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("topping_list" + cacheKeySuffix, allTemplates);
                    break;
            }
        }
    }
}
