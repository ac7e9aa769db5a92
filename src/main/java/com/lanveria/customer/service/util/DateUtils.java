package com.lanveria.customer.service.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat row times: the time of day for today, with the date before it for other days.
 */
public class DateUtils {

    /** Rows closer together than this share one time label. */
    private static final long NEAR_TIME = 5 * 60 * 1000;

    public static String formatTime(Context context, Date date, boolean is24HourFormat) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = is24HourFormat ? "HH:mm" : "h:mm a";
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? time : "yyyy-MM-dd " + time, Locale.getDefault()).format(date);
    }

    public static boolean isNearTime(long time, long previousTime) {
        return Math.abs(time - previousTime) < NEAR_TIME;
    }
}
