/*
 * Settles a non-immediate reveal from the response codes; the result body is never read.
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

public class RevealTaskApiCall extends TaskApiCall<GameHmsClient, Void> {
    public RevealTaskApiCall(String parameterurl, String requestId, String packageName) {
        super(parameterurl, requestId, packageName);
    }

    protected void doExecute(GameHmsClient client, ResponseErrorCode response, String result, TaskCompletionSource<Void> resultHolder) {
        HmsLog.info("RevealTaskApiCall", "AchievementsTaskApiCall onResult " + response.getErrorCode());
        // Both codes must be 0. On that path the task completes with null.
        if (response.getStatusCode()==0 && response.getErrorCode()==0) {
            HmsLog.info("RevealTaskApiCall", "RevealTaskApiCall onResult rspCode " + response.getErrorCode());
            resultHolder.setResult(null);
        } else {
            // The ApiException is built from the error code and reason only. For status 2 with
            // error 0, the failing Status has code 0.
            resultHolder.setException(new ApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
        // Placed after the branch so success and failure both reach the report, which carries both
        // codes.
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(), response.getStatusCode(), response.getErrorCode());
    }
}
