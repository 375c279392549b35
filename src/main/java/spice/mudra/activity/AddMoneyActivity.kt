package spice.mudra.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.application.MudraApplication

/**
 * The older add-money screen, opened with the agent's balance ("BAL") where the revamped wallet
 * screen is switched off: the agent enters an amount and pays it by UPI collect (UPIBanking), or
 * opens the bank account details for a transfer (InstantAddMoneyActivity).
 */
class AddMoneyActivity : AppCompatActivity() {

    private lateinit var amount: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_add_money is a bare container: the screen's views are added here.
        setContentView(R.layout.activity_add_money)
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(48, 48, 48, 48)

        root.addView(TextView(this).apply {
            text = getString(R.string.rupee_symbol) + (intent.getStringExtra("BAL") ?: "")
            textSize = 22f
        })
        amount = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = getString(R.string.please_enter_amount)
        }
        root.addView(amount)
        root.addView(Button(this).apply {
            text = "UPI"
            setOnClickListener { onUpiClick() }
        })
        root.addView(Button(this).apply {
            text = getString(R.string.bank_acc_details)
            setOnClickListener { startActivity(Intent(this@AddMoneyActivity, InstantAddMoneyActivity::class.java)) }
        })
    }

    private fun onUpiClick() {
        val value = amount.text.toString().trim()
        if (value.isEmpty() || value.startsWith("0")) {
            Toast.makeText(this, getString(R.string.enter_valid_amount), Toast.LENGTH_SHORT).show()
            return
        }
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + " UPI add money", "Clicked", "Add Money UPI")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        startActivity(Intent(this, UPIBanking::class.java).putExtra("AMOUNT", value).putExtra("UPICHARGES", ""))
    }
}
