/*
 * One week entry for an outlet, holding its own list of DeliveryTimes and ordered by week number.
 */
package com.ixririo.shop.mvp.http.entity.outlet;

import java.io.Serializable;
import java.util.List;

public class DeliveryWeekTimes implements Serializable, Comparable<DeliveryWeekTimes> {
	private int week;
	private int id;
	private int outlet_id;
	private List<DeliveryTimes> deliverytimes;

	public List<DeliveryTimes> getDeliverytimes() {
		return deliverytimes;
	}

	public int getId() {
		return id;
	}

	public int getOutlet_id() {
		return outlet_id;
	}

	/**
	 * Boxes the int into an Integer so that compareTo can call Integer.compareTo on it.
	 */
	public Integer getWeek() {
		return week;
	}

	public void setDeliverytimes(List<DeliveryTimes> deliverytimes) {
		this.deliverytimes = deliverytimes;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOutlet_id(int outlet_id) {
		this.outlet_id = outlet_id;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	/**
	 * Orders by ascending week, so week 1 comes before week 3; Integer.compareTo compares the
	 * values directly instead of subtracting them, so no int overflow can occur.
	 */
	@Override
	public int compareTo(DeliveryWeekTimes entity) {
		return this.getWeek().compareTo(entity.getWeek());
	}
}
