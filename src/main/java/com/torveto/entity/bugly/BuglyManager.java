/*
 * Sets up crash reporting through the Bugly CrashReport library and passes caught errors on to it.
 * A lazily created singleton keeps the app ID and channel given to init. init reads the current
 * process name from /proc so that only the main process uploads reports, then initialises the
 * library and tags reports with the device IMEI id. reportError turns a JSON message into a posted
 * exception, while the event methods only parse their input.
 */
package com.torveto.entity.bugly;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torveto.GameApp;
import com.torveto.entity.utils.PhoneHelper;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class BuglyManager {


    private static BuglyManager sInstance;

    private Activity mContext;


    private String buglyAppID;
    private String buglyChannel;

    private BuglyManager() {

    }

    public static BuglyManager getInstance() {
        if (sInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (BuglyManager.class) {
                if (sInstance == null) {
                    sInstance = new BuglyManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the first line of the process's cmdline, or null if the file cannot be read; trim
     * also strips the NUL padding, since it removes every char at or below a space.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    public void init(String appID, String channel) {

        buglyAppID = appID;
        buglyChannel = channel;


        mContext = AppActivity.getActivity();
        Context context = GameApp.getApplication().getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        // Uploads only when the process name equals the package name, or when it could not be
        // read; a secondary process named like the package plus ":remote" gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel(buglyChannel);
        // 缺省策略 AppId
        CrashReport.initCrashReport(context, buglyAppID, false, strategy);
        CrashReport.setUserId(PhoneHelper.getInstance().getImeiId());
    }
    /**
     * 拼接事件内容与 IMEI，目前并不上报
     *
     * @param pStr
     * @param evStr
     */
    public void reportCustomEvent(String pStr,String evStr)
    {
        // Returns early when either argument is null or empty.
        if (pStr == null || "".equals(pStr)||evStr ==null||"".equals(evStr) )
        {
            return;
        }
        String prarms = evStr +", IMEI: "+ PhoneHelper.getInstance().getImei();
    }

    /**
     * 汇报错误 参数为aJson 格式
     *     "msg": "",
     {"msg"：""}
     * @param errorJson
     */
    public void reportError(String errorJson)
    {
        try {
            // Expects an object such as {"msg":"x"}; bad JSON or a missing "msg" key throws
            // JSONException, which is printed, and nothing is posted.
            JSONObject jsonObject = new JSONObject(errorJson);
            String errMsg = jsonObject.getString("msg");
            CrashReport.postCatchedException(new Exception(errMsg));
        }catch (JSONException je){
            je.printStackTrace();
        }
    }

    /**
     * 参数为json 串格式，读取其中的 "eventId"，目前并不上报
     * @param methodName
     * @param argsJson
     */
    public void reportEvent(String methodName,String argsJson){
        try {
            JSONObject jsonObject = new JSONObject(argsJson);
            // getString throws JSONException when "eventId" is absent.
            String eventId = jsonObject.getString("eventId");
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
    // 用于测试上报的Java Crash
    public void testCrash() {
        CrashReport.testJavaCrash();
    }
}
