package com.huawei.hms.jos.games.achievement;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcelable;

import com.huawei.hms.jos.games.Player;

/**
 * One achievement of a game as seen by one player. Type 1 is incremental (it has steps); state
 * tells whether it is hidden, revealed or unlocked.
 */
public interface Achievement extends Parcelable {

    String getAchievementId();

    String getName();

    void getName(CharArrayBuffer dataOut);

    String getDescription();

    void getDescription(CharArrayBuffer dataOut);

    int getType();

    int getTotalSteps();

    String getFormattedTotalSteps();

    void getFormattedTotalSteps(CharArrayBuffer dataOut);

    int getCurrentSteps();

    String getFormattedCurrentSteps();

    void getFormattedCurrentSteps(CharArrayBuffer dataOut);

    Player getPlayer();

    Uri getUnlockedImageUri();

    Uri getRevealedImageUri();

    long getLastUpdatedTimestamp();

    int getState();

    Achievement freeze();

    boolean isDataValid();
}
