/*
 * Edits one line that already sits in the local SQLite cart. The line arrives as a serialized cart
 * bean in the launching intent. Its spicy, coriander, peanut, count, price, remark and image
 * values are painted into the views, and the presenter is asked for toppings and, when the line
 * has a product group, for attribute groups. The presenter answers through showOptionToppings and
 * showOptionGroups, which merge the line's saved toppings and attributes into those lists. Clicks
 * on count, spicy, topping and attribute controls keep sumPrice and the price text in step, and
 * the save click rewrites the CART row and its SPICY_TOPPING and GROUP_ATTRIBUTE child rows before
 * closing the screen.
 */
package com.ixririo.shop.mvp.ui.activity.product;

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
import app.binding.ScreenBinding2;
import app.contract.ProductOptionView;
import app.di.ProductModuleB;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.CakeItemModifyComponent2;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.CakeItemModifyPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingAmountAdapter;
import com.ixririo.shop.mvp.ui.widget.ExtAmountView;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ProductOptionView so the injected presenter can push topping and group lists back
 * here. Implements View.OnClickListener so one onClick switch, keyed on view ids, handles the
 * option buttons registered in initData.
 */
public class CakeItemModifyActivity extends BaseMvpActivity<CakeItemModifyPresenter> implements ProductOptionView, View.OnClickListener {
    /**
     * Read from the app cache key "outlet_id" in initData. It stays 0 when that key is absent, and
     * is copied into outletIdValue for the saved outlet_id column.
     */
    private int outletId;
    private int rootProductId;
    /**
     * Opened on MYCART.db at version 27 in initData. The save path takes its writable database,
     * writes the CART row and child rows, and closes it before finishing.
     */
    private MySQliteDataHelper cartDataHelper;
    private ShoppingCartAnim cartAnim;
    /**
     * Set by initCartItem from the intent extra "cart_item_bean". It is null when the extra is
     * missing, and most of the restoring work in initData is skipped in that case.
     */
    private SqlCartBean cartItemBean;
    /**
     * Keyed by the topping id written as a decimal string, for example "12". Each entry holds that
     * topping's count and price. It is filled in showOptionToppings, and both topping listeners
     * total count × price over every entry to rebuild the price.
     */
    HashMap<String, CakeItemModifyActivity.ToppingEntry> toppingCountMap = new HashMap<>();
    /**
     * On save, each of these option flags that is true appends one fixed number to the comma list
     * stored as topping_list. The order of the checks in onClick sets the order of the numbers in
     * that list.
     */
    private boolean hasOptionTypeThreeFlag = false;
    private boolean hasOptionTypeFourFlag = false;
    private boolean hasOptionFiveFlag = false;
    private boolean hasOptionSixFlag = false;
    private boolean hasOptionSevenFlag = false;
    private boolean hasOptionEightFlag = false;
    private boolean hasOptionNineFlag = false;
    private boolean hasOptionTenFlag = false;
    private boolean hasOptionElevenFlag = false;
    private boolean hasOptionTwelveFlag = false;
    private boolean hasOptionThirteenFlag = false;
    /**
     * Set to true in initData, so the ice level chain in the save path starts from 0 unless a flag
     * checked after it is also true.
     */
    private boolean sizeNoneSelectedFlag = false;
    private boolean hasOptionFourteenFlag = false;
    private boolean hasOptionFifteenFlag = false;
    private boolean hasOptionSixteenFlag = false;
    private boolean hasOptionSeventeenFlag = false;
    private boolean hasOptionEighteenFlag = false;
    private boolean hasOptionNineteenFlag = false;
    /**
     * These two flags are combined into the qball_selection text on save.
     */
    private boolean noIceFlag = false;
    private boolean noBeanFlag = false;
    /**
     * The four spicy flags hold a one-of-four choice. They are restored from the saved spicy
     * level, switched by the spicy clicks, and turned into spicyLevel and sizeLevel on save.
     */
    private boolean spicyNoneSelectedFlag = false;
    private boolean spicyMildSelectedFlag = false;
    private boolean spicyHotSelectedFlag = false;
    private boolean spicyExtremeSelectedFlag = false;
    /**
     * Mirrors peanutChoice: true while the peanut button is green and the choice is 1.
     */
    private boolean peanutSelectedFlag = true;
    private boolean corianderSelectedFlag = true;
    /**
     * Seek values that the save path compares against 0, 25, 50, 75, 100 and 125 when working out
     * the sugar and honey levels.
     */
    private int sugarSeekValueInt = 3;
    private int iceSeekValueInt = 3;
    private int sizeSeekValueInt = 0;
    /**
     * Id of the CART row being edited. It is the where-argument of the save update and the key for
     * deleting and reinserting the child topping and attribute rows.
     */
    private int cartIdInt = 0;
    String emptyStringValue = "";
    /**
     * The save path reads the keys "size_medium", "size_large" and "size_tall" from this map. A
     * missing key puts a null value into the ContentValues for that column.
     */
    HashMap<String, Float> sizePricesMap = new HashMap<>();
    HashMap<String, Float> tallPricesMap = new HashMap<>();
    HashMap<String, Float> largePricesMap = new HashMap<>();
    HashMap<String, Boolean> attributeCheckedMap = new HashMap<>();
    HashMap<String, Boolean> optionCheckedMap = new HashMap<>();
    /**
     * currentCountValue is the unit count in use. It changes with the count clicks and divides the
     * price text to get a per-unit price. The decrement guard keeps it from going below 1.
     */
    private int initialCountValue = 1;
    private int currentCountValue = 1;
    /**
     * Total for all units. It mirrors the price text and is stored as sum_price. The minimum-price
     * check on save compares against it.
     */
    private float sumPrice;
    private int cartCount = 0;
    private Integer spicyCount = null;
    private int memberIdValue = 0;
    private int sugarLevelValue = 1;
    /**
     * 1 while coriander is selected and 0 otherwise. It is written unchanged to the
     * coriander_choice column.
     */
    private int corianderChoice = 1;
    private int peanutChoice = 1;
    /**
     * Base unit price from the cart bean. The topping listeners rebuild the total from this value,
     * while the count and attribute clicks work from the displayed price text instead.
     */
    private float singlePrice;
    /**
     * Null until showOptionGroups gets a non-empty list. While it is null and productGroup is
     * non-empty, the save click stops with "Network error".
     */
    List<Group> attributeGroups = null;
    /**
     * Product group string from the cart bean. A non-empty value triggers the loading of attribute
     * groups.
     */
    private String productGroup = "";
    ToppingAmountAdapter toppingAdapter;
    FlexGroupAdapter attributeAdapter;
    /**
     * Flat list handed to the topping adapter. For each key word it holds a title entry followed
     * by that key word's toppings. The num on each entry is what the save path writes to
     * SPICY_TOPPING.
     */
    List<Topping> toppingList;
    /**
     * Saved topping rows of the cart line. showOptionToppings uses them to put the saved counts
     * back onto the fresh topping list.
     */
    List<SpicyBean> spicyList;
    private int memberId;
    private int productId;
    private int categoryId;
    private String productName;
    private String smallImageUrl;
    /**
     * These hold working values that the save click fills just before building the CART row.
     */
    private int quantityValue;
    private int sizeLevel;
    private int spicyLevel;
    private int[] selectedToppingIds;
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    private int outletIdValue;
    private float unitPrice;
    private float totalPrice;
    private float priceValue;
    private float sugarPrice;
    private float icePrice;

    /**
     * View fields copied from the binding in initData. The rest of the class uses these fields
     * rather than the binding.
     */
    Toolbar toolbar;
    RangeSeekBar priceSeekBar;
    RangeSeekBar weightSeekBar;
    ImageView closeImageView;
    TextView priceText;
    TextView nameText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView toppingRecyclerView;
    RecyclerView attributeRecyclerView;
    LinearLayout attributeLayout;
    LinearLayout attributeContainer;
    LinearLayout toppingContainer;
    LinearLayout groupContainer;
    Button spicyNoneButton;
    Button spicyMildButton;
    Button spicyHotButton;
    Button spicyExtremeButton;
    Button corianderButton;
    Button peanutButton;
    SignSeekBar sugarSeekBar;
    SignSeekBar iceSeekBar;
    Button sizeSmallButton;
    Button iceButtonTwo;
    Button sizeLargeButton;
    Button sizeTallButton;
    Button sizeMediumButton;
    Button iceButtonThree;
    Button iceButtonFour;
    Button iceButtonFive;
    Button iceButtonSix;
    Button iceButtonSeven;
    Button sugarButtonFour;
    Button addButton;
    Button subtractButton;
    Button sizeButtonSix;
    Button sizeButtonSeven;
    Button addCountButton;
    Button subtractCountButton;
    Button sizeButtonEight;
    Button cartAddButton;
    Button cartMinusButton;
    LinearLayout spicyLayout;
    Button sizeButtonNine;
    Button sizeButtonTen;
    TextView productNameText;
    TextView quantityText;
    ImageView productImageView;
    ImageView decreaseImageView;
    TextView groupHintText;
    LinearLayout groupLayout;
    LinearLayout toppingLayout;
    LinearLayout sizeLayout;
    LinearLayout iceLayout;
    LinearLayout sugarLayout;
    EditText remarkEditText;

    /**
     * Created in initLayout. It has to exist before initData copies views out of it.
     */
    ScreenBinding2 binding;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Copies every needed view from the binding into its field. This only works after
        // initLayout has inflated the binding.
        toolbar = binding.toolbar;
        priceSeekBar = binding.priceSeekBar;
        weightSeekBar = binding.weightSeekBar;
        closeImageView = binding.closeImageView;
        priceText = binding.priceText;
        nameText = binding.nameText;
        refreshLayout = binding.refreshLayout;
        toppingRecyclerView = binding.toppingRecyclerView;
        attributeRecyclerView = binding.attributeRecyclerView;
        attributeLayout = binding.attributeLayout;
        attributeContainer = binding.attributeContainer;
        toppingContainer = binding.toppingContainer;
        groupContainer = binding.groupContainer;

        spicyNoneButton = binding.spicyNoneButton;
        spicyMildButton = binding.spicyMildButton;
        spicyHotButton = binding.spicyHotButton;
        spicyExtremeButton = binding.spicyExtremeButton;
        corianderButton = binding.corianderButton;
        peanutButton = binding.peanutButton;
        sugarSeekBar = binding.sugarSeekBar;
        iceSeekBar = binding.iceSeekBar;
        sizeSmallButton = binding.sizeSmallButton;
        iceButtonTwo = binding.iceButtonTwo;
        sizeLargeButton = binding.sizeLargeButton;
        sizeTallButton = binding.sizeTallButton;
        sizeMediumButton = binding.sizeMediumButton;
        iceButtonThree = binding.iceButtonThree;
        iceButtonFour = binding.iceButtonFour;
        iceButtonFive = binding.iceButtonFive;
        iceButtonSix = binding.iceButtonSix;
        iceButtonSeven = binding.iceButtonSeven;
        sugarButtonFour = binding.sugarButtonFour;
        addButton = binding.addButton;
        subtractButton = binding.subtractButton;
        sizeButtonSix = binding.sizeButtonSix;
        sizeButtonSeven = binding.sizeButtonSeven;
        addCountButton = binding.addCountButton;
        subtractCountButton = binding.subtractCountButton;
        sizeButtonEight = binding.sizeButtonEight;
        cartAddButton = binding.cartAddButton;
        cartMinusButton = binding.cartMinusButton;
        spicyLayout = binding.spicyLayout;
        sizeButtonNine = binding.sizeButtonNine;
        sizeButtonTen = binding.sizeButtonTen;

        productNameText = binding.productNameText;
        quantityText = binding.quantityText;
        productImageView = binding.productImageView;
        decreaseImageView = binding.decreaseImageView;
        groupHintText = binding.groupHintText;
        groupLayout = binding.groupLayout;

        toppingLayout = binding.toppingLayout;
        sizeLayout = binding.sizeLayout;
        iceLayout = binding.iceLayout;
        sugarLayout = binding.sugarLayout;
        remarkEditText = binding.remarkEditText;

        // Makes the window 95% of the display height, truncated to int. For example, a 2000 px
        // display gives a 1900 px window.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.95);
        getWindow().setAttributes(params);
        // Cached ids are cast to Integer. A missing key leaves outletId or memberId at 0.
        if (BaseApp.getInstance().getCache("outlet_id") != null) {
            outletId = (Integer) BaseApp.getInstance().getCache("outlet_id");
        }
        if (BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        }
        // The adapters start with empty lists and are created before initRecyclerViews, because
        // that method attaches them and sets listeners on them.
        cartAnim = new ShoppingCartAnim(this);
        toppingAdapter = new ToppingAmountAdapter(new ArrayList<>());
        toppingAdapter.setNewData(new ArrayList<Topping>());
        attributeAdapter = new FlexGroupAdapter();
        attributeAdapter.setNewData(new ArrayList<Group>());
        initRecyclerViews();
        // initCartItem has to run before the cartItemBean checks below, or the whole restore would
        // be skipped.
        initCartItem();

        //getTopping
        if (presenter != null) {
            // Asks for the topping list. The reply arrives in showOptionToppings, which also
            // retries when the list comes back null.
            presenter.loadToppings(1, 999, outletId);
        }
        // A non-empty product group asks for attribute groups, and the reply in showOptionGroups
        // hides the attribute and group layouts. Otherwise those two layouts are shown at once.
        if (cartItemBean != null) {
            productGroup = cartItemBean.getProduct_group();
            if (productGroup != null && !productGroup.equals("")) {
                if (presenter != null) {
                    presenter.loadGroups(productGroup);
                }

            } else {

                attributeLayout.setVisibility(View.VISIBLE);
                groupLayout.setVisibility(View.VISIBLE);
            }
        }

        if (cartItemBean != null) {
            // Keeps the row id for the save path, and keeps the saved topping list so
            // showOptionToppings can restore counts onto the fresh toppings.
            cartIdInt = cartItemBean.getId();
            spicyList = cartItemBean.getSpicyBeanList();
            spicyCount = 0;
            if (spicyCount != null && spicyCount != 0) {

                spicyLayout.setVisibility(View.VISIBLE);
            }
            emptyStringValue = "";
            // Builds the two button backgrounds: green for selected and white for unselected, both
            // rounded by 20 with a 2 px grey stroke. The onClick cases rebuild the same pair.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
            gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
            GradientDrawable gradientDrawableTwo = new GradientDrawable();
            gradientDrawableTwo.setShape(GradientDrawable.RECTANGLE);
            gradientDrawableTwo.setCornerRadius(20);
            gradientDrawableTwo.setColor(getResources().getColor(android.R.color.white));
            gradientDrawableTwo.setStroke(2, getResources().getColor(R.color.grey_200));

            // The none button starts white and turns green again only when the saved level is 0. A
            // saved level outside 0 to 3 leaves all four spicy flags false.
            spicyNoneButton.setBackground(gradientDrawableTwo);

            switch (cartItemBean.getSpicy_level()) {
                case 0:
                    spicyNoneSelectedFlag = true;
                    spicyNoneButton.setBackground(gradientDrawable);
                    break;
                case 1:
                    spicyMildSelectedFlag = true;
                    spicyMildButton.setBackground(gradientDrawable);
                    break;
                case 2:
                    spicyHotSelectedFlag = true;
                    spicyHotButton.setBackground(gradientDrawable);
                    break;
                case 3:
                    spicyExtremeSelectedFlag = true;
                    spicyExtremeButton.setBackground(gradientDrawable);
                    break;
            }
            // Coriander and peanut share one rule: a saved 0 means unselected, a white button and
            // choice 0. Any other saved value means selected, a green button and choice 1.
            if (cartItemBean.getCoriander_choice() == 0) {
                corianderSelectedFlag = false;
                corianderButton.setBackground(gradientDrawableTwo);
                corianderChoice = 0;
            } else {
                corianderSelectedFlag = true;
                corianderButton.setBackground(gradientDrawable);
                corianderChoice = 1;
            }
            if (cartItemBean.getPeanut_choice() == 0) {
                peanutSelectedFlag = false;
                peanutButton.setBackground(gradientDrawableTwo);
                peanutChoice = 0;
            } else {
                peanutSelectedFlag = true;
                peanutButton.setBackground(gradientDrawable);
                peanutChoice = 1;
            }

            // All the count fields start from the saved count. This way the per-unit divisions in
            // the click handlers use the same count the saved total was built on. For example, a
            // saved total of 12.00 with count 2 gives 6.00 per unit.
            quantityText.setText(cartItemBean.getCount() + "");
            initialCountValue = cartItemBean.getCount();
            currentCountValue = cartItemBean.getCount();
            cartCount = cartItemBean.getCount();

        }

        // Opens MYCART.db at schema version 27. The getWritableDatabase call makes the helper
        // create or upgrade the file now, before the save path needs it.
        cartDataHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        cartDataHelper.getWritableDatabase();
        // The close icon finishes the screen without writing anything to the cart.
        closeImageView.setOnClickListener(v -> finish()
        );
        sizeNoneSelectedFlag = true;
        outletIdValue = outletId;
        // Registers the click listener. onClick switches on view ids, so a click from a view whose
        // id matches no case reaches the default branch and does nothing.
        spicyNoneButton.setOnClickListener(this);
        spicyMildButton.setOnClickListener(this);
        spicyHotButton.setOnClickListener(this);
        spicyExtremeButton.setOnClickListener(this);
        corianderButton.setOnClickListener(this);
        peanutButton.setOnClickListener(this);
        productImageView.setOnClickListener(this);
        decreaseImageView.setOnClickListener(this);
        cartAddButton.setOnClickListener(this);
        cartMinusButton.setOnClickListener(this);
        // Copies the product fields that the save path writes back. The price text shows sumPrice
        // with two decimals, for example 12.5 becomes "12.50", or "12,50" in locales that use a
        // decimal comma.
        if (cartItemBean != null) {
            emptyStringValue = "";
            categoryId = cartItemBean.getCategory_id();
            productId = cartItemBean.getProduct_id();
            productName = cartItemBean.getProduct_name();
            smallImageUrl = cartItemBean.getSmall_image();
            unitPrice = cartItemBean.getSingle_price();
            priceValue = cartItemBean.getPrice();
            rootProductId = cartItemBean.getRoot_product_id();
            sumPrice = cartItemBean.getSum_price();
            singlePrice = cartItemBean.getSingle_price();
            priceText.setText("" + String.format("%.2f", sumPrice));
            productNameText.setText(cartItemBean.getProduct_name());
            remarkEditText.setText(cartItemBean.getRemark());
            if (!com.jess.arms.utils.a_2.b(cartItemBean.getImage_path())) {
                // Loads the image into the view found by the id product_imageView, looked up here
                // rather than taken from the binding.
                Glide.with(context).load(cartItemBean.getImage_path()).into(((ImageView) this.findViewById(R.id.product_imageView)));
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed into ProductModuleB and injects
        // it, which fills the presenter field. initData and the reply handlers still check
        // presenter for null before using it.
        CakeItemModifyComponent2.builder().appComponent(appComponent).module(new ProductModuleB(this)).build().inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the view binding and makes its root the content view, so initData can read
        // views from binding.
        binding = ScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.screen;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showOptionToppings(List<Topping> list) {
        // The list is replaced on every call, so counts set on an earlier list are dropped. Saved
        // counts come back from spicyList instead.
        toppingList = new ArrayList<>();
        if (list != null) {
            toppingRecyclerView.setVisibility(View.VISIBLE);
            // Groups toppings by key word. The first topping with a new key word creates a title
            // entry, marked isTitle and named after the key word, at the head of that group. For
            // example, key words A, B, A give A: [title A, t1, t3] and B: [title B, t2].
            HashMap hashMap = new HashMap();
            for (Topping topping : list) {
                String key_word = topping.getKey_word();
                // Restores saved counts: a topping whose id matches a saved entry takes that
                // entry's topping_number. If several entries match, the last one wins.
                if (this.spicyList != null) {
                    for (SpicyBean spicyBean : this.spicyList) {
                        if (topping.getId() == spicyBean.getTopping_id()) {
                            topping.setNum(spicyBean.getTopping_number());
                        }
                    }
                }
                if (!hashMap.containsKey(key_word)) {
                    Topping topping2 = new Topping();
                    topping2.setName(key_word);
                    topping2.isTitle = true;
                    hashMap.put(key_word, new ArrayList());
                    ((List) hashMap.get(key_word)).add(topping2);
                }
                ((List) hashMap.get(key_word)).add(topping);
                // One entry per topping id, with the count starting from the restored num. A
                // second topping with the same id overwrites the first entry.
                this.toppingCountMap.put("" + topping.getId(), new CakeItemModifyActivity.ToppingEntry(topping.getId(), topping.getPrice(), topping.getNum()));
            }
            // Flattens the groups in HashMap iteration order, which need not match the order the
            // toppings arrived in.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                this.toppingList.addAll((Collection) entry.getValue());
            }
            toppingAdapter.setNewData(this.toppingList);
        } else {
            // On a null list the presenter is asked again and the topping list is hidden. Each
            // further null reply repeats the request.
            if (this.presenter != null) {
                ((CakeItemModifyPresenter) this.presenter).loadToppings(1, 999, this.outletId);
            }
            toppingRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOptionGroups(List<Group> list) {
        if (list != null && list.size() > 0) {
            // A non-empty reply hides the attribute and group layouts and the group container
            // before the attribute list is shown.
            attributeLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.GONE);
            if (groupContainer != null) {
                groupContainer.setVisibility(View.GONE);
            }
            attributeGroups = list;
            // Saved attribute choices of the cart line. The list is null when there is no cart
            // bean or nothing was saved.
            List<GroupAttribute> groupAttributeList = null;
            if (cartItemBean != null) {
                groupAttributeList = cartItemBean.getGroupAttributeList();
            }
            // For each group, finds the first attribute whose id matches any saved attribute id,
            // then marks it as the group's only default selection and clears the others. A group
            // with no match keeps the defaults it came with. For example, attributes 4, 5, 6 with
            // a saved 5 leave only 5 selected.
            for (Group group : attributeGroups) {
                List<Attribute> attribute = group.getAttribute();
                if (attribute != null) {
                    boolean found = false;
                    int selectedId = -1;
                    for (Attribute attribute2 : attribute) {
                        if (groupAttributeList != null) {
                            Iterator<GroupAttribute> it = groupAttributeList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                GroupAttribute next = it.next();
                                if (attribute2.getId() == next.getAttribute()) {
                                    found = true;
                                    selectedId = attribute2.getId();
                                    break;
                                }
                            }
                            if (found) {
                                break;
                            }
                        }
                    }
                    if (found) {
                        for (Attribute attribute3 : attribute) {
                            if (attribute3.getId() == selectedId) {
                                attribute3.setDefault_selected(true);
                            } else {
                                attribute3.setDefault_selected(false);
                            }
                        }
                    }
                }
            }
            // Shows the attribute container and hands the adjusted list to the adapter, which is
            // set on the recycler again.
            attributeContainer.setVisibility(View.VISIBLE);
            attributeAdapter.setNewData(list);
            attributeRecyclerView.setAdapter(attributeAdapter);
            return;
        }
        // An empty or null reply shows the group container. It asks for groups again when there is
        // a cart bean and a non-empty product group.
        if (groupContainer != null) {
            groupContainer.setVisibility(View.VISIBLE);
        }
        if (cartItemBean != null && !this.productGroup.equals("")) {
            if (this.presenter != null) {
                ((CakeItemModifyPresenter) this.presenter).loadGroups(this.productGroup);
            }
        }
    }

    @Override
    public void showMessage(String str) {
        // Shows the text as a snackbar over the content view using the success prompt theme. The
        // save path's error messages use the same theme.
        TSnackbar.make((ViewGroup) findViewById(android.R.id.content), str, -1, 0).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    @Override
    public void onClick(View v) {
        // Shared by the spicy cases and the common tail after the switch, which paints the extreme
        // button white with whatever drawable the hot, mild or none case left here.
        GradientDrawable gradientDrawable;
        int color;
        switch (v.getId()) {
            case R.id.icon_left:
                // Adds one unit's price: the total plus the total divided by the count. For
                // example, "12.00" with count 2 gives 12 + 6 = 18.00, and the count becomes 3.
                currentCountValue = Integer.parseInt(quantityText.getText().toString());
                // Text made by String.format may carry the locale's decimal comma, so it is read
                // back with a '.' in its place.
                sumPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                sumPrice = sumPrice + (Float.parseFloat(priceText.getText().toString().replace(',', '.')) / currentCountValue);
                // Rounds the new total to cents by formatting it and parsing it back, so the
                // stored value matches what the price text shows.
                sumPrice = Float.parseFloat(String.format("%.2f", sumPrice).replace(',', '.'));
                currentCountValue++;
                quantityText.setText("" + currentCountValue);
                Log.d("TESTPRODUCT", "" + sumPrice);
                priceText.setText("" + String.format("%.2f", sumPrice));
                return;
            case R.id.icon_center:
                currentCountValue = Integer.parseInt(quantityText.getText().toString());
                sumPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                // Removes one unit's price only while the count is above 1. For example, "18.00"
                // with count 3 gives 18 - 6 = 12.00 and count 2. At count 1 nothing changes.
                if (currentCountValue > 1) {
                    sumPrice = sumPrice - (sumPrice / currentCountValue);
                    sumPrice = Float.parseFloat(String.format("%.2f", sumPrice).replace(',', '.'));
                    currentCountValue--;
                    quantityText.setText("" + currentCountValue);
                    Log.d("TESTPRODUCT", "" + currentCountValue);
                    priceText.setText("" + String.format("%.2f", sumPrice));
                }
                return;
            case R.id.back_button:
                String str;
                // When the line has a product group but the groups have not arrived, the save
                // stops here and shows "Network error" instead.
                if (productGroup != null && !productGroup.equals("") && attributeGroups == null) {
                    str = "Network error";
                } else {
                    // Looks up the minimum price: it scans the cached product list for the edited
                    // product id and takes that product's min_single_price. It stays 0 when the
                    // list or product is missing, so the check then passes. For example, a minimum
                    // of 10 with a total of 8.50 shows the message and saves nothing.
                    List productList = (List) BaseApp.getInstance().getCache("product_list");
                    float minSinglePrice = 0.0f;
                    if (productList != null) {
                        Iterator iterator = productList.iterator();
                        while (iterator.hasNext()) {
                            Product product = (Product) iterator.next();
                            if (product.getId() == cartItemBean.getProduct_id()) {
                                minSinglePrice = product.getMin_single_price();
                                break;
                            }
                        }
                    }
                    if (sumPrice < minSinglePrice) {
                        str = "The minimum order amount for this product is:$" + minSinglePrice;
                    } else {
                        if (toppingList != null) {
                            for (Topping topping : toppingList) {
                                int num = topping.getNum();
                            }
                        }
                        // Runs the fly-to-cart animation from the add button to the cart tab icon
                        // of the first listed MainActivity, only when one exists.
                        if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                            MainActivity mainActivity = MainActivity.instances.get(0);
                            cartAnim.startAnim(cartAddButton, mainActivity.cartTab.mIcon);
                        }
                        quantityValue = currentCountValue;
                        // Maps the spicy choice: none gives size 0 and spicy 0, mild 1 and 1, hot
                        // 2 and 2, extreme size 2 and spicy 3. The checks run in this order, so a
                        // later true flag overrides an earlier one.
                        if (spicyNoneSelectedFlag) {
                            sizeLevel = 0;
                            spicyLevel = 0;
                        }
                        if (spicyMildSelectedFlag) {
                            sizeLevel = 1;
                            spicyLevel = 1;
                        }
                        if (spicyHotSelectedFlag) {
                            sizeLevel = 2;
                            spicyLevel = 2;
                        }
                        if (spicyExtremeSelectedFlag) {
                            sizeLevel = 2;
                            spicyLevel = 3;
                        }

                        if (attributeGroups != null) {
                            attributeGroups.size();
                        }
                        // Ice level chain: 0 from sizeNoneSelectedFlag, then each later true flag
                        // overwrites it with its own value. The last true flag decides.
                        if (sizeNoneSelectedFlag) {
                            iceLevel = 0;
                        }
                        if (hasOptionFourteenFlag) {
                            iceLevel = 1;
                        }
                        if (hasOptionFifteenFlag) {
                            iceLevel = 3;
                        }
                        if (hasOptionSixteenFlag) {
                            iceLevel = 2;
                        }
                        if (hasOptionSeventeenFlag) {
                            iceLevel = 5;
                        }
                        if (hasOptionEighteenFlag) {
                            iceLevel = 6;
                        }
                        if (hasOptionNineteenFlag) {
                            iceLevel = 4;
                        }

                        // Maps the sugar seek value 0, 25, 50, 75, 100 or 125 to 0 through 5. Any
                        // value other than 75 is then copied raw, so the default 3 gives 3 and 75
                        // gives 3.
                        switch (sugarSeekValueInt) {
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
                        if (sugarSeekValueInt != 75) {
                            sugarLevel = sugarSeekValueInt;
                        }
                        // The honey level follows the same pattern from the ice seek value: 0
                        // through 125 map to 0 through 5, then any value other than 75 is copied
                        // raw.
                        if (iceSeekValueInt == 0) {
                            honeyLevel = 0;
                        } else if (iceSeekValueInt == 25) {
                            honeyLevel = 1;
                        } else if (iceSeekValueInt != 50) {
                            if (iceSeekValueInt == 75) {
                                honeyLevel = 3;
                            } else if (iceSeekValueInt == 100) {
                                honeyLevel = 4;
                            } else if (iceSeekValueInt == 125) {
                                honeyLevel = 5;
                            }
                        } else {
                            honeyLevel = 2;
                        }
                        if (iceSeekValueInt != 75) {
                            honeyLevel = iceSeekValueInt;
                        }
                        // Both levels are set to 6 here after the mappings above, so the
                        // sugar_level and honey_level columns receive 6.
                        sugarLevel = 6;
                        honeyLevel = 6;

                        // Each true option flag appends its fixed number to this list, in the
                        // order of the checks below.
                        ArrayList arrayList = new ArrayList();
                        if (hasOptionTypeThreeFlag) {
                            arrayList.add(3);
                        }
                        if (hasOptionTypeFourFlag) {
                            arrayList.add(7);
                        }
                        if (hasOptionFiveFlag) {
                            arrayList.add(8);
                        }
                        if (hasOptionSixFlag) {
                            arrayList.add(11);
                        }
                        if (hasOptionSevenFlag) {
                            arrayList.add(5);
                        }
                        if (hasOptionEightFlag) {
                            arrayList.add(4);
                        }
                        if (hasOptionNineFlag) {
                            arrayList.add(10);
                        }
                        if (hasOptionTenFlag) {
                            arrayList.add(6);
                        }
                        if (hasOptionElevenFlag) {
                            arrayList.add(4);
                        }
                        if (hasOptionTwelveFlag) {
                            arrayList.add(12);
                        }
                        if (hasOptionThirteenFlag) {
                            arrayList.add(9);
                        }
                        // Builds selectedToppingIds and a comma-joined string from the list. For
                        // example, flags Three and Six give [3, 11] and "3,11", and no flags give
                        // "". From here on, str holds this topping_list value rather than a
                        // message.
                        if (arrayList.size() > 0) {
                            selectedToppingIds = new int[arrayList.size()];
                            str = "";
                            for (int i = 0; i < arrayList.size(); i++) {
                                selectedToppingIds[i] = ((Integer) arrayList.get(i)).intValue();
                                if (i == 0) {
                                    str = str + arrayList.get(i);
                                } else {
                                    str = str + "," + arrayList.get(i);
                                }
                            }
                        } else {
                            str = "";
                        }

                        // Builds the qball text: both flags give "No Ice/No Bean", only ice gives
                        // "No Ice", only bean gives "No Bean", and neither gives "".
                        String iceSelectionValue = "";
                        if (noIceFlag) {
                            if (noBeanFlag) {
                                iceSelectionValue = "No Ice/No Bean";
                            } else {
                                iceSelectionValue = "No Ice";
                            }
                        } else if (noBeanFlag) {
                            iceSelectionValue = "No Bean";
                        }

                        totalPrice = sumPrice;
                        // Per-unit price is the total divided by the quantity, rounded to cents
                        // through format and parse. For example, 18.00 over 3 gives 6.00.
                        unitPrice = Float.parseFloat(String.format("%.2f", totalPrice / quantityValue).replace(',', '.'));
                        sugarPrice = 0.0f;
                        icePrice = 0.0f;
                        String remark = remarkEditText.getText().toString();
                        // A remark longer than 128 characters is cut to its first 125. A remark of
                        // 128 characters or fewer is kept whole.
                        if (remark.length() > 128) {
                            remark = remark.substring(0, 125);
                        }
                        SQLiteDatabase writableDatabase = cartDataHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("outlet_id", Integer.valueOf(outletIdValue));
                        contentValues.put("member_id", Integer.valueOf(memberId));
                        contentValues.put("product_id", Integer.valueOf(productId));
                        contentValues.put("product_name", productName);
                        contentValues.put("small_image", smallImageUrl);
                        contentValues.put("count", Integer.valueOf(quantityValue));
                        contentValues.put("size_level", Integer.valueOf(sizeLevel));
                        contentValues.put("topping_list", str);
                        contentValues.put("ice_level", Integer.valueOf(iceLevel));
                        contentValues.put("price", Float.valueOf(unitPrice));
                        contentValues.put("sum_price", Float.valueOf(totalPrice));
                        contentValues.put("sugar_level", Integer.valueOf(sugarLevel));
                        contentValues.put("honey_level", Integer.valueOf(honeyLevel));
                        contentValues.put("isChecked", 1);
                        contentValues.put("category_id", Integer.valueOf(categoryId));
                        // The size prices come straight from the map, so a missing key writes null
                        // into that column.
                        contentValues.put("medium_price", sizePricesMap.get("size_medium"));
                        contentValues.put("large_price", sizePricesMap.get("size_large"));
                        contentValues.put("tall_price", sizePricesMap.get("size_tall"));
                        contentValues.put("root_product_id", Integer.valueOf(rootProductId));
                        contentValues.put("single_price", Float.valueOf(singlePrice));
                        contentValues.put("qball_selection", iceSelectionValue);
                        contentValues.put("spicy_level", Integer.valueOf(spicyLevel));
                        contentValues.put("transactDetails_type", 1);
                        contentValues.put("coriander_choice", Integer.valueOf(corianderChoice));
                        contentValues.put("peanut_choice", Integer.valueOf(peanutChoice));
                        contentValues.put("remark", remark);
                        // Updates only the CART row whose id is cartIdInt. Rows for other cart
                        // lines are left as they were.
                        writableDatabase.update("CART", contentValues, "id=?", new String[]{"" + cartIdInt});
                        contentValues.clear();
                        // Replaces the child topping rows: every SPICY_TOPPING row of this cart id
                        // is deleted, then one row is inserted per topping with a non-zero num.
                        // The topping_chinese_name column takes the topping's description.
                        writableDatabase.execSQL("delete from SPICY_TOPPING where cart_id=" + cartIdInt);
                        if (toppingList != null) {
                            for (Topping topping2 : toppingList) {
                                if (topping2.getNum() != 0) {
                                    ContentValues contentValues2 = new ContentValues();
                                    contentValues2.put("cart_id", Integer.valueOf(cartIdInt));
                                    contentValues2.put("topping_id", Integer.valueOf(topping2.getId()));
                                    contentValues2.put("topping_name", topping2.getName());
                                    contentValues2.put("topping_chinese_name", topping2.getDescription());
                                    contentValues2.put("topping_number", Integer.valueOf(topping2.getNum()));
                                    writableDatabase.insert("SPICY_TOPPING", null, contentValues2);
                                    contentValues2.clear();
                                }
                            }
                        }
                        // Replaces the attribute rows the same way: after the delete, every
                        // attribute marked default_selected in the loaded groups is written with
                        // its group id, group name and price.
                        writableDatabase.execSQL("delete from GROUP_ATTRIBUTE where cart_id=" + cartIdInt);
                        if (attributeGroups != null && attributeGroups.size() > 0) {
                            for (Group group : attributeGroups) {
                                List<Attribute> attribute = group.getAttribute();
                                if (attribute != null && attribute.size() > 0) {
                                    for (Attribute attribute2 : group.getAttribute()) {
                                        if (attribute2.getDefault_selected()) {
                                            ContentValues contentValues3 = new ContentValues();
                                            contentValues3.put("cart_id", Integer.valueOf(cartIdInt));
                                            contentValues3.put("group_id", Integer.valueOf(group.getId()));
                                            contentValues3.put("group_name", group.getGroup_name());
                                            contentValues3.put("attribute_id", Integer.valueOf(attribute2.getId()));
                                            contentValues3.put("attribute_name", attribute2.getName());
                                            contentValues3.put("price", Float.valueOf(attribute2.getPrice()));
                                            writableDatabase.insert("GROUP_ATTRIBUTE", null, contentValues3);
                                            contentValues3.clear();
                                        }
                                    }
                                }
                            }
                        }
                        // Recounts the units in the cart for the cached outlet into cartCount,
                        // falling back to 0 when no row comes back. CartUtils then updates the
                        // cart, and the cursor and database are closed before the screen finishes.
                        Cursor rawQuery = writableDatabase.rawQuery("select sum(count) from CART where outlet_id=" + ((Integer) BaseApp.getInstance().getCache("outlet_id")), null);
                        if (rawQuery.moveToNext()) {
                            cartCount = rawQuery.getInt(0);
                        } else {
                            cartCount = 0;
                        }
                        CartUtils.updateCart(context);
                        rawQuery.close();
                        writableDatabase.close();

                        finish();
                        return;
                    }
                }
                showMessage(str);
                return;
            case R.id.tertiaryButton:
                // Toggles coriander: the flag and the choice flip between selected with 1 and
                // unselected with 0. The button is green when selected and white otherwise.
                if (!corianderSelectedFlag) {
                    corianderChoice = 1;
                    corianderSelectedFlag = true;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    color = getResources().getColor(android.R.color.holo_green_light);
                } else {
                    corianderChoice = 0;
                    corianderSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    color = getResources().getColor(android.R.color.white);
                }
                gradientDrawable.setColor(color);
                gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                corianderButton.setBackground(gradientDrawable);
                return;
            case R.id.optionOne:
                // Toggles peanut with the same rule as coriander: selected gives choice 1 and a
                // green button, unselected gives choice 0 and a white one.
                if (!peanutSelectedFlag) {
                    peanutChoice = 1;
                    peanutSelectedFlag = true;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    color = getResources().getColor(android.R.color.holo_green_light);
                } else {
                    peanutChoice = 0;
                    peanutSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    color = getResources().getColor(android.R.color.white);
                }
                gradientDrawable.setColor(color);
                gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                peanutButton.setBackground(gradientDrawable);
                return;
            case R.id.primaryAction:
                // Selects extreme only when it is not already selected, and paints the other three
                // buttons white. Clicking it again does not deselect it.
                if (!spicyExtremeSelectedFlag) {
                    spicyExtremeSelectedFlag = true;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyExtremeButton.setBackground(gradientDrawable);
                    spicyMildSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyMildButton.setBackground(gradientDrawable);
                    spicyNoneSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyNoneButton.setBackground(gradientDrawable);
                    spicyHotSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyHotButton.setBackground(gradientDrawable);
                    return;
                }
                return;
            case R.id.tab_button3:
                // Selects hot and whitens mild and none, then clears the extreme flag and breaks
                // to the common tail, which paints extreme white.
                if (!spicyHotSelectedFlag) {
                    spicyHotSelectedFlag = true;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyHotButton.setBackground(gradientDrawable);
                    spicyMildSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyMildButton.setBackground(gradientDrawable);
                    spicyNoneSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyNoneButton.setBackground(gradientDrawable);
                    spicyExtremeSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    break;
                }
                return;
            case R.id.tab_button1:
                // Selects mild and whitens none and hot. It clears the extreme flag and leaves the
                // extreme button to the common tail.
                if (!spicyMildSelectedFlag) {
                    spicyMildSelectedFlag = true;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyMildButton.setBackground(gradientDrawable);
                    spicyNoneSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyNoneButton.setBackground(gradientDrawable);
                    spicyHotSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyHotButton.setBackground(gradientDrawable);
                    spicyExtremeSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    break;
                }
                return;
            case R.id.tab_button2:
                // Selects none and whitens mild and hot. As with hot and mild, the extreme button
                // is repainted by the common tail.
                if (!spicyNoneSelectedFlag) {
                    spicyNoneSelectedFlag = true;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyNoneButton.setBackground(gradientDrawable);
                    spicyMildSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyMildButton.setBackground(gradientDrawable);
                    spicyHotSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(20);
                    gradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
                    spicyHotButton.setBackground(gradientDrawable);
                    spicyExtremeSelectedFlag = false;
                    gradientDrawable = new GradientDrawable();
                    break;
                }
                return;
            default:
                return;
        }
        // The mild, none and hot options reach this point to reset the extreme button
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setColor(getResources().getColor(android.R.color.white));
        gradientDrawable.setStroke(2, getResources().getColor(R.color.grey_200));
        spicyExtremeButton.setBackground(gradientDrawable);
    }

    @Override
    public void onLowMemory() {
        // Removes the animation's overlay views and prints and ignores any failure.
        // super.onLowMemory runs only when cartAnim exists.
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
     * Count and unit price of one topping, kept per id in toppingCountMap. The topping listeners
     * sum count × price over all entries. For example, entries (2, 0.50) and (1, 1.00) total 2.00.
     */
    class ToppingEntry {
        public int toppingCount;
        public int toppingId;
        public float toppingPrice;

        public ToppingEntry(int toppingId, float toppingPrice, int toppingCount) {
            this.toppingId = toppingId;
            this.toppingPrice = toppingPrice;
            this.toppingCount = toppingCount;
        }
    }

    /**
     * Attaches both adapters, their layout managers and their listeners. It is called from
     * initData after the adapters exist.
     */
    private void initRecyclerViews() {
        this.attributeRecyclerView.setHasFixedSize(false);
        this.attributeRecyclerView.setNestedScrollingEnabled(false);
        this.attributeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.attributeRecyclerView.setAdapter(this.attributeAdapter);
        // The loading footer serves as the empty view, shown until the presenter's list arrives.
        this.attributeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_view_loading_footer, (ViewGroup) null));
        attributeAdapter.setListener(new FlexGroupAdapter.GroupFlexClickListener() {
            @Override
            public void onAttributeClick(View view, List<Attribute> list, Attribute attribute) {

                // Keeps at most one selection per group list, adjusting the price text and
                // sumPrice by the difference in attribute price.
                if (list != null) {
                    boolean hasDefaultSelected = false;

                    for (Attribute attribute2 : list) {
                        if (attribute2.getDefault_selected()) {
                            hasDefaultSelected = true;
                            break;
                        }
                    }
                    if (hasDefaultSelected) {
                        Iterator<Attribute> it = list.iterator();
                        while (it.hasNext()) {
                            Attribute next = it.next();
                            // After a swap the loop keeps going. When it reaches the clicked
                            // attribute, now selected, the id check returns, so at most one swap
                            // happens per click. Clicking the attribute that is already selected
                            // returns at once.
                            if (next.getDefault_selected()) {
                                if (next.getId() == attribute.getId()) {
                                    return;
                                }
                                // Swap the previously selected attribute's price for the new one
                                float totalSelected;
                                // Per-unit price minus the old attribute plus the new one, then
                                // times the count. For example, "20.00" with count 2, old 1.50 and
                                // new 3.00 gives 10.00 - 1.50 + 3.00 = 11.50, and 11.50 × 2 =
                                // 23.00.
                                totalSelected = Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.')) / currentCountValue).replace(',', '.')) - next.getPrice() + attribute.getPrice();
                                totalSelected *= currentCountValue;

                                priceText.setText("" + String.format("%.2f", totalSelected));
                                sumPrice = totalSelected;
                                next.setDefault_selected(false);
                                attribute.setDefault_selected(true);
                                attributeAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {


                        // With nothing selected yet, the new attribute's price is added to the
                        // per-unit price. For example, "10.00" with count 2 and a price of 1.50
                        // gives (5.00 + 1.50) × 2 = 13.00.
                        float currentPrice = Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.')) / currentCountValue).replace(',', '.')) + attribute.getPrice();
                        float finalPrice = currentPrice * currentCountValue;
                        priceText.setText("" + String.format("%.2f", finalPrice));
                        sumPrice = finalPrice;
                        attribute.setDefault_selected(true);
                        attributeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        this.toppingRecyclerView.setHasFixedSize(false);
        this.toppingRecyclerView.setNestedScrollingEnabled(false);
        this.toppingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.toppingRecyclerView.setAdapter(this.toppingAdapter);
        this.toppingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops (state 0 is idle), the topping container is shown if the
                // list sits at its top and can still scroll down.
                if (newState == 0) {
                    View view = toppingRecyclerView;
                    if (view == null || view.canScrollVertically(1)) {
                        View view2 = toppingRecyclerView;
                        if (view2 != null && !view2.canScrollVertically(-1)) {
                            toppingContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


        this.toppingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        this.toppingAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_view_loading_footer, (ViewGroup) null));
        toppingAdapter.setListener(new ToppingAmountAdapter.ToppingActionListener() {
            @Override
            public void onAmountChange(ExtAmountView extAmountView, Topping topping, ImageView selection) {
                // Clears one topping entirely. It acts only when the id is in toppingCountMap and
                // the topping's num is not 0.
                int toppingId = topping.getId();
                CakeItemModifyActivity.ToppingEntry toppingEntry = toppingCountMap.get("" + toppingId);
                if (toppingEntry != null) {
                    if (topping.getNum() != 0) {
                        toppingEntry.toppingCount = 0;

                        float totalTopping = 0.0f;
                        for (CakeItemModifyActivity.ToppingEntry topping2 : toppingCountMap.values()) {
                            totalTopping += ((float) topping2.toppingCount) * topping2.toppingPrice;
                        }
                        // Rebuilds the total from scratch: singlePrice plus the first selected
                        // attribute of each group plus the topping total, times the count. For
                        // example, 5.00 + 1.00 + (2 × 0.50) = 7.00, and at count 2 that gives
                        // 14.00.
                        float selectionPrice = singlePrice;
                        if (attributeGroups != null) {
                            Iterator<Group> it = attributeGroups.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    List<Attribute> attribute = it.next().getAttribute();
                                    boolean hasDefaultSelected = false;
                                    if (attribute != null) {
                                        for (Attribute attribute2 : attribute) {
                                            if (attribute2.getDefault_selected()) {
                                                hasDefaultSelected = true;
                                                break;
                                            }
                                        }
                                        if (hasDefaultSelected) {
                                            for (Attribute attribute3 : attribute) {
                                                if (attribute3.getDefault_selected()) {
                                                    selectionPrice += attribute3.getPrice();
                                                    break;
                                                }
                                            }
                                        }

                                    }

                                } else {

                                    break;
                                }
                            }
                        }
                        float finalPrice = (selectionPrice + totalTopping) * currentCountValue;
                        priceText.setText("" + String.format("%.2f", finalPrice));
                        sumPrice = finalPrice;

                        // Zeroes num on the matching toppingList entry so the save path skips it,
                        // then resets the amount view and shows the unchecked icon.
                        if (toppingList != null) {
                            for (Topping topping3 : toppingList) {
                                if (topping3.getId() == topping.getId()) {
                                    topping3.setNum(0);
                                }
                            }
                        }

                        extAmountView.setCurrentAmount(0);
                        selection.setImageResource(R.mipmap.ic_uncheck);
                    }
                }

            }

            @Override
            public void onToppingItemClick(View view, Topping topping, int amount, ImageView selection) {
                // Sets the topping's count to the new amount. The map lookup expects a topping id
                // that showOptionToppings put in the map; an id that is not there makes the get
                // return null and the assignment throw NullPointerException.
                ExtAmountView extAmountView = (ExtAmountView) view;
                float toppingPrice = topping.getPrice();
                int toppingId = topping.getId();
                toppingCountMap.get("" + toppingId).toppingCount = amount;
                float totalTopping = 0.0f;
                for (CakeItemModifyActivity.ToppingEntry toppingEntry4 : toppingCountMap.values()) {
                    totalTopping += ((float) toppingEntry4.toppingCount) * toppingEntry4.toppingPrice;
                }

                // Uses the same rebuild as onAmountChange: singlePrice plus the first selected
                // attribute per group plus the sum of count × price over all toppings, times
                // currentCountValue.
                float selectionPrice = singlePrice;
                if (attributeGroups != null) {
                    Iterator<Group> it2 = attributeGroups.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            List<Attribute> attribute = it2.next().getAttribute();
                            boolean hasDefaultSelected = false;
                            if (attribute != null) {
                                for (Attribute attribute2 : attribute) {
                                    if (attribute2.getDefault_selected()) {
                                        hasDefaultSelected = true;
                                        break;
                                    }
                                }
                                if (hasDefaultSelected) {
                                    for (Attribute attribute3 : attribute) {
                                        if (attribute3.getDefault_selected()) {
                                            selectionPrice += attribute3.getPrice();
                                            break;
                                        }
                                    }
                                }

                            }

                        } else {

                            break;
                        }
                    }
                }
                float finalPrice = (selectionPrice + totalTopping) * currentCountValue;
                priceText.setText("" + String.format("%.2f", finalPrice));
                sumPrice = finalPrice;

                // Records the amount on the matching toppingList entry, which is what the save
                // path reads. The icon is checked for an amount above 0 and unchecked for 0, but
                // only when toppingList exists.
                if (toppingList != null) {
                    Iterator<Topping> it3 = toppingList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            Topping next3 = it3.next();
                            if (next3.getId() == topping.getId()) {
                                next3.setNum(amount);
                            }
                        } else {
                            break;
                        }
                    }
                    if (amount > 0) {
                        selection.setImageResource(R.mipmap.ic_check);
                    } else {
                        selection.setImageResource(R.mipmap.ic_uncheck);
                    }
                }
                IPresenter iPresenter = presenter;
            }
        });
    }


    /**
     * Reads the cart line from the "cart_item_bean" intent extra. It must run before any code
     * reads cartItemBean, and a missing extra leaves the field null.
     */
    public void initCartItem() {
        Intent intent = getIntent();
        this.cartItemBean = (SqlCartBean) intent.getSerializableExtra("cart_item_bean");
    }
}
