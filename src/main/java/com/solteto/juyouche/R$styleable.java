/*
 * Pairs each custom view's array of attribute ids with index constants into that array. A view
 * passes an array such as RangeBar to obtainStyledAttributes, then reads the returned TypedArray
 * at positions such as RangeBar_tickCount. The TypedArray holds values in the same order as the
 * ids in the array. The index fields are compile-time constants and are copied into callers, while
 * the arrays are read at run time, so an array and its indexes must change together.
 */
package com.solteto.juyouche;

public final class R$styleable {
    /**
     * The ActionSheet indexes cover 0 to 11 with no repeats, matching the twelve ids in the
     * ActionSheet array. For example, ActionSheet_actionSheetTextSize is 11, so it reads the last
     * element, 2130771980.
     */
    public static final int ActionSheet_actionSheetBackground = 0;
    public static final int ActionSheet_actionSheetPadding = 8;
    public static final int ActionSheet_actionSheetTextSize = 11;
    public static final int ActionSheet_cancelButtonBackground = 1;
    public static final int ActionSheet_cancelButtonMarginTop = 10;
    public static final int ActionSheet_cancelButtonTextColor = 6;
    public static final int ActionSheet_otherButtonBottomBackground = 4;
    public static final int ActionSheet_otherButtonMiddleBackground = 3;
    public static final int ActionSheet_otherButtonSingleBackground = 5;
    public static final int ActionSheet_otherButtonSpacing = 9;
    public static final int ActionSheet_otherButtonTextColor = 7;
    public static final int ActionSheet_otherButtonTopBackground = 2;
    /**
     * Index 0 appears again across many groups. An index is meaningful only with its own array:
     * reading ActionSheets_actionSheetStyle from an ActionSheet TypedArray would return
     * actionSheetBackground, which is also at position 0.
     */
    public static final int ActionSheets_actionSheetStyle = 0;
    public static final int CustomTheme_gifViewStyle = 0;
    public static final int Emojicon_emojiconSize = 0;
    public static final int GifView_gif = 0;
    public static final int GifView_paused = 1;
    public static final int NumberPicker_internalLayout = 8;
    public static final int NumberPicker_internalMaxHeight = 5;
    public static final int NumberPicker_internalMaxWidth = 7;
    public static final int NumberPicker_internalMinHeight = 4;
    public static final int NumberPicker_internalMinWidth = 6;
    public static final int NumberPicker_selectionDivider = 1;
    public static final int NumberPicker_selectionDividerHeight = 2;
    public static final int NumberPicker_selectionDividersDistance = 3;
    public static final int NumberPicker_solidColor = 0;
    public static final int NumberPicker_virtualButtonPressedDrawable = 9;
    public static final int PicSwitchPoint_count = 0;
    public static final int PicSwitchPoint_focus_color = 4;
    public static final int PicSwitchPoint_normal_color = 3;
    public static final int PicSwitchPoint_radius = 1;
    public static final int PicSwitchPoint_space = 2;
    /**
     * The PullToRefresh indexes 0 to 18 each appear once, covering the array's nineteen ids.
     * ptrDrawableBottom is 18 and reads 2130772019, and ptrRefreshableViewBackground is 0 and
     * reads 2130772001.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * The RangeBar indexes 0 to 10 match its eleven ids. tickCount is 0 and reads 2130772020, and
     * thumbColorPressed is 10 and reads 2130772030.
     */
    public static final int RangeBar_barColor = 3;
    public static final int RangeBar_barWeight = 2;
    public static final int RangeBar_connectingLineColor = 5;
    public static final int RangeBar_connectingLineWeight = 4;
    public static final int RangeBar_thumbColorNormal = 9;
    public static final int RangeBar_thumbColorPressed = 10;
    public static final int RangeBar_thumbImageNormal = 7;
    public static final int RangeBar_thumbImagePressed = 8;
    public static final int RangeBar_thumbRadius = 6;
    public static final int RangeBar_tickCount = 0;
    public static final int RangeBar_tickHeight = 1;
    /**
     * roundWidth is index 0 and reads 2130772031, and roundHeight is index 1 and reads 2130772032.
     */
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundWidth = 0;
    /**
     * Index 0 points at the platform's android.R.attr.scaleType. That lets RoundedImageView read a
     * standard attribute in the same call as its own five attributes.
     */
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_border_color = 3;
    public static final int RoundedImageView_border_width = 2;
    public static final int RoundedImageView_corner_radius = 1;
    public static final int RoundedImageView_is_oval = 5;
    public static final int RoundedImageView_round_background = 4;
    /**
     * The app-defined ids across all arrays run consecutively from 2130771969 to 2130772037. That
     * gives 69 ids, each belonging to exactly one array.
     */
    public static final int[] ActionSheet = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
    public static final int[] ActionSheets = {2130771981};
    public static final int[] CustomTheme = {2130771982};
    public static final int[] Emojicon = {2130771983};
    public static final int[] GifView = {2130771984, 2130771985};
    public static final int[] NumberPicker = {2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995};
    public static final int[] PicSwitchPoint = {2130771996, 2130771997, 2130771998, 2130771999, 2130772000};
    public static final int[] PullToRefresh = {2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019};
    public static final int[] RangeBar = {2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030};
    public static final int[] RoundAngleImageView = {2130772031, 2130772032};
    /**
     * Six elements: the platform scaleType first, then 2130772033 to 2130772037.
     * RoundedImageView_is_oval is 5 and selects 2130772037.
     */
    public static final int[] RoundedImageView = {android.R.attr.scaleType, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037};
}
