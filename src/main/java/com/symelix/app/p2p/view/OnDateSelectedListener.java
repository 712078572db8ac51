/*
 * Callback from CalendarView with the tapped day of the shown month.
 */
package com.symelix.app.p2p.view;

import java.util.Date;

/**
 * 日历选中日期监听器
 */
public interface OnDateSelectedListener {

	void onDateSelected(Date date);
}
