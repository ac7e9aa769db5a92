/*
 * Checks ChatManager's HTTP calls against the ChatServer replacement, which starts once for the
 * whole class, so held messages, module switches and the request log build up across tests.
 * Requests are counted by suffix over the server's request log, and ServiceCallback answers are
 * caught by the Reports recorder. Tests change process-wide state, namely ChatManager's
 * environment and callback and UrlConfig's static URLs, so the URLs one test leaves behind are
 * what the next one sees unless it sets its own environment. The error test puts back the URL it
 * changes.
 */
package com.lanveria.customer.service.message;

import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lanveria.customer.service.activity.NormalChatActivity;
import com.lanveria.customer.service.http.DownloadManager;
import com.lanveria.customer.service.util.ImPreferences;
import com.torveto.entity.luaManager.LuaCallManager;

import chatserver.ChatServer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer service's HTTP side against the server replacement: the unread count the Lua side
 * asks for, the token and module switches ChatManager gets when the environment is set, and how the
 * HTTP layer reports a server error and a host it can't reach.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceHttpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ChatServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ChatServer.stop();
    }

    /**
     * Counts logged requests ending with path, so a suffix with a host counts only that host and
     * one without counts every host.
     */
    private static int requests(String path) {
        int count = 0;
        for (String request : ChatServer.api().requests()) {
            count += request.endsWith(path) ? 1 : 0;
        }
        return count;
    }

    /** Records what ChatManager reports. */
    static class Reports implements ServiceCallback {
        /**
         * Each error is stored as the code, a space and the message, so tests match it with a
         * regex such as 1 followed by the text.
         */
        final List<String> errors = new ArrayList<>();
        /**
         * Stays null until the module switches arrive, which is what the tests wait on.
         */
        String dynamicInfo;

        @Override
        public void onGetUnreadMsgNum(int offlineMsgNum) {
        }

        @Override
        public void onError(int code, String msg) {
            errors.add(code + " " + msg);
        }

        @Override
        public void onGetDynamicInfo(String json) {
            dynamicInfo = json;
        }
    }

    @Test
    public void luaGetsTheCountOfMessagesHeldForItsStation() throws Exception {
        // Messages are held per game/site/station key: two for 11/12/13 and one for another
        // station, so the expected count is 2.
        ChatServer.api().hold("11/12/13", new JSONObject().put("msg", "first"));
        ChatServer.api().hold("11/12/13", new JSONObject().put("msg", "second"));
        ChatServer.api().hold("11/12/99", new JSONObject().put("msg", "another station's"));
        // Launching AppActivity sets up the game side that LuaCallManager calls into.
        Robolectric.buildActivity(AppActivity.class).setup();

        // Callback key 5 comes back in the Lua call followed by the count, hence 5 2.
        LuaCallManager.callJava("getOfflineMsgNum", 5, "{\"gid\":\"11\",\"sid\":\"12\",\"uid\":\"13\"}");
        waitFor(() -> Cocos2dxLuaJavaBridge.luaCalls.contains("5 2"));

        assertTrue(Cocos2dxLuaJavaBridge.luaCalls.contains("5 2"));
        // asked of the game's environment (abroad, https), not the initial China base
        assertEquals(1, requests("cs-usa.chatservice.example/offmsgnum"));

        // without uid nothing is asked (and the settings the environment asked for have come back)
        waitFor(() -> requests("cs-usa.chatservice.example/client/settings") > 0);
        // No uid here; the sleep and idle give any request time to go out and any answer time to
        // reach the bridge before the counts are read.
        LuaCallManager.callJava("getOfflineMsgNum", 6, "{\"gid\":\"11\",\"sid\":\"12\"}");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // This suffix has no host, so it counts every host, and still 1 means no second request
        // was made at all.
        assertEquals(1, requests("/offmsgnum"));
        // No Lua call came back with callback key 6.
        assertFalse(Cocos2dxLuaJavaBridge.luaCalls.toString().contains("6 "));
    }

    @Test
    public void settingTheEnvironmentGetsTheTokenAndTheStationsModuleSwitches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // answers to what earlier tests asked come first, so none of them reaches this test's callback
        okhttp3.Dispatcher calls = DownloadManager.getInstance().getClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        // The switches stored for station 21/22/23 are what setEnvParams must fetch and pass to
        // the callback unchanged.
        ChatServer.api().setModules("21/22/23", new JSONObject("{advise:0,appeal:1,report:1,chat:1,bot:0}"));
        Reports reports = new Reports();
        ChatManager manager = ChatManager.getInstance();
        manager.setCallback(reports);

        manager.setEnvParams(app, "{ssl:true,abroad:false,model:'official',gameId:'21',siteId:'22',stationId:'23'}");
        waitFor(() -> reports.dynamicInfo != null);

        // Both sides go through JSONObject.toString, so they are written the same way.
        assertEquals(new JSONObject("{advise:0,appeal:1,report:1,chat:1,bot:0}").toString(), reports.dynamicInfo);
        assertEquals("19", ImPreferences.getDynamicTabsHistory(app));
        // The upload URL carries the token gained while setting this environment.
        assertEquals("https://cs-cn.chatservice.example/upload?token=" + manager.token, UrlConfig.uploadUrl);

        // the chat opens with that token and those switches
        Activity game = Robolectric.buildActivity(Activity.class).get();
        manager.enterChat(game, "{role:'3'}");
        Intent chat = shadowOf(game).getNextStartedActivity();
        Bundle infos = chat.getBundleExtra("lanveria_im_infos");
        assertEquals(manager.token, infos.getString("token"));
        // Official model with abroad false gives the China host.
        assertEquals("cs-cn.chatservice.example", infos.getString("host"));
        // The bundle flags follow the switches: apppear and inform are true where appeal and
        // report are 1, and comment is false where advise is 0.
        assertTrue(infos.getBoolean("apppear"));
        assertTrue(infos.getBoolean("inform"));
        assertFalse(infos.getBoolean("comment"));
    }

    @Test
    public void aChosenEnvironmentsUploadAndRatingUrlsAreItsOwnBeforeTheTokenComes() throws Exception {
        ChatManager.getInstance().setEnvParams(RuntimeEnvironment.getApplication(),
                "{ssl:true,abroad:false,model:'debug',gameId:'21',siteId:'22',stationId:'23'}");
        // The debug model picks the test host, and both URLs are set at once, with no token query
        // yet.
        assertEquals("https://cs-test.chatservice.example/upload", UrlConfig.uploadUrl);
        assertEquals("https://cs-test.chatservice.example/chat/rating", UrlConfig.ratingUrl);
    }

    @Test
    public void overHttpTheChatScreensTokenGoesOnlyToHttpsUrls_andNeverToTheLog() throws Exception {
        ChatManager manager = ChatManager.getInstance();
        // ssl is false here, yet the upload URL is still expected to be https.
        manager.setEnvParams(RuntimeEnvironment.getApplication(), "{ssl:false,abroad:false,model:'official',gameId:'21',siteId:'22',stationId:'24'}");
        Activity game = Robolectric.buildActivity(Activity.class).get();
        manager.enterChat(game, "{role:'2'}");
        ActivityController<NormalChatActivity> chat = Robolectric.buildActivity(NormalChatActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        try {
            // The token comes only once the chat screen has started, so the wait ends when the
            // upload URL gains it.
            waitFor(() -> UrlConfig.uploadUrl.contains("token="));
            String token = ChatSession.getInstance().getSettings().getToken();
            assertEquals("https://cs-cn.chatservice.example/upload?token=" + token, UrlConfig.uploadUrl);
            // Every logged message is checked for the token.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                assertFalse(item.msg, item.msg.contains(token));
            }
        } finally {
            // The chat is torn down even when an assertion fails, so it does not outlive this
            // test.
            chat.pause().stop().destroy();
        }
    }

    @Test
    public void aServerErrorAndAnUnreachableHostReachTheCallerAsErrors() throws Exception {
        Reports reports = new Reports();
        // Saved so finally restores it for the tests that follow.
        String url = UrlConfig.offlineMsgNumUrl;
        try {
            // The server has no such path, so the answer is a 404, reported with code 1.
            UrlConfig.offlineMsgNumUrl = "http://cs-cn.chatservice.example:1323/no/such/endpoint";
            ChatManager.getInstance().fetchOfflineMsgNum("1", "2", "3", reports);
            waitFor(() -> reports.errors.size() == 1);
            assertTrue(reports.errors.toString(), reports.errors.get(0).matches("1 .*response code 404.*"));

            // A .invalid host cannot be resolved, so the error names UnknownHostException.
            UrlConfig.offlineMsgNumUrl = "http://cs-gone.chatservice.invalid:1323/offmsgnum";
            ChatManager.getInstance().fetchOfflineMsgNum("1", "2", "3", reports);
            waitFor(() -> reports.errors.size() == 2);
            assertTrue(reports.errors.toString(), reports.errors.get(1).matches("1 .*UnknownHostException.*"));
        } finally {
            UrlConfig.offlineMsgNumUrl = url;
        }
    }
}
