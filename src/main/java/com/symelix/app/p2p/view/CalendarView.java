/*
 * Shows one month as a seven-column grid: blank cells pad the first row up to the month's first
 * weekday, then comes one cell per day. Moving between months rebuilds the adapter. A tap on a day
 * cell turns its position back into a date for the listener.
 */
package com.symelix.app.p2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 月历：按周排列当月日期，点击某日回调选中日期
 */
public class CalendarView extends GridView implements AdapterView.OnItemClickListener {

	// 当前显示月份的第一天
	private final Calendar month = Calendar.getInstance();
	// 每月第一天之前的空格数
	private int offset;
	private final ArrayAdapter<String> dayAdapter;
	private OnDateSelectedListener dateSelectedListener;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(7);
		// Pinning the day to 1 keeps month arithmetic exact; from 31 January, adding a month would
		// clamp to the end of February and then drift.
		month.set(Calendar.DAY_OF_MONTH, 1);
		dayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		setAdapter(dayAdapter);
		super.setOnItemClickListener(this);
		showMonth();
	}

	private void showMonth() {
		dayAdapter.clear();
		// A month starting on Sunday gives 0 blanks; one starting on Wednesday (DAY_OF_WEEK 4)
		// gives 3, so the day 1 cell is at position 3.
		offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		for (int i = 0; i < offset; i++) {
			dayAdapter.add("");
		}
		for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
			dayAdapter.add(String.valueOf(day));
		}
	}

	public String getYearAndmonth() {
		return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime());
	}

	public void nextMonth() {
		month.add(Calendar.MONTH, 1);
		showMonth();
	}

	public void previousMonth() {
		month.add(Calendar.MONTH, -1);
		showMonth();
	}

	public void setOnItemClickListener(OnDateSelectedListener listener) {
		dateSelectedListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Blank cells are ignored; position 5 with offset 3 yields day 3 of the shown month.
		if (position >= offset && dateSelectedListener != null) {
			Calendar date = (Calendar) month.clone();
			date.set(Calendar.DAY_OF_MONTH, position - offset + 1);
			dateSelectedListener.onDateSelected(date.getTime());
		}
	}
}
