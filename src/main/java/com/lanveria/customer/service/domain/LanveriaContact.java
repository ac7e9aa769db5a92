/*
 * Value object for a chat party, with public fields, that Android can pass between components as a
 * Parcelable. writeToParcel writes the four strings and the package constructor reads them back in
 * the same order.
 */
package com.lanveria.customer.service.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat party: its name (the identifier), nickname and avatar (a local path or a URL).
 */
public class LanveriaContact implements Parcelable {
    /**
     * Android finds this static field by its name when it rebuilds a contact from a Parcel.
     */
    public static final Parcelable.Creator<LanveriaContact> CREATOR = new ContactCreator();

    public String name;
    public String nickname;
    public String avatarPath;
    public String avatarUrl;

    public LanveriaContact() {
    }

    /**
     * Reads in the order writeToParcel writes: name, nickname, avatarPath, avatarUrl. Changing one
     * order without the other would shift every field into the wrong slot.
     */
    LanveriaContact(Parcel in) {
        name = in.readString();
        nickname = in.readString();
        avatarPath = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * The contact's identifier is its name field; there is no separate id.
     */
    public String getIdentifier() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(nickname);
        out.writeString(avatarPath);
        out.writeString(avatarUrl);
    }
}
