package com.lanveria.customer.service.widget.wheel;

/**
 * Told when the user starts and stops turning a wheel.
 */
public interface OnWheelChangedListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
