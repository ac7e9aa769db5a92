/*
 * Drives the end-of-chat rating through the chat activity the fixture opens. Leaving a served
 * chat, or its idle timeout, starts IMRateActivity for a result; the test builds that activity
 * from the captured intent, acts on it, and feeds its result back to the chat. rateScreen must run
 * before returnToChat, because it stores the started intent that returnToChat hands back. Sent
 * ratings are read from the API's recorded list, newest last, and the broker's recorded logout
 * type shows how each session ended.
 */
package com.lanveria.customer.service.activity;

import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.torveto.R;

import chatserver.ChatBroker;
import chatserver.ChatServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Rating the agent: the rating screen that leaving a served chat opens, and the plus panel's
 * RateDialog, against the server replacement's chat/rating.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRatingTest extends ChatMediaFixture {

    /**
     * The rating intent captured by rateScreen, so that returnToChat answers that same request; it
     * is null until rateScreen has run.
     */
    private Intent started;

    /** The rating screen the chat started, opened as Android would open it. */
    private IMRateActivity rateScreen(int endType) {
        // Consumes the chat's queued start-for-result; if the chat started nothing, reading
        // .intent fails the test with an exception.
        started = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(IMRateActivity.class.getName(), started.getComponent().getClassName());
        // Reading with default 0 makes a missing extra fail against the expected 1 or 3.
        assertEquals(endType, started.getIntExtra("end_type", 0));
        // setup() takes the activity through create, start and resume, as if Android had opened
        // it.
        return Robolectric.buildActivity(IMRateActivity.class, started).setup().get();
    }

    /** The rating screen's result goes back to the chat. */
    private void returnToChat(IMRateActivity rate) throws InterruptedException {
        assertTrue(rate.isFinishing());
        // Hands back the rate screen's own result code and intent, as the system would once it
        // finishes.
        shadowOf(chat).receiveResult(started, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        waitFor(() -> chat.isFinishing());
    }

    @Test
    public void leavingAServedChat_theThreeGradesAreSent_thenTheSessionEndsAsTheUserLeft() throws Exception {
        served("0");
        agentSays("anything else?");
        String agent = ChatBroker.agent().agentOf(fid());
        String session = ChatBroker.agent().sessionId(fid());
        // Back on a served chat only shows the confirm dialog; its confirm button is what starts
        // the rating screen.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.lanveria_kefu_back_confirm).performClick();

        // End type 1 is the user leaving, the same value the broker's logoutType is later polled
        // for.
        IMRateActivity rate = rateScreen(1);
        ((RatingBar) rate.findViewById(R.id.lanveria_kefu_rate_respond)).setRating(3);
        ((RatingBar) rate.findViewById(R.id.lanveria_kefu_rate_attitude)).setRating(4);
        // Only two bars were set, yet the check below expects 3 4 5, so the untouched experience
        // bar is sent as 5.
        rate.findViewById(R.id.lanveria_kefu_rate_submit).performClick();
        // Fetched before the wait, this list is read again afterwards, so the test relies on it
        // growing as ratings arrive.
        List<JSONObject> ratings = ChatServer.api().ratings();
        // The screen finishing marks the submit as handled, so the newest entry is this rating.
        waitFor(rate::isFinishing);
        JSONObject sent = ratings.get(ratings.size() - 1);
        assertEquals(uid, sent.getString("client_id"));
        assertEquals(session, sent.getString("session_id"));
        assertEquals(agent, sent.getString("service_fid"));
        assertEquals("3 4 5", sent.getInt("respond_rating") + " " + sent.getInt("attitude_rating") + " " + sent.getInt("experience_rating"));

        returnToChat(rate);
        // The broker records the logout on its own, so the test polls for it.
        waitFor(() -> ChatBroker.agent().logoutType(fid()) == 1);
    }

    @Test
    public void theIdleTimeoutOfAServedChat_skippingTheRatingSendsNothing_andEndsItAsTimedOut() throws Exception {
        served("0");
        agentSays("hello?");
        // The count is taken first, so the final check stays relative to ratings that other tests
        // already sent to the shared server.
        int sentBefore = ChatServer.api().ratings().size();
        // 4096 is the same message that the screen test's idle timeout posts; the handler delivers
        // it later, hence the wait for the start.
        chat.uiHandler.obtainMessage(4096).sendToTarget();
        waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);

        IMRateActivity rate = rateScreen(3);
        rate.findViewById(R.id.lanveria_kefu_rate_skip).performClick();
        returnToChat(rate);
        waitFor(() -> ChatBroker.agent().logoutType(fid()) == 3);
        // Skipping must add nothing, so the count is unchanged.
        assertEquals(sentBefore, ChatServer.api().ratings().size());
    }

    @Test
    public void rateDialog_starsAndCommentSubmitted_cancelAndNotNowDismiss_backOnlyWarns() throws Exception {
        served("2");
        String agent = ChatBroker.agent().agentOf(fid());
        chat.findViewById(R.id.appkefu_plus_rate_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second grade button sets all three grades to 2, as the check below shows.
        dialog.findViewById(R.id.appkefu_ratebtn_2).performClick();
        ((EditText) dialog.findViewById(R.id.appkefu_rate_comment_textedit)).setText("slow answers");
        List<JSONObject> ratings = ChatServer.api().ratings();
        int sentBefore = ratings.size();
        dialog.findViewById(R.id.appkefu_rate_comment_submit).performClick();
        // The dialog closes at once on submit, while the rating reaches the server later, hence
        // the wait.
        assertFalse(dialog.isShowing());
        waitFor(() -> ratings.size() > sentBefore);
        JSONObject sent = ratings.get(ratings.size() - 1);
        assertEquals("2 2 2 slow answers " + agent, sent.getInt("respond_rating") + " " + sent.getInt("attitude_rating")
                + " " + sent.getInt("experience_rating") + " " + sent.getString("comment") + " " + sent.getString("service_fid"));

        // Each pass reopens the dialog and closes it with one of the two dismiss buttons, checking
        // that a full back press, down then up, only shows the toast and keeps the dialog open.
        for (int button : new int[] {R.id.appkefu_rate_comment_cancel, R.id.appkefu_rate_comment_nosub}) {
            chat.findViewById(R.id.appkefu_plus_rate_btn).performClick();
            dialog = ShadowDialog.getLatestDialog();
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.isShowing());
            assertEquals("Please submit your rating or choose Not now", ShadowToast.getTextOfLatestToast());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // The sleep and an empty wait give any stray send from cancel or Not now time to land, so
        // exactly one new rating proves that neither sent one.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(sentBefore + 1, ratings.size());
    }
}
