/*
 * Holds a flat set of read-only String keys as top-level properties. Each property is filled on
 * its first read by a private function in the lower half, and that function returns a fixed
 * literal. The @file:JvmName annotation makes Java see all of them as static getters on one class
 * named SpiceAllServices, so Java code writes SpiceAllServices.getPPI() while Kotlin code reads
 * PPI. Nothing here is mutable or shared between properties, and no call order is needed. Apart
 * from BPS_B_CHECK and BPS_MOBILE_PREPAID, each value spells its own property name exactly, case
 * included, so no two values are equal.
 */
@file:JvmName("SpiceAllServices")

package spice.mudra.dynamicDash

/**
 * Every property here uses the standard lazy delegate. Its Lazy holder is created when the file's
 * class is loaded, but initPPI runs only on the first read of PPI. That read returns "PPI", and
 * every later read returns the cached string without calling the function again. The default lazy
 * mode synchronizes that first run, so two threads reading at once still trigger one run. Because
 * these are not const, they are not compile-time constants: Java switch case labels and annotation
 * arguments cannot use them.
 */
val PPI: String by lazy { initPPI() }
/**
 * "PPI" is a prefix of "PPIA", so a startsWith or contains test against PPI also matches PPIA;
 * only an exact equals keeps the two apart. The same holds for AEPS against AEPS_CD, AEPS_CW,
 * AEPS_BE and AEPS_MS.
 */
val PPIA: String by lazy { initPPIA() }
val AEPS: String by lazy { initAEPS() }
val AEPS_CD: String by lazy { initAEPS_CD() }
val AEPS_CW: String by lazy { initAEPS_CW() }
val AEPS_BE: String by lazy { initAEPS_BE() }
val BBPS: String by lazy { initBBPS() }
val RECHARGE: String by lazy { initRECHARGE() }
val ADD_MONEY: String by lazy { initADD_MONEY() }
val BCIBL: String by lazy { initBCIBL() }
val BCYBL: String by lazy { initBCYBL() }
val BCRBL: String by lazy { initBCRBL() }
val MPOS: String by lazy { initMPOS() }
val INSURANCE: String by lazy { initINSURANCE() }
val UPI: String by lazy { initUPI() }
/**
 * Unlike its upper-case neighbours, this key is mixed case, and String equality in Kotlin and Java
 * is case-sensitive. "UPIP2MFLAG" or "upip2mflag" would therefore not equal it. Java reads it
 * through getUpiP2mFlag().
 */
val UpiP2mFlag: String by lazy { initUpiP2mFlag() }
val DIGIGOLD: String by lazy { initDIGIGOLD() }
val AGENT_H2H: String by lazy { initAGENT_H2H() }
val MATM: String by lazy { initMATM() }
val FEDERAL: String by lazy { initFEDERAL() }
val FINO: String by lazy { initFINO() }
val BCNSDL: String by lazy { initBCNSDL() }
val FLASH_SALE: String by lazy { initFLASH_SALE() }
val MONTH_OFFERS: String by lazy { initMONTH_OFFERS() }
val FLIGHT: String by lazy { initFLIGHT() }

val PANCARD: String by lazy { initPANCARD() }
val HAPPY_LOAN: String by lazy { initHAPPY_LOAN() }
val KCC: String by lazy { initKCC() }
val CMS: String by lazy { initCMS() }
val AEPS_MS: String by lazy { initAEPS_MS() }
/**
 * Both the name and the value start with a lower-case c. Java sees the getter as
 * getCicoVisibility(), but the string it returns is still "cicoVisibility" with the lower-case c.
 */
val cicoVisibility: String by lazy { initCicoVisibility() }
val YUVA: String by lazy { initYUVA() }
val SPICEJOB: String by lazy { initSPICEJOB() }
val SAMAZON: String by lazy { initSAMAZON() }
val SELFCARE: String by lazy { initSELFCARE() }
val AGENTEKYC: String by lazy { initAGENTEKYC() }
val RINSURANCE: String by lazy { initRINSURANCE() }
val TBOHOTEL: String by lazy { initTBOHOTEL() }
val AGENT_BROADCAST: String by lazy { initAGENT_BROADCAST() }
val CONSUMER_APP: String by lazy { initCONSUMER_APP() }
val BADAABAZAAR: String by lazy { initBADAABAZAAR() }
val FAIRCENT_LOAN: String by lazy { initFAIRCENT_LOAN() }
val GOLDUNO: String by lazy { initGOLDUNO() }
val IRCTC_APP: String by lazy { initIRCTC_APP() }

val AADHAARPAY: String by lazy { initAADHAARPAY() }
val MFINRED: String by lazy { initMFINRED() }
val COVIDSERVICE: String by lazy { initCOVIDSERVICE() }
val COVIDJANTASERVICE: String by lazy { initCOVIDJANTASERVICE() }
val VERCHASKA: String by lazy { initVERCHASKA() }
/**
 * VERCHASKA is a prefix of this value and of VERCHASKA_HOTELS, so tests on these three keys must
 * compare whole strings rather than use startsWith.
 */
val VERCHASKA_FLIGHTS: String by lazy { initVERCHASKA_FLIGHTS() }
val VERCHASKA_HOTELS: String by lazy { initVERCHASKA_HOTELS() }
/**
 * This is a lower camel case value, "reqDistributor", read from Java as getReqDistributor(). A
 * comparison must keep the capital D and the lower-case r.
 */
val reqDistributor: String by lazy { initReqDistributor() }
val TDSLEADSERVICE: String by lazy { initTDSLEADSERVICE() }

/**
 * This key is mixed case, with upper-case TUAPP followed by "Service". Only that exact text equals
 * it.
 */
val TUAPPService: String by lazy { initTUAPPService() }
val COVREGSERVICE: String by lazy { initCOVREGSERVICE() }
val AMEYOIVRTOKEN: String by lazy { initAMEYOIVRTOKEN() }
val PREMIUMTOKEN: String by lazy { initPREMIUMTOKEN() }

val KAMAAL_KA_MAUKA: String by lazy { initKAMAAL_KA_MAUKA() }
val DMT_ONE_BC: String by lazy { initDMT_ONE_BC() }
val TDSAXISSERVICE: String by lazy { initTDSAXISSERVICE() }
val INVENTORY_MODULE: String by lazy { initINVENTORY_MODULE() }
/**
 * GRAHAK_LOAN on the next line is a prefix of this value, so startsWith(GRAHAK_LOAN) is true for
 * both loan keys; use equals to tell them apart.
 */
val GRAHAK_LOAN_CONSENT: String by lazy { initGRAHAK_LOAN_CONSENT() }
val GRAHAK_LOAN: String by lazy { initGRAHAK_LOAN() }
val RELIGAREDEMETSERVICE: String by lazy { initRELIGAREDEMETSERVICE() }

/**
 * This value is lower camel case, "goodMorningSpice", like cicoVisibility and reqDistributor
 * above. Java reaches it through getGoodMorningSpice().
 */
val goodMorningSpice: String by lazy { initGoodMorningSpice() }
val MCENTEREKYCSERVICE: String by lazy { initMCENTEREKYCSERVICE() }
val UDHYAM_MOD: String by lazy { initUDHYAM_MOD() }
val ADVANCE_CREDIT_MPDULE: String by lazy { initADVANCE_CREDIT_MPDULE() }
val MARKETINT_TOOLKIT: String by lazy { initMARKETINT_TOOLKIT() }
val DATA_TOOLKIT: String by lazy { initDATA_TOOLKIT() }
val SM_ACADEMY: String by lazy { initSM_ACADEMY() }


/**
 * The four AXIS_..._CASA keys all end in _CASA, so endsWith("_CASA") matches all four at once. It
 * does not match AXIS_FD or AXIS_GOLD_LOAN.
 */
val AXIS_SA_CASA: String by lazy { initAXIS_SA_CASA() }
val AXIS_CA_CASA: String by lazy { initAXIS_CA_CASA() }
val AXIS_STATUS_CASA: String by lazy { initAXIS_STATUS_CASA() }


val AXIS_CD_CASA: String by lazy { initAXIS_CD_CASA() }
/**
 * This key and CHECK_CREDIT_SCORE_SERVICE further down are separate values. The second ends with
 * the whole of this one, so endsWith or contains would confuse them, while equals would not.
 */
val CREDIT_SCORE_SERVICE: String by lazy { initCREDIT_SCORE_SERVICE() }
val MY_TEAM_SERVICE: String by lazy { initMY_TEAM_SERVICE() }
/**
 * This key shares the prefix SPICE_STAR_ with the SPICE_STAR_ group below and SPICE_STAR_PROGRAM_
 * with SPICE_STAR_PROGRAM_POPUP_FLAG, so a prefix match on either picks up flags as well as the
 * service key.
 */
val SPICE_STAR_PROGRAM_SERVICE: String by lazy { initSPICE_STAR_PROGRAM_SERVICE() }
val UMANG_SERVICE: String by lazy { initUMANG_SERVICE() }
val UMANG_HELP_SERVICE: String by lazy { initUMANG_HELP_SERVICE() }
val AXIS_GOLD_LOAN: String by lazy { initAXIS_GOLD_LOAN() }


val EPAN_SERVICE: String by lazy { initEPAN_SERVICE() }
/**
 * This service key starts with the same CREDIT_AUTOMATION_ prefix as its group below. For example,
 * "CREDIT_AUTOMATION_" + "ENABLED" equals CREDIT_AUTOMATION_ENABLED.
 */
val CREDIT_AUTOMATION_SERVICE: String by lazy { initCREDIT_AUTOMATION_SERVICE() }

/**
 * This service key does not share a prefix with the ECOMMERCE_ group below: "E_COMMERECE_" and
 * "ECOMMERCE_" differ. Neither key can be built from the other by swapping the suffix, so each
 * must be named as written.
 */
val E_COMMERECE_SERVICE: String by lazy { initE_COMMERECE_SERVICE() }
val DAILY_INSTALMENT_SERVICE: String by lazy { initDAILY_INSTALMENT_SERVICE() }
val IIBFCERTIF_SERVICE: String by lazy { initIIBFCERTIF_SERVICE() }
/**
 * This key begins ECOMM_ with two Ms, while the ECOM_JIOMART_ group below begins ECOM_ with one.
 * Swapping the suffix of one key does not give the other.
 */
val ECOMM_JIOMART_SERVICE: String by lazy { initECOMM_JIOMART_SERVICE() }
val SETTLE_ADDA_REPLACE_SERVICE: String by lazy { initSETTLE_ADDA_REPLACE_SERVICE() }
val FULL_PPI_EKYC_SERVICE: String by lazy { initFULL_PPI_EKYC_SERVICE() }
/**
 * The five NSDL_ keys share that prefix. BCNSDL and the CASA_NSDL_ keys contain NSDL but do not
 * start with NSDL_, so startsWith("NSDL_") picks out only these five.
 */
val NSDL_OPEN_ACC: String by lazy { initNSDL_OPEN_ACC() }
val NSDL_VIEW_STATUS: String by lazy { initNSDL_VIEW_STATUS() }
val NSDL_TRANS_HISTORY: String by lazy { initNSDL_TRANS_HISTORY() }
val NSDL_HELP_SUPPORT: String by lazy { initNSDL_HELP_SUPPORT() }
val NSDL_ESIGN_DECL: String by lazy { initNSDL_ESIGN_DECL() }
/**
 * This key and the three after it are lower camel case or mixed with an underscore, as in
 * revload_DistVisibility. Each value is the property name exactly as written, so a lookup must
 * copy the spelling letter for letter.
 */
val loyaltyVisibilyflag: String by lazy { initLoyaltyVisibilyflag() }
val licServiceFlag: String by lazy { initLicServiceFlag() }
val indiaFirstServiceFlag: String by lazy { initIndiaFirstServiceFlag() }
val revload_DistVisibility: String by lazy { initRevload_DistVisibility() }
val BNPLQR_SERVICE: String by lazy { initBNPLQR_SERVICE() }
val AXISSMS_SERVICE: String by lazy { initAXISSMS_SERVICE() }
val IIBF_SESSION_SERVICE: String by lazy { initIIBF_SESSION_SERVICE() }
/**
 * SP_QRCW and SP_QRCD differ only in their last letter, so a check on their first six characters,
 * "SP_QRC", cannot tell them apart.
 */
val SP_QRCW: String by lazy { initSP_QRCW() }
val SP_QRCD: String by lazy { initSP_QRCD() }
val SP_REFFERAL: String by lazy { initSP_REFFERAL() }

/**
 * Here the property name and the value differ: the value is the single letter "B". Comparing
 * against the text "BPS_B_CHECK" therefore fails, and startsWith(BPS_B_CHECK) is true for any
 * string beginning with B, such as "BBPS" or "BCIBL".
 */
val BPS_B_CHECK: String by lazy { initBPS_B_CHECK() }
/**
 * Unlike BPS_B_CHECK just above, this key returns its own full name. The two keys have unrelated
 * values even though their names share a prefix.
 */
val BPS_B_HYFEN_CHECK: String by lazy { initBPS_B_HYFEN_CHECK() }
/**
 * The value is the String "13", not a number. In Kotlin, comparing it with == to an Int does not
 * compile, so an id held as an Int needs toString() first. Only the exact text matches: "013" or "
 * 13" is not equal to it.
 */
val BPS_MOBILE_PREPAID: String by lazy { initBPS_MOBILE_PREPAID() }
val DIST_LEGAL_STATUS: String by lazy { initDIST_LEGAL_STATUS() }
val AXIS_FD: String by lazy { initAXIS_FD() }

/**
 * This group and the SPICEPAYQRSCAN_, MSL_CREDIT_, CREDIT_AUTOMATION_, ECOMMERCE_,
 * DAILY_INSTALMENT_ and IIBF_ groups all use a prefix plus VISIBILITY, ENABLED, MESSAGE and NEW.
 * All but SPICEPAYQRSCAN_ also have REDIRECTION. Nothing in this code ties a group's members
 * together, so every new key needs its own property and its own init function.
 */
val SPICE_STAR_VISIBILITY: String by lazy { initSPICE_STAR_VISIBILITY() }
val SPICE_STAR_ENABLED: String by lazy { initSPICE_STAR_ENABLED() }
val SPICE_STAR_MESSAGE: String by lazy { initSPICE_STAR_MESSAGE() }
val SPICE_STAR_REDIRECTION: String by lazy { initSPICE_STAR_REDIRECTION() }
val SPICE_STAR_NEW: String by lazy { initSPICE_STAR_NEW() }
val SPICE_STAR_PROGRAM_POPUP_FLAG: String by lazy { initSPICE_STAR_PROGRAM_POPUP_FLAG() }
/**
 * This value is the text "SPICE_STAR_POPUP_FLAG_VER", not a version number. Calling toInt() on it
 * throws NumberFormatException.
 */
val SPICE_STAR_POPUP_FLAG_VER: String by lazy { initSPICE_STAR_POPUP_FLAG_VER() }

val SPICEPAYQRSCAN_VISIBILITY: String by lazy { initSPICEPAYQRSCAN_VISIBILITY() }
val SPICEPAYQRSCAN_ENABLED: String by lazy { initSPICEPAYQRSCAN_ENABLED() }
val SPICEPAYQRSCAN_MESSAGE: String by lazy { initSPICEPAYQRSCAN_MESSAGE() }
val SPICEPAYQRSCAN_NEW: String by lazy { initSPICEPAYQRSCAN_NEW() }
/**
 * contains(UPI) is true for this value as well as for UPI itself, so only equals separates them.
 */
val CW_UPI_SERVICE: String by lazy { initCW_UPI_SERVICE() }

val MSL_CREDIT_SERVICE: String by lazy { initMSL_CREDIT_SERVICE() }
val MSL_CREDIT_VISIBILITY: String by lazy { initMSL_CREDIT_VISIBILITY() }
val MSL_CREDIT_ENABLED: String by lazy { initMSL_CREDIT_ENABLED() }
val MSL_CREDIT_MESSAGE: String by lazy { initMSL_CREDIT_MESSAGE() }
val MSL_CREDIT_REDIRECTION: String by lazy { initMSL_CREDIT_REDIRECTION() }
val MSL_CREDIT_NEW: String by lazy { initMSL_CREDIT_NEW() }

val CREDIT_AUTOMATION_VISIBILITY: String by lazy { initCREDIT_AUTOMATION_VISIBILITY() }
val CREDIT_AUTOMATION_ENABLED: String by lazy { initCREDIT_AUTOMATION_ENABLED() }
val CREDIT_AUTOMATION_MESSAGE: String by lazy { initCREDIT_AUTOMATION_MESSAGE() }
val CREDIT_AUTOMATION_REDIRECTION: String by lazy { initCREDIT_AUTOMATION_REDIRECTION() }
val CREDIT_AUTOMATION_NEW: String by lazy { initCREDIT_AUTOMATION_NEW() }

val ECOMMERCE_VISIBILITY: String by lazy { initECOMMERCE_VISIBILITY() }
val ECOMMERCE_ENABLED: String by lazy { initECOMMERCE_ENABLED() }
val ECOMMERCE_MESSAGE: String by lazy { initECOMMERCE_MESSAGE() }
val ECOMMERCE_REDIRECTION: String by lazy { initECOMMERCE_REDIRECTION() }
val ECOMMERCE_NEW: String by lazy { initECOMMERCE_NEW() }

/**
 * Only the first three keys of this group start with ECOM_JIOMART_. The redirection and NEW keys
 * use ECOM_JMB_ and ECOM_JMT_, which differ from each other by one letter. For example,
 * "ECOM_JIOMART_" + "NEW" gives a string that equals none of these values.
 */
val ECOM_JIOMART_VISIBILITY: String by lazy { initECOM_JIOMART_VISIBILITY() }
val ECOM_JIOMART_ENABLED: String by lazy { initECOM_JIOMART_ENABLED() }
val ECOM_JIOMART_MESSAGE: String by lazy { initECOM_JIOMART_MESSAGE() }
val ECOM_JMB_REDIRECTN: String by lazy { initECOM_JMB_REDIRECTN() }
val ECOM_JMT_REDIRECTN_STRIP: String by lazy { initECOM_JMT_REDIRECTN_STRIP() }
val ECOM_JMT_NEW: String by lazy { initECOM_JMT_NEW() }

/**
 * The whole group, and DAILY_INSTALMENT_SERVICE above, share the prefix DAILY_INSTALMENT_. For
 * example, "DAILY_INSTALMENT_" + "NEW" equals DAILY_INSTALMENT_NEW.
 */
val DAILY_INSTALMENT_VISIBILITY: String by lazy { initDAILY_INSTALMENT_VISIBILITY() }
val DAILY_INSTALMENT_ENABLED: String by lazy { initDAILY_INSTALMENT_ENABLED() }
val DAILY_INSTALMENT_MESSAGE: String by lazy { initDAILY_INSTALMENT_MESSAGE() }
val DAILY_INSTALMENT_REDIRECTION: String by lazy { initDAILY_INSTALMENT_REDIRECTION() }
val DAILY_INSTALMENT_NEW: String by lazy { initDAILY_INSTALMENT_NEW() }

/**
 * These values are key names, not settings. DS_ANIM_ENABLE.toBoolean() is false, because only
 * "true" in any letter case gives true. DS_ANIMATION_REPEAT_COUNT.toInt() and
 * DS_NO_OF_ANIMATION.toInt() both throw NumberFormatException.
 */
val DS_ANIM_ENABLE: String by lazy { initDS_ANIM_ENABLE() }
val DS_ANIM_DESC: String by lazy { initDS_ANIM_DESC() }
/**
 * This key starts with IS_ rather than DS_, so a startsWith("DS_") scan over the animation keys
 * misses it.
 */
val IS_ANIM_DESC_ENABLE: String by lazy { initIS_ANIM_DESC_ENABLE() }
val DS_NAME: String by lazy { initDS_NAME() }
val DS_ANIMATION_REPEAT_COUNT: String by lazy { initDS_ANIMATION_REPEAT_COUNT() }
val DS_NO_OF_ANIMATION: String by lazy { initDS_NO_OF_ANIMATION() }
val STRIP_ANIMATION_FOR_USER: String by lazy { initSTRIP_ANIMATION_FOR_USER() }

/**
 * IIBF_ is also the start of every IIBF_SESSION_ key and of IIBF_SESSION_SERVICE, so
 * startsWith("IIBF_") matches both groups. IIBFCERTIF_SERVICE has no underscore after IIBF and
 * matches neither.
 */
val IIBF_VISIBILITY: String by lazy { initIIBF_VISIBILITY() }
val IIBF_ENABLED: String by lazy { initIIBF_ENABLED() }
val IIBF_MESSAGE: String by lazy { initIIBF_MESSAGE() }
val IIBF_REDIRECTION: String by lazy { initIIBF_REDIRECTION() }
val IIBF_NEW: String by lazy { initIIBF_NEW() }
val TWOKFEATURE_FLAG: String by lazy { initTWOKFEATURE_FLAG() }

/**
 * TWOKFEATURE_TEXT is a prefix of TWOKFEATURE_TEXT_FTR, so only equals tells the two text keys
 * apart.
 */
val TWOKFEATURE_TEXT: String by lazy { initTWOKFEATURE_TEXT() }
val TWOKFEATURE_TEXT_FTR: String by lazy { initTWOKFEATURE_TEXT_FTR() }
val TWOKFEATURE_SHARE_PRINT_TEXT: String by lazy { initTWOKFEATURE_SHARE_PRINT_TEXT() }


/**
 * SETTLE_ADDA_REPLACE_FLAG and SETTLE_ADDA_REPLACE_SERVICE above share the prefix
 * SETTLE_ADDA_REPLACE_ but are different keys. SETTLEMENT_TOOL_TIP starts with SETTLE yet not with
 * SETTLE_ADDA_.
 */
val SETTLE_ADDA_VISIBILITY: String by lazy { initSETTLE_ADDA_VISIBILITY() }
val SETTLE_ADDA_ENABLED: String by lazy { initSETTLE_ADDA_ENABLED() }
val SETTLE_ADDA_MESSAGE: String by lazy { initSETTLE_ADDA_MESSAGE() }
val SETTLE_ADDA_REPLACE_FLAG: String by lazy { initSETTLE_ADDA_REPLACE_FLAG() }
val SETTLEMENT_TOOL_TIP: String by lazy { initSETTLEMENT_TOOL_TIP() }
/**
 * endsWith("_POPUP") matches most keys in this block. It does not match
 * IS_FORCE_UPDATE_POPUP_CALLED, whose POPUP sits in the middle, or the INVENTORY_STRIP_ and
 * SPP_AUTO_RENEW_ keys. SPP_POPUP is a different key from the SPP_AUTO_RENEW_ pair, even though
 * all three start with SPP_.
 */
val WORKING_CAPITAL_POPUP: String by lazy { initWORKING_CAPITAL_POPUP() }
val SPP_POPUP: String by lazy { initSPP_POPUP() }
val MARKETING_KIT_POPUP: String by lazy { initMARKETING_KIT_POPUP() }
val VOICE_PLAN_EXPIRED_POPUP: String by lazy { initVOICE_PLAN_EXPIRED_POPUP() }
val VOICE_PLAN_RENEW_POPUP: String by lazy { initVOICE_PLAN_RENEW_POPUP() }
val VOICE_PLAN_DEACTIVATE_POPUP: String by lazy { initVOICE_PLAN_DEACTIVATE_POPUP() }
/**
 * This value is a name, not a boolean: IS_FORCE_UPDATE_POPUP_CALLED.toBoolean() is false.
 */
val IS_FORCE_UPDATE_POPUP_CALLED: String by lazy { initIS_FORCE_UPDATE_POPUP_CALLED() }
val ESIGN_VISIBILITY_POPUP: String by lazy { initESIGN_VISIBILITY_POPUP() }
/**
 * RBL_EKYC_POPUP and YBL_EKYC_POPUP differ only in their first letter.
 */
val RBL_EKYC_POPUP: String by lazy { initRBL_EKYC_POPUP() }
val YBL_EKYC_POPUP: String by lazy { initYBL_EKYC_POPUP() }
val APP_ACCESS_REVOKE_POPUP: String by lazy { initAPP_ACCESS_REVOKE_POPUP() }
val INVENTORY_STRIP_FLAG: String by lazy { initINVENTORY_STRIP_FLAG() }
val INVENTORY_STRIP_DATA: String by lazy { initINVENTORY_STRIP_DATA() }
val SPP_AUTO_RENEW_EXPIRE: String by lazy { initSPP_AUTO_RENEW_EXPIRE() }
val SPP_AUTO_RENEW_FAILED: String by lazy { initSPP_AUTO_RENEW_FAILED() }

/**
 * This key is mixed case with a leading capital, read in Java through getTwoFAAuthName(). The
 * value keeps the capitals of the name.
 */
val TwoFAAuthName: String by lazy { initTwoFAAuthName() }

/**
 * startsWith("CASA_NSDL_") matches all nine CASA keys. endsWith("ELIGIBLE") is true for both
 * CASA_NSDL_NONELIGIBLE and CASA_NSDL_ELIGIBLE, because NONELIGIBLE ends in ELIGIBLE.
 * contains(CASA_NSDL_ELIGIBLE) is false for the non-eligible key, since NON follows CASA_NSDL_.
 */
val CASA_NSDL_NONELIGIBLE: String by lazy { initCASA_NSDL_NONELIGIBLE() }
val CASA_NSDL_NONELIGIBLE_VISIBILITY: String by lazy { initCASA_NSDL_NONELIGIBLE_VISIBILITY() }
val CASA_NSDL_NONELIGIBLE_ENABLED: String by lazy { initCASA_NSDL_NONELIGIBLE_ENABLED() }
val CASA_NSDL_NONELIGIBLE_MESSAGE: String by lazy { initCASA_NSDL_NONELIGIBLE_MESSAGE() }

val CASA_NSDL_ELIGIBLE: String by lazy { initCASA_NSDL_ELIGIBLE() }
val CASA_NSDL_ELIGIBLE_VISIBILITY: String by lazy { initCASA_NSDL_ELIGIBLE_VISIBILITY() }
val CASA_NSDL_ELIGIBLE_ENABLED: String by lazy { initCASA_NSDL_ELIGIBLE_ENABLED() }
val CASA_NSDL_ELIGIBLE_MESSAGE: String by lazy { initCASA_NSDL_ELIGIBLE_MESSAGE() }
/**
 * This value is the text "CASA_NSDL_ELIGIBLE_NUMBER", not digits, so parsing it as a number fails.
 */
val CASA_NSDL_ELIGIBLE_NUMBER: String by lazy { initCASA_NSDL_ELIGIBLE_NUMBER() }

/**
 * BNPLQR_SERVICE above shares the BNPLQR_ prefix. This group ends its redirection key in
 * REDIRECTION_STRIPE, so "BNPLQR_" + "REDIRECTION" equals none of these values.
 */
val BNPLQR_VISIBILITY: String by lazy { initBNPLQR_VISIBILITY() }
val BNPLQR_ENABLED: String by lazy { initBNPLQR_ENABLED() }
val BNPLQR_MESSAGE: String by lazy { initBNPLQR_MESSAGE() }
val BNPLQR_REDIRECTION_STRIPE: String by lazy { initBNPLQR_REDIRECTION_STRIPE() }
val BNPLQR_TOOL_TIP: String by lazy { initBNPLQR_TOOL_TIP() }

/**
 * There is no underscore between AXIS and SMS, so startsWith("AXIS_") misses these keys and
 * AXISSMS_SERVICE. startsWith("AXISSMS_") catches all four.
 */
val AXISSMS_VISIBILITY: String by lazy { initAXISSMS_VISIBILITY() }
val AXISSMS_ENABLED: String by lazy { initAXISSMS_ENABLED() }
val AXISSMS_MESSAGE: String by lazy { initAXISSMS_MESSAGE() }
val HEARTBEAT_SERVICE: String by lazy { initHEARTBEAT_SERVICE() }
val DAILY_GCM_SERVICE: String by lazy { initDAILY_GCM_SERVICE() }
val UPLOAD_SERVICE: String by lazy { initUPLOAD_SERVICE() }
/**
 * This value begins with GET_, so startsWith(AEPS) does not match it, although contains(AEPS)
 * does.
 */
val GET_AEPS_INFO_SERVICE: String by lazy { initGET_AEPS_INFO_SERVICE() }
/**
 * Its init function sits after the SPICEPAYREFERRAL_ inits rather than next to the other service
 * inits. Top-level functions are resolved by name, so their position does not change the value.
 */
val UPDATE_LANG_SERVICE : String by lazy { initUPDATE_LANG_SERVICE() }
val IIBF_SESSION_VISIBILITY :String by lazy { initIIBF_SESSION_VISIBILITY() }
val IIBF_SESSION_ENABLED :String by lazy { initIIBF_SESSION_ENABLED() }
val IIBF_SESSION_MESSAGE :String by lazy { initIIBF_SESSION_MESSAGE() }
/**
 * The redirection key here ends in REDIRECTION_STRIPE, like BNPLQR_REDIRECTION_STRIPE, not in
 * plain REDIRECTION.
 */
val IIBF_SESSION_REDIRECTION_STRIPE :String by lazy { initIIBF_SESSION_REDIRECTION_STRIPE() }
/**
 * This value is a name, not a flag value: IIBF_SESSION_API_FLAG.toBoolean() is false.
 */
val IIBF_SESSION_API_FLAG :String by lazy { initIIBF_SESSION_API_FLAG() }

/**
 * startsWith("GRAHAK_") matches this group and both GRAHAK_LOAN keys. GRAHAK_APP_TOOLTIP writes
 * TOOLTIP as one word, so endsWith("TOOL_TIP") catches SETTLEMENT_TOOL_TIP and BNPLQR_TOOL_TIP but
 * not it.
 */
val GRAHAK_APP_SERVICE :String by lazy { initGRAHAK_APP_SERVICE()}
val GRAHAK_APP_VISIBILITY :String by lazy { initGRAHAK_APP_VISIBILITY()}
val GRAHAK_APP_ENABLED :String by lazy { initGRAHAK_APP_ENABLED()}
val GRAHAK_APP_MESSAGE :String by lazy { initGRAHAK_APP_MESSAGE()}
val GRAHAK_APP_TOOLTIP :String by lazy { initGRAHAK_APP_TOOLTIP()}

/**
 * "CREDIT_SCORE_" + "SERVICE" gives CREDIT_SCORE_SERVICE, the earlier key, not this one. This
 * group has both a STRIPE key and a REDIRECTION key.
 */
val CHECK_CREDIT_SCORE_SERVICE: String by lazy { initCHECK_CREDIT_SCORE_SERVICE() }
val CREDIT_SCORE_VISIBILITY: String by lazy { initCREDIT_SCORE_VISIBILITY() }
val CREDIT_SCORE_STRIPE: String by lazy { initCREDIT_SCORE_STRIPE() }
val CREDIT_SCORE_ENABLED: String by lazy { initCREDIT_SCORE_ENABLED() }
val CREDIT_SCORE_MESSAGE: String by lazy { initCREDIT_SCORE_MESSAGE() }
val CREDIT_SCORE_REDIRECTION: String by lazy { initCREDIT_SCORE_REDIRECTION() }

/**
 * startsWith("SPICEPAY") matches this group, SPICEPAYQRSCAN_ and SPICEPAYREFERRAL_ alike, so a
 * group is picked out only by its full prefix.
 */
val SPICEPAYADDCASH_VISIBILITY: String by lazy { initSPICEPAYADDCASH_VISIBILITY() }
val SPICEPAYADDCASH_ENABLED: String by lazy { initSPICEPAYADDCASH_ENABLED() }
val SPICEPAYADDCASH_MESSAGE: String by lazy { initSPICEPAYADDCASH_MESSAGE() }
val SPICEPAYADDCASH_NEW: String by lazy { initSPICEPAYADDCASH_NEW() }

val SPICEPAYREFERRAL_VISIBILITY: String by lazy { initSPICEPAYREFERRAL_VISIBILITY() }
val SPICEPAYREFERRAL_ENABLED: String by lazy { initSPICEPAYREFERRAL_ENABLED() }
val SPICEPAYREFERRAL_MESSAGE: String by lazy { initSPICEPAYREFERRAL_MESSAGE() }
val SPICEPAYREFERRAL_NEW: String by lazy { initSPICEPAYREFERRAL_NEW() }

/**
 * The service codes: each is its own name, the key the dashboard's flags and tiles use.
 */
private fun initPPI(): String = "PPI"
/**
 * Each init function is private to this file and is called from its property's lazy block, so Java
 * cannot reach it. Changing a key means changing its literal here, and the first read of the
 * property returns the new text.
 */
private fun initPPIA(): String = "PPIA"
private fun initAEPS(): String = "AEPS"
private fun initAEPS_CD(): String = "AEPS_CD"
private fun initAEPS_CW(): String = "AEPS_CW"
private fun initAEPS_BE(): String = "AEPS_BE"
private fun initBBPS(): String = "BBPS"
private fun initRECHARGE(): String = "RECHARGE"
private fun initADD_MONEY(): String = "ADD_MONEY"
private fun initBCIBL(): String = "BCIBL"
private fun initBCYBL(): String = "BCYBL"
private fun initBCRBL(): String = "BCRBL"
private fun initMPOS(): String = "MPOS"
private fun initINSURANCE(): String = "INSURANCE"
private fun initUPI(): String = "UPI"
private fun initUpiP2mFlag(): String = "UpiP2mFlag"
private fun initDIGIGOLD(): String = "DIGIGOLD"
private fun initAGENT_H2H(): String = "AGENT_H2H"
private fun initMATM(): String = "MATM"
private fun initFEDERAL(): String = "FEDERAL"
private fun initFINO(): String = "FINO"
private fun initBCNSDL(): String = "BCNSDL"
private fun initFLASH_SALE(): String = "FLASH_SALE"
private fun initMONTH_OFFERS(): String = "MONTH_OFFERS"
private fun initFLIGHT(): String = "FLIGHT"
private fun initPANCARD(): String = "PANCARD"
private fun initHAPPY_LOAN(): String = "HAPPY_LOAN"
private fun initKCC(): String = "KCC"
private fun initCMS(): String = "CMS"
private fun initAEPS_MS(): String = "AEPS_MS"
private fun initCicoVisibility(): String = "cicoVisibility"
private fun initYUVA(): String = "YUVA"
private fun initSPICEJOB(): String = "SPICEJOB"
private fun initSAMAZON(): String = "SAMAZON"
private fun initSELFCARE(): String = "SELFCARE"
private fun initAGENTEKYC(): String = "AGENTEKYC"
private fun initRINSURANCE(): String = "RINSURANCE"
private fun initTBOHOTEL(): String = "TBOHOTEL"
private fun initAGENT_BROADCAST(): String = "AGENT_BROADCAST"
private fun initCONSUMER_APP(): String = "CONSUMER_APP"
private fun initBADAABAZAAR(): String = "BADAABAZAAR"
private fun initFAIRCENT_LOAN(): String = "FAIRCENT_LOAN"
private fun initGOLDUNO(): String = "GOLDUNO"
private fun initIRCTC_APP(): String = "IRCTC_APP"
private fun initAADHAARPAY(): String = "AADHAARPAY"
private fun initMFINRED(): String = "MFINRED"
private fun initCOVIDSERVICE(): String = "COVIDSERVICE"
private fun initCOVIDJANTASERVICE(): String = "COVIDJANTASERVICE"
private fun initVERCHASKA(): String = "VERCHASKA"
private fun initVERCHASKA_FLIGHTS(): String = "VERCHASKA_FLIGHTS"
private fun initVERCHASKA_HOTELS(): String = "VERCHASKA_HOTELS"
private fun initReqDistributor(): String = "reqDistributor"
private fun initTDSLEADSERVICE(): String = "TDSLEADSERVICE"
private fun initTUAPPService(): String = "TUAPPService"
private fun initCOVREGSERVICE(): String = "COVREGSERVICE"
private fun initAMEYOIVRTOKEN(): String = "AMEYOIVRTOKEN"
private fun initPREMIUMTOKEN(): String = "PREMIUMTOKEN"
private fun initKAMAAL_KA_MAUKA(): String = "KAMAAL_KA_MAUKA"
private fun initDMT_ONE_BC(): String = "DMT_ONE_BC"
private fun initTDSAXISSERVICE(): String = "TDSAXISSERVICE"
private fun initINVENTORY_MODULE(): String = "INVENTORY_MODULE"
private fun initGRAHAK_LOAN_CONSENT(): String = "GRAHAK_LOAN_CONSENT"
private fun initGRAHAK_LOAN(): String = "GRAHAK_LOAN"
private fun initRELIGAREDEMETSERVICE(): String = "RELIGAREDEMETSERVICE"
private fun initGoodMorningSpice(): String = "goodMorningSpice"
private fun initMCENTEREKYCSERVICE(): String = "MCENTEREKYCSERVICE"
private fun initUDHYAM_MOD(): String = "UDHYAM_MOD"
private fun initADVANCE_CREDIT_MPDULE(): String = "ADVANCE_CREDIT_MPDULE"
private fun initMARKETINT_TOOLKIT(): String = "MARKETINT_TOOLKIT"
private fun initDATA_TOOLKIT(): String = "DATA_TOOLKIT"
private fun initSM_ACADEMY(): String = "SM_ACADEMY"
private fun initAXIS_SA_CASA(): String = "AXIS_SA_CASA"
private fun initAXIS_CA_CASA(): String = "AXIS_CA_CASA"
private fun initAXIS_STATUS_CASA(): String = "AXIS_STATUS_CASA"
private fun initAXIS_CD_CASA(): String = "AXIS_CD_CASA"
private fun initCREDIT_SCORE_SERVICE(): String = "CREDIT_SCORE_SERVICE"
private fun initMY_TEAM_SERVICE(): String = "MY_TEAM_SERVICE"
private fun initSPICE_STAR_PROGRAM_SERVICE(): String = "SPICE_STAR_PROGRAM_SERVICE"
private fun initUMANG_SERVICE(): String = "UMANG_SERVICE"
private fun initUMANG_HELP_SERVICE(): String = "UMANG_HELP_SERVICE"
private fun initAXIS_GOLD_LOAN(): String = "AXIS_GOLD_LOAN"
private fun initEPAN_SERVICE(): String = "EPAN_SERVICE"
private fun initCREDIT_AUTOMATION_SERVICE(): String = "CREDIT_AUTOMATION_SERVICE"
private fun initE_COMMERECE_SERVICE(): String = "E_COMMERECE_SERVICE"
private fun initDAILY_INSTALMENT_SERVICE(): String = "DAILY_INSTALMENT_SERVICE"
private fun initIIBFCERTIF_SERVICE(): String = "IIBFCERTIF_SERVICE"
private fun initECOMM_JIOMART_SERVICE(): String = "ECOMM_JIOMART_SERVICE"
private fun initSETTLE_ADDA_REPLACE_SERVICE(): String = "SETTLE_ADDA_REPLACE_SERVICE"
private fun initFULL_PPI_EKYC_SERVICE(): String = "FULL_PPI_EKYC_SERVICE"
private fun initNSDL_OPEN_ACC(): String = "NSDL_OPEN_ACC"
private fun initNSDL_VIEW_STATUS(): String = "NSDL_VIEW_STATUS"
private fun initNSDL_TRANS_HISTORY(): String = "NSDL_TRANS_HISTORY"
private fun initNSDL_HELP_SUPPORT(): String = "NSDL_HELP_SUPPORT"
private fun initNSDL_ESIGN_DECL(): String = "NSDL_ESIGN_DECL"
private fun initLoyaltyVisibilyflag(): String = "loyaltyVisibilyflag"
private fun initLicServiceFlag(): String = "licServiceFlag"
private fun initIndiaFirstServiceFlag(): String = "indiaFirstServiceFlag"
private fun initRevload_DistVisibility(): String = "revload_DistVisibility"
private fun initBNPLQR_SERVICE(): String = "BNPLQR_SERVICE"
private fun initAXISSMS_SERVICE(): String = "AXISSMS_SERVICE"
private fun initIIBF_SESSION_SERVICE(): String = "IIBF_SESSION_SERVICE"
private fun initSP_QRCW(): String = "SP_QRCW"
private fun initSP_QRCD(): String = "SP_QRCD"
private fun initSP_REFFERAL(): String = "SP_REFFERAL"
/** The head of a bill category tile's details, "B|criteria|catId|catName" (bbpsNodeCreation). */
private fun initBPS_B_CHECK(): String = "B"
/**
 * This returns its full name, unlike initBPS_B_CHECK just above.
 */
private fun initBPS_B_HYFEN_CHECK(): String = "BPS_B_HYFEN_CHECK"
/** The bill category id of Mobile Prepaid, the one the bill-payment group leaves to its own tile. */
private fun initBPS_MOBILE_PREPAID(): String = "13"
private fun initDIST_LEGAL_STATUS(): String = "DIST_LEGAL_STATUS"
private fun initAXIS_FD(): String = "AXIS_FD"
private fun initSPICE_STAR_VISIBILITY(): String = "SPICE_STAR_VISIBILITY"
private fun initSPICE_STAR_ENABLED(): String = "SPICE_STAR_ENABLED"
private fun initSPICE_STAR_MESSAGE(): String = "SPICE_STAR_MESSAGE"
private fun initSPICE_STAR_REDIRECTION(): String = "SPICE_STAR_REDIRECTION"
private fun initSPICE_STAR_NEW(): String = "SPICE_STAR_NEW"
private fun initSPICE_STAR_PROGRAM_POPUP_FLAG(): String = "SPICE_STAR_PROGRAM_POPUP_FLAG"
private fun initSPICE_STAR_POPUP_FLAG_VER(): String = "SPICE_STAR_POPUP_FLAG_VER"
private fun initSPICEPAYQRSCAN_VISIBILITY(): String = "SPICEPAYQRSCAN_VISIBILITY"
private fun initSPICEPAYQRSCAN_ENABLED(): String = "SPICEPAYQRSCAN_ENABLED"
private fun initSPICEPAYQRSCAN_MESSAGE(): String = "SPICEPAYQRSCAN_MESSAGE"
private fun initSPICEPAYQRSCAN_NEW(): String = "SPICEPAYQRSCAN_NEW"
private fun initCW_UPI_SERVICE(): String = "CW_UPI_SERVICE"
private fun initMSL_CREDIT_SERVICE(): String = "MSL_CREDIT_SERVICE"
private fun initMSL_CREDIT_VISIBILITY(): String = "MSL_CREDIT_VISIBILITY"
private fun initMSL_CREDIT_ENABLED(): String = "MSL_CREDIT_ENABLED"
private fun initMSL_CREDIT_MESSAGE(): String = "MSL_CREDIT_MESSAGE"
private fun initMSL_CREDIT_REDIRECTION(): String = "MSL_CREDIT_REDIRECTION"
private fun initMSL_CREDIT_NEW(): String = "MSL_CREDIT_NEW"
private fun initCREDIT_AUTOMATION_VISIBILITY(): String = "CREDIT_AUTOMATION_VISIBILITY"
private fun initCREDIT_AUTOMATION_ENABLED(): String = "CREDIT_AUTOMATION_ENABLED"
private fun initCREDIT_AUTOMATION_MESSAGE(): String = "CREDIT_AUTOMATION_MESSAGE"
private fun initCREDIT_AUTOMATION_REDIRECTION(): String = "CREDIT_AUTOMATION_REDIRECTION"
private fun initCREDIT_AUTOMATION_NEW(): String = "CREDIT_AUTOMATION_NEW"
private fun initECOMMERCE_VISIBILITY(): String = "ECOMMERCE_VISIBILITY"
private fun initECOMMERCE_ENABLED(): String = "ECOMMERCE_ENABLED"
private fun initECOMMERCE_MESSAGE(): String = "ECOMMERCE_MESSAGE"
private fun initECOMMERCE_REDIRECTION(): String = "ECOMMERCE_REDIRECTION"
private fun initECOMMERCE_NEW(): String = "ECOMMERCE_NEW"
private fun initECOM_JIOMART_VISIBILITY(): String = "ECOM_JIOMART_VISIBILITY"
private fun initECOM_JIOMART_ENABLED(): String = "ECOM_JIOMART_ENABLED"
private fun initECOM_JIOMART_MESSAGE(): String = "ECOM_JIOMART_MESSAGE"
private fun initECOM_JMB_REDIRECTN(): String = "ECOM_JMB_REDIRECTN"
private fun initECOM_JMT_REDIRECTN_STRIP(): String = "ECOM_JMT_REDIRECTN_STRIP"
private fun initECOM_JMT_NEW(): String = "ECOM_JMT_NEW"
private fun initDAILY_INSTALMENT_VISIBILITY(): String = "DAILY_INSTALMENT_VISIBILITY"
private fun initDAILY_INSTALMENT_ENABLED(): String = "DAILY_INSTALMENT_ENABLED"
private fun initDAILY_INSTALMENT_MESSAGE(): String = "DAILY_INSTALMENT_MESSAGE"
private fun initDAILY_INSTALMENT_REDIRECTION(): String = "DAILY_INSTALMENT_REDIRECTION"
private fun initDAILY_INSTALMENT_NEW(): String = "DAILY_INSTALMENT_NEW"
private fun initDS_ANIM_ENABLE(): String = "DS_ANIM_ENABLE"
private fun initDS_ANIM_DESC(): String = "DS_ANIM_DESC"
private fun initIS_ANIM_DESC_ENABLE(): String = "IS_ANIM_DESC_ENABLE"
private fun initDS_NAME(): String = "DS_NAME"
private fun initDS_ANIMATION_REPEAT_COUNT(): String = "DS_ANIMATION_REPEAT_COUNT"
private fun initDS_NO_OF_ANIMATION(): String = "DS_NO_OF_ANIMATION"
private fun initSTRIP_ANIMATION_FOR_USER(): String = "STRIP_ANIMATION_FOR_USER"
private fun initIIBF_VISIBILITY(): String = "IIBF_VISIBILITY"
private fun initIIBF_ENABLED(): String = "IIBF_ENABLED"
private fun initIIBF_MESSAGE(): String = "IIBF_MESSAGE"
private fun initIIBF_REDIRECTION(): String = "IIBF_REDIRECTION"
private fun initIIBF_NEW(): String = "IIBF_NEW"
private fun initTWOKFEATURE_FLAG(): String = "TWOKFEATURE_FLAG"
private fun initTWOKFEATURE_TEXT(): String = "TWOKFEATURE_TEXT"
private fun initTWOKFEATURE_TEXT_FTR(): String = "TWOKFEATURE_TEXT_FTR"
private fun initTWOKFEATURE_SHARE_PRINT_TEXT(): String = "TWOKFEATURE_SHARE_PRINT_TEXT"
private fun initSETTLE_ADDA_VISIBILITY(): String = "SETTLE_ADDA_VISIBILITY"
private fun initSETTLE_ADDA_ENABLED(): String = "SETTLE_ADDA_ENABLED"
private fun initSETTLE_ADDA_MESSAGE(): String = "SETTLE_ADDA_MESSAGE"
private fun initSETTLE_ADDA_REPLACE_FLAG(): String = "SETTLE_ADDA_REPLACE_FLAG"
private fun initSETTLEMENT_TOOL_TIP(): String = "SETTLEMENT_TOOL_TIP"
private fun initWORKING_CAPITAL_POPUP(): String = "WORKING_CAPITAL_POPUP"
private fun initSPP_POPUP(): String = "SPP_POPUP"
private fun initMARKETING_KIT_POPUP(): String = "MARKETING_KIT_POPUP"
private fun initVOICE_PLAN_EXPIRED_POPUP(): String = "VOICE_PLAN_EXPIRED_POPUP"
private fun initVOICE_PLAN_RENEW_POPUP(): String = "VOICE_PLAN_RENEW_POPUP"
private fun initVOICE_PLAN_DEACTIVATE_POPUP(): String = "VOICE_PLAN_DEACTIVATE_POPUP"
private fun initIS_FORCE_UPDATE_POPUP_CALLED(): String = "IS_FORCE_UPDATE_POPUP_CALLED"
private fun initESIGN_VISIBILITY_POPUP(): String = "ESIGN_VISIBILITY_POPUP"
private fun initRBL_EKYC_POPUP(): String = "RBL_EKYC_POPUP"
private fun initYBL_EKYC_POPUP(): String = "YBL_EKYC_POPUP"
private fun initAPP_ACCESS_REVOKE_POPUP(): String = "APP_ACCESS_REVOKE_POPUP"
private fun initINVENTORY_STRIP_FLAG(): String = "INVENTORY_STRIP_FLAG"
private fun initINVENTORY_STRIP_DATA(): String = "INVENTORY_STRIP_DATA"
private fun initSPP_AUTO_RENEW_EXPIRE(): String = "SPP_AUTO_RENEW_EXPIRE"
private fun initSPP_AUTO_RENEW_FAILED(): String = "SPP_AUTO_RENEW_FAILED"
/**
 * Case matters here: the literal keeps the capital T, F and A of the property name.
 */
private fun initTwoFAAuthName(): String = "TwoFAAuthName"
private fun initCASA_NSDL_NONELIGIBLE(): String = "CASA_NSDL_NONELIGIBLE"
private fun initCASA_NSDL_NONELIGIBLE_VISIBILITY(): String = "CASA_NSDL_NONELIGIBLE_VISIBILITY"
private fun initCASA_NSDL_NONELIGIBLE_ENABLED(): String = "CASA_NSDL_NONELIGIBLE_ENABLED"
private fun initCASA_NSDL_NONELIGIBLE_MESSAGE(): String = "CASA_NSDL_NONELIGIBLE_MESSAGE"
private fun initCASA_NSDL_ELIGIBLE(): String = "CASA_NSDL_ELIGIBLE"
private fun initCASA_NSDL_ELIGIBLE_VISIBILITY(): String = "CASA_NSDL_ELIGIBLE_VISIBILITY"
private fun initCASA_NSDL_ELIGIBLE_ENABLED(): String = "CASA_NSDL_ELIGIBLE_ENABLED"
private fun initCASA_NSDL_ELIGIBLE_MESSAGE(): String = "CASA_NSDL_ELIGIBLE_MESSAGE"
private fun initCASA_NSDL_ELIGIBLE_NUMBER(): String = "CASA_NSDL_ELIGIBLE_NUMBER"
private fun initBNPLQR_VISIBILITY(): String = "BNPLQR_VISIBILITY"
private fun initBNPLQR_ENABLED(): String = "BNPLQR_ENABLED"
private fun initBNPLQR_MESSAGE(): String = "BNPLQR_MESSAGE"
private fun initBNPLQR_REDIRECTION_STRIPE(): String = "BNPLQR_REDIRECTION_STRIPE"
private fun initBNPLQR_TOOL_TIP(): String = "BNPLQR_TOOL_TIP"
private fun initAXISSMS_VISIBILITY(): String = "AXISSMS_VISIBILITY"
private fun initAXISSMS_ENABLED(): String = "AXISSMS_ENABLED"
private fun initAXISSMS_MESSAGE(): String = "AXISSMS_MESSAGE"
/**
 * The inits from here down are not in the same order as the properties above. Kotlin resolves
 * top-level functions by name within the file, so order has no effect on which value a property
 * gets.
 */
private fun initHEARTBEAT_SERVICE(): String = "HEARTBEAT_SERVICE"
private fun initDAILY_GCM_SERVICE(): String = "DAILY_GCM_SERVICE"
private fun initUPLOAD_SERVICE(): String = "UPLOAD_SERVICE"
private fun initGET_AEPS_INFO_SERVICE(): String = "GET_AEPS_INFO_SERVICE"
private fun initCHECK_CREDIT_SCORE_SERVICE(): String = "CHECK_CREDIT_SCORE_SERVICE"
private fun initCREDIT_SCORE_VISIBILITY(): String = "CREDIT_SCORE_VISIBILITY"
private fun initCREDIT_SCORE_STRIPE(): String = "CREDIT_SCORE_STRIPE"
private fun initCREDIT_SCORE_ENABLED(): String = "CREDIT_SCORE_ENABLED"
private fun initCREDIT_SCORE_MESSAGE(): String = "CREDIT_SCORE_MESSAGE"
private fun initCREDIT_SCORE_REDIRECTION(): String = "CREDIT_SCORE_REDIRECTION"
private fun initSPICEPAYADDCASH_VISIBILITY(): String = "SPICEPAYADDCASH_VISIBILITY"
private fun initSPICEPAYADDCASH_ENABLED(): String = "SPICEPAYADDCASH_ENABLED"
private fun initSPICEPAYADDCASH_MESSAGE(): String = "SPICEPAYADDCASH_MESSAGE"
private fun initSPICEPAYADDCASH_NEW(): String = "SPICEPAYADDCASH_NEW"
private fun initSPICEPAYREFERRAL_VISIBILITY(): String = "SPICEPAYREFERRAL_VISIBILITY"
private fun initSPICEPAYREFERRAL_ENABLED(): String = "SPICEPAYREFERRAL_ENABLED"
private fun initSPICEPAYREFERRAL_MESSAGE(): String = "SPICEPAYREFERRAL_MESSAGE"
private fun initSPICEPAYREFERRAL_NEW(): String = "SPICEPAYREFERRAL_NEW"
/**
 * This init sits out of order, after the SPICEPAYREFERRAL_ group, but it still pairs with
 * UPDATE_LANG_SERVICE by name.
 */
private fun initUPDATE_LANG_SERVICE(): String = "UPDATE_LANG_SERVICE"
private fun initIIBF_SESSION_VISIBILITY(): String = "IIBF_SESSION_VISIBILITY"
private fun initIIBF_SESSION_ENABLED(): String = "IIBF_SESSION_ENABLED"
private fun initIIBF_SESSION_MESSAGE(): String = "IIBF_SESSION_MESSAGE"
private fun initIIBF_SESSION_REDIRECTION_STRIPE(): String = "IIBF_SESSION_REDIRECTION_STRIPE"
private fun initIIBF_SESSION_API_FLAG(): String = "IIBF_SESSION_API_FLAG"
private fun initGRAHAK_APP_SERVICE(): String = "GRAHAK_APP_SERVICE"
private fun initGRAHAK_APP_VISIBILITY(): String = "GRAHAK_APP_VISIBILITY"
private fun initGRAHAK_APP_ENABLED(): String = "GRAHAK_APP_ENABLED"
private fun initGRAHAK_APP_MESSAGE(): String = "GRAHAK_APP_MESSAGE"
/**
 * This is the last init. A new key needs both a property above and a matching function here; a
 * lazy block that names a function with no declaration does not compile.
 */
private fun initGRAHAK_APP_TOOLTIP(): String = "GRAHAK_APP_TOOLTIP"
