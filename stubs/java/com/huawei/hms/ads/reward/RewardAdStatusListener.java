package com.huawei.hms.ads.reward;

/**
 * Stand-in for the HMS Ads SDK's rewarded-ad status listener.
 */
public abstract class RewardAdStatusListener {
    public static class ErrorCode {
        public static final int NOT_LOADED = 2;
    }

    public void onRewardAdClosed() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewardAdOpened() {
    }

    public void onRewarded(Reward reward) {
    }
}
