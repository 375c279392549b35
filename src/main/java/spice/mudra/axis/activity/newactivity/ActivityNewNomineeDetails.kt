package spice.mudra.axis.activity.newactivity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.AxisNomineeDetailsBinding
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.axis.model.form60.NomineeDetails
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The account's nominee: name, gender, relation and date of birth; a nominee under 18 needs a
 * guardian with a relation. The nominee lives at the applicant's address. The details are kept
 * ("axis_nominee_details") for the product allocation, and the form's nominee step is done.
 */
class ActivityNewNomineeDetails : AppCompatActivity() {

    private lateinit var binding: AxisNomineeDetailsBinding
    private val dobFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.axis_nominee_details)
        var master: AllMasterDataResponse? = null
        try {
            TordaZa.logEvent("Axis ActivityNewNomineeDetails OnCreate")
            master = Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString("axis_master_data", ""), AllMasterDataResponse::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.nominee_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        binding.spnRelation.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            master?.data?.nomineeRelationshipMaster?.map { it.key ?: "" } ?: emptyList())
        binding.spnRelationGaurdian.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            master?.data?.guardianRelationshipMaster?.map { it.key ?: "" } ?: emptyList())
        binding.constraintGuardianName.visibility = View.GONE
        binding.constraintGaurdianRelation.visibility = View.GONE
        binding.editTextDobET.isFocusable = false
        binding.editTextDobET.setOnClickListener { pickDob() }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun pickDob() {
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, y, m, d ->
            val picked = Calendar.getInstance()
            picked.set(y, m, d)
            binding.editTextDobET.setText(dobFormat.format(picked.time))
            val minor = isMinor()
            binding.constraintGuardianName.visibility = if (minor) View.VISIBLE else View.GONE
            binding.constraintGaurdianRelation.visibility = if (minor) View.VISIBLE else View.GONE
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
            !binding.rbMale.isChecked && !binding.rbFemale.isChecked -> "Please select the nominee's gender"
            binding.editTextDobET.text.isNullOrEmpty() -> "Please enter the nominee's date of birth"
            minor && binding.ediTextGaurdianFirstName.text.isNullOrBlank() -> "Please enter the guardian's name"
            else -> null
        }
        if (message != null) {
            showToast(this, message)
            return
        }
        val nominee = NomineeDetails(
            nomineeFirstName = first,
            nomineeLastName = binding.ediTextFatherLastNameET.text?.toString()?.trim(),
            nomineeGender = if (binding.rbMale.isChecked) "M" else "F",
            relationWithApplicant = binding.spnRelation.selectedItem?.toString(),
            relationWithGuardian = if (minor) binding.spnRelationGaurdian.selectedItem?.toString() else null,
            nomineeDob = binding.editTextDobET.text.toString(),
            gaurdianFirstName = if (minor) binding.ediTextGaurdianFirstName.text?.toString()?.trim() else null,
            gaurdianLastName = if (minor) binding.ediTextGaurdianLastName.text?.toString()?.trim() else null,
            nomineeAddressSameAsApplicant = true,
            gaurdianAddressSameAsApplicant = if (minor) true else null,
            ageMajor = !minor
        )
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("axis_nominee_details", Gson().toJson(nominee)).apply()
        val intent = Intent(this, ActivityFillForm::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("step", "nominee")
        startActivity(intent)
        finish()
    }
}
