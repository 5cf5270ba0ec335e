package com.ixririo.shop.mvp.ui.activity.product;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import base.BaseMvpActivity;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenter;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;
import app.contract.ProductView;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail screen. It takes option templates from the presenter, keeps a price per option
 * name, and preselects large or tall when medium is not offered.
 */
public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductView, View.OnClickListener {


    Button mediumButton;
    Button largeButton;
    Button tallButton;



    private int outletId;
    private int categoryId;

    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    List<Template> iceTemplates;
    List<Template> allTemplates;

    private Product product;

    private float totalPrice;

    TextView priceText;

    private ShoppingCartAnim cartAnim;

    private boolean isResetEnabled = false;
    private boolean mediumAvailable = true;
    private boolean largeAvailable = true;
    private boolean showIce = true;

    private boolean isFirstPrice = true;
    private boolean isLargeSelected = false ;
    private boolean isRatingShown = false;

    Button pearlButton;

    String cacheKeySuffix = "";

    /**
     * Keyed by template name, for example "size_medium", "size_large" and "size_tall".
     */
    HashMap<String, Float> sizePrices = new HashMap<>();
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> icePrices = new HashMap<>();

    /**
     * Same size keys as sizePrices. A true value marks that size as available.
     */
    HashMap<String, Boolean> sizeStatus = new HashMap<>();


    private int quantity = 1;


    @Override
    public void onLowMemory() {
        if (cartAnim != null) {
            try {
                // Failures while clearing the animation views are printed and ignored.
                cartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    private int quantity2 = 1;


    @Override
    public void showTemplates(List<Template> list, String type) {
        if (type.equals("error")) {
            return;
        }

        if (list != null) {
            switch (type) {
                case "Size":
                    sizeTemplates = list;
                    // The list is cached only when a key suffix is set. An empty suffix skips the
                    // cache for every type.
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("size_list" + cacheKeySuffix, list);
                    // An empty price map means prices are not known yet. Only the product load is
                    // requested, and availability and preselection are left untouched.
                    if (sizePrices.size() == 0) {
                        presenter.loadProducts(categoryId, "Size", 999);
                    } else {
                        HashMap<String, Float> temp = new HashMap<>();
                        for (Template t : sizeTemplates) {
                            // Only names already present as keys get their price replaced.
                            // Templates with other names are ignored, and no new keys are ever
                            // added.
                            if (sizePrices.containsKey(t.getName())) {
                                temp.put(t.getName(), new Float(sizePrices.get(t.getName())));
                                sizePrices.remove(t.getName());
                                sizePrices.put(t.getName(), new Float(t.getPrice()));
                            }
                        }

                        if (sizeStatus != null) {
                            // A missing key counts the same as false, so an option absent from
                            // sizeStatus is treated as not available.
                            if (sizeStatus.get("size_medium") != null && sizeStatus.get("size_medium")) {
                                mediumAvailable = true;
                            }
                            else{
                                mediumAvailable = false;
                            }
                            if (sizeStatus.get("size_large") != null && sizeStatus.get("size_large")) {
                                largeAvailable = true;
                            }
                            else{
                                largeAvailable = false;
                            }
                            if (sizeStatus.get("size_tall") != null && sizeStatus.get("size_tall")) {
                                showIce = true;
                            }
                            else{
                                showIce = false;
                            }
                        }

                        // The product flags can only switch an option off. Any level other than 1
                        // disables it, even when sizeStatus allowed it.
                        if (product != null) {
                            if (product.getShow_medium_size_level() != 1) {
                                mediumAvailable = false;
                            }
                            if (product.getShow_large_size_level() != 1) {
                                largeAvailable = false;
                            }
                            if (product.getShow_tall_size_level() != 1) {
                                showIce = false;
                            }

                            // Medium is not offered: preselect large, or tall if large is not offered either
                            if (!mediumAvailable) {
                                isFirstPrice = false;
                                if(largeAvailable)
                                { isLargeSelected = true ;
                                    GradientDrawable bg = new GradientDrawable();
                                    bg.setShape(GradientDrawable.RECTANGLE);
                                    bg.setCornerRadius(20);
                                    bg.setColor(getResources().getColor(android.R.color.holo_green_light));
                                    bg.setStroke(2, getResources().getColor(2131099712));
                                    largeButton.setBackground(bg);

                                    Log.d("large button","5028");

                                    if(isLargeSelected){
                                        // Assumes totalPrice covers quantity2 items. It swaps the
                                        // medium price for the large one per unit and then
                                        // multiplies back. Example: totalPrice 30.00, quantity2 2,
                                        // medium 12, large 15 gives (15.00 - 12 + 15) * 2 = 36.00.
                                        float temp2 = Float.parseFloat(String.format("%.2f", totalPrice / quantity2));
                                        if (sizePrices.get("size_medium") != null && sizePrices.get("size_large") != null)

                                            totalPrice = Float.parseFloat(String.format("%.2f", (temp2 - sizePrices.get("size_medium") + sizePrices.get("size_large")) * quantity2));

                                        else {
                                            // Returning here leaves totalPrice unchanged and skips
                                            // the medium button reset below.
                                            showMessage("size load price failure!");
                                            return;
                                        }
                                        priceText.setText("" + String.format("%.2f", totalPrice));
                                    }

                                }
                                else
                                {
                                    if(showIce){

                                        isRatingShown = true;

                                        GradientDrawable bg = new GradientDrawable();
                                        bg.setShape(GradientDrawable.RECTANGLE);
                                        bg.setCornerRadius(20);
                                        bg.setColor(getResources().getColor(android.R.color.holo_green_light));
                                        bg.setStroke(2, getResources().getColor(2131099712));
                                        tallButton.setBackground(bg);

                                        if(isRatingShown){
                                            // Same per-unit swap as for large, with the tall price
                                            // in place of the large price.
                                            float temp2 = Float.parseFloat(String.format("%.2f", totalPrice / quantity2));
                                            if (sizePrices.get("size_medium") != null && sizePrices.get("size_tall") != null)

                                                totalPrice = Float.parseFloat(String.format("%.2f", (temp2 - sizePrices.get("size_medium") + sizePrices.get("size_tall")) * quantity2));

                                            else {
                                                showMessage("size load price failure!");
                                                return;
                                            }
                                            priceText.setText("" + String.format("%.2f", totalPrice));
                                        }
                                    }
                                    else{
                                        // Neither large nor tall is offered, so nothing is
                                        // preselected and the medium button keeps its background.
                                        return;
                                    }
                                }
                                // Reached only after large or tall was highlighted and its price
                                // applied. The medium button goes back to white so only one size
                                // looks selected.
                                isFirstPrice = false;
                                GradientDrawable bg = new GradientDrawable();
                                bg.setShape(GradientDrawable.RECTANGLE);
                                bg.setCornerRadius(20);
                                bg.setColor(getResources().getColor(android.R.color.white));
                                bg.setStroke(2, getResources().getColor(2131099712));
                                mediumButton.setBackground(bg);
                            }
                        }
                    }
                    break;

                case "Ice":
                    iceTemplates = list;
                    // Prices are updated before caching, matching the replace-only-known-keys rule
                    // used for sizes.
                    for (Template t : iceTemplates) {
                        if (icePrices.containsKey(t.getName())) {
                            icePrices.remove(t.getName());
                            icePrices.put(t.getName(), new Float(t.getPrice()));
                        }
                    }
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("ice_list" + cacheKeySuffix, list);
                    break;

                case "Topping":
                    toppingTemplates = list;
                    for (Template t : toppingTemplates) {
                        if (toppingPrices.containsKey(t.getName())) {
                            toppingPrices.remove(t.getName());
                            toppingPrices.put(t.getName(), new Float(t.getPrice()));
                        }
                    }
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("topping_list" + cacheKeySuffix, list);
                    break;
            }
        } else {
            // With no list received, allTemplates is cached under the same key in place of it, and
            // no price map changes.
            switch (type) {
                case "Ice":
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("ice_list" + cacheKeySuffix, allTemplates);
                    break;
                case "Size":
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("size_list" + cacheKeySuffix, allTemplates);
                    break;
                case "Topping":
                    if (!cacheKeySuffix.equals(""))
                        BaseApp.getInstance().putCache("topping_list" + cacheKeySuffix, allTemplates);
                    break;
            }
        }
    }
}
