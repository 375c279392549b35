package spice.mudra.axis.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAadharDetailsAxisBinding
import spice.mudra.axis.model.form60.SaveFormDataResponse
import spice.mudra.axis.model.linkadhar.LinkAdharRequest
import spice.mudra.axis.viewmodel.PersonalDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.settingtds_more.model.UserDataAxis
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * Aadhaar settings of an applicant whose Aadhaar details are known ("data"): whether to link the
 * Aadhaar to the new account and to receive government benefits (DBT) in it, with the consent. The
 * choice is saved (axisbank/saveAadhaarLinkDetails) and the form's Aadhaar step is done.
 */
class ActivityAadharDetailsAxis : AppCompatActivity() {

    private var mBinding: ActivityAadharDetailsAxisBinding? = null
    private var mModel: PersonalDetailsViewModel? = null
    private var userData: UserDataAxis? = null

    private val linkObserver = Observer<Resource<SaveFormDataResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? SaveFormDataResponse)?.let { response ->
                if ("true".equals(response.status, true) || "SUCCESS".equals(response.status, true)) {
                    val intent = Intent(this, ActivityFillForm::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("step", "adhar")
                    intent.putExtra("image", userData?.userImage ?: "")
                    intent.putExtra("adharNo", userData?.userAdhar ?: "")
                    intent.putExtra("userName", userData?.userName ?: "")
                    intent.putExtra("userFatherName", userData?.userFatherName ?: "")
                    intent.putExtra("address", userData?.address ?: "")
                    intent.putExtra("dob", userData?.dob ?: "")
                    intent.putExtra("pincode", userData?.pincode ?: "")
                    intent.putExtra("state", userData?.state ?: "")
                    intent.putExtra("stateCode", userData?.stateCode ?: "")
                    intent.putExtra("city", userData?.city ?: "")
                    intent.putExtra("cityCode", userData?.cityCode ?: "")
                    startActivity(intent)
                    finish()
                } else {
                    somethingWrongAlert(this)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "LINK_AADHAAR_API")
            else -> {}
        }
        mBinding?.mStatus = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_details_axis)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(PersonalDetailsViewModel::class.java)
        userData = intent.getSerializableExtra("data") as? UserDataAxis
        try {
            TordaZa.logEvent("Axis ActivityAadharDetailsAxis OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getLinkAdharResponse()?.observe(this, linkObserver)
        mBinding?.toolbar?.titleText?.text = getString(R.string.adhar_details_option)
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        mBinding?.tvFullName?.text = userData?.userName ?: ""
        mBinding?.textAdhar?.text = userData?.userAdhar ?: ""
        try {
            val image = userData?.userImage ?: ""
            if (image.isNotEmpty()) {
                val bytes = Base64.decode(image, Base64.DEFAULT)
                mBinding?.ivImage?.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding?.btnDone?.setOnClickListener { submit() }
    }

    private fun submit() {
        if (mBinding?.checkBox?.isChecked != true) {
            showToast(this, getString(R.string.plz_accept_declaration))
            return
        }
        val link = if (mBinding?.swLinkAadhar?.isChecked == true) "Y" else "N"
        val dbt = if (mBinding?.swDbtBenefit?.isChecked == true) "Y" else "N"
        mModel?.linkAdharData(LinkAdharRequest(seededAlreadyWithBankAccount = "N", aadhaarId = userData?.userAdhar,
            bankSeededWithAadhaar = link, aplRefId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_REF_ID, ""),
            linkWithBankAccocunt = link, dbtBenefits = dbt, photoImage = userData?.userImage, customerName = userData?.userName))
    }
}
