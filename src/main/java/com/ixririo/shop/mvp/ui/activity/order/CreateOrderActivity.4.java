package com.ixririo.shop.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerCreateOrderComponent;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.adapter.StoreListAdapter;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.BaseMvpActivity;
import app.contract.OrderConfirmView;
import app.binding.ScrollListBinding;
import app.di.OrderRepositoryModule;

/**
 * 支付 订单 确认页面
 */
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {
    TextView titleText;

    TextView amountText;
    TextView balanceText;

    NestedScrollView scrollView;

    RecyclerView recyclerView;

    RelativeLayout contentLayout;

    private View headerView;
    private View emptyView;

    String outletOpenTime;
    private StoreListAdapter cartAdapter;

    private List<SqlCartBean> cartList;
    private float cartTotal;
    float discount = 0.0f;
    private int selectedVoucherId = 0;
    private boolean enabled = true;
    private float walletBalance = 0.0f;
    private Map<String, Float> invicodeDiscounts = new HashMap<>();

    private boolean autoSave = false;
    private String cartIds;
    private String grabToken = "";
    private long grabExpire = 0;
    private float grabAmount = 0;

    /**
     * Flat fee added to the shown amount only in delivery mode.
     */
    private float deliveryFee = 6.0f; //外送费
    private float deliveryFee2;

    String[] timeSlots = null;

    private boolean deliveryMode = false;
    String comment = "";
    List<Product> products = null;
    private float eligibleAmount = 0.0f;
    /**
     * Names of cart products that have exclude_low_amount set.
     */
    private List<String> allTimes = new ArrayList<>();
    /**
     * Product name to max_limit_num, kept only for products with a positive limit.
     */
    private HashMap<String, Integer> indexByName = new HashMap<>();
    /**
     * Product name to the total cart quantity, filled only for names in indexByName.
     */
    private HashMap<String, Integer> cartCountMap = new HashMap<>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
    private Date startDate = null;
    private Date endDate = null;
    private int counter = 0;


    @Override
    public void showConfirmProducts(List<Product> productList, String placeLateRule) {
        if (productList != null) {
            // The product list is cached under "product_size_topping_list" for other screens. A
            // null list leaves any earlier cache entry in place.
            BaseApp.getInstance().putCache("product_size_topping_list", productList);
        }

        // The invitation codes are requested for today's date in yyyy-MM-dd form, and only when a
        // member id is cached.
        String todayDayStr = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (BaseApp.getInstance().getCache("member_id") != null) {
            presenter.loadInvitationCodes(999, (Integer) BaseApp.getInstance().getCache("member_id"), 1, todayDayStr);

        }
    }

    @Override
    public void showConfirmNotice(String toastMessage) {
    }

    @Override
    public void showConfirmMessage(String errorMessage) {
        deliveryFee2 = 0.0f;
        cartTotal = 0.0f;
        if (cartList != null) {
            float eligibleTotal = 0.0f;
            for (SqlCartBean cartBean : cartList) {
                if (products != null) {
                    for (Product product : products) {
                        if (cartBean.getProduct_name().equals(product.getName())) {
                            // counter keeps the longest preorder_days among products in the cart.
                            // It is never lowered in this method.
                            if (product.getPreorder_days() > counter)
                                counter = product.getPreorder_days();
                            if (product.getExclude_low_amount()) {
                                allTimes.add(product.getName());
                                eligibleTotal += cartBean.getSum_price();
                            }
                            if (product.getMax_limit_num() > 0) {
                                // If several products share a name, only the first limit seen is
                                // kept.
                                if (!indexByName.containsKey(product.getName())) {
                                    indexByName.put(product.getName(), new Integer(product.getMax_limit_num()));
                                }
                            }
                        }
                    }
                }
                cartTotal += cartBean.getSum_price();
            }
            if (indexByName.size() > 0) {
                // Counts are summed over every cart row with the same product name, so the same
                // product with different options counts toward one limit.
                for (String name : indexByName.keySet()) {
                    int total = 0;
                    for (SqlCartBean cartBean : cartList) {
                        if (cartBean.getProduct_name().equals(name)) {
                            total += cartBean.getCount();
                        }
                    }
                    cartCountMap.put(name, new Integer(total));
                }
            }
            // Items whose product has exclude_low_amount set are left out of eligibleAmount, e.g.
            // a $10 excluded item plus a $5 item gives cartTotal 15 and eligibleAmount 5.
            eligibleAmount = cartTotal - eligibleTotal;
        } else {
            cartTotal = 0.0f;
            eligibleAmount = cartTotal;
        }
        // After this, deliveryFee2 always equals cartTotal.
        deliveryFee2 = cartTotal;

        TextView totalText = (TextView) (emptyView.findViewById(R.id.order_ditail_total_amount));
        // Total shows the cart sum before any discount or delivery fee.
        totalText.setText("Total $" + String.format("%.2f", (float) (cartTotal)));
        // In delivery mode the flat deliveryFee is added after the discount, and the goods part
        // never drops below zero, e.g. total 15, discount 20 shows "Amount $6.00".
        if (deliveryMode) {
            if (discount > 0) {
                float topupAmount = (float) (cartTotal - discount);
                if (topupAmount > 0) {
                    amountText.setText("Amount $" + String.format("%.2f", (float) (topupAmount + deliveryFee)));
                } else {
                    amountText.setText("Amount $" + String.format("%.2f", (float) (0.0f + deliveryFee)));
                }
            } else {
                amountText.setText("Amount $" + String.format("%.2f", (float) (cartTotal + deliveryFee)));
            }
        } else {
            if (discount > 0) {
                float topupAmount = (float) (cartTotal - discount);
                if (topupAmount > 0) {
                    amountText.setText("Amount $" + String.format("%.2f", (float) topupAmount));
                } else {
                    amountText.setText("Amount $" + String.format("%.2f", (float) (0.0f)));
                }
            } else {
                amountText.setText("Amount $" + String.format("%.2f", (float) cartTotal));
            }
        }
        List<List<SqlCartBean>> entities = new ArrayList<>();
        entities.add(cartList);
        cartAdapter.setItems(entities);
        // entities always holds one element here, so the scroll to the bottom always runs.
        if (entities.size() > 0) {
            scrollView.v(View.FOCUS_DOWN);
        }
    }


    @Override
    public void showTransaction(TransactionRetEntityBean topupTransactionRetEntityBean) {
        // Set once a transaction result has been received.
        autoSave = true;
        MySQliteDataHelper handler = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        String sql = "select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id");
        SQLiteDatabase db = handler.getWritableDatabase();
        // cartIds is put directly into the SQL, so it must be a comma-separated list of numeric
        // ids. Toppings are deleted by the same ids so no topping rows are left without a cart
        // row.
        if (cartIds != null) {
            db.execSQL("delete from CART where id in ( " + cartIds + " )");
            db.execSQL("delete from SPICY_TOPPING where cart_id in ( " + cartIds + " )");
        }

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToNext()) {
            cursor.getInt(0);
        }
        CartUtils.updateCart(context);
        // The cached voucher count is reduced only when a voucher was chosen, the flag allows it,
        // and the count is still above zero, so it never goes negative.
        if (enabled && (selectedVoucherId != 0)) {
            Integer voucher = (Integer) BaseApp.getInstance().getCache("voucher_count");
            if (voucher.intValue() > 0) {

                voucher = voucher.intValue() - 1;
                BaseApp.getInstance().putCache("voucher_count", voucher);
                CartUtils.updateVoucher();
            }
        }
        // A zero-total order is paid from the wallet with amount 0 and this screen stays open; if
        // no wallet_id is cached, nothing further happens.
        if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getTotal_money() == 0.0f) {
            if (BaseApp.getInstance().getCache("wallet_id") != null)
                presenter.walletPay(new Long(topupTransactionRetEntityBean.getId()), new Long((int) BaseApp.getInstance().getCache("wallet_id")), 0f);
            return;
        }
        Intent intent = null;
        // payment_modes picks the payment screen: 8 opens WalletActivity, 12 uses Grab, and
        // anything else opens WirecardActivity. Each of these branches returns without navigating
        // unless the total is above zero.
        if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getPayment_modes() == 8) {
            if (topupTransactionRetEntityBean.getTotal_money() > 0.0f) {
                intent = new Intent(context, WalletActivity.class);
                intent.putExtra("product_bean", topupTransactionRetEntityBean);
            } else {
                return;
            }
        } else {
            if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getPayment_modes() == 12) {
                if (topupTransactionRetEntityBean.getTotal_money() > 0.0f) {
                    Long time = (new Date()).getTime();
                    Object expireObj = BaseApp.getInstance().getCache("grab_expire");
                    // Grab token has not expired yet
                    if (expireObj != null && (Long) expireObj > time) {
                        intent = new Intent(context, OrderManageListActivity.class);
                        intent.putExtra("amount", topupTransactionRetEntityBean.getTotal_money());
                        intent.putExtra("order_no", topupTransactionRetEntityBean.getOrder_no());
                        intent.putExtra("grab_amount", grabAmount);
                    } else {
                        intent = new Intent(context, GrabpayActivity.class);
                        intent.putExtra("amount", topupTransactionRetEntityBean.getTotal_money());
                        intent.putExtra("order_no", topupTransactionRetEntityBean.getOrder_no());
                    }
                } else {
                    return;
                }
            } else {
                if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getTotal_money() > 0.0f) {
                    intent = new Intent(context, WirecardActivity.class);
                    intent.putExtra("product_bean", topupTransactionRetEntityBean);

                } else {
                    return;
                }
            }
        }
        startActivity(intent);
        finish();
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerCreateOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderRepositoryModule(new OrderRepositoryModule(this))
                .build()
                .inject(this);
    }

    ScrollListBinding loadingDialog;

    @Override
    public int initLayout(final Bundle savedInstanceState) {
        loadingDialog = ScrollListBinding.inflate(getLayoutInflater());
        setContentView(loadingDialog.getRoot());
        return R.layout.activity_create_order;

    }

    private ProgressDialogUtils progressDialog;

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showConfirmError(String errorMessage) {
        MainActivity mainActivity;
        // If a main screen exists, it switches to tab 3 and shows a $0.00 result. Otherwise any
        // old main screen is finished, the cart fragment list is cleared, and a new main screen
        // opens on tab 3. This screen is finished in both cases.
        if (MainActivity.instances != null && MainActivity.instances.size() > 0 && (mainActivity = MainActivity.instances.get(0)) != null
                && mainActivity.bottomBar != null) {
            mainActivity.bottomBar.setCurrentItem(3);
            Intent intent = new Intent(context, PaymentResultActivity.class);
            intent.putExtra("order_amount", "" + String.format("$%.2f", 0.0));
            intent.putExtra("payment_method", "Example Wallet");
            startActivity(intent);
        } else {
            if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                Activity activity = (Activity)MainActivity.instances.get(0);
                if (activity != null) {
                    MainActivity.instances.clear();
                    activity.finish();
                }
            }
            if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
                CartFragment cartFragment = CartFragment.instances.get(0);
                if (cartFragment != null) {
                    CartFragment.instances.clear();
                }
            }
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("fragment_index", 3);
            context.startActivity(intent);
        }
        finish();
    }

    @Override
    public List<WalletBean> filterConfirmWallets(List<WalletBean> list) {
        if (list != null) {
            // Only the first wallet in the list is used.
            walletBalance = list.get(0).getBalance();
            balanceText.setText("$" + String.format("%.2f", (float) walletBalance));
            if (list.get(0).getGrab_token() != null) {
                grabToken = list.get(0).getGrab_token();
                grabExpire = list.get(0).getGrab_expire();
                // The token and expiry are cached so showTransaction can check whether Grab
                // payment needs a fresh login.
                BaseApp.getInstance().putCache("grab_token", grabToken);
                BaseApp.getInstance().putCache("grab_expire", new Long(grabExpire));
                if (presenter != null)
                    presenter.fetchGrabWallet(grabToken);
            }
        }
        return list;
    }

    @Override
    public void showConfirmGrab(GrabWalletBean grabWalletBean) {
        if (grabWalletBean != null && grabWalletBean.getStatus() != null) {
            if (grabWalletBean.getStatus().equals("True")) {
                // The Grab amount arrives as a string in cents, e.g. "1250" becomes 12.5. The
                // status must equal "True" exactly, including case.
                grabAmount = Float.parseFloat(grabWalletBean.getAmount()) / 100f;
            }
        }
    }

    @Override
    public void showConfirmOutlet(Outlet outlet) {
        if (outlet != null) {
            outletOpenTime = outlet.getOutlet_opentime();
        }
    }

    @Override
    public void showConfirmMember(MemberBean memberBean) {
        if (memberBean != null) {
            Intent intent = new Intent(context, TopupNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user_bean", memberBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
