/*
 * Collects a document number, an optional expiry date and photos of one or both sides of a
 * document, then hands them to the hosting InoperativeKYCActivity. onCreateView reads the fragment
 * arguments and restores an earlier number and saved image paths from default SharedPreferences
 * when the card name matches the activity's stored one, then setUiForPOA shapes the form from
 * those flags. Tapping a side asks the activity to pick an image under the key held in front or
 * back, and setFrontImage or setBackImage store the result and switch that tile to its edit look.
 * The submit layout validates the number, expiry and required images before finisIt passes
 * everything to removeAllfrag.
 */
package spice.mudra.inoperative.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputLayout

import `in`.calnoria.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.inoperative.InoperativeKYCActivity

class FrontBackFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    lateinit var ivCloseB: ImageView
    lateinit var backIV: ImageView
    lateinit var frontIV: ImageView
    lateinit var frontRL: LinearLayout
    lateinit var backRL: LinearLayout
    lateinit var ed: EditText
    lateinit var edexp: EditText
    lateinit var mContext: Context
    lateinit var frontcam: ImageView
    lateinit var backcam: ImageView
    /**
     * Decoded photos of each side; null means that side has not been provided yet, which is what
     * the submit checks test.
     */
    var frontimageArray: Bitmap? = null
    var backimageArray: Bitmap? = null
    /**
     * Image keys for the current document type, set in onCreateView to the poi or poa names and
     * sent to selectImage.
     */
    var front: String = ""
    var back: String = ""
    /**
     * Flags arrive as strings and are compared case-insensitively, so "Y", "y" and "true" count
     * but anything else, including the text "null", counts as no.
     */
    var needExpiry: String = ""
    var isBothsides = ""
    var mypattern: String = ""
    var fromAdhaar: String = ""
    var cardname: String = ""
    var doctype: String = ""
    lateinit var tittle: TextView
    lateinit var backbg: LinearLayout
    lateinit var frontbg: LinearLayout
    lateinit var uploadF: TextView
    lateinit var uploadB: TextView
    lateinit var pattern: Pattern
    var matcher: Matcher? = null
    lateinit var newuserLoginLayout: RelativeLayout
    lateinit var exLL: LinearLayout
    lateinit var tilEd: TextInputLayout
    lateinit var tilEx: TextInputLayout


    /**
     * Switches the back tile to its edited state: edit icon, grey background and the edit label,
     * once an image is present.
     */
    private fun activateBackImage() {
        backcam.setImageResource(R.drawable.doc_edit)
        backbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))
        uploadB.text = getString(R.string.edit_new)
    }

    private fun activateFrontImage() {
        frontcam.setImageResource(R.drawable.doc_edit)
        frontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))
        uploadF.text = getString(R.string.edit_new)
    }

    /**
     * Sends the raw, untrimmed number and expiry text with the card name and type to the activity,
     * which takes over from here.
     */
    private fun finisIt() {
        val txtNum = ed.text.toString()
        val expiry = edexp.text.toString()
        (activity as InoperativeKYCActivity).removeAllfrag(cardname, txtNum, expiry, doctype)
    }

    /**
     * Must run before anything touches the lateinit views, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private fun initUi(v: View) {
        ed = v.findViewById(R.id.ed)
        edexp = v.findViewById(R.id.edexp)
        ivCloseB = v.findViewById(R.id.ivCloseB)
        backcam = v.findViewById(R.id.backcam)
        frontcam = v.findViewById(R.id.frontcam)
        frontIV = v.findViewById(R.id.frontIV)
        backIV = v.findViewById(R.id.backIV)
        tittle = v.findViewById(R.id.tittle)
        uploadF = v.findViewById(R.id.upload_f)
        uploadB = v.findViewById(R.id.upload_b)
        backRL = v.findViewById(R.id.backRL)
        frontRL = v.findViewById(R.id.frontRL)
        exLL = v.findViewById(R.id.exLL)
        backbg = v.findViewById(R.id.backbg)
        frontbg = v.findViewById(R.id.frontbg)
        newuserLoginLayout = v.findViewById(R.id.newuser_login_layout)
        tilEd = v.findViewById(R.id.tilEd)
        tilEx = v.findViewById(R.id.tilEx)
    }

    /**
     * Runs for every document type, since onCreateView always calls it, and sets which parts of
     * the form show and how the number and expiry fields take input.
     */
    private fun setUiForPOA() {

        tilEd.hint = getString(R.string.light_entercard)+"*"
        ed.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        // With "Y" both photo tiles show; otherwise only the front is offered.
        if (isBothsides.equals("Y", ignoreCase = true)) {

            frontRL.visibility = View.VISIBLE
            backRL.visibility = View.VISIBLE
        } else {
            frontRL.visibility = View.VISIBLE
            backRL.visibility = View.GONE
        }

        if (needExpiry.equals("Y", ignoreCase = true)) {
            exLL.visibility = View.VISIBLE
        } else {
            exLL.visibility = View.GONE
        }


        if (fromAdhaar.equals("true", ignoreCase = true)) {
            ed.visibility = View.VISIBLE
            // Replaces any existing filters, capping the number at 12 characters, and switches to
            // a numeric keyboard.
            ed.filters = arrayOf<InputFilter>(LengthFilter(12))
            ed.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        } else {
            // Forces uppercase by rewriting the text; the rewrite fires afterTextChanged again but
            // then the text is already uppercase, so it stops. Typing "ab1" becomes "AB1" with the
            // cursor moved to the end.
            ed.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    val str = editable.toString()
                    if (str != str.uppercase(Locale.getDefault())) {
                        val upperStr = str.uppercase(Locale.getDefault())
                        ed.setText(upperStr)
                        ed.setSelection(ed.length())
                    }
                }
            })
        }
        // One calendar serves both listeners, so the picker reopens on the last picked date.
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            // today's date with the time of day held in the calendar
            val today = (myCalendar.clone() as Calendar).apply {
                val now = Calendar.getInstance()
                set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
            }.time
            // Only the date fields change, so the time of day stays the same as in today. Picking
            // today's date therefore gives an equal instant and is accepted, while yesterday comes
            // out earlier and shows the toast.
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            // Accepts today or a later date; an earlier pick leaves the field unchanged and only
            // shows a toast.
            if (myCalendar.time.after(today) || myCalendar.time == today) {
                edexp.setText(sdf.format(myCalendar.time))
            } else {
                try {
                    Toast.makeText(
                        mContext,
                        this@FrontBackFragment.resources.getString(R.string.expirey_date_cannot_before_todays_date),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        }

        // Together with TYPE_NULL below, keeps the keyboard away so the date can only come from
        // the picker.
        this.edexp.setShowSoftInputOnFocus(false)

        tilEx.hint = getString(R.string.select_card_expiry)+"*"

        // The first tap focuses the field and opens the picker here; later taps on the already
        // focused field open it through the click listener instead.
        this.edexp.onFocusChangeListener =
            View.OnFocusChangeListener { view, isWindowFocused ->
                if (isWindowFocused) {
                    DatePickerDialog(
                        mContext, date, myCalendar[Calendar.YEAR],
                        myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
                    ).show()
                }
            }
        this.edexp.setOnClickListener { view ->
            if (edexp.hasFocus()) {
                DatePickerDialog(
                    mContext, date, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        }
        edexp.inputType = InputType.TYPE_NULL
    }

    /**
     * mContext is set here and used for toasts, preferences and the date dialog, so those work
     * only once the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are bound before the arguments are read, because the restore step below writes
        // into ed and the image views.
        val v: View = inflater.inflate(R.layout.fragment_front_back, container, false)
        initUi(v)

        try {
            // A missing argument turns into the text "null" through toString, so doctype then
            // fails the "poi" test and the poa keys are used.
            doctype = arguments?.getString("mytype").toString()
            cardname = arguments?.getString("cardname").toString()
            isBothsides = arguments?.getString("isBothsides").toString()
            needExpiry = arguments?.getString("needExpiry").toString()
            mypattern = arguments?.getString("pattern").toString()
            fromAdhaar = arguments?.getString("fromadhaar").toString()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }


        // The close button delegates to the activity's back handling rather than removing the
        // fragment itself.
        ivCloseB.setOnClickListener { (activity as InoperativeKYCActivity).onBackPressed() }

        try {
            if (doctype == "poi") {
                front = "poiDocFront"
                back = "poiDocBack"
                // Restores only when this card matches the one the activity last recorded, so
                // returning to the same card shows the earlier number and photos.
                if (InoperativeKYCActivity.pICardname.equals(cardname, ignoreCase = true)) {
                    try {
                        ed.setText(InoperativeKYCActivity.pICardnameNumber)
                        val frntPath = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("poiDocFront", null)
                        val bckPath = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("poiDocBack", null)

                        if (null != frntPath) {
                            // BitmapFactory.decodeFile returns null for a missing or unreadable
                            // file, in which case the tile is left untouched.
                            frontimageArray =
                                BitmapFactory.decodeFile(File(frntPath).absolutePath)
                            if (frontimageArray != null) setFrontImage(frontimageArray!!)
                        }
                        if (null != bckPath) {
                            backimageArray =
                                BitmapFactory.decodeFile(File(bckPath).absolutePath)
                            if (backimageArray != null) setBackImage(backimageArray!!)
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else {
                front = "poaDocFront"
                back = "poaDocBack"
                if (InoperativeKYCActivity.pOCardname.equals(cardname, ignoreCase = true)) {
                    ed.setText(InoperativeKYCActivity.pOCardnameNumber)
                    try {
                        // Here absent paths default to an empty string, not null, so the null
                        // check passes; decoding then yields null and no image is set.
                        val frntPath = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("poaDocFront", "")
                        val bckPath = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("poaDocBack", "")

                        if (null != frntPath) {
                            frontimageArray =
                                BitmapFactory.decodeFile(File(frntPath).absolutePath)
                            if (frontimageArray != null) setFrontImage(frontimageArray!!)
                        }
                        if (null != bckPath) {
                            backimageArray =
                                BitmapFactory.decodeFile(File(bckPath).absolutePath)
                            if (backimageArray != null) setBackImage(backimageArray!!)
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        // Called after the restore so the flags read above decide the visibility and input setup.
        setUiForPOA()


        // The activity receives the key for this side, for example poiDocFront, when asked to
        // select an image.
        frontRL.setOnClickListener { (activity as InoperativeKYCActivity).selectImage(front) }
        tittle.text =
            getString(R.string.light_uploadonly) + " " + cardname + " " + getString(R.string.light_Detailsonly)
        backRL.setOnClickListener { (activity as InoperativeKYCActivity).selectImage(back) }
        newuserLoginLayout.setOnClickListener {
            if (fromAdhaar.equals("true", ignoreCase = true)) {
                // Aadhaar-style numbers are checked with the Verhoeff checksum on trimmed text; a
                // failure shows a short toast (duration 0) and stops there.
                val status = VerhoeffAlgorithm.validateVerhoeff(ed.text.toString().trim())
                if (!status) {
                    Toast.makeText(
                        mContext,
                        this@FrontBackFragment.resources.getString(R.string.sender_valid_adar_num), 0).show()
                } else {
                    // Same image rule as the other branch: both sides when isBothsides is "Y",
                    // otherwise the front alone.
                    if (isBothsides.equals("Y", ignoreCase = true)) {
                        if (null == frontimageArray || null == backimageArray) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.upload_both),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            finisIt()
                        }
                    } else if (null == frontimageArray) {
                        Toast.makeText(
                            mContext,
                            getString(R.string.lightupload_front),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        finisIt()
                    }
                }
            } else {
                try {
                    // The pattern is compiled again on every tap from the argument string; a
                    // compile error is only logged.
                    pattern = Pattern.compile(mypattern)
                    matcher = pattern.matcher(ed.text.toString())
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // Checks run in a fixed order and stop at the first failure: empty number, pattern
                // mismatch when a pattern was given, missing expiry when required, then missing
                // images. Only one toast shows per tap.
                if (TextUtils.isEmpty(ed.text.toString())) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.light_entercard),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (null != mypattern && mypattern.isNotEmpty() && !matcher!!.matches()) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.light_valid_card),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (needExpiry.equals("Y", ignoreCase = true) && TextUtils.isEmpty(
                        edexp.text.toString()
                    )
                ) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.please_expiry),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    if (isBothsides.equals("Y", ignoreCase = true)) {
                        if (null == frontimageArray || null == backimageArray) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.upload_both),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            finisIt()
                        }
                    } else if (null == frontimageArray) {
                        Toast.makeText(
                            mContext,
                            getString(R.string.lightupload_front),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        finisIt()
                    }
                }
            }
        }


        return v
    }

    /**
     * Stores the bitmap, shows it and marks the back tile as edited; onCreateView uses it to
     * restore saved photos.
     */
    fun setBackImage(backimg: Bitmap?) {
        backimageArray = backimg
        backIV.setImageBitmap(backimageArray)
        activateBackImage()
    }

    /**
     * Front counterpart of setBackImage; the stored bitmap is what the submit check reads.
     */
    fun setFrontImage(frontimg: Bitmap?) {
        frontimageArray = frontimg
        frontIV.setImageBitmap(frontimageArray)
        activateFrontImage()
    }

    companion object {
        @JvmStatic
        fun getInstance(earningService: String): Fragment {
            val bundle = Bundle()
            bundle.putString("doctype", earningService)
            val fragment = FrontBackFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
