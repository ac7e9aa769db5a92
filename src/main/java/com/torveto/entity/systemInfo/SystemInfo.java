/*
 * Static helpers gather app and device facts for the game scripts: package version, debug flag,
 * channel meta-data, phone identifiers, network type, screen size and MAC address. Most getters
 * pass straight through to PhoneHelper, SimUtil, APNUtil or Utils. getAppInfo, getRuleId and
 * getAuthHead put several values into a JsonUtil object and return its string form, while
 * initPhoneInfo sends such a string to Lua instead of returning it. getAppInfo also fills
 * GameApp.versionName, versionCode and phpVersionName, and getPhpVersionName falls back to
 * GameApp.versionName when given null, so getAppInfo should run before that fallback is relied on.
 */
package com.torveto.entity.systemInfo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.torveto.GameApp;
import com.torveto.entity.encry.Hash;
import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.utils.APNUtil;
import com.torveto.entity.utils.GameSetting;
import com.torveto.entity.utils.JsonUtil;
import com.torveto.entity.utils.PhoneHelper;
import com.torveto.entity.utils.SimUtil;
import com.torveto.entity.utils.Utils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

import org.cocos2dx.lua.AppActivity;

public class SystemInfo {

    public SystemInfo() {

    }

    /**
     * Returns the empty string on every call; no device data is read here.
     */
    public static String getDeviceDetails() {

        return "";
    }

    /**
     * 获取版本信息
     */
    public static String getAppInfo() {
        // Returns a JSON string with VERSION_CODE, VERSION_NAME, PHP_VERSION_NAME, DEBUG_MODE,
        // GAME_CHANNEL and STORAGE_PATH. Only NameNotFoundException is caught, which gives "". A
        // missing GAME_CHANNEL entry instead throws a NullPointerException from toString, and that
        // exception reaches the caller.
        PackageManager packageManager = AppActivity.getActivity().getPackageManager();
        String versionName = "";
        int versionCode = -1;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(AppActivity.getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            String packageName = packageInfo.packageName;
            // These static fields are the cache that getPhpVersionName(null) reads later, so they
            // are set before the JSON is built.
            GameApp.versionName = versionName;
            GameApp.versionCode = versionCode;
            GameApp.phpVersionName = getPhpVersionName(versionName);

            String channel = "";
            PackageManager packageManager2 = AppActivity.getActivity().getPackageManager();
            ApplicationInfo info = packageManager2.getApplicationInfo(AppActivity.getActivity().getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.get("GAME_CHANNEL").toString();
            // DEBUG_MODE is 1 only when FLAG_DEBUGGABLE is set in the application flags; a null
            // ApplicationInfo counts as not debuggable.
            boolean debugModel = (0 != (AppActivity.getActivity().getApplicationInfo() != null ? AppActivity.getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE : 0));

            JsonUtil jsonArr = new JsonUtil();
            jsonArr.put("VERSION_CODE", versionCode);
            jsonArr.put("VERSION_NAME", versionName);
            jsonArr.put("PHP_VERSION_NAME", SystemInfo.getPhpVersionName(versionName));
            jsonArr.put("DEBUG_MODE", debugModel ? 1 : 0);
            jsonArr.put("GAME_CHANNEL",channel);

            // STORAGE_PATH is the external storage root, then "/", then the package name. A folder
            // with that name is created if it is absent.
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath(); // 保存的确切位置
            File pushFolder = new File(Environment.getExternalStorageDirectory(), AppActivity.getActivity().getPackageName());
            if (!pushFolder.exists()){
                pushFolder.mkdirs();
            }
            savePath += ("/" + AppActivity.getActivity().getPackageName());
            jsonArr.put("STORAGE_PATH",savePath);

            return jsonArr.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("", e.toString());
        }
        // Reached only after a NameNotFoundException has been logged.
        return "";
    }


    public static String getAndroidRelease(){
        return PhoneHelper.getInstance().getRelease();
    }

    public static String getAndroidSDK(){
        return PhoneHelper.getInstance().getSDK();
    }

    public static String getPhoneImei() {
        return PhoneHelper.getInstance().getImei();
    }


    public static String getSimOperatorCode() {
        String operator = SimUtil.getSimOperatorCode();
        // A null operator code is turned into "", so the JSON built from it never holds null here.
        return operator == null ? "" : operator;
    }

    public static String getPhoneModel() {
        return PhoneHelper.getInstance().getModel();
    }

    /**
     *  网络类型
     */
    public static String getNetType() {
        return APNUtil.getApnName(AppActivity.getActivity());
    }


    public static String getDeviceId() {
        return Settings.Secure.getString(AppActivity.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        return myDevice.getName();
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSimOperatorName() {
        return SimUtil.getOperatorName().toUpperCase(Locale.getDefault());
    }

    public static String getImeiHash() {
        return PhoneHelper.getInstance().imeiHash();
    }


    // 获取用户添加的渠道
    public static String[] getChannel() {
        // The defaults 10000 and init are returned when the entry has no dash or cannot be read.
        // The return inside finally also drops any exception after it is printed. For example,
        // "12-ab" gives {"12","ab"} and "12-ab-c" gives the same two parts. "12-" splits into one
        // part, so appid becomes "12" before split[1] throws, and appkey stays "init".
        String appid = "10000";
        String appkey = "init";

        try {
            PackageManager packageManager = AppActivity.getActivity().getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(AppActivity.getActivity().getPackageName(), PackageManager.GET_META_DATA);
            String metaData = info.metaData.get("GAME_CHANNEL").toString();
            if (metaData != null &&  metaData.contains("-")){
                String[] split = metaData.split("-");
                appid = split[0];
                appkey = split[1];
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return new String[]{appid,appkey};
        }
    }

    /**
     * Each push value defaults to "0" when it is absent from GameSetting, so all three keys are
     * always present in the result.
     */
    public static String getRuleId() {
        String ruleId = GameSetting.getString("ruleId", "0");
        String sender = GameSetting.getString("push_sender", "0");
        String senderEx = GameSetting.getString("push_ext", "0");
        JsonUtil jsonArr = new JsonUtil();
        jsonArr.put("push_rule_id", ruleId);
        jsonArr.put("push_sender_msg", sender);
        jsonArr.put("push_sender_extra", senderEx);
        return jsonArr.toString();
    }

    /**
     * Adds 2 to the number before the first dot and keeps the rest unchanged, so "5.1.2" becomes
     * "7.1.2". A name with no dot makes indexOf return -1, and substring(0, -1) throws. A
     * non-numeric head throws NumberFormatException.
     */
    public static String getPhpVersionName(String versionName){
        if (versionName == null) {
            versionName = GameApp.versionName;
        }
        int firstIndex = versionName.indexOf(".");
        String oldYear = versionName.substring(0, firstIndex);
        String behind = versionName.substring(firstIndex);
        String topYear = String.valueOf(Integer.parseInt(oldYear)+2) + behind;
        return topYear;
    }

    public static String getSimInfo() {
        return SimUtil.getSimInfo();
    }
    
    /**
     * Reads the wifi.interface system property through reflection on android.os.SystemProperties.
     * It then scans every network interface and keeps the formatted hardware address of the one
     * whose name equals that property. Returns null when the property is null, no name matches or
     * any step throws.
     */
    public static String getMacAddr(){
        String wifiInterfaceName = null;
        String mac = null;
        try {
            // get property definition
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);

            wifiInterfaceName = (String)get.invoke(c, "wifi.interface");
            // for debug : print all information in /sys/class/net/
            if ( wifiInterfaceName != null) {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface iface = en.nextElement();
                    byte[] macBytes = iface.getHardwareAddress();
                    // Interfaces without a hardware address, such as ones that report null or zero
                    // bytes, are skipped before formatting.
                    if(macBytes == null || macBytes.length == 0) {
                        continue;
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte adds two upper-case hex digits and a colon, so {0x0A, 0x1B}
                        // first gives "0A:1B:", and the trailing colon is removed below.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    String value =res1.toString();
                    Log.d("mac", "interfaceName=" + iface.getName() +", mac=" + value );

                    // The address is kept only when the interface name matches exactly; the scan
                    // still goes on and logs every interface.
                    if ( iface.getName().compareTo(wifiInterfaceName) == 0){
                        mac = value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("ttt","wifi name="+wifiInterfaceName);
        return mac;
    }

    /**
     * Key handed to LuaCallManager.callLua so the Lua side can tell the device-info message apart.
     */
    private static final int KEY_DEVICE_INFO = -1;// 设备信息更新key

    /**
     * Asks WifiManager first. The value 02:00:00:00:00:00 is treated as no address, and in that
     * case, or when WifiManager gives null, the interface scan in getMacAddr is used. The result
     * is null if both give nothing.
     */
    public static String getMacAddress() {
        String macAddress = null;

        WifiManager wifiManager = (WifiManager) AppActivity.getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (null != wifiManager) {
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
        }

        if (null != macAddress && macAddress.compareToIgnoreCase("02:00:00:00:00:00")==0){
            macAddress = null;
        }

        if(macAddress == null){
            String macAddSys = SystemInfo.getMacAddr();
            macAddress = macAddSys != null ? macAddSys : macAddress;
        }

        return macAddress;
    }

    /**
     * Builds one JSON object from the getters here and from Utils, then passes its string to Lua
     * under KEY_DEVICE_INFO in a single call. MAC_ADDR and SERIAL_NO come from Utils rather than
     * from this class's own MAC getters.
     */
    public static void initPhoneInfo(){
        JsonUtil jsonArr = new JsonUtil();
        jsonArr.put("IMEI", SystemInfo.getPhoneImei());
        jsonArr.put("OPERATOR_CODE", SystemInfo.getSimOperatorCode());
        jsonArr.put("OPERATOR_NAME", SystemInfo.getSimOperatorName());
        jsonArr.put("SIM_INFO", SystemInfo.getSimInfo());
        jsonArr.put("IMEI_HASH",SystemInfo.getImeiHash());
        jsonArr.put("NET_TYPE", SystemInfo.getNetType());
        jsonArr.put("ANDROID_RELEASE",SystemInfo.getAndroidRelease());
        jsonArr.put("ANDROID_SDK",SystemInfo.getAndroidSDK());
        jsonArr.put("PHONE_MODEL",SystemInfo.getPhoneModel());
        jsonArr.put("MAC_ADDR",Utils.getMacAddress());
        jsonArr.put("SERIAL_NO",Utils.getPhoneSerialNo());
        jsonArr.put("AUTH_HEAD", SystemInfo.getAuthHead());
        LuaCallManager.callLua(KEY_DEVICE_INFO, jsonArr.toString());
    }


    public static String getAuthHead() {
        // A null hash from Hash.giveHash becomes "", so binHash is always a string.
        String sn = new Hash().giveHash();
        if(sn == null) {
            sn = "";
        }

        // The screen size is read from the default display's metrics and written as width*height
        // in pixels, for example "1080*1920".
        DisplayMetrics dm = new DisplayMetrics();
        AppActivity.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        JsonUtil jsonArr = new JsonUtil();
        jsonArr.put("blistHash",Utils.binListHash());
        jsonArr.put("binHash",sn);
        jsonArr.put("iOSModel",PhoneHelper.getInstance().getModel() + "");
        // iOSType is the constant "android"; the other iOS* keys carry this device's model and
        // release.
        jsonArr.put("iOSType","android");
        jsonArr.put("iOSVer",PhoneHelper.getInstance().getRelease());
        jsonArr.put("macID",PhoneHelper.getInstance().imeiHash());
        jsonArr.put("macAddr",PhoneHelper.getInstance().getMacAddress());

        jsonArr.put("udid",PhoneHelper.getInstance().getImeiId());
        jsonArr.put("androidId",Utils.getAndroidId());
        jsonArr.put("m_dtype",Build.MODEL);
        jsonArr.put("m_pixel",width+"*"+height);
        jsonArr.put("m_os",Build.VERSION.RELEASE);
        jsonArr.put("m_network",APNUtil.getNetWorkTypeName(AppActivity.getActivity()));
        jsonArr.put("m_operator",SimUtil.getOperatorName());
        return jsonArr.toString();
    }
}
