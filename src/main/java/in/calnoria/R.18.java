package in.calnoria;

public final class R {
    public static final class string {
        private string() {}

        public static int workplace = 2131956151;
        public static int workplace_details = 2131956152;
        public static int wpDetails_tag = 2131956153;
        public static int write_a = 2131956154;
        public static int write_feedback = 2131956155;
        public static int write_to_us = 2131956156;
        public static int ybl_consent_msg = 2131956157;
        public static int ybl_t_c = 2131956158;
        public static int year = 2131956159;
        public static int year_of_passing = 2131956160;
        public static int yearly_income_range = 2131956161;
        public static int yes = 2131956162;
        public static int yes_bank_bc_certificate = 2131956163;
        public static int yes_bank_dmt = 2131956164;
        public static int yes_confirm = 2131956165;
        public static int yes_dmt = 2131956166;
        public static int yes_i_m_at_my_shop = 2131956167;
        public static int yes_i_want_auto_renew = 2131956168;
        public static int yes_print = 2131956169;
        public static int yes_remove = 2131956170;
        public static int yesterday = 2131956171;
        public static int you_are_eligible_for_a = 2131956172;
        public static int you_are_upto_date = 2131956173;
        public static int you_can_edit_details_and_mark_location_from_the_following_steps = 2131956174;
        public static int you_can_edit_this_details_from = 2131956175;
        public static int you_can_now_call_us_from_any_number = 2131956176;
        public static int you_can_now_login_to_quadalin_with_your_mobile_number = 2131956177;
        public static int you_can_only_add = 2131956178;
        public static int you_may_need_to_install_one = 2131956179;
        public static int you_will_be_auto_renew = 2131956180;
        public static int you_will_be_charge = 2131956181;
        public static int you_will_get_in_wallet = 2131956182;
        public static int you_workplace_front_in_frame = 2131956183;
        public static int your_application_is_approved = 2131956184;
        public static int your_application_is_under_rejected = 2131956185;
        public static int your_application_is_under_review = 2131956186;
        public static int your_dist_id = 2131956187;
        public static int your_distributor_s_details = 2131956188;
        public static int your_document_safe = 2131956189;
        public static int your_eligible_amount = 2131956190;
        public static int your_fav_banks = 2131956191;
        public static int your_interest_has_been_captured = 2131956192;
        public static int your_location_is_required_to_proceed_for_any_aob_transation = 2131956193;
        public static int your_milestones = 2131956194;
        public static int your_money_is_safe = 2131956195;
        public static int your_money_is_safe_dmt = 2131956196;
        public static int your_new_distributor_name_is = 2131956197;
        public static int your_pan_details_are_safe_with_us = 2131956198;
        public static int your_poa_details_are_safe_with_us = 2131956199;
        public static int your_request_quadalin = 2131956200;
        public static int youtube_store_error = 2131956201;
        public static int zero_mobile = 2131956203;
        public static int zip_instruction = 2131956204;
    }

    public static final class style {
        private style() {}

        public static int AEPSMineCustomTabText = 2132017152;
        public static int AVLoadingIndicatorView = 2132017153;
        public static int AVLoadingIndicatorView_Large = 2132017154;
        public static int AVLoadingIndicatorView_Small = 2132017155;
        public static int ActionButtonStyle = 2132017156;
        public static int Aeps_theme = 2132017157;
        public static int AppDialogTheme = 2132017169;
        public static int AppDialogThemeWidth = 2132017170;
        public static int AppThemeBottomSheet = 2132017173;
        public static int AxisCustomTabText = 2132017175;
        public static int BaseBottomSheetDialog = 2132017453;
        public static int BottomSheet = 2132017454;
        public static int BottomSheetDialog = 2132017455;
        public static int BottomSheetDialogTheme = 2132017456;
        public static int ConfirmDialog = 2132017464;
        public static int CropAppTheme = 2132017465;
        public static int CustomChipChoice = 2132017467;
        public static int DialogActivity = 2132017470;
        public static int DialogAnimation = 2132017471;
        public static int DialogAnimationWhatsapp = 2132017472;
        public static int DialogFragmentStyle = 2132017473;
        public static int DialogStyle = 2132017474;
        public static int DialogTheme = 2132017475;
        public static int MaterialDialogSheet = 2132017549;
        public static int MaterialDialogSheetAnimation = 2132017550;
        public static int MineCustomTabText = 2132017551;
        public static int MosCustomTabText = 2132017552;
        public static int MyActionMode = 2132017553;
        public static int MyMaterialTheme_Base_blue = 2132017554;
        public static int MyMaterialTheme_Base_blue_AppBarOverlay = 2132017555;
        public static int MyMaterialTheme_Base_blue_NoActionBar = 2132017556;
        public static int MyMaterialTheme_Base_blue_PopupOverlay = 2132017557;
        public static int MyMaterialTheme_Base_blue_togreen = 2132017558;
        public static int MyMaterialTheme_Base_chart = 2132017559;
        public static int MyMaterialTheme_Base_chips = 2132017560;
        public static int MyMaterialTheme_Base_red = 2132017561;
        public static int MyMaterialTheme_Base_story = 2132017562;
        public static int MyMaterialTheme_Base_vip = 2132017563;
        public static int MyMaterialTheme_Base_white = 2132017564;
        public static int OTP_TextLabel = 2132017567;
        public static int OtpWidget = 2132017569;
        public static int OtpWidget_OtpView = 2132017570;
        public static int PatternView = 2132017571;
        public static int PatternView_Holo = 2132017572;
        public static int PatternView_Holo_Blue = 2132017573;
        public static int PopupDialog = 2132017588;
        public static int RadioButton = 2132017621;
        public static int SequenceLayout = 2132017639;
        public static int SequenceStep = 2132017640;
        public static int ShowcaseBaseTheme = 2132017700;
        public static int ShowcaseTransparentTheme = 2132017701;
        public static int TextInputLabel = 2132017830;
        public static int TextLabel = 2132017831;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132017854;
        public static int Theme_AppCompat_Transparent_NoActionBar = 2132017856;
        public static int Theme_Dialog = 2132018052;
        public static int Theme_ReKyc_NoActionBar = 2132017938;
        public static int Transparent = 2132018053;
        public static int TransparentWallet = 2132018057;
        public static int WhiteTextLabel = 2132018058;
        public static int Widget = 2132018059;
        public static int bottomSheetStyleWrapper = 2132018435;
        public static int button = 2132018436;
        public static int buttonStyle = 2132018437;
        public static int buttonbig = 2132018438;
        public static int buttonfull = 2132018439;
        public static int dashboard_text = 2132018442;
        public static int error_appearance = 2132018443;
        public static int full_screen_dialog = 2132018444;
        public static int hintText = 2132018445;
        public static int inputTextHint = 2132018446;
        public static int message = 2132018447;
        public static int radionbutton = 2132018449;
        public static int scanbutton = 2132018450;
        public static int tab_text = 2132018451;
        public static int tab_text_deviceadd = 2132018452;
        public static int tab_text_earning = 2132018453;
        public static int tab_text_home_tools = 2132018454;
    }

    public static final class styleable {
        private styleable() {}

        public static int AVLoadingIndicatorView_indicatorColor = 0;
        public static int AVLoadingIndicatorView_indicatorName = 1;
        public static int AVLoadingIndicatorView_maxHeight = 2;
        public static int AVLoadingIndicatorView_maxWidth = 3;
        public static int AVLoadingIndicatorView_minHeight = 4;
        public static int AVLoadingIndicatorView_minWidth = 5;
        public static int[] AVLoadingIndicatorView = {
            2130969338, 2130969342, 2130969587, 2130969591,
            2130969654, 2130969658
        };
        public static int AnimatedSvgView_animatedSvgFillColors = 0;
        public static int AnimatedSvgView_animatedSvgFillStart = 1;
        public static int AnimatedSvgView_animatedSvgFillTime = 2;
        public static int AnimatedSvgView_animatedSvgGlyphStrings = 3;
        public static int AnimatedSvgView_animatedSvgImageSizeX = 4;
        public static int AnimatedSvgView_animatedSvgImageSizeY = 5;
        public static int AnimatedSvgView_animatedSvgTraceColors = 6;
        public static int AnimatedSvgView_animatedSvgTraceMarkerLength = 7;
        public static int AnimatedSvgView_animatedSvgTraceResidueColors = 8;
        public static int AnimatedSvgView_animatedSvgTraceTime = 9;
        public static int AnimatedSvgView_animatedSvgTraceTimePerGlyph = 10;
        public static int[] AnimatedSvgView = {
            2130968649, 2130968650, 2130968651, 2130968652,
            2130968653, 2130968654, 2130968655, 2130968656,
            2130968657, 2130968658, 2130968659
        };
        public static int ArcProgress_arc_angle = 0;
        public static int ArcProgress_arc_bottom_text = 1;
        public static int ArcProgress_arc_bottom_text_size = 2;
        public static int ArcProgress_arc_finished_color = 3;
        public static int ArcProgress_arc_max = 4;
        public static int ArcProgress_arc_progress = 5;
        public static int ArcProgress_arc_stroke_width = 6;
        public static int ArcProgress_arc_suffix_text = 7;
        public static int ArcProgress_arc_suffix_text_padding = 8;
        public static int ArcProgress_arc_suffix_text_size = 9;
        public static int ArcProgress_arc_text_color = 10;
        public static int ArcProgress_arc_text_size = 11;
        public static int ArcProgress_arc_unfinished_color = 12;
        public static int[] ArcProgress = {
            2130968669, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968675, 2130968676,
            2130968677, 2130968678, 2130968679, 2130968680,
            2130968681
        };
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 3;
        public static int CirclePageIndicator_pageColor = 4;
        public static int CirclePageIndicator_radius = 5;
        public static int CirclePageIndicator_snap = 6;
        public static int CirclePageIndicator_strokeColor = 7;
        public static int CirclePageIndicator_strokeWidth = 8;
        public static int[] CirclePageIndicator = {
            16842948, 16842964, 2130968819, 2130969221,
            2130969745, 2130969814, 2130969937, 2130969998,
            2130969999
        };
        public static int CustomViewPager1_swipeable = 0;
        public static int[] CustomViewPager1 = {
            2130970021
        };
        public static int DotsIndicator_dot_height = 0;
        public static int DotsIndicator_dot_width = 1;
        public static int DotsIndicator_dots_count = 2;
        public static int DotsIndicator_first_dot_height = 3;
        public static int DotsIndicator_first_dot_width = 4;
        public static int DotsIndicator_first_selected_dot_resource = 5;
        public static int DotsIndicator_first_unselected_dot_resource = 6;
        public static int DotsIndicator_margins_between_dots = 7;
        public static int DotsIndicator_selected_dot_resource = 8;
        public static int DotsIndicator_selected_dot_scale_factor = 9;
        public static int DotsIndicator_unselected_dot_resource = 10;
        public static int[] DotsIndicator = {
            2130969103, 2130969104, 2130969106, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969535,
            2130969880, 2130969881, 2130970227
        };
        public static int DottedArcProgress_dots_color = 0;
        public static int DottedArcProgress_dots_radius = 1;
        public static int[] DottedArcProgress = {
            2130969105, 2130969107
        };
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_centered = 1;
        public static int LinePageIndicator_gapWidth = 2;
        public static int LinePageIndicator_lineWidth = 3;
        public static int LinePageIndicator_selectedColor = 4;
        public static int LinePageIndicator_strokeWidth = 5;
        public static int LinePageIndicator_unselectedColor = 6;
        public static int[] LinePageIndicator = {
            16842964, 2130968819, 2130969285, 2130969486,
            2130969879, 2130969999, 2130970226
        };
        public static int LoopingViewPager_autoScroll = 0;
        public static int LoopingViewPager_isInfinite = 1;
        public static int LoopingViewPager_itemAspectRatio = 2;
        public static int LoopingViewPager_scrollInterval = 3;
        public static int LoopingViewPager_viewpagerAspectRatio = 4;
        public static int LoopingViewPager_wrap_content = 5;
        public static int[] LoopingViewPager = {
            2130968689, 2130969348, 2130969355, 2130969848,
            2130970245, 2130970272
        };
        public static int MaskedEditText_allowed_chars = 0;
        public static int MaskedEditText_char_representation = 1;
        public static int MaskedEditText_denied_chars = 2;
        public static int MaskedEditText_mask = 3;
        public static int[] MaskedEditText = {
            2130968636, 2130968821, 2130969079, 2130969536
        };
        public static int MetalRecyclerViewPager_itemMargin = 0;
        public static int[] MetalRecyclerViewPager = {
            2130969365
        };
        public static int OtpViewTheme_otpViewStyle = 0;
        public static int[] OtpViewTheme = {
            2130969734
        };
        public static int OtpView_android_cursorVisible = 1;
        public static int OtpView_android_itemBackground = 0;
        public static int OtpView_cursorColor = 2;
        public static int OtpView_cursorWidth = 3;
        public static int OtpView_hideLineWhenFilled = 4;
        public static int OtpView_itemCount = 5;
        public static int OtpView_itemHeight = 6;
        public static int OtpView_itemRadius = 7;
        public static int OtpView_itemSpacing = 8;
        public static int OtpView_itemWidth = 9;
        public static int OtpView_lineColor = 10;
        public static int OtpView_lineWidth_1 = 11;
        public static int OtpView_rtlTextDirection = 12;
        public static int OtpView_state_filled = 13;
        public static int OtpView_viewType = 14;
        public static int[] OtpView = {
            16843056, 16843090, 2130969053, 2130969054,
            2130969298, 2130969357, 2130969359, 2130969371,
            2130969380, 2130969388, 2130969481, 2130969487,
            2130969840, 2130969964, 2130970244
        };
        public static int PatternLockTheme_patternViewStyle = 0;
        public static int[] PatternLockTheme = {
            2130969757
        };
        public static int PatternView_arrowUpDrawable = 0;
        public static int PatternView_aspect = 1;
        public static int PatternView_circleDrawable = 2;
        public static int PatternView_circleDrawableDefault = 3;
        public static int PatternView_dotDrawableDefault = 4;
        public static int PatternView_dotDrawableTouched = 5;
        public static int PatternView_errorColor = 6;
        public static int PatternView_pathColor = 7;
        public static int PatternView_regularColor = 8;
        public static int PatternView_successColor = 9;
        public static int[] PatternView = {
            2130968684, 2130968685, 2130968860, 2130968861,
            2130969101, 2130969102, 2130969156, 2130969754,
            2130969828, 2130970011
        };
        public static int ReadMoreTextView_colorClickableText = 0;
        public static int ReadMoreTextView_showTrimExpandedText = 1;
        public static int ReadMoreTextView_trimCollapsedText = 2;
        public static int ReadMoreTextView_trimExpandedText = 3;
        public static int ReadMoreTextView_trimLength = 4;
        public static int ReadMoreTextView_trimLines = 5;
        public static int ReadMoreTextView_trimMode = 6;
        public static int[] ReadMoreTextView = {
            2130968903, 2130969909, 2130970210, 2130970211,
            2130970212, 2130970213, 2130970214
        };
        public static int SeekBarWithHint_hint_text_color = 0;
        public static int SeekBarWithHint_hint_text_size = 1;
        public static int[] SeekBarWithHint = {
            2130969309, 2130969310
        };
        public static int SequenceLayout_progressBackgroundColor = 0;
        public static int SequenceLayout_progressForegroundColor = 1;
        public static int[] SequenceLayout = {
            2130969800, 2130969806
        };
        public static int SequenceStep_active = 0;
        public static int SequenceStep_anchor = 1;
        public static int SequenceStep_anchorMaxWidth = 2;
        public static int SequenceStep_anchorMinWidth = 3;
        public static int SequenceStep_anchorTextAppearance = 4;
        public static int SequenceStep_subtitle = 5;
        public static int SequenceStep_subtitleTextAppearance = 6;
        public static int SequenceStep_title = 7;
        public static int SequenceStep_titleTextAppearance = 8;
        public static int[] SequenceStep = {
            2130968619, 2130968641, 2130968642, 2130968643,
            2130968644, 2130970006, 2130970008, 2130970158,
            2130970170
        };
        public static int SmoothAppBarLayout_sabl_view_pager_id = 0;
        public static int[] SmoothAppBarLayout = {
            2130969841
        };
        public static int SmoothCollapsingToolbarLayout_sctl_avatar_id = 0;
        public static int SmoothCollapsingToolbarLayout_sctl_collapsed_avatarSize = 1;
        public static int SmoothCollapsingToolbarLayout_sctl_collapsed_offsetX = 2;
        public static int SmoothCollapsingToolbarLayout_sctl_collapsed_offsetY = 3;
        public static int SmoothCollapsingToolbarLayout_sctl_collapsed_subtitleTextSize = 4;
        public static int SmoothCollapsingToolbarLayout_sctl_collapsed_titleTextSize = 5;
        public static int SmoothCollapsingToolbarLayout_sctl_expanded_avatarSize = 6;
        public static int SmoothCollapsingToolbarLayout_sctl_expanded_offsetX = 7;
        public static int SmoothCollapsingToolbarLayout_sctl_expanded_offsetY = 8;
        public static int SmoothCollapsingToolbarLayout_sctl_expanded_subtitleTextSize = 9;
        public static int SmoothCollapsingToolbarLayout_sctl_expanded_titleTextSize = 10;
        public static int SmoothCollapsingToolbarLayout_sctl_subtitle_id = 11;
        public static int SmoothCollapsingToolbarLayout_sctl_title_id = 12;
        public static int[] SmoothCollapsingToolbarLayout = {
            2130969854, 2130969855, 2130969856, 2130969857,
            2130969858, 2130969859, 2130969860, 2130969861,
            2130969862, 2130969863, 2130969864, 2130969865,
            2130969866
        };
        public static int StepperIndicator_stpi_animDuration = 0;
        public static int StepperIndicator_stpi_bottomIndicatorHeight = 1;
        public static int StepperIndicator_stpi_bottomIndicatorMarginTop = 2;
        public static int StepperIndicator_stpi_bottomIndicatorWidth = 3;
        public static int StepperIndicator_stpi_circleColor = 4;
        public static int StepperIndicator_stpi_circleRadius = 5;
        public static int StepperIndicator_stpi_circleStrokeWidth = 6;
        public static int StepperIndicator_stpi_doneIconDrawable = 7;
        public static int StepperIndicator_stpi_indicatorColor = 8;
        public static int StepperIndicator_stpi_indicatorRadius = 9;
        public static int StepperIndicator_stpi_labelColor = 10;
        public static int StepperIndicator_stpi_labelMarginTop = 11;
        public static int StepperIndicator_stpi_labelSize = 12;
        public static int StepperIndicator_stpi_labels = 13;
        public static int StepperIndicator_stpi_lineColor = 14;
        public static int StepperIndicator_stpi_lineDoneColor = 15;
        public static int StepperIndicator_stpi_lineMargin = 16;
        public static int StepperIndicator_stpi_lineStrokeWidth = 17;
        public static int StepperIndicator_stpi_showDoneIcon = 18;
        public static int StepperIndicator_stpi_showLabels = 19;
        public static int StepperIndicator_stpi_showStepNumberInstead = 20;
        public static int StepperIndicator_stpi_stepCount = 21;
        public static int StepperIndicator_stpi_stepsCircleColors = 22;
        public static int StepperIndicator_stpi_stepsIndicatorColors = 23;
        public static int StepperIndicator_stpi_useBottomIndicator = 24;
        public static int StepperIndicator_stpi_useBottomIndicatorWithStepColors = 25;
        public static int[] StepperIndicator = {
            2130969972, 2130969973, 2130969974, 2130969975,
            2130969976, 2130969977, 2130969978, 2130969979,
            2130969980, 2130969981, 2130969982, 2130969983,
            2130969984, 2130969985, 2130969986, 2130969987,
            2130969988, 2130969989, 2130969990, 2130969991,
            2130969992, 2130969993, 2130969994, 2130969995,
            2130969996, 2130969997
        };
        public static int StoriesProgressView_progressCount = 0;
        public static int[] StoriesProgressView = {
            2130969805
        };
        public static int TitlePageIndicator_android_background = 2;
        public static int TitlePageIndicator_android_textColor = 1;
        public static int TitlePageIndicator_android_textSize = 0;
        public static int TitlePageIndicator_clipPadding = 3;
        public static int TitlePageIndicator_footerColor = 4;
        public static int TitlePageIndicator_footerIndicatorHeight = 5;
        public static int TitlePageIndicator_footerIndicatorStyle = 6;
        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
        public static int TitlePageIndicator_footerLineHeight = 8;
        public static int TitlePageIndicator_footerPadding = 9;
        public static int TitlePageIndicator_linePosition = 10;
        public static int TitlePageIndicator_selectedBold = 11;
        public static int TitlePageIndicator_selectedColor = 12;
        public static int TitlePageIndicator_titlePadding = 13;
        public static int TitlePageIndicator_topPadding = 14;
        public static int[] TitlePageIndicator = {
            16842901, 16842904, 16842964, 2130968875,
            2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969484, 2130969878,
            2130969879, 2130970168, 2130970184
        };
        public static int UnderlinePageIndicator_android_background = 0;
        public static int UnderlinePageIndicator_fadeDelay = 1;
        public static int UnderlinePageIndicator_fadeLength = 2;
        public static int UnderlinePageIndicator_fades = 3;
        public static int UnderlinePageIndicator_selectedColor = 4;
        public static int[] UnderlinePageIndicator = {
            16842964, 2130969213, 2130969214, 2130969215,
            2130969879
        };
        public static int VerticalSeekBar_seekBarRotation = 0;
        public static int[] VerticalSeekBar = {
            2130969873
        };
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static int[] ViewPagerIndicator = {
            2130970248, 2130970249, 2130970250, 2130970251,
            2130970252, 2130970253
        };
    }

    public static final class xml {
        private xml() {}

        public static int analytics = 2132148224;
        public static int config = 2132148226;
        public static int network_security_config = 2132148233;
        public static int provider_paths = 2132148234;
    }
}
