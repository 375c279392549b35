package com.normevik.umangwebview;

public final class R {

    public static final class id {
        public static int actionbar = 2131361979;
        public static int appDescTxt = 2131362122;
        public static int appHeadingTxt = 2131362123;
        public static int appInstallImg = 2131362124;
        public static int appInstallLay = 2131362125;
        public static int appInstallTxt = 2131362126;
        public static int appLayout = 2131362127;
        public static int appNameTxt = 2131362130;
        public static int bioDeviceImg = 2131362323;
        public static int bioDeviceLay = 2131362324;
        public static int bioDeviceMakeTxt = 2131362325;
        public static int bioDeviceTxt = 2131362326;
        public static int bottomVersion = 2131362354;
        public static int bottomVersion2 = 2131362355;
        public static int btnNo = 2131362480;
        public static int btnOk = 2131362483;
        public static int btnYes = 2131362539;
        public static int btn_play = 2131362578;
        public static int btn_recording = 2131362581;
        public static int btn_stop = 2131362591;
        public static int button_container = 2131362638;
        public static int callTxt = 2131362660;
        public static int cancelTxt = 2131362676;
        public static int cetionbar = 2131362765;
        public static int contentText = 2131363159;
        public static int customViewContainer = 2131363210;
        public static int dialogTxt = 2131363310;
        public static int dialog_camera_txt = 2131363312;
        public static int dialog_fb_txt = 2131363313;
        public static int dialog_gallery_txt = 2131363314;
        public static int dialog_google_txt = 2131363315;
        public static int dialog_twitter_txt = 2131363317;
        public static int divider = 2131363356;
        public static int emailLay = 2131363769;
        public static int emailTxt = 2131363770;
        public static int header_txt = 2131364295;
        public static int helpDescTxt = 2131364304;
        public static int helpHeadingTxt = 2131364306;
        public static int imageView4 = 2131364455;
        public static int img_logo = 2131364780;
        public static int main = 2131366070;
        public static int msgTxt = 2131366275;
        public static int nextTxt = 2131366379;
        public static int no_txt = 2131366398;
        public static int noteTxt = 2131366422;
        public static int otp_seekbar = 2131366528;
        public static int otp_timer_txt = 2131366530;
        public static int pb_loading = 2131366638;
        public static int phoneLay = 2131366657;
        public static int regDevDescTxt = 2131367116;
        public static int regDevHeadingTxt = 2131367117;
        public static int remove_pic_txt = 2131367456;
        public static int retryWebBtn = 2131367476;
        public static int rv_devices = 2131367760;
        public static int settingsTxt = 2131367951;
        public static int space = 2131368049;
        public static int toolBar = 2131368990;
        public static int toolbar = 2131368996;
        public static int txtTitle = 2131370573;
        public static int txtVersion = 2131370625;
        public static int txtVersion2 = 2131370626;
        public static int userManualLay = 2131370850;
        public static int userManualTxt = 2131370851;
        public static int view1 = 2131370908;
        public static int waiting_otp_txt = 2131371029;
        public static int yes_txt = 2131371107;

        private id() {
        }
    }

    private R() {
    }

    public static final class layout {
        public static int activity_bar_code_scanner = 2131558502;
        public static int activity_device_info = 2131558532;
        public static int activity_j_p_device_select = 2131558589;
        public static int activity_other_device = 2131558623;
        public static int activity_umang_web = 2131558702;
        public static int appbar_digilocker_view = 2131558787;
        public static int choose_file_dialog_option = 2131558881;
        public static int custom_bio_app_lay = 2131558933;
        public static int custom_dialog_view = 2131558935;
        public static int dialog_info = 2131559007;
        public static int jp_device_item_view = 2131559421;
        public static int open_permission_settings_dialog = 2131559671;
        public static int progress_dialog = 2131559735;
        public static int record_audio_dialog = 2131559753;
        public static int web_error_page = 2131560026;

        private layout() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165269;
        public static int app_bar_height = 2131165270;
        public static int appbar_padding_top = 2131165271;
        public static int bottom_bar_padding = 2131165274;
        public static int fab_margin = 2131165470;
        public static int height_100dp = 2131165501;
        public static int height_200dp = 2131165502;
        public static int height_50dp = 2131165503;
        public static int height_60dp = 2131165504;
        public static int height_70dp = 2131165505;
        public static int key_pad_min_height = 2131165551;
        public static int margin10 = 2131165929;
        public static int marginHeader = 2131165930;
        public static int margin_10dp = 2131165931;
        public static int margin_12dp = 2131165932;
        public static int margin_14dp = 2131165934;
        public static int margin_16dp = 2131165937;
        public static int margin_18dp = 2131165938;
        public static int margin_1dp = 2131165939;
        public static int margin_20dp = 2131165940;
        public static int margin_22dp = 2131165942;
        public static int margin_24dp = 2131165943;
        public static int margin_28dp = 2131165944;
        public static int margin_30dp = 2131165945;
        public static int margin_32dp = 2131165946;
        public static int margin_35dp = 2131165947;
        public static int margin_3dp = 2131165948;
        public static int margin_40dp = 2131165949;
        public static int margin_41dp = 2131165950;
        public static int margin_4dp = 2131165951;
        public static int margin_50dp = 2131165952;
        public static int margin_58dp = 2131165954;
        public static int margin_5dp = 2131165955;
        public static int margin_60dp = 2131165956;
        public static int margin_70dp = 2131165957;
        public static int margin_80dp = 2131165958;
        public static int margin_8dp = 2131165960;
        public static int padding5dp = 2131166298;
        public static int padding7dp = 2131166299;
        public static int padding_10dp = 2131166300;
        public static int padding_11dp = 2131166301;
        public static int padding_12dp = 2131166302;
        public static int padding_14dp = 2131166303;
        public static int padding_16dp = 2131166304;
        public static int padding_18dp = 2131166305;
        public static int padding_20dp = 2131166306;
        public static int padding_22dp = 2131166307;
        public static int padding_24dp = 2131166308;
        public static int padding_25dp = 2131166309;
        public static int padding_2dp = 2131166310;
        public static int padding_35dp = 2131166311;
        public static int padding_3dp = 2131166312;
        public static int padding_45dp = 2131166313;
        public static int padding_55dp = 2131166314;
        public static int padding_5dp = 2131166315;
        public static int padding_6dp = 2131166316;
        public static int padding_8dp = 2131166317;
        public static int padding_9dp = 2131166318;
        public static int polygonViewCircleWidth = 2131166345;
        public static int polygonViewStrokeWidth = 2131166346;
        public static int recycler_spacing = 2131166356;
        public static int scanPadding = 2131166357;
        public static int slider_corner = 2131166373;
        public static int text_10sp = 2131166415;
        public static int text_11sp = 2131166416;
        public static int text_12sp = 2131166417;
        public static int text_14sp = 2131166418;
        public static int text_16sp = 2131166419;
        public static int text_18sp = 2131166420;
        public static int text_20sp = 2131166421;
        public static int text_22sp = 2131166422;
        public static int text_24sp = 2131166423;
        public static int text_30sp = 2131166424;
        public static int text_34 = 2131166425;
        public static int text_42sp = 2131166426;
        public static int text_8sp = 2131166427;
        public static int text_9sp = 2131166428;
        public static int width_60dp = 2131166481;

        private dimen() {
        }
    }

    public static final class string {
        public static int above_apps_needs_to_be_installed = 2131951830;
        public static int allow_camera_and_storage_permission_help_text = 2131952125;
        public static int allow_location_permission_help_text = 2131952126;
        public static int allow_read_storage_permission_help_text = 2131952127;
        public static int allow_write_storage_permission_help_text = 2131952128;
        public static int audio_record_limit = 2131952234;
        public static int audio_recording = 2131952235;
        public static int bio_other_device_txt1 = 2131952376;
        public static int bio_other_device_txt2 = 2131952377;
        public static int cancel = 2131952453;
        public static int cancel_caps = 2131952455;
        public static int choose_from_gallery = 2131952539;
        public static int denied_camera_and_storage_permission_help_text = 2131952868;
        public static int denied_location_permission_help_text = 2131952869;
        public static int denied_read_storage_peermission_help_text = 2131952870;
        public static int denied_write_storage_peermission_help_text = 2131952871;
        public static int done = 2131953003;
        public static int download_success = 2131953025;
        public static int download_user_manual = 2131953028;
        public static int downloading_file = 2131953030;
        public static int email_address = 2131953069;
        public static int enable_location_txt = 2131953092;
        public static int failed = 2131953383;
        public static int is_your_device_registered = 2131953752;
        public static int location_services_disabled = 2131953893;
        public static int mantra_desc1 = 2131953943;
        public static int mantra_desc2 = 2131953944;
        public static int mantra_desc3 = 2131953945;
        public static int mantra_desc4 = 2131953946;
        public static int mantra_desc5 = 2131953947;
        public static int morpho_desc1 = 2131954060;
        public static int morpho_desc2 = 2131954061;
        public static int morpho_desc3 = 2131954062;
        public static int morpho_desc4 = 2131954063;
        public static int next = 2131954294;
        public static int no_app_found = 2131954310;
        public static int ok = 2131954406;
        public static int oops_message = 2131954417;
        public static int open_multi = 2131954423;
        public static int open_settings = 2131954424;
        public static int other = 2131954445;
        public static int other_devices = 2131954451;
        public static int package_install = 2131954472;
        public static int package_installed = 2131954473;
        public static int permission_required = 2131954554;
        public static int phone_number = 2131954563;
        public static int please_check_network_and_try_again = 2131954627;
        public static int please_note = 2131954685;
        public static int please_try_again = 2131954709;
        public static int remove_picture = 2131955002;
        public static int select_your_biometric_device = 2131955238;
        public static int session_expire_msg = 2131955306;
        public static int session_loggedout_msg = 2131955307;
        public static int share_txt = 2131955352;
        public static int something_went_wrong = 2131955394;
        public static int take_photo = 2131955611;
        public static int update = 2131955849;
        public static int user_manual = 2131955953;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security = 2132148232;
        public static int provider_paths = 2132148234;

        private xml() {
        }
    }

    public static final class color {
        public static int background = 2131099689;
        public static int backgroundColor3 = 2131099690;
        public static int background_home_gray = 2131099696;
        public static int black = 2131099711;
        public static int blue = 2131099727;
        public static int bottom_background_color = 2131099736;
        public static int bottom_text_color = 2131099738;
        public static int chip_bg_color = 2131099773;
        public static int chip_default = 2131099774;
        public static int chip_default_color = 2131099775;
        public static int chip_txt_color = 2131099778;
        public static int col1 = 2131099788;
        public static int col2 = 2131099789;
        public static int col3 = 2131099790;
        public static int col4 = 2131099791;
        public static int col5 = 2131099792;
        public static int colorAccent = 2131099800;
        public static int colorBlueLight = 2131099808;
        public static int colorChipBackground = 2131099809;
        public static int colorChipBackgroundClicked = 2131099810;
        public static int colorChipCloseClicked = 2131099811;
        public static int colorChipCloseInactive = 2131099812;
        public static int colorChipText = 2131099813;
        public static int colorChipTextClicked = 2131099814;
        public static int colorGreen = 2131099817;
        public static int colorGreenOpacity = 2131099818;
        public static int colorGrey = 2131099819;
        public static int colorHeader = 2131099820;
        public static int colorInfoBg = 2131099821;
        public static int colorPrimary = 2131099823;
        public static int colorPrimaryDark = 2131099824;
        public static int colorSecondary = 2131099843;
        public static int colorTransBottonText = 2131099854;
        public static int color_skip_txt = 2131099863;
        public static int color_transparent = 2131099864;
        public static int darker_gray = 2131099887;
        public static int disabledTextDark = 2131099949;
        public static int disabledTextDark2 = 2131099950;
        public static int disabledTextLight = 2131099951;
        public static int dividerColor = 2131099953;
        public static int dividerColor2 = 2131099954;
        public static int editTextLineColor = 2131099960;
        public static int editTextTextColor = 2131099961;
        public static int fontColorBlack = 2131099981;
        public static int fontColorGrey = 2131099982;
        public static int glide_slider_background_color = 2131099992;
        public static int gray_bar = 2131099994;
        public static int gray_bar_line = 2131099995;
        public static int green = 2131100001;
        public static int green_bar = 2131100004;
        public static int green_chip_color = 2131100006;
        public static int green_light = 2131100007;
        public static int halfTransparentBackground = 2131100035;
        public static int headerTitle = 2131100046;
        public static int ice_cream = 2131100054;
        public static int ice_white = 2131100055;
        public static int label_valueTextDark = 2131100062;
        public static int lightGrayTextColor = 2131100066;
        public static int light_not = 2131100087;
        public static int newDigiColor = 2131100744;
        public static int orange = 2131100769;
        public static int orangeDigi = 2131100770;
        public static int orange_bar = 2131100771;
        public static int polygonViewCircleBackground = 2131100790;
        public static int polygonViewCircleStrokeColor = 2131100791;
        public static int primaryTextDark = 2131100797;
        public static int primaryTextLight = 2131100798;
        public static int purple = 2131100816;
        public static int red = 2131100824;
        public static int redColorNew = 2131100825;
        public static int red_bar = 2131100827;
        public static int red_chip_color = 2131100828;
        public static int red_chip_text_color = 2131100829;
        public static int secondaryTextDark = 2131100847;
        public static int secondaryTextLight = 2131100848;
        public static int selaty = 2131100856;
        public static int textColor = 2131100904;
        public static int textColorGrey = 2131100905;
        public static int textColorHeavy = 2131100906;
        public static int textColorHint = 2131100907;
        public static int textColorLight = 2131100908;
        public static int text_color_new = 2131100912;
        public static int text_grey = 2131100913;
        public static int tintImageColor = 2131100923;
        public static int txt_color_header = 2131100938;
        public static int txt_color_hint = 2131100939;
        public static int txt_color_light = 2131100940;
        public static int txt_color_light_secondary = 2131100941;
        public static int white = 2131100958;
        public static int yellow = 2131100964;

        private color() {
        }
    }

    public static final class drawable {
        public static int arrow = 2131231007;
        public static int bio_call = 2131231163;
        public static int bio_email = 2131231164;
        public static int custom_progress_bar_horizontal = 2131231495;
        public static int fingerprint_acc_setting = 2131231803;
        public static int home_gradient = 2131231992;
        public static int ic_back_icon = 2131232042;
        public static int ic_baseline_arrow_back_24 = 2131232046;
        public static int ic_baseline_camera_alt_24 = 2131232047;
        public static int ic_baseline_delete_24 = 2131232048;
        public static int ic_baseline_image_24 = 2131232049;
        public static int ic_baseline_info_24 = 2131232050;
        public static int ic_bbps_latest = 2131232051;
        public static int icon_play_grey = 2131232343;
        public static int icon_recoding = 2131232344;
        public static int icon_stop_grey = 2131232345;
        public static int installed = 2131232370;
        public static int not_installed = 2131232683;
        public static int play_pause_audio = 2131232806;
        public static int recording_pause = 2131232890;
        public static int rect_without_curve = 2131232894;
        public static int rectangle_btn_without_cureve = 2131232895;
        public static int rounded_border = 2131232985;
        public static int rounded_btn = 2131232987;
        public static int rounded_digi_btn = 2131233016;
        public static int user_manual = 2131233362;

        private drawable() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017171;
        public static int CustomProgressBar = 2132017468;
        public static int Header2TextStyle = 2132017513;
        public static int HeaderTextStyle = 2132017514;

        private style() {
        }
    }
}
