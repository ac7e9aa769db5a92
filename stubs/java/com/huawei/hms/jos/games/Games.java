package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for the HMS Games entry point.
 */
public class Games {
    public static PlayersClient getPlayersClient(Activity activity, SignInHuaweiId signInHuaweiId) {
        return new PlayersClientImpl(activity, signInHuaweiId);
    }
}
