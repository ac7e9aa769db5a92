/*
 * Lets a chat message travel through Android IPC: writeToParcel flattens it and the Parcel
 * constructor rebuilds it, both in one fixed field order.
 */
package com.lanveria.customer.service.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanveria.customer.service.transport.ChatMessage;

/**
 * A chat message that crosses a Parcel: payload, QoS, retained flag and its message id.
 */
public class ParcelData extends ChatMessage implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    String messageId;

    /**
     * Must read in exactly the order writeToParcel writes; a mismatch shifts every later field.
     */
    ParcelData(Parcel parcel) {
        super(parcel.createByteArray());
        setQos(parcel.readInt());
        setRetained(parcel.readInt() == 1);
        messageId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(getPayload());
        parcel.writeInt(getQos());
        // The flag travels as 1 or 0, and the reader takes only 1 as true.
        parcel.writeInt(isRetained() ? 1 : 0);
        parcel.writeString(messageId);
    }
}
