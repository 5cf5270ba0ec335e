/*
 * Lists the current member's saved credit cards from a local SQLite table and lets the user remove
 * one. initLayout inflates the header-list binding. initData wires the toolbar and recycler view,
 * creates the database helper and calls initRecyclerView, which attaches the adapter with a header
 * row and runs the first loadCards. When the adapter reports a selected card, that card's row is
 * deleted by card number and the list is reloaded from the table. The database field keeps
 * whichever handle was opened last, and onDestroy closes it.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderListBinding;
import app.binding.ToolbarBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.CreditCard;
import com.ixririo.shop.mvp.ui.adapter.CreditCardAdapter;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;

import java.util.ArrayList;
import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class CreditCardActivity extends BaseMvpActivity {

    private CreditCardAdapter cardAdapter;

    MySQliteDataHelper dbHelper;
    private SQLiteDatabase database;

    HeaderListBinding binding;

    RelativeLayout titleLayout;

    TextView subtitleText;

    RecyclerView cardRecyclerView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // 直接绑定视图
        ToolbarBinding toolbar = binding.header;
        titleLayout = toolbar.titleLayout;  // 获取 titleLayout
        subtitleText = toolbar.subtitleText;  // 获取 subtitleText
        cardRecyclerView = binding.recyclerView;
        subtitleText.setText("Credit Card");
        titleLayout.setVisibility(View.VISIBLE);

        // Creates the helper on MYCART.db at schema version 27. initRecyclerView needs dbHelper
        // already set, because its first loadCards queries through it.
        dbHelper = new MySQliteDataHelper(CreditCardActivity.this, "MYCART.db", null, 27);
        initRecyclerView();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        binding = HeaderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        return R.layout.header_list;
    }

    /**
     * 是否使用 EventBus
     *
     * @return the boolean
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);


        //创建适配器
        cardAdapter = new CreditCardAdapter();

        // A selected card with a null number is ignored. Otherwise the matching NEWCARDINFO row is
        // deleted using a bound argument, and loadCards runs again to redisplay the cards that
        // remain.
        cardAdapter.setSelectListener(new CreditCardAdapter.OnCardSelectListener() {
            @Override
            public void onCardSelected(CreditCard card) {
                String memberCardNumber = card.getCard_number();
                if (memberCardNumber != null) {
                    database = dbHelper.getWritableDatabase();
                    if (database != null && database.isOpen()) {
                        String sql = "delete from NEWCARDINFO where card_number = ?";
                        database.execSQL(sql, new String[]{"" + card.getCard_number()});

                        loadCards();
                    }


                }
            }
        });

        //设置LayoutManager
        cardRecyclerView.setLayoutManager(llm);
        //设置适配器
        cardRecyclerView.setAdapter(cardAdapter);
        //将布局添加到适配器的头部
        cardAdapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.item_header, null));

        // Runs after the adapter and layout manager are attached, since loadCards writes into
        // cardAdapter and cardRecyclerView.
        loadCards();
    }

    /**
     * Reads the NEWCARDINFO rows whose member_id equals the cached member_id and builds one
     * CreditCard per row. It then replaces the adapter's data with the result. The cached value is
     * cast to Integer and appended straight into the WHERE clause.
     */
    public void loadCards() {

        Object obj = BaseApp.getInstance().getCache("member_id");
        String sqlStr = "select card_number,card_masked_number,member_id from NEWCARDINFO where member_id=" + (Integer) obj;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(sqlStr, null);
        List<CreditCard> cards = new ArrayList<>();
        CreditCard card;
        // Column indexes follow the select list: 0 is card_number, 1 is card_masked_number and 2
        // is member_id.
        while (cursor.moveToNext()) {
            card = new CreditCard();
            card.setCard_number(cursor.getString(0));
            card.setCard_masked_number(cursor.getString(1));
            card.setMember_id(cursor.getInt(2));
            cards.add(card);
        }
        cursor.close();


        // setNewData replaces the list instead of appending, so reloading after a delete doesn't
        // duplicate rows.
        cardAdapter.setNewData(cards);

        //设置适配器
        cardRecyclerView.setAdapter(cardAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last handle, from getReadableDatabase or getWritableDatabase, is held here, and
        // it is closed after the base teardown.
        if (database != null) {
            database.close();
        }
    }

}
