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

import base.BaseMvpActivity;
import app.contract.ProductSelectionView;
import support.ViewHelper;

/**
 * Screen for changing a product's options (attributes and toppings) and showing the running total
 * price for the chosen quantity.
 */
public class ProductDetailsModifyActivity extends BaseMvpActivity<ProductDetailsModifyPresenter> implements ProductSelectionView, View.OnClickListener {

    LinearLayout containerLayout6;
    private String remark;
    Button optionButton5;
    LinearLayout containerLayout7;
    private int screenWidth;
    LinearLayout containerLayout8;
    private int screenHeight;
    Button optionButton6;
    RecyclerView attributeRecycler;
    FlexGroupAdapter attributeAdapter;
    private MySQliteDataHelper cartDbHelper;
    Button optionButton7;
    private ShoppingCartAnim cartAnim;
    Button optionButton8;
    Button optionButton9;
    ViewHelper viewHelper;
    Button optionButton10;
    private Product product;
    private SqlCartBean cartBean;
    Button optionButton11;
    Button optionButton12;
    List<Product> productList;
    Button optionButton13;
    List<Product> relatedProducts;
    List<Product> iceList;
    Button optionButton14;
    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    Button optionButton15;
    List<Template> iceTemplates;
    Template currentTemplate;
    Button optionButton16;
    List<Template> templateList;
    Button optionButton17;
    Button optionButton18;
    private float totalPrice;
    private float basePrice;
    Toolbar toolbar;
    RangeSeekBar rangeSeekBar1;
    Button actionButton1;
    RangeSeekBar rangeSeekBar2;
    Button actionButton2;
    private int cacheIndex;
    ImageView productImage;
    LinearLayout containerLayout1;
    TextView priceText;
    Button actionButton3;
    private int productId;
    TextView titleText;
    Button actionButton4;
    private int categoryId;
    RecyclerView toppingRecyclerView;
    private String imagePath;
    ToppingSelectAdapter toppingAdapter;
    private String productName;
    Button controlButton1;
    private int selectedIndex;
    private int currentOutletId;
    Button controlButton2;
    TextView infoText1;
    private int memberId;
    Button controlButton3;
    TextView infoText2;
    private int[] startLocation;
    SignSeekBar signSeekBar1;
    TextView infoText3;
    private int cartId;
    SignSeekBar signSeekBar2;
    ImageView iconImage1;
    private int rootProductId;
    Button optionButton1;
    ImageView iconImage2;
    private int groupId;
    TextView infoText4;
    private int templateId;
    Button optionButton2;
    LinearLayout containerLayout2;
    private float price1;
    LinearLayout containerLayout3;
    private float price2;
    Button optionButton3;
    LinearLayout containerLayout4;
    private float price3;
    LinearLayout containerLayout5;
    private float price4;
    Button optionButton4;
    EditText inputEdit;
    private float price5;
    private boolean option1Selected = false;
    private boolean option2Selected = false;
    private boolean option3Selected = false;
    private boolean option4Selected = false;
    private boolean option5Selected = false;
    private boolean option6Selected = false;
    private boolean option7Selected = false;
    private boolean option8Selected = false;
    private boolean option9Selected = false;
    private boolean option10Selected = false;
    private boolean option11Selected = false;
    private boolean option12Selected = false;
    private boolean option13Selected = false;
    private boolean option14Selected = false;
    private boolean option15Selected = false;
    private boolean option16Selected = false;
    private boolean option17Selected = false;
    private boolean option18Selected = false;
    private List<Topping> selectedToppings = null;
    private boolean dataLoaded = false;
    private boolean priceChanged = false;
    private boolean showIce = true;
    private boolean mediumAvailable = true;
    private boolean largeAvailable = true;
    private boolean mediumSelected = false;
    private boolean largeSelected = false;
    private boolean smallSelected = false;
    private int maxSizeCount = 6;
    private int honeyIndex = 6;
    private int toppingCount = 0;
    String productCode = "";
    HashMap<String, Float> sizePrices = new HashMap<>();
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> icePrices = new HashMap<>();
    HashMap<String, Boolean> sizeStatus = new HashMap<>();
    HashMap<String, Boolean> toppingStatus = new HashMap<>();
    private int initialQuantity = 1;
    private int quantity = 1;
    private int cartCount = 0;
    private Integer cartItemId = null;
    private int loadCount = 0;
    List<Group> groupList = new ArrayList<>();
    private String groupKey = "";

    /**
     * Sets up the attribute list and the topping grid and wires their click handlers, which change
     * the displayed price in place.
     */
    private void initRecyclerViews() {
        // 属性列表
        attributeRecycler.setHasFixedSize(false);
        // Nested scrolling is turned off so this list's scrolling is handled by its parent.
        attributeRecycler.setNestedScrollingEnabled(false);
        attributeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        attributeRecycler.setAdapter(attributeAdapter);
        attributeAdapter.s0(LayoutInflater.from(mContext).inflate(R.layout.recyclerview, null));
        attributeAdapter.setListener(new FlexGroupAdapter.GroupFlexClickListener() {
            @Override
            public void onAttributeClick(View v, List<Attribute> flexGroup, Attribute flex) {

                // Each attribute group has at most one default-selected item, and its price is
                // already included in the displayed total.
                if (flexGroup == null) return;

                boolean hasDefaultSelected = false;

                for (Attribute item : flexGroup) {
                    if (item.getDefault_selected()) {
                        hasDefaultSelected = true;
                        break;
                    }
                }

                // When the group has a selected item, the click swaps that item's price out and
                // the clicked item's price in.
                if (hasDefaultSelected) {

                    for (Attribute item : flexGroup) {
                        if (item.getDefault_selected()) {
                            if (item.getId() == flex.getId()) {
                                // Clicking the item that is already selected leaves the price and
                                // selection unchanged.
                                return;
                            }
                            // The unit price is taken back from the displayed text, so that text
                            // must hold a plain decimal number and quantity must be at least 1.
                            // For example, "12.00" with quantity 2 gives 6.00; replacing a 1.00
                            // option with a 1.50 one gives 6.50, shown as 13.00.
                            float currentSalePrice =
                                    Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString()) / quantity));
                            float newSalePrice = currentSalePrice - item.getPrice() + flex.getPrice();
                            totalPrice = newSalePrice * quantity;
                            priceText.setText("" + String.format("%.2f", totalPrice));
                            item.setDefault_selected(false);
                            flex.setDefault_selected(true);
                            attributeAdapter.j();
                        }
                    }

                } else {
                    // No item in the group is selected yet, so the clicked item's price is only
                    // added. Clicking it again takes the branch above and returns.
                    float currentSalePrice =
                            Float.parseFloat(String.format("%.2f", Float.parseFloat(priceText.getText().toString()) / quantity));

                    float newSalePrice = currentSalePrice + flex.getPrice();
                    totalPrice = newSalePrice * quantity;
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    flex.setDefault_selected(true);
                    attributeAdapter.j();
                }
            }
        });

        // 配料选择 RecyclerView
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        toppingRecyclerView.setLayoutManager(flexboxLayoutManager);
        toppingAdapter = new ToppingSelectAdapter(new ArrayList<>());
        toppingRecyclerView.setAdapter(toppingAdapter);
        toppingAdapter.s0(LayoutInflater.from(mContext).inflate(R.layout.recyclerview, null));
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
                    // If any of the three price maps is still empty, the click only starts loading
                    // the data and is otherwise ignored. The user has to tap again once the data
                    // has arrived.
                    if (productCode == null)
                        productCode = "";
                    else {
                        // Template lists are requested only while still null. When productCode is
                        // null, no template requests are made on this click.
                        if (sizeTemplates == null
                                && mPresenter != null)
                            mPresenter.loadTemplateList(productCode, "Size", 999);
                        if (toppingTemplates == null
                                && mPresenter != null)
                            mPresenter.loadTemplateList(productCode, "Topping", 999);
                        if (iceTemplates == null
                                && mPresenter != null)
                            mPresenter.loadTemplateList(productCode, "Ice", 999);
                    }


                    // Product lists are requested again on every click made before the prices are
                    // loaded.
                    if (mPresenter != null) {
                        mPresenter.loadProductList(cacheIndex, "Size", 999);
                        mPresenter.loadProductList(cacheIndex, "Topping", 999);
                        mPresenter.loadProductList(cacheIndex, "Ice", 999);
                    }

                    return;
                }

                // The stock check runs only when status data exists. In that case, a topping whose
                // "<relation_name>_status" entry is missing or false is treated as sold out.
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

                // toppingCount must match the number of toppings with the selected flag set. At
                // the limit of 4, a click may only deselect.
                if (toppingCount == 4) {
                    if (!eNew.getSelected()) {
                        showToast("Max 4 toppings!");
                        return;
                    } else {
                        toppingCount = toppingCount - 1;
                        eNew.setSelected(false);
                        // An unselected topping has a white fill with a dark green 2 px stroke. A
                        // selected one uses a light green fill.
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(20);
                        shape.setColor(getResources().getColor(android.R.color.white)); // 白色
                        shape.setStroke(2, getResources().getColor(R.color.dark_green));
                        button.setBackground(shape);


                        // Toppings work from totalPrice rather than the text, so totalPrice and
                        // priceText must always be kept equal. Example: a total of 14.00 with
                        // quantity 2 gives a unit price of 7.00; removing a 0.50 topping gives
                        // 6.50, so the total becomes 13.00.
                        float salePrice = Float.parseFloat(String.format("%.2f", totalPrice / quantity));
                        // If the topping has no name or no price entry, the selection still
                        // toggles but the price does not change.
                        if (eNew.getRelation_name() != null) {
                            if (toppingPrices.get(eNew.getRelation_name()) != null) {
                                float tempPrice = toppingPrices.get(eNew.getRelation_name()).floatValue();
                                salePrice = salePrice - tempPrice;
                                totalPrice = salePrice * quantity;
                            }

                        }
                        // The total is rounded to 2 decimals so that later divisions start from
                        // the same value that is displayed.
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }

                } else {
                    if (eNew.getSelected()) {
                        toppingCount = toppingCount - 1;
                        eNew.setSelected(false);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(20);
                        shape.setColor(getResources().getColor(android.R.color.white)); // 白色
                        shape.setStroke(2, getResources().getColor(R.color.dark_green));
                        button.setBackground(shape);


                        float salePrice = Float.parseFloat(String.format("%.2f", totalPrice / quantity));
                        if (eNew.getRelation_name() != null) {
                            if (toppingPrices.get(eNew.getRelation_name()) != null) {
                                float tempPrice = toppingPrices.get(eNew.getRelation_name()).floatValue();
                                salePrice = salePrice - tempPrice;
                                totalPrice = salePrice * quantity;
                            }

                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    else {
                        // The count is increased before the price so the 4-topping limit applies
                        // to the next click.
                        toppingCount = toppingCount + 1;
                        eNew.setSelected(true);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(20);
                        shape.setColor(getResources().getColor(android.R.color.holo_green_light)); // 绿色填充
                        shape.setStroke(2, getResources().getColor(R.color.dark_green));
                        button.setBackground(shape);

                        float salePrice = Float.parseFloat(String.format("%.2f", totalPrice / quantity));
                        if (eNew.getRelation_name() != null) {
                            if (toppingPrices.get(eNew.getRelation_name()) != null) {
                                float tempPrice = toppingPrices.get(eNew.getRelation_name()).floatValue();
                                salePrice = salePrice + tempPrice;
                                totalPrice = salePrice * quantity;
                            }

                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }

                }
            }
        });
    }

    /**
     * Reads the cart entry being edited. cartBean is null when the intent has no "cart_item_bean"
     * extra.
     */
    public void loadCartItemFromIntent() {
        Intent intent = getIntent();
        cartBean = (SqlCartBean) intent.getSerializableExtra("cart_item_bean");
    }

}
