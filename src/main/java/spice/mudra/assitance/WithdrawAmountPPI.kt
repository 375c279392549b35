/*
 * Shows a refund withdrawal screen where the user types an amount, checks it against limits, and
 * passes it on to an OTP step. onCreate reads the "amount" and "smno" extras, shows the passed
 * amount as the balance, renders a stored HTML note, and loads the "min|max" limit from default
 * shared preferences. The Next button checks the typed amount against those limits. If the amount
 * is valid, gotoRefund opens TakeRefundOtpActivity with the typed amount and smno, then closes
 * this screen.
 */
package spice.mudra.assitance

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityWithdrawPpiBinding
import spice.mudra.activity.TakeRefundOtpActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility

class WithdrawAmountPPI : AppCompatActivity() {

    lateinit var binding: ActivityWithdrawPpiBinding
    /**
     * Both limits stay 0 until "ppirefundlimit" parses, so without that preference the accepted
     * range is 0..0 and every nonzero amount is rejected.
     */
    private var maxamt: Int = 0
    private var minamt: Int = 0
    /**
     * Holds the balance passed in through the "amount" extra; it is only displayed, and it is
     * never the amount sent on to the OTP step.
     */
    var amt: String = "0"
    var smno: String = ""

    /**
     * The analytics call has its own try block, so a logging failure cannot stop the navigation
     * below; finish() takes this screen off the back stack once the OTP screen starts.
     */
    private fun gotoRefund() {
        try {
            MudraApplication.setGoogleEvent(
                WithdrawAmountPPI::class.java.simpleName
                        + "Take refund Amount entered and submit ",
                "Clicked",
                "Take refund Amount entered and submit"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {

            val intent: Intent = Intent(this, TakeRefundOtpActivity::class.java).also {
                // Forwards the text the user typed, not the passed-in balance held in the amt
                // field.
                it.putExtra("amount", binding.edamt.text.toString())
                it.putExtra("smno", smno)
            }
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_ppi)

        // Each extra is read only when present, so a missing extra keeps the field default of "0"
        // or an empty string.
        if (intent.hasExtra("amount")) {
            amt = intent.getStringExtra("amount") as String
        }

        if (intent.hasExtra("smno")) {
            smno = intent.getStringExtra("smno") as String
        }

        binding.btnNext.setOnClickListener {
            // This local shadows the amt field, so the typed value is checked here while the
            // header keeps showing the passed balance.
            val amt = binding.edamt.text.toString()
            if (!TextUtils.isEmpty(amt) && amt != "0") {

                // The range is inclusive: with limits 100 and 5000, an entry of 50 shows the
                // min/max toast and 5000 goes on to gotoRefund.
                if (amt.toInt() !in minamt..maxamt) {
                    Toast.makeText(
                        this,
                        CommonUtility.getMinandMax(this, minamt.toString(), maxamt.toString()),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    gotoRefund()
                }


            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.valid_amount),
                    Toast.LENGTH_LONG
                ).show()
            }
        }


        // Reads the amt field, which holds the passed-in balance, not the local in the click
        // listener.
        binding.txtDWalletBalance.text = resources.getString(R.string.Rs) + " " + amt

        binding.ivCloseB.setOnClickListener {
            onBackPressed()
        }



        binding.tvNoteDesc.text =
            Html.fromHtml(
                (PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "ppirefundnote",
                    ""
                )).toString()
            )

        try {
            // Refund limit is stored as "min|max"
            val minmax = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "ppirefundlimit",
                ""
            )

            // For example, "100|5000|" splits into "100", "5000" and a trailing empty piece, which
            // dropLastWhile removes; a value with fewer than two parts leaves both limits at 0.
            var ss = minmax?.split(Regex("\\|"))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (ss != null && ss.size >= 2) {
                minamt = ss[0].toInt()
                maxamt = ss[1].toInt()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
