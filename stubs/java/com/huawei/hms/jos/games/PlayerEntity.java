package com.huawei.hms.jos.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the HMS SDK's PlayerEntity: a parcelable copy of a Player. Copying a null player
 * gives an entity with no id, signature or level.
 */
public class PlayerEntity implements Player {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel in) {
            return new PlayerEntity(in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };

    private final String playerId;
    private final String signTs;
    private final String playerSign;
    private final int levelNumber;

    public PlayerEntity(String playerId, String signTs, String playerSign, int levelNumber) {
        this.playerId = playerId;
        this.signTs = signTs;
        this.playerSign = playerSign;
        this.levelNumber = levelNumber;
    }

    public PlayerEntity(Player player) {
        this(player == null ? null : player.getPlayerId(), player == null ? null : player.getSignTs(),
                player == null ? null : player.getPlayerSign(),
                player == null ? 0 : player.getLevelInfo().getCurrentLevel().getLevelNumber());
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    /**
     * Rebuilt from the number alone; HMS level info also holds experience scores.
     */
    public PlayerLevelInfo getLevelInfo() {
        return new PlayerLevelInfo(new PlayerLevel(levelNumber));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels just these four, in the order CREATOR reads; the HMS entity also has a display name
     * and images.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(signTs);
        dest.writeString(playerSign);
        dest.writeInt(levelNumber);
    }

    @Override
    public String toString() {
        return "Player{playerId=" + playerId + ", level=" + levelNumber + "}";
    }
}
