/*
 * Shows the member's orders in three tabs (all, to collect, completed), loading them four per page
 * through the presenter and applying the results in the view callbacks. showOrderResult replaces
 * the list with a first page and showOrderPayment appends a further page, while page, pageCount
 * and loading control when scrolling asks for more. Each row action gets its own flow: cancelling,
 * paying, changing the pickup time and buying again. Each flow keeps the chosen order in a field
 * (selectedOrder, rebuyOrder, transactionId) so that a later callback can finish the job. Buying
 * again ends by writing the old order's lines into the local SQLite cart and switching to the cart
 * tab.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.OrderListComponent;
import com.ixririo.shop.mvp.http.entity.order.GroupAttributeRetBean;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.order.SpicyToppingRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.presenter.OrderListPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.OrderDetailsActivity;
import com.ixririo.shop.mvp.ui.activity.order.PayActivity;
import com.ixririo.shop.mvp.ui.activity.order.TimeLineActivity;
import com.ixririo.shop.mvp.ui.activity.set.ElectronicSignActivity;
import com.ixririo.shop.mvp.ui.adapter.TransactionListAdapter;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;

import com.ixririo.shop.app.base.BaseFragment;

import app.binding.SwipeTabsBinding;
import app.binding.ToolbarBinding;

import app.di.OrderModuleG;

import app.contract.OrderView;

import s.TimePickerBuilder;

import u.OnTimeSelectListener;
import u.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**************************************
* 类名称：OrderListFragment
* 类描述：订单片段类
**************************************/
public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderView {
    RelativeLayout emptyLayout;
    TextView titleView;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private TransactionListAdapter adapter;
    /**
     * Read from the app cache in initData. While it is 0, no order request is sent.
     */
    private int memberId;
    private TimePickerView pickerView;
    String openTime,closeTime;
    private String defaultOpenTime,defaultCloseTime;
    private Handler handler = new Handler();
    /**
     * The adapter position of the last visible row, updated on every scroll. It is compared with
     * the item count to detect that the list has reached its end.
     */
    int lastVisiblePosition;
    /**
     * page is the last page that was loaded; it is reset to 1 by a first-page result and raised by
     * one for each appended page. pageCount is derived from the server's total count. loading is
     * true while a next-page request is running, so an idle scroll state cannot send the same
     * request twice.
     */
    int page = 1;
    boolean loading = false;
    int pageCount = 1;
    private String pickupTime = "";
    /**
     * The latest allowed pickup (outlet close time minus 15 minutes), computed when the picker's
     * custom layout is set up. While it is null, the upper-bound check on a chosen time is
     * skipped.
     */
    private Date latestPickupDate = null;
    private Date selectedPickupDate = null;
    /**
     * Holds the tag of the selected tab (0, 10 or 20). Every reload branches on it to choose
     * loadAllOrders, loadUnfinishedOrders or loadFinishedOrders.
     */
    private Integer orderStatus = 0;
    /**
     * The id of the order whose pickup time or payment is being handled. The picker sends it to
     * updateOrderInfo and does nothing while it is 0.
     */
    private int transactionId = 0;
    /**
     * The outlet's pickup choice from the last outlet detail. Together with the order's pickup
     * type, it decides whether the opening-hours check applies.
     */
    private int pickupChoice = 0;
    private int outletId = 0;

    SwipeTabsBinding binding;
    /**
     * The order chosen for payment. showOutletDetail reads it and showOrderError passes it to the
     * payment screen.
     */
    TransactionRetEntityBean selectedOrder = null;
    /**
     * The order being bought again. It is set by buyAgain and read in showProductsForOrder, which
     * copies its lines into the cart.
     */
    private TransactionRetEntityBean rebuyOrder = null;
    /**
     * These lists cache the templates and products loaded through the presenter, and they feed
     * calculateItemPrice. toppings is replaced by the cached topping list during buy-again.
     */
    List<Template> templates = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Topping> toppings = new ArrayList<>();

    @Override
    public void showOrderResult(OrderJsonBean data,String message){
        // A first-page result clears the loading flag and the spinner and resets page to 1, so
        // later scrolling resumes from page 2.
        loading = false;
        refreshLayout.setRefreshing(false);
        page = 1;
        int count = data.getCount();
        if(count>0){
            // Page count for the 4 orders per page that every load asks for (page_size 4),
            // rounded up: 8 gives 2 pages, 9 gives 3.
            pageCount = (count+3)/4;
        }else{
            pageCount = 1;
        }

        // An empty or missing result clears the list and puts a message into the adapter's empty
        // view.
        if(data.getResults()!=null&&data.getResults().size()>0){
            adapter.setNewData(data.getResults());
        }else{
            adapter.setNewData(null);
            TextView emptyText = adapter.getEmptyView().findViewById(R.id.tv_empty_tip_msg);
            emptyText.setText("have no data");
        }
    }
    @Override
    public void showOrderPayment(OrderJsonBean data,String message){
        loading = false;
        refreshLayout.setRefreshing(false);
        // The scroll listener asked for page+1, so raising page here keeps it equal to the last
        // page actually appended. A null result still raises page.
        page++;
        if(data.getResults()!=null){
            adapter.addData(data.getResults());
        }
    }
    @Override
    public void showOrderError(String error){
        // The string "ok" means success and opens the payment screen for the selected order,
        // carried as an extra. Any other text is shown as a snackbar, and null is reported as a
        // network error.
        if(error!=null){
            if(!error.equals("ok")){
                showOrderMessage(error);
            }else{
                if(selectedOrder!=null){
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    //要传输的数据类型可以为基础类型、字符串String、字符串可串行化序列Serializable
                    intent.putExtra("product_bean",selectedOrder);
                    //启动intent所对应的活动
                    startActivity(intent);
                }
            }
        }else{
            showOrderMessage("Net error!");
        }
    }

    /**
     * Computes the unit price of one past order line from current data. It finds the product by id
     * or by equal name in productList and takes its base price. If the line type is 0 and the
     * product has no tea base, it adds the size, ice and topping surcharges. prices supplies the
     * surcharges by item name, and templates with the product's template code override the size
     * and ice amounts. It returns -1 when no product matches.
     */
    public float calculateItemPrice(TransactionDetailsRetBean detail,List<Product> prices,List<Template> templates,List<Topping> toppingList,List<Product> productList){
        Product product = null;float singlePrice = -1.0f;String tempStr = "";
        if(productList!=null&&productList.size()>0){
            for(Product item:productList){
                if(item.getId()==detail.getProduct()||(item.getName()!=null&&detail.getProductName()!=null&&item.getName().equals(detail.getProductName()))){
                    product = item;
                    singlePrice = item.getPrice();
                    tempStr = item.getTemplate();
                    break;
                }
            }
        }
        // The sentinel -1 marks "no product found". Only a matched product goes on to surcharges,
        // and the else branch keeps -1 for the caller's fallback.
        if(singlePrice!=-1.0f&&product!=null){
            List<Template> templateList = new ArrayList<>();
            // Only templates whose PLU code equals the product's template string are kept. A
            // product with an empty template gets no overrides.
            if(tempStr!=null&&!tempStr.equals("")){
                if(templates!=null&&templates.size()>0){
                    for(Template template:templates){
                        if(template.getPlu_code().equals(tempStr)){
                            templateList.add(template);
                        }
                    }
                }
            }
            // Type 0 lines get surcharges, type 1 keep the base price unchanged, and type 2 take
            // the product price. Example for a type 0 line: base 4.50, size 1 maps to size_large
            // with a price-list entry of 0.80. A matching template of 1.00 replaces the 0.80, and
            // ice 0 maps to ice_normal with no entry. One topping id maps to a name priced 0.50,
            // so the result is 4.50+1.00+0.50=6.00.
            if(detail.getTransactDetails_type()==0){
                if(product.getTea_base()==null||product.getTea_base().equals("")){
                    //1.size
                    Map<String,Float> priceMap = getProductPrices(prices);
                    Map<Integer,String> toppingMap = getToppingNames(toppingList);
                    int size = detail.getSize();
                    // Size codes outside the map give a null name. That name matches no price
                    // entry and no template, so nothing is added.
                    tempStr = getSizeNames().get(new Integer(size));
                    Float sizePrice = null;
                    if(priceMap!=null&&priceMap.containsKey(tempStr)){
                        sizePrice = priceMap.get(tempStr);
                    }
                    if(templateList.size()>0){
                        for(Template temp:templateList){
                            if(temp.getName().equals(tempStr)){
                                sizePrice = new Float(temp.getPrice());
                                break;
                            }
                        }
                    }
                    if(sizePrice!=null){
                        singlePrice += sizePrice;
                    }
                    //2.ice
                    int iceLevel = detail.getIce_level();
                    tempStr = getIceLevelNames().get(new Integer(iceLevel));
                    Float icePrice = null;
                    if(priceMap!=null&&priceMap.containsKey(tempStr)){
                        icePrice = priceMap.get(tempStr);
                    }
                    if(templateList.size()>0){
                        for(Template temp:templateList){
                            if(temp.getName().equals(tempStr)){
                                icePrice = new Float(temp.getPrice());
                                break;
                            }
                        }
                    }
                    if(icePrice!=null){
                        singlePrice += icePrice;
                    }
                    //3.toppings
                    int[] ts = detail.getToppings();
                    // Each topping id is turned into its relation name and then into the price of
                    // the product with that name. An id that is missing at either step adds
                    // nothing.
                    if (ts != null && ts.length > 0) {
                        for (int j = 0; j < ts.length; j++) {
                            tempStr = toppingMap.get(new Integer(ts[j]));
                            Float t_price = priceMap.get(tempStr);
                            if(t_price!=null){
                                singlePrice += t_price;
                            }
                        }
                    }
                }
            }else if(detail.getTransactDetails_type()==1){

            }else if(detail.getTransactDetails_type()==2){
                singlePrice = product.getPrice();
            }
        }else{
            singlePrice = -1.0f;
        }
        return singlePrice;
    }

    /**
     * Maps the ice-level codes stored on order lines to the names of the matching price items.
     * Code 4 has no entry, so that level never adds a surcharge.
     */
    public Map<Integer,String> getIceLevelNames(){
        Map<Integer,String> map = new HashMap();
        map.put(0,"ice_normal");
        map.put(1,"ice_less");
        map.put(2,"ice_filter");
        map.put(3,"ice_more");
        map.put(5,"ice_water_room_temperature");
        return map;
    }

    /**
     * Maps the size codes 0, 1 and 2 to the names of the matching size price items.
     * showProductsForOrder relies on the same name-to-code mapping for its sold-out check.
     */
    public Map<Integer,String> getSizeNames(){
        Map<Integer,String> map = new HashMap();
        map.put(0,"size_medium");
        map.put(1,"size_large");
        map.put(2,"size_tall");
        return map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ToolbarBinding headerBinding = binding.header;
        emptyLayout = headerBinding.titleLayout;
        titleView = headerBinding.subtitleText;
        tabLayout = binding.tabs;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefresh;
        titleView.setText("My Order");
        emptyLayout.setVisibility(View.GONE);
        // Member and outlet ids come from the app-wide cache. If either is missing, the products
        // and templates needed for repricing are not requested here.
        if(BaseApp.getInstance().getCache("member_id")!=null){
            memberId = (Integer)BaseApp.getInstance().getCache("member_id");
        }
        if(BaseApp.getInstance().getCache("outlet_id")!=null){
            outletId = (Integer)BaseApp.getInstance().getCache("outlet_id");
        }
        if(mPresenter!=null&&memberId!=0&&outletId!=0){
            mPresenter.loadProducts(outletId,999);
            mPresenter.loadTemplates();
        }
        // The tabs are set up before the list. The tab listener is registered after the tabs are
        // added, so adding them cannot start a load before the adapter exists.
        initTabs();
        initRecyclerView();
    }

    private void initTabs(){
        //默认选中全部标签页
        tabLayout.addTab(tabLayout.newTab().setText("All").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("To Collect").setTag(10));
        tabLayout.addTab(tabLayout.newTab().setText("Completed").setTag(20));

        // On a tab change, the list is cleared first so that orders from the previous tab do not
        // stay visible. Page 1 of the new status is then requested, sized four to a page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取选择的页签
                Integer position = (Integer) tab.getTag();
                if(position!=null){
                    adapter.setNewData(new ArrayList<>());
                    orderStatus = position;
                    if(position==0){
                        //全部订单
                        if(mPresenter!=null&&memberId!=0){
                            mPresenter.loadAllOrders(memberId,4,1);
                        }
                    }else{
                        //其它状态订单
                        if(mPresenter!=null&&memberId!=0){
                            if(position==10){
                                mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                            }else{
                                mPresenter.loadFinishedOrders(memberId,5,4,1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView(){
        // Posting to the refresh layout delays the spinner until the view is attached and laid
        // out.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                //设置为刷新状态显示加载进度条
                refreshLayout.setRefreshing(true);
            }
        });
        refreshLayout.setOnRefreshListener(() -> refreshOrders());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isRefresh = refreshLayout.isRefreshing();
                // The next page is requested only when all of these hold: scrolling has stopped
                // (state 0), the last row is visible, no request is running and no refresh is
                // showing. Example: a count of 9 gives pageCount 3, so pages 2 and 3 load on two
                // scrolls to the end, and then page>=pageCount stops further requests.
                if (newState == 0 && lastVisiblePosition+1 == adapter.getItemCount() && !loading && !isRefresh){
                    if(page>=pageCount){
                        return;
                    }
                    loading = true;
                    if(mPresenter!=null&&memberId!=0){
                        if(orderStatus==0){
                            //全部订单
                            mPresenter.loadAllOrders(memberId,4,page+1);
                        }else{
                            //对应状态订单
                            if(mPresenter!=null){
                                if(orderStatus==10){
                                    mPresenter.loadUnfinishedOrders(memberId,4,4,page+1);
                                }else{
                                    mPresenter.loadFinishedOrders(memberId,5,4,page+1);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionListAdapter();
        recyclerView.setAdapter(adapter);

        // Each row callback passes the tapped order to its own flow. Pay, pickup time and
        // buy-again all start a presenter request whose result comes back through a view callback.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.order_empty_layout, null));
        adapter.setOnCancelListener(bean->{
            showCancelDialog(bean);
        });
        adapter.setOnPayListener(bean->{
            loadOutletForOrder(bean);
        });
        adapter.setOnPickupTimeListener(bean->{
            loadOutletInfo(bean);
        });
        adapter.setOnItemClickListener((adapter1, view, position)->{
            openTimeline(adapter1,view,position);
        });
        adapter.setOnDetailsListener(bean->{
            openOrderDetails(bean);
        });
        adapter.setOnSignListener(bean->{
            openElectronicSign(bean);
        });
        //重新购买
        adapter.setOnBuyAgainListener(bean->{
            buyAgain(bean);
        });
    }
    /**
     * Pull-to-refresh reloads page 1 of whichever tab is selected. The same three-way branch
     * appears in onResume and in the success paths of showMessage and showOrderAddress.
     */
    private void refreshOrders(){
        if(mPresenter!=null&&memberId!=0){
            if(orderStatus==0){
                //全部订单
                mPresenter.loadAllOrders(memberId,4,1);
            }else{
                //对应状态订单
                if(mPresenter!=null){
                    if(orderStatus==10){
                        mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                    }else{
                        mPresenter.loadFinishedOrders(memberId,5,4,1);
                    }
                }
            }
        }
    }

    private void showCancelDialog(TransactionRetEntityBean bean){
        // Orders in status 0 or 2 get a plain confirmation. For other statuses, the dialog refuses
        // if the pickup time has passed, and otherwise the message depends on whether money or a
        // voucher was used.
        int Type = bean.getTransaction_status();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.MyDialog);
        builder.setTitle("Cancel Order");
        builder.setIcon(R.drawable.ic_launcher_background);
        if(Type==0||Type==2){
            builder.setMessage("Are you sure to cancel this order?");
        }else{
            Date delayDate = bean.getDelay_time();
            if(delayDate!=null&&delayDate.before(new Date())){
                builder.setMessage("Because out of pick up time,so can't cancel!");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // This path shows an information dialog only and returns early, so confirmOrder
                // cannot be called for an order whose pickup time has passed.
                builder.show();
                return;
            }
            float money = bean.getTotal_money();
            float discountMoney = bean.getDiscount_amount();
            if(money>0){
                if(discountMoney>0){
                    //有代金券
                    float temp = Float.parseFloat(String.format(Locale.US, "%.2f", (discountMoney+money)*0.5));
                    builder.setMessage("This order has been confirmed, 50% of the total amount will be deducted !Are you sure to cancel this order?");
                }else{
                    float m = Float.parseFloat(String.format(Locale.US, "%.2f", money*0.5));
                    builder.setMessage("This order has been confirmed, 50% of the total amount will deduct !Are you sure to cancel this order?");
                }
            }else{
                builder.setMessage("This order has been confirmed, the voucher will be canceled!Are you sure to cancel this order?");
            }
        }
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(mPresenter!=null){
                    // The order id and its current status are sent together, so the presenter
                    // receives the status the dialog was built for.
                    mPresenter.confirmOrder(new Long(bean.getId()),new Long(Type));
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    private void loadOutletForOrder(TransactionRetEntityBean bean){
        // The chosen order and its id are kept here because the outlet response arrives later in
        // showOutletDetail, which needs both.
        selectedOrder = bean;
        if(mPresenter!=null){
            transactionId = bean.getId();
            mPresenter.loadOutlet("/api/v1/outlet/outlet-simple/"+bean.getOutlet()+"/");
        }
    }

    private void loadOutletInfo(TransactionRetEntityBean bean){
        if(mPresenter!=null){
            // Only transactionId is stored, since the pickup-time picker uses it and not the order
            // itself.
            transactionId = bean.getId();
            mPresenter.showOutletHours("/api/v1/outlet/outlet-simple/"+bean.getOutlet()+"/");
        }
    }

    private void openTimeline(BaseQuickAdapter adapter,View view, int position){
        // The position indexes the adapter's current data list, so the row opened is the one shown
        // at the moment of the tap.
        TransactionRetEntityBean bean = (TransactionRetEntityBean)adapter.getData().get(position);
        Intent intent = new Intent(mContext, TimeLineActivity.class);
        //要传输的数据类型可以为基础类型、字符串String、字符串可串行化序列Serializable
        intent.putExtra("product_bean",bean);
        //启动intent所对应的活动
        mContext.startActivity(intent);
    }

    private void openOrderDetails(TransactionRetEntityBean bean){
        //打开OrderDetailsActivity
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        //要传输的数据类型可以为基础类型、字符串String、字符串可串行化序列Serializable
        intent.putExtra("product_bean",bean);
        //启动intent所对应的活动
        mContext.startActivity(intent);
    }

    private void openElectronicSign(TransactionRetEntityBean bean){
        //打开ElectronicSignActivity
        Intent intent = new Intent(getContext(), ElectronicSignActivity.class);
        //启动intent所对应的活动
        mContext.startActivity(intent);
    }

    private void buyAgain(TransactionRetEntityBean bean){
        // The order is stored before any checks, so showProductsForOrder can later read it.
        rebuyOrder = bean;
        // Buying again is allowed only when the order's outlet equals the located outlet.
        // Otherwise an alert asks the user to switch outlets and nothing is loaded.
        if(outletId!=bean.getOutlet()){
            new AlertMessage(mContext, "Buy again","Only support the same situation for order store and location store,please Locate the store to the order store.", new Handler(Looper.getMainLooper()), 7);
            return;
        }
        List<Product> productList = (List<Product>)BaseApp.getInstance().getCache("product_list");
        //先检查商品是否售罄
        List<TransactionDetailsRetBean> detailsList = bean.getList();
        List<String> productNames = new ArrayList<>();
        if(detailsList!=null&&detailsList.size()>0){
            for(TransactionDetailsRetBean d:detailsList){
                if(productList!=null){
                    for(Product p:productList){
                        // A line counts as sold out when its product id matches a cached product
                        // whose status is false. Only the first such name is reported.
                        if(d.getProduct()==p.getId()&&!p.getProduct_status()){
                            productNames.add(p.getName());
                        }
                    }
                }
            }
        }
        if(productNames.size()>0){
            new AlertMessage(mContext, "Buy Again",productNames.get(0)+" had sold out!", new Handler(Looper.getMainLooper()), 2);
            return;
        }
        // Size and topping availability is checked next, for the order's outlet.
        mPresenter.loadSizeToppings(bean.getOutlet(),999);
    }

    private void showPickupTimePicker(String outletCloseTime){
        Calendar nowTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {
                selectedPickupDate = date;
                // A chosen time is rejected if it is after the latest pickup time, before now, or
                // before today's opening time. Only a time that passes all three is sent to
                // updateOrderInfo as "yyyy-MM-dd HH:mm".
                if(latestPickupDate!=null&&latestPickupDate.before(selectedPickupDate)){
                    Toast toast = Toast.makeText(getContext(), "Pickup time must less than "+pickupTime, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, -150);
                    toast.show();
                }else{
                    String nowDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    // When openTime is null, the outlet's default opening time is used. If today's
                    // date plus that time fails to parse, openDateTime stays null and the
                    // opening-time check is skipped.
                    String oTime = openTime==null?defaultOpenTime:openTime;
                    String openDate = nowDate+" "+oTime;
                    //修改提货时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date openDateTime = null;
                    try{
                        openDateTime = simpleDateFormat.parse(openDate);
                    }catch(Exception e){}
                    if(selectedPickupDate.before(new Date())){
                        Toast toast = Toast.makeText(getContext(), "Pickup time must more than now time", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, -150);
                        toast.show();
                    }else{
                        if(openDateTime!=null&&selectedPickupDate.before(openDateTime)){
                            Toast toast = Toast.makeText(getContext(), "Pickup time must more than open time:"+oTime, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, -150);
                            toast.show();
                        }else{
                            if(mPresenter!=null&&transactionId!=0){
                                mPresenter.updateOrderInfo(new Long(transactionId), String.format("%s", simpleDateFormat.format(selectedPickupDate)));
                                pickerView.f();
                            }
                        }
                    }
                }
            }
        }).d(nowTime).i(startDate,endDate).g(R.layout.custom_view_order_pickup_time_picker_list_item, new a_2() {
            @Override
            public void a(View v) {
                TextView openTimeView = v.findViewById(R.id.pickup_time_range);
                TextView pickTimeView = v.findViewById(R.id.pickup_time_latest_time);
                String outletName = (String)BaseApp.getInstance().getCache("outlet_name");
                openTimeView.setText("Outlet close time: " + outletCloseTime);
                String nowDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                // The latest pickup is the close time on today's date minus 15 minutes. Example: a
                // close time of "22:00" gives 21:45, which is stored in latestPickupDate and shown
                // as pickupTime "21:45".
                String cTime = outletCloseTime;
                String closeDate = nowDate+" "+cTime;
                //最晚提货时间为关店前15分钟
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                try{
                    date = simpleDateFormat.parse(closeDate);
                    Date closeDateTime = new Date(date.getTime()-1000*60*15);
                    latestPickupDate = closeDateTime;
                    String latestTime = String.format("%s", simpleDateFormat.format(latestPickupDate));
                    // The formatted time is split at the space between date and time, so parts[1]
                    // is the HH:mm part.
                    String[] parts = latestTime.split(" ");
                    if(parts!=null&&parts.length>0){
                        pickupTime = parts[1];
                        pickTimeView.setText("Latest pickup time: " + pickupTime);
                    }
                }catch(Exception e){
                    showOrderMessage("Outlet close time format error");
                }
                TextView tvSubmit = (TextView) v.findViewById(R.id.pickup_time_submit_tv);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.pickup_time_close_iv);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.y();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.f();
                    }
                });
            }
        }).c(18).k(new boolean[]{false,false,false,true,true,false}).f("年","月","日","H","m","s").h(1.2f).j(0, 0, 0,0,0,0).b(false).e(0xFF24AD9D).a();

    }

    @Override
    public void hideLoading() {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showMessage(String message){
        // "ok" confirms a pickup-time change and reloads page 1 of the current tab. "confirmed"
        // means the order can no longer be postponed, and the reload waits until the user closes
        // the warning.
        if(message.equals("ok")){
            Toast toast = Toast.makeText(getContext(), "Modify pickup time successful!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, -150);
            toast.show();
            //刷新
            if(mPresenter!=null){
                if(orderStatus==0){
                    //全部订单
                    mPresenter.loadAllOrders(memberId,4,1);
                }else{
                    //对应状态订单
                    if(mPresenter!=null){
                        if(orderStatus==10){
                            mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                        }else{
                            mPresenter.loadFinishedOrders(memberId,5,4,1);
                        }
                    }
                }
            }
        }
        if(message.equals("confirmed")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.MyDialog);
            builder.setTitle("Warning");
            builder.setMessage("This order has been confirmed,can't postpone pickup time!");
            builder.setIcon(R.drawable.ic_launcher_background);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //刷新
                    if(mPresenter!=null){
                        if(orderStatus==0){
                            //全部订单
                            mPresenter.loadAllOrders(memberId,4,1);
                        }else{
                            //对应状态订单
                            if(mPresenter!=null){
                                if(orderStatus==10){
                                    mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                                }else{
                                    mPresenter.loadFinishedOrders(memberId,5,4,1);
                                }
                            }
                        }
                    }
                }
            });
            builder.show();
        }
    }

    @Override
    public void showOrderMessage(String message) {
        // The snackbar is attached to the content view of the first registered MainActivity.
        // Nothing is shown when that list is null.
        if(MainActivity.instances!=null){
            TSnackbar.make((ViewGroup) MainActivity.instances.get(0).findViewById(android.R.id.content), message, 0, 0).setPromptThemBackground(Prompt.SUCCESS).show();
        }
    }

    @Override
    public void showOrderNumber(String str){
        if(str!=null){
            // The string is "open;close", for example "09:00;22:00", which stores both times and
            // uses 22:00 as the close time. "22:00;" splits into one part, so the semicolon is
            // stripped and the whole string becomes the close time, leaving openTime unchanged.
            String[] timeArray = str.split(";");
            if(timeArray==null||timeArray.length<=1){
                str = str.replace(";","").trim();
                showPickupTimePicker(str);
                if(pickerView!=null){
                    pickerView.t();
                }
            }else{
                openTime = timeArray[0];
                closeTime = timeArray[1];
                showPickupTimePicker(closeTime);
                if(pickerView!=null){
                    pickerView.t();
                }
            }
        }
    }

    @Override
    public void showOrderAddress(String message){
        // On success the current tab is reloaded and the voucher count for today's date is
        // requested. showInvicodeResult stores that count.
        if(message.equals("ok")){
            if(mPresenter!=null){
                if(orderStatus==0){
                    //全部订单
                    mPresenter.loadAllOrders(memberId,4,1);
                }else{
                    //对应状态订单
                    if(mPresenter!=null){
                        if(orderStatus==10){
                            mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                        }else{
                            mPresenter.loadFinishedOrders(memberId,5,4,1);
                        }
                    }
                }
            }
            //查询代金券数量
            if(mPresenter!=null){
                String nowDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                mPresenter.verifyInvitationCode(1,memberId,1,nowDate);
            }
        }else{
            // Any message containing "confirmed" gets a warning dialog that reloads the list when
            // closed. Other messages go to the snackbar.
            if(message.indexOf("confirmed")!=-1){
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.MyDialog);
                builder.setTitle("Warning");
                builder.setMessage("This order has been confirmed!");
                builder.setIcon(R.drawable.ic_launcher_background);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //刷新
                        if(mPresenter!=null){
                            if(orderStatus==0){
                                //全部订单
                                mPresenter.loadAllOrders(memberId,4,1);
                            }else{
                                //对应状态订单
                                if(mPresenter!=null){
                                    if(orderStatus==10){
                                        mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                                    }else{
                                        mPresenter.loadFinishedOrders(memberId,5,4,1);
                                    }
                                }
                            }
                        }
                    }
                });
                builder.show();
            }else{
                showOrderMessage(message);
            }
        }
    }

    /**
     * Builds an item-name-to-price map from the products in the Topping, Size and Ice groups. A
     * later product with the same name replaces the earlier price, and a null list gives an empty
     * map.
     */
    public Map<String,Float> getProductPrices(List<Product> prices){
        Map<String,Float> priceMap = new HashMap<>();
        if(prices==null){
            return priceMap;
        }
        for(Product p:prices){
            if(p.getGroup_name().equals("Topping")||p.getGroup_name().equals("Size")||p.getGroup_name().equals("Ice")){
                priceMap.put(p.getName(),p.getPrice());
            }
        }
        return priceMap;
    }

    /**
     * Maps each topping id to its relation name, the name under which its price appears in
     * getProductPrices. Duplicate ids keep the last name.
     */
    public Map<Integer,String> getToppingNames(List<Topping> toppings){
        Map<Integer,String> toppingMap = new HashMap<>();
        if(toppings==null){
            return toppingMap;
        }
        for(Topping t:toppings){
            toppingMap.put(t.getId(),t.getRelation_name());
        }
        return toppingMap;
    }

    @Override
    public void showOutletDetail(Outlet outlet){
        if(outlet!=null){
            // A closed outlet stops the payment flow with a message. For an open one, the open and
            // close times are stored as current and default values for the picker's fallback.
            if(!outlet.getClosed()){
                openTime = outlet.getOutlet_opentime();
                closeTime = outlet.getOutlet_closetime();
                defaultOpenTime = outlet.getOutlet_opentime();
                defaultCloseTime = outlet.getOutlet_closetime();
                pickupChoice = outlet.getPickup_choice();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                int pickType = selectedOrder.getPick_up_type();
                String nowDate;
                if(selectedOrder!=null){
                    // The order's pickup date comes from its delay time, or from today when it has
                    // none. The hours check below applies only when that date is today.
                    Date delayDate = selectedOrder.getDelay_time();
                    if(delayDate!=null){
                        String orderTime = String.format("%s", sdf.format(delayDate));
                        nowDate = String.format("%s", simpleDateFormat.format(delayDate));
                    }else{
                        String orderTime = String.format("%s", sdf.format(new Date()));
                        nowDate = String.format("%s", simpleDateFormat.format(new Date()));
                    }
                }else{
                    nowDate = null;
                }
                Date date = new Date();
                String nowTime = String.format("%s", sdf.format(date));
                String currentDate = String.format("%s", simpleDateFormat.format(date));
                // The times are compared as "HH:mm" strings. That comparison follows clock order
                // only while the outlet times are zero-padded like nowTime. Example: an open time
                // of "09:00" with now "08:30" compares below it, so a pickup-type-0 order under
                // pickup choice 0 is refused.
                if(nowTime!=null&&openTime!=null&&closeTime!=null&&currentDate.compareTo(nowDate)==0){
                    if((pickType==0&&nowTime.compareTo(openTime)<0&&pickupChoice==0)||(pickType==0&&nowTime.compareTo(defaultCloseTime)>0&&pickupChoice==0)){
                        String message = "Please order while outlet opening:"+openTime+"-"+closeTime;
                        showOrderMessage(message);
                        return;
                    }
                }
                int outletId = outlet.getId();
                // Paying at an outlet other than the located one needs an extra confirmation.
                // Either way the flow continues with checkCouponCode for the selected order.
                if(pickType==0&&outletId!=this.outletId){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.MyDialog);
                    builder.setTitle("Friendly reminder");
                    builder.setMessage("The outlet of payment is not  location outlet,confirm to pay?");
                    builder.setIcon(R.drawable.ic_launcher_background);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(mPresenter!=null&&selectedOrder!=null){
                                mPresenter.checkCouponCode(selectedOrder.getId());
                            }
                        }
                    });
                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }else{
                    if(mPresenter!=null&&selectedOrder!=null){
                        mPresenter.checkCouponCode(selectedOrder.getId());
                    }
                }
            }else{
                String message = "Sorry,outlet  temporarily closed";
                showOrderMessage(message);
            }
        }
    }

    @Override
    public void showProducts(List<Product> list){
        if(list!=null){
            // A null list leaves the previous products in place. This list is the price source
            // passed to calculateItemPrice.
            this.products = list;
        }
    }

    @Override
    public void showProductsForOrder(List<Product> list,String date){
        String message = "";
        List<TransactionDetailsRetBean> detailsList = null;
        if(rebuyOrder!=null){
            detailsList = rebuyOrder.getList();
        }
        if(list!=null){
            List<String> productNames = new ArrayList<>();
            for(Product p:list){
                // Sold-out size items are matched to the order by name: size_medium, size_large
                // and size_tall give codes 0, 1 and 2, as in getSizeNames. Any type 0 line using a
                // sold-out size stops buy-again, and the item description is shown.
                if(!p.getProduct_status()){
                    int temp = -1;
                    if(p.getName().equals("size_medium")){
                        temp = 0;
                    }
                    if(p.getName().equals("size_large")){
                        temp = 1;
                    }
                    if(p.getName().equals("size_tall")){
                        temp = 2;
                    }
                    if(detailsList!=null&&detailsList.size()>0){
                        for(TransactionDetailsRetBean d:detailsList){
                            if(d.getTransactDetails_type()==0){
                                if(d.getSize()==temp){
                                    productNames.add((p.getDescription()!=null?p.getDescription():""));
                                }
                            }
                        }
                    }
                }
            }
            if(productNames.size()>0){
                String sources = productNames.get(0);
                new AlertMessage(mContext, "Buy Again","Sorry,size "+sources+" had sold out!", new Handler(Looper.getMainLooper()), 2);
                return;
            }else{
                //清空产品规格参数列表
                productNames.clear();
                List<String> relationNames = new ArrayList<>();
                List<Integer> toppingIds = new ArrayList<>();
                // Topping ids are collected from all type 0 lines and deduplicated through a
                // HashSet. Each id is resolved to its relation name through the cached topping
                // list, and the names are matched against sold-out products.
                if(detailsList!=null&&detailsList.size()>0){
                    for(TransactionDetailsRetBean d:detailsList){
                        if(d.getTransactDetails_type()==0){
                            int[] ts = d.getToppings();
                            if(ts!=null&&ts.length>0){
                                for(int j=0;j<ts.length;j++){
                                    toppingIds.add(new Integer(ts[j]));
                                }
                            }
                        }
                    }
                }
                toppings = (List<Topping>)BaseApp.getInstance().getCache("topping_list");
                if(toppings!=null&&toppingIds.size()>0){
                    Set<Integer> hs = new HashSet<Integer>();
                    hs.addAll(toppingIds);
                    toppingIds.clear();
                    toppingIds.addAll(hs);
                    for(Topping t:toppings){
                        for(Integer tId:toppingIds){
                            if(t.getId()==tId.intValue()){
                                relationNames.add(t.getRelation_name());
                            }
                        }
                    }
                    if(relationNames.size()>0){
                        for(Product p:list){
                            if(!p.getProduct_status()){
                                for(String r:relationNames){
                                    if(p.getName().equals(r)){
                                        productNames.add(p.getName());
                                    }
                                }
                            }
                        }
                    }
                    if(productNames.size()>0){
                        String temp = productNames.get(0);
                        // The name is shown without its first underscore-separated part. For
                        // example, "topping_brown_sugar" becomes "brown sugar". A name without an
                        // underscore raises no alert, and the flow continues.
                        String parts[] = temp.split("_");
                        if(parts!=null&&parts.length>1){
                            message = "";
                            for(int i=0;i<parts.length;i++){
                                if(i>0){
                                    if(i==1){
                                        message = parts[i];
                                    }else{
                                        message += " "+parts[i];
                                    }
                                }
                            }
                            new AlertMessage(mContext, "Buy Again","Sorry,Topping "+message+" had sold out!", new Handler(Looper.getMainLooper()), 2);
                            return;
                        }
                    }
                }
            }
        }
        Integer pickupId = new Integer(0);
        if(BaseApp.getInstance().getCache("pickup_choice")!=null){
            pickupId = (Integer)BaseApp.getInstance().getCache("pickup_choice");
        }
        int pickup_choice = pickupId!=null?pickupId.intValue():0;
        // For pickup type 0 under pickup choice 0, products and templates must already be loaded.
        // Otherwise they are requested, and the flow stops without writing to the cart.
        if(rebuyOrder.getPick_up_type()==0&&pickup_choice==0){
            if(products.size()==0){
                mPresenter.loadProducts(outletId,999);
                return;
            }
            if(templates.size()==0){
                mPresenter.loadTemplates();
                return;
            }
        }

        //Buy again处理
        MySQliteDataHelper helper = new MySQliteDataHelper(mContext,"MYCART.db",null,27);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        if(rebuyOrder!=null){
            List<Product> products = (List<Product>)BaseApp.getInstance().getCache("product_list");
            // Writing needs both the cached product list and the cached topping list. If either is
            // missing, the database is closed before returning.
            if(products==null||toppings==null){
                showOrderMessage("Data loading");
                db.close();
                return;
            }
            List<TransactionDetailsRetBean> transactDetails = rebuyOrder.getList();
            if(transactDetails!=null&&transactDetails.size()>0){
                String warningStr = "";boolean isAlert = false;
                for(TransactionDetailsRetBean tb:transactDetails){
                    if(products.size()>0){
                        for(Product p:products){
                            if((p.getId()==tb.getProduct()||(p.getName()!=null&&tb.getProductName()!=null&&p.getName().equals(tb.getProductName())))&&tb.getTransactDetails_type()==0){
                                // A type 0 line whose size is hidden on the current product (its
                                // show level for that size is 0) cannot be rebuilt. The first such
                                // line aborts the whole buy-again, so no cart rows are written.
                                if((tb.getSize()==0&&p.getShow_medium_size_level()==0)||(tb.getSize()==1&&p.getShow_large_size_level()==0)||(tb.getSize()==2&&p.getShow_tall_size_level()==0)){
                                    warningStr = "\nSorry,buy again unusable,please re-order from the menu\n\n";
                                    isAlert = true;
                                    break;
                                }
                            }
                        }
                        if(isAlert){
                            break;
                        }
                    }
                }
                if(isAlert){
                    new AlertMessage(mContext, "Buy Again", warningStr, new Handler(Looper.getMainLooper()), 2);
                    db.close();
                    return;
                }
            }
            if(transactDetails!=null&&transactDetails.size()>0){
                for(TransactionDetailsRetBean tb:transactDetails){
                    // this.products is the loaded price list and this.toppings the cached
                    // toppings. The local products here is the cached catalogue used to find each
                    // line's product.
                    float buyAgainPrice = calculateItemPrice(tb,this.products,templates,this.toppings,products);
                    values.put("outlet_id",rebuyOrder.getOutlet());
                    values.put("member_id",rebuyOrder.getMember());
                    values.put("product_id",tb.getProduct());
                    values.put("product_name",tb.getProductName());
                    values.put("small_image",tb.getProduct_url());
                    values.put("count",tb.getQuantity());
                    values.put("size_level",tb.getSize());
                    int[] toppings = tb.getToppings();
                    String topArr = "";
                    // Topping ids are stored as a comma-joined string, for example [3,7,12]
                    // becomes "3,7,12". An empty or null array stores "".
                    if(toppings!=null&&toppings.length>0){
                        for(int j=0;j<toppings.length;j++){
                            if(j==0){
                                topArr = ""+toppings[j];
                            }else{
                                topArr += ","+toppings[j];
                            }
                        }
                    }
                    values.put("topping_list",topArr);
                    values.put("ice_level",tb.getIce_level());
                    if(tb.getTransactDetails_type()==0){
                        // Type 0 and type 2 lines use the recomputed price when it is positive and
                        // fall back to the stored line price otherwise. Type 1 lines always use
                        // the stored price. sum_price is unit price times quantity, for example
                        // 5.50×2 = 11.0.
                        if(buyAgainPrice>0){
                            values.put("price",buyAgainPrice);
                        }else{
                            buyAgainPrice = tb.getPrice();
                            values.put("price",tb.getPrice());
                        }
                        values.put("sum_price",buyAgainPrice*tb.getQuantity());
                    }else if(tb.getTransactDetails_type()==1){
                        buyAgainPrice = tb.getPrice();
                        values.put("price",tb.getPrice());
                        values.put("sum_price",buyAgainPrice*tb.getQuantity());
                    }else if(tb.getTransactDetails_type()==2){
                        if(buyAgainPrice>0){
                            values.put("price",buyAgainPrice);
                        }else{
                            buyAgainPrice = tb.getPrice();
                            values.put("price",tb.getPrice());
                        }
                        values.put("sum_price",buyAgainPrice*tb.getQuantity());
                    }
                    values.put("sugar_level",tb.getSugar_level());
                    values.put("honey_level",tb.getHoney_level());
                    values.put("isChecked",1);
                    values.put("category_id",0);
                    values.put("medium_price",tb.getSingle_price());
                    values.put("large_price",0);
                    values.put("tall_price",0);
                    values.put("root_product_id",0);
                    values.put("qball_selection",tb.getQball_selection());
                    values.put("spicy_level",tb.getSpicy_level());
                    values.put("transactDetails_type",tb.getTransactDetails_type());
                    values.put("coriander_choice",tb.getCoriander_choice());
                    values.put("peanut_choice",tb.getPeanut_choice());
                    values.put("remark",tb.getRemark());
                    values.put("product_group",tb.getGroup());
                    values.put("product_chinese_name",tb.getChineseName());
                    if(products.size()>0){
                        // The display flags, template, single price and image path come from the
                        // first catalogue product that matches by id or name. If none matches,
                        // these columns are not set.
                        for(Product p:products){
                            if(p.getId()==tb.getProduct()||(p.getName()!=null&&tb.getProductName()!=null&&p.getName().equals(tb.getProductName())))
                            {
                                values.put("show_sugar_level",p.getShow_sugar_level());
                                values.put("show_honey_level",p.getShow_honey_level());
                                values.put("show_size_level",p.getShow_size_level());
                                values.put("show_ice_level",p.getShow_ice_level());
                                values.put("show_toppings_level",p.getShow_toppings_level());
                                values.put("template", p.getTemplate());
                                values.put("show_qball_selection",p.getShow_qball_selection());
                                values.put("single_price",p.getPrice());
                                values.put("show_medium_size_level",p.getShow_medium_size_level());
                                values.put("show_large_size_level",p.getShow_large_size_level());
                                values.put("show_tall_size_level",p.getShow_tall_size_level());
                                values.put("image_path", p.getImage_path());
                                break;
                            }
                        }
                    }
                    db.insert("CART",null,values);
                    // values is cleared after each insert so that columns from one line cannot
                    // leak into the next line's row.
                    values.clear();
                    // The new CART row id becomes cart_id for the child rows. If the query returns
                    // nothing, 1 is used.
                    Cursor cursor = db.rawQuery("select last_insert_rowid() from CART",null);
                    int transId = 1;
                    if(cursor.moveToFirst()){
                        transId = cursor.getInt(0);
                    }
                    cursor.close();
                    List<GroupAttributeRetBean> groupAttrList = tb.getGroup_attribute_list();
                    // Group attributes are copied here for lines of every type except 1. Type 1
                    // lines copy only spicy toppings with a nonzero count, then their group
                    // attributes, so each line's attributes are inserted once.
                    if(groupAttrList!=null&&tb.getTransactDetails_type()!=1){
                        for(GroupAttributeRetBean group:groupAttrList){
                            values = new ContentValues();
                            values.put("cart_id", transId);
                            values.put("group_id", group.getGroup());
                            values.put("group_name", group.getGroup_name());
                            values.put("attribute_id", group.getAttribute());
                            values.put("attribute_name", group.getAttribute_name());
                            values.put("price", group.getPrice());
                            db.insert("GROUP_ATTRIBUTE", null, values);
                            values.clear();
                        }
                    }
                    if(tb.getTransactDetails_type()==1){
                        List<SpicyToppingRetBean> spicyList = tb.getSpicy_list();
                        if(spicyList!=null){
                            for(SpicyToppingRetBean s:spicyList){
                                if(s.getT_number()!=0){
                                    values = new ContentValues();
                                    values.put("cart_id",transId);
                                    values.put("topping_id",s.getToppings());
                                    values.put("topping_name",s.getTopping_name());
                                    values.put("topping_chinese_name",s.getTopping_chinese_name());
                                    values.put("topping_number",s.getT_number());
                                    db.insert("SPICY_TOPPING",null,values);
                                    values.clear();
                                }
                            }
                        }
                        groupAttrList = tb.getGroup_attribute_list();
                        if(groupAttrList!=null){
                            for(GroupAttributeRetBean group:groupAttrList){
                                values = new ContentValues();
                                values.put("cart_id", transId);
                                values.put("group_id", group.getGroup());
                                values.put("group_name", group.getGroup_name());
                                values.put("attribute_id", group.getAttribute());
                                values.put("attribute_name", group.getAttribute_name());
                                values.put("price", group.getPrice());
                                db.insert("GROUP_ATTRIBUTE", null, values);
                                values.clear();
                            }
                        }
                    }
                }
                // Once all lines are written, the database is closed and the cart is refreshed.
                // The bottom bar then moves to item 2, and the first registered CartFragment
                // redraws its stores and total before item prices are updated.
                db.close();
                CartUtils.updateCart(mContext);
                //切换底部tab条到。。。标签页
                if(MainActivity.instances!=null&&MainActivity.instances.size()>0){
                    BottomBar bottomBar = MainActivity.instances.get(0).bottomBar;
                    if(bottomBar!=null){
                        bottomBar.setCurrentItem(2);
                    }
                }
                if(CartFragment.instances!=null&&CartFragment.instances.size()>0){
                    CartFragment cart = CartFragment.instances.get(0);
                    if (cart != null) {
                        cart.showStores(null);
                        cart.updateTotal();
                    }
                }
                CartUtils.updateCartItemPrice(mContext);
            }else{
                db.close();
            }
        }
    }

    @Override
    public void showTemplate(TemplateListBean templateListBean){
        if(templateListBean!=null){
            // Replaces the templates used for size and ice price overrides in calculateItemPrice.
            this.templates = templateListBean.getResults();
        }
    }

    @Override
    public void showInvicodeResult(InvicodeRetBean bean,int result){
        if(bean!=null){
            // Only result 1 is handled. It caches the voucher count, or 0 when the bean is null,
            // and then refreshes the voucher display. Any other result returns without changes.
            switch(result){
                case 1:
                    BaseApp.getInstance().putCache("voucher_count", new Integer(bean.getCount()));
                    break;
                default:
                    return;
            }
        }else{
            switch(result){
                case 1:
                    BaseApp.getInstance().putCache("voucher_count", new Integer(0));
                    break;
                default:
                    return;
            }
        }
        CartUtils.updateVoucher();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because initData reads the header, tabs, list and refresh
        // views from it.
        binding = SwipeTabsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Every resume reloads page 1 of the current tab. Nothing is sent while memberId is still
        // 0.
        if(mPresenter!=null&&memberId!=0){
            if(orderStatus==0){
                //全部订单
                mPresenter.loadAllOrders(memberId,4,1);
            }else{
                //对应状态订单
                if(mPresenter!=null){
                    if(orderStatus==10){
                        mPresenter.loadUnfinishedOrders(memberId,4,4,1);
                    }else{
                        mPresenter.loadFinishedOrders(memberId,5,4,1);
                    }
                }
            }
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the dependency component from the app component, with this fragment passed to the
        // module, and injects into this fragment.
        OrderListComponent.builder()
                .appComponent(appComponent)
                .module(new OrderModuleG(this))
                .build()
                .inject(this);
    }
    @Override
    public void onDestroy() {
        // Dropping the binding releases its view references when the fragment is destroyed.
        binding = null;
        super.onDestroy();
    }
}
