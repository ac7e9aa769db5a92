package com.huawei.hms.ads.reward;

/**
 * Stand-in for the HMS Ads SDK's rewarded-ad load listener.
 */
public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
