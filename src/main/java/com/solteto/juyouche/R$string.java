/*
 * Maps each string-resource name used by the app to its integer id, one public static final int
 * per name. Code refers to text through these constants. It passes a value such as btn_ok to
 * Android calls like Context.getString or TextView.setText, and the platform returns the text for
 * the current configuration. Every field is a compile-time constant, so javac copies the number
 * into each class that reads it. A changed value therefore reaches only callers that are
 * recompiled. The 281 values run without gaps from 2131230720 to 2131231000, one per field.
 */
package com.solteto.juyouche;

/**
 * Final and made only of constants, so nothing here runs. The contract to keep is the
 * name-to-number mapping: renaming a field breaks every caller that names it, even though the
 * number itself stays valid.
 */
public final class R$string {
    /**
     * Numbering does not start at the top of the list. The three btn_ fields hold 2131230720 to
     * 2131230722, and about_call_text follows at 2131230723, so the order of values differs from
     * the order of lines.
     */
    public static final int about_call_text = 2131230723;
    public static final int about_leave_msg_text = 2131230724;
    public static final int album_ok_btn_text = 2131230725;
    public static final int app_name = 2131230726;
    public static final int app_package_name = 2131230727;
    /**
     * The five approve_type_ fields hold consecutive values, 2131230728 to 2131230732, only
     * because their names sort together. Code choosing one of them should name the field rather
     * than add an offset to approve_type_false.
     */
    public static final int approve_type_false = 2131230728;
    public static final int approve_type_ing = 2131230729;
    public static final int approve_type_null = 2131230730;
    public static final int approve_type_succ = 2131230731;
    public static final int approve_type_succ_toast = 2131230732;
    /**
     * The eight attach_ ids run from 2131230733 to 2131230740. Each one is a separate string id,
     * and neighbouring values have no relation beyond sorted order.
     */
    public static final int attach_car_source = 2131230733;
    public static final int attach_file = 2131230734;
    public static final int attach_location = 2131230735;
    public static final int attach_picture = 2131230736;
    public static final int attach_take_pic = 2131230737;
    public static final int attach_video = 2131230738;
    public static final int attach_video_call = 2131230739;
    public static final int attach_voice_call = 2131230740;
    public static final int brand_select_all_brand = 2131230741;
    public static final int brand_select_all_category = 2131230742;
    public static final int brand_select_all_model = 2131230743;
    public static final int brand_select_content = 2131230744;
    public static final int brand_select_title_name = 2131230745;
    /**
     * btn_ok holds the smallest value in the class, 2131230720, and btn_pick and btn_pick_mul take
     * the next two. The lowest and highest ids therefore cannot be found from the first and last
     * lines: here they are btn_ok and voice_call.
     */
    public static final int btn_ok = 2131230720;
    public static final int btn_pick = 2131230721;
    public static final int btn_pick_mul = 2131230722;
    public static final int buss_certification_img_text = 2131230746;
    public static final int buss_on_sell_key = 2131230747;
    public static final int buss_over_sell_key = 2131230748;
    public static final int button_pushtotalk = 2131230749;
    public static final int button_send = 2131230750;
    public static final int camera_ok_btn_text = 2131230751;
    public static final int cancle_ok_btn_text = 2131230752;
    public static final int car_compare_btn_text = 2131230753;
    public static final int car_compare_clear = 2131230754;
    public static final int car_compare_dele_toast_text = 2131230755;
    public static final int car_compare_detal_hide_same_text = 2131230756;
    public static final int car_compare_detal_show_same_text = 2131230757;
    public static final int car_compare_title = 2131230758;
    /**
     * The sixteen car_details_ fields take 2131230759 through 2131230774 in the same order as
     * their names. car_details_car_address_tit is the first and car_details_public_time is the
     * last.
     */
    public static final int car_details_car_address_tit = 2131230759;
    public static final int car_details_car_age = 2131230760;
    public static final int car_details_car_big_destroy_tit = 2131230761;
    public static final int car_details_car_brand_tit = 2131230762;
    public static final int car_details_car_color_tit = 2131230763;
    public static final int car_details_car_descrip_tit = 2131230764;
    public static final int car_details_car_detl_tit = 2131230765;
    public static final int car_details_car_emission_tit = 2131230766;
    public static final int car_details_car_first_time_tit = 2131230767;
    public static final int car_details_car_info_tit = 2131230768;
    public static final int car_details_car_mile_tit = 2131230769;
    public static final int car_details_car_price_tit = 2131230770;
    public static final int car_details_car_prots_tit = 2131230771;
    public static final int car_details_car_transfee_tit = 2131230772;
    public static final int car_details_car_year_check_tit = 2131230773;
    public static final int car_details_public_time = 2131230774;
    public static final int car_market_text = 2131230775;
    /**
     * The center_ group spans 2131230776 to 2131230796, twenty-one ids with one per line.
     */
    public static final int center_about_title = 2131230776;
    public static final int center_approve_false = 2131230777;
    public static final int center_approve_go = 2131230778;
    public static final int center_approve_ing = 2131230779;
    public static final int center_approve_next = 2131230780;
    public static final int center_approve_no = 2131230781;
    public static final int center_attestation_title = 2131230782;
    public static final int center_buss_address_text = 2131230783;
    public static final int center_buss_certification_text = 2131230784;
    public static final int center_buss_contacts_text = 2131230785;
    public static final int center_buss_dest_text = 2131230786;
    public static final int center_collect_title = 2131230787;
    public static final int center_idty_authen_text = 2131230788;
    public static final int center_mager_car_source_title = 2131230789;
    public static final int center_modify_pwd_text = 2131230790;
    public static final int center_my_business = 2131230791;
    public static final int center_news_title = 2131230792;
    public static final int center_panghangbang_title = 2131230793;
    public static final int center_pers_info_text = 2131230794;
    public static final int center_qiugou_feedback_title = 2131230795;
    public static final int center_qiugou_title = 2131230796;
    public static final int chat_tip_text = 2131230797;
    public static final int city_filter_text = 2131230798;
    public static final int collect_del_message_text = 2131230799;
    public static final int confirm_resend = 2131230800;
    public static final int connect_failuer_toast = 2131230801;
    public static final int copy_message = 2131230802;
    public static final int delete = 2131230803;
    public static final int delete_message = 2131230804;
    public static final int delete_video = 2131230805;
    public static final int delete_voice = 2131230806;
    public static final int dialog_cancel_text = 2131230807;
    public static final int dialog_cofim_text = 2131230808;
    public static final int dialog_title_text = 2131230809;
    /**
     * The emission_standard_ ids follow name order, not the number in the name: five is
     * 2131230810, four 2131230811, three 2131230812 and two 2131230813. Mapping a standard level
     * to its label needs an explicit table, because arithmetic on these ids runs backwards.
     */
    public static final int emission_standard_five = 2131230810;
    public static final int emission_standard_four = 2131230811;
    public static final int emission_standard_three = 2131230812;
    public static final int emission_standard_two = 2131230813;
    public static final int file = 2131230814;
    public static final int filter_address_first_title = 2131230815;
    public static final int filter_address_title = 2131230816;
    public static final int filter_emission_title = 2131230817;
    public static final int flag_input_text = 2131230818;
    public static final int fogt_cofim_new_pwd = 2131230819;
    public static final int fogt_new_pwd = 2131230820;
    public static final int foot_has_data = 2131230821;
    public static final int forward = 2131230822;
    public static final int gift_change_rule_title = 2131230823;
    public static final int gift_change_submit = 2131230824;
    public static final int gift_change_title = 2131230825;
    public static final int group_block_msg_key = 2131230826;
    public static final int group_not_noify_key = 2131230827;
    public static final int id_authen_personal_idcard_all_key = 2131230828;
    public static final int id_authen_personal_idcard_back_key = 2131230829;
    public static final int id_authen_personal_idcard_front_key = 2131230830;
    public static final int img_del_dialog_msg = 2131230831;
    /**
     * jpush_online_key (2131230832) and jpush_test_key (2131230833) are separate ids side by side.
     * Which of them is read is decided entirely by the calling code.
     */
    public static final int jpush_online_key = 2131230832;
    public static final int jpush_test_key = 2131230833;
    public static final int location_message = 2131230834;
    public static final int location_prefix = 2131230835;
    public static final int location_recv = 2131230836;
    public static final int login_access_hint = 2131230837;
    public static final int login_forgot_pwd = 2131230838;
    public static final int login_pwd_hint = 2131230839;
    public static final int login_reg_access = 2131230840;
    public static final int login_title_name = 2131230841;
    public static final int modify_buss_name_cancel_toast = 2131230842;
    public static final int modify_buss_name_confim_toast = 2131230843;
    public static final int modify_buss_name_toast = 2131230844;
    public static final int move_up_to_cancel = 2131230845;
    public static final int msg_constion_submit_text = 2131230846;
    public static final int net_fault_text = 2131230847;
    public static final int news_center_title = 2131230848;
    public static final int news_del_text = 2131230849;
    /**
     * The pesl_car_ block holds twenty-four ids, 2131230850 to 2131230873. Its add_..._toast
     * entries sit apart from bussiness, compulsory and the other fields only because of how their
     * names sort.
     */
    public static final int pesl_car_add_address_toast = 2131230850;
    public static final int pesl_car_add_brand_toast = 2131230851;
    public static final int pesl_car_add_color_toast = 2131230852;
    public static final int pesl_car_add_emission_toast = 2131230853;
    public static final int pesl_car_add_milage_toast = 2131230854;
    public static final int pesl_car_add_phone_toast = 2131230855;
    public static final int pesl_car_add_retailprice_toast = 2131230856;
    public static final int pesl_car_add_success = 2131230857;
    public static final int pesl_car_add_time_toast = 2131230858;
    public static final int pesl_car_add_wholeprice_toast = 2131230859;
    public static final int pesl_car_back_cancel = 2131230860;
    public static final int pesl_car_back_msg = 2131230861;
    public static final int pesl_car_bussiness = 2131230862;
    public static final int pesl_car_bussiness_endtime_toast = 2131230863;
    public static final int pesl_car_compulsory = 2131230864;
    public static final int pesl_car_compulsory_endtime_toast = 2131230865;
    public static final int pesl_car_dest_toast = 2131230866;
    public static final int pesl_car_fee_no = 2131230867;
    public static final int pesl_car_fee_yes = 2131230868;
    public static final int pesl_car_img_del_dialog_msg = 2131230869;
    public static final int pesl_car_img_toast = 2131230870;
    public static final int pesl_car_mile_unit = 2131230871;
    public static final int pesl_car_price_unit = 2131230872;
    public static final int pesl_car_yeat_check_toast = 2131230873;
    public static final int picture = 2131230874;
    public static final int progress_request_msg = 2131230875;
    /**
     * publish_car is 2131230876, and publish_car_1 through publish_car_7 happen to equal it plus 1
     * through 7 (2131230877 to 2131230883). That holds only while no other name sorts among them,
     * so indexing through an array of these constants keeps working where offset arithmetic would
     * not.
     */
    public static final int publish_car = 2131230876;
    public static final int publish_car_1 = 2131230877;
    public static final int publish_car_2 = 2131230878;
    public static final int publish_car_3 = 2131230879;
    public static final int publish_car_4 = 2131230880;
    public static final int publish_car_5 = 2131230881;
    public static final int publish_car_6 = 2131230882;
    public static final int publish_car_7 = 2131230883;
    public static final int publish_car_cancel = 2131230884;
    public static final int publish_car_comfie_text = 2131230885;
    public static final int publish_car_title = 2131230886;
    /**
     * There are seven pull_to_refresh_ label ids, 2131230887 to 2131230893. The three from_bottom
     * ids come first, followed by four unprefixed ones including the tap label.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131230887;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230888;
    public static final int pull_to_refresh_from_bottom_release_label = 2131230889;
    public static final int pull_to_refresh_pull_label = 2131230890;
    public static final int pull_to_refresh_refreshing_label = 2131230891;
    public static final int pull_to_refresh_release_label = 2131230892;
    public static final int pull_to_refresh_tap_label = 2131230893;
    public static final int pwd_modify_confim_text = 2131230894;
    /**
     * The sixteen qiu_gou_ ids run from 2131230895 to 2131230910. qiu_gou_driver_distance and
     * qiu_gou_driver_distance_null are distinct ids, 2131230898 and 2131230899.
     */
    public static final int qiu_gou_address = 2131230895;
    public static final int qiu_gou_color = 2131230896;
    public static final int qiu_gou_dele = 2131230897;
    public static final int qiu_gou_driver_distance = 2131230898;
    public static final int qiu_gou_driver_distance_null = 2131230899;
    public static final int qiu_gou_first_time = 2131230900;
    public static final int qiu_gou_price = 2131230901;
    public static final int qiu_gou_promote = 2131230902;
    public static final int qiu_gou_promote_cancel = 2131230903;
    public static final int qiu_gou_promote_ok = 2131230904;
    public static final int qiu_gou_renum = 2131230905;
    public static final int qiu_gou_renum_stop = 2131230906;
    public static final int qiu_gou_top_gold_tip = 2131230907;
    public static final int qiu_gou_top_gold_unit = 2131230908;
    public static final int qiu_gou_top_total_gold = 2131230909;
    public static final int qiu_gou_top_use_gold = 2131230910;
    public static final int ranking_list_title = 2131230911;
    /**
     * recoding_fail (2131230912) and recording_video (2131230913) are spelled differently, and
     * callers must use each spelling exactly as it stands.
     */
    public static final int recoding_fail = 2131230912;
    public static final int recording_video = 2131230913;
    public static final int reg_authen_check = 2131230914;
    public static final int reg_authen_num = 2131230915;
    public static final int reg_recommend_code = 2131230916;
    public static final int reg_title_name = 2131230917;
    public static final int reg_toast = 2131230918;
    public static final int reg_user_name = 2131230919;
    public static final int reg_user_phone = 2131230920;
    public static final int reg_user_pwd = 2131230921;
    public static final int release_to_cancel = 2131230922;
    public static final int request_false_msg = 2131230923;
    public static final int resend = 2131230924;
    /**
     * The five search_ title ids are 2131230925 to 2131230929, in the alphabetical order carage,
     * cartype, color, mileage, price.
     */
    public static final int search_carage_title = 2131230925;
    public static final int search_cartype_title = 2131230926;
    public static final int search_color_title = 2131230927;
    public static final int search_mileage_title = 2131230928;
    public static final int search_price_title = 2131230929;
    public static final int send_fail = 2131230930;
    public static final int send_the_following_pictures = 2131230931;
    public static final int smart_tool_title = 2131230932;
    public static final int sms_body = 2131230933;
    /**
     * The string_ group takes 2131230934 to 2131230938. string_has and string_no_has are
     * neighbouring but separate ids.
     */
    public static final int string_china = 2131230934;
    public static final int string_current_city = 2131230935;
    public static final int string_everything = 2131230936;
    public static final int string_has = 2131230937;
    public static final int string_no_has = 2131230938;
    public static final int text_ack_msg = 2131230939;
    public static final int text_delivered_msg = 2131230940;
    /**
     * Fields with the umeng_socialize_ prefix, together with umeng_example_home_btn_plus, occupy
     * 2131230941 to 2131230995. That is fifty-five consecutive ids, the largest single group in
     * the class.
     */
    public static final int umeng_example_home_btn_plus = 2131230941;
    public static final int umeng_socialize_back = 2131230942;
    public static final int umeng_socialize_cancel_btn_str = 2131230943;
    public static final int umeng_socialize_comment = 2131230944;
    public static final int umeng_socialize_comment_detail = 2131230945;
    public static final int umeng_socialize_content_hint = 2131230946;
    public static final int umeng_socialize_friends = 2131230947;
    public static final int umeng_socialize_img_des = 2131230948;
    public static final int umeng_socialize_login = 2131230949;
    public static final int umeng_socialize_login_qq = 2131230950;
    public static final int umeng_socialize_msg_hor = 2131230951;
    public static final int umeng_socialize_msg_min = 2131230952;
    public static final int umeng_socialize_msg_sec = 2131230953;
    public static final int umeng_socialize_near_At = 2131230954;
    public static final int umeng_socialize_network_break_alert = 2131230955;
    public static final int umeng_socialize_send = 2131230956;
    public static final int umeng_socialize_send_btn_str = 2131230957;
    public static final int umeng_socialize_share = 2131230958;
    public static final int umeng_socialize_share_content = 2131230959;
    public static final int umeng_socialize_text_add_custom_platform = 2131230960;
    public static final int umeng_socialize_text_authorize = 2131230961;
    public static final int umeng_socialize_text_choose_account = 2131230962;
    public static final int umeng_socialize_text_comment_hint = 2131230963;
    public static final int umeng_socialize_text_douban_key = 2131230964;
    public static final int umeng_socialize_text_friend_list = 2131230965;
    public static final int umeng_socialize_text_loading_message = 2131230966;
    public static final int umeng_socialize_text_login_fail = 2131230967;
    public static final int umeng_socialize_text_qq_key = 2131230968;
    public static final int umeng_socialize_text_qq_zone_key = 2131230969;
    public static final int umeng_socialize_text_renren_key = 2131230970;
    public static final int umeng_socialize_text_sina_key = 2131230971;
    public static final int umeng_socialize_text_tencent_key = 2131230972;
    public static final int umeng_socialize_text_tencent_no_connection = 2131230973;
    public static final int umeng_socialize_text_tencent_no_install = 2131230974;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230975;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131230976;
    public static final int umeng_socialize_text_ucenter = 2131230977;
    public static final int umeng_socialize_text_unauthorize = 2131230978;
    public static final int umeng_socialize_text_visitor = 2131230979;
    public static final int umeng_socialize_text_waitting = 2131230980;
    public static final int umeng_socialize_text_waitting_message = 2131230981;
    public static final int umeng_socialize_text_waitting_qq = 2131230982;
    public static final int umeng_socialize_text_waitting_qzone = 2131230983;
    public static final int umeng_socialize_text_waitting_redirect = 2131230984;
    public static final int umeng_socialize_text_waitting_share = 2131230985;
    public static final int umeng_socialize_text_waitting_weixin = 2131230986;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131230987;
    public static final int umeng_socialize_text_waitting_yixin = 2131230988;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131230989;
    public static final int umeng_socialize_text_weixin_circle_key = 2131230990;
    public static final int umeng_socialize_text_weixin_key = 2131230991;
    public static final int umeng_socialize_tip_blacklist = 2131230992;
    public static final int umeng_socialize_tip_loginfailed = 2131230993;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131230994;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131230995;
    /**
     * version_upload_no_text is 2131230996 and version_upload_yes_text is 2131230997. Code
     * choosing between them has to pick by name.
     */
    public static final int version_upload_no_text = 2131230996;
    public static final int version_upload_yes_text = 2131230997;
    public static final int video = 2131230998;
    public static final int voice = 2131230999;
    /**
     * voice_call closes the run at 2131231000, which is 280 above btn_ok's 2131230720. That
     * difference matches 281 fields holding one distinct value each.
     */
    public static final int voice_call = 2131231000;
}
