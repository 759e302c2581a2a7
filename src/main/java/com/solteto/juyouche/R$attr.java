/*
 * Gives each custom view attribute an int ID under type byte 0x01; Android uses these IDs as keys
 * when it reads attribute values from XML layouts, themes and styles into views. Attributes for
 * several groups of widgets share one flat namespace here, such as the ptr entries beside the tick
 * and thumb entries, so each name can appear only once across all of them.
 */
package com.solteto.juyouche;

/**
 * The 70 constants cover indices 0x00 through 0x45 with no gap, but listing order is not numeric
 * order, so two neighbours in the list can hold swapped IDs.
 */
public final class R$attr {

	public static final int numberPickerStyle=0x7f010000;
	public static final int actionSheetBackground=0x7f010001;
	public static final int cancelButtonBackground=0x7f010002;
	public static final int otherButtonTopBackground=0x7f010003;
	public static final int otherButtonMiddleBackground=0x7f010004;
	public static final int otherButtonBottomBackground=0x7f010005;
	public static final int otherButtonSingleBackground=0x7f010006;
	public static final int cancelButtonTextColor=0x7f010007;
	public static final int otherButtonTextColor=0x7f010008;
	public static final int actionSheetPadding=0x7f010009;
	public static final int otherButtonSpacing=0x7f01000a;
	public static final int cancelButtonMarginTop=0x7f01000b;
	public static final int actionSheetTextSize=0x7f01000c;
	public static final int actionSheetStyle=0x7f01000d;
	public static final int emojiconSize=0x7f01000f;
	public static final int gif=0x7f010010;
	/**
	 * gifViewStyle is listed after gif yet holds 0x0e, below emojiconSize at 0x0f and gif at 0x10;
	 * code that assumed listing order equals ID order would pair the wrong attribute.
	 */
	public static final int gifViewStyle=0x7f01000e;
	public static final int paused=0x7f010011;
	public static final int solidColor=0x7f010012;
	public static final int selectionDivider=0x7f010013;
	public static final int selectionDividerHeight=0x7f010014;
	public static final int selectionDividersDistance=0x7f010015;
	public static final int internalMinHeight=0x7f010016;
	public static final int internalMaxHeight=0x7f010017;
	public static final int internalMinWidth=0x7f010018;
	public static final int internalMaxWidth=0x7f010019;
	public static final int internalLayout=0x7f01001a;
	public static final int virtualButtonPressedDrawable=0x7f01001b;
	public static final int count=0x7f01001c;
	public static final int radius=0x7f01001d;
	public static final int space=0x7f01001e;
	public static final int normal_color=0x7f01001f;
	public static final int focus_color=0x7f010020;
	/**
	 * The ptr entries form one contiguous block of nineteen IDs from 0x21 to 0x33, with no other
	 * attribute between them.
	 */
	public static final int ptrRefreshableViewBackground=0x7f010021;
	public static final int ptrHeaderBackground=0x7f010022;
	public static final int ptrHeaderTextColor=0x7f010023;
	public static final int ptrHeaderSubTextColor=0x7f010024;
	public static final int ptrMode=0x7f010025;
	public static final int ptrShowIndicator=0x7f010026;
	public static final int ptrDrawable=0x7f010027;
	public static final int ptrDrawableStart=0x7f010028;
	public static final int ptrDrawableEnd=0x7f010029;
	public static final int ptrOverScroll=0x7f01002a;
	public static final int ptrHeaderTextAppearance=0x7f01002b;
	public static final int ptrSubHeaderTextAppearance=0x7f01002c;
	public static final int ptrAnimationStyle=0x7f01002d;
	public static final int ptrScrollingWhileRefreshingEnabled=0x7f01002e;
	public static final int ptrListViewExtrasEnabled=0x7f01002f;
	public static final int ptrRotateDrawableWhilePulling=0x7f010030;
	public static final int ptrAdapterViewBackground=0x7f010031;
	public static final int ptrDrawableTop=0x7f010032;
	public static final int ptrDrawableBottom=0x7f010033;
	public static final int tickCount=0x7f010034;
	public static final int tickHeight=0x7f010035;
	/**
	 * barColor (0x37) and barWeight (0x36) are swapped against listing order, and
	 * connectingLineColor and connectingLineWeight repeat the pattern at 0x39 and 0x38.
	 */
	public static final int barColor=0x7f010037;
	public static final int barWeight=0x7f010036;
	public static final int connectingLineColor=0x7f010039;
	public static final int connectingLineWeight=0x7f010038;
	public static final int thumbRadius=0x7f01003a;
	public static final int thumbImageNormal=0x7f01003b;
	public static final int thumbImagePressed=0x7f01003c;
	public static final int thumbColorNormal=0x7f01003d;
	public static final int thumbColorPressed=0x7f01003e;
	/**
	 * roundHeight holds 0x40 and roundWidth holds 0x3f, so here too the field listed first has the
	 * larger index.
	 */
	public static final int roundHeight=0x7f010040;
	public static final int roundWidth=0x7f01003f;
	public static final int corner_radius=0x7f010041;
	public static final int border_width=0x7f010042;
	public static final int border_color=0x7f010043;
	public static final int round_background=0x7f010044;
	public static final int is_oval=0x7f010045;
}
