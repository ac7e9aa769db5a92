package com.huawei.hms.jos.games;

/**
 * Stand-in for the HMS SDK's PlayerLevelInfo: the player's current level.
 */
public class PlayerLevelInfo {
    private final PlayerLevel currentLevel;

    public PlayerLevelInfo(PlayerLevel currentLevel) {
        this.currentLevel = currentLevel;
    }

    public PlayerLevel getCurrentLevel() {
        return currentLevel;
    }
}
