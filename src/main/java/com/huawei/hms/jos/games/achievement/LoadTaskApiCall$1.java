package com.huawei.hms.jos.games.achievement;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.AnnotatedData;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.report.ApiCallReporter;

/**
 * Failure handler for the current player lookup. The achievement body is still parsed, only
 * without a player.
 */
class LoadTaskApiCall$1 implements OnFailureListener {
    final TaskCompletionSource resultHolder;
    final ResponseErrorCode response;
    final GameHmsClient client;
    final String body;
    final LoadTaskApiCall call;

    LoadTaskApiCall$1(LoadTaskApiCall loadTaskApiCall, GameHmsClient gameHmsClient, String body, TaskCompletionSource resultHolder, ResponseErrorCode response) {
        this.call = loadTaskApiCall;
        this.client = gameHmsClient;
        this.body = body;
        this.resultHolder = resultHolder;
        this.response = response;
    }

    public void onFailure(Exception e) {
        // The exception is not inspected. Any lookup failure falls back to a null player.
        AchievementBuffer parseAchievementData = this.client.parseAchievementData(this.body, null);
        if (parseAchievementData != null) {
            this.resultHolder.setResult(new AnnotatedData(parseAchievementData, this.call.stale));
        } else {
            // An unparsable body becomes status 7201, keeping the original response's error
            // reason.
            this.resultHolder.setException(new ApiException(new Status(7201, this.response.getErrorReason())));
        }
        // Reports the original response codes, not 7201.
        ApiCallReporter.reportResult(this.client.getContext(), this.call.getUri(), this.call.getTransactionId(), this.response.getStatusCode(), this.response.getErrorCode());
    }
}
