/*
 * Reacts to page moves in the inform pager. When a drag starts it hides the keyboard, reloads the
 * records if the activity is in VIP mode and then leaves that mode, and sets the badge to 0.
 * Selecting page 1 while in VIP mode runs the same steps.
 */
package com.lanveria.customer.service.inform;

import android.support.v4.view.ViewPager;

class InformPageChangeListener implements ViewPager.OnPageChangeListener {
	final InformFragment owner;

	InformPageChangeListener(InformFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			((LanveriaKefuInformActivity) this.owner.getActivity()).setSoftInputVisible(
					(LanveriaKefuInformActivity) this.owner.getActivity(), false);
			// With refresh true, InformRecordsCallback skips its own badge update, and the badge
			// is set to 0 just below. VIP mode is cleared after the reload, so later drags do not
			// reload again.
			if (((LanveriaKefuInformActivity) this.owner.getActivity()).isVipMode()) {
				this.owner.loadRecords(true);
				((LanveriaKefuInformActivity) this.owner.getActivity()).setVipMode(false);
			}
			((LanveriaKefuInformActivity) this.owner.getActivity()).updateBadge(0);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * setCurrentPage(1) after a submit selects the list without a drag, so a selection in VIP mode
	 * reloads it as a drag start would.
	 */
	@Override
	public void onPageSelected(int position) {
		if (position == 1 && ((LanveriaKefuInformActivity) this.owner.getActivity()).isVipMode()) {
			onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		}
	}				
}
