package com.ixririo.shop.mvp.ui.activity.product;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseMvpActivity;
import app.binding.MainScreenBinding;
import app.contract.ProductView;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenter;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingSelectAdapter;
import com.ixririo.shop.mvp.utils.LoginUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Product details page
 */
public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductView, View.OnClickListener {

    MainScreenBinding viewBinding;
    ImageView backImage, shareImage, arrowImage;
    Button cancelButton, decreaseButton, addCartButton, addToCartButton, confirmButton, buyButton;
    Toolbar toolbar;
    TextView priceText, nameText, categoryText, descriptionText, qballView, nameText2;

    Button coconutJellyButton, redBeanButton, mangoPuddingButton, greenAppleJellyButton, whitePearlButton,
            pearlButton, aiYuJellyButton, aloeVeraButton, grassJellyButton, iceCreamButton, oreoButton;

    LinearLayout qtyLayout, bottomPanel;
    RecyclerView toppingRecyclerView, attributeRecyclerView;

    RangeSeekBar priceRangeBar, rangeSeekTwo;
    SignSeekBar signSeekOne, signSeekTwo;

    ToppingSelectAdapter toppingAdapter;
    FlexGroupAdapter attributeAdapter;
    private ShoppingCartAnim cartAnim;

    EditText noteEditText;
    LinearLayout sizeContainer, sugarLayout, honeyLayout, icePanel, toppingPanel, extraLayout;
    Button iceNormalButton, iceLessButton, iceMoreButton, iceFilterButton, iceRoomTempButton;
    Button mediumButton, largeButton, tallButton;

    private int honeyLevel, iceCount, iceLevel, showToppingsLevel, qballSelection, mediumSizeLevel, iceLimit, attributeCount;
    private int categoryId, selectedCount;
    private int productId, categoryId2, memberId, rootProductId;
    private int columnCount, spanCount;
    /**
     * Quantity starts at 1. It is the divisor in the unit-price calculation above, so it must
     * never be 0.
     */
    private int quantity2 = 1;
    private float totalPrice, price, discountPrice, fullPrice, basePrice, largePrice;
    private Product product;
    private String imagePath, selectedIce;
    private String productName;
    private String selectedSize;
    /**
     * A null value means the product has no qball selection, and it is treated the same as 0.
     */
    private Integer selectedSizeId = null;
    private int selectedIceId = 0;
    private int outletId;

    private boolean pearlSelected = false, isSoldOut = false, largeAvailable = true, mediumAvailable = true, showIce = true;
    private boolean aiYuJellySelected = false, grassJellySelected = false, greenAppleJellySelected = false,
            coconutJellySelected = false, extraSelected = false, isCheckoutShown = false, iceCreamSelected = false;
    private boolean isSizeChecked = false, isIceLoaded = false, filterIceSelected = false, honeyChanged = false,
            iceChanged = false, filterPriceSelected = false, isResetEnabledFlag = false, isFirstPriceFlag = true,
            isLargeSelected = false, isRatingShown = false;

    String cacheKeySuffix = "";
    List<Template> allTemplates, sizeTemplates, toppingTemplates, iceTemplates;
    Template defaultTemplate;
    List<Product> products, sizeProducts, iceList;

    /**
     * Price maps are keyed by item name and filled in initView from the cached lists, with
     * template overrides applied afterwards.
     */
    HashMap<String, Float> sizePrices = new HashMap<>(), toppingPrices = new HashMap<>(), icePrices = new HashMap<>();
    HashMap<String, Boolean> sizeStatus = new HashMap<>(), toppingStatus = new HashMap<>();
    private MySQliteDataHelper dbHelper;
    private String groupIds = "";

    /**
     * Binds every view, restores the outlet and member from the cache, loads the option lists
     * (cached or requested), sets the initial size and price, and shows or hides each option row
     * according to the product's flags.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar = viewBinding.toolbar; priceRangeBar = viewBinding.rangeSeekBar2; rangeSeekTwo = viewBinding.rangeSeekBar1; backImage = viewBinding.iconRight;
        priceText = viewBinding.hintText; nameText = viewBinding.statusText; toppingRecyclerView = viewBinding.gridList;
        mediumButton = viewBinding.tabButton2; largeButton = viewBinding.tabButton1; tallButton = viewBinding.tabButton3;
        signSeekOne = viewBinding.signSeekBar2; signSeekTwo = viewBinding.signSeekBar1; pearlButton = viewBinding.keypadButton5;
        whitePearlButton = viewBinding.keypadButton7; aiYuJellyButton = viewBinding.gridButton5; grassJellyButton = viewBinding.gridButton8;
        greenAppleJellyButton = viewBinding.keypadButton1; coconutJellyButton = viewBinding.gridButton7; mangoPuddingButton = viewBinding.keypadButton3;
        aloeVeraButton = viewBinding.gridButton6; redBeanButton = viewBinding.keypadButton6; iceCreamButton = viewBinding.keypadButton2;
        oreoButton = viewBinding.keypadButton4; iceNormalButton = viewBinding.actionButton5; iceLessButton = viewBinding.actionButton3;
        iceMoreButton = viewBinding.actionButton4; iceFilterButton = viewBinding.actionButton1; iceRoomTempButton = viewBinding.actionButton6;
        buyButton = viewBinding.actionButton7; decreaseButton = viewBinding.actionButton2; addToCartButton = viewBinding.backButton;
        confirmButton = viewBinding.confirmButton; bottomPanel = viewBinding.rowF; cancelButton = viewBinding.optionButton2;
        addCartButton = viewBinding.optionButton1; nameText2 = viewBinding.labelOne; categoryText = viewBinding.titleView;
        qballView = viewBinding.infoText; shareImage = viewBinding.iconCenter; arrowImage = viewBinding.iconLeft;
        descriptionText = viewBinding.labelTwo; sizeContainer = viewBinding.rowG; sugarLayout = viewBinding.rowH;
        honeyLayout = viewBinding.rowD; icePanel = viewBinding.rowE; noteEditText = viewBinding.searchInput;
        qtyLayout = viewBinding.sectionB; toppingPanel = viewBinding.bottomBar; extraLayout = viewBinding.rowC;
        attributeRecyclerView = viewBinding.itemList;

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is sized to 95% of the display height. For example, 2000 px gives a 1900 px
        // window.
        params.height = (int) (display.getHeight() * 0.95);
        getWindow().setAttributes(params);

        attributeAdapter = new FlexGroupAdapter();
        attributeAdapter.setNewData(new ArrayList<>());
        initRecyclerViews();

        // The outlet id is read from the app cache into categoryId. If nothing is cached it stays
        // 0, and the cache keys below then end in "0".
        if (BaseApp.getInstance().getCache("outlet_id") != null)
            categoryId = (int) BaseApp.getInstance().getCache("outlet_id");
        // The member id is read only for a logged-in user, so it stays 0 for guests.
        if (LoginUtils.loginReady(activity)) {
            if (BaseApp.getInstance().getCache("member_id") != null)
                memberId = (int) BaseApp.getInstance().getCache("member_id");
        }

        // A placeholder template named "none" with price 0 is placed first, so allTemplates always
        // holds at least one entry.
        defaultTemplate = new Template();
        defaultTemplate.setName("none");
        defaultTemplate.setGroup_name("none");
        defaultTemplate.setPrice(0.0f);
        defaultTemplate.setPlu_code("none");
        allTemplates = new ArrayList<>();
        allTemplates.add(defaultTemplate);

        cartAnim = new ShoppingCartAnim(activity);

        loadProductFromIntent();
        // Size, topping and ice product lists are cached per outlet id, while the template lists
        // below use the same key prefixes followed by the template string.
        products = (ArrayList<Product>) BaseApp.getInstance().getCache("size_list" + categoryId);
        sizeProducts = (ArrayList<Product>) BaseApp.getInstance().getCache("topping_list" + categoryId);
        iceList = (ArrayList<Product>) BaseApp.getInstance().getCache("ice_list" + categoryId);

        // The product's group ids are joined with commas before the groups are requested. For
        // example, {3, 7, 9} becomes "3,7,9". An empty or null array sends no request.
        if (product != null) {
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

            // basePrice and totalPrice start from the catalogue price. Size fallbacks below adjust
            // totalPrice from this value.
            basePrice = totalPrice = product.getPrice();
            selectedSizeId = product.getShow_qball_selection();
            // A qball selection of null or 0 hides the qball text but keeps its space. Any other
            // value shows the bottom panel.
            if (selectedSizeId == null || selectedSizeId == 0) qballView.setVisibility(View.INVISIBLE);
            else bottomPanel.setVisibility(View.VISIBLE);

            // Size buttons the product never offers are removed from the layout rather than
            // disabled.
            if (product.getShow_medium_size_level() == 0) mediumButton.setVisibility(View.GONE);
            if (product.getShow_large_size_level() == 0) largeButton.setVisibility(View.GONE);
            if (product.getShow_tall_size_level() == 0) tallButton.setVisibility(View.GONE);

            // A null template becomes "" so the later equals checks cannot throw. No template
            // lists are read or requested in that case, so product prices stay in force.
            cacheKeySuffix = product.getTemplate();
            if (cacheKeySuffix == null) cacheKeySuffix = "";
            else {
                sizeTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("size_list" + cacheKeySuffix);
                toppingTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("topping_list" + cacheKeySuffix);
                iceTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("ice_list" + cacheKeySuffix);

                // A request goes out only for the template lists that are not already cached under
                // this template's key.
                if (sizeTemplates == null) presenter.loadTemplates(cacheKeySuffix, "Size", 999);
                if (toppingTemplates == null) presenter.loadTemplates(cacheKeySuffix, "Topping", 999);
                if (iceTemplates == null) presenter.loadTemplates(cacheKeySuffix, "Ice", 999);
            }
        }

        // Opens the cart database "MYCART.db" at schema version 27, creating or upgrading it
        // through the helper on first writable access.
        dbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Medium starts out highlighted as the default size. The white drawable built below is the
        // unselected look.
        GradientDrawable radioDrawable = new GradientDrawable();
        radioDrawable.setShape(GradientDrawable.RECTANGLE);
        radioDrawable.setCornerRadius(20);
        radioDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        radioDrawable.setStroke(2, getResources().getColor(2131099712));
        mediumButton.setBackground(radioDrawable);
        isIceLoaded = true;

        GradientDrawable iceDrawable = new GradientDrawable();
        iceDrawable.setShape(GradientDrawable.RECTANGLE);
        iceDrawable.setCornerRadius(20);
        iceDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        iceDrawable.setStroke(2, getResources().getColor(2131099712));
        iceNormalButton.setBackground(radioDrawable);

        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setCornerRadius(20);
        defaultDrawable.setColor(getResources().getColor(android.R.color.white));
        defaultDrawable.setStroke(2, getResources().getColor(2131099712));

        // outletId keeps the outlet read from the cache, and sizes are requested with it when none
        // are cached.
        outletId = categoryId;
        if (products != null) {
            for (Product item : products) {
                if (item.getName() != null && item.getName().equals("size_medium")) mediumButton.setText(item.getDescription());
                if (item.getName() != null && item.getName().equals("size_large")) largeButton.setText(item.getDescription());
                if (item.getName() != null && item.getName().equals("size_tall")) tallButton.setText(item.getDescription());

                // Prices and stock status are keyed by item name. If two items share a name, the
                // later one wins.
                sizePrices.put(item.getName(), new Float(item.getPrice()));
                sizeStatus.put(item.getName(), new Boolean(item.getProduct_status()));

                // In-stock sizes get the click handler, and out-of-stock sizes are disabled
                // instead. A size missing from the list keeps neither.
                if (item.getName().equals("size_medium") && item.getProduct_status()) mediumButton.setOnClickListener(this);
                else if (item.getName().equals("size_medium") && !item.getProduct_status()) mediumButton.setEnabled(false);

                if (item.getName().equals("size_large") && item.getProduct_status()) largeButton.setOnClickListener(this);
                else if (item.getName().equals("size_large") && !item.getProduct_status()) largeButton.setEnabled(false);

                if (item.getName().equals("size_tall") && item.getProduct_status()) tallButton.setOnClickListener(this);
                else if (item.getName().equals("size_tall") && !item.getProduct_status()) tallButton.setEnabled(false);
            }

            if (sizeStatus != null) {
                if (sizeStatus.get("size_medium") != null && sizeStatus.get("size_medium")) mediumAvailable = true;
                else mediumAvailable = false;

                if (sizeStatus.get("size_large") != null && sizeStatus.get("size_large")) largeAvailable = true;
                else largeAvailable = false;

                // showIce holds the availability of the tall size here, not of any ice option.
                if (sizeStatus.get("size_tall") != null && sizeStatus.get("size_tall")) showIce = true;
                else showIce = false;
            }

            // Template prices replace product prices only for names already in sizePrices.
            // Template entries with no matching product are ignored, and an empty map takes no
            // overrides at all.
            if (!cacheKeySuffix.equals("") && sizeTemplates != null) {
                for (Template template : sizeTemplates) {
                    if (sizePrices != null && sizePrices.size() > 0 && sizePrices.containsKey(template.getName())) {
                        sizePrices.remove(template.getName());
                        sizePrices.put(template.getName(), new Float(template.getPrice()));
                    }
                }
            }

            if (product != null) {
                // A size counts as available only when the product's show level for it is exactly
                // 1, even if the size is in stock.
                if (product.getShow_medium_size_level() != 1) mediumAvailable = false;
                if (product.getShow_large_size_level() != 1) largeAvailable = false;
                if (product.getShow_tall_size_level() != 1) showIce = false;

                // If medium cannot be offered, large becomes the preselected size, and tall is
                // used only when large is also unavailable. If none of the three can be offered,
                // nothing is highlighted and the price is left unchanged.
                if (!mediumAvailable) {
                    if (largeAvailable) {
                        isLargeSelected = true;
                        GradientDrawable selectedDrawable = new GradientDrawable();
                        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
                        selectedDrawable.setCornerRadius(20);
                        selectedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        selectedDrawable.setStroke(2, getResources().getColor(2131099712));
                        largeButton.setBackground(selectedDrawable);
                        Log.d("large button", "974");

                        // The size surcharge is applied only while isFirstPriceFlag is still set.
                        // Clearing it also stops the block near the end of initView from resetting
                        // totalPrice to the plain product price.
                        if (isFirstPriceFlag) {
                            // Unit price is the current total divided by the quantity and rounded
                            // to two decimals. The medium surcharge is then swapped for the large
                            // one and multiplied back. For example, a total of 4.50 at quantity 1
                            // with medium 0.00 and large 0.80 gives 5.30.
                            float unit = Float.parseFloat(String.format("%.2f", totalPrice / quantity2));
                            if (sizePrices.get("size_medium") == null || sizePrices.get("size_large") == null) {
                                showMessage("size load price failure!");
                                // This returns from initView, so the topping, ice, listener and
                                // product-field setup below never runs when either size price is
                                // missing from sizePrices.
                                return;
                            }
                            totalPrice = Float.parseFloat(String.format("%.2f", (unit - sizePrices.get("size_medium") + sizePrices.get("size_large")) * quantity2));
                            priceText.setText("" + String.format("%.2f", totalPrice));
                        }
                        isFirstPriceFlag = false;

                        GradientDrawable mediumDrawable = new GradientDrawable();
                        mediumDrawable.setShape(GradientDrawable.RECTANGLE);
                        mediumDrawable.setCornerRadius(20);
                        mediumDrawable.setColor(getResources().getColor(android.R.color.white));
                        mediumDrawable.setStroke(2, getResources().getColor(2131099712));
                        mediumButton.setBackground(mediumDrawable);
                    } else if (showIce) {
                        isRatingShown = true;
                        GradientDrawable iceSelectedDrawable = new GradientDrawable();
                        iceSelectedDrawable.setShape(GradientDrawable.RECTANGLE);
                        iceSelectedDrawable.setCornerRadius(20);
                        iceSelectedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        iceSelectedDrawable.setStroke(2, getResources().getColor(2131099712));
                        tallButton.setBackground(iceSelectedDrawable);

                        if (isFirstPriceFlag) {
                            float unit = Float.parseFloat(String.format("%.2f", totalPrice / quantity2));
                            if (sizePrices.get("size_medium") == null || sizePrices.get("size_tall") == null) {
                                showMessage("size load price failure!");
                                return;
                            }
                            // Same swap as for large, with the tall surcharge in place of the
                            // large one. For example, 4.50 with medium 0.00 and tall 1.20 gives
                            // 5.70 at quantity 1.
                            totalPrice = Float.parseFloat(String.format("%.2f", (unit - sizePrices.get("size_medium") + sizePrices.get("size_tall")) * quantity2));
                            priceText.setText("" + String.format("%.2f", totalPrice));
                        }
                        isFirstPriceFlag = false;

                        GradientDrawable tallDrawable = new GradientDrawable();
                        tallDrawable.setShape(GradientDrawable.RECTANGLE);
                        tallDrawable.setCornerRadius(20);
                        tallDrawable.setColor(getResources().getColor(android.R.color.white));
                        tallDrawable.setStroke(2, getResources().getColor(2131099712));
                        mediumButton.setBackground(tallDrawable);
                    }
                }
            }
        } else presenter.loadProducts(outletId, "Size", 999);

        if (sizeProducts != null) {
            for (Product item : sizeProducts) {
                toppingPrices.put(item.getName(), new Float(item.getPrice()));
                // Topping status keys carry a "_status" suffix, unlike sizeStatus, whose keys are
                // the bare item names.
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

            // Template topping prices override product prices only for toppings already listed, as
            // with sizes.
            if (!cacheKeySuffix.equals("") && toppingTemplates != null) {
                for (Template template : toppingTemplates) {
                    if (toppingPrices != null && toppingPrices.size() > 0 && toppingPrices.containsKey(template.getName())) {
                        toppingPrices.remove(template.getName());
                        toppingPrices.put(template.getName(), new Float(template.getPrice()));
                    }
                }
            }
        }
        // Toppings for the outlet are requested every time, even when a cached list was used
        // above.
        presenter.loadProducts(categoryId, "Topping", 999);

        if (iceList != null) {
            for (Product item : iceList) {
                icePrices.put(item.getName(), new Float(item.getPrice()));

                // An ice option marked out of stock is hidden rather than disabled. Each item
                // matches at most one name, so the else-if chain checks them all.
                if (item.getName().equals("ice_normal") && !item.getProduct_status()) iceNormalButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_less") && !item.getProduct_status()) iceLessButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_more") && !item.getProduct_status()) iceMoreButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_filter") && !item.getProduct_status()) iceFilterButton.setVisibility(View.GONE);
                else if (item.getName().equals("ice_water_room_temperature") && !item.getProduct_status()) iceRoomTempButton.setVisibility(View.GONE);
            }

            // Ice options missing from the list are hidden too, but only when the list is
            // non-empty. With an empty list, all five buttons stay visible.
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

        // Every ice button gets the click handler here, including those hidden above. Hidden
        // buttons cannot be tapped.
        shareImage.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        iceNormalButton.setOnClickListener(this);
        iceLessButton.setOnClickListener(this);
        iceMoreButton.setOnClickListener(this);
        iceFilterButton.setOnClickListener(this);
        iceRoomTempButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        signSeekOne.getConfigBuilder().c(0.0F).b(5.0F).d(3.0F).e(5)
                .i(ContextCompat.getColor(activity, 2131100558))
                .f(ContextCompat.getColor(activity, 2131099785))
                .h(12).g(2).a();
        signSeekOne.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setSpanCount(ProductDetailsActivity.this, progress);
            }

            @Override
            public void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setSpanCount(ProductDetailsActivity.this, progress);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setSpanCount(ProductDetailsActivity.this, progress);
            }
        });

        signSeekTwo.getConfigBuilder().c(0.0F).b(5.0F).d(3.0F).e(5)
                .i(ContextCompat.getColor(activity, 2131100558))
                .f(ContextCompat.getColor(activity, 2131099785))
                .h(12).g(2).a();
        signSeekTwo.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setColumnCount(ProductDetailsActivity.this, progress);
            }

            @Override
            public void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setColumnCount(ProductDetailsActivity.this, progress);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsActivity.setColumnCount(ProductDetailsActivity.this, progress);
            }
        });

        priceRangeBar.setIndicatorTextStringFormat("%s");
        priceRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                priceRangeBar.setIndicatorText("" + (int) leftValue);
                ProductDetailsActivity.setSpanCount(ProductDetailsActivity.this, (int) leftValue);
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
        // The range runs from 0 to 125, and the left thumb starts at 75.
        priceRangeBar.setValue(0, 125);
        priceRangeBar.setValue(75);

        rangeSeekTwo.setIndicatorTextStringFormat("%s");
        rangeSeekTwo.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                rangeSeekTwo.setIndicatorText("" + (int) leftValue);
                ProductDetailsActivity.setColumnCount(ProductDetailsActivity.this, (int) leftValue);
            }

            @Override
            public void b(RangeSeekBar view, boolean isLeft) {}

            @Override
            public void c(RangeSeekBar view, boolean isLeft) {}
        });
        rangeSeekTwo.setValue(0, 125);
        rangeSeekTwo.setValue(75);

        if (product != null) {
            // The template key is read again from the product, with null mapped to "" as above.
            cacheKeySuffix = product.getTemplate();
            if (cacheKeySuffix == null) cacheKeySuffix = "";
            categoryId2 = product.getCategory();
            productId = product.getId();
            productName = product.getName();
            selectedIce = product.getThumb_image_path();
            imagePath = product.getImage_path();
            price = product.getPrice();
            fullPrice = product.getPrice();
            rootProductId = product.getRoot_product_id();

            // This runs only when no fallback size repriced the product above. Otherwise
            // totalPrice keeps the surcharged value already shown.
            if (isFirstPriceFlag) {
                totalPrice = product.getPrice();
                basePrice = product.getPrice();
                priceText.setText("" + String.format("%.2f", totalPrice));
            }

            nameText2.setText(product.getName());

            if (product.getShow_description()) {
                descriptionText.setVisibility(View.VISIBLE);
                if (product.getDescription() == null) {
                    // With no description of its own, the product borrows the first cached product
                    // with the same name. If nothing matches, the text stays empty but visible.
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
                Glide.with(activity).load(product.getImage_path()).into((ImageView) findViewById(R.id.pic_image));

            honeyLevel = product.getShow_honey_level();
            iceCount = product.getShow_size_level();
            iceLevel = product.getShow_ice_level();
            showToppingsLevel = product.getShow_toppings_level();
            // The topping panel is hidden only for a show level of 0. Any other value shows it.
            if (showToppingsLevel == 0) toppingPanel.setVisibility(View.GONE);
            else toppingPanel.setVisibility(View.VISIBLE);

            selectedCount = product.getShow_sugar_level();
            selectedSize = cacheKeySuffix;
            // A null qball selection is stored as 0.
            qballSelection = product.getShow_qball_selection() == null ? 0 : product.getShow_qball_selection();
            mediumSizeLevel = product.getShow_medium_size_level();
            iceLimit = product.getShow_large_size_level();
            attributeCount = product.getShow_tall_size_level();

            // The name text is hidden only when neither the sugar level nor the honey level is
            // shown.
            if (product.getShow_sugar_level() != 1 && product.getShow_honey_level() != 1) nameText.setVisibility(View.GONE);
            // Each option row is visible only when its show level is exactly 1. Any other value,
            // including 0, hides it.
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
        // isFirstPriceFlag holds.
        if (product != null && product.getTea_base() != null && !product.getTea_base().equals("")) {
            price = product.getPrice();
            fullPrice = product.getPrice();
            largePrice = product.getPrice();
            discountPrice = product.getPrice();
            basePrice = product.getPrice();
            totalPrice = Float.parseFloat(String.format("%.2f", product.getPrice()));
            priceText.setText("" + String.format("%.2f", totalPrice));
        }
    }

}
