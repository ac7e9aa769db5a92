package com.huawei.hms.jos.games.achievement;

import java.util.List;

/**
 * Stand-in for the HMS SDK's AchievementBuffer: the achievements of one load, by position.
 */
public class AchievementBuffer {
    private final List<Achievement> achievements;

    public AchievementBuffer(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    public int getCount() {
        return achievements.size();
    }

    public Achievement get(int position) {
        return achievements.get(position);
    }
}
