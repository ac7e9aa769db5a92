package com.huawei.hms.common.internal;

import com.huawei.hmf.tasks.TaskCompletionSource;

/**
 * Stand-in for the HMS SDK's TaskApiCall: one call to an HMS Core API, named by its uri and
 * transaction id. When the response arrives, onResponse hands it to the subclass's doExecute,
 * which completes the caller's task through the completion source.
 */
public abstract class TaskApiCall<ClientT, ResultT> {
    private final String uri;
    private final String transactionId;
    private final String parameter;

    public TaskApiCall(String uri, String transactionId, String parameter) {
        this.uri = uri;
        this.transactionId = transactionId;
        this.parameter = parameter;
    }

    public String getUri() {
        return uri;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public final void onResponse(ClientT client, ResponseErrorCode response, String body, TaskCompletionSource<ResultT> source) {
        doExecute(client, response, body, source);
    }

    protected abstract void doExecute(ClientT client, ResponseErrorCode response, String body, TaskCompletionSource<ResultT> source);
}
