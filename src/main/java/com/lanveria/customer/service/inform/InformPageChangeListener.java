package com.lanveria.customer.service.inform;

import android.support.v4.view.ViewPager;

class InformPageChangeListener implements ViewPager.OnPageChangeListener {
	final InformFragment owner;

	InformPageChangeListener(InformFragment owner) {
		this.owner = owner;
	}

	/**
	 * Acts only when a drag starts. It hides the soft keyboard, leaves VIP mode with a reset if it
	 * was on, and sets the badge to 0.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			((LanveriaKefuInformActivity) this.owner.a()).setSoftInputVisible(
					(LanveriaKefuInformActivity) this.owner.a(), false);
			// The reset runs while VIP mode is still on, before it is switched off.
			if (((LanveriaKefuInformActivity) this.owner.a()).isVipMode()) {
				this.owner.reset(true);
				((LanveriaKefuInformActivity) this.owner.a()).setVipMode(false);
			}
			((LanveriaKefuInformActivity) this.owner.a()).updateBadge(0);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}				
}
