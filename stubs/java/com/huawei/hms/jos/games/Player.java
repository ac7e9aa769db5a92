package com.huawei.hms.jos.games;

import android.os.Parcelable;

/**
 * Stand-in for the HMS SDK's game Player: the signed-in player's id, level and signature.
 */
public interface Player extends Parcelable {
    String getPlayerId();

    String getSignTs();

    String getPlayerSign();

    PlayerLevelInfo getLevelInfo();
}
