/*
 * Drives the chat activity end to end through the fixture's helpers (open, served, chat, row,
 * last, messages) against ChatBroker's agent and ChatServer's API, checking both the message model
 * and the bound list rows. Broker traffic and its effects arrive off the main thread, so most
 * checks poll with waitFor; where a test posts to uiHandler itself, it idles the main looper
 * instead. Tests that need a fresh queue, store or record set open with a uid built from
 * System.nanoTime. Private helpers read the newest message, type and send, pull history, and
 * flatten message ranges to strings for comparison.
 */
package com.lanveria.customer.service.activity;

import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.customer.service.message.BrokerConnection;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.message.ClientRegistry;
import com.lanveria.customer.service.message.MessageAdapter;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.transport.ChatMessage;
import com.torveto.R;
import com.torveto.entity.luaManager.LuaCallManager;

import chatserver.ChatBroker;
import chatserver.ChatServer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * The chat screen opened the way the game's Lua side opens it, against the server replacement
 * (broker, agent and HTTP API): queue and service, text, resend and the send timeout, history,
 * robot options, copy and the player's info, transfer and the ends of a session, the menu and its
 * badges, the idle and connect timeouts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest extends ChatMediaFixture {
    /**
     * Builds the shown name from the agent id's last character: an id ending in 3 gives "Agent 3".
     * An empty id makes charAt throw.
     */
    private String agentName() {
        String agent = ChatBroker.agent().agentOf(fid());
        return "Agent " + agent.charAt(agent.length() - 1);
    }

    /**
     * Returns an empty string before any message arrives, so waitFor predicates can call
     * startsWith or equals without a null check.
     */
    private String lastText() {
        ChatMessage last = last();
        return last == null ? "" : last.getContent();
    }

    /**
     * Clicking the plus button with text in the input is what sends it, as the emotion test also
     * shows.
     */
    private void type(String text) {
        ((EditText) chat.findViewById(R.id.appkefu_inputbar_edittext)).setText(text);
        chat.findViewById(R.id.appkefu_inputbar_plus).performClick();
    }

    /** The player pulls the list down from its top. */
    private void pull() throws InterruptedException {
        // Selecting the first row and idling puts the list at its top before the gesture, which is
        // a 590 px downward drag from y 10 to y 600 over 50 ms. The wait lasts until the adapter
        // has finished loading that page.
        ListView list = chat.getListView();
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 600, 0));
        waitFor(() -> !chat.getChatAdapter().isLoading());
    }

    /**
     * Split rows become "|" and other rows their content plus a space, trimmed at the end; a
     * newest local row followed by a split reads "db24 |".
     */
    private String contents(int from, int to) {
        StringBuilder text = new StringBuilder();
        for (ChatMessage message : messages().subList(from, to)) {
            text.append(message.getType() == ChatMessage.MessageType.SPLIT ? "|" : message.getContent() + " ");
        }
        return text.toString().trim();
    }

    @Test
    public void openAsNormalAndVipPlayer_queuedThenServedByAnAgentWhoseNameIsShown() throws Exception {
        // With no capacity the player is queued; raising it to 50 below lets the agent serve.
        ChatBroker.agent().setCapacity(0);
        // Type "0" opens NormalChatActivity and "2" opens VipChatActivity, as checked further
        // down.
        assertEquals(NormalChatActivity.class, open("0", "q" + System.nanoTime()).getClass());
        waitFor(() -> lastText().startsWith("You are in the queue"));
        assertEquals("You are in the queue: 1 ahead of you", lastText());
        assertEquals(lastText(), ((TextView) row(last()).findViewById(R.id.tvTitle)).getText().toString());
        ChatBroker.agent().setCapacity(50);
        waitFor(() -> lastText().endsWith("is serving you"));
        assertEquals(ChatMessage.MessageType.HINT, last().getType());
        assertEquals(agentName() + " is serving you", lastText());
        assertEquals(fid(), ChatSession.getInstance().getFid());

        assertEquals(VipChatActivity.class, served("2").getClass());
        assertTrue(ChatSession.getInstance().isVip());
        assertEquals(agentName() + " is serving you", lastText());
    }

    @Test
    public void sendTextWithAnEmotion_sentThenAnswered_andTheCountOfWhatCameWhileAway() throws Exception {
        served("0");
        EditText input = chat.findViewById(R.id.appkefu_inputbar_edittext);
        input.setText("hi ");
        ((VipChatActivity) chat).onItemClick(null, null, 0, 0); // the emotion panel's first face
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        chat.findViewById(R.id.appkefu_inputbar_plus).performClick();
        ChatMessage sent = last();
        assertEquals(ChatMessage.MessageDirection.SEND, sent.getDirection());
        // the list binding the new bubble sends it
        View bubble = chat.getChatAdapter().getView(messages().indexOf(sent), null, chat.getListView());
        // Right after binding, the message is in progress and its spinner shows.
        assertEquals(ChatMessage.MessageAction.INPROGRESS, sent.getAction());
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.pb_sending).getVisibility());
        // The wait covers both the success mark and the agent's receipt, since these arrive
        // separately.
        waitFor(() -> sent.getAction() == ChatMessage.MessageAction.SUCCESS && !ChatBroker.agent().received(fid()).isEmpty());
        assertEquals(View.GONE, row(sent).findViewById(R.id.pb_sending).getVisibility());
        assertEquals("[hi appkefu_f001]", ChatBroker.agent().received(fid()).toString());

        ChatBroker.agent().say(fid(), "hello Kim");
        waitFor(() -> "hello Kim".equals(lastText()));
        assertEquals(ChatMessage.MessageDirection.RECEIVE, last().getDirection());

        // the player has left the screen: the agent's next line waits for it
        controller.pause().stop().destroy();
        // Gives the destroyed screen time to settle before the agent speaks, so the line counts as
        // offline.
        Thread.sleep(500);
        ChatBroker.agent().say(fid(), "are you there?");
        // Callback id 7 comes back to Lua with the count; the single line sent while away gives "7
        // 1".
        LuaCallManager.callJava("getOfflineMsgNum", 7, "{gid:'1',sid:'1',uid:'" + uid + "'}");
        waitFor(() -> Cocos2dxLuaJavaBridge.luaCalls.contains("7 1"));
        assertTrue(Cocos2dxLuaJavaBridge.luaCalls.contains("7 1"));
    }

    @Test
    public void aFailedMessageTimesOutThenIsResentOnTheFailedMark() throws Exception {
        served("0");
        // The broker connection is looked up through the session's client handle and then dropped,
        // so the next send fails.
        BrokerConnection connection = ClientRegistry.getInstance(chat).getClient(ChatSession.getInstance().getClientHandle());
        connection.getMqttClient().disconnect(null, null);
        waitFor(() -> !connection.isConnected());
        type("again");
        ChatMessage failed = last();
        waitFor(() -> failed.getAction() == ChatMessage.MessageAction.FAIL);
        // its 30 s timeout fires too: still failed, and forgotten so that a resend gets a new one
        Map<?, ?> timeouts = (Map<?, ?>) field(chat.getChatAdapter(), "sendTimeoutTasks");
        ((TimerTask) timeouts.get(failed)).run();
        // Runs what the timeout task posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChatMessage.MessageAction.FAIL, failed.getAction());
        assertFalse(timeouts.containsKey(failed));
        assertEquals(View.VISIBLE, row(failed).findViewById(R.id.msg_status).getVisibility());

        connection.getMqttClient().reconnect();
        waitFor(connection::isConnected);
        // Tapping the failed mark asks first; confirming, then rebinding the row, sends again, as
        // the first bind did.
        row(failed).findViewById(R.id.msg_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lanveria_kefu_back_confirm).performClick();
        chat.getChatAdapter().getView(messages().indexOf(failed), null, chat.getListView());
        assertEquals(ChatMessage.MessageAction.INPROGRESS, failed.getAction());
        // The resend registers a new timeout, and success removes it again.
        assertTrue(timeouts.containsKey(failed));
        waitFor(() -> failed.getAction() == ChatMessage.MessageAction.SUCCESS && !ChatBroker.agent().received(fid()).isEmpty());
        assertFalse(timeouts.containsKey(failed));
        assertEquals("[again]", ChatBroker.agent().received(fid()).toString());
    }

    /**
     * Reads a private field declared on MessageAdapter by name; a renamed field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = MessageAdapter.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void historyComesFromTheLocalStoreThenFromServerPages_untilEmpty() throws Exception {
        // Opened first, so that uid and fid() exist for storing the 25 local rows (times 5000 to
        // 5024) and the 12 server rows (clocks 100 to 111).
        open("0", "h" + System.nanoTime());
        for (int i = 0; i < 25; i++) {
            ChatMessage stored = new ChatMessage();
            stored.setContent("db" + i);
            stored.setTime(5000 + i);
            stored.direction = ChatMessage.MessageDirection.RECEIVE;
            chat.getChatAdapter().saveMessage(stored);
        }
        for (int i = 0; i < 12; i++) {
            ChatServer.api().recordChat(fid(), new JSONObject().put("id", i + 1).put("session_id", "s0").put("service_id", "1/100/1")
                    .put("from_client", 0).put("seq_id", 100 + i).put("msg_type", 1).put("msg", "srv" + i).put("clock", 100 + i));
        }
        // Reopening with the same uid makes the new screen load that history.
        controller.pause().stop().destroy();
        open("0", uid);
        // the agent's greeting comes in its own time; once it is here, only pulls add rows
        waitFor(() -> lastText().endsWith("is serving you"));

        pull();
        // The first pull shows local rows 20 at a time: db5 to db24 at indexes 0 to 19, then a
        // split at 20. The full contents form the failure message.
        assertEquals(contents(0, messages().size()), "db5 db6", contents(0, 2));
        assertEquals("db24 |", contents(19, 21));
        pull();
        // The second pull adds the remaining five local rows, db0 to db4.
        assertEquals("db0 db1 db2 db3 db4 db5", contents(0, 6));
        pull();
        // The third pull adds ten server rows, srv2 to srv11 at indexes 0 to 9, above db0 at 10;
        // the fourth adds srv0 and srv1.
        assertEquals("srv2 srv3", contents(0, 2));
        assertEquals("srv11 db0", contents(9, 11));
        pull();
        assertEquals("srv0 srv1 srv2", contents(0, 3));
        int all = messages().size();
        // With nothing left, a pull adds no rows and ends with loading false.
        pull();
        assertEquals(all, messages().size());
        assertFalse(chat.getChatAdapter().isLoading());
    }

    @Test
    public void copyAMessagesText_andThePlayersInfoOnItsAvatar() throws Exception {
        served("0");
        ChatBroker.agent().say(fid(), "code appkefu_f002 here");
        waitFor(() -> lastText().startsWith("code"));
        ChatMessage said = last();
        // The long-click popup is held in a private adapter field, which is read through
        // reflection.
        row(said).findViewById(R.id.tv_chatcontent).performLongClick();
        PopupWindow menu = (PopupWindow) field(chat.getChatAdapter(), "longClickPopup");
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.menu_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copy carries a "lanveria_kefu" mark before the text.
        assertEquals("lanveria_kefucode appkefu_f002 here", copied);
        // pasted into the input, the copy is the text again, its emotion shown as an image
        EditText input = chat.findViewById(R.id.appkefu_inputbar_edittext);
        input.setText(copied);
        // When pasted, the mark is dropped and the emotion code shows as an ImageSpan.
        assertEquals("code appkefu_f002 here", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        // the copy's mark alone, as when typed letter by letter, leaves an empty input
        input.setText("lanveria_kefu");
        assertEquals("", input.getText().toString());

        type("mine");
        // Tapping the avatar on the player's own message shows the name and uid.
        row(last()).findViewById(R.id.iv_userhead).performClick();
        PopupWindow info = (PopupWindow) field(chat.getChatAdapter(), "userInfoPopup");
        assertTrue(info.isShowing());
        assertEquals("Kim/" + uid, ((TextView) info.getContentView().findViewById(R.id.show_user_info)).getText().toString());
    }

    @Test
    public void transferShown_andTheServerEndingTheSessionShown() throws Exception {
        served("0");
        // an agent of another site, so the player is told of the transfer
        String other = "1/" + uid + "/9";
        ChatBroker.agent().addAgent(other, "Agent 9");
        ChatBroker.agent().transfer(fid(), other);
        waitFor(() -> "Agent 9 is serving you".equals(lastText()));
        // The transfer hint comes before the new agent's line, so it is searched across all rows.
        assertTrue(contents(0, messages().size()).contains("You have been transferred to another agent"));
        assertEquals("Agent 9 is serving you", lastText());

        // the session the agent ends is logged out with its end type; the screen stays to show it
        ChatBroker.agent().end(fid(), 2);
        waitFor(() -> "You left the chat".equals(lastText()));
        assertTrue(contents(0, messages().size()).contains("Agent 9 has ended the session You left the chat"));
        // End type 2 is recorded, and the screen then disconnects without finishing.
        assertEquals(2, ChatBroker.agent().logoutType(fid()));
        waitFor(() -> !ChatSession.getInstance().isConnected());
        assertFalse(ChatSession.getInstance().isConnected());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void leavingAServedChatAsksThenRates_leavingAnUnservedOneLogsOutAtOnce() throws Exception {
        served("0");
        ChatBroker.agent().say(fid(), "anything else?");
        waitFor(() -> lastText().equals("anything else?"));
        // A true return means back was consumed: the confirm dialog shows instead of the screen
        // closing.
        assertTrue(chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(chat.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.lanveria_kefu_back_confirm).performClick();
        Intent rating = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(IMRateActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(1, rating.getIntExtra("end_type", 0));
        // Stands in for the rating screen's reply with end type 1, the same value then awaited at
        // the broker.
        shadowOf(chat).receiveResult(rating, Activity.RESULT_OK, new Intent().putExtra("end_type", 1));
        // the screen disconnects once its logout is delivered, so the broker's answer (the hint the
        // server-ended test shows) may never reach it; the broker records the logout on its own thread
        waitFor(() -> chat.isFinishing() && ChatBroker.agent().logoutType(fid()) == 1);

        // A fresh uid with no agent's greeting awaited, so this screen is not yet served.
        open("0", "n" + System.nanoTime());
        // Drains activities the earlier screens started, so the final null check sees only this
        // screen's starts.
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // what the earlier screens started
        }
        // Back on an unserved chat finishes at once, with no rating screen.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> chat.isFinishing());
        assertTrue(chat.isFinishing());
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void idleTimeout_endsTheSessionWithEndType3() throws Exception {
        served("0");
        // the 3-minute warning, then the 5-minute end (what the session timers post)
        chat.uiHandler.obtainMessage(2048).sendToTarget();
        // Idling runs the posted message, so the warning row is there before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Still there? The chat ends soon without a message", lastText());
        chat.uiHandler.obtainMessage(4096).sendToTarget();
        // The 4096 end finishes the screen, adds the silence hint and logs out with end type 3.
        waitFor(() -> chat.isFinishing());
        assertTrue(contents(0, messages().size()).contains("The chat ended after a long silence"));
        waitFor(() -> ChatBroker.agent().logoutType(fid()) == 3);
    }

    @Test
    public void theMenuOpensComplaintReportAndAdvice_andTheTabBadgeCountsUnreadReplies() throws Exception {
        // Set before opening, so the appeal record belongs to this player.
        uid = "b" + System.nanoTime();
        List<JSONObject> appeals = ChatServer.api().records("appeal");
        // An appeal with an empty reply; the reply below gives it an unread answer, which lights
        // the complaint badge.
        appeals.add(new JSONObject().put("id", appeals.size() + 1).put("gid", "1").put("site_id", "1").put("client_id", uid)
                .put("reply", "").put("status", "0"));
        ChatServer.api().reply("appeal", appeals.size(), "We found your chips", "1");
        open("0", uid);
        // The badge is created after the screen asks the server, hence the wait; with no inform
        // records, its badge stays null.
        waitFor(() -> chat.complainBadge != null && chat.complainBadge.isBadgeShown());
        assertTrue(chat.complainBadge.isBadgeShown());
        assertEquals(null, chat.informBadge);

        String[] screens = {"complain.LanveriaKefuComlainActivity", "inform.LanveriaKefuInformActivity",
                "comments.LanveriaKefuCommentsActivity"};
        int[] buttons = {R.id.appkefu_menubar_menubtn_1, R.id.appkefu_menubar_menubtn_2, R.id.appkefu_menubar_menubtn_3};
        for (int i = 0; i < 3; i++) {
            Button button = chat.findViewById(buttons[i]);
            button.performClick();
            Intent started = shadowOf(chat).getNextStartedActivity();
            assertEquals("com.lanveria.customer.service." + screens[i], started.getComponent().getClassName());
            // Each menu screen gets the button's label as its title and "normal" as its type, for
            // player type "0".
            assertEquals(button.getText().toString(), started.getCharSequenceExtra("m_menu_title_name").toString());
            assertEquals("normal", started.getStringExtra("m_menu_activity_type"));
        }
    }

    @Test
    public void aRobotAnswerBeforeAnAgentServes_theTappedOptionIsSent() throws Exception {
        // Kept in the queue, so the robot answer (message type 4) arrives before any agent serves.
        ChatBroker.agent().setCapacity(0);
        open("0", "r" + System.nanoTime());
        waitFor(() -> lastText().startsWith("You are in the queue"));
        String lost = "{\"type\":1,\"text\":\"Lost chips\",\"value\":1}";
        ChatBroker.agent().say(fid(), 4, "{\"head\":\"How can we help?\",\"links\":[" + lost
                + ",{\"type\":1,\"text\":\"Payment\",\"value\":2}],\"foot\":\"\"}");
        waitFor(() -> lastText().contains("How can we help?"));
        ChatBroker.agent().setCapacity(50);
        View row = row(last());
        assertEquals("How can we help?", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup options = row.findViewById(R.id.ll_layout);
        // Options are numbered from 1, and the tapped option is sent as its raw JSON.
        assertEquals("1.Lost chips", ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        waitFor(() -> ChatBroker.agent().received(fid()).contains(lost));
        assertEquals("[" + lost + "]", ChatBroker.agent().received(fid()).toString());
    }

    @Test
    public void languagesConfiguredButNoneInTheBundle_theScreenKeepsEnglish() throws Exception {
        open("0", "l" + System.nanoTime());
        // The flag is restored in finally, so later tests see it false even if applyLanguage
        // throws.
        UrlConfig.languageConfig = true;
        try {
            chat.applyLanguage();
        } finally {
            UrlConfig.languageConfig = false;
        }
        assertEquals("en", chat.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void noBroker_after5sTheLoginFailedTipOffersToCall() throws Exception {
        open("0", "t" + System.nanoTime(), "1");
        // Advancing the main looper by 5 s fires the login-failed check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.lanveria_kefu_ll_network_exception_tip).getVisibility());
        TextView tip = chat.findViewById(R.id.lanveria_kefu_tv_network_exception_tip);
        assertEquals("Could not connect. Call \u00a0\u00a0customer service", tip.getText().toString());
        // The tip holds exactly one clickable span.
        assertEquals(1, ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class).length);
    }
}
