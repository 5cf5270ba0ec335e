/*
 * Describes one outlet as a mutable Serializable bean holding location, opening times, minimum
 * amounts, flags and codes, each stored and returned unchanged by its accessor. Its natural order
 * is by the interval field, so Collections.sort on a list of outlets puts the smallest interval
 * first. interval is the only field used in comparison, and compareTo reads it through
 * getInterval, which boxes the double into a Double.
 */
package com.ixririo.shop.mvp.http.entity.outlet;

import java.io.Serializable;

public class Outlet implements Serializable, Comparable<Outlet> {
  /**
   * Boolean fields read false and numeric fields read zero when never set, and no field is derived
   * from another here.
   */
  private boolean closed;
  private float delivery_min_amount;
  private boolean has_cashback;
  private int id;
  /**
   * The sort key for compareTo is a primitive double, so it reads 0.0, not null, when never set.
   */
  private double interval;
  private String outlet_address;
  /**
   * Open and close times are raw strings, with no parsing or ordering check between them in this
   * class.
   */
  private String outlet_closetime;
  private String outlet_code;
  private String outlet_count_date;
  private String outlet_district;
  private float outlet_floor_area;
  private int outlet_has_spicy_pot;
  /**
   * Stored as float, which keeps about seven significant decimal digits.
   */
  private float outlet_latitude;
  private float outlet_longitude;
  private String outlet_manager;
  private String outlet_name;
  private String outlet_opentime;
  private int outlet_scheme;
  private int outlet_tel;
  private int pickup_choice;
  private float pickup_min_amount;
  private long system_time;
  private int top_category_id;
  private boolean top_show;

  /**
   * Double.compareTo is used rather than a less-than test, so NaN sorts after every other value
   * and -0.0 sorts before 0.0; for example, intervals 2.5, NaN and 0.8 sort as 0.8, 2.5, NaN.
   */
  @Override
  public int compareTo(Outlet entity) {
    return this.getInterval().compareTo(entity.getInterval());
  }

  public boolean getClosed() {
    return closed;
  }

  public float getDelivery_min_amount() {
    return delivery_min_amount;
  }

  public int getId() {
    return id;
  }

  /**
   * Each call boxes the value again, so two results can be different Double objects with equal
   * values; compare them with equals or compareTo, not ==.
   */
  public Double getInterval() {
    return interval;
  }

  public String getOutlet_address() {
    return outlet_address;
  }

  public String getOutlet_closetime() {
    return outlet_closetime;
  }

  public String getOutlet_code() {
    return outlet_code;
  }

  public String getOutlet_count_date() {
    return outlet_count_date;
  }

  public String getOutlet_district() {
    return outlet_district;
  }

  public float getOutlet_floor_area() {
    return outlet_floor_area;
  }

  public int getOutlet_has_spicy_pot() {
    return outlet_has_spicy_pot;
  }

  public float getOutlet_latitude() {
    return outlet_latitude;
  }

  public float getOutlet_longitude() {
    return outlet_longitude;
  }

  public String getOutlet_manager() {
    return outlet_manager;
  }

  public String getOutlet_name() {
    return outlet_name;
  }

  public String getOutlet_opentime() {
    return outlet_opentime;
  }

  public int getOutlet_scheme() {
    return outlet_scheme;
  }

  public int getOutlet_tel() {
    return outlet_tel;
  }

  public int getPickup_choice() {
    return pickup_choice;
  }

  public float getPickup_min_amount() {
    return pickup_min_amount;
  }

  public long getSystem_time() {
    return system_time;
  }

  public int getTop_category_id() {
    return top_category_id;
  }

  public boolean getTop_show() {
    return top_show;
  }

  /**
   * Unlike the other boolean accessors, which use the get prefix, this one uses is, which is the
   * JavaBeans form for a boolean property.
   */
  public boolean isHas_cashback() {
    return has_cashback;
  }

  public void setClosed(boolean closed) {
    this.closed = closed;
  }

  public void setDelivery_min_amount(float delivery_min_amount) {
    this.delivery_min_amount = delivery_min_amount;
  }

  public void setHas_cashback(boolean has_cashback) {
    this.has_cashback = has_cashback;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setInterval(double interval) {
    this.interval = interval;
  }

  public void setOutlet_address(String outlet_address) {
    this.outlet_address = outlet_address;
  }

  public void setOutlet_closetime(String outlet_closetime) {
    this.outlet_closetime = outlet_closetime;
  }

  public void setOutlet_code(String outlet_code) {
    this.outlet_code = outlet_code;
  }

  public void setOutlet_count_date(String outlet_count_date) {
    this.outlet_count_date = outlet_count_date;
  }

  public void setOutlet_district(String outlet_district) {
    this.outlet_district = outlet_district;
  }

  public void setOutlet_floor_area(float outlet_floor_area) {
    this.outlet_floor_area = outlet_floor_area;
  }

  public void setOutlet_has_spicy_pot(int outlet_has_spicy_pot) {
    this.outlet_has_spicy_pot = outlet_has_spicy_pot;
  }

  public void setOutlet_latitude(float outlet_latitude) {
    this.outlet_latitude = outlet_latitude;
  }

  public void setOutlet_longitude(float outlet_longitude) {
    this.outlet_longitude = outlet_longitude;
  }

  public void setOutlet_manager(String outlet_manager) {
    this.outlet_manager = outlet_manager;
  }

  public void setOutlet_name(String outlet_name) {
    this.outlet_name = outlet_name;
  }

  public void setOutlet_opentime(String outlet_opentime) {
    this.outlet_opentime = outlet_opentime;
  }

  public void setOutlet_scheme(int outlet_scheme) {
    this.outlet_scheme = outlet_scheme;
  }

  public void setOutlet_tel(int outlet_tel) {
    this.outlet_tel = outlet_tel;
  }

  public void setPickup_choice(int pickup_choice) {
    this.pickup_choice = pickup_choice;
  }

  public void setPickup_min_amount(float pickup_min_amount) {
    this.pickup_min_amount = pickup_min_amount;
  }

  public void setSystem_time(long system_time) {
    this.system_time = system_time;
  }

  public void setTop_category_id(int top_category_id) {
    this.top_category_id = top_category_id;
  }

  public void setTop_show(boolean top_show) {
    this.top_show = top_show;
  }
}
