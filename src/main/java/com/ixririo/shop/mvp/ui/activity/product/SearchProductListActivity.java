/*
 * Shows one product for ordering in a window 95 percent of the screen tall, lets the user pick
 * toppings, quantity, size and options, and saves the choice into a local SQLite cart. initData
 * reads the product from the launching intent and asks the presenter for toppings and attribute
 * groups. Those come back through showToppings and showGroups and fill two recycler lists. The
 * running price lives in totalPrice and is mirrored in priceText. onClick needs showToppings to
 * have run first. Its add-to-cart and buy-now branches each write one CART row and one
 * SPICY_TOPPING row per chosen topping, and buy-now then opens CreateOrderActivity.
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

import com.bumptech.glide.Glide;
import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.SearchProductComponent;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.SearchProductPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.adapter.GroupGridAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingAmountAdapter;
import com.ixririo.shop.mvp.ui.widget.ExtAmountView;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.binding.ScreenBinding;

import app.di.ProductModelModule;

import app.contract.SearchProductView;

/**
 * Serves as the view side for SearchProductPresenter, which calls showToppings, showGroups and
 * showMessage on it. It is also the single OnClickListener that initData registers on the size,
 * coriander, peanut, image, category and medium-size views, and onClick tells those apart by view
 * id.
 */
public class SearchProductListActivity extends BaseMvpActivity<SearchProductPresenter> implements SearchProductView, View.OnClickListener {
    /**
     * The view references below start null and are copied out of binding in initData, so any
     * method that touches them depends on initData having run.
     */
    Toolbar toolbar;
    RangeSeekBar priceSeekBar;
    RangeSeekBar weightSeekBar;
    ImageView backImage;
    TextView priceText;
    TextView titleText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView toppingRecycler;
    RecyclerView groupRecycler;
    LinearLayout scrollHintLayout;

    Button addButton;
    Button checkoutButton;
    Button removeButton;
    Button buyNowButton;
    Button confirmButton;

    Button plusButton;
    Button minusButton;
    Button cancelButton;
    Button discountButton;

    Button portionButton;
    Button sugarButton;
    Button honeyButton;
    Button priceButton;
    Button sizeButton;
    Button mediumSizeButton;
    Button sizeSmallButton;
    Button sizeMediumButton;
    Button sizeLargeButton;
    Button sizeTallButton;
    Button categoryButton;
    Button optionButton;
    Button qballButton;
    Button shareButton;
    Button smallSizeButton;
    Button tallSizeButton;
    Button spicyButton;
    Button corianderButton;
    Button peanutButton;

    SignSeekBar sugarSeekBar;
    SignSeekBar iceSeekBar;
    LinearLayout emptyGroupLayout;

    LinearLayout groupListLayout;
    LinearLayout noGroupLayout;
    LinearLayout sugarLevelLayout;
    LinearLayout iceLevelLayout;
    LinearLayout honeyLevelLayout;
    LinearLayout qballLayout;
    LinearLayout toppingLayout;
    EditText remarkEdit;

    TextView nameText;
    ImageView productImage;
    ImageView favoriteImage;
    TextView quantityText;
    TextView descriptionText;

    /**
     * Product passed in the launching intent. It stays null when the extra is missing, which is
     * why initData wraps its product reads in null checks.
     */
    private Product product;
    /**
     * Outlet and member are read from the application cache in initData; each stays 0 when the
     * cache has no entry for it.
     */
    private int outletId;
    private int memberId;
    /**
     * Plays the fly-to-cart animation toward the main screen's cart tab; onLowMemory empties its
     * root view group.
     */
    private ShoppingCartAnim cartAnimation;

    /**
     * Flags read when a cart row is built. Each true flag appends a fixed id to the
     * comma-separated topping_list column, in the order the checks appear in onClick.
     */
    private boolean pearlChecked = false;
    private boolean aloeChecked = false;
    private boolean puddingChecked = false;
    private boolean oreoChecked = false;
    private boolean grassJellyChecked = false;
    private boolean redBeanChecked = false;
    private boolean creamChecked = false;
    private boolean rChecked = false;
    private boolean lycheeChecked = false;
    private boolean coconutChecked = false;
    private boolean chiaChecked = false;
    /**
     * Ice choice flags. initData sets fullIceChecked to true, and when more than one is true the
     * last matching check in onClick decides iceLevel, so extraIceChecked outranks every other
     * flag.
     */
    private boolean fullIceChecked = false;
    private boolean lessIceChecked = false;
    private boolean lightIceChecked = false;
    private boolean halfIceChecked = false;
    private boolean noIceChecked = false;
    private boolean hotChecked = false;
    private boolean extraIceChecked = false;

    /**
     * These two flags pick the qball_selection text: neither set gives an empty string, noIceFlag
     * alone gives No Ice, noBeanFlag alone gives No Bean, and both give No Ice/No Bean.
     */
    private boolean noIceFlag = false;
    private boolean noBeanFlag = false;
    /**
     * Size selection. Medium starts selected, matching the green background initData gives
     * sizeMediumButton. Each size case in onClick sets its own flag and clears the other three.
     */
    private boolean sizeSmallChecked = false;
    private boolean sizeMediumChecked = true;
    private boolean sizeLargeChecked = false;
    private boolean sizeTallChecked = false;
    /**
     * Coriander and peanut toggles start on, matching their green starting backgrounds. onClick
     * flips each one and sets corianderChoice or peanutChoice to 1 or 0 to match.
     */
    private boolean peanutOn = true;
    private boolean corianderOn = true;
    private int sugarPercent = 3;
    private int honeyPercent = 3;
    private int defaultLevel = 0;
    private String productName;
    private String imagePath;
    private String chineseName = "";
    private String template = "";
    /**
     * Read with the keys size_medium, size_large and size_tall when a cart row is built. A missing
     * key yields null, which ContentValues stores as a NULL column.
     */
    HashMap<String, Float> sizePrices = new HashMap<>();
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    private int servingCount;
    private int sizeLevel;
    private int categoryId;
    private int productId;
    private String thumbImagePath;
    private int rootProductId;
    private int spicyLevel;
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> optionPrices = new HashMap<>();
    HashMap<String, Boolean> checkedOptions = new HashMap<>();
    HashMap<String, Boolean> checkedGroups = new HashMap<>();
    /**
     * Price of all servings including toppings, kept equal to the two-decimal figure in priceText.
     * The quantity steps parse it back from that text, and the cart writers divide it by the
     * serving count.
     */
    private float totalPrice;
    private float finalPrice;
    private float discountAmount;
    private float surchargeAmount;
    /**
     * Price of a single serving before toppings, set from the product in initData. Topping changes
     * rebuild the total from this value rather than from the figure on screen.
     */
    private float unitPrice;
    private int baseQuantity = 1;
    /**
     * Serving count, starting at 1. The minus step stops at 1, and quantityText shows the same
     * number.
     */
    private int quantity = 1;
    private float basePrice;
    private float sumPrice;
    private int[] toppingIds;
    /**
     * Helper for the MYCART.db cart database, opened in initData. Each cart writer closes its
     * database handle when it is done, and the back image closes the helper.
     */
    private MySQliteDataHelper cartDbHelper;
    private int cartItemCount = 0;
    /**
     * A nonzero value from the product makes the qball layout visible; null and 0 leave that
     * layout as it is laid out.
     */
    private Integer showQballSelection = null;
    private int selectedIndex = 0;
    private int defaultSpicyLevel = 1;
    private int corianderChoice = 1;
    private int peanutChoice = 1;
    /**
     * Outlet id written into each cart row, copied from outletId in initData.
     */
    private int cartOutletId;
    private boolean dataLoaded = false;
    /**
     * Flat list given to toppingAdapter: each category's title row followed by its toppings. The
     * num of each item holds the amount the user chose, and the cart writers read it to decide
     * which toppings to store and how many.
     */
    List<Topping> toppings;
    /**
     * Per-category lists built by showToppings. onClick takes all four being non-null as the sign
     * that toppings have arrived.
     */
    List<Topping> vegetableToppings;
    List<Topping> mushroomToppings;
    List<Topping> meatToppings;
    List<Topping> mainToppings;
    ToppingAmountAdapter toppingAdapter;
    GroupGridAdapter groupAdapter;
    /**
     * One entry per topping id, keyed by the id written as a string and created with amount 0 by
     * showToppings. The topping callbacks update amounts here and then sum price times amount over
     * every entry.
     */
    HashMap<String, ToppingEntry> toppingCounts = new HashMap<>();
    /**
     * Attribute groups from showGroups. The cart writers read each group's default-selected
     * attribute to set the spicy, peanut and coriander values.
     */
    List<Group> groups = null;
    /**
     * The product's group ids joined with commas in initData and stored in the product_group
     * column of each cart row.
     */
    private String productGroupIds = "";
    /**
     * View binding inflated in initLayout; initData copies its children into the fields above.
     */
    ScreenBinding binding;

    /**
     * Holds one topping's price and the amount currently chosen, so the running price can be
     * rebuilt from toppingCounts alone without walking the adapter's list.
     */
    class ToppingEntry {

        public int toppingId;
        public float price;
        public int amount;

        public ToppingEntry(int toppingId, float price, int amount) {
            this.toppingId = toppingId;
            this.price = price;
            this.amount = amount;
        }
    }

    /**
     * Reads the serialized product from the launching intent; initData calls it before any product
     * field is read.
     */
    public void loadProduct() {
        product = (Product) getIntent().getSerializableExtra("product_bean");
    }

    /**
     * Wires both recycler views to their adapters and listeners. initData therefore calls it only
     * after creating toppingAdapter and groupAdapter.
     */
    private void setupLists() {
        groupRecycler.setLayoutManager(new LinearLayoutManager(context));
        groupRecycler.setAdapter(groupAdapter);
        // Shows the head_item layout while the group list has no data, for example before
        // showGroups runs.
        groupAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.head_item, null));
        groupAdapter.setListener(new GroupGridAdapter.GroupAttributeListener() {
            @Override
            public void onAttributeClick(View view, Attribute item) {

            }


        });

        toppingRecycler.setLayoutManager(new LinearLayoutManager(context));
        toppingRecycler.setAdapter(toppingAdapter);
        // When scrolling stops with the list at its top but still able to scroll down, the hint
        // layout appears again.
        toppingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 未滑动到底部时才检查是否已经滑到顶部
                    if (toppingRecycler == null || toppingRecycler.canScrollVertically(1)) {
                        // canScrollVertically(-1) being false means nothing lies above the first
                        // row, so the list rests at its top.
                        if (toppingRecycler != null && !toppingRecycler.canScrollVertically(-1)) {
                            // 展示顶部提示
                            scrollHintLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // A second listener hides the hint on any downward movement. A dy above 0 means the
        // content moved up because the user scrolled down.
        toppingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                super.onScrolled(r, dx, dy);

                if (dy > 0) {
                    // Scrolling down
                    scrollHintLayout.setVisibility(View.GONE);
                }

            }
        });

        // Same empty view for the topping list, shown until showToppings supplies data.
        toppingAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.head_item, null));
        toppingAdapter.setListener(new ToppingAmountAdapter.ToppingActionListener() {

            // Called with the new amount for one topping. It stores that amount in toppingCounts,
            // rebuilds the price, and sets the item's num so the cart writers see the change.
            @Override
            public void onToppingItemClick(View view, Topping item, int amount, ImageView stateView) {
                ExtAmountView amountView = (ExtAmountView) view;
                float toppingTotalPrice = item.getPrice() * amount;

                int toppingId = item.getId();
                // The lookup uses the id as a string because showToppings keyed the map that way.
                // An unknown id leaves the sum at 0, so the price falls back to unitPrice times
                // quantity.
                ToppingEntry entry = toppingCounts.get("" + toppingId);
                float toppingPriceSum = 0f;
                if (entry != null) {
                    // Updating the entry in place changes the map's value, so the sum that follows
                    // already includes the new amount.
                    entry.amount = amount;
                    for (ToppingEntry value : toppingCounts.values()) {
                        toppingPriceSum += value.price * value.amount;
                    }
                }
                // Example: unitPrice 10, with toppings worth 2 times 3 and 1.5 times 0, gives 6 +
                // 10 = 16. A quantity of 2 then makes 32.00, which is shown and stored in
                // totalPrice.
                float countPrice = toppingPriceSum + unitPrice;
                countPrice = countPrice * quantity;
                priceText.setText("" + (String.format("%.2f", countPrice)));
                totalPrice = countPrice;
                // Copies the amount onto every list item with the same id, because the cart
                // writers read num from this list and not from toppingCounts.
                if (toppings != null) {
                    for (int j = 0; j < toppings.size(); j++) {
                        Topping top = toppings.get(j);
                        if (top.getId() == item.getId()) {
                            top.setNum(amount);
                        }
                    }
                    // The selected icon shows for any amount above 0, and the add icon returns
                    // when the amount drops to 0.
                    stateView.setImageResource(amount > 0 ? R.drawable.ic_selected : R.drawable.ic_add_topping);
                }
            }

            // Resets one topping to zero, but only when its item currently holds a nonzero num;
            // otherwise nothing changes.
            @Override
            public void onAmountChange(ExtAmountView amountView, Topping item, ImageView stateView) {
                float toppingTotalPrice = item.getPrice() * 0;
                int toppingId = item.getId();
                // 先判断添加到汇总中的数量
                if (item.getNum() != 0) {
                    // Clears num on every list item with this id so the cart writers skip it.
                    if (toppings != null) {
                        for (Topping top : toppings) {
                            if (top.getId() == item.getId()) {
                                top.setNum(0);
                            }
                        }
                    }
                    // 将该项小料在汇总中清零
                    ToppingEntry entry = toppingCounts.get("" + toppingId);
                    // Zeroes this topping's entry and sums the rest. Example: with unitPrice 10, a
                    // second topping at 2 times 3 and quantity 2, the result is (6 + 10) times 2 =
                    // 32.00.
                    float toppingPriceSum = 0f;
                    if (entry != null) {
                        entry.amount = 0;
                        for (ToppingEntry value : toppingCounts.values()) {
                            toppingPriceSum += value.price * value.amount;
                        }
                    }
                    // Same rebuild as in onToppingItemClick, with this topping now at 0.
                    toppingTotalPrice = toppingPriceSum + unitPrice;
                    toppingTotalPrice = toppingTotalPrice * quantity;
                    priceText.setText("" + (String.format("%.2f", toppingTotalPrice)));
                    totalPrice = toppingTotalPrice;
                    // Puts the stepper back to 0 and the icon back to add, so the view matches the
                    // cleared num.
                    amountView.setCurrentAmount(0);
                    stateView.setImageResource(R.drawable.ic_add_topping);
                }

            }
        });
    }

    /**
     * Runs after initLayout has inflated binding. It copies views, sizes the window, reads the
     * cached ids, creates the adapters, loads the product, starts the presenter requests, opens
     * the cart database, and fills the price and text from the product.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding children have generic names, so this block is the map from screen widgets to
        // the descriptive fields the rest of the class uses.
        toolbar = binding.toolbar;
        priceSeekBar = binding.rangeSeekB;

        weightSeekBar = binding.rangeSeekA;
        backImage = binding.iconCenter;
        priceText = binding.subtitleText;
        titleText = binding.labelTwo;
        refreshLayout = binding.refreshLayout;
        toppingRecycler = binding.listView;
        groupRecycler = binding.itemList;
        scrollHintLayout = binding.sectionLower;
        sizeSmallButton = binding.tertiaryAction;
        sizeMediumButton = binding.secondaryAction;
        sizeLargeButton = binding.quaternaryAction;
        sizeTallButton = binding.primaryAction;
        corianderButton = binding.tertiaryButton;
        peanutButton = binding.optionOne;
        sugarSeekBar = binding.signSeekB;
        iceSeekBar = binding.signSeekA;
        addButton = binding.gridButtonN;
        emptyGroupLayout = binding.panelSix;
        checkoutButton = binding.gridButtonP;
        removeButton = binding.gridButtonF;
        buyNowButton = binding.gridButtonI;
        confirmButton = binding.gridButtonJ;
        plusButton = binding.gridButtonH;
        minusButton = binding.gridButtonL;
        cancelButton = binding.gridButtonG;
        portionButton = binding.gridButtonO;
        priceButton = binding.gridButtonK;
        spicyButton = binding.gridButtonM;
        optionButton = binding.resetButton;
        smallSizeButton = binding.clearButton;
        tallSizeButton = binding.applyButton;
        sizeButton = binding.filterButton;
        discountButton = binding.saveButton;
        shareButton = binding.cancelButton;
        sugarButton = binding.sortButton;
        categoryButton = binding.primaryButton;
        mediumSizeButton = binding.secondaryButton;
        qballLayout = binding.panelFive;
        qballButton = binding.optionThree;
        honeyButton = binding.optionTwo;
        nameText = binding.counterText;
        quantityText = binding.titleText;
        productImage = binding.iconEnd;
        favoriteImage = binding.iconStart;
        descriptionText = binding.hintText;

        groupListLayout = binding.panelTwo;
        noGroupLayout = binding.panelOne;
        sugarLevelLayout = binding.panelSeven;
        honeyLevelLayout = binding.panelThree;
        iceLevelLayout = binding.panelFour;
        toppingLayout = binding.sectionBottom;
        // Free-text remark, read when a cart row is built.
        remarkEdit = binding.searchInput;


        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The window height is 95 percent of the display: a display 2000 pixels tall gives 1900.
        p.height = (int) (d.getHeight() * 0.95);   //高度设置为屏幕的0.95
        getWindow().setAttributes(p);     //设置生效
        // The cached values are objects cast to int. The null checks keep the fields at 0 when
        // nothing is cached.
        if (BaseApp.getInstance().getCache("outlet_id") != null) {
            outletId = (int) BaseApp.getInstance().getCache("outlet_id");
        }
        if (BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (int) BaseApp.getInstance().getCache("member_id");
        }
        // 购物车动画效果
        cartAnimation = new ShoppingCartAnim(this);
        // 设置属性适配器
        toppingAdapter = new ToppingAmountAdapter(new ArrayList<Topping>());
        // Both adapters start with empty lists, so the empty views show until the presenter
        // answers.
        toppingAdapter.setNewData(new ArrayList<Topping>());
        groupAdapter = new GroupGridAdapter();
        groupAdapter.setNewData(new ArrayList<Group>());
        // Must follow adapter creation, since setupLists attaches these adapters and their
        // listeners.
        setupLists();

        // Must come before the product reads below.
        loadProduct();

        if (presenter != null) {
            // Requests the outlet's toppings. The answer arrives later in showToppings, and until
            // then onClick only repeats this request.
            presenter.searchToppings(1, 999, outletId);
        }

        if (product != null) {
            // Group ids are joined with commas, so [4, 9, 12] becomes 4,9,12. The string is kept
            // for the cart row and sent to the presenter, whose answer arrives in showGroups.
            int[] groups = product.getGroup();
            if (groups != null && groups.length > 0) {
                if (groups.length > 0) {
                    String ids = "";
                    for (int i = 0; i < groups.length; i++) {
                        if (i == 0) {
                            ids += groups[i];
                        } else {
                            ids = ids + "," + groups[i];
                        }
                    }
                    productGroupIds = ids;
                    if (presenter != null) {
                        presenter.searchGroups(ids);
                    }
                }
            } else {
                // A product without groups shows the no-group layouts at once; showGroups does the
                // same for an empty reply.
                noGroupLayout.setVisibility(View.VISIBLE);
                emptyGroupLayout.setVisibility(View.VISIBLE);
            }

            // The Chinese name and image path are stored with each cart row this screen writes.
            chineseName = product.getChinese_name();
            imagePath = product.getImage_path();
            showQballSelection = product.getShow_qball_selection();
            // Qball choices appear only when the product's flag is present and nonzero.
            if (showQballSelection != null && showQballSelection != 0) {
                qballLayout.setVisibility(View.VISIBLE);
            }
            template = product.getTemplate();
            // A product without a template gets an empty string instead of null.
            if (template == null) {
                template = "";
            }
        }

        // Opens or creates MYCART.db at schema version 27. The getWritableDatabase call forces
        // creation or upgrade now instead of during the first cart write.
        cartDbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        cartDbHelper.getWritableDatabase();
        // Back closes the cart helper before finishing the screen.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartDbHelper.close();
                finish();
            }
        });
        // Starting backgrounds: a green fill marks a selected choice and white an unselected one,
        // both with a 2-pixel orange border. Medium size, coriander and peanut start selected, and
        // small starts unselected.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(20);
        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        //设置大小和颜色
        drawable.setStroke(2, getResources().getColor(R.color.orange));
        sizeMediumButton.setBackground(drawable);
        GradientDrawable drawableA = new GradientDrawable();
        drawableA.setShape(GradientDrawable.RECTANGLE);
        drawableA.setCornerRadius(20);
        drawableA.setColor(getResources().getColor(android.R.color.white));
        //设置大小和颜色
        drawableA.setStroke(2, getResources().getColor(R.color.orange));
        sizeSmallButton.setBackground(drawableA);
        GradientDrawable drawableB = new GradientDrawable();
        drawableB.setShape(GradientDrawable.RECTANGLE);
        drawableB.setCornerRadius(20);
        drawableB.setColor(getResources().getColor(android.R.color.holo_green_light));
        //设置大小和颜色
        drawableB.setStroke(2, getResources().getColor(R.color.orange));
        corianderButton.setBackground(drawableB);
        // Drawables made from one constant state share that state. mutate gives the peanut button
        // its own copy, so a later change to one background cannot show on the other.
        peanutButton.setBackground(drawableB.getConstantState().newDrawable().mutate());
        // Full ice is the default ice choice, giving ice level 0 in the cart row unless another
        // ice flag is set.
        fullIceChecked = true;
        // Each row this screen writes carries the outlet read from the cache above.
        cartOutletId = outletId;
        // The activity itself handles these clicks in onClick.
        sizeSmallButton.setOnClickListener(this);
        sizeMediumButton.setOnClickListener(this);
        sizeLargeButton.setOnClickListener(this);
        sizeTallButton.setOnClickListener(this);
        corianderButton.setOnClickListener(this);
        peanutButton.setOnClickListener(this);
        productImage.setOnClickListener(this);
        favoriteImage.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        mediumSizeButton.setOnClickListener(this);

        if (product != null) {
            template = product.getTemplate();
            if (template == null) {
                template = "";
            }
            // These product fields feed the cart row columns of the same names.
            categoryId = product.getCategory();
            productId = product.getId();
            productName = product.getName();
            thumbImagePath = product.getThumb_image_path();
            // Every price field starts at the product price. With a price of 12.5 the screen shows
            // 12.50, and unitPrice stays 12.5 as the base for topping recalculation.
            finalPrice = product.getPrice();
            basePrice = product.getPrice();
            rootProductId = product.getRoot_product_id();
            totalPrice = product.getPrice();
            unitPrice = product.getPrice();
            priceText.setText("" + (String.format("%.2f", totalPrice)));
            // The name and description are shown as given by the product, with no fallback for
            // null.
            nameText.setText(product.getName());
            descriptionText.setText(product.getDescription());

            if (!com.jess.arms.utils.a_2.b(product.getImage_path())) {
                // Glide loads the product image path into the view with id badgeIcon when the
                // check above passes.
                Glide.with(context).load(product.getImage_path()).into((ImageView) findViewById(R.id.badgeIcon));
            }

            if (product.getShow_sugar_level() != 1) {
                product.getShow_honey_level();
            }
            // A show flag equal to 1 makes its level row visible; any other value hides it.
            if (product.getShow_sugar_level() == 1) {
                sugarLevelLayout.setVisibility(View.VISIBLE);
            } else {
                sugarLevelLayout.setVisibility(View.GONE);
            }
            if (product.getShow_ice_level() == 1) {
                iceLevelLayout.setVisibility(View.VISIBLE);
            } else {
                iceLevelLayout.setVisibility(View.GONE);
            }
            if (product.getShow_honey_level() == 1) {
                honeyLevelLayout.setVisibility(View.VISIBLE);
            } else {
                honeyLevelLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency component with the product module for this view and injects the
        // presenter. initData checks presenter for null before each request.
        SearchProductComponent.newBuilder().setAppComponent(appComponent).setProductModule(new ProductModelModule(this)).build().inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the view binding and installs its root as the content, so binding is ready when
        // initData runs.
        binding = ScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.screen_a;
    }

    public void onEmpty() {

    }

    /**
     * Presenter callback with the outlet's toppings. It sorts them into Vegetable, Mushroom, Meat
     * and Main lists, each led by a title row created at the category's first match. It then seeds
     * toppingCounts and hands the combined list to the adapter.
     */
    @Override
    public void showToppings(List<Topping> tps) {
        // toppings is replaced even for a null reply, which leaves an empty list and the four
        // category lists unchanged.
        toppings = new ArrayList<>();
        if (tps != null) {
            vegetableToppings = new ArrayList<>();
            mushroomToppings = new ArrayList<>();
            meatToppings = new ArrayList<>();
            mainToppings = new ArrayList<>();
            int index1 = 0;
            int index2 = 0;
            int index3 = 0;
            int index4 = 0;
            for (Topping t : tps) {
                String key_word = t.getKey_word();
                // Keys are matched exactly and case-sensitively. getKey_word must not return null,
                // since equals is called on it. A topping with any other key word still gets a
                // toppingCounts entry but is left out of the list.
                if (key_word.equals("Vegetable")) {
                    if (index1 == 0) {
                        // A title row is a plain Topping with only a name and isTitle set,
                        // inserted once ahead of the category's first topping.
                        Topping item = new Topping();
                        item.setName("Vegetable");
                        item.isTitle = true;
                        vegetableToppings.add(item);
                    }
                    index1++;
                    vegetableToppings.add(t);
                }
                if (key_word.equals("Mushroom")) {
                    if (index2 == 0) {
                        Topping item = new Topping();
                        item.setName("Mushroom");
                        item.isTitle = true;
                        mushroomToppings.add(item);
                    }
                    index2++;
                    mushroomToppings.add(t);
                }
                if (key_word.equals("Meat")) {
                    if (index3 == 0) {
                        Topping item = new Topping();
                        item.setName("Meat");
                        item.isTitle = true;
                        meatToppings.add(item);
                    }
                    index3++;
                    meatToppings.add(t);
                }
                if (key_word.equals("Main")) {
                    if (index4 == 0) {
                        Topping item = new Topping();
                        item.setName("Main");
                        item.isTitle = true;
                        mainToppings.add(item);
                    }
                    index4++;
                    mainToppings.add(t);
                }
                // Each topping gets a zero-amount entry here, replacing any earlier entry for the
                // same id, so a repeated reply resets the chosen amounts in the map.
                toppingCounts.put("" + t.getId(), new ToppingEntry(t.getId(), t.getPrice(), 0));
            }
            // Category order on screen is fixed as Vegetable, Mushroom, Meat, Main. Example: Meat
            // a, Vegetable b, Meat c becomes title Vegetable, b, title Meat, a, c.
            toppings.addAll(vegetableToppings);
            toppings.addAll(mushroomToppings);
            toppings.addAll(meatToppings);
            toppings.addAll(mainToppings);
            toppingAdapter.setNewData(toppings);
        }
    }

    public boolean isSwipeEnabled() {

        return true;
    }

    /**
     * Presenter callback with the attribute groups. A non-empty list is stored for the cart
     * writers and shown; a null or empty one shows the no-group layouts instead.
     */
    @Override
    public void showGroups(List<Group> grps) {
        if (grps != null && grps.size() > 0) {
            groups = grps;
            groupListLayout.setVisibility(View.VISIBLE);
            groupAdapter.setNewData(grps);
            groupRecycler.setAdapter(groupAdapter);
        } else {
            noGroupLayout.setVisibility(View.VISIBLE);
            emptyGroupLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages and local validation errors both go through a top message box under a
        // fixed title.
        MessageBoxUtils.showTopMessage(context, "Demo Shop Product", message, 5);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches the registered clicks by view id. Nothing in the switch runs until showToppings
     * has built all four category lists; before that, a click re-requests toppings and shows a
     * loading message.
     */
    @Override
    public void onClick(View v) {//监听方法
        if (vegetableToppings != null && meatToppings != null && mushroomToppings != null && mainToppings != null) {
            GradientDrawable drawable = null;
            // Starts at 1 and is replaced by the row id read back after the CART insert.
            Integer addedCartId = 1;
            switch (v.getId()) {
                case R.id.icon_left:
                    // Plus step: re-reads quantity and price from the text views, then adds one
                    // serving's share. Example: 32.00 for 2 servings becomes 32 + 16 = 48.00 for
                    // 3. Replacing commas lets the parse succeed when the locale formats decimals
                    // with a comma.
                    this.quantity = Integer.parseInt(quantityText.getText().toString());
                    totalPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice + totalPrice / quantity).replace(',', '.'));
                    quantity++;
                    quantityText.setText("" + quantity);
                    Log.d("TESTPRODUCT", "" + totalPrice);
                    priceText.setText("" + (String.format("%.2f", totalPrice)));
                    break;
                case R.id.icon_center:
                    // Minus step, the reverse of the plus step, and only while more than one
                    // serving remains. Example: 48.00 for 3 becomes 48 - 16 = 32.00 for 2; at 1
                    // nothing changes.
                    this.quantity = Integer.parseInt(quantityText.getText().toString());
                    totalPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                    if (quantity > 1) {
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice - totalPrice / quantity).replace(',', '.'));
                        quantity--;
                        quantityText.setText("" + quantity);
                        Log.d("TESTPRODUCT", "" + quantity);
                        priceText.setText("" + (String.format("%.2f", totalPrice)));
                    }
                    break;
                case R.id.back_button:
                    // Add-to-cart branch. It first refuses when the topping list exists but every
                    // num in it is 0.
                    int toppingNumber = 0;
                    if (this.toppings != null) {
                        for (Topping top : this.toppings) {
                            toppingNumber = toppingNumber + top.getNum();
                        }
                        if (toppingNumber == 0) {
                            showMessage("Please select toppings");
                            return;
                        }
                    }
                    // Second check: the price per serving must reach 8.00. Example: 15.00 for 2
                    // servings is 7.50 and is refused; a quantity of 0 leaves the share at 0,
                    // which is refused too.
                    float amountPerServe = 0f;
                    if (quantity > 0) {
                        amountPerServe = totalPrice/quantity;
                    }

                    if (amountPerServe < 8.0f) {
                        showMessage("Amount Per Serving  must be more than $8.00");
                        return;
                    }

                    // The animation runs only when a main screen instance is registered; the cart
                    // write below happens either way.
                    if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                        MainActivity main = MainActivity.instances.get(0);
                        // 动画效果
                        cartAnimation.startAnim(categoryButton, main.cartTab.mIcon);
                    }
                    servingCount = quantity;
                    // Size flags map to size and spicy levels. The checks run in order, so when
                    // several flags are true the last one wins, and tall stores size 2 with spicy
                    // 3.
                    if (sizeSmallChecked) {
                        sizeLevel = 0;
                        spicyLevel = 0;
                    }
                    if (sizeMediumChecked) {
                        sizeLevel = 1;
                        spicyLevel = 1;
                    }
                    if (sizeLargeChecked) {
                        sizeLevel = 2;
                        spicyLevel = 2;
                    }

                    if (sizeTallChecked) {
                        sizeLevel = 2;
                        spicyLevel = 3;
                    }
                    // A group named exactly Spicy(辣度), Peanut(花生) or Coriander(香菜) overrides the
                    // matching value with its default-selected attribute's enum value. When one
                    // group has several defaults the last one wins, and this replaces what the
                    // size flags or toggles set.
                    if (groups != null && groups.size() > 0) {
                        for (Group gp : groups) {
                            if (gp.getGroup_name().equals("Spicy(辣度)")) {
                                List<Attribute> attrs = gp.getAttribute();
                                if (attrs != null) {
                                    for (Attribute a : attrs) {
                                        if (a.getDefault_selected()) {
                                            spicyLevel = a.getEnum_value();
                                        }
                                    }
                                }
                            }
                            if (gp.getGroup_name().equals("Peanut(花生)")) {
                                List<Attribute> attrs = gp.getAttribute();
                                if (attrs != null) {
                                    for (Attribute a : attrs) {
                                        if (a.getDefault_selected()) {
                                            peanutChoice = a.getEnum_value();
                                        }
                                    }
                                }
                            }
                            if (gp.getGroup_name().equals("Coriander(香菜)")) {
                                List<Attribute> attrs = gp.getAttribute();
                                if (attrs != null) {
                                    for (Attribute a : attrs) {
                                        if (a.getDefault_selected()) {
                                            corianderChoice = a.getEnum_value();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Ice flags map to stored ice levels: full 0, less 1, half 2, light 3, extra
                    // 4, none 5, hot 6. Later checks override earlier ones.
                    if (fullIceChecked) {
                        this.iceLevel = 0;
                    }
                    if (lessIceChecked) {
                        this.iceLevel = 1;
                    }
                    if (lightIceChecked) {
                        this.iceLevel = 3;
                    }
                    if (halfIceChecked) {
                        this.iceLevel = 2;
                    }
                    if (noIceChecked) {
                        this.iceLevel = 5;
                    }
                    if (hotChecked) {
                        this.iceLevel = 6;
                    }
                    if (extraIceChecked) {
                        this.iceLevel = 4;
                    }
                    if (sugarPercent == 0) {
                        sugarLevel = 0;
                    }
                    if (sugarPercent == 25) {
                        sugarLevel = 1;
                    }
                    if (sugarPercent == 50) {
                        sugarLevel = 2;
                    }
                    if (sugarPercent == 75) {
                        sugarLevel = 3;
                    }
                    if (sugarPercent == 100) {
                        sugarLevel = 4;
                    }
                    if (sugarPercent == 125) {
                        sugarLevel = 5;
                    }
                    if (sugarPercent != 75) {
                        sugarLevel = sugarPercent;
                    }
                    if (honeyPercent == 0) {
                        honeyLevel = 0;
                    }
                    if (honeyPercent == 25) {
                        honeyLevel = 1;
                    }
                    if (honeyPercent == 50) {
                        honeyLevel = 2;
                    }
                    if (honeyPercent == 75) {
                        honeyLevel = 3;
                    }
                    if (honeyPercent == 100) {
                        honeyLevel = 4;
                    }
                    if (honeyPercent == 125) {
                        honeyLevel = 5;
                    }
                    if (honeyPercent != 75) {
                        honeyLevel = honeyPercent;
                    }
                    // A product that hides its sugar or honey row stores level 6 for it, replacing
                    // whatever the percentage produced.
                    if (product.getShow_sugar_level() == 0) {
                        sugarLevel = 6;
                    }
                    if (product.getShow_honey_level() == 0) {
                        honeyLevel = 6;
                    }
                    // Fixed ids for the option flags, in check order; with pearl and pudding set
                    // the list is 3, 8.
                    List<Integer> opts = new ArrayList<>();
                    if (pearlChecked) {
                        opts.add(3);
                    }
                    if (aloeChecked) {
                        opts.add(7);
                    }
                    if (puddingChecked) {
                        opts.add(8);
                    }
                    if (oreoChecked) {
                        opts.add(11);
                    }
                    if (grassJellyChecked) {
                        opts.add(5);
                    }
                    if (redBeanChecked) {
                        opts.add(4);
                    }
                    if (creamChecked) {
                        opts.add(10);
                    }
                    if (rChecked) {
                        opts.add(6);
                    }
                    if (lycheeChecked) {
                        opts.add(4);
                    }
                    if (coconutChecked) {
                        opts.add(12);
                    }
                    if (chiaChecked) {
                        opts.add(9);
                    }
                    // Joins the ids with commas, for example 3,8, and also keeps them in
                    // toppingIds. With no flags set the column is an empty string.
                    String toppingList = "";
                    if (opts.size() > 0) {
                        this.toppingIds = new int[opts.size()];
                        for (int t = 0; t < opts.size(); t++) {
                            toppingIds[t] = opts.get(t);
                            if (t == 0) {
                                toppingList = "" + opts.get(t);
                            } else {
                                toppingList = toppingList + "," + opts.get(t);
                            }
                        }
                    }
                    // qball_selection text built from the two flags; both false stores an empty
                    // string.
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

                    // Per-serving price rounded to two decimals: 32.00 over 2 servings stores 16.0
                    // in price, while sum_price keeps the full 32.0. The earlier per-serving check
                    // has already refused a count of 0.
                    finalPrice = Float.parseFloat(String.format("%.2f", totalPrice / servingCount).replace(',', '.'));
                    sumPrice = totalPrice;
                    discountAmount = 0;
                    surchargeAmount = 0;
                    // Remarks longer than 128 characters are stored as their first 125.
                    String content = remarkEdit.getText().toString();
                    if (content.length() > 128) {
                        content = content.substring(0, 125);
                    }
                    SQLiteDatabase mysql = null;
                    ContentValues values = null;
                    // Reopens the database through the helper; this branch closes the handle at
                    // its end.
                    mysql = cartDbHelper.getWritableDatabase();

                    values = new ContentValues();
                    // Column names follow the CART table of MySQliteDataHelper. isChecked and
                    // transactDetails_type are written as the constant 1.
                    values.put("outlet_id", cartOutletId);
                    values.put("member_id", memberId);
                    values.put("product_id", productId);
                    values.put("product_name", productName);
                    values.put("small_image", thumbImagePath);
                    values.put("count", servingCount);
                    values.put("size_level", sizeLevel);
                    values.put("topping_list", toppingList);
                    values.put("ice_level", iceLevel);
                    values.put("price", finalPrice);
                    values.put("sum_price", sumPrice);
                    values.put("sugar_level", sugarLevel);
                    values.put("honey_level", honeyLevel);
                    values.put("isChecked", 1);
                    values.put("category_id", categoryId);
                    // Size prices come from sizePrices and become NULL when a key is absent.
                    values.put("medium_price", sizePrices.get("size_medium"));
                    values.put("large_price", sizePrices.get("size_large"));
                    values.put("tall_price", sizePrices.get("size_tall"));
                    values.put("root_product_id", rootProductId);
                    // single_price holds the base price without toppings, so the cart can tell it
                    // apart from the per-serving price that includes them.
                    values.put("single_price", unitPrice);
                    values.put("qball_selection", qballSelection);
                    values.put("spicy_level", spicyLevel);
                    values.put("transactDetails_type", 1);
                    values.put("coriander_choice", corianderChoice);
                    values.put("peanut_choice", peanutChoice);
                    values.put("remark", content);
                    values.put("image_path", imagePath);
                    values.put("product_group", productGroupIds);
                    values.put("product_chinese_name", chineseName);
                    // Inserts a new CART row on each add rather than updating an existing one.
                    mysql.insert("CART", null, values);

                    values.clear();
                    // 读取插入的数据
                    Cursor cursor = mysql.rawQuery("select last_insert_rowid() from CART", null);
                    // last_insert_rowid gives the row id of the latest insert on this connection.
                    // The query returns that same value once per CART row, so reading the first
                    // row is enough.
                    if (cursor.moveToFirst()) {
                        addedCartId = cursor.getInt(0);
                    }
                    // Each topping with a nonzero num becomes a SPICY_TOPPING row linked to the
                    // new cart row through cart_id.
                    if (this.toppings != null) {

                        int cartId = addedCartId;
                        // 写入数据到小料表中
                        for (Topping topping : this.toppings) {
                            if (topping.getNum() == 0) {
                                continue;
                            }
                            values = new ContentValues();
                            values.put("cart_id", cartId);
                            values.put("topping_id", topping.getId());
                            values.put("topping_name", topping.getName());
                            values.put("topping_chinese_name", topping.getDescription());
                            values.put("topping_number", topping.getNum());
                            // topping_chinese_name is filled from the topping's description.
                            mysql.insert("SPICY_TOPPING", null, values);
                            values.clear();
                        }
                    }
                    cursor.close();
                    // Sums the servings in the cart for the cached outlet into cartItemCount, and
                    // then CartUtils.updateCart is called with the context.
                    cursor = mysql.rawQuery("select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id"), null);
                    if (cursor.moveToNext()) {
                        cartItemCount = cursor.getInt(0);
                    } else {
                        cartItemCount = 0;
                    }
                    CartUtils.updateCart(context);
                    cursor.close();
                    // Closes the handle and finishes, returning to the screen below.
                    mysql.close();

                    finish();
                    break;
                // Buy-now branch. It runs the same checks and cart write as add-to-cart, animates
                // from mediumSizeButton instead, and then opens the order screen for the new row.
                case R.id.btnPay:
                    toppingNumber = 0;
                    if (this.toppings != null) {
                        for (Topping top : this.toppings) {
                            toppingNumber = toppingNumber + top.getNum();
                        }
                        if (toppingNumber == 0) {
                            showMessage("Please select toppings");
                            return;
                        }
                    }

                    amountPerServe = 0f;
                    if (quantity > 0) {
                        amountPerServe = totalPrice/quantity;
                    }

                    if (amountPerServe < 8.0f) {
                        showMessage("Amount Per Serving  must be more than $8.00");
                        return;
                    }

                    if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                        MainActivity main = MainActivity.instances.get(0);
                        // 动画效果
                        cartAnimation.startAnim(mediumSizeButton, main.cartTab.mIcon);
                    }
                    // Same size-to-level mapping as the add branch; the last true flag wins.
                    servingCount = quantity;
                    if (sizeSmallChecked) {
                        sizeLevel = 0;
                        spicyLevel = 0;
                    }
                    if (sizeMediumChecked) {
                        sizeLevel = 1;
                        spicyLevel = 1;
                    }
                    if (sizeLargeChecked) {
                        sizeLevel = 2;
                        spicyLevel = 2;
                    }

                    if (sizeTallChecked) {
                        sizeLevel = 2;
                        spicyLevel = 3;
                    }
                    // Same group default overrides as the add branch.
                    if (groups != null && groups.size() > 0) {
                        for (Group gp : groups) {
                            if (gp.getGroup_name().equals("Spicy(辣度)")) {
                                List<Attribute> attrs = gp.getAttribute();
                                if (attrs != null) {
                                    for (Attribute a : attrs) {
                                        if (a.getDefault_selected()) {
                                            spicyLevel = a.getEnum_value();
                                        }
                                    }
                                }
                            }
                            if (gp.getGroup_name().equals("Peanut(花生)")) {
                                List<Attribute> attrs = gp.getAttribute();
                                if (attrs != null) {
                                    for (Attribute a : attrs) {
                                        if (a.getDefault_selected()) {
                                            peanutChoice = a.getEnum_value();
                                        }
                                    }
                                }
                            }
                            if (gp.getGroup_name().equals("Coriander(香菜)")) {
                                List<Attribute> attrs = gp.getAttribute();
                                if (attrs != null) {
                                    for (Attribute a : attrs) {
                                        if (a.getDefault_selected()) {
                                            corianderChoice = a.getEnum_value();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Same ice, sugar, honey and option encoding as the add branch, so both paths
                    // store identical rows for identical choices.
                    if (fullIceChecked) {
                        this.iceLevel = 0;
                    }
                    if (lessIceChecked) {
                        this.iceLevel = 1;
                    }
                    if (lightIceChecked) {
                        this.iceLevel = 3;
                    }
                    if (halfIceChecked) {
                        this.iceLevel = 2;
                    }
                    if (noIceChecked) {
                        this.iceLevel = 5;
                    }
                    if (hotChecked) {
                        this.iceLevel = 6;
                    }
                    if (extraIceChecked) {
                        this.iceLevel = 4;
                    }
                    if (sugarPercent == 0) {
                        sugarLevel = 0;
                    }
                    if (sugarPercent == 25) {
                        sugarLevel = 1;
                    }
                    if (sugarPercent == 50) {
                        sugarLevel = 2;
                    }
                    if (sugarPercent == 75) {
                        sugarLevel = 3;
                    }
                    if (sugarPercent == 100) {
                        sugarLevel = 4;
                    }
                    if (sugarPercent == 125) {
                        sugarLevel = 5;
                    }
                    if (sugarPercent != 75) {
                        sugarLevel = sugarPercent;
                    }
                    if (honeyPercent == 0) {
                        honeyLevel = 0;
                    }
                    if (honeyPercent == 25) {
                        honeyLevel = 1;
                    }
                    if (honeyPercent == 50) {
                        honeyLevel = 2;
                    }
                    if (honeyPercent == 75) {
                        honeyLevel = 3;
                    }
                    if (honeyPercent == 100) {
                        honeyLevel = 4;
                    }
                    if (honeyPercent == 125) {
                        honeyLevel = 5;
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
                    opts = new ArrayList<>();
                    if (pearlChecked) {
                        opts.add(3);
                    }
                    if (aloeChecked) {
                        opts.add(7);
                    }
                    if (puddingChecked) {
                        opts.add(8);
                    }
                    if (oreoChecked) {
                        opts.add(11);
                    }
                    if (grassJellyChecked) {
                        opts.add(5);
                    }
                    if (redBeanChecked) {
                        opts.add(4);
                    }
                    if (creamChecked) {
                        opts.add(10);
                    }
                    if (rChecked) {
                        opts.add(6);
                    }
                    if (lycheeChecked) {
                        opts.add(4);
                    }
                    if (coconutChecked) {
                        opts.add(12);
                    }
                    if (chiaChecked) {
                        opts.add(9);
                    }
                    toppingList = "";
                    if (opts.size() > 0) {
                        this.toppingIds = new int[opts.size()];
                        for (int t = 0; t < opts.size(); t++) {
                            toppingIds[t] = opts.get(t);
                            if (t == 0) {
                                toppingList = "" + opts.get(t);
                            } else {
                                toppingList = toppingList + "," + opts.get(t);
                            }
                        }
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

                    // Same per-serving rounding as the add branch.
                    finalPrice = Float.parseFloat(String.format("%.2f", totalPrice / servingCount).replace(',', '.'));
                    sumPrice = totalPrice;
                    discountAmount = 0;
                    surchargeAmount = 0;
                    content = remarkEdit.getText().toString();
                    if (content.length() > 128) {
                        content = content.substring(0, 125);
                    }
                    // Separate local names from the add branch, with the same handling.
                    SQLiteDatabase mysqlso = null;
                    ContentValues valuesso = null;
                    mysqlso = cartDbHelper.getWritableDatabase();

                    valuesso = new ContentValues();
                    valuesso.put("outlet_id", cartOutletId);
                    valuesso.put("member_id", memberId);
                    valuesso.put("product_id", productId);
                    valuesso.put("product_name", productName);
                    valuesso.put("small_image", thumbImagePath);
                    valuesso.put("count", servingCount);
                    valuesso.put("size_level", sizeLevel);
                    valuesso.put("topping_list", toppingList);
                    valuesso.put("ice_level", iceLevel);
                    valuesso.put("price", finalPrice);
                    valuesso.put("sum_price", sumPrice);
                    valuesso.put("sugar_level", sugarLevel);
                    valuesso.put("honey_level", honeyLevel);
                    valuesso.put("isChecked", 1);
                    valuesso.put("category_id", categoryId);
                    valuesso.put("medium_price", sizePrices.get("size_medium"));
                    valuesso.put("large_price", sizePrices.get("size_large"));
                    valuesso.put("tall_price", sizePrices.get("size_tall"));
                    valuesso.put("root_product_id", rootProductId);
                    valuesso.put("single_price", unitPrice);
                    valuesso.put("qball_selection", qballSelection);
                    valuesso.put("spicy_level", spicyLevel);
                    valuesso.put("transactDetails_type", 1);
                    valuesso.put("coriander_choice", corianderChoice);
                    valuesso.put("peanut_choice", peanutChoice);
                    valuesso.put("remark", content);
                    valuesso.put("image_path", imagePath);
                    valuesso.put("product_group", productGroupIds);
                    valuesso.put("product_chinese_name", chineseName);
                    // Inserts the cart row whose id the order screen will receive.
                    mysqlso.insert("CART", null, valuesso);

                    valuesso.clear();
                    // 读取插入的数据
                    Cursor cursorss = mysqlso.rawQuery("select last_insert_rowid() from CART", null);
                    if (cursorss.moveToFirst()) {
                        addedCartId = cursorss.getInt(0);
                    }
                    // Topping rows for the new cart row, skipping zero amounts.
                    if (this.toppings != null) {

                        int cartId = addedCartId;
                        // 写入数据到小料表中
                        for (Topping topping : this.toppings) {
                            if (topping.getNum() == 0) {
                                continue;
                            }
                            valuesso = new ContentValues();
                            valuesso.put("cart_id", cartId);
                            valuesso.put("topping_id", topping.getId());
                            valuesso.put("topping_name", topping.getName());
                            valuesso.put("topping_chinese_name", topping.getDescription());
                            valuesso.put("topping_number", topping.getNum());
                            mysqlso.insert("SPICY_TOPPING", null, valuesso);
                            valuesso.clear();
                        }
                    }
                    cursorss.close();
                    // Recount of the cached outlet's servings, as in the add branch.
                    cursorss = mysqlso.rawQuery("select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id"), null);
                    if (cursorss.moveToNext()) {
                        cartItemCount = cursorss.getInt(0);
                    } else {
                        cartItemCount = 0;
                    }
                    CartUtils.updateCart(context);
                    cursorss.close();
                    mysqlso.close();
                    // Opens CreateOrderActivity with the new row id as the PRODUCT_IDS string only
                    // when the id is neither 0 nor -1; otherwise the screen stays open after the
                    // write.
                    if (addedCartId != 0 && addedCartId != -1) {
                        Intent intent = new Intent(context, CreateOrderActivity.class);
                        intent.putExtra("PRODUCT_IDS", "" + addedCartId);
                        startActivity(intent);
                        finish();
                    }
                    break;
                // Size cases: clicking an unselected size marks it green and the other three
                // white, keeping exactly one size flag true. Clicking the size that is already
                // selected changes nothing.
                case R.id.tab_button3:
                    if (!sizeLargeChecked) {
                        sizeLargeChecked = true;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeLargeButton.setBackground(drawable);
                        sizeMediumChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeMediumButton.setBackground(drawable);
                        sizeSmallChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeSmallButton.setBackground(drawable);
                        sizeTallChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeTallButton.setBackground(drawable);
                    }
                    break;
                // Small size. Its own background keeps corner radius 20, as at start, while the
                // other three are redrawn with radius 250.
                case R.id.tab_button2:
                    if (!sizeSmallChecked) {
                        sizeSmallChecked = true;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(20);
                        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeSmallButton.setBackground(drawable);
                        sizeMediumChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeMediumButton.setBackground(drawable);
                        sizeLargeChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeLargeButton.setBackground(drawable);
                        sizeTallChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeTallButton.setBackground(drawable);
                    }
                    break;
                // Medium size, the default choice set in the field declarations.
                case R.id.tab_button1:
                    if (!sizeMediumChecked) {
                        sizeMediumChecked = true;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeMediumButton.setBackground(drawable);
                        sizeSmallChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeSmallButton.setBackground(drawable);
                        sizeLargeChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeLargeButton.setBackground(drawable);
                        sizeTallChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeTallButton.setBackground(drawable);
                    }
                    break;
                // Tall size, which the cart writers later map to size level 2 with spicy level 3.
                case R.id.primaryAction:
                    if (!sizeTallChecked) {
                        sizeTallChecked = true;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeTallButton.setBackground(drawable);
                        sizeMediumChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeMediumButton.setBackground(drawable);
                        sizeSmallChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeSmallButton.setBackground(drawable);
                        sizeLargeChecked = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(250);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                        //设置大小和颜色
                        drawable.setStroke(2, getResources().getColor(R.color.orange));
                        sizeLargeButton.setBackground(drawable);
                    }
                    break;
                // Coriander toggle: flips corianderOn, sets corianderChoice to 1 for on and 0 for
                // off, and swaps the fill between green and white while keeping the orange border.
                // A Coriander(香菜) group default can still replace the choice when the row is
                // written.
                case R.id.tertiaryButton:
                    if (!corianderOn) {
                        corianderChoice = 1;
                        corianderOn = true;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(20);
                        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    } else {
                        corianderChoice = 0;
                        corianderOn = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(20);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                    }
                    //设置大小和颜色
                    drawable.setStroke(2, getResources().getColor(R.color.orange));
                    corianderButton.setBackground(drawable);
                    break;
                // Peanut toggle, following the same pattern as coriander, with peanutChoice set to
                // 1 or 0.
                case R.id.optionOne:
                    if (!peanutOn) {
                        peanutChoice = 1;
                        peanutOn = true;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(20);
                        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    } else {
                        peanutChoice = 0;
                        peanutOn = false;
                        drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(20);
                        drawable.setColor(getResources().getColor(android.R.color.white));
                    }
                    //设置大小和颜色
                    drawable.setStroke(2, getResources().getColor(R.color.orange));
                    peanutButton.setBackground(drawable);
                    break;

            }
        } else {
            // Toppings have not arrived yet, so this asks again and tells the user to wait; the
            // click itself is dropped.
            if (presenter != null) {
                presenter.searchToppings(1, 999, outletId);
            }
            showMessage("Data loading......");
        }
    }

    /**
     * On low memory, clears the views held in the animation's root group, printing any failure
     * instead of rethrowing it.
     */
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
