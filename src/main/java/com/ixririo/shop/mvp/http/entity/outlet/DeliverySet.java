/*
 * Groups a delivery schedule as a mutable Serializable bean: fee and amount figures, a date range,
 * minute limits, time-of-day strings, on/off flags, and a list of DeliveryWeekTimes, each carrying
 * its own list of DeliveryTimes. Every accessor only reads or writes its field. Nothing here
 * parses the time strings, compares the dates or checks that a minimum stays below its maximum.
 * Both nested element types implement Comparable, so Collections.sort orders the week list by week
 * number and each times list by its text.
 */
package com.ixririo.shop.mvp.http.entity.outlet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DeliverySet implements Serializable {
	private float min_delivery_fee;
	private float delivery_amount;
	/**
	 * start_date and end_date are independent, so no rule here keeps start before end, and either
	 * is null until set.
	 */
	private Date start_date;
	private Date end_date;
	private int max_show_days;
	private float max_delivery_fee;
	/**
	 * Time bounds stay raw strings and are never parsed or compared in this class, so any ordering
	 * between min_start_time and max_end_time is not enforced.
	 */
	private String min_start_time;
	private String max_end_time;
	/**
	 * The three minute fields are plain ints that read 0 when never set, and no relation between
	 * minimum, maximum and interval is enforced.
	 */
	private int min_limit_minute;
	private int max_limit_minute;
	private int interval_minute;
	/**
	 * Boolean flags read false when never set, and their getters use the get prefix rather than
	 * is.
	 */
	private boolean today_enable;
	private String tomorrow_delivery_end_order_time;
	private boolean tomorrow_delivery_end_order_time_enable;
	private boolean tomorrow_pickup_end_order_time_enable;
	private String tomorrow_pickup_end_order_time;
	/**
	 * The setter stores the given list reference and the getter returns that same list, so sorting
	 * or editing it changes this bean; it is null until set.
	 */
	private List<DeliveryWeekTimes> deliveryweektimes;

	public float getDelivery_amount() {
		return delivery_amount;
	}

	public List<DeliveryWeekTimes> getDeliveryweektimes() {
		return deliveryweektimes;
	}

	public Date getEnd_date() {
		return end_date;
	}

	public int getInterval_minute() {
		return interval_minute;
	}

	public float getMax_delivery_fee() {
		return max_delivery_fee;
	}

	public String getMax_end_time() {
		return max_end_time;
	}

	public int getMax_limit_minute() {
		return max_limit_minute;
	}

	public int getMax_show_days() {
		return max_show_days;
	}

	public float getMin_delivery_fee() {
		return min_delivery_fee;
	}

	public int getMin_limit_minute() {
		return min_limit_minute;
	}

	public String getMin_start_time() {
		return min_start_time;
	}

	public Date getStart_date() {
		return start_date;
	}

	public boolean getToday_enable() {
		return today_enable;
	}

	public String getTomorrow_delivery_end_order_time() {
		return tomorrow_delivery_end_order_time;
	}

	public boolean getTomorrow_delivery_end_order_time_enable() {
		return tomorrow_delivery_end_order_time_enable;
	}

	public String getTomorrow_pickup_end_order_time() {
		return tomorrow_pickup_end_order_time;
	}

	public boolean getTomorrow_pickup_end_order_time_enable() {
		return tomorrow_pickup_end_order_time_enable;
	}

	public void setDelivery_amount(float delivery_amount) {
		this.delivery_amount = delivery_amount;
	}

	public void setDeliveryweektimes(List<DeliveryWeekTimes> deliveryweektimes) {
		this.deliveryweektimes = deliveryweektimes;
	}

	public void setEnd_date(Date end_date) {
		this.end_date = end_date;
	}

	public void setInterval_minute(int interval_minute) {
		this.interval_minute = interval_minute;
	}

	public void setMax_delivery_fee(float max_delivery_fee) {
		this.max_delivery_fee = max_delivery_fee;
	}

	public void setMax_end_time(String max_end_time) {
		this.max_end_time = max_end_time;
	}

	public void setMax_limit_minute(int max_limit_minute) {
		this.max_limit_minute = max_limit_minute;
	}

	public void setMax_show_days(int max_show_days) {
		this.max_show_days = max_show_days;
	}

	public void setMin_delivery_fee(float min_delivery_fee) {
		this.min_delivery_fee = min_delivery_fee;
	}

	public void setMin_limit_minute(int min_limit_minute) {
		this.min_limit_minute = min_limit_minute;
	}

	public void setMin_start_time(String min_start_time) {
		this.min_start_time = min_start_time;
	}

	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}

	public void setToday_enable(boolean today_enable) {
		this.today_enable = today_enable;
	}

	public void setTomorrow_delivery_end_order_time(
			String tomorrow_delivery_end_order_time) {
		this.tomorrow_delivery_end_order_time = tomorrow_delivery_end_order_time;
	}

	public void setTomorrow_delivery_end_order_time_enable(
			boolean tomorrow_delivery_end_order_time_enable) {
		this.tomorrow_delivery_end_order_time_enable = tomorrow_delivery_end_order_time_enable;
	}

	public void setTomorrow_pickup_end_order_time(String tomorrow_pickup_end_order_time) {
		this.tomorrow_pickup_end_order_time = tomorrow_pickup_end_order_time;
	}

	public void setTomorrow_pickup_end_order_time_enable(
			boolean tomorrow_pickup_end_order_time_enable) {
		this.tomorrow_pickup_end_order_time_enable = tomorrow_pickup_end_order_time_enable;
	}
	

}
