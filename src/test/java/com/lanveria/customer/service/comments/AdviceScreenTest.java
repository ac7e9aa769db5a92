/*
 * Robolectric tests for the advice form and the advice history, both pages of the comments
 * activity that VIP chat menu button 3 opens, with results checked against what the chat server
 * replacement records under "advise". Each test starts from the chat that
 * ReportScreenTest.startChat opens and reuses that class's menu, page and picker helpers. Requests
 * finish asynchronously, so the tests poll with waitFor instead of asserting at once. History
 * tests seed the server through advise and historyWithReply, then build rows straight from the
 * adapter to read and click them. UrlConfig.abroad is static and shared by all tests, which is why
 * teardown resets it.
 */
package com.lanveria.customer.service.comments;

import static com.lanveria.customer.service.inform.ReportScreenTest.openMenu;
import static com.lanveria.customer.service.inform.ReportScreenTest.page;
import static com.lanveria.customer.service.inform.ReportScreenTest.pickPicture;
import static com.lanveria.customer.service.inform.ReportScreenTest.pickType;
import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import chatserver.ChatServer;

import com.lanveria.customer.service.activity.IMCommentRateActivity;
import com.lanveria.customer.service.bean.AdviceReport;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.inform.ReportScreenTest;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.torveto.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The advice screen and the rating screen, opened from the VIP chat's menu. */
@RunWith(RobolectricTestRunner.class)
public class AdviceScreenTest {

    @Before
    public void openChat() throws Exception {
        ReportScreenTest.startChat();
    }

    @After
    public void stopServer() {
        // The server is stopped after every test, so each test's records start from the chat that
        // the next openChat sets up.
        ChatServer.stop();
        // The contact test sets this static flag to true, and leaving it set would switch off the
        // phone-or-mail rule in every later test.
        UrlConfig.abroad = false;
    }

    /**
     * The submit button's enabled state is the form's verdict on all its fields, so the tests read
     * it rather than any validation method.
     */
    private static boolean submitOn(CommentFragment form) {
        return form.submitButton.isEnabled();
    }

    private static EditText contact(CommentFragment form) {
        return ((com.lanveria.customer.service.widget.LanveriaValiditedItemLayout)
                form.getView().findViewById(R.id.bvitem_control_id)).getEditText();
    }

    /**
     * Sends an advice straight through FileUploadHelper, with no form involved: type code 2, a
     * fixed mail, and a pictures field that is a JSON array string holding one URL under
     * UrlConfig.rootUrl. Errors are dropped, so callers confirm that the advice arrived by polling
     * the server's records.
     */
    private static void advise(String content) {
        AdviceReport report = new AdviceReport();
        report.setContent(content);
        report.setAdviseType(2);
        report.setMail("ann@example.com");
        report.setPictures("[\"" + UrlConfig.rootUrl + "files/shot.png\"]");
        new FileUploadHelper(ReportScreenTest.chat).submitUserAdvise(report, new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }
        }, ReportScreenTest.chat);
    }

    /** Opens the history with advice 1 answered by the operator and waits for both rows. */
    private static CommentFragment historyWithReply() throws Exception {
        advise("first");
        // The test waits after each send, so "first" is stored before "second" and reply id 1
        // answers "first". Because the history lists the newest first, "first" ends up at group 1
        // and "second" at group 0.
        waitFor(() -> ChatServer.api().records("advise").size() == 1);
        advise("second");
        waitFor(() -> ChatServer.api().records("advise").size() == 2);
        // The operator's reply with status "1" goes to advice 1, which makes group 1 the answered
        // row in every history test.
        ChatServer.api().reply("advise", 1, "Fixed in the next update", "1");
        CommentFragment list = page(openMenu(3, LanveriaKefuCommentsActivity.class), R.id.lanveria_kefu_id_inform_listview);
        // The history loads asynchronously; two groups means both seeded advices have arrived.
        waitFor(() -> list.adapter.getGroupCount() == 2);
        return list;
    }

    /**
     * Builds child 0 of the group the way the list would, with no view to recycle, so each call
     * returns a fresh view that reflects the adapter's current data.
     */
    private static View row(CommentFragment list, int group) {
        return list.adapter.getChildView(group, 0, true, null,
                (ExpandableListView) list.getView().findViewById(R.id.lanveria_kefu_id_inform_listview));
    }

    /**
     * The feedback area is visible only where a follow-up or rating can be given: on the answered
     * row, and no longer once that row has been rated.
     */
    private static boolean offered(CommentFragment list, int group) {
        return row(list, group).findViewById(R.id.lanveria_kefu_comment_history_feedback).getVisibility() == View.VISIBLE;
    }

    /** Adds a follow-up to the last reply of the row through the comment dialog. */
    private static void followUp(CommentFragment list, int group, String text) throws Exception {
        row(list, group).findViewById(R.id.lanveria_kefu_comment_history_feedback_addtional_comment_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A click with the text still empty must leave the dialog open, so the next line proves
        // that an empty follow-up is not sent.
        dialog.findViewById(R.id.lanveria_kefu_callback_comment).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.lanveria_kefu_callback_content)).setText(text);
        dialog.findViewById(R.id.lanveria_kefu_callback_comment).performClick();
        assertFalse(dialog.isShowing());
        // The operator reply plus the follow-up make two entries, so a size of 2 shows that the
        // history reloaded after the send.
        waitFor(() -> ((ExpandedChildEntity) list.adapter.getChild(group, 0)).getAddtionalDomain().size() == 2);
    }

    @Test
    public void submitsAdviceWithContactAndPicture() throws Exception {
        LanveriaKefuCommentsActivity screen = openMenu(3, LanveriaKefuCommentsActivity.class);
        CommentFragment form = page(screen, R.id.lanveria_kefu_id_comment_submit);
        contact(form).setText("ann@example.com");
        ((EditText) form.getView().findViewById(R.id.lanveria_kefu_id_content_value)).setText("Add a dark theme");
        // Contact and content are filled but no type is picked yet, so submit stays off until
        // pickType chooses one.
        assertFalse(submitOn(form));
        pickType(form.typeItem.getEditText(), 1);
        assertTrue(submitOn(form));
        pickPicture(screen, form.getView().findViewById(R.id.lanveria_kefu_id_pick_picture_btn_comment));
        // The picture upload finishes asynchronously and puts its URL into picturePaths;
        // submitting earlier would send no picture.
        waitFor(() -> !form.picturePaths.isEmpty());
        form.submitButton.performClick();

        List<JSONObject> sent = ChatServer.api().records("advise");
        // Once the record arrives the button turns off again, which marks the end of the
        // submission.
        waitFor(() -> sent.size() == 1 && !submitOn(form));
        JSONObject advice = sent.get(0);
        assertEquals("Add a dark theme", advice.getString("content"));
        // Type index 1 in the picker is sent as AdviceType.TYPE2's code.
        assertEquals(AdviceType.TYPE2.getCode(), advice.getInt("advise_type"));
        assertEquals("ann@example.com", advice.getString("mail"));
        assertTrue(new JSONArray(advice.getString("pic")).getString(0).startsWith(UrlConfig.rootUrl + "files/"));
        CommentFragment list = page(screen, R.id.lanveria_kefu_id_inform_listview);
        // A submission also shows up as the first group of the history page.
        waitFor(() -> list.adapter.getGroupCount() == 1);
    }

    @Test
    public void failedSubmitTellsTheUserAndFreesTheScreen() throws Exception {
        CommentFragment form = page(openMenu(3, LanveriaKefuCommentsActivity.class), R.id.lanveria_kefu_id_comment_submit);
        ((EditText) form.getView().findViewById(R.id.lanveria_kefu_id_content_value)).setText("crash on start");
        pickType(form.typeItem.getEditText(), 0);
        // With the server stopped the request fails. The form must then show the fail toast,
        // dismiss its progress dialog and enable submit again.
        ChatServer.stop();
        form.submitButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(form.getString(R.string.lanveria_kefu_submit_complain_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(submitOn(form));
    }

    @Test
    public void refusedOrUnreadableAnswerTellsTheUserAndFreesTheScreen() throws Exception {
        CommentFragment form = page(openMenu(3, LanveriaKefuCommentsActivity.class), R.id.lanveria_kefu_id_comment_submit);
        // The first answer is JSON with a nonzero code and the second is not JSON at all; both
        // must be treated as failures.
        String[] answers = {"{\"code\":1,\"desc\":\"busy\"}", "Service busy"};
        for (int i = 0; i < answers.length; i++) {
            // A fresh progress dialog for each answer shows that the callback closes the dialog in
            // both cases.
            ProgressDialog dialog = ProgressDialog.show(form.getActivity(), "", "", true, false);
            new SubmitAdviseCallback(form, dialog).onResponse(answers[i]);
            assertFalse(dialog.isShowing());
            assertEquals(i + 1, ShadowToast.shownToastCount());
        }
        assertEquals(form.getString(R.string.lanveria_kefu_submit_complain_fail), ShadowToast.getTextOfLatestToast());
    }

    /** Answers and files that reach a form the player has left (its fragment detached) only close the dialog. */
    @Test
    public void answersAfterTheFormIsGoneTouchNothingElse() throws Exception {
        LanveriaKefuCommentsActivity screen = openMenu(3, LanveriaKefuCommentsActivity.class);
        CommentFragment form = page(screen, R.id.lanveria_kefu_id_comment_submit);
        // Removing the fragment first means each callback below reaches a detached form.
        screen.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
        ProgressDialog dialog = ProgressDialog.show(screen, "", "", true, false);
        // Even a success code of 0 must do nothing but close the dialog once the form is gone.
        new SubmitAdviseCallback(form, dialog).onResponse("{\"code\":0}");
        new SubmitAdviseCallback(form, dialog).onError(null, new IOException("network down"));
        assertFalse(dialog.isShowing());
        new UriCallback(form, Uri.parse("content://gallery/1")).onFileReady(new File("1.png"));
        new UploadImageCallback(form, dialog).onError(null, new IOException("network down"));
        // Not one of the four late callbacks may show a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void nextAdviceGoesWithoutTheLastOnesPicture() throws Exception {
        LanveriaKefuCommentsActivity screen = openMenu(3, LanveriaKefuCommentsActivity.class);
        CommentFragment form = page(screen, R.id.lanveria_kefu_id_comment_submit);
        EditText content = form.getView().findViewById(R.id.lanveria_kefu_id_content_value);
        content.setText("Add a dark theme");
        pickType(form.typeItem.getEditText(), 1);
        pickPicture(screen, form.getView().findViewById(R.id.lanveria_kefu_id_pick_picture_btn_comment));
        waitFor(() -> !form.picturePaths.isEmpty());
        form.submitButton.performClick();
        List<JSONObject> sent = ChatServer.api().records("advise");
        waitFor(() -> sent.size() == 1 && !submitOn(form));

        // The second advice picks no new picture, so its empty pic array shows that the first
        // advice's picture was not carried over.
        content.setText("Add a light theme");
        // The type is picked again before the second submit.
        pickType(form.typeItem.getEditText(), 1);
        form.submitButton.performClick();
        waitFor(() -> sent.size() == 2);
        assertEquals(0, new JSONArray(sent.get(1).getString("pic")).length());
    }

    @Test
    public void contactIsOptionalButMustBeAPhoneOrMailUnlessAbroad() throws Exception {
        CommentFragment form = page(openMenu(3, LanveriaKefuCommentsActivity.class), R.id.lanveria_kefu_id_comment_submit);
        ((EditText) form.getView().findViewById(R.id.lanveria_kefu_id_content_value)).setText("more tables");
        pickType(form.typeItem.getEditText(), 2);
        // With content and a type but no contact, submit is on, which shows that contact is
        // optional.
        assertTrue(submitOn(form));
        contact(form).setText("ann-at-example");
        assertFalse(submitOn(form));
        contact(form).setText("ann@example.com");
        assertTrue(submitOn(form));
        // Ten digits are rejected as a phone number, while the eleven digits on the next check
        // pass.
        contact(form).setText("1381234567");
        assertFalse(submitOn(form));
        contact(form).setText("13812345678");
        assertTrue(submitOn(form));
        UrlConfig.abroad = true;
        // Abroad, a contact that is neither a mail nor a phone number is accepted.
        contact(form).setText("ann-at-example");
        assertTrue(submitOn(form));
        ((EditText) form.getView().findViewById(R.id.lanveria_kefu_id_content_value)).setText("");
        assertFalse(submitOn(form));
    }

    @Test
    public void historyShowsRepliesAndUnreadBadge() throws Exception {
        CommentFragment list = historyWithReply();
        ExpandedChildEntity newest = (ExpandedChildEntity) list.adapter.getChild(0, 0);
        ExpandedChildEntity answered = (ExpandedChildEntity) list.adapter.getChild(1, 0);
        assertEquals("2", newest.getShowNum());
        assertEquals("ann@example.com", answered.getShowEmail());
        assertEquals("Fixed in the next update", answered.getAddtionalDomain().get(0).getContent());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lanveria_kefu_comment_history_picture_show).getVisibility());
        assertFalse(((CommentGroup) list.adapter.getGroup(0)).isBadgeShown());
        CommentGroup group = (CommentGroup) list.adapter.getGroup(1);
        assertTrue(group.isBadgeShown());
        assertTrue(ReportScreenTest.badge(list.getActivity().getWindow().getDecorView()).isBadgeShown());
        ((ExpandableListView) list.getView().findViewById(R.id.lanveria_kefu_id_inform_listview)).performItemClick(null, 1, 1);
        assertFalse(group.isBadgeShown());
    }

    @Test
    public void followUpGoesToTheReplyAndReloads() throws Exception {
        CommentFragment list = historyWithReply();
        // Only the answered advice offers a follow-up.
        assertFalse(offered(list, 0));
        assertTrue(offered(list, 1));
        followUp(list, 1, "Still broken on my phone");
        // Record 0 is advice "first". Its replies array holds the operator's reply at index 0 and
        // the player's follow-up at index 1 with type 1.
        JSONArray replies = ChatServer.api().records("advise").get(0).getJSONArray("replies");
        assertEquals("Still broken on my phone", replies.getJSONObject(1).getString("content"));
        assertEquals(1, replies.getJSONObject(1).getInt("type"));
    }

    @Test
    public void ratingIsSentAndNoLongerOffered() throws Exception {
        CommentFragment list = historyWithReply();
        // The follow-up comes first; after it, the row shows the feedback description and the fix
        // layout that starts the rating screen.
        followUp(list, 1, "ok thanks");
        View answered = row(list, 1);
        assertEquals(View.VISIBLE, answered.findViewById(R.id.lanveria_kefu_comment_history_feedback_describe).getVisibility());
        answered.findViewById(R.id.lanveria_kefu_comment_history_feedback_fix_layout).performClick();
        // The rating activity is built from the intent the click started, so it receives exactly
        // what the history sent it.
        IMCommentRateActivity rate = Robolectric.buildActivity(IMCommentRateActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        rate.findViewById(R.id.lanveria_kefu_rate_heart3).performClick();
        rate.findViewById(R.id.lanveria_kefu_rate_submit).performClick();
        // The rating screen finishes itself once its submission is done.
        waitFor(rate::isFinishing);
        JSONObject last = ChatServer.api().records("advise").get(0).getJSONArray("replies").getJSONObject(1);
        assertEquals(3, last.getInt("rating"));
        assertFalse(offered(list, 1));
    }

    @Test
    public void staffRepliesInARowShowOnlyTheLast() throws Exception {
        CommentFragment list = historyWithReply();
        // A second operator reply right after the first one, with no player reply between them.
        ChatServer.api().reply("advise", 1, "We are on it", "1");
        list.fetchResponses(true);
        waitFor(() -> ((ExpandedChildEntity) list.adapter.getChild(1, 0)).getAddtionalDomain().size() == 2);
        LinearLayout replies = row(list, 1).findViewById(R.id.lanveria_kefu_comment_history_dynamic_layout);
        // The data holds both replies, but consecutive staff replies render as one view, the last.
        assertEquals(1, replies.getChildCount());
        // An advice with no replies has a null reply list, not an empty one.
        assertNull(((ExpandedChildEntity) list.adapter.getChild(0, 0)).getAddtionalDomain());
    }

    @Test
    public void restoredDraftSendsItsPicture() throws Exception {
        LanveriaKefuCommentsActivity screen = openMenu(3, LanveriaKefuCommentsActivity.class);
        CommentFragment form = page(screen, R.id.lanveria_kefu_id_comment_submit);
        ((EditText) form.getView().findViewById(R.id.lanveria_kefu_id_content_value)).setText("Add a dark theme");
        pickType(form.typeItem.getEditText(), 1);
        pickPicture(screen, form.getView().findViewById(R.id.lanveria_kefu_id_pick_picture_btn_comment));
        waitFor(() -> !form.picturePaths.isEmpty());
        // The uploaded URL is kept before the screen is closed unsent, so the restored draft can
        // be compared with it.
        String url = form.picturePaths.get(0);
        screen.finish();

        CommentFragment again = page(openMenu(3, LanveriaKefuCommentsActivity.class), R.id.lanveria_kefu_id_comment_submit);
        // Nothing is typed or picked on the new screen, so everything submitted comes from the
        // restored draft.
        again.submitButton.performClick();
        List<JSONObject> sent = ChatServer.api().records("advise");
        waitFor(() -> sent.size() == 1);
        assertEquals(url, new JSONArray(sent.get(0).getString("pic")).getString(0));
    }
}
