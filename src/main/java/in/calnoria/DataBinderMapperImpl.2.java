package in.calnoria;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * DataBinder mapper class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout constants are consecutive integers, ending at 669 with no gaps. They are keys into
     * INTERNAL_LAYOUT_ID_LOOKUP, so each value must stay unique. Two constants with the same value
     * would make one put overwrite the other in the lookup.
     */
    private static final int LAYOUT_ITEMLEADERSHIPBOARD = 462;
    private static final int LAYOUT_ITEMLEADERSHIPBOARDSMALL = 463;
    private static final int LAYOUT_ITEMLEADERSHIPCHILD = 464;
    private static final int LAYOUT_ITEMMAINTOOLS = 465;
    private static final int LAYOUT_ITEMMINISTATMENT = 466;
    private static final int LAYOUT_ITEMOFFERCOMPLETED = 467;
    private static final int LAYOUT_ITEMOFFEREXPIRED = 468;
    private static final int LAYOUT_ITEMOFFERINPROGRESS = 469;
    private static final int LAYOUT_ITEMOFFERUNLOCK = 470;
    private static final int LAYOUT_ITEMPOLLDAY = 471;
    private static final int LAYOUT_ITEMROWTRANSDETAILINFUNDREQUEST = 472;
    private static final int LAYOUT_ITEMSELECTDEVICETYPE = 473;
    private static final int LAYOUT_ITEMSERVICEHISTORYITEM = 474;
    private static final int LAYOUT_ITEMSLABHEADER = 475;
    private static final int LAYOUT_ITEMSMALLANNIVERSERY = 476;
    private static final int LAYOUT_ITEMSMALLBIRTHDAY = 477;
    private static final int LAYOUT_ITEMSMALLBUSINESSSTORY = 478;
    private static final int LAYOUT_ITEMSMALLIMAGEACTIONSTORY = 479;
    private static final int LAYOUT_ITEMSMALLMILESTONECOMPLETE = 480;
    private static final int LAYOUT_ITEMSMALLTHOUGHTOFTHEBODY = 481;
    private static final int LAYOUT_ITEMSTATUSAXIS = 482;
    private static final int LAYOUT_ITEMTABLEVIEW = 483;
    private static final int LAYOUT_ITEMTDSCERTIFICATE = 484;
    private static final int LAYOUT_ITEMTICKETHISTORY = 485;
    private static final int LAYOUT_ITEMTRAININGCERTIFICATEDOWNLOAD = 486;
    private static final int LAYOUT_ITEMTRAININGCERTIFICATES = 487;
    private static final int LAYOUT_ITEMTRANSACTIONTIME = 488;
    private static final int LAYOUT_ITEMTRNSGRID = 489;
    private static final int LAYOUT_ITEMVOICELANGUAGE = 490;
    private static final int LAYOUT_ITEMWALLETHISTORY = 491;
    private static final int LAYOUT_LAYOUTADDCUSTOMER = 492;
    private static final int LAYOUT_LAYOUTBIOBASEAUTH = 493;
    private static final int LAYOUT_LAYOUTBOTTOMSHEETGENERATETOKENHELPLINE = 494;
    private static final int LAYOUT_LAYOUTBTMDISCOUNTCHECKFORMATM = 495;
    private static final int LAYOUT_LAYOUTCOMMISSION = 496;
    private static final int LAYOUT_LAYOUTDOREKYC = 497;
    private static final int LAYOUT_LAYOUTGRAHAKINTRO = 498;
    private static final int LAYOUT_LAYOUTLINKEDCUSTOMER = 499;
    /**
     * The numbering is contiguous across the whole list, for example 499, 500, 501. Inserting a
     * layout in the middle means renumbering every constant after it and keeping the lookup size
     * in step.
     */
    private static final int LAYOUT_LAYOUTNEWRMANUMBERGENERATED = 500;
    private static final int LAYOUT_LAYOUTOFFLINEREKYC = 501;
    private static final int LAYOUT_LAYOUTOTPBASEAUTH = 502;
    private static final int LAYOUT_LAYOUTPENDINGREQUESTFORRMA = 503;
    private static final int LAYOUT_LAYOUTQRINTRO = 504;
    private static final int LAYOUT_LAYOUTRESETREKYCPWD = 505;
    private static final int LAYOUT_LAYOUTSPICESURVEYQUESTIONAIREREVAMPED = 506;
    private static final int LAYOUT_LAYOUTSPICESURVEYROWITEM = 507;
    private static final int LAYOUT_LAYOUTSPICESURVEYROWITEMREVAMPED = 508;
    private static final int LAYOUT_LAYOUTTOOLBAR = 509;
    private static final int LAYOUT_LAYOUTUDIDBASEAUTH = 510;
    private static final int LAYOUT_LAYOUTVIEWPAGERITEM = 511;
    private static final int LAYOUT_LOADINGNEWSTATE = 512;
    private static final int LAYOUT_LOADINGSTATE = 513;
    private static final int LAYOUT_LOADINGSTATEEKYC = 514;
    private static final int LAYOUT_LOADINGSTORY = 515;
    private static final int LAYOUT_LOCKDOWNINTROACTIVITY = 516;
    private static final int LAYOUT_LOGINACTIVITYVIEW = 517;
    private static final int LAYOUT_LOYALTYHISTORYITEM = 518;
    private static final int LAYOUT_LOYALTYPOINTSACTIVITY = 519;
    private static final int LAYOUT_MINIPLANCONFIRMSHEET = 520;
    private static final int LAYOUT_MINIPLANDEACTIVATEDIALOG = 521;
    private static final int LAYOUT_MINIPLANDEACTIVATESUCCESSDIALOG = 522;
    private static final int LAYOUT_MINIPLANDISCOUNTEDSHEET = 523;
    private static final int LAYOUT_MINIPLANFINALCONFIRMSHEET = 524;
    private static final int LAYOUT_MINIPLANVOICEREASONITEM = 525;
    /**
     * This constant breaks the alphabetical run, which is why it sits between the MINIPLANVOICE
     * entries. Only the numeric value matters for the lookup, not the position in the list.
     */
    private static final int LAYOUT_MINIREDIRECTION = 526;
    private static final int LAYOUT_MINIPLANVOICEFEATUREITEM = 527;
    private static final int LAYOUT_MINIPLANVOICEPLANITEM = 528;
    private static final int LAYOUT_MOBILEALREADYEXISTDIALOG = 529;
    private static final int LAYOUT_MOREFUNDEVICEUPDATEACTIVITY = 530;
    private static final int LAYOUT_MOREFUNSUCCESSUPDATE = 531;
    private static final int LAYOUT_MYDEVICELISTAEPS = 532;
    private static final int LAYOUT_MYDEVICEOTPVERIFYACTIVITY = 533;
    private static final int LAYOUT_NEWDEVICEFOUNDDIALOG = 534;
    private static final int LAYOUT_NEWHISTORYFRAGMENT = 535;
    private static final int LAYOUT_NEWHISTORYITEM = 536;
    private static final int LAYOUT_NEWHITORYUPDATEFRAGMENT = 537;
    private static final int LAYOUT_NEWITEMSERVICEHISTORY = 538;
    private static final int LAYOUT_NEWNUMBERVERIFICATION = 539;
    /**
     * This one also sits out of name order. Its value still follows 539, so the contiguous
     * sequence is not broken.
     */
    private static final int LAYOUT_NEWBENEDESCLAIMSHEET = 540;
    private static final int LAYOUT_NOVIEW = 541;
    private static final int LAYOUT_NSDLADDRESSDIALOG = 542;
    private static final int LAYOUT_NSDLITEMHISTORY = 543;
    private static final int LAYOUT_OFFERHEADER = 544;
    private static final int LAYOUT_OFFERHEADERFILTER = 545;
    private static final int LAYOUT_PANHOLDERDIALOG = 546;
    private static final int LAYOUT_PENDINGVERIFICATIONDETAILSCREEN = 547;
    private static final int LAYOUT_PLANCONFIRMDIALOG = 548;
    private static final int LAYOUT_PLANCONFIRMSHEET = 549;
    private static final int LAYOUT_PLANCONFIRMSUCCESS = 550;
    private static final int LAYOUT_PLANUPCOMINGCHARGESITEM = 551;
    private static final int LAYOUT_PLANSFEATUREDCONTENT = 552;
    private static final int LAYOUT_PLANSFEATUREDHEADER = 553;
    private static final int LAYOUT_PLANSFEATUREDITEMCONTENT = 554;
    private static final int LAYOUT_PLANSFEATUREDITEMHEADER = 555;
    private static final int LAYOUT_PLANSLISTDETAILSITEM = 556;
    private static final int LAYOUT_PLANSLISTITEM = 557;
    private static final int LAYOUT_PLANSTIMELINELAYOUT = 558;
    private static final int LAYOUT_POALISTFRAGMENT = 559;
    private static final int LAYOUT_PRODUCTLISTITEM = 560;
    private static final int LAYOUT_RANKLISTITEM = 561;
    private static final int LAYOUT_RBLEKYCADHAARSCAN = 562;
    private static final int LAYOUT_RBLEKYCBIOMETRIC = 563;
    private static final int LAYOUT_RBLEKYCINTROSCREEN = 564;
    private static final int LAYOUT_RECYCLEREMPTYVIEW = 565;
    private static final int LAYOUT_REKYCSTATUSVIEW = 566;
    private static final int LAYOUT_RELATEDTDSACTIVITY = 567;
    private static final int LAYOUT_REPAIRADDRESSACTIVITY = 568;
    private static final int LAYOUT_REPAIRCREATELAYOUT = 569;
    private static final int LAYOUT_RKBSENDEREKYCACTIVITY = 570;
    private static final int LAYOUT_ROUNDEDCHART = 571;
    private static final int LAYOUT_ROUNDEDCHARTWEEKLY = 572;
    private static final int LAYOUT_ROWAFDFILTER = 573;
    private static final int LAYOUT_ROWITEMAFDNEWLEADS = 574;
    private static final int LAYOUT_ROWITEMAFDNEWLEADSDETAILS = 575;
    private static final int LAYOUT_ROWITEMAFDSUBMITFORAPPROVAL = 576;
    private static final int LAYOUT_ROWITEMAXISSMSREASONCODES = 577;
    private static final int LAYOUT_ROWITEMAXISSMSSERVICETILE = 578;
    private static final int LAYOUT_ROWITEMBANKDETAILINBENESENDERDASHBOARD = 579;
    private static final int LAYOUT_ROWITEMBANKOUTAGE = 580;
    private static final int LAYOUT_ROWITEMBANKOUTAGEDMT2DASHBOARD = 581;
    private static final int LAYOUT_ROWITEMBANKSELECTION = 582;
    private static final int LAYOUT_ROWITEMCOMPWISECHARGES = 583;
    private static final int LAYOUT_ROWITEMDMTBANKITEM = 584;
    private static final int LAYOUT_ROWITEMDMTNOTIFICATION = 585;
    private static final int LAYOUT_ROWITEMDYNAMICDASHBOARDTILE = 586;
    private static final int LAYOUT_ROWITEMDYNAMICDASHBORADPARENTVIEW = 587;
    private static final int LAYOUT_ROWITEMHOMESTRIPE = 588;
    private static final int LAYOUT_ROWITEMINVENTAPRODUCTPLANS = 589;
    private static final int LAYOUT_ROWITEMNBNEWREGISTERBANKS = 590;
    private static final int LAYOUT_ROWITEMPAYULIVEBANKS = 591;
    private static final int LAYOUT_ROWITEMPENDINGREQUESTS = 592;
    private static final int LAYOUT_ROWITEMSENDERLEDGER = 593;
    private static final int LAYOUT_ROWITEMSETTLEMENT = 594;
    private static final int LAYOUT_ROWITEMSHOPTYPESELECTION = 595;
    private static final int LAYOUT_SEEKMILSTONE = 596;
    private static final int LAYOUT_SENDERITEM = 597;
    private static final int LAYOUT_SERVICEFEATURELISTITEM = 598;
    private static final int LAYOUT_SERVICEPLANSLISTITEM = 599;
    private static final int LAYOUT_SETRUPAYCARDPINSTEPS = 600;
    private static final int LAYOUT_SETTLEMENTHISTORYDETAILS = 601;
    private static final int LAYOUT_SETTLEMENTSMAACTIVITY = 602;
    private static final int LAYOUT_SETTLEMENTSMAITEM = 603;
    private static final int LAYOUT_SETTLEMENTSMAITEMDISTRIBUTOR = 604;
    private static final int LAYOUT_SINGLETEXTVIEWITEMS = 605;
    private static final int LAYOUT_SPECIALPLANSITEM = 606;
    private static final int LAYOUT_SPICEFAMILYCONTACTITEM = 607;
    private static final int LAYOUT_SPICEPAYPRODUCTITEM = 608;
    private static final int LAYOUT_SPICEMONEYAGENTDETAILITEM = 609;
    private static final int LAYOUT_SPICEPAYQRPRODUCTSELECTIONACTIVITY = 610;
    private static final int LAYOUT_SPICEPAYQRCODESCANACTIVITY = 611;
    private static final int LAYOUT_SPP3PLANCONFIRMSHEET = 612;
    private static final int LAYOUT_STORYACTIVITY = 613;
    private static final int LAYOUT_SUPERWALLETOTPACTIVITY = 614;
    private static final int LAYOUT_TEMPDOWN = 615;
    /**
     * This one is distinct from LAYOUT_LAYOUTTOOLBAR (509) and LAYOUT_VIPTOOLBAR (648). Similar
     * names here are still separate keys with separate values.
     */
    private static final int LAYOUT_TOOLBAR = 616;
    private static final int LAYOUT_TOOLBARAXISBANKACCOUNT = 617;
    private static final int LAYOUT_TOOLBARBLACKBG = 618;
    private static final int LAYOUT_TOOLBARDEPOSIT = 619;
    private static final int LAYOUT_TOOLBARSPICEAXIS = 620;
    private static final int LAYOUT_TOOLBARWHITE = 621;
    private static final int LAYOUT_TRANSLEGDMTITEM = 622;
    private static final int LAYOUT_TRANSLEGITEM = 623;
    private static final int LAYOUT_TRANSACTIONHISTORYDETAILS = 624;
    private static final int LAYOUT_UPICASHWITHDRAWAL = 625;
    private static final int LAYOUT_UPICASHWITHRAWALACTIVITY = 626;
    private static final int LAYOUT_UPICWSCANQR = 627;
    private static final int LAYOUT_UPIPOSACTIVITY = 628;
    private static final int LAYOUT_VBDTRANSACTIONACTIVITY = 629;
    private static final int LAYOUT_VIDEOSTATUSVIEW = 630;
    private static final int LAYOUT_VIEWBOTTOMSHEET = 631;
    private static final int LAYOUT_VIPBENEFITSDESCRIPTIONITEM = 632;
    private static final int LAYOUT_VIPBENEFITSLISTLEFTITEMS = 633;
    private static final int LAYOUT_VIPBENEFITSLISTRIGHTITEMS = 634;
    private static final int LAYOUT_VIPBENEFITSRECEIVEDITEMSLAYOUT = 635;
    private static final int LAYOUT_VIPELIGIBILITYCRITERIAITEMS = 636;
    private static final int LAYOUT_VIPELIGIBILITYCRITERIAPRIZEITEMS = 637;
    private static final int LAYOUT_VIPKNOWMORECOMISSIONITEM = 638;
    private static final int LAYOUT_VIPMEMBERSHIPPLANITEM = 639;
    private static final int LAYOUT_VIPMILESTONELAYOUT = 640;
    private static final int LAYOUT_VIPMILESTONELUCKYDRAWLAYOUT = 641;
    private static final int LAYOUT_VIPPAYMENTMODEITEMS = 642;
    private static final int LAYOUT_VIPPLANFEATUREHEADINGITEM = 643;
    private static final int LAYOUT_VIPPLANFEATUREVALUEITEM = 644;
    private static final int LAYOUT_VIPSPECIALPRIVILEGESLAYOUT = 645;
    private static final int LAYOUT_VIPSPPFEATUREITEMVIEW = 646;
    private static final int LAYOUT_VIPSPPFEATUREVALUELAYOUT = 647;
    private static final int LAYOUT_VIPTOOLBAR = 648;
    private static final int LAYOUT_VOICERECEIPTSETTINGS = 649;
    private static final int LAYOUT_WALLETGRIDITEM = 650;
    private static final int LAYOUT_WALLETNETBANKINGFRAGMENT = 651;
    private static final int LAYOUT_WALLETNETBANKINGNEWFRAGMENT = 652;
    private static final int LAYOUT_WALLETQRCODEACTIVITY = 653;
    private static final int LAYOUT_WALLETREVAMPLAYOUT = 654;
    private static final int LAYOUT_WALLETSUMMARYALLITEM = 655;
    private static final int LAYOUT_WALLETUPIFINALLAYOUT = 656;
    private static final int LAYOUT_WALLETUPIFRAGMENT = 657;
    private static final int LAYOUT_WALLETUPITRANSACTION = 658;
    private static final int LAYOUT_WCCONFIRMDIALOG = 659;
    private static final int LAYOUT_WCEDITTEXT = 660;
    private static final int LAYOUT_WCRESTRICTDIALOG = 661;
    private static final int LAYOUT_WCSPINNER = 662;
    private static final int LAYOUT_WCWALLETDIALOG = 663;
    private static final int LAYOUT_WEEKSELECTION = 664;
    private static final int LAYOUT_WORKPLACEFRAGMENT = 665;
    private static final int LAYOUT_YBLEKYCACTIVITY = 666;
    private static final int LAYOUT_YBLEKYCSTEP1 = 667;
    private static final int LAYOUT_YBLEKYCSTEP2 = 668;
    /**
     * This is the last and highest constant. The lookup capacity of 669 matches it, so any layout
     * added after it should also raise that figure.
     */
    private static final int LAYOUT_YBLEKYCSTEP3 = 669;

    /**
     * Sized at 669 so the table can hold one entry per layout constant. This class declares
     * constants only up to 669, the highest, and the capacity is only an initial size.
     * SparseIntArray still grows if more keys are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(669);

    static {
        // The lookup is filled in two separate populate methods rather than one. Both must run
        // before any lookup, and doing it in a static initializer ties that to class loading.
        // Calling them in this order has no effect on the result as long as each layout key is put
        // only once.
        internalPopulateLayoutIdLookup0();
        // This second pass fills the remaining entries. If it is skipped, every layout it
        // registers has no entry, so a lookup for it falls back to the SparseIntArray default of
        // 0.
        internalPopulateLayoutIdLookup1();
    }
}
