package com.huawei.hms.jos.games;

/**
 * Stand-in for the HMS SDK's PlayerLevel: one level's number.
 */
public class PlayerLevel {
    private final int levelNumber;

    public PlayerLevel(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public int getLevelNumber() {
        return levelNumber;
    }
}
