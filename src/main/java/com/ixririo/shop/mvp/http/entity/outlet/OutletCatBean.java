/*
 * Carries an outlet's details together with a list of CategoryProBean entries. Only that list has
 * an accessor, and unlike Outlet this class does not implement Serializable.
 */
package com.ixririo.shop.mvp.http.entity.outlet;

import com.ixririo.shop.mvp.http.entity.category.CategoryProBean;

import java.util.List;

public class OutletCatBean {
  private String outlet_address;
  private String outlet_closetime;
  private String outlet_code;
  private String outlet_district;
  private float outlet_floor_area;
  private int id;
  private int outlet_has_spicy_pot;
  private float outlet_latitude;
  private float outlet_longitude;
  private String outlet_manager;
  private String outlet_name;
  private String outlet_opentime;
  private int outlet_tel;
  private List<CategoryProBean> category;

  /**
   * Returns the stored list itself, so any change to it shows in this bean.
   */
  public List<CategoryProBean> getCategory() {
    return category;
  }
}
