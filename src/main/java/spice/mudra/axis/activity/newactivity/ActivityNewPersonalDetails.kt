package spice.mudra.axis.activity.newactivity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.AxisFillPersonalDetailsBinding
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.axis.model.form60.PersonalDetailsData
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * The applicant's personal details for the account: marital status, parents' names, purpose of the
 * account, education, occupation, source of income, and whether a nominee will be added. The lists
 * come from the Axis master data; the details are kept ("axis_personal_details") for the product
 * allocation at the address step, and the form's personal step is done.
 */
class ActivityNewPersonalDetails : AppCompatActivity() {

    private lateinit var binding: AxisFillPersonalDetailsBinding
    private var master: AllMasterDataResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.axis_fill_personal_details)
        try {
            TordaZa.logEvent("Axis ActivityNewPersonalDetails OnCreate")
            master = Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString("axis_master_data", ""), AllMasterDataResponse::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.personal_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        val data = master?.data
        val current = PreferenceManager.getDefaultSharedPreferences(this).getString("axis_account_type", "").equals("CA", true)
        fill(binding.spnEducation, data?.educationMaster?.map { it.key ?: "" })
        fill(binding.spnOccupationMain, (if (current) data?.occupationMasterForCA?.map { it.key ?: "" } else data?.occupationMasterForSA?.map { it.key ?: "" }))
        // The master data has no separate lists for the occupation detail, the nature of business
        // and the source of income, so those rows stay hidden.
        binding.constraintOccupation.visibility = View.GONE
        binding.constraintNatureofBusiness.visibility = View.GONE
        binding.constraintSource.visibility = View.GONE
        fill(binding.spnNomineeReason, data?.reasonForNomineeNotAvailable?.map { it.key ?: "" })
        binding.radioAddNominee.setOnCheckedChangeListener { _, _ ->
            binding.constraintReasonNominee.visibility = if (binding.rbNomineeNo.isChecked) View.VISIBLE else View.GONE
        }
        binding.constraintReasonNominee.visibility = View.GONE
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun fill(spinner: Spinner, items: List<String>?) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items ?: emptyList())
    }

    private fun text(view: com.google.android.material.textfield.TextInputEditText) = view.text?.toString()?.trim() ?: ""

    private fun submit() {
        val message = when {
            binding.rbMaleYes.isChecked.not() && binding.rbFemale.isChecked.not() -> "Please select the marital status"
            text(binding.ediTextFatherFirstNameET).isEmpty() -> "Please enter the father's first name"
            text(binding.ediTextMotherFirstNameET).isEmpty() -> "Please enter the mother's first name"
            text(binding.ediTextnumberPurposeAccountET).isEmpty() -> "Please enter the purpose of the account"
            binding.rbNomineeYes.isChecked.not() && binding.rbNomineeNo.isChecked.not() -> "Please tell whether a nominee will be added"
            binding.checkBox.isChecked.not() -> getString(R.string.plz_accept_declaration)
            else -> null
        }
        if (message != null) {
            showToast(this, message)
            return
        }
        val details = PersonalDetailsData(
            applicantEmailId = text(binding.ediTextnumberApplicantET),
            maritialStatus = if (binding.rbMaleYes.isChecked) "MARRIED" else "SINGLE",
            fatherFirstName = text(binding.ediTextFatherFirstNameET),
            fatherLastName = text(binding.ediTextFatherLastNameET),
            motherFirstName = text(binding.ediTextMotherFirstNameET),
            motherLastName = text(binding.ediTextMotherLastNameET),
            accountOpeningPurpose = text(binding.ediTextnumberPurposeAccountET),
            educationQualification = binding.spnEducation.selectedItem?.toString(),
            occupationType = binding.spnOccupationMain.selectedItem?.toString(),
            occupation = binding.spnOccupationMain.selectedItem?.toString(),
            addNomineeToBankAccount = if (binding.rbNomineeYes.isChecked) "Y" else "N",
            reasonNomineeBank = if (binding.rbNomineeNo.isChecked) binding.spnNomineeReason.selectedItem?.toString() else null,
            availCreditFeasility = binding.toggleAvailed.isChecked,
            amountMoreThan5cr = binding.rbAmountYes.isChecked
        )
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("axis_personal_details", Gson().toJson(details)).apply()
        val intent = Intent(this, ActivityFillForm::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("step", "personal")
        startActivity(intent)
        finish()
    }
}
