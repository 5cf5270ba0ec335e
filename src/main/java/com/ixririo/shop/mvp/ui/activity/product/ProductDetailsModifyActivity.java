/*
 * Lets the user re-edit one saved cart line for a drink and write the changed choices back to the
 * local cart database. initData restores the stored size, ice, toppings, qball, sugar, honey,
 * quantity and remark from the SqlCartBean in the intent, reads per-outlet option lists from the
 * app cache, and asks the presenter for anything not cached. Presenter results return through the
 * ProductSelectionView callbacks, which fill the shared price maps sizePrices, toppingPrices and
 * icePrices, enable or hide buttons and cache what arrived. Each option click turns totalPrice
 * into a rounded per-cup price, adds or removes one option price, multiplies back by quantity and
 * shows the result. The back_button case in onClick maps the flags to stored levels, updates the
 * CART row, replaces its GROUP_ATTRIBUTE rows, recounts the outlet's items and closes the screen.
 */
package com.ixririo.shop.mvp.ui.activity.product;
import android.content.Intent;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenter;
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
import app.contract.ProductSelectionView;
import support.ViewHelper;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.ixririo.shop.app.base.BaseApp;
import java.util.Locale;
import app.binding.ControlPanelBinding;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;
import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.di.component.DaggerProductDetailsModifyComponent;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import app.di.ProductModifyModule;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;
import com.ixririo.shop.mvp.utils.CartUtils;

/**
 * Screen for changing a product's options (attributes and toppings) and showing the running total
 * price for the chosen quantity.
 *
 * Screen for editing an item already in the cart. It restores size, ice, toppings, qball choices,
 * sugar, honey, quantity and remark from the stored SqlCartBean, and it takes option prices and
 * availability from the per-outlet caches.
 *
 * Screen for changing a product's options: size, ice level, toppings and attribute groups. The
 * presenter delivers each list through a separate ProductSelectionView callback, so toppings and
 * the "Topping" products can arrive in either order. Each of those two callbacks therefore copies
 * product status onto toppings when the other list is already present.
 *
 * Edits one existing cart line for a drink. The buttons change size, ice, toppings and quantity
 * while a running total stays on screen, and confirm writes the result back to the CART row and
 * replaces its GROUP_ATTRIBUTE rows.
 *
 * Screen for a product's ice, size and topping options. Each option list arrives through
 * showSelectionTemplates and is cached per product code.
 */
public class ProductDetailsModifyActivity extends BaseMvpActivity<ProductDetailsModifyPresenter> implements ProductSelectionView, View.OnClickListener {

    LinearLayout linearTwo;
    private String remark;
    Button greenAppleJellyButton;
    LinearLayout toppingLayout;
    private int screenWidth;
    LinearLayout linearThree;
    private int screenHeight;
    Button coconutJellyButton;
    RecyclerView attributeRecycler;
    FlexGroupAdapter attributeAdapter;
    /**
     * Opened in initData. The imageView click closes the helper before finishing without saving,
     * while the back_button case closes the database object it obtained from the helper.
     */
    private MySQliteDataHelper cartDbHelper;
    Button mangoPuddingButton;
    /**
     * Created in initData. The back_button case plays its animation from addQuantityButton to the
     * cart tab icon of the first registered MainActivity, and onLowMemory clears the views under
     * its root.
     */
    private ShoppingCartAnim cartAnim;
    Button aloeVeraButton;
    Button redBeanButton;
    ViewHelper viewHelper;
    Button iceCreamButton;
    /**
     * Read by the size-availability checks in initData and in the Size branch of
     * showSelectionProducts. Each of those checks turns a size off when that size's show level
     * here is not 1, and the checks are skipped entirely while this field is null.
     */
    private Product product;
    /**
     * The cart line being edited, read from the intent by loadCartItemFromIntent. Nearly every
     * restore step in initData runs only when it is non-null, and the back_button case reads its
     * show levels and product name directly from it.
     */
    private SqlCartBean cartBean;
    Button oreoButton;
    //Ice level
    Button normalIceButton;
    /**
     * Topping products for the current outlet, taken from the cache or from the Topping branch of
     * showSelectionProducts. When it is already present, showSelectionToppings copies each
     * product's status onto the matching Topping by relation_name.
     */
    List<Product> productList;
    Button lessIceButton;
    /**
     * Size products for the current outlet, taken from the "size_list" cache entry for cacheIndex
     * or from the Size branch of showSelectionProducts.
     */
    List<Product> relatedProducts;
    /**
     * Ice products for the current outlet, taken from the "ice_list" cache entry for cacheIndex or
     * from the Ice branch of showSelectionProducts.
     */
    List<Product> iceList;
    Button moreIceButton;
    /**
     * Template lists for this product's template code. Null means not loaded yet, and that null
     * state is what makes initData and both price gates request the list; a list holding only
     * defaultTemplate counts as loaded.
     */
    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    Button filterIceButton;
    List<Template> iceTemplates;
    /**
     * A zero-priced template named "none" in every name field. showSelectionTemplates caches
     * templateList, which holds only this entry, whenever a template request returns null.
     */
    Template defaultTemplate;
    Button roomTempIceButton;
    List<Template> templateList;
    Button warmWaterButton;
    Button filterPriceButton;
    /**
     * Unit price stored in the cart line as single_price. The back_button case writes it back
     * unchanged into the single_price column, while the price column gets the newly derived unit
     * price.
     */
    private float basePrice;
    Toolbar toolbar;
    RangeSeekBar rangeSeekBar;
    //Cup size
    Button mediumSizeButton;
    RangeSeekBar rangeSeekBarTwo;
    Button largeSizeButton;
    ImageView imageView;
    LinearLayout qballLayout;
    /**
     * Shows the running total with two decimals. The attribute click and both quantity cases parse
     * it back into a number, replacing a decimal comma with a dot first, so its text has to stay a
     * plain number.
     */
    TextView priceText;
    Button tallSizeButton;
    /**
     * Product identity fields copied from the cart line in initData and written back unchanged
     * into the CART row by the back_button case.
     */
    private int productId;
    TextView minorText;
    Button quantityButton;
    private int categoryId;
    RecyclerView toppingRecyclerView;
    private String imagePath;
    ToppingSelectAdapter toppingAdapter;
    private String productName;
    Button noIceButton;
    private int selectedIndex;
    Button noBeanButton;
    TextView productNameText;
    /**
     * Member id from the app cache "member_id" entry; it stays 0 when that entry is absent and is
     * written to the row's member_id column.
     */
    private int memberId;
    Button thirdButton;
    TextView quantityText;
    private int[] startLocation;
    SignSeekBar signSeekBar;
    TextView qballText;
    SignSeekBar signSeekBarTwo;
    ImageView imageOne;
    /**
     * Copied from the cart line's root_product_id and stored again unchanged when the row is
     * saved.
     */
    private int rootProductId;
    //Toppings
    Button pearlButton;
    ImageView imageTwo;
    private int groupId;
    TextView labelTwo;
    private int templateId;
    Button whitePearlButton;
    LinearLayout sizeLayout;
    private float sumPrice;
    LinearLayout sugarLayout;
    /**
     * Recomputed by the back_button case as totalPrice divided by the saved quantity, rounded to
     * two decimals, and stored in the row's price column.
     */
    private float singlePrice;
    Button aiYuJellyButton;
    LinearLayout honeyLayout;
    private float mediumPrice;
    LinearLayout iceLayout;
    /**
     * Set to totalPrice just before saving and stored as the row's sum_price, so the next edit of
     * this line starts from it.
     */
    private float sizePrice;
    Button grassJellyButton;
    EditText remarkEdit;
    private float largePrice;
    /**
     * One selected flag per fixed topping button. Each flag changes only in its own onClick case,
     * and every change also moves toppingCount up or down by one, which keeps the four-topping
     * limit shared with the adapter toppings.
     */
    private boolean pearlButtonChecked = false;
    private boolean whitePearlButtonChecked = false;
    private boolean aiyuJellyButtonChecked = false;
    private boolean grassJellyButtonChecked = false;
    private boolean greenAppleJellyButtonChecked = false;
    private boolean coconutJellyButtonChecked = false;
    private boolean mangoPuddingButtonChecked = false;
    private boolean aloeveraButtonChecked = false;
    private boolean redBeanButtonChecked = false;
    private boolean iceCreamButtonChecked = false;
    private boolean oreoButtonChecked = false;
    /**
     * Ice flags act as one radio group: every ice case sets its own flag and clears all the
     * others, and the back_button case turns whichever flag is on into iceLevel.
     */
    private boolean normalIceChecked = false;
    private boolean lessIceChecked = false;
    private boolean moreIceChecked = false;
    private boolean filterIceChecked = false;
    private boolean roomTempIceChecked = false;
    private boolean warmWaterChecked = false;
    private boolean filterPriceChecked = false;
    private boolean groupLoaded = false;
    private boolean dirty = false;
    private boolean showIce = true;
    /**
     * Recomputed from sizeStatus each time size products are applied. mediumAvailable and
     * largeAvailable follow size_medium and size_large, and showIce follows the size_tall product
     * status.
     */
    private boolean mediumAvailable = true;
    private boolean largeAvailable = true;
    /**
     * After initData exactly one of these is set when the stored size_level is 0, 1 or 2; any
     * other stored level leaves all three false until a size button is clicked.
     */
    private boolean mediumSizeChecked = false;
    private boolean largeSizeChecked = false;
    private boolean tallSizeChecked = false;
    /**
     * Keyed by the bare size product name, such as size_medium, holding that product's status;
     * filled wherever size products are applied.
     */
    HashMap<String, Boolean> sizeStatus = new HashMap<>();
    /**
     * Read by the adapter topping click. While this map holds any entry, a topping whose status
     * key is absent or false is refused; an empty map skips the check altogether.
     */
    HashMap<String, Boolean> toppingStatus = new HashMap<>();
    private int initialQuantity = 1;
    /**
     * Copied from the cart line's show_qball_selection in initData.
     */
    private Integer showQballSelection = null;
    private int loadCount = 0;
    /**
     * The cart line's product_group. showSelectionGroups uses it to ask for groups again after an
     * empty response; while it is empty, groups are never requested.
     */
    private String groupKey = "";

    /**
     * Wires the attribute group list, whose click swaps or adds an attribute price, and the
     * flexbox topping list, whose click toggles a Topping and its price. initData calls this
     * before restoring the cart line, because that restore hands toppings to toppingAdapter, which
     * is only created here.
     */
    private void initRecyclerViews() {
        // 属性列表
        attributeRecycler.setHasFixedSize(false);
        attributeRecycler.setNestedScrollingEnabled(false);
        attributeRecycler.setLayoutManager(new LinearLayoutManager(context));
        attributeRecycler.setAdapter(attributeAdapter);
        // The inflated empty view is shown by the adapter while it has no groups to list.
        attributeAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.recyclerview, null));
        // Attribute clicks change only the in-memory selection flags and the shown total; the
        // selection reaches the database when the back_button case writes GROUP_ATTRIBUTE rows
        // from those flags.
        attributeAdapter.setListener(new FlexGroupAdapter.GroupFlexClickListener() {
            @Override
            public void onAttributeClick(View v, List<Attribute> flexGroup, Attribute flex) {

                // A null group list gives nothing to compare against, so the click is ignored.
                if (flexGroup == null) return;

                // This first pass only detects whether the group already has a chosen attribute,
                // which decides between swapping prices and adding a price.
                boolean hasDefaultSelected = false;

                for (Attribute item : flexGroup) {
                    if (item.getDefault_selected()) {
                        hasDefaultSelected = true;
                        break;
                    }
                }

                // With a chosen attribute present, each group behaves as a single choice: the old
                // attribute's price comes off the per-cup price and the clicked one's goes on.
                if (hasDefaultSelected) {

                    for (Attribute item : flexGroup) {
                        if (item.getDefault_selected()) {
                            // Clicking the attribute that is already chosen leaves price and
                            // selection untouched.
                            if (item.getId() == flex.getId()) {
                                return;
                            }
                            // The unit price is taken back from the displayed text, so that text
                            // must hold a decimal number (a decimal comma is read as a dot) and
                            // quantity must be at least 1.
                            // For example, "12.00" with quantity 2 gives 6.00; replacing a 1.00
                            // option with a 1.50 one gives 6.50, shown as 13.00.
                            float currentSalePrice =
                                    Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.')) / quantity));
                            float newSalePrice = currentSalePrice - item.getPrice() + flex.getPrice();
                            totalPrice = newSalePrice * quantity;
                            priceText.setText("" + String.format("%.2f", totalPrice));
                            // Unmarking the old attribute and marking the new one keeps exactly
                            // one marked entry, which is what the back_button case saves as the
                            // group's row.
                            item.setDefault_selected(false);
                            flex.setDefault_selected(true);
                            attributeAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // No attribute chosen yet, so the clicked price is added on top. With 12.00
                    // for quantity 2 and a 0.80 attribute, the unit 6.00 becomes 6.80 and the
                    // total 13.60.
                    float currentSalePrice =
                            Float.parseFloat(String.format(Locale.US, "%.2f", Float.parseFloat(priceText.getText().toString().replace(',', '.')) / quantity));

                    float newSalePrice = currentSalePrice + flex.getPrice();
                    totalPrice = newSalePrice * quantity;
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    // Marking the clicked attribute makes the next click in this group take the
                    // swap path instead of adding again.
                    flex.setDefault_selected(true);
                    attributeAdapter.notifyDataSetChanged();
                }
            }
        });

        // 配料选择 RecyclerView
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        // Rows wrap, so topping buttons flow onto as many lines as the screen width needs.
        toppingRecyclerView.setLayoutManager(flexboxLayoutManager);
        // The adapter starts empty; its data arrives from showSelectionToppings, or from initData
        // when toppings were already delivered by then.
        toppingAdapter = new ToppingSelectAdapter(new ArrayList<>());
        toppingRecyclerView.setAdapter(toppingAdapter);
        toppingAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.recyclerview, null));
        // Adapter topping clicks share toppingCount and totalPrice with the fixed topping buttons
        // handled in onClick.
        toppingAdapter.setListener(new ToppingSelectAdapter.ToppingClickListener() {
            @Override
            public void onToppingClick(Topping eNew, Button button) {

                // 价格数据未加载时，重新请求模板和商品数据
                if (toppingPrices == null
                        || toppingPrices.size() == 0 ||
                        sizePrices == null
                        || sizePrices.size() == 0 ||
                        icePrices == null
                        || icePrices.size() == 0) {
                    // A null productCode becomes empty so later equals calls on it cannot throw;
                    // with an empty code no template is requested and only product lists are.
                    if (productCode == null)
                        productCode = "";
                    else {
                        // Each template type is requested only while its list is still null, so a
                        // loaded or placeholder list is not requested again.
                        if (sizeTemplates == null
                                && presenter != null)
                            presenter.loadTemplateList(productCode, "Size", 999);
                        if (toppingTemplates == null
                                && presenter != null)
                            presenter.loadTemplateList(productCode, "Topping", 999);
                        if (iceTemplates == null
                                && presenter != null)
                            presenter.loadTemplateList(productCode, "Ice", 999);
                    }

                    // All three product lists are requested again for the outlet in cacheIndex,
                    // whichever of the price maps was empty.
                    if (presenter != null) {
                        presenter.loadProductList(cacheIndex, "Size", 999);
                        presenter.loadProductList(cacheIndex, "Topping", 999);
                        presenter.loadProductList(cacheIndex, "Ice", 999);
                    }

                    // The click itself is dropped after the loads start; the user must tap again
                    // once the prices have arrived.
                    return;
                }

                // A topping whose relation_name plus "_status" is absent or false shows "Sold
                // out!" and is not toggled, so a product list that lacks that name blocks the
                // topping while other statuses are known.
                if (toppingStatus != null
                        &&
                        toppingStatus.size() > 0) {
                    if (eNew != null) {
                        Object o = toppingStatus.get(eNew.getRelation_name() + "_status");
                        if (o == null || !(Boolean) o) {
                            showToast("Sold out!");
                            return;
                        }
                    }

                }

                // toppingCount counts both these adapter toppings and the fixed topping buttons,
                // so four picks in total reach the limit; at the limit only deselecting is
                // allowed.
                if (toppingCount == 4) {
                    if (!eNew.getSelected()) {
                        showToast("Max 4 toppings!");
                        return;
                    } else {
                        // Deselecting at the limit frees one slot, repaints the button white with
                        // a dark green outline and removes the topping price.
                        toppingCount = toppingCount - 1;
                        eNew.setSelected(false);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(20);
                        shape.setColor(getResources().getColor(android.R.color.white)); // 白色
                        shape.setStroke(2, getResources().getColor(R.color.dark_green));
                        button.setBackground(shape);

                        // The per-cup price is taken from totalPrice and rounded before the
                        // topping price comes off. With 14.00 for quantity 2 and a 1.00 topping,
                        // 7.00 becomes 6.00 and the total 12.00.
                        float salePrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (eNew.getRelation_name() != null) {
                            // The price is looked up by relation_name; when no entry exists, the
                            // selection still changes and the total is only rounded again.
                            if (toppingPrices.get(eNew.getRelation_name()) != null) {
                                float tempPrice = toppingPrices.get(eNew.getRelation_name()).floatValue();
                                salePrice = salePrice - tempPrice;
                                totalPrice = salePrice * quantity;
                            }

                        }
                        // Rounding the total once more keeps totalPrice equal to the two-decimal
                        // text shown in priceText.
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }

                } else {
                    // Below the limit a selected topping is deselected the same way as at the
                    // limit.
                    if (eNew.getSelected()) {
                        toppingCount = toppingCount - 1;
                        eNew.setSelected(false);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(20);
                        shape.setColor(getResources().getColor(android.R.color.white)); // 白色
                        shape.setStroke(2, getResources().getColor(R.color.dark_green));
                        button.setBackground(shape);

                        // Removal example: 9.00 for quantity 3 is 3.00 a cup; a 0.50 topping
                        // leaves 2.50, shown as 7.50.
                        float salePrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (eNew.getRelation_name() != null) {
                            if (toppingPrices.get(eNew.getRelation_name()) != null) {
                                float tempPrice = toppingPrices.get(eNew.getRelation_name()).floatValue();
                                salePrice = salePrice - tempPrice;
                                totalPrice = salePrice * quantity;
                            }

                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    else {
                        // Selecting takes one slot and adds the topping price per cup; 10.00 for
                        // quantity 1 with a 0.50 topping gives 10.50.
                        toppingCount = toppingCount + 1;
                        eNew.setSelected(true);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(20);
                        shape.setColor(getResources().getColor(android.R.color.holo_green_light)); // 绿色填充
                        shape.setStroke(2, getResources().getColor(R.color.dark_green));
                        button.setBackground(shape);

                        // The added price is multiplied by quantity, so 2 cups at 5.00 with a 0.50
                        // topping show 11.00.
                        float salePrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice / quantity));
                        if (eNew.getRelation_name() != null) {
                            if (toppingPrices.get(eNew.getRelation_name()) != null) {
                                float tempPrice = toppingPrices.get(eNew.getRelation_name()).floatValue();
                                salePrice = salePrice + tempPrice;
                                totalPrice = salePrice * quantity;
                            }

                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }

                }
            }
        });
    }

    /**
     * Reads the cart line passed under "cart_item_bean". When that extra is absent, cartBean stays
     * null and initData skips every restore step that depends on it.
     */
    public void loadCartItemFromIntent() {
        Intent intent = getIntent();
        cartBean = (SqlCartBean) intent.getSerializableExtra("cart_item_bean");
    }

    /**
     * Static setters let the anonymous seek bar listeners store the sugar and honey choice through
     * an explicit activity reference; confirm maps these indexes to the stored levels.
     */
    static void applySugarProgress(ProductDetailsModifyActivity activity, int progress) {
        activity.sugarIndex = progress;
    }

    /**
     * Honey counterpart of applySugarProgress. Both indexes hold 0 to 5 from the controls; any
     * other value leaves the stored level unchanged when the back_button case maps them.
     */
    static void applyHoneyProgress(ProductDetailsModifyActivity activity, int progress) {
        activity.honeyIndex = progress;
    }

    /**
     * Toggled by the two qball buttons and restored from the stored qball_selection; the
     * back_button case joins them into the saved text.
     */
    private boolean noIceSelected = false;
    private boolean noBeanSelected = false;

    private String smallImage;
    /**
     * Stored levels. initData loads them from the cart line, and the back_button case recomputes
     * them from the flags and the seek bar indexes just before saving.
     */
    private int sizeLevel;
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    /**
     * Copied from cacheIndex in initData and written to the row's outlet_id column.
     */
    private int outletId;
    /**
     * Created in initLayout; initData takes every view field from it.
     */
    ControlPanelBinding binding;

    /**
     * Builds the screen in a fixed order: bind views, size the window, set up the lists, read the
     * cart line and outlet, restore choices, then load prices. Later steps read fields set by
     * earlier ones, such as cacheIndex before the outlet-keyed cache reads and toppingAdapter
     * before toppings are restored. Prices and templates found in the app cache are applied at
     * once; anything not cached is requested and applied later by the ProductSelectionView
     * callbacks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Every view field is taken from binding here; onClick then tells the buttons apart by
        // view id, not by these fields.
        toolbar = binding.toolbar;
        // rangeSeekBar takes the binding's rangeSeekBarTwo and rangeSeekBarTwo takes rangeSeekBar,
        // so sugar is wired to the binding's rangeSeekBarTwo view and honey to its rangeSeekBar
        // view.
        rangeSeekBar = binding.rangeSeekBarTwo;
        rangeSeekBarTwo = binding.rangeSeekBar;
        imageView = binding.imageThree;
        priceText = binding.subtitleText;
        minorText = binding.captionText;
        toppingRecyclerView = binding.listView;
        mediumSizeButton = binding.buttonEleven;
        largeSizeButton = binding.buttonTen;
        tallSizeButton = binding.buttonTwelve;
        signSeekBarTwo = binding.signSeekBarTwo;
        signSeekBar = binding.signSeekBar;
        pearlButton = binding.buttonTwentyFive;
        whitePearlButton = binding.buttonTwentySeven;
        aiYuJellyButton = binding.buttonSeventeen;
        grassJellyButton = binding.buttonTwenty;
        greenAppleJellyButton = binding.buttonTwentyOne;
        coconutJellyButton = binding.buttonNineteen;
        mangoPuddingButton = binding.buttonTwentyThree;
        aloeVeraButton = binding.buttonEighteen;
        redBeanButton = binding.buttonTwentySix;
        iceCreamButton = binding.buttonTwentyTwo;
        oreoButton = binding.buttonTwentyFour;
        normalIceButton = binding.buttonFourteen;
        lessIceButton = binding.fifthButton;
        moreIceButton = binding.sixthButton;
        filterIceButton = binding.secondButton;
        roomTempIceButton = binding.ninthButton;
        warmWaterButton = binding.fourthButton;
        filterPriceButton = binding.firstButton;
        thirdButton = binding.thirdButton;
        // quantityButton and addQuantityButton name the same view; the cart animation in the
        // back_button case starts from addQuantityButton.
        quantityButton = addQuantityButton = binding.eighthButton;
        qballLayout = binding.linearSix;
        noIceButton = binding.rightButton;
        noBeanButton = binding.leftButton;
        productNameText = binding.labelOne;
        quantityText = binding.titleView;
        qballText = binding.valueText;
        imageTwo = binding.imageTwo;
        imageOne = binding.imageOne;
        labelTwo = binding.labelTwo;
        sizeLayout = binding.linearSeven;
        sugarLayout = binding.linearEight;
        honeyLayout = binding.linearFour;
        iceLayout = binding.linearFive;
        remarkEdit = binding.searchInput;
        linearTwo = binding.linearTwo;
        toppingLayout = binding.linearTwelve;
        extraLayout = binding.linearThree;
        attributeRecycler = binding.recyclerView;

        // The window height is set to 95 percent of the display height; a 2000 pixel tall display
        // gives 1900.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int)(display.getHeight()*0.95);

        getWindow().setAttributes(lp);

        // Starting the adapter with an empty list gives the attribute list data before
        // showSelectionGroups delivers any groups.
        attributeAdapter=new FlexGroupAdapter();
        attributeAdapter.setNewData(new ArrayList<>());

        // Must run before the cart line is restored, because that code passes toppings to
        // toppingAdapter, which initRecyclerViews creates.
        initRecyclerViews();

        // cartBean has to be loaded here, before any of the restore steps below read it.
        loadCartItemFromIntent();

        // Without a cached outlet id, cacheIndex stays 0, and every outlet-keyed lookup below
        // uses 0 as its suffix.
        if (BaseApp.getInstance().getCache("outlet_id") != null){
            cacheIndex = ((int) BaseApp.getInstance().getCache("outlet_id"));
        }

        // Without a cached member id, memberId stays 0 and that 0 is what the saved row receives.
        if (BaseApp.getInstance().getCache("member_id") != null){
            memberId = ((int) BaseApp.getInstance().getCache("member_id"));
        }

        // Toppings are requested for the outlet now; showSelectionToppings applies them and marks
        // the stored topping choices when they arrive.
        if(presenter !=null){
            presenter.loadToppings(0,999,cacheIndex);
        }

        // The placeholder template exists before any presenter callback can need templateList.
        defaultTemplate = new Template();
        defaultTemplate.setName("none");
        defaultTemplate.setGroup_name("none");
        defaultTemplate.setPrice(0);
        defaultTemplate.setPlu_code("none");

        // templateList holds only the placeholder and is what showSelectionTemplates caches for a
        // null template response.
        templateList = new ArrayList<>();
        templateList.add(defaultTemplate);

        // The animation helper is built here; the back_button case uses it when saving.
        cartAnim = new ShoppingCartAnim(this);

        // These cache reads depend on cacheIndex already being set above, because each key
        // ends with the outlet id; outlet 3 gives "size_list3". Moving them earlier would read the
        // keys with outlet 0.
        relatedProducts = (ArrayList<Product>)BaseApp.getInstance().getCache("size_list"+cacheIndex);
        productList =  (ArrayList<Product>)BaseApp.getInstance().getCache("topping_list"+cacheIndex);
        iceList =  (ArrayList<Product>)BaseApp.getInstance().getCache("ice_list"+cacheIndex);

        // Everything up to the matching close restores stored choices and template lists; without
        // a cart line none of it runs and no template is read or requested.
        if(cartBean !=null){

            String productGroup = cartBean.getProduct_group();
            groupKey = productGroup;
        // Attribute groups are requested only for a non-empty product_group; their stored
        // selections are marked in showSelectionGroups.
        if(productGroup!=null && !productGroup.equals("")){
            if(presenter !=null){
                presenter.loadGroups(groupKey);
            }
        }

        // cartId selects both the CART row and the GROUP_ATTRIBUTE rows that the back_button case
        // rewrites.
        cartId = cartBean.getId();

        sizeLevel = cartBean.getSize_level();

        // A show_toppings_level of 0 hides the whole topping area; any other value shows it.
        if(cartBean.getShow_toppings_level() == 0){
            toppingLayout.setVisibility(View.GONE);
        }else {
            toppingLayout.setVisibility(View.VISIBLE);
        }

            // These stored levels stay in effect at save time unless a flag or seek bar index
            // replaces them.
            iceLevel = cartBean.getIce_level();
            sugarLevel = cartBean.getSugar_level();
            honeyLevel = cartBean.getHoney_level();

        // The stored count becomes both the displayed quantity and the quantity that every price
        // change divides by.
        cartCount = cartBean.getCount();

        quantityText.setText(cartCount+"");

        quantity = cartCount;

        // Restored choices get a green fill with an orange outline; selections made later by
        // clicking get a gray outline instead.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(20);
        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        drawable.setStroke(2, getResources().getColor(R.color.orange));

        // Stored size levels map to buttons as 0 medium, 1 large and 2 tall; any other level marks
        // no size.
        if(sizeLevel == 0){
            mediumSizeChecked = true;
            mediumSizeButton.setBackground(drawable);
        }else if(sizeLevel == 1){
            largeSizeChecked = true;
            largeSizeButton.setBackground(drawable);
        }else if(sizeLevel == 2){
            tallSizeChecked = true;
            tallSizeButton.setBackground(drawable);
        }

          // A separate drawable is built with the same look for the restored ice button.
          GradientDrawable drawable2 = new GradientDrawable();
          drawable2.setShape(GradientDrawable.RECTANGLE);
          drawable2.setCornerRadius(20);
          drawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
          drawable2.setStroke(2, getResources().getColor(R.color.orange));

        // Stored ice levels map to buttons as 0 normal, 1 less, 2 filter, 3 more, 4 filter price,
        // 5 room temperature and 6 warm water, the same numbers the back_button case writes; any
        // other value marks none.
        switch (iceLevel){
            case 0:
                normalIceChecked = true;
                normalIceButton.setBackground(drawable2);
                break;
            case 1:
                lessIceChecked = true;
                lessIceButton.setBackground(drawable2);
                break;
            case 2:
                filterIceChecked = true;
                filterIceButton.setBackground(drawable2);
                break;
            case 3:
                moreIceChecked = true;
                moreIceButton.setBackground(drawable2);
                break;
            case 4:
                filterPriceChecked = true;
                filterPriceButton.setBackground(drawable2);
                break;
            case 5:
                roomTempIceChecked = true;
                roomTempIceButton.setBackground(drawable2);
                break;
            case 6:
                warmWaterChecked = true;
                warmWaterButton.setBackground(drawable2);
                break;
            default:
                break;
        }

                // The stored topping_list holds comma-separated topping ids such as "3,7,12",
                // which gives toppingCount 3 and toppingIds {3, 7, 12}. A piece that is not an
                // integer makes Integer.parseInt throw.
                String topping_string = cartBean.getTopping_list();

                if(topping_string != null && !topping_string.equals("")){
                    String[] toppings = topping_string.split(",");
                    if(toppings !=null ){
                        toppingCount =  toppings.length;
                        toppingIds = new int[toppings.length];
                        for(int j=0;j< toppings.length;j++){
                            toppingIds[j]= Integer.parseInt(toppings[j]);
                        }
                    }
                }

                // The stored ids are marked on the toppings field only if showSelectionToppings
                // has already filled it; otherwise that callback performs the same marking when it
                // runs.
                if(toppingIds !=null && toppingIds.length >0){
                    for(int i=0; i< toppingIds.length;i++){
                        if(toppings !=null){
                            for(Topping topping :toppings){
                                if(topping.getId() == toppingIds[i]){
                                    topping.setSelected(true);
                                }
                            }
                        }
                    }

                    if(toppings !=null){
                        toppingAdapter.setNewData(toppings);

                        toppingRecyclerView.setAdapter(toppingAdapter);
                    }

                }

                // show_qball_selection decides whether the qball area is shown and whether the
                // stored qball text is read at all.
                Integer show_q_l = cartBean.getShow_qball_selection();
                showQballSelection = show_q_l;

                // A null or 0 value hides only qballText; the two qball buttons keep whatever
                // state they have.
                if(show_q_l ==null || show_q_l.intValue() == 0){
                    qballText.setVisibility(View.INVISIBLE);
                }else {
                    qballLayout.setVisibility(View.VISIBLE);
                    String qBall_selection = cartBean.getQball_selection();

                    // The stored text is split on "/", so "No Ice/No Bean" turns on both buttons
                    // and "No Bean" only one; the back_button case writes the same three forms.
                    if(qBall_selection != null && !qBall_selection.equals("")){
                        String[] qBalls = qBall_selection.split("/");
                        if(qBalls!=null){
                            for(int k=0; k<qBalls.length;k++){
                                if(qBalls[k].equals("No Ice")){
                                    noIceSelected = true;
                                    noIceButton.setBackground(drawable);
                                }
                                if(qBalls[k].equals("No Bean")){
                                    noBeanSelected = true;
                                    noBeanButton.setBackground(drawable);
                                }
                            }
                        }
                    }
                }

        // A show level of 0 removes that size button from the layout; any other value leaves it as
        // the layout defines it.
        if(cartBean.getShow_medium_size_level()==0){
            this.mediumSizeButton.setVisibility(View.GONE);
        }

        if(cartBean.getShow_large_size_level()==0){
            largeSizeButton.setVisibility(View.GONE);
        }

        if(cartBean.getShow_tall_size_level()==0){
            this.tallSizeButton.setVisibility(View.GONE);
        }

        // Template lists are cached per template code; only lists not already cached are
        // requested, and showSelectionTemplates applies and caches each one as it arrives.
        productCode = cartBean.getTemplate();
        if(productCode == null){
            productCode = "";
        }else if(!productCode.equals("")){
            sizeTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("size_list" + productCode);
            toppingTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("topping_list" + productCode);
            iceTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("ice_list" + productCode);

            if (sizeTemplates == null) {
                presenter.loadTemplateList(productCode, "Size", 999);
            }

            if (toppingTemplates == null) {
                presenter.loadTemplateList(productCode, "Topping", 999);
            }

            if (iceTemplates == null) {
                presenter.loadTemplateList(productCode, "Ice", 999);
            }
        }
        }
        // The cart database helper is created and opened once at start, before any click needs it.
        cartDbHelper = new MySQliteDataHelper(ProductDetailsModifyActivity.this, "MYCART.db", null ,27);
        cartDbHelper.getWritableDatabase();

        // The imageView click leaves without saving anything, closing the helper first.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartDbHelper.close();
                finish();
            }
        });

        // outletId keeps the outlet read from the cache for the saved row.
        outletId = cacheIndex;
        // Cached size products set the button labels, the sizePrices and sizeStatus maps, and
        // which size buttons respond: an in-stock size gets this activity as click listener, a
        // sold-out one is disabled.
        if(relatedProducts  !=null){
            for(Product product : relatedProducts){
                if(product.getName() !=null && product.getName().equals("size_medium")){
                    mediumSizeButton.setText(product.getDescription());
                }
                if(product.getName() !=null && product.getName().equals("size_large")){
                    largeSizeButton.setText(product.getDescription());
                }
                if(product.getName() !=null && product.getName().equals("size_tall")){
                    this.tallSizeButton.setText(product.getDescription());
                }
                if(product.getName() !=null && product.getName().equals("size_medium")){
                    mediumSizeButton.setText(product.getDescription());
                }
                if(product.getName() !=null && product.getName().equals("size_large")){
                    largeSizeButton.setText(product.getDescription());
                }
                if(product.getName() !=null && product.getName().equals("size_tall")){
                    this.tallSizeButton.setText(product.getDescription());
                }
                // Prices are keyed by product name, for example size_large; the size cases in
                // onClick look them up by these names and stop with a message when one is absent.
                sizePrices.put(product.getName(), new Float(product.getPrice()));
                sizeStatus.put(product.getName(), new Boolean(product.getProduct_status()));
                if(product.getName().equals("size_medium") && product.getProduct_status()){
                    mediumSizeButton.setOnClickListener(this);
                }else if(product.getName().equals("size_medium") && product.getProduct_status() == false){
                    mediumSizeButton.setEnabled(false);
                }
                if(product.getName().equals("size_large") && product.getProduct_status()){
                    largeSizeButton.setOnClickListener(this);
                }else if(product.getName().equals("size_large") && product.getProduct_status() == false){
                    largeSizeButton.setEnabled(false);
                }

                if(product.getName().equals("size_tall") && product.getProduct_status()){
                    this.tallSizeButton.setOnClickListener(this);
                }else if(product.getName().equals("size_tall") && product.getProduct_status() == false){
                    this.tallSizeButton.setEnabled(false);
                }
            }

            // A size that does not appear in the product list counts as unavailable, because its
            // status lookup returns null.
            if(sizeStatus !=null){
                if(sizeStatus.get("size_medium") != null &&sizeStatus.get("size_medium").booleanValue()){
                    mediumAvailable = true;
                }else {
                    mediumAvailable = false;
                }
                if(sizeStatus.get("size_large") != null &&sizeStatus.get("size_large").booleanValue()){
                    largeAvailable = true;
                }else {
                    largeAvailable = false;
                }
                if(sizeStatus.get("size_tall") != null &&sizeStatus.get("size_tall").booleanValue()){
                    showIce = true;
                }else {
                    showIce = false;
                }
            }

            // The product field can only turn availability off: a show level other than 1 clears
            // the flag, and nothing here sets it back.
            if(product !=null){
                if(product.getShow_medium_size_level() !=1){
                    mediumAvailable = false;
                }
                if(product.getShow_large_size_level() !=1){
                    largeAvailable= false;
                }
                if(product.getShow_tall_size_level() !=1){
                    showIce= false;
                }
            }

            // Template prices only replace entries whose names are already in sizePrices;
            // template entries for other names are ignored. With size_large at 1.0 and a template
            // price of 1.5, size_large becomes 1.5.
            if(!productCode.equals("")){
                if(sizeTemplates !=null){
                    for(Template data : sizeTemplates ){
                        if(sizePrices !=null && sizePrices.size() >0 &&sizePrices.containsKey(data.getName())){
                            sizePrices.remove(data.getName());
                            sizePrices.put(data.getName(), new Float(data.getPrice()));
                        }
                    }

                }
            }

        }else {
            // Without cached size products they are requested for this outlet; the Size branch of
            // showSelectionProducts then does this same work.
            presenter.loadProductList(outletId,"Size",999);
        }

        // Cached topping products fill toppingPrices and toppingStatus and decide which fixed
        // topping buttons respond.
        if(productList !=null){
            for(Product product : productList){
                toppingPrices.put(product.getName(), new Float(product.getPrice()));
                // Topping status keys carry a "_status" suffix, such as "topping_pearl_status",
                // unlike sizeStatus, which uses the bare product name.
                toppingStatus.put(product.getName()+"_status", new Boolean(product.getProduct_status()));
                // Only the eleven fixed topping buttons named below are wired; a product with any
                // other name only adds its price and status.
                if(product.getName().equals("topping_red_bean") && product.getProduct_status()){
                    redBeanButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_red_bean") && product.getProduct_status()==false){
                    redBeanButton.setEnabled(false);
                }

                if(product.getName().equals("topping_white_pearl") && product.getProduct_status()){
                    whitePearlButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_white_pearl") && product.getProduct_status() == false){
                    whitePearlButton.setEnabled(false);
                }

                if(product.getName().equals("topping_green_apple_jelly") && product.getProduct_status()){
                    greenAppleJellyButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_green_apple_jelly") && product.getProduct_status() ==false){
                    greenAppleJellyButton.setEnabled(false);
                }

                if(product.getName().equals("topping_pearl") && product.getProduct_status()){
                    pearlButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_pearl") && product.getProduct_status() ==false){
                    pearlButton.setEnabled(false);
                }

                if(product.getName().equals("topping_aloe_vera") && product.getProduct_status()){
                    aloeVeraButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_aloe_vera") && product.getProduct_status() ==false){
                    aloeVeraButton.setEnabled(false);
                }

                if(product.getName().equals("topping_grass_jelly") && product.getProduct_status()){
                    grassJellyButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_grass_jelly") && product.getProduct_status() ==false){
                    grassJellyButton.setEnabled(false);
                }

                if(product.getName().equals("topping_ice_cream") && product.getProduct_status()){
                    iceCreamButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_ice_cream") && product.getProduct_status() ==false){
                    iceCreamButton.setEnabled(false);
                }

                if(product.getName().equals("topping_oreo") && product.getProduct_status()){
                    oreoButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_oreo") && product.getProduct_status() ==false){
                    oreoButton.setEnabled(false);
                }

                if(product.getName().equals("topping_ai_yu_jelly") && product.getProduct_status()){
                    aiYuJellyButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_ai_yu_jelly") && product.getProduct_status() ==false){
                    aiYuJellyButton.setEnabled(false);
                }

                if(product.getName().equals("topping_mango_pudding") && product.getProduct_status()){
                    mangoPuddingButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_mango_pudding") && product.getProduct_status() ==false){
                    mangoPuddingButton.setEnabled(false);
                }

                if(product.getName().equals("topping_coconut_jelly") && product.getProduct_status()){
                    coconutJellyButton.setOnClickListener(this);
                }else if(product.getName().equals("topping_coconut_jelly") && product.getProduct_status() ==false){
                    coconutJellyButton.setEnabled(false);
                }

            }

            // Template prices replace topping prices only for names already present, the same rule
            // the size block above follows.
            if(!productCode.equals("")){
                if(toppingTemplates !=null){
                    for(Template data : toppingTemplates ){
                        if(toppingPrices !=null && toppingPrices.size() >0 &&toppingPrices.containsKey(data.getName())){
                            toppingPrices.remove(data.getName());
                            toppingPrices.put(data.getName(), new Float(data.getPrice()));
                        }
                    }

                }
            }
        }else {
            // Without cached topping products they are requested; the Topping branch of
            // showSelectionProducts applies them.
            presenter.loadProductList(cacheIndex,"Topping",999);
        }

        // Cached ice products fill icePrices; a sold-out ice option hides its button.
        if(iceList !=null){
            for(Product product : iceList){
                icePrices.put(product.getName(), new Float(product.getPrice()));

                // This is an else-if chain, so each product hides at most one button; the warm
                // water and filter price buttons are never hidden here.
                if(product.getName().equals("ice_normal") && product.getProduct_status() ==false){
                    normalIceButton.setVisibility(View.GONE);
                }else if(product.getName().equals("ice_less") && product.getProduct_status() ==false){
                    lessIceButton.setVisibility(View.GONE);
                }else if(product.getName().equals("ice_more") && product.getProduct_status() ==false){
                    moreIceButton.setVisibility(View.GONE);
                }else if(product.getName().equals("ice_filter") && product.getProduct_status() ==false){
                    filterIceButton.setVisibility(View.GONE);
                }else if(product.getName().equals("ice_water_room_temperature") && product.getProduct_status() ==false){
                    roomTempIceButton.setVisibility(View.GONE);
                }
            }

            // Once any ice price is known, a button whose product name is absent from icePrices is
            // hidden as well, so an outlet without ice_less shows no less-ice button.
            if(icePrices !=null &&icePrices.size() >0){
                if(!icePrices.containsKey("ice_normal")){
                    normalIceButton.setVisibility(View.GONE);
                }
                if(!icePrices.containsKey("ice_less")){
                    lessIceButton.setVisibility(View.GONE);
                }
                if(!icePrices.containsKey("ice_more")){
                    moreIceButton.setVisibility(View.GONE);
                }
                if(!icePrices.containsKey("ice_filter")){
                    filterIceButton.setVisibility(View.GONE);
                }
                if(!icePrices.containsKey("ice_water_room_temperature")){
                    roomTempIceButton.setVisibility(View.GONE);
                }

            }

            // Ice template prices override product prices only for names already in icePrices.
            if(!productCode.equals("")){
                if(iceTemplates !=null){
                    for(Template data : iceTemplates ){
                        if(icePrices !=null && icePrices.size() >0 &&icePrices.containsKey(data.getName())){
                            icePrices.remove(data.getName());
                            icePrices.put(data.getName(), new Float(data.getPrice()));
                        }
                    }

                }
            }

        }else {
            // Without cached ice products they are requested; the Ice branch of
            // showSelectionProducts applies them.
            presenter.loadProductList(cacheIndex,"Ice",999);

        }

        // Ice, qball, quantity and image controls always get this listener; size and topping
        // buttons received it above only when in stock.
        imageTwo.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        normalIceButton.setOnClickListener(this);
        lessIceButton.setOnClickListener(this);
        moreIceButton.setOnClickListener(this);
        filterIceButton.setOnClickListener(this);
        roomTempIceButton.setOnClickListener(this);
        warmWaterButton.setOnClickListener(this);
        filterPriceButton.setOnClickListener(this);
        noIceButton.setOnClickListener(this);
        noBeanButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        quantityButton.setOnClickListener(this);

        // Sugar and honey controls start from the cart line's levels, or from 0 without a cart
        // line.
        int sugar_l =0 ;
        int honey_l =0;

        if(cartBean !=null){
            sugar_l = cartBean.getSugar_level();
            honey_l = cartBean.getHoney_level();
        }

        // The sugar seek bar is configured with the stored sugar level among its settings before
        // its listener is attached.
        signSeekBarTwo.getConfigBuilder()
                .c(0.0F)
                .b(5.0F)
                .d(sugar_l)
                .e(5)
                .i(ContextCompat.getColor(context, R.color.sign_seek_track_color))
                .f(ContextCompat.getColor(context, R.color.sign_seek_progress_color))
                .h(12)
                .g(2)
                .a();

        // All three callbacks pass the same progress to applySugarProgress, so sugarIndex follows
        // the bar whichever event reports the change.
        signSeekBarTwo.setOnProgressChangedListener(new SignSeekBar.f_2() {
            @Override
            public void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String result = String.format(Locale.CHINA, "onFinally int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsModifyActivity.applySugarProgress(ProductDetailsModifyActivity.this, progress);
            }

            @Override
            public void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String result = String.format(Locale.CHINA, "onChanged int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsModifyActivity.applySugarProgress(ProductDetailsModifyActivity.this, progress);
            }

            @Override
            public void c(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String result = String.format(Locale.CHINA, "onActionUp int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsModifyActivity.applySugarProgress(ProductDetailsModifyActivity.this, progress);
            }
        });

        // The honey seek bar is configured the same way with the stored honey level.
        signSeekBar.getConfigBuilder()
                .c(0.0F)
                .b(5.0F)
                .d(honey_l)
                .e(5)
                .i(ContextCompat.getColor(context, R.color.sign_seek_track_color))
                .f(ContextCompat.getColor(context, R.color.sign_seek_progress_color))
                .h(12)
                .g(2)
                .a();

        // All three honey callbacks store the reported progress through applyHoneyProgress.
        signSeekBar.setOnProgressChangedListener(new SignSeekBar.f_2() {
            @Override
            public void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String result = String.format(Locale.CHINA, "onFinally int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsModifyActivity.applyHoneyProgress(ProductDetailsModifyActivity.this, progress);
            }

            @Override
            public void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String result = String.format(Locale.CHINA, "onChanged int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsModifyActivity.applyHoneyProgress(ProductDetailsModifyActivity.this, progress);
            }

            @Override
            public void c(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String result = String.format(Locale.CHINA, "onActionUp int:%d, float:%.2f", progress, progressFloat);
                ProductDetailsModifyActivity.applyHoneyProgress(ProductDetailsModifyActivity.this, progress);
            }
        });

        // The range bar shows its left value as indicator text and passes it, cut to an int, to
        // the same setter, so sugarIndex holds whichever sugar control reported last; a left value
        // of 3.7 stores 3.
        rangeSeekBar.setIndicatorTextStringFormat("%s");
        rangeSeekBar.setOnRangeChangedListener(new com.jaygoo.widget.a_2() {
            @Override
            public void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                rangeSeekBar.setIndicatorText(((int)leftValue)+"");
                ProductDetailsModifyActivity.applySugarProgress(ProductDetailsModifyActivity.this, (int)leftValue);
            }

            // These two callbacks only read values from the view and change no state.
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
                if (isLeft) {
                    view.getLeftSeekBar();
                }
            }
        });
        rangeSeekBar.setValue(0, 125);

        // The stored level is applied after every control is set up, so it wins over anything the
        // listeners stored during setup; a stored level outside 0 to 5 leaves sugarIndex
        // unchanged.
        if(cartBean !=null){
            if(cartBean.getSugar_level() == 0){
                sugarIndex = 0;
            }else if(cartBean.getSugar_level() == 1){
                sugarIndex = 1;
            }else if(cartBean.getSugar_level() == 2){
                sugarIndex = 2;
            }else if(cartBean.getSugar_level() == 3){
                sugarIndex = 3;
            }else if(cartBean.getSugar_level() == 4){
                sugarIndex = 4;
            }else if(cartBean.getSugar_level() == 5){
                sugarIndex = 5;
            }
        }

        // The second range bar reports to applyHoneyProgress the same way the first reports sugar.
        rangeSeekBarTwo.setIndicatorTextStringFormat("%s");
        rangeSeekBarTwo.setOnRangeChangedListener(new com.jaygoo.widget.a_2() {
            @Override
            public void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                rangeSeekBarTwo.setIndicatorText(((int)leftValue)+"");
                ProductDetailsModifyActivity.applyHoneyProgress(ProductDetailsModifyActivity.this, (int)leftValue);
            }

            @Override
            public void b(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void c(RangeSeekBar view, boolean isLeft) {
            }
        });
        rangeSeekBarTwo.setValue(0, 125);

        // Same restore for honey: a stored level of 0 to 5 sets honeyIndex, anything else leaves
        // it unchanged.
        if(cartBean !=null){
            if(cartBean.getHoney_level() == 0){
                honeyIndex = 0;
            }else if(cartBean.getHoney_level() == 1){
                honeyIndex = 1;
            }else if(cartBean.getHoney_level() == 2){
                honeyIndex = 2;
            }else if(cartBean.getHoney_level() == 3){
                honeyIndex = 3;
            }else if(cartBean.getHoney_level() == 4){
                honeyIndex = 4;
            }else if(cartBean.getHoney_level() == 5){
                honeyIndex = 5;
            }
        }

        // Second restore pass: identity fields, the starting total, the image, the description
        // label and which option areas are visible.
        if(cartBean !=null){

            // The template is re-read and normalised, so productCode is never null past this
            // point.
            productCode = cartBean.getTemplate();

            if(productCode == null){
                productCode = "";
            }

            // category_id is copied so the saved row keeps the same category.
            categoryId = cartBean.getCategory_id();

            // The cached product list is matched by name to decide whether the description label
            // is shown.
            List<Product>  dataList = (List<Product>) BaseApp.getInstance().getCache("product_list");
            if(dataList !=null){
                // only the first product with the cart item's name is considered
                for(Product product : dataList){
                    if(product.getName().equals(cartBean.getProduct_name())){
                        if(product.getShow_description()){
                            labelTwo.setVisibility(View.VISIBLE);
                            labelTwo.setText(product.getDescription());
                        }
                        break;
                    }
                }
            }

            // These values are copied unchanged into the row by the back_button case.
            productId = cartBean.getProduct_id();
            productName = cartBean.getProduct_name();
            smallImage = cartBean.getSmall_image();
            imagePath = cartBean.getImage_path();
            singlePrice = cartBean.getSingle_price();
            mediumPrice = cartBean.getMedium_price();
            rootProductId= cartBean.getRoot_product_id();
            // The displayed total starts from the stored sum_price rather than being rebuilt from
            // option prices, so every later change is applied relative to it.
            totalPrice =cartBean.getSum_price();
            basePrice=cartBean.getSingle_price();

            priceText.setText(""+String.format("%.2f",totalPrice));
            productNameText.setText(cartBean.getProduct_name());

            // The stored remark is shown for editing; the back_button case saves the edited text.
            remarkEdit.setText(cartBean.getRemark());

            if(!com.jess.arms.utils.a_2.b(cartBean.getImage_path())){
                Glide.with(context).load(cartBean.getImage_path()).into(((ImageView)findViewById(R.id.text_2)));
            }

            // The caption hides only when neither sugar nor honey is shown.
            if(cartBean.getShow_sugar_level() !=1 && cartBean.getShow_honey_level() !=1){
                minorText.setVisibility(View.GONE);
            }

            // Each option area is shown only when its show level is exactly 1; every other value
            // hides it.
            if(cartBean.getShow_size_level() == 1){
                sizeLayout.setVisibility(View.VISIBLE);
            }else {
                sizeLayout.setVisibility(View.GONE);
            }

            if(cartBean.getShow_sugar_level() == 1){
                sugarLayout.setVisibility(View.VISIBLE);
            }else {
                sugarLayout.setVisibility(View.GONE);
            }

            if(cartBean.getShow_ice_level() == 1){
                iceLayout.setVisibility(View.VISIBLE);
            }else {
                iceLayout.setVisibility(View.GONE);
            }

            if(cartBean.getShow_honey_level() == 1){
                honeyLayout.setVisibility(View.VISIBLE);
            }else {
                honeyLayout.setVisibility(View.GONE);
            }
        }
    }

    Button  confirmButton, addButton;
    RangeSeekBar honeyRangeBar;

    /**
     * Empty means no template code; the callbacks compare it with equals, so it is kept non-null.
     */
    String productCode ="";
    LinearLayout extraLayout;
    /**
     * Outlet id from the app cache, 0 when none is cached; used as the suffix of outlet-keyed
     * cache entries and as the outlet of product list requests.
     */
    private int cacheIndex;
    /**
     * Shows a short toast centered on screen and shifted 150 pixels upward.
     */
    public void showToast(String msg){
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER ,0, -150);
        toast.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Injection must happen before presenter is used; showSelectionGroups still checks it for
        // null.
        DaggerProductDetailsModifyComponent.builder().setAppComponent(appComponent).setProductDetailsModifyModule(
            new ProductModifyModule(this)).
            build().inject(this);

    }

    /**
     * Inflates the view binding and sets its root as the content view; initData reads every view
     * from binding, so it relies on this having run.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {

        binding = ControlPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // layout resource id
        return R.layout.activity_product_details_modify;
    }

    public void initViews(){

    }

    /**
     * Receives the outlet's topping list. Stock from productList is copied on first if that list
     * is here; the cart's topping ids are then parsed again and marked as selected, and the
     * adapter gets the list. Without a cart line the list is stored but not shown.
     */
    @Override
    public void showSelectionToppings(List<Topping> toppings) {
        if(toppings != null){
            if(productList !=null){
                for (Product product: productList){
                    for (Topping topping: toppings ){
                        // Products and toppings are matched by comparing the product name with
                        // relation_name, the same key the adapter click uses for prices and
                        // status.
                        if(TextUtils.equals(product.getName(), topping.getRelation_name())) {
                            topping.setToppings_status(product.getProduct_status());
                        }
                      }
                }
            }
            // Storing the list lets the Topping branch of showSelectionProducts copy stock onto it
            // later and lets the back_button case collect selected ids from it.
            this.toppings =toppings;
            if (cartBean != null ){
                String  lists= cartBean.getTopping_list();
                if(lists !=null && !lists.equals("")) {
                    String[] lst = lists.split(",");
                    if (lst != null) {
                        // toppingCount is set to the number of stored ids, so a repeated delivery
                        // does not add to it.
                        toppingCount =  lst.length;
                        this.toppingIds = new int[lst.length];
                        for (int i = 0; i < lst.length; i++) {
                            this.toppingIds[i] = Integer.parseInt(lst[i]);
                        }
                    }
                }
                // Each stored id marks every topping carrying that id as selected.
                if(this.toppingIds !=null && this.toppingIds.length > 0) {
                    for (int j = 0; j < this.toppingIds.length; j++) {
                        if (this.toppings == null) continue;
                        for(Topping topping: this.toppings){
                            if(topping.getId() ==  this.toppingIds[j]){
                                topping.setSelected(true);
                            }
                        }
                    }
                }
                // Only with a cart line does the adapter receive the list and redraw it with the
                // restored selection.
                toppingAdapter.setNewData(toppings);
                toppingRecyclerView.setAdapter(toppingAdapter);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Hides ice buttons that no Ice group offers, keeps only enabled groups, marks each group's
     * stored attribute and shows the groups. A null or empty response asks for the groups again
     * when a group key exists.
     */
    @Override
    public void showSelectionGroups(List<Group> groups) {

        // Collects the enum_value of every attribute in groups named exactly "Ice".
        List<Integer> icesTmp = new ArrayList<>();

        if(groups !=null && groups.size() >0) {
            for (Group group :  groups ){
                List<Attribute> attributes =group.getAttribute();
                if(attributes ==null || attributes.size()<=0) continue;
                for(Attribute attribute : attributes ){
                    if(group.getGroup_name() !=null && group.getGroup_name().equals("Ice"))
                        icesTmp.add(new Integer(attribute.getEnum_value()));
                }
            }
        }
        // Only when at least one Ice attribute exists are buttons hidden: enum values 0 to 4 keep
        // the normal, less, filter, more and room-temperature buttons, and a value absent from the
        // list hides its button.
        if(icesTmp.size()>0){
            if(!icesTmp.contains(0))  normalIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(1))  lessIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(2))  filterIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(3))  moreIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(4))  roomTempIceButton.setVisibility(View.GONE);
        }
        if (groups !=null && groups.size() >0 ) {

            for (Group group :  groups ){
                // Only groups with an_enable set are kept, and each delivery appends them to
                // this.groups.
                if(group.getAn_enable())
                   this.groups.add(group);
            }
            // The extra area is visible only when at least one enabled group exists.
            if(this.groups.size() ==0){
                extraLayout.setVisibility(View.GONE);
            }else{
                extraLayout.setVisibility(View.VISIBLE);
            }

            // Stored selections come from the cart line's GroupAttribute list; without a cart line
            // every group keeps the flags it arrived with.
            List<GroupAttribute>  grpAttrs=null;
            if(cartBean !=null)
            grpAttrs = cartBean.getGroupAttributeList();

            for (Group group :  this.groups ){
                List<Attribute> attributes =group.getAttribute();
                // attributeId stays -1 unless a stored attribute matches, and a group without a
                // match keeps its delivered selection flags.
                int attributeId = -1;
                if(attributes !=null ) {
                    boolean isFound=false;
                    for (Attribute attribute : attributes) {
                        if(grpAttrs !=null){
                            for( GroupAttribute groupAttribute : grpAttrs){
                                  // The first attribute of the group whose id appears in the
                                  // stored list wins; later matches in the same group are not
                                  // examined.
                                  if(attribute.getId() == groupAttribute.getAttribute()){
                                      isFound=true;
                                      attributeId = attribute.getId();
                                      break;
                                  }
                            }
                            if(isFound) break;
                        }
                    }
                    // A matched group ends with exactly one marked attribute, so the price swap in
                    // the attribute click finds a single old choice.
                    if(isFound) {
                        for(Attribute  attr : attributes){
                            if(attr.getId() == attributeId )
                                attr.setDefault_selected(true);
                            else  attr.setDefault_selected(false);
                        }
                    }
                }
            }

            // The adapter receives the accumulated enabled groups.
            attributeAdapter.setNewData(this.groups) ;
            attributeRecycler.setAdapter(attributeAdapter);

        }else{
            // A null or empty response requests the groups again when the cart line has a group
            // key, so every empty delivery starts another request.
            if(cartBean !=null && !this.groupKey.equals("")  && null != presenter)
               (( ProductDetailsModifyPresenter)presenter).loadGroups(this.groupKey);

        }

    }

    /**
     * Applies one product list per call, chosen by type. Each branch stores the list, fills its
     * price map, enables or hides buttons as initData does from the cache, writes the list to the
     * outlet-keyed cache and then lets loaded templates override prices. A null list is ignored.
     */
    @Override
    public void showSelectionProducts(List<Product> products, String type) {

        if(products == null) return;

        switch (type){
            case "Size":
                // The delivered size list replaces relatedProducts.
                relatedProducts = products;
                for (Product p : products) {
                    if (p.getName() !=null && p.getName().equals("size_medium"))
                        mediumSizeButton.setText(p.getDescription());
                    if (p.getName() !=null && p.getName().equals("size_large"))
                        largeSizeButton.setText(p.getDescription());
                    if (p.getName() !=null && p.getName().equals("size_tall"))
                        tallSizeButton.setText(p.getDescription());
                    // Later entries with the same name overwrite earlier ones in both maps.
                    sizePrices.put(p.getName(),new Float(p.getPrice()));
                    sizeStatus.put(p.getName(),new Boolean(p.getProduct_status()));
                    if (p.getName().equals("size_medium") && p.getProduct_status()) {
                        mediumSizeButton.setOnClickListener(this);
                    } else  if (p.getName().equals("size_medium") && !p.getProduct_status()) {
                        mediumSizeButton.setEnabled(false);
                    }
                    if (p.getName().equals("size_large") && p.getProduct_status()) {
                        largeSizeButton.setOnClickListener(this);
                    } else  if (p.getName().equals("size_large") && !p.getProduct_status()) {
                        largeSizeButton.setEnabled(false);
                    }
                    if (p.getName().equals("size_tall") && p.getProduct_status()) {
                        tallSizeButton.setOnClickListener(this);
                    } else  if (p.getName().equals("size_tall") && !p.getProduct_status()) {
                        tallSizeButton.setEnabled(false);
                    }
                }
                // As in initData, a size absent from the list counts as unavailable because its
                // status lookup returns null.
                if(sizeStatus !=null) {
                    if (sizeStatus.get("size_medium") != null &&
                        sizeStatus.get("size_medium").booleanValue()
                    )
                        mediumAvailable = true;
                    else mediumAvailable = false;
                    if (sizeStatus.get("size_large") != null &&
                        sizeStatus.get("size_large").booleanValue()
                    )
                        largeAvailable = true;
                    else largeAvailable = false;

                    if (sizeStatus.get("size_tall") != null &&
                        sizeStatus.get("size_tall").booleanValue()
                    )
                        showIce = true;
                    else showIce = false;
                }
                // The product field can only clear availability, never set it.
                if(product !=null) {
                    if(product.getShow_medium_size_level() !=1 ) mediumAvailable = false;
                    if(product.getShow_large_size_level() !=1 ) largeAvailable = false;
                    if(product.getShow_tall_size_level() !=1 ) showIce = false;
                }
                // Caching under the outlet key lets initData read these sizes without a request
                // the next time the screen opens.
                BaseApp.getInstance().putCache("size_list"+cacheIndex,products);
                // Template prices apply only with a product code and loaded size templates; with
                // size_medium at 0.50 and a template price of 0.80, size_medium becomes 0.80.
                if(productCode.equals("") || sizeTemplates == null)
                   break;
                for(Template template: sizeTemplates){
                    if(sizePrices.containsKey(template.getName())){
                        sizePrices.remove(template.getName());
                        sizePrices.put(template.getName(),new Float(template.getPrice()));
                    }
                }
                break;
            case "Ice":

                // The delivered ice list replaces iceList.
                iceList =  products;
                for (Product product: products ){
                    // Each ice product's price is stored under its name, the key the ice cases in
                    // onClick use.
                    icePrices.put(product.getName(),new Float(product.getPrice()));
                    if (product.getName().equals("ice_normal") && !product.getProduct_status()) {
                        normalIceButton.setVisibility(View.GONE);
                    } else if (product.getName().equals("ice_less") && !product.getProduct_status()) {
                        lessIceButton.setVisibility(View.GONE);
                    } else if (product.getName().equals("ice_more") && !product.getProduct_status()) {
                        moreIceButton.setVisibility(View.GONE);
                    } else if (product.getName().equals("ice_filter") && !product.getProduct_status()) {
                        filterIceButton.setVisibility(View.GONE);
                    } else if (product.getName().equals("ice_water_room_temperature") && !product.getProduct_status()) {
                       roomTempIceButton.setVisibility(View.GONE);
                    }
                }
                // Once any ice price is known, a button whose name has no price is hidden, so an
                // ice option absent from this outlet's list disappears.
                if(icePrices != null && icePrices.size()>0){
                    if(!icePrices.containsKey("ice_normal") )  normalIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_less") )  lessIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_more") )  moreIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_filter") )  filterIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_water_room_temperature") )  roomTempIceButton.setVisibility(View.GONE);
                }
                // The ice list is cached under the outlet key for the next opening.
                BaseApp.getInstance().putCache("ice_list"+cacheIndex,products);
                // Ice template prices are applied only when a product code and ice templates are
                // both present.
                if(productCode.equals("") || iceTemplates == null) break;
                for(Template t1 : iceTemplates){
                    if(icePrices.containsKey(t1.getName())){
                        icePrices.remove(t1.getName());
                        icePrices.put(t1.getName(),new Float(t1.getPrice()));
                    }
                }
                 break;
            case "Topping":
                // The delivered topping list replaces productList, which showSelectionToppings
                // reads if toppings arrive later.
                productList = products;
                for (Product product : products){
                    if(this.toppings !=null) {
                        for (Topping topping : this.toppings) {
                            if (TextUtils.equals(product.getName(), topping.getRelation_name())) {
                                 topping.setToppings_status(product.getProduct_status());
                            }
                        }
                    }
                    // Prices are keyed by product name and statuses by name plus "_status", the
                    // forms the adapter click reads.
                    toppingPrices.put(product.getName(),new Float(product.getPrice()));
                    toppingStatus.put(product.getName()+"_status",new Boolean(product.getProduct_status()));
                    // Same in-stock wiring as initData: an available topping gets the listener, a
                    // sold-out one is disabled.
                    if (product.getName().equals("topping_red_bean") && product.getProduct_status()) {
                        redBeanButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_red_bean") && !product.getProduct_status()) {
                        redBeanButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_white_pearl") && product.getProduct_status()) {
                        whitePearlButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_white_pearl") && !product.getProduct_status()) {
                        whitePearlButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_green_apple_jelly") && product.getProduct_status()) {
                        greenAppleJellyButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_green_apple_jelly") && !product.getProduct_status()) {
                        greenAppleJellyButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_pearl") && product.getProduct_status()) {
                        pearlButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_pearl") && !product.getProduct_status()) {
                        pearlButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_aloe_vera") && product.getProduct_status()) {
                        aloeVeraButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_aloe_vera") && !product.getProduct_status()) {
                        aloeVeraButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_grass_jelly") && product.getProduct_status()) {
                        grassJellyButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_grass_jelly") && !product.getProduct_status()) {
                        grassJellyButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_ice_cream") && product.getProduct_status()) {
                        iceCreamButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_ice_cream") && !product.getProduct_status()) {
                        iceCreamButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_oreo") && product.getProduct_status()) {
                        oreoButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_oreo") && !product.getProduct_status()) {
                        oreoButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_ai_yu_jelly") && product.getProduct_status()) {
                        aiYuJellyButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_ai_yu_jelly") && !product.getProduct_status()) {
                        aiYuJellyButton.setEnabled(false);
                    }

                    if (product.getName().equals("topping_mango_pudding") && product.getProduct_status()) {
                        mangoPuddingButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_mango_pudding") && !product.getProduct_status()) {
                        mangoPuddingButton.setEnabled(false);
                    }
                    if (product.getName().equals("topping_coconut_jelly") && product.getProduct_status()) {
                        coconutJellyButton.setOnClickListener(this);
                    } else  if (product.getName().equals("topping_coconut_jelly") && !product.getProduct_status()) {
                        coconutJellyButton.setEnabled(false);
                    }
                }
                // The adapter is refreshed with this.toppings so the copied stock flags show.
                if(this.toppings !=null) {
                    toppingAdapter.setNewData(this.toppings);
                    toppingRecyclerView.setAdapter(toppingAdapter);
                }
                // The topping list is cached under the outlet key for the next opening.
                BaseApp.getInstance().putCache("topping_list"+cacheIndex,products);
                if(productCode.equals("") || toppingTemplates == null)
                    break;
                // Template prices replace topping prices only for names already present.
                for(Template template : toppingTemplates){
                   if(toppingPrices.containsKey(template.getName())){
                       toppingPrices.remove(template.getName());
                       toppingPrices.put(template.getName(),new Float(template.getPrice()));
                   }
                }
                 break;
          }
    }

    /**
     * Shows the message as a snackbar over the content root, styled with the success prompt theme.
     */
    @Override
    public void showMessage(String message) {

       TSnackbar.make((ViewGroup)findViewById(android.R.id.content), message, -1, 0).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    @Override
    public void hideLoading() { }

    /**
     * Running total for the whole quantity, rounded to two decimals after each change and shown in
     * priceText; every option change reads and writes it.
     */
    private float totalPrice;
    /**
     * Id of the CART row being edited, copied from the cart line.
     */
    private int cartId;
    /**
     * Quantity captured at save time and used as the divisor for the stored unit price.
     */
    private int cartCount2;
    /**
     * Topping ids parsed from the stored list, and rebuilt from the selected toppings when saving.
     */
    private int[] toppingIds;
    /**
     * Set from size_tall's price at save time.
     */
    private float discountPrice;

    Button addQuantityButton;

    SignSeekBar seekBar;

    /**
     * Null until showSelectionToppings runs; the back_button case collects selected ids from it,
     * so while it is null the saved topping_list is empty.
     */
    private List<Topping> toppings = null;
    /**
     * 6 is outside the 0 to 5 cases of the back_button case, so while it holds 6 the stored sugar
     * or honey level is kept.
     */
    private int sugarIndex = 6;
    private int honeyIndex = 6;
    /**
     * Shared by the adapter toppings and the fixed topping buttons; the value 4 blocks any further
     * selection.
     */
    private int toppingCount = 0;
    /**
     * Price maps keyed by product name: filled from cached or delivered products, then overridden
     * by template prices for names already present.
     */
    HashMap<String, Float> sizePrices = new HashMap<>();
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> icePrices = new HashMap<>();
    /**
     * Divisor for every per-cup calculation; set from the stored count in initData and changed by
     * the quantity cases.
     */
    private int quantity = 1;
    /**
     * Holds the stored count at start and the outlet's summed cart count after saving.
     */
    private int cartCount = 0;
    /**
     * Enabled attribute groups collected by showSelectionGroups; the back_button case saves their
     * marked attributes.
     */
    List<Group> groups = new ArrayList<>();

    /**
     * Single handler for every button on the screen. Option buttons only change flags, backgrounds
     * and the displayed total; nothing reaches the database until the confirm button.
     */
    @Override
    public void onClick(View view) {

        // A cart line whose product has a non-empty tea_base skips the price gate below; every
        // other product, including one not found in product_list, is gated.
        boolean isMilkTea = true;
        List<Product> productList = (List<Product>) BaseApp.getInstance().getCache("product_list");
        if (productList != null && cartBean != null) {
            for (Product product : productList) {
                if (cartBean.getProduct_name().equals(product.getName())) {
                    if (product.getTea_base() != null && !product.getTea_base().equals("")) {
                        isMilkTea = false;
                    }
                    break;
                }
            }
        }

        if (isMilkTea) {
            // Any empty price map stops the click: absent templates and all three product lists
            // are requested and the click does nothing else, including a click on the back_button
            // case.
            if (toppingPrices == null || (toppingPrices != null && toppingPrices.size() == 0)
                || sizePrices == null || (sizePrices != null && sizePrices.size() == 0)
                || icePrices == null || (icePrices != null && icePrices.size() == 0)) {
                // A null code becomes empty, and then no template is requested.
                if (productCode == null) {
                    productCode = "";
                } else if (!productCode.equals("")) {
                    if (sizeTemplates == null) {
                        if (presenter != null) {
                            presenter.loadTemplateList(productCode, "Size", 999);
                        }
                    }

                    if (toppingTemplates == null) {
                        if (presenter != null) {
                            presenter.loadTemplateList(productCode, "Topping", 999);
                        }
                    }

                    if (iceTemplates == null) {
                        if (presenter != null) {
                            presenter.loadTemplateList(productCode, "Ice", 999);
                        }
                    }
                }

                // Product lists for all three types are requested again for the cached outlet.
                if (presenter != null) {
                    presenter.loadProductList(cacheIndex, "Size", 999);
                    presenter.loadProductList(cacheIndex, "Topping", 999);
                    presenter.loadProductList(cacheIndex, "Ice", 999);
                }

                // Returning here means the pressed button has no effect until prices arrive.
                return;
            }
        }

        // Every case below is selected by view id; a view id not listed here does nothing.
        switch (view.getId()) {
            // Saves the edit: plays the cart animation, turns the option flags into stored levels,
            // builds the topping and qball strings, updates the CART row, replaces its
            // GROUP_ATTRIBUTE rows, recounts the outlet's items and closes the screen.
            case R.id.back_button:

                // The animation runs only when a MainActivity instance is registered and has a
                // cart tab.
                if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                    BottomBarTab cartTabBar = MainActivity.instances.get(0).cartTab;
                    if (cartTabBar != null) {
                        cartAnim.startAnim(addQuantityButton, cartTabBar.mIcon);
                    }

                }

                // The current quantity is captured before any level is computed.
                cartCount2 = quantity;

                // Size flags map to 0 medium, 1 large and 2 tall; with none set, sizeLevel keeps
                // the value read from the cart line.
                if (mediumSizeChecked) {
                    sizeLevel = 0;
                }

                if (largeSizeChecked) {
                    sizeLevel = 1;
                }

                if (tallSizeChecked) {
                    sizeLevel = 2;
                }

                // After any ice click only one ice flag is on, so at most one of these assignments
                // applies; with none on, iceLevel keeps its stored value.
                if (normalIceChecked) {
                    iceLevel = 0;
                }

                if (lessIceChecked) {
                    iceLevel = 1;
                }

                if (moreIceChecked) {
                    iceLevel = 3;
                }

                if (filterIceChecked) {
                    iceLevel = 2;
                }

                if (roomTempIceChecked) {
                    iceLevel = 5;
                }

                if (warmWaterChecked) {
                    iceLevel = 6;
                }

                // This check runs last, so it outranks every other ice flag. Every other ice button
                // sets filterPriceChecked back to false, so it is on only while it is the chosen
                // ice option.
                if (filterPriceChecked) {
                    iceLevel = 4;
                }

                // A hidden size area stores 3 whatever the flags say.
                if (cartBean != null && cartBean.getShow_size_level() == 0) {
                    sizeLevel = 3;
                }

                // A hidden ice area stores 6 whatever the flags say.
                if (cartBean != null && cartBean.getShow_ice_level() == 0) {
                    iceLevel = 6;
                }

                // sugar level from the selected index
                switch (sugarIndex) {
                    case 0:
                        sugarLevel = 0;
                        break;
                    case 1:
                        sugarLevel = 1;
                        break;
                    case 2:
                        sugarLevel = 2;
                        break;
                    case 3:
                        sugarLevel = 3;
                        break;
                    case 4:
                        sugarLevel = 4;
                        break;
                    case 5:
                        sugarLevel = 5;
                        break;
                }

                // honey level from the selected index
                switch (honeyIndex) {
                    case 0:
                        honeyLevel = 0;
                        break;
                    case 1:
                        honeyLevel = 1;
                        break;
                    case 2:
                        honeyLevel = 2;
                        break;
                    case 3:
                        honeyLevel = 3;
                        break;
                    case 4:
                        honeyLevel = 4;
                        break;
                    case 5:
                        honeyLevel = 5;
                        break;
                }

                // A hidden sugar or honey area stores 6 whatever its seek bar reported.
                if (cartBean.getShow_sugar_level() == 0) {
                    sugarLevel = 6;
                }

                if (cartBean.getShow_honey_level() == 0) {
                    honeyLevel = 6;
                }

                // Selected ids are gathered from the adapter toppings in list order.
                List<Integer> toppingList = new ArrayList<>();

                if (toppings != null && toppings.size() > 0) {
                    for (Topping topping : toppings) {
                        if (topping.getSelected()) {
                                toppingList.add(topping.getId());
                        }
                    }
                }

                // Selected ids are joined with commas in list order; ids 3 and 7 give "3,7", the
                // format initData and showSelectionToppings split.
                String toppingListStr = "";
                String qball_selection = "";
                if (toppingList.size() > 0) {
                    // toppingIds is rebuilt only when at least one topping is selected.
                    toppingIds = new int[toppingList.size()];
                    for (int i = 0; i < toppingList.size(); i++) {
                        toppingIds[i] = toppingList.get(i);
                        if (i == 0) {
                            toppingListStr += toppingList.get(i);
                        } else {
                            toppingListStr += "," + toppingList.get(i);

                        }
                    }
                }

                // Both flags give "No Ice/No Bean", one gives "No Ice" or "No Bean", neither gives
                // an empty string, matching the split on "/" in initData.
                if (noBeanSelected == true) {
                    if (noIceSelected == true) {
                        qball_selection = "No Ice/No Bean";
                    } else {
                        qball_selection = "No Bean";
                    }

                } else {
                    if (noIceSelected == true) {
                        qball_selection = "No Ice";
                    } else {
                        qball_selection = "";
                    }
                }

                // The shown total becomes the row's sum price and the unit price is derived from
                // it, for example 13.50 for 3 gives 4.50. The rounding goes through text formatted
                // with a dot as the decimal separator, because Float.parseFloat accepts only that
                // form.
                sizePrice = totalPrice;
                singlePrice = Float.parseFloat(String.format(Locale.US, "%.2f", sizePrice / cartCount2));
                // largePrice and discountPrice are refreshed from the size map; the row itself
                // takes the size prices straight from sizePrices.
                if (sizePrices.get("size_large") != null) {
                    largePrice = sizePrices.get("size_large").floatValue();
                }
                if (sizePrices.get("size_tall") != null) {
                    discountPrice = sizePrices.get("size_tall").floatValue();
                }

                // A remark longer than 128 characters is cut to its first 125, so 130 characters
                // keep 125 while exactly 128 are kept whole.
                String remark = remarkEdit.getText().toString();
                if (remark.length() > 128) {
                    remark = remark.substring(0, 125);
                }
                Log.d("cart_product_size", sizeLevel + "");

                // The database comes from the helper; it is closed at the end of this case.
                SQLiteDatabase db = cartDbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("outlet_id", outletId);
                values.put("member_id", memberId);
                values.put("product_id", productId);
                values.put("product_name", productName);
                values.put("small_image", smallImage);
                values.put("count", cartCount2);
                values.put("size_level", sizeLevel);
                values.put("topping_list", toppingListStr);
                values.put("ice_level", iceLevel);
                values.put("price", singlePrice);
                values.put("sum_price", sizePrice);
                values.put("sugar_level", sugarLevel);
                values.put("honey_level", honeyLevel);
                // Each edited line is saved with isChecked set to 1.
                values.put("isChecked", 1);
                values.put("category_id", categoryId);
                values.put("medium_price", sizePrices.get("size_medium"));
                values.put("large_price", sizePrices.get("size_large"));
                values.put("tall_price", sizePrices.get("size_tall"));
                values.put("root_product_id", rootProductId);
                // single_price keeps the stored unit price from the cart line, while price holds
                // the new derived one.
                values.put("single_price", basePrice);
                values.put("qball_selection", qball_selection);
                values.put("remark", remark);
                values.put("image_path", imagePath);
                // Only the row with this cartId is updated; its id is unchanged, so the
                // GROUP_ATTRIBUTE rows below still point at it.
                db.update("CART", values, "id=?", new String[]{cartId + ""});

                values.clear();
                // Old attribute rows are deleted first and the current selection inserted after,
                // so the stored set matches what is marked on screen.
                db.execSQL("delete from GROUP_ATTRIBUTE where cart_id=" + cartId);

                // With no enabled groups, no attribute rows are written for this line.
                if (groups != null && groups.size() > 0) {
                    for (Group group : groups) {
                        if (group.getAttribute() != null && group.getAttribute().size() > 0) {
                            for (Attribute attribute : group.getAttribute()) {
                                // Only attributes with default_selected set are stored, one row
                                // each with group and attribute names and the attribute price.
                                if (attribute.getDefault_selected()) {
                                    ContentValues groupAttributeValues = new ContentValues();
                                    groupAttributeValues.put("cart_id", cartId);
                                    groupAttributeValues.put("group_id", group.getId());
                                    groupAttributeValues.put("group_name", group.getGroup_name());
                                    groupAttributeValues.put("attribute_id", attribute.getId());
                                    groupAttributeValues.put("attribute_name", attribute.getName());
                                    groupAttributeValues.put("price", attribute.getPrice());
                                    db.insert("GROUP_ATTRIBUTE", null, groupAttributeValues);

                                    groupAttributeValues.clear();
                                }
                            }
                        }
                    }
                }

                // Sums count over every CART row of the cached outlet into cartCount, then
                // CartUtils.updateCart runs before the cursor and database are closed.
                Cursor total = db.rawQuery("select sum(count) from CART where outlet_id="+(Integer) BaseApp.getInstance().getCache("outlet_id"), null);
                if (total.moveToNext()) {
                    cartCount = total.getInt(0);
                } else {
                    cartCount = 0;
                }

                //更新购物车
                CartUtils.updateCart(context);
                total.close();
                db.close();

                // The screen closes right after saving.
                finish();
                break;
            // Lowers the quantity by one and takes one cup's price off the total.
            case R.id.icon_center:
                // Quantity and total are read back from the screen text before they change.
                quantity = Integer.parseInt(quantityText.getText().toString());
                totalPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                // A quantity of 1 is the floor, and the click then changes nothing. Otherwise one
                // per-cup price comes off; 13.50 for 3 gives 9.00 for 2.
                if (quantity > 1) {
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice - (totalPrice / quantity)));
                    quantity -= 1;
                    quantityText.setText(quantity + "");
                    priceText.setText(String.format("%.2f", totalPrice) + "");
                }

                break;
            // Raises the quantity by one and adds one cup's price to the total.
            case R.id.icon_left:
                quantity = Integer.parseInt(quantityText.getText().toString());
                totalPrice = Float.parseFloat(priceText.getText().toString().replace(',', '.'));
                // One per-cup price is added: 9.00 for 2 gives 13.50 for 3. No upper limit is
                // checked.
                totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice + (totalPrice / quantity)));
                quantity += 1;
                quantityText.setText(quantity + "");
                priceText.setText(String.format("%.2f", totalPrice) + "");
                break;

            // Toggles the no-bean choice and repaints its button; it has no effect on the price.
            case R.id.option_button1:
                if (noBeanSelected == false) {
                    noBeanSelected = true;

                    GradientDrawable NoBeanButtonPressedGradientDrawable = new GradientDrawable();
                    NoBeanButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    NoBeanButtonPressedGradientDrawable.setCornerRadius(20);
                    NoBeanButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    NoBeanButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    noBeanButton.setBackground(NoBeanButtonPressedGradientDrawable);
                } else {
                    noBeanSelected = false;
                    GradientDrawable NoBeanButtonPressedGradientDrawable = new GradientDrawable();
                    NoBeanButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    NoBeanButtonPressedGradientDrawable.setCornerRadius(20);
                    NoBeanButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    NoBeanButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    noBeanButton.setBackground(NoBeanButtonPressedGradientDrawable);
                }

                break;

            // Toggles the no-ice choice and repaints its button; it has no effect on the price.
            case R.id.option_button2:
                if (noIceSelected == false) {
                    noIceSelected = true;

                    GradientDrawable NoIceButtonPressedGradientDrawable = new GradientDrawable();
                    NoIceButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    NoIceButtonPressedGradientDrawable.setCornerRadius(20);
                    NoIceButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    NoIceButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    noIceButton.setBackground(NoIceButtonPressedGradientDrawable);
                } else {
                    noIceSelected = false;
                    GradientDrawable NoIceButtonPressedGradientDrawable = new GradientDrawable();
                    NoIceButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    NoIceButtonPressedGradientDrawable.setCornerRadius(20);
                    NoIceButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.white));
                    NoIceButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    noIceButton.setBackground(NoIceButtonPressedGradientDrawable);
                }

                break;

            case R.id.tab_button2:
                // Sizes behave as radio buttons: clicking the size already on does nothing, and no
                // branch turns every size off. Before the other two sizes are cleared, the
                // per-unit price swaps the surcharge of the size being left for the medium one.
                // The size is marked only after its price is applied.
                if (mediumSizeChecked == false) {

                    if (largeSizeChecked) {

                        // Swap example: 12.00 for quantity 2 is 6.00 a cup; with size_large at
                        // 1.50 and size_medium at 0.50 it becomes 5.00, shown as 10.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        // An absent size price stops the click with a message before any flag
                        // changes, so the selection stays as it was.
                        if (sizePrices.get("size_large") == null || sizePrices.get("size_medium") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_large").floatValue() + sizePrices.get("size_medium").floatValue();
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    if (tallSizeChecked) {

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_tall") == null || sizePrices.get("size_medium") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_tall").floatValue() + sizePrices.get("size_medium").floatValue();
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    // Medium is marked and the other two sizes cleared only after the price has
                    // been swapped.
                    mediumSizeChecked = true;
                    GradientDrawable MediumSizeButtonPressedGradientDrawable = new GradientDrawable();
                    MediumSizeButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    MediumSizeButtonPressedGradientDrawable.setCornerRadius(20);
                    MediumSizeButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    MediumSizeButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    mediumSizeButton.setBackground(MediumSizeButtonPressedGradientDrawable);

                    // Clearing large and tall repaints them white with a gray outline.
                    largeSizeChecked = false;
                    GradientDrawable largeSizeButtonPressedGradientDrawable2 = new GradientDrawable();
                    largeSizeButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    largeSizeButtonPressedGradientDrawable2.setCornerRadius(20);
                    largeSizeButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                    largeSizeButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                    largeSizeButton.setBackground(largeSizeButtonPressedGradientDrawable2);

                    tallSizeChecked = false;
                    GradientDrawable tallSizeButtonPressedGradientDrawable3 = new GradientDrawable();
                    tallSizeButtonPressedGradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    tallSizeButtonPressedGradientDrawable3.setCornerRadius(20);
                    tallSizeButtonPressedGradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                    tallSizeButtonPressedGradientDrawable3.setStroke(2, getResources().getColor(R.color.gray));
                    tallSizeButton.setBackground(tallSizeButtonPressedGradientDrawable3);
                }
                break;

            // Picking large takes out the price of the size that was on and adds size_large's
            // price; as with medium, clicking the chosen size does nothing.
            case R.id.tab_button1:
                if (largeSizeChecked == false) {

                    if (mediumSizeChecked) {

                        // Example: 6.00 a cup with size_medium at 0.50 and size_large at 1.50
                        // becomes 7.00, so 2 cups show 14.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        // Both size prices must be loaded, or the click ends with a message and
                        // nothing changes.
                        if (sizePrices.get("size_medium") == null || sizePrices.get("size_large") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_large").floatValue();
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    if (tallSizeChecked) {

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_tall") == null || sizePrices.get("size_large") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_tall").floatValue() + sizePrices.get("size_large").floatValue();
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    // Large is marked, then medium and tall are cleared.
                    largeSizeChecked = true;
                    GradientDrawable largeSizeButtonPressedGradientDrawable = new GradientDrawable();
                    largeSizeButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    largeSizeButtonPressedGradientDrawable.setCornerRadius(20);
                    largeSizeButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    largeSizeButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    largeSizeButton.setBackground(largeSizeButtonPressedGradientDrawable);

                    mediumSizeChecked = false;
                    GradientDrawable mediumSizeButtonPressedGradientDrawable2 = new GradientDrawable();
                    mediumSizeButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    mediumSizeButtonPressedGradientDrawable2.setCornerRadius(20);
                    mediumSizeButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                    mediumSizeButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                    mediumSizeButton.setBackground(mediumSizeButtonPressedGradientDrawable2);

                    tallSizeChecked = false;
                    GradientDrawable tallSizeButtonPressedGradientDrawable3 = new GradientDrawable();
                    tallSizeButtonPressedGradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    tallSizeButtonPressedGradientDrawable3.setCornerRadius(20);
                    tallSizeButtonPressedGradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                    tallSizeButtonPressedGradientDrawable3.setStroke(2, getResources().getColor(R.color.gray));
                    tallSizeButton.setBackground(tallSizeButtonPressedGradientDrawable3);
                }
                break;

            // Picking tall swaps the price of the previous size for size_tall's price under the
            // same rules as the other sizes.
            case R.id.tab_button3:
                if (tallSizeChecked == false) {
                    if (mediumSizeChecked) {

                        // Example: from size_large at 1.50 to size_tall at 2.00, 7.00 a cup
                        // becomes 7.50; with quantity 2 the total shows 15.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_medium") == null || sizePrices.get("size_tall") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_tall").floatValue();
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    if (largeSizeChecked) {

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_large") == null || sizePrices.get("size_tall") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_large").floatValue() + sizePrices.get("size_tall").floatValue();
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    // Tall is marked, then large and medium are cleared.
                    tallSizeChecked = true;
                    GradientDrawable tallSizeButtonPressedGradientDrawable = new GradientDrawable();
                    tallSizeButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    tallSizeButtonPressedGradientDrawable.setCornerRadius(20);
                    tallSizeButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    tallSizeButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    tallSizeButton.setBackground(tallSizeButtonPressedGradientDrawable);

                    largeSizeChecked = false;
                    GradientDrawable largeSizeButtonPressedGradientDrawable2 = new GradientDrawable();
                    largeSizeButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    largeSizeButtonPressedGradientDrawable2.setCornerRadius(20);
                    largeSizeButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                    largeSizeButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                    largeSizeButton.setBackground(largeSizeButtonPressedGradientDrawable2);

                    mediumSizeChecked = false;
                    GradientDrawable mediumSizeButtonPressedGradientDrawable2 = new GradientDrawable();
                    mediumSizeButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    mediumSizeButtonPressedGradientDrawable2.setCornerRadius(20);
                    mediumSizeButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                    mediumSizeButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                    mediumSizeButton.setBackground(mediumSizeButtonPressedGradientDrawable2);
                }
                break;

            // Ai yu jelly toggle. At four toppings only removal is allowed; otherwise the click
            // adds or removes topping_ai_yu_jelly's price per cup. Without that price in
            // toppingPrices the flag and count still change and the total is only rounded again.
            case R.id.grid_button5:
                if (toppingCount == 4) {
                    if (aiyuJellyButtonChecked) {
                        toppingCount--;
                        aiyuJellyButtonChecked = false;
                        GradientDrawable aiyuJellyButtonPressedGradientDrawable1 = new GradientDrawable();
                        aiyuJellyButtonPressedGradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        aiyuJellyButtonPressedGradientDrawable1.setCornerRadius(20);
                        aiyuJellyButtonPressedGradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        aiyuJellyButtonPressedGradientDrawable1.setStroke(2, getResources().getColor(R.color.gray));
                        aiYuJellyButton.setBackground(aiyuJellyButtonPressedGradientDrawable1);

                        // Removal at the limit: 12.00 for quantity 2 is 6.00 a cup; with ai yu
                        // jelly at 0.60 it becomes 5.40, shown as 10.80.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ai_yu_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {
                    if (aiyuJellyButtonChecked) {
                        toppingCount--;
                        aiyuJellyButtonChecked = false;
                        GradientDrawable aiyuJellyButtonPressedGradientDrawable1 = new GradientDrawable();
                        aiyuJellyButtonPressedGradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        aiyuJellyButtonPressedGradientDrawable1.setCornerRadius(20);
                        aiyuJellyButtonPressedGradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        aiyuJellyButtonPressedGradientDrawable1.setStroke(2, getResources().getColor(R.color.gray));
                        aiYuJellyButton.setBackground(aiyuJellyButtonPressedGradientDrawable1);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ai_yu_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    } else {

                        // Adding takes one slot: 12.00 for 2 with a 0.60 price gives 6.60 a cup
                        // and a total of 13.20.
                        toppingCount++;

                        aiyuJellyButtonChecked = true;
                        GradientDrawable aiyuJellyButtonPressedGradientDrawable = new GradientDrawable();
                        aiyuJellyButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        aiyuJellyButtonPressedGradientDrawable.setCornerRadius(20);
                        aiyuJellyButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        aiyuJellyButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                        aiYuJellyButton.setBackground(aiyuJellyButtonPressedGradientDrawable);

                        // The per-cup price is rounded before the topping price is added and the
                        // total rounded again after.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_ai_yu_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Coconut jelly toggle, following the same limit and price rules as the other fixed
            // topping buttons with the topping_coconut_jelly price.
            case R.id.grid_button7:

                if (toppingCount == 4) {
                    if (coconutJellyButtonChecked) {
                        toppingCount--;
                        coconutJellyButtonChecked = false;
                        GradientDrawable coconutJellyButtonPressedGradientDrawable2 = new GradientDrawable();
                        coconutJellyButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        coconutJellyButtonPressedGradientDrawable2.setCornerRadius(20);
                        coconutJellyButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                        coconutJellyButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                        coconutJellyButton.setBackground(coconutJellyButtonPressedGradientDrawable2);

                        // Removal example: 15.00 for quantity 3 is 5.00 a cup; a 0.50 coconut
                        // jelly leaves 4.50, shown as 13.50.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_coconut_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {

                    if (coconutJellyButtonChecked) {
                        toppingCount--;
                        coconutJellyButtonChecked = false;
                        GradientDrawable coconutJellyButtonPressedGradientDrawable2 = new GradientDrawable();
                        coconutJellyButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        coconutJellyButtonPressedGradientDrawable2.setCornerRadius(20);
                        coconutJellyButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                        coconutJellyButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                        coconutJellyButton.setBackground(coconutJellyButtonPressedGradientDrawable2);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_coconut_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    } else {

                        // Adding coconut jelly takes one of the four slots shared with the adapter
                        // toppings.
                        toppingCount++;
                        coconutJellyButtonChecked = true;
                        GradientDrawable coconutJellyButtonPressedGradientDrawable = new GradientDrawable();
                        coconutJellyButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        coconutJellyButtonPressedGradientDrawable.setCornerRadius(20);
                        coconutJellyButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        coconutJellyButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                        coconutJellyButton.setBackground(coconutJellyButtonPressedGradientDrawable);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_coconut_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }}
                break;

            // Grass jelly toggle using the topping_grass_jelly price, with the same four-slot
            // limit.
            case R.id.grid_button8:
                if (toppingCount == 4) {
                    if (grassJellyButtonChecked) {
                        toppingCount--;
                        grassJellyButtonChecked = false;
                        GradientDrawable grassJellyButtonPressedGradientDrawable3 = new GradientDrawable();
                        grassJellyButtonPressedGradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                        grassJellyButtonPressedGradientDrawable3.setCornerRadius(20);
                        grassJellyButtonPressedGradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                        grassJellyButtonPressedGradientDrawable3.setStroke(2, getResources().getColor(R.color.gray));
                        grassJellyButton.setBackground(grassJellyButtonPressedGradientDrawable3);

                        // Removal at the limit frees a slot; 16.40 for quantity 2 with grass jelly
                        // at 0.70 gives 7.50 a cup and a total of 15.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_grass_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {
                    if (grassJellyButtonChecked) {
                        toppingCount--;
                        grassJellyButtonChecked = false;
                        GradientDrawable grassJellyButtonPressedGradientDrawable3 = new GradientDrawable();
                        grassJellyButtonPressedGradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                        grassJellyButtonPressedGradientDrawable3.setCornerRadius(20);
                        grassJellyButtonPressedGradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                        grassJellyButtonPressedGradientDrawable3.setStroke(2, getResources().getColor(R.color.gray));
                        grassJellyButton.setBackground(grassJellyButtonPressedGradientDrawable3);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_grass_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        toppingCount++;
                        grassJellyButtonChecked = true;
                        GradientDrawable grassJellyButtonPressedGradientDrawable2 = new GradientDrawable();
                        grassJellyButtonPressedGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        grassJellyButtonPressedGradientDrawable2.setCornerRadius(20);
                        grassJellyButtonPressedGradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        grassJellyButtonPressedGradientDrawable2.setStroke(2, getResources().getColor(R.color.gray));
                        grassJellyButton.setBackground(grassJellyButtonPressedGradientDrawable2);

                        // Adding example: 8.00 for quantity 1 with grass jelly at 0.70 gives 8.70.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_grass_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Green apple jelly toggle using the topping_green_apple_jelly price, with the same
            // four-slot limit.
            case R.id.keypad_button1:
                if (toppingCount == 4) {
                    if (greenAppleJellyButtonChecked) {
                        toppingCount--;
                        greenAppleJellyButtonChecked = false;
                        GradientDrawable greenAppleJellyButtonPressedGradientDrawable4 = new GradientDrawable();
                        greenAppleJellyButtonPressedGradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                        greenAppleJellyButtonPressedGradientDrawable4.setCornerRadius(20);
                        greenAppleJellyButtonPressedGradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                        greenAppleJellyButtonPressedGradientDrawable4.setStroke(2, getResources().getColor(R.color.gray));
                        greenAppleJellyButton.setBackground(greenAppleJellyButtonPressedGradientDrawable4);

                        // Removal example: 20.00 for quantity 2 is 10.00 a cup; green apple jelly
                        // at 0.80 leaves 9.20, shown as 18.40.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_green_apple_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {

                    if (greenAppleJellyButtonChecked) {
                        toppingCount--;
                        greenAppleJellyButtonChecked = false;
                        GradientDrawable greenAppleJellyButtonPressedGradientDrawable4 = new GradientDrawable();
                        greenAppleJellyButtonPressedGradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                        greenAppleJellyButtonPressedGradientDrawable4.setCornerRadius(20);
                        greenAppleJellyButtonPressedGradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                        greenAppleJellyButtonPressedGradientDrawable4.setStroke(2, getResources().getColor(R.color.gray));
                        greenAppleJellyButton.setBackground(greenAppleJellyButtonPressedGradientDrawable4);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_green_apple_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        toppingCount++;
                        greenAppleJellyButtonChecked = true;
                        GradientDrawable greenAppleJellyButtonPressedGradientDrawable3 = new GradientDrawable();
                        greenAppleJellyButtonPressedGradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                        greenAppleJellyButtonPressedGradientDrawable3.setCornerRadius(20);
                        greenAppleJellyButtonPressedGradientDrawable3.setColor(getResources().getColor(android.R.color.holo_green_light));
                        greenAppleJellyButtonPressedGradientDrawable3.setStroke(2, getResources().getColor(R.color.gray));
                        greenAppleJellyButton.setBackground(greenAppleJellyButtonPressedGradientDrawable3);

                        // Adding example: 9.00 for quantity 1 with green apple jelly at 0.80 gives
                        // 9.80.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_green_apple_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Ice cream toggle using the topping_ice_cream price, with the same four-slot limit.
            case R.id.keypad_button2:
                if (toppingCount == 4) {
                    if (iceCreamButtonChecked) {
                        toppingCount--;
                        iceCreamButtonChecked = false;
                        GradientDrawable iceCreamPressedGradientDrawable5 = new GradientDrawable();
                        iceCreamPressedGradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                        iceCreamPressedGradientDrawable5.setCornerRadius(20);
                        iceCreamPressedGradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                        iceCreamPressedGradientDrawable5.setStroke(2, getResources().getColor(R.color.gray));
                        iceCreamButton.setBackground(iceCreamPressedGradientDrawable5);

                        // Removal example: 12.60 for quantity 3 is 4.20 a cup; ice cream at 1.20
                        // leaves 3.00, shown as 9.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ice_cream").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {
                    if (iceCreamButtonChecked) {
                        toppingCount--;
                        iceCreamButtonChecked = false;
                        GradientDrawable iceCreamPressedGradientDrawable5 = new GradientDrawable();
                        iceCreamPressedGradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                        iceCreamPressedGradientDrawable5.setCornerRadius(20);
                        iceCreamPressedGradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                        iceCreamPressedGradientDrawable5.setStroke(2, getResources().getColor(R.color.gray));
                        iceCreamButton.setBackground(iceCreamPressedGradientDrawable5);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ice_cream").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {

                        toppingCount++;
                        iceCreamButtonChecked = true;
                        GradientDrawable iceCreamPressedGradientDrawable4 = new GradientDrawable();
                        iceCreamPressedGradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                        iceCreamPressedGradientDrawable4.setCornerRadius(20);
                        iceCreamPressedGradientDrawable4.setColor(getResources().getColor(android.R.color.holo_green_light));
                        iceCreamPressedGradientDrawable4.setStroke(2, getResources().getColor(R.color.gray));
                        iceCreamButton.setBackground(iceCreamPressedGradientDrawable4);

                        // Adding example: 9.00 for quantity 3 is 3.00 a cup; ice cream at 1.20
                        // gives 4.20 and a total of 12.60.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_ice_cream").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Mango pudding toggle using the topping_mango_pudding price, with the same four-slot
            // limit.
            case R.id.keypad_button3:

                if (toppingCount == 4) {
                    if (mangoPuddingButtonChecked) {
                        toppingCount--;
                        mangoPuddingButtonChecked = false;
                        GradientDrawable mangoPuddingButtonPressedGradientDrawable6 = new GradientDrawable();
                        mangoPuddingButtonPressedGradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                        mangoPuddingButtonPressedGradientDrawable6.setCornerRadius(20);
                        mangoPuddingButtonPressedGradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                        mangoPuddingButtonPressedGradientDrawable6.setStroke(2, getResources().getColor(R.color.gray));
                        mangoPuddingButton.setBackground(mangoPuddingButtonPressedGradientDrawable6);

                        // Removal example: 13.60 for quantity 4 is 3.40 a cup; mango pudding at
                        // 0.90 leaves 2.50, shown as 10.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_mango_pudding").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {

                    if (mangoPuddingButtonChecked) {
                        toppingCount--;
                        mangoPuddingButtonChecked = false;
                        GradientDrawable mangoPuddingButtonPressedGradientDrawable6 = new GradientDrawable();
                        mangoPuddingButtonPressedGradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                        mangoPuddingButtonPressedGradientDrawable6.setCornerRadius(20);
                        mangoPuddingButtonPressedGradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                        mangoPuddingButtonPressedGradientDrawable6.setStroke(2, getResources().getColor(R.color.gray));
                        mangoPuddingButton.setBackground(mangoPuddingButtonPressedGradientDrawable6);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_mango_pudding").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        toppingCount++;
                        mangoPuddingButtonChecked = true;
                        GradientDrawable mangoPuddingButtonPressedGradientDrawable5 = new GradientDrawable();
                        mangoPuddingButtonPressedGradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                        mangoPuddingButtonPressedGradientDrawable5.setCornerRadius(20);
                        mangoPuddingButtonPressedGradientDrawable5.setColor(getResources().getColor(android.R.color.holo_green_light));
                        mangoPuddingButtonPressedGradientDrawable5.setStroke(2, getResources().getColor(R.color.gray));
                        mangoPuddingButton.setBackground(mangoPuddingButtonPressedGradientDrawable5);

                        // Adding example: 10.00 for quantity 4 is 2.50 a cup; mango pudding at
                        // 0.90 gives 3.40 and a total of 13.60.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_mango_pudding").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }}
                break;

            // Oreo toggle using the topping_oreo price, with the same four-slot limit.
            case R.id.keypad_button4:

                if (toppingCount == 4) {
                    if (oreoButtonChecked) {
                        toppingCount--;
                        oreoButtonChecked = false;
                        GradientDrawable oreoButtonPressedGradientDrawable7 = new GradientDrawable();
                        oreoButtonPressedGradientDrawable7.setShape(GradientDrawable.RECTANGLE);
                        oreoButtonPressedGradientDrawable7.setCornerRadius(20);
                        oreoButtonPressedGradientDrawable7.setColor(getResources().getColor(android.R.color.white));
                        oreoButtonPressedGradientDrawable7.setStroke(2, getResources().getColor(R.color.gray));
                        oreoButton.setBackground(oreoButtonPressedGradientDrawable7);

                        // Removal example: 8.00 for quantity 1 with oreo at 1.00 leaves 7.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_oreo").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {
                    if (oreoButtonChecked) {
                        toppingCount--;
                        oreoButtonChecked = false;
                        GradientDrawable oreoButtonPressedGradientDrawable7 = new GradientDrawable();
                        oreoButtonPressedGradientDrawable7.setShape(GradientDrawable.RECTANGLE);
                        oreoButtonPressedGradientDrawable7.setCornerRadius(20);
                        oreoButtonPressedGradientDrawable7.setColor(getResources().getColor(android.R.color.white));
                        oreoButtonPressedGradientDrawable7.setStroke(2, getResources().getColor(R.color.gray));
                        oreoButton.setBackground(oreoButtonPressedGradientDrawable7);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_oreo").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {

                        toppingCount++;
                        oreoButtonChecked = true;
                        GradientDrawable oreoButtonPressedGradientDrawable6 = new GradientDrawable();
                        oreoButtonPressedGradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                        oreoButtonPressedGradientDrawable6.setCornerRadius(20);
                        oreoButtonPressedGradientDrawable6.setColor(getResources().getColor(android.R.color.holo_green_light));
                        oreoButtonPressedGradientDrawable6.setStroke(2, getResources().getColor(R.color.gray));
                        oreoButton.setBackground(oreoButtonPressedGradientDrawable6);

                        // Adding example: 7.00 for quantity 1 with oreo at 1.00 gives 8.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_oreo").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Pearl toggle using the topping_pearl price, with the same four-slot limit.
            case R.id.keypad_button5:
                if (toppingCount == 4) {
                    if (pearlButtonChecked) {
                        toppingCount--;
                        pearlButtonChecked = false;
                        GradientDrawable pearlButtonPressedGradientDrawable8 = new GradientDrawable();
                        pearlButtonPressedGradientDrawable8.setShape(GradientDrawable.RECTANGLE);
                        pearlButtonPressedGradientDrawable8.setCornerRadius(20);
                        pearlButtonPressedGradientDrawable8.setColor(getResources().getColor(android.R.color.white));
                        pearlButtonPressedGradientDrawable8.setStroke(2, getResources().getColor(R.color.gray));
                        pearlButton.setBackground(pearlButtonPressedGradientDrawable8);

                        // Removal example: 11.00 for quantity 2 is 5.50 a cup; pearl at 0.50
                        // leaves 5.00, shown as 10.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {
                    if (pearlButtonChecked) {
                        toppingCount--;
                        pearlButtonChecked = false;
                        GradientDrawable pearlButtonPressedGradientDrawable8 = new GradientDrawable();
                        pearlButtonPressedGradientDrawable8.setShape(GradientDrawable.RECTANGLE);
                        pearlButtonPressedGradientDrawable8.setCornerRadius(20);
                        pearlButtonPressedGradientDrawable8.setColor(getResources().getColor(android.R.color.white));
                        pearlButtonPressedGradientDrawable8.setStroke(2, getResources().getColor(R.color.gray));
                        pearlButton.setBackground(pearlButtonPressedGradientDrawable8);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {

                        toppingCount++;
                        pearlButtonChecked = true;
                        GradientDrawable pearlButtonPressedGradientDrawable7 = new GradientDrawable();
                        pearlButtonPressedGradientDrawable7.setShape(GradientDrawable.RECTANGLE);
                        pearlButtonPressedGradientDrawable7.setCornerRadius(20);
                        pearlButtonPressedGradientDrawable7.setColor(getResources().getColor(android.R.color.holo_green_light));
                        pearlButtonPressedGradientDrawable7.setStroke(2, getResources().getColor(R.color.gray));
                        pearlButton.setBackground(pearlButtonPressedGradientDrawable7);

                        // Adding example: 10.00 for quantity 3 rounds to 3.33 a cup; pearl at 0.50
                        // gives 3.83 and a total of 11.49.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Red bean toggle using the topping_red_bean price, with the same four-slot limit.
            case R.id.keypad_button6:
                if (toppingCount == 4) {
                    if (redBeanButtonChecked) {
                        toppingCount--;
                        redBeanButtonChecked = false;
                        GradientDrawable redBeanButtonPressedGradientDrawable9 = new GradientDrawable();
                        redBeanButtonPressedGradientDrawable9.setShape(GradientDrawable.RECTANGLE);
                        redBeanButtonPressedGradientDrawable9.setCornerRadius(20);
                        redBeanButtonPressedGradientDrawable9.setColor(getResources().getColor(android.R.color.white));
                        redBeanButtonPressedGradientDrawable9.setStroke(2, getResources().getColor(R.color.gray));
                        redBeanButton.setBackground(redBeanButtonPressedGradientDrawable9);

                        // Removal example: 9.60 for quantity 2 is 4.80 a cup; red bean at 0.40
                        // leaves 4.40, shown as 8.80.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_red_bean").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {

                    if (redBeanButtonChecked) {
                        toppingCount--;
                        redBeanButtonChecked = false;
                        GradientDrawable redBeanButtonPressedGradientDrawable9 = new GradientDrawable();
                        redBeanButtonPressedGradientDrawable9.setShape(GradientDrawable.RECTANGLE);
                        redBeanButtonPressedGradientDrawable9.setCornerRadius(20);
                        redBeanButtonPressedGradientDrawable9.setColor(getResources().getColor(android.R.color.white));
                        redBeanButtonPressedGradientDrawable9.setStroke(2, getResources().getColor(R.color.gray));
                        redBeanButton.setBackground(redBeanButtonPressedGradientDrawable9);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_red_bean").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        toppingCount++;
                        redBeanButtonChecked = true;
                        GradientDrawable redBeanButtonPressedGradientDrawable8 = new GradientDrawable();
                        redBeanButtonPressedGradientDrawable8.setShape(GradientDrawable.RECTANGLE);
                        redBeanButtonPressedGradientDrawable8.setCornerRadius(20);
                        redBeanButtonPressedGradientDrawable8.setColor(getResources().getColor(android.R.color.holo_green_light));
                        redBeanButtonPressedGradientDrawable8.setStroke(2, getResources().getColor(R.color.gray));
                        redBeanButton.setBackground(redBeanButtonPressedGradientDrawable8);

                        // Adding example: 8.80 for quantity 2 is 4.40 a cup; red bean at 0.40
                        // gives 4.80 and a total of 9.60.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_red_bean").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // White pearl toggle using the topping_white_pearl price, with the same four-slot
            // limit.
            case R.id.keypad_button7:
                if (toppingCount == 4) {
                    if (whitePearlButtonChecked) {
                        toppingCount--;
                        whitePearlButtonChecked = false;
                        GradientDrawable whitePearlButtonPressedGradientDrawable10 = new GradientDrawable();
                        whitePearlButtonPressedGradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                        whitePearlButtonPressedGradientDrawable10.setCornerRadius(20);
                        whitePearlButtonPressedGradientDrawable10.setColor(getResources().getColor(android.R.color.white));
                        whitePearlButtonPressedGradientDrawable10.setStroke(2, getResources().getColor(R.color.gray));
                        whitePearlButton.setBackground(whitePearlButtonPressedGradientDrawable10);

                        // Removal example: 7.00 for quantity 1 with white pearl at 0.50 leaves
                        // 6.50.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_white_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {

                    if (whitePearlButtonChecked) {
                        toppingCount--;
                        whitePearlButtonChecked = false;
                        GradientDrawable whitePearlButtonPressedGradientDrawable10 = new GradientDrawable();
                        whitePearlButtonPressedGradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                        whitePearlButtonPressedGradientDrawable10.setCornerRadius(20);
                        whitePearlButtonPressedGradientDrawable10.setColor(getResources().getColor(android.R.color.white));
                        whitePearlButtonPressedGradientDrawable10.setStroke(2, getResources().getColor(R.color.gray));
                        whitePearlButton.setBackground(whitePearlButtonPressedGradientDrawable10);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_white_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {

                        toppingCount++;
                        whitePearlButtonChecked = true;
                        GradientDrawable whitePearlButtonPressedGradientDrawable9 = new GradientDrawable();
                        whitePearlButtonPressedGradientDrawable9.setShape(GradientDrawable.RECTANGLE);
                        whitePearlButtonPressedGradientDrawable9.setCornerRadius(20);
                        whitePearlButtonPressedGradientDrawable9.setColor(getResources().getColor(android.R.color.holo_green_light));
                        whitePearlButtonPressedGradientDrawable9.setStroke(2, getResources().getColor(R.color.gray));
                        whitePearlButton.setBackground(whitePearlButtonPressedGradientDrawable9);

                        // Adding example: 6.50 for quantity 1 with white pearl at 0.50 gives 7.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_white_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Aloe vera toggle using the topping_aloe_vera price, with the same four-slot limit.
            case R.id.grid_button6:
                if (toppingCount == 4) {
                    if (aloeveraButtonChecked) {
                        toppingCount--;
                        aloeveraButtonChecked = false;
                        GradientDrawable aloeveraButtonPressedGradientDrawable11 = new GradientDrawable();
                        aloeveraButtonPressedGradientDrawable11.setShape(GradientDrawable.RECTANGLE);
                        aloeveraButtonPressedGradientDrawable11.setCornerRadius(20);
                        aloeveraButtonPressedGradientDrawable11.setColor(getResources().getColor(android.R.color.white));
                        aloeveraButtonPressedGradientDrawable11.setStroke(2, getResources().getColor(R.color.gray));
                        aloeVeraButton.setBackground(aloeveraButtonPressedGradientDrawable11);

                        // Removal at the limit: 16.00 for quantity 2 is 8.00 a cup; aloe vera at
                        // 0.60 leaves 7.40, shown as 14.80.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_aloe_vera").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {
                        showToast("Max 4 toppings!");
                    }
                } else {

                    if (aloeveraButtonChecked) {
                        toppingCount--;
                        aloeveraButtonChecked = false;
                        GradientDrawable aloeveraButtonPressedGradientDrawable11 = new GradientDrawable();
                        aloeveraButtonPressedGradientDrawable11.setShape(GradientDrawable.RECTANGLE);
                        aloeveraButtonPressedGradientDrawable11.setCornerRadius(20);
                        aloeveraButtonPressedGradientDrawable11.setColor(getResources().getColor(android.R.color.white));
                        aloeveraButtonPressedGradientDrawable11.setStroke(2, getResources().getColor(R.color.gray));
                        aloeVeraButton.setBackground(aloeveraButtonPressedGradientDrawable11);

                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_aloe_vera").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    } else {

                        toppingCount++;
                        aloeveraButtonChecked = true;
                        GradientDrawable aloeveraButtonPressedGradientDrawable10 = new GradientDrawable();
                        aloeveraButtonPressedGradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                        aloeveraButtonPressedGradientDrawable10.setCornerRadius(20);
                        aloeveraButtonPressedGradientDrawable10.setColor(getResources().getColor(android.R.color.holo_green_light));
                        aloeveraButtonPressedGradientDrawable10.setStroke(2, getResources().getColor(R.color.gray));
                        aloeVeraButton.setBackground(aloeveraButtonPressedGradientDrawable10);

                        // Adding example: 14.80 for quantity 2 is 7.40 a cup; aloe vera at 0.60
                        // gives 8.00 and a total of 16.00.
                        float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_aloe_vera").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Choosing normal ice adds ice_normal's price, clears the filter price through
            // clearFilterPrice, then takes out the price of whichever other ice option was on.
            // Clicking it again while chosen does nothing.
            case R.id.action_button5:

                if (!normalIceChecked) {
                    // Example: 11.00 for quantity 1 with ice_normal at 0.00 stays 11.00, then the
                    // previously chosen ice_less at 0.30 comes off, giving 10.70.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_normal") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_normal").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    normalIceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(pressedDrawable);
                    // The filter price is removed after this option's price is added, using the
                    // updated total.
                    clearFilterPrice();

                    // At most one of these flags is on before the click, so normally one price
                    // comes off; an option without a known price takes nothing off.
                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    // The other ice flags are cleared only after their prices were removed above;
                    // the filter-price flag was cleared with its price above.
                    filterIceChecked = false;
                    GradientDrawable filterIceDrawable = new GradientDrawable();
                    filterIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    filterIceDrawable.setCornerRadius(20);
                    filterIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    filterIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(filterIceDrawable);

                    lessIceChecked = false;
                    GradientDrawable lessIceDrawable = new GradientDrawable();
                    lessIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceDrawable.setCornerRadius(20);
                    lessIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    lessIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceDrawable);

                    moreIceChecked = false;
                    GradientDrawable moreIceDrawable = new GradientDrawable();
                    moreIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    moreIceDrawable.setCornerRadius(20);
                    moreIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    moreIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(moreIceDrawable);

                    roomTempIceChecked = false;
                    GradientDrawable roomTempIceDrawable = new GradientDrawable();
                    roomTempIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    roomTempIceDrawable.setCornerRadius(20);
                    roomTempIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    roomTempIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempIceDrawable);

                    warmWaterChecked = false;
                    GradientDrawable warmWaterDrawable = new GradientDrawable();
                    warmWaterDrawable.setShape(GradientDrawable.RECTANGLE);
                    warmWaterDrawable.setCornerRadius(20);
                    warmWaterDrawable.setColor(getResources().getColor(android.R.color.white));
                    warmWaterDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(warmWaterDrawable);
                }
                break;

            // Choosing more ice adds ice_more's price, clears the filter price, removes the
            // previous option's price and clears the other ice flags. Clicking it again while
            // chosen does nothing.
            case R.id.action_button4:

                if (!moreIceChecked) {
                    // Example: 12.00 for quantity 2 is 6.00 a cup; ice_more at 0.50 gives 6.50,
                    // shown as 13.00, before the previous option's price comes off.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_more") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_more").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    moreIceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(pressedDrawable);
                    // clearFilterPrice runs before the other removals, so a filter price that was
                    // on comes off first.
                    clearFilterPrice();

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    // The previously chosen normal ice price comes off only if it is known; 13.00
                    // for 2 with ice_normal at 0.20 becomes 12.60.
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    filterIceChecked = false;
                    GradientDrawable filterIceDrawable = new GradientDrawable();
                    filterIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    filterIceDrawable.setCornerRadius(20);
                    filterIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    filterIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(filterIceDrawable);

                    normalIceChecked = false;
                    GradientDrawable normalIceDrawable = new GradientDrawable();
                    normalIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    normalIceDrawable.setCornerRadius(20);
                    normalIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    normalIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(normalIceDrawable);

                    lessIceChecked = false;
                    GradientDrawable lessIceDrawable = new GradientDrawable();
                    lessIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceDrawable.setCornerRadius(20);
                    lessIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    lessIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceDrawable);

                    roomTempIceChecked = false;
                    GradientDrawable roomTempIceDrawable = new GradientDrawable();
                    roomTempIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    roomTempIceDrawable.setCornerRadius(20);
                    roomTempIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    roomTempIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempIceDrawable);

                    warmWaterChecked = false;
                    GradientDrawable warmWaterDrawable = new GradientDrawable();
                    warmWaterDrawable.setShape(GradientDrawable.RECTANGLE);
                    warmWaterDrawable.setCornerRadius(20);
                    warmWaterDrawable.setColor(getResources().getColor(android.R.color.white));
                    warmWaterDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(warmWaterDrawable);
                }
                break;

            // Choosing less ice adds ice_less's price, clears the filter price, removes the
            // previous option's price and clears the other ice flags. Clicking it again while
            // chosen does nothing.
            case R.id.action_button3:

                if (!lessIceChecked) {
                    // Example: 10.00 for quantity 1 with ice_less at 0.30 becomes 10.30 before the
                    // previous option's price comes off.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_less") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_less").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    lessIceChecked = true;
                    GradientDrawable lessIceButtonPressedGradientDrawable = new GradientDrawable();
                    lessIceButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceButtonPressedGradientDrawable.setCornerRadius(20);
                    lessIceButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    lessIceButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceButtonPressedGradientDrawable);
                    // The filter price is cleared with its price before the other options are
                    // checked.
                    clearFilterPrice();

                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    moreIceChecked = false;
                    GradientDrawable moreIceDrawable = new GradientDrawable();
                    moreIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    moreIceDrawable.setCornerRadius(20);
                    moreIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    moreIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(moreIceDrawable);

                    normalIceChecked = false;
                    GradientDrawable normalIceDrawable = new GradientDrawable();
                    normalIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    normalIceDrawable.setCornerRadius(20);
                    normalIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    normalIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(normalIceDrawable);

                    filterIceChecked = false;
                    GradientDrawable filterIceDrawable = new GradientDrawable();
                    filterIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    filterIceDrawable.setCornerRadius(20);
                    filterIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    filterIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(filterIceDrawable);

                    roomTempIceChecked = false;
                    GradientDrawable roomTempIceDrawable = new GradientDrawable();
                    roomTempIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    roomTempIceDrawable.setCornerRadius(20);
                    roomTempIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    roomTempIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempIceDrawable);

                    warmWaterChecked = false;
                    GradientDrawable warmWaterDrawable = new GradientDrawable();
                    warmWaterDrawable.setShape(GradientDrawable.RECTANGLE);
                    warmWaterDrawable.setCornerRadius(20);
                    warmWaterDrawable.setColor(getResources().getColor(android.R.color.white));
                    warmWaterDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(warmWaterDrawable);
                }
                break;

            // Choosing room-temperature water adds ice_water_room_temperature's price, clears the
            // filter price, removes the previous option's price and clears the other ice flags.
            case R.id.action_button6:

                if (!roomTempIceChecked) {
                    // Example: 9.00 for quantity 3 is 3.00 a cup; a 0.20 price gives 3.20 and a
                    // total of 9.60.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_water_room_temperature") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    roomTempIceChecked = true;
                    GradientDrawable roomTempButtonPressedGradientDrawable10 = new GradientDrawable();
                    roomTempButtonPressedGradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                    roomTempButtonPressedGradientDrawable10.setCornerRadius(20);
                    roomTempButtonPressedGradientDrawable10.setColor(getResources().getColor(android.R.color.holo_green_light));
                    roomTempButtonPressedGradientDrawable10.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempButtonPressedGradientDrawable10);
                    // The filter price is cleared before the other options' prices come off.
                    clearFilterPrice();

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    filterIceChecked = false;
                    GradientDrawable filterIceDrawable = new GradientDrawable();
                    filterIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    filterIceDrawable.setCornerRadius(20);
                    filterIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    filterIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(filterIceDrawable);

                    normalIceChecked = false;
                    GradientDrawable normalIceDrawable = new GradientDrawable();
                    normalIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    normalIceDrawable.setCornerRadius(20);
                    normalIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    normalIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(normalIceDrawable);

                    lessIceChecked = false;
                    GradientDrawable lessIceDrawable = new GradientDrawable();
                    lessIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceDrawable.setCornerRadius(20);
                    lessIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    lessIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceDrawable);

                    moreIceChecked = false;
                    GradientDrawable moreIceDrawable = new GradientDrawable();
                    moreIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    moreIceDrawable.setCornerRadius(20);
                    moreIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    moreIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(moreIceDrawable);

                    warmWaterChecked = false;
                    GradientDrawable warmWaterDrawable = new GradientDrawable();
                    warmWaterDrawable.setShape(GradientDrawable.RECTANGLE);
                    warmWaterDrawable.setCornerRadius(20);
                    warmWaterDrawable.setColor(getResources().getColor(android.R.color.white));
                    warmWaterDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(warmWaterDrawable);

                }
                break;

            // Choosing warm water adds ice_water_warm's price, clears the filter price, removes
            // the previous option's price and clears the other ice flags. This button is never
            // hidden by the ice availability checks.
            case R.id.action_button7:

                if (!warmWaterChecked) {
                    // Example: 8.00 for quantity 2 is 4.00 a cup; a 0.10 warm water price gives
                    // 4.10 and a total of 8.20.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_water_warm") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_water_warm").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    warmWaterChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(pressedDrawable);
                    // The filter price is cleared with its price before the other removals.
                    clearFilterPrice();

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    filterIceChecked = false;
                    GradientDrawable filterIceDrawable = new GradientDrawable();
                    filterIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    filterIceDrawable.setCornerRadius(20);
                    filterIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    filterIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(filterIceDrawable);

                    normalIceChecked = false;
                    GradientDrawable normalIceDrawable = new GradientDrawable();
                    normalIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    normalIceDrawable.setCornerRadius(20);
                    normalIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    normalIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(normalIceDrawable);

                    lessIceChecked = false;
                    GradientDrawable lessIceDrawable = new GradientDrawable();
                    lessIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceDrawable.setCornerRadius(20);
                    lessIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    lessIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceDrawable);

                    moreIceChecked = false;
                    GradientDrawable moreIceDrawable = new GradientDrawable();
                    moreIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    moreIceDrawable.setCornerRadius(20);
                    moreIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    moreIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(moreIceDrawable);

                    roomTempIceChecked = false;
                    GradientDrawable roomTempIceDrawable = new GradientDrawable();
                    roomTempIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    roomTempIceDrawable.setCornerRadius(20);
                    roomTempIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    roomTempIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempIceDrawable);
                }
                break;

            // Choosing filtered ice adds ice_filter's price, clears the filter price, removes the
            // previous option's price and clears the other ice flags. Clicking it again while
            // chosen does nothing.
            case R.id.action_button1:

                if (!filterIceChecked) {
                    // Example: 10.50 for quantity 1 with ice_filter at 0.50 becomes 11.00 before
                    // the previous option's price comes off.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_filter") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_filter").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    filterIceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(pressedDrawable);
                    // clearFilterPrice also turns filterPriceChecked off, which keeps the filter
                    // price exclusive with the other ice options.
                    clearFilterPrice();

                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    moreIceChecked = false;
                    GradientDrawable moreIceDrawable = new GradientDrawable();
                    moreIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    moreIceDrawable.setCornerRadius(20);
                    moreIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    moreIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(moreIceDrawable);

                    normalIceChecked = false;
                    GradientDrawable normalIceDrawable = new GradientDrawable();
                    normalIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    normalIceDrawable.setCornerRadius(20);
                    normalIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    normalIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(normalIceDrawable);

                    lessIceChecked = false;
                    GradientDrawable lessIceDrawable = new GradientDrawable();
                    lessIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceDrawable.setCornerRadius(20);
                    lessIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    lessIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceDrawable);

                    roomTempIceChecked = false;
                    GradientDrawable roomTempIceDrawable = new GradientDrawable();
                    roomTempIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    roomTempIceDrawable.setCornerRadius(20);
                    roomTempIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    roomTempIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempIceDrawable);

                    warmWaterChecked = false;
                    GradientDrawable warmWaterDrawable = new GradientDrawable();
                    warmWaterDrawable.setShape(GradientDrawable.RECTANGLE);
                    warmWaterDrawable.setCornerRadius(20);
                    warmWaterDrawable.setColor(getResources().getColor(android.R.color.white));
                    warmWaterDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(warmWaterDrawable);
                }
                break;

            case R.id.action_button2:

                // Filter price adds its per-unit price, takes out the price of the ice option that
                // was on and resets the six other ice buttons to off. Any other ice button turns
                // it off again.
                if (!filterPriceChecked) {
                    filterPriceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterPriceButton.setBackground(pressedDrawable);

                    // Example: 10.00 for quantity 2 is 5.00 a cup; ice_filter_price at 0.40 gives
                    // 5.40, shown as 10.80, before the previous option's price comes off.
                    float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_filter_price") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_filter_price").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    // Each call subtracts that option's price only while its flag is still on, so
                    // the one option that was chosen comes off once.
                    removeIcePrice(normalIceChecked, "ice_normal");
                    removeIcePrice(lessIceChecked, "ice_less");
                    removeIcePrice(moreIceChecked, "ice_more");
                    removeIcePrice(filterIceChecked, "ice_filter");
                    removeIcePrice(roomTempIceChecked, "ice_water_room_temperature");
                    removeIcePrice(warmWaterChecked, "ice_water_warm");

                    // The flags are cleared only after the removals above, because removeIcePrice
                    // reads them.
                    filterIceChecked = false;
                    GradientDrawable filterIceDrawable = new GradientDrawable();
                    filterIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    filterIceDrawable.setCornerRadius(20);
                    filterIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    filterIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(filterIceDrawable);

                    normalIceChecked = false;
                    GradientDrawable normalIceDrawable = new GradientDrawable();
                    normalIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    normalIceDrawable.setCornerRadius(20);
                    normalIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    normalIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(normalIceDrawable);

                    lessIceChecked = false;
                    GradientDrawable lessIceDrawable = new GradientDrawable();
                    lessIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceDrawable.setCornerRadius(20);
                    lessIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    lessIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceDrawable);

                    moreIceChecked = false;
                    GradientDrawable moreIceDrawable = new GradientDrawable();
                    moreIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    moreIceDrawable.setCornerRadius(20);
                    moreIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    moreIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(moreIceDrawable);

                    roomTempIceChecked = false;
                    GradientDrawable roomTempIceDrawable = new GradientDrawable();
                    roomTempIceDrawable.setShape(GradientDrawable.RECTANGLE);
                    roomTempIceDrawable.setCornerRadius(20);
                    roomTempIceDrawable.setColor(getResources().getColor(android.R.color.white));
                    roomTempIceDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempIceDrawable);

                    warmWaterChecked = false;
                    GradientDrawable warmWaterDrawable = new GradientDrawable();
                    warmWaterDrawable.setShape(GradientDrawable.RECTANGLE);
                    warmWaterDrawable.setCornerRadius(20);
                    warmWaterDrawable.setColor(getResources().getColor(android.R.color.white));
                    warmWaterDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(warmWaterDrawable);
                }
                break;
        }
    }

    /**
     * Takes one ice option's price off the per-cup total when its flag is on and the price is
     * known; otherwise nothing changes. With 9.00 for quantity 3 and a 0.50 option, 3.00 becomes
     * 2.50 and the total 7.50.
     */
    private void removeIcePrice(boolean checked, String key) {
        if (checked && icePrices.get(key) != null) {
            float priceUp = Float.parseFloat(String.format(Locale.US, "%.2f", totalPrice/quantity));
            // The result is rounded to two decimals, so totalPrice matches the text written to
            // priceText.
            totalPrice = Float.parseFloat(String.format(Locale.US, "%.2f", (priceUp - icePrices.get(key).floatValue()) * quantity));
            priceText.setText(String.format("%.2f", totalPrice)+"");
        }
    }

    /**
     * Called by each ice case after its own price is added: removes the filter price if it was on,
     * then turns that flag and button off. Calling it while filter price is off only repaints the
     * button.
     */
    private void clearFilterPrice() {
        // The flag is read here before being cleared, so the filter price comes off only when it
        // was actually on.
        removeIcePrice(filterPriceChecked, "ice_filter_price");
        filterPriceChecked = false;
        GradientDrawable filterPriceDrawable = new GradientDrawable();
        filterPriceDrawable.setShape(GradientDrawable.RECTANGLE);
        filterPriceDrawable.setCornerRadius(20);
        filterPriceDrawable.setColor(getResources().getColor(android.R.color.white));
        filterPriceDrawable.setStroke(2, getResources().getColor(R.color.gray));
        filterPriceButton.setBackground(filterPriceDrawable);
    }

    /**
     * Removes the views held by cartAnim's root when low memory is reported.
     */
    @Override
    public void onLowMemory() {
        if (cartAnim != null) {
            try {
                // An exception from removing the views is printed and not rethrown.
                cartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    /**
     * Applies a template list for one option type, or caches the placeholder templateList when the
     * list is null. Template prices replace only prices whose names are already in the map;
     * templates that arrive before the products are stored and applied later by
     * showSelectionProducts, so either order ends with template prices. An "error" name ends the
     * call with nothing changed.
     */
    @Override
    public void showSelectionTemplates(List<Template> templates, String nameEn) {
        // An "error" type name leaves every list, price and cache entry as it was.
        if (nameEn.equals("error")) {
            return;
        }
        // Only a non-null list is stored and applied; a null list goes to the placeholder branch.
        if (templates != null) {
            switch (nameEn) {
                case "Ice":
                    iceTemplates = templates;
                    for (Template template :
                            templates) {
                        // Only names already present are replaced; 0.30 for ice_less becomes the
                        // template price, while a template name not in icePrices is ignored.
                        if (icePrices.containsKey(template.getName())) {
                            icePrices.remove(template.getName());
                            icePrices.put(template.getName(), new Float(template.getPrice()));
                        }
                    }
                    // Caching under the type name plus productCode lets initData skip the request
                    // next time; with no product code nothing is cached.
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("ice_list" + productCode, templates);
                    }
                    break;
                case "Size":
                    // Stored so that the Size branch of showSelectionProducts can apply it if size
                    // products arrive later.
                    sizeTemplates = templates;
                    for (Template s :
                            templates) {
                        if (sizePrices.containsKey(s.getName())) {
                            sizePrices.remove(s.getName());
                            sizePrices.put(s.getName(), new Float(s.getPrice()));
                        }
                    }
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("size_list" + productCode, templates);
                    }
                    break;
                case "Topping":
                    // Stored so that the Topping branch of showSelectionProducts can apply it if
                    // topping products arrive later.
                    toppingTemplates = templates;
                    for (Template s :
                            templates) {
                        if (toppingPrices.containsKey(s.getName())) {
                            toppingPrices.remove(s.getName());
                            toppingPrices.put(s.getName(), new Float(s.getPrice()));
                        }
                    }
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("topping_list" + productCode, templates);
                    }
            }
        } else {
            // A null list still caches templateList, so initData finds a non-null entry and does
            // not request that template type again for this product code.
            switch (nameEn) {
                case "Ice":
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("ice_list" + productCode, templateList);
                    }
                    break;
                case "Size":
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("size_list" + productCode, templateList);
                    }
                    break;
                case "Topping":
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("topping_list" + productCode, templateList);
                    }
            }
        }
    }
}
