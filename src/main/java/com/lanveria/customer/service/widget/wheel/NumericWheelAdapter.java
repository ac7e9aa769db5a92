/*
 * Maps wheel positions to numbers: position i stands for minValue + i, and getItemsCount counts
 * both ends, so 1 to 12 gives twelve items.
 */
package com.lanveria.customer.service.widget.wheel;

import android.content.Context;

/**
 * The numbers minValue..maxValue, each written with the format and followed by the label.
 */
public class NumericWheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;
	private String label = "";

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public String getItemText(int index) {
		int value = minValue + index;
		// With the format "%02d" the value 5 becomes "05", and with no format it is plain decimal;
		// the label, empty by default, is appended either way.
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}
}
