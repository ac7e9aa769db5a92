/*
 * Robolectric tests for the complaint screen that VIP chat menu button 1 starts, run against the
 * chat server replacement. Each test calls open, which has the Lua bridge open a chat for a new
 * player id and then launches the complaint activity from the chat menu. The server runs for the
 * whole class, so sent() keeps only the "appeal" records whose client_id is this test's player id.
 * Page 0 is the three-step form and page 1 the history; page finds each by its "position"
 * argument. Work happens asynchronously, so tests idle the main looper or poll with waitFor.
 */
package com.lanveria.customer.service.complain;

import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanveria.customer.service.activity.VipChatActivity;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.model.ComplainItem;
import com.lanveria.customer.service.widget.BadgeView;
import com.lanveria.customer.service.widget.LanveriaValiditedItemLayout;
import com.lanveria.customer.service.widget.wheel.WheelView;
import com.torveto.R;
import com.torveto.entity.luaManager.LuaCallManager;

import chatserver.ChatServer;

import org.cocos2dx.lua.AppActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The complaint screen as the chat's menu opens it, against the server replacement: the three-step
 * form with each field's rule, the history with the server's replies, the appeal of a flagged
 * complaint and the date/time picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainScreenTest {
	/**
	 * The opaque red that a flagged field's tip text takes; the appeal test compares tip colours
	 * with it.
	 */
	private static final int RED = 0xFFFF0000;
	/**
	 * This test's player id. It is unique to each open call, so records left on the shared server
	 * by earlier tests are filtered out.
	 */
	private String station;
	private LanveriaKefuComlainActivity activity;
	/**
	 * Kept so that closeChat can run the chat through pause, stop and destroy.
	 */
	private ActivityController<VipChatActivity> chat;

	@BeforeClass
	public static void startServer() throws Exception {
		// A single server serves every test in the class, and its records pile up across tests.
		ChatServer.start();
	}

	@AfterClass
	public static void stopServer() {
		ChatServer.stop();
	}

	/** The Lua side opens a VIP player's chat, whose menu button 1 starts the complaint screen. */
	private void open() throws Exception {
		// The nanoTime suffix makes the player id differ from that of every earlier open.
		station = "forms7-" + System.nanoTime();
		AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Open code 1 with a JSON-like argument of unquoted keys opens the chat, and the started
		// intent is captured on the next line.
		LuaCallManager.callJava("openCustomerService", 1,
				"{gid:'7',sid:'1',uid:'" + station + "',name:'Kim',vipLevel:'2'}");
		Intent started = shadowOf(game).getNextStartedActivity();
		chat = Robolectric.buildActivity(VipChatActivity.class, started).setup();
		chat.get().findViewById(R.id.appkefu_menubar_menubtn_1).performClick();
		Intent menu = shadowOf(chat.get()).getNextStartedActivity();
		assertEquals(LanveriaKefuComlainActivity.class.getName(), menu.getComponent().getClassName());
		activity = Robolectric.buildActivity(LanveriaKefuComlainActivity.class, menu).setup().get();
		// Runs pending main-looper tasks so that the pager's fragments exist before page() looks
		// them up.
		idle();
	}

	/**
	 * A chat left open would, by its late callbacks, make its player the session's again while the
	 * next test's chat is open, and that test's complaints would go out under the wrong player.
	 */
	@After
	public void closeChat() {
		// This stays null when a test fails before open builds the chat.
		if (chat != null) {
			chat.pause().stop().destroy();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Matches on the "position" argument rather than on the fragment manager's order; an
	 * AssertionError reports a page that is not there.
	 */
	private ComplainFragment page(int position) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment.getArguments().getInt("position") == position) {
				return (ComplainFragment) fragment;
			}
		}
		throw new AssertionError("no page " + position);
	}

	private static LanveriaValiditedItemLayout item(ComplainFragment form, int id) {
		return (LanveriaValiditedItemLayout) form.getView().findViewById(id);
	}

	private static void type(ComplainFragment form, int id, String text) {
		item(form, id).getEditText().setText(text);
	}

	/**
	 * The tip text's colour is the only sign, read here, of whether an item is flagged.
	 */
	private static int tipColor(ComplainFragment form, int id) {
		return ((TextView) item(form, id).findViewById(R.id.tv_valideited_text)).getCurrentTextColor();
	}

	private static void next(ComplainFragment form) {
		// Asserting first makes a step the form would refuse fail here, rather than letting the
		// click pass without notice.
		assertTrue(form.nextButton.isEnabled());
		form.nextButton.performClick();
	}

	/** Fills the form's first two steps, which leaves it at step 3, the agreement. */
	private static void fillTwoSteps(ComplainFragment form) {
		// Values that pass each rule of step 1, then of step 2, where the optional safe box and
		// last login date stay empty.
		type(form, R.id.bvitem_stolen_id, "10086");
		type(form, R.id.bvitem_stolen_date, "2024-05-01 08:30");
		type(form, R.id.bvitem_stolen_amount, "5000");
		next(form);
		type(form, R.id.bvitem_common_ip, "10.0.0.8");
		type(form, R.id.bvitem_last_amount, "20");
		type(form, R.id.bvitem_first_login_date, "2020-03-04 05:06");
		next(form);
	}

	/** What the server keeps for this screen's player. */
	private List<JSONObject> sent() {
		List<JSONObject> mine = new ArrayList<>();
		// Records are copied under the api object's lock so the list is not read while it changes.
		synchronized (ChatServer.api()) {
			for (JSONObject record : ChatServer.api().records("appeal")) {
				if (station.equals(record.optString("client_id"))) {
					mine.add(record);
				}
			}
		}
		return mine;
	}

	private ComplainItem shown(int group) {
		return (ComplainItem) page(1).historyAdapter.getGroup(group);
	}

	/** Sends complaints one after the other through the app's own request, as the form does. */
	private void sendComplaints(long... lostMids) throws Exception {
		for (long mid : lostMids) {
			// Counting the records first lets the test wait for exactly one more before sending
			// the next, which keeps the ids in send order.
			int before = sent().size();
			ComplainItem complaint = new ComplainItem();
			complaint.setLostMid(mid);
			complaint.setLostTime("2024-01-02 03:04");
			// The chip is ten times the id, for example 102 gives 1020, which the status-5 text
			// check looks for.
			complaint.setLostChip(mid * 10);
			complaint.setIp("1.2.3.4");
			complaint.setLastChip(9);
			complaint.setFirstLoginTime("");
			complaint.setLastLoginTime("");
			// Errors are ignored; the complaint's arrival is checked by polling the server
			// instead.
			page(0).complainApi.submitLostUserReport(complaint, false, new ResponseCallback() {
				@Override
				public void onError(okhttp3.Call call, Exception e) {
				}
			}, activity);
			waitFor(() -> sent().size() == before + 1);
		}
	}

	private void reloadHistory(int groups) throws InterruptedException {
		ComplainFragment history = page(1);
		// Group 0 before the reload, if any. Requiring a different object at group 0 keeps the
		// wait from passing on the old list when its count already matches.
		Object before = history.historyAdapter.getGroupCount() > 0 ? shown(0) : null;
		history.fetchHistory(false);
		waitFor(() -> history.historyAdapter.getGroupCount() == groups && shown(0) != before);
	}

	@Test
	public void complaintGoesThroughThreeStepsToTheServerAndTheHistory() throws Exception {
		open();
		ComplainFragment form = page(0);
		fillTwoSteps(form);
		// Two next clicks leave the form at step 3, whose agreement text names the entered id.
		assertEquals(3, form.step);
		assertTrue(((TextView) form.getView().findViewById(R.id.tv_complain_agreements)).getText().toString()
				.contains("ID:10086"));
		next(form);

		// One submit both stores the complaint and refreshes the history page.
		waitFor(() -> sent().size() == 1 && page(1).historyAdapter.getGroupCount() == 1);
		JSONObject stored = sent().get(0);
		assertEquals(10086, stored.getLong("lost_mid"));
		assertEquals("2024-05-01 08:30", stored.getString("lost_time"));
		assertEquals(5000, stored.getLong("lost_chip"));
		assertEquals("10.0.0.8", stored.getString("ip"));
		assertEquals(20, stored.getLong("last_chip"));
		assertEquals("2020-03-04 05:06", stored.getString("first_login_time"));
		// After success the pager moves to the history, and the form returns to step 1 with its
		// fields cleared.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.id_pager)).getCurrentItem());
		assertEquals(1, form.step);
		assertEquals("", item(form, R.id.bvitem_stolen_id).getText());
		assertEquals(10086, shown(0).getLostMid());
		// A complaint with no reply yet shows the default waiting text.
		assertEquals(activity.getString(R.string.lanveria_kefy_mqtt_menu_replay_default), shown(0).getReply());
	}

	@Test
	public void eachFieldsRuleKeepsNextOff() throws Exception {
		open();
		ComplainFragment form = page(0);
		assertFalse(form.nextButton.isEnabled());
		type(form, R.id.bvitem_stolen_id, "12a");
		type(form, R.id.bvitem_stolen_date, "2024-05-01 08:30");
		type(form, R.id.bvitem_stolen_amount, "1");
		assertFalse("id not a number", form.nextButton.isEnabled());
		type(form, R.id.bvitem_stolen_id, "12");
		assertTrue(form.nextButton.isEnabled());
		type(form, R.id.bvitem_stolen_date, "2999-01-01 00:00");
		assertFalse("date in the future", form.nextButton.isEnabled());
		type(form, R.id.bvitem_stolen_date, "yesterday");
		assertFalse("date not yyyy-MM-dd HH:mm", form.nextButton.isEnabled());
		type(form, R.id.bvitem_stolen_date, "2024-05-01 08:30");
		type(form, R.id.bvitem_stolen_amount, "");
		assertFalse("amount empty", form.nextButton.isEnabled());
		// Twenty digits are more than Long.MAX_VALUE, which has nineteen, so the amount is
		// rejected.
		type(form, R.id.bvitem_stolen_amount, "99999999999999999999");
		assertFalse("amount beyond a long", form.nextButton.isEnabled());

		// a rejected text shows the item's error when the field is left, and an edit hides it
		EditText amount = item(form, R.id.bvitem_stolen_amount).getEditText();
		// Calling the focus listener with false simulates the player leaving the field.
		amount.getOnFocusChangeListener().onFocusChange(amount, false);
		View error = item(form, R.id.bvitem_stolen_amount).findViewById(R.id.lay_validited_result);
		assertEquals(View.VISIBLE, error.getVisibility());
		type(form, R.id.bvitem_stolen_amount, "7");
		assertEquals(View.GONE, error.getVisibility());
		next(form);

		assertFalse(form.nextButton.isEnabled());
		type(form, R.id.bvitem_last_amount, "5");
		assertFalse("ip empty", form.nextButton.isEnabled());
		type(form, R.id.bvitem_common_ip, "10.0.0.8");
		assertTrue(form.nextButton.isEnabled());
		type(form, R.id.bvitem_last_amount, "x");
		assertFalse("last amount not a number", form.nextButton.isEnabled());
		type(form, R.id.bvitem_last_amount, "5");
		type(form, R.id.bvitem_safe_box_amount, "abc");
		assertFalse("safe box not a number", form.nextButton.isEnabled());
		type(form, R.id.bvitem_safe_box_amount, "");
		assertTrue("safe box may stay empty", form.nextButton.isEnabled());
		type(form, R.id.bvitem_first_login_date, "2999-01-01 00:00");
		assertFalse("login date in the future", form.nextButton.isEnabled());
		type(form, R.id.bvitem_first_login_date, "2020-01-01 00:00");
		type(form, R.id.bvitem_last_login_date, "2999-01-01 00:00");
		assertFalse("login date in the future", form.nextButton.isEnabled());
		type(form, R.id.bvitem_last_login_date, "2021-01-01 00:00");
		assertTrue(form.nextButton.isEnabled());
		next(form);

		form.getView().findViewById(R.id.rb_disagree).performClick();
		assertFalse("agreement refused", form.nextButton.isEnabled());
		form.getView().findViewById(R.id.rb_agree).performClick();
		assertTrue(form.nextButton.isEnabled());
	}

	@Test
	public void historyShowsRepliesAndStatusTextsNewestFirstAndKeepsReadState() throws Exception {
		open();
		// Complaints 101 to 104 get statuses 0, 5, 6 and 3 in that order.
		sendComplaints(101, 102, 103, 104);
		List<JSONObject> sent = sent();
		ChatServer.api().reply("appeal", sent.get(0).getInt("id"), "", "0");
		ChatServer.api().reply("appeal", sent.get(1).getInt("id"), "", "5");
		ChatServer.api().reply("appeal", sent.get(2).getInt("id"), "Refunded", "6");
		ChatServer.api().reply("appeal", sent.get(3).getInt("id"), "", "3");
		reloadHistory(4);

		String waiting = activity.getString(R.string.lanveria_kefy_mqtt_menu_replay_default);
		// Newest first: group 0 is 104 with status 3, group 1 is 103, group 2 is 102 and group 3
		// is 101.
		assertEquals(104, shown(0).getLostMid());
		assertEquals("status without a text", waiting, shown(0).getReply());
		assertEquals("status 6 keeps the reply", "Refunded", shown(1).getReply());
		String status5 = shown(2).getReply();
		// The status-5 text has its # placeholders filled, here with chip 1020 and id 102, and
		// keeps no # of its own.
		assertTrue(status5, status5.contains("1020") && status5.contains("102") && !status5.contains("#"));
		assertEquals("status 0", waiting, shown(3).getReply());
		// a reply of the server's is unread until its row is tapped; the waiting text is no reply
		assertTrue(shown(1).isUnread() && shown(2).isUnread());
		assertFalse(shown(0).isUnread() || shown(3).isUnread());
		// The history tab's badge is the second child of the tab view's parent.
		View tab = ((com.lanveria.customer.service.widget.PagerSlidingTabStrip) activity.findViewById(R.id.tabs))
				.getTabView(1);
		assertTrue(((BadgeView) ((ViewGroup) tab.getParent()).getChildAt(1)).isBadgeShown());

		ExpandableListView list = (ExpandableListView) page(1).getView().findViewById(R.id.exList_complain_history);
		View row = page(1).historyAdapter.getGroupView(1, false, null, list);
		assertEquals("ID:103", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		// Tapping the row of 103 marks it read.
		list.performItemClick(row, 1, 1);
		assertFalse(shown(1).isUnread());

		// A fresh fetch keeps 103 read while 102 stays unread, so read state survives a reload.
		reloadHistory(4);
		assertFalse("read state kept", shown(1).isUnread());
		assertTrue(shown(2).isUnread());
	}

	@Test
	public void statusZeroKeepsTheServersReply() throws Exception {
		open();
		sendComplaints(201);
		// With status 0, a reply text from the server is shown in place of the waiting text.
		ChatServer.api().reply("appeal", sent().get(0).getInt("id"), "We are checking the logs", "0");
		reloadHistory(1);
		assertEquals("We are checking the logs", shown(0).getReply());
	}

	/** The player leaves the form while the complaint is on its way: the answer only closes the dialog. */
	@Test
	public void answerAfterTheFormIsGoneOnlyClosesTheDialog() throws Exception {
		open();
		ComplainFragment form = page(0);
		fillTwoSteps(form);
		// The third next submits, and its progress dialog is caught before the form is removed.
		next(form);
		Dialog progress = ShadowDialog.getLatestDialog();
		activity.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
		// The dialog still closes once the complaint has been stored, even though the form is
		// gone.
		waitFor(() -> !progress.isShowing());
		assertEquals(1, sent().size());
	}

	@Test
	public void flaggedComplaintIsAppealedWithTheChangedFields() throws Exception {
		open();
		sendComplaints(555);
		JSONObject record = sent().get(0);
		// The stored record is edited in place to flag lost_mid and ip, which, with status 5,
		// makes the complaint appealable.
		record.put("err_info", "lost_mid,ip");
		ChatServer.api().reply("appeal", record.getInt("id"), "", "5");
		reloadHistory(1);

		// the player looks at the history tab and taps the appeal link of the flagged complaint
		((com.lanveria.customer.service.widget.PagerSlidingTabStrip) activity.findViewById(R.id.tabs)).getTabView(1)
				.performClick();
		ComplainFragment history = page(1);
		ExpandableListView list = (ExpandableListView) history.getView().findViewById(R.id.exList_complain_history);
		View link = history.historyAdapter.getChildView(0, 0, true, null, list).findViewById(R.id.tv_re_complain);
		assertEquals(View.VISIBLE, link.getVisibility());
		link.performClick();
		// Runs the page switch the appeal link triggers.
		idle();

		ComplainFragment form = page(0);
		assertEquals(0, ((ViewPager) activity.findViewById(R.id.id_pager)).getCurrentItem());
		// The form is prefilled from the flagged complaint; only flagged fields turn red.
		assertEquals("555", item(form, R.id.bvitem_stolen_id).getText());
		assertEquals(RED, tipColor(form, R.id.bvitem_stolen_id));
		assertNotEquals(RED, tipColor(form, R.id.bvitem_stolen_amount));
		type(form, R.id.bvitem_stolen_amount, "5551");
		// Changing another field is not enough while the flagged id still holds its old value.
		assertFalse("flagged id unchanged", form.nextButton.isEnabled());
		type(form, R.id.bvitem_stolen_id, "556");
		assertNotEquals(RED, tipColor(form, R.id.bvitem_stolen_id));
		next(form);

		assertEquals(RED, tipColor(form, R.id.bvitem_common_ip));
		type(form, R.id.bvitem_last_amount, "9");
		assertFalse("flagged ip unchanged", form.nextButton.isEnabled());
		type(form, R.id.bvitem_common_ip, "1.2.3.5");
		next(form);
		next(form);

		// The same record object changes, and the count stays at 1, so an appeal amends the stored
		// complaint and resets its status to "0".
		waitFor(() -> "1.2.3.5".equals(record.optString("ip")));
		assertEquals(1, sent().size());
		assertEquals(556, record.getLong("lost_mid"));
		assertEquals(5551, record.getLong("lost_chip"));
		assertEquals("0", record.getString("status"));
	}

	@Test
	public void pickerWritesThePickedDateAndTimeIntoTheField() throws Exception {
		open();
		ComplainFragment form = page(0);
		EditText field = item(form, R.id.bvitem_stolen_date).getEditText();
		// An ACTION_UP touch on the date field opens the picker.
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		DateTimePickerDialog dialog = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());

		WheelView day = (WheelView) dialog.findViewById(R.id.day);
		// Day index 29 is the 30th, year index 2023 - 2004 = 19 is 2023, and month index 1 is
		// February.
		day.setCurrentItem(29);
		dialog.yearWheel.setCurrentItem(2023 - 2004);
		dialog.monthWheel.setCurrentItem(1);
		// the user turns the month wheel to February: the day wheel then ends at the 28th
		dialog.monthWheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		dialog.monthWheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// February 2023 has 28 days, so the day wheel is cut back to index 27, the 28th.
		assertEquals(27, day.getCurrentItem());
		((WheelView) dialog.findViewById(R.id.min)).setCurrentItem(0);
		((WheelView) dialog.findViewById(R.id.sec)).setCurrentItem(5);
		dialog.findViewById(R.id.btn_ok).performClick();

		assertFalse(dialog.isShowing());
		// The wheels with ids min and sec give the 00 and 05 of the HH:mm part.
		assertEquals("2023-02-28 00:05", field.getText().toString());
	}

	@Test
	public void statusTextsAndFlagsAreRead() {
		// With code 0 the parser returns the data's status texts; any other code, or text that is
		// not JSON, gives an empty map.
		assertEquals("#0 on #1", ReplyParser.parse("{code:0,data:{status5:'#0 on #1'}}").get("status5"));
		assertTrue(ReplyParser.parse("{code:3,data:{status5:'x'}}").isEmpty());
		assertTrue(ReplyParser.parse("not json").isEmpty());

		ComplainItem complaint = new ComplainItem();
		assertFalse(complaint.isFieldFlagged("ip"));
		// The flag list is split on commas with spaces trimmed, while getAdditionInfo returns the
		// text as it was set.
		complaint.setErrInfo("lost_mid, ip");
		assertTrue(complaint.isFieldFlagged("ip"));
		assertTrue(complaint.isFieldFlagged("lost_mid"));
		assertFalse(complaint.isFieldFlagged("lost_chip"));
		assertEquals("lost_mid, ip", complaint.getAdditionInfo());
	}
}
