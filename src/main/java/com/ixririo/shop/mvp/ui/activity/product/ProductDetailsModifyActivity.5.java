package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.Button;

import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenter;
import com.ixririo.shop.mvp.utils.ShoppingCartAnim;

import java.util.HashMap;
import java.util.List;

import base.BaseMvpActivity;
import app.contract.ProductSelectionView;

/**
 * Screen for a product's ice, size and topping options. Each option list arrives through
 * showSelectionTemplates and is cached per product code.
 */
public class ProductDetailsModifyActivity extends BaseMvpActivity<ProductDetailsModifyPresenter> implements ProductSelectionView, View.OnClickListener {

    HashMap<String, Float> sizePrices = new HashMap<>();
    HashMap<String, Float> toppingPrices = new HashMap<>();
    HashMap<String, Float> icePrices = new HashMap<>();
    List<Template> iceTemplates;
    List<Template> sizeTemplates;
    List<Template> toppingTemplates;
    List<Template> templateList;
    String productCode = "";
    Button pearlButton;
    private float totalPrice;
    private int sugarLevel;
    private ShoppingCartAnim cartAnim;

    @Override
    public void onLowMemory() {
        if (cartAnim != null) {
            try {
                cartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    @Override
    public void showSelectionTemplates(List<Template> templates, String nameEn) {
        // An "error" name skips all updates and caching. nameEn must not be null, or equals
        // throws.
        if (nameEn.equals("error")) {
            return;
        }
        if (templates != null) {
            switch (nameEn) {
                case "Ice":
                    iceTemplates = templates;
                    for (Template template :
                            templates) {
                        // Only names already in icePrices get their price refreshed. Template
                        // names not yet in the map are never added.
                        if (icePrices.containsKey(template.getName())) {
                            icePrices.remove(template.getName());
                            icePrices.put(template.getName(), new Float(template.getPrice()));
                        }
                    }
                    // The cache key is the category prefix plus the product code, so "P7" gives
                    // "ice_listP7". With an empty code nothing is cached, so different products
                    // never share the bare prefix key.
                    if (!productCode.equals("")) {
                        BaseApp.getInstance().putCache("ice_list" + productCode, templates);
                    }
                    break;
                case "Size":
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
                // Topping is the last case, so it needs no break. Any other nameEn matches no case
                // and leaves state unchanged.
                case "Topping":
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
            // With null templates, templateList is cached under the same key instead, and no
            // prices change.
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
