/*
 * Completes a non-immediate unlock from the two response codes, ignoring the result body, and
 * reports the call afterwards.
 */
package com.huawei.hms.jos.games.achievement;

import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HmsLog;
import com.huawei.hms.support.report.ApiCallReporter;

public class UnlockTaskApiCall extends TaskApiCall<GameHmsClient, Void> {
    public UnlockTaskApiCall(String parameterurl, String requestId, String packageName) {
        super(parameterurl, requestId, packageName);
    }

    protected void doExecute(GameHmsClient client, ResponseErrorCode response, String jsonResult, TaskCompletionSource<Void> resultHolder) {
        HmsLog.info("UnlockTaskApiCall", "AchievementsTaskApiCall onResult " + response.getErrorCode());
        // Both checks are plain int comparisons, so testing the error code first gives the same
        // outcome as the other calls' order.
        if (response.getErrorCode()==0 && response.getStatusCode()==0) {
            HmsLog.info("UnlockTaskApiCall", "UnlockTaskApiCall onResult rspCode" + response.getErrorCode());
            resultHolder.setResult(null);
        } else {
            // Built from the error code and reason only. Status 1 with error 0 fails here with
            // code 0.
            resultHolder.setException(new ApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
        // Follows both branches, so success and failure are reported alike.
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(), response.getStatusCode(), response.getErrorCode());
    }
}
