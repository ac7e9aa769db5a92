package com.torveto.entity.luaManager;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

import java.lang.reflect.Method;

/**
 * The two directions of the Lua bridge. Lua reaches Java only through static methods, so callJava
 * finds the named method on one of the handler classes by reflection; answers go back through
 * callLua, on the engine's GL thread.
 */
public class LuaCallManager {
    // Handlers of the Lua side's calls, by class name, in the order they are searched
    private static final String[] HANDLERS = {
            "com.torveto.entity.luaManager.LuaCommutication",
            "com.torveto.entity.feedback.FeedbackManager",
            "com.torveto.entity.widget.GameStringManager"};
    private static final Object[] instances = new Object[HANDLERS.length];

    /**
     * The static entry that the Lua side calls: method is a public (int key, String params) method
     * of a handler (GameStringManager's take the key as a String).
     */
    public static void callJava(String method, int key, String params) {
        for (int i = 0; i < HANDLERS.length; i++) {
            Class<?> handler;
            try {
                handler = Class.forName(HANDLERS[i]);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method m : handler.getMethods()) {
                if (!m.getName().equals(method) || m.getParameterTypes().length != 2) {
                    continue;
                }
                try {
                    synchronized (instances) {
                        if (instances[i] == null) {
                            instances[i] = handler.newInstance();
                        }
                    }
                    Object first = m.getParameterTypes()[0] == int.class ? key : String.valueOf(key);
                    m.invoke(instances[i], first, params);
                } catch (Exception e) {
                    Log.e("LuaCallManager", "call " + method + " failed", e);
                }
                return;
            }
        }
        Log.e("LuaCallManager", "no Java method " + method);
    }

    /** Sends json to the Lua function bound to key, on the GL thread. */
    public static void callLua(final int key, final String json) {
        Runnable toLua = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(key, json);
            }
        };
        AppActivity activity = AppActivity.getActivity();
        if (activity != null) {
            activity.runOnGLThread(toLua);
        } else {
            toLua.run();
        }
    }
}
