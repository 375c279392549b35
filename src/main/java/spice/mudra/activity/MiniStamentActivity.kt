package spice.mudra.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMiniStatmentBinding
import spice.mudra.adapter.MiniStatmentAdapter
import spice.mudra.aeps.models.AEPSResponseModel

/**
 * Shows the AEPS mini statement. MiniStatementFragment hands on the raw "response" with the masked
 * "maskedadhaar", the "docType" and the customer's "mobNo"; the statement is parsed here.
 */
class MiniStamentActivity : AppCompatActivity() {

    lateinit var binding: ActivityMiniStatmentBinding
    var progress: ProgressDialog? = null
    private var aepsResponseModel: AEPSResponseModel? = null

    companion object {
        /** Set to 1 to ask BluetoothChatService to print once it connects. */
        var iOption: Int = 0

        /** Path of the receipt image that ConfirmImageAcitivity shows for "aepsMSFile". */
        var mCurrentPhotoPath: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mini_statment)
        progress = ProgressDialog(this)
        progress?.setCancelable(false)
        try {
            binding.toolbar.backArrow.setOnClickListener { finish() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        showStatement(intent)
    }

    private fun showStatement(data: Intent) {
        try {
            aepsResponseModel = Gson().fromJson(data.getStringExtra("response"), AEPSResponseModel::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val model = aepsResponseModel
        try {
            binding.textAadhaarNumberValue.text = data.getStringExtra("maskedadhaar") ?: ""
            binding.tvMobileNumber.text = data.getStringExtra("mobNo") ?: ""
            binding.textBankNameValue.text = model?.custBankName ?: ""
            binding.textAvailableBlncValue.text = getString(R.string.Rs) + (model?.balance ?: "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val list = model?.miniStatement?.transactionList
        if (list.isNullOrEmpty()) {
            binding.recylerTransaction.visibility = View.GONE
            binding.llNoRecord.visibility = View.VISIBLE
            model?.msNoRecord?.let { binding.norecTv.text = it }
        } else {
            binding.llNoRecord.visibility = View.GONE
            binding.recylerTransaction.visibility = View.VISIBLE
            binding.recylerTransaction.layoutManager = LinearLayoutManager(this)
            binding.recylerTransaction.adapter = MiniStatmentAdapter(this, list)
        }
    }

    /** Called when the printer could not be reached before the progress timeout. */
    fun printerConnectionError() {
        try {
            iOption = 0
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.connection_prob))
                .setMessage(getString(R.string.dilaog_new))
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroy() {
        try {
            if (progress?.isShowing == true) progress?.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroy()
    }
}
