/*
 * Shows the non-applicant Form 60 screen. It fills the father's name, date of birth and user name
 * from the launching intent, and builds display texts for the declarant's name, today's date and a
 * latitude;longitude place. The user picks dates and enters two amounts and an optional PAN
 * acknowledgement number. onCreate binds the layout and view model, then initViews wires the
 * listeners, attaches the observer on the view model's save-form LiveData and fills the static
 * texts, all before any click is handled. On submit, saveForm checks the fields in a fixed order
 * and hands a SaveFormDataRequest to PersonalDetailsViewModel, whose result reaches the
 * saveFormData observer.
 */
package spice.mudra.axis.activity.newactivity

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
import `in`.calnoria.databinding.ActivityAxisNonpanApplicantBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.axis.model.form60.SaveFormDataRequest
import spice.mudra.axis.model.form60.SaveFormDataResponse
import spice.mudra.axis.viewmodel.PersonalDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity

/**
 * Handles its own clicks in onClick for the date fields, the submit button and, once initViews has
 * run, the back arrow. Each branch logs an analytics event first and catches its own failures, so
 * a logging error never blocks the action.
 */
class ActivityNonApplicant : AppCompatActivity(), View.OnClickListener {
    /**
     * Null until setContentView in onCreate. Every use goes through ?., so if inflation fails,
     * later view calls become no-ops instead of crashing.
     */
    private var mBinding: ActivityAxisNonpanApplicantBinding? = null
    /**
     * Holds the last date picked in getDOB, so the picker reopens there. It starts at the moment
     * the activity was constructed.
     */
    val calDob: Calendar = Calendar.getInstance()
    /**
     * Same role as calDob, but for the PAN date picker in selectPanDate.
     */
    val calPan: Calendar = Calendar.getInstance()
    /**
     * Fixed when the activity is constructed and used only as the upper bound of both date
     * pickers, so neither date can be later than that moment.
     */
    val calToday: Calendar = Calendar.getInstance()
    private var mModel: PersonalDetailsViewModel? = null
    /**
     * Video id for the help screen. setStaticData fills it from preferences and goToVideoActivity
     * passes it on; it stays empty until then.
     */
    var mHelp: String = ""
    /**
     * Declarant's name from the intent, placed inside the acceptance sentence by createSpannabel,
     * which runs after onCreate has read it.
     */
    var mUserName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Kept in its own try so that failing to secure the window still lets the screen load.
            secureScreenFromScreenshot()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBinding = DataBindingUtil.setContentView<ActivityAxisNonpanApplicantBinding>(this, R.layout.activity_axis_nonpan_applicant)
            // Scoped to this activity, so the same view model and its LiveData are returned after
            // a configuration change.
            mModel = ViewModelProviders.of(this).get(PersonalDetailsViewModel::class.java)
            try {
                TordaZa.logEvent("Axis ActivityForm60 OnCreate")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            if (intent != null) {
                try {
                    // Missing extras become empty strings, which the blocks below treat as not
                    // supplied.
                    val fName = intent.getStringExtra("fatherName") ?: ""
                    val mDob = intent.getStringExtra("dob") ?: ""
                    mUserName = intent.getStringExtra("userName") ?: ""
                    mBinding?.editTextDobET?.setText(mDob)
                    mBinding?.ediTextnumberApplicantET?.setText(fName)
                    try {
                        // An empty father's name leaves the field editable at full opacity. A
                        // supplied one is made non-focusable and dimmed to 0.5, so the prefilled
                        // value cannot be typed over.
                        if (fName == "" || fName.length <= 0) {
                            mBinding?.ediTextnumberApplicantET?.setClickable(false)
                            mBinding?.ediTextnumberApplicantET?.setFocusable(true)
                            mBinding?.ediTextnumberApplicantET?.setCursorVisible(true)
                            mBinding?.ediTextnumberApplicantET?.setFocusableInTouchMode(true)
                            mBinding?.constraintApplicant?.alpha = 1.0f
                        } else {
                            mBinding?.ediTextnumberApplicantET?.setClickable(true)
                            mBinding?.ediTextnumberApplicantET?.setFocusable(false)
                            mBinding?.ediTextnumberApplicantET?.setCursorVisible(false)
                            mBinding?.ediTextnumberApplicantET?.setFocusableInTouchMode(false)
                            mBinding?.constraintApplicant?.alpha = 0.5f
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // dateOfBirth drives the guard in onClick: once a date of birth has come
                        // from the intent, tapping the field no longer opens the picker.
                        dateOfBirth = mDob
                        if (mDob == "" || mDob.length <= 0) {
                            mBinding?.constraintDOB?.alpha = 1.0f
                        } else
                            mBinding?.constraintDOB?.alpha = 0.5f
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // Runs even if reading the extras failed, because that block has its own catch.
            initViews()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun initViews() {
        try {
            mBinding?.toolbar?.let { toolbar ->
                toolbar.titleText.text = getString(R.string.form_60)
            }
            // Input is upper-cased and capped at 15 characters, the same length saveForm demands,
            // so a typed value can only fail that check by being shorter.
            mBinding?.editTextPanNumberET?.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(15))

          // The toolbar help link is shown only when this preference equals "Y" in any letter
          // case. Any other value, including the empty default, hides it.
          val help= PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString("axiscasavhelp", "")
          if (help.equals("Y", true)){
              mBinding?.toolbar?.let { toolbar ->
                  toolbar.linearHelp?.let { linearHelp ->
                      linearHelp.visibility = View.VISIBLE
                  }
              }
          }else{
              mBinding?.toolbar?.let { toolbar ->
                  toolbar.linearHelp?.let { linearHelp ->
                      linearHelp.visibility = View.GONE
                  }
              }
          }

            // Help opens the video screen with the id that setStaticData stores. That call runs
            // later in initViews, but before any tap can be handled.
            mBinding?.toolbar?.linearHelp?.setOnClickListener { view: View? ->
                try {
                    TordaZa.logEvent("Axis ActivityForm60 Help Clicked")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "Axis Form 60 Help", "Clicked", "Axis Form 60 Help")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                goToVideoActivity()
            }
            mBinding?.toolbar?.backArrow?.setOnClickListener {
                try {
                    TordaZa.logEvent("Axis ActivityForm60 Back Clicked")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "Axis Form 60 Back", "Clicked", "Axis Form 60 Back")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                onBackPressed()
            }

            try {
                mBinding?.editTextDobET?.setOnClickListener(this)
                mBinding?.editTextPanDateET?.setOnClickListener(this)
                mBinding?.btnSubmit?.setOnClickListener(this)
                // This replaces the back-arrow lambda set above, so the back arrow calls finish()
                // through onClick instead of onBackPressed(). The lambda's TordaZa event and
                // onBackPressed logging therefore never run from this arrow.
                mBinding?.toolbar?.backArrow?.setOnClickListener(this)
                // The observer is attached before the user can submit, so a submit's response
                // reaches saveFormData. createDateSpannable fills the day, month and year fields
                // that saveForm later reads.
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
     * Reads the help video id into mHelp. A missing preference yields an empty id, which
     * goToVideoActivity passes on unchanged.
     */
    fun setStaticData() {
        try {
            val help = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.AXISCASA_FORM60_HELP, "")
            mHelp = help ?: "";

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens a date picker for the date of birth and writes the chosen date into editTextDobET as
     * yyyy-MM-dd. It writes only the text field and calDob, never dateOfBirth.
     */
    fun getDOB() {
        try {
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calDob[Calendar.MONTH] = monthOfYear
                calDob[Calendar.DATE] = dayOfMonth
                calDob[Calendar.YEAR] = year
                // monthOfYear is zero-based, hence the +1. The parts are unpadded, so 5 January
                // 2001 gives "2001-1-5", which the parse and format below turn into "2001-01-05".
                val mSelectedDate = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                val forReturnDOBServiceFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                try {
                    val formatedDate = forReturnDOBServiceFormat.format(forReturnDOBServiceFormat.parse(mSelectedDate))
                    mBinding?.editTextDobET?.setText(formatedDate)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // Opens at calDob, which is the construction date on first use and the previous pick
            // afterwards.
            val d = DatePickerDialog(this@ActivityNonApplicant, dateSetListener, calDob[Calendar.YEAR], calDob[Calendar.MONTH], calDob[Calendar.DAY_OF_MONTH])
            // Dates later than calToday cannot be chosen.
            d.getDatePicker().maxDate = calToday.getTimeInMillis()
            d.show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    /**
     * Date of birth supplied by the intent. It is initialised when the object is built, so it is
     * already "" when onCreate assigns it. While it is non-blank, onClick does not open the DOB
     * picker.
     */
    var dateOfBirth = ""
    override fun onClick(v: View?) {
        try {
            // A null view gives a null id, which matches no branch, so nothing happens.
            val onClickId = v?.id
            when (onClickId) {
                R.id.editTextDobET -> {
                    // Opens the picker only when no date of birth came from the intent. A
                    // prefilled date therefore stays fixed.
                    if (dateOfBirth.isNullOrBlank() || dateOfBirth.length == 0) {
                        try {
                            MudraApplication.setGoogleEvent(javaClass.simpleName + "Axis Form 60 Dob", "Selected", "Axis Form 60 Dob")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        getDOB()
                    }

                }
                // The PAN date has no such guard and can be picked again at any time.
                R.id.editTextPanDateET -> {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "Axis Form 60 PAN Date", "Selected", "Axis Form 60 PAN Date")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    selectPanDate()
                }
                R.id.btnSubmit -> {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "Axis Form 60 Submit", "Clicked", "Axis Form 60 Submit")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    saveForm()
                }
                R.id.back_arrow -> {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "Axis Form 60 Back", "Clicked", "Axis Form 60 Back")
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
     * Validates in a fixed order and returns at the first failed check with a toast, so each tap
     * shows at most one message. Only when every check passes is the request logged and sent
     * through mModel; the answer arrives in saveFormData, not here.
     */
    private fun saveForm() {
        try {
            TordaZa.logEvent("Axis ActivityForm60 Submit Clicked")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Application reference id saved earlier in preferences. It is empty if absent and is
            // sent without any check.
            val uniqueID = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.AXIS_APP_REF_ID, "")
            val fname = mBinding?.ediTextnumberApplicantET?.text.toString()
            val dob = mBinding?.editTextDobET?.text.toString()
            var pan = ""
            val firstname = mBinding?.editTextFirstET?.text.toString()
            val middlename = mBinding?.editTextMiddleET?.text.toString()
            val day = mBinding?.ediTextDate?.text.toString()
            val month = mBinding?.ediTextMonth?.text.toString()
            val year = mBinding?.ediTextYear?.text.toString()
            var isDeclared = false
            var declareDate = ""
            if (fname.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.enter_father_name_nonapplicant))
                return
            }
            // Length counts every character, spaces included, so "Al" fails and "Ali" passes.
            if (fname.length < 3) {
                CommonUtility.showToast(this, "Minimum 3 letters required for father name")
                return
            }
            // Rejects any name containing "null" in any letter case. This also catches the string
            // "null" that toString() yields when the binding or view is missing.
            if (fname.contains("null", true)) {
                CommonUtility.showToast(this, "Please enter the valid father's name")
                return
            }

            if (dob.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.select_the_dob))
                return
            }
            // firstname and middlename hold two amounts, not names: they are summed as numbers
            // further down.
            if (firstname.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.enter_agri_income_new))
                return
            }
            if (middlename.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.non_agri_income_validation))
                return
            }
            if (day.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.enter_verify_date_new))
                return
            }
            if (month.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.enter_verify_month))
                return
            }
            if (year.isBlank()) {
                CommonUtility.showToast(this, getString(R.string.enter_verify_yerar))
                return
            }
            try {
                // Rejects a leading zero only when more digits follow: "0" alone passes, while
                // "05" stops the submit.
                if (firstname.length > 1 && firstname.subSequence(0, 1).equals("0")) {
                    CommonUtility.showToast(this, getString(R.string.amount_not_start_with_zero))
                    return
                }
                if (middlename.length > 1 && middlename.subSequence(0, 1).equals("0")) {
                    CommonUtility.showToast(this, getString(R.string.amount_not_start_with_zero))
                    return
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            try {
                val incomeAmount = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.AXIS_INCOME_AMOUNT, "") ?: ""
                if (!incomeAmount.equals("")) {
                    val total = firstname.toDouble() + middlename.toDouble()
                    if (incomeAmount.toDouble() != total) {
                        CommonUtility.showToast(this, getString(R.string.agri_nonagri_income_alert))
                        return
                    }
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }


            // The declaration date is rebuilt from the two-digit year shown in ediTextYear, so
            // "20" is prefixed: day "07", month "03", year "24" gives "2024-03-07". If parsing
            // fails, the submit stops with a message.
            if (year.length != 2) {
                CommonUtility.showToast(this, getString(R.string.enter_verify_yerar))
                return
            }
            val mSelectedDate = "20" + year + "-" + month + "-" + day
            val inputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            inputDateFormat.isLenient = false
            var fromDate: String = try {
                // Parsing and re-formatting normalises single-digit parts, for example "2024-3-7"
                // becomes "2024-03-07". Parsing is strict, so an out-of-range day fails rather
                // than rolling over into the next month.
                inputDateFormat.format(inputDateFormat.parse(mSelectedDate))
            } catch (e: Exception) {
                Crashlytics.logException(e)
                CommonUtility.showToast(this, getString(R.string.enter_verify_date_new))
                return
            }

            // isDeclared is true only when the Yes radio button is checked; any other state sends
            // false.
            if (mBinding?.rbPanYes?.isChecked == true) {
                isDeclared = true
            }
            // The PAN date is sent exactly as shown in its field, which is empty if no date was
            // picked.
            declareDate = mBinding?.editTextPanDateET?.text.toString()
            pan = mBinding?.editTextPanNumberET?.text.toString()
            // The acknowledgement number is optional: blank passes, otherwise exactly 15
            // characters are needed.
            if (pan.isNullOrBlank() == false && pan.length != 15) {
                CommonUtility.showToast(this, getString(R.string.valid_pan_acknowledge_number))
                return
            }

            // Arguments are positional, so their order must match SaveFormDataRequest's
            // constructor. The two amounts sit in different slots, and fromDate is the rebuilt
            // declaration date.
            val saveFormReq = SaveFormDataRequest(pan, declareDate, fname, isDeclared, dob, middlename, uniqueID, firstname, fromDate)
            try {
                // reqString is passed only to the log call below.
                val reqString = Constants.AXIS_MASTER_DATA_API + "axisbank/saveForm60Details"
                // The request is logged to TordaZa before it is sent. A failure here is only
                // printed and does not stop the submit.
                userExApiRequest(reqString, "ActivityNonApplicant", "Form60", "POST", saveFormReq.toString(), "FORM60_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The result is not returned here; it is posted to the LiveData that saveFormData
            // observes. A null model skips the call without any message.
            mModel?.saveFormData(saveFormReq)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds the acceptance sentence: the i_verify text, a space, the user name underlined in
     * text_shadow colour, a space, then the do_hereby_descr text.
     */
    private fun createSpannabel() {
        try {
            mUserName + "name"
            val name = SpannableString(mUserName)
            name.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ActivityNonApplicant, R.color.text_shadow)), 0, name.length, 0)

            // The click handler does nothing; the ClickableSpan is there for the underline and
            // colour that updateDrawState applies.
            name.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(this@ActivityNonApplicant, R.color.text_shadow)
                }

            }, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod lets the clickable span take touches. The styled name is appended
            // after plain text is set, so its spans are kept in the view.
            mBinding?.textUserAcceptance?.movementMethod = LinkMovementMethod.getInstance()
            mBinding?.textUserAcceptance?.text = getString(R.string.i_verify)

            mBinding?.textUserAcceptance?.append(" ")
            mBinding?.textUserAcceptance?.append(name)
            mBinding?.textUserAcceptance?.append(" ")
            mBinding?.textUserAcceptance?.append(getString(R.string.do_hereby_descr))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun createDateSpannable() {
        try {
            // Today's date as dd/MM/yyyy, for example "07/03/2024".
            val currntDate: String = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
            try {
                val todayDate = currntDate.toString()
                // Splitting on "/" gives day, month and four-digit year. Only the last two year
                // digits go into ediTextYear, so "07/03/2024" fills "07", "03" and "24", and
                // saveForm later puts "20" back in front.
                val string = todayDate.split("/")
                mBinding?.ediTextDate?.setText(string[0])
                mBinding?.ediTextMonth?.setText(string[1])
                mBinding?.ediTextYear?.setText(string[2].substring(2, 4))


            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // The full date string is styled like the name in createSpannabel and appended after
            // the date_text label.
            val date = SpannableString(currntDate)
            date.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ActivityNonApplicant, R.color.text_shadow)), 0, date.length, 0)

            date.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(this@ActivityNonApplicant, R.color.text_shadow)
                }

            }, 0, date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            mBinding?.textDate?.movementMethod = LinkMovementMethod.getInstance()
            mBinding?.textDate?.text = getString(R.string.date_text)

            mBinding?.textDate?.append(" ")
            mBinding?.textDate?.append(date)
        } catch (e: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
               FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }


    /**
     * Shows the stored location after the place_text label as "latitude;longitude", styled like
     * the name and date.
     */
    private fun createPlaceSpannable() {
        try {
            val latitude = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.LATITUDE_LOCATION, "") ?: "0"
            val longitude = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.LONGITUDE_LOCATION, "") ?: "0"
            // For example "28.61;77.20". Missing preferences give empty strings, so the text is
            // just ";".
            val latLong = "$latitude;$longitude"
            val place = SpannableString(latLong)
            place.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ActivityNonApplicant, R.color.text_shadow)), 0, place.length, 0)

            place.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(this@ActivityNonApplicant, R.color.text_shadow)
                }

            }, 0, place.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            mBinding?.textPlace?.movementMethod = LinkMovementMethod.getInstance()
            mBinding?.textPlace?.text = getString(R.string.place_text)

            mBinding?.textPlace?.append(" ")
            mBinding?.textPlace?.append(place)
        } catch (e: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Starts the help screen with the support mobile number, the WhatsApp value and mHelp as the
     * video id. Each value is empty when its preference is missing.
     */
    fun goToVideoActivity() {
        try {
            val axiscasaWTSupp = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.AXISCASA_CHECK_STATUS_HELP_WTSUP, "")
            val axiscasaMobile = PreferenceManager.getDefaultSharedPreferences(this@ActivityNonApplicant).getString(Constants.AXISCASA_CHECK_STATUS_HELP_MOBILE, "")
            val videoIntent = Intent(this, TransparentYoutubeActivity::class.java)
            videoIntent.putExtra("mobileNo", axiscasaMobile)
            videoIntent.putExtra("whatsapp", axiscasaWTSupp)
            videoIntent.putExtra("youtubeVideoId", mHelp)
            startActivity(videoIntent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Observes with this activity as lifecycle owner, so updates arrive only while it is at least
     * started, and the observer is removed when it is destroyed.
     */
    private fun attachObserver() {
        try {
            mModel?.getSaveFormData()?.observe(this, saveFormData)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reacts to each Resource the view model posts. ERROR goes to the shared Axis error handler
     * with the FORM60_API tag, SUCCESS is checked for a "Success" status string, and any other
     * status has no branch in the when.
     */
    private val saveFormData = Observer<Resource<SaveFormDataResponse>> { listResource: Resource<SaveFormDataResponse> ->
        mBinding?.apply {
            when (listResource.status) {
                Status.ERROR -> {
                    CommonUtility.handleAxisError(this@ActivityNonApplicant, listResource.message, "FORM60_API")
                }
                Status.SUCCESS -> {
                    (listResource.data as? SaveFormDataResponse)?.let { data ->
                        try {
                            // The response is logged before its status is checked; if logging
                            // fails, the error is only printed.
                            userExApiResponse(data.toString(),"S","SaveFormDataResponse Success",
                                "Success","FORM60_API")

                        } catch (ex:Exception) {
                            ex.printStackTrace()
                        }
                        when {
                            // The comparison ignores case, so "SUCCESS" also counts. Any other
                            // value, including null, shows the generic alert.
                            data.status.equals("Success",true) -> {
                                try {
                                    val intent = Intent(this@ActivityNonApplicant, ActivityFillForm::class.java)
                                    // With CLEAR_TOP and SINGLE_TOP, if ActivityFillForm is
                                    // already in the task, the activities above it, this one
                                    // included, are closed. That instance then receives the intent
                                    // in onNewIntent instead of being recreated.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    intent.putExtra("step", "form60")
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            else -> {
                                somethingWrongAlert(this@ActivityNonApplicant)
                            }
                        }
                    }
                }
                else -> {}
            }
            (listResource.status ?: null).apply {

                // A null status also raises the generic alert.
                this ?: somethingWrongAlert(this@ActivityNonApplicant)
                mStatus = this
            }
        }
    }

    /**
     * Logs to TordaZa, then lets the default back handling close the screen.
     */
    override fun onBackPressed() {
        try {
            TordaZa.logEvent("Axis ActivityForm60 onBackPressed Called")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onBackPressed()
    }
    /**
     * Same flow as getDOB, but it keeps its own calendar calPan and writes to editTextPanDateET.
     * Future dates are blocked by the same calToday limit.
     */
    fun selectPanDate() {
        try {
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calPan[Calendar.MONTH] = monthOfYear
                calPan[Calendar.DATE] = dayOfMonth
                calPan[Calendar.YEAR] = year
                // As in getDOB, unpadded parts are normalised, so 9 November 2023 gives
                // "2023-11-9", which becomes "2023-11-09".
                val mSelectedDate = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                val forReturnDOBServiceFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                try {
                    val formatedDate = forReturnDOBServiceFormat.format(forReturnDOBServiceFormat.parse(mSelectedDate))
                    mBinding?.editTextPanDateET?.setText(formatedDate)

                } catch (e: Exception) {
                   Crashlytics.logException(e)
                }
            }
            val d = DatePickerDialog(this@ActivityNonApplicant, dateSetListener, calPan[Calendar.YEAR], calPan[Calendar.MONTH], calPan[Calendar.DAY_OF_MONTH])
            d.getDatePicker().maxDate = calToday.getTimeInMillis()
            d.show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
