/*
 * Drives a screen where the user fills in a message template, picks start and end dates and
 * submits the result as a broadcast request. Fragment arguments supply the Adds item, an edit flag
 * and a type. The template's <key> placeholders are shown as blanks, and the item's fields feed an
 * input list whose callback rebuilds the preview text as values are typed. Two date pickers share
 * one flag that tells updatedate which box to fill. Proceed validates the input and sends a
 * request through AddsViewModel; the observer attached in onCreate then either finishes the
 * activity with a result (when editing) or opens AddCustomersFragment with the returned broadcast
 * id.
 */
package com.example.myapplication.addtools

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.quadalin.consumerapp.adapter.AdapterInputField

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAddEditToolBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.CallBackTextField
import spice.mudra.addtools.ToolsAddActivity
import spice.mudra.addtools.model.api_model.BroadCastMessageRequest
import spice.mudra.addtools.model.api_model.broadcast_config.Adds
import spice.mudra.addtools.model.api_model.broadcast_config.Field
import spice.mudra.addtools.model.api_model.broadcast_message.BroadCastMessageResponse
import spice.mudra.addtools.view_model.AddsViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RobotoBoldTextView
import spice.mudra.utils.aws.Utilities

class AddToolsEditFragment : Fragment(), SmallStoryBack, CallBackTextField {
    /**
     * Shared ImageLoader singleton, used once to draw the item's background image.
     */
    private var imageLoader = ImageLoader.getInstance()
    /**
     * Shows the same offers drawable while loading, for an empty URI and on failure, and caches
     * loaded bitmaps in memory and on disk.
     */
    private val options = DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
            .showImageOnLoading(R.drawable.drawable_offers)
            .showImageForEmptyUri(R.drawable.drawable_offers)
            .showImageOnFail(R.drawable.drawable_offers)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true).build()
    var mBinding: FragmentAddEditToolBinding? = null
    /**
     * Item taken from the "add" argument; it supplies the message, template, fields, dates, ids
     * and background image.
     */
    var add: Adds? = null
    var mAdapter: AdapterInputField? = null
    /**
     * Tracks the last keyboard state the layout listener reported, so onKeyboardVisibilityChanged
     * runs only when the state actually flips.
     */
    var isKeyboardShowing = false
    var isEdit = false
    /**
     * Request mode from the "type" argument: 1 sends the item's broadcastId, 2 sends none and
     * clears prefilled values, and any other value sends no request at all.
     */
    var type = 0
    /**
     * Holds the raw msgTemplate, which every preview rebuild starts from, so replacements never
     * pile up on top of earlier ones.
     */
    var data = ""
    var stringBuilder = StringBuilder()
    var listString = ArrayList<String>()
    /**
     * Same list instance the adapter displays; the callback writes typed values into its Field
     * objects, and hitApi reads them back out.
     */
    val list = ArrayList<Field>()
    var mModel: AddsViewModel? = null
    /**
     * 1 means the start picker is open, 2 means the end picker is open, and 0 means neither;
     * updatedate branches on this value and resets it.
     */
    private var flagDate = 0
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The observer is attached here, before any view exists, with the fragment itself as
            // lifecycle owner.
            mModel = ViewModelProviders.of(this).get(AddsViewModel::class.java)
            attachObserver()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_edit_tool,
                container,
                false
        )
        // Lets the layout's data bindings, such as mStatus, follow LiveData with this fragment as
        // owner.
        mBinding?.setLifecycleOwner(this)
        return mBinding?.root
    }

    /**
     * Hides the Proceed button while the soft keyboard is up and shows it again once the keyboard
     * is gone.
     */
    fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened) {
            val button = requireView().findViewById<MaterialButton>(R.id.buttonProceed)
            button?.visibility = View.GONE
        } else {
            val button = requireView().findViewById<MaterialButton>(R.id.buttonProceed)
            button?.visibility = View.VISIBLE
        }
    }

    /**
     * Registers a global layout listener that guesses the keyboard state by comparing the root
     * view height with the visible window frame.
     */
    private fun checkListener() {
        try {
            val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.constraintMain)
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                val view = requireView().findViewById<ConstraintLayout>(R.id.constraintMain)
                view?.getWindowVisibleDisplayFrame(r)
                val view1 = requireView().findViewById<ConstraintLayout>(R.id.constraintMain)
                // Example: a root height of 1920 and a frame bottom of 1100 give 820, which is
                // above 200, so the keyboard counts as open. With no root view, 50 minus the frame
                // bottom is negative, so the keyboard counts as closed.
                val heightDiff: Int = (view1?.rootView?.height ?: 50) - r.bottom
                if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true
                        onKeyboardVisibilityChanged(true)
                    }
                } else {
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false
                        onKeyboardVisibilityChanged(false)
                    }
                }
            }
            // Kept so onDestroyView has the listener instance to remove.
            layoutListener = listener
            constraintLayout?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onDestroyView() {
        // The view is already detached here, so its own observer is a fresh one; the listener
        // lives on the window's observer, which the decor view still shares.
        layoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

    /**
     * Reads the arguments, renders the preview and guidelines, binds the field list and wires the
     * date boxes and the Proceed button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            (activity as ToolsAddActivity).changeTitle(1)
        } catch (ex: Exception) {
            // A failed cast or title change is only recorded; the method returns early only if
            // recording that failure throws as well.
            try {
                FirebaseCrashlytics.getInstance().recordException(ex)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
        }

        try {
            checkListener()
            if (arguments != null) {
                isEdit = arguments?.getBoolean("isedit", false) ?: false
                type = arguments?.getInt("type", 0) ?: 0
                // The "add" argument must be present and of type Adds; otherwise the cast throws
                // and the rest of this argument block is skipped by the outer catch.
                add = (arguments?.getSerializable("add") as Adds)
                Log.e("type", "" + type)
                Log.e("add", "" + add)
                Log.e("isEdit", "" + isEdit)
                add?.let {
                    // Editing shows the saved message and creating shows the template, but data is
                    // always set to the template, so later rebuilds restart from placeholders.
                    var text: String = if (isEdit) {
                        it.msg
                    } else {
                        it.msgTemplate
                    }
                    try {
                        var listfield = it.fields
                        if (listfield.size > 0) {
                            for (field in listfield) {
                                // Example: with fields item and date, "Sale on <item> till <date>"
                                // becomes "Sale on ____ till ____".
                                var temp = "<" + field.key + ">"
                                if (text.contains(temp))
                                    text = text.replace(temp, "____")
                            }
                        }
                        requireView().findViewById<RobotoBoldTextView>(R.id.textTools)?.text = text
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    this.data = it.msgTemplate
                    imageLoader?.displayImage(it.bkgImg, requireView().findViewById<AppCompatImageView>(R.id.imageBackgroundThought), options)
                    list.addAll(it.fields)
                    requireView().findViewById<TextInputEditText>(R.id.editTextStart)
                            ?.setText(add?.startDate)
                    requireView().findViewById<TextInputEditText>(R.id.editTextEnd)
                            ?.setText(add?.endDate)


                }
                // Type 2 wipes every prefilled value, so hitApi will reject the form until every
                // field is typed again.
                if (type == 2)
                    try {
                        for (field in list) {
                            field.vals = ""
                        }
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
            }
        } catch (ex: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(ex)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
        }
        try {
            try {
                val pref = PreferenceManager.getDefaultSharedPreferences(activity)
                // A missing language preference falls back to Hindi, which picks the Hindi
                // guidelines key; any other language reads the other key. A missing stored text
                // renders as empty.
                var lang = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?:Constants.HINDI_PREF
                if (lang.equals(Constants.HINDI_PREF, ignoreCase = true)) {
                    mBinding?.textMain?.setText(
                            Html.fromHtml(
                                    PreferenceManager.getDefaultSharedPreferences(activity).getString(
                                            "ad_tools_guidlines_hindi",
                                            ""
                                    )
                            )
                    )
                } else {
                    mBinding?.textMain?.setText(
                            Html.fromHtml(
                                    PreferenceManager.getDefaultSharedPreferences(activity).getString(
                                            "ad_tools_guidlines!##@@#@#",
                                            ""
                                    )
                            )
                    )
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            try {
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.recyclerMain)?.layoutManager = layoutManager
                // The fragment is passed as both callback arguments, and the adapter gets the
                // shared list, so edits made in rows change the same Field objects.
                mAdapter = AdapterInputField(activity, list, this, this)
                requireView().findViewById<RecyclerView>(R.id.recyclerMain)?.adapter = mAdapter
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            requireView().findViewById<TextInputEditText>(R.id.editTextEnd)?.setOnClickListener {
                try {
                    showEndDate()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
            requireView().findViewById<TextInputEditText>(R.id.editTextStart)?.setOnClickListener {
                try {
                    showStartDate()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
            // Hides the keyboard before submitting; the two steps are caught separately, so a
            // failure in the first does not block hitApi.
            requireView().findViewById<MaterialButton>(R.id.buttonProceed)?.setOnClickListener {
                try {
                    Utilities.hideKeyboard(
                            activity, requireView().findViewById(
                            R.id.editTextEnd
                    )
                    )
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
                try {
                    hitApi()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    /**
     * Validates the form in a fixed order (fields first, then the start date, then the end date)
     * and stops at the first failure with a toast. Otherwise it builds a key-to-value map and asks
     * the view model to send it.
     */
    private fun hitApi() {
        try {
            val endDate = requireView().findViewById<TextInputEditText>(R.id.editTextEnd)?.text.toString()
            val startDate = requireView().findViewById<TextInputEditText>(R.id.editTextStart)?.text.toString()
            var isBlank = false
            for (field in list) {
                // Only an empty string counts as blank; a null value passes this check and is sent
                // as "".
                if (field.vals?.isEmpty() == true) {
                    isBlank = true
                    break
                }
            }
            if (isBlank) {
                Toast.makeText(activity, getString(R.string.enter_all_field_for_boradcast), Toast.LENGTH_SHORT).show()
                return
            }
            if (startDate.isEmpty()) {
                Toast.makeText(activity, getString(R.string.start_date_broadcast), Toast.LENGTH_SHORT).show()
                return
            }
            if (endDate.isEmpty()) {
                Toast.makeText(activity, getString(R.string.end_date_broadcast), Toast.LENGTH_SHORT).show()
                return
            }
            var data = hashMapOf<String, String>()
            for (field in list) {
                data[field.key] = field.vals ?: ""
            }
            // The two requests differ only in the first argument: type 1 sends the item's
            // broadcastId and type 2 sends null.
            if (type == 1) {
                val broadCastMessageRequest = BroadCastMessageRequest(
                        add?.broadcastId ?: "",
                        endDate,
                        data,
                        add?.id ?: "",
                        startDate)
                mModel?.broadcastmessage(broadCastMessageRequest)
                Log.e("request", "" + Gson().toJson(broadCastMessageRequest))
            } else if (type == 2) {
                val broadCastMessageRequest = BroadCastMessageRequest(
                        null,
                        endDate,
                        data,
                        add?.id ?: "",
                        startDate)
                mModel?.broadcastmessage(broadCastMessageRequest)
                Log.e("request", "" + Gson().toJson(broadCastMessageRequest))
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Results arrive here after hitApi calls broadcastmessage. An error goes to
     * CommonUtility.handleError, while a success with data either ends the flow or moves on to
     * picking users.
     */
    private fun attachObserver() {
        mModel?.getBroadCastMessage()?.observe(this, Observer {
            try {
                // Pushes every status, loading included, into the binding, so the layout can react
                // before any data arrives.
                mBinding?.let { binding -> it?.let { data -> binding.mStatus = data.status } }
                if (it.status == Status.ERROR) {
                    CommonUtility.handleError(activity, it.message)
                } else if (it.data != null) {
                    val data = it.data as BroadCastMessageResponse
                    // In edit mode the activity is closed with RESULT_OK and "isedit" set to true.
                    // A new broadcast continues to AddCustomersFragment with the id from the
                    // response.
                    if (isEdit) {
                        try {
                            MudraApplication.setGoogleEventConsumer("Updated Existing Broadcast", "Clicked", "Updated Existing Broadcast")
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                        var intent = Intent()
                        intent.putExtra("isedit", true)
                        activity?.run {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        goToNext(data.broadcastId)
                    }
                    Log.e("data", "called")
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }

        })
    }

    /**
     * Handles a picked date. The picker month is zero-based, so it is increased by one, and the
     * parse-then-format pass pads the text; for example, month index 2 and day 7 become "-03-07"
     * instead of "-3-7".
     */
    protected fun updatedate(yr: Int, mon: Int, day: Int) {
        try {
            // Start date: when the end box is empty the start is taken as picked. Otherwise it is
            // set only if it is not after the end date, and a toast is shown in its place when it
            // is.
            if (flagDate == 1) {
                flagDate = 0
                var date = "" + yr + "-" + (mon + 1) + "-" + day

                val inSDF = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                var fromDate: Date? = null
                try {
                    fromDate = inSDF.parse(date)
                    date = inSDF.format(fromDate)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextEnd)?.text?.toString()?.length != 0) {
                    try {
                        val dateEnd = format.parse(requireView().findViewById<TextInputEditText>(R.id.editTextEnd)?.text.toString())
                        // after() is strict, so a start date equal to the end date is accepted.
                        if (fromDate!!.after(dateEnd)) {
                            Toast.makeText(activity, getString(R.string.from_to), Toast.LENGTH_LONG).show()
                        } else {
                            requireView().findViewById<TextInputEditText>(R.id.editTextStart)?.setText(date)
                            if (requireView().findViewById<TextInputEditText>(R.id.editTextEnd)?.text.toString().length != 0) {
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                } else {
                    requireView().findViewById<TextInputEditText>(R.id.editTextStart)?.setText(date)
                }
            } else if (flagDate == 2) {
                flagDate = 0
                var date = "" + yr + "-" + (mon + 1) + "-" + day
                val inSDF = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                var toDate: Date? = null
                try {
                    toDate = inSDF.parse(date)
                    date = inSDF.format(toDate)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextStart)?.text?.toString()?.length != 0) {
                    try {
                        val dateStart = format.parse(requireView().findViewById<TextInputEditText>(R.id.editTextStart)?.text.toString())
                        if (toDate!!.before(dateStart)) {
                            Toast.makeText(activity, getString(R.string.to_from), Toast.LENGTH_LONG).show()
                        } else {
                            requireView().findViewById<TextInputEditText>(R.id.editTextEnd)?.setText(date)

                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                } else {
                    Toast.makeText(activity, getString(R.string.select_date), Toast.LENGTH_LONG).show()
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Sets flagDate before the dialog opens, so updatedate knows the chosen date is for the start
     * box.
     */
    fun showStartDate() {
        flagDate = 1
        var datePickerDialog: DatePickerDialog? = null
        val date = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            val myCalendar = Calendar.getInstance()
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            myCalendar.set(Calendar.YEAR, year)
            updatedate(year, month, day)

        }
        var cal = Calendar.getInstance()
        activity?.run {
            // Opens on today's date, and setMinDate blocks any earlier day from being picked.
            datePickerDialog = DatePickerDialog(this, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            datePickerDialog?.datePicker?.setMinDate(System.currentTimeMillis())
            datePickerDialog?.show()
        }

    }

    /**
     * Mirror of showStartDate with flagDate 2, so the chosen date is routed to the end box.
     */
    fun showEndDate() {
        flagDate = 2
        var datePickerDialog: DatePickerDialog? = null
        val date = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            val myCalendar = Calendar.getInstance()
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            myCalendar.set(Calendar.YEAR, year)
            updatedate(year, month, day)

        }
        var cal = Calendar.getInstance()
        activity?.run {

            datePickerDialog = DatePickerDialog(this, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            datePickerDialog?.datePicker?.setMinDate(System.currentTimeMillis())
            datePickerDialog?.show()
        }

    }

    /**
     * Adds AddCustomersFragment on top of the container and keeps this fragment on the back stack
     * beneath it. It passes the item id, the broadcast id from the response, the current preview
     * text and the background image.
     */
    fun goToNext(data: String) {
        try {
            MudraApplication.setGoogleEventConsumer("Proceed To Select Users For Broadcast", "Clicked", "Proceed To Select Users For Broadcast")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            val fragmentManager = activity?.supportFragmentManager
            val fragmenttransaction = fragmentManager?.beginTransaction()
            val addCustomersFragment = (AddCustomersFragment())
            val bundle = Bundle()
            bundle.putString("id", add?.id)
            bundle.putString("broadcast_id", data)
            // Sends the preview exactly as displayed, so any field still empty shows up as "____".
            bundle.putString("message", requireView().findViewById<RobotoBoldTextView>(R.id.textTools)?.text?.toString()
                    ?: "")
            bundle.putString("bkgImg", add?.bkgImg ?: "")
            addCustomersFragment.arguments = bundle
            fragmenttransaction?.add(R.id.container, addCustomersFragment)
            fragmenttransaction?.addToBackStack(null)
            // commitAllowingStateLoss lets the transaction run even if the activity state has
            // already been saved when the response arrives.
            fragmenttransaction?.commitAllowingStateLoss()

        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onStoryClickListener(position: Int) {
    }

    /**
     * Called with a row position and its new text. It stores the value in that Field and, after a
     * 300 ms delay, rebuilds the preview from the raw template.
     */
    override fun onStoryClickListener(position: Int, value: String) {
        try {
            val handler = Handler()
            handler.postDelayed(Runnable {
                var data1 = this.data
                list.get(position).vals = value

                // fill each placeholder with its entered value, or a blank marker when empty
                for (field in list) {
                    var temp = "<" + field.key + ">"
                    if (data1.contains(temp)) {
                        Log.e("temp", "" + temp)
                        Log.e("data", "" + data1)
                        if (field.vals != null) {
                            if (field.vals!!.trim().length > 0)
                                // Example: with item = "shoes" and date blank, "Sale on <item>
                                // till <date>" becomes "Sale on shoes till ____". A field whose
                                // value is null keeps its <key> placeholder.
                                data1 = data1.replace(temp, field.vals ?: temp)
                            else
                                data1 = data1.replace(temp, "____")
                        }
                    }
                }
                activity?.runOnUiThread {
                    requireView().findViewById<RobotoBoldTextView>(R.id.textTools)?.text = data1
                }
            }, 300)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Log.e("exception", ex.message!!)
            // If posting the update fails, the preview falls back to the unfilled template text.
            requireView().findViewById<RobotoBoldTextView>(R.id.textTools)?.text = data
        }
    }
}
