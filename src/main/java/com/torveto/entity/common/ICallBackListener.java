/*
 * Callbacks for an operation's outcome: one success path, plus separate failure paths for failure,
 * bad JSON data, aborts, network errors and caller-defined codes.
 */
package com.torveto.entity.common;

public interface ICallBackListener {
    /**
     * 成功的回调方法
     */
    void onSucceed();
    
    /**
     * 失败的回调方法
     */
    void onFailed();

    /**
     * 返回的数据错误： 如返回的JSON数据错误
     */
    void onJsonError(String errorJson);

    /**
     * 后台重载数据
     *
     */
    void onAbort(String abortJson);
    
    /**
     * 
     * 网络错误（不包括超时）
     *
     */
    void onNetWorkError(String errorJson);

    void onUserDefineError(int code, String message);
    
}
