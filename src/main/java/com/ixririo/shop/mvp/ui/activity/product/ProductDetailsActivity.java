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

import base.BaseMvpActivity;

import app.binding.MainScreenBinding;

import app.contract.ProductView;

/**
 * 商品详情页面
 */
public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductView, View.OnClickListener {

    Toolbar toolbar;
    RangeSeekBar rangeSeekOne;
    RangeSeekBar rangeSeekTwo;
    ImageView productImage;
    TextView priceText;
    TextView nameText;
    RecyclerView toppingRecyclerView;
    ToppingSelectAdapter toppingAdapter;
    Button cancelButton;
    Button confirmButton;
    Button addToCartButton;
    SignSeekBar signSeekOne;
    SignSeekBar signSeekTwo;

    // Option buttons, each with its selection flag
    Button pearlButton;
    private boolean pearlSelected = false;
    Button whitePearlButton;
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
    Button greenAppleJellyButton;
    private boolean greenAppleJellySelected = false;
    Button aiYuJellyButton;
    private boolean aiYuJellySelected = false;
    Button redBeanButton;
    private boolean redBeanSelected = false;
    Button mediumButton;
    private boolean mediumSelected = false;
    Button largeButton;
    private boolean largeSelected = false;
    Button iceNormalButton;
    private boolean iceNormalSelected = false;
    Button iceLightButton;
    private boolean iceLightSelected = false;
    Button iceMoreButton;
    private boolean iceMoreSelected = false;
    Button noIceButton;
    private boolean noIceSelected = false;

    Button addCartButton;
    Button checkoutButton;
    LinearLayout bottomPanel;
    Button resetButton;
    Button confirmSelectionButton;
    private boolean isResetEnabled = false;
    private boolean isConfirmEnabled = false;
    private List<Topping> toppingsList = null;
    private boolean mediumAvailable = true;
    private boolean largeAvailable = true;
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
    FlexGroupAdapter attributeAdapter;
    private boolean isFirstPrice = true;
    private boolean isSizeChecked = false;
    private boolean isRatingShown = false;
    private Product product;
    private int spanCount = 3;
    private int columnCount = 3;
    /**
     * Number of selected toppings, kept between 0 and 4 by the topping click handler.
     */
    private int toppingCount = 0;
    List<Product> sizeProducts;
    List<Product> iceProducts;
    List<Product> toppingProducts;
    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    List<Template> iceTemplates;
    Template defaultTemplate;
    List<Template> allTemplates;
    String cacheKeySuffix = "";
    /**
     * Keyed by topping or option relation name. The status maps use the name followed by
     * "_status".
     */
    HashMap<String, Float> sizePrices = new HashMap<>();
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> icePrices = new HashMap<>();
    HashMap<String, Boolean> sizeStatus = new HashMap<>();
    HashMap<String, Boolean> toppingStatus = new HashMap<>();
    /**
     * Price for the whole quantity, not per item. Handlers divide by quantity to get the unit
     * price.
     */
    private float totalPrice;
    private float basePrice;
    private int cartQuantity = 1;
    /**
     * Divisor in every unit-price calculation, starting at 1.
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
    private int sizeLevel;
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    private float sumPrice;
    private float price;
    private float fullPrice;
    private float discountPrice;
    private float toppingPrice;
    private String selectedSize;
    private int cartCount;
    private int stockCount;
    private Integer selectedAttributeId = null;
    private MySQliteDataHelper dbHelper;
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
    List<Group> groups = new ArrayList<>();
    MainScreenBinding screenBinding;

    private void initRecyclerViews() {
        // Initialize the product RecyclerView
        attributeRecyclerView.setHasFixedSize(false); // Allow dynamic heights
        attributeRecyclerView.setNestedScrollingEnabled(false); // Disable nested scrolling
        attributeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        attributeRecyclerView.setAdapter(attributeAdapter);

        // Add header to attributeAdapter (LayoutInflater.from(context).inflate returns a View)
        View headerView = LayoutInflater.from(context).inflate(2131493196, null);
        attributeAdapter.addHeaderView(headerView);

        // Set flex group click listener
        attributeAdapter.setListener(new FlexGroupAdapter.GroupFlexClickListener() {
            @Override
            public void onAttributeSelected(View view, List<Attribute> attributeList, Attribute selectedAttribute) {
                if (attributeList != null) {

                    boolean hasSelected = false;
                    for (Attribute attribute1 : attributeList) {
                        // A selected option in the group means its surcharge must be taken out
                        // before the new one is added.
                        if (attribute1.getDefault_selected()) {
                            hasSelected = true;
                            break;
                        }
                    }
                    // Swap the previously selected attribute's price for the new one
                    if (hasSelected) {
                        for (Attribute attribute1 : attributeList) {
                            if (attribute1.getDefault_selected()) {
                                // Clicking the option that is already selected leaves the price
                                // and flags unchanged.
                                if (attribute1.getId() == selectedAttribute.getId())
                                    break;
                                // The unit price is recovered from the displayed total divided by
                                // quantity, so the text must hold the current total. Example:
                                // "30.00" at quantity 2 with the old option at 2 and the new at 3
                                // gives (15.00 - 2 + 3) * 2 = 32.00.
                                float selectedPrice = Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString()) / getQuantity(ProductDetailsActivity.this)));
                                selectedPrice = (selectedPrice - attribute1.getPrice() + selectedAttribute.getPrice()) * getQuantity(ProductDetailsActivity.this);
                                priceText.setText("" + String.format("%.2f", selectedPrice));
                                setTotalPrice(ProductDetailsActivity.this, selectedPrice);
                                attribute1.setDefault_selected(false);
                                selectedAttribute.setDefault_selected(true);
                                // Redraws the whole list so that both the old and the new
                                // selection update.
                                attributeAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // With nothing selected in the group yet, only the new surcharge is added
                        // to the unit price.
                        float selectedPrice = Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString()) / getQuantity(ProductDetailsActivity.this)));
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
        toppingAdapter.addHeaderView(LayoutInflater.from(context).inflate(2131493196, null));

        // Set topping item click listener
        toppingAdapter.setListener(new ToppingSelectAdapter.ToppingClickListener() {

            @Override
            public void onToppingClick(Topping topping, Button toppingButton) {
                // Selection works only when size, topping and ice prices are all loaded. Otherwise
                // the click falls through and requests the data, so the first taps on a fresh
                // screen change nothing.
                if (toppingPrices != null && (toppingPrices == null || toppingPrices.size() != 0)) {
                    if (sizePrices != null && (sizePrices == null || sizePrices.size() != 0)) {
                        if (icePrices != null && (icePrices == null || icePrices.size() != 0)) {
                            // A topping counts as available only if "<relation name>_status" maps
                            // to true. A missing key is treated as sold out, but the check is
                            // skipped while the status map is empty.
                            if (toppingStatus != null && toppingStatus.size() > 0 && topping != null) {
                                if (!(toppingStatus.get(topping.getRelation_name() + "_status") != null && toppingStatus.get(topping.getRelation_name() + "_status"))) {
                                    showToast("Sold out!");
                                    return;
                                }
                            }
                            float toppingSumPrice;

                            // At most 4 toppings can be selected. At the cap, a tap can only
                            // deselect.
                            if (toppingCount == 4) {
                                if (!topping.getSelected()) {
                                    showToast("Max 4 toppings!");
                                    return;
                                } else {
                                    toppingCount--;
                                    topping.setSelected(false);

                                    // Each state gets a new drawable. Both states share the same
                                    // stroke colour and differ only in fill.
                                    int deselectedColor = getResources().getColor(android.R.color.white);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setCornerRadius(20f);
                                    drawable.setColor(deselectedColor);
                                    drawable.setStroke(2, getResources().getColor(2131099712));
                                    toppingButton.setBackground(drawable);
                                    // Same unit-price round trip as the attribute handler, based
                                    // on totalPrice rather than the label. Example: 36.00 at
                                    // quantity 2, dropping a topping priced 3, gives (18.00 - 3) *
                                    // 2 = 30.00.
                                    toppingSumPrice = Float.parseFloat(String.format("%.2f", totalPrice / getQuantity(ProductDetailsActivity.this)));

                                    // Without a known price for this topping, the total stays the
                                    // same, but the selection flag, count and colour still change.
                                    if (topping.getRelation_name() != null && toppingPrices.get(topping.getRelation_name()) != null) {
                                        setTotalPrice(ProductDetailsActivity.this, getQuantity(ProductDetailsActivity.this) * (toppingSumPrice - toppingPrices.get(topping.getRelation_name())));
                                    }
                                    // The total is stored rounded to two decimals so that the next
                                    // division by quantity starts from the value shown.
                                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                                    priceText.setText("" + String.format("%.2f", totalPrice));
                                    return;

                                }
                            } else {
                                if (topping.getSelected()) {
                                    toppingCount--;
                                    topping.setSelected(false);

                                    int deselectedColor = getResources().getColor(android.R.color.white);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setCornerRadius(20f);
                                    drawable.setColor(deselectedColor);
                                    drawable.setStroke(2, getResources().getColor(2131099712));
                                    toppingButton.setBackground(drawable);
                                    toppingSumPrice = Float.parseFloat(String.format("%.2f", totalPrice / getQuantity(ProductDetailsActivity.this)));

                                    if (topping.getRelation_name() != null && toppingPrices.get(topping.getRelation_name()) != null) {
                                        setTotalPrice(ProductDetailsActivity.this, getQuantity(ProductDetailsActivity.this) * (toppingSumPrice - toppingPrices.get(topping.getRelation_name())));
                                    }
                                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                                    priceText.setText("" + String.format("%.2f", totalPrice));
                                    return;
                                } else {
                                    toppingCount++;
                                    topping.setSelected(true);

                                    int selectedColor = getResources().getColor(android.R.color.holo_green_light);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setCornerRadius(20f);
                                    drawable.setColor(selectedColor);
                                    drawable.setStroke(2, getResources().getColor(2131099712));
                                    toppingButton.setBackground(drawable);
                                    toppingSumPrice = Float.parseFloat(String.format("%.2f", totalPrice / getQuantity(ProductDetailsActivity.this)));

                                    if (topping.getRelation_name() != null && toppingPrices.get(topping.getRelation_name()) != null) {
                                        setTotalPrice(ProductDetailsActivity.this, getQuantity(ProductDetailsActivity.this) * (toppingSumPrice + toppingPrices.get(topping.getRelation_name())));
                                    }
                                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                                    priceText.setText("" + String.format("%.2f", totalPrice));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Prices not loaded yet: request the templates and products
                if (cacheKeySuffix == null) {
                    cacheKeySuffix = "";
                } else {
                    // Templates are requested only for the kinds that have not loaded yet.
                    // Products are requested again on every tap made before prices arrive.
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
                if (presenter != null) {
                    presenter.loadProducts(getProductId(ProductDetailsActivity.this), "Size", 999);
                    presenter.loadProducts(getProductId(ProductDetailsActivity.this), "Topping", 999);
                    presenter.loadProducts(getProductId(ProductDetailsActivity.this), "Ice", 999);
                }
            }
        });
    }

    /**
     * Static accessors let the anonymous listeners read and write fields through an explicit
     * activity reference.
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

    static void setColumnCount(ProductDetailsActivity activity, int i) {
        activity.columnCount = i;
    }

    static void setTotalPrice(ProductDetailsActivity activity, float f) {
        activity.totalPrice = f;
    }

    static void setSpanCount(ProductDetailsActivity activity, int i) {
        activity.spanCount = i;
    }

    static void setToppingCount(ProductDetailsActivity activity, int i) {
        activity.toppingCount = i;
    }

    public void loadProductFromIntent() {
        // If the extra is missing, product stays null. If it is not a Product, the cast throws
        // ClassCastException.
        product = (Product) getIntent().getSerializableExtra("product_bean");
    }
}
