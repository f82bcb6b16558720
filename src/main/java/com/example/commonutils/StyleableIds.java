/*
 * Holds integer attribute ids in eight public arrays, one per view name, and int constants that
 * give positions in those arrays. A constant whose prefix is an array's name indexes that array,
 * so X_y selects X[X_y]. Each array lists its ids in ascending numeric order, and the constants
 * follow array position, not declaration order. Nothing here reads the values; code elsewhere
 * pairs an array with its constants. All fields are static and non-final, so every user of the
 * class shares one copy.
 */
package com.example.commonutils;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and is reached
 * through its class name.
 */
public abstract class StyleableIds {

    // AnimateEditText
    public static int AnimateEditText_android_inputType = 0;
    /**
     * Indices 0 to 5 cover the six entries of the AnimateEditText array; index 0 selects the id
     * listed first, 16843296.
     */
    public static int AnimateEditText_animationFromStart = 1;
    public static int AnimateEditText_hint = 2;
    public static int AnimateEditText_lineColor = 3;
    public static int AnimateEditText_maxLines = 4;
    public static int AnimateEditText_textColor = 5;

    // BubbleNavigationConstraintView
    public static int BubbleNavigationConstraintView_bnc_mode = 0;

    // BubbleToggleView
    public static int BubbleToggleView_bt_active = 0;
    /**
     * Eighteen indices, 0 to 17, one per entry of BubbleToggleView, whose ids are consecutive, so
     * bt_title at 15 selects 2130968735 + 15 = 2130968750.
     */
    public static int BubbleToggleView_bt_badgeBackgroundColor = 1;
    public static int BubbleToggleView_bt_badgeText = 2;
    public static int BubbleToggleView_bt_badgeTextColor = 3;
    public static int BubbleToggleView_bt_badgeTextSize = 4;
    public static int BubbleToggleView_bt_colorActive = 5;
    public static int BubbleToggleView_bt_colorInactive = 6;
    public static int BubbleToggleView_bt_duration = 7;
    public static int BubbleToggleView_bt_icon = 8;
    public static int BubbleToggleView_bt_iconHeight = 9;
    public static int BubbleToggleView_bt_iconWidth = 10;
    public static int BubbleToggleView_bt_padding = 11;
    public static int BubbleToggleView_bt_shape = 12;
    public static int BubbleToggleView_bt_shapeColor = 13;
    public static int BubbleToggleView_bt_showShapeAlways = 14;
    public static int BubbleToggleView_bt_title = 15;
    public static int BubbleToggleView_bt_titlePadding = 16;
    public static int BubbleToggleView_bt_titleSize = 17;

    // CropImageView
    public static int CropImageView_cropAspectRatioX = 1;
    public static int CropImageView_cropAspectRatioY = 2;
    /**
     * cornerShape is 0 even though it is declared after the aspect ratio indices 1 and 2, because
     * it names the first entry of the CropImageView array.
     */
    public static int CropImageView_cornerShape = 0;
    public static int CropImageView_cropAutoZoomEnabled = 3;
    public static int CropImageView_cropBackgroundColor = 4;
    public static int CropImageView_cropBorderCornerColor = 5;
    public static int CropImageView_cropBorderCornerLength = 6;
    public static int CropImageView_cropBorderCornerOffset = 7;
    public static int CropImageView_cropBorderCornerThickness = 8;
    public static int CropImageView_cropBorderLineColor = 9;
    public static int CropImageView_cropBorderLineThickness = 10;
    public static int CropImageView_cropCenterMoveEnabled = 11;
    public static int CropImageView_cropCornerCircleFillColor = 12;
    public static int CropImageView_cropCornerRadius = 13;
    public static int CropImageView_cropFixAspectRatio = 14;
    public static int CropImageView_cropFlipHorizontally = 15;
    public static int CropImageView_cropFlipVertically = 16;
    public static int CropImageView_cropGuidelines = 17;
    public static int CropImageView_cropGuidelinesColor = 18;
    public static int CropImageView_cropGuidelinesThickness = 19;
    public static int CropImageView_cropInitialCropWindowPaddingRatio = 20;
    public static int CropImageView_cropMaxCropResultHeightPX = 21;
    public static int CropImageView_cropMaxCropResultWidthPX = 22;
    public static int CropImageView_cropMaxZoom = 23;
    public static int CropImageView_cropMinCropResultHeightPX = 24;
    public static int CropImageView_cropMinCropResultWidthPX = 25;
    public static int CropImageView_cropMinCropWindowHeight = 26;
    public static int CropImageView_cropMinCropWindowWidth = 27;
    public static int CropImageView_cropMultiTouchEnabled = 28;
    /**
     * The cropperLabel indices 37 to 39 are declared between 28 and 29 but address the last three
     * of the array's 40 entries, ids 2130969013 to 2130969015.
     */
    public static int CropImageView_cropperLabelText = 37;
    public static int CropImageView_cropperLabelTextColor = 38;
    public static int CropImageView_cropperLabelTextSize = 39;
    public static int CropImageView_cropSaveBitmapToInstanceState = 29;
    public static int CropImageView_cropScaleType = 30;
    public static int CropImageView_cropShape = 31;
    public static int CropImageView_cropShowCropOverlay = 32;
    public static int CropImageView_cropShowLabel = 33;
    public static int CropImageView_cropShowProgressBar = 34;
    public static int CropImageView_cropSnapRadius = 35;
    public static int CropImageView_cropTouchRadius = 36;

    // CustomEditText
    public static int CustomEditText_android_enabled = 0;
    /**
     * CustomEditText indices 0 to 21 cover its 22 entries; 0 to 15 hold the smaller ids and 16 to
     * 21 the larger ones after them.
     */
    public static int CustomEditText_android_textSize = 1;
    public static int CustomEditText_android_textColor = 2;
    public static int CustomEditText_android_background = 3;
    public static int CustomEditText_android_padding = 4;
    public static int CustomEditText_android_focusable = 5;
    public static int CustomEditText_android_layout_margin = 6;
    public static int CustomEditText_android_hint = 7;
    public static int CustomEditText_android_maxLength = 8;
    public static int CustomEditText_android_drawablePadding = 9;
    /**
     * android_inputType is 10 here but 0 in AnimateEditText, and both select the same id,
     * 16843296, so an index is only valid against the array its prefix names.
     */
    public static int CustomEditText_android_inputType = 10;
    public static int CustomEditText_android_drawableStart = 11;
    public static int CustomEditText_android_drawableEnd = 12;
    public static int CustomEditText_android_fontFamily = 13;
    public static int CustomEditText_android_layout_marginHorizontal = 14;
    public static int CustomEditText_android_layout_marginVertical = 15;
    /**
     * The unprefixed padding names at 16 to 21 map to 2130969613, 616, 617, 619, 621 and 623;
     * those ids are not consecutive, so an index cannot be derived by adding to the first one.
     */
    public static int CustomEditText_paddingBottom = 16;
    public static int CustomEditText_paddingEnd = 17;
    public static int CustomEditText_paddingLeft = 18;
    public static int CustomEditText_paddingRight = 19;
    public static int CustomEditText_paddingStart = 20;
    public static int CustomEditText_paddingTop = 21;

    // FitGridView
    public static int FitGridView_column = 0;
    public static int FitGridView_row = 1;

    // KMPAutoComplTextView
    public static int KMPAutoComplTextView_completionHighlightColor = 0;
    /**
     * The four ids in KMPAutoComplTextView are consecutive from 2130968928, so each index is its
     * id minus that first id.
     */
    public static int KMPAutoComplTextView_completionIgnoreCase = 1;
    public static int KMPAutoComplTextView_completionTextColor = 2;
    public static int KMPAutoComplTextView_completionTextSize = 3;

    // Slider
    public static int Slider_android_enabled = 0;
    /**
     * Indices 0 to 4 pair with the five smaller ids at the front of the Slider array;
     * android_enabled at 0 selects 16842766, the same id CustomEditText_android_enabled selects at
     * its own index 0.
     */
    public static int Slider_android_value = 1;
    public static int Slider_android_stepSize = 2;
    public static int Slider_android_valueFrom = 3;
    public static int Slider_android_valueTo = 4;

    /**
     * From 5 on the indices address the larger ids; blank lines only group names by prefix, and
     * the numbering runs on without gaps across groups.
     */
    public static int Slider_haloColor = 5;
    public static int Slider_haloRadius = 6;

    public static int Slider_labelBehavior = 7;
    public static int Slider_labelStyle = 8;

    public static int Slider_minTouchTargetSize = 9;

    /**
     * The slider_ entries at 10 to 18 are nine consecutive ids, 2130969770 to 2130969778.
     */
    public static int Slider_slider_animateIndicators = 10;
    public static int Slider_slider_defaultBanner = 11;
    public static int Slider_slider_emptyView = 12;
    public static int Slider_slider_hideIndicators = 13;
    public static int Slider_slider_indicatorSize = 14;
    public static int Slider_slider_interval = 15;
    public static int Slider_slider_loopSlides = 16;
    public static int Slider_slider_selectedSlideIndicator = 17;
    public static int Slider_slider_unselectedSlideIndicator = 18;

    public static int Slider_thumbColor = 19;
    public static int Slider_thumbElevation = 20;
    public static int Slider_thumbHeight = 21;
    public static int Slider_thumbRadius = 22;
    public static int Slider_thumbStrokeColor = 23;
    public static int Slider_thumbStrokeWidth = 24;
    public static int Slider_thumbTrackGapSize = 25;
    public static int Slider_thumbWidth = 26;

    public static int Slider_tickColor = 27;
    public static int Slider_tickColorActive = 28;
    public static int Slider_tickColorInactive = 29;
    public static int Slider_tickRadiusActive = 30;
    public static int Slider_tickRadiusInactive = 31;
    public static int Slider_tickVisible = 32;

    public static int Slider_trackColor = 33;
    public static int Slider_trackColorActive = 34;
    public static int Slider_trackColorInactive = 35;
    public static int Slider_trackHeight = 36;
    public static int Slider_trackInsideCornerSize = 37;
    /**
     * Index 38 is the last of the Slider array's 39 entries, 2130970016.
     */
    public static int Slider_trackStopIndicatorSize = 38;

    // Attribute id arrays
    public static int[] AnimateEditText = {16843296, 2130968640, 2130969234, 2130969415, 2130969521, 2130969920};
    /**
     * A single entry, so bnc_mode at 0 is the only valid index.
     */
    public static int[] BubbleNavigationConstraintView = {2130968710};
    /**
     * Each array's length and order must stay in step with its index constants: inserting an id
     * shifts every later position so the constants read the wrong ids, and an index at or past the
     * length throws ArrayIndexOutOfBoundsException.
     */
    public static int[] BubbleToggleView = {2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740,
            2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968750, 2130968751, 2130968752};
    /**
     * Entry 0, 2130968965, breaks the run; after it, entry k equals 2130968976 + k, up to k = 39.
     */
    public static int[] CropImageView = {2130968965, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
            2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990,
            2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
            2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015};
    /**
     * The first 16 entries are the smaller ids, read through the android_-prefixed constants 0 to
     * 15.
     */
    public static int[] CustomEditText = {16842766, 16842901, 16842904, 16842964, 16842965, 16842970, 16842998,
            16843088, 16843104, 16843121, 16843296, 16843666, 16843667, 16843692, 16844091, 16844092, 2130969613,
            2130969616, 2130969617, 2130969619, 2130969621, 2130969623};
    /**
     * Two entries, read through column at 0 and row at 1.
     */
    public static int[] FitGridView = {2130968923, 2130969707};
    public static int[] KMPAutoComplTextView = {2130968928, 2130968929, 2130968930, 2130968931};
    /**
     * 39 entries: five smaller ids first, then larger ids that ascend with gaps, so indices must
     * be matched by position rather than computed.
     */
    public static int[] Slider = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969220, 2130969221, 2130969318,
            2130969319, 2130969534, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776,
            2130969777, 2130969778, 2130969949, 2130969950, 2130969951, 2130969956, 2130969957, 2130969958, 2130969962,
            2130969963, 2130969964, 2130969965, 2130969966, 2130969970, 2130969971, 2130969972, 2130970007, 2130970008,
            2130970009, 2130970014, 2130970015, 2130970016};
}
