/*
 * Reads SIM subscriber ids (IMSI) and derives an operator code from their first five digits,
 * handling dual-SIM phones through reflective calls to vendor telephony methods. getOperatorCode
 * calls getImsi, which uses isDualSim and getMainCardIndex to pick a slot and then reads it
 * through getSubscriberIdBySlot. Slot 0 uses the standard TelephonyManager id, while any other
 * slot goes through getSimSerial's chain of fallbacks. getMainCardIndex tries three reflective
 * default-card lookups in turn, then compares the default id with each slot. Failures are caught
 * and turned into -1, null or the "000000" placeholder rather than thrown.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

public class SimCardUtil
{

    /**
     * 获取系统首选短信卡的订阅号
     */
    private static int getPreferredSmsSubId()
    {
        // getDeclaredMethod finds only methods declared on SmsManager itself. A missing method
        // quietly gives -1, while invocation or cast failures print a trace and fall through to
        // the final -1.
        try
        {
            Class<?> smsManagerClass = Class.forName("android.telephony.SmsManager");
            Method getDefaultMethod = smsManagerClass.getDeclaredMethod("getDefault");
            getDefaultMethod.setAccessible(true);
            Object smsManagerObj = getDefaultMethod.invoke(null);

            Method getPrefSubId = smsManagerClass.getDeclaredMethod("getPreferredSmsSubscription");
            getPrefSubId.setAccessible(true);
            Object prefSubIdObj = getPrefSubId.invoke(smsManagerObj);

            return ((Integer) prefSubIdObj).intValue();
        }
        catch (NoSuchMethodException e)
        {
            return -1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 获取运营商代码
     * 
     * @param context
     * @return IMSI前五位(MCC+MNC)，失败返回-1
     */
    public static int getOperatorCode(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        // With no SIM the method returns -1 before any IMSI lookup runs.
        if (simState == TelephonyManager.SIM_STATE_ABSENT)
        {
            // 没有SIM卡
            return -1;
        }
        String type = null;
        String operator = getImsi(context);
        Log.i("cardType", "operator=" + operator);
        try
        {
            // A null IMSI or one shorter than five characters throws here, giving -1. For example,
            // "123456789012345" yields "12345".
            type = operator.substring(0, 5);
        }
        catch (Exception e)
        {
            return -1;
        }
        int code = -1;
        try
        {
            // A non-numeric prefix leaves code at -1. Leading zeros are dropped, so "01234"
            // becomes 1234.
            code = Integer.valueOf(type);
        }
        catch (Exception e)
        {
        }
        return code;
    }

    /**
     * 根据slot获取imsi
     * 
     * @param slot
     * @param context
     * @return
     */
    public static String getSubscriberIdBySlot(int slot, Context context)
    {
        // 电话管理对象
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 如果是第一张 则直接返回默认的IMSI
        if (slot == 0)
        {
            return telephonyManager.getSubscriberId();
        }

        // 第二张则通过其他接口获取. The placeholder "000000" or slot 0's own id means no second
        // card, so null is returned for it.
        String IMSI = getSimSerial(context);
        // getSimSerial always returns a non-null string, so this equals call cannot throw. On a
        // one-card phone getSimSerial usually returns slot 0's own id, which is rejected here.
        return "000000".equals(IMSI) || IMSI.equals(telephonyManager.getSubscriberId()) ? null : IMSI;
    }

    /**
     * 获取imsi
     * 
     * @param context
     * @return
     */
    public static String getImsi(Context context)
    {
        String IMSI = null;

        try
        {
            // isDualSim reads both slots, and getMainCardIndex may read them again, so the
            // reflective chain in getSimSerial can run several times per call.
            boolean dualSim = isDualSim(context);
            Log.i("cardType", "isDualMode=" + dualSim);
            if (dualSim)
            {

                int index = getMainCardIndex(context);// 获取主卡索引
                Log.i("cardType", "getMainCardIndex index=" + index);
                // An undecided index of -1 leaves IMSI null, which the fallback after the try
                // block handles.
                if (index != -1)
                {
                    IMSI = getSubscriberIdBySlot(index, context);
                    Log.i("cardType", "getSubscriberId(index) IMSI=" + IMSI);
                }

            }
            else
            {
                IMSI = getSubscriberIdBySlot(0, context);
                Log.i("cardType", "getSubscriberId(0) IMSI=" + IMSI);
                // The slot 1 fallback gives null when no id can be read.
                if ((IMSI == null) || (IMSI.length() == 0))
                {
                    IMSI = getSubscriberIdBySlot(1, context);
                    Log.i("cardType", "getSubscriberId(1) IMSI=" + IMSI);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This is the final fallback to the default subscriber id. It can still be null, and
        // getOperatorCode then returns -1 through its substring check.
        if (IMSI == null)
        {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMSI = manager.getSubscriberId();
            Log.i("cardType", "null IMSI=" + IMSI);
        }
        return IMSI;
    }

    /**
     * 判断设备是否双卡双待
     * 
     * @param context
     * @return true 是双卡双待 false 是单卡单待
     */
    public static boolean isDualSim(Context context)
    {
        // 如果两个卡槽的IMSI都不为空，则认为是双卡
        String IMSI = getSubscriberIdBySlot(0, context);
        String IMSI2 = getSubscriberIdBySlot(1, context);
        // Slot 1 is non-null only when getSimSerial found a value that is neither the placeholder
        // nor slot 0's id.
        return (IMSI != null && IMSI2 != null);
    }

    /**
     * 获取手机当前的主卡 依次通过各平台的默认卡接口获取，都失败时用默认IMSI与各卡槽比对
     * 
     * @return 返回当前默认主卡在slot中的索引，无法确定时返回-1
     */
    public static int getMainCardIndex(Context context)
    {
        String IMSI;
        int ret = -1;
        int index;
        // Three vendor lookups are tried in order, and each returns -1 when its method is missing
        // or fails. The next one runs only on -1.
        index = getSmsDefaultSimIndex(context);
        Log.i("cardType", "getMTK index=" + index);
        if (index == -1)
        {
            index = getDefaultDataSimIndex(context);
            Log.i("cardType", "getSPR index=" + index);
            if (index == -1)
            {
                index = getPreferredSmsSubId();
                Log.i("cardType", "getGaotong index=" + index);
            }
        }
        // Only 0 or 1 is taken as a slot index directly. Any other value, such as -1 or a
        // subscription id of 3, goes to the id comparison below.
        if (index != 0 && index != 1)
        {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMSI = manager.getSubscriberId();
            Log.i("cardType", "IMSI=" + IMSI);
            // A null default id, or one matching neither slot, leaves the result at -1.
            if (IMSI != null)
            {
                if (IMSI.equals(getSubscriberIdBySlot(0, context)))
                {
                    ret = 0;
                }
                else if (IMSI.equals(getSubscriberIdBySlot(1, context)))
                {
                    ret = 1;
                }
            }
        }
        else
        {
            ret = index;
        }
        return ret;
    }

    public static String getSimSerial(Context context)
    {

        // This placeholder is returned when every lookup fails, throws or yields an empty string.
        // Callers compare against it to mean "no second card".
        String softSim = "000000";
        try
        {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String IMSI = telephony.getSubscriberId();
            // The default subscriber id is tried first, then the SIM operator string. Any
            // non-empty value, whatever its kind, stops the chain and is returned.
            if (IMSI == null || "".equals(IMSI))
            {
                IMSI = telephony.getSimOperator();
            }
            // Both reflective fallbacks below take one int argument, passed as 1.
            Class<?>[] cla = new Class[] { int.class };
            Method method;
            Integer sub = new Integer(1);

            if (IMSI == null || "".equals(IMSI))
            {
                try
                {
                    // getDeclaredMethod looks only at the concrete TelephonyManager class, so an
                    // inherited method is not found and the exception is ignored.
                    method = telephony.getClass().getDeclaredMethod("getSubscriberIdGemini", cla);
                    method.setAccessible(true);
                    IMSI = (String) method.invoke(telephony, sub);
                }
                catch (Exception e)
                {
                }
            }

            // 通过PhoneFactory获取第二个电话服务的IMSI
            if (IMSI == null || "".equals(IMSI))
            {
                try
                {
                    Class<?> phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
                    Method getServiceName = phoneFactory.getMethod("getServiceName", String.class, int.class);
                    // The receiver is ignored for a static method. If getSystemService returns
                    // null for the produced name, the resulting NullPointerException is caught and
                    // IMSI is set to null.
                    String result = (String) getServiceName.invoke(phoneFactory, Context.TELEPHONY_SERVICE,
                            Integer.valueOf(1));
                    IMSI = ((TelephonyManager) context.getSystemService(result)).getSubscriberId();

                }
                catch (Exception e)
                {
                    IMSI = null;
                }

            }
            if (IMSI == null || "".equals(IMSI))
            {
                try
                {
                    // This last fallback returns whatever string getSimSerialNumber gives for
                    // index 1, which is used as the result if non-empty.
                    method = telephony.getClass().getDeclaredMethod("getSimSerialNumber", cla);
                    method.setAccessible(true);
                    IMSI = (String) method.invoke(telephony, sub);
                }
                catch (Exception e)
                {
                    IMSI = null;
                }
            }
            if (IMSI != null && !"".equals(IMSI))
            {
                softSim = IMSI;
            }

        }
        catch (Exception e)
        {

        }
        return softSim;
    }

    /**
     * 获取MTK平台默认短信卡的索引
     * 
     * @param context
     * @return
     */
    private static int getSmsDefaultSimIndex(Context context)
    {
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = Class.forName("android.telephony.TelephonyManager");
            Method getSmsDefaultSim = telephonyClass.getDeclaredMethod("getSmsDefaultSim");
            getSmsDefaultSim.setAccessible(true);
            Object result = getSmsDefaultSim.invoke(telephonyManager);
            // A null or non-Integer result throws on the cast, is caught by the generic handler
            // and becomes -1.
            return (Integer) result;
        }
        catch (NoSuchMethodException e)
        {
            return -1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取默认数据卡的索引
     * 
     * @param context
     * @return
     */
    private static int getDefaultDataSimIndex(Context context)
    {
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = Class.forName("android.telephony.TelephonyManager");
            Method getDefaultDataPhoneId = telephonyClass.getDeclaredMethod("getDefaultDataPhoneId");
            getDefaultDataPhoneId.setAccessible(true);
            Object result = getDefaultDataPhoneId.invoke(telephonyManager);
            // This follows the same pattern as getSmsDefaultSimIndex: a missing method, a failure
            // or a bad result gives -1.
            return (Integer) result;
        }
        catch (NoSuchMethodException e)
        {
            return -1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }

}
