package com.lanveria.customer.service.comments;

import com.lanveria.customer.service.R$string;
import com.lanveria.customer.service.activity.BaseComponentActivity;
import com.lanveria.customer.service.adapter.ReportPagerAdapter;
import com.lanveria.customer.service.util.ChatConstants;

public class LanveriaKefuCommentsActivity extends BaseComponentActivity {
	
	@Override
    protected android.support.v4.app.FragmentPagerAdapter createAdapter() {
        String commonTitle = getResources().getString(R$string.lanveria_kefu_comment_tips1);
        String technicalTitle = getResources().getString(R$string.lanveria_kefu_comment_tips2);
        // Titles are listed in page order: common first, then technical. ChatConstants.commentTab is
        // passed through to the pager adapter.
        return new ReportPagerAdapter(getSupportFragmentManager(), new String[]{commonTitle, technicalTitle}, ChatConstants.commentTab);
    }
}
