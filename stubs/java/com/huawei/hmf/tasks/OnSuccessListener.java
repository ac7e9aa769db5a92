package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS SDK's OnSuccessListener.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
