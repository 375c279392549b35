package spice.mudra.wallethistorynew.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletQrCodeActivityBinding
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.responses.WalletRevampModes

/**
 * The agent's wallet QR: a UPI payment to the agent's UPI address ("UPI") tops up the wallet. The
 * QR mode of the wallet home ("walletQR", JSON) gives the notes and the do's and don'ts shown
 * under it.
 */
class WalletQRCodeActivity : AppCompatActivity() {

    lateinit var binding: WalletQrCodeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_qr_code_activity)
        binding.ivBackPress.setOnClickListener { finish() }
        binding.agentName.text = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME, "")

        try {
            val upi = intent.getStringExtra("UPI") ?: ""
            if (upi.isNotEmpty()) {
                val size = resources.displayMetrics.widthPixels / 2
                binding.imgQrCode.setImageBitmap(BarcodeEncoder().encodeBitmap(upi, BarcodeFormat.QR_CODE, size, size))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val modes = intent.getStringExtra("walletQR")?.let { Gson().fromJson(it, WalletRevampModes::class.java) }
            showList(binding.llNotes, modes?.note)
            showList(binding.llDoes, modes?.doandDonts)
            if (modes?.doandDonts.isNullOrEmpty()) {
                binding.tvDoes.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showList(view: android.webkit.WebView, lines: List<String>?) {
        if (lines.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.loadDataWithBaseURL(null, lines.joinToString("<br>"), "text/html", "utf-8", null)
        }
    }
}
