/*
 * Starts the chat server once for the class and opens a fresh NormalChatActivity for each test
 * through Robolectric. Every test uses the same bundle except for the station and, for SSL, the
 * port. The static screen controller is shared between open and close, so @After tears down
 * whatever a test opened. Tests drive the agent side through agent() and read the player side from
 * the ChatSession singleton. waitFor polls them while idling the main looper, so work posted there
 * keeps running. Each test uses its own station, so agent-side state kept under "7/8/n" does not
 * carry over between tests.
 */
package chatserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.activity.NormalChatActivity;
import com.lanveria.customer.service.message.BaseMessage;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.message.ChatSession.ConnectionState;
import com.lanveria.customer.service.message.MessageAdapter;
import com.lanveria.customer.service.transport.ChatMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * The chat from the start, against the server replacement: the player's chat screen
 * (its BaseActivity part) connects through ChatSession and MqttChatHandler takes the answers; the test plays
 * the agent (ChatAgent). Each test is its own player, gid 7 / site 8 / station n.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatProtocolTest {

    /**
     * The server is started once for the whole class, and every test connects to it; stopServer
     * shuts it down after the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ChatServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ChatServer.stop();
    }

    /**
     * This is null while no screen is open, which lets close skip a screen that is already torn
     * down.
     */
    static ActivityController<? extends BaseActivity> screen;

    @After
    public void closeScreen() {
        close();
    }

    static void close() {
        if (screen != null) {
            // The screen is driven through the rest of its lifecycle in order. Idling afterwards
            // runs whatever the destroy posted before the next test opens its screen.
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            screen = null;
        }
    }

    static ChatAgent agent() {
        return ChatBroker.agent();
    }

    static ChatSession session() {
        return ChatSession.getInstance();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop polls up to 1500 times with a 10 ms sleep, about 15 seconds plus idle time, and
        // idles the main looper on each round.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check after the loop: a condition that became true during the final
        // sleep still passes, and one that is still false fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    static void waitForState(ConnectionState state) throws InterruptedException {
        waitFor(() -> session().getConnectionState() == state);
    }

    /** Opens player 7/8/station's chat screen (role 2) with the bundle ChatManager.enterChat makes. */
    static BaseActivity open(String station) {
        return open(station, false);
    }

    static BaseActivity open(String station, boolean ssl) {
        Bundle bundle = new Bundle();
        bundle.putString("host", "cs-test.chatservice.example");
        // The ssl flag picks port 3334 and is also put in the bundle as "ssl"; plain connections
        // use 3333.
        bundle.putString("port", ssl ? "3334" : "3333");
        bundle.putString("gameId", "7");
        bundle.putString("siteId", "8");
        bundle.putString("stationId", station);
        bundle.putString("role", "2");
        bundle.putString("nickName", "player" + station);
        // These values are the same for every test: QoS 1, clean session, keepalive 60 and timeout
        // 1000.
        bundle.putInt("qos", 1);
        bundle.putBoolean("cleanSession", true);
        bundle.putInt("keepalive", 60);
        bundle.putInt("timeout", 1000);
        bundle.putBoolean("ssl", ssl);
        Intent intent = new Intent().putExtra("lanveria_im_infos", bundle);
        // setup takes the activity through create, start and resume before returning. The
        // controller is kept in screen so close can finish it.
        screen = Robolectric.buildActivity(NormalChatActivity.class, intent).setup();
        return screen.get();
    }

    /** Whether the chat list shows a row of this type and direction whose text holds part. */
    static boolean shows(BaseActivity screen, ChatMessage.MessageType type, ChatMessage.MessageDirection direction, String part) {
        MessageAdapter adapter = screen.getChatAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ChatMessage row = (ChatMessage) adapter.getItem(i);
            // A row matches only when type, direction and the text fragment all agree. Rows with
            // null content never match.
            if (row.getType() == type && row.direction == direction && row.getContent() != null
                    && row.getContent().contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void connectAndLogInOverSsl() throws Exception {
        open("1", true);
        // An empty session id means login has not finished, so waiting for a non-empty one covers
        // the SSL handshake and the login.
        waitFor(() -> session().getSessionId().length() > 0);
        assertTrue(session().isConnected());
        // Session id and serving agent must equal what the agent side recorded under
        // gid/site/station, "7/8/1" here.
        assertEquals(agent().sessionId("7/8/1"), session().getSessionId());
        assertEquals(agent().agentOf("7/8/1"), session().getServiceFid());
    }

    @Test
    public void queuedThenServed() throws Exception {
        // With capacity 0 there is no room, so the player is queued. The robot row reports
        // position 1 while the state stays CONNECTED, and raising capacity moves it to SESSION.
        agent().setCapacity(0);
        try {
            BaseActivity screen = open("2");
            waitFor(() -> shows(screen, ChatMessage.MessageType.ROBOT, ChatMessage.MessageDirection.RECEIVE, "in the queue: 1"));
            assertEquals(ConnectionState.CONNECTED, session().getConnectionState());
            agent().setCapacity(5);
            waitForState(ConnectionState.SESSION);
        } finally {
            // Capacity is reset in finally, so a failure here does not leave later tests queued.
            agent().setCapacity(5);
        }
    }

    @Test
    public void chatReady() throws Exception {
        BaseActivity screen = open("3");
        waitForState(ConnectionState.SESSION);
        assertTrue(session().isChatReady());
        // The client info sent at login carries the bundle's nickname, player3 for station 3.
        assertTrue(agent().clientInfo("7/8/3").contains("\"nickname\":\"player3\""));
        assertTrue(session().getSessionInfo().getServiceNickname().startsWith("Agent"));
        // Each hint fragment is checked on its own, since shows matches a fragment and not the
        // whole text.
        assertTrue(shows(screen, ChatMessage.MessageType.HINT, ChatMessage.MessageDirection.SEND, "Agent"));
        assertTrue(shows(screen, ChatMessage.MessageType.HINT, ChatMessage.MessageDirection.SEND, "is serving you"));
    }

    /** Hears the PUBACK of a publish. */
    static class Sent extends BaseMessage {
        /**
         * The flag is volatile because the client callback that sets it may run on another thread
         * than the waitFor loop that reads it.
         */
        volatile boolean acknowledged;

        Sent(Context context) {
            super(context, ActionType.PUBLISH, session().getClientHandle());
        }

        @Override
        public void onSuccess() {
            acknowledged = true;
        }
    }

    @Test
    public void playerMessageReachesServerAndIsAcknowledged() throws Exception {
        BaseActivity screen = open("4");
        waitForState(ConnectionState.SESSION);
        ChatMessage message = new ChatMessage();
        message.setType(ChatMessage.MessageType.TXT);
        // The text goes into the message through the screen's record store. sendMessage then gets
        // the session's client handle and channel id.
        screen.getRecordStore().publishMessage(message, "my chips are gone");
        Sent sent = new Sent(screen);
        session().sendMessage(screen, session().getClientHandle(), session().getChannelId(), message, sent);
        // There are two separate waits: first the PUBACK on the client, then the text showing up
        // on the agent side.
        waitFor(() -> sent.acknowledged);
        waitFor(() -> agent().received("7/8/4").contains("my chips are gone"));
    }

    @Test
    public void agentMessageReachesTheHandler() throws Exception {
        BaseActivity screen = open("5");
        waitForState(ConnectionState.SESSION);
        // say returns the sequence id; after showing the text, the player side must acknowledge
        // that id.
        long seqId = agent().say("7/8/5", "how can I help?");
        waitFor(() -> shows(screen, ChatMessage.MessageType.TXT, ChatMessage.MessageDirection.RECEIVE, "how can I help?"));
        waitFor(() -> agent().acked("7/8/5").contains(seqId));
    }

    @Test
    public void offlineMessagesArriveAfterLogin() throws Exception {
        // Both messages are sent before station 6 has ever connected. After login both must be
        // shown, with a "while you were away" hint, and both ids acknowledged.
        long first = agent().say("7/8/6", "we found your chips");
        long second = agent().say("7/8/6", "they are back");
        BaseActivity screen = open("6");
        waitForState(ConnectionState.SESSION);
        assertTrue(shows(screen, ChatMessage.MessageType.TXT, ChatMessage.MessageDirection.RECEIVE, "we found your chips"));
        assertTrue(shows(screen, ChatMessage.MessageType.TXT, ChatMessage.MessageDirection.RECEIVE, "they are back"));
        assertTrue(shows(screen, ChatMessage.MessageType.HINT, ChatMessage.MessageDirection.SEND, "while you were away"));
        waitFor(() -> agent().acked("7/8/6").contains(first) && agent().acked("7/8/6").contains(second));
    }

    @Test
    public void transferToAnotherAgent() throws Exception {
        agent().addAgent("1/200/3", "Agent 3");
        BaseActivity screen = open("7");
        waitForState(ConnectionState.SESSION);
        // This picks whichever agent is not serving now: 1/100/1 when 1/200/3 serves, otherwise
        // 1/200/3. So the transfer always changes agent.
        String target = "1/200/3".equals(agent().agentOf("7/8/7")) ? "1/100/1" : "1/200/3";
        agent().transfer("7/8/7", target);
        // the new agent's site differs, so the player is told of the transfer
        waitFor(() -> shows(screen, ChatMessage.MessageType.HINT, ChatMessage.MessageDirection.SEND, "transferred to another agent")
                && session().getConnectionState() == ConnectionState.SESSION && !session().isShifted());
        // Afterwards the agent side and the client must agree on the new agent.
        assertEquals(target, agent().agentOf("7/8/7"));
        assertEquals(target, session().getServiceFid());
    }

    @Test
    public void serverEndsTheSession() throws Exception {
        BaseActivity screen = open("8");
        waitForState(ConnectionState.SESSION);
        // Ending with logout type 2 from the agent side leaves the screen open in FINSHED state
        // with a hint; the activity does not finish.
        agent().end("7/8/8", 2);
        waitFor(() -> agent().logoutType("7/8/8") == 2 && !session().isConnected());
        assertEquals(ConnectionState.FINSHED, session().getConnectionState());
        assertFalse(session().isSessionActive());
        assertFalse(screen.isFinishing());
        assertTrue(shows(screen, ChatMessage.MessageType.HINT, ChatMessage.MessageDirection.SEND, "has ended the session"));
    }

    @Test
    public void playerLogsOut() throws Exception {
        BaseActivity screen = open("9");
        waitForState(ConnectionState.SESSION);
        String sessionId = session().getSessionId();
        // Logout type 1 from the player finishes the screen and removes the session on the agent
        // side. The client is left with a session id different from the one it had.
        screen.logout(1);
        waitFor(() -> agent().logoutType("7/8/9") == 1 && screen.isFinishing());
        assertEquals(ConnectionState.DISCONNECTED, session().getConnectionState());
        assertEquals(null, agent().sessionId("7/8/9"));
        assertNotEquals(sessionId, session().getSessionId());
    }
}
