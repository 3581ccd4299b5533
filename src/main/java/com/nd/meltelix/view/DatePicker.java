/*
 * A three-column year, month and day popup that acts as its own WheelListener and fills its wheels
 * itself. During construction, decorateItem sets the years to the five before the current one plus
 * the current one, and loads years, months and days. show then trims the months to those reached
 * so far this year and scrolls to today. Changing the year or month rebuilds the lists that depend
 * on it and clamps the day. Each selection change writes the date and weekday into the title view,
 * and completing passes year, month and day strings to the listener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.view.wheelview.WheelListener;
import com.nd.meltelix.view.wheelview.WheelView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DatePicker extends BasePicker implements WheelListener {
	
	/**
	 * Initial bounds, replaced in decorateItem; year wheel index i means minYear + i.
	 */
	private int minYear = 2010;
	private int maxYear = 2020;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	/**
	 * Formats numbers as two digits, turning 7 into "07", for labels and reported values.
	 */
	private DecimalFormat twoDigitFormat = new DecimalFormat("00");
	/**
	 * Backing lists owned by the picker and refilled in place whenever their wheel's items change.
	 */
	private ArrayList<String> years = new ArrayList<String>();
	private ArrayList<String> dayItems = new ArrayList<String>();
	private ArrayList<String> months = new ArrayList<String>();
	private OnDateSelectedListener listener;
	private TextView dateTitleView;
	
	private DatePicker(Context context) {
		super(context);
		bindPicker(this);
	}
	
	/**
	 * The month is 1-based here. For the current month of the current year the result is today's
	 * day of month, so the day wheel stops at today. Otherwise it is the month's real length, so
	 * month 2 of a leap year gives 29.
	 */
	private static int daysInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		
		/* 今年的当月 */
		if (year == currentYear && currentMonth + 1 == month) {
			return calendar.get(Calendar.DAY_OF_MONTH);
		}
		
		// clear resets every field, so only the given year and month decide the maximum; set takes
		// a 0-based month, hence month - 1.
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Parses a yyyy-MM-dd string and returns its weekday label; an unparsable string yields an
	 * empty label.
	 */
	private static String weekdayOf(String date) {
		String week = "";
		try {
			final String[] weeks = new String[] {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			final Date dateVal = sdf.parse(date);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dateVal);
			calendar.setFirstDayOfWeek(Calendar.SUNDAY);
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
			// array that starts with 周日.
			week = weeks[calendar.get(Calendar.DAY_OF_WEEK)-1];
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return week;
	}
	
	/**
	 * A count of 30 gives the labels 01日 through 30日, handed to the day wheel in the reused list.
	 */
	private void updateDays(int daysInMonth) {
		ArrayList<String> days = new ArrayList<String>();
		for (int i = 1; i <= daysInMonth; i++)
			days.add(twoDigitFormat.format(i) + "日");
		
		dayItems.clear();
		dayItems.addAll(days);
		dayWheel.setItems(dayItems);
	}
	
	/**
	 * 显示日期选择控件
	 */
	public static void show(Context context, View anchorView, OnDateSelectedListener listener) {
		// The constructor has already run decorateItem, so the wheels and the year range exist
		// before the lines below position them.
		DatePicker picker = new DatePicker(context);
		picker.listener = listener;
		BottomPopupWindow.show(context, anchorView, picker);
		Calendar calendar = Calendar.getInstance();
		int y = calendar.get(Calendar.YEAR);
		int m = calendar.get(Calendar.MONTH) + 1;
		int d = calendar.get(Calendar.DAY_OF_MONTH);
		if (y < picker.minYear || y > picker.maxYear)
			 return ;
		Calendar cal=Calendar.getInstance();
		int nowYear = cal.get(Calendar.YEAR);
		int nowMonth = cal.get(Calendar.MONTH);
		int maxMonth = 11;
		ArrayList<String> months = new ArrayList<String>();
		// In the current year only months up to the current one are listed, so a current month
		// index of 4 gives 01月 to 05月.
		if(nowYear == y)
		{
			for (int i = 0; i <= nowMonth; i++)
				months.add(picker.twoDigitFormat.format(i + 1) + "月");
		}
		else
		{
			for (int i = 0; i <= maxMonth; i++)
				months.add(picker.twoDigitFormat.format(i + 1) + "月");
		}
		if (m < 0 || m > nowMonth + 1)
			return ;
		picker.setMonthItems(months);
		
		int nDays = daysInMonth(y, m);
		if (d <= 0 || d > nDays)
			return ;
		
		picker.updateDays(nDays);
		// The year index is the offset from minYear, which is 5 for the current year under the
		// range set in decorateItem.
		picker.yearWheel.scrollToIndex(y - picker.minYear);
		picker.monthWheel.scrollToIndex(m - 1);
		picker.dayWheel.scrollToIndex(d - 1);
		
	}
	
	/**
	 * Copies into the picker's own list so the wheel keeps the same list object across updates.
	 */
	private void setMonthItems(ArrayList<String> months)
	{
		this.months.clear();
		this.months.addAll(months);
		this.monthWheel.setItems(this.months);
	}

	@Override
	public final void onSelectionChanged() {
		try {
			// Wheel indices 5, 2 and 8 give minYear + 5, "03" and "09". Any failure is printed and
			// leaves the title unchanged.
			String year = String.valueOf(this.minYear + this.yearWheel.getSelectedIndex());
			String month = this.twoDigitFormat.format(this.monthWheel.getSelectedIndex() + 1);
			String day = this.twoDigitFormat.format(this.dayWheel.getSelectedIndex() + 1);
			String date = String.format("%s-%s-%s", year, month, day);
			this.dateTitleView.setText(String.format("%s %s", date, weekdayOf(date)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onItemSelected(View wheel, String item) {
		// A day change affects no other wheel, so only year and month changes rebuild lists below.
		if (wheel == this.dayWheel)
			return;
		
		int y = this.yearWheel.getSelectedIndex() + this.minYear;
		int m = this.monthWheel.getSelectedIndex() + 1;
		// d stays 0-based so it can be reused directly as a scroll position.
		int d = this.dayWheel.getSelectedIndex();
		
		if (wheel == this.yearWheel) {
			Calendar cal=Calendar.getInstance();
			int nowYear = cal.get(Calendar.YEAR);
			ArrayList<String> months = new ArrayList<String>();
			if(nowYear == y)
			{
				int nowMonth = cal.get(Calendar.MONTH);
				for (int i = 0; i <= nowMonth; i++)
				{
					months.add(twoDigitFormat.format(i + 1) + "月");
				}
			}
			else
			{
				int maxMonth = 11;
				for (int i = 0; i <= maxMonth; i++)
					months.add(twoDigitFormat.format(i + 1) + "月");
			}
			setMonthItems(months);
			// Clamps the month when the new list is shorter, so month 9 becomes 5 when the current
			// year offers five months.
			if (m > months.size())
				m = months.size();
			this.monthWheel.scrollToIndex(m - 1);
			
			int daysInMonth = daysInMonth(y, m);
			updateDays(daysInMonth);
			
			// Keeps the day position if the new month has it, else moves to the last day: index 30
			// in a 30-day month becomes 29.
			if (d < daysInMonth) {
				this.dayWheel.scrollToIndex(d);
			} else {
				this.dayWheel.scrollToIndex(daysInMonth - 1);
			}
		}
		
		if (wheel == this.monthWheel) {
			int daysInMonth = daysInMonth(y, m);
			updateDays(daysInMonth);
			
			if (d < daysInMonth) {
				this.dayWheel.scrollToIndex(d);
			} else {
				this.dayWheel.scrollToIndex(daysInMonth - 1);
			}
		}
	}

	@Override
	public final void decorateItem(TextView left, WheelView... columns) {
		// Runs from the constructor's bindPicker, so these references are set before show or any
		// selection callback uses them.
		this.dateTitleView = left;
		this.yearWheel = columns[0];
		this.monthWheel = columns[1];
		this.dayWheel = columns[2];
		
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		this.minYear = currentYear - 5;
		this.maxYear = currentYear;
		
		ArrayList<String> allYears = new ArrayList<String>();
		for (int i = this.minYear; i <= this.maxYear; i++) {
			allYears.add(String.valueOf(i) + "年");
		}
		this.years.clear();
		this.years.addAll(allYears);
		this.yearWheel.setItems(this.years);
		
		ArrayList<String> allMonths = new ArrayList<String>();
		int maxMonth = 11;
		for (int i = 0; i <= maxMonth; i++) {
			allMonths.add(this.twoDigitFormat.format(i + 1) + "月");
		}
		// All twelve months at first; show trims them for the current year.
		setMonthItems(allMonths);
		
		// The day count follows whatever year and month the wheels select at this moment.
		int i = this.yearWheel.getSelectedIndex() + this.minYear;
		int j = this.monthWheel.getSelectedIndex() + 1;
		int daysInMonth = daysInMonth(i, j);
		updateDays(daysInMonth);
	}

	@Override
	public final boolean canSelect(WheelView... columns) {
		if (this.listener != null) {
			try {
				// The month and day are zero-padded and the year is not. Any error is printed, and
				// true is still returned.
				String year = String.valueOf(this.minYear + this.yearWheel.getSelectedIndex());
				String month = this.twoDigitFormat.format(this.monthWheel.getSelectedIndex() + 1);
				String day = this.twoDigitFormat.format(this.dayWheel.getSelectedIndex() + 1);
				String date = String.format("%s-%s-%s", year, month, day);
				weekdayOf(date);
				this.listener.onDateSelected(year, month, day);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	@Override
	public final int getVisibleCount() {
		return 3;
	}

	@Override
	public final List<String> getItems() {
		// Null makes BasePicker skip setItems, since decorateItem fills these wheels itself.
		return null;
	}

}
