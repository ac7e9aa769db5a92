/*
 * Builds a dialog whose content is a centered vertical LinearLayout with a LoadingView above the
 * tips text; showing, dismissing and cancelability are left to the caller.
 */
package com.torveto.entity.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveto.entity.utils.ConfigUtil;
import com.torveto.entity.widget.LoadingView;

/**
 * Wait dialog: the loading animation with a line of text under it.
 */
public class LanveriaProgressDialog extends Dialog {

	public LanveriaProgressDialog(Context context, String tips) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// Both sides use ConfigUtil.getX(80), so the animation box stays square as it scales with
		// the screen.
		layout.addView(new LoadingView(context), ConfigUtil.getX(80), ConfigUtil.getX(80));
		TextView text = new TextView(context);
		text.setText(tips);
		layout.addView(text);
		setContentView(layout);
	}
}
