/*
 * Rebuilds LanveriaContact objects from a Parcel through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework.
 */
package com.lanveria.customer.service.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactCreator implements Parcelable.Creator<LanveriaContact> {
	@Override
	public LanveriaContact createFromParcel(Parcel in) {
		return new LanveriaContact(in);
	}

	@Override
	public LanveriaContact[] newArray(int size) {
		return new LanveriaContact[size];
	}
}
