/*
 * Records the device log to a file by running the logcat command as a child process, through one
 * lazily created instance. startLogcat clears the log buffer and starts logcat writing to a new
 * file under the GODSDK/logcat folder. If autoStopEnabled is set, it also schedules
 * LogcatAutoStopTask to call stopLogcat after intervalMinutes. stopLogcat kills the process,
 * cancels the timer and rewrites the file with a device and app header in front of the captured
 * lines.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class LogcatRecorder {
    private final String logDir = Environment.getExternalStorageDirectory()
            + "/GODSDK/logcat/";
    /**
     * Slot 4 follows -f and is filled with the output file path on each start.
     */
    private String[] logcatCommand = {"logcat", "-v", "time", "-f", "", "*:V"};
    private final String[] clearCommand = {"logcat", "-c"};
    private String logFileName;
    private Process logcatProcess = null;
    private Timer autoStopTimer = null;
    private TimerTask autoStopTask = null;
    private boolean running = false;
    public boolean autoStopEnabled = false;
    private static LogcatRecorder instance;
    private Context context;
    private String packageName;

    private LogcatRecorder() {

    }

    private static int intervalMinutes = 2;

    public static LogcatRecorder getInstance() {
        if (instance == null) {
            ensureInstance();
        }
        return instance;
    }

    /**
     * Creation is synchronized on the class, so two first callers cannot build two instances.
     */
    private static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new LogcatRecorder();
        }
    }

    private static String currentTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
    }

    public synchronized boolean startLogcat(final Context context) {
        System.out.println("do startLogCat.");
        // A live process means a capture is already under way, so a second start reports success
        // without starting another.
        if (logcatProcess != null) {
            System.out.println("Debuger has launch.");
            return true;
        }
        try {
            File f = new File(logDir);
            if (!f.exists()) {
                f.mkdirs();
            }
        } catch (SecurityException e) {
            return false;
        }
        this.context = context;
        packageName = this.context.getPackageName();
        // Each file name joins the package name, a minute-level timestamp and a random UUID, so
        // starts within the same minute still get distinct files.
        logFileName = packageName + "_" + currentTimestamp() + "_"
                + UUID.randomUUID().toString();
        logcatCommand[4] = logDir + logFileName;
        try {
            // logcat -c runs to completion first, clearing the buffer so the file holds only lines
            // logged after this start.
            logcatProcess = Runtime.getRuntime().exec(clearCommand);
            logcatProcess.waitFor();
            logcatProcess = Runtime.getRuntime().exec(logcatCommand);
        } catch (Exception e) {
            logcatProcess = null;
            return false;
        }
        // Set autoStopEnabled before calling; it is read only here.
        if (autoStopEnabled) {
            scheduleAutoStop();
        }
        running = true;
        return true;
    }

    public synchronized void stopLogcat() {
        running = false;
        if (logcatProcess != null) {
            logcatProcess.destroy();
            logcatProcess = null;
        }
        cancelAutoStop();
        // If stop runs without a prior start, logFileName is null, so the path ends in null, that
        // file is normally absent and no header is written.
        if (appendDeviceInfo()) {
            onLogSaved();
        }
    }

    private static void onLogSaved() {

    }

    private boolean appendDeviceInfo() {
        File logcatFile = new File(logDir + logFileName);
        if (!logcatFile.exists()) {
            System.out
                    .println("doExtraWork do error,cause logcatFile is not exists.");
            return false;
        }
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try (RandomAccessFile raf = new RandomAccessFile(logcatFile, "rw")) {
            // The whole file is read into memory; the header is then written at offset 0 and the
            // old bytes after it.
            byte[] b = new byte[(int) logcatFile.length()];
            raf.read(b);
            raf.seek(0);
            String device = "=====================================================\r\n"
                    + "INFOMATION: \r\n\r\n"
                    + "PHONE MODEL: "
                    + Build.MODEL
                    + "\r\n"
                    + "PHONE VERSION: "
                    + Build.VERSION.RELEASE
                    + "\r\n"
                    + "APP PACKAGE: "
                    + packageName
                    + "\r\n"
                    + "APP VERSION: "
                    + versionName
                    + "\r\n"
                    + "=====================================================\r\n"
                    + "\r\n";
            raf.writeBytes(device);
            // writeBytes emits one byte per char, so the header's byte length equals
            // device.length() and the original content starts right after it.
            raf.seek(device.length());
            raf.write(b);
            raf.close();
            System.out.println("doExtraWork do success.");
            return true;
        } catch (Exception e) {
            System.out.println("doExtraWork exception: " + e.getMessage());
        }
        return false;
    }

    private void scheduleAutoStop() {
        synchronized (LogcatRecorder.class) {
            // Cancelling any earlier timer first leaves at most one auto-stop pending.
            if (autoStopTimer != null) {
                autoStopTimer.cancel();
            }
            autoStopTimer = new Timer();
            autoStopTask = new LogcatAutoStopTask(this);
            // The delay is intervalMinutes * 60 * 1000 ms, so the default of 2 gives 2 * 60 * 1000
            // = 120000 ms.
            autoStopTimer.schedule(autoStopTask, intervalMinutes * 60 * 1000);
        }
    }

    private void cancelAutoStop() {
        synchronized (LogcatRecorder.class) {
            if (autoStopTimer != null) {
                autoStopTimer.cancel();
                autoStopTimer = null;
            }
            autoStopTask = null;
        }
    }
}
