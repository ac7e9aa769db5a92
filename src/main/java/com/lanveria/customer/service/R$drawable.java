/*
 * Maps drawable names to Android integer resource ids, so code can name an image or drawable by a
 * constant instead of a raw number. Every value shares the top byte 0x7f (the app package) and the
 * type byte 0x06, and the low 16 bits are the entry index, from 0x004c up to 0x017f. Most fields
 * are compile-time constants that javac copies into each caller. The rest are blank finals filled
 * in by the static initializer, so callers read them from this class at runtime, and the first
 * read triggers its initialization.
 */
package com.lanveria.customer.service;

/**
 * Declared final, with a private constructor, so it is only a holder of static ids: nothing can
 * subclass or instantiate it, and it keeps no mutable state.
 */
public final class R$drawable {
    /**
     * This is the lowest id in the class, entry 0x004c. From here the initialized values rise in
     * declaration order, and the static-block values fill the holes between them, so each id in
     * this file is unique. Keep that order when adding entries so a duplicate or misplaced id
     * stands out.
     */
    public static final int api_item_background=0x7f06004c;
    public static final int api_item_disclosure_arrow=0x7f06004d;
    public static final int api_item_disclosure_arrow_normal=0x7f06004e;
    public static final int api_item_disclosure_arrow_pressed=0x7f06004f;
    public static final int api_item_normal=0x7f060050;
    public static final int api_item_selected=0x7f060051;
    public static final int appkefu_bottombar_bg=0x7f060052;
    public static final int appkefu_bottombar_button_bg=0x7f060053;
    public static final int appkefu_bottombar_button_bg_pressed=0x7f060054;
    public static final int appkefu_chatting_biaoqing_btn_enable=0x7f060055;
    public static final int appkefu_chatting_biaoqing_btn_normal=0x7f060056;
    public static final int appkefu_del_btn_nor=0x7f060057;
    public static final int appkefu_del_btn_press=0x7f060058;
    public static final int appkefu_dialog_background=0x7f060059;
    public static final int appkefu_dialog_negative_button=0x7f06005a;
    public static final int appkefu_dialog_negative_button_text=0x7f06005b;
    public static final int appkefu_dialog_positive_button=0x7f06005c;
    public static final int appkefu_dialog_positive_button_text=0x7f06005d;
    public static final int appkefu_disclosure_arrow_normal=0x7f06005e;
    public static final int appkefu_disclosure_arrow_pressed=0x7f06005f;
    /**
     * The appkefu_f001 to appkefu_f090 run is strictly consecutive, so fNNN equals 0x7f06005f plus
     * NNN. For example, f045 is 0x5f + 45 = 0x5f + 0x2d = 0x8c, matching 0x7f06008c below. Code
     * that computes an index this way must stay within 1 to 90, because f091 would land on
     * appkefu_faq_bg_nor at 0x7f0600ba.
     */
    public static final int appkefu_f001=0x7f060060;
    public static final int appkefu_f002=0x7f060061;
    public static final int appkefu_f003=0x7f060062;
    public static final int appkefu_f004=0x7f060063;
    public static final int appkefu_f005=0x7f060064;
    public static final int appkefu_f006=0x7f060065;
    public static final int appkefu_f007=0x7f060066;
    public static final int appkefu_f008=0x7f060067;
    public static final int appkefu_f009=0x7f060068;
    public static final int appkefu_f010=0x7f060069;
    public static final int appkefu_f011=0x7f06006a;
    public static final int appkefu_f012=0x7f06006b;
    public static final int appkefu_f013=0x7f06006c;
    public static final int appkefu_f014=0x7f06006d;
    public static final int appkefu_f015=0x7f06006e;
    public static final int appkefu_f016=0x7f06006f;
    public static final int appkefu_f017=0x7f060070;
    public static final int appkefu_f018=0x7f060071;
    public static final int appkefu_f019=0x7f060072;
    public static final int appkefu_f020=0x7f060073;
    public static final int appkefu_f021=0x7f060074;
    public static final int appkefu_f022=0x7f060075;
    public static final int appkefu_f023=0x7f060076;
    public static final int appkefu_f024=0x7f060077;
    public static final int appkefu_f025=0x7f060078;
    public static final int appkefu_f026=0x7f060079;
    public static final int appkefu_f027=0x7f06007a;
    public static final int appkefu_f028=0x7f06007b;
    public static final int appkefu_f029=0x7f06007c;
    public static final int appkefu_f030=0x7f06007d;
    public static final int appkefu_f031=0x7f06007e;
    public static final int appkefu_f032=0x7f06007f;
    public static final int appkefu_f033=0x7f060080;
    public static final int appkefu_f034=0x7f060081;
    public static final int appkefu_f035=0x7f060082;
    public static final int appkefu_f036=0x7f060083;
    public static final int appkefu_f037=0x7f060084;
    public static final int appkefu_f038=0x7f060085;
    public static final int appkefu_f039=0x7f060086;
    public static final int appkefu_f040=0x7f060087;
    public static final int appkefu_f041=0x7f060088;
    public static final int appkefu_f042=0x7f060089;
    public static final int appkefu_f043=0x7f06008a;
    public static final int appkefu_f044=0x7f06008b;
    public static final int appkefu_f045=0x7f06008c;
    public static final int appkefu_f046=0x7f06008d;
    public static final int appkefu_f047=0x7f06008e;
    public static final int appkefu_f048=0x7f06008f;
    public static final int appkefu_f049=0x7f060090;
    public static final int appkefu_f050=0x7f060091;
    public static final int appkefu_f051=0x7f060092;
    public static final int appkefu_f052=0x7f060093;
    public static final int appkefu_f053=0x7f060094;
    public static final int appkefu_f054=0x7f060095;
    public static final int appkefu_f055=0x7f060096;
    public static final int appkefu_f056=0x7f060097;
    public static final int appkefu_f057=0x7f060098;
    public static final int appkefu_f058=0x7f060099;
    public static final int appkefu_f059=0x7f06009a;
    public static final int appkefu_f060=0x7f06009b;
    public static final int appkefu_f061=0x7f06009c;
    public static final int appkefu_f062=0x7f06009d;
    public static final int appkefu_f063=0x7f06009e;
    public static final int appkefu_f064=0x7f06009f;
    public static final int appkefu_f065=0x7f0600a0;
    public static final int appkefu_f066=0x7f0600a1;
    public static final int appkefu_f067=0x7f0600a2;
    public static final int appkefu_f068=0x7f0600a3;
    public static final int appkefu_f069=0x7f0600a4;
    public static final int appkefu_f070=0x7f0600a5;
    public static final int appkefu_f071=0x7f0600a6;
    public static final int appkefu_f072=0x7f0600a7;
    public static final int appkefu_f073=0x7f0600a8;
    public static final int appkefu_f074=0x7f0600a9;
    public static final int appkefu_f075=0x7f0600aa;
    public static final int appkefu_f076=0x7f0600ab;
    public static final int appkefu_f077=0x7f0600ac;
    public static final int appkefu_f078=0x7f0600ad;
    public static final int appkefu_f079=0x7f0600ae;
    public static final int appkefu_f080=0x7f0600af;
    public static final int appkefu_f081=0x7f0600b0;
    public static final int appkefu_f082=0x7f0600b1;
    public static final int appkefu_f083=0x7f0600b2;
    public static final int appkefu_f084=0x7f0600b3;
    public static final int appkefu_f085=0x7f0600b4;
    public static final int appkefu_f086=0x7f0600b5;
    public static final int appkefu_f087=0x7f0600b6;
    public static final int appkefu_f088=0x7f0600b7;
    public static final int appkefu_f089=0x7f0600b8;
    public static final int appkefu_f090=0x7f0600b9;
    /**
     * Entry 0x00ba follows straight after f090 at 0x00b9, so the numbered run ends here with no
     * spare slot.
     */
    public static final int appkefu_faq_bg_nor=0x7f0600ba;
    public static final int appkefu_faq_disclosurearrow=0x7f0600bb;
    public static final int appkefu_faq_itembg=0x7f0600bc;
    public static final int appkefu_faq_pressed=0x7f0600bd;
    public static final int appkefu_faq_search=0x7f0600be;
    public static final int appkefu_faq_search_holo_light=0x7f0600bf;
    public static final int appkefu_favoritespic_pic=0x7f0600c0;
    public static final int appkefu_input_bar_bg_active=0x7f0600c1;
    public static final int appkefu_input_bar_bg_normal=0x7f0600c2;
    public static final int appkefu_inputbar_edittext=0x7f0600c3;
    public static final int appkefu_inputbar_emotionbtn=0x7f0600c4;
    public static final int appkefu_inputbar_recordvoicebtn=0x7f0600c5;
    public static final int appkefu_inputbar_showmenubtn=0x7f0600c6;
    /**
     * The eight loading frames appkefu_loading_0 to appkefu_loading_7 are consecutive, from 0x00c7
     * to 0x00ce. Frame n is therefore 0x7f0600c7 plus n for n from 0 to 7, and n = 8 gives
     * appkefu_menubar_hidemenubtn instead of a ninth frame.
     */
    public static final int appkefu_loading_0=0x7f0600c7;
    public static final int appkefu_loading_1=0x7f0600c8;
    public static final int appkefu_loading_2=0x7f0600c9;
    public static final int appkefu_loading_3=0x7f0600ca;
    public static final int appkefu_loading_4=0x7f0600cb;
    public static final int appkefu_loading_5=0x7f0600cc;
    public static final int appkefu_loading_6=0x7f0600cd;
    public static final int appkefu_loading_7=0x7f0600ce;
    public static final int appkefu_menubar_hidemenubtn=0x7f0600cf;
    public static final int appkefu_menubar_menubtn=0x7f0600d0;
    public static final int appkefu_mmfooter_listtotexticon_normal=0x7f0600d1;
    public static final int appkefu_mmfooter_listtotexticon_pressed=0x7f0600d2;
    public static final int appkefu_mmfooter_texttolisticon_normal=0x7f0600d3;
    public static final int appkefu_mmfooter_texttolisticon_pressed=0x7f0600d4;
    public static final int appkefu_page_active=0x7f0600d5;
    public static final int appkefu_page_normal=0x7f0600d6;
    public static final int appkefu_panel_friendcard_icon=0x7f0600d7;
    public static final int appkefu_panel_pic_icon=0x7f0600d8;
    public static final int appkefu_panel_pic_icon_normal=0x7f0600d9;
    /**
     * A blank final with no initializer, so it is not a constant expression. Its value 0x7f0600da
     * comes from the static block, between the normal (0x00d9) and shade_normal (0x00db) ids. It
     * cannot serve as a switch case label or an annotation value, but callers always see the value
     * this class holds at runtime.
     */
    public static final int appkefu_panel_pic_icon_pressed;
    public static final int appkefu_panel_pic_icon_shade_normal=0x7f0600db;
    public static final int appkefu_panel_pic_icon_shade_pressed=0x7f0600dc;
    public static final int appkefu_panel_voice_icon=0x7f0600dd;
    public static final int appkefu_panel_wxtalk_icon=0x7f0600de;
    public static final int appkefu_pluspanel_btn=0x7f0600df;
    public static final int appkefu_star_selected=0x7f0600e0;
    public static final int appkefu_star_unselected=0x7f0600e1;
    /**
     * Entry 0x00e2 has no field: appkefu_star_unselected ends at 0x00e1 and this blank final takes
     * 0x00e3 in the static block. Code that steps from one id to the next across this point would
     * hit an id no field names.
     */
    public static final int lanveria_kefu_background_tab;
    public static final int lanveria_kefu_button_bg_normal=0x7f0600e4;
    public static final int lanveria_kefu_button_bg_pressed=0x7f0600e5;
    public static final int lanveria_kefu_chatfrom_bg=0x7f0600e6;
    public static final int lanveria_kefu_chatting_setmode_keyboard_btn_normal=0x7f0600e7;
    public static final int lanveria_kefu_chatting_setmode_keyboard_btn_pressed=0x7f0600e8;
    public static final int lanveria_kefu_chatting_setmode_voice_btn_normal=0x7f0600e9;
    public static final int lanveria_kefu_chatting_setmode_voice_btn_pressed=0x7f0600ea;
    /**
     * lanveria_kefu_chatto_bg and lanveria_kefu_chatto_vip_bg are both blank finals. The static
     * block gives them 0x00eb and 0x00ec, right after the voice_btn_pressed id at 0x00ea.
     */
    public static final int lanveria_kefu_chatto_bg;
    public static final int lanveria_kefu_chatto_vip_bg;
    public static final int lanveria_kefu_comment_background=0x7f0600ed;
    public static final int lanveria_kefu_common_tab_bg=0x7f0600ee;
    public static final int lanveria_kefu_default_avatar;
    public static final int lanveria_kefu_down_icon;
    public static final int lanveria_kefu_edit_text_bg=0x7f0600f1;
    public static final int lanveria_kefu_hint_tips_bg=0x7f0600f2;
    public static final int lanveria_kefu_input_edittext_shape=0x7f0600f3;
    public static final int lanveria_kefu_input_indicator=0x7f0600f4;
    public static final int lanveria_kefu_inputbar_keybtn=0x7f0600f5;
    public static final int lanveria_kefu_inputbar_plus=0x7f0600f6;
    public static final int lanveria_kefu_inputbar_sendbtn=0x7f0600f7;
    public static final int lanveria_kefu_inputbar_voicebtn=0x7f0600f8;
    public static final int lanveria_kefu_load_more=0x7f0600f9;
    public static final int lanveria_kefu_location_msg=0x7f0600fa;
    public static final int lanveria_kefu_menu_copy=0x7f0600fb;
    public static final int lanveria_kefu_menu_copy_bg=0x7f0600fc;
    public static final int lanveria_kefu_menu_copy_pressed=0x7f0600fd;
    /**
     * Despite the text_color name, this sits in the drawable block like every other field here.
     * The static block gives it entry 0x00fe, between menu_copy_pressed and mini_avatar_shadow.
     */
    public static final int lanveria_kefu_menu_msg_text_color;
    public static final int lanveria_kefu_mini_avatar_shadow=0x7f0600ff;
    public static final int lanveria_kefu_mm_title_back=0x7f060100;
    public static final int lanveria_kefu_mm_title_remove=0x7f060101;
    public static final int lanveria_kefu_more_select_btn=0x7f060102;
    public static final int lanveria_kefu_msg_state_failed_resend=0x7f060103;
    public static final int lanveria_kefu_notsatisfacted_heart;
    public static final int lanveria_kefu_panel_pic_icon;
    public static final int lanveria_kefu_panel_pic_icon_selector=0x7f060106;
    public static final int lanveria_kefu_panel_take_picture_normal=0x7f060107;
    public static final int lanveria_kefu_panel_take_picture_pressed=0x7f060108;
    public static final int lanveria_kefu_panel_take_picture_selector=0x7f060109;
    public static final int lanveria_kefu_pick_img_click=0x7f06010a;
    public static final int lanveria_kefu_pick_img_clicked=0x7f06010b;
    public static final int lanveria_kefu_pick_img_unclicked=0x7f06010c;
    /**
     * The selected and unselected rate hearts are blank finals with consecutive ids, 0x010d and
     * 0x010e. They are separated from the satisfacted and notsatisfacted hearts (0x0112 and
     * 0x0104), so no single offset moves between all four hearts.
     */
    public static final int lanveria_kefu_rate_heart_selected;
    public static final int lanveria_kefu_rate_heart_unselected;
    public static final int lanveria_kefu_rcd_cancel_bg=0x7f06010f;
    public static final int lanveria_kefu_rcd_cancel_icon=0x7f060110;
    public static final int lanveria_kefu_rcd_tooshort_icon=0x7f060111;
    public static final int lanveria_kefu_satisfacted_heart;
    public static final int lanveria_kefu_submit_click;
    public static final int lanveria_kefu_submit_clicked=0x7f060114;
    public static final int lanveria_kefu_submit_unclicked=0x7f060115;
    public static final int lanveria_kefu_swipe_refresh_arrow_down=0x7f060116;
    public static final int lanveria_kefu_tab_text_selector=0x7f060117;
    public static final int lanveria_kefu_text_view_border=0x7f060118;
    public static final int lanveria_kefu_text_view_border_voice_cancel=0x7f060119;
    public static final int lanveria_kefu_timestampe_bg=0x7f06011a;
    public static final int lanveria_kefu_title_back=0x7f06011b;
    /**
     * The normal and VIP title-back ids are blank finals at 0x011c and 0x011d. They come right
     * after lanveria_kefu_title_back at 0x011b, which is a compile-time constant.
     */
    public static final int lanveria_kefu_title_normal_back;
    public static final int lanveria_kefu_title_vip_back;
    public static final int lanveria_kefu_type_select_btn_nor=0x7f06011e;
    public static final int lanveria_kefu_type_select_btn_pressed=0x7f06011f;
    public static final int lanveria_kefu_up_icon;
    public static final int lanveria_kefu_user_info=0x7f060121;
    public static final int lanveria_kefu_voice_rcd_btn_nor=0x7f060122;
    /**
     * Assigned 0x7f060123 in the static block. That places it directly before voice_rcd_hint at
     * 0x0124, which starts the run of hint entries.
     */
    public static final int lanveria_kefu_voice_rcd_btn_pressed;
    public static final int lanveria_kefu_voice_rcd_hint=0x7f060124;
    /**
     * The amp1 to amp7 steps are consecutive (0x7f060125 to 0x7f06012b), but the hint and bg
     * entries on either side share the same run. An index past amp7 lands on
     * lanveria_kefu_voice_rcd_hint_bg, not on another amp step.
     */
    public static final int lanveria_kefu_voice_rcd_hint_amp1=0x7f060125;
    public static final int lanveria_kefu_voice_rcd_hint_amp2=0x7f060126;
    public static final int lanveria_kefu_voice_rcd_hint_amp3=0x7f060127;
    public static final int lanveria_kefu_voice_rcd_hint_amp4=0x7f060128;
    public static final int lanveria_kefu_voice_rcd_hint_amp5=0x7f060129;
    public static final int lanveria_kefu_voice_rcd_hint_amp6=0x7f06012a;
    public static final int lanveria_kefu_voice_rcd_hint_amp7=0x7f06012b;
    public static final int lanveria_kefu_voice_rcd_hint_bg=0x7f06012c;
    public static final int lanveria_kefu_voice_unread=0x7f06012d;
    /**
     * lanveria_kefu_wheel_bg and lanveria_kefu_wheel_val take 0x012e and 0x012f in the static
     * block. They are the last entries of the lanveria_kefu run.
     */
    public static final int lanveria_kefu_wheel_bg;
    public static final int lanveria_kefu_wheel_val;
    /**
     * The ids jump from 0x012f to 0x0138 here, and no field in this class holds an entry from
     * 0x0130 to 0x0137.
     */
    public static final int chat_item_file=0x7f060138;
    public static final int chat_video_call_receive=0x7f060139;
    public static final int chat_video_call_self=0x7f06013a;
    public static final int chat_video_mask_to=0x7f06013b;
    public static final int chat_voice_call_receive=0x7f06013c;
    public static final int chat_voice_call_self=0x7f06013d;
    public static final int chatfrom_bg_focused=0x7f06013e;
    public static final int chatfrom_bg_normal=0x7f06013f;
    /**
     * chatfrom_voice_playing is a blank final at 0x0140, followed by frames f1 to f3 at 0x0141 to
     * 0x0143. Frame k is therefore the base id plus k for k from 1 to 3, and k = 4 lands on
     * chatto_bg_focused.
     */
    public static final int chatfrom_voice_playing;
    public static final int chatfrom_voice_playing_f1=0x7f060141;
    public static final int chatfrom_voice_playing_f2=0x7f060142;
    public static final int chatfrom_voice_playing_f3=0x7f060143;
    public static final int chatto_bg_focused=0x7f060144;
    public static final int chatto_bg_normal=0x7f060145;
    public static final int chatto_vip_bg_focused=0x7f060146;
    public static final int chatto_vip_bg_normal=0x7f060147;
    /**
     * chatto_voice_playing mirrors the chatfrom set: the base is a blank final at 0x0148, and f1
     * to f3 follow at 0x0149 to 0x014b. The same plus-k rule holds for k from 1 to 3.
     */
    public static final int chatto_voice_playing;
    public static final int chatto_voice_playing_f1=0x7f060149;
    public static final int chatto_voice_playing_f2=0x7f06014a;
    public static final int chatto_voice_playing_f3=0x7f06014b;
    /**
     * The next id jumps from 0x014b to 0x017a, and no field covers entries 0x014c to 0x0179.
     */
    public static final int msg_state_fail_resend=0x7f06017a;
    public static final int msg_state_fail_resend_pressed=0x7f06017b;
    /**
     * Entry 0x017c has no field, so msg_state_fail_resend_pressed at 0x017b is followed here by
     * 0x017d.
     */
    public static final int slidetab_bg_press=0x7f06017d;
    /**
     * This is the highest id in the class, 0x7f06017f. Entry 0x017e between it and
     * slidetab_bg_press has no field.
     */
    public static final int to_group_details_normal=0x7f06017f;

    static {
        // Each blank final declared above must be assigned exactly once here. Leaving one out, or
        // assigning one twice, is a compile error. The assignments run in textual order when the
        // class is first initialized. Because these values are not inlined into callers, changing
        // one here takes effect without recompiling the code that reads it, unlike the initialized
        // constants.
        appkefu_panel_pic_icon_pressed=0x7f0600da;
        lanveria_kefu_background_tab=0x7f0600e3;
        lanveria_kefu_chatto_bg=0x7f0600eb;
        lanveria_kefu_chatto_vip_bg=0x7f0600ec;
        lanveria_kefu_default_avatar=0x7f0600ef;
        lanveria_kefu_down_icon=0x7f0600f0;
        lanveria_kefu_menu_msg_text_color=0x7f0600fe;
        lanveria_kefu_notsatisfacted_heart=0x7f060104;
        lanveria_kefu_panel_pic_icon=0x7f060105;
        lanveria_kefu_rate_heart_selected=0x7f06010d;
        lanveria_kefu_rate_heart_unselected=0x7f06010e;
        lanveria_kefu_satisfacted_heart=0x7f060112;
        lanveria_kefu_submit_click=0x7f060113;
        lanveria_kefu_title_normal_back=0x7f06011c;
        lanveria_kefu_title_vip_back=0x7f06011d;
        lanveria_kefu_up_icon=0x7f060120;
        lanveria_kefu_voice_rcd_btn_pressed=0x7f060123;
        lanveria_kefu_wheel_bg=0x7f06012e;
        lanveria_kefu_wheel_val=0x7f06012f;
        // The two voice_playing base ids are assigned last. Their values 0x0140 and 0x0148 sit
        // just before each set's f1 frame, so the base plus 1, 2 or 3 reaches frames f1 to f3.
        chatfrom_voice_playing=0x7f060140;
        chatto_voice_playing=0x7f060148;
    }

    /**
     * This constructor is private and empty, and no code in this class calls it. That keeps this a
     * static-only holder.
     */
    private R$drawable() {}
}
