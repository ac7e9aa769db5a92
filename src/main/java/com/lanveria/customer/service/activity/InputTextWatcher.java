/*
 * Watches the chat input and, on each change, restyles the plus button and turns text carrying the
 * lanveria_kefu prefix into emotion spans. Non-empty text makes the button 38dp wide with a send
 * background and label. Empty text restores the plus background at 28dp with no label. Only
 * onTextChanged does any work.
 */
package com.lanveria.customer.service.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.util.ResourceHelper;

class InputTextWatcher implements TextWatcher {
    final NormalChatActivity activity;

    InputTextWatcher(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s)
    {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Button button;
        int width;
        if (s.length() > 0)
        {
            this.activity.plusButton.setBackgroundResource(ResourceHelper.getInstance(activity.getApplicationContext()).getDrawableId("lanveria_kefu_inputbar_sendbtn"));
            this.activity.plusButton.setText(ResourceHelper.getInstance(activity.getApplicationContext()).getStringId("appkefu_inputbar_send"));
            button = this.activity.plusButton;
            width = DensityUtil.dipToPx(this.activity, 38.0F);
        }
        else
        {
            this.activity.plusButton.setBackgroundResource(ResourceHelper.getInstance(activity.getApplicationContext()).getDrawableId("lanveria_kefu_inputbar_plus"));
            this.activity.plusButton.setText(null);
            button = this.activity.plusButton;
            width = DensityUtil.dipToPx(this.activity, 28.0F);
        }
        button.setWidth(width);
        // Height stays 28dp in both cases and only the width changes; the activity then re-fits
        // the input bar.
        this.activity.plusButton.setHeight(DensityUtil.dipToPx(this.activity, 28.0F));

        this.activity.adjustInputBarHeight();

        String text = s.toString();
        if (text.startsWith("lanveria_kefu"))
        {
            // Splitting with limit -1 keeps the empty leading piece, so index 1 is the text after
            // the first prefix up to the next one. For example, "lanveria_kefuab" gives "ab", and
            // "lanveria_kefuXlanveria_kefuY" gives "X".
            text = text.split("lanveria_kefu", -1)[1];
            Spannable spannable = EmotionManager.getSpannable(this.activity.getApplicationContext(), (CharSequence) text);
            Log.d("NormalChatActivity", "copy span: " + spannable);
            // setText fires onTextChanged again, but the new text cannot start with the prefix,
            // because index 1 of the split never contains it, so this does not loop.
            this.activity.inputEditText.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }
}
