/*
 * Contract for a brand-specific SDK manager, with lifecycle, login and pay entry points that each
 * take an int key and a String value.
 */
package com.torveto.entity.sdk;

import android.content.Intent;

/**
 * 第三方rpc调用接口。
 * 将sdk内函数定义为public,无返回值,参数为(int key, String param)
 */

public interface ISdkManager {
    void appCreate(int key, String value);     //在Application的onCreate中调用
    void init(int key, String value);
    void onResume(int key, String value);
    void onPause(int key, String value);
    void onDestroy(int key, String value);


    void activityCreate(int key, String value);       //在activity的onCreate中调用
    void login(int key, String value);   //登陆
    void pay(int key, String value);     //支付
    /**
     * Unlike the other methods, this one cannot be reached through SdkRefCall.sdkInstaceCall,
     * which looks up only (int, String) methods.
     */
    void activityResult(int requestCode, int resultCode, Intent data);
}
