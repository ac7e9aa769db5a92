package com.nearme.game.sdk.callback;

/**
 * Stand-in for the OPPO game SDK's ApiCallback.
 */
public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
