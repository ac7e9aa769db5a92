/*
 * Rebuilds the day wheel of its DateTimePickerDialog each time a wheel stops scrolling, so the
 * days offered match the year and month now selected. The year comes from yearWheel or dayWheel,
 * depending on yearFirst, plus minYear; day -1 goes to createDayAdapter.
 */
package com.lanveria.customer.service.complain;

import com.lanveria.customer.service.widget.wheel.OnWheelChangedListener;
import com.lanveria.customer.service.widget.wheel.WheelView;

class DateWheelListener implements OnWheelChangedListener {
	final DateTimePickerDialog owner;

	DateWheelListener(DateTimePickerDialog o) {
		owner = o;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// the years start at 2004 (on dayWheel without yearFirst), the month wheel at 1
		int year = (owner.yearFirst ? owner.yearWheel : owner.dayWheel).getCurrentItem() + owner.minYear;
		// Wheel index 0 is month 1.
		int month = owner.monthWheel.getCurrentItem() + 1;
		int day = -1;
		owner.createDayAdapter(year, month, day);
		owner.attachDayAdapter();
	}
}
