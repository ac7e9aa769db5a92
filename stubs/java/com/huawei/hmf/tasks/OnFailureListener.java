package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS SDK's OnFailureListener.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
