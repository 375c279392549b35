package spice.mudra.wallethistorynew.activity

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
 * The receipt of a UPI payment the agent received. UPI POS and QR collection pass the status
 * answer as JSON ("response", with "moduleName"); a wallet top-up by UPI passes "amount",
 * "transId" and "processingFee". Share sends the receipt as text; Done closes it.
 */
class UPISuccessActivity : AppCompatActivity() {

    private lateinit var binding: WalletUpiFinalLayoutBinding
    private var receiptText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_upi_final_layout)
        try {
            val response = intent.getStringExtra("response")
            if (!response.isNullOrEmpty()) {
                showTransaction(Gson().fromJson(response, UPITransactionFetch::class.java))
            } else {
                show(getString(R.string.success), intent.getStringExtra("amount") ?: "", intent.getStringExtra("transId") ?: "",
                    "", "UPI", intent.getStringExtra("processingFee") ?: "0")
            }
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

    private fun showTransaction(transaction: UPITransactionFetch) {
        // The amount is one of the detail rows the server sends.
        val amount = transaction.details?.firstOrNull { it.key.contains("amount", true) }?.value ?: ""
        show(transaction.message ?: "", amount, transaction.transactionID ?: "", transaction.transactionDateTime ?: "",
            transaction.customerVPA ?: "", null)
    }

    private fun show(status: String, amount: String, transId: String, dateTime: String, mode: String, fee: String?) {
        binding.tvStatusView.text = status
        binding.tvStatus.text = status
        binding.tvAmount.text = getString(R.string.rupee_symbol) + amount
        binding.tvAmountWords.text = try {
            NumToWords.convert(amount.replace(",", "")) ?: ""
        } catch (e: Exception) {
            ""
        }
        binding.txtTransId.text = transId
        binding.txtDateTime.text = dateTime
        binding.txtRecMode.text = mode
        if (fee == null) {
            binding.llReqDate.visibility = View.GONE
        } else {
            binding.txtProcessingFee.text = getString(R.string.rupee_symbol) + fee
        }
        receiptText = "$status\n${getString(R.string.rupee_symbol)}$amount\n$transId\n$dateTime\n$mode"
    }
}
