package com.ixririo.shop.mvp.ui.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseMvpActivity;
import app.binding.ScrollListBinding;
import app.binding.ToolbarBinding;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryTimes;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import app.contract.OrderConfirmView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {

	RelativeLayout contentLayout;
	TextView titleText;
	RecyclerView recyclerView;
	TextView amountText, cutoffText;
	NestedScrollView scrollView;
	private float totalAmount;
	float discount = 0;
	private boolean checked = false;
	private SimpleDateFormat dateTimeFormat, dateFormat, hourFormat;    //用于格式化输出时间的对象
	String couponText;/*当前时间的字符串表示*/
	private String cartIds;
	int orderType = 0; //订单类型 0自取 1配送
	ScrollListBinding dialog;
	String[] defaultTimeSlots = {"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
	private int retryCount = 0;
	private float baseDeliveryFee = 6.0f, extendedDeliveryFee = 6.0f;
	private int minDeliveryMinutes = 60, maxDeliveryMinutes = 120;
	TextView deliveryFeeText;
	private float deliveryFee = 6.0f;
	private boolean deliveryMode = false;
	private float deliveryMinAmount = 0, maxAmount = 0;
	private int cartCount;
	String outletOpenTime;
	String deliveryTimeText;
	String comment = "";
	String pendingTime = "";
	long endTime;/*当前时间的长整型表示*/
	long minTimeMillis; //快递可选以后时间
	private boolean filterPastDays;
	private boolean expressFlag;
	private String selectedDate, selectedTime2;
	List<String> dateLabels = new ArrayList<>();
	private List<SqlCartBean> cartList;
	List<Product> products = null;
	private List<String> allTimes = new ArrayList<>();
	private HashMap<String, Integer> indexByName = new HashMap<>();
	private int counter = 0;
	private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
	Date scheduledDate; //第二天预定日期
	private boolean deliveryTimeAvailable = false, hasAvailableTimes = false;
	private Map<String, List<Map<String, String>>> deliveryTimesByDate = new HashMap<>();
	private Date startDate = null;
	private Date endDate = null;
	private int dayIndex = 0;
	private int pendingCount = 0;
	private boolean feeIncluded = true;
	List<String> dayLabels = new ArrayList<>();
	List<String> dateOptionsList = new ArrayList<>();
	List<String> dates = new ArrayList<>();
	private MySQliteDataHelper dbHelper;
	private ProgressDialogUtils progressDialog;
	private View cartView;

	@Override
	public void showConfirmResponse(BaseResponse data) {

		// amount is a local copy, so totalAmount is untouched and repeated responses do not stack
		// discounts.
		float amount = totalAmount;
		if (data.getMsg().equals("ok")) {
			if (data.getReward_amount() > 0) {
				discount = data.getReward_amount();
				// The discount is clamped so the goods total never goes below zero, and the
				// delivery fee is added after it, so the fee itself is never reduced. Example:
				// total 20.00, reward 25.00 and fee 6.00 show "Amount $6.00".
				if (amount - discount > 0) {
					if (deliveryMode) {
						amount = deliveryFee + (amount - discount);
					} else {
						amount = (amount - discount);
					}
					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code   -$" + String.format("%.2f", discount));
				} else {
					if (deliveryMode) {
						amount = deliveryFee + 0.0f;
					} else {
						amount = 0.0f;
					}

					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code   -$" + String.format("%.2f", discount));
				}
			} else {
				discount = (float) 0.0;
				if (amount > 0) {
					if (deliveryMode) {
						amount = deliveryFee + amount;
					}

					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code");
				} else {
					if (deliveryMode) {
						amount = deliveryFee + 0.0f;
					} else {
						amount = 0.0f;
					}

					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code");
				}

			}
			deliveryFeeText.setEnabled(true);
			Log.d("TEST_REWARD", discount + "");
		} else {
			// Any message other than "ok" clears the discount; the total is shown with the fee but
			// no reduction.
			discount = (float) 0.0;
			if (amount > 0) {
				if (deliveryMode) {
					amount = deliveryFee + amount;
				}
				String result = String.format("%.2f", amount);
				amountText.setText("Amount $" + result);
				cutoffText.setText("Invitation Code");
			} else {
				if (deliveryMode) {
					amount = deliveryFee + (float) 0.0;
				} else {
					amount = 0.0f;
				}
				String result = String.format("%.2f", amount);
				amountText.setText("Amount $" + result);
				cutoffText.setText("Invitation Code");
			}
			deliveryFeeText.setEnabled(true);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		ToolbarBinding toolbar = dialog.includedRow;
		this.contentLayout = toolbar.titleLayout;
		this.titleText = toolbar.subtitleText;
		recyclerView = dialog.list;
		amountText = dialog.textView;
		deliveryFeeText = dialog.button;
		scrollView = dialog.scrollView;
		if (mPresenter != null) {
			mPresenter.loadTemplates();
		}
		if (BaseApp.getInstance().getCache("outlet_id") != null) {
			cartCount = (int) BaseApp.getInstance().getCache("outlet_id");
		}
		List<Product> product_list = (List<Product>) BaseApp.getInstance().getCache("product_list");
		if (product_list != null) {
			products = product_list;
		}
		titleText.setText("Orders");
		this.contentLayout.setVisibility(View.VISIBLE);

		if (BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time") != null) {
			selectedDate = (String) BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time");
		}
		if (BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time") != null) {
			selectedTime2 = (String) BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time");
		}
		if (BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time_enable") != null) {
			filterPastDays = (boolean) BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time_enable");
		}
		if (BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time_enable") != null) {
			expressFlag = (boolean) BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time_enable");
		}
		if (BaseApp.getInstance().getCache("server_system_time") != null) {
			endTime = (long) BaseApp.getInstance().getCache("server_system_time");
		}
		if (BaseApp.getInstance().getCache("outlet_opentime") != null) {
			outletOpenTime = (String) BaseApp.getInstance().getCache("outlet_opentime");
		}
		if (BaseApp.getInstance().getCache("outlet_closetime") != null) {
			pendingTime = (String) BaseApp.getInstance().getCache("outlet_closetime");
		}
		if (defaultTimeSlots != null) {
			for (int i = 0; i < defaultTimeSlots.length; i++) {
				dateLabels.add(defaultTimeSlots[i]);
			}
		}
		if (BaseApp.getInstance().getCache("week_times_list") != null) {
			deliveryWeekTimes = (List<DeliveryWeekTimes>) BaseApp.getInstance().getCache("week_times_list");
		}
		cartIds = getIntent().getStringExtra("PRODUCT_IDS");
		loadCartBeans(cartIds);
		if (cartList != null) {
			// counter ends as the largest preorder_days among catalog products whose name equals a
			// cart line's product name.
			for (SqlCartBean bean : cartList) {
				if (products != null) {
					for (Product product : products) {
						if (bean.getProduct_name().equals(product.getName())) {
							if (product.getPreorder_days() > counter) {
								counter = product.getPreorder_days();
							}
						}
					}
				}
			}
		}
		List<String> productParentList = (List<String>) BaseApp.getInstance().getCache("time_frame_list");
		List<String> dateList = new ArrayList<>();
		if (BaseApp.getInstance().getCache("time_list") != null) {
			dateList = (List<String>) BaseApp.getInstance().getCache("time_list");
		}
		dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		hourFormat = new SimpleDateFormat("HH:mm");
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		startDate = (Date) BaseApp.getInstance().getCache("start_date");
		endDate = (Date) BaseApp.getInstance().getCache("end_date");
		Integer anInt = new Integer(0);
		if (BaseApp.getInstance().getCache("interval_minute") != null) {
			anInt = (Integer) BaseApp.getInstance().getCache("interval_minute");
		}
		if (anInt != null) {
			pendingCount = anInt;
		}
		// 24 * 60 * 60 * 1000 = 86,400,000 ms.
		final long ONE_DAY = 24 * 60 * 60 * 1000;// 一天
		final long ONE_minute = 60 * 1000;//一分钟
		Date date = new Date();
		long events = date.getTime();
		// Uses whichever is later, the device clock or the cached server time. A missing server
		// time stays 0 and never wins.
		if (endTime > events) {
			date = new Date(endTime);
		}
		long time = date.getTime();
		//获取当前服务器系统时间
		scheduledDate = new Date(time + ONE_DAY);
		deliveryTimeText = dateFormat.format(scheduledDate);
		couponText = hourFormat.format(date);
		// Earliest selectable slot start is the base time plus interval_minute minutes. With no
		// cached interval this is the base time itself.
		minTimeMillis = date.getTime() + (pendingCount * ONE_minute);
		String today = dateFormat.format(date);
		Date date2 = date;
		try {
			// Parsing the formatted date drops the time of day, giving midnight of the base day.
			// On a parse failure date2 keeps the full time.
			date2 = dateFormat.parse(today);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A startDate in the past is moved forward to today's midnight.
		if (startDate != null && startDate.getTime() < date2.getTime()) {
			startDate = date2;
		}
		Integer anInt1 = new Integer(0);
		if (BaseApp.getInstance().getCache("max_show_days") != null) {
			anInt1 = (Integer) BaseApp.getInstance().getCache("max_show_days");
		}
		if (anInt1 != null) {
			// An absent max_show_days leaves dayIndex 0, which skips the trimming below.
			dayIndex = anInt1;
		}
		Boolean aBoolean = new Boolean(false);
		if (BaseApp.getInstance().getCache("today_enable") != null) {
			aBoolean = (Boolean) BaseApp.getInstance().getCache("today_enable");
		}
		if (aBoolean != null) {
			// feeIncluded starts true, but an absent "today_enable" yields the false default here.
			feeIncluded = aBoolean;
		}
		if (startDate != null && endDate != null) {
			dayLabels = DateTimeUtils.getLimitDays(startDate, endDate, ONE_DAY, 60);
			dateOptionsList = DateTimeUtils.getYearMonthDays(startDate, endDate, ONE_DAY, 60);
			SimpleDateFormat date3 = new SimpleDateFormat("MM-dd");
			SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
			String format = String.format("%s", date3.format(startDate));
			String format2 = String.format("%s", dayFormat.format(startDate));
			if (dayLabels != null && dayLabels.size() > 0) {
				if (startDate.getTime() < endDate.getTime()) {
					// startDate itself is put first when it lies before endDate. If the helper
					// returned no days, it is added only when endDate is exactly today's midnight.
					dayLabels.add(0, format);
					dateOptionsList.add(0, format2);
				}
			} else {
				if (date2.getTime() == endDate.getTime()) {
					dayLabels.add(0, format);
					dateOptionsList.add(0, format2);
				}
			}
		}
		// Trims the day list to the bookable window. With today enabled, the first counter days
		// (the longest preorder lead) are skipped. With today disabled, at least the first day is
		// skipped. When too few days remain, only the last one is kept.
		if (dayLabels != null && dayLabels.size() > 0) {
			if (dayIndex > 0) {
				// When dayIndex is at least the list size, the cap does not bind and only the
				// front is trimmed.
				if (dayIndex >= dayLabels.size()) {
					if (feeIncluded) {
						if (counter > 0) {
							if (dayLabels.size() >= counter + 1) {
								dayLabels = dayLabels.subList(counter, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(counter, dayLabels.size());
							} else {
								dayLabels = dayLabels.subList(dayLabels.size() - 1, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(dayLabels.size() - 1, dayLabels.size());
							}
						} else {
							dayLabels = dayLabels.subList(0, dayLabels.size());
							dateOptionsList = dateOptionsList.subList(0, dayLabels.size());
						}
					} else {
						if (counter > 1) {
							if (dayLabels.size() >= counter + 1) {
								dayLabels = dayLabels.subList(counter, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(counter, dayLabels.size());
							} else {
								dayLabels = dayLabels.subList(dayLabels.size() - 1, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(dayLabels.size() - 1, dayLabels.size());
							}
						} else {
							int lastIndex = 1;
							if (dayLabels.size() > 1) {
								dayLabels = dayLabels.subList(lastIndex, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(lastIndex, dayLabels.size());
							} else {
								dayLabels = dayLabels.subList(0, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(0, dayLabels.size());
							}
						}
					}
				} else {
					// Here dayIndex also caps the end. Example: 7 labels, dayIndex 5, today
					// enabled and counter 2 give subList(2, 5), the third to fifth days. With
					// counter 6 the window would be empty, so only index 4 is kept.
					if (feeIncluded) {
						if (counter <= 0) {
							dayLabels = dayLabels.subList(0, dayIndex);
							dateOptionsList = dateOptionsList.subList(0, dayIndex);
						} else {
							if (dayIndex >= counter + 1) {
								dayLabels = dayLabels.subList(counter, dayIndex);
								dateOptionsList = dateOptionsList.subList(counter, dayIndex);
							} else {
								dayLabels = dayLabels.subList(dayIndex - 1, dayIndex);
								dateOptionsList = dateOptionsList.subList(dayIndex - 1, dayIndex);
							}
						}

					} else {
						if (counter <= 1) {
							if (dayIndex > 1) {
								dayLabels = dayLabels.subList(1, dayIndex);
								dateOptionsList = dateOptionsList.subList(1, dayIndex);
							} else {
								dayLabels = dayLabels.subList(0, dayIndex);
								dateOptionsList = dateOptionsList.subList(0, dayIndex);
							}
						} else {
							if (dayIndex >= counter + 1) {
								dayLabels = dayLabels.subList(counter, dayIndex);
								dateOptionsList = dateOptionsList.subList(counter, dayIndex);
							} else {
								dayLabels = dayLabels.subList(dayIndex - 1, dayIndex);
								dateOptionsList = dateOptionsList.subList(dayIndex - 1, dayIndex);
							}
						}
					}
				}
			}
			int index = 0;
			for (String date4 : dayLabels) {
				List<String> timeVOList = new ArrayList<>();
				List<Map<String, String>> likTimeList = new ArrayList<>();
				List<Integer> timeIndex = new ArrayList<>();
				// dayLabels and dateOptionsList are read by the same index, so dateOptionsList
				// must be at least as long.
				String format3 = dateOptionsList.get(index);
				Date date1 = null;
				try {
					date1 = dateFormat.parse(format3);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date1 != null) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					// DAY_OF_WEEK runs from 1 (Sunday) to 7, so index3 is 0 for Sunday through 6
					// for Saturday. It is matched against getWeek().
					int index3 = calendar.get(Calendar.DAY_OF_WEEK) - 1;
					if (deliveryWeekTimes != null && deliveryWeekTimes.size() > 0) {
						// 遍历数据源，选择当天的内容
						for (DeliveryWeekTimes temp : deliveryWeekTimes) {
							if (temp.getWeek() == index3) {
								List<DeliveryTimes> deliverytimes = temp.getDeliverytimes();
								// 对时间进行排序
								if (deliverytimes != null && deliverytimes.size() > 0) {
									Collections.sort(deliverytimes);
									for (DeliveryTimes time2 : deliverytimes) {
										String delivery_times2 = time2.getDelivery_times();
										if (delivery_times2 != null) {
											String[] split2 = delivery_times2.split("-");
											if (split2 != null && split2.length > 0) {
												String startTime = format3 + " " + split2[0];
												Date startTimeDate = null;
												try {
													startTimeDate = dateTimeFormat.parse(startTime);
												} catch (ParseException e) {
													e.printStackTrace();
												}
												// A slot is kept only if its start on that date is
												// at or after minTimeMillis. Example: base 10:00 and
												// a 30-minute interval drop "10:00-12:00" and keep
												// "10:30-12:30". Only the part before '-' is
												// checked.
												if (startTimeDate != null && minTimeMillis <= startTimeDate.getTime()) {
													Map<String, String> map = new HashMap<>();
													map.put("delivery_times", time2.getDelivery_times());
													if (!time2.getEnable()) {
														map.put("isclickable", "0");
													} else {
														map.put("isclickable", "1");
														// This is set when any enabled slot is kept for any
														// day, even a day removed below. Only the tomorrow
														// check further down resets it.
														deliveryTimeAvailable = true;
													}
													likTimeList.add(map);
												}
											}
										}
									}
								}
								// 只取第一个匹配当天的数据
								break;
							}

						}
					}
				}
				// Keyed by the MM-dd label, including days with no slots; those are removed below.
				deliveryTimesByDate.put(date4, likTimeList);
				++index;
			}
			if (deliveryTimesByDate != null && deliveryTimesByDate.size() > 0) {
				//判断每天时间，都不可取时候移除当前
				for (String key : dayLabels) {
					List<Map<String, String>> maps = deliveryTimesByDate.get(key);
					if (maps != null) {
						if (maps.size() == 0) {
							deliveryTimesByDate.remove(key);
						} else {
							boolean isTag = false;//表示是否有可取时间
							for (Map<String, String> entry : maps) {
								if (entry.get("isclickable").equals("1")) {//可取
									isTag = true;
								}
							}
							if (!isTag) {//没有可用时间移除
								deliveryTimesByDate.remove(key);
							}
						}
					}
				}
				Log.d("DELIVERY_MAP", deliveryTimesByDate.size() + "");
				for (String key : deliveryTimesByDate.keySet()) {
					dates.add(key);
				}
				Collections.sort(dates);
				for (String key : dates) {
					Log.d("delivery_DAYS_MAP", key);
				}
				if (expressFlag) {
					if (selectedTime2 != null) {
						// Both are zero-padded HH:mm strings, so text order matches time order. A
						// cutoff of "20:00" against a current "21:15" compares negative, and
						// tomorrow is removed.
						if (selectedTime2.compareTo(couponText) < 0) {
							int pos = 0;//明天日期的位置
							for (String key : dates) {
								// Keys are MM-dd while deliveryTimeText is yyyy-MM-dd, so a
								// substring match finds tomorrow.
								if (deliveryTimeText.indexOf(key) > -1) {
									break;
								}
								pos++;
							}
							// With no match, pos ends equal to the size, and -1 then means nothing
							// is removed.
							if (pos >= dates.size()) {
								pos = -1;
							}

							if (pos != -1) {
								dates.remove(pos);
							}
							if (dates.size() == 0) {
								deliveryTimeAvailable = false;
							}
						}
					}


				}
			}
		}
		if (dateList != null) {

			dateLabels.clear();
			for (int i = 0; i < dateList.size(); i++) {
				dateLabels.add(dateList.get(i));
			}
		}
		if (BaseApp.getInstance().getCache("outlet_closed") != null) {
			checked = (boolean) BaseApp.getInstance().getCache("outlet_closed");
		}
		Integer anInt2 = new Integer(0);
		if (BaseApp.getInstance().getCache("pickup_choice") != null) {
			anInt2 = (Integer) BaseApp.getInstance().getCache("pickup_choice");
		}
		if (anInt2 != null) {
			orderType = anInt2;
			// Only 1 turns on delivery; 0 and 2 both leave it off, and any other value keeps
			// deliveryMode as it was.
			switch (orderType) {
				case 0:
					deliveryMode = false;
					break;
				case 1:
					deliveryMode = true;
					break;
				case 2:
					deliveryMode = false;
					break;
			}

		} else {
			orderType = 0;
			deliveryMode = false;
		}
		// Outlet data is requested only when its open time was not cached.
		if (outletOpenTime == null) {
			mPresenter.loadOutlet("/api/v1/outlet/outlet-simple/" + cartCount + "/");
		}
		Float aFloat = (Float) BaseApp.getInstance().getCache("delivery_min_amount");
		if (aFloat != null) {
			deliveryMinAmount = aFloat;
		}
		Float aFloat2 = (Float) BaseApp.getInstance().getCache("pickup_min_amount");
		if (aFloat2 != null) {
			maxAmount = aFloat2;
		}
		Float aFloat3 = (Float) BaseApp.getInstance().getCache("min_delivery_fee");
		if (aFloat3 != null) {
			baseDeliveryFee = aFloat3;
		}
		Float aFloat4 = (Float) BaseApp.getInstance().getCache("max_delivery_fee");
		if (aFloat4 != null) {
			extendedDeliveryFee = aFloat4;
		}

		// The fee starts at the minimum; extendedDeliveryFee is kept separately.
		deliveryFee = baseDeliveryFee;
		Integer anInt3 = new Integer(0);
		if (BaseApp.getInstance().getCache("min_limit_minute") != null) {
			anInt3 = (Integer) BaseApp.getInstance().getCache("min_limit_minute");
		}
		if (anInt3 != null) {
			minDeliveryMinutes = anInt3;
		}
		Integer anInt4 = new Integer(0);
		if (BaseApp.getInstance().getCache("max_limit_minute") != null) {
			anInt4 = (Integer) BaseApp.getInstance().getCache("max_limit_minute");
		}
		if (anInt4 != null) {
			maxDeliveryMinutes = anInt4;
		}
		String o_address = (String) BaseApp.getInstance().getCache("outlet_address");
		comment = (String) BaseApp.getInstance().getCache("outlet_name");
		deliveryFeeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mPresenter != null) {
					mPresenter.loadOutletInfo("/api/v1/outlet/outlet-simple/" + getQuantity(CreateOrderActivity.this) + "/");
				}
			}
		});
		initViews();
		TextView filed04 = cartView.findViewById(R.id.filed04);
		filed04.setText(comment);
		filed04 = cartView.findViewById(R.id.filed03);
		filed04.setText(o_address);
		if (mPresenter != null) {
			if (cartIds != null) {
				mPresenter.showMessage(cartIds);
			}
		}
	}

}
