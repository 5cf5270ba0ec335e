package com.ixririo.shop.mvp.ui.activity.product;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerProductDetailsComponent2;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenter;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingSelectAdapter;

import base.BaseMvpActivity;
import app.binding.MainScreenBinding;
import app.contract.ProductView;
import app.di.ProductSourceModule2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductView, View.OnClickListener {
    TextView priceText;
    Button iceNormalButton;
    Button iceLessButton;
    Button iceMoreButton;
    Button tallButton;
    Button mediumButton;;
    Button largeButton;
    RecyclerView attributeRecyclerView;
    Button confirmButton;

    /**
     * This is the divisor for the per-cup price when repricing by size, so it must stay at least
     * 1.
     */
    private int selectedCount = 1;

    private  int categoryId;

    private int itemPosition;

    MainScreenBinding viewBinding;

    List<Product> sizeProducts,products,iceList;
    List<Template> sizeTemplates,iceTemplates,toppingTemplates;
    Button redBeanButton;
    Button whitePearlButton;
    Button greenAppleJellyButton;

    Button pearlButton;
    Button aloeVeraButton;
    Button grassJellyButton;
    Button iceCreamButton;
    Button oreoButton;
    Button aiYuJellyButton;
    Button mangoPuddingButton;
    Button coconutJellyButton;
    LinearLayout extraLayout;
    RecyclerView toppingRecyclerView;
    Button iceFilterButton;
    Button iceRoomTempButton;
    private float price,basePrice,largePrice,discountPrice,fullPrice,totalPrice;

    private boolean isSizeChecked = false,isSugarLoaded = false,isResetEnabled= false,isConfirmEnabled = false;

    @Inject
    ToppingSelectAdapter toppingAdapter;

    private List<Topping> toppings = null;
    /**
     * isFirstPrice ensures the size preselection adjusts totalPrice only once. isLargeSelected and
     * isRatingShown record whether large or tall was preselected.
     */
    private boolean mediumAvailable = true,largeAvailable=true,showIce=true,isFirstPrice = true,isLargeSelected = false,isRatingShown = false;
    String cacheKeySuffix = "";
    /**
     * These price and status maps are keyed by product name, for example size_medium or
     * topping_pearl. Templates overwrite the prices.
     */
    HashMap<String,Float> sizePrices = new HashMap<>();
    HashMap<String,Float> toppingPrices = new HashMap<>();
    HashMap<String,Float> icePrices = new HashMap<>();
    HashMap<String,Boolean> sizeStatus = new HashMap<>();
    HashMap<String,Boolean> toppingStatus = new HashMap<>();
    @Inject
    FlexGroupAdapter attributeAdapter;

    public void showToast(String text){
        Toast tos = Toast.makeText(getApplicationContext(),text, Toast.LENGTH_SHORT);
        // The toast is centred, with a y offset of -150 placing it 150 pixels above centre.
        tos.setGravity(Gravity.CENTER, 0, -150);
        tos.show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This fills the @Inject fields toppingAdapter and attributeAdapter. Both are null until
        // it runs.
        DaggerProductDetailsComponent2.builder()
                .appComponent(appComponent)
                .productSourceModule2(new ProductSourceModule2(this))
                .build()
                .inject(this);

    }
    private Product product;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        viewBinding = MainScreenBinding.inflateDefault(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        return R.layout.activity_product_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showProductToppings(List<Topping> toppings) {
        // A null list is ignored, and the previously stored toppings and adapter stay in place.
        if(toppings != null) {
            if(sizeProducts != null) {
                // Each topping takes the status of the topping product whose name equals its
                // relation name. Unmatched toppings keep their own status.
                for (Product product : sizeProducts) {
                    for( Topping topping : toppings){
                        if(TextUtils.equals(product.getName(), topping.getRelation_name())){
                            topping.setToppings_status(product.getProduct_status());
                        }
                    }
                }
            }
            // The list is stored so a later Topping product list can update the same objects.
            this.toppings = toppings;
            toppingAdapter.y0(toppings);
            toppingRecyclerView.setAdapter(toppingAdapter);
        }
    }

    List<Group> groups = new ArrayList<>();
    @Override
    public void showProductGroups(List<Group> groups) {
        // This collects the enum values of every attribute in groups named "Ice". They are
        // compared with 0 to 4 below.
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
        // Buttons are hidden only when at least one Ice attribute exists. Without one, all five
        // stay as they are. Visibility is only ever set to GONE here and never restored.
        if( ares.size()>0){
            // Enum value 0 keeps iceNormalButton, 1 iceLessButton, 2 iceFilterButton, 3
            // iceMoreButton, and 4 iceRoomTempButton.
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
        // Only groups whose getAn_enable() is true are shown. this.groups is never cleared here,
        // so each call appends to what earlier calls added.
        if (groups != null && groups.size()>0){
            for (Group group:groups){
                if(group.getAn_enable() == true){
                    this.groups.add(group);
                }
            }
            // extraLayout becomes visible only when at least one enabled group exists. Otherwise
            // its visibility is left unchanged.
            if(this.groups != null && this.groups.size()>0){
                extraLayout.setVisibility(View.VISIBLE);
                attributeAdapter.y0(this.groups);
                attributeRecyclerView.setAdapter(attributeAdapter);
            }
        }

    }


    @Override
    public boolean useEventBus() {
        return true;
    }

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

        // Null data or an unrecognised title changes nothing.
        if(data != null)
        switch (title){
            // The Size case fills products, sizePrices and sizeStatus, sets the button labels, and
            // caches the list under size_list plus categoryId.
            case "Size":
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
                    sizePrices.put(product.getName(),new Float(product.getPrice()));
                    sizeStatus.put(product.getName(),new Boolean(product.getProduct_status()));
                    // Only available sizes get a click listener; unavailable ones are disabled. A
                    // size absent from data keeps whatever state its button already had.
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
                if(sizeStatus!=null){
                    // A size missing from sizeStatus counts as unavailable, the same as a false
                    // status. showIce follows size_tall.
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
                BaseApp.getInstance().putCache("size_list"+categoryId,data);

                // Template prices apply only when cacheKeySuffix is non-empty, and only to names
                // already in sizePrices. A template with an unknown name is ignored.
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
                // This is the product field, because the loop variable of the same name is out of
                // scope here. With no product set, the show levels and preselection are skipped.
                if(product !=null) {
                    // A show level other than 1 turns a size off even when its status is true.
                    // Availability requires both the server status and the level.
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
                        isLargeSelected = true;
                        GradientDrawable gdSelectGreen2 = new GradientDrawable();
                        gdSelectGreen2.setShape(GradientDrawable.RECTANGLE);
                        gdSelectGreen2.setCornerRadius(20);
                        gdSelectGreen2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gdSelectGreen2.setStroke(2,getResources().getColor(R.color.blueBtnBack));
                        largeButton.setBackground(gdSelectGreen2);
                        Log.d("large button","5028");
                        // The medium-to-large swap is applied only while isFirstPrice is true, so
                        // a repeated Size callback does not subtract medium and add large a second
                        // time.
                        if (isFirstPrice == true) {
                            // The unit price is rounded to two decimals before the size swap, and
                            // the new total is rounded again. Example: totalPrice 9.00 and
                            // selectedCount 2 give a unit of 4.50; with size_medium 0.50 and
                            // size_large 1.00 the total becomes (4.50 - 0.50 + 1.00) * 2 = 10.00.
                            // selectedCount must stay nonzero, or the division yields Infinity or
                            // NaN.
                            float unitPrice = Float.parseFloat(String.format("%.2f", totalPrice / selectedCount));
                            if (sizePrices.get("size_medium") != null && sizePrices.get("size_large") != null) {
                                totalPrice = Float.parseFloat(String.format("%.2f", (unitPrice - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_large").floatValue()) * selectedCount));
                                priceText.setText("" + String.format("%.2f", totalPrice));
                            } else {
                                // Returning here leaves isFirstPrice true and skips the tea base
                                // pricing below. The size list has already been cached above.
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
                        GradientDrawable gdSelectGreen2 = new GradientDrawable();
                        gdSelectGreen2.setShape(GradientDrawable.RECTANGLE);
                        gdSelectGreen2.setCornerRadius(20);
                        gdSelectGreen2.setColor(getResources().getColor(android.R.color.holo_green_light));
                        gdSelectGreen2.setStroke(2, getResources().getColor(R.color.blueBtnBack));
                        tallButton.setBackground(gdSelectGreen2);
                        if (isFirstPrice == true) {
                            // Same repricing as the large branch, but the tall price replaces
                            // medium. Example: unit 4.50, medium 0.50 and tall 0.80 with one cup
                            // give 4.80.
                            float unitPrice = Float.parseFloat(String.format("%.2f",totalPrice / selectedCount));
                            if(sizePrices.get("size_medium") != null && sizePrices.get("size_tall") != null) {
                                totalPrice = Float.parseFloat(String.format("%.2f",(unitPrice - sizePrices.get("size_medium").floatValue() + sizePrices.get("size_tall").floatValue()) * selectedCount));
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
                // This runs after the size preselection. For a product with a non-empty tea base,
                // every price field and the displayed total are set to the product's own price,
                // replacing any total computed above.
                if(product!=null && product.getTea_base()!=null && !product.getTea_base().equals("")){
                    price = product.getPrice();
                    fullPrice = product.getPrice();
                    largePrice = product.getPrice();
                    discountPrice = product.getPrice();
                    basePrice = product.getPrice();
                    totalPrice = Float.parseFloat(String.format("%.2f",product.getPrice()));
                    priceText.setText(""+String.format("%.2f",totalPrice));
                }
                break;
            case "Topping":
                // Despite its name, sizeProducts holds the Topping list. showProductToppings reads
                // it to copy statuses.
                sizeProducts = data;
                for(Product product: data){
                    // The same status copying happens in showProductToppings, so the statuses end
                    // up matched whichever list arrives second.
                    if(this.toppings != null) {
                        for( Topping topping : this.toppings){
                            if(TextUtils.equals(product.getName(), topping.getRelation_name())){
                                topping.setToppings_status(product.getProduct_status());
                            }
                        }
                    }
                    toppingPrices.put(product.getName(),new Float(product.getPrice()));
                    // Topping status keys carry a "_status" suffix, unlike the keys in sizeStatus.
                    toppingStatus.put(product.getName()+"_status",new Boolean(product.getProduct_status()));
                    // As with sizes, an available topping gets a listener and an unavailable one
                    // is disabled. Names not in data leave their button untouched.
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

                if(toppings != null) {
                    toppingAdapter.y0(toppings);
                    toppingRecyclerView.setAdapter(toppingAdapter);
                }

                BaseApp.getInstance().putCache("topping_list"+categoryId,data);

                // Template prices override only the topping names already present, and only when
                // cacheKeySuffix is set.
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

                // Toppings are requested after the topping products are stored, so the returned
                // toppings can take their statuses from sizeProducts.
                if(mPresenter !=null) {
                    mPresenter.loadToppings(0, 999, categoryId);
                }

                break;
            case "Ice":
                iceList = data;
                // The first pass hides each ice button whose entry has a false status.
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
                // The second pass hides buttons whose name never appeared. An empty list hides
                // nothing. icePrices keeps keys from earlier calls, so a name seen before still
                // counts as present.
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


                BaseApp.getInstance().putCache("ice_list"+categoryId,data);

                // Ice template prices apply under the same rules as the size and topping
                // templates.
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

    @Override
    public void showMessage(@NonNull String message) {
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        // Every message uses the SUCCESS style, including the price failure message.
        TSnackbar snackbar = TSnackbar.make(container, message, TSnackbar.LENGTH_SHORT, 0);
        snackbar.setPromptThemBackground(Prompt.SUCCESS);
        snackbar.show();

    }

    @Override
    public void killMyself() {

    }
}
