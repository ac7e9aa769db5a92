/*
 * Stand-in for the cocos2d-x engine's Lua-Java bridge. The Lua side is not here: each call that
 * would reach Lua is printed, one a line ("callLua <key> <value>"), and kept in luaCalls in order.
 */
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxLuaJavaBridge {
    /** Every call that reached "Lua", as "<key or global name> <value>". */
    public static final List<String> luaCalls = new CopyOnWriteArrayList<>();

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        return reachLua(String.valueOf(luaFunctionId), value);
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        return reachLua(luaFunctionName, value);
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        return 0;
    }

    private static int reachLua(String target, String value) {
        luaCalls.add(target + " " + value);
        System.out.println("callLua " + target + " " + value);
        return 0;
    }
}
