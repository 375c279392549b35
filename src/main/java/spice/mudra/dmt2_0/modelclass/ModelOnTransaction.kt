/*
 * Models the server reply to a transaction action, read by Gson through the @SerializedName keys:
 * a result envelope (rc, rd, rs), beneficiary and sender entries as e/k/v triples, and a block of
 * transaction details. TxnDtls can also match its bank code against a bank list stored as JSON in
 * private preferences under DmtConstants.PREF_BANK_DATA_MODEL. That list is parsed again on every
 * call, so it must be saved before the lookup can find anything.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.utils.PrivatePrefInstance

data class ModelOnTransaction(
    @SerializedName("action")
    var action: String?,
    @SerializedName("payload") var payload: Payload?,
    @SerializedName("rc")
    var rc: String?,
    @SerializedName("rd")
    var rd: String?,
    @SerializedName("rs")
    var rs: String?
) {
    data class Payload(
        @SerializedName("beneList") var beneList: List<Bene>?,
        @SerializedName("senderdtls") var senderdtls: List<Senderdtl>?,
        @SerializedName("txnDtls") var txnDtls: TxnDtls?
    ) {
        /**
         * Bene and Senderdtl have the same e/k/v shape but stay separate types, so each JSON list
         * keeps its own element class.
         */
        data class Bene(
            @SerializedName("e")
            var e: String?,
            @SerializedName("k")
            var k: String?,
            @SerializedName("v")
            var v: String?
        )

        data class Senderdtl(
            @SerializedName("e")
            var e: String?,
            @SerializedName("k")
            var k: String?,
            @SerializedName("v")
            var v: String?
        )

        data class TxnDtls(
            @SerializedName("acc")
            var acc: String?,
            @SerializedName("bName")
            var bName: String?,
            @SerializedName("bc")
            var bc: String?,
            @SerializedName("eup")
            var eup: String?,
            @SerializedName("ifsc")
            var ifsc: String?,
            @SerializedName("mode")
            var mode: String?,
            @SerializedName("tagc")
            var tagc: String?,
            @SerializedName("tcom")
            var tcom: String?,
            @SerializedName("txnAmt")
            var txnAmt: String?,
            @SerializedName("powUrl")
            var powUrl: String?,
            @SerializedName("bcModule")
            var bcModule: String?,
            @SerializedName("txnId")
            var txnId: String?
        ) {
            // Finds the cached bank list entry whose bank code matches bc
            fun getBankDetailFromCode(): ModelDMTBankList.Payload.BankList? {
                val pref = PrivatePrefInstance.prefs
                // A null preferences instance counts the same as a missing key because of the ==
                // true check; past this check pref is known to be non-null.
                if(pref?.contains(DmtConstants.PREF_BANK_DATA_MODEL) == true) {
                    val gson = Gson()
                    val json = pref.getString(DmtConstants.PREF_BANK_DATA_MODEL, null)
                    // The whole cached list is deserialized on each call and find returns the
                    // first entry whose bc equals this bc. Because == is null-safe, a null bc
                    // matches the first entry whose bc is also null.
                    return (gson.fromJson(json, ModelDMTBankList::class.java))?.payload?.bList?.
                        find {
                            (it as ModelDMTBankList.Payload.BankList?)?.bc == bc
                        }
                }
                // Reached when no bank list has been cached, so callers must handle null as well
                // as a code that is not found.
                return null

            }
        }
    }
}
