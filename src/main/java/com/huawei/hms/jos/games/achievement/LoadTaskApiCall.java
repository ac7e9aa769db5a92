package com.huawei.hms.jos.games.achievement;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.AnnotatedData;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.jos.games.PlayersClientImpl;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.log.HmsLog;
import com.huawei.hms.support.report.ApiCallReporter;

/**
 * Loads the achievement list. The body is parsed only after the current player lookup settles, so
 * entries can carry that player.
 */
public class LoadTaskApiCall extends TaskApiCall<GameHmsClient, AnnotatedData<AchievementBuffer>> {
    private Context context;
    private SignInHuaweiId signInHuaweiId;
    /**
     * Passed through unchanged into the AnnotatedData of the result.
     */
    boolean stale;

    public LoadTaskApiCall(String networkUrl, String transationId, Context theContext, SignInHuaweiId signer, boolean isStale, String reqClientType) {
        super(networkUrl, transationId, reqClientType);
        this.stale = isStale;
        this.signInHuaweiId = signer;
        this.context = theContext;
    }

    protected void doExecute(GameHmsClient client, ResponseErrorCode resp, String result, TaskCompletionSource<AnnotatedData<AchievementBuffer>> callback) {
        HmsLog.info("AchievementsTaskApiCall", "AchievementsTaskApiCall onResult " + resp.getErrorCode());
        // Parsing is deferred to the player lookup only when both codes are 0.
        if (resp.getStatusCode()==0 && resp.getErrorCode()==0) {
            // Parse with the current player, or without one if loading the player fails
            Task<Player> loadTasks = new PlayersClientImpl(this.context, this.signInHuaweiId).getCurrentPlayer();
            // LoadTaskApiCall$2 parses with the loaded Player.
            loadTasks.addOnSuccessListener(new LoadTaskApiCall$2(this, client, result, callback, resp));
            // LoadTaskApiCall$1 parses with a null player, so a failed player lookup does not fail
            // the load.
            loadTasks.addOnFailureListener(new LoadTaskApiCall$1(this, client, result, callback, resp));
            // No report here: each handler reports after parsing, so every path reports exactly
            // once.
            return;
        }
        // A failed response is reported right away with its own codes.
        callback.setException(new ApiException(new Status(resp.getErrorCode(), resp.getErrorReason())));
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(), resp.getStatusCode(), resp.getErrorCode());
    }
}
