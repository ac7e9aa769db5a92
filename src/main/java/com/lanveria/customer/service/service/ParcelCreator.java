/*
 * Lets Android's Parcelable machinery rebuild ParcelData: createFromParcel and newArray forward to
 * typed helpers that construct from the parcel or allocate a null-filled array.
 */
package com.lanveria.customer.service.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
   public ParcelData createInstance(Parcel source) {

      return new ParcelData(source);
   }

   public ParcelData[] createArray(int size) {

      return new ParcelData[size];
   }

   @Override
   public Object createFromParcel(Parcel source) {

      return createInstance(source);
   }

   @Override
   public Object[] newArray(int size) {

      return createArray(size);
   }
}
