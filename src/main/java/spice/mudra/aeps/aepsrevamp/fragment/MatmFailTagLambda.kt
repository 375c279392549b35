/*
 * Handles the answer from the AEPS-failure dialog, where true means continue with MATM and false
 * means retry. Both branches log the click to Google analytics and TordaZa, record a fail_tag
 * transaction event, and send a tracking map that differs only in its flags and event constant.
 * Only the MATM branch tells the fragment to switch through onMatmAepsDialogListener. matmSplit is
 * read through its Ref holder when invoke runs, so it uses whatever list the holder contains at
 * that moment.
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

internal class MatmFailTagLambda(private val fragment: AepsRevampFragment, private val vernMsg: String?, private val matmSplit: Ref.ObjectRef<List<String>>) : (Boolean) -> Unit  {
    override fun invoke(p1: Boolean) {
        //Try with MATM
        if (p1) {
            try {
                MudraApplication.setGoogleEvent("AEPS Fail, continue with MATM", "Clicked", "AEPS Fail, continue with MATM")
                TordaZa.logEvent("AepsRevampFragment AEPS Fail, continue with MATM Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            // This call is outside any try, so an exception here leaves invoke before the event
            // and tracking below.
            fragment.onMatmAepsDialogListener("MATM")
            try {
                // The label joins vernMsg (null prints as "null") with list items 2 and 1, HTML
                // tags removed; for example, "X" with [a, Timeout, <b>Bank</b>] gives "X- Bank-
                // Timeout". A list shorter than three throws here and, because this is the same
                // try, also skips the tracking map.
                fragment.setTxnEvent(fragment.resources.getString(R.string.fail_tag), 0.0f, "${vernMsg}- ${Html.fromHtml(matmSplit.element[2])}- ${Html.fromHtml(matmSplit.element[1])}")

                val map = HashMap<String, Any>()
                map["Transaction Failed"] = "Y"
                map["Retry Initiated"] = "N"
                map["Matm CLicked"] = "Y"
                // The check ignores case, so "Y" or "y" reports Matm as Y, while null or any other
                // value reports N.
                if (fragment.matmEnabled != null && fragment.matmEnabled.equals("y", ignoreCase = true)) {
                    map["Matm"] = "Y"
                } else {
                    map["Matm"] = "N"
                }
                map["Product Name"] = "Cash Withdraw"
                trackEvents(Constants.APES_MATM_INIT_CW_NETCORE, map)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        } else {
            //Retry
            try {
                MudraApplication.setGoogleEvent("AEPS Fail, retry","Clicked","AEPS Fail, retry")
                TordaZa.logEvent("AepsRevampFragment AEPS Fail, retry Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {



                // Uses the same label as the MATM branch; only the tracking flags and event
                // constant below differ.
                fragment.setTxnEvent(fragment.resources.getString(R.string.fail_tag),0.0f,"${vernMsg}- ${Html.fromHtml(matmSplit.element[2])}- ${Html.fromHtml(matmSplit.element[1])}")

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
                trackEvents(Constants.APES_RETRY_INIT_CW_NETCORE, map)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        }
    }
}
