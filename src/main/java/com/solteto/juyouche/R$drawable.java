/*
 * Defines a flat table of named int constants for drawable resources, in the value range Android
 * assigns to an app's drawable resource IDs. The values run from 2130837504 upward without gaps or
 * repeats, one per field in declaration order, so a field's position in the list decides its
 * value. There are no methods, no mutable state and no required call order: every member is a
 * public static final int with a literal initializer. Under Java's rules each is a compile-time
 * constant, so any class that reads one has the number copied into its own bytecode and only sees
 * a changed value after it is recompiled.
 */
package com.solteto.juyouche;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a default one,
 * though no instance is needed because every field is static. The first value, 2130837504, is
 * 0x7F020000 in hex, and each later field adds exactly one. A field's value minus 2130837504 is
 * therefore its zero-based position in the list.
 */
public final class R$drawable {
	public static final int a = 2130837504;
	public static final int a0 = 2130837505;
	/**
	 * Worked offset: 2130837506 minus the base 2130837504 gives 2, which matches this being the
	 * third field. Every value in the class is distinct, and all are constant expressions, so any
	 * of them can serve as a case label in a switch without causing a duplicate-label compile
	 * error.
	 */
	public static final int actionbar_camera_icon = 2130837506;
	public static final int address_checkbox_seletor = 2130837507;
	public static final int anim_pull_to_refresh_car = 2130837508;
	public static final int app_panel_video_icon = 2130837509;
	public static final int b = 2130837510;
	public static final int b0 = 2130837511;
	/**
	 * Names are ordered by comparing characters by their byte values: digits (0x30 to 0x39) come
	 * before the underscore (0x5F), and the underscore comes before lowercase letters (0x61 and
	 * up). So bac follows b0 because '0' is lower than 'a', and precedes bg_box_layer because 'a'
	 * is lower than 'g'.
	 */
	public static final int bac = 2130837512;
	public static final int bg_box_layer = 2130837513;
	/**
	 * A name that extends another sorts right after it, so bg_box_layer takes 2130837513 and this
	 * longer name takes the next value, 2130837514.
	 */
	public static final int bg_box_layer_no_stoke = 2130837514;
	public static final int bg_box_qiugou_layer = 2130837515;
	public static final int bg_box_right_layer = 2130837516;
	public static final int bg_daijinquan_right_stroke = 2130837517;
	public static final int bg_gray_stroke = 2130837518;
	public static final int bg_green_stroke = 2130837519;
	public static final int bg_green_stroke_trans = 2130837520;
	public static final int bg_green_to_orange_selector = 2130837521;
	public static final int bg_orange_stroke = 2130837522;
	public static final int bg_publish_error = 2130837523;
	public static final int bg_publish_right = 2130837524;
	public static final int bg_white_stroke = 2130837525;
	public static final int bj_btn_cheliangxiangqing = 2130837526;
	public static final int bj_cheliangxiangqing_tabbar = 2130837527;
	public static final int bj_daijinquan = 2130837528;
	public static final int bj_duibi_shuoliang = 2130837529;
	public static final int bj_gerenzhongxin = 2130837530;
	public static final int bj_hongbaoxiangqing = 2130837531;
	public static final int bj_huise = 2130837532;
	public static final int bj_liaotiantixing1 = 2130837533;
	public static final int bj_liaotiantixing2 = 2130837534;
	public static final int bj_liaotiantixing3 = 2130837535;
	public static final int bj_linghongbao_chenggong_tishi = 2130837536;
	public static final int bj_linghongbao_shibai_tishi = 2130837537;
	public static final int bj_lipinduihuan_dengji = 2130837538;
	/**
	 * The same prefix rule puts btn at 2130837539, ahead of every btn_ name. The btn_ names then
	 * run in the order of the text after the underscore.
	 */
	public static final int btn = 2130837539;
	public static final int btn_back_baise = 2130837540;
	public static final int btn_duibi_xialaxuanze = 2130837541;
	public static final int btn_duibi_xialaxuanze_selected = 2130837542;
	public static final int btn_fabu_shanchu = 2130837543;
	public static final int btn_green_stroke = 2130837544;
	public static final int btn_green_to_orange_selector = 2130837545;
	public static final int btn_hover = 2130837546;
	public static final int btn_kaishitiyan = 2130837547;
	public static final int btn_liaotian_tianjiacheyuan = 2130837548;
	public static final int btn_liaotian_tianjiahongbao = 2130837549;
	public static final int btn_orange_stroke = 2130837550;
	public static final int btn_orange_to_orange_selector = 2130837551;
	public static final int btn_pinpaixuanze_shanchu = 2130837552;
	public static final int btn_qiugou_huidaodingbu = 2130837553;
	public static final int btn_qiugou_shaixuanquyu = 2130837554;
	public static final int btn_qiugou_shaixuanquyu_selected = 2130837555;
	public static final int btn_sel = 2130837556;
	public static final int btn_shaixuan_xuanzefanwei = 2130837557;
	public static final int btn_sousuo = 2130837558;
	public static final int btn_sousuo_pressed = 2130837559;
	public static final int btn_style_alert_dialog_background = 2130837560;
	public static final int btn_style_alert_dialog_button_normal = 2130837561;
	public static final int btn_style_alert_dialog_cancel_normal = 2130837562;
	public static final int btn_tianjiatupian = 2130837563;
	public static final int btn_white_to_green_selector = 2130837564;
	public static final int btn_xinwen_fenxiang = 2130837565;
	public static final int btn_xuanze_left_green = 2130837566;
	public static final int btn_xuanze_left_white = 2130837567;
	public static final int btn_xuanze_right_green = 2130837568;
	public static final int btn_xuanze_right_white = 2130837569;
	public static final int btn_yijianhujiao = 2130837570;
	public static final int c = 2130837571;
	public static final int c0 = 2130837572;
	public static final int caimill = 2130837573;
	public static final int camera_switch_normal = 2130837574;
	public static final int camera_switch_pressed = 2130837575;
	public static final int camera_switch_selector = 2130837576;
	/**
	 * car01 through car05 use single digits, so string order matches numeric order here: car0n
	 * equals 2130837576 plus n, for example car03 = 2130837579.
	 */
	public static final int car01 = 2130837577;
	public static final int car02 = 2130837578;
	public static final int car03 = 2130837579;
	public static final int car04 = 2130837580;
	public static final int car05 = 2130837581;
	/**
	 * car_compare_type_bg follows car05 and precedes cararea because '0' (0x30) is lower than '_'
	 * (0x5F), which is lower than 'a' (0x61). Three unrelated names are adjacent purely because of
	 * that comparison.
	 */
	public static final int car_compare_type_bg = 2130837582;
	public static final int car_details_bom_bg = 2130837583;
	public static final int cararea = 2130837584;
	public static final int cardata = 2130837585;
	public static final int carinfo = 2130837586;
	public static final int chat_file_normal = 2130837587;
	public static final int chat_file_pressed = 2130837588;
	public static final int chat_file_selector = 2130837589;
	public static final int chat_image_normal = 2130837590;
	public static final int chat_image_pressed = 2130837591;
	public static final int chat_image_selector = 2130837592;
	public static final int chat_item_file = 2130837593;
	public static final int chat_location_normal = 2130837594;
	public static final int chat_location_pressed = 2130837595;
	public static final int chat_location_selector = 2130837596;
	public static final int chat_press_speak_btn = 2130837597;
	public static final int chat_send_btn_selector = 2130837598;
	public static final int chat_takepic_normal = 2130837599;
	public static final int chat_takepic_pressed = 2130837600;
	public static final int chat_takepic_selector = 2130837601;
	public static final int chat_video_call_normal = 2130837602;
	public static final int chat_video_call_pressed = 2130837603;
	public static final int chat_video_call_selector = 2130837604;
	public static final int chat_video_mask_to = 2130837605;
	public static final int chat_video_normal = 2130837606;
	public static final int chat_video_pressed = 2130837607;
	public static final int chat_video_selector = 2130837608;
	public static final int chat_voice_call_normal = 2130837609;
	public static final int chat_voice_call_pressed = 2130837610;
	public static final int chat_voice_call_receive = 2130837611;
	public static final int chat_voice_call_selector = 2130837612;
	public static final int chat_voice_call_self = 2130837613;
	/**
	 * chatfrom_bg1 comes before chatfrom_bg_normal because the digit '1' is lower than the
	 * underscore. Adjacent values here reflect sort position only and do not mean the resources
	 * are related.
	 */
	public static final int chatfrom_bg1 = 2130837614;
	public static final int chatfrom_bg_normal = 2130837615;
	public static final int chatfrom_bg_pressed = 2130837616;
	/**
	 * chatfrom_voice_playing is a prefix of the three _f names that follow, so it takes the lowest
	 * value of the four (2130837617). The frames then follow as f1 = 2130837618, f2 = 2130837619
	 * and f3 = 2130837620.
	 */
	public static final int chatfrom_voice_playing = 2130837617;
	public static final int chatfrom_voice_playing_f1 = 2130837618;
	public static final int chatfrom_voice_playing_f2 = 2130837619;
	public static final int chatfrom_voice_playing_f3 = 2130837620;
	public static final int chatting_biaoqing_btn_enable = 2130837621;
	public static final int chatting_biaoqing_btn_normal = 2130837622;
	public static final int chatting_setmode_keyboard_btn = 2130837623;
	public static final int chatting_setmode_keyboard_btn_normal = 2130837624;
	public static final int chatting_setmode_keyboard_btn_pressed = 2130837625;
	public static final int chatting_setmode_voice_btn = 2130837626;
	public static final int chatting_setmode_voice_btn_normal = 2130837627;
	public static final int chatting_setmode_voice_btn_pressed = 2130837628;
	public static final int chatto_bg2 = 2130837629;
	public static final int chatto_bg_normal = 2130837630;
	public static final int chatto_bg_pressed = 2130837631;
	public static final int chatto_voice_playing = 2130837632;
	public static final int chatto_voice_playing_f1 = 2130837633;
	public static final int chatto_voice_playing_f2 = 2130837634;
	public static final int chatto_voice_playing_f3 = 2130837635;
	public static final int checkbox_selected = 2130837636;
	public static final int checkbox_up = 2130837637;
	public static final int chejianding = 2130837638;
	public static final int chejiandinglogo = 2130837639;
	public static final int chejiandingpinpaifugai = 2130837640;
	public static final int close_icon = 2130837641;
	public static final int color_green_black_txt = 2130837642;
	public static final int color_green_oright_txt = 2130837643;
	public static final int color_green_white_txt = 2130837644;
	public static final int context_menu_item_bg = 2130837645;
	public static final int default_image = 2130837646;
	public static final int default_ptr_flip = 2130837647;
	public static final int default_ptr_rotate = 2130837648;
	public static final int dialog_bg_shape = 2130837649;
	public static final int dialog_box_more_btn_left_selector = 2130837650;
	public static final int dialog_box_more_btn_left_stroke = 2130837651;
	public static final int dialog_box_more_btn_right_selector = 2130837652;
	public static final int dialog_box_more_btn_right_stroke = 2130837653;
	public static final int dialog_box_single_btn_selector = 2130837654;
	public static final int dialog_box_single_btn_stroke = 2130837655;
	public static final int dialog_title_shape = 2130837656;
	/**
	 * ee_1 through ee_35 are ordered as strings, not as numbers: ee_1, then ee_10 to ee_19, then
	 * ee_2, and so on. The number in a name therefore cannot give its value, and ee_n is not
	 * 2130837656 plus n. For example, ee_1 is 2130837657 but ee_2 is 2130837668.
	 */
	public static final int ee_1 = 2130837657;
	public static final int ee_10 = 2130837658;
	public static final int ee_11 = 2130837659;
	public static final int ee_12 = 2130837660;
	public static final int ee_13 = 2130837661;
	public static final int ee_14 = 2130837662;
	public static final int ee_15 = 2130837663;
	public static final int ee_16 = 2130837664;
	public static final int ee_17 = 2130837665;
	public static final int ee_18 = 2130837666;
	public static final int ee_19 = 2130837667;
	/**
	 * ee_2 lands after ee_19 (2130837667) because the comparison meets '1' against '2' before the
	 * lengths matter. That makes ee_2 equal to 2130837668, eleven above ee_1.
	 */
	public static final int ee_2 = 2130837668;
	public static final int ee_20 = 2130837669;
	public static final int ee_21 = 2130837670;
	public static final int ee_22 = 2130837671;
	public static final int ee_23 = 2130837672;
	public static final int ee_24 = 2130837673;
	public static final int ee_25 = 2130837674;
	public static final int ee_26 = 2130837675;
	public static final int ee_27 = 2130837676;
	public static final int ee_28 = 2130837677;
	public static final int ee_29 = 2130837678;
	/**
	 * Likewise, ee_3 sits after ee_29 and takes 2130837679, again eleven above the previous
	 * single-digit name. The gap comes from the ten two-digit names that begin with 2.
	 */
	public static final int ee_3 = 2130837679;
	public static final int ee_30 = 2130837680;
	public static final int ee_31 = 2130837681;
	public static final int ee_32 = 2130837682;
	public static final int ee_33 = 2130837683;
	public static final int ee_34 = 2130837684;
	public static final int ee_35 = 2130837685;
	/**
	 * The run ends at ee_9 = 2130837691, so the 35 ee_ fields cover 2130837657 through 2130837691
	 * (691 - 657 + 1 = 35). Inserting another ee_ name would shift every value after its sorted
	 * position.
	 */
	public static final int ee_4 = 2130837686;
	public static final int ee_5 = 2130837687;
	public static final int ee_6 = 2130837688;
	public static final int ee_7 = 2130837689;
	public static final int ee_8 = 2130837690;
	public static final int ee_9 = 2130837691;
	public static final int empty_photo = 2130837692;
	public static final int fankui = 2130837693;
	public static final int filter_car_search_bg = 2130837694;
	public static final int gu_background = 2130837695;
	public static final int guide_one = 2130837696;
	public static final int guide_three = 2130837697;
	public static final int guide_two = 2130837698;
	public static final int gujiabutton = 2130837699;
	public static final int hx_btn_open_close_check = 2130837700;
	/**
	 * Worked offset: 2130837701 minus 2130837504 is 197, so this is the 198th field. Code that
	 * hard-codes the number instead of naming the field would not follow a change to this
	 * position.
	 */
	public static final int ic_launcher = 2130837701;
	public static final int icon_marka = 2130837702;
	public static final int indicator_arrow = 2130837703;
	public static final int input_bar_bg_active = 2130837704;
	public static final int input_bar_bg_normal = 2130837705;
	public static final int item_background_holo_dark = 2130837706;
	public static final int item_background_holo_light = 2130837707;
	public static final int kongxing2 = 2130837708;
	public static final int list_focused_holo = 2130837709;
	public static final int list_item_bg = 2130837710;
	public static final int list_longpressed_holo = 2130837711;
	public static final int list_pressed_holo_dark = 2130837712;
	public static final int list_pressed_holo_light = 2130837713;
	public static final int list_selector_background_transition_holo_dark = 2130837714;
	public static final int list_selector_background_transition_holo_light = 2130837715;
	public static final int list_selector_disabled_holo_dark = 2130837716;
	public static final int list_selector_disabled_holo_light = 2130837717;
	/**
	 * loading_1 to loading_8 have single-digit suffixes, so string order and numeric order agree.
	 * Here loading_n equals 2130837717 plus n, giving loading_1 = 2130837718 and loading_8 =
	 * 2130837725.
	 */
	public static final int loading_1 = 2130837718;
	public static final int loading_2 = 2130837719;
	public static final int loading_3 = 2130837720;
	public static final int loading_4 = 2130837721;
	public static final int loading_5 = 2130837722;
	public static final int loading_6 = 2130837723;
	public static final int loading_7 = 2130837724;
	public static final int loading_8 = 2130837725;
	public static final int location_msg = 2130837726;
	public static final int main_tab_main_normal = 2130837727;
	public static final int main_tab_main_select = 2130837728;
	public static final int main_tab_personal_normal = 2130837729;
	public static final int main_tab_personal_select = 2130837730;
	public static final int moren_banner_shichangxiangqing = 2130837731;
	public static final int moren_banner_shouye = 2130837732;
	public static final int moren_cheliang_suoluetu = 2130837733;
	public static final int moren_duibi = 2130837734;
	public static final int moren_gerenxinxi_touxiang = 2130837735;
	public static final int moren_gerenzhongxin_touxiang = 2130837736;
	public static final int moren_guanlicheyuan = 2130837737;
	public static final int moren_liaotian_wodeliaotian_wushuoju = 2130837738;
	public static final int moren_liaotian_wodequnzu_wushuoju = 2130837739;
	public static final int moren_liebiao_touxiang = 2130837740;
	public static final int moren_lipinduihuan = 2130837741;
	public static final int moren_logo_pinpai = 2130837742;
	public static final int moren_qiugou_shaixuan_wujieguo = 2130837743;
	public static final int moren_shaixuan_wujieguo = 2130837744;
	public static final int moren_wangluobugeili = 2130837745;
	public static final int moren_xinwenzhongxin_liebiao = 2130837746;
	public static final int moren_zanwushuoju = 2130837747;
	/**
	 * msg_state_fail_resend and msg_state_fail_resend_pressed both come before
	 * msg_state_failed_resend. After the shared text "fail", '_' (0x5F) is lower than 'e' (0x65).
	 */
	public static final int msg_state_fail_resend = 2130837748;
	public static final int msg_state_fail_resend_pressed = 2130837749;
	public static final int msg_state_failed_resend = 2130837750;
	public static final int nav_btnback = 2130837751;
	public static final int nav_btnback_pressed = 2130837752;
	public static final int nav_main_title = 2130837753;
	public static final int nav_qunxiangqing = 2130837754;
	public static final int np_numberpicker_selection_divider = 2130837755;
	public static final int on_focus_checkbox = 2130837756;
	public static final int open_icon = 2130837757;
	public static final int photogrid_list_selector = 2130837758;
	public static final int pingguxiangqing = 2130837759;
	public static final int pinglun_shape = 2130837760;
	public static final int rating_level = 2130837761;
	/**
	 * The record_animate suffixes are zero-padded to two digits, so 01 to 14 sort in numeric
	 * order, unlike the ee_ names. Here record_animate_n equals 2130837761 plus n, for example 14
	 * gives 2130837775.
	 */
	public static final int record_animate_01 = 2130837762;
	public static final int record_animate_02 = 2130837763;
	public static final int record_animate_03 = 2130837764;
	public static final int record_animate_04 = 2130837765;
	public static final int record_animate_05 = 2130837766;
	public static final int record_animate_06 = 2130837767;
	public static final int record_animate_07 = 2130837768;
	public static final int record_animate_08 = 2130837769;
	public static final int record_animate_09 = 2130837770;
	public static final int record_animate_10 = 2130837771;
	public static final int record_animate_11 = 2130837772;
	public static final int record_animate_12 = 2130837773;
	public static final int record_animate_13 = 2130837774;
	public static final int record_animate_14 = 2130837775;
	public static final int recording_hint_bg = 2130837776;
	public static final int recording_text_hint_bg = 2130837777;
	public static final int seek_thumb_normal = 2130837778;
	public static final int seek_thumb_pressed = 2130837779;
	public static final int share_icon = 2130837780;
	/**
	 * The three names sharing this prefix differ only after the last underscore and sort by that
	 * tail: fanmian, then hezhao, then zheng. They take 2130837781, 2130837782 and 2130837783.
	 */
	public static final int shengfengrenzheng_fanmian = 2130837781;
	public static final int shengfengrenzheng_hezhao = 2130837782;
	public static final int shengfengrenzheng_zheng = 2130837783;
	public static final int shouyintai_wx = 2130837784;
	public static final int shouyintai_yinlian = 2130837785;
	public static final int shouyintai_zhifu = 2130837786;
	public static final int shouyintai_zhifubao = 2130837787;
	public static final int shouyintaixuanze_no = 2130837788;
	public static final int shouyintaixuanze_yes = 2130837789;
	public static final int shurukuang_yanzhengma = 2130837790;
	public static final int small_round = 2130837791;
	public static final int sousuokuang_shuaixuan = 2130837792;
	public static final int splash_img = 2130837793;
	public static final int tab_radio_left_bg = 2130837794;
	public static final int tab_radio_right_bg = 2130837795;
	/**
	 * tabbar_item03 is a prefix of tabbar_item03_selected, so it takes the lower value,
	 * 2130837796. The selected name takes 2130837797.
	 */
	public static final int tabbar_item03 = 2130837796;
	public static final int tabbar_item03_selected = 2130837797;
	public static final int tb_weixin_zhifu = 2130837798;
	public static final int tb_yinlian_zhifu = 2130837799;
	public static final int tb_zhifubao_zhifu = 2130837800;
	public static final int title_back_btn_bg = 2130837801;
	public static final int top_bar = 2130837802;
	public static final int tp_hongbao = 2130837803;
	public static final int transparent_bg = 2130837804;
	public static final int tubiao_banbengengxin = 2130837805;
	public static final int tubiao_bifajia = 2130837806;
	/**
	 * Suffixes such as 3x are just part of the name string and sort like any other characters.
	 * Here chakanbaogaoyangli3x precedes chakanzhichipinpai3x because 'b' is lower than 'z' at
	 * their first difference.
	 */
	public static final int tubiao_chejianding_chakanbaogaoyangli3x = 2130837807;
	public static final int tubiao_chejianding_chakanzhichipinpai3x = 2130837808;
	public static final int tubiao_chejianding_chaxun3x = 2130837809;
	public static final int tubiao_chejianding_wodebaogao3x = 2130837810;
	public static final int tubiao_chepaichaxun = 2130837811;
	public static final int tubiao_chexianjisuan = 2130837812;
	public static final int tubiao_dianhualianxi = 2130837813;
	public static final int tubiao_duibi_selected = 2130837814;
	public static final int tubiao_ershouchegujia = 2130837815;
	public static final int tubiao_fenxiang = 2130837816;
	public static final int tubiao_gerenxinxi = 2130837817;
	public static final int tubiao_gerenzhongxin_paihangbang = 2130837818;
	public static final int tubiao_guanlicheyuan = 2130837819;
	public static final int tubiao_guanyuwomen = 2130837820;
	public static final int tubiao_guohufuwu_bendiguohu = 2130837821;
	public static final int tubiao_guohufuwu_daibanlinpai = 2130837822;
	public static final int tubiao_guohufuwu_jiucheshangpai = 2130837823;
	public static final int tubiao_guohufuwu_nianjianweituo = 2130837824;
	public static final int tubiao_guohufuwu_zhuanjitidang = 2130837825;
	public static final int tubiao_jiaduibi = 2130837826;
	public static final int tubiao_jiagedi = 2130837827;
	public static final int tubiao_jiagegao = 2130837828;
	public static final int tubiao_liaotian = 2130837829;
	public static final int tubiao_liaotian_gonggao = 2130837830;
	public static final int tubiao_lipinduihuan = 2130837831;
	public static final int tubiao_mima = 2130837832;
	public static final int tubiao_paihangbang = 2130837833;
	public static final int tubiao_pingguxiangqing_chekuangjiaocha3x = 2130837834;
	public static final int tubiao_pingguxiangqing_chekuanglianghao3x = 2130837835;
	public static final int tubiao_pingguxiangqing_zhengchangsunhao3x = 2130837836;
	public static final int tubiao_pingtaifuwu = 2130837837;
	public static final int tubiao_pingtaifuwu_gujiafuwu = 2130837838;
	public static final int tubiao_pingtaifuwu_guohufuwu = 2130837839;
	public static final int tubiao_pingtaifuwu_tuochefuwu = 2130837840;
	public static final int tubiao_qiugou = 2130837841;
	public static final int tubiao_qiugou_zhiding = 2130837842;
	public static final int tubiao_quduibi = 2130837843;
	public static final int tubiao_renzhengshuoming = 2130837844;
	public static final int tubiao_shanchuduibi = 2130837845;
	public static final int tubiao_shangjialiebiao_gengxin = 2130837846;
	public static final int tubiao_shezhi = 2130837847;
	public static final int tubiao_shoucang = 2130837848;
	public static final int tubiao_shoucang_selected = 2130837849;
	public static final int tubiao_shoujihao = 2130837850;
	public static final int tubiao_shouye_jiantou = 2130837851;
	public static final int tubiao_shouye_shaixuan = 2130837852;
	public static final int tubiao_shouyintai_jinbi3x = 2130837853;
	public static final int tubiao_tishi = 2130837854;
	public static final int tubiao_tuichudenglu = 2130837855;
	public static final int tubiao_weizhangchaxun = 2130837856;
	public static final int tubiao_wodeqianbao = 2130837857;
	public static final int tubiao_wodeqiugou = 2130837858;
	public static final int tubiao_wodeshoucang = 2130837859;
	public static final int tubiao_wodexiaoxi = 2130837860;
	public static final int tubiao_wodexiaoxi_tixing = 2130837861;
	public static final int tubiao_xianqianchaxun = 2130837862;
	public static final int tubiao_xiaogongju = 2130837863;
	public static final int tubiao_xinwen_liulanliang = 2130837864;
	public static final int tubiao_xinwen_pinglun = 2130837865;
	public static final int tubiao_xinwen_zhiding = 2130837866;
	public static final int tubiao_xinwenzhongxin = 2130837867;
	public static final int tubiao_xuanze = 2130837868;
	public static final int tubiao_yirezheng = 2130837869;
	public static final int tubiao_youjiachaxun = 2130837870;
	public static final int tubiao_zhifu_xuanze = 2130837871;
	public static final int tubiao_zhifu_xuanze_selected = 2130837872;
	public static final int tubiao_zhishi_jiantou = 2130837873;
	public static final int tupian_kefu_touxiang = 2130837874;
	public static final int tupian_moren_haoyousousuo = 2130837875;
	public static final int tupian_morentouxiang = 2130837876;
	public static final int tupian_qunzu_touxiang = 2130837877;
	public static final int tupian_tianjia_qunzu = 2130837878;
	public static final int tupian_tianjia_tongxunlu = 2130837879;
	/**
	 * type_select_btn sorts before type_select_btn_nor and type_select_btn_pressed as their common
	 * prefix. The two longer names then order by 'n' before 'p'.
	 */
	public static final int type_select_btn = 2130837880;
	public static final int type_select_btn_nor = 2130837881;
	public static final int type_select_btn_pressed = 2130837882;
	/**
	 * Begins a block of 80 fields sharing one name prefix, from 2130837883 through 2130837962 (962
	 * - 883 + 1 = 80). They sit together only because sorting groups a shared prefix.
	 */
	public static final int umeng_socialize_action_back = 2130837883;
	public static final int umeng_socialize_action_back_normal = 2130837884;
	public static final int umeng_socialize_action_back_selected = 2130837885;
	public static final int umeng_socialize_at_button = 2130837886;
	public static final int umeng_socialize_at_normal = 2130837887;
	public static final int umeng_socialize_at_selected = 2130837888;
	public static final int umeng_socialize_bind_bg = 2130837889;
	public static final int umeng_socialize_button_blue = 2130837890;
	public static final int umeng_socialize_button_grey = 2130837891;
	public static final int umeng_socialize_button_grey_blue = 2130837892;
	public static final int umeng_socialize_button_login = 2130837893;
	public static final int umeng_socialize_button_login_normal = 2130837894;
	public static final int umeng_socialize_button_login_pressed = 2130837895;
	public static final int umeng_socialize_button_red = 2130837896;
	public static final int umeng_socialize_button_red_blue = 2130837897;
	public static final int umeng_socialize_button_white = 2130837898;
	public static final int umeng_socialize_button_white_blue = 2130837899;
	public static final int umeng_socialize_default_avatar = 2130837900;
	/**
	 * Paired _off and _on names sort with _off first because 'f' (0x66) is lower than 'n' (0x6E).
	 * Each off value is therefore one below its on partner, as with 2130837901 and 2130837902.
	 */
	public static final int umeng_socialize_douban_off = 2130837901;
	public static final int umeng_socialize_douban_on = 2130837902;
	public static final int umeng_socialize_facebook = 2130837903;
	public static final int umeng_socialize_fetch_image = 2130837904;
	public static final int umeng_socialize_follow_check = 2130837905;
	public static final int umeng_socialize_follow_off = 2130837906;
	public static final int umeng_socialize_follow_on = 2130837907;
	public static final int umeng_socialize_google = 2130837908;
	public static final int umeng_socialize_light_bar_bg = 2130837909;
	public static final int umeng_socialize_light_bar_bg_pad = 2130837910;
	public static final int umeng_socialize_location_ic = 2130837911;
	public static final int umeng_socialize_location_off = 2130837912;
	public static final int umeng_socialize_location_on = 2130837913;
	public static final int umeng_socialize_nav_bar_bg = 2130837914;
	public static final int umeng_socialize_nav_bar_bg_pad = 2130837915;
	public static final int umeng_socialize_oauth_check = 2130837916;
	public static final int umeng_socialize_oauth_check_off = 2130837917;
	public static final int umeng_socialize_oauth_check_on = 2130837918;
	public static final int umeng_socialize_qq_off = 2130837919;
	public static final int umeng_socialize_qq_on = 2130837920;
	public static final int umeng_socialize_qzone_off = 2130837921;
	public static final int umeng_socialize_qzone_on = 2130837922;
	public static final int umeng_socialize_refersh = 2130837923;
	public static final int umeng_socialize_renren_off = 2130837924;
	public static final int umeng_socialize_renren_on = 2130837925;
	public static final int umeng_socialize_search_icon = 2130837926;
	public static final int umeng_socialize_shape_solid_black = 2130837927;
	public static final int umeng_socialize_shape_solid_grey = 2130837928;
	public static final int umeng_socialize_share_music = 2130837929;
	public static final int umeng_socialize_share_pic = 2130837930;
	public static final int umeng_socialize_share_to_button = 2130837931;
	public static final int umeng_socialize_share_transparent_corner = 2130837932;
	public static final int umeng_socialize_share_video = 2130837933;
	public static final int umeng_socialize_shareboard_item_background = 2130837934;
	public static final int umeng_socialize_sidebar_normal = 2130837935;
	public static final int umeng_socialize_sidebar_selected = 2130837936;
	public static final int umeng_socialize_sidebar_selector = 2130837937;
	public static final int umeng_socialize_sina_off = 2130837938;
	public static final int umeng_socialize_sina_on = 2130837939;
	public static final int umeng_socialize_sms_off = 2130837940;
	public static final int umeng_socialize_sms_on = 2130837941;
	public static final int umeng_socialize_title_back_bt = 2130837942;
	public static final int umeng_socialize_title_back_bt_normal = 2130837943;
	public static final int umeng_socialize_title_back_bt_selected = 2130837944;
	public static final int umeng_socialize_title_right_bt = 2130837945;
	public static final int umeng_socialize_title_right_bt_normal = 2130837946;
	public static final int umeng_socialize_title_right_bt_selected = 2130837947;
	public static final int umeng_socialize_title_tab_button_left = 2130837948;
	public static final int umeng_socialize_title_tab_button_right = 2130837949;
	public static final int umeng_socialize_title_tab_left_normal = 2130837950;
	public static final int umeng_socialize_title_tab_left_pressed = 2130837951;
	public static final int umeng_socialize_title_tab_right_normal = 2130837952;
	public static final int umeng_socialize_title_tab_right_pressed = 2130837953;
	public static final int umeng_socialize_twitter = 2130837954;
	public static final int umeng_socialize_tx_off = 2130837955;
	public static final int umeng_socialize_tx_on = 2130837956;
	/**
	 * umeng_socialize_wechat precedes umeng_socialize_wechat_gray as its prefix.
	 * umeng_socialize_wxcircle then follows because 'e' is lower than 'x'.
	 */
	public static final int umeng_socialize_wechat = 2130837957;
	public static final int umeng_socialize_wechat_gray = 2130837958;
	public static final int umeng_socialize_window_shadow_pad = 2130837959;
	public static final int umeng_socialize_wxcircle = 2130837960;
	public static final int umeng_socialize_wxcircle_gray = 2130837961;
	/**
	 * Last of the shared-prefix block at 2130837962. The next field starts a new name group at
	 * 2130837963.
	 */
	public static final int umeng_socialize_x_button = 2130837962;
	public static final int video_download_btn_nor = 2130837963;
	public static final int video_recorder_start_btn = 2130837964;
	public static final int video_recorder_stop_btn = 2130837965;
	public static final int voice_from_icon = 2130837966;
	public static final int voice_to_icon = 2130837967;
	public static final int voice_unread = 2130837968;
	public static final int weizhi = 2130837969;
	/**
	 * xingxing1 and xingxing2 differ only in their final digit, giving 2130837970 and 2130837971.
	 * yuandian1 and yuandian2 below follow the same pattern at 2130837975 and 2130837976.
	 */
	public static final int xingxing1 = 2130837970;
	public static final int xingxing2 = 2130837971;
	public static final int yewu = 2130837972;
	public static final int yichengjiao = 2130837973;
	public static final int yingyezhizhaorenzheng = 2130837974;
	public static final int yuandian1 = 2130837975;
	public static final int yuandian2 = 2130837976;
	/**
	 * zhanghuyue is the last name in sorted order, at 2130837977, which is offset 473 from the
	 * base.
	 */
	public static final int zhanghuyue = 2130837977;
	
	/**
	 * This field sits after zhanghuyue, outside the alphabetical order the rest follow, yet it
	 * still takes the next value, 2130837978 (offset 474). That brings the class to 475 constants.
	 * Its value remains below Integer.MAX_VALUE, 2147483647, so every constant here is a positive
	 * int.
	 */
	public static final int light_black_ = 2130837978;
}
