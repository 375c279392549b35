/*
 * Collects a PAN application form, gets a service token, passes the server's reply to an external
 * eKYC app and shows that app's result. On each resume it reads caller credentials from intent
 * extras. When Type is "PAN" it requests a token, whose flags decide which signing options the
 * radio group offers, and saves that token to preferences. Spinner and radio listeners turn the
 * displayed choices into short codes held in fields. Submit requires the external app first, then
 * runs validation, then NSDLPanAPI sends the saved token with the codes and text fields. A status
 * of "1" with a message launches the external app with request code 101, and onActivityResult
 * turns its JSON status into a summary dialog.
 */
package com.evrevan.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.evrevan.R
import com.evrevan.constant.PanSDKApplicationConstant
import com.evrevan.constant.PanSDKConstantClass
import com.evrevan.constant.PanSDKCustomProgressDialog
import com.evrevan.constant.PanSDKPrefUtils
import com.evrevan.databinding.RelPanactivityNsdlPanBinding
import com.evrevan.pojo.PanSDKNSDLBaseRequest
import com.evrevan.pojo.PanSDKPancardBaseResponse
import com.evrevan.pojo.PanSDKTokenResponse
import com.evrevan.services.PanSDKApiService
import com.evrevan.services.PanSDKLoginApiAervices

import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Form state lives in fields that the listeners write and that validation and NSDLPanAPI read at
 * submit. The token response sets the two flags that shape the radio group, and onActivityResult
 * handles what the external app sends back.
 */
class PanSDKNSDL_PAN_Activity_1 : AppCompatActivity() {
    private lateinit var binding: RelPanactivityNsdlPanBinding
    /**
     * Today's date, captured once in onCreate and used only as the date picker's starting day. A
     * picked date is not written back here.
     */
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    private lateinit var myCalendar: Calendar
    /**
     * Caller credentials copied from intent extras in onResume and sent by fetchTokenForPAN. An
     * absent extra leaves the earlier value, which starts out empty.
     */
    private var UserName: String? = ""
    private var AuthKey: String? = ""
    private var MerchantId: String? = ""
    private var AgentId: String? = ""
    /**
     * Type must equal "PAN" exactly (case-sensitive) for onResume to request a token.
     */
    private var IsFromApp: String? = ""
    private var Type: String? = ""
    /**
     * Set by the application-type spinner: "A" for position 1 and "C" for position 2. Any other
     * position keeps the last code.
     */
    private var apptype: String? = ""
    /**
     * Sent as appInMode. It is "K" by default and for the without-sign option, and "E" only while
     * the with-sign option is in effect.
     */
    private var aaplimode: String? = "K"
    /**
     * category only ever becomes "P" (category position 1), and PanCardType becomes "Y" or "N" for
     * positions 1 and 2. The gender and title codes are set by the gender and title listeners, and
     * all of these fields go into the request unchanged.
     */
    private var category: String? = ""
    private var PanCardType: String? = ""
    private var gender: String? = ""
    private var title: String? = ""

    /**
     * Display text of the current spinner entries. validation rejects any that equal "Please
     * Select" (ignoring case), and the gender and title listeners compare these texts with each
     * other.
     */
    var selecetdGender: String? = ""
    var selecetdTitle: String? = ""
    var selectedType: String? = ""
    var selectedCategory: String? = ""
    var selectedPANType: String? = ""
    /**
     * Copied from the token response. Which of the two is true decides whether the radio group is
     * shown and which of its two options it offers.
     */
    private var AdharEKYCPhoto = false
    private var EKYCDOCUp = false
    /**
     * Set to this in onCreate and used to start the external activity from inside the request
     * callback.
     */
    private lateinit var activity: Activity


    /**
     * Only builds the view and wires the listeners. No network call is made here, because the
     * token request runs from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelPanactivityNsdlPanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myCalendar = Calendar.getInstance()
        mYear = myCalendar[Calendar.YEAR]
        mMonth = myCalendar[Calendar.MONTH]
        mDay = myCalendar[Calendar.DAY_OF_MONTH]
        activity = this
        binding.tvVersion.text = "V: 1.9"


        // Each of the three name watchers rebuilds the printed name as "first middle last" on
        // every keystroke, which overwrites any manual edit in editNametobeprint. Empty parts are
        // skipped, so an empty middle name does not leave a double space.
        binding.editDOB.setOnClickListener { DOBSelection() }
        binding.editLast.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                binding.editNametobeprint.setText(nameToPrint())
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        binding.editFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                binding.editNametobeprint.setText(nameToPrint())
            }

            override fun afterTextChanged(editable: Editable) {}
        })


        binding.editMiddle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                binding.editNametobeprint.setText(nameToPrint())
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Keeps aaplimode in step with the radio choice. Picking the without-sign option also
        // hides and clears the typed name, so the request's nameAsPerAadhar is empty in mode "K".
        binding.RadioGroup.setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
            if (binding.RBWithoutSing!!.isChecked()) {
                aaplimode = "K"
                binding.frameasperadhar.visibility = View.GONE
                binding.editNameasperadhar.setText("")
            } else if (binding.RBWithSing!!.isChecked()) {
                aaplimode = "E"
                binding.frameasperadhar.visibility = View.VISIBLE
            }
        }

        // Each spinner's listener maps a position to a code. The order of entries in each string
        // array must therefore match the positions tested in its listener.
        val application_type_spinner =
            resources.getStringArray(R.array.application_type_spinner)
        val arrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            application_type_spinner
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerApptype.setAdapter(arrayAdapter)

        // Spinners also report their starting entry once laid out, so this runs for position 0
        // before any user action. Position 0 changes no code.
        binding.spinnerApptype.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View, position: Int, id: Long
            ) {
                try {
                    selectedType = application_type_spinner[position]


                    // Position 1 shows the radio group only when the token response enabled an
                    // option. It sets aaplimode directly, because checking an option that is
                    // already checked fires no listener event. Example: with only EKYCDOCUp true,
                    // the with-sign option is checked and the mode becomes "E".
                    when (position) {
                        1 -> {
                            apptype = "A"
                            if (!EKYCDOCUp && !AdharEKYCPhoto) {
                                binding.RadioGroup.visibility = View.GONE
                            } else {
                                binding.RadioGroup.visibility = View.VISIBLE
                                aaplimode = "K"
                                if (!EKYCDOCUp && AdharEKYCPhoto) {
                                    binding.RBWithoutSing.isChecked = true
                                } else if (EKYCDOCUp && !AdharEKYCPhoto) {
                                    binding.RBWithSing.isChecked = true
                                    aaplimode = "E"
                                } else if (EKYCDOCUp && AdharEKYCPhoto) {
                                    binding.RBWithoutSing.isChecked = true
                                }
                            }
                        }
                        // Position 2 always forces mode "K". When options exist, it also hides the
                        // group and the name frame and clears the name, so switching from position
                        // 1 cannot carry "E" or a typed name into the request.
                        2 -> {
                            apptype = "C"
                            if (!EKYCDOCUp && !AdharEKYCPhoto) {
                                aaplimode = "K"
                            } else {
                                aaplimode = "K"
                                binding.frameasperadhar.visibility = View.GONE
                                binding.RadioGroup.visibility = View.GONE
                                binding.editNameasperadhar.setText("")
                                binding.RBWithoutSing.isChecked = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Response",
                        e.message.toString()
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val category_spinner = resources.getStringArray(R.array.category_spinner)
        val arrayAdapter1 = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            category_spinner
        )
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCategory.setAdapter(arrayAdapter1)

        binding.spinnerCategory.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View, position: Int, id: Long
            ) {
                try {
                    selectedCategory = category_spinner[position]

                    // Only position 1 assigns a code. Any other position leaves category as it
                    // was, which starts out empty.
                    if (position == 1) {
                        category = "P"
                    }
                } catch (e: Exception) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Response",
                        e.message.toString()
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val pancardtype_spinner = resources.getStringArray(R.array.pancardtype_spinner)
        val arrayAdapter2 = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            pancardtype_spinner
        )
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerPancardtype.setAdapter(arrayAdapter2)
        binding.spinnerPancardtype.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View, position: Int, id: Long
            ) {
                try {
                    selectedPANType = pancardtype_spinner[position]
                    // Positions other than 1 and 2 leave PanCardType unchanged.
                    when (position) {
                        1 -> {
                            PanCardType = "Y"
                        }
                        2 -> {
                            PanCardType = "N"
                        }
                    }
                } catch (e: Exception) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Response",
                        e.message.toString()
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val gender_spinner = resources.getStringArray(R.array.gender_spinner)
        val arrayAdapter3 = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            gender_spinner
        )
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGender.setAdapter(arrayAdapter3)
        // Accepts a gender only if it fits the chosen title text. Position 1 needs "Shri",
        // position 2 needs "Smt" or "Kumari", and position 3 is accepted with any title. Example:
        // title "Shri" with position 2 falls to the last branch, which shows a toast and resets
        // the spinner to 0 without changing gender.
        binding.spinnerGender.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View, position: Int, id: Long
            ) {
                try {
                    selecetdGender = gender_spinner[position]
                    // Position 0 also arrives when the title listener resets this spinner, and at
                    // first layout, so the prompt can appear then as well.
                    if (position == 0) {
                        Toast.makeText(
                            this@PanSDKNSDL_PAN_Activity_1,
                            "Please select title first",
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.spinnerGender.setSelection(0)
                    } else if (selecetdTitle == "Shri" && position == 1) {
                        gender = "M"
                    } else if ((selecetdTitle == "Smt" || selecetdTitle == "Kumari") && position == 2) {
                        gender = "F"
                    } else if (position == 3) {
                        gender = "T"
                    } else {
                        Toast.makeText(
                            this@PanSDKNSDL_PAN_Activity_1,
                            "Please select correct gender",
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.spinnerGender.setSelection(0)
                    }
                } catch (e: Exception) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Response",
                        e.message.toString()
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val title_spinner = resources.getStringArray(R.array.title_spinner)
        val arrayAdapter4 = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            title_spinner
        )
        arrayAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTitle.setAdapter(arrayAdapter4)
        // selecetdTitle is set before the gender spinner is moved, so the gender listener checks
        // the selection against the new title.
        binding.spinnerTitle.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View, position: Int, id: Long
            ) {
                try {
                    selecetdTitle = title_spinner[position]
                    when (position) {
                        0 -> {
                            binding.spinnerGender.setSelection(0)
                        }
                        // A gender already chosen as "Transgender" is kept as "T". Otherwise the
                        // gender spinner is moved to the matching entry and the code is set here
                        // as well. Title positions 2 and 3 both select gender position 2.
                        1 -> {
                            title = "1"
                            if (selecetdGender == "Transgender") {
                                gender = "T"
                            } else {
                                binding.spinnerGender.setSelection(1)
                                gender = "M"
                            }
                        }
                        2 -> {
                            title = "2"
                            if (selecetdGender == "Transgender") {
                                gender = "T"
                            } else {
                                binding.spinnerGender.setSelection(2)
                                gender = "F"
                            }
                        }
                        3 -> {
                            title = "3"
                            if (selecetdGender == "Transgender") {
                                gender = "T"
                            } else {
                                binding.spinnerGender.setSelection(2)
                                gender = "F"
                            }
                        }
                    }
                } catch (e: Exception) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Response",
                        e.message.toString()
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The external app must be installed before anything else happens. Without it, the user is
        // sent to its store listing and neither validation nor the request runs.
        binding.btnSubmit.setOnClickListener {
            try {
                if (appInstalledOrNot("protean.assisted.ekyc")) {
                    if (validation()) {
                        NSDLPanAPI()
                    }
                } else {
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=protean.assisted.ekyc"
                        )
                    )
                    startActivity(i)
                }
            } catch (e: Exception) {
                PanSDKApplicationConstant.DisplayMessageDialogFinished(this, "Response", e.message.toString())
            }
        }

        // Opens the transactions report screen and does not depend on any form state.
        binding.CvReports.setOnClickListener {
            startActivity(Intent(this, PanSDKTransactionsReportActivity::class.java))
        }
    }

    /**
     * Builds the request from the code fields and text inputs, reading the token that
     * fetchTokenForPAN saved under "RLSDKTokenpan" (empty if none was saved). It then posts the
     * request asynchronously. Each callback dismisses the progress dialog unless the activity is
     * already closing.
     */
    private fun NSDLPanAPI() {
        val dialog = PanSDKCustomProgressDialog.getDialogue(this)!!
        dialog.show()
        val token = PanSDKPrefUtils.getFromPrefs(
            this,
            "RLSDKTokenpan", ""
        )
        val request = PanSDKNSDLBaseRequest().apply {
            this.token = token
            applicantType = apptype
            panCardType = PanCardType
            this.category = this@PanSDKNSDL_PAN_Activity_1.category
            this.title = this@PanSDKNSDL_PAN_Activity_1.title
            lastName = binding.editLast.text.toString()
            this.firstName = binding.editFirst.text.toString()
            middleName = binding.editMiddle.text.toString()
            dob = binding.editDOB!!.text.toString()
            this.gender = this@PanSDKNSDL_PAN_Activity_1.gender
            // Trims leading and trailing characters up to and including the space character, so
            // control characters are removed as well as spaces.
            nameOnPancard = binding.editNametobeprint.text.toString().trim { it <= ' ' }
            mobileNo = binding.editMobile.text.toString()
            emailAddress = binding.editEmailid.text.toString()
            place = binding.editPlace.text.toString()
            nameAsPerAadhar = binding.editNameasperadhar.text.toString()
            appInMode = aaplimode
        }
        val call = PanSDKApiService.getApiClient()
            .create(PanSDKLoginApiAervices::class.java).PancardRequest(request)
        call.enqueue(object : Callback<PanSDKPancardBaseResponse?> {
            override fun onResponse(
                call: Call<PanSDKPancardBaseResponse?>, response: Response<PanSDKPancardBaseResponse?>
            ) {
                // A callback can arrive after the user has left. Returning early avoids touching
                // views or showing dialogs on an activity that is closing.
                if (isFinishing || isDestroyed) {
                    return
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                if (response.body() != null) {
                    // Only statusCode "1" with a non-empty message goes further. The message is
                    // passed unchanged as the "data" extra to an explicit component of the
                    // external app.
                    if (response.body()!!.statusCode == "1") {
                        if (
                            response.body()!!.message.length != 0
                        ) {
                            try {
                                val rkci_intent = Intent("protean.assisted.ekyc")
                                rkci_intent.putExtra("data", response.body()!!.message)
                                rkci_intent.setComponent(
                                    ComponentName(
                                        "protean.assisted.ekyc",
                                        "protean.assisted.ekyc.MainActivity"
                                    )
                                )
                                // onActivityResult checks for this same request code 101 before
                                // reading the result, so both must change together.
                                activity.startActivityForResult(rkci_intent, 101)
                            } catch (e: Exception) {
                                // A launch failure, such as the component not being found, is
                                // logged and shown in a dialog instead of crashing.
                                e.printStackTrace()


                                PanSDKApplicationConstant.DisplayMessageDialog(
                                    this@PanSDKNSDL_PAN_Activity_1,
                                    "Response", e.message
                                )
                            }
                        } else {
                            PanSDKApplicationConstant.DisplayMessageDialog(
                                this@PanSDKNSDL_PAN_Activity_1,
                                "Response", "data is empty or null !"
                            )
                        }
                    } else {
                        PanSDKApplicationConstant.DisplayMessageDialog(
                            this@PanSDKNSDL_PAN_Activity_1,
                            "Response", response.body()!!.message
                        )
                    }
                } else {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // With no parsed body, the raw error body text is shown. Reading it can throw
                    // IOException, which is only logged.
                    try {
                        PanSDKConstantClass.displayMessageDialog(
                            this@PanSDKNSDL_PAN_Activity_1,
                            "Response", response.errorBody()!!.string()
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Network and conversion failures show the throwable's message under the
            // server_problem title.
            override fun onFailure(call: Call<PanSDKPancardBaseResponse?>, t: Throwable) {
                if (isFinishing || isDestroyed) {
                    return
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                PanSDKConstantClass.displayMessageDialog(
                    this@PanSDKNSDL_PAN_Activity_1,
                    getString(R.string.server_problem), t.message
                )
            }
        })
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not on the device, and that
     * becomes false. The returned info itself is not used.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        return try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Requests a token with the credentials read in onResume. On success it reveals RLCArd, copies
     * the two flags, shapes the radio group and stores the token for NSDLPanAPI. Because onResume
     * calls it, it runs again each time the activity returns to the foreground, including after
     * the external app closes.
     */
    private fun fetchTokenForPAN() {
        try {
            val dialog = PanSDKCustomProgressDialog.getDialogue(this)!!
            dialog.show()
            val hashMap = HashMap<String, String>()
            hashMap["UserName"] = UserName.toString()
            hashMap["AuthKey"] = AuthKey.toString()
            hashMap["MerchantID"] = MerchantId.toString()
            hashMap["UniqueAgentID"] = AgentId.toString()
            hashMap["ServiceID"] = "154"
            val call = PanSDKApiService.getApiClient()
                .create(PanSDKLoginApiAervices::class.java).getSDGenerateAuthToken(hashMap)
            call.enqueue(object : Callback<PanSDKTokenResponse?> {
                override fun onResponse(
                    call: Call<PanSDKTokenResponse?>, response: Response<PanSDKTokenResponse?>
                ) {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    if (response.body() != null) {
                        // Only statusCode "1" counts as authenticated; any other value hides
                        // RLCArd and shows the server message. A null body just dismisses the
                        // dialog and changes nothing else.
                        val isAuthenticated = response.body()!!.statusCode.equals("1")
                        if (isAuthenticated) {
                            binding.RLCArd.visibility = View.VISIBLE
                            if (response.body()!!.data != null) {
                                // When the external app is missing, RLCArd stays visible, the
                                // flags keep their earlier values and no token is saved. In that
                                // case the submit button sends the user to the store listing
                                // before any request is made.
                                if (appInstalledOrNot("protean.assisted.ekyc")) {
                                    binding.RLCArd.visibility = View.VISIBLE
                                    EKYCDOCUp = response.body()!!.data.ekycdocUp
                                    AdharEKYCPhoto = response.body()!!.data.adharEKYCPhoto
                                    // Each option is shown only when its flag is true, and an
                                    // option is pre-checked only when it is the sole one offered.
                                    // With both flags true, neither is checked here, so whichever
                                    // was checked before stays checked.
                                    if (!EKYCDOCUp && !AdharEKYCPhoto) {
                                        binding.RadioGroup.visibility = View.GONE
                                    } else {
                                        binding.RadioGroup.visibility = View.VISIBLE
                                        if (AdharEKYCPhoto) {
                                            binding.RBWithoutSing.visibility = View.VISIBLE
                                            if (!EKYCDOCUp && AdharEKYCPhoto) {
                                                binding.RBWithoutSing.isChecked = true
                                            }
                                        } else {
                                            binding.RBWithoutSing.visibility = View.GONE
                                        }
                                        if (EKYCDOCUp) {
                                            binding.RBWithSing.visibility = View.VISIBLE
                                            if (EKYCDOCUp && !AdharEKYCPhoto) {
                                                binding.RBWithSing.isChecked = true
                                            }
                                        } else {
                                            binding.RBWithSing.visibility = View.GONE
                                        }
                                        // The mode follows whichever option ends up checked, since
                                        // re-checking an option fires no radio listener event.
                                        aaplimode = if (binding.RBWithSing.isChecked) "E" else "K"
                                    }
                                    // Replaces any stored token. NSDLPanAPI later reads this same
                                    // key.
                                    PanSDKPrefUtils.removeFromPrefs(
                                        this@PanSDKNSDL_PAN_Activity_1,
                                        "RLSDKTokenpan"
                                    )
                                    PanSDKPrefUtils.saveToPrefs(
                                        this@PanSDKNSDL_PAN_Activity_1,
                                        "RLSDKTokenpan",
                                        response.body()!!.data.token
                                    )
                                } else {
                                    binding.RLCArd.visibility = View.VISIBLE
                                }
                            } else {
                                // Authenticated but without data: the form card is hidden and the
                                // server message is shown.
                                binding.RLCArd.visibility = View.GONE
                                PanSDKApplicationConstant.DisplayMessageDialog(
                                    this@PanSDKNSDL_PAN_Activity_1,
                                    "Response", response.body()!!.message
                                )
                            }
                        } else {
                            binding.RLCArd.visibility = View.GONE
                            PanSDKApplicationConstant.DisplayMessageDialog(
                                this@PanSDKNSDL_PAN_Activity_1,
                                "Response", response.body()!!.message
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<PanSDKTokenResponse?>, t: Throwable) {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // A failed token request hides the form card, so the form cannot be filled
                    // without a token response.
                    binding.RLCArd.visibility = View.GONE
                    PanSDKApplicationConstant.DisplayMessageDialog(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "", t.message.toString()
                    )
                }
            })
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }


    /** "first middle last", skipping empty parts, so an empty middle name leaves no double space. */
    private fun nameToPrint() = listOf(binding.editFirst.text.toString(), binding.editMiddle.text.toString(), binding.editLast.text.toString()).filter { it.isNotBlank() }.joinToString(" ")

    /**
     * Writes the date as day/month/year without zero padding, raising the picker's 0-based month
     * by one. For example, picker month 0 and day 5 become "5/1/" followed by the year. validation
     * splits this same format on "/".
     */
    private fun DOBSelection() {
        val datePickerDialog = DatePickerDialog(
            ContextThemeWrapper(this, R.style.DialogTheme),
            { _: DatePicker?, year: Int, month: Int, day: Int ->
                binding.editDOB.setText("" + day + "/" + (month + 1) + "/" + year)
                // Clears any error marker that validation left on the field.
                binding.editDOB.error = null
            },
            mYear,
            mMonth,
            mDay
        )
        datePickerDialog.show()
        // Limits the picker to today and earlier dates.
        datePickerDialog.datePicker.maxDate = Date().time
    }

    // month is 1-based, as entered in the DOB field
    private fun getAge(year: Int, month: Int, day: Int): Int {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        // Calendar.set takes a 0-based month, hence month - 1. The time of day stays at the
        // current time, which the comparison below ignores.
        dob[year, month - 1] = day
        // The year difference, reduced by one when the birthday has not yet come this year.
        // Example: with birth month index 5 and today's month index 4, a difference of 18 gives
        // 17. In the same month, an earlier day of month also subtracts one.
        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
        if (today[Calendar.MONTH] < dob[Calendar.MONTH] ||
            (today[Calendar.MONTH] == dob[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH])
        ) {
            age -= 1
        }
        return age
    }

    /**
     * Only RESULT_OK with request code 101 builds the summary dialog. RESULT_CANCELED shows a
     * toast and other result codes are ignored. Android delivers this result before onResume, so
     * the token request in onResume runs after it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK                   -> {
                if (requestCode == 101) {
                    // A missing "assisted_status" extra leaves an empty string, which JSONObject
                    // rejects. The JSONException is logged and the dialog still opens with the
                    // layout's default visibilities.
                    val status: String =
                        if (data!!.hasExtra("assisted_status")) data.getStringExtra("assisted_status")!! else ""
                    val view = layoutInflater.inflate(R.layout.layout_nsdl_pan_response, null)
                    var jsonObject: JSONObject
                    val CV_txnid = view.findViewById<CardView>(R.id.CV_txnid)
                    val text_txnid = view.findViewById<TextView>(R.id.text_txnid)
                    val CV_AckNo = view.findViewById<CardView>(R.id.CV_AckNo)
                    val text_Ack = view.findViewById<TextView>(R.id.text_AckNo)
                    val CV_TransactionID = view.findViewById<CardView>(R.id.CV_TransactionID)
                    val text_TransactionID = view.findViewById<TextView>(R.id.text_TransactionID)
                    val CV_Amount = view.findViewById<CardView>(R.id.CV_Amount)
                    val text_Amount = view.findViewById<TextView>(R.id.text_Amount)
                    val CV_Status = view.findViewById<CardView>(R.id.CV_Status)
                    val text_status = view.findViewById<TextView>(R.id.text_Status)
                    val CV_SuccessMSG = view.findViewById<CardView>(R.id.CV_SuccessMSG)
                    val text_SuccessMSG = view.findViewById<TextView>(R.id.text_SuccessMSG)
                    val CV_ErrorMSG = view.findViewById<CardView>(R.id.CV_ErrorMSG)
                    val text_errmsg = view.findViewById<TextView>(R.id.text_Errormsg)
                    val btn_done = view.findViewById<Button>(R.id.btn_done)
                    // The dialog can't be cancelled or closed by touching outside it, so the Done
                    // button is the only way to close it.
                    val dialog = AlertDialog.Builder(this).create()
                    dialog.setView(view)
                    dialog.setCancelable(false)
                    val window = dialog.window!!
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setCanceledOnTouchOutside(false)
                    // Each key that is present shows its card with the value, and an absent key
                    // hides it. A getString on a missing key throws and skips the remaining
                    // fields, which then keep the layout's defaults.
                    try {
                        jsonObject = JSONObject(status)
                        if (jsonObject.has("txnid")) {
                            CV_txnid.visibility = View.VISIBLE
                            text_txnid.text = jsonObject.getString("txnid")
                        } else {
                            CV_txnid.visibility = View.GONE
                        }
                        if (jsonObject.has("ackNo")) {
                            CV_AckNo.visibility = View.VISIBLE
                            text_Ack.text = jsonObject.getString("ackNo")
                        } else {
                            CV_AckNo.visibility = View.GONE
                        }
                        if (jsonObject.has("transactionID")) {
                            CV_TransactionID.visibility = View.VISIBLE
                            text_TransactionID.text = jsonObject.getString("transactionID")
                        } else {
                            CV_TransactionID.visibility = View.GONE
                        }
                        if (jsonObject.has("totalFee")) {
                            CV_Amount.visibility = View.VISIBLE
                            text_Amount.text = jsonObject.getString("totalFee")
                        } else {
                            CV_Amount.visibility = View.GONE
                        }
                        // statusCode "0" marks success and uses "status" as the message if
                        // present. "1" shows the whole error object as text, with "status" as the
                        // status line. Any other code is echoed in the status line. CV_SuccessMSG
                        // and CV_ErrorMSG are only ever made visible here.
                        if (jsonObject.has("statusCode")) {
                            CV_Status.visibility = View.VISIBLE
                            if (jsonObject.getString("statusCode") == "0") {
                                if (jsonObject.has("status")) {
                                    CV_SuccessMSG.visibility = View.VISIBLE
                                    text_SuccessMSG.text = jsonObject.getString("status")
                                    text_status.text = "Success"
                                } else {
                                    CV_SuccessMSG.visibility = View.VISIBLE
                                    text_status.text = "Success"
                                    text_SuccessMSG.text = "Transaction Successful"
                                }
                            } else if (jsonObject.getString("statusCode") == "1") {
                                if (jsonObject.has("error")) {
                                    val errorObject = jsonObject.getJSONObject("error")
                                    CV_ErrorMSG.visibility = View.VISIBLE
                                    text_errmsg.text = errorObject.toString()
                                    text_status.text = jsonObject.getString("status")
                                } else {
                                    text_status.text = "Undefined, please check msg."
                                    CV_ErrorMSG.visibility = View.VISIBLE
                                    text_errmsg.text = "Undefined"
                                }
                            } else {
                                text_status.text =
                                    "Undefined StatusCode - " + jsonObject.getString("statusCode")
                            }
                        } else {
                            CV_Status.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Done closes the activity only when the status line reads "Success" in any
                    // case. Otherwise it just dismisses the dialog and the form stays open.
                    btn_done.setOnClickListener {
                        if ((text_status.text.toString()).equals("Success", ignoreCase = true)) {
                            dialog.dismiss()
                            finish()
                        } else dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    Toast.makeText(
                        this,
                        "RESULT_OK = Something went wrong", Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            RESULT_CANCELED -> {
                Toast.makeText(this, "RESULT_CANCELED", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Runs each time the activity comes to the foreground, so credentials are re-read and, for
     * Type "PAN", a fresh token is requested each time. A missing single extra only raises a toast
     * and keeps the earlier value. An IsFromApp other than "True" (any case) shows a dialog, but
     * execution still reaches the Type check.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent
        if (intent.hasExtra("IsFromApp")) {
            IsFromApp = intent.getStringExtra("IsFromApp").toString()

            if (IsFromApp.equals("True", ignoreCase = true)) {
                if (intent.hasExtra("Type")) {
                    Type = intent.getStringExtra("Type").toString()
                } else Toast.makeText(this, "Type is missing ", Toast.LENGTH_SHORT).show()

                if (intent.hasExtra("UserName")) {
                    UserName = intent.getStringExtra("UserName").toString()
                } else Toast.makeText(this, "UserName is missing ", Toast.LENGTH_SHORT)
                    .show()

                if (intent.hasExtra("AuthKey")) {
                    AuthKey = intent.getStringExtra("AuthKey").toString()
                } else Toast.makeText(this, "AuthKey is missing ", Toast.LENGTH_SHORT)
                    .show()

                if (intent.hasExtra("AgentId")) {
                    AgentId = intent.getStringExtra("AgentId").toString()


                } else Toast.makeText(this, "AgentId is missing ", Toast.LENGTH_SHORT).show()

                if (intent.hasExtra("MerchantId")) {
                    MerchantId = (intent.getStringExtra("MerchantId").toString())


                } else Toast.makeText(this, "MerchantId is missing ", Toast.LENGTH_SHORT)
                    .show()
            } else {
                PanSDKApplicationConstant.DisplayMessageDialog(
                    this@PanSDKNSDL_PAN_Activity_1,
                    "Response", "Authentication failed"
                )
            }
        } else {
            // Without IsFromApp no extras are read, so Type keeps its earlier value for the check
            // below.
            PanSDKApplicationConstant.DisplayMessageDialogFinished(
                this@PanSDKNSDL_PAN_Activity_1,
                "Response", "Authentication failed"
            )
        }
        if (Type == "PAN") {
            fetchTokenForPAN()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats the toolbar Up action as Back.
        onBackPressed()
        return true
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast or a field
     * error. It returns true only when every check passes. Errors while parsing the DOB text reach
     * the catch, which shows the message through DisplayMessageDialogFinished and returns false.
     */
    fun validation(): Boolean {
        try {
            var dd: String? = ""
            var mm: String? = ""
            var yy: String? = ""
            // Splits the "day/month/year" text written by DOBSelection. The parts are converted to
            // numbers only in the age branch below.
            if (!binding.editDOB.text.isNullOrBlank()) {
                var dob: Array<String>
                dob = binding.editDOB.text.toString().split("/").toTypedArray()
                dd = dob[0]
                mm = dob[1]
                yy = dob[2]
            }
            when {
                selectedType.equals("Please Select", ignoreCase = true)      -> {
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Please select application type", Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
                selectedCategory.equals("Please Select", ignoreCase = true)  -> {
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Please select category", Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
                selectedPANType.equals("Please Select", ignoreCase = true)   -> {
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Please select PanCard Type", Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
                selecetdTitle.equals("Please Select", ignoreCase = true)     -> {
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Please select title", Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
                binding.editLast.text.isNullOrBlank()                        -> {
                    binding.editLast.requestFocus()
                    binding.editLast.error = "Please enter last name"
                    return false
                }
                binding.editDOB.text.isNullOrBlank()                         -> {
                    binding.editDOB.requestFocus()
                    binding.editDOB.error = ""
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Please enter DOB", Toast.LENGTH_LONG
                    )
                        .show()
                    return false
                }

                (if (!binding.editDOB.text.isNullOrBlank()) getAge(
                    yy?.toInt()!!,
                    mm?.toInt()!!,
                    dd?.toInt()!!
                ) else -1)!! < 18                                            -> {
                    // Example: a year difference of 18 with the birthday still ahead this year
                    // gives 17, which stops the submit here.
                    binding.editDOB.requestFocus()
                    binding.editDOB.error = ""
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Age must be 18+", Toast.LENGTH_LONG
                    )
                        .show()
                    return false
                }
                selecetdGender.equals("Please Select", ignoreCase = true)    -> {
                    Toast.makeText(
                        this@PanSDKNSDL_PAN_Activity_1,
                        "Please select gender", Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }

                binding.editNametobeprint.text.isNullOrBlank()               -> {
                    binding.editNametobeprint.requestFocus()
                    binding.editNametobeprint.error = "Please enter Name to be printed"
                    return false
                }
                // Matching this branch ends the first when even if its inner check passes. The
                // name as per aadhar is required only when app type is "A", EKYCDOCUp is true and
                // the with-sign option is checked.
                EKYCDOCUp && apptype == "A"                                  -> {
                    if (binding.RBWithSing.isChecked && binding.editNameasperadhar.text
                            .isNullOrBlank()
                    ) {
                        binding.editNameasperadhar.requestFocus()
                        binding.editNameasperadhar.error = "Please enter name as per aadhar"
                        return false
                    }
                }
            }
            when {
                // Runs whenever the first when did not return, whether no branch matched or the
                // last branch passed its inner check.
                binding.editMobile.text.isNullOrBlank() -> {
                    binding.editMobile.requestFocus()
                    binding.editMobile.error = "Please enter mobile"
                    return false
                }
                binding.editEmailid.text.isNullOrBlank() -> {
                    binding.editEmailid.requestFocus()
                    binding.editEmailid.error = "Please enter Email"
                    return false
                }
                binding.editPlace.text.isNullOrBlank() -> {
                    binding.editPlace.requestFocus()
                    binding.editPlace.error = "Please enter Place"
                    return false
                }
            }
        } catch (e: Exception) {
            // Any exception during validation, such as a DOB with fewer than three parts or
            // non-numeric parts, ends here and blocks the submit.
            PanSDKApplicationConstant.DisplayMessageDialogFinished(this, "Response", e.message.toString())
            return false
        }
        return true
    }


}
