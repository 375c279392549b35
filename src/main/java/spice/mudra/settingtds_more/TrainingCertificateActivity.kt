package spice.mudra.settingtds_more

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityTrainingCertficateBinding
import java.io.File
import spice.mudra.LockDown.GetCertificateCallback
import spice.mudra.activity.WebViewActivity
import spice.mudra.adapter.TrainingCertificateAdapter
import spice.mudra.network.Status
import spice.mudra.settingtds_more.model.training.AllProductArrayItem
import spice.mudra.settingtds_more.model.training.GetCertificateRequest
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse
import spice.mudra.settingtds_more.view_model.TDSCertficateViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog

/**
 * The agent's training certificates (the academy's products): a product whose training is done
 * can be downloaded as a PDF, the others lead to the academy to finish it. The products come from
 * the certificate data the dashboard stored ("training_certificate_data").
 */
class TrainingCertificateActivity : AppCompatActivity(), GetCertificateCallback {

    lateinit var binding: ActivityTrainingCertficateBinding
    lateinit var viewModel: TDSCertficateViewModel
    private val items = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_training_certficate)
        binding.lifecycleOwner = this
        binding.toolbar.titleText.text = getString(R.string.yes_bank_bc_certificate)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(TDSCertficateViewModel::class.java)
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            Gson().fromJson(pref.getString("training_certificate_data", ""), TrainingCertificateResponse::class.java)
                ?.allProductArray?.filterNotNull()?.let { items.addAll(it) }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.tvNoPost.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerTds.layoutManager = LinearLayoutManager(this)
        binding.recyclerTds.adapter = TrainingCertificateAdapter(this, items, this)
        viewModel.getcertificateResponse().observe(this) { resource ->
            binding.loadingView.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> {
                    val bytes = resource.data?.data?.certificateData?.data
                    if (resource.data?.respStatus.equals("SU", true) && !bytes.isNullOrEmpty()) {
                        openCertificate(bytes.toByteArray())
                    } else {
                        showAlertDialog(this, "", resource.data?.respDesc ?: getString(R.string.something_wrong))
                    }
                }
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        }
    }

    override fun onGetCertificateListener(position: Int, type: Int) {
        val item = items.getOrNull(position) as? AllProductArrayItem ?: return
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        if (item.verified) {
            val request = GetCertificateRequest(item.productId, pref.getString(Constants.LANG_PREF, Constants.ENG_PREF),
                item.userId, true, pref.getString(Constants.LOGIN_ID, ""), pref.getString("client_id", ""),
                pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            val headers = CommonUtility.getCustomHeaderParams(this) ?: HashMap()
            viewModel.getCertificateData(headers, request)
        } else {
            startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("url", pref.getString("spice_academy_redirection", ""))
                .putExtra("title", item.product))
        }
    }

    /** Saves the certificate and opens it in a PDF viewer. */
    private fun openCertificate(pdf: ByteArray) {
        try {
            val file = File(getExternalFilesDir(null) ?: filesDir, "training_certificate.pdf")
            file.writeBytes(pdf)
            val uri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", file)
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: Exception) {
            Crashlytics.logException(e)
            showAlertDialog(this, "", getString(R.string.something_wrong))
        }
    }
}
