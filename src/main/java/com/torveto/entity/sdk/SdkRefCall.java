/*
 * Maps a device brand string to a manager class name, reaches that class's static getInstance
 * singleton by reflection, and calls its methods by name. The static className is shared state:
 * getSdkManager or appCreate must set it first, or sdkInstaceCall logs and drops each call.
 */
package com.torveto.entity.sdk;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * 第三方rpc调用接口。
 * 将sdk内函数定义为public,无返回值,参数为(int key, String param)
 */

public class SdkRefCall {
    public static String className;    //第三方rpc通信类名

    public static ISdkManager getSdkManager(String brand) {

        // The checks run in order, so a brand containing both names ends on the OPPO class, and a
        // brand matching neither leaves className unchanged.
        if (brand.toUpperCase().contains("HUAWEI")) {
            className = "com.torveto.huawei.HuaweiManager";
        }

        if (brand.toUpperCase().contains("OPPO")) {
            className = "com.torveto.oppo.OppoManager";
        }

        // 初始化数据
        sdkInstaceCall("appCreate", 0, null);

        try {
            Class manager = Class.forName(className);
            if (manager != null) {
                return (ISdkManager) manager.getMethod("getInstance").invoke(manager);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("getSdkManager",String.valueOf(e.getMessage()));
        }
        return null;
    }


    //通过反射调用sdk管理类单例中参数为(int, String)的同名方法
    public static void sdkInstaceCall(String method, int key, String value) {

        if(className ==null || className.equals("")){
            Log.e("SdkRefCall", "className is null. methodName:" + method);
            return;
        }

        Log.d("SdkRefCall", "call:" + method + ",key:" + key + ",param:" + value);
        try {
            Class classManager = Class.forName(className);
            if (classManager != null) {
                Object manager = classManager.getMethod("getInstance").invoke(classManager);

                // getMethod throws NoSuchMethodException instead of returning null when nothing
                // matches, and the catch below only prints it.
                Method methodPresent = classManager.getMethod(method, int.class, String.class);
                if (methodPresent != null) {
                    methodPresent.invoke(classManager.cast(manager), key, value);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Unlike getSdkManager, only a HUAWEI brand sets className and makes the appCreate call; other
     * brands do nothing.
     */
    public  static void appCreate(String brand) {
        if (brand.toUpperCase().contains("HUAWEI")) {
            className = "com.torveto.huawei.HuaweiManager";
            // 初始化数据
            sdkInstaceCall("appCreate", 0, null);
        }
    }

}
