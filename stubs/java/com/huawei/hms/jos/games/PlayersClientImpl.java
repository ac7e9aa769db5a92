package com.huawei.hms.jos.games;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for the HMS SDK's players client: the current player is the signed-in account's player
 * (id = the account's open id, signed with its id token, at level 1, the level of a new player);
 * with no signed-in account the lookup fails with 2002, the SDK's "sign in first" code.
 */
public class PlayersClientImpl implements PlayersClient {
    public static final int SIGN_IN_REQUIRED = 2002;

    private final Context context;
    private final SignInHuaweiId signInHuaweiId;

    public PlayersClientImpl(Context context, SignInHuaweiId signInHuaweiId) {
        this.context = context;
        this.signInHuaweiId = signInHuaweiId;
    }

    @Override
    public Task<Player> getCurrentPlayer() {
        TaskCompletionSource<Player> source = new TaskCompletionSource<Player>();
        if (signInHuaweiId == null) {
            source.setException(new ApiException(new Status(SIGN_IN_REQUIRED, "no signed-in account")));
        } else {
            source.setResult(new PlayerEntity(signInHuaweiId.getOpenId(), String.valueOf(System.currentTimeMillis()),
                    signInHuaweiId.getIdToken(), 1));
        }
        return source.getTask();
    }
}
