/*
 * Shows a dialog anchored to the bottom of the screen with five wheels for year, month, day, hour
 * and minute, and reports the chosen moment as a Date. onCreate sets the layout, then setupWindow
 * finds the views, then setupWheels builds the adapters and sets each wheel to the current time.
 * This order matters because the wheel fields stay null until setupWindow runs. The yearFirst
 * flag, read from the ChatSession config in the constructor, swaps the roles of the yearWheel and
 * dayWheel widgets and of their titles. Pressing OK converts the wheel positions back to a Date,
 * passes it to the OnDateSetListener and dismisses the dialog.
 */
package com.lanveria.customer.service.complain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.widget.wheel.NumericWheelAdapter;
import com.lanveria.customer.service.widget.wheel.OnWheelChangedListener;
import com.lanveria.customer.service.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 自定义日期时间选择对话框
 */
public class DateTimePickerDialog extends AlertDialog implements View.OnClickListener {
	/**
	 * Used for the label strings, the input method service and the focused view in show.
	 */
	private Activity activity;

	private Button okButton;

	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	private WheelView hourWheel;
	private WheelView minuteWheel;

	private TextView yearTitle;
	private TextView dayTitle;

	/**
	 * Year index 0 on the year wheel is this year, so the index is the year minus 2004; for
	 * example 2010 is index 6.
	 */
	final int minYear = 2004;
	/**
	 * Replaced in the constructor by the configured value.
	 */
	boolean yearFirst = true;
	
	private NumericWheelAdapter yearAdapter;
	private NumericWheelAdapter monthAdapter;
	private NumericWheelAdapter dayAdapter;
	private NumericWheelAdapter hourAdapter;
	private NumericWheelAdapter minAdapter;

	private OnWheelChangedListener changeListener;

	private OnDateSetListener dateListener;
	public DateTimePickerDialog(Activity context, OnDateSetListener dateListener) {
		super(context, R.style.lanveria_kefu_dialog);
		this.dateListener = dateListener;
		this.activity = context;

		yearFirst = ChatSession.getInstance().getConfig().isYearFirst();

	}

	private void setupWheels() {
		// Calendar months are zero-based, so 1 is added to get 1 to 12; the day-of-month and
		// hour-of-day values are used as they are.
		Calendar calendar = Calendar.getInstance();

		int curYear = calendar.get(Calendar.YEAR);
		int curMonth = calendar.get(Calendar.MONTH) + 1;
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		int curMin = calendar.get(Calendar.MINUTE);
		// Builds the year and day adapters first, so the day wheel fits the current month.
		setupYearAndDayAdapters(curYear, curMonth);

		// "%02d" pads single digits, so 3 shows as "03".
		monthAdapter = new NumericWheelAdapter(getContext(), 1, 12, "%02d");
		monthAdapter.setLabel(activity.getString(R.string.lanveria_kefy_time_picker_date_month));
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCyclic(true);

		hourAdapter = new NumericWheelAdapter(getContext(), 0, 23, "%02d");
		hourAdapter.setLabel(activity.getString(R.string.lanveria_kefy_time_picker_date_hour));
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCyclic(true);

		minAdapter = new NumericWheelAdapter(getContext(), 0, 59, "%02d");
		minAdapter.setLabel(activity.getString(R.string.lanveria_kefy_time_picker_date_min));
		minuteWheel.setViewAdapter(minAdapter);
		minuteWheel.setCyclic(true);

		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);
		hourWheel.setVisibleItems(7);
		minuteWheel.setVisibleItems(7);

		// Positions are zero-based: in 2024 the year index is 20, and the 15th of the month is
		// index 14.
		if (yearFirst) {
			yearWheel.setCurrentItem(curYear - minYear);
			dayWheel.setCurrentItem(curDay - 1);
		} else {
			// With yearFirst false, dayWheel carries the years and yearWheel the days, so the two
			// indexes trade places.
			dayWheel.setCurrentItem(curYear - minYear);
			yearWheel.setCurrentItem(curDay - 1);
		}
		// The month index is the month minus 1, so March is index 2. The hour and minute adapters
		// start at 0, so their index equals the value.
		monthWheel.setCurrentItem(curMonth - 1);
		hourWheel.setCurrentItem(curHour);
		minuteWheel.setCurrentItem(curMin);

		changeListener = new DateWheelListener(this);
		// Only the year and month wheels report changes; without yearFirst the years are on dayWheel.
		(yearFirst ? yearWheel : dayWheel).addChangingListener(changeListener);
		monthWheel.addChangingListener(changeListener);
	}

	private void setupYearAndDayAdapters(int curYear, int curMonth) {
		// Years run from 2004 to the current year, so the wheel holds curYear - 2004 + 1 entries
		// and later years cannot be picked.
		yearAdapter = new NumericWheelAdapter(getContext(), minYear, curYear);
		yearAdapter.setLabel(activity.getString(R.string.lanveria_kefy_time_picker_date_year));
		// -1 asks createDayAdapter to size the days from the length of the month.
		createDayAdapter(curYear, curMonth, -1);
		dayAdapter.setLabel(activity.getString(R.string.lanveria_kefy_time_picker_date_day));

		if (yearFirst) {
			yearWheel.setViewAdapter(yearAdapter);
			dayWheel.setViewAdapter(dayAdapter);
		} else {
			// The titles are swapped along with the adapters, so each label matches the values on
			// its wheel.
			yearTitle.setText(activity.getString(R.string.lanveria_kefy_time_picker_date_day));
			dayTitle.setText(activity.getString(R.string.lanveria_kefy_time_picker_date_year));
			yearWheel.setViewAdapter(dayAdapter);
			dayWheel.setViewAdapter(yearAdapter);
		}
		yearWheel.setCyclic(true);
		dayWheel.setCyclic(true);
	}

	/**
	 * Builds the day adapter without a label. With focusDay of -1 the range is the whole month;
	 * otherwise it runs from 1 to focusDay, so 15 gives days 1 to 15.
	 */
	final void createDayAdapter(int curYear, int curMonth, int focusDay) {
		if (focusDay == -1) {
			int daysCount = getDaysInMonth(curYear, curMonth);
			dayAdapter = new NumericWheelAdapter(getContext(), 1, daysCount,
					"%02d");
		} else {
			dayAdapter = new NumericWheelAdapter(getContext(), 1, focusDay,
					"%02d");
		}

	}

	/**
	 * Puts the day adapter, with its label, on the wheel that shows the days.
	 */
	final void attachDayAdapter() {
		// The label is set again because createDayAdapter always builds a new adapter without one.
		dayAdapter.setLabel(activity.getString(R.string.lanveria_kefy_time_picker_date_day));
		(yearFirst ? dayWheel : yearWheel).setViewAdapter(dayAdapter);
	}

	private int getDaysInMonth(int year, int month) {
		// February has 29 days in any year divisible by 4, so 2024 gives 29 and 2023 gives 28.
		boolean isLeapYear = year % 4 == 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 2:
			return isLeapYear ? 29 : 28;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		// Any month outside 1 to 12 is treated as having 30 days.
		default:
			return 30;
		}
	}

	private void setupWindow() {
		LayoutParams lp = getWindow().getAttributes();
		// The dialog sits at the bottom of the screen, spans the full width and is as tall as its
		// content.
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.lanveria_kefu_timer_picker;
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;

		getWindow().setAttributes(lp);
		// Tapping outside the dialog cancels it without calling the listener.
		setCanceledOnTouchOutside(true);

		yearTitle = (TextView) findViewById(R.id.lanveria_kefu_wheelview_title_year);
		dayTitle = (TextView) findViewById(R.id.lanveria_kefu_wheelview_title_day);

		yearWheel = (WheelView) findViewById(R.id.year);
		monthWheel = (WheelView) findViewById(R.id.month);
		dayWheel = (WheelView) findViewById(R.id.day);

		hourWheel = (WheelView) findViewById(R.id.min);
		minuteWheel = (WheelView) findViewById(R.id.sec);

		okButton = (Button) findViewById(R.id.btn_ok);
		// The dialog itself handles the click in onClick.
		okButton.setOnClickListener(this);
	}

	/**
	 * Date(int...) takes the year minus 1900 and a zero-based month, so the month index is passed
	 * unchanged. For example, year index 6 gives 2010, passed as 110. The day adds back the 1
	 * removed when positioning; hours and minutes start at 0.
	 */
	private Date getSelectedDate() {
		Date date = null;

		if (yearFirst) {
			date = new Date(yearWheel.getCurrentItem() + minYear - 1900,
					monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1,
					hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
		} else {
			// With yearFirst false the year is read from dayWheel and the day from yearWheel,
			// matching the swap made in setupYearAndDayAdapters.
			date = new Date(dayWheel.getCurrentItem() + minYear - 1900,
					monthWheel.getCurrentItem(), yearWheel.getCurrentItem() + 1,
					hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
		}
		return date;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes even when no listener is set; in that case the selection is simply not
		// reported.
		if (v.getId() == R.id.btn_ok) {
			if (dateListener != null) {
				dateListener.onDateSelected(getSelectedDate());
			}
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content must be set before setupWindow, because findViewById searches that layout.
		setContentView(R.layout.lanveria_kefu_dialog_timer_picker);

		setupWindow();
		setupWheels();
	}

	/**
	 * Dialog显示前将软键盘隐藏
	 */
	@Override
	public void show() {
		// If no view has focus, getCurrentFocus returns null. The exception that follows is
		// caught, so the dialog is still shown.
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.show();
	}

	/**
	 * Gets the Date built by getSelectedDate when OK is pressed.
	 */
	public interface OnDateSetListener {
		public void onDateSelected(Date date);
	}
}
