package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS SDK's TaskCompletionSource: setResult and setException complete the task that
 * getTask returns.
 */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<TResult>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
