/*
 * One labeled input row: a tip label, an EditText, an optional indicator image and an error text,
 * inflated from a layout and configured by the validited attributes. When enabled, a focus
 * listener and a text watcher are attached, both given this layout. validate() asks the optional
 * InputListener first, then needs the result area hidden and the text non-empty. The setters skip
 * a null child view.
 */
package com.lanveria.customer.service.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveto.R;

public class LanveriaValiditedItemLayout extends LinearLayout {

	private View rootView;
	private TextView tipTextView;
	private EditText editText;
	private ImageView indicatorView;
	private TextView errorTextView;
	InputListener inputListener;
	View resultLayout;

	public LanveriaValiditedItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		// Attributes are applied to the inflated children, so inflation must come first.
		initAttributes(context, attrs);
	}

	private void initViews(Context context) {
		//init the component value
		rootView = LayoutInflater.from(context).inflate(R.layout.lanveria_kefu_validited_layout, null);
		tipTextView = (TextView) rootView.findViewById(R.id.tv_valideited_text);
		editText = (EditText) rootView.findViewById(R.id.et_validited_input);
		indicatorView = (ImageView) rootView.findViewById(R.id.iv_validited_indicator);
		errorTextView = (TextView) rootView.findViewById(R.id.tv_validited_error);
		resultLayout = rootView.findViewById(R.id.lay_validited_result);
		tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
		errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
		addView(rootView);
	}

	private void initAttributes(Context context, AttributeSet attrs) {

		//init the attribute value
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.validited, 0, 0);
		boolean enabled = a.getBoolean(R.styleable.validited_enabled, true);
		String tipText = a.getString(R.styleable.validited_tipText);
		boolean isshowPic = a.getBoolean(R.styleable.validited_isShowPic, false);
		String errorText = a.getString(R.styleable.validited_errorText);
		String editTextHint = a.getString(R.styleable.validited_editTextHint);
		Drawable indicatorBackgroud = a.getDrawable(R.styleable.validited_indicatorBackgroud);
		// 1 equals InputType.TYPE_CLASS_TEXT, plain text.
		int inputType = a.getInt(R.styleable.validited_inputType, 1);
		// By default the EditText keeps its layout id; giving each row its own id avoids clashes
		// when several rows share a screen.
		int editTextId = a.getResourceId(R.styleable.validited_editTextId, R.id.et_validited_input);
		a.recycle();

		// A null drawable from a missing attribute clears the background.
		indicatorView.setBackgroundDrawable(indicatorBackgroud);
		if (isshowPic) {
			indicatorView.setVisibility(VISIBLE);
		} else {
			indicatorView.setVisibility(GONE);
		}
		// A missing or empty tip hides the label rather than leaving an empty gap.
		if (TextUtils.isEmpty(tipText)) {
			tipTextView.setVisibility(GONE);
		} else {
			tipTextView.setText(tipText);
		}
		editText.setId(editTextId);
		editText.setHint(editTextHint);
		errorTextView.setText(errorText);
		editText.setInputType(inputType);
		// With enabled false, no listener is attached and input is not checked while typing.
		if (enabled) {
			editText.setOnFocusChangeListener(new ValidatingFocusListener(this));
			editText.addTextChangedListener(new InputTextWatcher(this));
		}
	}

	public boolean validate() {
		if (inputListener != null) {
			// The listener receives this layout's id, not the EditText's, and the trimmed text.
			if (!inputListener.checkInput(getId(), editText.getText().toString().trim())) {
				return false;
			}
		}
		// Fails whenever the result area is showing; the emptiness check uses untrimmed text, so
		// text of only spaces counts as non-empty here.
		return resultLayout.getVisibility() != View.VISIBLE  && !TextUtils.isEmpty(editText.getText());
	}

	public EditText getEditText() {
		return editText;
	}

	// check input
	public interface InputListener {
		public boolean checkInput(int viewId, String text);

		public void onTextChanged(Editable text);
	}

	/**
	 * get edit text
	 */
	public String getText() {
		if (editText != null) {
			return editText.getText().toString();
		}
		return null;
	}

	/**
	 * set edit text
	 */
	public void setEditText(String text) {
		if (editText != null) {
			editText.setText(text);
		}
	}

	/**
	 * set edit text color
	 */
	public void setEditTextColor(int color) {
		if (editText != null) {
			editText.setTextColor(color);
		}
	}

	/**
	 * set edit text hint
	 */
	public void setEditTextHint(String Hint) {
		if (editText != null) {
			editText.setHint(Hint);
		}
	}

	public void setEditTextInputType(int type) {
		if (editText != null) {
			editText.setInputType(type);
		}
	}

	/**
	 * set error text
	 */
	public void setErrorText(String text) {

		if (errorTextView != null) {
			errorTextView.setText(text);
		}
	}

	public void setInputListener(InputListener inputListener) {
		this.inputListener = inputListener;
	}

	/**
	 * set tip text and edit text color
	 */
	public void setItemColor(int color) {
		// Applies one color to both the tip label and the input text.
		setTipTextColor(color);
		setEditTextColor(color);
	}

	/**
	 * set tip text
	 */
	public void setTipText(String text) {
		if (tipTextView != null) {
			tipTextView.setText(text);
		}
	}

	/**
	 * set tip text color
	 */
	public void setTipTextColor(int color) {
		if (tipTextView != null) {
			tipTextView.setTextColor(color);
		}
	}
}
