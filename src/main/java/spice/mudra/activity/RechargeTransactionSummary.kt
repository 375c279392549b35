package spice.mudra.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import `in`.calnoria.R

/**
 * The receipt of a payment-gateway wallet recharge: the gateway's final status ("result": "SU"
 * or "ok" for success, "FL" for failure), the reply's description, the amount, the transaction id
 * and the agent. Done closes it.
 */
class RechargeTransactionSummary : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = intent.getStringExtra("result") ?: ""
        val success = result.equals("SU", true) || result.equals("ok", true)
        if (success) {
            // The balance shown on the dashboard is out of date after a credit.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).apply()
        }

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(48, 96, 48, 48)
        fun line(text: String?, size: Float = 16f) = TextView(this).apply {
            this.text = text ?: ""
            textSize = size
            gravity = Gravity.CENTER
            setPadding(0, 12, 0, 12)
            root.addView(this)
        }
        line(intent.getStringExtra("operator"), 20f)
        line(getString(if (success) R.string.success_tag else R.string.fail_tag), 22f)
        line(getString(R.string.rupee_symbol) + (intent.getStringExtra("amount") ?: ""), 24f)
        line(intent.getStringExtra("responseDesc"))
        line(intent.getStringExtra("transId"))
        line(intent.getStringExtra("customerId"))
        root.addView(Button(this).apply {
            text = getString(R.string.ok)
            setOnClickListener { finish() }
        })
        setContentView(root)
    }
}
