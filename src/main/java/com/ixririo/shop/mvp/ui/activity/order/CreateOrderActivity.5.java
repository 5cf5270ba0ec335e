package com.ixririo.shop.mvp.ui.activity.order;

import android.text.Html;
import android.widget.Switch;
import android.widget.TextView;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.utils.CartUtils;
import app.contract.OrderConfirmView;
import base.BaseMvpActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Order confirmation screen. It works out which of the member's vouchers apply to the cart and
 * applies the best one to the shown amount.
 */
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {
    /**
     * Cart total before vouchers. showInvoices lowers it by the chosen voucher discount.
     */
    private float subtotal;

    List<Invicode> applicableVouchers = new ArrayList<>();
    /**
     * Extra deduction applied after the voucher discount when the amount is shown, and only while
     * it is above 0.
     */
    float discount = 0;

    private int cartCount;
    private List<SqlCartBean> cartList;

    /**
     * Added to the shown amount only while deliveryMode is true.
     */
    private float deliveryFee = 6f;

    private boolean deliveryMode = false;

    List<Template> templates = new ArrayList<>();

    TextView amountText;
    TextView discountText2;
    TextView balanceView;
    Switch voucherSwitch;

    /**
     * Id of the voucher currently chosen; 0 means none.
     */
    private int selectedVoucherId = 0;
    /**
     * Voucher discount rounded to cents and already taken off subtotal.
     */
    private float discount2 = 0f;
    /**
     * Best discount per voucher, keyed by the voucher id as a string.
     */
    private Map<String, Float> invicodeDiscounts = new HashMap<>();
    private int selectedPosition = 0;
    String selectedText = "";
    List<String> textItems = new ArrayList<>();
    private HashMap<String, Integer> indexMap = new HashMap<>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
    private boolean checked = false;
    private String highlightColor = "#159246";

    /**
     * Filters the incoming vouchers by outlet and voucher type and prices each one that qualifies.
     * It selects the largest discount, with ties going to the voucher that expires soonest, then
     * subtracts it from subtotal and updates the amount, discount and voucher name views. A null
     * or empty list, or no voucher passing the outlet filter, switches the voucher toggle off and
     * leaves subtotal unchanged.
     */
    @Override
    public void showInvicodes(List<Invicode> invicodes) {
        // Member info is requested before any voucher work and does not depend on its outcome. The
        // cached id is checked for null before it is unboxed.
        if (presenter != null) {
            if ((Integer)BaseApp.getInstance().getCache("member_id") != null) {
                presenter.requestMemberInfo(new Long((Integer)BaseApp.getInstance().getCache("member_id")));
            }
        }
        List<Float> prices = new ArrayList<>();
        List<Invicode> validInvicodes = new ArrayList<>();
        List<Invicode> validInvicodes2 = new ArrayList<>();
        List<Invicode> validInvicodes3 = new ArrayList<>();
        List<Invicode> validInvicodes4 = new ArrayList<>();
        List<Invicode> validInvicodes5 = new ArrayList<>();
        Map<String,Float> map = new HashMap<>();

        // Both arrays are sized from cartList, which must be non-null here. The category and root
        // product id at each index come from the same cart line.
        int[] newProducts = new int[cartList.size()];
        int[] newProductsCategory = new int[cartList.size()];

        int icheck = 0;
        for (SqlCartBean cartBean: cartList) {
            newProductsCategory[icheck] = cartBean.getCategory_id();
            newProducts[icheck] = cartBean.getRoot_product_id();
            icheck++;
        }
        // Duplicates are removed so each id is compared once when intersecting with a voucher's
        // redemption lists.
        List<Integer> noDuplicateProductsCategory = removeDuplicates(newProductsCategory);
        List<Integer> noDuplicateRootProductList = removeDuplicates(newProducts);


        int[] rootProductArray2 = toIntArray(noDuplicateProductsCategory);
        int[] rootProductArray = toIntArray(noDuplicateRootProductList);

        if (invicodes!=null && invicodes.size() > 0) {
            for (Invicode invicode: invicodes) {
                boolean checkOutlet = true;
                List<Outlet> outlets = invicode.getUnparticipated_outlets();
                // Unparticipated outlets must be a non-null list; an empty list lets the voucher
                // through.
                if (outlets.size()>0) {
                    for (Outlet outlet : outlets) {
                        int outletId = outlet.getId();
                        if (outletId == cartCount){
                            checkOutlet = false;
                            break;
                        }
                    }
                }
                if (checkOutlet) {
                    validInvicodes.add(invicode);
                }
            }
            if (validInvicodes.size() > 0) {
                for (Invicode invicode : validInvicodes) {
                    Voucher voucher = invicode.getVoucher_obj();
                    // A type 0 voucher qualifies when any root product id or category id in the
                    // cart appears in its redemption lists. It can qualify through both.
                    if (voucher.getType() == 0) {
                        //product
                        int[] products = invicode.getRedemption_products();
                        if (products != null) {
                            Integer[] rootProductList = toIntegerArray(rootProductArray);
                            Integer[] productList = toIntegerArray(products);
                            List<Integer> commonProductList = intersect(rootProductList, productList);
                            if (commonProductList!=null && commonProductList.size() > 0) {
                                validInvicodes2.add(invicode);
                            }
                        }

                        //category
                        int[] products2 = invicode.getRedemption_products_category();
                        if (products2 != null) {
                            Integer[] rootProductList = toIntegerArray(rootProductArray2);
                            Integer[] productList = toIntegerArray(products2);
                            List<Integer> commonProductList = intersect(rootProductList, productList);
                            if ( commonProductList!=null && commonProductList.size() > 0) {
                                validInvicodes3.add(invicode);
                            }

                        }
                    }

                    // Only size levels 1 and 2 on type 0 lines count. The large template price of
                    // each such line is added to the shared prices list for every type 1 voucher,
                    // not per voucher.
                    if (voucher.getType() == 1) {
                        List<Integer> cartSizes = new ArrayList<>();
                        List<Float> largePrices = new ArrayList<>();
                        int[] unparticipatedProducts = invicode.getUnparticipated_products();
                        for (SqlCartBean cartBean : cartList) {
                            if (cartBean.getTransactDetails_type() == 0) {
                                //get large price from templates list
                                String plu_code = cartBean.getTemplate();
                                if (templates != null && templates.size() > 0) {
                                    for (Template template : templates) {
                                        // A template matches on the line's plu code and the name
                                        // "size_large". Only the first match per line is taken.
                                        if (plu_code != null && plu_code.equals(template.getPlu_code()) && template.getName().equals("size_large") && cartBean.getSize_level() < 3 && cartBean.getSize_level() > 0) {
                                            prices.add(Float.valueOf(template.getPrice()));
                                            break;
                                        }
                                    }
                                }

                                if (cartBean.getSize_level() < 3 && cartBean.getSize_level() > 0) {
                                    int product = cartBean.getProduct_id();
                                    if (isNotInArray(product,unparticipatedProducts)) {
                                        cartSizes.add(Integer.valueOf(cartBean.getSize_level()));
                                    }
                                }
                            }
                        }
                        // Only whether any size is present matters here, so duplicates are
                        // collapsed.
                        final Set<Integer> set = new HashSet<Integer>(cartSizes);
                        cartSizes.clear();
                        cartSizes.addAll(set);
                        if (cartSizes.size() > 0) {
                            validInvicodes4.add(invicode);
                        }
                    }
                    //percent voucher
                    if (voucher.getType() == 2) {
                        if (voucher.getDiscount_percent()!=null) {
                            validInvicodes4.add(invicode);
                        }
                    }
                    //amount voucher
                    if (voucher.getType() == 3) {
                        if (voucher.getDiscount_price()!=null) {
                            validInvicodes4.add(invicode);
                        }
                    }

                    // Needs at least buy plus complimentary units across type 0 lines, counted by
                    // quantity. For example, buy 2 get 1 needs 3 drinks in the cart.
                    if (voucher.getType() == 4){
                        int buy = voucher.getNumber_purchase();
                        int redeem = voucher.getNumber_complimentary_drinks();
                        int drinksCount = 0;
                        if (buy > 0 && redeem > 0) {
                            int minCount = buy + redeem;
                            if (cartList!=null && cartList.size() > 0) {
                                for (SqlCartBean cartBean: cartList) {
                                    if (cartBean.getTransactDetails_type() == 0) {
                                        int count = cartBean.getCount();
                                        drinksCount+=count;
                                    }
                                }
                                if (drinksCount>=minCount) {
                                    validInvicodes5.add(invicode);
                                }
                            }
                        }
                    }

                    // The order subtotal must reach full_money first. Merchant 1 then checks the
                    // sum of type 1 and 2 lines and merchant 0 the sum of type 0 lines against the
                    // same threshold. Any other merchant value passes on subtotal alone.
                    if (voucher.getType() == 7) {
                        if (voucher.getDiscount_percent()!=null) {
                            if (voucher.getFull_money()!=null && subtotal >= voucher.getFull_money()) {
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else {
                                    validInvicodes4.add(invicode);
                                }
                            }
                        }
                    }

                    // Same threshold rules as type 7, applied to fixed-amount vouchers.
                    if (voucher.getType() == 6) {
                        if (voucher.getDiscount_price()!=null) {
                            if (voucher.getFull_money()!=null && subtotal >= voucher.getFull_money()) {
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else {
                                    validInvicodes4.add(invicode);
                                }

                            }
                        }
                    }

                    // Needs the cached product list. If that list is missing or empty, no line
                    // qualifies and the voucher is left out.
                    if (voucher.getType() == 8) {
                        List<Float> teaPrices = new ArrayList<>();
                        List<Product> allProducts = (List)BaseApp.getInstance().getCache("product_list");
                        if (allProducts!=null && allProducts.size() > 0) {
                            for (SqlCartBean cartBean : cartList) {
                                if (cartBean.getTransactDetails_type() == 0) {
                                    // true unless the matching product has a tea base
                                    boolean isUnparticipated = true;
                                    for (Product product: allProducts) {
                                        if (cartBean.getProduct_id() == product.getId()) {
                                            if (product.getTea_base()==null || product.getTea_base().equals("")) {
                                                isUnparticipated = true;
                                                break;
                                            } else {
                                                isUnparticipated = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (isUnparticipated) {
                                        teaPrices.add(Float.valueOf(cartBean.getSingle_price()));
                                    }
                                }
                            }
                        }
                        if (teaPrices.size() > 0) {
                            validInvicodes4.add(invicode);
                        }
                    }
                }

                // The set merges vouchers that qualified in more than one list, such as type 0 by
                // both product and category. The order of applicableVouchers follows the set, not
                // the server order.
                Set<Invicode> mergeSet = new HashSet<>();
                mergeSet.addAll(validInvicodes2);
                mergeSet.addAll(validInvicodes3);
                mergeSet.addAll(validInvicodes4);
                mergeSet.addAll(validInvicodes5);
                applicableVouchers = new ArrayList<>(mergeSet);
                if (applicableVouchers.size() > 0) {
                    for (Invicode invicode: applicableVouchers) {
                        Voucher voucher = invicode.getVoucher_obj();
                        // Type 0 keys are "invicodeId,cartBeanId", so one voucher can leave one
                        // entry for each matching cart line. All other types key on
                        // "invicodeId,voucherName" and leave at most one entry.
                        if (voucher.getType() == 0) {
                            int[] products = invicode.getRedemption_products();
                            if (products != null) {
                                Integer[] rootProductList = toIntegerArray(rootProductArray);
                                Integer[] productList = toIntegerArray(products);
                                List<Integer> commonProductList = intersect(rootProductList, productList);
                                if (commonProductList.size() > 0) {
                                    for (Integer product: commonProductList) {
                                        for (SqlCartBean cartBean: cartList) {
                                            if (product.intValue() == cartBean.getRoot_product_id()) {
                                                List<Integer> productSize = voucher.getProduct_size();
                                                if (productSize!=null && productSize.size() > 0) {
                                                    // The first product_size entry picks the price. 0
                                                    // uses single plus medium. 1 uses single plus large,
                                                    // but never more than the line price. Any other
                                                    // value uses single plus tall, with no cap in this
                                                    // product branch.
                                                    if (productSize.get(0).intValue()== 0){
                                                        map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                    }else if (productSize.get(0).intValue()== 1) {
                                                        float largePrice =  cartBean.getSingle_price() + cartBean.getLarge_price();
                                                        if (cartBean.getPrice() >= largePrice) {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(largePrice));
                                                        } else {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getPrice()));
                                                        }
                                                    }else {
                                                        map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getTall_price()));
                                                    }
                                                }
                                                else{
                                                    map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            //category
                            int[] products2 = invicode.getRedemption_products_category();
                            if (products2 != null) {
                                Integer[] rootProductList = toIntegerArray(rootProductArray2);
                                Integer[] productList = toIntegerArray(products2);
                                List<Integer> commonProductList = intersect(rootProductList, productList);
                                if ( commonProductList.size() > 0) {
                                    for (Integer product: commonProductList) {
                                        for (SqlCartBean cartBean: cartList) {
                                            if (product.intValue() == cartBean.getCategory_id()) {
                                                List<Integer> productSize = voucher.getProduct_size();
                                                if (productSize!=null && productSize.size() > 0) {
                                                    if (productSize.get(0).intValue()== 0){
                                                        map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                    }else if (productSize.get(0).intValue()== 1) {
                                                        float largePrice =  cartBean.getSingle_price() + cartBean.getLarge_price();
                                                        if (cartBean.getPrice() >= largePrice) {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(largePrice));
                                                        } else {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getPrice()));
                                                        }
                                                    }else {
                                                        // In the category branch the tall price is capped at
                                                        // the line price, in the same way as the large
                                                        // price.
                                                        float tallPrice =  cartBean.getSingle_price() + cartBean.getTall_price();
                                                        if (cartBean.getPrice() >= tallPrice) {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(tallPrice));
                                                        } else {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getPrice()));
                                                        }
                                                    }
                                                }
                                                else{
                                                    map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            // Each type block ends with continue or falls through to checks that
                            // cannot match, so a voucher is priced by its own type only.
                            continue;
                        }

                        if (voucher.getType() == 4) {
                            int buy = voucher.getNumber_purchase();
                            int redeem = voucher.getNumber_complimentary_drinks();
                            if (buy > 0 && redeem > 0) {
                                int minCount = buy + redeem;
                                if (cartList!=null && cartList.size() > 0) {
                                    // The removal below works on a copy, so cartList keeps its
                                    // free food items. If the copy throws, copyList stays empty
                                    // and this voucher is still stored with a discount of 0.
                                    List<SqlCartBean> copyList = new ArrayList<>();
                                    try {
                                        copyList = (List<SqlCartBean>) CartUtils.deepCopy(cartList);
                                    } catch (Exception e) {
                                    }
                                    List<SqlCartBean> fnbList = new ArrayList<>();
                                    for (SqlCartBean cartBean: copyList) {
                                        // Items of transact type 1 are dropped, so both type 0 and
                                        // type 2 lines can fill the paid and free slots here. The
                                        // eligibility check earlier counted only type 0.
                                        if (cartBean.getTransactDetails_type() == 1) {
                                            fnbList.add(cartBean);
                                        }
                                    }
                                    if (fnbList.size() > 0) {
                                        for (SqlCartBean fnb: fnbList) {
                                            copyList.remove(fnb);
                                        }
                                    }
                                    List<SqlCartBean> allListItems = new ArrayList<>();
                                    // Lines with a count above 1 become one entry per unit, each
                                    // carrying the unit price as its sum. For example, count 3 at
                                    // 5.00 gives three entries of 5.00. Single-unit lines are kept
                                    // with their own sum price.
                                    for (SqlCartBean cartBean: copyList) {
                                        int count = cartBean.getCount();
                                        if (count > 1) {
                                            float price1 = cartBean.getPrice();
                                            for (int i = 0; i < cartBean.getCount(); i++) {
                                                SqlCartBean cartBean1 = new SqlCartBean();
                                                cartBean1.setSum_price(price1);
                                                allListItems.add(cartBean1);
                                            }
                                        } else {
                                            allListItems.add(cartBean);
                                        }
                                    }
                                    // Sorted from dearest to cheapest, so the paid units are
                                    // always the most expensive ones and the free units come right
                                    // after them.
                                    Collections.sort(allListItems, new Comparator<SqlCartBean>() {
                                        @Override
                                        public int compare(SqlCartBean lhs, SqlCartBean rhs) {
                                            if (lhs.getSum_price() > rhs.getSum_price())
                                                return -1;
                                            if (lhs.getSum_price() < rhs.getSum_price())
                                                return 1;
                                            return 0;
                                        }
                                    });
                                    float discount1 = 0f;
                                    int count = 0;
                                    int z = 1;
                                    // Skips the first buy entries, then sums the next redeem
                                    // entries. For example, with buy 2, redeem 1 and unit prices
                                    // 6, 5, 4 and 3, it skips 6 and 5 and gives 4.00. Only one set
                                    // is counted, however large the cart is.
                                    for (SqlCartBean cartBean: allListItems) {
                                        if (z> buy) {
                                            count++;
                                            if (count> redeem) {
                                                break;
                                            }
                                            float price = cartBean.getSum_price();
                                            discount1+=price;
                                        }
                                        z++;
                                    }

                                    ListIterator<SqlCartBean> listIterator1 = cartList.listIterator();
                                    ListIterator<SqlCartBean> listIterator2 = cartList.listIterator();
                                    while (listIterator2.hasNext()) {
                                        listIterator2.next();
                                    }
                                    int maxSets = cartList.size() / minCount;
                                    while (listIterator2.hasPrevious() && z < redeem) {
                                        z++;
                                    }

                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(discount1));

                                }
                            }
                            continue;
                        }

                        if (voucher.getType() == 1) {
                            List<Integer> cartSizes = new ArrayList<>();
                            for (SqlCartBean cartBean : cartList) {
                                if (cartBean.getTransactDetails_type() == 0) {
                                    if (cartBean.getSize_level() < 3 && cartBean.getSize_level() > 0) {
                                        cartSizes.add(Integer.valueOf(cartBean.getSize_level()));
                                    }
                                }
                            }
                            final Set<Integer> set = new HashSet<Integer>(cartSizes);
                            cartSizes.clear();
                            cartSizes.addAll(set);
                            // Size levels are sorted descending, so index 0 is the largest
                            // qualifying size in the cart. Levels 1 and 2 both read the entry
                            // stored under "1".
                            Collections.sort(cartSizes, new Comparator<Integer>() {
                                @Override
                                public int compare(Integer lhs, Integer rhs) {
                                    if (lhs > rhs)
                                        return -1;
                                    if (lhs < rhs)
                                        return 1;
                                    return 0;
                                }
                            });
                            float largePrice = 0;
                            // prices was filled while checking every type 1 voucher, so it can
                            // hold repeats. Duplicates are removed before the highest price is
                            // taken.
                            final Set<Float> set1 = new HashSet<Float>(prices);
                            prices.clear();
                            prices.addAll(set1);
                            Collections.sort(prices, new Comparator<Float>() {
                                @Override
                                public int compare(Float lhs, Float rhs) {
                                    // Only the integer part is compared, so 5.50 and 5.20 rank as
                                    // equal, and their order after the sort is the order they had
                                    // in the list.
                                    if (lhs.intValue() > rhs.intValue())
                                        return -1;
                                    if (lhs.intValue() < rhs.intValue())
                                        return 1;
                                    return 0;
                                }
                            });

                            if (cartSizes.size() > 0) {
                                final int cartSize = Integer.valueOf(cartSizes.get(0));
                                List<Product> allProducts = (List)BaseApp.getInstance().getCache("product_size_topping_list");
                                Map<String,Float> sizeMap = new HashMap<>();
                                if (allProducts!=null && allProducts.size() > 0) {
                                    for (Product product: allProducts) {
                                        if (product.getName()!=null && product.getName().equals("size_medium")) {
                                            sizeMap.put("0",Float.valueOf(product.getPrice()));
                                        }

                                        if (product.getName()!=null && product.getName().equals("size_large")) {
                                            sizeMap.put("1",Float.valueOf(product.getPrice()));
                                        }

                                        if (product.getName()!=null && product.getName().equals("size_tall")) {
                                            sizeMap.put("2",Float.valueOf(product.getPrice()));
                                        }
                                    }
                                }

                                if (sizeMap.size() > 0) {
                                    if (cartSize == 1 || cartSize == 2) {
                                        largePrice = sizeMap.get("1").floatValue();
                                    }
                                }
                            }

                            //get max price of product
                            if (prices.size() > 0 && prices.get(0) >= largePrice) {
                                largePrice = prices.get(0);
                            }
                            if (largePrice > 0) {
                                if (subtotal >= largePrice) {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(largePrice));
                                } else {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(subtotal));
                                }
                            }
                            continue;
                        }

                        if (voucher.getType() == 2) {
                            if (voucher.getDiscount_percent()!=null) {
                                // Percent of the current subtotal, rounded to cents through a
                                // format and parse round trip. For example, 15% of 23.40 gives
                                // 3.51. The round trip expects the default locale to write a dot
                                // as the decimal separator.
                                float price = Float.parseFloat(String.format("%.2f", subtotal * 0.01 * voucher.getDiscount_percent().floatValue()));
                                map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(price));
                            } else {
                                continue;
                            }
                        }

                        if (voucher.getType() == 3) {
                            if (voucher.getDiscount_price()!=null) {
                                // A fixed amount is never larger than subtotal. For example, a
                                // 5.00 voucher on a 3.20 order gives 3.20.
                                if (subtotal >= voucher.getDiscount_price()) {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                } else {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(subtotal));
                                }
                            } else {
                                continue;
                            }
                        }

                        // For merchant 0 or 1 the full discount applies once that group's sum
                        // reaches full_money; otherwise the discount equals the group sum. Other
                        // merchant values cap the discount at subtotal.
                        if (voucher.getType() == 6) {
                            if (voucher.getDiscount_price()!=null) {
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(freeDrinkPrice));
                                    }
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(freeDrinkPrice));
                                    }
                                } else {
                                    if (subtotal >= voucher.getDiscount_price()) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(subtotal));
                                    }
                                }
                            } else {
                                continue;
                            }
                        }

                        // The default is a percentage of subtotal. Merchant 1 replaces the base
                        // with the sum of type 1 and 2 lines, and merchant 0 with the sum of type
                        // 0 lines. For example, 10% of a 12.00 drink sum gives 1.20.
                        if (voucher.getType() == 7) {
                            if (voucher.getDiscount_percent()!=null) {
                                float price = Float.parseFloat(String.format("%.2f", subtotal * 0.01 * voucher.getDiscount_percent().floatValue()));
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    price = Float.parseFloat(String.format("%.2f", freeDrinkPrice * 0.01 * voucher.getDiscount_percent().floatValue()));
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    price = Float.parseFloat(String.format("%.2f", freeDrinkPrice * 0.01 * voucher.getDiscount_percent().floatValue()));
                                }
                                map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(price));
                            } else {
                                continue;
                            }
                        }
                        // Takes the highest single price among type 0 lines whose product has no
                        // tea base, capped at subtotal. This uses the same integer-part ordering
                        // as the size prices.
                        if (voucher.getType() == 8) {
                            List<Float> teaPrices = new ArrayList<>();
                            List<Product> allProducts = (List)BaseApp.getInstance().getCache("product_list");
                            if (allProducts!=null && allProducts.size() > 0) {
                                for (SqlCartBean cartBean : cartList) {
                                    // true unless the matching product has a tea base
                                    boolean isUnparticipated = true;
                                    if (cartBean.getTransactDetails_type() == 0) {
                                        for (Product product: allProducts) {
                                            if (cartBean.getProduct_id() == product.getId()) {
                                                if (product.getTea_base()==null || product.getTea_base().equals("")) {
                                                    isUnparticipated = true;
                                                    break;
                                                } else {
                                                    isUnparticipated = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isUnparticipated) {
                                            teaPrices.add(Float.valueOf(cartBean.getSingle_price()));
                                        }
                                    }
                                }
                            }
                            if (teaPrices.size() > 0) {
                                float largePrice = 0f;
                                Collections.sort(teaPrices, new Comparator<Float>() {
                                    @Override
                                    public int compare(Float lhs, Float rhs) {
                                        if (lhs.intValue() > rhs.intValue())
                                            return -1;
                                        if (lhs.intValue() < rhs.intValue())
                                            return 1;
                                        return 0;
                                    }
                                });
                                largePrice = teaPrices.get(0);

                                if (largePrice > 0) {
                                    if (subtotal >= largePrice) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(largePrice));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(subtotal));
                                    }
                                }
                            }
                        }
                    }

                    if (map.size()>0) {
                        List<Map.Entry<String, Float>> list = new ArrayList<Map.Entry<String, Float>>(
                                map.entrySet());
                        // Ascending by discount amount, so the last entry is the largest discount
                        // and becomes the default selection.
                        Collections.sort(list, new Comparator<Map.Entry<String, Float>>() {
                            @Override
                            public int compare(Map.Entry<String, Float> o1, Map.Entry<String, Float> o2) {
                                return o1.getValue().compareTo(o2.getValue());
                            }
                        });

                        // The list is in ascending order, so for a voucher with several entries
                        // (one per matching cart line for type 0) the last put wins and
                        // invicodeDiscounts keeps its largest value.
                        for (Map.Entry<String, Float> mapping : list) {
                            String key = mapping.getKey();
                            // Only the part before the first comma is parsed as the id, so a
                            // voucher name that contains commas does not break the split.
                            String[] splitKeys = key.split(",");
                            selectedVoucherId = Integer.parseInt(splitKeys[0]);
                            invicodeDiscounts.put(""+selectedVoucherId, Float.valueOf(mapping.getValue()));
                        }

                        // Defaults to the largest discount. The tie check below may swap the id
                        // but keeps this amount.
                        Map.Entry<String, Float> mapping = list.get(list.size()-1);
                        String key = mapping.getKey();
                        String[] splitKeys = key.split(",");
                        selectedVoucherId = Integer.parseInt(splitKeys[0]);
                        discount2 = mapping.getValue();
                        List<Integer> voucherIds = new ArrayList<>();
                        for (Map.Entry<String, Float> mapping_check : list) {
                            String key_check = mapping_check.getKey();
                            String[] splitKeys_check = key_check.split(",");
                            int voucherId = Integer.parseInt(splitKeys_check[0]);
                            float deduct = mapping_check.getValue();
                            // Ties use exact float equality, so amounts that differ only past the
                            // second decimal do not count as equal.
                            if (deduct == discount2) {
                               voucherIds.add(new Integer(voucherId));
                            }
                        }
                        if (voucherIds.size() > 1) {
                            List<Invicode> sameInvicodes = new ArrayList<>();
                            for (Integer voucherId: voucherIds) {
                                // Ties are looked up in the full incoming list, not only in the
                                // applicable ones, and each matching id is added once per match.
                                for (Invicode invicode1: invicodes) {
                                    if (invicode1.getId() == voucherId.intValue()) {
                                        sameInvicodes.add(invicode1);
                                    }
                                }
                            }
                            if (sameInvicodes.size() > 1) {
                                // Later expiry sorts first, so taking the last element picks the
                                // voucher that expires soonest. When either date is null the pair
                                // compares equal and keeps its relative order.
                                Collections.sort(sameInvicodes, new Comparator<Invicode>() {
                                    @Override
                                    public int compare(Invicode lhs, Invicode rhs) {
                                        if (lhs.getExpire_date()!=null && rhs.getExpire_date()!=null) {
                                            if (lhs.getExpire_date().after(rhs.getExpire_date()))
                                                return -1;
                                            if (lhs.getExpire_date().before(rhs.getExpire_date()))
                                                return 1;
                                        }
                                        return 0;
                                    }
                                });

                                Invicode invicode = sameInvicodes.get(sameInvicodes.size()-1);
                                if (invicode!=null) {
                                    selectedVoucherId = invicode.getId();
                                }
                            }
                        }

                        // The amount is shown with two decimals in highlightColor and rounded to
                        // the same two decimals on the next line, so the view and the stored value
                        // agree.
                        discountText2.setText(Html.fromHtml("<font color='"+ highlightColor +"'>"+"- $"+ String.format("%.2f", discount2)+"</font>"));
                        discount2 = Float.parseFloat(String.format("%.2f",discount2));
                        // subtotal is reduced in place by the chosen discount and rounded to
                        // cents. Every later total on this screen, and any later call to this
                        // method, starts from the reduced value.
                        subtotal = subtotal - discount2;
                        subtotal = Float.parseFloat(String.format("%.2f",subtotal));

                        //check selected voucher
                        if (selectedVoucherId!=0) {
                            for (Invicode invicode: invicodes) {
                                if (invicode.getId() == selectedVoucherId) {
                                    Voucher voucher = invicode.getVoucher_obj();
                                    if (voucher!=null) {
                                        if (voucher.getVoucher_name()!=null) {
                                            String vName = voucher.getVoucher_name();
                                            if (vName.length() > 17) {
                                                vName = vName.substring(0,16);
                                            }
                                            balanceView.setText("("+voucher.getVoucher_name()+")");
                                        } else {
                                            balanceView.setText("");
                                        }

                                    }
                                }
                            }
                        }

                        // discount is a separate deduction from the voucher discount2 already
                        // taken off subtotal. The goods total never drops below 0 before the
                        // delivery fee is added. For example, subtotal 10.00, discount 12.00 and
                        // fee 6.00 show 6.00.
                        if (deliveryMode) {
                            if (discount > 0) {
                                if (subtotal - discount > 0) {
                                    float after_discount = subtotal - discount;
                                    after_discount = after_discount + deliveryFee;
                                    amountText.setText("Amount $" + String.format("%.2f",after_discount));
                                } else {
                                    float after_discount = 0f + deliveryFee;
                                    amountText.setText("Amount $" + String.format("%.2f",after_discount));
                                }
                            } else {
                                float after_discount = subtotal + deliveryFee;
                                amountText.setText("Amount $" + String.format("%.2f",after_discount));
                            }
                        } else {
                            // Without delivery the same floor at 0 applies and no fee is added.
                            if (discount > 0) {
                                if (subtotal - discount > 0) {
                                    float after_discount = subtotal - discount;
                                    amountText.setText("Amount $" + String.format("%.2f",after_discount));
                                } else {
                                    amountText.setText("Amount $" + String.format("%.2f",0f));
                                }
                            } else {
                                amountText.setText("Amount $" + String.format("%.2f",subtotal));
                            }
                        }

                    }
                }
            }
            else {
                voucherSwitch.setChecked(false);
            }
        }else {
            voucherSwitch.setChecked(false);
        }
    }


}
