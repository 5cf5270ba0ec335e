/*
 * Edits one existing spicy-pot cart line. initData reads the SqlCartBean passed in the intent,
 * fills the views and button highlights from it, and asks the presenter for toppings and option
 * groups, whose results come back through showToppings and showGroups. Chosen topping quantities
 * live both in toppingMap (id string to price and number) and in the toppings list the adapter
 * shows, and every quantity change reprices the line as (singlePrice + sum of price times number)
 * times count. Option buttons flip boolean flags and green or white backgrounds, and the plus and
 * minus images rescale the shown total by one serving. The save case checks the order, rewrites
 * the CART row with the same id, replaces its SPICY_TOPPING rows and closes the screen, and
 * onClick only re-requests toppings until showToppings has built its lists.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.content.ContentValues;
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
import com.jess.arms.mvp.IPresenter;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerSpicyPotModifyComponent;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.SpicyPotModifyPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.adapter.GroupGridAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingAmountAdapter;
import com.ixririo.shop.mvp.ui.widget.ExtAmountView;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import binding.ScreenBinding;

import app.di.SpicyPotModifyModule;

import app.contract.SpicyPotModifyView;

import com.ixririo.shop.app.base.BaseMvpActivity;

/**
 * Serves as the presenter's view and as the one click listener for the spice, peanut and coriander
 * buttons, the plus and minus images and both cart buttons registered in initData, so onClick
 * tells them apart by view id.
 */
public class SpicyPotModifyActivity extends BaseMvpActivity<SpicyPotModifyPresenter> implements SpicyPotModifyView, View.OnClickListener {

    Toolbar toolbar;
    RangeSeekBar sugar_level_seekBar;
    RangeSeekBar honey_level_seekBar;
    ImageView back_imageView;
    TextView price_textView;
    TextView subtitle_textView;
    SwipeRefreshLayout refreshLayout;
    RecyclerView toppings_recyclerView;
    RecyclerView groups_recyclerView;

    LinearLayout tanchuang_content_id;
    LinearLayout groups_layout;
    LinearLayout tianjia_content_id;

    GroupGridAdapter groupGridAdapter;
    /**
     * Topping quantities stored with the cart line. showToppings copies each topping_number onto
     * the matching topping so earlier choices reappear in the list.
     */
    List<SpicyBean> spicyBeans;
    ToppingAmountAdapter toppingAmountAdapter;
    /**
     * Keyed by the topping id as a string. Each entry holds that topping's unit price and chosen
     * number, and both adapter callbacks sum price times number over every entry to get the
     * per-serving topping cost.
     */
    HashMap<String, SpicyPotModifyActivity.ToppingItem> toppingMap = new HashMap<>();
    /**
     * Display list built by showToppings: category title cards followed by their toppings. The
     * save case writes every entry with a nonzero number to SPICY_TOPPING, so its numbers must
     * stay in step with toppingMap.
     */
    List<Topping> toppings;

    Button spicy_none_button;
    Button spicy_low_button;
    Button spicy_medium_button;
    Button spicy_high_button;

    Button coriander_button;
    Button peanut_button;

    SignSeekBar ice_level_signSeekBar;
    SignSeekBar sugar_level_signSeekBar;

    Button MenuButton_Button1;
    Button MenuButton_Button2;
    Button MenuButton_Button3;
    Button MenuButton_Button4;
    Button MenuButton_Button5;
    Button MenuButton_Button6;
    Button MenuButton_Button7;
    Button MenuButton_Button8;
    Button MenuButton_Button9;
    Button MenuButton_Button10;
    Button MenuButton_Button11;

    Button menu_button_a;
    Button menu_button_b;
    Button menu_button_c;
    Button menu_button_d;
    Button menu_button_e;
    Button menu_button_f;
    Button menu_button_g;

    Button addToCartButton;
    Button liji_jiesuan_button;
    LinearLayout extra_layout;
    Button customize_button;
    Button spicy_customize_button;

    TextView name_textView;
    TextView count_textView;
    ImageView image_jia;
    ImageView image_jian;
    TextView remarkText;

    LinearLayout top_tianjia_id;
    LinearLayout spicy_top_tianjia_id;
    LinearLayout yellow_top_id;
    LinearLayout options_layout;
    LinearLayout bottom_layout;
    EditText remarkInput;

    ScreenBinding binding;

    /**
     * Each add-on flag, when true at save time, adds one fixed id to the comma-separated
     * topping_list column. The ids follow the flag order, not numeric order.
     */
    private boolean addonSelected1 = false;
    private boolean addonSelected2 = false;
    private boolean addonSelected3 = false;
    private boolean addonSelected4 = false;
    private boolean addonSelected5 = false;
    private boolean addonSelected6 = false;
    private boolean addonSelected7 = false;
    private boolean addonSelected8 = false;
    private boolean addonSelected9 = false;
    private boolean addonSelected10 = false;
    private boolean addonSelected11 = false;

    private boolean iceNoneSelected = false;
    private boolean iceLowSelected = false;
    private boolean iceMediumSelected = false;
    private boolean iceHighSelected = false;
    private boolean iceLevel5Selected = false;
    private boolean iceLevel6Selected = false;
    private boolean iceLevel4Selected = false;

    private boolean noIceSelected = false;
    private boolean noBeanSelected = false;

    /**
     * At most one of these four is true after any spice click or after initData restores the
     * level; the save case turns the true one into spicyLevel and sizeLevel.
     */
    private boolean spicyNoneSelected = false;
    private boolean spicyLowSelected = false;
    private boolean spicyMediumSelected = false;
    private boolean spicyHighSelected = false;

    /**
     * Both start selected, and initData then sets them from the cart line's peanut and coriander
     * choices, 0 meaning off and anything else on.
     */
    private boolean peanutSelected = true;
    private boolean corianderSelected = true;

    private SqlCartBean cartBean;

    /**
     * Slider positions read by the save case; the default 3 matches none of the switch cases
     * there, so it passes through unchanged.
     */
    private int sugarSliderValue = 3;
    private int honeySliderValue = 3;

    private int selectedIndex = 0;
    /**
     * Row id of the cart line being edited; the save case updates CART and deletes SPICY_TOPPING
     * rows by this id, so it must come from the loaded cart bean.
     */
    private int cartId = 0;

    /**
     * Stay null until showToppings runs; onClick checks all four and refuses every action while
     * any is null.
     */
    List<Topping> toppingListOne;
    List<Topping> toppingListMeat;
    List<Topping> toppingListMushroom;
    List<Topping> toppingListMain;

    String remarkCache = "";
    HashMap<String, Float> sizePrices = new HashMap<>();
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> extraPrices = new HashMap<>();
    HashMap<String, Boolean> selectedFlags = new HashMap<>();
    HashMap<String, Boolean> defaultFlags = new HashMap<>();

    /**
     * Current line total shown in price_textView, kept in step by the topping callbacks and the
     * plus and minus cases and written as sum_price on save.
     */
    private float sumPrice;
    /**
     * Per-serving base price before toppings, taken from the cart line's single price and added to
     * the topping sum in both adapter callbacks.
     */
    private float singlePrice;
    private int initialCount = 1;
    /**
     * Number of servings; initData sets it from the cart line, and the plus and minus cases
     * re-read it from count_textView before changing it.
     */
    private int count = 1;
    private int outletId;
    private int cartTotalCount = 0;
    private int productId;
    private int categoryId;
    private String productName;
    private String smallImage;
    private int cartCount;
    private int sizeLevel;
    private int spicyLevel;
    private int[] selectedAddonIds;
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    private int cartOutletId;
    private float priceValue;
    private float sumPriceValue;
    private float originalPrice;
    private float sumPriceSnapshot;
    private float priceOffset;
    private int memberId;
    private int rootProductId;
    private Integer extraFlag = null;
    private MySQliteDataHelper cartDbHelper;
    private ShoppingCartAnim cartAnim;
    private int messageNumber = 0;
    private int quantityStep = 1;
    private int corianderChoice = 1;
    private int peanutChoice = 1;
    /**
     * Option groups from showGroups; the save case reads their default_selected attributes, which
     * override the spice, peanut and coriander values set from the buttons.
     */
    List<Group> groups = null;

    /**
     * Must run after both adapters are constructed in initData, since it attaches them to the
     * RecyclerViews and sets their empty views and listeners.
     */
    private void initAdapters() {
        groups_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groups_recyclerView.setAdapter(groupGridAdapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.head_item, null);
        // The inflated head_item layout is shown while the group list has no data.
        groupGridAdapter.setEmptyView(headerView);
        groupGridAdapter.setListener(new GroupGridAdapter.GroupAttributeListener() {
            @Override
            public void onAttributeClick(View view, Attribute attribute) {
            }
        });


        toppings_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toppings_recyclerView.setAdapter(toppingAmountAdapter);
        // Watches the topping list so the bar in tianjia_content_id can be hidden while the user
        // scrolls down and shown again once the list settles at its top.
        toppings_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the check below runs only after
                // scrolling stops.
                if (newState == 0) {
                    View real_view = SpicyPotModifyActivity.this.toppings_recyclerView;
                    // canScrollVertically(1) is true while there is more content below; the inner
                    // check then decides whether the list is back at its very top.
                    if (real_view == null || real_view.canScrollVertically(1)) {
                        View real_view2 = SpicyPotModifyActivity.this.toppings_recyclerView;
                        // back at the top of the list: show the bar again
                        if (real_view2 != null && !real_view2.canScrollVertically(-1)) {
                            SpicyPotModifyActivity.this.tianjia_content_id.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        toppings_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int Dx, int Dy) {
                super.onScrolled(recyclerView, Dx, Dy);
                // The condition reduces to Dy greater than 0, so the bar hides only on downward
                // scrolls; upward or zero movement leaves it as it is.
                if (!(Dy < 0 || Dy <= 0 )) {
                    SpicyPotModifyActivity.this.tianjia_content_id.setVisibility(View.GONE);
                }
            }
        });

        toppingAmountAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.head_item, null));
        // Both callbacks reprice the whole line from toppingMap rather than adjusting the old
        // total, so the result does not depend on what was shown before.
        toppingAmountAdapter.setListener(new ToppingAmountAdapter.ToppingActionListener() {
            @Override
            public void onAmountChange(final com.ixririo.shop.mvp.ui.widget.ExtAmountView extAmountView, final Topping topping,
                                       final ImageView imageView) {
                topping.getPrice();
                final int id = topping.getId();
                SpicyPotModifyActivity.ToppingItem topping_item = SpicyPotModifyActivity.this.toppingMap.get("" + id);
                if (topping_item != null) {
                    if (topping.getNum() != 0) {
                        topping_item.num = 0;
                        float total = 0.0f;
                        // Sums price times number over every map entry, including the one just
                        // zeroed. For example, entries priced 2.00 with number 1 and 1.50 with
                        // number 2 give 5.00.
                        for (final SpicyPotModifyActivity.ToppingItem toppingItem : SpicyPotModifyActivity.this.toppingMap.values()) {
                            total += toppingItem.price * toppingItem.num;
                        }
                        float n = SpicyPotModifyActivity.this.singlePrice + total;
                        // Per-serving price times count; with singlePrice 12.00, toppings 5.00 and
                        // count 2 the total is 34.00.
                        float sum = n * SpicyPotModifyActivity.this.count;
                        SpicyPotModifyActivity.this.price_textView.setText("" + String.format("%.2f", sum));
                        SpicyPotModifyActivity.this.sumPrice = sum;
                        if (SpicyPotModifyActivity.this.toppings != null) {
                            // Finds the same topping in the display list by id and clears its
                            // number so the save case does not write it.
                            final Iterator<Topping> iterator = SpicyPotModifyActivity.this.toppings.iterator();
                            while (iterator.hasNext()) {
                                final Topping topping2 = iterator.next();
                                if (topping2.getId() == topping.getId()) {
                                    topping2.setNum(0);
                                }
                            }
                        }
                        extAmountView.setCurrentAmount(0);
                        imageView.setImageResource(R.drawable.ic_add_topping);
                    }
                }
            }

            @Override
            public void onToppingItemClick(final View view, final Topping topping, final int num, final ImageView imageView) {
                final com.ixririo.shop.mvp.ui.widget.ExtAmountView extAmountView = (com.ixririo.shop.mvp.ui.widget.ExtAmountView) view;
                topping.getPrice();
                final int id = topping.getId();
                SpicyPotModifyActivity.ToppingItem topping_item = SpicyPotModifyActivity.this.toppingMap.get("" + id);
                topping_item.num = num;

                // Same repricing as above. For example, singlePrice 10.00, one topping at 3.00 now
                // set to 2 and count 1 gives (10.00 + 6.00) × 1 = 16.00.
                float t = 0.0f;
                for (final SpicyPotModifyActivity.ToppingItem toppingItem : SpicyPotModifyActivity.this.toppingMap.values()) {
                    t += toppingItem.price * toppingItem.num;
                }
                float b = SpicyPotModifyActivity.this.singlePrice + t;
                final float price2 = b * SpicyPotModifyActivity.this.count;
                SpicyPotModifyActivity.this.price_textView.setText("" + String.format("%.2f", price2));
                SpicyPotModifyActivity.this.sumPrice = price2;

                if (SpicyPotModifyActivity.this.toppings != null) {
                    // Copies the number onto the display list's topping, which the save case reads
                    // when it rebuilds SPICY_TOPPING.
                    for (final Topping topping2 : SpicyPotModifyActivity.this.toppings) {
                        if (topping2.getId() == topping.getId()) {
                            topping2.setNum(num);
                        }
                    }

                    // Shows the selected icon for any positive number and the add icon for 0 or
                    // less.
                    int imageResourceId = R.drawable.ic_selected;
                    if (num <= 0) {
                        imageResourceId = R.drawable.ic_add_topping;
                    }
                    imageView.setImageResource(imageResourceId);
                }
                IPresenter presenter = SpicyPotModifyActivity.this.presenter;
            }

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The view binding was inflated in initLayout, so every view field here depends on that
        // call having run first.
        toolbar = binding.toolbar;

        sugar_level_seekBar = binding.sugarSeekBar;
        honey_level_seekBar = binding.honeySeekBar;

        back_imageView = binding.backImage;
        price_textView = binding.priceText;
        subtitle_textView = binding.subtitleText;
        refreshLayout = binding.refreshLayout;
        toppings_recyclerView = binding.toppingList;
        groups_recyclerView = binding.groupList;

        tanchuang_content_id = binding.tanchuangContent;
        groups_layout = binding.groupsLayout;
        tianjia_content_id = binding.tianjiaContent;

        spicy_none_button = binding.spicyNoneButton;
        spicy_low_button = binding.spicyLowButton;
        spicy_medium_button = binding.spicyMediumButton;
        spicy_high_button = binding.spicyHighButton;
        coriander_button = binding.corianderButton;
        peanut_button = binding.peanutButton;

        ice_level_signSeekBar = binding.iceSignSeekBar;
        sugar_level_signSeekBar = binding.sugarSignSeekBar;

        MenuButton_Button1 = binding.addonButton1;
        MenuButton_Button2 = binding.addonButton2;
        MenuButton_Button3 = binding.addonButton3;
        MenuButton_Button4 = binding.addonButton4;
        MenuButton_Button5 = binding.addonButton5;
        MenuButton_Button6 = binding.addonButton6;
        MenuButton_Button7 = binding.addonButton7;
        MenuButton_Button8 = binding.addonButton8;
        MenuButton_Button9 = binding.addonButton9;
        MenuButton_Button10 = binding.addonButton10;
        MenuButton_Button11 = binding.addonButton11;

        menu_button_a = binding.menuButtonA;
        menu_button_b = binding.menuButtonB;
        menu_button_c = binding.menuButtonC;
        menu_button_d = binding.menuButtonD;
        menu_button_e = binding.menuButtonE;
        menu_button_f = binding.menuButtonF;
        menu_button_g = binding.menuButtonG;

        addToCartButton = binding.addToCartButton;
        liji_jiesuan_button = binding.buyNowButton;
        extra_layout = binding.extraLayout;
        customize_button = binding.customizeButton;
        spicy_customize_button = binding.spicyCustomizeButton;

        name_textView = binding.nameText;
        count_textView = binding.countText;
        image_jia = binding.plusImage;
        image_jian = binding.minusImage;
        remarkText = binding.remarkText;

        top_tianjia_id = binding.topTianjia;
        spicy_top_tianjia_id = binding.spicyTopTianjia;
        yellow_top_id = binding.yellowTop;
        options_layout = binding.optionsLayout;
        bottom_layout = binding.bottomLayout;
        remarkInput = binding.remarkInput;

        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Makes the window 95 percent of the display height; on a 2000-pixel display the window is
        // 1900 pixels tall.
        p.height = (int) (d.getHeight() * 0.95);
        this.getWindow().setAttributes(p);

        // Outlet and member ids come from the application cache; when a key is absent the field
        // keeps its default of 0.
        if (BaseApp.getInstance().getCache("outlet_id") != null) {
            outletId = (Integer) BaseApp.getInstance().getCache("outlet_id");
        }

        if (BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        }

        cartAnim = new ShoppingCartAnim(this);

        // Both adapters start with empty lists so initAdapters can attach them; real data arrives
        // later through showToppings and showGroups.
        toppingAmountAdapter = new ToppingAmountAdapter(new ArrayList<>());
        toppingAmountAdapter.setNewData(new ArrayList<>());

        ArrayList<com.ixririo.shop.mvp.http.entity.product.Group> arrayList = new ArrayList<>();
        groupGridAdapter = new GroupGridAdapter();
        groupGridAdapter.setNewData(arrayList);

        initAdapters();

        // Reads the cart line from the intent before anything below tests cartBean, so the null
        // checks that follow see the loaded value.
        loadCartBean();

        if (presenter != null) {
            // Requests the outlet's toppings; the answer arrives in showToppings, which fills the
            // topping list and toppingMap.
            presenter.searchToppings(1, 999, outletId);
        }

        if (cartBean != null) {

            // A cart line without a product group shows the fallback layouts directly; otherwise
            // the groups are requested and showGroups decides what to show.
            String str = cartBean.getProduct_group();
            if (str == null || str.equals("")) {
                tanchuang_content_id.setVisibility(View.VISIBLE);
                top_tianjia_id.setVisibility(View.VISIBLE);
            } else {
                if (presenter != null) {
                    presenter.searchGroups(str);
                }
            }
        }

        if (this.cartBean != null) {
            this.cartId = this.cartBean.getId();
            this.spicyBeans = this.cartBean.getSpicyBeanList();
            this.extraFlag = 0;

            if (this.extraFlag != null) {
                if (this.extraFlag != 0) {
                    this.extra_layout.setVisibility(View.VISIBLE);
                }

            }
            this.remarkCache = "";
            // gradientDrawable0 is the green selected style and gradientDrawable1 the white
            // unselected style, both with rounded corners and an orange border.
            GradientDrawable gradientDrawable0 = new GradientDrawable();
            gradientDrawable0.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable0.setCornerRadius(20.0f);
            gradientDrawable0.setColor(this.getResources().getColor(android.R.color.holo_green_light));
            gradientDrawable0.setStroke(2, this.getResources().getColor(R.color.orange));

            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable1.setCornerRadius(20.0f);
            gradientDrawable1.setColor(this.getResources().getColor(android.R.color.white));
            gradientDrawable1.setStroke(2, this.getResources().getColor(R.color.orange));
            // The none button is set to white first, so when the level is 0 the case below
            // replaces it with green.
            this.spicy_none_button.setBackground(gradientDrawable1);

            GradientDrawable gradientDrawable2 = null;

            // Levels 0 to 3 each highlight one spice button and set its flag; any other value
            // leaves every spice flag false and no button green.
            int p_level = this.cartBean.getSpicy_level();
            switch (p_level) {
                case 3:
                    this.spicyHighSelected = true;
                    gradientDrawable2 = gradientDrawable0;
                    this.spicy_high_button.setBackground(gradientDrawable2);
                    break;
                case 2:
                    this.spicyMediumSelected = true;
                    gradientDrawable2 = gradientDrawable0;
                    this.spicy_medium_button.setBackground(gradientDrawable2);
                    break;
                case 1:
                    this.spicyLowSelected = true;
                    gradientDrawable2 = gradientDrawable0;
                    this.spicy_low_button.setBackground(gradientDrawable2);
                    break;
                case 0:
                    this.spicyNoneSelected = true;
                    gradientDrawable2 = gradientDrawable0;
                    this.spicy_none_button.setBackground(gradientDrawable2);
                    break;
            }

            // A stored choice of 0 shows the option as off; any other stored value shows it as on
            // and is normalised to 1.
            if (this.cartBean.getCoriander_choice() == 0) {
                this.corianderSelected = false;
                this.coriander_button.setBackground(gradientDrawable1);
                this.corianderChoice = 0;
            } else {
                this.corianderSelected = true;
                this.coriander_button.setBackground(gradientDrawable0);
                this.corianderChoice = 1;
            }

            if (this.cartBean.getPeanut_choice() == 0) {
                this.peanutSelected = false;
                this.peanut_button.setBackground(gradientDrawable1);
                this.peanutChoice = 0;
            } else {
                this.peanutSelected = true;
                this.peanut_button.setBackground(gradientDrawable0);
                this.peanutChoice = 1;
            }


            this.count_textView.setText(this.cartBean.getCount() + "");
            // The cart count seeds the shown count, the current count and the starting values kept
            // in initialCount and cartTotalCount.
            int cartItemCount = this.cartBean.getCount();
            this.initialCount = cartItemCount;
            this.count = cartItemCount;
            this.cartTotalCount = cartItemCount;
        }

        // Opens the local cart database that the save case later writes to; getWritableDatabase
        // opens it, creating or upgrading it if needed.
        this.cartDbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        this.cartDbHelper.getWritableDatabase();
        // The back image closes the helper and leaves without saving, so CART and SPICY_TOPPING
        // keep their earlier contents.
        this.back_imageView.setOnClickListener((v) -> {this.cartDbHelper.close(); finish();});


        this.iceNoneSelected = true;
        // The saved row keeps the outlet id read from the cache at start-up.
        this.cartOutletId = this.outletId;
        this.spicy_none_button.setOnClickListener(this);
        this.spicy_low_button.setOnClickListener(this);
        this.spicy_medium_button.setOnClickListener(this);
        this.spicy_high_button.setOnClickListener(this);
        this.coriander_button.setOnClickListener(this);
        this.peanut_button.setOnClickListener(this);
        this.image_jia.setOnClickListener(this);
        this.image_jian.setOnClickListener(this);
        this.addToCartButton.setOnClickListener(this);
        this.liji_jiesuan_button.setOnClickListener(this);

        // Copies the product fields that the save case writes back unchanged, and seeds sumPrice
        // and singlePrice that the topping callbacks use for repricing.
        if (this.cartBean != null) {
            this.remarkCache = "";
            this.cartBean.getCategory_id();
            this.categoryId = this.cartBean.getCategory_id();
            this.productId = this.cartBean.getProduct_id();
            this.productName = this.cartBean.getProduct_name();
            this.smallImage = this.cartBean.getSmall_image();
            this.priceValue = this.cartBean.getSingle_price();
            this.originalPrice = this.cartBean.getPrice();
            this.rootProductId = this.cartBean.getRoot_product_id();
            this.sumPrice = this.cartBean.getSum_price();
            this.singlePrice = this.cartBean.getSingle_price();
            // The shown total starts at the stored sum price, not at a total rebuilt from
            // toppings; it is rebuilt at the first topping change.
            this.price_textView.setText("" + String.format("%.2f", this.sumPrice));
            this.name_textView.setText(this.cartBean.getProduct_chinese_name());
            this.remarkText.setText(this.cartBean.getRemark());

            // The image is loaded with Glide only when the check on the image path returns false.
            if (!com.jess.arms.utils.a_2.b(this.cartBean.getImage_path())) {
                Glide.with(this).load(this.cartBean.getImage_path()).into((ImageView) findViewById(R.id.afm));
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module made from this activity, which injects the
        // presenter used by initData and onClick.
        DaggerSpicyPotModifyComponent.builder().appComponent(appComponent).spicyPotModifyModule(new SpicyPotModifyModule(this))
                .build().inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {

        // Inflates the view binding and sets it as the content view here; initData reads every
        // view from this binding.
        binding = ScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.product_detail_top1;
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void showToppings(List<Topping> list) {

        toppings = new ArrayList<>();
        if (list != null) {
            this.toppingListOne = new ArrayList<>();
            this.toppingListMushroom = new ArrayList<>();
            this.toppingListMeat = new ArrayList<>();
            this.toppingListMain = new ArrayList<>();
            int i1 = 0;
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            for (Topping topping : list) {

                // Restores quantities saved with the cart line by matching topping ids, before the
                // topping is added to the lists and the map.
                if (this.spicyBeans != null) {
                    for (SpicyBean spicyBean : this.spicyBeans) {
                        if (topping.getId() == spicyBean.getTopping_id()) {
                            topping.setNum(spicyBean.getTopping_number());
                        }
                    }
                }

                String keyword = topping.getKey_word();
                if (keyword.equals("Vegetable")) {
                    // The counters only mark whether a section has started, so each title card is
                    // added once, before the first topping of its keyword.
                    if (i1 == 0) {
                        Topping scard = new Topping();
                        scard.setName("Vegetable");
                        scard.isTitle = true;
                        this.toppingListOne.add(scard);
                    }
                    i1++;
                    this.toppingListOne.add(topping);
                }
                if (keyword.equals("Mushroom")) {
                    if (i2 == 0) {
                        Topping scard = new Topping();
                        scard.setName("Mushroom");
                        scard.isTitle = true;
                        this.toppingListMushroom.add(scard);
                    }
                    i2++;
                    this.toppingListMushroom.add(topping);
                }
                if (keyword.equals("Meat")) {
                    if (i3 == 0) {
                        Topping scard = new Topping();
                        scard.setName("Meat");
                        scard.isTitle = true;
                        this.toppingListMeat.add(scard);
                    }
                    i3++;
                    this.toppingListMeat.add(topping);
                }
                if (keyword.equals("Main")) {
                    if (i4 == 0) {
                        Topping scard = new Topping();
                        scard.setName("Main");
                        scard.isTitle = true;
                        this.toppingListMain.add(scard);
                    }
                    i4++;
                    this.toppingListMain.add(topping);
                }
                // The map entry takes the restored number, so toppings already in the cart count
                // toward later repricing.
                this.toppingMap.put("" + topping.getId(), new SpicyPotModifyActivity.ToppingItem(topping.getId(), topping.getPrice(), topping.getNum()));
            }

            // Fixed section order: a response of Meat, Vegetable still shows the Vegetable section
            // first.
            this.toppings.addAll(this.toppingListOne);
            this.toppings.addAll(this.toppingListMushroom);
            this.toppings.addAll(this.toppingListMeat);
            this.toppings.addAll(this.toppingListMain);

            toppingAmountAdapter.setNewData(toppings);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showGroups(List<Group> list) {

        if (list != null && list.size() > 0) {

            this.tanchuang_content_id.setVisibility(View.GONE);
            this.top_tianjia_id.setVisibility(View.GONE);

            this.groups = list;

            for (final Group group : list) {
                String s0 = "Spicy(辣度)";
                String s1 = group.getGroup_name();
                // Groups are matched by their exact display name, so a name that differs in any
                // character skips the preselection.
                if (s1.equals(s0)) {

                    List<Attribute> attribute1 = group.getAttribute();

                    if (attribute1 != null) {
                        for (Attribute attribute : attribute1) {
                            // With no cart bean every attribute in these groups is cleared,
                            // leaving nothing preselected.
                            if (cartBean != null && attribute.getEnum_value() == cartBean.getSpicy_level()) {
                                attribute.setDefault_selected(true);
                            } else {
                                attribute.setDefault_selected(false);
                            }

                        }
                    }
                }
                String s2 = "Peanut(花生)";
                String s3 = group.getGroup_name();
                if (s3.equals(s2)) {

                    List<Attribute> attribute1 = group.getAttribute();
                    if (attribute1 != null) {
                        for (Attribute attribute : attribute1) {
                            if (cartBean != null && attribute.getEnum_value() == cartBean.getPeanut_choice()) {
                                attribute.setDefault_selected(true);
                            } else {
                                attribute.setDefault_selected(false);
                            }

                        }
                    }
                }
                String s4 = "Coriander(香菜)";
                String s5 = group.getGroup_name();
                if (s5.equals(s4)) {

                    List<Attribute> attribute1 = group.getAttribute();
                    if (attribute1 != null) {
                        for (Attribute attribute : attribute1) {
                            if (cartBean != null && attribute.getEnum_value() == cartBean.getCoriander_choice()) {
                                attribute.setDefault_selected(true);
                            } else {
                                attribute.setDefault_selected(false);
                            }

                        }
                    }
                }
            }

            this.groups_layout.setVisibility(View.VISIBLE);
            groupGridAdapter.setNewData(list);
            // The adapter is set again after new data so the list shows the updated attribute
            // flags.
            groups_recyclerView.setAdapter(groupGridAdapter);
        } else {
            this.tanchuang_content_id.setVisibility(View.VISIBLE);
            this.top_tianjia_id.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.a_2.d(message);
    }

    @Override
    public void hideLoading() {}

    @Override
    public void onClick(View v) {

        // Until showToppings has run, every click re-requests the toppings and shows a loading
        // message instead of acting.
        if (toppingListOne == null || toppingListMeat == null || toppingListMushroom == null || toppingListMain == null) {
            if (presenter != null) {
                presenter.searchToppings(1, 999, outletId);
            }
            showMessage("Data loading......");
            return;
        }

        GradientDrawable gradientDrawable;
        switch (v.getId()) {

            case R.id.actionButtonA: {
                // Clicking an already selected spice level does nothing, so a level cannot be
                // cleared by clicking it again.
                if (this.spicyHighSelected) {
                    break;
                }
                // Selecting one spice level clears the other three flags and paints their buttons
                // white, keeping exactly one level highlighted.
                this.spicyHighSelected = true;

                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_high_button.setBackground(gradientDrawable3);
                this.spicyLowSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_low_button.setBackground(gradientDrawable3);
                this.spicyNoneSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_none_button.setBackground(gradientDrawable3);
                this.spicyMediumSelected = false;

                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20.0f);
                gradientDrawable.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_medium_button.setBackground(gradientDrawable);
                break;
            }

            case R.id.actionButtonB: {
                if (this.spicyLowSelected) {
                    break;
                }
                this.spicyLowSelected = true;

                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_low_button.setBackground(gradientDrawable3);
                this.spicyNoneSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_none_button.setBackground(gradientDrawable3);
                this.spicyMediumSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_medium_button.setBackground(gradientDrawable3);
                this.spicyHighSelected = false;

                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20.0f);
                gradientDrawable.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_high_button.setBackground(gradientDrawable);
                break;
            }

            case R.id.actionButtonD: {
                if (this.spicyMediumSelected) {
                    break;
                }
                this.spicyMediumSelected = true;

                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_medium_button.setBackground(gradientDrawable3);
                this.spicyLowSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_low_button.setBackground(gradientDrawable3);
                this.spicyNoneSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_none_button.setBackground(gradientDrawable3);
                this.spicyHighSelected = false;

                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20.0f);
                gradientDrawable.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_high_button.setBackground(gradientDrawable);
                break;
            }

            case R.id.actionButtonE: {
                if (this.spicyNoneSelected) {
                    break;
                }
                this.spicyNoneSelected = true;

                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_none_button.setBackground(gradientDrawable3);
                this.spicyLowSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_low_button.setBackground(gradientDrawable3);
                this.spicyMediumSelected = false;

                gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20.0f);
                gradientDrawable3.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_medium_button.setBackground(gradientDrawable3);
                this.spicyHighSelected = false;

                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20.0f);
                gradientDrawable.setColor(this.getResources().getColor(android.R.color.white));
                gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                this.spicy_high_button.setBackground(gradientDrawable);
                break;
            }

            // Save path: rejects an order with no toppings or under 8.00 per serving, then writes
            // the edited line to the database and closes the screen.
            case R.id.fifthButton: {
                // Sums the numbers of every list entry; a total of 0 keeps the screen open with a
                // prompt.
                if (toppings != null) {
                    int total = 0;
                    for (final Topping topping : toppings) {
                        total += topping.getNum();
                    }
                    if (total == 0) {
                        showMessage("Please select toppings");
                        break;
                    }
                }

                float perServing = 0.0f;
                int count = this.count;
                if (count > 0) {
                    // Per-serving price is the line total divided by the count, so 30.00 for 3
                    // servings gives 10.00 and passes, while 21.00 for 3 gives 7.00 and is
                    // refused. A count of 0 leaves it at 0, which is refused.
                    perServing = this.sumPrice / count;
                }
                if (perServing < 8) {
                    showMessage("Amount Per Serving  must be more than $8.00");
                    break;
                }
                List<MainActivity> activityList = MainActivity.instances;
                // Plays the fly-to-cart animation from the add button to the main activity's cart
                // tab icon when a main activity is listed.
                if (activityList != null && activityList.size() > 0) {
                    MainActivity mainActivity = MainActivity.instances.get(0);
                    this.cartAnim.startAnim(this.addToCartButton, mainActivity.cartTab.mIcon);
                }

                this.cartCount = this.count;

                // Later checks win, so only the last true flag decides the values; high gives
                // spicyLevel 3 with sizeLevel 2.
                if (spicyNoneSelected) {
                    sizeLevel = 0;
                    spicyLevel = 0;
                }
                if (spicyLowSelected) {
                    sizeLevel = 1;
                    spicyLevel = 1;
                }
                if (spicyMediumSelected) {
                    sizeLevel = 2;
                    spicyLevel = 2;
                }
                if (spicyHighSelected) {
                    sizeLevel = 2;
                    spicyLevel = 3;
                }

                // The option groups, when present, override the spice level, peanut and coriander
                // values from the buttons with the value of the default-selected attribute; if
                // several are selected, the last one in the list wins.
                if (this.groups != null && this.groups.size() > 0) {
                    for (final Group group : this.groups) {
                        String s4 = "Spicy(辣度)";
                        String s5 = group.getGroup_name();
                        if (s5.equals(s4)) {

                            List<Attribute> attribute0 = group.getAttribute();
                            if (attribute0 != null) {
                                for (final Attribute attribute : attribute0) {
                                    if (attribute.getDefault_selected()) {
                                        this.spicyLevel = attribute.getEnum_value();
                                    }
                                }
                            }
                        }
                        String s6 = "Peanut(花生)";
                        String s7 = group.getGroup_name();
                        if (s7.equals(s6)) {
                            List<Attribute> attribute01 = group.getAttribute();
                            if (attribute01 != null) {
                                for (final Attribute attribute : attribute01) {
                                    if (attribute.getDefault_selected()) {
                                        this.peanutChoice = attribute.getEnum_value();
                                    }
                                }
                            }
                        }
                        String s8 = "Coriander(香菜)";
                        String s9 = group.getGroup_name();
                        if (s9.equals(s8)) {
                            List<Attribute> attribute011 = group.getAttribute();
                            if (attribute011 != null) {
                                for (final Attribute attribute : attribute011) {
                                    if (attribute.getDefault_selected()) {
                                        this.corianderChoice = attribute.getEnum_value();
                                    }
                                }
                            }
                        }
                    }
                }

                // Each true ice flag sets its own level and later checks override earlier ones.
                if (iceNoneSelected) {
                    iceLevel = 0;
                }
                if (iceLowSelected) {
                    iceLevel = 1;
                }
                if (iceMediumSelected) {
                    iceLevel = 3;
                }
                if (iceHighSelected) {
                    iceLevel = 2;
                }
                if (iceLevel5Selected) {
                    iceLevel = 5;
                }
                if (iceLevel6Selected) {
                    iceLevel = 6;
                }
                if (iceLevel4Selected) {
                    iceLevel = 4;
                }

                // Slider values 0, 25, 50, 75, 100 and 125 map to levels 0 to 5, but any value
                // other than 75 then replaces the mapped level with the raw slider value; the
                // default 3 matches no case and stays 3.
                switch (this.sugarSliderValue) {
                    case 0:
                        this.sugarLevel = 0;
                        break;
                    case 25:
                        this.sugarLevel = 1;
                        break;
                    case 50:
                        this.sugarLevel = 2;
                        break;
                    case 75:
                        this.sugarLevel = 3;
                        break;
                    case 100:
                        this.sugarLevel = 4;
                        break;
                    case 125:
                        this.sugarLevel = 5;
                        break;
                }
                if (this.sugarSliderValue != 75) {
                    this.sugarLevel = this.sugarSliderValue;
                }

                switch (this.honeySliderValue) {
                    case 0:
                        this.honeyLevel = 0;
                        break;
                    case 25:
                        this.honeyLevel = 1;
                        break;
                    case 50:
                        this.honeyLevel = 2;
                        break;
                    case 75:
                        this.honeyLevel = 3;
                        break;
                    case 100:
                        this.honeyLevel = 4;
                        break;
                    case 125:
                        this.honeyLevel = 5;
                        break;
                }
                if (this.honeySliderValue != 75) {
                    this.honeyLevel = this.honeySliderValue;
                }
                // the slider levels above are always overridden here
                this.sugarLevel = 6;
                this.honeyLevel = 6;

                // Each true add-on flag appends its fixed id, and the ids are joined with commas
                // in flag order; flags 1 and 5 alone give "3,5", and no flags give an empty
                // string.
                ArrayList<Integer> selectItemId = new ArrayList<>();

                String s10;
                if (this.addonSelected1) {
                    selectItemId.add(3);
                }
                if (this.addonSelected2) {
                    selectItemId.add(7);
                }
                if (this.addonSelected3) {
                    selectItemId.add(8);
                }
                if (this.addonSelected4) {
                    selectItemId.add(11);
                }
                if (this.addonSelected5) {
                    selectItemId.add(5);
                }
                if (this.addonSelected6) {
                    selectItemId.add(4);
                }
                if (this.addonSelected7) {
                    selectItemId.add(10);
                }
                if (this.addonSelected8) {
                    selectItemId.add(6);
                }
                if (this.addonSelected9) {
                    selectItemId.add(4);
                }
                if (this.addonSelected10) {
                    selectItemId.add(12);
                }
                if (this.addonSelected11) {
                    selectItemId.add(9);
                }
                if (selectItemId.size() > 0) {
                    selectedAddonIds = new int[selectItemId.size()];
                    s10 = "";
                    for (int j = 0; j < selectItemId.size(); j++) {
                        selectedAddonIds[j] = selectItemId.get(j);
                        if (j == 0) {
                            s10 = "" + selectItemId.get(j);
                        } else {
                            s10 = s10 + "," + selectItemId.get(j);
                        }
                    }
                } else {
                    s10 = "";
                }
                String qballSelection = "";
                // Combines the two flags into one label: both give "No Ice/No Bean", one gives its
                // own label, neither gives an empty string.
                if (this.noBeanSelected) {
                    qballSelection = this.noIceSelected ? "No Ice/No Bean" : "No Bean";
                } else {
                    qballSelection = this.noIceSelected ? "No Ice" : "";
                }
                this.sumPriceValue = this.sumPrice;
                // Unit price is the total divided by the count, rounded to two places; 31.00 for 3
                // servings gives 10.33. Locale.US keeps a dot as the decimal separator so
                // parseFloat accepts the text.
                this.priceValue = Float.parseFloat(String.format(Locale.US, "%.2f", this.sumPriceValue / cartCount));
                this.sumPriceSnapshot = 0.0f;
                this.priceOffset = 0.0f;
                String s11 = this.remarkInput.getText().toString();
                // A remark longer than 128 characters is cut to its first 125; remarks of 128 or
                // fewer characters are kept whole.
                if (s11.length() > 128) {
                    s11 = s11.substring(0, 125);
                }
                // The helper is reopened here because it may have been closed earlier; this
                // connection is closed before finishing.
                SQLiteDatabase writableDatabase0 = this.cartDbHelper.getWritableDatabase();

                ContentValues contentValues = new ContentValues();
                contentValues.put("outlet_id", cartOutletId);
                contentValues.put("member_id", memberId);
                contentValues.put("product_id", productId);
                contentValues.put("product_name", productName);
                contentValues.put("small_image", smallImage);
                contentValues.put("count", cartCount);
                contentValues.put("size_level", sizeLevel);
                contentValues.put("topping_list", s10);
                contentValues.put("ice_level", iceLevel);
                contentValues.put("price", priceValue);
                contentValues.put("sum_price", sumPriceValue);
                contentValues.put("sugar_level", sugarLevel);
                contentValues.put("honey_level", honeyLevel);
                contentValues.put("isChecked", 1);
                contentValues.put("category_id", categoryId);
                // The size prices are read from sizePrices; a missing key puts null into the
                // column.
                contentValues.put("medium_price", this.sizePrices.get("size_medium"));
                contentValues.put("large_price", this.sizePrices.get("size_large"));
                contentValues.put("tall_price", this.sizePrices.get("size_tall"));
                contentValues.put("root_product_id", rootProductId);
                contentValues.put("single_price", singlePrice);
                contentValues.put("qball_selection", qballSelection);
                contentValues.put("spicy_level", spicyLevel);
                contentValues.put("transactDetails_type", 1);
                contentValues.put("coriander_choice", corianderChoice);
                contentValues.put("peanut_choice", peanutChoice);
                contentValues.put("remark", s11);
                // Updates the existing row by its id instead of inserting, so the edit replaces
                // the cart line in place and keeps its id.
                writableDatabase0.update("CART", contentValues, "id=?", new String[]{"" + this.cartId});

                contentValues.clear();
                // Old topping rows for this line are deleted before the current ones are inserted,
                // so removed toppings disappear and numbers are not doubled.
                writableDatabase0.execSQL("delete from SPICY_TOPPING where cart_id=" + this.cartId);
                if (this.toppings != null) {
                    for (final Topping topping : this.toppings) {
                        // Only toppings with a nonzero number get a row.
                        if (topping.getNum() != 0) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("cart_id", cartId);
                            contentValues2.put("topping_id", topping.getId());
                            contentValues2.put("topping_name", topping.getName());
                            contentValues2.put("topping_chinese_name", topping.getDescription());
                            contentValues2.put("topping_number", topping.getNum());
                            writableDatabase0.insert("SPICY_TOPPING", (String) null, contentValues2);
                            contentValues2.clear();
                        }
                    }
                }
                // Recounts all servings in the cart for the cached outlet; an empty cart gives a
                // null sum, which getInt reads as 0.
                Cursor cursor = writableDatabase0.rawQuery("select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id"), (String[]) null);
                if (cursor.moveToNext()) {
                    this.cartTotalCount = cursor.getInt(0);
                } else {
                    this.cartTotalCount = 0;
                }

                // The cart is refreshed after both tables are written, so it sees the updated row
                // and topping rows.
                CartUtils.updateCart(this);
                cursor.close();
                writableDatabase0.close();
                finish();
                break;
            }


            case R.id.menu_button_e: {
                // Toggles peanut: when on, it turns off with choice 0 and a white button; when
                // off, it turns on with choice 1 and a green button.
                if (this.peanutSelected) {
                    this.peanutChoice = 0;
                    this.peanutSelected = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20.0f);
                    gradientDrawable.setColor(this.getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                    this.peanut_button.setBackground(gradientDrawable);
                    break;
                }
                this.peanutChoice = 1;
                this.peanutSelected = true;
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20.0f);
                gradientDrawable.setColor(this.getResources().getColor(
                        android.R.color.holo_green_light));
                gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                this.peanut_button.setBackground(gradientDrawable);
                break;
            }


            case R.id.signUp: {
                // Same toggle for coriander: on becomes off with choice 0 and a white button, off
                // becomes on with choice 1 and a green button.
                if (this.corianderSelected) {
                    this.corianderChoice = 0;
                    this.corianderSelected = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20.0f);
                    gradientDrawable.setColor(this.getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                    this.coriander_button.setBackground(gradientDrawable);
                    break;
                }
                this.corianderChoice = 1;
                this.corianderSelected = true;
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20.0f);
                gradientDrawable.setColor(this.getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable.setStroke(2, this.getResources().getColor(R.color.orange));
                this.coriander_button.setBackground(gradientDrawable);
                break;
            }


            case R.id.secondImage: {
                // Count and total are re-read from the shown text so they match the screen; commas
                // become dots because the shown total is formatted with the default locale.
                this.count = Integer.parseInt(this.count_textView.getText().toString());
                float sumPrice0 = Float.parseFloat(this.price_textView.getText().toString().replace(',', '.'));
                this.sumPrice = sumPrice0;
                int n = this.count;
                // Removes one serving's share of the total, so 30.00 for 3 servings becomes 20.00
                // for 2. At a count of 1 nothing changes, so the count never drops below 1.
                if (n > 1) {
                    sumPrice0 -= sumPrice0 / n;
                    this.sumPrice = Float.parseFloat(String.format(Locale.US, "%.2f", sumPrice0));
                    this.count = this.count - 1;
                    this.count_textView.setText("" + this.count);
                    Log.d("TESTPRODUCT", "" + this.count);

                    price_textView.setText("" + String.format("%.2f", sumPrice));
                }

                break;
            }

            case R.id.firstImage: {
                this.count = Integer.parseInt(this.count_textView.getText().toString());
                float f3 = Float.parseFloat(this.price_textView.getText().toString().replace(',', '.'));
                this.sumPrice = f3;
                // Adds one serving's share of the total, so 30.00 for 3 servings becomes 40.00 for
                // 4; there is no upper limit.
                this.sumPrice = Float.parseFloat(String.format(Locale.US, "%.2f", f3 + f3 / this.count));
                this.count = this.count + 1;
                this.count_textView.setText("" + this.count);
                Log.d("TESTPRODUCT", "" + this.sumPrice);

                price_textView.setText("" + String.format("%.2f", sumPrice));

                break;
            }

            default:
                break;
        }

    }


    @Override
    public void onLowMemory() {
        // Removes the views the cart animation added to its root; any exception is printed and not
        // rethrown.
        if (cartAnim != null) {
            try {
                cartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    public void loadCartBean() {
        // Reads the cart line passed under "cart_item_bean"; without that extra cartBean is null
        // and initData skips every step that fills the screen from it.
        this.cartBean = (SqlCartBean) getIntent().getSerializableExtra("cart_item_bean");
    }

    /**
     * Per-topping pricing record kept in toppingMap: unit price and chosen number, multiplied and
     * summed whenever the line is repriced.
     */
    class ToppingItem {
        public int id;
        public float price;
        public int num;

        public ToppingItem(int id, float price, int num) {
            this.id = id;
            this.price = price;
            this.num = num;
        }
    }

}
