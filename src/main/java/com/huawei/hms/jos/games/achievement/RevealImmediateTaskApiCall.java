/*
 * Settles an immediate reveal from the response codes alone and ignores the body. Both codes at 0
 * complete the task with null, and anything else fails it.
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

public class RevealImmediateTaskApiCall extends TaskApiCall<GameHmsClient, Void> {
    public RevealImmediateTaskApiCall(String parameterurl, String requestId, String packageName) {
        super(parameterurl, requestId, packageName);
    }

    protected void doExecute(GameHmsClient client, ResponseErrorCode response, String result, TaskCompletionSource<Void> resultHolder) {
        HmsLog.info("RevealImmediateTaskApiCall", "AchievementsTaskApiCall onResult " + response.getErrorCode());
        if (response.getStatusCode()==0 && response.getErrorCode()==0) {
            HmsLog.info("RevealImmediateTaskApiCall", "RevealImmediateTaskApiCall onResult rspCode" + response.getStatusCode());
            resultHolder.setResult(null);
        } else {
            // The Status gets the error code and reason, and the status code appears only in the
            // report. A reply with status 1 and error 0 therefore fails with code 0.
            resultHolder.setException(new ApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
        // Runs after either branch, so each call is reported exactly once.
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(), response.getStatusCode(), response.getErrorCode());
    }
}
