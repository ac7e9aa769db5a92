/*
 * Receives the results of service queries: the unread count, errors with a code and message, and
 * dynamic info as JSON.
 */
package com.lanveria.customer.service.message;

public interface ServiceCallback {
    public void onGetUnreadMsgNum(int offlineMsgNum);

    public void onError(int code, String msg);
    
    public void onGetDynamicInfo(String json);
}
