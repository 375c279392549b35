package in.calnoria;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static int aeps_slide_left=2130771980;
        public static int aeps_slide_right=2130771981;
        public static int anim_bottom_to_top=2130771982;
        public static int anim_zoom_in_out=2130771983;
        public static int animate_move_center_end=2130771984;
        public static int animate_move_center_first=2130771985;
        public static int animate_move_end_center=2130771986;
        public static int animate_move_end_start=2130771987;
        public static int animate_move_start_center=2130771988;
        public static int animate_move_start_end=2130771989;
        public static int animate_up=2130771990;
        public static int blink=2130772008;
        public static int blink_inside=2130772009;
        public static int blink_repeat=2130772010;
        public static int bottom_up=2130772012;
        public static int circuler=2130772026;
        public static int fade_button=2130772040;
        public static int fade_in=2130772041;
        public static int fade_in_video=2130772043;
        public static int fade_out=2130772044;
        public static int fade_out_video=2130772045;
        public static int fadeout=2130772046;
        public static int fadeout_splash=2130772047;
        public static int nothing=2130772066;
        public static int popup_hide=2130772069;
        public static int popup_show=2130772070;
        public static int rotate_clock=2130772074;
        public static int slide_down=2130772078;
        public static int slide_down_slow=2130772079;
        public static int slide_down_y=2130772080;
        public static int slide_in_up=2130772081;
        public static int slide_left=2130772082;
        public static int slide_out_up=2130772083;
        public static int slide_rate_down=2130772084;
        public static int slide_rate_up=2130772085;
        public static int slide_right=2130772086;
        public static int slide_stay=2130772087;
        public static int slide_up=2130772088;
        public static int slide_up_slow=2130772089;
        public static int slidebottom=2130772090;
        public static int slidecamera=2130772091;
        public static int slidecloud=2130772092;
        public static int slideleft=2130772093;
        public static int spin_image=2130772094;
        public static int success_bow_roate=2130772095;
        public static int success_mask_layout=2130772096;
        public static int zoom_in=2130772099;
        public static int zoom_in_out=2130772100;
        public static int zoom_out=2130772101;
    }

    public static final class animator {

        private animator() {}

        public static int arc_animator=2130837504;
        public static int fading_pulse=2130837512;
    }

    public static final class array {

        private array() {}

        public static int MFS100Ver=2130903040;
        public static int google_glyph_colors=2130903050;
        public static int google_glyph_strings=2130903051;
        public static int residue=2130903054;
        public static int titlesSecond=2130903056;
    }

    public static final class attr {

        private attr() {}

        public static int active=2130968619;
        public static int allowed_chars=2130968636;
        public static int anchor=2130968641;
        public static int anchorMaxWidth=2130968642;
        public static int anchorMinWidth=2130968643;
        public static int anchorTextAppearance=2130968644;
        public static int animatedSvgFillColors=2130968649;
        public static int animatedSvgFillStart=2130968650;
        public static int animatedSvgFillTime=2130968651;
        public static int animatedSvgGlyphStrings=2130968652;
        public static int animatedSvgImageSizeX=2130968653;
        public static int animatedSvgImageSizeY=2130968654;
        public static int animatedSvgTraceColors=2130968655;
        public static int animatedSvgTraceMarkerLength=2130968656;
        public static int animatedSvgTraceResidueColors=2130968657;
        public static int animatedSvgTraceTime=2130968658;
        public static int animatedSvgTraceTimePerGlyph=2130968659;
        public static int arc_angle=2130968669;
        public static int arc_bottom_text=2130968670;
        public static int arc_bottom_text_size=2130968671;
        public static int arc_finished_color=2130968672;
        public static int arc_max=2130968673;
        public static int arc_progress=2130968674;
        public static int arc_stroke_width=2130968675;
        public static int arc_suffix_text=2130968676;
        public static int arc_suffix_text_padding=2130968677;
        public static int arc_suffix_text_size=2130968678;
        public static int arc_text_color=2130968679;
        public static int arc_text_size=2130968680;
        public static int arc_unfinished_color=2130968681;
        public static int arrowUpDrawable=2130968684;
        public static int aspect=2130968685;
        public static int autoScroll=2130968689;
        public static int centered=2130968819;
        public static int char_representation=2130968821;
        public static int circleDrawable=2130968860;
        public static int circleDrawableDefault=2130968861;
        public static int clipPadding=2130968875;
        public static int colorClickableText=2130968903;
        public static int cursorColor=2130969053;
        public static int cursorWidth=2130969054;
        public static int denied_chars=2130969079;
        public static int dotDrawableDefault=2130969101;
        public static int dotDrawableTouched=2130969102;
        public static int dot_height=2130969103;
        public static int dot_width=2130969104;
        public static int dots_color=2130969105;
        public static int dots_count=2130969106;
        public static int dots_radius=2130969107;
        public static int errorColor=2130969156;
        public static int fadeDelay=2130969213;
        public static int fadeLength=2130969214;
        public static int fades=2130969215;
        public static int fillColor=2130969221;
        public static int first_dot_height=2130969223;
        public static int first_dot_width=2130969224;
        public static int first_selected_dot_resource=2130969225;
        public static int first_unselected_dot_resource=2130969226;
        public static int footerColor=2130969273;
        public static int footerIndicatorHeight=2130969274;
        public static int footerIndicatorStyle=2130969275;
        public static int footerIndicatorUnderlinePadding=2130969276;
        public static int footerLineHeight=2130969277;
        public static int footerPadding=2130969278;
        public static int gapWidth=2130969285;
        public static int hideLineWhenFilled=2130969298;
        public static int hint_text_color=2130969309;
        public static int hint_text_size=2130969310;
        public static int indicatorColor=2130969338;
        public static int indicatorName=2130969342;
        public static int isInfinite=2130969348;
        public static int itemAspectRatio=2130969355;
        public static int itemCount=2130969357;
        public static int itemHeight=2130969359;
        public static int itemMargin=2130969365;
        public static int itemRadius=2130969371;
        public static int itemSpacing=2130969380;
        public static int itemWidth=2130969388;
        public static int lineColor=2130969481;
        public static int linePosition=2130969484;
        public static int lineWidth=2130969486;
        public static int lineWidth_1=2130969487;
        public static int margins_between_dots=2130969535;
        public static int mask=2130969536;
        public static int maxHeight=2130969587;
        public static int maxWidth=2130969591;
        public static int minHeight=2130969654;
        public static int minWidth=2130969658;
        public static int otpViewStyle=2130969734;
        public static int pageColor=2130969745;
        public static int pathColor=2130969754;
        public static int patternViewStyle=2130969757;
        public static int progressBackgroundColor=2130969800;
        public static int progressCount=2130969805;
        public static int progressForegroundColor=2130969806;
        public static int radius=2130969814;
        public static int regularColor=2130969828;
        public static int rtlTextDirection=2130969840;
        public static int sabl_view_pager_id=2130969841;
        public static int scrollInterval=2130969848;
        public static int sctl_avatar_id=2130969854;
        public static int sctl_collapsed_avatarSize=2130969855;
        public static int sctl_collapsed_offsetX=2130969856;
        public static int sctl_collapsed_offsetY=2130969857;
        public static int sctl_collapsed_subtitleTextSize=2130969858;
        public static int sctl_collapsed_titleTextSize=2130969859;
        public static int sctl_expanded_avatarSize=2130969860;
        public static int sctl_expanded_offsetX=2130969861;
        public static int sctl_expanded_offsetY=2130969862;
        public static int sctl_expanded_subtitleTextSize=2130969863;
        public static int sctl_expanded_titleTextSize=2130969864;
        public static int sctl_subtitle_id=2130969865;
        public static int sctl_title_id=2130969866;
        public static int seekBarRotation=2130969873;
        public static int selectedBold=2130969878;
        public static int selectedColor=2130969879;
        public static int selected_dot_resource=2130969880;
        public static int selected_dot_scale_factor=2130969881;
        public static int showTrimExpandedText=2130969909;
        public static int snap=2130969937;
        public static int state_filled=2130969964;
        public static int stpi_animDuration=2130969972;
        public static int stpi_bottomIndicatorHeight=2130969973;
        public static int stpi_bottomIndicatorMarginTop=2130969974;
        public static int stpi_bottomIndicatorWidth=2130969975;
        public static int stpi_circleColor=2130969976;
        public static int stpi_circleRadius=2130969977;
        public static int stpi_circleStrokeWidth=2130969978;
        public static int stpi_doneIconDrawable=2130969979;
        public static int stpi_indicatorColor=2130969980;
        public static int stpi_indicatorRadius=2130969981;
        public static int stpi_labelColor=2130969982;
        public static int stpi_labelMarginTop=2130969983;
        public static int stpi_labelSize=2130969984;
        public static int stpi_labels=2130969985;
        public static int stpi_lineColor=2130969986;
        public static int stpi_lineDoneColor=2130969987;
        public static int stpi_lineMargin=2130969988;
        public static int stpi_lineStrokeWidth=2130969989;
        public static int stpi_showDoneIcon=2130969990;
        public static int stpi_showLabels=2130969991;
        public static int stpi_showStepNumberInstead=2130969992;
        public static int stpi_stepCount=2130969993;
        public static int stpi_stepsCircleColors=2130969994;
        public static int stpi_stepsIndicatorColors=2130969995;
        public static int stpi_useBottomIndicator=2130969996;
        public static int stpi_useBottomIndicatorWithStepColors=2130969997;
        public static int strokeColor=2130969998;
        public static int strokeWidth=2130969999;
        public static int subtitle=2130970006;
        public static int subtitleTextAppearance=2130970008;
        public static int successColor=2130970011;
        public static int swipeable=2130970021;
        public static int title=2130970158;
        public static int titlePadding=2130970168;
        public static int titleTextAppearance=2130970170;
        public static int topPadding=2130970184;
        public static int trimCollapsedText=2130970210;
        public static int trimExpandedText=2130970211;
        public static int trimLength=2130970212;
        public static int trimLines=2130970213;
        public static int trimMode=2130970214;
        public static int unselectedColor=2130970226;
        public static int unselected_dot_resource=2130970227;
        public static int viewType=2130970244;
        public static int viewpagerAspectRatio=2130970245;
        public static int vpiCirclePageIndicatorStyle=2130970248;
        public static int vpiIconPageIndicatorStyle=2130970249;
        public static int vpiLinePageIndicatorStyle=2130970250;
        public static int vpiTabPageIndicatorStyle=2130970251;
        public static int vpiTitlePageIndicatorStyle=2130970252;
        public static int vpiUnderlinePageIndicatorStyle=2130970253;
        public static int wrap_content=2130970272;
    }

    public static final class bool {

        private bool() {}

        public static int default_circle_indicator_centered=2131034115;
        public static int default_circle_indicator_snap=2131034116;
    }
}
