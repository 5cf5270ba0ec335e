package com.ixririo.shop.mvp.ui.activity.product;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseMvpActivity;
import app.contract.ProductSelectionView;

/**
 * Edits one existing cart line for a drink. The buttons change size, ice, toppings and quantity
 * while a running total stays on screen, and confirm writes the result back to the CART row and
 * replaces its GROUP_ATTRIBUTE rows.
 */
public class ProductDetailsModifyActivity extends BaseMvpActivity<ProductDetailsModifyPresenter> implements
        ProductSelectionView, View.OnClickListener {

    private String imagePath;
    private int memberId;
    private int rootProductId;
    private MySQliteDataHelper cartDbHelper;
    private ShoppingCartAnim cartAnim;
    private SqlCartBean cartBean;
    /**
     * The displayed total for all units, kept to two decimals. Every option change divides it by
     * quantity, adjusts the per-unit figure and multiplies back.
     */
    private float totalPrice;
    private float basePrice;
    private int cacheIndex;
    private int productId;
    private int categoryId;
    private String productName;
    private String smallImage;
    /**
     * Id of the CART row this screen rewrites; it is also the key for the GROUP_ATTRIBUTE rows.
     */
    private int cartId;
    /**
     * Count written at confirm, copied from quantity.
     */
    private int cartCount2;
    private int sizeLevel;
    /**
     * Topping ids from the last confirm; left unchanged when nothing is selected.
     */
    private int[] toppingIds;
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    private int outletId;
    private float singlePrice;
    private float sizePrice;
    private float largePrice;
    private float discountPrice;

    TextView priceText, quantityText;

    Button greenAppleJellyButton, coconutJellyButton,
        mangoPuddingButton, aloeVeraButton,
        redBeanButton, iceCreamButton,
        oreoButton, normalIceButton,
        lessIceButton, moreIceButton,
        filterIceButton, roomTempIceButton,
        warmWaterButton, filterPriceButton,
        addQuantityButton, noIceButton,
        noBeanButton, mediumSizeButton,
        largeSizeButton, tallSizeButton,
        pearlButton, whitePearlButton,
        aiYuJellyButton, grassJellyButton;

    SignSeekBar seekBar;

    EditText remarkEdit;

    List<Template> sizeTemplates, toppingTemplates, iceTemplates;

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
    private boolean normalIceChecked = false;
    private boolean lessIceChecked = false;
    private boolean moreIceChecked = false;
    private boolean filterIceChecked = false;
    private boolean roomTempIceChecked = false;
    private boolean warmWaterChecked = false;
    private boolean filterPriceChecked = false;
    /**
     * The selected flag of these objects, not the button booleans, decides which topping ids
     * confirm saves.
     */
    private List<Topping> toppings = null;
    private boolean noIceSelected = false;
    private boolean noBeanSelected = false;
    private boolean mediumSizeChecked = false;
    private boolean largeSizeChecked = false;
    private boolean tallSizeChecked = false;
    /**
     * 6 lies outside the indexes 0 to 5 that the confirm switch maps, so until another index is
     * set, sugarLevel is left as it was.
     */
    private int sugarIndex = 6;
    /**
     * Same default for honey: 6 leaves honeyLevel untouched at confirm.
     */
    private int honeyIndex = 6;
    /**
     * Number of topping buttons currently on; the cap is 4.
     */
    private int toppingCount = 0;
    String productCode = "";
    /**
     * Surcharges keyed size_medium, size_large and size_tall; the size buttons refuse to switch
     * when a needed key is missing.
     */
    HashMap<String, Float> sizePrices = new HashMap<>();
    /**
     * One entry per topping button, keyed topping_ followed by the topping's name as used in each
     * case below.
     */
    HashMap<String, Float> toppingPrices = new HashMap<>();
    /**
     * Keyed ice_normal, ice_less, ice_more, ice_filter, ice_water_room_temperature, ice_water_warm
     * and ice_filter_price.
     */
    HashMap<String, Float> icePrices = new HashMap<>();
    HashMap<String, Boolean> toppingStatus = new HashMap<>();
    /**
     * Units on screen; starts at 1, and the minus button stops at 1.
     */
    private int quantity = 1;
    /**
     * Sum of counts across the outlet's cart rows, refreshed at confirm.
     */
    private int cartCount = 0;
    /**
     * Groups whose default-selected attributes are saved as GROUP_ATTRIBUTE rows at confirm.
     */
    List<Group> groups = new ArrayList<>();

    /**
     * Single handler for every button on the screen. Option buttons only change flags, backgrounds
     * and the displayed total; nothing reaches the database until confirm_button.
     */
    @Override
    public void onClick(View view) {

        // Starts true, so a missing product list, a missing cart bean, or a name with no match all
        // take the milk-tea path and its price-loading gate.
        boolean isMilkTea = true;
        List<Product> productList = (List<Product>) BaseApp.getInstance().getCache("product_list");
        if (productList != null && cartBean != null) {
            for (Product product : productList) {
                // The match is by product name, not by id, and the first product with an equal
                // name decides. Only a non-empty tea base marks the product as not milk tea.
                if (cartBean.getProduct_name().equals(product.getName())) {
                    if (product.getTea_base() != null && !product.getTea_base().equals("")) {
                        isMilkTea = false;
                    }
                    break;
                }
            }
        }

        if (isMilkTea) {
            // For milk tea, every click is swallowed until all three price maps hold at least one
            // entry. Templates and product lists are requested and the method returns, so the
            // press itself has no effect and must be repeated once the prices have arrived. Every
            // size, topping and ice branch below reads its surcharge from these maps.
            if (toppingPrices == null || (toppingPrices != null && toppingPrices.size() == 0)
                || sizePrices == null || (sizePrices != null && sizePrices.size() == 0)
                || icePrices == null || (icePrices != null && icePrices.size() == 0)) {
                // A null product code becomes empty, and an empty code skips the template
                // requests, leaving only the product-list requests below.
                if (productCode == null) {
                    productCode = "";
                } else if (!productCode.equals("")) {
                    // Each template kind is requested only while its list is still null, so a list
                    // that has already arrived, even an empty one, is not asked for again.
                    if (sizeTemplates == null) {
                        if (mPresenter != null) {
                            mPresenter.loadTemplateList(productCode, "Size", 999);
                        }
                    }

                    if (toppingTemplates == null) {
                        if (mPresenter != null) {
                            mPresenter.loadTemplateList(productCode, "Topping", 999);
                        }
                    }

                    if (iceTemplates == null) {
                        if (mPresenter != null) {
                            mPresenter.loadTemplateList(productCode, "Ice", 999);
                        }
                    }
                }

                // These three requests run on every swallowed click, whatever the product code,
                // and are keyed by cacheIndex.
                if (mPresenter != null) {
                    mPresenter.loadProductList(cacheIndex, "Size", 999);
                    mPresenter.loadProductList(cacheIndex, "Topping", 999);
                    mPresenter.loadProductList(cacheIndex, "Ice", 999);
                }

                return;
            }
        }

        switch (view.getId()) {
            case R.id.confirm_button:

                // The fly-to-cart animation runs only when a MainActivity instance with a cart tab
                // exists; saving continues either way.
                if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                    BottomBarTab cartTabBar = MainActivity.instances.get(0).cartTab;
                    if (cartTabBar != null) {
                        // The animation starts from the plus button, not from the confirm button.
                        cartAnim.startAnim(addQuantityButton, cartTabBar.mIcon);
                    }

                }

                // The stored count is the quantity on screen at confirm time. The minus button
                // never takes it below 1, so the division for the unit price always has a nonzero
                // divisor.
                cartCount2 = quantity;

                // Size codes are medium 0, large 1 and tall 2. The size buttons keep at most one
                // of these flags on; with none on, sizeLevel keeps whatever it already held.
                if (mediumSizeChecked) {
                    sizeLevel = 0;
                }

                if (largeSizeChecked) {
                    sizeLevel = 1;
                }

                if (tallSizeChecked) {
                    sizeLevel = 2;
                }

                // Ice codes are normal 0, less 1, filter 2, more 3, filter-price 4, room
                // temperature 5 and warm water 6. The checks run in this order and a later true
                // flag overwrites an earlier one; with no flag on, iceLevel keeps its previous
                // value.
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

                // This check runs last, so it outranks every other ice flag. No branch in this
                // handler sets filterPriceChecked back to false, so once it is on it decides the
                // stored ice level.
                if (filterPriceChecked) {
                    iceLevel = 4;
                }

                // When the cart bean hides size, the stored size is forced to 3 whatever the
                // buttons say, overriding the mapping above.
                if (cartBean != null && cartBean.getShow_size_level() == 0) {
                    sizeLevel = 3;
                }

                // Same override for ice: a hidden ice choice is stored as 6, the same code warm
                // water gets.
                if (cartBean != null && cartBean.getShow_ice_level() == 0) {
                    iceLevel = 6;
                }

                // sugar level from the selected index
                switch (sugarIndex) {
                    // Indexes 0 to 5 map to the same sugar level. Any other index, including the
                    // initial 6, leaves sugarLevel at its previous value.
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
                    // Honey follows the same rule: 0 to 5 map straight across, and anything else
                    // leaves honeyLevel unchanged.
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

                // Hidden sugar is stored as 6 whatever the index; this runs after the switch, so
                // it takes precedence.
                if (cartBean.getShow_sugar_level() == 0) {
                    sugarLevel = 6;
                }

                // Hidden honey is stored as 6 the same way, after the switch.
                if (cartBean.getShow_honey_level() == 0) {
                    honeyLevel = 6;
                }

                // The topping ids that get stored come from each Topping object's selected flag,
                // not from the per-button booleans further down, which only move the displayed
                // price.
                List<Integer> toppingList = new ArrayList<>();

                if (toppings != null && toppings.size() > 0) {
                    for (Topping topping : toppings) {
                        if (topping.getSelected()) {
                                toppingList.add(topping.getId());
                        }
                    }
                }

                // Ids are comma-joined in list order, so selected ids 3, 7 and 12 give "3,7,12".
                // With nothing selected the column gets an empty string and toppingIds keeps the
                // array from an earlier confirm.
                String toppingListStr = "";
                String qball_selection = "";
                if (toppingList.size() > 0) {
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

                // Two independent toggles fold into one text column: both on gives "No Ice/No
                // Bean", one on gives its own label, and neither gives an empty string.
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
                // it, for example 13.50 for 3 gives 4.50. The rounding goes through formatted
                // text, which assumes a default locale that writes a dot as the decimal separator,
                // because Float.parseFloat accepts only that form.
                sizePrice = totalPrice;
                singlePrice = Float.parseFloat(String.format("%.2f", sizePrice / cartCount2));
                // largePrice and discountPrice are overwritten only when the map holds the key;
                // otherwise they keep their earlier values.
                if (sizePrices.get("size_large") != null) {
                    largePrice = sizePrices.get("size_large").floatValue();
                }
                if (sizePrices.get("size_tall") != null) {
                    discountPrice = sizePrices.get("size_tall").floatValue();
                }

                String remark = remarkEdit.getText().toString();
                if (remark.length() > 128) {
                    remark = remark.substring(0, 125);
                }
                Log.d("cart_product_size", sizeLevel + "");

                // The existing row is updated in place by its id and no CART row is inserted here,
                // so cartId must name a row that already exists or the update changes nothing.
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
                // Every edited line is marked checked again, whatever its state was before.
                values.put("isChecked", 1);
                values.put("category_id", categoryId);
                // These three read straight from the map, so a size whose price never loaded is
                // written as a null value.
                values.put("medium_price", sizePrices.get("size_medium"));
                values.put("large_price", sizePrices.get("size_large"));
                values.put("tall_price", sizePrices.get("size_tall"));
                values.put("root_product_id", rootProductId);
                // single_price takes basePrice, while price above takes the per-unit figure
                // derived from the shown total; the two columns hold different values.
                values.put("single_price", basePrice);
                values.put("qball_selection", qball_selection);
                values.put("remark", remark);
                values.put("image_path", imagePath);
                db.update("CART", values, "id=?", new String[]{cartId + ""});

                values.clear();
                // Attribute rows are replaced wholesale. Everything for this cart id is deleted
                // first, then the currently default-selected attributes are inserted, so repeated
                // edits never stack duplicates; swapping the two steps would erase the fresh rows.
                db.execSQL("delete from GROUP_ATTRIBUTE where cart_id=" + cartId);

                if (groups != null && groups.size() > 0) {
                    for (Group group : groups) {
                        if (group.getAttribute() != null && group.getAttribute().size() > 0) {
                            for (Attribute attribute : group.getAttribute()) {
                                // Only attributes flagged default_selected are saved; a group with
                                // none selected, or with a null or empty attribute list, leaves no
                                // row.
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

                // Counts items (the sum of count), not rows, for the outlet id held in the app
                // cache. An aggregate query always returns exactly one row, so the else branch is
                // only a fallback; with no matching rows that single row holds NULL.
                Cursor total = db.rawQuery("select sum(count) from CART where outlet_id="+(Integer) BaseApp.getInstance().getCache("outlet_id"), null);
                if (total.moveToNext()) {
                    cartCount = total.getInt(0);
                } else {
                    cartCount = 0;
                }

                //更新购物车
                CartUtils.updateCart(mContext);
                // The cursor and the database are closed only after updateCart has run.
                total.close();
                db.close();

                // The write above is synchronous, so the row and its attributes are stored before
                // the activity finishes.
                finish();
                break;
            case R.id.clear_fab:
                // Quantity and total are re-read from the screen, so the step works from the
                // displayed values.
                quantity = Integer.parseInt(quantityText.getText().toString());
                totalPrice = Float.parseFloat(priceText.getText().toString());
                // Removing a unit subtracts one unit's share: 13.50 for 3 becomes 13.50 - 4.50 =
                // 9.00 for 2. At quantity 1 the click does nothing, so the count never reaches 0.
                if (quantity > 1) {
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice - (totalPrice / quantity)));
                    quantity -= 1;
                    quantityText.setText(quantity + "");
                    priceText.setText(String.format("%.2f", totalPrice) + "");
                }

                break;
            case R.id.allow_fab:
                quantity = Integer.parseInt(quantityText.getText().toString());
                totalPrice = Float.parseFloat(priceText.getText().toString());
                // Adding a unit adds the current unit price: 9.00 for 2 becomes 9.00 + 4.50 =
                // 13.50 for 3. There is no upper limit.
                totalPrice = Float.parseFloat(String.format("%.2f", totalPrice + (totalPrice / quantity)));
                quantity += 1;
                quantityText.setText(quantity + "");
                priceText.setText(String.format("%.2f", totalPrice) + "");
                break;

            case R.id.no_bean_button:
                // A plain on/off toggle with no price effect; green marks on and white marks off.
                // The flag only feeds the qball_selection text at confirm.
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

            case R.id.no_ice_button:
                // The same toggle as no-bean, feeding the "No Ice" part of qball_selection.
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

            case R.id.medium_size_button:
                // Sizes behave as radio buttons: clicking the size already on does nothing, and no
                // branch turns every size off. Before the other two sizes are cleared, the
                // per-unit price drops the surcharge of the size being left; switching to medium
                // only removes that surcharge.
                if (mediumSizeChecked == false) {

                    mediumSizeChecked = true;
                    GradientDrawable MediumSizeButtonPressedGradientDrawable = new GradientDrawable();
                    MediumSizeButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    MediumSizeButtonPressedGradientDrawable.setCornerRadius(20);
                    MediumSizeButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    MediumSizeButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    mediumSizeButton.setBackground(MediumSizeButtonPressedGradientDrawable);


                    if (largeSizeChecked) {

                        // The unit price is rounded before the change and the total after it. For
                        // 2 units totalling 12.00 with a large price of 1.00, this gives (6.00 -
                        // 1.00) x 2 = 10.00. Because the unit price is rounded first, a total that
                        // does not split evenly can shift by a cent: 10.00 for 3 gives 3.33 per
                        // unit.
                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_large") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_large").floatValue();
                        totalPrice = Float.parseFloat(String.format("%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    if (tallSizeChecked) {

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_tall") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_tall").floatValue();
                        totalPrice = Float.parseFloat(String.format("%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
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

            case R.id.large_size_button:
                // Switching to large takes the old size's price out and puts the large price in,
                // in one step. With medium at 0.50 and large at 1.00, 2 units at 6.00 each give
                // (6.00 - 0.50 + 1.00) x 2 = 13.00. Coming from no size, nothing is added.
                if (largeSizeChecked == false) {

                    largeSizeChecked = true;
                    GradientDrawable largeSizeButtonPressedGradientDrawable = new GradientDrawable();
                    largeSizeButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    largeSizeButtonPressedGradientDrawable.setCornerRadius(20);
                    largeSizeButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    largeSizeButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    largeSizeButton.setBackground(largeSizeButtonPressedGradientDrawable);


                    if (mediumSizeChecked) {

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_medium") == null || sizePrices.get("size_large") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_large").floatValue();
                        totalPrice = Float.parseFloat(String.format("%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    if (tallSizeChecked) {

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_tall") == null || sizePrices.get("size_large") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_tall").floatValue() + sizePrices.get("size_large").floatValue();
                        totalPrice = Float.parseFloat(String.format("%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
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

            case R.id.tall_size_button:
                // Tall uses the same exchange: the old size's price comes out and the tall price
                // goes in, per unit, then the result is multiplied back by quantity.
                if (tallSizeChecked == false) {
                    tallSizeChecked = true;
                    GradientDrawable tallSizeButtonPressedGradientDrawable = new GradientDrawable();
                    tallSizeButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    tallSizeButtonPressedGradientDrawable.setCornerRadius(20);
                    tallSizeButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    tallSizeButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    tallSizeButton.setBackground(tallSizeButtonPressedGradientDrawable);


                    if (mediumSizeChecked) {

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_medium") == null || sizePrices.get("size_tall") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_tall").floatValue();
                        totalPrice = Float.parseFloat(String.format("%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
                    if (largeSizeChecked) {

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (sizePrices.get("size_large") == null || sizePrices.get("size_tall") == null) {
                            showMessage("size load price failure!");
                            return;
                        }
                        priceUp = priceUp - sizePrices.get("size_large").floatValue() + sizePrices.get("size_tall").floatValue();
                        totalPrice = Float.parseFloat(String.format("%.2f", priceUp*quantity));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }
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

            case R.id.ai_yu_jelly_button:
                // At most four toppings. At the cap, clicking a topping that is on still removes
                // it, while clicking one that is off only shows a toast. toppingCount is shared by
                // all topping buttons, so each case must move it in step with its own flag.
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

                        // Topping prices are per unit: the total is split by quantity, adjusted,
                        // then multiplied back. Removing a 0.50 topping from 2 cups at 12.00 gives
                        // (6.00 - 0.50) x 2 = 11.00. A missing price leaves the total unchanged
                        // apart from rounding.
                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ai_yu_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ai_yu_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    } else {

                        // Below the cap, a topping that is off is switched on and its per-unit
                        // price added: 12.00 for 2 with a 0.50 topping gives (6.00 + 0.50) x 2 =
                        // 13.00.
                        toppingCount++;

                        aiyuJellyButtonChecked = true;
                        GradientDrawable aiyuJellyButtonPressedGradientDrawable = new GradientDrawable();
                        aiyuJellyButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        aiyuJellyButtonPressedGradientDrawable.setCornerRadius(20);
                        aiyuJellyButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        aiyuJellyButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                        aiYuJellyButton.setBackground(aiyuJellyButtonPressedGradientDrawable);

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_ai_yu_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Same four-topping rule and per-unit arithmetic as ai yu jelly. The map key must
            // match the one loaded for coconut jelly, or the price stays put while the count still
            // moves.
            case R.id.coconut_jelly_button:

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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_coconut_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_coconut_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    } else {

                        toppingCount++;
                        coconutJellyButtonChecked = true;
                        GradientDrawable coconutJellyButtonPressedGradientDrawable = new GradientDrawable();
                        coconutJellyButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        coconutJellyButtonPressedGradientDrawable.setCornerRadius(20);
                        coconutJellyButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                        coconutJellyButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                        coconutJellyButton.setBackground(coconutJellyButtonPressedGradientDrawable);

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_coconut_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");

                    }}
                break;


            // Grass jelly shares the cap of four and moves the shared counter like the other
            // toppings.
            case R.id.grass_jelly_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_grass_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_grass_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_grass_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Green apple jelly follows the same cap and per-unit add or remove.
            case R.id.green_apple_jelly_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_green_apple_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_green_apple_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_green_apple_jelly").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Ice cream counts toward the same four-topping cap.
            case R.id.ice_cream_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ice_cream").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_ice_cream").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_ice_cream").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Mango pudding counts toward the same cap; its price is added or removed per unit.
            case R.id.mango_pudding_button:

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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_mango_pudding").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_mango_pudding").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_mango_pudding").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }}
                break;

            // Oreo counts toward the same cap; its price is added or removed per unit.
            case R.id.oreo_button:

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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_oreo").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_oreo").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_oreo").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Pearl counts toward the same cap. Its flag is separate from the Topping object's
            // selected state that confirm reads.
            case R.id.pearl_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Red bean counts toward the same cap; its price is added or removed per unit.
            case R.id.red_bean_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_red_bean").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_red_bean").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_red_bean").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // White pearl counts toward the same cap; its price is added or removed per unit.
            case R.id.white_pearl_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_white_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_white_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_white_pearl").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            // Aloe vera counts toward the same cap; its price is added or removed per unit.
            case R.id.aloe_vera_button:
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_aloe_vera").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (priceUp - toppingPrices.get("topping_aloe_vera").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

                        float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (priceUp + toppingPrices.get("topping_aloe_vera").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                }

                break;

            case R.id.plenty1_button:

                // This button drives normalIceChecked. Normal, less, more, filter, room
                // temperature and warm water behave as radio buttons, and clicking the one already
                // on does nothing. The new option's price is added first, then the price of each
                // option that was on is taken back out, each step working on the rounded unit
                // price.
                if (!normalIceChecked) {
                    // With 2 cups at 10.00, less ice at 0.20 already on, and normal priced 0.50:
                    // first (5.00 + 0.50) x 2 = 11.00, then (5.50 - 0.20) x 2 = 10.60.
                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_normal") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_normal").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    normalIceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    normalIceButton.setBackground(pressedDrawable);

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }

                    // The other ice flags are cleared only after their prices were removed above;
                    // the filter-price flag is left as it is.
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

            // This button drives moreIceChecked (ice code 3 at confirm), with the same
            // add-then-remove order as the normal-ice case.
            case R.id.plenty2_button:

                if (!moreIceChecked) {
                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_more") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_more").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");


                    moreIceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    moreIceButton.setBackground(pressedDrawable);

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

            // Less ice follows the same order: add its price, remove whichever option was on, then
            // clear the other five.
            case R.id.less_ice_button:

                if (!lessIceChecked) {
                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_less") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_less").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    lessIceChecked = true;
                    GradientDrawable lessIceButtonPressedGradientDrawable = new GradientDrawable();
                    lessIceButtonPressedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    lessIceButtonPressedGradientDrawable.setCornerRadius(20);
                    lessIceButtonPressedGradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    lessIceButtonPressedGradientDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    lessIceButton.setBackground(lessIceButtonPressedGradientDrawable);

                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

            // Room temperature follows the same order and is stored as ice code 5.
            case R.id.room_temp_button:

                if (!roomTempIceChecked) {
                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_water_room_temperature") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");


                    roomTempIceChecked = true;
                    GradientDrawable roomTempButtonPressedGradientDrawable10 = new GradientDrawable();
                    roomTempButtonPressedGradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                    roomTempButtonPressedGradientDrawable10.setCornerRadius(20);
                    roomTempButtonPressedGradientDrawable10.setColor(getResources().getColor(android.R.color.holo_green_light));
                    roomTempButtonPressedGradientDrawable10.setStroke(2, getResources().getColor(R.color.gray));
                    roomTempIceButton.setBackground(roomTempButtonPressedGradientDrawable10);

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

            // Warm water follows the same order and is stored as code 6, the same value used when
            // ice is hidden.
            case R.id.warm_water_button:

                if (!warmWaterChecked) {
                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_water_warm") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_water_warm").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    warmWaterChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    warmWaterButton.setBackground(pressedDrawable);

                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (filterIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_filter").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

            // Filter ice follows the same order and is stored as ice code 2.
            case R.id.filterIceButton:

                if (!filterIceChecked) {
                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_filter") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_filter").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

                    filterIceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterIceButton.setBackground(pressedDrawable);

                    if (moreIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_more").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (normalIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_normal").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (lessIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_less").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (roomTempIceChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_room_temperature").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                        priceText.setText(String.format("%.2f", totalPrice)+"");
                    }
                    if (warmWaterChecked) {
                        priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (priceUp - icePrices.get("ice_water_warm").floatValue()) * quantity;
                        }
                        totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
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

            case R.id.filterPriceButton:

                // Filter price adds its per-unit price and resets the six other ice buttons to
                // off. Nothing in this handler turns it off again, so later ice choices do not
                // change the code confirm stores.
                if (!filterPriceChecked) {
                    filterPriceChecked = true;
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                    pressedDrawable.setCornerRadius(20);
                    pressedDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                    pressedDrawable.setStroke(2, getResources().getColor(R.color.gray));
                    filterPriceButton.setBackground(pressedDrawable);

                    float priceUp = Float.parseFloat(String.format("%.2f", totalPrice/quantity));
                    if (icePrices.get("ice_filter_price") != null) {
                        totalPrice = (priceUp + icePrices.get("ice_filter_price").floatValue()) * quantity;
                    }
                    totalPrice = Float.parseFloat(String.format("%.2f", totalPrice));
                    priceText.setText(String.format("%.2f", totalPrice)+"");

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
}
