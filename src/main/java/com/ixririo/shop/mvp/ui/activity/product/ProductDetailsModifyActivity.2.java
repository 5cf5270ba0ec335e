package com.ixririo.shop.mvp.ui.activity.product;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.jaygoo.widget.RangeSeekBar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenter;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingSelectAdapter;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.binding.ControlPanelBinding;

import app.contract.ProductSelectionView;

import base.BaseMvpActivity;

/**
 * Screen for editing an item already in the cart. It restores size, ice, toppings, qball choices,
 * sugar, honey, quantity and remark from the stored SqlCartBean, and it takes option prices and
 * availability from the per-outlet caches.
 */
public class ProductDetailsModifyActivity extends BaseMvpActivity<ProductDetailsModifyPresenter>
        implements ProductSelectionView,View.OnClickListener {

    Toolbar toolbar;
    RangeSeekBar rangeSeekBar;
    RangeSeekBar rangeSeekBarTwo;
    ImageView imageView;
    TextView majorText;
    TextView minorText;
    RecyclerView toppingRecyclerView;
    ToppingSelectAdapter toppingAdapter;
    Button mediumSizeButton;
    Button largeSizeButton;
    Button tallSizeButton;
    SignSeekBar signSeekBarTwo;
    SignSeekBar signSeekBar;
    Button pearlButton;
    private boolean pearlSelected = false;
    Button whitePearlButton;
    private boolean whitePearlSelected = false;
    Button aiYuJellyButton;
    private boolean aiYuJellySelected = false;
    Button grassJellyButton;
    private boolean grassJellySelected = false;
    Button greenAppleJellyButton;
    private boolean greenAppleJellySelected = false;
    Button coconutJellyButton;
    private boolean coconutJellySelected = false;
    Button mangoPuddingButton;
    private boolean mangoPuddingSelected = false;
    Button aloeVeraButton;
    Button redBeanButton;
    private boolean redBeanSelected = false;
    Button iceCreamButton;
    private boolean iceCreamSelected = false;
    Button oreoButton;
    private boolean oreoSelected = false;
    Button normalIceButton;
    private boolean normalIceSelected = false;
    Button lessIceButton;
    private boolean lessIceSelected = false;
    Button moreIceButton;
    private boolean moreIceSelected = false;
    Button filterIceButton;
    private boolean filterIceSelected = false;
    Button roomTempIceButton;
    private boolean roomTempIceSelected = false;
    Button iceLevelSixButton;
    private boolean iceLevelSixSelected = false;
    Button iceLevelFourButton;
    private boolean iceLevelFourSelected = false;
    private List<Topping> toppings=null;
    Button thirdButton;
    Button quantityButton;
    LinearLayout qballLayout;
    Button rightButton;
    Button leftButton;
    private boolean noIceSelected = false;
    private boolean noBeanSelected = false;
    private int cartId;
    TextView productNameText;
    TextView quantityText;
    TextView qballText;
    ImageView imageTwo;
    ImageView imageOne;
    TextView labelTwo;
    LinearLayout sizeLayout;
    LinearLayout sugarLayout;
    LinearLayout honeyLayout;
    LinearLayout iceLayout;
    EditText searchInput;
    LinearLayout linearTwo;
    LinearLayout toppingLayout;
    LinearLayout linearThree;
    RecyclerView attributeRecycler;
    FlexGroupAdapter attributeAdapter;
    private boolean mediumAvailable = true;
    private boolean largeAvailable = true;
    private boolean tallAvailable = true;
    private boolean mediumSelected = false;
    private boolean largeSelected = false;
    private boolean tallSelected = false;
    private Product product;
    private SqlCartBean cartBean;
    private int sugarIndex = 6;
    private int honeyIndex = 6;
    private int toppingCount=0;
    List<Product> relatedProducts;
    List<Product> productList;
    List<Product> iceList;
    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    List<Template> iceTemplates;
    Template defaultTemplate;
    List<Template> templateList;
    String templateName = "";

    HashMap<String,Float> size_prices = new HashMap<>();
    HashMap<String,Float> topping_prices = new HashMap<>();
    HashMap<String,Float> ice_prices = new HashMap<>();

    HashMap<String,Boolean> size_status = new HashMap<>();
    HashMap<String,Boolean> topping_status = new HashMap<>();

    private float sumPrice;
    private float basePrice;
    private int quantity = 1;
    private int currentOutletId;
    private int productId;
    private int categoryId;
    private String productName;
    private String smallImage;
    private int cartCount;
    private int sizeLevel;
    private int[] toppingIds;
    private int iceLevel;
    private int sugarLevel;
    private int honeyLevel;
    private int outletId;
    private float singlePrice;
    private float mediumPrice;
    private String imagePath;
    private int member_id;
    private int rootProductId;
    private Integer showQballSelection = null;
    private MySQliteDataHelper cartDbHelper;
    private ShoppingCartAnim cartAnim;
    private String groupKey = "";
    ControlPanelBinding binding;

    /**
     * The order matters here. Views are bound first, then the cart item is loaded, then the outlet
     * and member ids are read from the cache, and only after that are the outlet-keyed lists read.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar = binding.toolbar;
        // The field and binding names are crossed: rangeSeekBar is bound to rangeSeekBarTwo and
        // drives sugar, while rangeSeekBarTwo is bound to rangeSeekBar and drives honey.
        rangeSeekBar = binding.rangeSeekBarTwo;
        rangeSeekBarTwo = binding.rangeSeekBar;
        imageView = binding.imageThree;
        majorText = binding.subtitleText;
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
        iceLevelSixButton = binding.fourthButton;
        iceLevelFourButton = binding.firstButton;
        thirdButton = binding.thirdButton;
        quantityButton = binding.eighthButton;
        qballLayout = binding.linearSix;
        rightButton = binding.rightButton;
        leftButton = binding.leftButton;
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
        searchInput = binding.searchInput;
        linearTwo = binding.linearTwo;
        toppingLayout = binding.linearTwelve;
        linearThree = binding.linearThree;
        attributeRecycler = binding.recyclerView;

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window height is 95% of the display height; a 2000 px display gives 1900 px. The change
        // only takes effect once the attributes are written back below.
        lp.height = (int)(display.getHeight()*0.95);

        getWindow().setAttributes(lp);

        attributeAdapter=new FlexGroupAdapter();
        attributeAdapter.y0(new ArrayList<>());

        initRecyclerViews();

        // cartBean is only read after this call.
        loadCartItemFromIntent();

        // Without a cached outlet id, currentOutletId stays 0, and every outlet-keyed lookup below
        // uses 0 as its suffix.
        if (BaseApp.getInstance().getCache("outlet_id") != null){
            currentOutletId = ((int) BaseApp.getInstance().getCache("outlet_id"));
        }

        if (BaseApp.getInstance().getCache("member_id") != null){
            member_id = ((int) BaseApp.getInstance().getCache("member_id"));
        }

        // Toppings are only requested when a presenter exists.
        if(mPresenter !=null){
            mPresenter.loadToppings(0,999,currentOutletId);
        }

        // Placeholder template with "none" in every text field and price 0. It is the first entry
        // of templateList.
        defaultTemplate = new Template();
        defaultTemplate.setName("none");
        defaultTemplate.setGroup_name("none");
        defaultTemplate.setPrice(0);
        defaultTemplate.setPlu_code("none");

        templateList = new ArrayList<>();
        templateList.add(defaultTemplate);

        cartAnim = new ShoppingCartAnim(mActivity);

        // These cache reads depend on currentOutletId already being set above, because each key
        // ends with the outlet id; outlet 3 gives "size_list3". Moving them earlier would read the
        // keys with outlet 0.
        relatedProducts = (ArrayList<Product>)BaseApp.getInstance().getCache("size_list"+currentOutletId);
        productList =  (ArrayList<Product>)BaseApp.getInstance().getCache("topping_list"+currentOutletId);
        iceList =  (ArrayList<Product>)BaseApp.getInstance().getCache("ice_list"+currentOutletId);


        // Everything up to the end of this block needs a cart item. Without one, the selection
        // fields keep their declared defaults.
        if(cartBean !=null){

            String productGroup = cartBean.getProduct_group();
            groupKey = productGroup;
        // Groups are only loaded for a non-empty product group, but groupKey is set either way,
        // even to null.
        if(productGroup!=null && !productGroup.equals("")){
            if(mPresenter !=null){
                mPresenter.loadGroups(groupKey);
            }
        }

        cartId = cartBean.getId();

        sizeLevel = cartBean.getSize_level();

        // Only a level of exactly 0 hides the toppings section; any other value shows it.
        if(cartBean.getShow_toppings_level() == 0){
            toppingLayout.setVisibility(View.GONE);
        }else {
            toppingLayout.setVisibility(View.VISIBLE);
        }

            iceLevel = cartBean.getIce_level();
            sugarLevel = cartBean.getSugar_level();
            honeyLevel = cartBean.getHoney_level();

        cartCount = cartBean.getCount();

        quantityText.setText(cartCount+"");

        // Quantity starts from the stored count, not from the field default of 1.
        quantity = cartCount;

        // Selected-state background. The same instance is reused for the qball buttons further
        // down.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(20);
        drawable.setColor(getResources().getColor(android.R.color.holo_green_light));
        drawable.setStroke(2, getResources().getColor(2131099712));

        // Size level 0, 1 and 2 selects medium, large and tall; any other value leaves no size
        // selected.
        if(sizeLevel == 0){
            mediumSelected = true;
            mediumSizeButton.setBackground(drawable);
        }else if(sizeLevel == 1){
            largeSelected = true;
            largeSizeButton.setBackground(drawable);
        }else if(sizeLevel == 2){
            tallSelected = true;
            tallSizeButton.setBackground(drawable);
        }


          // A separate drawable instance is used for the ice buttons.
          GradientDrawable drawable2 = new GradientDrawable();
          drawable2.setShape(GradientDrawable.RECTANGLE);
          drawable2.setCornerRadius(20);
          drawable2.setColor(getResources().getColor(android.R.color.holo_green_light));
          drawable2.setStroke(2, getResources().getColor(2131099712));

        // Ice level 0 to 6 maps to exactly one highlighted button. Note that 3 is "more", 4 and 6
        // have their own buttons, and any other value highlights none.
        switch (iceLevel){
            case 0:
                normalIceSelected = true;
                normalIceButton.setBackground(drawable2);
                break;
            case 1:
                lessIceSelected = true;
                lessIceButton.setBackground(drawable2);
                break;
            case 2:
                filterIceSelected = true;
                filterIceButton.setBackground(drawable2);
                break;
            case 3:
                moreIceSelected = true;
                moreIceButton.setBackground(drawable2);
                break;
            case 4:
                iceLevelFourSelected = true;
                iceLevelFourButton.setBackground(drawable2);
                break;
            case 5:
                roomTempIceSelected = true;
                roomTempIceButton.setBackground(drawable2);
                break;
            case 6:
                iceLevelSixSelected = true;
                iceLevelSixButton.setBackground(drawable2);
                break;
            default:
                break;
        }

                // The topping list is stored as comma-separated ids, so "3,7" gives toppingIds
                // [3,7] and toppingCount 2. An entry that is not a plain integer, such as " 7" or
                // a leading empty one from ",3", makes parseInt throw NumberFormatException.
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

                // Topping ids only apply when at least one id was parsed; otherwise the adapter is
                // not updated here.
                if(toppingIds !=null && toppingIds.length >0){
                    for(int i=0; i< toppingIds.length;i++){
                        // Here toppings is the List<Topping> field again, because the String[] of
                        // the same name went out of scope with the block above. If that list has
                        // not been filled yet, it is still null and the saved ids are not applied.
                        if(toppings !=null){
                            for(Topping topping :toppings){
                                if(topping.getId() == toppingIds[i]){
                                    topping.setSelected(true);
                                }
                            }
                        }
                    }

                    if(toppings !=null){
                        toppingAdapter.y0(toppings);

                        toppingRecyclerView.setAdapter(toppingAdapter);
                    }

                }

                Integer show_q_l = cartBean.getShow_qball_selection();
                showQballSelection = show_q_l;

                // A null or zero flag hides qballText with INVISIBLE, so it keeps its space. Any
                // other value shows the whole qball layout.
                if(show_q_l ==null || show_q_l.intValue() == 0){
                    qballText.setVisibility(View.INVISIBLE);
                }else {
                    qballLayout.setVisibility(View.VISIBLE);
                    String qBall_selection = cartBean.getQball_selection();

                    if(qBall_selection != null && !qBall_selection.equals("")){
                        // The selection is split on "/", so "No Ice/No Bean" marks both buttons.
                        // Matching is exact and case-sensitive.
                        String[] qBalls = qBall_selection.split("/");
                        if(qBalls!=null){
                            for(int k=0; k<qBalls.length;k++){
                                if(qBalls[k].equals("No Ice")){
                                    noIceSelected = true;
                                    rightButton.setBackground(drawable);
                                }
                                if(qBalls[k].equals("No Bean")){
                                    noBeanSelected = true;
                                    leftButton.setBackground(drawable);
                                }
                            }
                        }
                    }
                }

        // Only a level of 0 removes the button; any other value leaves its visibility unchanged.
        if(cartBean.getShow_medium_size_level()==0){
            this.mediumSizeButton.setVisibility(View.GONE);
        }

        if(cartBean.getShow_large_size_level()==0){
            largeSizeButton.setVisibility(View.GONE);
        }

        if(cartBean.getShow_tall_size_level()==0){
            this.tallSizeButton.setVisibility(View.GONE);
        }

        templateName = cartBean.getTemplate();
        // A null template is normalised to "" so that the equals calls further down do not throw.
        if(templateName == null){
            templateName = "";
        }else if(!templateName.equals("")){
            // Template price lists use the same key prefixes as the outlet lists, with the
            // template name as the suffix. Each list missing from the cache triggers its own
            // presenter load.
            sizeTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("size_list" + templateName);
            toppingTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("topping_list" + templateName);
            iceTemplates = (ArrayList<Template>) BaseApp.getInstance().getCache("ice_list" + templateName);

            if (sizeTemplates == null) {
                mPresenter.loadTemplateList(templateName, "Size", 999);
            }

            if (toppingTemplates == null) {
                mPresenter.loadTemplateList(templateName, "Topping", 999);
            }

            if (iceTemplates == null) {
                mPresenter.loadTemplateList(templateName, "Ice", 999);
            }
        }
        }
        cartDbHelper = new MySQliteDataHelper(ProductDetailsModifyActivity.this, "MYCART.db", null ,27);
        cartDbHelper.getWritableDatabase();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without writing anything back from here.
                mActivity.finish();
            }
        });

        // This is the outlet used for the size list request when the list is not cached.
        outletId = currentOutletId;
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
                // Prices and statuses are keyed by the product's name. A later product with the
                // same name overwrites an earlier one.
                size_prices.put(product.getName(), new Float(product.getPrice()));
                size_status.put(product.getName(), new Boolean(product.getProduct_status()));
                // A listener is attached only when the size is available; otherwise the button is
                // disabled. A size missing from the list gets no listener but stays enabled.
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

            // A size that is absent from the status map counts as unavailable.
            if(size_status !=null){
                if(size_status.get("size_medium") != null &&size_status.get("size_medium").booleanValue()){
                    mediumAvailable = true;
                }else {
                    mediumAvailable = false;
                }
                if(size_status.get("size_large") != null &&size_status.get("size_large").booleanValue()){
                    largeAvailable = true;
                }else {
                    largeAvailable = false;
                }
                if(size_status.get("size_tall") != null &&size_status.get("size_tall").booleanValue()){
                    tallAvailable = true;
                }else {
                    tallAvailable = false;
                }
            }

            // After the loop ends, product is the field again, not the loop variable. Nothing in
            // this method assigns it, so these checks only apply once it has been set elsewhere.
            if(product !=null){
                // The product must report exactly 1 for a size to remain available.
                if(product.getShow_medium_size_level() !=1){
                    mediumAvailable = false;
                }
                if(product.getShow_large_size_level() !=1){
                    largeAvailable= false;
                }
                if(product.getShow_tall_size_level() !=1){
                    tallAvailable= false;
                }
            }

            // Template prices only replace entries whose names are already in size_prices;
            // template entries for other names are ignored. With size_large at 1.0 and a template
            // price of 1.5, size_large becomes 1.5.
            if(!templateName.equals("")){
                if(sizeTemplates !=null){
                    for(Template data : sizeTemplates ){
                        if(size_prices !=null && size_prices.size() >0 &&size_prices.containsKey(data.getName())){
                            size_prices.remove(data.getName());
                            size_prices.put(data.getName(), new Float(data.getPrice()));
                        }
                    }

                }
            }

        }else {
            // When the size list is not cached, it is requested instead, and none of the size
            // buttons are wired here.
            mPresenter.loadProductList(outletId,"Size",999);
        }

        if(productList !=null){
            for(Product product : productList){
                topping_prices.put(product.getName(), new Float(product.getPrice()));
                // Topping status keys carry a "_status" suffix, such as "topping_pearl_status",
                // unlike size_status, which uses the bare product name.
                topping_status.put(product.getName()+"_status", new Boolean(product.getProduct_status()));
                // As with sizes, available toppings get a listener, unavailable ones are disabled,
                // and toppings missing from the list get neither.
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

            // Template topping prices only override names that are already present, as with sizes.
            if(!templateName.equals("")){
                if(toppingTemplates !=null){
                    for(Template data : toppingTemplates ){
                        if(topping_prices !=null && topping_prices.size() >0 &&topping_prices.containsKey(data.getName())){
                            topping_prices.remove(data.getName());
                            topping_prices.put(data.getName(), new Float(data.getPrice()));
                        }
                    }

                }
            }
        }else {
            mPresenter.loadProductList(currentOutletId,"Topping",999);
        }

        if(iceList !=null){
            for(Product product : iceList){
                ice_prices.put(product.getName(), new Float(product.getPrice()));

                // Because this is an else-if chain, each product matches at most one name. An
                // unavailable ice option is removed with GONE, while an unavailable size or
                // topping button stays visible but disabled.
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

            // Any ice option whose name is missing from the list is hidden, but only when the list
            // has at least one entry; an empty list hides none. The level-six and level-four
            // buttons are never hidden here.
            if(ice_prices !=null &&ice_prices.size() >0){
                if(!ice_prices.containsKey("ice_normal")){
                    normalIceButton.setVisibility(View.GONE);
                }
                if(!ice_prices.containsKey("ice_less")){
                    lessIceButton.setVisibility(View.GONE);
                }
                if(!ice_prices.containsKey("ice_more")){
                    moreIceButton.setVisibility(View.GONE);
                }
                if(!ice_prices.containsKey("ice_filter")){
                    filterIceButton.setVisibility(View.GONE);
                }
                if(!ice_prices.containsKey("ice_water_room_temperature")){
                    roomTempIceButton.setVisibility(View.GONE);
                }

            }

            // Template ice prices only override names that are already present, as with sizes.
            if(!templateName.equals("")){
                if(iceTemplates !=null){
                    for(Template data : iceTemplates ){
                        if(ice_prices !=null && ice_prices.size() >0 &&ice_prices.containsKey(data.getName())){
                            ice_prices.remove(data.getName());
                            ice_prices.put(data.getName(), new Float(data.getPrice()));
                        }
                    }

                }
            }

        }else {
            mPresenter.loadProductList(currentOutletId,"Ice",999);

        }

        // These listeners are attached whatever the availability is; hidden buttons simply cannot
        // be tapped.
        imageTwo.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        normalIceButton.setOnClickListener(this);
        lessIceButton.setOnClickListener(this);
        moreIceButton.setOnClickListener(this);
        filterIceButton.setOnClickListener(this);
        roomTempIceButton.setOnClickListener(this);
        iceLevelSixButton.setOnClickListener(this);
        iceLevelFourButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        quantityButton.setOnClickListener(this);

        // Without a cart item, both sliders start at 0.
        int sugar_l =0 ;
        int honey_l =0;

        if(cartBean !=null){
            sugar_l = cartBean.getSugar_level();
            honey_l = cartBean.getHoney_level();
        }

        // Sugar and honey sliders share this configuration; only the starting value differs.
        signSeekBarTwo.getConfigBuilder()
                .c(0.0F)
                .b(5.0F)
                .d(sugar_l)
                .e(5)
                .i(ContextCompat.getColor(mActivity, 2131100558))
                .f(ContextCompat.getColor(mActivity, 2131099785))
                .h(12)
                .g(2)
                .a();

        // All three callbacks apply the progress, so one gesture can pass the same sugar value
        // several times.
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

        signSeekBar.getConfigBuilder()
                .c(0.0F)
                .b(5.0F)
                .d(honey_l)
                .e(5)
                .i(ContextCompat.getColor(mActivity, 2131100558))
                .f(ContextCompat.getColor(mActivity, 2131099785))
                .h(12)
                .g(2)
                .a();

        // As with sugar, all three callbacks apply the honey progress.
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

        rangeSeekBar.setIndicatorTextStringFormat("%s");
        rangeSeekBar.setOnRangeChangedListener(new com.jaygoo.widget.a_2() {
            @Override
            public void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The indicator shows the value truncated toward zero, so 2.7 displays as 2 and is
                // applied as 2.
                rangeSeekBar.setIndicatorText(((int)leftValue)+"");
                ProductDetailsModifyActivity.applySugarProgress(ProductDetailsModifyActivity.this, (int)leftValue);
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
                if (isLeft) {
                    view.getLeftSeekBar();
                }
            }
        });
        rangeSeekBar.setValue(0, 125);

        // sugarIndex mirrors sugar levels 0 to 5. Any other level leaves it at its default of 6.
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

        // honeyIndex mirrors honey levels 0 to 5. Any other level leaves it at its default of 6.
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

        if(cartBean !=null){

            // The template is re-read and normalised, so templateName is never null past this
            // point.
            templateName = cartBean.getTemplate();

            if(templateName == null){
                templateName = "";
            }

            categoryId = cartBean.getCategory_id();

            List<Product>  dataList = (List<Product>) BaseApp.getInstance().getCache("product_list");
            if(dataList !=null){
                // only the first product with the cart item's name is considered
                for(Product product : dataList){
                    if(product.getName().equals(cartBean.getProduct_name())){
                        // The description is only shown when the product asks for it. Otherwise
                        // the label keeps the visibility set in the layout.
                        if(product.getShow_description()){
                            labelTwo.setVisibility(View.VISIBLE);
                            labelTwo.setText(product.getDescription());
                        }
                        break;
                    }
                }
            }

            productId = cartBean.getProduct_id();
            productName = cartBean.getProduct_name();
            smallImage = cartBean.getSmall_image();
            imagePath = cartBean.getImage_path();
            singlePrice = cartBean.getSingle_price();
            mediumPrice = cartBean.getMedium_price();
            rootProductId= cartBean.getRoot_product_id();
            sumPrice =cartBean.getSum_price();
            // basePrice is the single price, while the displayed total comes from the stored sum
            // and is not recomputed here.
            basePrice=cartBean.getSingle_price();

            // The price is formatted with the default locale, so 12.5 shows as "12.50", or as
            // "12,50" where a comma is the decimal separator.
            majorText.setText(""+String.format("%.2f",sumPrice));
            productNameText.setText(cartBean.getProduct_name());

            searchInput.setText(cartBean.getRemark());

            // The image is loaded only when this check on the path returns false.
            if(!com.jess.arms.utils.a_2.b(cartBean.getImage_path())){
                Glide.with(mActivity).load(cartBean.getImage_path()).into(((ImageView)findViewById(R.id.text_2)));
            }

            // The caption is hidden only when both sugar and honey are hidden.
            if(cartBean.getShow_sugar_level() !=1 && cartBean.getShow_honey_level() !=1){
                minorText.setVisibility(View.GONE);
            }

            // Each section is shown only for a flag of exactly 1; any other value hides it.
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
}
