package in.calnoria;

public final class R {

    public static final class id {
        public static int statusText = 2131368173;

        public static int statusTxt = 2131368174;

        public static int statusTxt2 = 2131368175;

        public static int status_icon = 2131368177;

        public static int status_stamp = 2131368179;

        public static int statusfilterLL = 2131368180;

        public static int statusshow = 2131368181;

        public static int step = 2131368182;

        public static int step_stager = 2131368183;

        public static int stepper = 2131368184;

        public static int stepsWrapper = 2131368185;

        public static int stories = 2131368190;

        public static int stripAnimationView = 2131368192;

        public static int stripConstraint = 2131368193;

        public static int stripeGuideline = 2131368194;

        public static int subTitleTxtView = 2131368196;

        public static int subTotalAmount = 2131368197;

        public static int sub_heading = 2131368198;

        public static int sub_title_text = 2131368199;

        public static int subjectTitle = 2131368200;

        public static int submit = 2131368202;

        public static int submitBT = 2131368203;

        public static int submitButton = 2131368204;

        public static int submitDoc = 2131368205;

        public static int submitDocLL = 2131368206;

        public static int submit_btn_otp = 2131368208;

        public static int submit_button = 2131368209;

        public static int submit_contac = 2131368210;

        public static int submit_details = 2131368211;

        public static int submit_distribution_view = 2131368212;

        public static int submitbutton = 2131368213;

        public static int submsg = 2131368214;

        public static int subpTitle = 2131368215;

        public static int subtext = 2131368216;

        public static int subtitle = 2131368217;

        public static int successButton = 2131368218;

        public static int successImg = 2131368219;

        public static int successMsg = 2131368220;

        public static int successView = 2131368221;

        public static int success_frame = 2131368222;

        public static int succesview = 2131368223;

        public static int sucessDec = 2131368224;

        public static int sucess_pan = 2131368225;

        public static int sucess_poa = 2131368226;

        public static int sucess_poi = 2131368227;

        public static int sucess_self = 2131368228;

        public static int sucess_shop_img = 2131368229;

        public static int sucmessage = 2131368230;

        public static int sucmessageD = 2131368231;

        public static int support = 2131368232;

        public static int supportLL = 2131368233;

        public static int supportLayout = 2131368234;

        public static int supportedTyp = 2131368236;

        public static int svTop = 2131368238;

        public static int sv_register_layout = 2131368239;

        public static int sview = 2131368240;

        public static int swDbtBenefit = 2131368241;

        public static int swLinkAadhar = 2131368242;

        public static int swipe = 2131368243;

        public static int swipeContainer = 2131368244;

        public static int swipeRefreshView = 2131368245;

        public static int swipeUp = 2131368246;

        public static int swipe_container = 2131368247;

        public static int swipe_image = 2131368248;

        public static int switchAadhaarPay = 2131368249;

        public static int switchAeps = 2131368250;

        public static int switchAepsCd = 2131368251;

        public static int switchAll = 2131368252;

        public static int switchBillPayments = 2131368253;

        public static int switchButton = 2131368254;

        public static int switchCms = 2131368255;

        public static int switchDmt = 2131368256;

        public static int switchMatm = 2131368257;

        public static int switchMpos = 2131368258;

        public static int switchRecharge = 2131368259;

        public static int switchUpiCW = 2131368260;

        public static int switchUpiP2m = 2131368261;

        public static int switch_address = 2131368263;

        public static int switch_camera = 2131368264;

        public static int tGud = 2131368265;

        public static int tGuid = 2131368266;

        public static int tILBankName = 2131368267;

        public static int t_id_layout = 2131368269;

        public static int tab = 2131368270;

        public static int tabLayout = 2131368271;

        public static int tab_layout = 2131368273;

        public static int tab_layouts = 2131368274;

        public static int table = 2131368275;

        public static int tableHeadingLayout = 2131368276;

        public static int tableImage = 2131368277;

        public static int tableImageService = 2131368278;

        public static int tableRow = 2131368279;

        public static int table_heading_layout = 2131368280;

        public static int tabs = 2131368284;

        public static int tag_current_offset = 2131368289;

        public static int tag_group = 2131368290;

        public static int tag_observable_view = 2131368291;

        public static int tag_observable_view_last_scroll_x = 2131368292;

        public static int tag_observable_view_last_scroll_y = 2131368293;

        public static int tag_view_target = 2131368302;

        public static int taluka = 2131368304;

        public static int tamil_txt = 2131368305;

        public static int tatvik = 2131368306;

        public static int tb = 2131368307;

        public static int tb_top = 2131368308;

        public static int tc = 2131368310;

        public static int tcTV = 2131368311;

        public static int tdcIcons = 2131368312;

        public static int tdsLetter = 2131368313;

        public static int telgu_txt = 2131368314;

        public static int tempSpace = 2131368315;

        public static int tenure = 2131368316;

        public static int tenureTV = 2131368317;

        public static int terminal = 2131368318;

        public static int terminal_id = 2131368319;

        public static int terms = 2131368320;

        public static int termsCheck = 2131368321;

        public static int termsCondCheckBox = 2131368322;

        public static int termsLayout = 2131368323;

        public static int termsLayoutAdharDeclaration = 2131368324;

        public static int termsLayoutBitCoin = 2131368325;

        public static int termsLayoutNominee = 2131368326;

        public static int terms_and_cond = 2131368327;

        public static int terms_condition = 2131368328;

        public static int terms_condition1 = 2131368329;

        public static int terrifPlan = 2131368331;

        public static int testET = 2131368332;

        public static int tetblue = 2131368333;

        public static int texStatus = 2131368334;

        public static int text = 2131368335;

        public static int text1 = 2131368336;

        public static int text10 = 2131368337;

        public static int text100 = 2131368338;

        public static int text2 = 2131368339;

        public static int text25 = 2131368340;

        public static int text3 = 2131368341;

        public static int text4 = 2131368342;

        public static int text50 = 2131368343;

        public static int textAadhaarNumberValue = 2131368344;

        public static int textAcceptpayment = 2131368345;

        public static int textAccount = 2131368346;

        public static int textAccountNo = 2131368347;

        public static int textAccountType = 2131368348;

        public static int textAccountTypeValue = 2131368349;

        public static int textAdd = 2131368350;

        public static int textAddDuration = 2131368351;

        public static int textAddNominee = 2131368352;

        public static int textAddaPollTitle = 2131368353;

        public static int textAddress = 2131368354;

        public static int textAddressValue = 2131368355;

        public static int textAdhar = 2131368356;

        public static int textAdharNo = 2131368357;

        public static int textAdharNoValue = 2131368358;

        public static int textAdrpDesc = 2131368359;

        public static int textAgent = 2131368360;

        public static int textAll = 2131368361;

        public static int textAlreadyLInked = 2131368362;

        public static int textAlreadySeeded = 2131368363;

        public static int textAlternativeJoin = 2131368364;

        public static int textAlternativeTitle = 2131368365;

        public static int textAmount = 2131368366;

        public static int textAmountMain = 2131368367;

        public static int textAmountMorethen = 2131368368;

        public static int textAmountValue = 2131368369;

        public static int textAnimation = 2131368370;

        public static int textAnniverseryTitle = 2131368371;

        public static int textAnniverseryViews = 2131368372;

        public static int textApplicant = 2131368373;

        public static int textApplicantNote = 2131368374;

        public static int textAvailDesc = 2131368375;

        public static int textAvailableBlncValue = 2131368376;

        public static int textAvailableForRefund = 2131368377;

        public static int textAvailed = 2131368378;

        public static int textBank = 2131368379;

        public static int textBankName = 2131368380;

        public static int textBankNameValue = 2131368381;

        public static int textBlueViewSubWeek = 2131368382;

        public static int textBlueViewWeek = 2131368383;

        public static int textBottomView = 2131368384;

        public static int textBusiness = 2131368385;

        public static int textBusinessStorySmall = 2131368386;

        public static int textButtom = 2131368387;

        public static int textButton = 2131368388;

        public static int textButtonBusinessComplete = 2131368389;

        public static int textButtonBusinessStory = 2131368390;

        public static int textButtonMilestone = 2131368391;

        public static int textButtonOffer = 2131368392;

        public static int textButtonSmallImage = 2131368393;

        public static int textButtonStorySmall = 2131368394;

        public static int textCCF = 2131368395;

        public static int textCCFValue = 2131368396;

        public static int textCall = 2131368397;

        public static int textCancel = 2131368398;

        public static int textCancelNow = 2131368399;

        public static int textCardNumber = 2131368400;

        public static int textCardNumberValue = 2131368401;

        public static int textCertiDes = 2131368402;

        public static int textCertiTitle = 2131368403;

        public static int textChangeAddress = 2131368404;

        public static int textChangeAddressGaurdian = 2131368405;

        public static int textComing = 2131368406;

        public static int textComplaint = 2131368407;

        public static int textConfirm = 2131368408;

        public static int textContactDistributer = 2131368409;

        public static int textCount = 2131368410;

        public static int textCreateMsg = 2131368411;

        public static int textCustomer = 2131368412;

        public static int textCustomerName = 2131368413;

        public static int textCustomerNameValue = 2131368414;

        public static int textCustomerNew = 2131368415;

        public static int textDate = 2131368416;

        public static int textDateSmall = 2131368417;

        public static int textDay = 2131368418;

        public static int textDebitPurpose = 2131368419;

        public static int textDebitPurposeValue = 2131368420;

        public static int textDes = 2131368421;

        public static int textDesc = 2131368422;

        public static int textDescc = 2131368423;

        public static int textDescription = 2131368424;

        public static int textDescriptionLive = 2131368425;

        public static int textDetails = 2131368426;

        public static int textDeviceId = 2131368427;

        public static int textDeviceMsg = 2131368428;

        public static int textDeviceName = 2131368429;

        public static int textDeviceNameAratek = 2131368430;

        public static int textDeviceNameEvolute = 2131368431;

        public static int textDeviceNameMorpho = 2131368432;

        public static int textDeviceNameMorphoL1 = 2131368433;

        public static int textDeviceNameNext = 2131368434;

        public static int textDeviceNamePrecision = 2131368435;

        public static int textDeviceNamePrecisionL1 = 2131368436;

        public static int textDeviceNameSecugen = 2131368437;

        public static int textDeviceNameStartek = 2131368438;

        public static int textDeviceNameStartekL1 = 2131368439;

        public static int textDeviceNameTatvik = 2131368440;

        public static int textDevicemantra = 2131368441;

        public static int textDevicemantraIrisL1 = 2131368442;

        public static int textDevicemantraL1 = 2131368443;

        public static int textDistributer = 2131368444;

        public static int textDoLater = 2131368445;

        public static int textDob = 2131368446;

        public static int textDobValue = 2131368447;

        public static int textDontHave = 2131368448;

        public static int textDontWantActivate = 2131368449;

        public static int textDownloadReceipt = 2131368450;

        public static int textEmail = 2131368451;

        public static int textEmpty = 2131368452;

        public static int textEmptyTools = 2131368453;

        public static int textEnableVoice = 2131368454;

        public static int textErrorDesc = 2131368456;

        public static int textEstAgriIncome = 2131368457;

        public static int textExciting = 2131368458;

        public static int textExp = 2131368459;

        public static int textExpiry = 2131368460;

        public static int textFdDate = 2131368461;

        public static int textFdDateTitle = 2131368462;

        public static int textFdMaturity = 2131368463;

        public static int textFdMaurityTitle = 2131368464;

        public static int textFdMaurityValue = 2131368465;

        public static int textFirst = 2131368466;

        public static int textFirstCount = 2131368467;

        public static int textFirstTabAmount = 2131368468;

        public static int textFirstTabAmountSmall = 2131368469;

        public static int textFirstTabDes = 2131368470;

        public static int textFirstTabDesSmall = 2131368471;

        public static int textFirstTabServiceAmount = 2131368472;

        public static int textFirstTabServiceDes = 2131368473;

        public static int textFirstTabServiceTitle = 2131368474;

        public static int textFirstTabServiceYes = 2131368475;

        public static int textFirstTabTitle = 2131368476;

        public static int textFirstTabYes = 2131368477;

        public static int textFive = 2131368478;

        public static int textFourDigit = 2131368479;

        public static int textFreq = 2131368480;

        public static int textFromImps = 2131368481;

        public static int textGaurdianDetails = 2131368482;

        public static int textGaurdianDetailsDesc = 2131368483;

        public static int textGender = 2131368484;

        public static int textGenderValue = 2131368485;

        public static int textGenerateQr = 2131368486;

        public static int textGetStarted = 2131368487;

        public static int textGoToFarm = 2131368488;

        public static int textGrayBar = 2131368489;

        public static int textGrayBarService = 2131368490;

        public static int textGrayViewSubWeek = 2131368491;

        public static int textGrayViewWeek = 2131368492;

        public static int textGreenBar = 2131368493;

        public static int textGreenBarService = 2131368494;

        public static int textHaveYouSeeded = 2131368495;

        public static int textHeader = 2131368496;

        public static int textHeaderBusinessComplete = 2131368497;

        public static int textHeaderThought = 2131368498;

        public static int textHedaerSmallMilestrone = 2131368499;

        public static int textHelp = 2131368500;

        public static int textHistory = 2131368501;

        public static int textHome = 2131368502;

        public static int textHowMany = 2131368503;

        public static int textIfsc = 2131368504;

        public static int textInaciveProduct = 2131368505;

        public static int textInaciveProductCount = 2131368506;

        public static int textInactiveInterest = 2131368507;

        public static int textInputAccNo = 2131368508;

        public static int textInputAmount = 2131368509;

        public static int textInputBankName = 2131368510;

        public static int textInputBankNameCity = 2131368511;

        public static int textInputBranchNameCity = 2131368512;

        public static int textInputCardNumber = 2131368513;

        public static int textInputConfirmCardNumber = 2131368514;

        public static int textInputDevice = 2131368515;

        public static int textInputDeviceAratek = 2131368516;

        public static int textInputDeviceEvolute = 2131368517;

        public static int textInputDeviceMorpho = 2131368518;

        public static int textInputDeviceMorphoL1 = 2131368519;

        public static int textInputDeviceNext = 2131368520;

        public static int textInputDevicePrecision = 2131368521;

        public static int textInputDevicePrecisionL1 = 2131368522;

        public static int textInputDeviceSecugen = 2131368523;

        public static int textInputDeviceStartek = 2131368524;

        public static int textInputDeviceStartekL1 = 2131368525;

        public static int textInputDeviceTatvik = 2131368526;

        public static int textInputDevicemantra = 2131368527;

        public static int textInputDevicemantraIrisL1 = 2131368528;

        public static int textInputDevicemantraL1 = 2131368529;

        public static int textInputDgit = 2131368530;

        public static int textInputEmail = 2131368531;

        public static int textInputFirstName = 2131368532;

        public static int textInputFname = 2131368533;

        public static int textInputGender = 2131368534;

        public static int textInputLast = 2131368535;

        public static int textInputLendingBankNameCity = 2131368536;

        public static int textInputMiddle = 2131368537;

        public static int textInputMobile = 2131368538;

        public static int textInputName = 2131368539;

        public static int textInputOnlyDays = 2131368540;

        public static int textInputPanDate = 2131368541;

        public static int textInputPanNumber = 2131368542;

        public static int textInputView = 2131368543;

        public static int textItem = 2131368544;

        public static int textIvrCall = 2131368545;

        public static int textIvrLayoutCall = 2131368546;

        public static int textJoin = 2131368547;

        public static int textKycApproved = 2131368548;

        public static int textLL = 2131368549;

        public static int textLayoutCall = 2131368550;

        public static int textLimit = 2131368551;

        public static int textLinkAadharAccount = 2131368552;

        public static int textLocation = 2131368553;

        public static int textMain = 2131368554;

        public static int textMaritial = 2131368555;

        public static int textMaturityDateTitle = 2131368556;

        public static int textMaturityDateValue = 2131368557;

        public static int textMessageCreate = 2131368558;

        public static int textMessagePreview = 2131368559;

        public static int textMobile = 2131368560;

        public static int textMobileValue = 2131368561;

        public static int textMonthly = 2131368562;

        public static int textMonthlyValue = 2131368563;

        public static int textMsgDay = 2131368564;

        public static int textName = 2131368565;

        public static int textName1 = 2131368566;

        public static int textNameValue = 2131368567;

        public static int textNeverSeededWithAnother = 2131368568;

        public static int textNewContactFirst = 2131368569;

        public static int textNewContactSecond = 2131368570;

        public static int textNewContactThird = 2131368571;

        public static int textNewData = 2131368572;

        public static int textNext = 2131368573;

        public static int textNo = 2131368574;

        public static int textNoAdd = 2131368575;

        public static int textNoDataFound = 2131368576;

        public static int textNotes = 2131368577;

        public static int textOffer = 2131368578;

        public static int textOpenBankAccount = 2131368579;

        public static int textOptionalInformation = 2131368580;

        public static int textPan = 2131368581;

        public static int textPanCardDeclaration = 2131368582;

        public static int textPanCardDeclarationDetails = 2131368583;

        public static int textPersonalDetails = 2131368584;

        public static int textPhotoDesc = 2131368585;

        public static int textPlace = 2131368586;

        public static int textPoint = 2131368587;

        public static int textPrev = 2131368588;

        public static int textPrice = 2131368589;

        public static int textPriceDetails = 2131368590;

        public static int textPriceSmall = 2131368591;

        public static int textPriceSmallDetails = 2131368592;

        public static int textQuanitity = 2131368593;

        public static int textQuanititySecond = 2131368594;

        public static int textROITitle = 2131368595;

        public static int textROIValue = 2131368596;

        public static int textRadioNo = 2131368597;

        public static int textRadioYes = 2131368598;

        public static int textReceived = 2131368599;

        public static int textRecordVideo = 2131368600;

        public static int textReferenceNo = 2131368601;

        public static int textRefund = 2131368602;

        public static int textRefundDesc = 2131368603;

        public static int textRefundHear = 2131368604;

        public static int textRelationGaurdian = 2131368605;

        public static int textRepeatInputAccNo = 2131368606;

        public static int textRetake = 2131368607;

        public static int textSame = 2131368608;

        public static int textSameAddress = 2131368609;

        public static int textSameAddressChangeGaurdian = 2131368610;

        public static int textSameAddressChangeNominee = 2131368611;

        public static int textSameAddressGaurdian = 2131368612;

        public static int textSameGaurdian = 2131368613;

        public static int textSameGaurdianAddress = 2131368614;

        public static int textSaving = 2131368615;

        public static int textScan = 2131368616;

        public static int textSecond = 2131368617;

        public static int textSecondAnimation = 2131368618;

        public static int textSecondAnimationYes = 2131368619;

        public static int textSecondAnimationa = 2131368620;

        public static int textSecondAnimationaYes = 2131368621;

        public static int textSecondCount = 2131368622;

        public static int textSecondTabAmount = 2131368623;

        public static int textSecondTabAmountSmall = 2131368624;

        public static int textSecondTabDes = 2131368625;

        public static int textSecondTabDesSmall = 2131368626;

        public static int textSecondTabServiceAmount = 2131368627;

        public static int textSecondTabServiceDes = 2131368628;

        public static int textSecondTabServiceTitle = 2131368629;

        public static int textSecondTabServiceYes = 2131368630;

        public static int textSecondTabTitle = 2131368631;

        public static int textSecondTabYes = 2131368632;

        public static int textSecondUserName = 2131368633;

        public static int textSeedNewText = 2131368634;

        public static int textSeeding = 2131368635;

        public static int textServiceHeader = 2131368636;

        public static int textSettle = 2131368637;

        public static int textShopAddress = 2131368638;

        public static int textShopAddressDetails = 2131368639;

        public static int textSmallBirthdayTitle = 2131368640;

        public static int textSmallHeaderMileastone = 2131368641;

        public static int textSpice = 2131368644;

        public static int textSpiceDes = 2131368645;

        public static int textStatus = 2131368647;

        public static int textTenure = 2131368648;

        public static int textTerm = 2131368649;

        public static int textTermProceed = 2131368650;

        public static int textThird = 2131368651;

        public static int textThirdTabAmount = 2131368652;

        public static int textThirdTabAmountSmall = 2131368653;

        public static int textThirdTabCount = 2131368654;

        public static int textThirdTabDes = 2131368655;

        public static int textThirdTabDesSmall = 2131368656;

        public static int textThirdTabServiceAmount = 2131368657;

        public static int textThirdTabServiceDes = 2131368658;

        public static int textThirdTabServiceTitle = 2131368659;

        public static int textThirdTabServiceYes = 2131368660;

        public static int textThirdTabTitle = 2131368661;

        public static int textThirdTabYes = 2131368662;

        public static int textThirdUserName = 2131368663;

        public static int textTime = 2131368664;

        public static int textTimePeriod = 2131368665;

        public static int textTimePeriodService = 2131368666;

        public static int textTimePeriodValue = 2131368667;

        public static int textTimeTransactionCount = 2131368668;

        public static int textTimeTransactionCountService = 2131368669;

        public static int textTimeTransactionCountValue = 2131368670;

        public static int textTitle = 2131368671;

        public static int textTitleBusiness = 2131368672;

        public static int textTitleBusinessService = 2131368673;

        public static int textTitleDownload = 2131368674;

        public static int textTitleEarning = 2131368675;

        public static int textTitleEarningService = 2131368676;

        public static int textTitleHeader = 2131368677;

        public static int textTitleImageAction = 2131368678;

        public static int textTitleLive = 2131368679;

        public static int textTitleMain = 2131368680;

        public static int textTitleService = 2131368681;

        public static int textTitleTransaction = 2131368682;

        public static int textTitleWarning = 2131368683;

        public static int textToast = 2131368684;

        public static int textTools = 2131368685;

        public static int textTopTime = 2131368687;

        public static int textTopUserName = 2131368688;

        public static int textTransId = 2131368689;

        public static int textTransfer = 2131368690;

        public static int textTryMonth = 2131368691;

        public static int textUpdate = 2131368692;

        public static int textUpdateContent = 2131368693;

        public static int textUpdateNow = 2131368694;

        public static int textUpiId = 2131368695;

        public static int textUserAcceptance = 2131368696;

        public static int textUserLIve = 2131368697;

        public static int textUserLoan = 2131368698;

        public static int textVerified = 2131368699;

        public static int textVeriify = 2131368700;

        public static int textView = 2131368701;

        public static int textView10 = 2131368703;

        public static int textView11 = 2131368704;

        public static int textView12 = 2131368705;

        public static int textView13 = 2131368706;

        public static int textView14 = 2131368707;

        public static int textView15 = 2131368708;
    }
}
