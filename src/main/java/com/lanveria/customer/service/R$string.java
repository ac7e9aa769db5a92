/*
 * Defines 428 public static final int constants in the final class R$string, one per name, with no
 * methods and no mutable state. The values run without gaps from 0x7f0d002c to 0x7f0d01d7, in
 * three prefix blocks: 146 appkefu_ names, 268 lanveria_kefu_ names and 14 lanveria_kefy_ names.
 * Names appear in character-code order and each value is one more than the value above it. So an
 * entry's value follows from its position in that order, not from any number inside its name. Each
 * field is a compile-time constant, so Java copies its value into every class compiled against it.
 */
package com.lanveria.customer.service;

/**
 * Final with a private constructor, so R$string is never subclassed or instantiated from outside,
 * and every member is a static int read by name. Each field is a constant variable in the Java
 * sense, so it can serve as a switch case label. A class compiled against one keeps the old number
 * until that class is recompiled.
 */
public final class R$string {
    /**
     * Lowest value in the file. The entry count follows from the two ends: 0x01d7 minus 0x002c
     * plus one gives 428. The high 16 bits, 0x7f0d, are the same in every field, so only the low
     * 16 bits tell two entries apart.
     */
    public static final int appkefu_agent_offline=0x7f0d002c;
    public static final int appkefu_alert_message_delete_record=0x7f0d002d;
    public static final int appkefu_already_rated=0x7f0d002e;
    public static final int appkefu_audio_db_album_name=0x7f0d002f;
    public static final int appkefu_audio_db_artist_name=0x7f0d0030;
    public static final int appkefu_audio_db_playlist_name=0x7f0d0031;
    public static final int appkefu_backkeypressed_toast=0x7f0d0032;
    /**
     * appkefu_cancel (0x7f0d0033) and lanveria_kefu_cancel (0x7f0d00c4) share a suffix but are
     * distinct ints, so a lookup with one never yields the other. The same holds for the copy, ok,
     * press_to_speak, pick_picture_label, take_picture_label and imageview_content_description
     * pairs.
     */
    public static final int appkefu_cancel=0x7f0d0033;
    public static final int appkefu_choose_picture_error=0x7f0d0034;
    public static final int appkefu_close_chat_session_asure=0x7f0d0035;
    public static final int appkefu_close_session=0x7f0d0036;
    public static final int appkefu_comment_bad=0x7f0d0037;
    public static final int appkefu_comment_description=0x7f0d0038;
    public static final int appkefu_comment_good=0x7f0d0039;
    public static final int appkefu_comment_ok=0x7f0d003a;
    public static final int appkefu_comment_request=0x7f0d003b;
    public static final int appkefu_comment_thanks=0x7f0d003c;
    public static final int appkefu_comment_title=0x7f0d003d;
    public static final int appkefu_content_null=0x7f0d003e;
    public static final int appkefu_copy=0x7f0d003f;
    public static final int appkefu_create_menu=0x7f0d0040;
    /**
     * Related names are not grouped by meaning: days_ago is 0x7f0d0041, hours_ago 0x7f0d004e,
     * minuites_ago 0x7f0d005b and yestoday 0x7f0d00bd. Each sits where its full name falls in the
     * sorted list.
     */
    public static final int appkefu_days_ago=0x7f0d0041;
    public static final int appkefu_default_record_name=0x7f0d0042;
    public static final int appkefu_delete=0x7f0d0043;
    public static final int appkefu_dialog_rate_bad=0x7f0d0044;
    public static final int appkefu_dialog_rate_body=0x7f0d0045;
    public static final int appkefu_dialog_rate_good=0x7f0d0046;
    public static final int appkefu_dialog_rate_ok=0x7f0d0047;
    public static final int appkefu_dialog_rate_title=0x7f0d0048;
    public static final int appkefu_error_app_internal=0x7f0d0049;
    public static final int appkefu_error_mediadb_new_record=0x7f0d004a;
    public static final int appkefu_error_sdcard_access=0x7f0d004b;
    public static final int appkefu_faq_title=0x7f0d004c;
    public static final int appkefu_goto_faq=0x7f0d004d;
    public static final int appkefu_hours_ago=0x7f0d004e;
    public static final int appkefu_imageview_content_description=0x7f0d004f;
    /**
     * Two names that differ only by an underscore both exist. content_description takes 0x7f0d004f
     * and contentdescription takes 0x7f0d0050, because at the first differing position the
     * underscore (code 95) sorts before the letter d (code 100).
     */
    public static final int appkefu_imageview_contentdescription=0x7f0d0050;
    public static final int appkefu_inputbar_send=0x7f0d0051;
    public static final int appkefu_insert_sd_card=0x7f0d0052;
    public static final int appkefu_leavemsg_failed=0x7f0d0053;
    public static final int appkefu_leavemsg_success=0x7f0d0054;
    public static final int appkefu_leavemsg_title=0x7f0d0055;
    public static final int appkefu_location=0x7f0d0056;
    public static final int appkefu_lose_to_cancel=0x7f0d0057;
    public static final int appkefu_max_length_reached=0x7f0d0058;
    public static final int appkefu_menu_setting=0x7f0d0059;
    public static final int appkefu_menu_view_record_list=0x7f0d005a;
    public static final int appkefu_minuites_ago=0x7f0d005b;
    public static final int appkefu_mobileformat_wrong=0x7f0d005c;
    public static final int appkefu_network_disconnected=0x7f0d005d;
    public static final int appkefu_no_agent_online=0x7f0d005e;
    public static final int appkefu_no_email_client_found=0x7f0d005f;
    public static final int appkefu_notification_contentview_content=0x7f0d0060;
    public static final int appkefu_notification_record_stopped=0x7f0d0061;
    public static final int appkefu_notification_record_warning=0x7f0d0062;
    public static final int appkefu_notification_recording=0x7f0d0063;
    public static final int appkefu_notification_send_picture=0x7f0d0064;
    public static final int appkefu_notification_send_picture_failed=0x7f0d0065;
    public static final int appkefu_notification_send_picture_succeed=0x7f0d0066;
    public static final int appkefu_notification_send_voice=0x7f0d0067;
    public static final int appkefu_notification_send_voice_failed=0x7f0d0068;
    public static final int appkefu_notification_send_voice_succeed=0x7f0d0069;
    public static final int appkefu_notification_sending_picture=0x7f0d006a;
    public static final int appkefu_notification_sending_voice=0x7f0d006b;
    public static final int appkefu_notification_stopped=0x7f0d006c;
    public static final int appkefu_notification_ticker=0x7f0d006d;
    public static final int appkefu_notification_warning=0x7f0d006e;
    public static final int appkefu_offline=0x7f0d006f;
    public static final int appkefu_offline_send_again_later=0x7f0d0070;
    public static final int appkefu_ok=0x7f0d0071;
    public static final int appkefu_open_file_explorer=0x7f0d0072;
    public static final int appkefu_overwrite_dialog_title=0x7f0d0073;
    public static final int appkefu_pick_picture_label=0x7f0d0074;
    public static final int appkefu_picture=0x7f0d0075;
    public static final int appkefu_please_choose_action=0x7f0d0076;
    /**
     * prefDialogTitle_recordType (0x7f0d0077) comes before pref_summary_enable_high_quality
     * (0x7f0d0078), because after the shared "pref" a capital D (code 68) is lower than the
     * underscore (code 95).
     */
    public static final int appkefu_prefDialogTitle_recordType=0x7f0d0077;
    public static final int appkefu_pref_summary_enable_high_quality=0x7f0d0078;
    public static final int appkefu_pref_summary_enable_sound_effect=0x7f0d0079;
    public static final int appkefu_pref_title_enable_high_quality=0x7f0d007a;
    public static final int appkefu_pref_title_enable_sound_effect=0x7f0d007b;
    public static final int appkefu_pref_title_record_type=0x7f0d007c;
    public static final int appkefu_preferences_title=0x7f0d007d;
    public static final int appkefu_press_to_speak=0x7f0d007e;
    public static final int appkefu_product_info_price=0x7f0d007f;
    public static final int appkefu_product_info_sendlinkbtn=0x7f0d0080;
    public static final int appkefu_promotion_title=0x7f0d0081;
    /**
     * The from_bottom labels take 0x7f0d0082 to 0x7f0d0084, and the plain pull_to_refresh labels
     * follow at 0x7f0d0085 to 0x7f0d0089. This is because "from" sorts ahead of "pull" at the
     * first differing letter.
     */
    public static final int appkefu_pull_to_refresh_from_bottom_pull_label=0x7f0d0082;
    public static final int appkefu_pull_to_refresh_from_bottom_refreshing_label=0x7f0d0083;
    public static final int appkefu_pull_to_refresh_from_bottom_release_label=0x7f0d0084;
    public static final int appkefu_pull_to_refresh_pull_label=0x7f0d0085;
    public static final int appkefu_pull_to_refresh_refreshing_label=0x7f0d0086;
    public static final int appkefu_pull_to_refresh_release_label=0x7f0d0087;
    public static final int appkefu_pull_to_refresh_tap_label=0x7f0d0088;
    public static final int appkefu_pull_to_refresh_update=0x7f0d0089;
    /**
     * A name that is a prefix of another comes first: queue_position gets 0x7f0d008a and
     * queue_position_2 gets the next value, 0x7f0d008b. The same rule puts chat_normal before
     * chat_normal_title and resend before resend_msg further down.
     */
    public static final int appkefu_queue_position=0x7f0d008a;
    public static final int appkefu_queue_position_2=0x7f0d008b;
    public static final int appkefu_quit_session=0x7f0d008c;
    public static final int appkefu_rate_backkey_down=0x7f0d008d;
    public static final int appkefu_rate_label=0x7f0d008e;
    public static final int appkefu_rate_reason=0x7f0d008f;
    public static final int appkefu_rate_tip=0x7f0d0090;
    public static final int appkefu_record_voice_hint_cancel=0x7f0d0091;
    public static final int appkefu_record_voice_hint_record=0x7f0d0092;
    public static final int appkefu_record_voice_insert_sdcard=0x7f0d0093;
    public static final int appkefu_record_voice_no_sdcard_exist=0x7f0d0094;
    public static final int appkefu_record_voice_sdcard_full=0x7f0d0095;
    public static final int appkefu_record_voice_too_long=0x7f0d0096;
    public static final int appkefu_record_voice_too_short=0x7f0d0097;
    public static final int appkefu_recording=0x7f0d0098;
    public static final int appkefu_recording_stopped=0x7f0d0099;
    public static final int appkefu_request_again=0x7f0d009a;
    public static final int appkefu_request_agent=0x7f0d009b;
    public static final int appkefu_request_success=0x7f0d009c;
    public static final int appkefu_robot_cannot_send_picture=0x7f0d009d;
    public static final int appkefu_robot_cannot_send_voice=0x7f0d009e;
    public static final int appkefu_robot_founded_answers=0x7f0d009f;
    public static final int appkefu_robot_get_default=0x7f0d00a0;
    public static final int appkefu_robot_is_routing_human_service=0x7f0d00a1;
    public static final int appkefu_robot_leave_message=0x7f0d00a2;
    public static final int appkefu_robot_no_agent_available=0x7f0d00a3;
    public static final int appkefu_robot_no_answer_found=0x7f0d00a4;
    public static final int appkefu_robot_not_set=0x7f0d00a5;
    public static final int appkefu_robot_rate_is_helpfull=0x7f0d00a6;
    public static final int appkefu_robot_rate_thanks=0x7f0d00a7;
    public static final int appkefu_robot_rate_usefull=0x7f0d00a8;
    public static final int appkefu_robot_rate_useless=0x7f0d00a9;
    public static final int appkefu_robot_route_human_service=0x7f0d00aa;
    public static final int appkefu_sd_card_not_available=0x7f0d00ab;
    public static final int appkefu_settings_clearmessage=0x7f0d00ac;
    public static final int appkefu_settings_clearmessge_asure=0x7f0d00ad;
    public static final int appkefu_settings_support=0x7f0d00ae;
    public static final int appkefu_settings_title=0x7f0d00af;
    public static final int appkefu_storage_is_full=0x7f0d00b0;
    public static final int appkefu_take_picture_label=0x7f0d00b1;
    public static final int appkefu_the_day_before_yestoday=0x7f0d00b2;
    public static final int appkefu_timeout=0x7f0d00b3;
    public static final int appkefu_titlebar_backbtn_title=0x7f0d00b4;
    public static final int appkefu_titlebar_center_title=0x7f0d00b5;
    public static final int appkefu_titlebar_closebtn_title=0x7f0d00b6;
    public static final int appkefu_titlebar_leavebtn_title=0x7f0d00b7;
    public static final int appkefu_titlebar_rate_title=0x7f0d00b8;
    public static final int appkefu_titlebar_title_text=0x7f0d00b9;
    public static final int appkefu_voice=0x7f0d00ba;
    public static final int appkefu_webbrowser_title=0x7f0d00bb;
    public static final int appkefu_webview_loadingprogress=0x7f0d00bc;
    /**
     * Last appkefu_ entry, at 0x7f0d00bd. The lanveria_kefu_ block starts at the very next value,
     * 0x7f0d00be, so no gap separates the prefix blocks, and the 146 appkefu_ values fill 0x002c
     * through 0x00bd.
     */
    public static final int appkefu_yestoday=0x7f0d00bd;
    /**
     * This name starts with a capital letter, yet it comes before the lowercase lanveria_kefu_agree
     * and takes the first ID of this prefix. The order compares character codes, and capitals sort
     * ahead of lowercase letters. Changing the case of a name can move it and renumber its
     * neighbours.
     */
    public static final int lanveria_kefu_Disconnect=0x7f0d00be;
    public static final int lanveria_kefu_agree=0x7f0d00bf;
    public static final int lanveria_kefu_appeal_wait_reply=0x7f0d00c0;
    public static final int lanveria_kefu_back_dialog_cancel=0x7f0d00c1;
    public static final int lanveria_kefu_back_dialog_ok=0x7f0d00c2;
    public static final int lanveria_kefu_back_dialog_tips=0x7f0d00c3;
    public static final int lanveria_kefu_cancel=0x7f0d00c4;
    /**
     * chat_title (0x7f0d00c7) falls between chat_normal_title and chat_vip, because after "chat_"
     * the letter t lies between n and v.
     */
    public static final int lanveria_kefu_chat_normal=0x7f0d00c5;
    public static final int lanveria_kefu_chat_normal_title=0x7f0d00c6;
    public static final int lanveria_kefu_chat_title=0x7f0d00c7;
    public static final int lanveria_kefu_chat_vip=0x7f0d00c8;
    public static final int lanveria_kefu_chat_vip_title=0x7f0d00c9;
    /**
     * The five commemnt_ names (0x7f0d00ca to 0x7f0d00ce) come ahead of every comment_ name,
     * because at the sixth letter m sorts before n.
     */
    public static final int lanveria_kefu_commemnt_content_callback=0x7f0d00ca;
    public static final int lanveria_kefu_commemnt_content_hints=0x7f0d00cb;
    public static final int lanveria_kefu_commemnt_email_hints=0x7f0d00cc;
    public static final int lanveria_kefu_commemnt_phone_hints=0x7f0d00cd;
    public static final int lanveria_kefu_commemnt_type_hints=0x7f0d00ce;
    public static final int lanveria_kefu_comment_additon=0x7f0d00cf;
    public static final int lanveria_kefu_comment_back_dialog_cancel=0x7f0d00d0;
    public static final int lanveria_kefu_comment_back_dialog_submit=0x7f0d00d1;
    public static final int lanveria_kefu_comment_contact_information=0x7f0d00d2;
    public static final int lanveria_kefu_comment_contact_information_hints=0x7f0d00d3;
    public static final int lanveria_kefu_comment_content=0x7f0d00d4;
    public static final int lanveria_kefu_comment_email_tips=0x7f0d00d5;
    /**
     * The thirteen comment_history_ names fill 0x7f0d00d6 to 0x7f0d00e2 without a break, with the
     * feedback_ group at 0x7f0d00d9 to 0x7f0d00df in the middle, ahead of phone_number,
     * title_number and type_title.
     */
    public static final int lanveria_kefu_comment_history_callback_title=0x7f0d00d6;
    public static final int lanveria_kefu_comment_history_context_title=0x7f0d00d7;
    public static final int lanveria_kefu_comment_history_email=0x7f0d00d8;
    public static final int lanveria_kefu_comment_history_feedback_addtional_comment_click=0x7f0d00d9;
    public static final int lanveria_kefu_comment_history_feedback_addtional_comment_text=0x7f0d00da;
    public static final int lanveria_kefu_comment_history_feedback_ask=0x7f0d00db;
    public static final int lanveria_kefu_comment_history_feedback_fix=0x7f0d00dc;
    public static final int lanveria_kefu_comment_history_feedback_rate_describe1=0x7f0d00dd;
    public static final int lanveria_kefu_comment_history_feedback_rate_submit=0x7f0d00de;
    public static final int lanveria_kefu_comment_history_feedback_unfix=0x7f0d00df;
    public static final int lanveria_kefu_comment_history_phone_number=0x7f0d00e0;
    public static final int lanveria_kefu_comment_history_title_number=0x7f0d00e1;
    public static final int lanveria_kefu_comment_history_type_title=0x7f0d00e2;
    public static final int lanveria_kefu_comment_phone_tips=0x7f0d00e3;
    public static final int lanveria_kefu_comment_submit=0x7f0d00e4;
    public static final int lanveria_kefu_comment_tips1=0x7f0d00e5;
    public static final int lanveria_kefu_comment_tips2=0x7f0d00e6;
    public static final int lanveria_kefu_comment_type_tips=0x7f0d00e7;
    public static final int lanveria_kefu_commit=0x7f0d00e8;
    public static final int lanveria_kefu_common_login_ip=0x7f0d00e9;
    public static final int lanveria_kefu_complain=0x7f0d00ea;
    public static final int lanveria_kefu_complain_agreement_part1=0x7f0d00eb;
    public static final int lanveria_kefu_complain_agreement_part2=0x7f0d00ec;
    public static final int lanveria_kefu_complain_agreement_title=0x7f0d00ed;
    public static final int lanveria_kefu_complain_history=0x7f0d00ee;
    public static final int lanveria_kefu_complain_stolen=0x7f0d00ef;
    public static final int lanveria_kefu_confirm_resend=0x7f0d00f0;
    public static final int lanveria_kefu_connectedto=0x7f0d00f1;
    public static final int lanveria_kefu_connecting=0x7f0d00f2;
    /**
     * connectionError (0x7f0d00f3) sorts before connection_lost (0x7f0d00f4). The two names first
     * differ at the eleventh character, where capital E is code 69 and the underscore is code 95.
     */
    public static final int lanveria_kefu_connectionError=0x7f0d00f3;
    public static final int lanveria_kefu_connection_lost=0x7f0d00f4;
    public static final int lanveria_kefu_contentdescrip_comment=0x7f0d00f5;
    public static final int lanveria_kefu_contentdescrip_inform=0x7f0d00f6;
    public static final int lanveria_kefu_copy=0x7f0d00f7;
    public static final int lanveria_kefu_deal=0x7f0d00f8;
    public static final int lanveria_kefu_default_user_info=0x7f0d00f9;
    public static final int lanveria_kefu_disagree=0x7f0d00fa;
    public static final int lanveria_kefu_disconnected=0x7f0d00fb;
    public static final int lanveria_kefu_disconnecting=0x7f0d00fc;
    /**
     * The 90 emotion_ entries run from 0x7f0d00fd to 0x7f0d0156 in text order, not numeric order.
     * emotion_1 is 0x7f0d00fd, emotion_10 through emotion_19 follow at 0x7f0d00fe to 0x7f0d0107,
     * and emotion_2 lands at 0x7f0d0108. So the value of emotion_N cannot be computed as
     * 0x7f0d00fd plus N minus 1; each has to be taken from its own field.
     */
    public static final int lanveria_kefu_emotion_1=0x7f0d00fd;
    public static final int lanveria_kefu_emotion_10=0x7f0d00fe;
    public static final int lanveria_kefu_emotion_11=0x7f0d00ff;
    public static final int lanveria_kefu_emotion_12=0x7f0d0100;
    public static final int lanveria_kefu_emotion_13=0x7f0d0101;
    public static final int lanveria_kefu_emotion_14=0x7f0d0102;
    public static final int lanveria_kefu_emotion_15=0x7f0d0103;
    public static final int lanveria_kefu_emotion_16=0x7f0d0104;
    public static final int lanveria_kefu_emotion_17=0x7f0d0105;
    public static final int lanveria_kefu_emotion_18=0x7f0d0106;
    public static final int lanveria_kefu_emotion_19=0x7f0d0107;
    /**
     * emotion_2 sits 11 places after emotion_1, because the ten names emotion_10 to emotion_19
     * come between them: 0x0108 minus 0x00fd is 11.
     */
    public static final int lanveria_kefu_emotion_2=0x7f0d0108;
    public static final int lanveria_kefu_emotion_20=0x7f0d0109;
    public static final int lanveria_kefu_emotion_21=0x7f0d010a;
    public static final int lanveria_kefu_emotion_22=0x7f0d010b;
    public static final int lanveria_kefu_emotion_23=0x7f0d010c;
    public static final int lanveria_kefu_emotion_24=0x7f0d010d;
    public static final int lanveria_kefu_emotion_25=0x7f0d010e;
    public static final int lanveria_kefu_emotion_26=0x7f0d010f;
    public static final int lanveria_kefu_emotion_27=0x7f0d0110;
    public static final int lanveria_kefu_emotion_28=0x7f0d0111;
    public static final int lanveria_kefu_emotion_29=0x7f0d0112;
    /**
     * emotion_3, at 0x7f0d0113, is again 11 past emotion_2, with emotion_20 to emotion_29 between
     * them. Each single digit from 1 to 8 opens a run of eleven: the digit itself, then its ten
     * two-digit names.
     */
    public static final int lanveria_kefu_emotion_3=0x7f0d0113;
    public static final int lanveria_kefu_emotion_30=0x7f0d0114;
    public static final int lanveria_kefu_emotion_31=0x7f0d0115;
    public static final int lanveria_kefu_emotion_32=0x7f0d0116;
    public static final int lanveria_kefu_emotion_33=0x7f0d0117;
    public static final int lanveria_kefu_emotion_34=0x7f0d0118;
    public static final int lanveria_kefu_emotion_35=0x7f0d0119;
    public static final int lanveria_kefu_emotion_36=0x7f0d011a;
    public static final int lanveria_kefu_emotion_37=0x7f0d011b;
    public static final int lanveria_kefu_emotion_38=0x7f0d011c;
    public static final int lanveria_kefu_emotion_39=0x7f0d011d;
    public static final int lanveria_kefu_emotion_4=0x7f0d011e;
    public static final int lanveria_kefu_emotion_40=0x7f0d011f;
    public static final int lanveria_kefu_emotion_41=0x7f0d0120;
    public static final int lanveria_kefu_emotion_42=0x7f0d0121;
    public static final int lanveria_kefu_emotion_43=0x7f0d0122;
    public static final int lanveria_kefu_emotion_44=0x7f0d0123;
    public static final int lanveria_kefu_emotion_45=0x7f0d0124;
    public static final int lanveria_kefu_emotion_46=0x7f0d0125;
    public static final int lanveria_kefu_emotion_47=0x7f0d0126;
    public static final int lanveria_kefu_emotion_48=0x7f0d0127;
    public static final int lanveria_kefu_emotion_49=0x7f0d0128;
    public static final int lanveria_kefu_emotion_5=0x7f0d0129;
    public static final int lanveria_kefu_emotion_50=0x7f0d012a;
    public static final int lanveria_kefu_emotion_51=0x7f0d012b;
    public static final int lanveria_kefu_emotion_52=0x7f0d012c;
    public static final int lanveria_kefu_emotion_53=0x7f0d012d;
    public static final int lanveria_kefu_emotion_54=0x7f0d012e;
    public static final int lanveria_kefu_emotion_55=0x7f0d012f;
    public static final int lanveria_kefu_emotion_56=0x7f0d0130;
    public static final int lanveria_kefu_emotion_57=0x7f0d0131;
    public static final int lanveria_kefu_emotion_58=0x7f0d0132;
    public static final int lanveria_kefu_emotion_59=0x7f0d0133;
    public static final int lanveria_kefu_emotion_6=0x7f0d0134;
    public static final int lanveria_kefu_emotion_60=0x7f0d0135;
    public static final int lanveria_kefu_emotion_61=0x7f0d0136;
    public static final int lanveria_kefu_emotion_62=0x7f0d0137;
    public static final int lanveria_kefu_emotion_63=0x7f0d0138;
    public static final int lanveria_kefu_emotion_64=0x7f0d0139;
    public static final int lanveria_kefu_emotion_65=0x7f0d013a;
    public static final int lanveria_kefu_emotion_66=0x7f0d013b;
    public static final int lanveria_kefu_emotion_67=0x7f0d013c;
    public static final int lanveria_kefu_emotion_68=0x7f0d013d;
    public static final int lanveria_kefu_emotion_69=0x7f0d013e;
    public static final int lanveria_kefu_emotion_7=0x7f0d013f;
    public static final int lanveria_kefu_emotion_70=0x7f0d0140;
    public static final int lanveria_kefu_emotion_71=0x7f0d0141;
    public static final int lanveria_kefu_emotion_72=0x7f0d0142;
    public static final int lanveria_kefu_emotion_73=0x7f0d0143;
    public static final int lanveria_kefu_emotion_74=0x7f0d0144;
    public static final int lanveria_kefu_emotion_75=0x7f0d0145;
    public static final int lanveria_kefu_emotion_76=0x7f0d0146;
    public static final int lanveria_kefu_emotion_77=0x7f0d0147;
    public static final int lanveria_kefu_emotion_78=0x7f0d0148;
    public static final int lanveria_kefu_emotion_79=0x7f0d0149;
    public static final int lanveria_kefu_emotion_8=0x7f0d014a;
    public static final int lanveria_kefu_emotion_80=0x7f0d014b;
    public static final int lanveria_kefu_emotion_81=0x7f0d014c;
    public static final int lanveria_kefu_emotion_82=0x7f0d014d;
    public static final int lanveria_kefu_emotion_83=0x7f0d014e;
    public static final int lanveria_kefu_emotion_84=0x7f0d014f;
    public static final int lanveria_kefu_emotion_85=0x7f0d0150;
    public static final int lanveria_kefu_emotion_86=0x7f0d0151;
    public static final int lanveria_kefu_emotion_87=0x7f0d0152;
    public static final int lanveria_kefu_emotion_88=0x7f0d0153;
    public static final int lanveria_kefu_emotion_89=0x7f0d0154;
    /**
     * emotion_9 (0x7f0d0155) is followed only by emotion_90 (0x7f0d0156), since no emotion_91 or
     * higher exists. The block ends there, and 0x0156 minus 0x00fd plus one gives its 90 entries.
     */
    public static final int lanveria_kefu_emotion_9=0x7f0d0155;
    public static final int lanveria_kefu_emotion_90=0x7f0d0156;
    /**
     * empty_reply takes the value right after the last emotion_ entry, because "emp" sorts after
     * "emo".
     */
    public static final int lanveria_kefu_empty_reply=0x7f0d0157;
    public static final int lanveria_kefu_expand_blank_tips=0x7f0d0158;
    public static final int lanveria_kefu_extra_message=0x7f0d0159;
    /**
     * first_login_date (0x7f0d015a) and last_login_date (0x7f0d017c) are 34 values apart, because
     * their first words place them in different parts of the sorted list.
     */
    public static final int lanveria_kefu_first_login_date=0x7f0d015a;
    public static final int lanveria_kefu_has_no_more_messages=0x7f0d015b;
    public static final int lanveria_kefu_hint_end_session=0x7f0d015c;
    public static final int lanveria_kefu_hint_end_tips_str=0x7f0d015d;
    public static final int lanveria_kefu_hint_logout_tips_str=0x7f0d015e;
    public static final int lanveria_kefu_hint_timeout=0x7f0d015f;
    /**
     * The three hint_tips_ names run after_offmsg, repeat_str, str at 0x7f0d0160 to 0x7f0d0162,
     * ordered by the letter after tips_ (a, r, s).
     */
    public static final int lanveria_kefu_hint_tips_after_offmsg=0x7f0d0160;
    public static final int lanveria_kefu_hint_tips_repeat_str=0x7f0d0161;
    public static final int lanveria_kefu_hint_tips_str=0x7f0d0162;
    public static final int lanveria_kefu_imageview_content_description=0x7f0d0163;
    /**
     * The fifteen inform_ names fill 0x7f0d0164 to 0x7f0d0172, closing with inform_wait_reply. The
     * similarly worded appeal_wait_reply sits far above, at 0x7f0d00c0.
     */
    public static final int lanveria_kefu_inform_additon=0x7f0d0164;
    public static final int lanveria_kefu_inform_card_date=0x7f0d0165;
    public static final int lanveria_kefu_inform_content=0x7f0d0166;
    public static final int lanveria_kefu_inform_has_commit=0x7f0d0167;
    public static final int lanveria_kefu_inform_i_want_inform=0x7f0d0168;
    public static final int lanveria_kefu_inform_id=0x7f0d0169;
    public static final int lanveria_kefu_inform_number=0x7f0d016a;
    public static final int lanveria_kefu_inform_response=0x7f0d016b;
    public static final int lanveria_kefu_inform_select_date=0x7f0d016c;
    public static final int lanveria_kefu_inform_submit_failed=0x7f0d016d;
    public static final int lanveria_kefu_inform_tips1=0x7f0d016e;
    public static final int lanveria_kefu_inform_tips2=0x7f0d016f;
    public static final int lanveria_kefu_inform_type=0x7f0d0170;
    public static final int lanveria_kefu_inform_upload_picture_failed=0x7f0d0171;
    public static final int lanveria_kefu_inform_wait_reply=0x7f0d0172;
    public static final int lanveria_kefu_input_error=0x7f0d0173;
    public static final int lanveria_kefu_input_error_date=0x7f0d0174;
    public static final int lanveria_kefu_input_error_email=0x7f0d0175;
    public static final int lanveria_kefu_input_error_phone=0x7f0d0176;
    public static final int lanveria_kefu_input_hint=0x7f0d0177;
    public static final int lanveria_kefu_input_id=0x7f0d0178;
    public static final int lanveria_kefu_input_stolen_ammount=0x7f0d0179;
    public static final int lanveria_kefu_is_loading=0x7f0d017a;
    public static final int lanveria_kefu_last_amount=0x7f0d017b;
    public static final int lanveria_kefu_last_login_date=0x7f0d017c;
    public static final int lanveria_kefu_leave_message=0x7f0d017d;
    /**
     * menu_bar_item1 to item3 take 0x7f0d017e to 0x7f0d0180 in numeric order only because each
     * suffix is one digit. In text order a name ending item10 would fall between item1 and item2,
     * as the emotion_ block shows.
     */
    public static final int lanveria_kefu_menu_bar_item1=0x7f0d017e;
    public static final int lanveria_kefu_menu_bar_item2=0x7f0d017f;
    public static final int lanveria_kefu_menu_bar_item3=0x7f0d0180;
    public static final int lanveria_kefu_network_exception_tip=0x7f0d0181;
    public static final int lanveria_kefu_next=0x7f0d0182;
    public static final int lanveria_kefu_no_status=0x7f0d0183;
    public static final int lanveria_kefu_not_download=0x7f0d0184;
    public static final int lanveria_kefu_number=0x7f0d0185;
    public static final int lanveria_kefu_ok=0x7f0d0186;
    /**
     * pencent_0 (0x7f0d0187) comes before pick_picture_label (0x7f0d0188) because e sorts before
     * i.
     */
    public static final int lanveria_kefu_pencent_0=0x7f0d0187;
    public static final int lanveria_kefu_pick_picture_label=0x7f0d0188;
    /**
     * In each picker_dialog_ set, the numbered types come before their title. comment_type1 to
     * comment_type5 take 0x7f0d0189 to 0x7f0d018d and comment_type_title takes 0x7f0d018e, because
     * the digits (codes 49 to 53) are all lower than the underscore (95).
     */
    public static final int lanveria_kefu_picker_dialog_comment_type1=0x7f0d0189;
    public static final int lanveria_kefu_picker_dialog_comment_type2=0x7f0d018a;
    public static final int lanveria_kefu_picker_dialog_comment_type3=0x7f0d018b;
    public static final int lanveria_kefu_picker_dialog_comment_type4=0x7f0d018c;
    public static final int lanveria_kefu_picker_dialog_comment_type5=0x7f0d018d;
    public static final int lanveria_kefu_picker_dialog_comment_type_title=0x7f0d018e;
    /**
     * inform_type1 to inform_type5 (0x7f0d018f to 0x7f0d0193) and inform_type_title (0x7f0d0194)
     * repeat that pattern. picker_dialog_ok (0x7f0d0195) closes the picker_dialog_ group, because
     * o sorts after both c and i.
     */
    public static final int lanveria_kefu_picker_dialog_inform_type1=0x7f0d018f;
    public static final int lanveria_kefu_picker_dialog_inform_type2=0x7f0d0190;
    public static final int lanveria_kefu_picker_dialog_inform_type3=0x7f0d0191;
    public static final int lanveria_kefu_picker_dialog_inform_type4=0x7f0d0192;
    public static final int lanveria_kefu_picker_dialog_inform_type5=0x7f0d0193;
    public static final int lanveria_kefu_picker_dialog_inform_type_title=0x7f0d0194;
    public static final int lanveria_kefu_picker_dialog_ok=0x7f0d0195;
    public static final int lanveria_kefu_picker_inform_id_hints=0x7f0d0196;
    public static final int lanveria_kefu_picker_inform_id_tips=0x7f0d0197;
    public static final int lanveria_kefu_picker_inform_submit=0x7f0d0198;
    public static final int lanveria_kefu_picker_inform_type_describle=0x7f0d0199;
    public static final int lanveria_kefu_picker_inform_type_tips=0x7f0d019a;
    /**
     * picker_informcontents_describe (0x7f0d019b) follows picker_inform_type_tips (0x7f0d019a) and
     * every other picker_inform_ name. The underscore (95) sorts below c (99), so all inform_
     * names come before informcontents.
     */
    public static final int lanveria_kefu_picker_informcontents_describe=0x7f0d019b;
    /**
     * picture_describe and picture_describe_comment are consecutive, at 0x7f0d019c and 0x7f0d019d,
     * by the prefix rule.
     */
    public static final int lanveria_kefu_picker_picture_describe=0x7f0d019c;
    public static final int lanveria_kefu_picker_picture_describe_comment=0x7f0d019d;
    /**
     * press_to_speak (0x7f0d019e) is directly followed by the ptr_ labels, because at the second
     * letter r sorts before t.
     */
    public static final int lanveria_kefu_press_to_speak=0x7f0d019e;
    /**
     * These ptr entries under the lanveria_kefu_ prefix are a third, separate set of refresh labels
     * with IDs apart from the appkefu_ ones.
     */
    public static final int lanveria_kefu_ptr_last_updated=0x7f0d019f;
    public static final int lanveria_kefu_ptr_pull_to_refresh=0x7f0d01a0;
    public static final int lanveria_kefu_ptr_refreshing=0x7f0d01a1;
    public static final int lanveria_kefu_ptr_release_to_refresh=0x7f0d01a2;
    /**
     * rate_cancel (0x7f0d01a3) comes first, then rate_content1 to rate_content5 (0x7f0d01a4 to
     * 0x7f0d01a8), then the word suffixes attitude, feel, speed and tips. rate_title is last, at
     * 0x7f0d01ad; digits again sort before the underscore.
     */
    public static final int lanveria_kefu_rate_cancel=0x7f0d01a3;
    public static final int lanveria_kefu_rate_content1=0x7f0d01a4;
    public static final int lanveria_kefu_rate_content2=0x7f0d01a5;
    public static final int lanveria_kefu_rate_content3=0x7f0d01a6;
    public static final int lanveria_kefu_rate_content4=0x7f0d01a7;
    public static final int lanveria_kefu_rate_content5=0x7f0d01a8;
    public static final int lanveria_kefu_rate_content_attitude=0x7f0d01a9;
    public static final int lanveria_kefu_rate_content_feel=0x7f0d01aa;
    public static final int lanveria_kefu_rate_content_speed=0x7f0d01ab;
    public static final int lanveria_kefu_rate_content_tips=0x7f0d01ac;
    public static final int lanveria_kefu_rate_title=0x7f0d01ad;
    public static final int lanveria_kefu_reconnect_message=0x7f0d01ae;
    public static final int lanveria_kefu_reply=0x7f0d01af;
    public static final int lanveria_kefu_resend=0x7f0d01b0;
    public static final int lanveria_kefu_resend_msg=0x7f0d01b1;
    public static final int lanveria_kefu_safe_box_amount=0x7f0d01b2;
    public static final int lanveria_kefu_select_stolen_date=0x7f0d01b3;
    public static final int lanveria_kefu_send_msg=0x7f0d01b4;
    public static final int lanveria_kefu_show_faq_label=0x7f0d01b5;
    /**
     * Names sharing the word stolen are spread across the file, because the sort key is the whole
     * name from its first character. complain_stolen is 0x7f0d00ef, input_stolen_ammount
     * 0x7f0d0179, select_stolen_date 0x7f0d01b3, and stolen_amount, stolen_date and stolen_id take
     * 0x7f0d01b6 to 0x7f0d01b8.
     */
    public static final int lanveria_kefu_stolen_amount=0x7f0d01b6;
    public static final int lanveria_kefu_stolen_date=0x7f0d01b7;
    public static final int lanveria_kefu_stolen_id=0x7f0d01b8;
    public static final int lanveria_kefu_submit_complain_fail=0x7f0d01b9;
    public static final int lanveria_kefu_submiting=0x7f0d01ba;
    public static final int lanveria_kefu_swipe_refresh_down_tip=0x7f0d01bb;
    public static final int lanveria_kefu_take_picture_label=0x7f0d01bc;
    public static final int lanveria_kefu_text_ack_msg=0x7f0d01bd;
    public static final int lanveria_kefu_text_delivered_msg=0x7f0d01be;
    public static final int lanveria_kefu_timer_picker=0x7f0d01bf;
    public static final int lanveria_kefu_title_back=0x7f0d01c0;
    /**
     * The toast_ entries fill 0x7f0d01c1 to 0x7f0d01c5. Each pub_ and sub_ pair puts failed before
     * success, since f sorts before s.
     */
    public static final int lanveria_kefu_toast_disconnected=0x7f0d01c1;
    public static final int lanveria_kefu_toast_pub_failed=0x7f0d01c2;
    public static final int lanveria_kefu_toast_pub_success=0x7f0d01c3;
    public static final int lanveria_kefu_toast_sub_failed=0x7f0d01c4;
    public static final int lanveria_kefu_toast_sub_success=0x7f0d01c5;
    public static final int lanveria_kefu_undeal=0x7f0d01c6;
    public static final int lanveria_kefu_voice_lenght=0x7f0d01c7;
    public static final int lanveria_kefu_waiting_access=0x7f0d01c8;
    /**
     * waiting_in_line is the last lanveria_kefu_ value, at 0x7f0d01c9. 0x01c9 minus 0x00be plus
     * one gives the 268 entries in that block.
     */
    public static final int lanveria_kefu_waiting_in_line=0x7f0d01c9;
    /**
     * Entries with the lanveria_kefy_ prefix form their own block after every lanveria_kefu_ entry,
     * because y sorts after u. They are not mixed in with the lanveria_kefu_ names that share the
     * rest of their wording.
     */
    public static final int lanveria_kefy_casual_user=0x7f0d01ca;
    public static final int lanveria_kefy_history_split_line_text=0x7f0d01cb;
    /**
     * The mqtt_ names run kefu_shift_robot, login_failed, login_failed_keyword,
     * menu_replay_default and menu_replay_default_key, at 0x7f0d01cc to 0x7f0d01d0. Each _keyword
     * or _key name follows its base name by the prefix rule.
     */
    public static final int lanveria_kefy_mqtt_kefu_shift_robot=0x7f0d01cc;
    public static final int lanveria_kefy_mqtt_login_failed=0x7f0d01cd;
    public static final int lanveria_kefy_mqtt_login_failed_keyword=0x7f0d01ce;
    public static final int lanveria_kefy_mqtt_menu_replay_default=0x7f0d01cf;
    public static final int lanveria_kefy_mqtt_menu_replay_default_key=0x7f0d01d0;
    /**
     * normal_user (0x7f0d01d1) and casual_user (0x7f0d01ca) sit seven values apart, separated by
     * the history_ and mqtt_ names.
     */
    public static final int lanveria_kefy_normal_user=0x7f0d01d1;
    public static final int lanveria_kefy_self_service_not_available=0x7f0d01d2;
    /**
     * The five time_picker_date_ units take 0x7f0d01d3 to 0x7f0d01d7 in alphabetical order: day,
     * hour, min, month, year. That is not the order of unit size, so a range from day to year
     * visits min between hour and month.
     */
    public static final int lanveria_kefy_time_picker_date_day=0x7f0d01d3;
    public static final int lanveria_kefy_time_picker_date_hour=0x7f0d01d4;
    public static final int lanveria_kefy_time_picker_date_min=0x7f0d01d5;
    public static final int lanveria_kefy_time_picker_date_month=0x7f0d01d6;
    /**
     * Highest value in the file. The lanveria_kefy_ block holds 0x01d7 minus 0x01ca plus one, or
     * 14 entries, which brings the file total to 428.
     */
    public static final int lanveria_kefy_time_picker_date_year=0x7f0d01d7;

    /**
     * The only constructor. It is private, so no instance of R$string can be made outside this
     * class, and the class has no instance state to set up.
     */
    private R$string() {}
}
