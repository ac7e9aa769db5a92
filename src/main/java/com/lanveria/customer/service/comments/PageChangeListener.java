package com.lanveria.customer.service.comments;

import android.support.v4.view.ViewPager;

import com.lanveria.customer.service.activity.BaseComponentActivity;

/**
 * 翻页操作
 *
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CommentFragment fragment;

    PageChangeListener(CommentFragment fragment){
        this.fragment = fragment;
    }

    /**
     * setCurrentPage(1) after a submit selects the list without a drag, so a selection in VIP mode
     * reloads it as a drag start would.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1 && ((BaseComponentActivity) fragment.getActivity()).isVipMode()) {
            onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Acts only when a drag starts. The badge is reset to 0 on every such event.
        if(state == ViewPager.SCROLL_STATE_DRAGGING){

            // The VIP flag is cleared right after the fetch, so the fetch happens once per VIP
            // request.
            if(((BaseComponentActivity)fragment.getActivity()).isVipMode()){ //对VIP快速发送处理
                fragment.fetchResponses(true);
                ((BaseComponentActivity) fragment.getActivity()).setVipMode(false);
            }

            ((BaseComponentActivity) fragment.getActivity()).updateBadge(0);
        }
    }
}
