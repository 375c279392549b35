package in.calnoria;

public final class R {
  public static final class id {
    public static int imgCheckBox = 2131364548;

    public static int imgCity = 2131364549;

    public static int imgClient = 2131364550;

    public static int imgClose = 2131364551;

    public static int imgCms = 2131364552;

    public static int imgComing = 2131364553;

    public static int imgCongratulation = 2131364554;

    public static int imgContactUs = 2131364555;

    public static int imgCrose = 2131364556;

    public static int imgCross = 2131364557;

    public static int imgCurrentPlanExpiry = 2131364558;

    public static int imgDacsCommisionPlans = 2131364559;

    public static int imgDateFd = 2131364560;

    public static int imgDeactivate = 2131364561;

    public static int imgDeactive = 2131364562;

    public static int imgDeclarationStatus = 2131364563;

    public static int imgDeposit = 2131364564;

    public static int imgDesk = 2131364565;

    public static int imgDevice = 2131364566;

    public static int imgDeviceVip = 2131364567;

    public static int imgDiscoverPlan = 2131364568;

    public static int imgDmt = 2131364569;

    public static int imgDob = 2131364570;

    public static int imgDobBirth = 2131364571;

    public static int imgDog = 2131364572;

    public static int imgDownload = 2131364573;

    public static int imgEarned = 2131364574;

    public static int imgEducaton = 2131364575;

    public static int imgError = 2131364576;

    public static int imgEstAgriIncome = 2131364577;

    public static int imgEstNonAgriIncome = 2131364578;

    public static int imgFace = 2131364579;

    public static int imgFaceArrowDemo = 2131364580;

    public static int imgFaceArrowDemoEkyc = 2131364581;

    public static int imgFaceDemo = 2131364582;

    public static int imgFaceEkyc = 2131364583;

    public static int imgFacility = 2131364584;

    public static int imgFailDoc = 2131364585;

    public static int imgFdType = 2131364586;

    public static int imgFinger = 2131364587;

    public static int imgFingerLeft = 2131364588;

    public static int imgFingerPrint = 2131364589;

    public static int imgFingerPrintArrow = 2131364590;

    public static int imgFingerPrintArrowDemo = 2131364591;

    public static int imgFingerPrintDemo = 2131364592;

    public static int imgFingerRight = 2131364593;

    public static int imgFino = 2131364594;

    public static int imgFinoBank = 2131364595;

    public static int imgFirst = 2131364596;

    public static int imgFirsts = 2131364597;

    public static int imgGold = 2131364598;

    public static int imgGuardianDobBirth = 2131364599;

    public static int imgGuardianPerson = 2131364600;

    public static int imgGuardiuanDob = 2131364601;

    public static int imgGuideline = 2131364602;

    public static int imgHand = 2131364603;

    public static int imgHeader = 2131364604;

    public static int imgIRIS = 2131364605;

    public static int imgIRISArrow = 2131364606;

    public static int imgIRISArrowDemo = 2131364607;

    public static int imgIRISDemo = 2131364608;

    public static int imgIcon = 2131364609;

    public static int imgId = 2131364610;

    public static int imgIdPreview = 2131364611;

    public static int imgIdentity = 2131364612;

    public static int imgIrisDevice = 2131364613;

    public static int imgIvrOTP = 2131364614;

    public static int imgKMAudioSupport = 2131364615;

    public static int imgKMFeature = 2131364616;

    public static int imgKMVoiceReceiptSupport = 2131364617;

    public static int imgLast = 2131364618;

    public static int imgLayout = 2131364619;

    public static int imgLeftSlide = 2131364620;

    public static int imgLic = 2131364621;

    public static int imgLocationSetting = 2131364622;

    public static int imgLocationTick = 2131364623;

    public static int imgLogo = 2131364624;

    public static int imgMagiCash = 2131364625;

    public static int imgMatm = 2131364626;

    public static int imgMatmIntro = 2131364627;

    public static int imgMiddle = 2131364628;

    public static int imgMiniMagic = 2131364629;

    public static int imgMiniMatm = 2131364630;

    public static int imgMiniPlan = 2131364631;

    public static int imgMiniStatement = 2131364632;

    public static int imgMinus = 2131364633;

    public static int imgMmsg = 2131364634;

    public static int imgMobile = 2131364635;

    public static int imgMobileNumber = 2131364636;

    public static int imgMobilePrepaid = 2131364637;

    public static int imgMore = 2131364638;

    public static int imgMother = 2131364639;

    public static int imgMpos = 2131364640;

    public static int imgMultiFingerInfo = 2131364641;

    public static int imgName = 2131364642;

    public static int imgNewContact = 2131364643;

    public static int imgNewPlanStart = 2131364644;

    public static int imgNextRenewal = 2131364645;

    public static int imgNominee = 2131364646;

    public static int imgNote = 2131364647;

    public static int imgNpci = 2131364648;

    public static int imgNsdlBank = 2131364649;

    public static int imgOTP = 2131364650;

    public static int imgOTPArrow = 2131364651;

    public static int imgOTPArrowDemo = 2131364652;

    public static int imgOTPDemo = 2131364653;

    public static int imgOccupation = 2131364654;

    public static int imgOccupationMain = 2131364655;

    public static int imgOfferOne = 2131364656;

    public static int imgOfferThree = 2131364657;

    public static int imgOfferTwo = 2131364658;

    public static int imgOtp = 2131364659;

    public static int imgPanAcknowledge = 2131364660;

    public static int imgPanCard = 2131364661;

    public static int imgPanDate = 2131364662;

    public static int imgPayRemain = 2131364663;

    public static int imgPaymentConfirm = 2131364664;

    public static int imgPerson = 2131364665;

    public static int imgPersonGaudian = 2131364666;

    public static int imgPersonGaurdian = 2131364667;

    public static int imgPersonGaurdianMain = 2131364668;

    public static int imgPersonNew = 2131364669;

    public static int imgPhn = 2131364670;

    public static int imgPinCode = 2131364671;

    public static int imgPincode = 2131364672;

    public static int imgPincodeGaurdian = 2131364673;

    public static int imgPinkRibben = 2131364674;

    public static int imgPlan = 2131364675;

    public static int imgPlane = 2131364676;

    public static int imgPlus = 2131364677;

    public static int imgPopularBadge = 2131364678;

    public static int imgPrize = 2131364679;

    public static int imgProg = 2131364680;

    public static int imgProgess = 2131364681;

    public static int imgPurpleRibben = 2131364682;

    public static int imgPurpose = 2131364683;

    public static int imgQrCode = 2131364684;

    public static int imgRadioNo = 2131364685;

    public static int imgRadioYes = 2131364686;

    public static int imgRblEkyc = 2131364687;

    public static int imgRdservice = 2131364688;

    public static int imgReEnterifsc = 2131364689;

    public static int imgRecharge = 2131364690;

    public static int imgRefresh = 2131364691;

    public static int imgRelation = 2131364692;

    public static int imgRelationGaurdian = 2131364693;

    public static int imgRelationTitle = 2131364694;

    public static int imgRelationTitleGaurdian = 2131364695;

    public static int imgReligare = 2131364696;

    public static int imgRepeatAccount = 2131364697;

    public static int imgRightSlide = 2131364698;

    public static int imgRings = 2131364699;

    public static int imgRingsPersion = 2131364700;

    public static int imgRupayPay = 2131364701;

    public static int imgRupee = 2131364702;

    public static int imgSameAddress = 2131364703;

    public static int imgSameAddressGaurdian = 2131364704;

    public static int imgScan = 2131364705;

    public static int imgScanQr = 2131364706;

    public static int imgScholarship = 2131364707;

    public static int imgSearchSender = 2131364708;

    public static int imgSecond = 2131364709;

    public static int imgService = 2131364710;

    public static int imgServiceNotAvail = 2131364711;

    public static int imgSettlement = 2131364712;

    public static int imgShare = 2131364713;

    public static int imgShield = 2131364714;

    public static int imgShop = 2131364715;

    public static int imgSource = 2131364716;

    public static int imgSpeaker = 2131364717;

    public static int imgSpiceJobs = 2131364718;

    public static int imgQuadaLin = 2131364719;

    public static int imgSpicePayLogo = 2131364720;

    public static int imgSpicePayMini = 2131364721;

    public static int imgSpiceVip = 2131364722;

    public static int imgState = 2131364723;

    public static int imgStatus = 2131364724;

    public static int imgStep = 2131364725;

    public static int imgStripe = 2131364726;

    public static int imgSuccess = 2131364727;

    public static int imgSuccessDoc = 2131364728;

    public static int imgSupport = 2131364729;

    public static int imgThird = 2131364730;

    public static int imgTick = 2131364731;

    public static int imgTop = 2131364732;

    public static int imgTopNodge = 2131364733;

    public static int imgTryIris = 2131364734;

    public static int imgUntick = 2131364735;

    public static int imgUpi = 2131364736;

    public static int imgUpiCW = 2131364737;

    public static int imgUpiP2mQR = 2131364738;

    public static int imgUpiQR = 2131364739;

    public static int imgUser = 2131364740;

    public static int imgUsr = 2131364741;

    public static int imgVdeoPan = 2131364742;

    public static int imgVideo = 2131364743;

    public static int imgVideoKyc = 2131364744;

    public static int imgVideoPan = 2131364745;

    public static int imgView = 2131364746;

    public static int imgViewCustomerForm = 2131364747;

    public static int imgViewDevice = 2131364748;

    public static int imgViewDeviceL1 = 2131364749;

    public static int imgViewEsign = 2131364750;

    public static int imgVip = 2131364751;

    public static int imgVipAnim = 2131364752;

    public static int imgVipMembership = 2131364753;

    public static int imgVipNudge = 2131364754;

    public static int imgVipSmall = 2131364755;

    public static int imgVipSuccess = 2131364756;

    public static int imgVipTop = 2131364757;

    public static int imgVoice = 2131364758;

    public static int imgVoiceFeature = 2131364759;

    public static int imgWalletSrc = 2131364760;

    public static int imgWhatsapp = 2131364761;

    public static int imgWithdraw = 2131364762;

    public static int imgYearlyIncomeRange = 2131364763;

    public static int img_achieved = 2131364764;

    public static int img_axiscase = 2131364765;

    public static int img_bullseye = 2131364766;

    public static int img_call_ = 2131364767;

    public static int img_close = 2131364768;

    public static int img_dropdown = 2131364769;

    public static int img_glitter = 2131364770;

    public static int img_headphone = 2131364776;

    public static int img_info = 2131364778;

    public static int img_left_rib = 2131364779;

    public static int img_logo = 2131364780;

    public static int img_menu = 2131364781;

    public static int img_menu_second = 2131364782;

    public static int img_menu_third = 2131364783;

    public static int img_morpho_device = 2131364784;

    public static int img_new_tag = 2131364785;

    public static int img_offer_logo = 2131364786;

    public static int img_right_rib = 2131364787;

    public static int img_scan = 2131364788;

    public static int img_slip = 2131364789;

    public static int img_small_glitter = 2131364790;

    public static int img_star = 2131364791;

    public static int img_success = 2131364794;

    public static int img_triangle = 2131364796;

    public static int img_type = 2131364797;

    public static int img_view_device = 2131364798;

    public static int img_view_perciosn = 2131364799;

    public static int img_view_secugen = 2131364800;

    public static int img_win = 2131364801;

    public static int imgadhar = 2131364802;

    public static int imgaeps = 2131364803;

    public static int imgbackFL = 2131364804;

    public static int imgbbank = 2131364805;

    public static int imgcadd = 2131364806;

    public static int imgcall = 2131364807;

    public static int imgcst = 2131364808;

    public static int imgcst2 = 2131364809;

    public static int imgdob = 2131364810;

    public static int imgforword = 2131364811;

    public static int imgifsc = 2131364812;

    public static int imglc = 2131364813;

    public static int imgmodule = 2131364814;

    public static int imgmoneyToBank = 2131364815;

    public static int imgn = 2131364816;

    public static int imgpin = 2131364817;

    public static int imgremark = 2131364818;

    public static int imgtick = 2131364819;

    public static int imn = 2131364821;

    public static int impButton = 2131364822;

    public static int impin = 2131364823;

    public static int importButton = 2131364824;

    public static int import_bene_fab = 2131364825;

    public static int impsBackground = 2131364826;

    public static int impsButton = 2131364827;

    public static int impsEditImage = 2131364828;

    public static int impsLayout = 2131364829;

    public static int impsackground = 2131364830;

    public static int imv = 2131364831;

    public static int imvStatus = 2131364832;

    public static int imv_aboutus = 2131364833;

    public static int imv_auto_transfer = 2131364834;

    public static int imv_bank = 2131364835;

    public static int imv_bank_details = 2131364836;

    public static int imv_complaint = 2131364837;

    public static int imv_faqs = 2131364840;

    public static int imv_image = 2131364842;

    public static int imv_invite = 2131364843;

    public static int imv_pan_update = 2131364844;

    public static int imv_passbook = 2131364845;

    public static int imv_pattern = 2131364846;

    public static int imv_pattern3 = 2131364847;

    public static int imv_privacy = 2131364848;

    public static int imv_profile = 2131364849;

    public static int imv_resetface = 2131364850;

    public static int imvn_patter = 2131364851;

    public static int inActiveAcc = 2131364852;

    public static int inActiveAccVerify_btn = 2131364853;

    public static int inActiveAccremove_acc_btn = 2131364854;

    public static int inAllbcDMT = 2131364855;

    public static int inCardIcon = 2131364857;

    public static int inCardTxt = 2131364858;

    public static int inRblDMT = 2131364859;

    public static int inactiveAccList = 2131364861;

    public static int inactivetext = 2131364862;

    public static int incentivekyc = 2131364865;

    public static int inclDistributorTimeline = 2131364866;

    public static int inclMyWalletTimeline = 2131364867;

    public static int incl_split_wallets = 2131364868;

    public static int includeBioBaseAuth = 2131364869;

    public static int includeOtpBaseAuth = 2131364870;

    public static int includeUdIdBase = 2131364871;

    public static int indicator = 2131364875;

    public static int indusindLimit = 2131364876;

    public static int info = 2131364877;

    public static int info_layout = 2131364878;

    public static int information = 2131364879;

    public static int informational_text = 2131364880;

    public static int initiate = 2131364881;

    public static int innerView = 2131364882;

    public static int inopOk = 2131364883;

    public static int inputET = 2131364886;

    public static int inputGuardianFirst = 2131364887;

    public static int inputGuardianLastLast = 2131364888;

    public static int inputLayoutAddress = 2131364889;

    public static int inputNomineeFirst = 2131364890;

    public static int inputNomineeLastLast = 2131364891;

    public static int input_ = 2131364892;

    public static int input_account_number = 2131364893;

    public static int input_b_name = 2131364894;

    public static int input_bene_mbl_no = 2131364895;

    public static int input_createpin = 2131364896;

    public static int input_dob = 2131364897;

    public static int input_ifsc_code = 2131364900;

    public static int input_l_name = 2131364901;

    public static int input_mbl = 2131364904;

    public static int input_monthly_limit = 2131364905;

    public static int input_pin_code = 2131364906;

    public static int input_senderName = 2131364907;

    public static int input_senderOtp = 2131364908;

    public static int insLL = 2131364909;

    public static int insideCam = 2131364910;

    public static int insideIV = 2131364911;

    public static int insideLL = 2131364912;

    public static int insidetic = 2131364913;

    public static int instagram = 2131364914;

    public static int installFirst = 2131364915;

    public static int installImageFIrst = 2131364916;

    public static int installImageSecond = 2131364917;

    public static int installSecond = 2131364918;

    public static int installments = 2131364919;

    public static int installstatusFIrst = 2131364920;

    public static int installstatusSecond = 2131364921;

    public static int instructionLayout = 2131364922;

    public static int instructiontext = 2131364924;

    public static int insuranceCardView = 2131364925;

    public static int interestRateValue = 2131364926;

    public static int intocontainer = 2131364927;

    public static int intrest = 2131364928;

    public static int intrestRepaid = 2131364929;

    public static int invoiceID = 2131364931;

    public static int invoke_sdk_btn = 2131364932;

    public static int issue_text = 2131364934;

    public static int item_Offer = 2131364936;

    public static int item_do_donts = 2131364938;

    public static int item_help_videos = 2131364939;

    public static int item_imps = 2131364940;

    public static int item_layout = 2131364941;

    public static int item_neft = 2131364942;

    public static int iv1 = 2131364945;

    public static int iv2 = 2131364946;

    public static int iv3 = 2131364947;

    public static int ivAadhaarpay = 2131364948;

    public static int ivAadharIcon = 2131364949;

    public static int ivAcademy = 2131364950;

    public static int ivAcademyText = 2131364951;

    public static int ivAccImg = 2131364952;

    public static int ivAcqWallet = 2131364953;

    public static int ivAdCreditText = 2131364954;

    public static int ivAddDevice = 2131364955;

    public static int ivAdjust = 2131364956;

    public static int ivAepsLogo = 2131364957;

    public static int ivAgentBroadcast = 2131364958;

    public static int ivAgentBroadcastText = 2131364959;

    public static int ivAgentImage = 2131364960;

    public static int ivAlert = 2131364961;

    public static int ivAllSender = 2131364962;

    public static int ivAnim = 2131364963;

    public static int ivAppImage = 2131364964;

    public static int ivAratek = 2131364965;

    public static int ivArrf = 2131364966;

    public static int ivArrow = 2131364967;

    public static int ivArrow1 = 2131364968;

    public static int ivArrow11 = 2131364969;

    public static int ivArrow3 = 2131364970;

    public static int ivArrow32 = 2131364971;

    public static int ivArrow4 = 2131364972;

    public static int ivArrow5 = 2131364973;

    public static int ivArt = 2131364974;

    public static int ivArtWork = 2131364975;

    public static int ivAttention = 2131364976;

    public static int ivAvatar = 2131364977;

    public static int ivAvatarReply = 2131364978;

    public static int ivAxisBranding = 2131364979;

    public static int ivAxisGoldLoan = 2131364980;

    public static int ivAxisTdsText = 2131364981;

    public static int ivBBPSSetting = 2131364982;

    public static int ivBack = 2131364983;

    public static int ivBackArrow = 2131364984;

    public static int ivBackButton = 2131364985;

    public static int ivBackPress = 2131364986;

    public static int ivBalEnq = 2131364988;

    public static int ivBank1 = 2131364989;

    public static int ivBank2 = 2131364990;

    public static int ivBank3 = 2131364991;

    public static int ivBank4 = 2131364992;

    public static int ivBank5 = 2131364993;

    public static int ivBankIcon = 2131364994;

    public static int ivBankImage = 2131364995;

    public static int ivBankLogo = 2131364996;

    public static int ivBankSelected = 2131364997;

    public static int ivBanner = 2131364998;

    public static int ivBannerCross = 2131364999;

    public static int ivBannerImage = 2131365000;

    public static int ivBrandLogo = 2131365001;

    public static int ivCAutoApp = 2131365002;

    public static int ivCWUpi = 2131365003;

    public static int ivCancel = 2131365004;

    public static int ivCancelArrow = 2131365005;

    public static int ivCard = 2131365006;

    public static int ivCare = 2131365007;

    public static int ivCasheNew = 2131365008;

    public static int ivCatNew = 2131365009;

    public static int ivCategoryImage = 2131365010;

    public static int ivCaution = 2131365011;

    public static int ivCele = 2131365012;

    public static int ivCenterEkycApp = 2131365013;

    public static int ivCheckCSApp = 2131365014;

    public static int ivCheckmark = 2131365015;

    public static int ivCico = 2131365016;

    public static int ivClickView = 2131365017;

    public static int ivClose = 2131365018;

    public static int ivCloseB = 2131365019;

    public static int ivClose_black = 2131365020;

    public static int ivClse = 2131365021;

    public static int ivCmsNew = 2131365022;

    public static int ivComments = 2131365023;

    public static int ivConsumerApp = 2131365024;

    public static int ivConsumerAppText = 2131365025;

    public static int ivCopy = 2131365026;

    public static int ivCovidApp = 2131365027;

    public static int ivCreditLineApp = 2131365028;

    public static int ivCreditLineText = 2131365029;

    public static int ivCreditScoreApp = 2131365030;

    public static int ivCross = 2131365031;

    public static int ivCustomer = 2131365032;

    public static int ivCustomerGift = 2131365033;

    public static int ivCustomerImage = 2131365034;

    public static int ivCustomerLogo = 2131365035;

    public static int ivDailyLoan = 2131365036;

    public static int ivDataToolkit = 2131365037;

    public static int ivDataToolkitText = 2131365038;

    public static int ivDecTick = 2131365039;

    public static int ivDel = 2131365040;

    public static int ivDeposit = 2131365041;

    public static int ivDocument = 2131365042;

    public static int ivDot1 = 2131365043;

    public static int ivDot2 = 2131365044;

    public static int ivDownload = 2131365045;

    public static int ivEPanApp = 2131365046;

    public static int ivEarningCalc = 2131365047;

    public static int ivEditImage = 2131365048;

    public static int ivEmpty = 2131365049;

    public static int ivEvolute = 2131365050;

    public static int ivFaceAuth = 2131365051;

    public static int ivFairCentApp = 2131365052;

    public static int ivFairCentText = 2131365053;

    public static int ivFaqButton = 2131365054;

    public static int ivFavIcon = 2131365055;

    public static int ivFavIcon2 = 2131365056;

    public static int ivFavIcon3 = 2131365057;

    public static int ivFavIcon4 = 2131365058;

    public static int ivFavIcon5 = 2131365059;

    public static int ivFavIcon6 = 2131365060;

    public static int ivFavStar = 2131365061;

    public static int ivFavourites = 2131365062;

    public static int ivFingerPrint = 2131365063;

    public static int ivFirmware = 2131365064;

    public static int ivFirmwareSuccess = 2131365065;

    public static int ivFlexiNew = 2131365066;

    public static int ivForm60Tick = 2131365067;

    public static int ivFrNew = 2131365068;

    public static int ivFront = 2131365069;

    public static int ivFrontTick = 2131365070;

    public static int ivGif = 2131365071;

    public static int ivGmspiceApp = 2131365072;

    public static int ivGmspiceText = 2131365073;

    public static int ivGrahak = 2131365074;

    public static int ivGrahakloanApp = 2131365075;

    public static int ivGrahakloanText = 2131365076;

    public static int ivHelp = 2131365077;

    public static int ivIIBF = 2131365078;

    public static int ivIcon = 2131365079;

    public static int ivIffcoBazaarApp = 2131365080;

    public static int ivIffcoBazaarText = 2131365081;

    public static int ivImage = 2131365082;
  }
}
