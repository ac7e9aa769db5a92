/*
 * Handles the reply to an achievement list load and yields the parsed achievements wrapped with
 * the stale flag given at construction. When both response codes are 0 the result is not set right
 * away. The call first asks for the current player, and then one of two listener classes parses
 * the body, sets the task result and reports the call. Either listener fails the task with code
 * 7201 when parsing returns null. On a nonzero code the task fails at once with the response's
 * error code and is reported here instead.
 */
package com.huawei.hms.jos.games.achievement;

import android.content.Context;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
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

public class LoadTaskApiCall extends TaskApiCall<GameHmsClient, AnnotatedData<AchievementBuffer>> {
    /**
     * Used together with signInHuaweiId only to build the player client that looks up the current
     * player.
     */
    private Context context;
    private SignInHuaweiId signInHuaweiId;
    /**
     * Package-private so the nested listeners can read it through their call reference. It is
     * copied into every successful AnnotatedData result.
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
        if (resp.getStatusCode()==0 && resp.getErrorCode()==0) {
            // Parse with the current player, or without one if loading the player fails
            Task<Player> playerTask = new PlayersClientImpl(this.context, this.signInHuaweiId).getCurrentPlayer();
            // PlayerLoadedListener parses with the loaded Player.
            playerTask.addOnSuccessListener(new PlayerLoadedListener(this, client, result, callback, resp));
            // PlayerLookupFailedListener parses with a null player, so a failed player lookup does not fail
            // the load.
            playerTask.addOnFailureListener(new PlayerLookupFailedListener(this, client, result, callback, resp));
            // Returning here skips the report below, because the listener that runs will report
            // the call. Without the return, a successful load would be reported twice.
            return;
        }
        // Only nonzero codes reach this point, so no player lookup is started.
        callback.setException(new ApiException(new Status(resp.getErrorCode(), resp.getErrorReason())));
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(), resp.getStatusCode(), resp.getErrorCode());
    }

    /**
     * Static, so it holds explicit references to the call, client, body, task and response instead
     * of an implicit outer instance.
     */
    static class PlayerLookupFailedListener implements OnFailureListener {
        final TaskCompletionSource resultHolder;
        final ResponseErrorCode response;
        final GameHmsClient client;
        final String body;
        final LoadTaskApiCall call;

        PlayerLookupFailedListener(LoadTaskApiCall loadTaskApiCall, GameHmsClient gameHmsClient, String body, TaskCompletionSource resultHolder, ResponseErrorCode response) {
            this.call = loadTaskApiCall;
            this.client = gameHmsClient;
            this.body = body;
            this.resultHolder = resultHolder;
            this.response = response;
        }

        public void onFailure(Exception e) {
            // A null player is passed, so the parsed data carries no player.
            AchievementBuffer parseAchievementData = this.client.parseAchievementData(this.body, null);
            if (parseAchievementData != null) {
                this.resultHolder.setResult(new AnnotatedData(parseAchievementData, this.call.stale));
            } else {
                // The codes were both 0 on this path, so the task fails with the fixed code 7201
                // but keeps the response's error reason.
                this.resultHolder.setException(new ApiException(new Status(7201, this.response.getErrorReason())));
            }
            // The report uses the original response codes, 0 and 0, even when parsing failed.
            ApiCallReporter.reportResult(this.client.getContext(), this.call.getUri(), this.call.getTransactionId(), this.response.getStatusCode(), this.response.getErrorCode());
        }
    }

    /**
     * Mirrors PlayerLookupFailedListener; the only difference is that the loaded Player is passed
     * to the parser.
     */
    static class PlayerLoadedListener implements OnSuccessListener<Player> {
        final TaskCompletionSource resultHolder;
        final ResponseErrorCode response;
        final GameHmsClient client;
        final String body;
        final LoadTaskApiCall call;

        PlayerLoadedListener(LoadTaskApiCall loadTaskApiCall, GameHmsClient gameHmsClient, String body, TaskCompletionSource resultHolder, ResponseErrorCode response) {
            this.call = loadTaskApiCall;
            this.client = gameHmsClient;
            this.body = body;
            this.resultHolder = resultHolder;
            this.response = response;
        }

        public void onSuccess(Player result) {
            // If the parser returns null, the task fails below with 7201, just as on the
            // lookup-failure path.
            AchievementBuffer parseAchievementData = this.client.parseAchievementData(this.body, result);
            if (parseAchievementData != null) {
                this.resultHolder.setResult(new AnnotatedData(parseAchievementData, this.call.stale));
            } else {
                this.resultHolder.setException(new ApiException(new Status(7201, this.response.getErrorReason())));
            }
            ApiCallReporter.reportResult(this.client.getContext(), this.call.getUri(), this.call.getTransactionId(), this.response.getStatusCode(), this.response.getErrorCode());
        }
    }
}
