package com.lanveria.customer.service.activity;

import static chatserver.ChatProtocolTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lanveria.customer.service.transport.ChatMessage;
import com.torveto.entity.luaManager.LuaCallManager;

import chatserver.ChatBroker;
import chatserver.ChatServer;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The chat opened as the game opens it, served by an agent of the server replacement: what the
 * chat screen, media and rating tests share.
 */
public abstract class ChatMediaFixture {
    protected String uid;
    protected BaseActivity chat;
    protected ActivityController<? extends BaseActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        ChatServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ChatServer.stop();
    }

    protected String fid() {
        return "1/1/" + uid;
    }

    /** A screen left open would keep its connection, and its handler the shared session, busy. */
    @After
    public void closeScreen() {
        if (controller != null && !chat.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The Lua side's openCustomerService for player uid, then the screen ChatManager starts. */
    protected BaseActivity open(String vipLevel, String uid) throws Exception {
        return open(vipLevel, uid, null);
    }

    /** port: another broker port than ChatManager's, one nothing listens on. */
    protected BaseActivity open(String vipLevel, String uid, String port) throws Exception {
        this.uid = uid;
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        LuaCallManager.callJava("openCustomerService", 1,
                "{gid:'1',sid:'1',uid:'" + uid + "',name:'Kim',vipLevel:'" + vipLevel + "'}");
        Intent intent = shadowOf(game).getNextStartedActivity();
        if (port != null) {
            intent.getBundleExtra("lanveria_im_infos").putString("port", port);
        }
        @SuppressWarnings("unchecked")
        Class<? extends BaseActivity> screen = (Class<? extends BaseActivity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(screen, intent).setup();
        chat = controller.get();
        return chat;
    }

    /** Opens the chat of a new player; returns once an agent serves it. */
    protected VipChatActivity served(String vipLevel) throws Exception {
        open(vipLevel, "u" + System.nanoTime());
        waitFor(() -> last() != null && last().getContent().endsWith("is serving you"));
        return (VipChatActivity) chat;
    }

    protected List<ChatMessage> messages() {
        return chat.getChatAdapter().getMessages();
    }

    protected ChatMessage last() {
        List<ChatMessage> messages = messages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The row the list shows for message. */
    protected View row(ChatMessage message) {
        ListView list = chat.getListView();
        int position = messages().indexOf(message);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The agent says a line and the player has it: a grade is due from now on. */
    protected void agentSays(String text) throws InterruptedException {
        ChatBroker.agent().say(fid(), text);
        waitFor(() -> text.equals(last().getContent()));
    }
}
