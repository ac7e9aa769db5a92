/*
 * Drives the report screen end to end under Robolectric against the ChatServer replacement: each
 * test starts the server and a VIP chat through ChatManager, presses the chat's report menu button
 * to open LanveriaKefuInformActivity, and finds its form and list fragments by the view ids they
 * hold. Helpers fill the form as a player would, by tapping the type field's wheel dialog, typing
 * the id and content, and answering the gallery pick with a picture written to the cache
 * directory. Checks read the records the server received and the screen's state, with waitFor
 * polling while uploads and requests complete. The static chat field is shared state, so startChat
 * must run before openMenu or report.
 */
package com.lanveria.customer.service.inform;

import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import chatserver.ChatServer;

import com.lanveria.customer.service.activity.VipChatActivity;
import com.lanveria.customer.service.domain.InformData;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.message.ChatManager;
import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.lanveria.customer.service.util.ResourceHelper;
import com.lanveria.customer.service.widget.BadgeView;
import com.lanveria.customer.service.widget.WheelView;
import com.torveto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The report screen, opened from the VIP chat's menu against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreenTest {

    /** A 1x1 PNG, the picture the gallery hands back. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /**
     * Set by startChat before each test; openMenu, report and the other helpers read it, so they
     * work only after startChat has run.
     */
    public static VipChatActivity chat;

    @Before
    public void openChat() throws Exception {
        // Each test gets a fresh server and chat, and stopServer ends the server after it.
        startChat();
    }

    /** Starts the server and the VIP chat the way the game enters it. */
    public static void startChat() throws Exception {
        ChatServer.start();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The environment is set before enterChat so that the chat is entered with this
        // environment's ids and host choice.
        ChatManager.getInstance().setEnvParams(game, "{ssl:true,abroad:false,model:'official',gameId:'1',siteId:'2',stationId:'3'}");
        ChatManager.getInstance().enterChat(game, "{role:'3',nickname:'Ann'}");
        // enterChat only records a started intent on the game activity; building VipChatActivity
        // from that intent is what creates the chat screen, because Robolectric does not launch
        // started activities itself.
        chat = Robolectric.buildActivity(VipChatActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    /** Presses a menu button of the chat (2 report, 3 advice) and opens the screen it starts. */
    public static <T extends FragmentActivity> T openMenu(int button, Class<T> type) {
        // The button id is looked up by name through ResourceHelper, so button 2 resolves the
        // resource named appkefu_menubar_menubtn_2.
        chat.findViewById(ResourceHelper.getInstance(chat).getId("appkefu_menubar_menubtn_" + button)).performClick();
        // The click only records the started intent; the screen is built from it and taken through
        // setup so its fragments have views before callers look them up.
        return Robolectric.buildActivity(type, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    /** The screen's page fragment holding the given view id (page 0 the form, page 1 the list). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity screen, int viewId) {
        // Returns the first fragment whose view contains viewId; fragments with no view yet are
        // skipped, and when none matches the test fails with an AssertionError instead of getting
        // null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(viewId) != null) {
                // The cast is unchecked, so a caller asking for the wrong fragment type fails with
                // a ClassCastException where it assigns the result.
                return (T) f;
            }
        }
        throw new AssertionError("no page with that view");
    }

    /** The first badge in the screen: the one on the list tab. */
    public static BadgeView badge(View view) {
        // Depth-first search in child order: the view itself if it is a BadgeView, else the first
        // badge among its descendants, or null when there is none.
        if (view instanceof BadgeView) {
            return (BadgeView) view;
        }
        // The loop condition stops at once for a view that is not a ViewGroup, which is where the
        // recursion ends.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BadgeView badge = badge(((ViewGroup) view).getChildAt(i));
            if (badge != null) {
                return badge;
            }
        }
        return null;
    }

    /** Taps the type field and takes the wheel's entry at index. */
    public static void pickType(EditText field, int index) {
        // A touch ACTION_UP is dispatched to the field so it opens its picker, which is then taken
        // as the latest dialog shown.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.lanveria_kefu_dialog_inform_type)).setValue(index);
        // Pressing OK is what hands the wheel's chosen entry back to the form; setting the wheel
        // alone changes nothing in the field.
        dialog.findViewById(R.id.lanveria_kefu_dialog_picker_ok_btn).performClick();
    }

    /** Clicks a pick-picture view and answers the gallery with a real picture file. */
    public static void pickPicture(FragmentActivity screen, View pickButton) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Read permission is granted first so no permission request stands between the click and
        // the gallery pick.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        File png = new File(app.getCacheDir(), "shot.png");
        // The picture is a real file so the screen's upload has actual bytes to read;
        // try-with-resources closes it before the click.
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        pickButton.performClick();
        // The click only records a started-for-result intent; receiveResult then delivers
        // RESULT_OK with the file's Uri for that same intent, as the gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /**
     * Sends a report through FileUploadHelper without opening the screen, for tests that need
     * records on the server first; the empty onError drops failures, so callers confirm delivery
     * by polling the server's records.
     */
    static void report(String mid, int type, String content) {
        InformData data = new InformData();
        data.setReportMid(mid);
        data.setReportType(type);
        data.setReportContent(content);
        new FileUploadHelper(chat).submitUserReport(data, new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }
        }, chat);
    }

    /**
     * The submit button's enabled state is the form's verdict on its fields, read after each
     * change.
     */
    private static boolean submitOn(InformFragment form) {
        return form.getView().findViewById(R.id.lanveria_kefu_id_inform_submit).isEnabled();
    }

    /** Opens the report screen and fills its form: the first type, an id, content, then a picture. */
    private static InformFragment filledForm() throws Exception {
        LanveriaKefuInformActivity screen = openMenu(2, LanveriaKefuInformActivity.class);
        InformFragment form = page(screen, R.id.lanveria_kefu_id_inform_submit);
        pickType(form.typeItem.getEditText(), 0);
        form.idItem.setEditText("10086");
        form.contentEdit.setText("He cheats at the table");
        // Type, id and content are all set yet submit is still off: the first type also needs a
        // picture.
        assertFalse(submitOn(form));

        pickPicture(screen, form.getView().findViewById(R.id.lanveria_kefu_id_pick_picture_btn));
        // The upload runs asynchronously; the form is ready only once picPaths holds the uploaded
        // picture and submit is enabled.
        waitFor(() -> !form.picPaths.isEmpty() && submitOn(form));
        return form;
    }

    @Test
    public void submitsReportWithUploadedPicture() throws Exception {
        InformFragment form = filledForm();
        form.getView().findViewById(R.id.lanveria_kefu_id_inform_submit).performClick();

        List<JSONObject> sent = ChatServer.api().records("report");
        // The lambda re-reads the same list, so the wait ends once the server has the report and
        // the form has cleared its content.
        waitFor(() -> sent.size() == 1 && form.contentEdit.getText().length() == 0);
        JSONObject record = sent.get(0);
        assertEquals("10086", record.getString("report_mid"));
        // The first wheel entry is sent as TYPE1's code.
        assertEquals(InformType.TYPE1.getCode(), record.getInt("report_type"));
        assertEquals("He cheats at the table", record.getString("report_content"));
        // report_pics is a JSON array stored as a string; its first entry is the URL the upload
        // returned, under the server's files path.
        String url = new JSONArray(record.getString("report_pics")).getString(0);
        assertTrue(url.startsWith("https://cs-cn.chatservice.example/files/"));
        // Submit goes off again because the form was cleared after sending.
        assertFalse(submitOn(form));

        // The list page picks up the new record without the screen being reopened.
        InformFragment list = page(form.getActivity(), R.id.lanveria_kefu_id_inform_listview);
        waitFor(() -> list.replyAdapter.getGroupCount() == 1);
    }

    @Test
    public void sentReportLeavesNoDraftBehind() throws Exception {
        InformFragment form = filledForm();
        form.getView().findViewById(R.id.lanveria_kefu_id_inform_submit).performClick();
        // Content is cleared once the send completes, so the text typed after that becomes the new
        // draft.
        waitFor(() -> form.contentEdit.getText().length() == 0);
        form.contentEdit.setText("another cheat");
        // Finishing the screen is what saves the draft that the reopened screen restores.
        form.getActivity().finish();

        InformFragment again = page(openMenu(2, LanveriaKefuInformActivity.class), R.id.lanveria_kefu_id_inform_submit);
        assertEquals("another cheat", again.contentEdit.getText().toString());
        // Only what was typed after the send comes back; the sent report's id and picture are not
        // restored.
        assertEquals("", again.idItem.getText());
        assertTrue(again.picPaths.isEmpty());
    }

    /** Answers that reach a form the player has left (its fragment detached) only close the dialog. */
    @Test
    public void answersAfterTheFormIsGoneTouchNothingElse() throws Exception {
        InformFragment form = filledForm();
        FragmentActivity screen = form.getActivity();
        form.getView().findViewById(R.id.lanveria_kefu_id_inform_submit).performClick();
        // The submit's progress dialog is captured before the fragment goes, so the test can wait
        // for the answer to close it.
        Dialog progress = ShadowDialog.getLatestDialog();
        // commitNow detaches the form at once, before the server's answer arrives.
        screen.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
        waitFor(() -> !progress.isShowing());

        // the picked file is ready, or the upload fails, only after the fragment is gone
        new PictureFileCallback(form, Uri.parse("content://gallery/1")).onFileReady(new File("1.png"));
        // The test passes when both callbacks return without throwing on the detached fragment.
        new PictureUploadCallback(form, new ProgressDialog(screen)).onError(null, new IOException("network down"));
    }

    @Test
    public void listsRecordsNewestFirstWithUnreadReply() throws Exception {
        // Each report is awaited before the next is sent, so the server stores them in this order.
        report("1001", 2, "first");
        waitFor(() -> ChatServer.api().records("report").size() == 1);
        report("1002", 3, "second");
        waitFor(() -> ChatServer.api().records("report").size() == 2);
        // The assertions below find this reply on the oldest record, the one sent first.
        ChatServer.api().reply("report", 1, "We banned him", "1");

        LanveriaKefuInformActivity screen = openMenu(2, LanveriaKefuInformActivity.class);
        InformFragment list = page(screen, R.id.lanveria_kefu_id_inform_listview);
        waitFor(() -> list.replyAdapter.getGroupCount() == 2);
        // Group 0 holds the newest record, so the list runs newest first.
        ExpandedChildEntity newest = (ExpandedChildEntity) list.replyAdapter.getChild(0, 0);
        ExpandedChildEntity oldest = (ExpandedChildEntity) list.replyAdapter.getChild(1, 0);
        assertEquals("2", newest.getShowNum());
        assertEquals("We banned him", oldest.getShowCallBack());
        // Type 2 shows as TYPE2's text.
        assertEquals(InformType.TYPE2.toString(), oldest.getShowType());
        assertFalse(((CommentGroup) list.replyAdapter.getGroup(0)).isUnread());
        CommentGroup replied = (CommentGroup) list.replyAdapter.getGroup(1);
        assertTrue(replied.isUnread());
        // An unread reply shows the badge on the list tab.
        assertTrue(badge(screen.getWindow().getDecorView()).isBadgeShown());

        ExpandableListView view = list.getView().findViewById(R.id.lanveria_kefu_id_inform_listview);
        // Clicking the replied group at position 1 marks it read, and the session helper then no
        // longer counts that reply as unread.
        view.performItemClick(null, 1, 1);
        assertFalse(replied.isUnread());
        assertFalse(screen.getSessionHelper().isUnread(com.lanveria.customer.service.util.MessageStore.ComplainCategory.INFORM,
                "1", "We banned him", 0));
    }

    @Test
    public void submitNeedsTypeNumericIdContentAndPictureForFirstType() throws Exception {
        LanveriaKefuInformActivity screen = openMenu(2, LanveriaKefuInformActivity.class);
        InformFragment form = page(screen, R.id.lanveria_kefu_id_inform_submit);
        form.idItem.setEditText("10086");
        form.contentEdit.setText("spam");
        // With no type picked, submit stays off even with an id and content.
        assertFalse(submitOn(form));
        pickType(form.typeItem.getEditText(), 1);
        // The type at index 1 needs no picture, so type, id and content are enough.
        assertTrue(submitOn(form));
        // A letter o makes the id non-numeric, which turns submit off.
        form.idItem.setEditText("10o86");
        assertFalse(submitOn(form));
        form.idItem.setEditText("10086");
        // Index 0 needs a picture, so switching to it turns submit off.
        pickType(form.typeItem.getEditText(), 0);
        assertFalse(submitOn(form));
        form.contentEdit.setText("");
        // Empty content keeps submit off even for the type that needs no picture.
        pickType(form.typeItem.getEditText(), 1);
        assertFalse(submitOn(form));
    }

    @Test
    public void draftSurvivesLeavingTheScreen() throws Exception {
        LanveriaKefuInformActivity screen = openMenu(2, LanveriaKefuInformActivity.class);
        InformFragment form = page(screen, R.id.lanveria_kefu_id_inform_submit);
        pickType(form.typeItem.getEditText(), 2);
        form.idItem.setEditText("777");
        form.contentEdit.setText("bot account");
        // Finishing saves the draft; the reopened screen must restore type, id and content.
        screen.finish();

        InformFragment again = page(openMenu(2, LanveriaKefuInformActivity.class), R.id.lanveria_kefu_id_inform_submit);
        assertEquals("777", again.idItem.getText());
        // Wheel index 2 is TYPE3.
        assertEquals(InformType.TYPE3.toString(), again.typeItem.getText());
        assertEquals("bot account", again.contentEdit.getText().toString());
        // A restored draft of a type that needs no picture can be submitted straight away.
        assertTrue(submitOn(again));
    }

    @Test
    public void restoredDraftSendsItsPicture() throws Exception {
        InformFragment form = filledForm();
        // picPaths holds the uploaded picture's URL, which is what the restored draft must send.
        String url = form.picPaths.get(0);
        form.getActivity().finish();

        InformFragment again = page(openMenu(2, LanveriaKefuInformActivity.class), R.id.lanveria_kefu_id_inform_submit);
        // Submitted right after reopening with no new pick, so the picture can only come from the
        // restored draft.
        again.getView().findViewById(R.id.lanveria_kefu_id_inform_submit).performClick();
        List<JSONObject> sent = ChatServer.api().records("report");
        waitFor(() -> sent.size() == 1);
        assertEquals(url, new JSONArray(sent.get(0).getString("report_pics")).getString(0));
    }
}
