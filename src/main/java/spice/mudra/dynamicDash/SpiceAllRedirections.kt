/*
 * Holds string constants that serve as redirection and campaign keys. They are compile-time
 * constants in a singleton object, so callers can compare incoming values against them without
 * creating an instance.
 */
package spice.mudra.dynamicDash

object SpiceAllRedirections {

    const val CAMPAIGN_IIBF = "iibf_certi"
    const val CAMPAIGN_VIP = "VIP"

    const val WEBVIEW="WEBVIEW"
    const val GOOGLEPLAY="GOOGLEPLAY"
    const val YOUTUBE="YOUTUBE"
    const val WEBBROWSER="WEBBROWSER"
    const val INTERSTIAL="INTERSTIAL"
    const val HOME_SCREEN="HOME_SCREEN"
    const val OFFERS_AVAILABLE="OFFERS_AVAILABLE"

    /**
     * The constant's name and its value differ, so any stored or compared string must use the
     * value.
     */
    const val RECHARGE="MOBILE_PREPAID"
    const val SMART_SHOP="SMART_SHOPPING"
    const val INVENTORY="INVENTORY"


    const val BIOMETRIC="BIOMETRIC"
    const val UPI_CW="UPI_CW"
    /**
     * Lowercase value; plain string equality is case-sensitive.
     */
    const val MATM="matm"

    const val YBL="YBL"
    const val IBL="IBL"
    const val RBL="RBL"
    const val FINO="FINO"

    const val MPOS="MPOS"
    const val BBPS="BBPS"
    const val CREDITCARD="CREDITCARD"
    const val EPAN="EPAN"
    const val PPI="PPI"
    const val MARKETING_KIT="MARKETING_KIT"
    const val TRAVEL_UNION = "TRAVEL_UNION"

    /**
     * Has the same value as CREDIT_SCORE below, so code matching on the string treats the two keys
     * as one.
     */
    const val REDI_LOAN_CENTER = "CREDIT_SCORE"

    const val CREDIT_SCORE = "CREDIT_SCORE"
    const val GRAHAK_LOAN_CONSENT = "GRAHAK_LOAN_CONSENT"
    /**
     * Mixed-case value; a match must use this exact casing.
     */
    const val DAILY_EMI_LOAN = "Daily_EMI_loan"


    const val AXIS_SA = "AXIS_SA"
    const val AXIS_CA = "AXIS_CA"

    const val AXIS_STATUS = "AXIS_STATUS"
    const val Credit_line = "Credit_line"
    const val Axis_goldloan = "Axis_goldloan"
    const val Spice_prefered_plans = "Spice_prefered_plans"
    const val Udhyam = "Udhyam"
    const val JIOMART_TILE_SHOPPING = "JIOMART_TILE_SHOPPING"
    const val JIOMART_PRODUCT_SHOPPING = "JIOMART_PRODUCT_SHOPPING"
    const val DMT_ONE_BC = "DMT_ONE_BC"
    /**
     * The AEPS constant names abbreviate, but their values spell each operation out in full.
     */
    const val AEPS_CW = "CASH_WITHDRAWAL"
    const val AEPS_MS = "MINI_STATEMENT"
    const val AEPS_BE = "BALANCE_ENQUIRY"
    const val AEPS_CD = "CASH_DEPOSIT"
    const val AEPS_COMMISSION_PLAN = "AEPS_COMMISSION_PLAN"
}
