/*
 * Rating screen with five heart buttons that score a comment from 1 to 5. onCreate loads the
 * layout, themes the top bar by the session's VIP state, binds the hearts and fills them all for
 * the default score of 5. Heart taps update the fill, the caption and the rating field. The submit
 * button shows a blocking progress dialog and passes the rating, the intent extras and a
 * CommentRateCallback to the record store of the BaseActivity instance. saveRating records a
 * scored number in preferences, refreshes the comment adapter and closes the screen.
 */
package com.lanveria.customer.service.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.adapter.CommentExpandableAdapter;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.util.ImPreferences;

public class IMCommentRateActivity extends Activity implements View.OnClickListener {

	private ImageButton heart1, heart2, heart3, heart4, heart5;
	private RelativeLayout heartContainer;
	private TextView rateText;

	/**
	 * This stays between 1 and 5. It starts at 5 to match highlightAllHearts in onCreate, so
	 * submitting without tapping a heart sends 5.
	 */
	private int rating = 5;

	/**
	 * Fill all hearts, default value is 5 points
	 */
	private void highlightAllHearts() {
		heart1.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
		heart2.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
		heart3.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
		heart4.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
		heart5.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
	}

	/**
	 * Appends num to the comma-separated list kept in ImPreferences: a stored "3,5" with num 4
	 * gives "3,5,4", and an empty value gives "4". The same number can be appended more than once.
	 * The static CommentExpandableAdapter instance is then told its data changed, and the activity
	 * closes. The method is package-private, so classes in this package can call it.
	 */
	final void saveRating(int num){
		String staredList = ImPreferences.getMsgCommentScoredNum(this);
		if(!"".equals(staredList)) {
			staredList += "," + num;
		} else {
			staredList = "" + num;
		}

		ImPreferences.setMsgCommentScoredNum(this, staredList);
		CommentExpandableAdapter.instance.notifyDataSetChanged();
		finish();
	}

	/**
	 * Initialize the controls
	 */
	private void bindViews() {
		// Hearts are looked up inside heartContainer, so onCreate must set that field first; the
		// caption is found on the whole window.
		heart1 = (ImageButton) heartContainer.findViewById(R.id.lanveria_kefu_rate_heart1);
		heart2 = (ImageButton) heartContainer.findViewById(R.id.lanveria_kefu_rate_heart2);
		heart3 = (ImageButton) heartContainer.findViewById(R.id.lanveria_kefu_rate_heart3);
		heart4 = (ImageButton) heartContainer.findViewById(R.id.lanveria_kefu_rate_heart4);
		heart5 = (ImageButton) heartContainer.findViewById(R.id.lanveria_kefu_rate_heart5);

		rateText = (TextView) findViewById(R.id.lanveria_kefu_rate_show);

		heart1.setOnClickListener(this);
		heart2.setOnClickListener(this);
		heart3.setOnClickListener(this);
		heart4.setOnClickListener(this);
		heart5.setOnClickListener(this);
	}

	private void applyTopBarTheme() {
		// 设置顶部标题颜色
		View top_title = findViewById(R.id.lanveria_kefu_top_title_backbar);
		ImageView back_btn = (ImageView) top_title.findViewById(R.id.lanveria_kefu_top_title_back_btn);
		TextView back_txt = (TextView) top_title.findViewById(R.id.lanveria_kefu_top_title_back_txt);
		TextView top_title_name = (TextView) top_title.findViewById(R.id.lanveria_kefu_top_title_name);
		// The VIP state comes from the ChatSession singleton, not from an intent extra.
		boolean isVipMode = ChatSession.getInstance(this).isVipMode();
		top_title.setBackgroundColor(getResources()
				.getColor(isVipMode ? R.color.lanveria_kefu_top_bar_vip_bg
						: R.color.lanveria_kefu_top_bar_normal_bg));
		back_btn.setBackgroundResource(isVipMode ? R.drawable.lanveria_kefu_title_vip_back
				: R.drawable.lanveria_kefu_title_normal_back);
		back_txt.setTextColor(isVipMode ? 0xFFF4C392 : Color.WHITE);
		top_title_name.setText(getResources().getString(
				R.string.lanveria_kefu_menu_bar_item3));
		top_title_name.getPaint().setFakeBoldText(true);
		top_title_name.setTextColor(isVipMode ? 0xFFF4C392 : Color.WHITE);
	}
	
	public void back(View v) {
		finish();
	}
	
	@Override
	public void onClick(View which) {

		int id = which.getId();
		// Tapping heart n fills hearts 1 to n, empties the rest, shows caption n and sets rating
		// to n. Tapping heart 3 and then heart 1 leaves only heart 1 filled, with rating 1.
		if (id == R.id.lanveria_kefu_rate_heart1) {
			heart1.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart2.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			heart3.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			heart4.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			heart5.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			rateText.setText(R.string.lanveria_kefu_rate_content1);
			rating = 1;
		} else if (id == R.id.lanveria_kefu_rate_heart2) {
			heart1.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart2.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart3.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			heart4.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			heart5.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			rateText.setText(R.string.lanveria_kefu_rate_content2);
			rating = 2;
		} else if (id == R.id.lanveria_kefu_rate_heart3) {
			heart1.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart2.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart3.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart4.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			heart5.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			rateText.setText(R.string.lanveria_kefu_rate_content3);
			rating = 3;
		} else if (id == R.id.lanveria_kefu_rate_heart4) {
			heart1.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart2.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart3.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart4.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart5.setImageResource(R.drawable.lanveria_kefu_rate_heart_unselected);
			rateText.setText(R.string.lanveria_kefu_rate_content4);
			rating = 4;
		} else if (id == R.id.lanveria_kefu_rate_heart5) {
			heart1.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart2.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart3.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart4.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			heart5.setImageResource(R.drawable.lanveria_kefu_rate_heart_selected);
			rateText.setText(R.string.lanveria_kefu_rate_content5);
			rating = 5;
		} else if (id == R.id.lanveria_kefu_rate_submit) {
			Intent intent = getIntent();

			Bundle extras = intent.getExtras();
			// advise_id is 0 if the extra is missing; the whole extras bundle is also passed on
			// together with the rating.
			int adviseId = extras.getInt("advise_id");

			BaseActivity activity = BaseActivity.getInstance();
			// The dialog is indeterminate and not cancelable, so the user can't dismiss it; it is
			// handed to CommentRateCallback together with the advise id.
			ProgressDialog progress = ProgressDialog.show(this, "",
					activity.getResources().getString(R.string.lanveria_kefu_submiting), true, false);

			CommentRateCallback callback = new CommentRateCallback(this, progress, adviseId);

			activity.getRecordStore().submitCommentRating(rating, extras, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lanveria_kefu_comment_kfrate);
		heartContainer = (RelativeLayout) findViewById(R.id.lanveria_kefu_rate_heart);
		findViewById(R.id.lanveria_kefu_rate_submit).setOnClickListener(this);
		
		// The theme is set first, then bindViews, then highlightAllHearts, which needs the heart
		// fields that bindViews sets.
		applyTopBarTheme();
		bindViews();
		highlightAllHearts();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Back finishes the activity, and false is returned for every key, so no key is reported
		// as handled.
		return false;
	}
}
