/*
 * Activity for the inform screen, whose pager adapter is a ReportPagerAdapter built from two title
 * strings and ChatConstants.informTab. The inform listeners and callbacks cast their fragment's
 * activity to this type for session-helper, badge, VIP-mode and page calls.
 */
package com.lanveria.customer.service.inform;

import android.support.v4.app.FragmentPagerAdapter;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseComponentActivity;
import com.lanveria.customer.service.adapter.ReportPagerAdapter;
import com.lanveria.customer.service.util.ChatConstants;

public class LanveriaKefuInformActivity extends BaseComponentActivity {
	@Override
	protected FragmentPagerAdapter createAdapter() {
		// The two titles are passed in this order, tips1 first, together with
		// ChatConstants.informTab.
		String[] title = new String[2];
		String string = getResources()
				.getString(R.string.lanveria_kefu_inform_tips1);
		title[0] = string;
		String string2 = getResources()
				.getString(R.string.lanveria_kefu_inform_tips2);
		title[1] = string2;
		return new ReportPagerAdapter(getSupportFragmentManager(), title,
				ChatConstants.informTab);
	}

	/**
	 * Returns the label of the first inform type from the string resources.
	 */
	public String getInformTypeOne() {
		return getResources().getString(
				R.string.lanveria_kefu_picker_dialog_inform_type1);
	}
}
