/*
 * Holds fixed text labels for the PPI and NSDL onboarding steps, each as a compile-time string
 * constant. The values are case-sensitive strings whose wording does not always mirror the
 * constant name, so code that compares or groups by text must use the value, not the name. Many
 * steps come as an init, success and fail triple, and no two constants share the same text.
 */
package spice.mudra.utils.pubsub

object EventUtils {

        /**
         * Each value starts with a product prefix and a hyphen, such as "PPI- ", followed by a
         * space before the step text; keep that spacing when adding entries.
         */
        const val PPI_INTRO = "PPI- Intro Screen Landed"
        const val DASHBOARD_FULL_PPI_Service = "Dashboard- Full PPI Service"
        const val PPI_REGISTRATION_SCREEN = "PPI- Registration Form Screen landed"
        /**
         * The name says FORM while the text says FORM 60; PPI_PAN_SELECT below is the other
         * selection label.
         */
        const val PPI_FORM_SELECT = "PPI- FORM 60 Select"
        const val PPI_PAN_FORM_SUCCESS = "PPI- PAN/FORM Submit Success"
        const val PPI_PAN_FORM_FAIL = "PPI- PAN/FORM Submit Fail"
        const val PPI_PAN_FORM_INIT = "PPI- PAN/FORM Init"
        const val PPI_PAN_SELECT = "PPI- PAN Select"
        const val PPI_PROFILE_SUCCESS = "PPI- Profile Submit Success"
        const val PPI_PROFILE_FAIL = "PPI- Profile Submit Fail"
        const val PPI_PROFILE_INIT = "PPI- Profile Init"
        const val PPI_AADHAAR_SUCCESS = "PPI- Aadhaar Submit Success"
        const val PPI_AADHAAR_FAIL = "PPI- Aadhaar Submit Fail"
        const val PPI_AADHAAR_INIT = "PPI- Aadhaar Initiate"
        const val PPI_LIVE_PHOTO_SUCCESS = "PPI- Live Photo Submit Success"
        const val PPI_LIVE_PHOTO_FAIL = "PPI- Live Photo Submit Fail"
        const val PPI_LIVE_PHOTO_INIT = "PPI- Live Photo Init"
        /**
         * The success and fail texts use the short form "AF", while PPI_ACCOUNT_INIT spells out
         * "Account Fund", so the three do not share a common text stem.
         */
        const val PPI_ACCOUNT_SUCCESS = "PPI- AF Submit Success"
        const val PPI_ACCOUNT_FAIL = "PPI- AF Submit Fail"
        const val PPI_ACCOUNT_INIT = "PPI- Account Fund Init"
        /**
         * Set pin, full flow submit and account created each have a single label, with no success
         * or fail counterpart.
         */
        const val PPI_SET_PIN_INIT = "PPI- Set Pin Init"
        const val PPI_FULL_FLOW_SUBMIT = "PPI- Full Flow Submit"
        const val PPI_ACCOUNT_CREATED = "PPI- Account Created"
        const val PPI_RUPAY_INIT = "PPI- Rupay Link Init"
        const val PPI_RUPAY_LINK_SUCCESS = "PPI- Rupay Link Success"
        const val PPI_RUPAY_LINK_FAIL = "PPI- Rupay Link Fail"
        /**
         * NSDL labels spell the step suffix as lower-case "initiated", unlike the PPI block's
         * "Init" or "Initiate", so the same step is worded differently between the two products.
         */
        const val NSDL_ACCOUNT_INTRO = "NSDL- Intro Screen Landed"
        const val DASHBOARD_NSDL_ACCOUNT_SERVICE = "Dashboard- NSDL Account Service"
        const val NSDL_EMAIL_UPDATE_INIT = "NSDL- Email Update initiated"
        const val NSDL_EMAIL_UPDATE_INIT_SUCCESS = "NSDL- Email Update initiated Success"
        const val NSDL_EMAIL_UPDATE_INIT_FAIL = "NSDL- Email Update initiated Fail"
        const val NSDL_ACCOUNT_MOBILE = "NSDL- Mobile Screen Landed"
        const val NSDL_OTP_INIT = "NSDL- OTP initiated"
        const val NSDL_OTP_INIT_SUCCESS = "NSDL- OTP initiated Success"
        const val NSDL_OTP_INIT_FAIL = "NSDL- OTP initiated Fail"
        const val NSDL_RESEND_OTP_INIT = "NSDL- Resend OTP initiated"
        const val NSDL_RESEND_OTP_INIT_SUCCESS = "NSDL- Resend OTP initiated Success"
        const val NSDL_RESEND_OTP_INIT_FAIL = "NSDL- Resend OTP initiated Fail"
        /**
         * Validate fail is declared before success here, the reverse of the PPI OTP block;
         * declaration order has no effect on the values.
         */
        const val NSDL_OTP_VALID_FAIL = "NSDL- OTP Validate Fail"
        const val NSDL_OTP_VALID_SUCCESS = "NSDL- OTP Validate Success"
        const val NSDL_ADHAR_DETAILS_INIT = "NSDL- Adhar Details initiated"
        const val NSDL_ADHAR_DETAILS_INIT_SUCCESS = "NSDL- Adhar Details initiated Success"
        const val NSDL_ADHAR_DETAILS_INIT_FAIL = "NSDL- Adhar Details initiated Fail"
        const val NSDL_ADHAR_DETAILS = "NSDL- Adhar Details Screen Landed"
        /**
         * NSDL_SWEAP_CONTENT keeps this spelling in both its name and its text, so searches must
         * use that spelling.
         */
        const val NSDL_SWEAP_CONTENT = "NSDL- Sweap Content Screen Landed"
        const val NSDL_FORM_60 = "NSDL- Form 60 Screen Landed"
        /**
         * The text of this triple also contains "Landed", so it differs from NSDL_FORM_60 only by
         * the trailing "initiated" words.
         */
        const val NSDL_FORM_60_INIT = "NSDL- Form 60 Landed initiated"
        const val NSDL_FORM_60_INIT_SUCCESS = "NSDL- Form 60 Landed initiated Success"
        const val NSDL_FORM_60_INIT_FAIL = "NSDL- Form 60 Landed initiated Fail"
        const val NSDL_PERSONAL_DETAILS = "NSDL- Personal Details Screen Landed"
        const val NSDL_ACCOUNT_FUNDING_DETAILS = "NSDL- Account Funding Details Landed"
        const val NSDL_CHARGES_DETAILS = "NSDL- Charges Landed"
        const val NSDL_INCOME_DETAILS = "NSDL- Income Details Screen Landed"
        const val NSDL_INCOME_DETAILS_INIT = "NSDL- Income Details initiated"
        const val NSDL_INCOME_DETAILS_INIT_SUCCESS = "NSDL- Income Details initiated Success"
        const val NSDL_INCOME_DETAILS_INIT_FAIL = "NSDL- Income Details initiated Fail"
        const val NSDL_NOMINEE_DETAILS = "NSDL- Nominee Details Screen Landed"
        const val NSDL_CONFIRM_DETAILS = "NSDL- Confirm Details Landed"
        /**
         * NSDL_ESIGN_ACC_CREATED and NSDL_ESIGN_ACC_TYPE_CREATED carry no ESIGN in their text;
         * both values begin with "NSDL- Account Created".
         */
        const val NSDL_ESIGN_ACC_CREATED = "NSDL- Account Created Landed"
        const val NSDL_ESIGN_ACC_TYPE_CREATED = "NSDL- Account Created Type"
        const val NSDL_ESIGN_ACC_ALLOC_INIT = "NSDL- Account Allocate initiated"
        const val NSDL_ESIGN_ACC_ALLOC_INIT_SUCCESS = "NSDL- Account Allocate initiated Success"
        const val NSDL_ESIGN_ACC_ALLOC_INIT_FAIL = "NSDL- Account Allocate initiated Fail"
        const val NSDL_PRODUCT_ALLOC_INIT = "NSDL- Product Allocate initiated"
        const val NSDL_PRODUCT_ALLOC_INIT_SUCCESS = "NSDL- Product Allocate initiated Success"
        const val NSDL_PRODUCT_ALLOC_INIT_FAIL = "NSDL- Product Allocate initiated Fail"
        const val NSDL_ESIGN_DOC_VALID_INIT = "NSDL- Esign Doc Validate initiated"
        const val NSDL_ESIGN_DOC_VALID_INIT_SUCCESS = "NSDL- Esign Doc Validate initiated Success"
        const val NSDL_ESIGN_DOC_VALID_INIT_FAIL = "NSDL- Esign Doc Validate initiated Fail"
        const val NSDL_LIVEPHOTO_INIT = "NSDL- LivePhoto initiated"
        const val NSDL_LIVEPHOTO_INIT_SUCCESS = "NSDL- LivePhoto initiated Success"
        const val NSDL_LIVEPHOTO_INIT_FAIL = "NSDL- LivePhoto initiated Fail"
        const val NSDL_ESIGN_DOC_INIT = "NSDL- Esign Doc initiated"
        const val NSDL_ESIGN_DOC_INIT_SUCCESS = "NSDL- Esign Doc initiated Success"
        const val NSDL_ESIGN_DOC_INIT_FAIL = "NSDL- Esign Doc initiated Fail"


        //Rupay Flow
        const val PPI_RUPAY_OTP_INIT_FAIL = "PPI- Rupay Otp Init Fail"
        /**
         * Rupay OTP labels use the PPI prefix; the init fail entry above precedes init success,
         * and there is no plain Rupay OTP init label.
         */
        const val PPI_RUPAY_OTP_INIT_SUCCESS = "PPI- Rupay Otp Init Success"
        const val PPI_RUPAY_OTP_RESEND_SUCCESS = "PPI- Rupay Otp Resend Success"
        const val PPI_RUPAY_OTP_RESEND_FAIL = "PPI- Rupay Otp Resend Fail"
        const val PPI_RUPAY_OTP_RESEND_INIT = "PPI- Rupay Otp Resend Init"


        /**
         * Resend and first-send OTP labels differ only by the word "Resend", so a substring match
         * on "OTP initiated" picks up both.
         */
        const val PPI_RESEND_OTP_INIT = "PPI- Resend OTP initiated"
        const val PPI_RESEND_OTP_INIT_SUCCESS = "PPI- Resend OTP initiated Success"
        const val PPI_RESEND_OTP_INIT_FAIL = "PPI- Resend OTP initiated Fail"
        const val PPI_OTP_INIT = "PPI- OTP initiated"
        const val PPI_OTP_INIT_SUCCESS = "PPI- OTP initiated Success"
        const val PPI_OTP_INIT_FAIL = "PPI- OTP initiated Fail"
        const val PPI_OTP_VALID_SUCCESS = "PPI- OTP Validate Success"
        const val PPI_OTP_VALID_FAIL = "PPI- OTP Validate Fail"
}
