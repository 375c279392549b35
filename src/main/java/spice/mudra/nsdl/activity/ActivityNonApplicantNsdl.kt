/*
 * Collects the Form 60 details of an NSDL account application and submits them. A radio choice
 * picks one of two paths: with rbPanYes, a PAN application date and a 15-character acknowledgement
 * number are needed; otherwise, agricultural and non-agricultural income, which must add up to the
 * annual income passed in the intent. onCreate binds the layout, gets NsdlMainViewModel and reads
 * the intent extras, then initViews wires the listeners, the result observer and the declaration
 * texts. saveForm validates the input, builds an UpdateFormDetailsRequest and hands it to the view
 * model. The saveFormData observer gets the result and, on success, opens ActivityFillFormNsdl.
 * Almost every step is wrapped in try/catch blocks that log to Crashlytics, so a failure ends that
 * step rather than the screen.
 */
package spice.mudra.nsdl.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNsdlNonpanApplicantBinding

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.form60.UpdateFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.namematch.NameMatchResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.setEvent
import spice.mudra.utils.setEventWithReason
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

/**
 * Implementing View.OnClickListener lets the PAN date field, the submit button and the back arrow
 * share the single onClick dispatch below.
 */
class ActivityNonApplicantNsdl : AppCompatActivity(), View.OnClickListener {

    /**
     * This is null until setContentView succeeds, and every use goes through ?., so calls made
     * after a failed bind do nothing.
     */
    private var mBinding: ActivityNsdlNonpanApplicantBinding? = null
    private var mModel: NsdlMainViewModel? = null

    val calDob = Calendar.getInstance()
    /**
     * Holds the last PAN date picked, which is the picker's starting date; the picker's listener
     * writes each new choice back here.
     */
    val calPan = Calendar.getInstance()
    /**
     * Taken once when the activity is created and used as the picker's maxDate, so it does not
     * move forward while the screen stays open.
     */
    val calToday = Calendar.getInstance()
    /**
     * Filled from preferences by setStaticData.
     */
    var mHelp = ""

    /**
     * Set from the "userName" extra; it fills the name field and is inserted into the acceptance
     * sentence by createSpannabel.
     */
    var mUserName = ""
    var dateOfBirth = ""
    /**
     * Annual income from the "income" extra. saveForm compares it to agri plus non-agri income;
     * while it stays "", the no-PAN path stops with a blank-income toast.
     */
    var mainIncome = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nsdl_nonpan_applicant)
            // If binding or view model creation throws, the return at the catch skips the extras
            // and initViews, so the screen has no listeners.
            mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)

            try {
                setEvent("NSDL- Form 60 Screen Landed", javaClass.simpleName)
                TordaZa.logEvent("Nsdl ActivityForm60 OnCreate")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }
        try {
            intent?.let {
                // mainIncome is replaced only when the extra exists; a missing extra leaves it "".
                it.getStringExtra("income")?.let { mainIncome = it }
                val dob = it.getStringExtra("dob") ?: ""
                mUserName = it.getStringExtra("userName") ?: ""
                // The DOB extra is put into the field as it is, with no parsing or formatting.
                mBinding?.editTextDobET?.setText(dob)
                mBinding?.ediTextNameApplicantET?.setText(mUserName)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // initViews must run after the extras are read, because createSpannabel builds its
            // text from mUserName.
            initViews()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

        /**
         * Dispatches by view id. An id without a branch matches nothing in the when, and the tap
         * is ignored.
         */
        override fun onClick(v: View?) {
            try {
                val id = v?.id
                when (id) {
                    R.id.editTextPanDateET -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                javaClass.simpleName + "NSDL Form 60 PAN Date",
                                "Selected", "NSDL Form 60 PAN Date")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        selectPanDate()
                    }

                    R.id.btnSubmit -> {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName
                                    + "NSDL Form 60 Submit", "Clicked", "NSDL Form 60 Submit")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        saveForm()
                    }
                    R.id.back_arrow -> {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName
                                    + "NSDL Form 60 Back", "Clicked", "NSDL Form 60 Back")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        finish()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Checks run in a fixed order, and the first one that fails shows a toast and returns
         * before any request is built. For example, with PAN yes, a date set and acknowledgement
         * "ABC", the length check shows valid_pan_acknowledge_number and nothing is sent.
         */
        private fun saveForm() {
            try {
                TordaZa.logEvent("NSDL ActivityForm60 Submit Clicked")
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e1: Exception) {
                    Crashlytics.logException(e1)
                    return
                }
            }
            try {
                // The application reference comes from the private preferences and falls back to
                // "" when the prefs object or the key is missing.
                val app_REF_NSDL =
                    PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: ""
                var agriIncome = mBinding?.editTextFirstET?.text.toString()
                var nonAgriIncome = mBinding?.editTextMiddleET?.text.toString()
                var panDate = ""
                var panAckNumber = ""
                var panFlag = "N"
                // True only when rbPanYes is checked; with neither radio button checked, the
                // income checks run.
                val panPresent: Boolean = mBinding?.rbPanYes?.isChecked == true
                if (panPresent) {
                    panDate = mBinding?.editTextPanDateET?.text.toString()
                    panAckNumber = mBinding?.editTextPanNumberET?.text.toString()
                    if (panDate.isBlank()) {
                        CommonUtility.showToast(this, getString(R.string.enter_pan_date))
                        return
                    }
                    if (panAckNumber.isBlank()) {
                        CommonUtility.showToast(this, "Please enter the Pan Acknowledgement Number")
                        return
                    }
                    // The acknowledgement must be exactly 15 characters, the same limit as the
                    // LengthFilter set in initViews. Because the blank case has already returned,
                    // only the length decides here.
                    if (!panAckNumber.isBlank() && panAckNumber.length != 15) {
                        CommonUtility.showToast(
                            this,
                            getString(R.string.valid_pan_acknowledge_number)
                        )
                        return
                    }
                } else {
                    try {
                        if (agriIncome.isBlank()) {
                            CommonUtility.showToast(this, getString(R.string.enter_agri_income_new))
                            return
                        }
                        if (nonAgriIncome.isBlank()) {
                            CommonUtility.showToast(this, getString(R.string.non_agri_income_validation))
                            return
                        }

                        try {
                            // A lone "0" is accepted, but a longer amount starting with 0, such as
                            // "05000", is rejected with amount_not_start_with_zero.
                            if (agriIncome.length > 1 && agriIncome.subSequence(0, 1).equals("0")) {
                                CommonUtility.showToast(
                                    this,
                                    getString(R.string.amount_not_start_with_zero)
                                )
                                return
                            }

                            if (nonAgriIncome.length > 1 && nonAgriIncome.subSequence(
                                    0,
                                    1
                                ).equals("0")
                            ) {
                                CommonUtility.showToast(
                                    this,
                                    getString(R.string.amount_not_start_with_zero)
                                )
                                return
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            if (mainIncome.equals("")) {
                                CommonUtility.showToast(this, "Annual Income should not be blank")
                                return
                            } else {
                                // The values are compared as Doubles. For income "500000", agri
                                // "200000" and non-agri "300000", 200000.0 + 300000.0 equals
                                // 500000.0, so the check passes; with agri "250000" the sum is
                                // 550000.0, and agri_nonagri_income_alert is shown.
                                if (mainIncome.toDouble() != agriIncome.toDouble().plus(nonAgriIncome.toDouble())) {
                                    CommonUtility.showToast(
                                        this,
                                        getString(R.string.agri_nonagri_income_alert)
                                    )
                                    return
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                // The fields of the path not taken are cleared, so the request carries one set
                // only. PAN yes sends flag "Y" with the date and acknowledgement and empty
                // incomes; otherwise it sends "N" with the incomes and empty PAN fields.
                if (panPresent) {
                    panFlag = "Y"
                    agriIncome = ""
                    nonAgriIncome = ""
                } else {
                    panAckNumber = ""
                    panDate = ""
                }

                // The arguments are positional: reference, flag, agri income, non-agri income, PAN
                // date, acknowledgement number.
                val request = UpdateFormDetailsRequest(
                    app_REF_NSDL,
                    panFlag,
                    agriIncome,
                    nonAgriIncome,
                    panDate,
                    panAckNumber
                )

                try {
                    setEvent("NSDL- Form 60 Landed initiated", javaClass.simpleName)
                    // Records the outgoing request and endpoint path for user-experience tracking.
                    // If this throws, the error is only printed and the submission still goes
                    // ahead.
                    userExApiRequest(Constants.CORE_URL_NSDL_CASA + "account/updateForm60", "ActivityNonApplicantNsdl", "Form60", "POST", request.toString(), "FORM60_API")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The result comes back later through getFormDataResponse, which attachObserver
                // connects to saveFormData.
                mModel?.updateFormDetails(request)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Sets up the toolbar, the PAN input filters, the radio toggle and the click listeners,
         * then attaches the observer and builds the declaration texts.
         */
        private fun initViews() {
            try {
                mBinding?.toolbar?.titleText?.text = getString(R.string.form_60)
                // AllCaps upper-cases the acknowledgement as it is typed, and LengthFilter(15)
                // stops input at the length that saveForm requires.
                mBinding?.editTextPanNumberET?.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(15))

                // value is read but not used
                PreferenceManager.getDefaultSharedPreferences(this).getString("axiscasavhelp", "")

                // The toolbar help entry is always hidden on this screen.
                mBinding?.toolbar?.linearHelp?.visibility = View.GONE

                mBinding?.toolbar?.backArrow?.setOnClickListener {
                    try {
                        try {
                            TordaZa.logEvent("NSDL ActivityForm60 Back Clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "NSDL Form 60 Back", "Clicked", "NSDL Form 60 Back")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    onBackPressed()
                }

                try {
                    // Switches which input groups are visible: the PAN date and acknowledgement
                    // groups for yes, the groups holding the agri (editTextFirstET) and non-agri
                    // (editTextMiddleET) fields for no. Hidden fields keep their text, but
                    // saveForm reads only the set that panPresent selects.
                    mBinding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
                        if (checkedId == R.id.rbPanYes) {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + "NSDL Form 60 PanYes", "Selected", "NSDL Form 60 PanYes")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            mBinding?.constraintPanDate?.visibility = View.VISIBLE
                            mBinding?.constraintPanAcknowNumber?.visibility = View.VISIBLE
                            mBinding?.constraintFirstName?.visibility = View.GONE
                            mBinding?.constraintMiddleName?.visibility = View.GONE
                        } else if (checkedId == R.id.rbPanNo) {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + "NSDL Form 60 PanNo", "Selected", "NSDL Form 60 PanNo")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            mBinding?.constraintPanDate?.visibility = View.GONE
                            mBinding?.constraintPanAcknowNumber?.visibility = View.GONE
                            mBinding?.constraintFirstName?.visibility = View.VISIBLE
                            mBinding?.constraintMiddleName?.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // editTextDobET has no branch in onClick, so this listener leads to no action.
                    mBinding?.editTextDobET?.setOnClickListener(this)
                    mBinding?.editTextPanDateET?.setOnClickListener(this)

                    mBinding?.btnSubmit?.setOnClickListener(this)

                    // This replaces the lambda listener set earlier on backArrow, so back taps now
                    // go through onClick and call finish() without the TordaZa log.
                    mBinding?.toolbar?.backArrow?.setOnClickListener(this)

                    // The observer is attached here, before any submit can run, and the spannables
                    // are built now that mUserName has been read.
                    attachObserver()
                    createSpannabel()
                    createDateSpannable()
                    createPlaceSpannable()
                    setStaticData()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        /**
         * With the activity as lifecycle owner, results are delivered only while it is started,
         * and the observer is removed on destroy. Null resources are dropped before they reach
         * saveFormData.
         */
        private fun attachObserver() {
            try {
                mModel?.getFormDataResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { saveFormData.onChanged(it) } })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


        /**
         * Handles each Resource from the form update. SUCCESS checks the response code, ERROR
         * hands the message to the shared NSDL error handler, and other statuses only update the
         * binding's status.
         */
        private val saveFormData = Observer<Resource<NameMatchResponse>> {

            mBinding?.let { binding ->

                when (it.status) {
                    Status.SUCCESS -> {
                        (it.data as? NameMatchResponse)?.let { update ->
                            try {
                                userExApiResponse(update.toString(), "S", "SaveFormDataResponse Success", "Success", "FORM60_API")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Only respCode "00" moves on to the next screen; any other code shows
                            // the server's responseMessage as a toast.
                            if (update.respCode.equals("00")) {
                                setEvent("NSDL- Form 60 Landed initiated Success", update.javaClass.simpleName)
                                Intent(this, ActivityFillFormNsdl::class.java).apply {
                                    // CLEAR_TOP with SINGLE_TOP means that if ActivityFillFormNsdl
                                    // is already in the task, the activities above it, including
                                    // this one, are finished, and the existing instance receives
                                    // this intent with step "form60".
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    putExtra("step", "form60")
                                    startActivity(this)
                                }
                            } else {
                                setEventWithReason("NSDL- Form 60 Landed initiated Fail", update.responseMessage, update.javaClass.simpleName)
                                CommonUtility.showToast(this, update.responseMessage)
                            }
                        }
                    }

                    Status.ERROR -> {
                        setEventWithReason("NSDL- Form 60 Landed initiated Fail", it.message?:"", javaClass.simpleName)
                        // The message may be null here; handleNsdlError gets it as it is, along
                        // with the FORM60_API tag.
                        CommonUtility.handleNsdlError(this, it.message, "FORM60_API")
                    }

                    else -> {
                    }
                }
                // Pushes the latest status into the binding's mStatus variable.
                binding.mStatus = it.status ?: null.also {
                    somethingWrongAlert(this)
                }
            }
        }

        /**
         * Appends the stored location to textPlace as "latitude;longitude" after the place_text
         * label; for example, "19.07" and "72.87" give "19.07;72.87". The span is underlined and
         * coloured text_shadow, and its click handler is empty.
         */
        private fun createPlaceSpannable() {
            try {

                val latitude = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LATITUDE_LOCATION, "") ?: "0"
                val longitude = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LONGITUDE_LOCATION, "") ?: "0"

                val latLng = "$latitude;$longitude"

                val placeSpan = SpannableString(latLng)
                placeSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_shadow)), 0, placeSpan.length, 0)
                placeSpan.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(this@ActivityNonApplicantNsdl, R.color.text_shadow)
                    }

                    override fun onClick(widget: View) {
                    }
                }, 0, placeSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps and
                // draw as a link.
                mBinding?.textPlace?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.textPlace?.text = getString(R.string.place_text)

                mBinding?.textPlace?.append(" ")
                mBinding?.textPlace?.append(placeSpan)

            } catch (e: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e1: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e1)
                }
            }
        }

        private fun createDateSpannable() {
            try {

                // Formats today's date as dd/MM/yyyy in Locale.ENGLISH, so the digits and
                // separators do not depend on the device locale.
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
                try {
                    // Splitting on "/" gives day, month and year. The year field gets only its
                    // last two digits through substring(2, 4), so a four-digit year such as 20XY
                    // shows as "XY".
                    val dateSplitted = date.split("/")
                    mBinding?.ediTextDate?.setText(dateSplitted.get(0))
                    mBinding?.ediTextMonth?.setText(dateSplitted.get(1))
                    mBinding?.ediTextYear?.setText(
                        dateSplitted.get(2).substring(
                            2,
                            4
                        )
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // The same full date string is shown after date_text, styled like the other
                // declaration spans.
                val dateSpan = SpannableString(date)
                dateSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_shadow)), 0, dateSpan.length, 0)
                dateSpan.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(this@ActivityNonApplicantNsdl, R.color.text_shadow)
                    }

                    override fun onClick(widget: View) {
                    }
                }, 0, dateSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                mBinding?.textDate?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.textDate?.text = getString(R.string.date_text)

                mBinding?.textDate?.append(" ")
                mBinding?.textDate?.append(dateSpan)

            } catch (e: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e1: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e1)
                }
            }
        }

        /**
         * Builds the acceptance sentence as i_verify, a space, the styled user name, a space, then
         * do_hereby_descr. When mUserName is empty, the span is empty and the two spaces sit next
         * to each other.
         */
        private fun createSpannabel() {
            try {
                var name = mUserName + "name"
                val nameSpan = SpannableString(mUserName)
                nameSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_shadow)), 0, nameSpan.length, 0)
                nameSpan.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(this@ActivityNonApplicantNsdl, R.color.text_shadow)
                    }

                    override fun onClick(widget: View) {
                    }
                }, 0, nameSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                mBinding?.textUserAcceptance?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.textUserAcceptance?.text = getString(R.string.i_verify)

                mBinding?.textUserAcceptance?.append(" ")
                mBinding?.textUserAcceptance?.append(nameSpan)
                mBinding?.textUserAcceptance?.append(" ")
                mBinding?.textUserAcceptance?.append(getString(R.string.do_hereby_descr))

            } catch (e: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e1: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e1)
                }
            }
        }

        /**
         * Logs the back event and then runs the default back handling, which finishes this
         * activity.
         */
        override fun onBackPressed() {
            try {
                TordaZa.logEvent("NSDL ActivityForm60 onBackPressed Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            super.onBackPressed()
        }
        /**
         * Opens a date picker limited to the range from three months ago to calToday and writes
         * the choice to the PAN date field as yyyy-MM-dd.
         */
        fun selectPanDate() {
            try {

                val maxWeakDate = Calendar.getInstance()
                // maxWeakDate, set three months back, is used as the picker's minDate, the
                // earliest date the user can pick.
                maxWeakDate.add(Calendar.MONTH, -3)

                val datePickerDialog = DatePickerDialog(
                    this,
                    DatePickerDialog.OnDateSetListener { datePicker, Year, Month, DayOfMonth ->
                        calPan[Calendar.MONTH] = Month
                        calPan[Calendar.DAY_OF_MONTH] = DayOfMonth
                        calPan[Calendar.YEAR] = Year
                        // DatePicker months count from 0, hence Month + 1. Parsing and
                        // reformatting then zero-pads the string: month 0 and day 7 become
                        // "-01-07" in the final text.
                        val selectedDate = "$Year-" + (Month + 1) + "-" + DayOfMonth
                        val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        try {
                            // If parsing fails, the field keeps its old text, but calPan has
                            // already been updated.
                            val formattedDate = outputFormat.format(outputFormat.parse(selectedDate))
                            mBinding?.editTextPanDateET?.setText(formattedDate)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }, calPan[Calendar.YEAR], calPan[Calendar.MONTH], calPan[Calendar.DAY_OF_MONTH])

                // maxDate is set before minDate; both are epoch millis.
                datePickerDialog.datePicker.maxDate = calToday.timeInMillis
                datePickerDialog.datePicker.minDate = maxWeakDate.timeInMillis
                datePickerDialog.show()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Loads the Form 60 help text from the default preferences into mHelp, or "" if the key is
         * absent.
         */
        fun setStaticData(){
            try {
                mHelp = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXISCASA_FORM60_HELP, "") ?: ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


    }
