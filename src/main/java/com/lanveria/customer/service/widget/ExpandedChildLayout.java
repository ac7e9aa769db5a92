/*
 * Builds a vertical column of eight TextViews in code, one per line of a history record, and fills
 * them through setters that prefix a localized label. The labels array is read once in the
 * constructor: indexes 0 to 5 hold number, id, type, email, phone and reply, and content has no
 * label. Visibility is set apart from text: setTitleComponentVisible toggles number, id and title
 * together, and setOnlyShowTypeComponent then hides id or copies num's visibility to it, so it
 * belongs after the title call.
 */
package com.lanveria.customer.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveto.R;

/**
 * Body of a history row: number, player id and type (the title component), the labelled content,
 * mail, phone and the reply.
 */
public class ExpandedChildLayout extends LinearLayout {

    private final TextView num;
    private final TextView id;
    private final TextView title;
    private final TextView typeLabel;
    private final TextView content;
    private final TextView email;
    private final TextView phone;
    private final TextView callBack;
    private final String[] labels;

    public ExpandedChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Horizontal padding is 12dp and vertical padding half of it, in pixels; at density 2.0
        // pad is 24px and the vertical padding 12px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        labels = new String[] {context.getString(R.string.lanveria_kefu_inform_number),
                context.getString(R.string.lanveria_kefu_inform_id), context.getString(R.string.lanveria_kefu_inform_type),
                context.getString(R.string.lanveria_kefu_comment_history_email),
                context.getString(R.string.lanveria_kefu_comment_history_phone_number),
                context.getString(R.string.lanveria_kefu_inform_response)};
        // Rows are added in call order, so this order of assignments is the on-screen order from
        // top to bottom.
        num = row(context);
        id = row(context);
        title = row(context);
        typeLabel = row(context);
        content = row(context);
        email = row(context);
        phone = row(context);
        callBack = row(context);
    }

    private TextView row(Context context) {
        TextView view = new TextView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setTitleComponentVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        num.setVisibility(visibility);
        id.setVisibility(visibility);
        title.setVisibility(visibility);
    }

    public void setTypeLabel(boolean visible, String label) {
        // Passing a null listener replaces any click handler an earlier call put on the type row.
        setTypeLabel(visible, label, null);
    }

    public void setTypeLabel(boolean visible, String label, View.OnClickListener listener) {
        typeLabel.setVisibility(visible ? VISIBLE : GONE);
        typeLabel.setText(label);
        typeLabel.setOnClickListener(listener);
    }

    /**
     * With true only the type and the content are shown, not the player id.
     */
    public void setOnlyShowTypeComponent(boolean only) {
        // With false, id takes num's current visibility, so it follows setTitleComponentVisible
        // rather than always showing.
        id.setVisibility(only ? GONE : num.getVisibility());
    }

    public void setNum(String text) {
        num.setText(labels[0] + " " + text);
    }

    public void setId(String text) {
        id.setText(labels[1] + " " + text);
    }

    public void setTitle(String text) {
        title.setText(labels[2] + " " + text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setEmailVisible(boolean visible) {
        email.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmail(String text) {
        email.setText(labels[3] + " " + text);
    }

    public void setPhoneVisible(boolean visible) {
        phone.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPhoneNum(String text) {
        // Unlike setEmail, this also makes its row visible, overriding an earlier
        // setPhoneVisible(false).
        phone.setVisibility(VISIBLE);
        phone.setText(labels[4] + " " + text);
    }

    public void setCallBack(CharSequence text) {
        // The label is set first and the reply appended, so spans in a styled CharSequence reply
        // are kept instead of being lost to string concatenation.
        callBack.setText(labels[5] + " ");
        callBack.append(text);
    }
}
