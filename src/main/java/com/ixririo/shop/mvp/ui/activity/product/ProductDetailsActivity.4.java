package com.ixririo.shop.mvp.ui.activity.product;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import base.BaseMvpActivity;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.LoginUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import app.contract.ProductView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Product details screen. onClick adds the configured drink to the cart or orders it directly,
// and handles the quantity, size, ice, topping and "no ice" / "no bean" choices.
public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter>
        implements ProductView
       , View.OnClickListener{

    /**
     * Each option button below is restyled in onClick. Selected means a light green fill,
     * unselected means white, both with a 2 px stroke and a 20 px corner radius.
     */
    Button greenAppleJellyButton;
    Button coconutJellyButton;
    Button mangoPuddingButton;
    Button aloeVeraButton;
    Button redBeanButton;
    Button iceCreamButton;
    Button oreoButton;
    Button iceNormalButton;
    Button iceLessButton;
    Button iceMoreButton;
    Button iceFilterButton;
    Button iceRoomTempButton;
    Button iceWarmButton;
    Button iceFilterPriceButton;
    Button addToCartButton;
    Button buyButton;
    Button noIceButton;
    Button noBeanButton;
    Button mediumButton;
    Button largeButton;
    Button tallButton;
    Button pearlButton;
    Button whitePearlButton;
    Button aiYuJellyButton;
    Button grassJellyButton;
    /**
     * The note typed here becomes the cart row's remark column, in both the add-to-cart and the
     * buy-now branch.
     */
    EditText noteEditText;
    /**
     * The quantity buttons parse these two TextViews back into numbers. priceText must always hold
     * a plain "%.2f" value and quantityText a plain integer, or the parse in those branches
     * throws.
     */
    TextView priceText;
    TextView quantityText;
    /**
     * A list still null here has never arrived. onClick asks the presenter for it again while the
     * option prices are missing.
     */
    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    List<Template> iceTemplates;

    private Product product;
    private MySQliteDataHelper dbHelper;
    private ShoppingCartAnim cartAnim;
    /**
     * totalPrice is the price of the whole line, that is the unit price times quantity, and it is
     * kept equal to what priceText shows. Option changes divide it by quantity, adjust the unit
     * price and multiply back, so every change starts from the current displayed total.
     */
    private float totalPrice;
    /**
     * basePrice is written to the cart row's single_price column unchanged.
     */
    private float basePrice;
    /**
     * detailId is passed to presenter.loadProducts when the option prices have not been loaded
     * yet.
     */
    private int detailId;
    private int productId;
    private int categoryId;
    private String productName;
    private String smallImage;
    /**
     * count is the quantity copied at save time. It is the divisor for the per-unit price stored
     * in the price column.
     */
    private int count;
    /**
     * Codes written to size_level: 0 medium, 1 large, 2 tall. The add-to-cart branch writes 3 when
     * showSizeLevel is 0.
     */
    private int sizeLevel;
    /**
     * Rebuilt only when at least one Topping is selected. With none selected, it keeps whatever
     * array an earlier save left in it.
     */
    private int[] selectedToppingIds;
    /**
     * Codes written to ice_level: 0 normal, 1 less, 2 filter, 3 more, 4 filter price, 5 room
     * temperature, 6 warm. The add-to-cart branch also writes 6 when showIceLevel is 0.
     */
    private int iceLevel;
    /**
     * sugarLevel and honeyLevel are 0 to 5 taken from the selection, or 6 when the product's show
     * level is 0.
     */
    private int sugarLevel;
    private int honeyLevel;
    private int outletId;
    private float price;
    private float sumPrice;
    private float largePrice;
    private float tallPrice;
    private String imagePath;
    private int memberId;
    private int rootProductId;
    /**
     * These show_* values are copied into the cart row as they are. Nothing in onClick interprets
     * them except showSizeLevel and showIceLevel in the add-to-cart branch.
     */
    private int showSugarLevel;
    private int showHoneyLevel;
    private int showSizeLevel;
    private int showIceLevel;
    private int showToppingsLevel;
    /**
     * Written as the template column by the buy-now branch only. The add-to-cart branch reads
     * product.getTemplate() instead.
     */
    private String productTemplate;
    private int showQballSelection;
    private int showMediumSizeLevel;
    private int showLargeSizeLevel;
    private int showTallSizeLevel;

    /**
     * Flags for the option buttons. They drive the price arithmetic and the button colours. At
     * save time only the size and ice flags and the two toggles are read. The saved topping list
     * comes from the Topping objects, not from the topping flags.
     */
    private boolean pearlSelected=false;
    private boolean whitePearlSelected=false;
    private boolean aiYuJellySelected=false;
    private boolean grassJellySelected=false;
    private boolean greenAppleJellySelected=false;
    private boolean coconutJellySelected=false;
    private boolean mangoPuddingSelected=false;
    private boolean aloeVeraSelected=false;
    private boolean redBeanSelected=false;
    private boolean iceCreamSelected=false;
    private boolean oreoSelected=false;
    private boolean iceNormalSelected=false;
    private boolean iceLessSelected=false;
    private boolean iceMoreSelected=false;
    private boolean iceFilterSelected=false;
    private boolean iceRoomTempSelected=false;
    private boolean iceWarmSelected=false;
    private boolean iceFilterPriceSelected=false;
    /**
     * These two toggles never change the price. They only choose the text written to
     * qball_selection.
     */
    private boolean noIceSelected=false;
    private boolean noBeanSelected=false;
    /**
     * Source of the saved topping_list. A null or empty list saves an empty string.
     */
    private List<Topping> toppings=null;
    /**
     * Medium starts selected. The first large or tall click therefore swaps the medium price out
     * of the unit price.
     */
    private boolean mediumSelected=true;
    private boolean largeSelected=false;
    private boolean tallSelected=false;
    /**
     * Both default to 3. A value of 75 is rewritten to 3 at save time, and any value outside 0 to
     * 5 leaves the previous level untouched.
     */
    private int sugarSelection=3;
    private int honeySelection=3;
    /**
     * Counts the topping buttons currently selected. The topping handlers keep it between 0 and 4
     * by refusing a fifth selection.
     */
    private int toppingCount=0;
    /**
     * Used as the first argument of presenter.loadTemplates. A null value is replaced by an empty
     * string on the next click.
     */
    String cacheKeySuffix="";
    /**
     * The keys read are "size_medium", "size_large" and "size_tall". A missing size price makes a
     * size change show an error instead of adjusting the price.
     */
    HashMap<String,Float> sizePrices=new HashMap<>();
    /**
     * Keys have the form "topping_<name>", one per topping button. A missing entry leaves the
     * price unchanged when that topping is toggled, though the flag and toppingCount still change.
     */
    HashMap<String,Float> toppingPrices=new HashMap<>();
    /**
     * The keys read are "ice_normal", "ice_less", "ice_more", "ice_filter", "ice_filter_price",
     * "ice_water_room_temperature" and "ice_water_warm". A missing entry is treated as no price
     * change.
     */
    HashMap<String,Float> icePrices=new HashMap<>();
    /**
     * Only the "size_medium" entry is read. False, together with a medium selection, blocks both
     * add-to-cart and buy-now.
     */
    HashMap<String,Boolean> sizeStatus=new HashMap<>();
    HashMap<String,Boolean> toppingStatus=new HashMap<>();
    /**
     * Starts at 1, and the decrease handler never takes it below 1. Every "/ quantity" in onClick
     * relies on that.
     */
    private int quantity=1;
    /**
     * Refreshed after each insert as SUM(count) over the CART rows of the cached outlet.
     */
    private int cartCount=0;
    /**
     * Stored unchanged in the product_group column.
     */
    private String groupIds="";
    /**
     * Only attributes with default_selected set are copied into GROUP_ATTRIBUTE, and only by the
     * add-to-cart branch.
     */
    List<Group> groups=new ArrayList<>();

    /**
     * Handles every clickable view on this screen by its view id. All selection state lives in
     * fields. Prices are never recomputed from the full set of choices: each handler adjusts
     * totalPrice by the option it adds or removes. So any handler that adds an option's price must
     * be paired with code that subtracts the same amount when that option is later replaced or
     * deselected.
     */
    @Override
    public void onClick(View v) {
        // Without a tea base the option prices must be loaded before any choice can be made
        if(product == null || product.getTea_base() == null || product.getTea_base().equals("")){
            // Any one of the three price maps being empty is enough to block every button,
            // including quantity and the No Ice / No Bean toggles, until the prices arrive.
            if(toppingPrices == null || toppingPrices.size()==0 || sizePrices == null || sizePrices.size()==0
                    || icePrices == null || icePrices.size()==0){
                // When the suffix is null, this click only turns it into an empty string. Template
                // requests wait for the next click, but products are still requested below.
                if(cacheKeySuffix==null){
                    cacheKeySuffix="";
                }else{
                    // Only template lists that have never arrived are requested. A list that is
                    // already loaded is not fetched again by repeated clicks.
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
                // Products for detailId are requested on every blocked click, whether or not some
                // of the maps are already filled.
                if(presenter!=null) {
                    presenter.loadProducts(detailId, "Size",999);
                    presenter.loadProducts(detailId, "Topping",999);
                    presenter.loadProducts(detailId, "Ice",999);
                }
                // The click itself is discarded. Once prices arrive, the user has to tap the
                // button again.
                return;
            }
        }
        // Cases match literal view ids. Any id not listed reaches default and does nothing.
        switch (v.getId()){
            case 2131296400: {
                // add to cart
                if(product!=null && (product.getTea_base() == null || product.getTea_base().equals("")) && mediumSelected && sizeStatus.get("size_medium")!=null){
                    // Reached only with no tea base, medium selected and a status entry for
                    // size_medium. The non-null get in the condition guarantees a value to unbox
                    // on the next line.
                    Boolean sizeMediumStatus = sizeStatus.get("size_medium");
                    // Stops before the animation and before anything is written, when the product
                    // hides the medium level (0) or its status is false.
                    if(product.getShow_medium_size_level() == 0 || !sizeMediumStatus ){
                        showMessage("please select  size level");
                        return;
                    }
                }
                // The fly-to-cart animation needs the cart tab of the first MainActivity in the
                // list. With no instance or no tab it is skipped, and saving still goes ahead.
                if(MainActivity.instances!=null && MainActivity.instances.size()>0) {
                    BottomBarTab bottomBarTab= MainActivity.instances.get(0).cartTab;
                    if(bottomBarTab!=null)
                        cartAnim.startAnim(addToCartButton,bottomBarTab.mIcon);
                }
                // quantity is at least 1 here, so the division by count further down never sees
                // zero.
                count= Integer.valueOf(quantity);
                // The checks run medium, large, tall, so if more than one flag is true the last
                // one wins. If none is true, sizeLevel keeps its previous value, which is 0 on the
                // first save because fields start at zero.
                if(mediumSelected){
                    sizeLevel=0;
                }
                if(largeSelected){
                    sizeLevel=1;
                }
                if(tallSelected){
                    sizeLevel=2;
                }
                // The last true flag in this order wins, so iceFilterPriceSelected, checked last,
                // takes precedence over any other ice flag. If no flag is set, iceLevel keeps its
                // previous value.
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
                // A hidden size level overrides whatever size button is selected.
                if(showSizeLevel==0){
                    sizeLevel=3;
                }
                // A hidden ice level overrides the selected ice option. It writes 6, the same code
                // as warm.
                if(showIceLevel==0){
                    iceLevel=6;
                }
                // 75 is handled as 3, and the change is written back into sugarSelection, so later
                // saves from this screen see 3 as well.
                if(sugarSelection==75){
                    sugarSelection=3;
                }
                // The switch only covers 0 to 5. Any other value leaves sugarLevel as it was after
                // the previous save, or 0 initially.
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
                // Same rule as for sugar: 75 becomes 3 and is stored back into honeySelection.
                if(honeySelection==75){
                    honeySelection=3;
                }
                // Values outside 0 to 5 leave honeyLevel unchanged.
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
                // This runs after the switches so that a hidden level replaces the user's choice
                // with 6.
                if(product.getShow_sugar_level() == 0){
                    sugarLevel = 6;
                }
                if(product.getShow_honey_level() == 0){
                    honeyLevel = 6;
                }
                // Only Topping objects whose selected flag is set are saved, in list order. A
                // duplicate id in the list would appear twice.
                List<Integer> finalToppingArray=new ArrayList<>();
                if(toppings!=null&&toppings.size()>0){
                    for(Topping topping:toppings){
                        if(topping.getSelected()){
                            finalToppingArray.add(topping.getId());
                        }
                    }
                }
                // The ids are joined with commas and no spaces, for example ids 3, 7 and 12 give
                // "3,7,12". No selection gives "".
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
                // The toggles combine into one text. Both give "No Ice/No Bean", one gives "No
                // Ice" or "No Bean", and neither gives "".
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
                // The per-unit price is rounded to two decimals. For example, a total of 25.00
                // with count 3 gives 8.333, stored as 8.33. sum_price keeps 25.00, so price times
                // count can differ from sum_price by a few cents (8.33 x 3 = 24.99).
                price = Float.valueOf(String.format("%.2f", totalPrice/count));
                sumPrice = totalPrice;
                // largePrice and tallPrice are updated only when that size has a price. Otherwise
                // they keep their earlier values.
                if(sizePrices.get("size_large")!=null){
                    largePrice = Float.valueOf(sizePrices.get("size_large"));
                }
                if(sizePrices.get("size_tall")!=null){
                    tallPrice = Float.valueOf(sizePrices.get("size_tall"));
                }
                // A note of up to 128 characters is stored whole. A longer one keeps only its
                // first 125 characters.
                String remark = noteEditText.getText().toString();
                if(remark.length()>128){
                    remark = remark.substring(0,125);
                }
                Log.d("cart_product_size",sizeLevel+"");
                // The CART insert, the last_insert_rowid read and the GROUP_ATTRIBUTE inserts must
                // all use this same connection, because SQLite tracks the last inserted row per
                // connection.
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
                values.put("category_id", categoryId);
                // ContentValues stores a null Float as NULL, so a size without a loaded price
                // leaves its column NULL.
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
                // Falls back to "" so the template column is never NULL from this branch.
                values.put("template", product.getTemplate()!=null?product.getTemplate():"");
                values.put("show_qball_selection",showQballSelection);
                values.put("show_medium_size_level",showMediumSizeLevel);
                values.put("show_large_size_level", showLargeSizeLevel);
                values.put("show_tall_size_level",showTallSizeLevel);
                values.put("product_group",groupIds);
                // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing.
                db.insert("CART", null, values);

                values.clear();

                // Stays 1 if the query below returns no row.
                int idValueRow = 1;
                // This must come straight after the CART insert and before any other insert on
                // this connection, or it returns the wrong row id. Selecting it FROM CART yields
                // one identical row per CART row, and only the first one is read.
                Cursor cursorCart2 = db.rawQuery("select last_insert_rowid() from CART",null);
                if (cursorCart2.moveToFirst()) {
                    // 游标定位到第一行
                    idValueRow = cursorCart2.getInt(0);
                }
                // Each default-selected attribute of each group becomes its own row tied to the
                // new cart row. Groups without attributes add nothing.
                if(groups!=null && groups.size()>0){
                    for (Group group : groups) {
                        if (group.getAttribute() != null && group.getAttribute().size() > 0) {
                            for(Attribute attribute : group.getAttribute()) {
                                if(attribute.getDefault_selected()){
                                    ContentValues values1 = new ContentValues();
                                    // cart_id links this attribute row to the CART row just
                                    // inserted.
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

                // The filter uses the outlet_id from the app cache, not the outletId field written
                // into the row. If the cache holds null, the SQL becomes "outlet_id=null", which
                // matches no row. SUM over no matching rows still returns one row, holding NULL.
                cursorCart2 = db.rawQuery("select sum(count) from CART where outlet_id="+(Integer) BaseApp.getInstance().getCache("outlet_id"),null);
                if(cursorCart2.moveToNext()){
                    cartCount=cursorCart2.getInt(0);
                }else{
                    cartCount=0;
                }
                // Called after cartCount has been refreshed from the database.
                CartUtils.updateCart(context);
                cursorCart2.close();
                // The connection is closed only after every query on it has run, including
                // last_insert_rowid.
                db.close();
                // The screen closes even if an insert returned -1.
                finish();
                break;
            }
            case 2131296414: {
                // buy now
                if(!LoginUtils.loginReady(context)){
                    LoginUtils.jumpLogin(context);
                    return;
                }
                // Same medium-size gate as add-to-cart, with a message pointing the user to
                // another size.
                if(product!=null && (product.getTea_base() == null || product.getTea_base().equals("")) && mediumSelected && sizeStatus.get("size_medium")!=null){
                    Boolean sizeMediumStatus = sizeStatus.get("size_medium");
                    if(product.getShow_medium_size_level() == 0 || !sizeMediumStatus ){
                        showMessage("Medium size sold out,please select other size level");
                        return;
                    }
                }
                // The animation targets the cart tab even though this branch goes on to the order
                // screen.
                if(MainActivity.instances!=null && MainActivity.instances.size()>0) {
                    BottomBarTab bottomBarTab= MainActivity.instances.get(0).cartTab;
                    if(bottomBarTab!=null)
                        cartAnim.startAnim(buyButton,bottomBarTab.mIcon);
                }
                // In this branch the size and ice flags resolve in the same check order as in
                // add-to-cart: the last true flag wins, and a level keeps its previous value when
                // no flag is set.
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
                // 75 is handled as 3 and stored back, as in add-to-cart.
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
                // 75 is handled as 3 and stored back, as in add-to-cart.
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
                // A hidden sugar or honey level replaces the selection with 6, after the switches.
                if(product.getShow_sugar_level() == 0){
                    sugarLevel = 6;
                }
                if(product.getShow_honey_level() == 0){
                    honeyLevel = 6;
                }
                // The topping ids come from the Topping objects' selected flags and are joined as
                // a comma list, for example "3,7,12".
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
                // Same qball_selection text rule as add-to-cart.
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
                // The per-unit price is rounded to two decimals, while sum_price keeps the full
                // total. For example, 25.00 over 3 gives 8.33.
                price = Float.valueOf(String.format("%.2f", totalPrice/count));
                sumPrice = totalPrice;
                if(sizePrices.get("size_large")!=null){
                    largePrice = Float.valueOf(sizePrices.get("size_large"));
                }
                if(sizePrices.get("size_tall")!=null){
                    tallPrice = Float.valueOf(sizePrices.get("size_tall"));
                }
                // Notes longer than 128 characters are cut to their first 125.
                String remark = noteEditText.getText().toString();
                if(remark.length()>128){
                    remark = remark.substring(0,125);
                }
                // The insert, the sum query and the last_insert_rowid read all run on this one
                // connection before it is closed.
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
                values.put("category_id", categoryId);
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
                // This branch writes the productTemplate field, not product.getTemplate().
                values.put("template", productTemplate);
                values.put("show_qball_selection",showQballSelection);
                values.put("show_medium_size_level",showMediumSizeLevel);
                values.put("show_large_size_level", showLargeSizeLevel);
                values.put("show_tall_size_level",showTallSizeLevel);
                values.put("product_group",groupIds);
                // A failed insert returns -1 without throwing.
                db.insert("CART", null, values);
                values.clear();
                // Running this SELECT between the insert and the last_insert_rowid read is fine,
                // because a SELECT does not change last_insert_rowid.
                Cursor cursorCart2 = db.rawQuery("select sum(count) from CART where outlet_id="+(Integer) BaseApp.getInstance().getCache("outlet_id"),null);
                if(cursorCart2.moveToNext()){
                    cartCount=cursorCart2.getInt(0);
                }else{
                    cartCount=0;
                }
                CartUtils.updateCart(context);
                cursorCart2.close();
                // This must be read on the same connection as the insert, and before db.close().
                cursorCart2 = db.rawQuery("select last_insert_rowid() from CART",null);
                // -1 marks "no row came back", and the check below treats it as a failure.
                int idValueRow = -1;
                if (cursorCart2.moveToFirst()) {
                    // 游标定位到第一行
                    idValueRow = cursorCart2.getInt(0);
                }
                db.close();
                // SQLite returns 0 when this connection has never inserted successfully. The order
                // screen opens only for a real row id. Otherwise the user stays on this screen.
                if(idValueRow!=0 && idValueRow!=-1){
                    Intent createOrderIntent = new Intent(context, CreateOrderActivity.class);
                    // PRODUCT_IDS carries the single new CART row id as a string, for example
                    // "42".
                    createOrderIntent.putExtra("PRODUCT_IDS",""+idValueRow);
                    startActivity(createOrderIntent);
                    finish();
                }
                break;
            }
            case 2131296674: {
                // increase quantity
                quantity=Integer.parseInt(quantityText.getText().toString());
                float currentPrice = Float.parseFloat(priceText.getText().toString());
                totalPrice = currentPrice;
                // One unit's worth of price, total / quantity, is added before quantity is bumped.
                // For example, 20.00 at quantity 2 gives 20 + 10 = 30.00 at quantity 3, and 10.00
                // at quantity 3 gives 10 + 3.333 = 13.33 at quantity 4.
                totalPrice = Float.parseFloat(String.format("%.2f", currentPrice + currentPrice / quantity));
                ++quantity;
                quantityText.setText(""+quantity);
                priceText.setText(""+String.format("%.2f", totalPrice));
                break;
            }
            case 2131296676: {
                // decrease quantity
                quantity=Integer.parseInt(quantityText.getText().toString());
                // totalPrice is resynced to the displayed price even when quantity is already 1
                // and nothing else changes.
                float currentPrice = Float.parseFloat(priceText.getText().toString());
                totalPrice = currentPrice;
                // One unit's worth is removed before quantity drops. For example, 30.00 at
                // quantity 3 gives 30 - 10 = 20.00 at quantity 2. At quantity 1 the click does
                // nothing.
                if(quantity>1){
                    totalPrice = Float.parseFloat(String.format("%.2f", currentPrice - currentPrice / quantity));
                    --quantity;
                    quantityText.setText(""+quantity);
                    priceText.setText(""+String.format("%.2f", totalPrice));
                }
                break;
            }
            case 2131296666: {
                // filtered water ice option
                if (iceFilterSelected) {
                    // Tapping the ice option that is already selected does nothing. Ice options
                    // can be switched but never turned off.
                    return;
                }else{
                    // The unit price is rounded to two decimals first, then this option's price is
                    // added and the total multiplied back. For example, 10.00 at quantity 3 with a
                    // 0.50 option gives (3.33 + 0.50) x 3 = 11.49.
                    float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_filter") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_filter")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    // The flag is set before the others are checked. Those checks only look at the
                    // other ice flags, so this one cannot subtract its own price.
                    iceFilterSelected = true;
                    GradientDrawable gradientDrawable1 = new GradientDrawable();
                    gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable1.setCornerRadius(20);
                    gradientDrawable1.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable1.setStroke(2, getResources().getColor(2131099712));
                    iceFilterButton.setBackground(gradientDrawable1);
                    // For each ice option that was selected before, its price is removed from the
                    // unit price, the same way it was added. Only one of these flags is normally
                    // true.
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // Clearing the other flags and whitening their buttons must follow the
                    // subtractions above, which read those flags.
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable2.setCornerRadius(20);
                    gradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable2.setStroke(2, getResources().getColor(2131099712));
                    iceMoreButton.setBackground(gradientDrawable2);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable3 = new GradientDrawable();
                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable3.setCornerRadius(20);
                    gradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable3.setStroke(2, getResources().getColor(2131099712));
                    iceNormalButton.setBackground(gradientDrawable3);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable4 = new GradientDrawable();
                    gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable4.setCornerRadius(20);
                    gradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable4.setStroke(2, getResources().getColor(2131099712));
                    iceLessButton.setBackground(gradientDrawable4);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                    iceRoomTempButton.setBackground(gradientDrawable5);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable6 = new GradientDrawable();
                    gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable6.setCornerRadius(20);
                    gradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable6.setStroke(2, getResources().getColor(2131099712));
                    iceWarmButton.setBackground(gradientDrawable6);
                }
                break;
            }
            case 2131296667: {
                // filtered water (priced) ice option; the other ice prices are left as they are
                if (iceFilterPriceSelected) {
                    // Already selected means no change. This option cannot be turned off by
                    // tapping it again.
                    return;
                }
                // This handler selects its option and adds its price. It clears the other ice
                // flags below but subtracts none of their prices.
                iceFilterPriceSelected = true;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(20);
                gradientDrawable.setColor(getResources().getColor(android.R.color.holo_green_light));
                gradientDrawable.setStroke(2, getResources().getColor(2131099712));
                iceFilterPriceButton.setBackground(gradientDrawable);
                // For example, 20.00 at quantity 2 with an ice_filter_price of 1.00 gives (10.00 +
                // 1.00) x 2 = 22.00.
                float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                if (icePrices.get("ice_filter_price") != null) {
                    totalPrice = (tempPrice + icePrices.get("ice_filter_price")) * quantity;
                }
                totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                priceText.setText("" + String.format("%.2f", totalPrice));
                // These flags are cleared after the price update, and their button backgrounds are
                // reset to white.
                iceFilterSelected = false;
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable1.setCornerRadius(20);
                gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable1.setStroke(2, getResources().getColor(2131099712));
                iceFilterButton.setBackground(gradientDrawable1);
                iceNormalSelected = false;
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable2.setCornerRadius(20);
                gradientDrawable2.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable2.setStroke(2, getResources().getColor(2131099712));
                iceNormalButton.setBackground(gradientDrawable2);
                iceLessSelected = false;
                GradientDrawable gradientDrawable4 = new GradientDrawable();
                gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable4.setCornerRadius(20);
                gradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable4.setStroke(2, getResources().getColor(2131099712));
                iceLessButton.setBackground(gradientDrawable4);
                iceMoreSelected = false;
                GradientDrawable gradientDrawable5 = new GradientDrawable();
                gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable5.setCornerRadius(20);
                gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                iceMoreButton.setBackground(gradientDrawable5);
                iceRoomTempSelected = false;
                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable3.setCornerRadius(20);
                gradientDrawable3.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable3.setStroke(2, getResources().getColor(2131099712));
                iceRoomTempButton.setBackground(gradientDrawable3);
                iceWarmSelected = false;
                GradientDrawable gradientDrawable6 = new GradientDrawable();
                gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable6.setCornerRadius(20);
                gradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                gradientDrawable6.setStroke(2, getResources().getColor(2131099712));
                iceWarmButton.setBackground(gradientDrawable6);
                break;
            }
            case 2131296668: {
                // less ice option
                if (iceLessSelected) {
                    // Re-tapping the selected option does nothing.
                    return;
                }else{
                    // Adds the less-ice price per unit. For example, 20.00 at quantity 2 with
                    // ice_less 1.00 gives 22.00.
                    float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_less") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_less")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    // The flag is set before the checks below, which only read the other ice
                    // flags.
                    iceLessSelected = true;
                    GradientDrawable gradientDrawable41 = new GradientDrawable();
                    gradientDrawable41.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable41.setCornerRadius(20);
                    gradientDrawable41.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable41.setStroke(2, getResources().getColor(2131099712));
                    iceLessButton.setBackground(gradientDrawable41);
                    // Removes the price of whichever other ice option was selected. For example,
                    // with normal at 0.50 previously selected, 22.00 at quantity 2 becomes (11.00
                    // - 0.50) x 2 = 21.00.
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // The other ice flags are cleared only after their prices have been subtracted
                    // above.
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(2131099712));
                    iceMoreButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(2131099712));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                    iceFilterButton.setBackground(gradientDrawable5);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(2131099712));
                    iceRoomTempButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(2131099712));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            case 2131296669: {
                // more ice option
                if (iceMoreSelected) {
                    // Re-tapping the selected option does nothing.
                    return;
                }else{
                    // Adds the more-ice price per unit before removing the price of the previously
                    // selected option.
                    float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_more") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_more")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    // Set before the checks below, which only look at the other ice flags.
                    iceMoreSelected = true;
                    GradientDrawable gradientDrawable32 = new GradientDrawable();
                    gradientDrawable32.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable32.setCornerRadius(20);
                    gradientDrawable32.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable32.setStroke(2, getResources().getColor(2131099712));
                    iceMoreButton.setBackground(gradientDrawable32);
                    // Each previously selected ice option has its price taken off the rounded unit
                    // price, then the total is multiplied back by quantity.
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // The other ice flags are reset after the subtractions that depend on them.
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(2131099712));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(2131099712));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                    iceLessButton.setBackground(gradientDrawable5);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(2131099712));
                    iceRoomTempButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(2131099712));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            case 2131296670: {
                // normal ice option
                if (iceNormalSelected) {
                    // Re-tapping the selected option does nothing.
                    return;
                }else{
                    // Adds the normal-ice price. For example, 30.00 at quantity 3 with ice_normal
                    // 0.50 gives (10.00 + 0.50) x 3 = 31.50.
                    float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_normal") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_normal")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceNormalSelected = true;
                    GradientDrawable gradientDrawable42 = new GradientDrawable();
                    gradientDrawable42.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable42.setCornerRadius(20);
                    gradientDrawable42.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable42.setStroke(2, getResources().getColor(2131099712));
                    iceNormalButton.setBackground(gradientDrawable42);
                    // Removes the previously selected option's price, for example ice_less 1.00
                    // takes 31.50 at quantity 3 back to (10.50 - 1.00) x 3 = 28.50.
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // The flags are cleared only after the subtractions above have read them.
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(2131099712));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(2131099712));
                    iceLessButton.setBackground(gradientDrawable22);
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                    iceMoreButton.setBackground(gradientDrawable5);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(2131099712));
                    iceRoomTempButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(2131099712));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            case 2131296671: {
                // room temperature water option
                if (iceRoomTempSelected) {
                    // Re-tapping the selected option does nothing.
                    return;
                }else{
                    // Adds the room-temperature price, then removes the price of the option it
                    // replaces.
                    float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_water_room_temperature") != null) {
                        totalPrice = (tempPrice + icePrices.get("ice_water_room_temperature")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceRoomTempSelected = true;
                    GradientDrawable gradientDrawable51 = new GradientDrawable();
                    gradientDrawable51.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable51.setCornerRadius(20);
                    gradientDrawable51.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable51.setStroke(2, getResources().getColor(2131099712));
                    iceRoomTempButton.setBackground(gradientDrawable51);
                    // Each subtraction rounds the unit price again, so the result follows from the
                    // displayed total.
                    if (iceLessSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceMoreSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceWarmSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_warm") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_warm")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // The other ice flags are cleared after their prices have been subtracted.
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(2131099712));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(2131099712));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                    iceLessButton.setBackground(gradientDrawable5);
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(2131099712));
                    iceMoreButton.setBackground(gradientDrawable31);
                    iceWarmSelected = false;
                    GradientDrawable gradientDrawable61 = new GradientDrawable();
                    gradientDrawable61.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable61.setCornerRadius(20);
                    gradientDrawable61.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable61.setStroke(2, getResources().getColor(2131099712));
                    iceWarmButton.setBackground(gradientDrawable61);
                }
                break;
            }
            case 2131296672: {
                // warm water option
                if (iceWarmSelected) {
                    // Re-tapping the selected option does nothing.
                    return;
                }else{
                    // Adds the warm price per unit, then removes the price of the option it
                    // replaces.
                    float tempPrice4 = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                    if (icePrices.get("ice_water_warm") != null) {
                        totalPrice = (tempPrice4 + icePrices.get("ice_water_warm")) * quantity;
                    }
                    totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                    priceText.setText("" + String.format("%.2f", totalPrice));
                    iceWarmSelected = true;
                    GradientDrawable gradientDrawable54 = new GradientDrawable();
                    gradientDrawable54.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable54.setCornerRadius(20);
                    gradientDrawable54.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable54.setStroke(2, getResources().getColor(2131099712));
                    iceWarmButton.setBackground(gradientDrawable54);
                    // Same subtraction pattern as the other ice options. Only a flag that is still
                    // true contributes.
                    if (iceLessSelected) {
                        float temPrice3 = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_less") != null) {
                            totalPrice = (temPrice3 - icePrices.get("ice_less")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceMoreSelected) {
                        float temPrice3 = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_more") != null) {
                            totalPrice = (temPrice3 - icePrices.get("ice_more")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceFilterSelected) {
                        float temPrice3 = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_filter") != null) {
                            totalPrice = (temPrice3 - icePrices.get("ice_filter")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceNormalSelected) {
                        float temPrice2 = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_normal") != null) {
                            totalPrice = (temPrice2 - icePrices.get("ice_normal")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    if (iceRoomTempSelected) {
                        float temPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (icePrices.get("ice_water_room_temperature") != null) {
                            totalPrice = (temPrice - icePrices.get("ice_water_room_temperature")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                    // Clearing happens last, because the subtractions above read these flags.
                    iceFilterSelected = false;
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2, getResources().getColor(2131099712));
                    iceFilterButton.setBackground(gradientDrawable12);
                    iceNormalSelected = false;
                    GradientDrawable gradientDrawable22 = new GradientDrawable();
                    gradientDrawable22.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable22.setCornerRadius(20);
                    gradientDrawable22.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable22.setStroke(2, getResources().getColor(2131099712));
                    iceNormalButton.setBackground(gradientDrawable22);
                    iceLessSelected = false;
                    GradientDrawable gradientDrawable5 = new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable5.setStroke(2, getResources().getColor(2131099712));
                    iceLessButton.setBackground(gradientDrawable5);
                    iceMoreSelected = false;
                    GradientDrawable gradientDrawable31 = new GradientDrawable();
                    gradientDrawable31.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable31.setCornerRadius(20);
                    gradientDrawable31.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable31.setStroke(2, getResources().getColor(2131099712));
                    iceMoreButton.setBackground(gradientDrawable31);
                    iceRoomTempSelected = false;
                    GradientDrawable gradientDrawable51 = new GradientDrawable();
                    gradientDrawable51.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable51.setCornerRadius(20);
                    gradientDrawable51.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable51.setStroke(2, getResources().getColor(2131099712));
                    iceRoomTempButton.setBackground(gradientDrawable51);
                }
                break;
            }
            case 2131297094: {
                // "No Ice" toggle
                if(!noIceSelected){
                    // These toggles only flip the flag and the button colour. The price is
                    // untouched, and the flag is read only when saving.
                    noIceSelected=true;
                    GradientDrawable gradientDrawable3=new GradientDrawable();
                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable3.setCornerRadius(20);
                    gradientDrawable3.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable3.setStroke(2,getResources().getColor(2131099712));
                    noIceButton.setBackground(gradientDrawable3);
                }else{
                    noIceSelected=false;
                    GradientDrawable gradientDrawable4=new GradientDrawable();
                    gradientDrawable4.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable4.setCornerRadius(20);
                    gradientDrawable4.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable4.setStroke(2,getResources().getColor(2131099712));
                    noIceButton.setBackground(gradientDrawable4);
                }
                break;
            }
            case 2131297093: {
                // "No Bean" toggle
                if(!noBeanSelected){
                    // Like No Ice, this changes the saved qball_selection text and never the
                    // price.
                    noBeanSelected=true;
                    GradientDrawable gradientDrawable5=new GradientDrawable();
                    gradientDrawable5.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable5.setCornerRadius(20);
                    gradientDrawable5.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable5.setStroke(2,getResources().getColor(2131099712));
                    noBeanButton.setBackground(gradientDrawable5);
                }else{
                    noBeanSelected=false;
                    GradientDrawable gradientDrawable6=new GradientDrawable();
                    gradientDrawable6.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable6.setCornerRadius(20);
                    gradientDrawable6.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable6.setStroke(2,getResources().getColor(2131099712));
                    noBeanButton.setBackground(gradientDrawable6);
                }
                break;
            }
            case 2131297229: {
                // large size
                if(largeSelected){
                    // Re-tapping the selected size does nothing. A size cannot be deselected.
                    return;
                }else{
                    // The flag and the green background are set before the price check below.
                    largeSelected =true;
                    GradientDrawable gradientDrawable7=new GradientDrawable();
                    gradientDrawable7.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable7.setCornerRadius(20);
                    gradientDrawable7.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable7.setStroke(2,getResources().getColor(2131099712));
                    largeButton.setBackground(gradientDrawable7);
                    // The medium price is swapped for the large price on the rounded unit price.
                    // For example, 30.00 at quantity 2 with medium 0 and large 3 gives (15 - 0 +
                    // 3) x 2 = 36.00.
                    if(mediumSelected){
                        float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        // Both prices are needed for the swap. Without them the price is left as
                        // it was and the user sees a message.
                        if(sizePrices.get("size_medium")==null||sizePrices.get("size_large")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format("%.2f", (tempPrice - sizePrices.get("size_medium") + sizePrices.get("size_large")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    // The tall price is swapped for the large price. For example, 40.00 at
                    // quantity 2 with tall 5 and large 3 gives (20 - 5 + 3) x 2 = 36.00.
                    if(tallSelected){
                        float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_tall")==null||sizePrices.get("size_large")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format("%.2f", (tempPrice - sizePrices.get("size_tall") + sizePrices.get("size_large")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    // The other two sizes are cleared only after the price swap has read their
                    // flags.
                    mediumSelected = false;
                    GradientDrawable gradientDrawable8=new GradientDrawable();
                    gradientDrawable8.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable8.setCornerRadius(20);
                    gradientDrawable8.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable8.setStroke(2,getResources().getColor(2131099712));
                    mediumButton.setBackground(gradientDrawable8);
                    tallSelected = false;
                    GradientDrawable gradientDrawable9=new GradientDrawable();
                    gradientDrawable9.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable9.setCornerRadius(20);
                    gradientDrawable9.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable9.setStroke(2,getResources().getColor(2131099712));
                    tallButton.setBackground(gradientDrawable9);
                }
                break;
            }
            case 2131297230: {
                // medium size
                if(mediumSelected){
                    // Re-tapping medium does nothing.
                    return;
                }else{
                    mediumSelected = true;
                    GradientDrawable gradientDrawable10=new GradientDrawable();
                    gradientDrawable10.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable10.setCornerRadius(20);
                    gradientDrawable10.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable10.setStroke(2,getResources().getColor(2131099712));
                    mediumButton.setBackground(gradientDrawable10);
                    if(largeSelected){
                        float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_large")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format("%.2f", (tempPrice - sizePrices.get("size_large")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    if(tallSelected){
                        float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_tall")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format("%.2f", (tempPrice - sizePrices.get("size_tall")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    // Large and tall are cleared after the price code above has read their flags.
                    largeSelected = false;
                    GradientDrawable gradientDrawable11=new GradientDrawable();
                    gradientDrawable11.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable11.setCornerRadius(20);
                    gradientDrawable11.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable11.setStroke(2,getResources().getColor(2131099712));
                    largeButton.setBackground(gradientDrawable11);
                    tallSelected = false;
                    GradientDrawable gradientDrawable12=new GradientDrawable();
                    gradientDrawable12.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable12.setCornerRadius(20);
                    gradientDrawable12.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable12.setStroke(2,getResources().getColor(2131099712));
                    tallButton.setBackground(gradientDrawable12);
                }
                break;
            }
            case 2131297231: {
                // tall size
                if(tallSelected){
                    // Re-tapping tall does nothing.
                    return;
                }else{
                    tallSelected = true;
                    GradientDrawable gradientDrawable13=new GradientDrawable();
                    gradientDrawable13.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable13.setCornerRadius(20);
                    gradientDrawable13.setColor(getResources().getColor(android.R.color.holo_green_light));
                    gradientDrawable13.setStroke(2,getResources().getColor(2131099712));
                    tallButton.setBackground(gradientDrawable13);
                    // The medium price is swapped for tall. For example, 30.00 at quantity 2 with
                    // medium 0 and tall 5 gives (15 - 0 + 5) x 2 = 40.00.
                    if(mediumSelected){
                        float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_medium")==null||sizePrices.get("size_tall")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format("%.2f", (tempPrice - sizePrices.get("size_medium") + sizePrices.get("size_tall")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    // The large price is swapped for tall. For example, 36.00 at quantity 2 with
                    // large 3 and tall 5 gives (18 - 3 + 5) x 2 = 40.00.
                    if(largeSelected){
                        float tempPrice = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if(sizePrices.get("size_large")==null||sizePrices.get("size_tall")==null){
                            showMessage("size load price failure!");
                            return;
                        }
                        totalPrice =Float.valueOf(String.format("%.2f", (tempPrice - sizePrices.get("size_large") + sizePrices.get("size_tall")) * quantity));
                        priceText.setText(""+String.format("%.2f", totalPrice));
                    }
                    // The other sizes are cleared after the swap that reads their flags.
                    largeSelected = false;
                    GradientDrawable gradientDrawable14=new GradientDrawable();
                    gradientDrawable14.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable14.setCornerRadius(20);
                    gradientDrawable14.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable14.setStroke(2,getResources().getColor(2131099712));
                    largeButton.setBackground(gradientDrawable14);
                    mediumSelected = false;
                    GradientDrawable gradientDrawable15=new GradientDrawable();
                    gradientDrawable15.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable15.setCornerRadius(20);
                    gradientDrawable15.setColor(getResources().getColor(android.R.color.white));
                    gradientDrawable15.setStroke(2,getResources().getColor(2131099712));
                    mediumButton.setBackground(gradientDrawable15);
                }
                break;
            }
            case 2131297352: {
                // ai yu jelly topping (at most 4 toppings)
                if((toppingCount==4)){
                    // At the cap of four, only removing a topping that is already selected is
                    // allowed. Selecting another one shows a toast and stops.
                    if(aiYuJellySelected){
                        toppingCount-=1;
                        aiYuJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        aiYuJellyButton.setBackground(gradientDrawable1);
                        // Removes this topping's price from the rounded unit price. For example,
                        // 23.00 at quantity 2 with ai yu jelly 1.50 gives (11.50 - 1.50) x 2 =
                        // 20.00.
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ai_yu_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        showToast("Max 4 toppings!");
                        return;
                    }
                }else{
                    // Below the cap, a tap toggles the topping, and toppingCount moves by one
                    // either way.
                    if(aiYuJellySelected){
                        toppingCount-=1;
                        aiYuJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        aiYuJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ai_yu_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // The count goes up even when no price is loaded for this topping, so it
                        // still uses up one of the four slots.
                        toppingCount+=1;
                        aiYuJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        aiYuJellyButton.setBackground(gradientDrawable2);
                        // Adds this topping's price per unit. For example, 20.00 at quantity 2
                        // with 1.50 gives (10.00 + 1.50) x 2 = 23.00.
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ai_yu_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_ai_yu_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297353: {
                // aloe vera topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove aloe vera if it is already selected.
                    if(aloeVeraSelected){
                        toppingCount-=1;
                        aloeVeraSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        aloeVeraButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_aloe_vera")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // A fifth topping is refused and leaves both the count and the price
                        // unchanged.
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        aloeVeraButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_aloe_vera")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four topping slots and adds the aloe vera
                        // price per unit.
                        toppingCount+=1;
                        aloeVeraSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        aloeVeraButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_aloe_vera") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_aloe_vera")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297354: {
                // coconut jelly topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove coconut jelly if it is already selected.
                    if(coconutJellySelected){
                        toppingCount-=1;
                        coconutJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        coconutJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_coconut_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        coconutJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_coconut_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the coconut jelly price
                        // per unit, times quantity.
                        toppingCount+=1;
                        coconutJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        coconutJellyButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_coconut_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_coconut_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297355: {
                // grass jelly topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove grass jelly if it is already selected.
                    if(grassJellySelected){
                        toppingCount-=1;
                        grassJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        grassJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_grass_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        grassJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_grass_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the grass jelly price per
                        // unit, times quantity.
                        toppingCount+=1;
                        grassJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        grassJellyButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_grass_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_grass_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297356: {
                // green apple jelly topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove green apple jelly if it is already
                    // selected.
                    if(greenAppleJellySelected){
                        toppingCount-=1;
                        greenAppleJellySelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        greenAppleJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_green_apple_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        greenAppleJellyButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_green_apple_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the green apple jelly
                        // price per unit, times quantity.
                        toppingCount+=1;
                        greenAppleJellySelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        greenAppleJellyButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_green_apple_jelly") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_green_apple_jelly")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297357: {
                // ice cream topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove ice cream if it is already selected.
                    if(iceCreamSelected){
                        toppingCount-=1;
                        iceCreamSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        iceCreamButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ice_cream")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        iceCreamButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_ice_cream")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the ice cream price per
                        // unit, times quantity.
                        toppingCount+=1;
                        iceCreamSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        iceCreamButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_ice_cream") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_ice_cream")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297358: {
                // mango pudding topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove mango pudding if it is already selected.
                    if(mangoPuddingSelected){
                        toppingCount-=1;
                        mangoPuddingSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        mangoPuddingButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_mango_pudding")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        mangoPuddingButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_mango_pudding")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the mango pudding price
                        // per unit, times quantity.
                        toppingCount+=1;
                        mangoPuddingSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        mangoPuddingButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_mango_pudding") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_mango_pudding")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297359: {
                // oreo topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove oreo if it is already selected.
                    if(oreoSelected){
                        toppingCount-=1;
                        oreoSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        oreoButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_oreo")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        oreoButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_oreo")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the oreo price per unit,
                        // times quantity.
                        toppingCount+=1;
                        oreoSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        oreoButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_oreo") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_oreo")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297360: {
                // pearl topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove pearl if it is already selected.
                    if(pearlSelected){
                        toppingCount-=1;
                        pearlSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        pearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        pearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the pearl price per unit,
                        // times quantity.
                        toppingCount+=1;
                        pearlSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        pearlButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_pearl") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297362: {
                // red bean topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove red bean if it is already selected.
                    if(redBeanSelected){
                        toppingCount-=1;
                        redBeanSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        redBeanButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_red_bean")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        redBeanButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_red_bean")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the red bean price per
                        // unit, times quantity.
                        toppingCount+=1;
                        redBeanSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        redBeanButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_red_bean") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_red_bean")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            case 2131297363: {
                // white pearl topping
                if((toppingCount==4)){
                    // At the cap, a tap can only remove white pearl if it is already selected.
                    if(whitePearlSelected){
                        toppingCount-=1;
                        whitePearlSelected=false;
                        GradientDrawable gradientDrawable1=new GradientDrawable();
                        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable1.setCornerRadius(20);
                        gradientDrawable1.setColor(getResources().getColor(android.R.color.white));
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        whitePearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_white_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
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
                        gradientDrawable1.setStroke(2,getResources().getColor(2131099712));
                        whitePearlButton.setBackground(gradientDrawable1);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (temstation - toppingPrices.get("topping_white_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }else{
                        // Selecting uses one of the four slots and adds the white pearl price per
                        // unit, times quantity.
                        toppingCount+=1;
                        whitePearlSelected=true;
                        GradientDrawable gradientDrawable2=new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setCornerRadius(20);
                        gradientDrawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gradientDrawable2.setStroke(2,getResources().getColor(2131099712));
                        whitePearlButton.setBackground(gradientDrawable2);
                        float temstation = Float.valueOf(String.format("%.2f", totalPrice / quantity));
                        if (toppingPrices.get("topping_white_pearl") != null) {
                            totalPrice = (temstation + toppingPrices.get("topping_white_pearl")) * quantity;
                        }
                        totalPrice = Float.valueOf(String.format("%.2f", totalPrice));
                        priceText.setText("" + String.format("%.2f", totalPrice));
                    }
                }
                break;
            }
            // Ids without a case are ignored, though they still pass through the price-loading
            // gate at the top.
            default:
                break;
        }

    }
}
