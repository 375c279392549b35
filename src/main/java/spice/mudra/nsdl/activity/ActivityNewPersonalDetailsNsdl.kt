package spice.mudra.nsdl.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityPersonalDetailsNsdlBinding
import spice.mudra.axis.model.form60.PersonalDetailsDataNsdl
import spice.mudra.nsdl.model.fetchOtp.dropdown.DropDownData
import spice.mudra.nsdl.model.fetchOtp.dropdown.MasterDataNsdlResponse
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.setValue
import spice.mudra.utils.showToast

/**
 * Personal details of an NSDL applicant: title, marital status, parents' names, e-mail,
 * occupation, income category and whether a nominee will be added. The lists are the NSDL master
 * data; the details are kept ("personal_details_nsdl") for the account creation, and the form's
 * personal step is done ("nominee" tells whether the nominee step follows).
 */
class ActivityNewPersonalDetailsNsdl : AppCompatActivity() {

    private lateinit var binding: ActivityPersonalDetailsNsdlBinding
    private var master: MasterDataNsdlResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_details_nsdl)
        try {
            TordaZa.logEvent("Nsdl ActivityNewPersonalDetailsNsdl OnCreate")
            master = Gson().fromJson(PrivatePrefInstance.prefs?.getString("nsdl_master_data_main", ""), MasterDataNsdlResponse::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.personal_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        fill(binding.spnTitle, master?.SALUTATION_MASTER)
        fill(binding.spnMaritial, master?.mARITALSTATUSMASTER)
        fill(binding.spnOccupation, master?.oCCUPATIONMASTER)
        fill(binding.spnIncome, master?.iNCOMEMASTER)
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun fill(spinner: Spinner, items: List<DropDownData>?) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items?.map { it.key ?: "" } ?: emptyList())
    }

    private fun code(spinner: Spinner, items: List<DropDownData>?): String? = items?.getOrNull(spinner.selectedItemPosition)?.value

    private fun submit() {
        val fatherFirst = binding.ediTextFatherFirstNameET.text?.toString()?.trim() ?: ""
        val motherFirst = binding.ediTextMotherFirstNameET.text?.toString()?.trim() ?: ""
        val email = binding.ediTextnumberApplicantET.text?.toString()?.trim() ?: ""
        val message = when {
            fatherFirst.isEmpty() -> "Please enter the father's first name"
            motherFirst.isEmpty() -> "Please enter the mother's first name"
            email.isNotEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Please enter a valid e-mail address"
            !binding.rbNomineeYes.isChecked && !binding.rbNomineeNo.isChecked -> "Please tell whether a nominee will be added"
            else -> null
        }
        if (message != null) {
            showToast(this, message)
            return
        }
        val details = PersonalDetailsDataNsdl(
            applicantEmailId = email,
            maritialStatus = code(binding.spnMaritial, master?.mARITALSTATUSMASTER),
            maritialTitle = code(binding.spnTitle, master?.SALUTATION_MASTER),
            fatherFirstName = fatherFirst,
            fatherLastName = binding.ediTextFatherLastNameET.text?.toString()?.trim(),
            motherFirstName = motherFirst,
            motherLastName = binding.ediTextMotherLastNameET.text?.toString()?.trim(),
            occupationType = code(binding.spnOccupation, master?.oCCUPATIONMASTER),
            incomeType = code(binding.spnIncome, master?.iNCOMEMASTER),
            addNomineeToBankAccount = binding.rbNomineeYes.isChecked,
            amNotPoliticial = true
        )
        PrivatePrefInstance.prefs?.setValue("personal_details_nsdl", Gson().toJson(details))
        // Without PAN (form 60) there is no sweep step: the last details make the account form.
        val form60Last = getIntent().getStringExtra("form60Enabled") == "Y" && !binding.rbNomineeYes.isChecked
        val intent = Intent(this, if (form60Last) ActivitySweapNsdl::class.java else ActivityFillFormNsdl::class.java)
        if (form60Last) intent.putExtra("sweepFlag", "N")
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("step", "personal")
        intent.putExtra("nominee", binding.rbNomineeYes.isChecked.toString())
        startActivity(intent)
        finish()
    }
}
