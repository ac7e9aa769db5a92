package com.torveto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torveto.entity.luaManager.LuaCallManager;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (not a test): Robolectric creates GameApp and launches AppActivity, the
 * manifest's launcher. The Lua side is not here, so bridge calls are read from standard input as
 * the Lua side would make them, one a line: method, callback key, JSON params, e.g.
 * {@code showTips 7 {"tip":"hello"}}. Each goes through the static entry the engine uses, and every
 * callLua that comes back is printed by the engine stand-in ("callLua <key> <json>").
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // the phone's brand picks the channel SDK (start.sh passes BRAND on)
        ShadowBuild.setBrand(System.getProperty("brand", "HUAWEI"));
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("started: " + GameApp.getApplication().getClass().getName()
                + ", " + AppActivity.getActivity().getClass().getName());
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.put(line);
                }
                lines.put("");
            } catch (Exception e) {
                lines.add("");
            }
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            idle();
            if (AppActivity.getActivity().isFinishing()) {
                // the game exited (an SDK's exit): the app ends with it
                System.out.println("closed: " + AppActivity.class.getName());
                return;
            }
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                continue;
            }
            if (line.isEmpty()) {
                break;
            }
            String[] call = line.trim().split("\\s+", 3);
            LuaCallManager.callJava(call[0], call.length > 1 ? Integer.parseInt(call[1]) : 0,
                    call.length > 2 ? call[2] : "{}");
        }
        // let what the last calls started come back
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    private final Deque<Activity> screens = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<Activity, Activity> callers = new HashMap<>();

    /**
     * Runs what the main thread has queued, then does what Android would: opens each activity
     * that was started (from the screen on top), and hands a finished one's result to its caller.
     */
    private void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (screens.isEmpty()) {
            screens.push(AppActivity.getActivity());
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(screens.peek()).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity caller = screens.peek();
            Activity opened = Robolectric.buildActivity(type, started.intent).setup().get();
            System.out.println("opened: " + type.getName());
            callers.put(opened, caller);
            requestCodes.put(opened, started.requestCode);
            screens.push(opened);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Iterator<Activity> it = screens.iterator(); it.hasNext(); ) {
            Activity screen = it.next();
            if (screen.isFinishing() && screen != AppActivity.getActivity()) {
                it.remove();
                System.out.println("closed: " + screen.getClass().getName());
                Integer requestCode = requestCodes.remove(screen);
                Activity caller = callers.remove(screen);
                if (requestCode != null && requestCode >= 0) {
                    shadowOf(caller).callOnActivityResult(requestCode, shadowOf(screen).getResultCode(),
                            shadowOf(screen).getResultIntent());
                }
            }
        }
    }
}
