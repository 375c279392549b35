/*
 * Collects an agent's basic details (name, date of birth, gender, selfie) and a business entity
 * type, then shows and checks the extra entity fields that the static configuration defines for
 * that type. onCreateView takes fetchModel and staticModel from the hosting AOB4Dashboard, hides
 * every entity input, attaches text watchers, fills the entity spinner, wires listeners and
 * prefills from the fetched data. Choosing an entity in onItemSelected picks the matching
 * EntityTypeMapping, stores its fields in `fields` and its documents in `maindocs`, and shows the
 * matching inputs through showAcctoSelection. The watchers copy every edit into the matching
 * Field's text through setChangedText, so the proceed handler checks `fields` rather than the
 * views. Proceed then writes the values into model's agentDtls and either opens
 * NewPropertier_docs_frag when documents exist or sends the request straight through the
 * dashboard.
 */
package spice.mudra.aob4.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.forus.ext.response.ForusResult
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentFbBasicBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.AOBStaticAPi.Document
import spice.mudra.aob4.AOBStaticAPi.EntityTypeMapping
import spice.mudra.aob4.AOBStaticAPi.Field
import spice.mudra.aob4.AOBStaticAPi.FullOnboarding
import spice.mudra.aob4.AOBStaticAPi.Payload
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.adapter.CustomAdapter
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob4.model.SelfieKwikModel
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.isHindi
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.showToast

/**
 * Registers itself as the entity spinner's item listener in setSpinners. Every dashboard call
 * casts mContext or activity to AOB4Dashboard, so the fragment must be hosted by that activity.
 */
class FbBasicFragment : Fragment(), AdapterView.OnItemSelectedListener {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onAttach, which runs before onCreateView, so it is set by the time any listener
     * built here can fire.
     */
    lateinit var mContext: Context
    lateinit var binding: FragmentFbBasicBinding

    /**
     * Created in onCreateView before InitUiandListners runs. Both date pickers open at its current
     * value, and the shared date listener writes the picked day back into it, so the next picker
     * on either date field opens at the last date chosen.
     */
    lateinit var myCalendar: Calendar

    /**
     * Static configuration: the entity type dropdown options and the entity type mappings, each
     * carrying fields, documents and a mandatory document count.
     */
    private var smodel: StaticApiModle? = null
    /**
     * Fetched agent data. It is used to prefill the form, and the proceed handler writes the
     * entered values into its agentDtls in place.
     */
    private var model: NewAOBFetchModel? = null
    /**
     * Documents of the selected entity mapping. Whether this is non-empty decides whether proceed
     * opens the documents fragment or sends the request at once.
     */
    private var maindocs: List<Document>? = null
    /**
     * Id of the chosen dropdown option. onItemSelected compares it case-insensitively against each
     * mapping's entityId.
     */
    private var selectedvalue: String? = null
    private var stateHidden = false
    /**
     * Value of the chosen dropdown option. Proceed stores it as agentDtls.entityType.
     */
    private var svalueToSend: String? = null
    /**
     * Timestamped image URL taken from the latest selfie result in setPIC. It is passed to
     * step1ocr.
     */
    private var pImaage: String = ""
    /**
     * Raw result text of the latest selfie capture taken on the sdkType 1 path.
     */
    private var selfieString: String = ""
    private var newfileds: List<Field>? = null
    /**
     * Fields of the selected entity mapping. onItemSelected assigns the mapping's own list, not a
     * copy, so text written here through setChangedText also stays on the Field objects held
     * inside smodel.
     */
    var fields: List<Field>? = null
    /**
     * These seven keys are compared case-insensitively with Field.id to route each configured
     * field to its input, its watcher and its agentDtls property.
     */
    var gstNumber: String = "gstNumber"
    var placeOfIncorporation: String = "placeOfIncorporation"
    var registrationNumber: String = "registrationNumber"
    var dateOfIncorporation: String = "dateOfIncorporation"
    var panOfEntity: String = "panOfEntity"
    var nameOfFirm: String = "nameOfFirm"
    var dateOfCommencement: String = "dateOfCommencement"
    /**
     * Spinner labels. Position 0 holds a prompt, so dropdown option i appears at spinner position
     * i + 1. getData and onItemSelected both rely on this offset.
     */
    var entityList = ArrayList<String>()
    var entityListofID = ArrayList<String>()
    /**
     * Set to "corp" or "com" just before a date picker opens. The shared date listener reads it to
     * decide which date field gets the result.
     */
    var dtype: String=""
    var result: String? = ""
    /**
     * Mandatory document count of the selected mapping, kept as text for the documents fragment.
     * It stays "0" until a mapping matches.
     */
    private var minnumberDocs: String="0"
    /**
     * Spinner position that matched the prefetched entity type in getData, or 0 when nothing
     * matched. Proceed compares it with the current position to set "ischanged". With no match it
     * stays 0, and since proceed refuses position 0, "ischanged" is then always "true".
     */
    var selectionpos: Int=0
    /**
     * Defaults to "Male" until the radio listener runs. getData checks a radio button after the
     * listener is attached, so a prefilled gender also updates this value.
     */
    private var mygender: String = "Male"
    private var pattern: Pattern? = null
    /**
     * Wires selfie capture, gender tracking, both date pickers and the birthday field. It reads
     * myCalendar and mContext, so it must run after both are set, as onCreateView does.
     */
    private fun InitUiandListners() {

        // Tapping the selfie view asks the dashboard to start its capture flow with CALL_SELFIE.
        binding.selfie.setOnClickListener {

            // An analytics failure is logged and swallowed, so the capture still starts.
            try {
                MudraApplication.setGoogleEvent("${javaClass.simpleName}- Upload documents for scan", "Document Scanning", "Calling from InitUiandListners Method -- Calling for : ${AOBConst.CALL_SELFIE}")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            (mContext as AOB4Dashboard).initSdk(AOBConst.CALL_SELFIE, "")


        }
        // The outer click area reuses the selfie view's click handler, so both start the same
        // capture.
        binding.clickRL.setOnClickListener {

            binding.selfie.performClick()

        }
        // Gender comes only from the checked button's id. Any id other than radioM or radioF,
        // including -1 when no button is checked, maps to "Transgender".
        binding.radioGrp.setOnCheckedChangeListener { _, _ ->
            val radioButtonID: Int = binding.radioGrp.checkedRadioButtonId
            if (radioButtonID == R.id.radioM) {
                mygender = "Male"
            } else if (radioButtonID == R.id.radioF) {
                mygender = "Female"
            } else {
                mygender = "Transgender"
            }
        }

        // One listener serves both date fields. It stores the picked day in myCalendar and formats
        // it as dd-MM-yyyy with Locale.US, so the digits stay ASCII whatever the device locale.
        // monthOfYear is zero-based while MM prints one-based, so month index 2 appears as "03".
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "dd-MM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            // Any dtype other than "corp" fills the commencement field.
            if (dtype.equals("corp", ignoreCase = true)) binding.eddateOfIncorporation.setText(sdf.format(myCalendar.time)) else binding.eddateOfCommencement.setText(
                sdf.format(myCalendar.time)
            )
        }
        // TYPE_NULL keeps the soft keyboard away, so a date enters only through the picker. The
        // picker's setText still reaches the text watcher, and through it the matching Field.
        binding.eddateOfCommencement.inputType = InputType.TYPE_NULL
        // Gaining focus opens the picker. Because of this, focustheEd on a date field also pops
        // the picker after a failed mandatory check.
        binding.eddateOfCommencement.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    dtype="com"
                    val dp2: DatePickerDialog = DatePickerDialog(
                        mContext, date, myCalendar[Calendar.YEAR],
                        myCalendar[Calendar.MONTH],
                        myCalendar[Calendar.DAY_OF_MONTH])
                    // A maximum of the current time stops future dates being picked.
                    dp2.getDatePicker().setMaxDate(
                        java.util.Date().time)
                    dp2.show()
                }
            }
        // The hasFocus guard means a click opens a picker only when the field is already focused,
        // leaving the first, focusing tap to the focus listener above.
        binding.eddateOfCommencement.setOnClickListener {
            if (binding.eddateOfCommencement.hasFocus()) {
                dtype="com"
                val dp2: DatePickerDialog = DatePickerDialog(
                    mContext, date, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH])
                dp2.getDatePicker().setMaxDate(
                    java.util.Date().time)
                dp2.show()
            }

        }
        // Same arrangement as the commencement field, but with dtype "corp" so the result lands in
        // the incorporation field.
        binding.eddateOfIncorporation.inputType = InputType.TYPE_NULL
        binding.eddateOfIncorporation.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    dtype="corp"
                    val dp2: DatePickerDialog = DatePickerDialog(
                        mContext, date, myCalendar[Calendar.YEAR],
                        myCalendar[Calendar.MONTH],
                        myCalendar[Calendar.DAY_OF_MONTH])
                    dp2.getDatePicker().setMaxDate(
                        java.util.Date().time)
                    dp2.show()
                }
            }
        binding.eddateOfIncorporation.setOnClickListener {
            if (binding.eddateOfIncorporation.hasFocus()) {
                dtype="corp"
                val dp2: DatePickerDialog = DatePickerDialog(
                    mContext, date, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH])
                dp2.getDatePicker().setMaxDate(
                    java.util.Date().time)
                dp2.show()

            }

        }
        // Birthday entry is delegated to CommonUtility.bdaycheck. Any exception is logged and the
        // form stays usable.
        binding.edbday.setOnClickListener {
            try {
                CommonUtility.bdaycheck(binding.edbday, true, false, mContext)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


    }

    /**
     * Called when a mandatory field is empty, to move focus to that field's input. An id that
     * matches none of the seven keys does nothing.
     */
    private fun focustheEd(mainfield: String) {

        if (mainfield.equals(panOfEntity, ignoreCase = true)) {
            binding.edpanOfEntity.requestFocus()
        } else if (mainfield.equals(nameOfFirm, ignoreCase = true)) {
            binding.ednameOfFirm.requestFocus()
        } else if (mainfield.equals(dateOfIncorporation, ignoreCase = true)) {
            binding.eddateOfIncorporation.requestFocus()
        } else if (mainfield.equals(gstNumber, ignoreCase = true)) {
            binding.edgstNumber.requestFocus()
        } else if (mainfield.equals(dateOfCommencement, ignoreCase = true)) {
            binding.eddateOfCommencement.requestFocus()
        } else if (mainfield.equals(placeOfIncorporation, ignoreCase = true)) {
            binding.edplaceOfIncorporation.requestFocus()
        } else if (mainfield.equals(registrationNumber, ignoreCase = true)) {
            binding.edregistrationNumber.requestFocus()
        }
    }

    /**
     * Preselects the spinner and prefills the basic details. It must run after setSpinners,
     * because setSelection needs the adapter in place.
     */
    private fun getData() {
        if (smodel != null) {
            val rModel: Payload? = smodel?.payload
            if (rModel != null) {
                // The let ignores the mapping itself. It only makes reading agentDtls.entityType
                // depend on entityTypeMapping being present.
                val entityType: String? = smodel?.payload?.fullOnboarding?.entityTypeMapping?.let {
                    model?.payload?.agentDtls?.entityType
                }

                if (entityType != null) {
                    try {
                        // Matches the prefetched entity type to an option value
                        // case-insensitively. If several options match, the last one wins, for
                        // both the selection and selectionpos.
                        for (x in 0 until rModel.fullOnboarding.dropdowns.entityTypeOptions.size) {
                            if (entityType.equals(rModel.fullOnboarding.dropdowns.entityTypeOptions[x].value, ignoreCase = true)) {
                                // The + 1 skips the prompt at position 0. For example, a match at
                                // option index 2 selects spinner position 3.
                                binding.entityType.setSelection(x + 1)
                                selectionpos= x+1
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
        // Prefills name, date of birth and gender from agentDtls. A gender that matches none of
        // the three strings leaves the radio group as laid out and mygender at its default.
        if (model != null) {
            val rModel: NewAOBFetchModel.Payload? = model?.payload
            if (rModel != null) {
                val bModel: NewAOBFetchModel.Payload.AgentDtls? = rModel.agentDtls
                if (bModel != null) {

                    binding.edname.setText(bModel.basicDetailName)
                    binding.edbday.setText(bModel.basicDetailDob)
                    if (bModel.basicDetailGender.equals("Female", ignoreCase = true)) {
                        binding.radioF.isChecked = true
                    } else if (bModel.basicDetailGender.equals("Male", ignoreCase = true)) {
                        binding.radioM.isChecked = true
                    } else if (bModel.basicDetailGender.equals("Transgender", ignoreCase = true)) {
                        binding.radioT.isChecked = true
                    }
                    // The prefetched selfie goes into the selfie view, while new captures go into
                    // selfienew. Proceed accepts either a drawable in selfienew or a non-empty
                    // selfieUrl.
                    Glide.with(mContext).load(bModel.selfieUrl).into(binding.selfie)
                }
            }
        }
    }

    /**
     * Hides the input and its wrapping layout for all seven entity inputs. Their texts are not
     * cleared, and showAcctoSelection later shows only the inputs the chosen mapping lists.
     */
    private fun hideALL() {
        binding.edpanOfEntity.hide()
        binding.tilpanOfEntity.hide()
        binding.tilregistrationNumber.hide()
        binding.edregistrationNumber.hide()
        binding.eddateOfCommencement.hide()
        binding.tildateOfCommencement.hide()
        binding.eddateOfIncorporation.hide()
        binding.tildateOfIncorporation.hide()
        binding.edgstNumber.hide()
        binding.tilgstNumber.hide()
        binding.ednameOfFirm.hide()
        binding.tilnameOfFirm.hide()
        binding.edplaceOfIncorporation.hide()
        binding.tilplaceOfIncorporation.hide()
        stateHidden = true
    }


    /**
     * Returns true only for a non-empty string that fully matches Android's EMAIL_ADDRESS pattern.
     */
    private fun isValidEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Writes the edited text into every Field in `fields` whose id equals the key
     * case-insensitively. When `fields` is null, empty or has no such id, for example when that
     * input is not in the current mapping, nothing changes.
     */
    private fun setChangedText(entity: String, toString: String) {
        StringBuilder().append("setChangedText: ").append(entity).append("_ ").append(toString)
        try {
            if (fields != null) {
                if (fields?.size!! > 0) {
                    for (x in fields!!.indices) {
                        if (fields?.get(x)?.id.equals(entity, ignoreCase = true)) {
                            val field = fields?.get(x)
                            field?.text = toString
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Parses the selfie result JSON into SelfieKwikModel. For each data entry it stores the
     * timestamped URL and loads it into selfienew, so the last entry wins, and a missing URL
     * becomes "". Parse exceptions are not caught here.
     */
    private fun setPIC(data_string: String) {

        val model = Gson().fromJson(data_string, SelfieKwikModel::class.java)
        // With no extras or data, the loop does not run and pImaage keeps its previous value. That
        // previous value is what goes to step1ocr together with the raw JSON.
        model?.extras?.data?.forEach {
            pImaage = it?.images?.urlTimestamped ?: ""
            Glide.with(mContext).load(pImaage).into(binding.selfienew)
        }
        (mContext as AOB4Dashboard).step1ocr(pImaage, data_string)


    }

    /**
     * Rebuilds the spinner labels as the prompt followed by the option names in order, then
     * attaches the adapter and this listener. If fullOnboarding is null, no adapter is set and
     * getData's setSelection has nothing to select.
     */
    private fun setSpinners() {
        try {
            val rModel: FullOnboarding? = smodel?.payload?.fullOnboarding
            if (rModel != null) {
                entityList.clear()
                entityList.add(getString(R.string.entity_type))
                if (rModel.dropdowns?.entityTypeOptions != null) {
                    for (x in 0 until rModel.dropdowns.entityTypeOptions.size) {
                        entityList.add(rModel.dropdowns.entityTypeOptions[x].name)
                    }
                }
                val customAdapter = CustomAdapter(mContext, entityList)
                binding.entityType.adapter = customAdapter
                binding.entityType.onItemSelectedListener = this
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * For each configured field it labels the matching input, marks a mandatory field ("Y") with a
     * trailing "*", prefills the input and the Field's text from agentDtls, and shows the input.
     * Ids that match none of the seven keys are skipped silently.
     */
    private fun showAcctoSelection(mfields: List<Field?>?) {

        if (mfields != null) {
            for (x in mfields.indices) {
                val key: String? = mfields[x]?.id
                var fname: String? = mfields[x]?.name
                if (mfields[x]?.isMandatory.equals("Y", ignoreCase = true)) {
                    fname = "$fname*"
                }
                val placeholder: String? = mfields[x]?.placeholder
                // The maximum length is 20 when there is no placeholder. Otherwise it is the whole
                // placeholder's length, or, when the placeholder contains a space, the length of
                // its second whitespace-separated token: "Enter XXXXX" gives 5.
                var pLenght = 20
                if (placeholder != null) {
                    pLenght = placeholder.length
                    try {
                        if (placeholder.contains(" ")) {
                            val arr = placeholder.split(Regex("\\s+")).toTypedArray()
                            pLenght = arr[1].length
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                if (key.equals(panOfEntity, ignoreCase = true)) {

                    // setText also fires the watcher, which writes into `fields`. That works here
                    // because onItemSelected assigns `fields` before calling this method.
                    binding.edpanOfEntity.setText(model?.payload?.agentDtls?.panOfEntity)
                    binding.edpanOfEntity.visibility = View.VISIBLE
                    binding.tilpanOfEntity.hint = fname
                    if (fname != null) {
                        try {
                            if (fname.isNotEmpty()) {
                                // A length filter is applied only to the PAN, GST and registration
                                // inputs. It replaces any earlier filters on that input.
                                binding.edpanOfEntity.filters = arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(pLenght)
                                )
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    binding.tilpanOfEntity.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        // A null prefill leaves field.text null, which the mandatory check treats
                        // the same as empty.
                        field.text = model?.payload?.agentDtls?.panOfEntity
                    }

                    // The placeholder shows as the hint only while the input has focus, and
                    // gaining focus also opens the keyboard. A new listener replaces the old one
                    // each time an entity is selected.
                    binding.edpanOfEntity.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                binding.edpanOfEntity.hint = placeholder
                                try {
                                    CommonUtility.showKeyboard(mContext, binding.edpanOfEntity)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                binding.edpanOfEntity.hint = ""
                            }
                        }
                } else if (key.equals(nameOfFirm, ignoreCase = true)) {
                    binding.ednameOfFirm.setText(model?.payload?.agentDtls?.nameOfFirm)
                    binding.ednameOfFirm.visibility = View.VISIBLE
                    binding.tilnameOfFirm.hint = fname
                    binding.tilnameOfFirm.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        field.text = model?.payload?.agentDtls?.nameOfFirm
                    }

                    binding.ednameOfFirm.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                binding.ednameOfFirm.hint = placeholder
                                try {
                                    CommonUtility.showKeyboard(mContext, binding.ednameOfFirm)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                binding.ednameOfFirm.hint = ""
                            }
                        }
                } else if (key.equals(dateOfIncorporation, ignoreCase = true)) {
                    // The date inputs get no focus listener here, so the picker listener set in
                    // InitUiandListners stays in place.
                    binding.eddateOfIncorporation.setText(model?.payload?.agentDtls?.dateOfIncorporation)
                    binding.eddateOfIncorporation.visibility = View.VISIBLE
                    binding.tildateOfIncorporation.hint = fname
                    binding.tildateOfIncorporation.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        field.text = model?.payload?.agentDtls?.dateOfIncorporation
                    }

                } else if (key.equals(gstNumber, ignoreCase = true)) {
                    binding.edgstNumber.setText(model?.payload?.agentDtls?.gstNumber)
                    binding.tilgstNumber.hint = fname
                    binding.edgstNumber.visibility = View.VISIBLE
                    binding.tilgstNumber.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        field.text = model?.payload?.agentDtls?.gstNumber
                    }


                    if (fname != null) {
                        if (fname.isNotEmpty()) {
                            binding.edgstNumber.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    pLenght
                                )
                            )
                        }
                    }
                    binding.edgstNumber.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                binding.edgstNumber.hint = placeholder
                                try {
                                    CommonUtility.showKeyboard(mContext, binding.edgstNumber)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                binding.edgstNumber.hint = ""
                            }
                        }
                } else if (key.equals(dateOfCommencement, ignoreCase = true)) {
                    binding.eddateOfCommencement.setText(model?.payload?.agentDtls?.dateOfCommencement)
                    binding.eddateOfCommencement.visibility = View.VISIBLE
                    binding.tildateOfCommencement.hint = fname
                    binding.tildateOfCommencement.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        field.text = model?.payload?.agentDtls?.dateOfCommencement
                    }

                } else if (key.equals(placeOfIncorporation, ignoreCase = true)) {
                    binding.edplaceOfIncorporation.setText(model?.payload?.agentDtls?.placeOfIncorporation)
                    binding.edplaceOfIncorporation.visibility = View.VISIBLE
                    binding.tilplaceOfIncorporation.hint = fname
                    binding.tilplaceOfIncorporation.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        field.text = model?.payload?.agentDtls?.placeOfIncorporation
                    }


                    binding.edplaceOfIncorporation.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                binding.edplaceOfIncorporation.hint = placeholder
                                try {
                                    CommonUtility.showKeyboard(mContext, binding.edplaceOfIncorporation)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                binding.edplaceOfIncorporation.hint = ""
                            }
                        }
                } else if (key.equals(registrationNumber, ignoreCase = true)) {
                    binding.edregistrationNumber.setText(model?.payload?.agentDtls?.registrationNumber)
                    binding.edregistrationNumber.visibility = View.VISIBLE
                    binding.tilregistrationNumber.hint = fname
                    binding.tilregistrationNumber.visibility = View.VISIBLE
                    val field = mfields[x]
                    if (field != null) {
                        field.text = model?.payload?.agentDtls?.registrationNumber
                    }


                    if (fname != null) {
                        if (fname.isNotEmpty()) {
                            binding.edregistrationNumber.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    pLenght
                                )
                            )
                        }
                    }
                    binding.edregistrationNumber.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                binding.edregistrationNumber.hint = placeholder
                                try {
                                    CommonUtility.showKeyboard(mContext, binding.edregistrationNumber)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                binding.edregistrationNumber.hint = ""
                            }
                        }
                }
            }
        }

        // Marks the entity inputs as shown again, the opposite of hideALL.
        stateHidden = false
    }

    /**
     * Attaches one watcher per entity input, each feeding setChangedText with its own key.
     * onCreateView calls this before getData, so programmatic prefills are copied into `fields` as
     * well.
     */
    private fun watchAll() {

        binding.edpanOfEntity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                setChangedText(panOfEntity, editable.toString())
            }
        })
        binding.eddateOfCommencement.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                try {
                    setChangedText(dateOfCommencement, editable.toString())
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        })
        binding.eddateOfIncorporation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                try {
                    setChangedText(dateOfIncorporation, editable.toString())
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        })
        binding.ednameOfFirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                try {
                    setChangedText(nameOfFirm, editable.toString())
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        })
        binding.edgstNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(arg0: Editable?) {
                // Reads the view's text rather than the editable passed in. Both hold the same
                // content after the change.
                setChangedText(gstNumber, binding.edgstNumber.text.toString())
            }
        })
        binding.edregistrationNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                setChangedText(registrationNumber, editable.toString())
            }
        })
        binding.edplaceOfIncorporation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                try {
                    setChangedText(placeOfIncorporation, editable.toString())
                } catch (e: Exception) {
                    try {
                        Crashlytics.logException(e)
                    } catch (e1: Exception) {
                        Crashlytics.logException(e1)
                    }
                }
            }
        })
    }

    /**
     * Proceed uses this to tell whether a new selfie has been shown in selfienew.
     */
    fun ImageView.hasDrawable(): Boolean {
        return this.drawable != null
    }

    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }


    /**
     * Handles the capture result for request code 55. A missing "data" extra becomes the text
     * "null" through toString. sdkType 1 results are JSON handled by setPIC. Any other type is
     * parsed as ForusResult, and its face image file is decoded into selfienew, saved as
     * AOB4Dashboard.agentpicpath and passed on to step1ocr with an empty URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 55 && data != null) {
            val resultData = data.getStringExtra("data").toString()

            if ((mContext as AOB4Dashboard).sdkType == 1) {
                selfieString = resultData
                setPIC(resultData)
            } else {
                val obj: ForusResult? = Gson().fromJson(resultData, ForusResult::class.java)
                var absPath1 = obj?.faceImagePath
                absPath1 = absPath1 ?: ""

                // An empty or missing face image path leaves the view, the static path and the
                // dashboard untouched.
                if (absPath1.isNotEmpty()) {
                    AOB4Dashboard.agentpicpath = absPath1
                    val imgFile1 = File(absPath1)
                    val myBitmap = BitmapFactory.decodeFile(imgFile1.absolutePath)
                    binding.selfienew.setImageBitmap(myBitmap)
                    (mContext as AOB4Dashboard).step1ocr("", resultData)
                }
            }


        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads optional "param1" and "param2" arguments. newInstance sets no arguments, so both stay
     * null in that case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    /**
     * The order matters here. The models and the calendar are fetched first, watchers go in before
     * prefill so prefilled text reaches `fields`, setSpinners comes before getData so setSelection
     * has an adapter, and the listeners come before getData so the radio listener sees the
     * prefilled gender.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fb_basic, container, false)
        try {
            // The landing event is sent only when the stored agent mobile number is non-null. It
            // defaults to "" when the key is absent.
            var mobile = defPref().getString("AGENT_MOBILE_NUM", "")
            if (mobile != null) {
                setCommEvent(resources.getString(R.string.aob_tag) + " Basic Information- Landed", FbBasicFragment::class.java.simpleName, mobile, "")
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // myCalendar is created in the same try as the model read, after that read.
            model = (activity as AOB4Dashboard).fetchModel
            myCalendar = Calendar.getInstance()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            smodel = (activity as AOB4Dashboard).staticModel

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Back delegates to the dashboard's onBackPressed.
        binding.backArrow.setOnClickListener { (mContext as AOB4Dashboard).onBackPressed() }
        try {
            pattern = Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        hideALL()
        watchAll()
        setSpinners()
        InitUiandListners()
        getData()

        // Checks run in order: selfie, name, date of birth, entity type. The first failure shows
        // its message and stops.
        binding.proceed.setOnClickListener {
                val dModel: NewAOBFetchModel.Payload.AgentDtls? = model?.payload?.agentDtls
            val selfienew = binding.selfienew
            // The selfie requirement is met by either a new image in selfienew or a non-empty
            // prefetched selfieUrl.
            if (!selfienew.hasDrawable() && dModel?.selfieUrl.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.click_selfie))
                    return@setOnClickListener
                }
            if (binding.edname.text?.trim().toString().isEmpty()) {
                    showToast(resources.getString(R.string.enter_name_validation))
            } else if (binding.edbday.text.toString().isEmpty()) {
                showToast(resources.getString(R.string.please_dob))
            } else if (binding.entityType.selectedItemPosition == 0) {
                    Toast.makeText(mContext, R.string.please_select_entity_type, Toast.LENGTH_LONG).show()
                }
                else {

                    // The basic details are written into agentDtls before the entity fields are
                    // checked, so they are kept even when a field check fails below.
                    dModel?.basicDetailDob = binding.edbday.text?.trim().toString()
                dModel?.basicDetailName = binding.edname.text?.trim().toString()
                dModel?.basicDetailGender = mygender

                // Only a non-empty `fields` list is validated. A null or empty list goes to the
                // else branch, which skips validation.
                if (fields != null && fields?.size!! > 0) {
                        var isAllSet = true
                        try {
                            // Stops at the first failing field. An empty mandatory field shows a
                            // message and moves focus to its input. A field that has both a
                            // pattern and text must match the whole pattern: with pattern
                            // "[0-9]{6}", the text "12345" fails.
                            for (x in 0 until fields?.size!!) {

                                val check = fields?.get(x)?.isMandatory
                                // A null pattern is compiled as empty and its pattern check below
                                // is skipped.
                                val p = Pattern.compile(fields?.get(x)?.pattern ?: "")

                                if (check.equals("Y", ignoreCase = true) && isNullOrEmpty(fields?.get(x)?.text)) {
                                    // The message text depends on isHindi: a Hindi literal or the
                                    // string resource followed by the field name.
                                    if (isHindi(this)) showToast("कृप्या " + fields?.get(x)?.name + " दर्ज करें") else showToast(getString(R.string.pleae_entr_only) + " " + fields?.get(x)?.name)
                                    focustheEd(fields?.get(x)?.id ?: "")
                                    isAllSet = false
                                    break
                                } else if (!isNullOrEmpty(fields?.get(x)?.pattern) && !isNullOrEmpty(fields?.get(x)?.text)) {
                                    if (fields?.get(x)?.text?.let { it1 -> p.matcher(it1).matches() } == false) {
                                        if (isHindi(this)) showToast("कृपया सही " + fields?.get(x)?.name + " दर्ज करें") else showToast(getString(R.string.please_enter_a_valid) + " " + fields?.get(x)?.name)
                                        isAllSet = false
                                        break
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // Only when every field passes are the texts copied into the agentDtls
                        // property of the same key, along with the chosen option value as the
                        // entity type.
                        if (isAllSet) {
                            try {
                                val dModel: NewAOBFetchModel.Payload.AgentDtls? = model?.payload?.agentDtls
                                dModel?.entityType = svalueToSend
                                for (x in fields!!.indices) {
                                    val key: String? = fields?.get(x)?.id
                                    val value: String? = fields?.get(x)?.text
                                    if (key.equals(panOfEntity, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.panOfEntity = value
                                    } else if (key.equals(nameOfFirm, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.nameOfFirm = value
                                    } else if (key.equals(dateOfIncorporation, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.dateOfIncorporation = value
                                    } else if (key.equals(gstNumber, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.gstNumber = value
                                    } else if (key.equals(dateOfCommencement, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.dateOfCommencement = value
                                    } else if (key.equals(placeOfIncorporation, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.placeOfIncorporation = value
                                    } else if (key.equals(registrationNumber, ignoreCase = true)) {
                                        model?.payload?.agentDtls?.registrationNumber = value
                                    }

                                }


                                var todocs: List<Document?>?
                                try {
                                    todocs = maindocs
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                    return@setOnClickListener
                                }
                                // When the mapping has documents, it opens the documents fragment
                                // with "minnumberDocs" and "ischanged". "ischanged" is "false"
                                // only when the current spinner position equals selectionpos: a
                                // prefetched match at option index 2 gives 3, and choosing
                                // position 3 again gives "false".
                                if (todocs != null && todocs.size > 0) {

                                    val args = Bundle()
                                    args.putString("minnumberDocs", minnumberDocs)

                                    if (selectionpos == binding.entityType.selectedItemPosition) {
                                        args.putString("ischanged", "false")
                                    } else {
                                        args.putString("ischanged", "true")
                                    }

                                    // The dashboard gets the selected documents and the updated
                                    // model before the documents fragment is created.
                                    if (maindocs != null) {
                                        (mContext as AOB4Dashboard).setSelectedDocs(maindocs!!)
                                    }
                                    if (model != null) {
                                        (mContext as AOB4Dashboard).setFetchModel(model!!)
                                    }
                                    try {
                                        MudraApplication.setGoogleEvent("AOB busines deatils submitted documents pending", "Submitted", "AOB busines deatils submitted documents pending")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    val fragment = NewPropertier_docs_frag()
                                    fragment.arguments = args
                                    val man = (mContext as AOB4Dashboard).supportFragmentManager
                                    val ft = man.beginTransaction()
                                    // add rather than replace, on the back stack, leaves this
                                    // fragment and its entered data beneath the documents
                                    // fragment, and back returns here.
                                    ft.add(R.id.fragment_container, fragment, "docfield").addToBackStack(null).commit()
                                } else {

                                    // No documents: the dashboard gets the model, its proofs are
                                    // cleared, and the request is sent with "1".
                                    try {
                                        MudraApplication.setGoogleEvent("AOB busines deatils submitted as no Docs are required", "Submitted", "AOB busines deatils submitted as no Docs are required")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    if (model != null) {
                                        (mContext as AOB4Dashboard).setFetchModel(model!!)
                                    }
                                    (mContext as AOB4Dashboard).clearProofs()
                                    (mContext as AOB4Dashboard).sendMultiPartRequestAOB("1")
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    } else {
                        // With no configured fields, only the entity type is stored, then the same
                        // document routing applies. This path sends no analytics event and does
                        // not call clearProofs before sending.
                        model?.payload?.agentDtls?.entityType = svalueToSend
                        try {
                            val todocs: List<Document?>? = maindocs
                            if (todocs != null && todocs.size > 0) {
                                val args = Bundle()
                                args.putString("minnumberDocs", minnumberDocs)
                                if (selectionpos == binding.entityType.selectedItemPosition) {
                                    args.putString("ischanged", "false")
                                } else {
                                    args.putString("ischanged", "true")
                                }
                                if (maindocs != null) {
                                    (mContext as AOB4Dashboard).setSelectedDocs(maindocs!!)
                                }
                                if (model != null) {
                                    (mContext as AOB4Dashboard).setFetchModel(model!!)
                                }
                                val fragment = NewPropertier_docs_frag()
                                fragment.arguments = args
                                val man = (mContext as AOB4Dashboard).supportFragmentManager
                                val ft = man.beginTransaction()
                                ft.add(R.id.fragment_container, fragment, "docfield").addToBackStack(null).commit()
                            } else {
                                if (model != null) {
                                    (mContext as AOB4Dashboard).setFetchModel(model!!)
                                }
                                (mContext as AOB4Dashboard).sendMultiPartRequestAOB("1")

                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

        }

        return binding.root
    }

    /**
     * Position 0 hides the title and all entity inputs but leaves `fields` and `maindocs` as they
     * were. Any other position maps to option index position - 1 and reloads the fields and
     * documents from the matching mapping.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, mposition: Int, id: Long) {
        val rModel: FullOnboarding? = smodel?.payload?.fullOnboarding
        if (mposition != 0) {
            try {
                binding.entityTypeTittle.visibility = View.VISIBLE
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            if (rModel != null) {
                selectedvalue = rModel.dropdowns.entityTypeOptions[mposition-1].id
                svalueToSend = rModel.dropdowns.entityTypeOptions[mposition-1].value

                // Reset first, so that an option with no matching mapping leaves no documents to
                // send.
                maindocs = emptyList()
                // Mappings are scanned in order. Each non-matching mapping seen before a match
                // empties `fields` and hides every input. A match resets them, shows its fields,
                // takes its documents and stops. For mappings [A, B, C] with B selected and having
                // fields, A clears, B shows and breaks, and C is never visited.
                for (x in 0 until rModel.entityTypeMapping.size) {
                    if (selectedvalue.equals(rModel.entityTypeMapping[x].entityId, ignoreCase = true)) {
                        val property_sub_type: EntityTypeMapping? = rModel.entityTypeMapping[x]
                        try {
                            // Kept as text for the documents fragment's "minnumberDocs" argument.
                            minnumberDocs = "" + property_sub_type?.mandatoryDocuments
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            // Both branches leave `fields` as an empty list before the mapping's
                            // own fields are loaded.
                            if (fields != null) {
                                fields = emptyList()
                            } else {
                                fields = ArrayList()
                            }
                            hideALL()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // A matching mapping with no fields does not break, so later non-matching
                        // mappings still run the else branch, and maindocs stays empty.
                        if (property_sub_type?.fields != null && property_sub_type.fields?.size!! > 0) {
                            try {
                                val mFeilds = property_sub_type.fields
                                // `fields` now refers to the mapping's own list, which
                                // setChangedText later writes into.
                                fields = mFeilds
                                if (mFeilds != null) {
                                    showAcctoSelection(mFeilds)
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                maindocs = emptyList()
                                maindocs = property_sub_type.documents

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            break
                        }
                    } else {
                        fields = emptyList()
                        try {
                            hideALL()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }
        } else {
            try {
                binding.entityTypeTittle.visibility = View.GONE
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                hideALL()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Shows a selfie supplied as image bytes in selfienew, which also satisfies proceed's selfie
     * check. A null array is ignored. Bytes that cannot be decoded give a null bitmap, which
     * clears the view so the check fails again.
     */
    fun setSelfie(selfieImage: ByteArray?) {
        if (selfieImage != null) {
            val btmSelfie = BitmapFactory.decodeByteArray(selfieImage,0,selfieImage.size)
            binding.selfienew.setImageBitmap(btmSelfie)
        }

    }

    companion object {

        /**
         * Creates the fragment without arguments. All state is set up later from the hosting
         * dashboard in onCreateView.
         */
        @JvmStatic
        fun newInstance(): FbBasicFragment {
            val fragment = FbBasicFragment()

            return fragment
        }
    }
}
