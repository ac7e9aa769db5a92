/*
 * Serves one of two tabs, chosen by the "position" argument: a three-step appeal form or a list of
 * earlier appeals. On the form, each text change runs onTextChanged, which copies valid input of
 * the visible step into editingAppeal. When an earlier appeal is being re-submitted
 * (originalAppeal set), it also colours flagged fields that still match the old values and enables
 * Next only when none do. On the history tab, onHistoryResponse turns the server JSON into sorted
 * ComplainItem objects for the adapter and reports the unread count to the activity. onClick moves
 * step forward and submits at step three, and touching a date field opens a date-time picker.
 */
package com.lanveria.customer.service.complain;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.model.ComplainItem;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.lanveria.customer.service.util.MessageStore;
import com.lanveria.customer.service.widget.LanveriaValiditedItemLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplainFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
		CompoundButton.OnCheckedChangeListener, LanveriaValiditedItemLayout.InputListener {
	private View rootView;
	private View historyView;

	/**
	 * Static, so each newInstance call overwrites it for every instance of this fragment.
	 */
	private static int sTabType;

	private View stepOneView;
	private View stepTwoView;
	private View stepThreeView;

	Button nextButton;
	private LanveriaValiditedItemLayout stolenIdItem;
	LanveriaValiditedItemLayout stolenDateItem;
	private LanveriaValiditedItemLayout stolenAmountItem;
	private LanveriaValiditedItemLayout commonIpItem;
	private LanveriaValiditedItemLayout lastAmountItem;
	private LanveriaValiditedItemLayout safeBoxAmountItem;
	LanveriaValiditedItemLayout firstLoginDateItem;
	LanveriaValiditedItemLayout lastLoginDateItem;
	private TextView agreementText;
	private RadioButton agreeRadio;
	private RadioButton disagreeRadio;
	/**
	 * Read from the arguments in onCreate before onCreateView runs: 0 builds the appeal form, 1
	 * builds the history list.
	 */
	private int tabPosition = 0;
	/**
	 * Visible form page, 1 to 3. Only the showStep methods set it, and readInputsIntoAppeal,
	 * highlightCurrentStep and onClick branch on it.
	 */
	int step = 1;
	/**
	 * Minute-precision pattern used by checkInput; text that does not match makes the date field
	 * fail its check.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Marks a flagged field whose value still equals the earlier appeal's; normalColor marks one
	 * that was changed.
	 */
	private int highlightColor = Color.parseColor("#ff0000");
	private int normalColor = Color.parseColor("#000000");
	/**
	 * Cleared while populateForm fills the fields, so those writes do not run onTextChanged
	 * half-way through filling.
	 */
	private boolean reactToInput = true;

	/**
	 * Needs the views found by initComplainViews, so onCreateView calls it right after. Next
	 * starts disabled until onTextChanged finds valid input.
	 */
	private void initListeners() {
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(this);
		stolenIdItem.setInputListener(this);
		stolenAmountItem.setInputListener(this);
		stolenDateItem.setInputListener(this);
		stolenDateItem.setInputListener(this);
		// The date fields get a touch listener so that releasing a finger on them opens the picker
		// in onTouch.
		stolenDateItem.getEditText().setOnTouchListener(this);
		firstLoginDateItem.getEditText().setOnTouchListener(this);
		lastLoginDateItem.getEditText().setOnTouchListener(this);
		commonIpItem.setInputListener(this);
		lastAmountItem.setInputListener(this);
		firstLoginDateItem.setInputListener(this);
		lastLoginDateItem.setInputListener(this);
		safeBoxAmountItem.setInputListener(this);
		agreeRadio.setChecked(true);
	}

	// history
	private ExpandableListView historyList;
	ComplainListAdapter historyAdapter;

	FileUploadHelper complainApi;
	/**
	 * Collects the values typed into the form; submitAppeal sends it.
	 */
	ComplainItem editingAppeal;
	/**
	 * Non-null only when an earlier appeal is being re-submitted; that decides the flag passed to
	 * submitLostUserReport and turns on change highlighting.
	 */
	ComplainItem originalAppeal;
	/**
	 * Local reply texts keyed "status" plus the status code, read by onHistoryResponse; when a key
	 * is missing, the lookup yields null.
	 */
	Map<String, String> statusTexts = new HashMap<String, String>();
	boolean useDefaultReply = false;

	/**
	 * The position goes into the arguments, so it is still there when the system recreates the
	 * fragment; the type only goes into the static field.
	 */
	public static ComplainFragment newInstance(int index, int type) {
		ComplainFragment homeFragment = new ComplainFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", index);
		sTabType = type;
		homeFragment.setArguments(bundle);
		return homeFragment;
	}

	/**
	 * Builds the history tab: the empty view shows while the adapter has no items, and
	 * fetchHistory(false) loads the first page as a non-push request, so the badge gets updated.
	 */
	private void initHistoryView(View view) {
		historyList = (ExpandableListView) view.findViewById(R.id.exList_complain_history);

		historyList.setEmptyView(view.findViewById(R.id.layout_show_upfloor));
		historyList.setGroupIndicator(null);
		historyAdapter = new ComplainListAdapter(getActivity(), R.layout.lanveria_kefu_complain_history_group_item,
				R.layout.lanveria_kefu_complain_history_child_item, null);
		historyList.setAdapter(historyAdapter);
		historyAdapter.setOnInfoClickListener(this);
		((LanveriaKefuComlainActivity) getActivity()).addPageListener(new AppealPageListener(this));
		fetchHistory(false);
		historyList.setOnGroupClickListener(new GroupClickListener(this));
	}

	/**
	 * Returns without touching the list on an empty message, a code other than 0, a missing "data"
	 * array or a detached fragment. isPush true skips the badge update.
	 */
	void onHistoryResponse(String responseMessage, boolean isPush) {
		try {
			if (TextUtils.isEmpty(responseMessage))
				return;
			JSONObject responseObject = new JSONObject(responseMessage);
			int code = responseObject.optInt("code", -1);
			if (code != 0) {
				return;
			}
			JSONArray historyArray = responseObject.optJSONArray("data");
			if (historyArray != null && getActivity() != null) {
				// The list is cleared before parsing; if every entry fails, the early return below
				// leaves it empty.
				historyAdapter.clearItems();
				Log.d("MenuFragment", "getComplainHistoryCount data.length()：" + historyArray.length());
				int length = historyArray.length();
				if (length > 0) {
					List<ComplainItem> appealsHistrory = new LinkedList<ComplainItem>();

					List<Pair<Integer, String>> allComplainReply = new ArrayList<>();
					for (int i = 0; i < length; i++) {
						// a broken entry is skipped, the rest of the history is still shown
						try {
							JSONObject complainObject = historyArray.optJSONObject(i);
							String gid = "", clientId = "", serverId = "", replay = "";
							int id = 0, device = 0;
							long clock = 0;
							gid = complainObject.optString("gid");
							clientId = complainObject.optString("client_id");
							serverId = complainObject.optString("gid");
							id = complainObject.optInt("id");
							device = complainObject.optInt("device_type");
							clock = complainObject.optLong("clock");
							replay = complainObject.optString("reply");
							long lostId = 0;
							String lostTime = "", ip = "", firstLoginDate = "", lastLoginDate = "", errInfo = "";
							long lostAmount = 0, lastAmount = 0, safeBoxAmount = 0;
							lostId = complainObject.optLong("lost_mid");
							lostTime = complainObject.optString("lost_time");
							lostAmount = complainObject.optLong("lost_chip");
							ip = complainObject.optString("ip");
							lastAmount = complainObject.optLong("last_chip");
							firstLoginDate = complainObject.optString("first_login_time");
							lastLoginDate = complainObject.optString("last_login_time");
							safeBoxAmount = complainObject.optLong("bank");
							errInfo = complainObject.optString("err_info");
							String status = complainObject.optString("status", "0");

							// Status "6" keeps the server reply as it is. Every other status
							// replaces the reply with a local text, except status "0" when a reply
							// is already present. Without the texts (their request failed) such an
							// entry gets the default text, or no reply for status "5".
							if (!status.equals("6")) {
								if (status.equals("5")) {
									// Placeholders are filled in, e.g. lostAmount 500 and lostId
									// 12345 turn "#0 … #1" into "500 … 12345".
									replay = statusTexts.get("status" + status);
									if (!TextUtils.isEmpty(replay)) {
										replay = replay.replace("#0", "" + lostAmount);
										replay = replay.replace("#1", "" + lostId);
									}
								} else if (status.equals("0")) {
									if (TextUtils.isEmpty(replay))
										replay = getString(R.string.lanveria_kefy_mqtt_menu_replay_default);
								} else {
									replay = statusTexts.get("status" + status);
									if (TextUtils.isEmpty(replay)) {
										replay = getString(R.string.lanveria_kefy_mqtt_menu_replay_default);
										useDefaultReply = false;
									}
								}
							}
							// The (id, reply) pairs collected here feed countUnread below.
							allComplainReply.add(new Pair<Integer, String>(id, replay));
							// Unread state is checked against the reply worked out above, not the
							// raw server field.
							boolean unread = ((LanveriaKefuComlainActivity) getActivity()).getSessionHelper()
									.isUnread(MessageStore.ComplainCategory.COMPLAIN, String.valueOf(id), replay, 0);
							ComplainItem item = new ComplainItem();
							item.setGid(gid);
							item.setClientId(clientId);
							item.setId(id);
							item.setServerId(serverId);
							item.setClock(clock);
							item.setDeviceType(device);
							item.setLostMid(lostId);
							item.setLostTime(lostTime);
							item.setLostChip(lostAmount);
							item.setIp(ip);
							item.setFirstLoginTime(firstLoginDate);
							item.setLastLoginTime(lastLoginDate);
							item.setLastChip(lastAmount);
							item.setBank(safeBoxAmount);
							item.setReply(replay);
							item.setUnread(unread);
							item.setErrInfo(errInfo);
							item.setStatus(status);
							appealsHistrory.add(item);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Counted before sorting; the sort order does not affect the count.
					int unreadCount = ((LanveriaKefuComlainActivity) getActivity()).getSessionHelper().countUnread(
							MessageStore.ComplainCategory.COMPLAIN, allComplainReply);
					Collections.sort(appealsHistrory, new ItemComparator(this));
					if (appealsHistrory.size() == 0) {
						Log.d("MenuFragment", "--------obtainComplain history size is zero");
						return;
					}
					Log.d("MenuFragment", "obtainUserAppealHistroy  data.length()：" + historyArray.length() + ";unreadadbleNums="
							+ unreadCount);
					if (!isPush)
						((LanveriaKefuComlainActivity) getActivity()).updateBadge(unreadCount);
					historyAdapter.setItems(appealsHistrory, false);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each field is looked up inside its own step container, so the three pages can share a layout
	 * while only one is visible.
	 */
	private void initComplainViews(View view) {
		stepOneView = view.findViewById(R.id.complain_step1);
		stepTwoView = view.findViewById(R.id.complain_step2);
		stepThreeView = view.findViewById(R.id.complain_step3);
		nextButton = (Button) view.findViewById(R.id.btn_next);

		stolenIdItem = (LanveriaValiditedItemLayout) stepOneView.findViewById(R.id.bvitem_stolen_id);
		stolenDateItem = (LanveriaValiditedItemLayout) stepOneView.findViewById(R.id.bvitem_stolen_date);
		stolenAmountItem = (LanveriaValiditedItemLayout) stepOneView.findViewById(R.id.bvitem_stolen_amount);

		commonIpItem = (LanveriaValiditedItemLayout) stepTwoView.findViewById(R.id.bvitem_common_ip);
		lastAmountItem = (LanveriaValiditedItemLayout) stepTwoView.findViewById(R.id.bvitem_last_amount);
		firstLoginDateItem = (LanveriaValiditedItemLayout) stepTwoView.findViewById(R.id.bvitem_first_login_date);
		lastLoginDateItem = (LanveriaValiditedItemLayout) stepTwoView.findViewById(R.id.bvitem_last_login_date);
		safeBoxAmountItem = (LanveriaValiditedItemLayout) stepTwoView.findViewById(R.id.bvitem_safe_box_amount);

		agreementText = (TextView) stepThreeView.findViewById(R.id.tv_complain_agreements);
		agreeRadio = (RadioButton) stepThreeView.findViewById(R.id.rb_agree);
		disagreeRadio = (RadioButton) stepThreeView.findViewById(R.id.rb_disagree);
		agreeRadio.setOnCheckedChangeListener(new SubmitToggleListener(this));
		// Button text size is set in scaled pixels (17sp), so it follows the user's font size
		// setting.
		nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		((LanveriaKefuComlainActivity) getActivity()).addPageListener(new HistoryPageListener(this));
	}

	/**
	 * isPush travels with the callback, so the response handler knows whether to update the badge.
	 */
	void fetchHistory(boolean isPush) {
		complainApi.fetchUserAppealHistory(0, 50,
				new HistoryCallback(this, isPush));
	}

	/**
	 * Any position other than 0 or 1 returns rootView, which is still null on a new instance.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		switch (tabPosition) {
			case 0:
				rootView = inflater.inflate(R.layout.lanveria_kefu_complain, null);
				initComplainViews(rootView);
				initListeners();
				return rootView;
			case 1:
				historyView = inflater.inflate(R.layout.lanveria_kefu_complain_history, null);
				initHistoryView(historyView);
				return historyView;
		}
		return rootView;
	}

	/**
	 * Clears every field and puts Next back to its disabled "next" state. Both appeals end null,
	 * so readInputsIntoAppeal starts a fresh item and highlighting is off.
	 */
	void resetForm() {
		editingAppeal = new ComplainItem();
		stolenIdItem.setEditText("");
		stolenAmountItem.setEditText("");
		stolenDateItem.setEditText("");
		firstLoginDateItem.setEditText("");
		lastLoginDateItem.setEditText("");
		commonIpItem.setEditText("");
		lastAmountItem.setEditText("");
		firstLoginDateItem.setEditText("");
		lastLoginDateItem.setEditText("");
		safeBoxAmountItem.setEditText("");
		nextButton.setEnabled(false);
		nextButton.setText(getString(R.string.lanveria_kefu_next));
		nextButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
		editingAppeal = null;
		originalAppeal = null;
	}

	/**
	 * The progress dialog cannot be cancelled and is handed to SubmitCallback. An exception here
	 * is only logged.
	 */
	private void submitAppeal() {
		try {
			ProgressDialog dialog = ProgressDialog.show(getActivity(), "",
					getString(R.string.lanveria_kefu_submiting), true, false);
			complainApi.submitLostUserReport(editingAppeal,
					originalAppeal != null, new SubmitCallback(this, dialog),getActivity());
		} catch (Exception e) {
			Log.d("MenuFragment", "submitUserAppeal Exception:" + e.getMessage());
		}
	}

	/**
	 * Worked example: with part1 of length 10 and id "12345", the red span runs from 10 to 10+5+3
	 * = 18, covering "ID:12345".
	 */
	private void updateAgreementText() {
		agreementText.setText(
				getString(R.string.lanveria_kefu_complain_agreement_part1)+"ID:"
						+ stolenIdItem.getText() + getString(R.string.lanveria_kefu_complain_agreement_part2));
		SpannableStringBuilder sb = new SpannableStringBuilder(agreementText.getText().toString());
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		int highLightStar = getString(R.string.lanveria_kefu_complain_agreement_part1).length();
		// the highlighted range covers "ID:" and the id itself
		int highLightEnd = highLightStar + stolenIdItem.getText().length()+3;
		sb.setSpan(fgcspan, highLightStar, highLightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementText.setText(sb);
	}

	/**
	 * Needs both editingAppeal and originalAppeal set. The safe-box field is filled only when the
	 * earlier appeal had a non-zero bank. If step one already passes highlightStep1Changes, the
	 * form opens directly on step two.
	 */
	final void populateForm() {
		reactToInput = false;
		stolenIdItem.setEditText(editingAppeal.getLostMid() + "");
		stolenDateItem.setEditText(editingAppeal.getLostTime());
		stolenAmountItem.setEditText(editingAppeal.getLostChip() + "");
		commonIpItem.setEditText(editingAppeal.getIp());
		lastAmountItem.setEditText(editingAppeal.getLastChip() + "");
		firstLoginDateItem.setEditText(editingAppeal.getFirstLoginTime());
		lastLoginDateItem.setEditText(editingAppeal.getLastLoginTime());
		if (originalAppeal.getBank() != 0)
			safeBoxAmountItem.setEditText(editingAppeal.getBank() + "");
		reactToInput = true;
		if (highlightStep1Changes()) {
			highlightStep2Changes();
			showStepTwo();
		} else {
			showStepOne();
		}
	}

	/**
	 * Compares only flagged fields; login times and bank are skipped when the earlier value is
	 * empty or zero. Returns false as soon as any compared field still equals the earlier value,
	 * e.g. flagged ip changed but flagged last_chip unchanged gives false. With nothing flagged it
	 * returns true.
	 */
	private boolean highlightStep2Changes() {
		boolean allSame = true;
		if (originalAppeal.isFieldFlagged("ip")) {
			if (originalAppeal.getIp().equals(editingAppeal.getIp())) {
				commonIpItem.setItemColor(highlightColor);
				allSame = false;
			} else {
				commonIpItem.setItemColor(normalColor);
				allSame = true;
			}
		}
		if (originalAppeal.isFieldFlagged("last_chip")) {
			if (originalAppeal.getLastChip() == editingAppeal.getLastChip()) {
				lastAmountItem.setItemColor(highlightColor);
				allSame = false;
			} else {
				lastAmountItem.setItemColor(normalColor);
			}
		}
		if (originalAppeal.isFieldFlagged("first_login_time") && !TextUtils.isEmpty(originalAppeal.getFirstLoginTime())) {
			if (originalAppeal.getFirstLoginTime().equals(editingAppeal.getFirstLoginTime())) {
				firstLoginDateItem.setItemColor(highlightColor);
				allSame = false;
			} else {
				firstLoginDateItem.setItemColor(normalColor);
			}
		}
		if (originalAppeal.isFieldFlagged("last_login_time") && !TextUtils.isEmpty(originalAppeal.getLastLoginTime())) {
			if (originalAppeal.getLastLoginTime().equals(editingAppeal.getLastLoginTime())) {
				lastLoginDateItem.setItemColor(highlightColor);
				allSame = false;
			} else {
				lastLoginDateItem.setItemColor(normalColor);
			}
		}
		if (originalAppeal.isFieldFlagged("bank") && originalAppeal.getBank() != 0) {
			if (originalAppeal.getBank() == editingAppeal.getBank()) {
				safeBoxAmountItem.setItemColor(highlightColor);
				allSame = false;
			} else {
				safeBoxAmountItem.setItemColor(normalColor);
			}
		}
		return allSame;
	}

	/**
	 * Same rule for step one's three fields: a flagged field still equal to the earlier value is
	 * turned red and makes the result false; with nothing flagged the result is true.
	 */
	private boolean highlightStep1Changes() {
		boolean atLeastOneChanged = true;
		if (originalAppeal.isFieldFlagged("lost_mid")) {
			if (originalAppeal.getLostMid() == editingAppeal.getLostMid()) {
				stolenIdItem.setItemColor(highlightColor);
				atLeastOneChanged = false;
			} else {
				stolenIdItem.setItemColor(normalColor);
				atLeastOneChanged = true;
			}
		}
		if (originalAppeal.isFieldFlagged("lost_time")) {
			if (originalAppeal.getLostTime().equals(editingAppeal.getLostTime())) {
				stolenDateItem.setItemColor(highlightColor);
				atLeastOneChanged = false;
			} else {
				stolenDateItem.setItemColor(normalColor);
			}
		}
		if (originalAppeal.isFieldFlagged("lost_chip")) {
			if (originalAppeal.getLostChip() == editingAppeal.getLostChip()) {
				stolenAmountItem.setItemColor(highlightColor);
				atLeastOneChanged = false;
			} else {
				stolenAmountItem.setItemColor(normalColor);
			}
		}
		return atLeastOneChanged;
	}

	/**
	 * Leaves Next as it is.
	 */
	public void showStepOne() {
		stepOneView.setVisibility(View.VISIBLE);
		stepTwoView.setVisibility(View.GONE);
		stepThreeView.setVisibility(View.GONE);
		step = 1;
	}

	/**
	 * Next is disabled until onTextChanged finds the step-two input acceptable.
	 */
	public void showStepTwo() {
		stepOneView.setVisibility(View.GONE);
		stepTwoView.setVisibility(View.VISIBLE);
		stepThreeView.setVisibility(View.GONE);
		step = 2;
		nextButton.setEnabled(false);
		nextButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
	}

	/**
	 * The agreement text is rebuilt here so it shows the stolen id as it is now.
	 */
	public void showStepThree() {
		agreeRadio.setChecked(true);
		updateAgreementText();
		stepOneView.setVisibility(View.GONE);
		stepTwoView.setVisibility(View.GONE);
		stepThreeView.setVisibility(View.VISIBLE);
		step = 3;
		nextButton.setText(getString(R.string.lanveria_kefu_commit));
	}

	/**
	 * Validates only the fields of the current step and copies each valid one into editingAppeal.
	 * Returns false if any check fails; step three copies nothing and returns true.
	 */
	private boolean readInputsIntoAppeal() {
		if (editingAppeal == null) {
			editingAppeal = new ComplainItem();
		}
		boolean fieldOk = true;
		switch (step) {
			case 1:
				if (!stolenIdItem.validate()) {
					fieldOk = false;
				} else {
					editingAppeal.setLostMid(Long.valueOf(stolenIdItem.getText()));
				}
				if (!stolenDateItem.validate()) {
					fieldOk = false;
				} else {
					editingAppeal.setLostTime(stolenDateItem.getText());
				}
				if (!stolenAmountItem.validate()) {
					fieldOk = false;
				} else {
					editingAppeal.setLostChip(Long.valueOf(stolenAmountItem.getText()));
				}
				break;
			case 2:
				if (!commonIpItem.validate()) {
					fieldOk = false;
				} else {
					editingAppeal.setIp(commonIpItem.getText());
				}
				if (!lastAmountItem.validate()) {
					fieldOk = false;
				} else if (!TextUtils.isEmpty(lastAmountItem.getText())) {
					editingAppeal.setLastChip(Long.parseLong(lastAmountItem.getText()));
				}
				// The safe-box amount is optional: empty passes and is not stored.
				if (!TextUtils.isEmpty(safeBoxAmountItem.getText()) && !safeBoxAmountItem.validate()) {
					fieldOk = false;
				} else if (!TextUtils.isEmpty(safeBoxAmountItem.getText())) {
					editingAppeal.setBank(Long.parseLong(safeBoxAmountItem.getText()));
				}
				// Login times may stay empty; a filled-in one must pass its check.
				if (!TextUtils.isEmpty(firstLoginDateItem.getText()) && !firstLoginDateItem.validate()) {
					fieldOk = false;
				} else {
					editingAppeal.setFirstLoginTime(firstLoginDateItem.getText());
				}
				if (!TextUtils.isEmpty(lastLoginDateItem.getText()) && !lastLoginDateItem.validate()) {
					fieldOk = false;
				} else {
					editingAppeal.setLastLoginTime(lastLoginDateItem.getText());
				}
				break;
			default:
				break;
		}
		return fieldOk;
	}

	/**
	 * Next is enabled only if the current step's input is valid and, when re-submitting,
	 * highlightCurrentStep reports no flagged field left unchanged.
	 */
	@Override
	public void onTextChanged(Editable s) {
		if (!reactToInput)
			return;
		boolean fieldOk = readInputsIntoAppeal();
		boolean appealChanged = fieldOk;
		if (fieldOk && originalAppeal != null)
			appealChanged = highlightCurrentStep();
		if (appealChanged) {
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.lanveria_kefu_submit_click);
		} else {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
		}
	}

	private boolean highlightCurrentStep() {
		boolean result;
		switch (step) {
			case 1:
				result = highlightStep1Changes();
				break;
			case 2:
				result = highlightStep2Changes();
				break;
			default:
				result = true;
				break;
		}
		return result;
	}

	@Override
	public boolean checkInput(int viewId, String value) {
		if (viewId == R.id.bvitem_stolen_id) {
			try {
				Long.parseLong(stolenIdItem.getText());
			} catch (NumberFormatException e) {
				return false;
			}
		} else if (viewId == R.id.bvitem_stolen_date || viewId == R.id.bvitem_first_login_date
				|| viewId == R.id.bvitem_last_login_date) {
			boolean ret;
			try {
				Date date = dateFormat.parse(value);
				Date now = new Date();
				ret = now.before(date);
			} catch (ParseException e) {
				return false;
			}
			// dates in the future are rejected
			if (ret) {
				return false;
			}
		} else if (viewId == R.id.bvitem_stolen_amount) {
			try {
				Long.parseLong(stolenAmountItem.getText());
			} catch (NumberFormatException e) {
				return false;
			}
		} else if (viewId == R.id.bvitem_last_amount) {
			try {
				Long.parseLong(lastAmountItem.getText());
			} catch (NumberFormatException e) {
				return false;
			}
		} else if (viewId == R.id.bvitem_safe_box_amount) {
			try {
				Long.parseLong(safeBoxAmountItem.getText());
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		complainApi = new FileUploadHelper(getActivity());
		tabPosition = getArguments().getInt("position");
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (agreeRadio.isChecked()) {
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.lanveria_kefu_submit_click);
		} else {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_next) {
			switch (step) {
				case 1:
					if (originalAppeal != null) {
						highlightStep2Changes();
					}
					showStepTwo();
					break;
				case 2:
					showStepThree();
					break;
				case 3:
					submitAppeal();
					break;
			}
		} else if (id == R.id.tv_re_complain) {
			ComplainItem item = (ComplainItem) view.getTag();
			((LanveriaKefuComlainActivity) getActivity()).setEditingItem(item);
			((LanveriaKefuComlainActivity) getActivity()).setCurrentPage(0);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			int id = view.getId();
			DateTimePickerDialog dialog = null;
			if (id == R.id.et_stolen_date) {
				dialog = new DateTimePickerDialog(getActivity(), new DeadlineDateCallback(this));
			} else if (id == R.id.et_first_login_date) {
				dialog = new DateTimePickerDialog(getActivity(), new StartDateCallback(this));
			} else if (id == R.id.et_last_login_date) {
				dialog = new DateTimePickerDialog(getActivity(), new EndDateCallback(this));
			}
			if (dialog != null) {
				dialog.show();
			}
		}
		return false;
	}

}
