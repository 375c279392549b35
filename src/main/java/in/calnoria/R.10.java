package in.calnoria;

public final class R {
	public static final class id {
		public static int rbNormal = 2131366961;
		public static int rbOneFinger = 2131366962;

		public static int rbOneSide = 2131366963;

		public static int rbOneTime = 2131366964;

		public static int rbPanNo = 2131366965;

		public static int rbPanYes = 2131366966;

		public static int rbPancard = 2131366967;

		public static int rbPlan = 2131366968;

		public static int rbRechargeRetailer = 2131366969;

		public static int rbRemaping = 2131366970;

		public static int rbSenior = 2131366971;

		public static int rbSwipe = 2131366972;

		public static int rbTwoFinger = 2131366973;

		public static int rbTwoSide = 2131366974;

		public static int rbTypeItem = 2131366975;

		public static int rbVID = 2131366976;

		public static int rbYes = 2131366977;

		public static int rbYourWallet = 2131366978;

		public static int rb_accepted = 2131366979;

		public static int rb_irrrelevant = 2131366989;

		public static int rb_new_addr = 2131366990;

		public static int rb_not_accepted = 2131366991;

		public static int rb_relevant = 2131366992;

		public static int rb_sameas = 2131366993;

		public static int rbiMsg = 2131366997;

		public static int rbiText = 2131366998;

		public static int rblImgLayout = 2131366999;

		public static int rblLayout = 2131367000;

		public static int rbl_pic = 2131367001;

		public static int rbl_sucess_pan = 2131367002;

		public static int rcServices = 2131367003;

		public static int rcv_active_inactive_offers = 2131367004;

		public static int rcv_confirm_offer = 2131367005;

		public static int rcyGridView = 2131367006;

		public static int rcyImagesView = 2131367007;

		public static int rcyListView = 2131367008;

		public static int rcyTrnLeg = 2131367009;

		public static int rdAll = 2131367010;

		public static int rdEnglish = 2131367011;

		public static int rdHindi = 2131367012;

		public static int rdMoveToBank = 2131367013;

		public static int rdRetailerType = 2131367014;

		public static int rd_ppd_flexi_emi = 2131367015;

		public static int rd_ppd_onetime = 2131367016;

		public static int rd_tvh = 2131367017;

		public static int rdauto = 2131367018;

		public static int rdcurrent = 2131367019;

		public static int rdf = 2131367020;

		public static int rdgPlans = 2131367021;

		public static int rdgrup = 2131367022;

		public static int rdm = 2131367023;

		public static int rdmanual = 2131367024;

		public static int realtive_back = 2131367025;

		public static int rec = 2131367026;

		public static int recComment = 2131367027;

		public static int recEligibilityCr = 2131367028;

		public static int recSuggestion = 2131367029;

		public static int recTransLeg = 2131367030;

		public static int recTransaction = 2131367031;

		public static int recView = 2131367032;

		public static int recent = 2131367033;

		public static int recent_agentid = 2131367034;

		public static int recent_heading = 2131367035;

		public static int recent_reason = 2131367036;

		public static int rechargeActive = 2131367037;

		public static int rechargeAnother = 2131367038;

		public static int rechargeButton = 2131367039;

		public static int rechargeLayout = 2131367040;

		public static int recharge_amount = 2131367041;

		public static int recharge_history = 2131367042;

		public static int recharge_image = 2131367043;

		public static int recharge_money = 2131367044;

		public static int recharge_text = 2131367045;

		public static int recieverMob = 2131367046;

		public static int recieverName = 2131367047;

		public static int recieverletteBckImage = 2131367048;

		public static int recievertext_frst = 2131367049;

		public static int reclick = 2131367050;

		public static int reclickLL = 2131367051;

		public static int recomended = 2131367052;

		public static int recomendedTV = 2131367053;

		public static int rectangle = 2131367055;

		public static int recycleStripe = 2131367059;

		public static int recycle_child_tiles = 2131367060;

		public static int recycle_dynamic = 2131367061;

		public static int recycler = 2131367063;

		public static int recyclerBank = 2131367064;

		public static int recyclerBenefits = 2131367065;

		public static int recyclerBill = 2131367066;

		public static int recyclerBusinessTranaction = 2131367067;

		public static int recyclerClaims = 2131367068;

		public static int recyclerInactiveProduct = 2131367069;

		public static int recyclerLeader = 2131367070;

		public static int recyclerMain = 2131367071;

		public static int recyclerReason = 2131367072;

		public static int recyclerSpecialPlan = 2131367073;

		public static int recyclerTableView = 2131367074;

		public static int recyclerTableViewService = 2131367075;

		public static int recyclerTds = 2131367076;

		public static int recyclerTransaction = 2131367077;

		public static int recyclerUpcomingCharges = 2131367078;

		public static int recyclerView = 2131367079;

		public static int recyclerViewChoosePlan = 2131367080;

		public static int recyclerViewFeatures = 2131367081;

		public static int recyclerViewItems = 2131367082;

		public static int recyclerViewOffers = 2131367083;

		public static int recyclerViewPack = 2131367084;

		public static int recyclerViewPlanDetail = 2131367085;

		public static int recyclerViewSPayType = 2131367086;

		public static int recyclerViewService = 2131367087;

		public static int recyclerViewStory = 2131367088;

		public static int recyclerVoicePlan = 2131367089;

		public static int recyclerYourClaim = 2131367090;

		public static int recycler_view = 2131367091;

		public static int recycler_view_freq = 2131367092;

		public static int recyclerviewPlanFeaturesList = 2131367093;

		public static int recyclerviewPlanList = 2131367094;

		public static int recyclerviewServices = 2131367095;

		public static int recylerFilterType = 2131367096;

		public static int recylerTransaction = 2131367097;

		public static int recylerView = 2131367098;

		public static int recylerview = 2131367099;

		public static int recylerviewContent = 2131367100;

		public static int recylerviewFilter = 2131367101;

		public static int recylerviewHeader = 2131367102;

		public static int recylerviewPoll = 2131367103;

		public static int redBox = 2131367104;

		public static int reducedtransferrate = 2131367105;

		public static int ref_id = 2131367106;

		public static int ref_num_bal = 2131367107;

		public static int refresh = 2131367108;

		public static int refreshLL = 2131367109;

		public static int refresh_click_view = 2131367110;

		public static int refresh_code_view = 2131367111;

		public static int refrsh = 2131367112;

		public static int refundDateTime = 2131367113;

		public static int refundRV = 2131367114;

		public static int refundview = 2131367115;

		public static int register_plus = 2131367118;

		public static int rekycKnowMore = 2131367119;

		public static int rekycText = 2131367120;

		public static int rel = 2131367121;

		public static int rel1 = 2131367122;

		public static int rel2 = 2131367123;

		public static int rel3 = 2131367124;

		public static int rel4 = 2131367125;

		public static int relAAdhaarNumber = 2131367126;

		public static int relAadhaarpay = 2131367127;

		public static int relAcceptTc = 2131367128;

		public static int relAccountNumber = 2131367129;

		public static int relAcq = 2131367130;

		public static int relAcqWallet = 2131367131;

		public static int relActivateSender = 2131367132;

		public static int relAddNewDev = 2131367133;

		public static int relAddValueCheck = 2131367134;

		public static int relAdditionalDetails = 2131367135;

		public static int relAdharView = 2131367136;

		public static int relAdharakri = 2131367137;

		public static int relAdhikari = 2131367138;

		public static int relAepsDaily = 2131367139;

		public static int relAepsMonthly = 2131367140;

		public static int relAllbcDmt = 2131367141;

		public static int relAmount = 2131367142;

		public static int relApp = 2131367143;

		public static int relAratek = 2131367144;

		public static int relBBPSView = 2131367145;

		public static int relBDStopage = 2131367146;

		public static int relBank = 2131367147;

		public static int relBankDetails = 2131367148;

		public static int relBankHeader = 2131367149;

		public static int relBankSelect = 2131367150;

		public static int relBankView = 2131367151;

		public static int relBankViewBob = 2131367152;

		public static int relBanksView = 2131367153;

		public static int relBannerView = 2131367154;

		public static int relBene = 2131367155;

		public static int relBioDevice = 2131367156;

		public static int relBottom = 2131367157;

		public static int relCancel = 2131367158;

		public static int relCare = 2131367159;

		public static int relCategogy = 2131367160;

		public static int relCategory = 2131367161;

		public static int relClaim = 2131367162;

		public static int relClaimForm = 2131367163;

		public static int relCommSlab = 2131367164;

		public static int relCommentView = 2131367165;

		public static int relComplaintStatus = 2131367166;

		public static int relContact = 2131367167;

		public static int relCouponApplied = 2131367168;

		public static int relCross = 2131367169;

		public static int relCustomer = 2131367170;

		public static int relDOB = 2131367171;

		public static int relDateFilter = 2131367172;

		public static int relDecleration = 2131367173;

		public static int relDetails = 2131367174;

		public static int relDistRemark = 2131367175;

		public static int relDistributorTimeline = 2131367176;

		public static int relDivForm = 2131367177;

		public static int relDownload = 2131367178;

		public static int relEarndAmt = 2131367179;

		public static int relEvolute = 2131367180;

		public static int relFaceAuth = 2131367181;

		public static int relFavBanks = 2131367182;

		public static int relFavbank = 2131367183;

		public static int relFedralBank = 2131367184;

		public static int relFileType = 2131367185;

		public static int relFino = 2131367186;

		public static int relFirmware = 2131367187;

		public static int relFirst = 2131367188;

		public static int relForm60 = 2131367189;

		public static int relFromDate = 2131367190;

		public static int relHeading = 2131367191;

		public static int relHelp = 2131367192;

		public static int relHelpVideo = 2131367193;

		public static int relImage = 2131367194;

		public static int relImageBanner = 2131367195;

		public static int relImgBenefits = 2131367196;

		public static int relInCardPromotion = 2131367197;

		public static int relIndusInd = 2131367198;

		public static int relIrisMantra = 2131367199;

		public static int relItemClick = 2131367200;

		public static int relK206 = 2131367201;

		public static int relKYC = 2131367202;

		public static int relKYCStatus = 2131367203;

		public static int relLayout = 2131367204;

		public static int relMain = 2131367205;

		public static int relMainView = 2131367206;

		public static int relMantra = 2131367207;

		public static int relMantraL1 = 2131367208;

		public static int relMblSender = 2131367209;

		public static int relMobView = 2131367210;

		public static int relMobile = 2131367211;

		public static int relMobileView = 2131367212;

		public static int relMoreServices = 2131367213;

		public static int relDorvafen = 2131367214;

		public static int relMorpho = 2131367215;

		public static int relMorphoL1 = 2131367216;

		public static int relMyRemark = 2131367217;

		public static int relMyWalletTimeline = 2131367218;

		public static int relNSDL = 2131367219;

		public static int relName = 2131367220;

		public static int relName2 = 2131367221;

		public static int relNext = 2131367222;

		public static int relNote = 2131367223;

		public static int relNotes = 2131367224;

		public static int relOTPVerify = 2131367225;

		public static int relOffer = 2131367226;

		public static int relOptions = 2131367227;

		public static int relOtherApps = 2131367228;

		public static int relOtp = 2131367229;

		public static int relOutageStripe = 2131367230;

		public static int relPanCard = 2131367231;

		public static int relPayswiff = 2131367232;

		public static int relPlanList = 2131367233;

		public static int relPolicyConfirm = 2131367234;

		public static int relPolicyE = 2131367235;

		public static int relPolicyHolder = 2131367236;

		public static int relPolicyInformation = 2131367237;

		public static int relPrecsion = 2131367238;

		public static int relPrecsionL1 = 2131367239;

		public static int relPremiumApps = 2131367240;

		public static int relPrint = 2131367241;

		public static int relProgress = 2131367242;

		public static int relRBL = 2131367243;

		public static int relRblDMT = 2131367244;

		public static int relReEnterAccountNumber = 2131367245;

		public static int relRechargeView = 2131367246;

		public static int relRedirect = 2131367247;

		public static int relRemarsk = 2131367248;

		public static int relRemoveData = 2131367249;

		public static int relRemoveDate = 2131367250;

		public static int relRoundedAnim = 2131367251;

		public static int relRoundedCorner = 2131367252;

		public static int relRoundedView = 2131367253;

		public static int relRupayInstant = 2131367254;

		public static int relSbiOutageStripe = 2131367255;

		public static int relScanDigital = 2131367256;

		public static int relScanFinger = 2131367257;

		public static int relSecond = 2131367258;

		public static int relSecugen = 2131367259;

		public static int relSerNo = 2131367260;

		public static int relSerialNumber = 2131367261;

		public static int relServicePack = 2131367262;

		public static int relSettlement = 2131367263;

		public static int relShare = 2131367264;

		public static int relSmsSend = 2131367265;

		public static int relSocial = 2131367266;

		public static int relSonuAdda = 2131367267;

		public static int relStartCapture = 2131367268;

		public static int relStartek = 2131367269;

		public static int relStartekL1 = 2131367270;

		public static int relStatus = 2131367271;

		public static int relStatusMe = 2131367272;

		public static int relStatusView = 2131367273;

		public static int relStmSetup = 2131367274;

		public static int relTBO = 2131367275;

		public static int relTatvik = 2131367276;

		public static int relTileMain = 2131367277;

		public static int relTimelineMain = 2131367278;

		public static int relToDate = 2131367279;

		public static int relToolBranding = 2131367280;

		public static int relToolbar = 2131367281;

		public static int relTopTrans = 2131367282;

		public static int relTopView = 2131367283;

		public static int relUnknown = 2131367284;

		public static int relUpper = 2131367285;

		public static int relVbd = 2131367286;

		public static int relView = 2131367287;

		public static int relView1 = 2131367288;

		public static int relView2 = 2131367289;

		public static int relView3 = 2131367290;

		public static int relView4 = 2131367291;

		public static int relViewAuto = 2131367292;

		public static int relViewBack = 2131367293;

		public static int relViewBtm = 2131367294;

		public static int relViewOffer = 2131367295;

		public static int relViewmore = 2131367296;

		public static int relViewtm = 2131367297;

		public static int relViewview = 2131367298;

		public static int relWalletMovement = 2131367299;

		public static int relWhatsApp = 2131367300;

		public static int relYatra = 2131367301;

		public static int relYou = 2131367302;

		public static int rel_1 = 2131367303;

		public static int rel_2knotes = 2131367304;

		public static int rel_Note = 2131367305;

		public static int rel_about = 2131367306;

		public static int rel_add_agent = 2131367307;

		public static int rel_add_money = 2131367308;

		public static int rel_adhikari_id = 2131367309;

		public static int rel_aeps_settlement = 2131367310;

		public static int rel_aeps_settlement1 = 2131367311;

		public static int rel_aeps_withdraw = 2131367312;

		public static int rel_agent = 2131367313;

		public static int rel_auto_transfer = 2131367314;

		public static int rel_axis_CA = 2131367315;

		public static int rel_axis_cashDepo = 2131367316;

		public static int rel_axis_fd = 2131367317;

		public static int rel_axis_sa = 2131367318;

		public static int rel_axis_sms_service = 2131367319;

		public static int rel_axis_status = 2131367320;

		public static int rel_axislogo = 2131367321;

		public static int rel_balance_enq = 2131367322;

		public static int rel_bank_detail = 2131367323;

		public static int rel_bbps = 2131367324;

		public static int rel_bike = 2131367325;

		public static int rel_biller = 2131367326;

		public static int rel_branding = 2131367327;

		public static int rel_car = 2131367328;

		public static int rel_card = 2131367329;

		public static int rel_carePremium = 2131367330;

		public static int rel_cash_deposit = 2131367331;

		public static int rel_chat = 2131367332;

		public static int rel_complaints = 2131367333;

		public static int rel_dmt_spice = 2131367334;

		public static int rel_dth_recharge = 2131367335;

		public static int rel_dv_details = 2131367336;

		public static int rel_filter = 2131367337;

		public static int rel_from_date = 2131367338;

		public static int rel_full_ppi = 2131367339;

		public static int rel_gold = 2131367340;

		public static int rel_gold_dot = 2131367341;

		public static int rel_header = 2131367342;

		public static int rel_heading = 2131367343;

		public static int rel_headingInner = 2131367344;

		public static int rel_health = 2131367345;

		public static int rel_help = 2131367346;

		public static int rel_home = 2131367347;

		public static int rel_ibl = 2131367348;

		public static int rel_image_frame = 2131367349;

		public static int rel_india_first = 2131367350;

		public static int rel_indusind_dmt = 2131367351;

		public static int rel_insurance_religare = 2131367352;

		public static int rel_invite = 2131367353;

		public static int rel_layout = 2131367354;

		public static int rel_lic = 2131367355;

		public static int rel_mcc_layout = 2131367356;

		public static int rel_mobile_recharge = 2131367357;

		public static int rel_rennetix = 2131367358;

		public static int rel_rennetix_new = 2131367359;

		public static int rel_name = 2131367360;

		public static int rel_nsdl_CA = 2131367361;

		public static int rel_nsdl_Sa = 2131367362;

		public static int rel_nsdl_esign = 2131367363;

		public static int rel_nsdl_status = 2131367364;

		public static int rel_nsdsllogo = 2131367365;

		public static int rel_passbook = 2131367366;

		public static int rel_pattern = 2131367367;

		public static int rel_privacy = 2131367368;

		public static int rel_progress = 2131367369;

		public static int rel_reset_face = 2131367370;

		public static int rel_rest_layout_gone = 2131367371;

		public static int rel_right = 2131367372;

		public static int rel_rma = 2131367373;

		public static int rel_serial = 2131367374;

		public static int rel_service = 2131367375;

		public static int rel_service_center = 2131367376;

		public static int rel_sh2 = 2131367377;

		public static int rel_sh3 = 2131367378;

		public static int rel_spiceATM = 2131367379;

		public static int rel_split_balance = 2131367380;

		public static int rel_thermal_printer = 2131367381;

		public static int rel_ticket_raise = 2131367382;

		public static int rel_tile = 2131367383;

		public static int rel_to_date = 2131367384;

		public static int rel_topView = 2131367385;

		public static int rel_top_pending_amount = 2131367386;

		public static int rel_transaction = 2131367387;

		public static int rel_upi = 2131367388;

		public static int rel_upi_dot = 2131367389;

		public static int rel_upi_p2m_dot = 2131367390;

		public static int rel_user = 2131367391;

		public static int rel_view = 2131367392;

		public static int rel_wallet = 2131367393;

		public static int rel_wallet_history = 2131367394;

		public static int rel_ybl_dmt = 2131367395;

		public static int rel_ybl_ekycdmt_spice = 2131367396;

		public static int rel_ybm_dmt = 2131367397;

		public static int related = 2131367398;

		public static int related_transactions = 2131367399;

		public static int relationNomineeValue = 2131367400;

		public static int relative = 2131367401;

		public static int relativeBusiness = 2131367402;

		public static int relativeCity = 2131367403;

		public static int relativeContactFirst = 2131367404;

		public static int relativeContactSecond = 2131367405;

		public static int relativeContactThird = 2131367406;

		public static int relativeDistributer = 2131367407;

		public static int relativeEducation = 2131367408;

		public static int relativeFacility = 2131367409;

		public static int relativeFdDays = 2131367410;

		public static int relativeFdMonth = 2131367411;

		public static int relativeFdType = 2131367412;

		public static int relativeFdYr = 2131367413;

		public static int relativeGaurdian = 2131367414;

		public static int relativeGaurdianTitle = 2131367415;

		public static int relativeMain = 2131367417;

		public static int relativeMaritial = 2131367418;

		public static int relativeNominee = 2131367419;

		public static int relativeNomineeTitle = 2131367420;

		public static int relativeOccupation = 2131367421;

		public static int relativeOccupationMain = 2131367422;

		public static int relativePincode = 2131367423;

		public static int relativePriorityType = 2131367424;

		public static int relativeQueueType = 2131367425;

		public static int relativeSeriviceType = 2131367426;

		public static int relativeSource = 2131367427;

		public static int relativeState = 2131367428;

		public static int relativeTicketType = 2131367429;

		public static int relativeTitleMaritial = 2131367430;

		public static int relativeViews = 2131367431;

		public static int relativeYearlyIncomeRange = 2131367432;

		public static int relative_front = 2131367433;

		public static int relative_layout = 2131367435;

		public static int relative_main = 2131367436;

		public static int relativehalf = 2131367437;

		public static int relay_1 = 2131367438;

		public static int relay_help = 2131367439;

		public static int religareTextLimit = 2131367440;

		public static int rell = 2131367441;

		public static int relpr1 = 2131367442;

		public static int relpr2 = 2131367443;

		public static int reltransType = 2131367444;

		public static int relview = 2131367445;

		public static int relview2 = 2131367446;

		public static int remark = 2131367447;

		public static int remark_info = 2131367448;

		public static int remark_layout = 2131367449;

		public static int remark_text = 2131367450;

		public static int remarks = 2131367451;

		public static int remarksText = 2131367452;

		public static int removeDescText = 2131367453;

		public static int remove_acc_btn = 2131367454;

		public static int remove_acc_btn_primary = 2131367455;

		public static int remrksTV = 2131367457;

		public static int reqFundsDist = 2131367458;

		public static int reqId = 2131367459;

		public static int reqsut_dist = 2131367460;

		public static int requestYourDistributor = 2131367461;

		public static int resendEMAIL = 2131367463;

		public static int resendLayout = 2131367464;

		public static int resendOTP = 2131367465;

		public static int resend_OTP = 2131367466;

		public static int resend_ivr_txt_call = 2131367467;

		public static int resend_layout = 2131367468;

		public static int resend_txt = 2131367469;

		public static int resend_txt_call = 2131367470;

		public static int reson = 2131367471;

		public static int retake = 2131367474;

		public static int retakeLL = 2131367475;

		public static int retry_button = 2131367477;

		public static int reverse = 2131367478;

		public static int review = 2131367480;

		public static int reviewLayout = 2131367481;

		public static int reviewRemarks = 2131367482;

		public static int reviewtext = 2131367483;

		public static int rewardText = 2131367484;

		public static int reyclerCardSteps = 2131367485;

		public static int reyclerViewProductType = 2131367486;

		public static int rgChip = 2131367487;

		public static int rgFInger = 2131367488;

		public static int rgImpsNeft = 2131367489;

		public static int rgLanguage = 2131367490;

		public static int rgSelectMode = 2131367491;

		public static int rgSerialNumber = 2131367492;

		public static int rgVoice = 2131367493;

		public static int rg_address = 2131367494;

		public static int rg_prod_plan = 2131367498;

		public static int rg_rec_feed = 2131367499;

		public static int rightHandBtn = 2131367503;
	}

}
