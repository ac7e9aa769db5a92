package com.huawei.hms.jos.games.achievement;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.AnnotatedData;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.report.ApiCallReporter;

/**
 * Success handler for the current player lookup. It parses the achievement body with that player
 * attached.
 */
class LoadTaskApiCall$2 implements OnSuccessListener<Player> {
    final TaskCompletionSource resultHolder;
    final ResponseErrorCode response;
    final GameHmsClient client;
    final String body;
    final LoadTaskApiCall call;

    LoadTaskApiCall$2(LoadTaskApiCall loadTaskApiCall, GameHmsClient gameHmsClient, String body, TaskCompletionSource resultHolder, ResponseErrorCode response) {
        this.call = loadTaskApiCall;
        this.client = gameHmsClient;
        this.body = body;
        this.resultHolder = resultHolder;
        this.response = response;
    }

    public void onSuccess(Player result) {
        // The body is the one captured from the original response, not anything returned by the
        // player lookup.
        AchievementBuffer parseAchievementData = this.client.parseAchievementData(this.body, result);
        if (parseAchievementData != null) {
            // The stale flag comes from the originating call.
            this.resultHolder.setResult(new AnnotatedData(parseAchievementData, this.call.stale));
        } else {
            // Same fallback as the failure handler: a null parse result becomes status 7201 with
            // the original error reason.
            this.resultHolder.setException(new ApiException(new Status(7201, this.response.getErrorReason())));
        }
        // Reports the original response codes.
        ApiCallReporter.reportResult(this.client.getContext(), this.call.getUri(), this.call.getTransactionId(), this.response.getStatusCode(), this.response.getErrorCode());
    }
}
