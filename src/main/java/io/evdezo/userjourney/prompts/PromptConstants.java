/*
 * Holds the shared constants for prompt rendering: lookup-key strings, fallback values for
 * beacons, backdrops and spotlight arrows, and the fixed sizes, margins and gaps of prompt
 * layouts. NudgeTrianglePointer reads DEFAULT_ARROW_WIDTH and DEFAULT_ARROW_HEIGHT and passes them
 * through HSLUtils.dpToPx.
 */
package io.evdezo.userjourney.prompts;

public class PromptConstants {
    /**
     * These strings are keys that name spotlight settings and prompt elements, not values shown to
     * users.
     */
    public static final String showSpotlightAnimationkey = "showSpotlightAnimation";
    public static final String showSpotlightArrowkey = "showSpotlightArrow";
    public static final String spotlightArrowColorKey = "spotlightArrowColor";
    public static final String spotlightPointerType = "spotlightPointerType";
    public static final String h_card = "h_card";
    public static final String img2 = "img2";
    public static final String label4 = "label4";
    public static final String label6 = "label6";
    public static final String image_position = "image_position";
    /**
     * These two are the accepted values for the image_position key; "left" is the default.
     */
    public static final String imagePositionRight = "right";
    public static final String imagePositionDefault = "left";
    /**
     * These two keys name beacon settings; the beacon fallback opacity and size below are used
     * when those settings are absent.
     */
    public static String BEACON_SIZE = "beaconScale";
    public static String BEACON_OPACITY = "beaconOpacity";
    public static final int BTNX_CLICK_MIN = 30;
    public static final float BEACON_FALLBACK_OPACITY = 1.0f;
    public static final float BACKDROP_FALLBACK_OPACITY = 0.8f;
    
    /**
     * This is an Android ARGB int: black with alpha byte 0x66, which is about 40% opaque.
     */
    public static final int BACKDROP_FALLBACK_COLOR = 0x66000000;

    
    // Spotlight pointer setting keys
    public static final String KEY_SPOTLIGHT_ARROW_CIRCLE_SCALE = "SPOTLIGHT_ARROW_CIRCLE_SCALE";
    public static final String KEY_SPOTLIGHT_ARROW_COLOR = "SPOTLIGHT_ARROW_COLOR";
    public static final String KEY_SPOTLIGHT_POINTER_TYPE = "SPOTLIGHT_POINTER_TYPE";
    
    /**
     * This is a hex colour string, not a packed int like BACKDROP_FALLBACK_COLOR.
     */
    public static final String DEFAULT_COLOR = "#808080";
    
    
    public static final int spotlightArrowCircleScaleDefault = 12;
    
    /**
     * The rectangle and circle arrow sets below hold the same six measures. The circle set uses a
     * shorter body (30 against 40) and tip (10 against 15). Each measure matches one KEY_ARROW_*
     * name by name.
     */
    public static final int ARROW_BODY_WIDTH_RECTANGLE = 3;
    public static final int ARROW_BODY_HEIGHT_RECTANGLE = 40;
    public static final int ARROW_TIP_HEIGHT_RECTANGLE = 15;
    public static final int ARROW_BASE_WIDTH_RECTANGLE = 12;
    public static final int ARROW_TOP_PADDING_RECTANGLE = 10;
    public static final int ARROW_BOTTOM_PADDING_RECTANGLE = 10;
    
    public static final int ARROW_BODY_WIDTH_CIRCLE = 3;
    public static final int ARROW_BODY_HEIGHT_CIRCLE = 30;
    public static final int ARROW_TIP_HEIGHT_CIRCLE = 10;
    public static final int ARROW_BASE_WIDTH_CIRCLE = 12;
    public static final int ARROW_TOP_PADDING_CIRCLE = 10;
    public static final int ARROW_BOTTOM_PADDING_CIRCLE = 10;
    
    /**
     * These keys share their suffixes with the six measures of each default arrow set above.
     */
    public static final String KEY_ARROW_BODY_WIDTH = "ARROW_BODY_WIDTH";
    public static final String KEY_ARROW_BODY_HEIGHT = "ARROW_BODY_HEIGHT";
    public static final String KEY_ARROW_TIP_HEIGHT = "ARROW_TIP_HEIGHT";
    public static final String KEY_ARROW_BASE_WIDTH = "ARROW_BASE_WIDTH";
    public static final String KEY_ARROW_TOP_PADDING = "ARROW_TOP_PADDING";
    public static final String KEY_ARROW_BOTTOM_PADDING = "ARROW_BOTTOM_PADDING";
    
    public static final int BEACON_FALLBACK_SIZE = 16;
    
    public static final int DEFAULT_ARROW_WIDTH = 12;
    public static final int DEFAULT_ARROW_HEIGHT = 12;
    public static final int SPOTLIGHT_PADDING = 10;
    
    /**
     * From here on are fixed sizes, top margins, paddings and gaps for the layout of prompt
     * elements. The float ones are stroke widths or spacing.
     */
    public static final int BTN_HEIGHT = 40;
    public static final int SHADOW_SIZE = 2;
    public static final int HA_GAP = 16;
    public static final int RATING_TOP_MARGIN = 24;
    public static final float NPS_STROKE = .5f;
    public static final float CROSS_WIDTH = 1.5f;
    public static final int LABEL0_TOP_MARGIN = 24;
    public static final int LABEL1_TOP_MARGIN = 24;
    public static final int LABEL2_TOP_MARGIN = 8;
    public static final int LABEL3_TOP_MARGIN = 6;
    public static final int LABEL4_TOP_MARGIN = 32;
    public static final int LABEL0_BOTTOM_MARGIN = 24;
    public static final int INPUT1_TOP_MARGIN = 24;
    public static final int INPUT2_TOP_MARGIN = 8;
    public static final int HA_TOP_MARGIN = 24;
    public static final int MULTICHOICE_TOP_MARGIN = 24;
    public static final int MULTICHOICE_SPACING_TB = 8;
    public static final int MULTICHOICE_LEFT_MARGIN = 16;
    public static final int IMAGE_TOP_PADDING = 24;
    public static final int BTN_GAP = 16;
    public static final int INPUT_lINE_PADDING = 16;
    public static final int INPUT_PADDING_LR = 4;
    public static final int RATING_SIZE = 32;
    public static final int RATING_GAP = 4;
    public static final int DEFAULT_PADDING = 8;
    public static final float TAG_SPACING = 0;
    public static final int NPS_TEXT_GAP = 4;
    public static final int NPS_CIRCLE = 20;
    public static final int MAIN_LR_PADDING = 24;
    public static final int NPS_TOP_MARGIN = 24;
    public static final int BTNX_CROSS = 10;
    
    /**
     * The BTNX_* values together size the close button: its background, cross, padding and
     * top-right margin. BTNX_CLICK_MIN sits apart from them.
     */
    public static final int BTNX_BACKGROUND = 20;
    public static final int BTNX_PADDING = 5;
    public static final int MAIN_LR_PADDING_ALERT = 36;
    public static final int BTNX_TR_MARGIN = 10;
}
