/*
 * Text watcher for the chat input that acts only in onTextChanged. Any non-empty text turns the
 * plus button into a 38dp send button with a send label; empty text restores the 28dp plus icon
 * with no label. The height is 28dp either way, and the activity then recomputes the input bar
 * height. Text that starts with the marker is then replaced by its marked segment, rendered with
 * emotion spans.
 */
package com.lanveria.customer.service.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.util.ResourceHelper;

class VipChatInputWatcher implements TextWatcher {

	final VipChatActivity activity;
	
	VipChatInputWatcher(VipChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.plusButton.setBackgroundResource(ResourceHelper.getInstance(
					activity.getApplicationContext()).getDrawableId("lanveria_kefu_inputbar_sendbtn"));
			activity.plusButton.setText(ResourceHelper.getInstance(
					activity.getApplicationContext()).getStringId(
					"appkefu_inputbar_send"));
			activity.plusButton.setWidth(DensityUtil.dipToPx(activity, 38));
		} else {
			activity.plusButton.setBackgroundResource(ResourceHelper.getInstance(
					activity.getApplicationContext()).getDrawableId("lanveria_kefu_inputbar_plus"));
			activity.plusButton.setText(null);
			activity.plusButton.setWidth(DensityUtil.dipToPx(activity, 28));
		}
		activity.plusButton.setHeight(DensityUtil.dipToPx(activity, 28));
		activity.updateInputBarHeight();

		// 将文本中的表情替换为Spannable
		String text = s.toString();
		// Only the part between the first and second marker is kept. For example,
		// "lanveria_kefuaboyaa_kefub" becomes "a". A bare marker with nothing after it gives fewer
		// than two parts and leaves the text as it is.
		if(text.startsWith("lanveria_kefu")) {
			// Setting the text re-enters this method. The recursion stops because the kept segment
			// lies between two markers and so can't start with one: "lanveria_kefulanveria_kefux"
			// keeps "", and the re-entry sees empty text.
			String[] array = text.split("lanveria_kefu");
			if (array.length > 1) {
				String inputText = array[1];
				Spannable span = EmotionManager.getSpannable(activity.getApplicationContext(),
						(CharSequence) inputText);
				Log.d("VipChatActivity", "copy span: " + span);
				activity.inputEditText.setText(span, TextView.BufferType.SPANNABLE);
			}
		}
	}
}
