package com.ixririo.shop.mvp.ui.activity.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerProductDetailsModifyComponent;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenter;
import com.ixririo.shop.mvp.ui.adapter.FlexGroupAdapter;
import com.ixririo.shop.mvp.ui.adapter.ToppingSelectAdapter;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseMvpActivity;
import app.binding.ControlPanelBinding;
import app.contract.ProductSelectionView;
import app.di.ProductModifyModule;

/**
 * Screen for changing a product's options: size, ice level, toppings and attribute groups. The
 * presenter delivers each list through a separate ProductSelectionView callback, so toppings and
 * the "Topping" products can arrive in either order. Each of those two callbacks therefore copies
 * product status onto toppings when the other list is already present.
 */
public class ProductDetailsModifyActivity extends BaseMvpActivity<ProductDetailsModifyPresenter> implements ProductSelectionView, View.OnClickListener {
    //Ice level
    Button  normalIceButton, lessIceButton, moreIceButton,filterIceButton,roomTempIceButton;
    //Cup size
    Button  mediumSizeButton, largeSizeButton,tallSizeButton;
    //Toppings
    Button pearlButton, whitePearlButton, aiYuJellyButton, grassJellyButton;
    Button redBeanButton, aloeVeraButton, greenAppleJellyButton, coconutJellyButton, mangoPuddingButton, iceCreamButton, oreoButton;
    Button  confirmButton, addButton;
    private boolean groupLoaded=false;
    private boolean lessIceChecked = false;
    RangeSeekBar honeyRangeBar;
    RecyclerView toppingRecyclerView;
    private List<Topping> toppings=null;
    private boolean dirty=false;

    RecyclerView attributeRecycler;
    ToppingSelectAdapter  toppingAdapter;
    FlexGroupAdapter attributeAdapter ;
    private boolean  mediumAvailable=true;
    private boolean  largeAvailable=true;
    private boolean  showIce=true;
    private ShoppingCartAnim cartAnim;
    private int toppingCount=0;
    ControlPanelBinding binding;
    /**
     * An empty productCode skips every template price override in showSelectionProducts.
     */
    String productCode ="";
    private Product product;
    List<Product> relatedProducts;
    List<Template>  sizeTemplates;
    List<Product> iceList,productList;
    List<Template>  iceTemplates,toppingTemplates;
    LinearLayout extraLayout;
    /**
     * Suffix for the size, ice and topping cache keys.
     */
    private int cacheIndex;
    HashMap<String,Float> sizePrices= new HashMap<>();
    HashMap<String,Float> toppingPrices= new HashMap<>();
    HashMap<String,Float> icePrices= new HashMap<>();
    HashMap<String,Boolean> sizeStatus= new HashMap<>();
    HashMap<String,Boolean> toppingStatus= new HashMap<>();
    private SqlCartBean cartBean;
    List<Group> groups =new ArrayList<Group>();
    private String groupKey="";
    private int[] toppingIds;
    /**
     * Shows the toast centred and shifted 150 pixels upward.
     */
    public void showToast(String msg){
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER ,0, -150);
        toast.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Injection must happen before mPresenter is used; showSelectionGroups still checks it for
        // null.
        DaggerProductDetailsModifyComponent.builder().appComponent(appComponent).productModifyModule(
            new ProductModifyModule(this)).
            build().inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {

        binding = ControlPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // layout resource id
        return 2131492943;
    }

    @Override
    public void initViews(){

    }

    @Override
    public void showSelectionToppings(List<Topping> toppings) {
        if(toppings != null){
            // productList is filled by the "Topping" case. If toppings arrive first, status is
            // applied there instead.
            if(productList !=null){
                for (Product product: productList){
                    for (Topping topping: toppings ){
                        if(TextUtils.equals(product.getName(), topping.getRelation_name())) {
                            topping.setToppings_status(product.getProduct_status());
                        }
                      }
                }
            }
            this.toppings =toppings;
            // Without a cart item, nothing here pushes the toppings to the adapter. They are shown
            // later by the "Topping" case, which uses this.toppings.
            if (cartBean != null ){
                String  lists= cartBean.getTopping_list();
                // topping_list holds comma-separated topping ids. For example, "3,7" gives
                // toppingIds {3, 7} and toppingCount 2. A non-numeric entry, including one with a
                // space such as "3, 7", makes Integer.parseInt throw NumberFormatException.
                if(lists !=null && !lists.equals("")) {
                    String[] lst = lists.split(",");
                    if (lst != null) {
                        toppingCount =  lst.length;
                        this.toppingIds = new int[lst.length];
                        for (int i = 0; i < lst.length; i++) {
                            this.toppingIds[i] = Integer.parseInt(lst[i]);
                        }
                    }
                }
                // If topping_list is null or empty, toppingIds keeps whatever an earlier call set.
                // Matching only sets selected to true and never clears a flag.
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
                toppingAdapter.setNewData(toppings);
                toppingRecyclerView.setAdapter(toppingAdapter);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers this activity with the event bus.
        return true;
    }

    @Override
    public void showSelectionGroups(List<Group> groups) {

        List<Integer> icesTmp = new ArrayList<>();

        // Collects enum values from the group named exactly "Ice". Values map 0 normal, 1 less, 2
        // filter, 3 more, 4 room temperature. For example, [0, 1] hides filter, more and room
        // temperature. An empty list hides nothing.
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
        if(icesTmp.size()>0){
            if(!icesTmp.contains(0))  normalIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(1))  lessIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(2))  filterIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(3))  moreIceButton.setVisibility(View.GONE);
            if(!icesTmp.contains(4))  roomTempIceButton.setVisibility(View.GONE);
        }
        if (groups !=null && groups.size() >0 ) {

            for (Group group :  groups ){
                // Only groups with an_enable set are listed. The extra options area is hidden when
                // none remain.
                if(group.getAn_enable())
                   this.groups.add(group);
            }
            if(this.groups.size() ==0){
                extraLayout.setVisibility(View.GONE);
            }else{
                extraLayout.setVisibility(View.VISIBLE);
            }

            List<GroupAttribute>  grpAttrs=null;
            if(cartBean !=null)
            grpAttrs = cartBean.getGroupAttributeList();

            // Restores the cart item's choice. The first attribute whose id appears in the cart's
            // GroupAttribute list becomes the default, and the group's other attributes are
            // cleared. Groups with no match keep the defaults they came with.
            for (Group group :  this.groups ){
                List<Attribute> attributes =group.getAttribute();
                int attributeId = -1;
                if(attributes !=null ) {
                    boolean isFound=false;
                    for (Attribute attribute : attributes) {
                        if(grpAttrs !=null){
                            for( GroupAttribute groupAttribute : grpAttrs){
                                  if(attribute.getId() == groupAttribute.getAttribute()){
                                      isFound=true;
                                      attributeId = attribute.getId();
                                      break;
                                  }
                            }
                            if(isFound) break;
                        }
                    }
                    if(isFound) {
                        for(Attribute  attr : attributes){
                            if(attr.getId() == attributeId )
                                attr.setDefault_selected(true);
                            else  attr.setDefault_selected(false);
                        }
                    }
                }
            }

            attributeAdapter.setNewData(this.groups) ;
            attributeRecycler.setAdapter(attributeAdapter);

        }else{
            // With no groups but a cart item and a non-empty groupKey, the presenter is asked to
            // load the groups for that key.
            if(cartBean !=null && !this.groupKey.equals("")  && null != mPresenter)
               (( ProductDetailsModifyPresenter)mPresenter).loadGroups(this.groupKey);

        }

    }

    @Override
    public void showSelectionProducts(List<Product> products, String type) {

        // A null list is ignored. type must be "Size", "Ice" or "Topping", and any other value
        // does nothing. A switch on a null String throws NullPointerException.
        if(products == null) return;

        switch (type){
            case "Size":
                relatedProducts = products;
                for (Product p : products) {
                    if (p.getName() !=null && p.getName().equals("size_medium"))
                        mediumSizeButton.setText(p.getDescription());
                    if (p.getName() !=null && p.getName().equals("size_large"))
                        largeSizeButton.setText(p.getDescription());
                    if (p.getName() !=null && p.getName().equals("size_tall"))
                        tallSizeButton.setText(p.getDescription());
                    // Keyed by product name, so a later product with the same name overwrites an
                    // earlier one.
                    sizePrices.put(p.getName(),new Float(p.getPrice()));
                    sizeStatus.put(p.getName(),new Boolean(p.getProduct_status()));
                    // An available size gets the click listener and an unavailable one is
                    // disabled. A size missing from the list keeps its earlier button state.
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
                // A size missing from sizeStatus counts as unavailable. showIce follows the
                // size_tall entry.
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
                // The product's show level must be exactly 1 to allow a size. This step can only
                // turn a flag off, never on.
                if(product !=null) {
                    if(product.getShow_medium_size_level() !=1 ) mediumAvailable = false;
                    if(product.getShow_large_size_level() !=1 ) largeAvailable = false;
                    if(product.getShow_tall_size_level() !=1 ) showIce = false;
                }
                // Cache keys carry cacheIndex, e.g. cacheIndex 2 gives "size_list2". The list is
                // cached before any template prices are applied.
                BaseApp.getInstance().putCache("size_list"+cacheIndex,products);
                // Template prices apply only when productCode is non-empty and templates are
                // loaded. They replace only names already in sizePrices. For example, {size_large:
                // 1.0} with a size_large template at 1.5 becomes 1.5, and a template for a name
                // not in the map is ignored.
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

                iceList =  products;
                // An unavailable ice option is hidden. The else-if chain acts on at most one name
                // per product.
                for (Product product: products ){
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
                // Once the list is non-empty, any ice option it lacks is hidden too. Nothing here
                // makes a hidden button visible again, so hides from showSelectionGroups and from
                // this case add up.
                if(icePrices != null && icePrices.size()>0){
                    if(!icePrices.containsKey("ice_normal") )  normalIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_less") )  lessIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_more") )  moreIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_filter") )  filterIceButton.setVisibility(View.GONE);
                    if(!icePrices.containsKey("ice_water_room_temperature") )  roomTempIceButton.setVisibility(View.GONE);
                }
                BaseApp.getInstance().putCache("ice_list"+cacheIndex,products);
                // As with sizes, templates only replace prices for ice names already present.
                if(productCode.equals("") || iceTemplates == null) break;
                for(Template t1 : iceTemplates){
                    if(icePrices.containsKey(t1.getName())){
                        icePrices.remove(t1.getName());
                        icePrices.put(t1.getName(),new Float(t1.getPrice()));
                    }
                }
                 break;
            case "Topping":
                productList = products;
                for (Product product : products){
                    // Applies status to toppings that arrived earlier through
                    // showSelectionToppings.
                    if(this.toppings !=null) {
                        for (Topping topping : this.toppings) {
                            if (TextUtils.equals(product.getName(), topping.getRelation_name())) {
                                 topping.setToppings_status(product.getProduct_status());
                            }
                        }
                    }
                    toppingPrices.put(product.getName(),new Float(product.getPrice()));
                    // Status keys carry a "_status" suffix, e.g. "topping_pearl_status", unlike
                    // the plain names used in sizeStatus.
                    toppingStatus.put(product.getName()+"_status",new Boolean(product.getProduct_status()));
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
                // Toppings are refreshed here so that status applied above becomes visible.
                if(this.toppings !=null) {
                    toppingAdapter.setNewData(this.toppings);
                    toppingRecyclerView.setAdapter(toppingAdapter);
                }
                BaseApp.getInstance().putCache("topping_list"+cacheIndex,products);
                if(productCode.equals("") || toppingTemplates == null)
                    break;
                // Templates only replace prices for topping names already in toppingPrices.
                for(Template template : toppingTemplates){
                   if(toppingPrices.containsKey(template.getName())){
                       toppingPrices.remove(template.getName());
                       toppingPrices.put(template.getName(),new Float(template.getPrice()));
                   }
                }
                 break;
          }
    }

    @Override
    public void showMessage(String message) {

       // Every message uses the SUCCESS prompt theme, whatever its content.
       TSnackbar.make((ViewGroup)findViewById(android.R.id.content), message, -1, 0).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    @Override
    public void hideLoading() { }

}
