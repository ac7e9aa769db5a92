/*
 * Shows a bottom-aligned, full-width dialog with a wheel of five inform type names taken from
 * string resources, and passes the selected name to OnTypeSelectedListener when OK is pressed.
 * onCreate sets the content view first, then initWindow finds the views and styles the window,
 * then initWheelData fills the wheel; each step depends on the one before it. show hides the soft
 * keyboard before the dialog appears.
 */
package com.lanveria.customer.service.inform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.widget.WheelView;

import java.util.ArrayList;

public class TypePickerDialog extends AlertDialog implements View.OnClickListener {

    private WheelView wheelView;
    private Button okButton;
    private TextView titleView;

    private Activity activity;

    private OnTypeSelectedListener listener;

    public TypePickerDialog(Activity activity, OnTypeSelectedListener listener) {
        super(activity, R.style.lanveria_kefu_dialog);
        this.listener = listener;
        this.activity = activity;
    }

    private void initWheelData() {
        wheelView.setData(buildTypeList());
    }

    /**
     * The order here is the order on the wheel. The returned text is this display text, which
     * InformFragment maps back to a code with InformType.fromText.
     */
    private ArrayList<String> buildTypeList() {
        String s1 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type1);
        String s2 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type2);
        String s3 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type3);
        String s4 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type4);
        String s5 = activity.getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type5);
        ArrayList<String> list = new ArrayList<>();
        list.add(s1);
        list.add(s2);
        list.add(s3);
        list.add(s4);
        list.add(s5);
        return list;
    }

    private void initWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.lanveria_kefu_timer_picker;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A tap outside closes the dialog without calling the listener.
        this.setCanceledOnTouchOutside(true);
        wheelView = (WheelView) this.findViewById(R.id.lanveria_kefu_dialog_inform_type);
        titleView = (TextView) this.findViewById(R.id.lanveria_kefu_dialog_picker_title);
        okButton = (Button) this.findViewById(R.id.lanveria_kefu_dialog_picker_ok_btn);
        okButton.setOnClickListener(this);
        titleView.setText(R.string.lanveria_kefu_picker_dialog_inform_type_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lanveria_kefu_dialog_picker_ok_btn) {
            if (listener != null) {
                // Passes the wheel's current text; with no listener, the dialog just closes.
                listener.onTypeSelected(wheelView.getSelectedText());
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initWindow, whose findViewById calls need the inflated layout.
        this.setContentView(R.layout.lanveria_kefu_dialog_inform_type_picker);
        initWindow();
        // Runs after initWindow, because initWindow is where wheelView is assigned.
        initWheelData();
    }

    @Override
    public void show() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when nothing has focus; the resulting exception is
            // caught, so the dialog still shows.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
          e.printStackTrace();
        }
        super.show();
    }
    /**
     * Receives the display text of the chosen type, not a code.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(String sourceType);
    }
}
