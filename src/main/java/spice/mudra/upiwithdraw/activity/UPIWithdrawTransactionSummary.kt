package spice.mudra.upiwithdraw.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletUpiFinalLayoutBinding
import spice.mudra.upipos.responses.UPITransactionFetch
import spice.mudra.utils.NumToWords

/**
 * The receipt of a UPI cash withdrawal: the final status answer ("response", JSON) with the amount
 * and customer VPA among its details. Done goes back to the withdrawal form, which is marked to
 * fetch its configuration again and clear the last entry.
 */
class UPIWithdrawTransactionSummary : AppCompatActivity() {

    private lateinit var binding: WalletUpiFinalLayoutBinding
    private var receiptText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_upi_final_layout)
        UPIWithdrawMainActivity.isNeedToRefreshAcceptPayment = true
        try {
            val transaction = Gson().fromJson(intent.getStringExtra("response") ?: "", UPITransactionFetch::class.java)
            val amount = transaction?.details?.firstOrNull { it.key.contains("amount", true) }?.value ?: ""
            binding.tvStatusView.text = intent.getStringExtra("moduleName") ?: ""
            binding.tvStatus.text = transaction?.message ?: ""
            binding.tvAmount.text = getString(R.string.rupee_symbol) + amount
            binding.tvAmountWords.text = try {
                NumToWords.convert(amount.replace(",", "")) ?: ""
            } catch (e: Exception) {
                ""
            }
            binding.txtTransId.text = transaction?.transactionID ?: ""
            binding.txtDateTime.text = transaction?.transactionDateTime ?: ""
            binding.txtRecMode.text = transaction?.customerVPA ?: ""
            binding.llReqDate.visibility = View.GONE
            receiptText = "${binding.tvStatus.text}\n${binding.tvAmount.text}\n${binding.txtTransId.text}\n${binding.txtDateTime.text}"
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.relShare.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, receiptText)
            startActivity(Intent.createChooser(share, getString(R.string.share_adda)))
        }
        binding.relDownload.visibility = View.GONE
        binding.btnOtp.setOnClickListener { finish() }
    }
}
