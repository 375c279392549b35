package in.calnoria;

public final class R {

  public static final class drawable {
    public static int round_grey_retakebox = 2131232975;

    public static int round_identity = 2131232976;

    public static int round_light_blue = 2131232977;

    public static int round_product_plan_bg = 2131232978;

    public static int round_stroke_green_bg_milestone_cashback = 2131232979;

    public static int round_white_corner_shape = 2131232980;

    public static int round_white_stroke_green_bg_cashback = 2131232981;

    public static int roundcorners_greyborder_whitebox = 2131232982;

    public static int rounded_aob_filter_selected = 2131232983;

    public static int rounded_blue_with_gold_border = 2131232984;

    public static int rounded_corn_trans_grey_border = 2131232990;

    public static int rounded_corn_trans_white_border = 2131232991;

    public static int rounded_corner_gradient_gold = 2131232994;

    public static int rounded_corner_gradient_gold_border = 2131232995;

    public static int rounded_corner_grey_button = 2131232996;

    public static int rounded_corner_orange = 2131232997;

    public static int rounded_corner_transparent = 2131233000;

    public static int rounded_corner_yellow = 2131233001;

    public static int rounded_corner_yellow_radius = 2131233002;

    public static int rounded_corners = 2131233003;

    public static int rounded_corners_gold = 2131233004;

    public static int rounded_corners_gold_features = 2131233005;

    public static int rounded_corners_gold_fill = 2131233006;

    public static int rounded_corners_gold_fill_half = 2131233007;

    public static int rounded_corners_gold_half = 2131233008;

    public static int rounded_corners_gold_half_outline = 2131233009;

    public static int rounded_corners_gold_no_padding = 2131233010;

    public static int rounded_corners_gold_small = 2131233011;

    public static int rounded_corners_green = 2131233012;

    public static int rounded_corners_white = 2131233013;

    public static int rounded_corners_white_shadow = 2131233014;

    public static int rounded_dialog_boundry = 2131233015;

    public static int rounded_editext = 2131233017;

    public static int rounded_gold_fill_orange = 2131233018;

    public static int rounded_gradient_border = 2131233019;

    public static int rounded_gradient_gold = 2131233020;

    public static int rounded_gray_fill = 2131233021;

    public static int rounded_green = 2131233022;

    public static int rounded_grey_border = 2131233023;

    public static int rounded_grey_border_small = 2131233024;

    public static int rounded_grey_border_vip = 2131233025;

    public static int rounded_greybox = 2131233026;

    public static int rounded_light_green = 2131233027;

    public static int rounded_progress_design = 2131233028;

    public static int rounded_purple_border_small = 2131233029;

    public static int rounded_trans_circle_yellow = 2131233031;

    public static int rounded_trans_update = 2131233032;

    public static int rounded_transparent_cirle = 2131233033;

    public static int rounded_transparent_rectangle = 2131233034;

    public static int rounded_white_drawable = 2131233035;

    public static int rounded_white_drawable_ = 2131233036;

    public static int rounded_yellow = 2131233037;

    public static int rqst_placed = 2131233038;

    public static int rqst_sent = 2131233039;

    public static int rs_deposit = 2131233040;

    public static int rupay = 2131233041;

    public static int rupee = 2131233042;

    public static int rupee_art = 2131233043;

    public static int rupee_black = 2131233044;

    public static int rupee_ico_textfield = 2131233045;

    public static int rupee_icon_aeps = 2131233046;

    public static int sa = 2131233047;

    public static int safe_trans = 2131233048;

    public static int safegold_banner = 2131233049;

    public static int sbi = 2131233050;

    public static int scan = 2131233051;

    public static int scan_aeps_drawable = 2131233052;

    public static int scan_cheque = 2131233053;

    public static int scan_qr = 2131233056;

    public static int scanner = 2131233057;

    public static int search = 2131233060;

    public static int search_add_sendeer = 2131233061;

    public static int search_agents_drawable = 2131233062;

    public static int search_bbps = 2131233063;

    public static int search_ico = 2131233064;

    public static int search_white = 2131233065;

    public static int searchview_transparent_background_with_border = 2131233066;

    public static int searchview_white_background_with_border = 2131233067;

    public static int secugen = 2131233068;

    public static int secugen_dropdown = 2131233069;

    public static int secugen_select_new = 2131233070;

    public static int secure = 2131233071;

    public static int seek_thumb = 2131233072;

    public static int seekar_axis = 2131233073;

    public static int seekbar_progress = 2131233074;

    public static int seekbar_thumb = 2131233075;

    public static int select_week = 2131233076;

    public static int selected_dot = 2131233077;

    public static int selected_text = 2131233078;

    public static int self_care = 2131233080;

    public static int send_ic = 2131233081;

    public static int send_ico_wallet = 2131233082;

    public static int send_mess_aeps_sucess = 2131233083;

    public static int send_money = 2131233084;

    public static int sender_kyc_artwork = 2131233085;

    public static int sender_search_drawable = 2131233086;

    public static int service_active = 2131233087;

    public static int service_complaint = 2131233088;

    public static int session_traning = 2131233089;

    public static int setting_bank = 2131233090;

    public static int setting_kyc_status = 2131233091;

    public static int setting_pan = 2131233092;

    public static int setting_profile = 2131233093;

    public static int setting_transfer = 2131233094;

    public static int settingmatm = 2131233095;

    public static int settings = 2131233096;

    public static int settings_active = 2131233097;

    public static int settings_inactive = 2131233098;

    public static int settle_item_leading_img = 2131233099;

    public static int shadow = 2131233100;

    public static int shadow_2 = 2131233101;

    public static int shadow_bottom = 2131233102;

    public static int shadow_right_left_2 = 2131233103;

    public static int shape_caution_msg_bg = 2131233104;

    public static int shape_circle = 2131233105;

    public static int shape_fraud_msg_bg = 2131233106;

    public static int share = 2131233107;

    public static int share2 = 2131233108;

    public static int share_blue = 2131233109;

    public static int share_invoice = 2131233110;

    public static int share_l = 2131233111;

    public static int share_story = 2131233112;

    public static int shield = 2131233113;

    public static int shield_happy_loans = 2131233114;

    public static int shield_ic = 2131233115;

    public static int shop_location_ic = 2131233116;

    public static int shop_new = 2131233117;

    public static int shoploc = 2131233118;

    public static int side_border = 2131233119;

    public static int signature_pin = 2131233120;

    public static int sim = 2131233121;

    public static int skip_arrow_new = 2131233122;

    public static int sm_academy = 2131233123;

    public static int sm_plus_umang = 2131233124;

    public static int small_tick = 2131233125;

    public static int smile1 = 2131233126;

    public static int smile2 = 2131233127;

    public static int smile3 = 2131233128;

    public static int smile4 = 2131233129;

    public static int smiley_poll = 2131233130;

    public static int smiley_yellow = 2131233131;

    public static int sms = 2131233132;

    public static int sms_new = 2131233133;

    public static int sms_permission_ic = 2131233134;

    public static int social_facebook = 2131233141;

    public static int social_linkedin = 2131233142;

    public static int social_twitter = 2131233143;

    public static int social_website = 2131233144;

    public static int social_youtube = 2131233145;

    public static int solid_green = 2131233146;

    public static int solid_green_box = 2131233147;

    public static int solid_grey_bg = 2131233148;

    public static int sonu_adda = 2131233149;

    public static int sonu_intro = 2131233150;

    public static int sonu_pic = 2131233151;

    public static int sonu_tu = 2131233152;

    public static int sound_toggle_thumb = 2131233153;

    public static int special_care = 2131233154;

    public static int spice_adda = 2131233155;

    public static int spice_annim = 2131233156;

    public static int spice_announcement1 = 2131233157;

    public static int spice_atm = 2131233158;

    public static int spice_atm_intro = 2131233159;

    public static int spice_axis = 2131233160;

    public static int spice_grahak = 2131233161;

    public static int spice_jobs = 2131233162;

    public static int spice_logo = 2131233163;

    public static int spice_money_earning = 2131233164;

    public static int spice_money_earningbranding = 2131233165;

    public static int spice_money_white = 2131233166;

    public static int spice_nsdl_logo = 2131233167;

    public static int spice_pay_logo = 2131233168;

    public static int spice_pay_mini = 2131233169;

    public static int spice_pay_rounded_logo = 2131233170;

    public static int spice_printer = 2131233171;

    public static int spinner_aob = 2131233172;

    public static int spinner_background = 2131233173;

    public static int spinner_background_device = 2131233174;

    public static int spinner_bg = 2131233176;

    public static int spinner_mini_plan = 2131233180;

    public static int spinner_outliend_happy = 2131233181;

    public static int spinner_outlined = 2131233182;

    public static int spinner_spicepay = 2131233185;

    public static int splash_pointersecond = 2131233186;

    public static int splash_pointersecond_left = 2131233187;

    public static int splash_pointersecond_right = 2131233188;

    public static int spp_btn_selector = 2131233189;

    public static int star_filled = 2131233191;

    public static int star_pink = 2131233192;

    public static int star_unfilled = 2131233193;

    public static int stars_rate = 2131233194;

    public static int start = 2131233195;

    public static int startek = 2131233196;

    public static int startek_round = 2131233197;

    public static int statement_wallet = 2131233198;

    public static int status = 2131233199;

    public static int status_pass = 2131233200;

    public static int status_remarksdrawable = 2131233201;

    public static int stemp_inprocess = 2131233202;

    public static int step_tick = 2131233203;

    public static int story_comment = 2131233204;

    public static int story_placeholder = 2131233205;

    public static int stripe_shimmer = 2131233206;

    public static int stroke_grey = 2131233207;

    public static int stroke_grey_progress_amount = 2131233208;

    public static int stroke_grey_rect = 2131233209;

    public static int success = 2131233210;

    public static int success_bg = 2131233211;

    public static int success_circle = 2131233212;

    public static int success_gtick = 2131233213;

    public static int success_mc = 2131233214;

    public static int success_plain = 2131233215;

    public static int success_survey = 2131233216;

    public static int success_training = 2131233217;

    public static int successful = 2131233218;

    public static int sucessfull_big = 2131233219;

    public static int summary_background = 2131233220;

    public static int sun_direct = 2131233221;

    public static int support = 2131233222;

    public static int surface_main = 2131233223;

    public static int survey_top_upper_corners = 2131233224;

    public static int tab_indicator = 2131233226;

    public static int tab_selector = 2131233227;

    public static int table_content_cell_bg = 2131233228;

    public static int table_content_header_bg = 2131233229;

    public static int tag = 2131233230;

    public static int taj = 2131233231;

    public static int tata_cdma = 2131233232;

    public static int tata_sky = 2131233233;

    public static int tatvik_dropdown = 2131233234;

    public static int tatvik_logo = 2131233235;

    public static int tatvik_select_new = 2131233236;

    public static int tb_ic_spice_plus_home = 2131233237;

    public static int tb_ic_spice_star_home = 2131233238;

    public static int tbo = 2131233239;

    public static int tdr = 2131233240;

    public static int tds = 2131233241;

    public static int tds_ico_aeps = 2131233242;

    public static int tdsnew = 2131233243;

    public static int telenor = 2131233244;

    public static int testdrawble = 2131233246;

    public static int testing_blue_button = 2131233247;

    public static int thermal_printer = 2131233248;

    public static int thinking = 2131233249;

    public static int thumb = 2131233250;

    public static int thumbs_up = 2131233251;

    public static int tick = 2131233252;

    public static int tick_cross_ic_tool = 2131233253;

    public static int tick_gree_icon = 2131233254;

    public static int tick_grn = 2131233255;

    public static int tick_new = 2131233256;

    public static int tick_ong = 2131233257;

    public static int tick_success_animate = 2131233258;

    public static int tick_vbd = 2131233259;

    public static int tile_spice_pay = 2131233260;

    public static int time_earning = 2131233261;

    public static int time_leg_icon = 2131233262;

    public static int timelapse = 2131233263;

    public static int timeline = 2131233264;

    public static int timer = 2131233265;

    public static int tip_bulb = 2131233266;

    public static int to_arrow = 2131233268;

    public static int toggle_off = 2131233269;

    public static int toggle_on = 2131233270;

    public static int toolbar_animation = 2131233271;

    public static int toolbar_button_selector = 2131233272;

    public static int toolbar_ic_sm_logo = 2131233273;

    public static int toolbar_logo_bg = 2131233274;

    public static int toolbar_logo_icon = 2131233275;

    public static int toolbar_logo_icon_branding = 2131233276;

    public static int toolbar_shadow = 2131233277;

    public static int toolbar_shadow_border = 2131233278;

    public static int tooltip_arrow = 2131233279;

    public static int tooltip_arrow_adda = 2131233280;

    public static int top_corners_sheet = 2131233283;

    public static int top_corners_sheet_aob = 2131233284;

    public static int top_corners_sheet_new = 2131233285;

    public static int top_header = 2131233286;

    public static int top_round_corner = 2131233288;

    public static int top_rounded_blue = 2131233289;

    public static int top_shadow_view = 2131233290;

    public static int trafic_chalan = 2131233292;

    public static int trans_bg_my_remark_green = 2131233293;

    public static int trans_bg_reject_reason_red = 2131233294;

    public static int trans_bg_remark_blue = 2131233295;

    public static int trans_bg_settled = 2131233296;

    public static int trans_bg_unsettled = 2131233297;

    public static int trans_red_bg = 2131233298;

    public static int transaction_complaint = 2131233299;

    public static int transparent_circle_border = 2131233300;

    public static int transparentthumb = 2131233301;

    public static int trash = 2131233302;

    public static int trash_highlighted = 2131233303;

    public static int travel_desk = 2131233304;

    public static int tri = 2131233305;

    public static int triangle = 2131233306;

    public static int tu_app_tile = 2131233307;

    public static int tu_booking_refund = 2131233308;

    public static int tu_button_display = 2131233309;

    public static int tu_icon_downlaod = 2131233310;

    public static int tu_mask_group = 2131233311;

    public static int tu_mask_wallet = 2131233312;

    public static int tu_rupee = 2131233313;

    public static int tu_stroke_transparent = 2131233314;

    public static int twoside_aadhaar = 2131233315;

    public static int ty_aeps = 2131233320;

    public static int udhyam = 2131233321;

    public static int ukn_img = 2131233322;

    public static int ukn_leg = 2131233323;

    public static int umang = 2131233324;

    public static int umang_bg = 2131233325;

    public static int umang_help = 2131233326;

    public static int uncheck = 2131233327;

    public static int under_process = 2131233328;

    public static int under_review = 2131233329;

    public static int underreview_capsule = 2131233330;

    public static int unfav_icon_cico = 2131233331;

    public static int unknown_background = 2131233332;

    public static int unknown_big = 2131233333;

    public static int unknown_trans = 2131233334;

    public static int unnamed = 2131233335;

    public static int unselect_week = 2131233336;

    public static int unsucessfull = 2131233337;

    public static int unsucessfull_big = 2131233338;

    public static int up = 2131233339;

    public static int up_arrow_ic = 2131233340;

    public static int updatedeafult = 2131233341;

    public static int upi_bg = 2131233342;

    public static int upi_cw = 2131233343;

    public static int upi_dash = 2131233344;

    public static int upi_notif = 2131233345;

    public static int upi_p2m = 2131233346;

    public static int upi_p2m_voice = 2131233347;

    public static int upi_pay_artwork = 2131233348;

    public static int upi_qr = 2131233349;

    public static int upi_settle = 2131233350;

    public static int upi_settle_note_bg = 2131233351;

    public static int upload = 2131233352;

    public static int upload_aeps = 2131233353;

    public static int upload_back_side = 2131233354;

    public static int upload_front_side = 2131233355;

    public static int upload_pan = 2131233356;

    public static int uploaddoc = 2131233357;

    public static int user = 2131233358;

    public static int user_dist = 2131233359;

    public static int user_identity_icon = 2131233361;

    public static int user_token_generation = 2131233363;

    public static int uswer = 2131233364;

    public static int vaccine_icon = 2131233365;

    public static int verified_tick = 2131233366;

    public static int verify = 2131233367;

    public static int verify_bene = 2131233368;

    public static int verify_csp = 2131233369;

    public static int vertical_divider = 2131233370;

    public static int vid_camera = 2131233371;

    public static int video_artwork = 2131233372;

    public static int video_camera = 2131233374;

    public static int video_empty = 2131233375;

    public static int video_ico = 2131233376;

    public static int video_instruction_background = 2131233377;

    public static int video_placeholder = 2131233378;

    public static int video_play = 2131233379;

    public static int videoclap = 2131233380;

    public static int videocon = 2131233381;

    public static int videocon_d2h = 2131233382;

    public static int view_ac_status = 2131233383;

    public static int view_all = 2131233384;

    public static int view_esign_agreement = 2131233385;

    public static int view_ledger = 2131233386;

    public static int view_summary = 2131233387;

    public static int views_story = 2131233388;

    public static int village_bg = 2131233389;

    public static int vip_bg_gradient = 2131233390;

    public static int vip_bg_gradient_rounded = 2131233391;

    public static int vip_gradient_bg = 2131233392;

    public static int vip_grey_rounded = 2131233393;

    public static int vip_radio_btn_regular = 2131233394;

    public static int vip_radio_btn_selected = 2131233395;

    public static int vip_radio_flat_regular_center = 2131233396;

    public static int vip_radio_flat_regular_left = 2131233397;

    public static int vip_radio_flat_regular_right = 2131233398;

    public static int vip_radio_flat_selected_center = 2131233399;

    public static int vip_radio_flat_selected_left = 2131233400;

    public static int vip_radio_flat_selected_right = 2131233401;

    public static int vip_radio_flat_selector_center = 2131233402;

    public static int vip_radio_flat_selector_left = 2131233403;

    public static int vip_radio_flat_selector_right = 2131233404;

    public static int vip_radio_selector = 2131233405;

    public static int virtual_ac = 2131233406;

    public static int visa = 2131233407;

    public static int vkyc_art1 = 2131233408;

    public static int vkyc_art1_hin = 2131233409;

    public static int vkyc_art2 = 2131233410;

    public static int vkyc_art3 = 2131233411;

    public static int vkyc_art5 = 2131233412;

    public static int vkyc_speak = 2131233413;

    public static int vodafone = 2131233414;

    public static int voice_alert = 2131233415;

    public static int voice_support = 2131233416;

    public static int volume_up_black = 2131233417;

    public static int voter_drawable = 2131233418;

    public static int voter_id = 2131233419;

    public static int vpn_warning = 2131233420;

    public static int wallet = 2131233421;

    public static int wallet_add_money = 2131233422;

    public static int wallet_aeps_pricing = 2131233423;

    public static int wallet_background = 2131233424;

    public static int wallet_bank_grey = 2131233425;

    public static int wallet_bg = 2131233426;

    public static int wallet_ellipse = 2131233427;

    public static int wallet_fab = 2131233428;

    public static int wallet_green = 2131233429;

    public static int wallet_grey_drawable = 2131233430;

    public static int wallet_history_ico = 2131233431;

    public static int wallet_icon = 2131233432;

    public static int wallet_info_bg = 2131233433;

    public static int wallet_loan = 2131233434;

    public static int wallet_mandala = 2131233435;

    public static int wallet_n_background = 2131233436;

    public static int wallet_new_background = 2131233437;

    public static int wallet_operator = 2131233438;

    public static int wallet_red_ = 2131233439;

    public static int wallet_remarks = 2131233440;

    public static int wallet_rrn = 2131233441;

    public static int wallet_wallet = 2131233442;

    public static int water = 2131233443;

    public static int wave_left = 2131233444;

    public static int waver1 = 2131233445;

    public static int waves = 2131233446;

    public static int welcom = 2131233447;

    public static int what_is_this = 2131233448;

    public static int whats_background = 2131233449;

    public static int whats_background_fab = 2131233450;

    public static int whatsapp = 2131233451;

    public static int whatsapp_aeps_sucess = 2131233452;

    public static int whatsapp_contact_us = 2131233453;

    public static int whatsapp_share = 2131233454;

    public static int white_arrow_down = 2131233455;

    public static int white_back_round_dlg = 2131233456;

    public static int white_background = 2131233457;

    public static int white_background_progress = 2131233458;

    public static int white_background_radius = 2131233459;

    public static int white_background_radius_new = 2131233460;

    public static int white_border = 2131233461;

    public static int white_capsule_blueborder = 2131233462;

    public static int white_checkmark = 2131233463;

    public static int white_circle = 2131233464;

    public static int white_circle_holder = 2131233465;

    public static int white_corner = 2131233466;

    public static int white_corner_without_padding = 2131233467;

    public static int white_cross = 2131233468;

    public static int white_drawable = 2131233469;

    public static int white_drawable_new = 2131233470;

    public static int white_login_drawable = 2131233471;

    public static int white_phone = 2131233472;

    public static int white_rectangle_corner_14dp = 2131233473;

    public static int white_rectangle_corner_4dp = 2131233474;

    public static int white_round_corner = 2131233475;

    public static int white_round_corner_new = 2131233476;

    public static int white_roundedbox = 2131233477;

    public static int white_tab = 2131233478;

    public static int white_unknown = 2131233479;

    public static int white_upper_corners = 2131233480;

    public static int whitebutton_withgreyborder = 2131233481;

    public static int withdraw_active = 2131233483;

    public static int withdraw_inactive = 2131233484;

    public static int withdraw_ppi = 2131233485;

    public static int withdraw_using_matm = 2131233486;

    public static int workp_front = 2131233487;

    public static int workp_inside = 2131233488;

    public static int yatra = 2131233490;

    public static int yellow_bar_new = 2131233491;

    public static int yellow_box = 2131233492;

    public static int yellow_ic = 2131233493;

    public static int yellow_round_background = 2131233494;

    public static int yes = 2131233495;

    public static int youth_icon = 2131233497;

    public static int youtube_icon = 2131233498;

    public static int zip = 2131233499;

    private drawable() {}
  }

  public static final class font {
    public static int roboto_medium = 2131296256;

    private font() {}
  }

  public static final class id {
    public static int CW270 = 2131361804;

    public static int CW90 = 2131361805;

    public static int CancelledCheck = 2131361806;

    public static int CancelledCheckIV = 2131361807;

    public static int ConstrExclusiveMember = 2131361808;

    public static int ConstraintMain = 2131361809;

    public static int Data = 2131361813;

    public static int FrontIV = 2131361817;

    public static int Heading = 2131361818;

    public static int HoldDesc = 2131361819;

    public static int HoldTitle = 2131361820;

    public static int IVRcallLayout = 2131361821;

    public static int KutCameraFragment = 2131361829;

    public static int LLRefresh = 2131361830;
  }
}
