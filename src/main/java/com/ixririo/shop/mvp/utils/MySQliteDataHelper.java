/*
 * Creates and versions the app's local SQLite store: the cart, its toppings, group attributes and
 * spicy toppings, saved cards and card details, and notifications. Android calls onCreate when the
 * database is first opened and onUpgrade when the version passed to the constructor is higher than
 * the stored one. onUpgrade drops every table and reruns onCreate, so any version increase deletes
 * all stored rows. Topping and attribute rows point to a cart row through cart_id, and card and
 * notification rows carry member_id, but no foreign keys are declared, so nothing cascades on
 * delete.
 */
package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQliteDataHelper extends SQLiteOpenHelper {

  private Context mContext;
  /**
   * When an insert omits them, isChecked, spicy_level, coriander_choice and peanut_choice default
   * to 1, and transactDetails_type and every show_ flag default to 0.
   */
  public static final String CREATE_CART = "create table CART   "
      + "( id integer primary key autoincrement, "
      + "outlet_id integer,"
      + "member_id integer,"
      + "product_id integer,"
      + "product_name text,"
      + "small_image text ,"
      + " count integer,"
      + "size_level integer,"
      + "topping_list text,"
      + "ice_level integer,"
      + "price real ,"
      + " sum_price real,"
      + "sugar_level integer,"
      + "honey_level integer ,"
      + "isChecked integer default 1, "
      + "category_id integer,"
      + "medium_price real,"
      + "large_price real,"
      + "tall_price real ,"
      + "root_product_id integer ,"
    + "single_price real ,"
    + "qball_selection text,"
    + "spicy_level integer default 1, "
    + "transactDetails_type integer default 0, "
    + "coriander_choice integer default 1, "
    + "peanut_choice integer default 1, "
    + "remark text,"
    + "product_chinese_name text,"
    + "image_path text,"
    + "show_sugar_level integer default 0, "
    + "show_honey_level integer default 0, "
    + "show_size_level integer default 0, "
    + "show_ice_level integer default 0, "
    + "show_toppings_level integer default 0, "
    + "template text,"
    + "show_qball_selection integer default 0, "
    + "show_medium_size_level integer default 0, "
    + "show_large_size_level integer default 0, "
    + "show_tall_size_level integer default 0, "
    + "product_group text) ";


  public static final String CREATE_CART_TOPPING = "create table CART_TOPPING  "
      + "( id integer primary key autoincrement, "
      + "cart_id integer,"
      + "topping_id integer,"
      + "topping_name text,"
      + "price real ) ";

  public static final String CREATE_GROUP_ATTRIBUTE = "create table GROUP_ATTRIBUTE  "
      + " ( id integer primary key autoincrement, "
      + "cart_id integer,"
      + "group_id integer,"
      + "group_name text,"
      + "attribute_id integer,"
      + "attribute_name text,"
      + "price real ) ";

  /**
   * A card is kept as a token id and a masked number for each member_id row.
   */
  public static final String CREATE_CARD    = "create table CARD  "
      + " ( id integer primary key autoincrement, "
      + "member_id integer,"
      + "card_token_id text,"
      + "card_masked_number text " +" ) ";

  public static final String CREATE_NEWCARD    = "create table NEWCARD  "
      + " ( id integer primary key autoincrement, "
      + "member_id integer,"
      + "card_token_id text,"
      + "card_masked_number text " +" ) ";

  public static final String CREATE_NEWCARDINFO    = "create table NEWCARDINFO  "
      + " ( id integer primary key autoincrement, "
      + "member_id integer,"
      + "expire_year text,"
      + "expire_month text,"
      + "card_number text,"
      + "card_masked_number text " +" ) ";

  /**
   * The table is named INFO, and onUpgrade drops it under that name.
   */
  public static final String CREATE_SYSTEM_INFO   = "create table INFO  "
      + " ( id integer primary key autoincrement, "
      + "member_id integer,"
      + "set_date text,"
      + "message_notify text " +" ) ";


  public static final String CREATE_SPICY_TOPPING   = "create table SPICY_TOPPING  "
      + " ( id integer primary key autoincrement, "
      + "cart_id integer,"
      + "topping_id integer,"
      + "topping_name text,"
      + "topping_chinese_name text,"
      + "topping_number integer " +" ) ";

  public MySQliteDataHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
    // Under SQLiteOpenHelper a null name gives an in-memory database, and version must be at least
    // 1.
    super(context, name, factory, version);
    mContext = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    //创建购物车表
    db.execSQL(CREATE_CART);
    //创建银行卡表
    db.execSQL(CREATE_CARD);
    //创建特殊要求辣度
    db.execSQL(CREATE_SPICY_TOPPING);
    //系统通知
    db.execSQL(CREATE_SYSTEM_INFO);
    //新银行卡 Token
    db.execSQL(CREATE_NEWCARD);
    //新银行卡 Information
    db.execSQL(CREATE_NEWCARDINFO);

    // With no foreign keys between the tables, the order in which they are created does not
    // matter.
    db.execSQL(CREATE_GROUP_ATTRIBUTE);

    db.execSQL(CREATE_CART_TOPPING);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
    // The drops ignore oldVersion and newVersion, and if exists keeps a missing table from failing
    // the upgrade.
    db.execSQL("drop table if exists CART");
    db.execSQL("drop table if exists CARD");
    db.execSQL("drop table if exists SPICY_TOPPING");
    db.execSQL("drop table if exists INFO");
    db.execSQL("drop table if exists NEWCARD");
    db.execSQL("drop table if exists NEWCARDINFO");
    db.execSQL("drop table if exists GROUP_ATTRIBUTE");
    db.execSQL("drop table if exists CART_TOPPING");

    // Recreating through onCreate makes the upgraded schema the same as a fresh install's.
    onCreate(db);
  }
}
