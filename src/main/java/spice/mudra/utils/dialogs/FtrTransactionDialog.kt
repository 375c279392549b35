/*
 * Builds a non-cancelable dialog that shows four reference fields of a finished transaction and an
 * Add Money button. The fields come from a MultipartModel or a JSON response, chosen by
 * isMultipart. In the multipart path, a non-blank udf6 value split on '#' turns on an outage
 * banner rendered from HTML. The button forwards to the callback set by setCallback. Exceptions
 * from that callback or from outage parsing are logged to Crashlytics instead of being thrown. The
 * remaining methods delegate to the wrapped AlertDialog.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.parseAsHtml
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import org.json.JSONObject
import spice.mudra.AddMoneyNew.MultipartModel

class FtrTransactionDialog(
        context: Context, responseObj: JSONObject?, multipart: MultipartModel?, isMultipart: Boolean) {
    private var dialog: AlertDialog? = null
    /**
     * A no-op default, so clicking Add Money before setCallback does nothing.
     */
    private var isAddMoney: (Boolean) -> Unit = {
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.ftr_final_transaction_dialog, null)
        val tvRefId = view.findViewById(R.id.tvReferenceNumber) as TextView
        val tvUTR = view.findViewById(R.id.tvUtrNumber) as TextView
        val tvNote = view.findViewById(R.id.tvNote) as TextView
        val tvSubNote = view.findViewById(R.id.tvSubNote) as TextView
        val btnAddMoney = view.findViewById(R.id.btnAddMoney) as Button
        val llOuttage = view.findViewById(R.id.llOutage) as LinearLayout
        val outatgeTextView = view.findViewById(R.id.outageText) as TextView

        // Only one source is read; if the chosen one is null, the fields keep their layout
        // defaults and the other source is ignored.
        if (isMultipart) {
            multipart?.let {
                tvRefId.text = it.udf1.toString()
                tvUTR.text = it.udf2.toString()
                tvNote.text = it.udf3.toString()
                tvSubNote.text = it.udf4.toString()

                // The try wraps all outage parsing, so any failure there is logged and the four
                // fields already set stay in place.
                try {
                    // A null or blank udf6 leaves the outage layout as inflated.
                    if (!it.udf6.isNullOrBlank()) {
                        llOuttage.visibility = View.VISIBLE
                        val fromDate = it.udf6?.split("#")
                        if (fromDate != null) {
                            var outageTextFinal = ""
                            // A first segment starting with "FTR" uses segments 0, 2 and 3 and
                            // skips 1, e.g. "FTR1#x#10:00#11:00" gives "<b>FTR1</b> is down
                            // from<br><b>10:00 to 11:00</b>".
                            if (fromDate.getOrNull(0)?.startsWith("FTR") == true) {
                                outageTextFinal = "<b>" + fromDate.getOrNull(0) + "</b> is down from<br><b>" + fromDate.getOrNull(2) + " to " + fromDate.getOrNull(3) + "</b>"
                            } else {
                                // Any other first segment also shows segment 1 as the mode, e.g.
                                // "A#B#10:00#11:00" gives "<b>A</b> with <b>B</b> mode is<br>down
                                // from <b>10:00 to 11:00</b>".
                                outageTextFinal = "<b>" + fromDate.getOrNull(0) + "</b> with <b>" + fromDate.getOrNull(1) + "</b> mode is<br>down from <b>" + fromDate.getOrNull(2) + " to " + fromDate.getOrNull(3) + "</b>"
                            }
                            // parseAsHtml turns the <b> and <br> tags into styled text rather than
                            // showing them literally.
                            outatgeTextView.text = outageTextFinal.parseAsHtml()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        } else {
            responseObj?.let {
                // optString returns an empty string for a missing key, so absent fields show
                // blank.
                tvRefId.text = "" + it.optString("udf1")
                tvUTR.text = "" + it.optString("udf2")
                tvNote.text = "" + it.optString("udf3")
                tvSubNote.text = "" + it.optString("udf4")
            }
        }

        // The click does not dismiss the dialog; the callback always receives true, and closing is
        // left to the caller.
        btnAddMoney.setOnClickListener {
            try {
                isAddMoney(true)
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
        }

        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        // With no built-in buttons and cancel disabled, the dialog closes only through dismiss()
        // or after setCancelable(true).
        builder.setCancelable(false)

        // Create the AlertDialog
        dialog = builder.create()
    }

    fun setTitle(titleTxt: String) {
        dialog?.setTitle(titleTxt)
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.setCancelable(isCancelable)
    }

    fun setCallback(isAddMoney: (Boolean) -> Unit) {
        this.isAddMoney = isAddMoney
    }
}
