/*
 * Starts the real AppActivity under Robolectric and drives it through the static Lua-to-Java
 * entry, the same way the Lua side calls it. It checks what reaches the screen, the toast queue
 * and the recorded Lua callbacks. The setup method gives each test a fresh activity and an empty
 * callback list. Every call is followed by idling the main looper, so work the entry queued there
 * runs before the asserts.
 */
package com.torveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.widget.LoadingView;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    private ActivityController<AppActivity> controller;

    @Before
    public void start() {
        // The recorded Lua calls live in a static list, so answers left over from an earlier test
        // would otherwise still be there to match.
        Cocos2dxLuaJavaBridge.luaCalls.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void idle() {
        // Runs everything queued on the main looper; without it, the work the bridge posted has
        // not happened yet when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoadingView findLoadingView(ViewGroup group) {
        // Only direct children are checked, so a loading view nested any deeper is not found and
        // null comes back.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof LoadingView) {
                return (LoadingView) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void appStartsAndBridgeShowsAndHidesLoading() {
        assertTrue(GameApp.getApplication() instanceof GameApp);
        assertEquals(controller.get(), AppActivity.getActivity());
        ViewGroup root = (ViewGroup) controller.get().findViewById(android.R.id.content);
        // The first child of the content frame is the game's layout, which is where the loading
        // view is expected as a direct child.
        ViewGroup layout = (ViewGroup) root.getChildAt(0);

        LuaCallManager.callJava("showLoading", 1, "{}");
        idle();
        LoadingView loading = findLoadingView(layout);
        assertNotNull(loading);
        assertEquals(View.VISIBLE, loading.getVisibility());

        LuaCallManager.callJava("hideLoading", 1, "{}");
        idle();
        // The same instance found after showLoading is checked, so hiding keeps the view in the
        // layout and only sets it GONE.
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void showTipsShowsItsTip() {
        LuaCallManager.callJava("showTips", 2, "{\"tip\":\"server busy\"}");
        idle();
        assertEquals("server busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getClipBoardSendsTheClipAndNothingWhenEmpty() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) GameApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        LuaCallManager.callJava("getClipBoard", 3, "{}");
        idle();
        // With nothing on the clipboard, no callback is recorded at all, not even an empty answer.
        assertTrue(Cocos2dxLuaJavaBridge.luaCalls.isEmpty());

        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ABC-123"));
        LuaCallManager.callJava("getClipBoard", 4, "{}");
        idle();
        assertEquals(1, Cocos2dxLuaJavaBridge.luaCalls.size());
        String call = Cocos2dxLuaJavaBridge.luaCalls.get(0);
        // A recorded call is the key, a space, then the JSON answer, so for key 4 the JSON starts
        // at index 2.
        assertTrue(call.startsWith("4 "));
        assertEquals("ABC-123", new JSONObject(call.substring(2)).getString("clipboard"));
    }
}
