/*
 * Complaint screen whose pager has two pages, the complaint form and its history, each titled from
 * a string resource.
 */
package com.lanveria.customer.service.complain;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseComponentActivity;
import com.lanveria.customer.service.adapter.ReportPagerAdapter;
import com.lanveria.customer.service.util.ChatConstants;

public class LanveriaKefuComlainActivity extends BaseComponentActivity {

	@Override
	protected android.support.v4.app.FragmentPagerAdapter createAdapter() {
		String appealString = getResources().getString(R.string.lanveria_kefu_complain);
		String appealHistoryString = getResources().getString(R.string.lanveria_kefu_complain_history);
		// The titles are given in page order, form then history, which matches the positions 0 and
		// 1 tested by the page listeners.
		return new ReportPagerAdapter(getSupportFragmentManager(), new String[]{appealString, appealHistoryString}, ChatConstants.complainTab);
	}
	
}
