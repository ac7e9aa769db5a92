/*
 * Each test opens a chat screen for one player through the shared ChatProtocolTest helpers and
 * polls with waitFor until the agent or the session reaches the expected state. The ChatServer is
 * started once for the class and stopped after it, and the screen is closed after every test. The
 * agent's open and on-duty flags are shared by every test, so the tests that change them set them
 * back in a finally block. This keeps later tests from starting against a closed or off-duty
 * agent.
 */
package chatserver;

import static chatserver.ChatProtocolTest.agent;
import static chatserver.ChatProtocolTest.open;
import static chatserver.ChatProtocolTest.session;
import static chatserver.ChatProtocolTest.shows;
import static chatserver.ChatProtocolTest.waitFor;
import static chatserver.ChatProtocolTest.waitForState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.message.ChatSession.ConnectionState;
import com.lanveria.customer.service.transport.ChatMessage.MessageDirection;
import com.lanveria.customer.service.transport.ChatMessage.MessageType;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The protocol's other branches over the MQTT transport: the login codes that give no session at
 * once, a malformed message, and a lost connection that reconnects into the same session.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTransportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ChatServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ChatServer.stop();
    }

    @After
    public void closeScreen() {
        ChatProtocolTest.close();
    }

    @Test
    public void notOpenYetThenHeartbeatLogsIn() throws Exception {
        // With the agent not open, the first login gets an answer that gives no session; the
        // finally block below reopens it even if a wait fails.
        agent().setOpen(false);
        try {
            BaseActivity screen = open("21");
            // The agent counts logins by the player's full id, whose last part is the id given to
            // open; waiting for exactly one confirms that the first login went through.
            waitFor(() -> agent().logins("7/8/21") == 1);
            // The pause gives a second login time to happen before the state is checked, so
            // staying CONNECTED here shows the session was not granted.
            Thread.sleep(300);
            waitFor(() -> session().getConnectionState() == ConnectionState.CONNECTED);
            // The agent is reopened before the tick, so the login that the tick causes is the one
            // that reaches SESSION.
            agent().setOpen(true);
            // the heartbeat's tick (PollTask, every 30 s after code 3)
            screen.uiHandler.obtainMessage(8192).sendToTarget();
            waitForState(ConnectionState.SESSION);
        } finally {
            agent().setOpen(true);
        }
    }

    @Test
    public void noAgentOnDutyRetriesUntilServed() throws Exception {
        // While no agent is on duty, the client keeps logging in without a session.
        agent().setOnDuty(false);
        try {
            open("22");
            // Three logins show the client retries on its own rather than stopping after the first
            // answer.
            waitFor(() -> agent().logins("7/8/22") >= 3);
            assertEquals(ConnectionState.CONNECTED, session().getConnectionState());
            // Once an agent is on duty, the next retry is served and the state moves on to
            // SESSION.
            agent().setOnDuty(true);
            waitForState(ConnectionState.SESSION);
        } finally {
            agent().setOnDuty(true);
        }
    }

    @Test
    public void malformedMessagesAreDroppedAndTheConnectionStays() throws Exception {
        BaseActivity screen = open("23");
        waitForState(ConnectionState.SESSION);
        // a header that claims 50 bytes, a lone 0xff, and a chat-ready answer without its required fields
        ChatBroker.publish("lanveria/client/7/8/23/chat", new byte[] {10, 50, 1});
        ChatBroker.publish("lanveria/client/7/8/23/loginresp", new byte[] {(byte) 0xff});
        ChatBroker.publish("lanveria/client/7/8/23/chatreadyresp", new byte[0]);
        // A normal line sent after the three bad payloads proves that the client still receives
        // and shows messages.
        agent().say("7/8/23", "still here");
        waitFor(() -> shows(screen, MessageType.TXT, MessageDirection.RECEIVE, "still here"));
        // The connection and the session state are both unchanged by the dropped payloads.
        assertTrue(session().isConnected());
        assertEquals(ConnectionState.SESSION, session().getConnectionState());
    }

    @Test
    public void lostConnectionReconnectsIntoTheSameSession() throws Exception {
        BaseActivity screen = open("24");
        waitForState(ConnectionState.SESSION);
        // The id is kept so that the session after the reconnect can be compared with it.
        String sessionId = session().getSessionId();
        // The broker drops the client by its client id, which from the client's side is a lost
        // connection.
        ChatBroker.dropClient(agent().clientId("7/8/24"));
        waitFor(() -> session().getReconnectCount() == 1);
        // logged in again: code 5 (already in a session), then chat ready code 3 (resumed)
        waitFor(() -> agent().logins("7/8/24") == 2 && session().getConnectionState() == ConnectionState.SESSION
                && shows(screen, MessageType.HINT, MessageDirection.SEND, "already talking with"));
        // The same session id after the second login means the chat resumed the old session
        // instead of opening a new one.
        assertEquals(sessionId, session().getSessionId());
        agent().say("7/8/24", "welcome back");
        waitFor(() -> shows(screen, MessageType.TXT, MessageDirection.RECEIVE, "welcome back"));
    }
}
