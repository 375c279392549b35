/*
 * Models the reply to a sender search by mobile number: the sender's details, their beneficiaries
 * and a configBc value. Each Bene works out the values a screen shows for it: an activation flag,
 * 2000-note notice text and visibility from the default preferences, and bank-outage visibility
 * and text. It also looks up its bank in the bank list cached in private preferences, and gets
 * verification texts from DmtConstants static values with built-in fallbacks. Every getter reads
 * again on each access and caches nothing.
 */
package spice.mudra.dmt2_0.modelclass

import android.view.View
import androidx.annotation.Keep
import com.google.gson.Gson
import `in`.calnoria.R
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dynamicDash.TWOKFEATURE_FLAG
import spice.mudra.dynamicDash.TWOKFEATURE_TEXT
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appString
import spice.mudra.utils.defPref

/**
 * These strings match the keys passed as literals in the verification getters below, so a rename
 * has to change both places.
 */
const val VERI_DISCLAIMER = "veriDisclaimer"
const val VERI_TEXT = "veriText"
const val VERIFY_CHARGES = "verifyCharges"

@Keep
data class ModelSearchSenderByNumber(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Payload(
        val beneList: List<Bene?>?,
        val senderdtls: Senderdtls?,
        val configBc:String?
    ) {
        @Keep
        data class Bene(
            val code: String?,
            var im: String?,
            var nf: String?,
            val acc: String?,
            val beneId: String?,
            val ifsc: String?,
            val name: String?,
            val impsOtg: String?,
            val neftOtg: String?,
            var verSts:String?,
            var actStatus:String?,//0 for activated
            var expandedOrNot:Boolean?=false
        ){

            /**
             * Turns the server's "0 = activated" into "1 = activated": "0" gives "1", while "1",
             * any other value or null gives "0".
             */
            fun isActivatedBene():String{
                if(actStatus.equals("0",true)){
                    return "1"
                }
                else{
                    return "0"
                }
            }

            fun get2kNotesVisibility(): Boolean{
                // Only "Y" in any case gives true. A missing key falls back to "N", and null
                // preferences give null, so both cases give false.
                val pref = defPref()
                val visibility = pref?.getString(TWOKFEATURE_FLAG, "N")
                if(visibility.equals("Y",true)){
                    return true
                }
                else{
                    return false
                }
            }

            fun get2kNotesText(): String{
                // Keeps the part before the first "|": "abc|def" gives "abc", and the default "|"
                // gives "". Null preferences also give "".
                val twokText = defPref()?.getString(TWOKFEATURE_TEXT, "|")
                return twokText?.split("|")?.getOrNull(0)?:""
            }

            /**
             * Reads the outage flags of the Bene passed in, not of this one; either flag set to
             * "Y" makes the view visible.
             */
            fun showBankDownInfo(data: Bene): Int {
                if(data.impsOtg.equals("Y",true) || data.neftOtg.equals("Y",true)){
                    return View.VISIBLE
                }
                else
                    return View.GONE
            }

            val bankDetailFromCode: ModelDMTBankList.Payload.BankList?
                get() {
                    val prefs = PrivatePrefInstance.prefs
                    var modelDMTBankList: ModelDMTBankList? = null
                    if(prefs!=null) {
                        if (prefs.contains(DmtConstants.PREF_BANK_DATA_MODEL)) {
                            val data = prefs.getString(DmtConstants.PREF_BANK_DATA_MODEL, null)
                            modelDMTBankList = Gson().fromJson(data, ModelDMTBankList::class.java)
                            val list =  modelDMTBankList?.payload?.bList
                            if (list != null) {
                                for (bankListItem in list) {
                                    // Exact, case-sensitive match that returns the first hit. A
                                    // null code matches an entry with a null bc, because the
                                    // nullable equals treats two nulls as equal.
                                    if (bankListItem?.bc.equals(code, ignoreCase = false)) {
                                        return bankListItem
                                    }
                                }
                            }


                        }
                    }

                    return null
                }

            fun getBankDownOutageText(data: Bene): String {
                // Both outages use the "bdm" text. A single outage uses its own key, where a value
                // split by "#" into three or more parts is cut to the third part: "a#b#c" gives
                // "c", while "a#b" stays whole.
                if(data.impsOtg.equals("Y",true) && data.neftOtg.equals("Y",true)){
                    return DmtConstants.getStaticValueFromKey("bdm","The bank is temporarily down")?:""
                }
                else if(data.impsOtg.equals("Y",true)){
                    var txt=  DmtConstants.getStaticValueFromKey(DmtConstants.IMPS_OTG_TXT,"The bank is temporarily down")?:""
                    if(txt.contains("#")){
                        val parts = txt.split("#")
                        if(parts.size>2){
                            txt = parts.get(2)
                        }
                    }
                    return txt
                }
                else if(data.neftOtg.equals("Y",true)){

                    var txt = DmtConstants.getStaticValueFromKey(DmtConstants.NEFT_OTG_TXT,"The bank is temporarily down")?:""
                    if(txt.contains("#")){
                        val parts = txt.split("#")
                        if(parts.size>2){
                            txt = parts.get(2)
                        }
                    }
                    return txt
                }
                else
                    return "The bank is temporarily down"
            }

            /**
             * The fallback holds an HTML entity, and the disclaimer fallback holds tags, so both
             * show literally unless the view renders HTML.
             */
            val verificationChargesText: String?
                get() = DmtConstants.getStaticValueFromKey("veriText","will be charged for verification &amp; ₹1 will be credited to beneficiary account")

            val charges: String?
                get() = DmtConstants.getStaticValueFromKey("verifyCharges","₹4.00")

            val disclaimerText: String?
                get() = DmtConstants.getStaticValueFromKey("veriDisclaimer","<font><b>Disclaimer:</b></font> Beneficiary name is as received from the beneficiary bank. Acme Payments Co would not be responsible for any discrepancy in beneficiary name")

            val formatterAcc: String
                get() = appString(R.string.a_c_text) + " " + acc

            val formatterIFSC: String
                get() = appString(R.string.ifsc) + ": " + ifsc

        }

        @Keep
        data class Senderdtls(
            val aLmt: String?,
            val bal: String?,
            val isFav: String?,
            val kycTxt: String?,
            val amtMn: String?,
            val kycSts: String?,
            var kycFlag : String?,
            var amtMx: String?,
            val mob: String?,
            val name: String?,
            val sid: String?,
            val totLmt: String?,
            val add: String?,
            val pc: String?,
            val dob: String?
        )
    }
}
