/*
 * Handles the same continue-with-MATM (true) or retry (false) answer as MatmFailTagLambda, but
 * records the transaction event under unknown_tag. Each branch logs the click and records the
 * event with a label built from vernMsg and matmSplit items 2 and 1. It then sends a tracking map
 * whose Retry Initiated and Matm CLicked flags mark the choice. Only the true branch calls
 * onMatmAepsDialogListener with "MATM".
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.text.Html
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import kotlin.jvm.internal.Ref
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants
import spice.mudra.utils.trackEvents

internal class MatmUnknownTagLambda(private val fragment: AepsRevampFragment, private val vernMsg: String?, private val matmSplit: Ref.ObjectRef<List<String>>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //Try with MATM
        if (p1) {
            try {
                MudraApplication.setGoogleEvent("AEPS Fail, continue with MATM", "Clicked", "AEPS Fail, continue with MATM")
                TordaZa.logEvent("AepsRevampFragment AEPS Fail, continue with MATM Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            fragment.onMatmAepsDialogListener("MATM")
            // Unlike in the retry branch, this call sits outside any try. A matmSplit list with
            // fewer than three items, or any other exception here, propagates out of invoke, and
            // the tracking below is not sent.
            fragment.setTxnEvent(fragment.resources.getString(R.string.unknown_tag), 0.0f, "${vernMsg}- ${Html.fromHtml(matmSplit.element[2])}- ${Html.fromHtml(matmSplit.element[1])}")

            try {
                val map = HashMap<String, Any>()
                map["Transaction Failed"] = "Y"
                map["Retry Initiated"] = "N"
                map["Matm CLicked"] = "Y"
                // Matm is Y only when matmEnabled equals "y" ignoring case; null gives N.
                if (fragment.matmEnabled != null && fragment.matmEnabled.equals("y", ignoreCase = true)) {
                    map["Matm"] = "Y"
                } else {
                    map["Matm"] = "N"
                }
                map["Product Name"] = "Cash Withdraw"
                trackEvents(Constants.APES_MATM_INIT_CW_NETCORE, map)
            } catch (e: Exception) { Crashlytics.logException(e) }

        } else {
            //Retry
            try {
                try {
                    MudraApplication.setGoogleEvent("AEPS Fail, retry","Clicked","AEPS Fail, retry")
                    TordaZa.logEvent("AepsRevampFragment AEPS Fail, retry Called")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // The outer try guards this call, so a failure here is logged and skips the
                // tracking map, after the analytics logging above has already run.
                fragment.setTxnEvent(fragment.resources.getString(R.string.unknown_tag),0.0f,"${vernMsg}- ${Html.fromHtml(matmSplit.element[2])}- ${Html.fromHtml(matmSplit.element[1])}")

                try {
                    val map = HashMap<String, Any>()
                    map["Transaction Failed"] = "Y"
                    map["Retry Initiated"] = "Y"
                    map["Matm CLicked"] = "N"
                    if (fragment.matmEnabled != null && fragment.matmEnabled.equals("y", ignoreCase = true)) {
                        map["Matm"] = "Y"
                    } else {
                        map["Matm"] = "N"
                    }
                    map["Product Name"] = "Cash Withdraw"
                    // Retry sends APES_RETRY_INIT_CW_NETCORE, while the MATM branch sends
                    // APES_MATM_INIT_CW_NETCORE with the opposite Retry Initiated and Matm CLicked
                    // flags.
                    trackEvents(Constants.APES_RETRY_INIT_CW_NETCORE, map)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }
}
