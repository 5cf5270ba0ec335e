/*
 * A single Serializable time entry with an id, a text value and an enable flag, whose natural
 * order is its text.
 */
package com.ixririo.shop.mvp.http.entity.outlet;

import java.io.Serializable;

public class DeliveryTimes implements Serializable, Comparable<DeliveryTimes>{
	private int id;
	private String delivery_times;
	private boolean enable;

	public String getDelivery_times() {
		return delivery_times;
	}

	public boolean getEnable() {
		return enable;
	}

	public int getId() {
		return id;
	}

	public void setDelivery_times(String delivery_times) {
		this.delivery_times = delivery_times;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Uses String.compareTo, character by character, so "08:30" sorts before "10:00" because '0'
	 * is below '1'; both delivery_times values must be non-null.
	 */
	@Override
	public int compareTo(DeliveryTimes entity) {
		return this.getDelivery_times().compareTo(entity.getDelivery_times());
	}

}
