/*
 * Maps each style and theme name to its integer id, for calls such as Activity.setTheme or a
 * Dialog constructor that take a style resource. The 39 values run without gaps from 2131296256 to
 * 2131296294, one per field.
 */
package com.solteto.juyouche;

public final class R$style {
    /**
     * AppBaseTheme, AppTheme, btn and title_bar take the four lowest values, 2131296256 to
     * 2131296259. The sorted run then begins with Animation at 2131296260.
     */
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int Animation = 2131296260;
    public static final int CustomProgressDialog = 2131296261;
    public static final int DialogStyle = 2131296262;
    public static final int MyChatRatingBar = 2131296263;
    public static final int MyDialogStyle = 2131296264;
    /**
     * Underscores in NPWidget_Holo_Light_NumberPicker and its neighbours stand where the style
     * name has dots. A resource named with dots is therefore referenced here with underscores.
     */
    public static final int NPWidget = 2131296265;
    public static final int NPWidget_Holo_Light_NumberPicker = 2131296266;
    public static final int NPWidget_Holo_NumberPicker = 2131296267;
    public static final int NPWidget_NumberPicker = 2131296268;
    public static final int NavPage = 2131296269;
    public static final int SampleTheme = 2131296270;
    public static final int SampleTheme_Light = 2131296271;
    public static final int Theme_NoBackgroud = 2131296272;
    public static final int Theme_UMDefault = 2131296273;
    public static final int Theme_UMDialog = 2131296274;
    public static final int WhiteBgTheme = 2131296275;
    public static final int Widget_GifView = 2131296276;
    public static final int btn = 2131296258;
    public static final int chat_content_date_style = 2131296277;
    public static final int chat_text_date_style = 2131296278;
    public static final int chat_text_name_style = 2131296279;
    public static final int divider_horizontal = 2131296280;
    public static final int divider_vertical = 2131296281;
    public static final int filter_radio_btn_style = 2131296282;
    public static final int sell_car_radio_style = 2131296283;
    public static final int title_bar = 2131296259;
    /**
     * The eleven umeng_socialize_ styles hold the top values, 2131296284 to 2131296294.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131296284;
    public static final int umeng_socialize_action_bar_item_tv = 2131296285;
    public static final int umeng_socialize_action_bar_itemlayout = 2131296286;
    public static final int umeng_socialize_dialog_anim_fade = 2131296287;
    public static final int umeng_socialize_dialog_animations = 2131296288;
    public static final int umeng_socialize_divider = 2131296289;
    public static final int umeng_socialize_edit_padding = 2131296290;
    public static final int umeng_socialize_list_item = 2131296291;
    public static final int umeng_socialize_popup_dialog = 2131296292;
    public static final int umeng_socialize_popup_dialog_anim = 2131296293;
    public static final int umeng_socialize_shareboard_animation = 2131296294;
}
