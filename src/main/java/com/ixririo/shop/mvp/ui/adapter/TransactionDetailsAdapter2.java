/*
 * Binds one line of an order: product name, image, price, quantity, remark, and option text built
 * from the line's codes. Topping names come from a "topping_list" cached in BaseApp when one is
 * present, and otherwise from a built-in id table. Size labels also depend on the send_mail_flag
 * of the order entity passed to the constructor. The line's transactDetails_type chooses the text
 * layout. Type 0 shows size, sugar, honey, ice and toppings; type 1 shows flavour, spicy level and
 * spicy toppings; any other type shows the getChineseName text.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.GroupAttributeRetBean;
import com.ixririo.shop.mvp.http.entity.order.SpicyToppingRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsAdapter2 extends BaseQuickAdapter<TransactionDetailsRetBean, BaseViewHolder> {

    /**
     * Shared by every row; only its send_mail_flag is read, to choose size labels.
     */
    private TransactionRetEntityBean transactionEntity;

    public TransactionDetailsAdapter2(List<TransactionDetailsRetBean> transactions, TransactionRetEntityBean transactionRetEntityBean) {
        super(R.layout.item_transaction_details2, transactions);
        this.transactionEntity = transactionRetEntityBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionDetailsRetBean transactionDetails) {
       int[] toppings = transactionDetails.getToppings();

       // The cached value is cast unchecked to a list of Topping, so it must hold Topping objects.
       Object top = BaseApp.getInstance().getCache("topping_list");
       List<Topping> toppingsList = null;

       if(top!=null){
           toppingsList = (List<Topping>)top;
       }

       //有topping的情况
       String toppingsString = "";
       if(toppings != null){
           if(toppingsList!=null){

               // Each topping id is looked up in the cached list, and the first matching name is
               // appended with "/" separators. Ids with no match add nothing, e.g. ids [3, 9]
               // named Pearl and Oreo give "Pearl/Oreo".
               for(int i = 0 ; i< toppings.length; i++){
                   for (Topping topping : toppingsList) {
                       if(topping.getId()==toppings[i]){
                           if(toppingsString.equals("")){
                               toppingsString = topping.getName();
                           }else{
                               toppingsString = toppingsString + "/" + topping.getName();
                           }
                           break;
                       }
                   }
               }

           }else{
               //原不带参数的item显示按默认取值
               String front = "";
               // Without the cache, ids 3 to 14 map to fixed names and any other id maps to "".
               for(int i = 0 ; i< toppings.length; i++){
                   front = "";

                   switch (toppings[i]){
                       case 3:
                           front = "Pearl";
                           break;
                       case 4:
                           front = "Coconut Jelly";
                           break;
                       case 5:
                           front = "Apple Jelly";
                           break;
                       case 6:
                           front = "Aloe Vera";
                           break;
                       case 7:
                           front = "White Pearl";
                           break;
                       case 8:
                           front = "Ai-Yu Jelly";
                           break;
                       case 9:
                           front = "Oreo";
                           break;
                       case 10:
                           front = "Mango Pudding";
                           break;
                       case 11:
                           front = "Grass Jelly";
                           break;
                       case 12:
                           front = "Icecream";
                           break;
                       case 13:
                           front = "Macchiato";
                           break;
                       case 14:
                           front = "Red Bean";
                           break;
                       default:
                           break;
                   }
                   // The first piece is taken even when it is empty, and later empty pieces are
                   // skipped. So ids [99, 3, 9] give "", then "Pearl", then "Pearl/Oreo", with no
                   // leading slash.
                   if(toppingsString.equals("")){
                       toppingsString = front;
                   }else if(!front.equals("")){
                       toppingsString = toppingsString + "/" + front;
                   }
               }
           }
       }

        int outletId = 0;
        if (BaseApp.getInstance().getCache("outlet_id") != null) {
            outletId = (int) BaseApp.getInstance().getCache("outlet_id");
        }

        // The cached list only chooses a branch below, and both branches map sizes the same way.
        Object obj = BaseApp.getInstance().getCache("product_size_topping_list");
        ArrayList<Topping> product_size_toppings = null;
        if (obj != null){
            product_size_toppings = (ArrayList<Topping>)obj;
        }


        String len = "Tall";
        if(product_size_toppings!=null&&product_size_toppings.size()>0){
            // Size 0 is Medium. Size 1 is Tall when send_mail_flag is 1 and Large otherwise. Size
            // 2 is Grande Tall when the flag is 1 and otherwise keeps the initial "Tall". Any
            // other size gives "".
            int size = transactionDetails.getSize();
            if(size == 0){
                transactionEntity.getSend_mail_flag();
                len = "Medium";
            }else if(size == 1){
                if(transactionEntity.getSend_mail_flag()==1){
                    len = "Tall";
                }else{
                    len = "Large";
                }
            }else if(size == 2){
                if(transactionEntity.getSend_mail_flag()==1){
                    len = "Grande Tall";
                }
            }else {
                len = "";
            }
        }else{

            int size = transactionDetails.getSize();
            if(size == 0){
                transactionEntity.getSend_mail_flag();
                len = "Medium";
            }else if(size == 1){
                if(transactionEntity.getSend_mail_flag()==1){
                    len = "Tall";
                }else{
                    len = "Large";
                }
            }else if(size == 2){
                if(transactionEntity.getSend_mail_flag()==1){
                    len = "Grande Tall";
                }
            }else {
                len = "";
            }
        }

        // Levels 0 to 5 map to 0% through 125% in steps of 25%. Any other level gives "", and the
        // sugar part is left out.
        int sugar_level = transactionDetails.getSugar_level();


        String sugarVal = "125%";

        if (sugar_level == 0) {
            sugarVal = "0%";
        } else if (sugar_level == 1) {
            sugarVal = "25%";
        } else if (sugar_level == 2) {
            sugarVal = "50%";
        } else if (sugar_level == 3) {
            sugarVal = "75%";
        } else if (sugar_level == 4) {
            sugarVal = "100%";
        } else if (sugar_level == 5) {
            sugarVal = "125%";
        } else {
            sugarVal = "";
        }


        String honeyVal = "125%";
        sugar_level = transactionDetails.getHoney_level();

        // Honey uses the same scale, reusing the sugar_level variable; level 5 keeps the initial
        // "125%".
        if (sugar_level == 0) {
            honeyVal = "0%";
        } else if (sugar_level == 1) {
            honeyVal = "25%";
        } else if (sugar_level == 2) {
            honeyVal = "50%";
        } else if (sugar_level == 3) {
            honeyVal = "75%";
        } else if (sugar_level == 4) {
            honeyVal = "100%";
        } else if (sugar_level == 5) {
            // keeps 125%
        } else {
            honeyVal = "";
        }

        int ice = transactionDetails.getIce_level();
        String iceTips = "";
        // Codes 0, 1, 2, 3 and 5 have labels. Code 4 or any other code gives "", and the ice part
        // is left out.
        if (ice == 0) {
            iceTips = "Normal Ice";
        } else if (ice == 1) {
            iceTips = "Less Ice";
        } else if (ice == 2) {
            iceTips = "Filter Ice";
        } else if (ice == 3) {
            iceTips = "More Ice";
        } else if (ice == 5) {
            iceTips = "Water Room Temperature";
        }

     //Qb Ball Selection (Overrides Ice)
        String qb = transactionDetails.getQball_selection()!=null?transactionDetails.getQball_selection():"";

        if (len.equals("")) {
            len = "";
        }
        // Parts are appended to the size with "/" separators, e.g. size 1, flag 0, sugar 2, honey
        // 9, ice 1 and no Qball give "Large/Sugar50%/Ice:Less Ice". An empty size leaves the text
        // starting with "/".
        if (!sugarVal.equals("")) {
            len = len + "/Sugar" + sugarVal;
        }
        if (!honeyVal.equals("")) {
            len = len + "/Honey" + honeyVal;
        }


        // The ice part is added only when there is no Qball selection, which takes its place.
        if (!iceTips.equals("")&&qb.equals("") ) {
            len = len + "/Ice:" + iceTips;
        }
        //Qball Selection
        if(!qb.equals("")){
            len = len + "/Qball:" + qb;
        }

        helper.setText(R.id.tv_product_name, transactionDetails.getProductName());

        //备注
        String remark = transactionDetails.getRemark();
        if(remark!=null&&!remark.equals("")){
            helper.setVisible(R.id.tv_remark, true);
            // Line breaks are removed so the remark shows on one line.
            remark = remark.replace("\n","").replace("\r","");
            helper.setText(R.id.tv_remark, "Remark: " + remark);
        }else{
            // setGone with false hides the view entirely. The other branch calls setVisible with
            // true, which shows the view again on a recycled row.
            helper.setGone(R.id.tv_remark, false);
        }


        // Type 0 hides the classification line and joins group attributes as "group:attribute"
        // lines. It shows the toppings in the short description when there are any, and places the
        // option text above the attribute lines in the details.
        if(transactionDetails.getTransactDetails_type()==0){
            helper.setGone(R.id.tv_classification, false);
            List<GroupAttributeRetBean> group_attribute_list = transactionDetails.getGroup_attribute_list();
            String itemChoice = "";
            if(group_attribute_list!=null&&group_attribute_list.size()>0){
                helper.setGone(R.id.tv_classification, false);
                for(GroupAttributeRetBean item : group_attribute_list){
                    if( itemChoice.equals("") ){
                        itemChoice = item.getGroup_name() + ":" + item.getAttribute_name();
                    }else{
                        itemChoice = itemChoice + "\n" + item.getGroup_name() + ":" + item.getAttribute_name();
                    }
                }
            }

            if(!toppingsString.equals("")){
                helper.setGone(R.id.tv_food_short_description, true);
                helper.setText(R.id.tv_food_short_description, toppingsString);
            }else{
                helper.setGone(R.id.tv_food_short_description, false);
            }

            // e.g. "Large/Sugar50%" with one attribute "Cup:Hot" gives "Large/Sugar50%\nCup:Hot".
            // With no attributes, the text ends in a newline.
            String tv_description = len + "\n" + itemChoice;
            helper.setText(R.id.tv_details, tv_description);

        }else if(transactionDetails.getTransactDetails_type()==1){

            String spicyToppings = "";
            List<GroupAttributeRetBean> group_attribute_list = transactionDetails.getGroup_attribute_list();
            String itemChoice = "";
            // When group attributes exist, they fill the short description in place of the flavour
            // and spicy text and end with a newline.
            if(group_attribute_list!=null&&group_attribute_list.size()>0){
                helper.setGone(R.id.tv_classification, false);
                for(GroupAttributeRetBean item : group_attribute_list){
                    if( itemChoice.equals("") ){
                        itemChoice = item.getGroup_name() + ":" + item.getAttribute_name();
                    }else{
                        itemChoice = itemChoice + "\n" + item.getGroup_name() + ":" + item.getAttribute_name();
                    }
                }
                if(!itemChoice.equals("")){
                    Log.d("Test group", itemChoice);
                }
                itemChoice = itemChoice + "\n";
                helper.setText(R.id.tv_food_short_description, itemChoice);
            }else{
                // Without attributes, a choice of 1 shows ✓ and any other value shows ✕, for both
                // coriander and peanut.
                String coriander = transactionDetails.getCoriander_choice() == 1 ? "Coriander ✓  " : "Coriander ✕  ";
                String peanut = transactionDetails.getPeanut_choice() == 1 ? "Peanut ✓  " : "Peanut ✕  ";
                helper.setVisible(R.id.tv_classification, true);
                helper.setText(R.id.tv_classification, "Flavour: " + coriander + peanut);

                //Spicy Level
                switch(transactionDetails.getSpicy_level()){
                    case 0:
                        itemChoice = "Spicy Level:Mild" ;
                        break;
                    case 1:
                        itemChoice = "Spicy Level:Less";
                        break;
                    case 2:
                        itemChoice = "Spicy level:Medium";
                        break;
                    case 3:
                        itemChoice = "Spicy Level:Extra";
                        break;
                    case 4:
                        itemChoice = "Spicy Level:No Spicy";
                        break;
                    default:
                        break;
                }
                if(!itemChoice.equals("")){
                    helper.setText(R.id.tv_food_short_description, itemChoice);
                }
            }

            // Each spicy topping becomes a "name ×count" line, with a newline after the last one;
            // a null list clears the details.
            List<SpicyToppingRetBean> spicy_list = transactionDetails.getSpicy_list();
            if(spicy_list!=null){
                for(SpicyToppingRetBean item : spicy_list){

                    if(spicyToppings.equals("")){
                        spicyToppings = item.getTopping_name() + " ×" + item.getT_number();
                    }else{
                        spicyToppings = spicyToppings + "\n" + item.getTopping_name() + " ×" + item.getT_number();
                    }
                }

                spicyToppings = spicyToppings + "\n";
                helper.setText(R.id.tv_details, spicyToppings);
            }else{
                helper.setText(R.id.tv_details, "");
            }

        }else{
            // For any other type, the short description shows the getChineseName text and the
            // details are cleared.
            helper.setText(R.id.tv_food_short_description, transactionDetails.getChineseName());
            helper.setText(R.id.tv_details, "");
        }


        // The price uses two decimals, e.g. 4.5 shows "4.50", and the quantity shows as "× 2".
        helper.setText(R.id.tv_description_price, String.format("%.2f", transactionDetails.getPrice()));
        helper.setText(R.id.tv_amount, String.format("× %s", transactionDetails.getQuantity()));
        // Gives the product image a placeholder while it loads and applies RoundedCorners(10).
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholdr);
        options.circleCropTransform();
        options.transforms(new RoundedCorners(10));
        Glide.with(mContext)
                .load(transactionDetails.getProduct_url())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_product));
    }
}
