/*
 * Holds a bank outage response: a nullable list of outage entries plus three status strings. Each
 * entry turns its own fields into HTML-tagged sentences for display.
 */
package spice.mudra.wallethistorynew.responses

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class NetworkModelBankOutage(val outageDataList : ArrayList<OutageData>?,
                                  val rc: String?,
                                  val rd: String?,
                                  val rs:String?)
{
    @Keep
    data class OutageData(
        val bankName: String?,
        val endDate:String?,
        val endTime:String?,
        val modeName:String?,
        val startDate:String?,
        val bIcon: String?,
        val startTime:String?){

        fun getOutageText(): String{
            // Names starting with "FTR" leave out the mode clause. A null bankName fails this
            // check, takes the mode branch and appears as "null" in the text.
            return if (bankName?.startsWith("FTR") == true) {
                "<b>$bankName</b> is down from <b>$startDate, $startTime to $endDate, $endTime</b>"
            } else {
                "<b>$bankName</b> with <b>$modeName</b> mode is down from <b>$startDate, $startTime to $endDate, $endTime</b>"
            }
        }

        fun getValidateOutageText(): String {
            val baseText = if (bankName?.startsWith("FTR") == true) {
                "<b>$bankName</b> is down from<br><b>$startDate, $startTime to $endDate, $endTime</b>"
            } else {
                "<b>$bankName</b> with<br><b>$modeName mode</b> is currently down<br>from <b>$startDate, $startTime to $endDate, $endTime</b>."
            }
            // Both branches get the same delay notice, appended after the closing tag and so
            // outside any bold span.
            return "$baseText You can continue but there will be a delay in the transaction."
        }
    }
}
