package spice.mudra.axis.fixed_deeposit.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAxisNomineeNotAvailbaleBinding
import spice.mudra.axis.fixed_deeposit.ActivityAxisFdNomineeDetails
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataRequest
import spice.mudra.axis.model.fd_calculater.GuardianAddress
import spice.mudra.axis.model.fd_calculater.GuardianName
import spice.mudra.axis.model.fd_calculater.NomineeAddress
import spice.mudra.axis.model.fd_calculater.NomineeName
import spice.mudra.axis.model.form60.PincodeRequest
import spice.mudra.axis.model.form60.PincodeResponse
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A new nominee for the FD: title and name, relation, date of birth and address (the applicant's,
 * or one entered with its pincode looked up for city and state). A nominee under 18 also needs a
 * guardian, with a relation and an address. The spinners report their choices through
 * NomineeSpinnerListener into the fields below.
 */
class NomieeDetailsNoFragment : Fragment() {

    companion object {
        fun newInstance(): NomieeDetailsNoFragment {
            return NomieeDetailsNoFragment()
        }
    }

    lateinit var binding: FragmentAxisNomineeNotAvailbaleBinding
    var relationWithNominee: String = ""
    var relationWithGuardian: String = ""
    var titleNominee: String = ""
    var titleGaurdian: String = ""

    private var mModel: AxisMainViewModel? = null
    private var nomineeSameAddress = true
    private var guardianSameAddress = true
    private var nomineePin: PincodeResponse? = null
    private var guardianPin: PincodeResponse? = null
    private var relationCodes: Map<String, String> = emptyMap()
    private val dobFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_axis_nominee_not_availbale, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = ViewModelProviders.of(requireActivity()).get(AxisMainViewModel::class.java)
        val titles = arrayListOf("Select Title", "Mr", "Mrs", "Ms")
        setSpinner(binding.spnNomineeTitle, titles, 3)
        setSpinner(binding.spnGaurdianTitle, titles, 4)
        mModel?.masterResponse?.observe(viewLifecycleOwner, Observer<Resource<AllMasterDataResponse>> {
            if (it.status == Status.SUCCESS) {
                val data = (it.data as? AllMasterDataResponse)?.data
                relationCodes = (data?.nomineeRelationshipMaster ?: emptyList()).associate { r -> (r.key ?: "") to (r.value ?: "") } +
                        (data?.guardianRelationshipMaster ?: emptyList()).associate { r -> (r.key ?: "") to (r.value ?: "") }
                val nominee = arrayListOf(getString(R.string.select_relation))
                nominee.addAll(data?.nomineeRelationshipMaster?.map { r -> r.key ?: "" } ?: emptyList())
                val guardian = arrayListOf(getString(R.string.select_relation))
                guardian.addAll(data?.guardianRelationshipMaster?.map { r -> r.key ?: "" } ?: emptyList())
                setSpinner(binding.spnRelation, nominee, 1)
                setSpinner(binding.spnRelationGaurdian, guardian, 2)
            }
        })
        mModel?.pincodeResponse?.observe(viewLifecycleOwner, Observer<Resource<PincodeResponse>> {
            if (it.status == Status.SUCCESS) {
                val pin = (it.data as PincodeResponse)
                val pinText = pin?.pincode?.toString()
                if (pinText == binding.editTextPincodeETGaurdian.text?.toString()) {
                    guardianPin = pin
                    binding.editTextCityETGaurdian.setText(pin?.cityName ?: "")
                    binding.editTextStateETGaurdian.setText(pin?.stateName ?: "")
                }
                if (pinText == binding.editTextPincodeET.text?.toString()) {
                    nomineePin = pin
                    binding.editTextCityET.setText(pin?.cityName ?: "")
                    binding.editTextStateET.setText(pin?.stateName ?: "")
                }
            } else if (it.status == Status.ERROR) {
                CommonUtility.handleAxisError(activity, it.message, "FD_PINCODE_API")
            }
        })
        binding.constraintGuardianMain.visibility = View.GONE
        showNomineeAddress(true)
        showGuardianAddress(true)
        binding.textSame.setOnClickListener { showNomineeAddress(!nomineeSameAddress) }
        binding.textSameGaurdian.setOnClickListener { showGuardianAddress(!guardianSameAddress) }
        binding.editTextDobET.isFocusable = false
        binding.editTextDobET.setOnClickListener { pickDob() }
        binding.editTextPincodeET.addTextChangedListener(pinWatcher(false))
        binding.editTextPincodeETGaurdian.addTextChangedListener(pinWatcher(true))
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun setSpinner(spinner: android.widget.Spinner, list: ArrayList<String>, type: Int) {
        spinner.adapter = NomineeSpinnerAdapter(requireActivity(), list)
        spinner.onItemSelectedListener = NomineeSpinnerListener(list, type, this)
    }

    private fun showNomineeAddress(same: Boolean) {
        nomineeSameAddress = same
        binding.textSameAddress.isSelected = same
        binding.constraintEnterAddress.visibility = if (same) View.GONE else View.VISIBLE
        binding.constraintEnterPincode.visibility = if (same) View.GONE else View.VISIBLE
        binding.constraintCityState.visibility = if (same) View.GONE else View.VISIBLE
    }

    private fun showGuardianAddress(same: Boolean) {
        guardianSameAddress = same
        binding.textSameGaurdianAddress.isSelected = same
        binding.constraintEnterAddressGaurdian.visibility = if (same) View.GONE else View.VISIBLE
        binding.constraintEnterGaudianPincode.visibility = if (same) View.GONE else View.VISIBLE
        binding.constraintCityStateGaurdian.visibility = if (same) View.GONE else View.VISIBLE
    }

    private fun pinWatcher(guardian: Boolean) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (guardian) guardianPin = null else nomineePin = null
            if (s?.length == 6) {
                mModel?.getCityStateFromPincodeFd(PincodeRequest(s.toString()))
            }
        }
    }

    private fun pickDob() {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, y, m, d ->
            val picked = Calendar.getInstance()
            picked.set(y, m, d)
            binding.editTextDobET.setText(dobFormat.format(picked.time))
            binding.constraintGuardianMain.visibility = if (isMinor()) View.VISIBLE else View.GONE
        }, now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** True when the nominee's date of birth is less than 18 years ago. */
    fun isMinor(): Boolean {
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
        try {
            val first = binding.ediTextNomineeFirstName.text?.toString()?.trim() ?: ""
            val last = binding.ediTextNomineeLastName.text?.toString()?.trim() ?: ""
            val dob = binding.editTextDobET.text?.toString() ?: ""
            val minor = isMinor()
            val message = when {
                titleNominee.isEmpty() -> "Select Title"
                first.isEmpty() -> "Please enter the nominee's first name"
                relationWithNominee.isEmpty() -> getString(R.string.select_relation)
                dob.isEmpty() -> "Please enter the nominee's date of birth"
                !nomineeSameAddress && (binding.editTextAddressET.text.isNullOrBlank() || nomineePin == null) -> "Please enter the nominee's address and pincode"
                minor && (titleGaurdian.isEmpty() || binding.ediTextGaurdianFirstName.text.isNullOrBlank()) -> "Please enter the guardian's name"
                minor && relationWithGuardian.isEmpty() -> getString(R.string.select_relation)
                minor && !guardianSameAddress && (binding.editTextAddressETGaurdian.text.isNullOrBlank() || guardianPin == null) -> "Please enter the guardian's address and pincode"
                else -> null
            }
            if (message != null) {
                CommonUtility.showToast(activity, message)
                return
            }
            val request = FdSaveNomineeTempDataRequest(
                nomineeName = NomineeName(first, last, titleNominee),
                nomineeRelationshipWithAcHolder = relationCodes[relationWithNominee] ?: relationWithNominee,
                nomineeDateOfBirth = dob,
                nomineeAddressSameAsApplicant = nomineeSameAddress,
                nomineeAddress = if (nomineeSameAddress) null else NomineeAddress(binding.editTextAddressET.text.toString().trim(),
                    nomineePin?.cityCode, nomineePin?.pincode, nomineePin?.stateCode),
                isNomineeMinor = minor
            )
            if (minor) {
                request.guardianName = GuardianName(binding.ediTextGaurdianFirstName.text.toString().trim(),
                    binding.ediTextGaurdianLastName.text?.toString()?.trim(), titleGaurdian)
                request.guardianRelationshipWithNominee = relationCodes[relationWithGuardian] ?: relationWithGuardian
                request.gaurdianAddressSameAsNominee = guardianSameAddress
                request.guardianAddress = if (guardianSameAddress) null else GuardianAddress(binding.editTextAddressETGaurdian.text.toString().trim(),
                    guardianPin?.cityCode, guardianPin?.pincode, guardianPin?.stateCode)
            }
            (activity as ActivityAxisFdNomineeDetails).hitDataWithNewNominee(request)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
