/*
 * Collects an agent's full name, date of birth, mobile number, PAN, shop name and gender, and
 * sends them as a JSON create request through the hosting YBLeKYCHomeActivity's view model.
 * onCreateView inflates the binding and splits the activity's gender string into two index-aligned
 * arrays for the spinner. It also registers the response observer, prefills fields from the
 * activity's home response and may lock them. onClick validates the fields and submits them; the
 * observer then shows an error or replaces this fragment with YBLeKYCOTPFragment. Every step casts
 * mContext to YBLeKYCHomeActivity, so onAttach must run first and the host must be that activity.
 */
package spice.mudra.yblekyc.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.YblEkycStep1Binding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showAlertDialog
import spice.mudra.yblekyc.activity.YBLeKYCHomeActivity
import spice.mudra.yblekyc.models.YBLeKYCCreateResponse

/**
 * One onClick handles both the date field and the submit button, told apart by view id.
 */
class YBLeKYCFillDetailFragment : Fragment(), View.OnClickListener {
    lateinit var mContext: Context
    lateinit var yblEkycStep1Binding: YblEkycStep1Binding
    /**
     * Spinner labels, one per gender entry, at the same index as the matching value in typeGender.
     */
    lateinit var type: Array<String>
    lateinit var typeGender: Array<String>
    /**
     * Both stay "" until the spinner listener reports a position; genderTypeSelected is what goes
     * into the request as "gender".
     */
    var genderSelected: String? = ""
    var genderTypeSelected: String? = ""

    companion object {
        fun getInstance(): YBLeKYCFillDetailFragment {
            return YBLeKYCFillDetailFragment()
        }
    }

    /**
     * Makes a field read-only by clearing click and focus flags and disabling it; used only when
     * the activity says details are not editable.
     */
    private fun enableDisableFields(edText: EditText) {
        try {
            edText.isClickable = false
            edText.isFocusableInTouchMode = false
            edText.isFocusable = false
            edText.isEnabled = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The observer is bound to viewLifecycleOwner, so it is removed with the view and added again
     * each time onCreateView runs.
     */
    private fun initiateObservers() {
        try {
            (mContext as YBLeKYCHomeActivity).yblekycViewmodel.createRequest
                    .observe(viewLifecycleOwner, { resource ->
                        if (resource != null) {
                            (mContext as YBLeKYCHomeActivity).yblEkycActivityBinding.mStatus = resource.status
                        }
                        // A non-null resource first has its status copied to the activity
                        // binding's mStatus; a null resource only shows a generic alert.
                        if (resource == null) {
                            showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (resource.status === Status.ERROR) {
                            CommonUtility.handleError(activity, resource.message)
                        } else if (resource.data != null) {
                            val response: YBLeKYCCreateResponse = resource.data as YBLeKYCCreateResponse
                            val step2Fragment: Fragment = YBLeKYCOTPFragment.getInstance(yblEkycStep1Binding.edMobile.text.toString(), response.otpToken ?: "")
                            (mContext as YBLeKYCHomeActivity).replaceFragment(step2Fragment)
                        }
                    })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for every cast to YBLeKYCHomeActivity below; a host of another type throws
        // ClassCastException at the first cast.
        mContext = context
    }

    override fun onClick(v: View?) {
        val viewID = v?.id
        // Clicks from any other view, or with a null view, fall through and do nothing.
        if (viewID != null && viewID == R.id.edDOB) {
            CommonUtility.setDateToEditView(yblEkycStep1Binding.edDOB, mContext, false, "0", "0")
        }else if(viewID!=null && viewID == R.id.btnStartCapture){
            try {
                // Analytics sits in its own try so a failure there does not stop validation and
                // submission.
                MudraApplication.setGoogleEvent("YBL Fill Details - Step1","Clicked","YBL Fill Details - Step1")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Checks run in field order and stop at the first empty one with a toast; a field
                // holding only spaces counts as filled, and gender is not checked.
                if (yblEkycStep1Binding.edFullName.text.isNullOrEmpty()) {
                    Toast.makeText(mContext, "Please enter full name", Toast.LENGTH_LONG).show()
                } else if (yblEkycStep1Binding.edDOB.text.isNullOrEmpty()) {
                    Toast.makeText(mContext, "Please enter date of birth", Toast.LENGTH_LONG)
                            .show()
                } else if (yblEkycStep1Binding.edMobile.text.isNullOrEmpty()) {
                    Toast.makeText(mContext, "Please enter mobile number", Toast.LENGTH_LONG).show()
                } else if (yblEkycStep1Binding.edPancard.text.isNullOrEmpty()) {
                    Toast.makeText(mContext, "Please enter pancard number", Toast.LENGTH_LONG)
                            .show()
                }
            else if (yblEkycStep1Binding.edShopName.text.isNullOrEmpty()) {
                Toast.makeText(mContext, "Please enter shop details", Toast.LENGTH_LONG).show()
            } else {
                // Only reached when all five text fields are non-empty.
                val jsonObject = JsonObject()
                var formatDate:String = yblEkycStep1Binding.edDOB.text.toString()

                // Dashes become slashes, so "01-02-1990" is sent as "01/02/1990"; text without
                // dashes is sent unchanged.
                if(formatDate.contains("-")){
                        formatDate= formatDate.replace("-","/")
                }

                jsonObject.addProperty("agentMobile",
                        yblEkycStep1Binding.edMobile.text.toString())
                jsonObject.addProperty("agentName",
                        yblEkycStep1Binding.edFullName.text.toString())
                jsonObject.addProperty("agentPan",
                        yblEkycStep1Binding.edPancard.text.toString())
                jsonObject.addProperty("dob",
                        formatDate)
                jsonObject.addProperty("gender",
                        genderTypeSelected)
                jsonObject.addProperty("shopName",
                        yblEkycStep1Binding.edShopName.text.toString())
                (mContext as YBLeKYCHomeActivity).yblekycViewmodel.createRequest((mContext as YBLeKYCHomeActivity).getHeaderMap(), jsonObject)
            }
        }catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        }
    }

    //Inflating the layout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a LayoutInflater built from mContext rather than the inflater passed in.
        yblEkycStep1Binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.ybl_ekyc_step1, container, false
        )
        yblEkycStep1Binding.btnStartCapture.setOnClickListener(this)
        (mContext as YBLeKYCHomeActivity).highlightBarColor(0)

        // Each entry is "label#value", entries separated by "|"
        val genderArray = (mContext as YBLeKYCHomeActivity).genderApi.split("|")
        // For "Male#M|Female#F", type becomes ["Male","Female"] and typeGender ["M","F"]; an entry
        // with no '#' gets "" as its value.
        type = Array(genderArray.size){""}
        typeGender = Array(genderArray.size){""}
        genderArray.forEachIndexed{index,genderValue ->
            type[index] = genderValue.split("#").getOrNull(0) ?: ""
            typeGender[index] = genderValue.split("#").getOrNull(1) ?: ""
        }
        // Registered before any click can call createRequest, so no response for this view is
        // missed.
        initiateObservers()

        val aa = ArrayAdapter(mContext, android.R.layout.simple_spinner_item, type)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Setting the adapter lets the spinner report its first position, which fills the gender
        // fields without a user choice.
        yblEkycStep1Binding.spnBankDeposit.adapter = aa
        yblEkycStep1Binding.spnBankDeposit.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The same position indexes both arrays because they were built from the same
                // split.
                genderSelected = type[position]
                genderTypeSelected = typeGender[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        yblEkycStep1Binding.edDOB.setOnClickListener(this)
        try {
            // Prefill runs only when the activity already holds a home response; otherwise the
            // fields start empty.
            if ((mContext as YBLeKYCHomeActivity).ekycHomeResponse != null) {

                yblEkycStep1Binding.edFullName.setText((mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.agentName)
                yblEkycStep1Binding.edDOB.setText((mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.dob)
                yblEkycStep1Binding.edMobile.setText((mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.agentMobile)
                yblEkycStep1Binding.edPancard.setText((mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.agentpan)
                yblEkycStep1Binding.edShopName.setText((mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.shopName)

                for ((index, genderValue) in genderArray.withIndex()) {
                    // The agent's gender is compared, ignoring case, with each value part; "m"
                    // selects the "Male#M" entry at index 0. The first match wins, and with no
                    // match the spinner keeps its default position.
                    if((mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.gender.equals(genderValue.split("#").getOrNull(1) ?: "",true)){
                        yblEkycStep1Binding.spnBankDeposit.setSelection(index)
                        break
                    }
                }

                // The inner try keeps a failure while building the texts from reaching the outer
                // catch, so the fields set above are kept.
                try {
                    // "***" in the texts is replaced with the agent's name
                    var ekycOfText = (mContext as YBLeKYCHomeActivity).ekycHomeResponse?.ekycOf?.toString() ?: ""
                    (mContext as YBLeKYCHomeActivity).stepsValue = ekycOfText.replace("***", (mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.agentName?:"")
                    // The processed text is also stored on the activity's stepsValue, and here it
                    // is shown after "STEP 1 ".
                    yblEkycStep1Binding.tvStep1.text = "STEP 1 " + (mContext as YBLeKYCHomeActivity).stepsValue
                    yblEkycStep1Binding.tvNotes.text = (mContext as YBLeKYCHomeActivity).ekycHomeResponse?.screen1Note?.replace("***", (mContext as YBLeKYCHomeActivity).ekycHomeResponse?.agentDetails?.agentName?:"")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A null detailsEditable leaves every field editable.
            if((mContext as YBLeKYCHomeActivity).detailsEditable != null) {
                // When detailsEditable is not "Y", ignoring case, all five text fields and the
                // gender spinner are made non-clickable, non-focusable and disabled.
                if (!(mContext as YBLeKYCHomeActivity).detailsEditable.equals("Y", true)) {
                    enableDisableFields(yblEkycStep1Binding.edFullName)
                    enableDisableFields(yblEkycStep1Binding.edDOB)
                    enableDisableFields(yblEkycStep1Binding.edMobile)
                    enableDisableFields(yblEkycStep1Binding.edPancard)
                    enableDisableFields(yblEkycStep1Binding.edShopName)
                    // The spinner is locked directly because enableDisableFields accepts only an
                    // EditText.
                    yblEkycStep1Binding.spnBankDeposit.isClickable = false
                    yblEkycStep1Binding.spnBankDeposit.isFocusable = false
                    yblEkycStep1Binding.spnBankDeposit.isFocusableInTouchMode = false
                    yblEkycStep1Binding.spnBankDeposit.isEnabled = false
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // The root view of the binding whose fields the click handler and observer read later.
        return yblEkycStep1Binding.root
    }

}
