/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a WheelView of five
 * feedback-type labels taken from string resources. Its OK button passes the selected label text
 * to an optional TypeSelectedListener and closes the dialog. onCreate sets the layout first,
 * because initViews looks the views up in it and populateWheel needs the wheel that initViews
 * found.
 */
package com.lanveria.customer.service.comments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.widget.WheelView;

import java.util.ArrayList;

/**
 * 构造反馈类型选择滚轮，用于选择反馈类型
 *
 */
public class TypePickerDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Kept for its resources, its input method service and its current focus, which show() uses to
     * hide the keyboard.
     */
    private Activity activity;
    private WheelView typeWheel;
    private Button okButton;
    private TextView titleView;
    private TypeSelectedListener listener;

    public TypePickerDialog(Activity context, TypeSelectedListener listener) {
        super(context, R.style.lanveria_kefu_dialog);
        this.listener = listener;
        this.activity = context;
    }

    private void populateWheel() {
        typeWheel.setData(buildTypeOptions());
    }

    /**
     * The labels come in resource order 1 to 5; the listener receives the label text, not its
     * position.
     */
    private ArrayList<String> buildTypeOptions() {
        String item1 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type1);
        String item2 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type2);
        String item3 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type3);
        String item4 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type4);
        String item5 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type5);
        ArrayList<String> options = new ArrayList<String>();
        options.add(item1);
        options.add(item2);
        options.add(item3);
        options.add(item4);
        options.add(item5);
        return options;
    }

    private void initViews() {
        // Window attributes are set after setContentView in onCreate; BOTTOM gravity and
        // MATCH_PARENT width make the dialog span the bottom edge.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.lanveria_kefu_timer_picker;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(true);
        typeWheel = (WheelView)this.findViewById(R.id.lanveria_kefu_dialog_inform_type);
        titleView = (TextView)this.findViewById(R.id.lanveria_kefu_dialog_picker_title);
        okButton = (Button)this.findViewById(R.id.lanveria_kefu_dialog_picker_ok_btn);
        okButton.setOnClickListener(this);
        titleView.setText(R.string.lanveria_kefu_picker_dialog_comment_type_title);
    }

    @Override
    public void onClick(View v) {
        // Only the OK button acts; the dialog closes whether or not a listener was given.
        if (v.getId() == R.id.lanveria_kefu_dialog_picker_ok_btn) {
            if (listener != null) {
                this.listener.onTypeSelected(typeWheel.getSelectedText());
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.lanveria_kefu_dialog_inform_type_picker);
        initViews();
        populateWheel();
    }

    @Override
    public void show() {
        try {
            // Hides the soft keyboard before showing. If nothing has focus, getCurrentFocus
            // returns null, the exception is caught, and the dialog still shows.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();
    }

    /**
     * 投诉建议类型选择监听器
     */
    public interface TypeSelectedListener {
        /**
         * Receives the visible label; CommentFragment later turns it into a type code through
         * AdviceType.fromName.
         */
        public void onTypeSelected(String type);
    }
}
