package spice.mudra.utils

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object KotlinCommonUtility {

    /**
     * FROM_HTML_MODE_LEGACY on N and above keeps the same parsing as the one-argument call used on
     * older versions.
     */
    fun TextView.asHtmlText(mData: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(mData, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        } else {
            setText(Html.fromHtml(mData), TextView.BufferType.SPANNABLE)
        }
    }
    fun AppCompatTextView.asHtmlText(mData: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(mData, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        } else {
            setText(Html.fromHtml(mData), TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Suppressed check: the caller must already hold the phone-state permission, otherwise the
     * failure is only logged.
     */
    @SuppressLint("MissingPermission")
    fun Context.getGSMSignals()  {
        try {
            val mTelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val mPhoneStateListener = object : PhoneStateListener() {
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                    super.onSignalStrengthsChanged(signalStrength)
                    // Writes the shared sim1SignalStrength on every signal update;
                    // sim2SignalStrength is never written here.
                    sim1SignalStrength = getSignalStrengthsLevel(signalStrength)
                    val stateInfo = ("level SimGSM:$sim1SignalStrength")
                }
            }
            // Each call registers a new listener; the stored level changes only when the system
            // reports signal strengths.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Sim 1 & Sim 2 level Strength
    var sim1SignalStrength: String = ""
    var sim2SignalStrength: String = ""

    /**
     * Combines both SIM levels: only SIM 1 set gives its level, only SIM 2 set gives its level,
     * both set gives "sim1~~sim2" (e.g. "3~~2"), neither set gives "0". Blank means no reading
     * yet.
     */
    fun Context?.getSignalStrength() : String {
        var signalStrength = "0"
        try {
            signalStrength = if(sim1SignalStrength.isNotBlank() && sim2SignalStrength.isBlank()){
                sim1SignalStrength
            }else {"0"}
            signalStrength = if(sim2SignalStrength.isNotBlank() && sim1SignalStrength.isBlank()){
                sim2SignalStrength
            }else {signalStrength}
            signalStrength = if(sim1SignalStrength.isNotBlank() && sim2SignalStrength.isNotBlank()){
                sim1SignalStrength + "~~" + sim2SignalStrength
            }else {signalStrength}
            return signalStrength
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return signalStrength
    }

    fun getSignalStrengthsLevel(signalStrength: SignalStrength): String {

        return try {
            // getLevel is called by reflection, so any failure (missing method, wrong return type,
            // invocation error) falls back to "0" instead of throwing.
            val mLevel = SignalStrength::class.java!!.getDeclaredMethod("getLevel").invoke(signalStrength) as Int
            mLevel.toString()
        } catch (e: Exception) {
            0.toString()
        }
    }

    fun Context?.getSimState() : String{
        return CommonUtility.getSimStateSS(this)
    }

    fun getSimStateBySlot(simSlot: Int, context: Context) : String{
        var simState = ""
        try {
            val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Before Android O the slot argument is ignored and the device's default SIM state is
            // reported for every slot.
            when (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mTelephonyManager.getSimState(simSlot) else mTelephonyManager.simState) {
                TelephonyManager.SIM_STATE_ABSENT -> simState = "SIM_STATE_ABSENT"

                TelephonyManager.SIM_STATE_CARD_RESTRICTED -> simState = "SIM_STATE_CARD_RESTRICTED"

                TelephonyManager.SIM_STATE_NETWORK_LOCKED -> simState = "SIM_STATE_NETWORK_LOCKED"

                TelephonyManager.SIM_STATE_NOT_READY -> simState = "SIM_STATE_NOT_READY"

                TelephonyManager.SIM_STATE_PERM_DISABLED -> simState = "SIM_STATE_PERM_DISABLED"

                TelephonyManager.SIM_STATE_PIN_REQUIRED -> simState = "SIM_STATE_PIN_REQUIRED"

                TelephonyManager.SIM_STATE_PUK_REQUIRED -> simState = "SIM_STATE_PUK_REQUIRED"

                TelephonyManager.SIM_STATE_READY -> simState = "SIM_STATE_READY"

                TelephonyManager.SIM_STATE_UNKNOWN -> simState = "SIM_STATE_UNKNOWN"
            }
        } catch (e: Exception) {
        }

        // Stays empty if an exception occurs or the state matches none of the listed constants.
        return simState
    }

    fun CharSequence?.isValidEmail(): Boolean {
        // Null or empty input returns false without running the pattern.
        return if (this == null || this.isEmpty()) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(this).matches()
        }
    }

    fun Fragment.replaceFragment(mContainerId: Int, mFrag: Fragment){
        try {
            // Uses the child fragment manager, so the container id must belong to this fragment's
            // own view hierarchy.
            val mFragMan = childFragmentManager.beginTransaction()
            // Adding to the back stack lets Back undo the replacement.
            mFragMan.replace(mContainerId, mFrag)
                    .addToBackStack(null)
                    .commit()
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setDateToEditext(textView: EditText, context: Context?, format: String = "dd/mm/yyyy"){
        try {
            val date =
                DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    val myCalendar = Calendar.getInstance()
                    myCalendar[Calendar.MONTH] = month
                    myCalendar[Calendar.DAY_OF_MONTH] = day
                    myCalendar[Calendar.YEAR] = year

                    // The picker's month is zero-based, so 1 is added; day 5, month 0 becomes
                    // "5/1/" plus the year. The string is then parsed and re-formatted with the
                    // given format.
                    val dateToBeSet = "$day/${month + 1}/$year"

                    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
                    try {
                        val date = sdf.parse(dateToBeSet)
                        val dateAfterFormatting = sdf.format(date)
                        textView.setText(dateAfterFormatting)
                    } catch (e: ParseException) {
                        Crashlytics.logException(e)
                    }
                }

            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // A null context throws here and is only logged by the outer catch, so no dialog
            // appears.
            val datePickerDialog = DatePickerDialog(context!!, date, year, month, day)
            // Caps selection at the current time, so future dates cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

}
