/*
 * Builds a horizontal header row in code: a title that takes the leftover width, a date sized to
 * its text, and a square arrow image. Callers fill it through the setters and can reach the title
 * view itself through getLeftTextView.
 */
package com.lanveria.customer.service.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Head of a history row: title on the left, date on the right, then the open/closed arrow.
 */
public class ExpandedParentLayout extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;
    private final ImageView img;

    public ExpandedParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        leftText = new TextView(context);
        leftText.setSingleLine(true);
        leftText.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the title whatever the date and arrow leave; with one line
        // and end ellipsis, a long title is cut instead of pushing them off the row.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        rightText.setPadding(pad, 0, pad, 0);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        img = new ImageView(context);
        // The arrow is 24dp square, twice the 12dp padding.
        addView(img, new LayoutParams(pad * 2, pad * 2));
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setImg(int resId) {
        img.setImageResource(resId);
    }

    public TextView getLeftTextView() {
        return leftText;
    }
}
