package spice.mudra.nsdl.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.android.material.textfield.TextInputEditText
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNomineeDetailsNsdlBinding
import spice.mudra.axis.model.form60.NomineeDetailsNsdl
import spice.mudra.nsdl.model.fetchOtp.dropdown.MasterDataNsdlResponse
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.setValue
import spice.mudra.utils.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Nominee of an NSDL account: name, gender, relation and date of birth, living at the applicant's
 * address; a nominee under 18 needs a guardian with a relation and date of birth. The details are
 * kept ("nominee_details_nsdl") for the account creation, and the form's nominee step is done.
 */
class ActivityNewNomineeDetailsNsdl : AppCompatActivity() {

    private lateinit var binding: ActivityNomineeDetailsNsdlBinding
    private var master: MasterDataNsdlResponse? = null
    private val dobFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nominee_details_nsdl)
        try {
            TordaZa.logEvent("Nsdl ActivityNewNomineeDetailsNsdl OnCreate")
            master = Gson().fromJson(PrivatePrefInstance.prefs?.getString("nsdl_master_data_main", ""), MasterDataNsdlResponse::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.nominee_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        val relations = master?.nOMINEERELATIONSHIPMASTER?.map { it.key ?: "" } ?: emptyList()
        binding.spnRelation.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, relations)
        binding.spnRelationGaurdian.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, relations)
        binding.spnGender.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            master?.GENDER_MASTER?.map { it.key ?: "" } ?: emptyList())
        showGuardian(false)
        binding.editTextDobET.isFocusable = false
        binding.editTextDobET.setOnClickListener { pickDate(binding.editTextDobET, true) }
        binding.editTextGuardianDobET.isFocusable = false
        binding.editTextGuardianDobET.setOnClickListener { pickDate(binding.editTextGuardianDobET, false) }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun showGuardian(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.constraintGuardianName.visibility = visibility
        binding.constraintGaurdianRelation.visibility = visibility
        binding.constraintGuardianDOB.visibility = visibility
    }

    private fun pickDate(field: TextInputEditText, nominee: Boolean) {
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, y, m, d ->
            val picked = Calendar.getInstance()
            picked.set(y, m, d)
            field.setText(dobFormat.format(picked.time))
            if (nominee) showGuardian(isMinor())
        }, now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun isMinor(): Boolean {
        val dob = try {
            dobFormat.parse(binding.editTextDobET.text?.toString() ?: "")
        } catch (e: Exception) {
            null
        } ?: return false
        val adult = Calendar.getInstance()
        adult.time = dob
        adult.add(Calendar.YEAR, 18)
        return adult.after(Calendar.getInstance())
    }

    private fun submit() {
        val first = binding.ediTextFatherFirstNameET.text?.toString()?.trim() ?: ""
        val minor = isMinor()
        val message = when {
            first.isEmpty() -> "Please enter the nominee's first name"
            binding.editTextDobET.text.isNullOrEmpty() -> "Please enter the nominee's date of birth"
            minor && binding.ediTextGaurdianFirstName.text.isNullOrBlank() -> "Please enter the guardian's name"
            minor && binding.editTextGuardianDobET.text.isNullOrEmpty() -> "Please enter the guardian's date of birth"
            else -> null
        }
        if (message != null) {
            showToast(this, message)
            return
        }
        val relations = master?.nOMINEERELATIONSHIPMASTER
        val relation = relations?.getOrNull(binding.spnRelation.selectedItemPosition)
        val guardianRelation = relations?.getOrNull(binding.spnRelationGaurdian.selectedItemPosition)
        val nominee = NomineeDetailsNsdl(
            nomineeFirstName = first,
            nomineeLastName = binding.ediTextFatherLastNameET.text?.toString()?.trim(),
            nomineeGender = master?.GENDER_MASTER?.getOrNull(binding.spnGender.selectedItemPosition)?.value,
            relationWithApplicant = relation?.key,
            relationWithApplicantKey = relation?.value,
            relationWithGuardian = if (minor) guardianRelation?.key else null,
            relationWithGuardianKey = if (minor) guardianRelation?.value else null,
            nomineeDob = binding.editTextDobET.text.toString(),
            gaurdianFirstName = if (minor) binding.ediTextGaurdianFirstName.text?.toString()?.trim() else null,
            gaurdianLastName = if (minor) binding.ediTextGaurdianLastName.text?.toString()?.trim() else null,
            nomineeAddressSameAsApplicant = true,
            gaurdianAddressSameAsApplicant = if (minor) true else null,
            ageMajor = !minor
        )
        if (minor) nominee.guardianDob = binding.editTextGuardianDobET.text.toString()
        PrivatePrefInstance.prefs?.setValue("nominee_details_nsdl", Gson().toJson(nominee))
        // Without PAN (form 60) there is no sweep step: the nominee, last, makes the account form.
        val form60 = getIntent().getStringExtra("form60Enabled") == "Y"
        val intent = Intent(this, if (form60) ActivitySweapNsdl::class.java else ActivityFillFormNsdl::class.java)
        if (form60) intent.putExtra("sweepFlag", "N")
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("step", "nominee")
        startActivity(intent)
        finish()
    }
}
