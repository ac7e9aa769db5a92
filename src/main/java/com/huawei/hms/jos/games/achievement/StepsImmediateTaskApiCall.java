/*
 * Turns the reply to an immediate steps update into a Boolean. Both response codes at 0 let the
 * body's rspCode decide true or false, and a nonzero code fails the task with an ApiException
 * built from the error code and reason. The call is reported afterwards on every path.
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

import org.json.JSONException;
import org.json.JSONObject;

public class StepsImmediateTaskApiCall extends TaskApiCall<GameHmsClient, Boolean> {
    public StepsImmediateTaskApiCall(String parameterurl, String requestId, String packageName) {
        super(parameterurl, requestId, packageName);
    }

    protected void doExecute(GameHmsClient client, ResponseErrorCode response, String body, TaskCompletionSource<Boolean> resultHolder) {
        HmsLog.info("StepsImmediateTaskApiCall", "AchievementsTaskApiCall onResult " + response.getErrorCode());
        if (response.getStatusCode()==0 && response.getErrorCode()==0) {
            try {
                // A missing rspCode becomes -1 through optInt, so {} yields false, {"rspCode":0}
                // yields true and {"rspCode":3} yields false. Unparsable text throws
                // JSONException.
                resultHolder.setResult(Boolean.valueOf(new JSONObject(body).optInt("rspCode", -1)==0));
            } catch (JSONException e) {
                // Fails the task with the parse error. The report below still runs.
                HmsLog.info("StepsImmediateTaskApiCall", "StepsImmediateTaskApiCall onResult to json error" + response.getErrorCode());
                resultHolder.setException(e);
            }
        } else {
            // The Status uses the error code, so a nonzero status code paired with error 0 still
            // fails, with code 0.
            resultHolder.setException(new ApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(), response.getStatusCode(), response.getErrorCode());
    }
}
