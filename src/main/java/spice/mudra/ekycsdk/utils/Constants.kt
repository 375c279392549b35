package spice.mudra.ekycsdk.utils

class Constants {
    companion object {
        /**
         * The base URL values are only candidates; BASE_URL is the one actually read and it is
         * mutable. Both derive from the app's server setting, "mudra.server".
         */
        private val SERVER: String = System.getProperty("mudra.server", "http://localhost:8089/")
        @JvmField val PROD_BASE_URL: String = SERVER + "ekyc-sdk/eKycSdkV2/ws/"
        @JvmField val UAT_BASE_URL: String = SERVER + "ekyc-sdk-uat/eKycSdkV2/ws/"
        /**
         * Starts on the UAT endpoint and keeps it unless reassigned to PROD_BASE_URL at runtime.
         */
        var BASE_URL: String = UAT_BASE_URL
        @JvmField
        var LANG_PREF = "language_preference"
        @JvmField
        var HINDI_PREF = "hi"
        @JvmField
        var ENG_PREF = "en"
        @JvmField
        var MALYALAM_PREF = "ml"
        @JvmField
        var MARATHI_PREF = "mr"
        @JvmField
        var TAMIL_PREF = "ta"
        @JvmField
        var TELGU_PREF = "te"
        @JvmField
        var KANNAD_PREF = "kn"
        @JvmField
        var GUJRATI_PREF = "gu"
        @JvmField
        var BENGALI_PREF = "bn"

        /**
         * Package name of the face RD app, kept with the other constants used to address external
         * apps.
         */
        @JvmField
        var FACE_RD = "in.gov.uidai.facerd"
    }
}
