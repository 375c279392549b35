package com.evrevan;

public final class R {

    public static final class array {
        public static int application_type_spinner = 2130903041;
        public static int category_spinner = 2130903043;
        public static int gender_spinner = 2130903049;
        public static int pancardtype_spinner = 2130903053;
        public static int title_spinner = 2130903055;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099711;
        public static int colorPrimary = 2131099823;
        public static int colorPrimaryDark = 2131099824;
        public static int green = 2131100001;
        public static int orange = 2131100769;
        public static int red = 2131100824;
        public static int secondaryColor = 2131100846;
        public static int teal_200 = 2131100902;
        public static int teal_700 = 2131100903;
        public static int theme_color = 2131100922;
        public static int transparent = 2131100932;
        public static int white = 2131100958;

        private color() {
        }
    }

    public static final class drawable {
        public static int btn_bg = 2131231230;
        public static int ic_launcher_background = 2131232166;
        public static int ic_launcher_foreground = 2131232167;
        public static int ic_rel_panplace = 2131232241;
        public static int rel_panborder_edittext = 2131232932;
        public static int rel_pancolor_calender = 2131232933;
        public static int rel_pancontact_mobile = 2131232934;
        public static int rel_panfirm_name = 2131232935;
        public static int rel_panmmobile = 2131232936;
        public static int rel_panmpancard = 2131232937;
        public static int rel_panowner = 2131232938;
        public static int rel_panreport = 2131232939;
        public static int rel_pantext_view_border = 2131232940;
        public static int rel_panviolet_button_background = 2131232941;

        private drawable() {
        }
    }

    public static final class id {
        public static int CV_AckNo = 2131361797;
        public static int CV_Amount = 2131361798;
        public static int CV_ErrorMSG = 2131361799;
        public static int CV_Status = 2131361800;
        public static int CV_SuccessMSG = 2131361801;
        public static int CV_TransactionID = 2131361802;
        public static int CV_txnid = 2131361803;
        public static int Cv_Reports = 2131361812;
        public static int EditFromDate = 2131361814;
        public static int EditToDate = 2131361815;
        public static int RB_WithSing = 2131361844;
        public static int RB_WithoutSing = 2131361845;
        public static int RLCArd = 2131361846;
        public static int RadioGroup = 2131361847;
        public static int TxtRefId = 2131361860;
        public static int TxtTxnAmount = 2131361861;
        public static int TxtTxnStatus = 2131361862;
        public static int btn_Submit = 2131362545;
        public static int btn_aeps = 2131362546;
        public static int btn_done = 2131362566;
        public static int btn_raise = 2131362580;
        public static int card = 2131362684;
        public static int edit_DOB = 2131363702;
        public static int edit_Nameasperadhar = 2131363703;
        public static int edit_Nametobeprint = 2131363704;
        public static int edit_emailid = 2131363705;
        public static int edit_first = 2131363706;
        public static int edit_last = 2131363708;
        public static int edit_middle = 2131363709;
        public static int edit_mobile = 2131363710;
        public static int edit_place = 2131363711;
        public static int frame1 = 2131364071;
        public static int frame2 = 2131364072;
        public static int frame3 = 2131364073;
        public static int frame6 = 2131364074;
        public static int frameasperadhar = 2131364122;
        public static int image_fromdate = 2131364466;
        public static int image_todate = 2131364473;
        public static int image_type = 2131364474;
        public static int layout_fromdate = 2131365519;
        public static int layout_todate = 2131365528;
        public static int linear_head = 2131365591;
        public static int mainLayout = 2131366075;
        public static int progressBar = 2131366802;
        public static int recycle_transactions = 2131367062;
        public static int spinner_apptype = 2131368084;
        public static int spinner_category = 2131368085;
        public static int spinner_gender = 2131368086;
        public static int spinner_pancardtype = 2131368088;
        public static int spinner_title = 2131368090;
        public static int text_AckNo = 2131368753;
        public static int text_Amount = 2131368754;
        public static int text_Errormsg = 2131368756;
        public static int text_Nametobeprint = 2131368757;
        public static int text_Status = 2131368758;
        public static int text_SuccessMSG = 2131368759;
        public static int text_TransactionID = 2131368760;
        public static int text_catogory = 2131368763;
        public static int text_date_time = 2131368764;
        public static int text_firmname = 2131368765;
        public static int text_gender = 2131368768;
        public static int text_mob = 2131368774;
        public static int text_mobile = 2131368775;
        public static int text_no_content = 2131368777;
        public static int text_note = 2131368778;
        public static int text_order_number = 2131368779;
        public static int text_pancadtype = 2131368781;
        public static int text_spinnerapptype = 2131368782;
        public static int text_title = 2131368784;
        public static int text_txnid = 2131368786;
        public static int tv_ApplicantType = 2131369703;
        public static int tv_Category = 2131369704;
        public static int tv_Email = 2131369705;
        public static int tv_Gender_DOB = 2131369706;
        public static int tv_MobileNo = 2131369708;
        public static int tv_Name = 2131369709;
        public static int tv_NameOnCard = 2131369710;
        public static int tv_Place = 2131369713;
        public static int tv_Reason = 2131369715;
        public static int tv_version = 2131369984;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_nsdl_pan_response = 2131559448;
        public static int rel_panactivity_main = 2131559762;
        public static int rel_panactivity_nsdl_pan = 2131559763;
        public static int rel_panactivity_transactions_report = 2131559764;
        public static int rel_pancustom_progress_dialog = 2131559765;
        public static int rel_panlayout_transactions = 2131559766;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131952183;
        public static int bluename = 2131952381;
        public static int server_problem = 2131955293;

        private string() {
        }
    }

    public static final class style {
        public static int CustomAlertDialogStyle = 2132017466;
        public static int DialogTheme = 2132017475;
        public static int Theme_EvreVan = 2132017939;
        public static int Theme_EvreVan_ActionBar = 2132017940;
        public static int myDialogTheme = 2132018448;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148233;

        private xml() {
        }
    }

    private R() {
    }
}
