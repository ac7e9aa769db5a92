package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS SDK's Task: a result that completes once, with a value or an exception, and
 * then calls its listeners. fromResult and fromException make a task already completed.
 */
public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<OnSuccessListener<TResult>>();
    private final List<OnFailureListener> failureListeners = new ArrayList<OnFailureListener>();

    public static <TResult> Task<TResult> fromResult(TResult result) {
        Task<TResult> task = new Task<TResult>();
        task.complete(result, null);
        return task;
    }

    public static <TResult> Task<TResult> fromException(Exception exception) {
        Task<TResult> task = new Task<TResult>();
        task.complete(null, exception);
        return task;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Called at once when the task has already succeeded, else when it succeeds.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /**
     * Completes the task once; a second completion is ignored and returns false.
     */
    protected boolean complete(TResult value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        if (error == null) {
            for (OnSuccessListener<TResult> listener : successListeners) {
                listener.onSuccess(value);
            }
        } else {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(error);
            }
        }
        successListeners.clear();
        failureListeners.clear();
        return true;
    }
}
