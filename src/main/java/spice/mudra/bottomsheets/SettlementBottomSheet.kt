package spice.mudra.bottomsheets

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

/**
 * The settlement notice the AEPS response asks for ("stmPopUp"), opened with its "title", "desc"
 * and "type". OK closes it; for type AADHAAR it also stores SETTLEMENT_WALLET_AADHAAR, so
 * AadhaarPayBaseActivity opens it no more.
 */
class SettlementBottomSheet : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        layout.addView(TextView(this).apply {
            text = intent.getStringExtra("title") ?: ""
            textSize = 18f
        })
        layout.addView(TextView(this).apply {
            text = HtmlCompat.fromHtml(intent.getStringExtra("desc") ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
        layout.addView(Button(this).apply {
            setText(R.string.ok)
            setOnClickListener {
                try {
                    if (intent.getStringExtra("type").equals("AADHAAR", ignoreCase = true)) {
                        defPref(this@SettlementBottomSheet).edit().putBoolean(Constants.SETTLEMENT_WALLET_AADHAAR, true).apply()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                finish()
            }
        })
        setContentView(layout)
    }
}
