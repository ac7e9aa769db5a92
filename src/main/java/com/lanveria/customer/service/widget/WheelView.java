package com.lanveria.customer.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A wheel of strings (the type pickers): scroll to a text, read it back with getSelectedText.
 */
public class WheelView extends NumberPicker {

    private ArrayList<String> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
        setValue(0);
    }

    /**
     * The text at the wheel's centre, or "" while it holds nothing.
     */
    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue());
    }
}
