package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/**
 * Stand-in for the HMS Ads SDK's rewarded ad. There is no ad network here, so no ad is ever
 * available: a load fails with NO_AD (INNER before HwAds.init) and show reports NOT_LOADED.
 */
public class RewardAd {
    private final Context context;
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        loaded = false;
        listener.onRewardAdFailedToLoad(HwAds.isInited() ? AdParam.ErrorCode.NO_AD : AdParam.ErrorCode.INNER);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(RewardAdStatusListener.ErrorCode.NOT_LOADED);
        }
    }
}
