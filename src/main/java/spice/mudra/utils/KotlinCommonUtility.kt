package spice.mudra.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.pritanor.android.Smartech
import com.tordaza.TordaZa
import `in`.calnoria.BuildConfig
import `in`.calnoria.R
import java.io.File
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.net.NetworkInterface
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.CertificatePinner
import org.json.JSONArray
import org.json.JSONObject
import spice.mudra.activity.DashboardActivity
import spice.mudra.activity.LoginActivity
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BillCategory
import spice.mudra.campaign.PostTransactionBanner
import spice.mudra.campaign.Tile
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.dynamicDash.dynamodels.DynamicCategories
import spice.mudra.utils.custom_pager.DotsIndicator
import spice.mudra.utils.pubsub.model.PubsubReqestModel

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
            // Each call replaces the previously registered listener; the stored level changes only
            // when the system reports signal strengths.
            mSignalListener?.let { mTelephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
            mSignalListener = mPhoneStateListener
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Sim 1 & Sim 2 level Strength
    var sim1SignalStrength: String = ""
    var sim2SignalStrength: String = ""

    private var mSignalListener: PhoneStateListener? = null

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

    fun setDateToEditext(textView: EditText, context: Context?, format: String = "dd/MM/yyyy"){
        try {
            val date =
                DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    val myCalendar = Calendar.getInstance()
                    myCalendar[Calendar.MONTH] = month
                    myCalendar[Calendar.DAY_OF_MONTH] = day
                    myCalendar[Calendar.YEAR] = year

                    // The picker's month is zero-based, so 1 is added; day 5, month 0 becomes
                    // "5/1/" plus the year. The string is then parsed as day/month/year and
                    // formatted with the given format.
                    val dateToBeSet = "$day/${month + 1}/$year"

                    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
                    try {
                        val date = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).parse(dateToBeSet)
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

// ---------------------------------------------------------------------------------------------
// Top-level helpers (facade KotlinCommonUtilityKt). Java calls them as KotlinCommonUtilityKt.x.
// ---------------------------------------------------------------------------------------------

/**
 * The application context; the app must have started.
 */
fun appContext(): Context = MudraApplication.getAppContext()

/**
 * True while the activity can still show views: it exists and is neither finishing nor destroyed.
 */
fun isActivityCheck(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

fun appString(resId: Int): String = try {
    MudraApplication.getAppContext().getString(resId)
} catch (e: Exception) {
    ""
}

/**
 * The colour resource, or the given "#rrggbb" colour when the resource cannot be read.
 */
fun appColor(resId: Int, defaultColor: String): Int = try {
    ContextCompat.getColor(MudraApplication.getAppContext(), resId)
} catch (e: Exception) {
    Color.parseColor(defaultColor)
}

/**
 * The app's default preferences; every screen and worker reads its settings through these.
 */
fun defPref(): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())

fun defPref(context: Context?): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context ?: MudraApplication.getAppContext())

fun defPref(fragment: Fragment?): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(fragment?.context ?: MudraApplication.getAppContext())

@JvmName("defPrefOf")
fun Fragment.defPref(): SharedPreferences = defPref(this)

fun defaultPrefInstance(): SharedPreferences? = try {
    defPref()
} catch (e: Exception) {
    null
}

/**
 * Context behind any caller: an activity or other context, a fragment, a view or an
 * AndroidViewModel; the application context otherwise.
 */
private fun Any?.anyContext(): Context? = when (this) {
    is Context -> this
    is Fragment -> this.activity ?: this.context
    is View -> this.context
    is AndroidViewModel -> this.getApplication<Application>()
    else -> try {
        MudraApplication.getAppContext()
    } catch (e: Exception) {
        null
    }
}

private fun Any?.anyActivity(): Activity? = when (this) {
    is Activity -> this
    is Fragment -> this.activity
    is View -> this.context as? Activity
    else -> null
}

fun isHindi(context: Any?): Boolean =
    defPref(context.anyContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
        .equals(Constants.HINDI_PREF, ignoreCase = true)

// ------------------------------------------------------------------ toasts and alerts

fun showToast(context: Context?, message: String?) {
    try {
        context?.let { Toast.makeText(it, message ?: "", Toast.LENGTH_SHORT).show() }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun showToast(fragment: Fragment?, message: String?) = showToast(fragment?.context, message)

@JvmName("showToastFrom")
fun Context?.showToast(message: String?) = showToast(this, message)

@JvmName("showToastFrom")
fun Fragment?.showToast(message: String?) = showToast(this?.context, message)

fun showToastLong(ctx: Context?, data: String?) {
    try {
        ctx?.let { Toast.makeText(it, data ?: "", Toast.LENGTH_LONG).show() }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@JvmName("showToastLongFrom")
fun Context?.showToastLong(data: String?) = showToastLong(this, data)

fun showLongSnack(view: View?, message: String?) {
    try {
        view?.let { Snackbar.make(it, message ?: "", Snackbar.LENGTH_LONG).show() }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Alert for a failure the user cannot fix: the given message, or the generic "something went
 * wrong" text.
 */
fun Context?.somethingWrongAlert(title: String? = null, message: String? = null, data: String? = null): Nothing? {
    try {
        showAlertDialog(title ?: "", if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return null
}

fun Fragment?.somethingWrongAlert(title: String? = null, message: String? = null, data: String? = null): Nothing? =
    this?.context.somethingWrongAlert(title, message, data)

fun somethingWrongAlert(context: Context, title: String? = null, responseDesc: String? = null) =
    context.somethingWrongAlert(title, responseDesc)

fun somethingWrongAlert(fragment: Fragment, title: String? = null, responseDesc: String? = null) =
    fragment.context.somethingWrongAlert(title, responseDesc)

fun Context?.displayError(title: String? = null, message: String? = null) = somethingWrongAlert(title, message)

/**
 * Plain alert with an OK button.
 */
fun Context?.materialAlert(title: String? = null, message: String? = null) = showAlertDialog(title ?: "", message)

fun Fragment?.materialAlert(title: String? = null, message: String? = null) = this?.context.materialAlert(title, message)

/**
 * Alert for a failed amount check (e.g. insufficient balance): the message with the balance and
 * the entered amount.
 */
fun openErrorDialog(fragment: Fragment, title: String?, message: String?, icon: Int, balance: String?, amount: String?) {
    try {
        val text = StringBuilder(message ?: "")
        if (!balance.isNullOrBlank()) text.append("\nBalance: ").append(balance)
        if (!amount.isNullOrBlank()) text.append("\nAmount: ").append(amount)
        fragment.context.showAlertDialog(title ?: "", text.toString())
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * A failed response (rc, rd): the logout code ends the session through the logout dialog, any
 * other code shows rd (or the generic error).
 */
fun failureCaseHandler(context: Context?, responseCode: Any?, responseDesc: String?) {
    try {
        val message = if (responseDesc.isNullOrBlank()) appString(R.string.something_wrong) else responseDesc
        if (responseCode?.toString() == Constants.LOGOUT_RESPONSE_CODE) {
            context?.showAlertLogoutDialog("", message, true)
        } else {
            context.showAlertDialog("", message)
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun failureCaseHandler(fragment: Fragment?, responseCode: Any?, responseDesc: String?) =
    failureCaseHandler(fragment?.activity, responseCode, responseDesc)

@JvmName("failureCaseHandlerFrom")
fun Fragment?.failureCaseHandler(responseCode: Any?, responseDesc: String?) =
    failureCaseHandler(this?.activity, responseCode, responseDesc)

/**
 * As failureCaseHandler, and the screen closes when the alert is dismissed.
 */
fun failureCaseHandlerWithFinish(activity: Activity, responseCode: String?, responseDesc: String?) {
    try {
        val message = if (responseDesc.isNullOrBlank()) appString(R.string.something_wrong) else responseDesc
        if (responseCode == Constants.LOGOUT_RESPONSE_CODE) {
            activity.showAlertLogoutDialog("", message, true)
        } else {
            activity.showAlertDialogFinish("", message)
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Error of a Retrofit call: HTTP 401/403 inside the message end the session, anything else is
 * shown (see CommonUtility.handleError).
 */
fun handleHttpCodes(context: Context?, message: String?) {
    context?.let { CommonUtility.handleError(it, message) }
}

fun handleHttpCodes(fragment: Fragment?, message: String?) = handleHttpCodes(fragment?.activity, message)

@JvmName("handleHttpCodesFrom")
fun Fragment?.handleHttpCodes(message: String?) = handleHttpCodes(this?.activity, message)

fun handleHttpCodesMP(context: Context?, message: String?) = handleHttpCodes(context, message)

fun handleHttpCodesMP(fragment: Fragment?, message: String?) = handleHttpCodes(fragment?.activity, message)

@JvmName("handleHttpCodesMPFrom")
fun Fragment?.handleHttpCodesMP(message: String?) = handleHttpCodes(this?.activity, message)

fun handleAxisHttpCodes(fragment: Fragment?, message: String?) = handleHttpCodes(fragment?.activity, message)

// ------------------------------------------------------------------ session

/**
 * Ends the session: the stored session values are cleared and the login screen opens on a new
 * task, so Back cannot return into the app. With a message (or showMessage) the message is shown
 * first and OK logs out.
 */
fun Any?.logoutWithClearTask(title: String = "", message: String = "", positiveText: String = "", showMessage: Boolean = false) {
    try {
        val ctx = anyContext() ?: return
        if (message.isNotBlank() || showMessage) {
            val activity = anyActivity()
            if (activity != null) {
                activity.showAlertLogoutDialog(title, message, true)
                return
            }
        }
        clearSession(ctx)
        val intent = Intent(ctx, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ctx.startActivity(intent)
        anyActivity()?.finish()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun logoutWithClearTask(context: Any?) = context.logoutWithClearTask()

fun logoutFromApp(context: Any?) = context.logoutWithClearTask()

private fun clearSession(ctx: Context) {
    CommonUtility.setAuth("")
    defPref(ctx).edit().putString("test_test", "").putString(Constants.CSR_ID, "").apply()
}

/**
 * Logs the user out of the push/analytics identity; with clearData the stored netcore id goes
 * too.
 */
fun logoutAndclearUserIdentityEvent(clearData: Boolean) {
    try {
        TordaZa.logEvent("Logout")
        if (clearData) defPref().edit().putString("netcore_id*\$#@##", "").apply()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Keeps screenshots and the recent-apps preview from showing the screen.
 */
fun secureScreenFromScreenshot(activity: Activity?) {
    try {
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun secureScreenFromScreenshot(fragment: Fragment?) = secureScreenFromScreenshot(fragment?.activity)

@JvmName("secureScreenFromScreenshotOf")
fun Activity.secureScreenFromScreenshot() = secureScreenFromScreenshot(this)

@JvmName("secureScreenFromScreenshotOf")
fun Fragment.secureScreenFromScreenshot() = secureScreenFromScreenshot(activity)

// ------------------------------------------------------------------ keyboard and views

fun hideKeyboard(view: View?) {
    try {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun hideKeyboard(activity: Activity?) {
    activity ?: return
    hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
}

fun hideKeyboard(activity: Activity?, view: View?) = hideKeyboard(view ?: activity?.currentFocus)

fun hideKeyboard(fragment: Fragment?) {
    fragment ?: return
    hideKeyboard(fragment.view ?: fragment.activity?.currentFocus)
}

@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

@JvmName("hideKeyboardOf")
fun Fragment.hideKeyboard() = hideKeyboard(this)

fun show(view: View?) {
    view?.visibility = View.VISIBLE
}

fun hide(view: View?) {
    view?.visibility = View.GONE
}

@JvmName("showView")
fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("hideView")
fun View.hide() {
    visibility = View.GONE
}

/**
 * True when the view is shown and at least part of it lies on the screen.
 */
fun View.isViewVisible(): Boolean {
    if (!isShown) return false
    val rect = Rect()
    return getGlobalVisibleRect(rect)
}

fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

fun getAnimation(view: View?, animRes: Int): Animation =
    AnimationUtils.loadAnimation(view?.context ?: appContext(), animRes)

fun gtAnimation(view: View?, animRes: Int): Animation = getAnimation(view, animRes)

/**
 * Puts the drawable before the text, centred in the button.
 */
fun setDrawableInCenterOfTextView(textView: TextView, drawable: Drawable?, text: String) {
    try {
        val span = SpannableString("  $text")
        drawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            span.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = span
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Makes each of the phrases inside text clickable with the matching span.
 */
fun setClickableSpannableString(text: String, textView: TextView, phrases: Array<String>, callbacks: Array<ClickableSpan>) {
    try {
        val span = SpannableString(text)
        phrases.forEachIndexed { index, phrase ->
            val start = text.indexOf(phrase)
            if (start >= 0 && index < callbacks.size) {
                span.setSpan(callbacks[index], start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = span
        textView.movementMethod = LinkMovementMethod.getInstance()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun copyToClipboard(context: Context, text: String) {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        showToast(context, "Copied")
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Adds the fragment to the container of the activity and puts it on the back stack.
 */
fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    try {
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun <T> Context.openActivity(target: Class<T>) {
    try {
        startActivity(Intent(this, target))
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun Intent.putAll(params: List<IntentParams>): Intent {
    params.forEach { putExtra(it.key, it.value) }
    return this
}

/**
 * Opens the screen with the given extras; with finishCurrent the current screen closes.
 */
fun <T> Activity.navigateTo(target: Class<T>, params: List<IntentParams>?, finishCurrent: Boolean) {
    try {
        startActivity(Intent(this, target).putAll(params ?: emptyList()))
        if (finishCurrent) finish()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@JvmName("checkIfIntentResolvesOf")
fun Intent.checkIfIntentResolves(packageManager: PackageManager): Boolean = resolveActivity(packageManager) != null

fun checkIfIntentResolves(intent: Intent, packageManager: PackageManager): Boolean = intent.resolveActivity(packageManager) != null

// ------------------------------------------------------------------ preferences with models

@JvmName("setPrefValue")
fun SharedPreferences.setValue(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> editor.putString(key, Gson().toJson(value))
    }
    editor.apply()
}

fun setValue(prefs: SharedPreferences?, key: String, value: Any?) {
    prefs?.setValue(key, value)
}

fun SharedPreferences.putCustomModel(key: String, model: Any?) {
    edit().putString(key, if (model == null) null else Gson().toJson(model)).apply()
}

inline fun <reified T> SharedPreferences.customModel(key: String): T? = try {
    val json = getString(key, null)
    if (json.isNullOrEmpty()) null else Gson().fromJson(json, T::class.java)
} catch (e: Exception) {
    null
}

fun readStringFromTxtFile(context: Context, productName: String, lang: String, defVal: String): String {
    val fileName = "${productName}_$lang.txt"
    try {
        val file = File(context.filesDir, fileName)
        if (file.exists()) {
            val text = file.readText()
            if (text.isNotEmpty()) return text
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return defVal
}

fun storeStringInPrivateTxtFile(context: Context, productName: String, lang: String, textToWrite: String) {
    try {
        OutputStreamWriter(context.openFileOutput("${productName}_$lang.txt", Context.MODE_PRIVATE)).use {
            it.write(textToWrite)
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Copies the EXIF orientation tag of [source] onto the image file [target]. A file URI is read
 * by path; other URIs are read through the content resolver on N and above. Errors are logged.
 */
fun copyOrientation(context: Context, source: Uri?, target: File) {
    try {
        val orientation = if (source != null && source.scheme == "file") {
            ExifInterface(source.path!!).getAttribute(ExifInterface.TAG_ORIENTATION)
        } else if (source != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.contentResolver.openInputStream(source)?.use {
                ExifInterface(it).getAttribute(ExifInterface.TAG_ORIENTATION)
            }
        } else null
        if (orientation != null) {
            val exif = ExifInterface(target.absolutePath)
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
            exif.saveAttributes()
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

// ------------------------------------------------------------------ numbers, dates and text

fun convertStringToInt(value: String?): Int = try {
    value?.trim()?.toDouble()?.toInt() ?: 0
} catch (e: Exception) {
    0
}

@JvmName("convertStringToDoubleOf")
fun String?.convertStringToDouble(): Double = convertStringToDouble(this)

fun convertStringToDouble(value: String?): Double = try {
    value?.trim()?.toDouble() ?: 0.0
} catch (e: Exception) {
    0.0
}

fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.trim().toDoubleOrNull() != null

fun isJSONValid(value: String?): Boolean {
    if (value.isNullOrEmpty()) return false
    return try {
        JSONObject(value)
        true
    } catch (e: Exception) {
        try {
            JSONArray(value)
            true
        } catch (e1: Exception) {
            false
        }
    }
}

fun computePercent(current: Long, target: Long): Int =
    if (target <= 0L) 0 else (current * 100L / target).coerceIn(0L, 100L).toInt()

/**
 * Great-circle distance in whole kilometres between two points (the RFM location check compares
 * it with a radius in km); 0 when a coordinate is missing.
 */
fun calculateDistanceByHaversine(lat1: Double?, lon1: Double?, lat2: Double?, lon2: Double?): Int {
    if (lat1 == null || lon1 == null || lat2 == null || lon2 == null) return 0
    val r = 6371.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    return (r * 2 * atan2(sqrt(a), sqrt(1 - a))).toInt()
}

/**
 * Seconds as "mm:ss", e.g. 75 gives "01:15".
 */
fun Long.getFormattedTimer(): String = String.format(Locale.ENGLISH, "%02d:%02d", this / 60, this % 60)

@JvmName("getFormattedTimerInt")
fun Int.getFormattedTimer(): String = toLong().getFormattedTimer()

fun getTodayData(): String = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())

/**
 * Today plus [days] days as "dd-MM-yyyy", the form getTodayData gives (the date a popup is shown).
 */
fun addDayToDate(days: Int): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DAY_OF_MONTH, days)
    return SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.time)
}

/**
 * Saves now as the time the popup of this key was last shown.
 */
fun savePopupTime(key: String?) {
    defPref().edit().putLong("popup_time_$key", System.currentTimeMillis()).apply()
}

/**
 * True when the popup of this key was never shown or was last shown at least days ago.
 */
fun isTimeExpired(key: String?, days: Int): Boolean {
    val last = defPref().getLong("popup_time_$key", 0L)
    return last == 0L || System.currentTimeMillis() - last >= days * 24L * 60 * 60 * 1000
}

/**
 * Whether the survey of this touch point may be shown again: its cooling period since the last
 * answer has passed.
 */
fun needToHitSurveyAfterCooling(touchPoint: SurveyTouchPoints): Boolean {
    val pref = defPref()
    val last = pref.getLong("survey_time_${touchPoint.id}", 0L)
    val coolingDays = pref.getInt("survey_cooling_${touchPoint.id}", 0)
    return last == 0L || System.currentTimeMillis() - last >= coolingDays * 24L * 60 * 60 * 1000
}

/**
 * Starts the cooling period of the touch point's survey now (when save is true).
 */
fun smaSurveyCollingCurrentTimeSave(touchPoint: SurveyTouchPoints, save: Boolean, coolingPeriod: Any?) {
    if (!save) return
    val days = coolingPeriod?.toString()?.toDoubleOrNull()?.toInt() ?: 0
    defPref().edit().putLong("survey_time_${touchPoint.id}", System.currentTimeMillis())
        .putInt("survey_cooling_${touchPoint.id}", days).apply()
}

fun String?.getUnKnowValue(): String = getUnKnowValue(this)

/**
 * Text for an unknown-status transaction: the DMT screen's tab ("UTAB") and the status code "U" in
 * the app's words, the stored wording for "UNKNOWN" when there is one, else the text itself.
 */
@JvmName("getUnKnowValueOf")
fun getUnKnowValue(value: String?): String {
    val stored = defPref().getString("unknown_txn_text", "")
    return when {
        value == "UTAB" -> appString(R.string.unknown)
        value == "U" -> appString(R.string.transaction_unknown)
        value.equals("UNKNOWN", true) && !stored.isNullOrBlank() -> stored
        else -> value ?: ""
    }
}

/**
 * Colour of a ticket status: green for closed or resolved, red for rejected, orange otherwise.
 */
fun getStatusColorCode(status: String?): String = when {
    status.equals("closed", true) || status.equals("resolved", true) -> "#39b54a"
    status.equals("rejected", true) -> "#ec1c23"
    else -> "#f7941d"
}

fun String?.getGender(): String = when {
    this.equals("male", true) || this.equals("पुरुष", true) -> "M"
    this.equals("female", true) || this.equals("महिला", true) -> "F"
    this.isNullOrBlank() -> ""
    else -> "T"
}

/**
 * Popup on the field to choose Male, Female or Transgender.
 */
fun genderPopup(context: Context, textView: TextView) {
    textView.setOnClickListener {
        val items = arrayOf("Male", "Female", "Transgender")
        AlertDialog.Builder(context).setItems(items) { dialog, which ->
            textView.text = items[which]
            dialog.dismiss()
        }.show()
    }
}

/**
 * Date picker on the field; isDob keeps it to dates at least 18 years ago.
 */
fun dobPopup(layout: View?, editText: EditText, isDob: Boolean, isExpiry: Boolean, context: Context) {
    editText.isFocusable = false
    editText.setOnClickListener { CommonUtility.bdaycheck(editText, isDob, isExpiry, context) }
    layout?.setOnClickListener { CommonUtility.bdaycheck(editText, isDob, isExpiry, context) }
}

/**
 * True when the picked file is larger than the limit in megabytes.
 */
fun isSelectedFileSizeNotEligible(bytes: ByteArray?, maxSizeMb: String?): Boolean {
    val limit = maxSizeMb?.toDoubleOrNull() ?: return false
    return (bytes?.size ?: 0) > limit * 1024 * 1024
}

/**
 * Each EmptyField whose input is empty shows its message on the input; true when any was empty.
 */
fun areFieldsEmpty(vararg fields: EmptyField): Boolean {
    var anyEmpty = false
    for (field in fields) {
        val empty = when (val input = field.tie) {
            is TextInputLayout -> input.editText?.text.isNullOrBlank()
            is TextView -> input.text.isNullOrBlank()
            is String -> input.isBlank()
            else -> false
        }
        when (val input = field.tie) {
            is TextInputLayout -> input.error = if (empty) field.errMsg else null
            is TextView -> input.error = if (empty) field.errMsg else null
        }
        if (empty) anyEmpty = true
    }
    return anyEmpty
}

fun List<EmptyField>.areFieldsEmpty(): Boolean = areFieldsEmpty(*toTypedArray())

@JvmName("areArrayFieldsEmpty")
fun Array<EmptyField>.areFieldsEmpty(): Boolean = areFieldsEmpty(*this)

/**
 * "Y" nudges flags stored as "a|b|c" become ["a", "b", "c"]; empty when none.
 */
fun getNudgesData(value: String?): List<String> =
    if (value.isNullOrBlank()) emptyList() else value.split("|")

@JvmName("getNudgesDataOf")
fun String?.getNudgesData(): List<String> = getNudgesData(this)

// ------------------------------------------------------------------ device and network

/**
 * Battery level in percent with "C" while charging, e.g. "78C"; "" when unknown.
 */
fun getBatteryStatus(): String = try {
    val intent = appContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
    val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
    val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
    if (level < 0 || scale <= 0) "" else {
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        (level * 100 / scale).toString() + if (charging) "C" else ""
    }
} catch (e: Exception) {
    ""
}

/**
 * MAC address of the Wi-Fi interface, kept for the request details; "" when it cannot be read.
 */
fun getWIFIMAC(): String {
    try {
        val all = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (nif in all) {
            if (!nif.name.equals("wlan0", ignoreCase = true)) continue
            val macBytes = nif.hardwareAddress ?: return ""
            val mac = macBytes.joinToString(":") { String.format("%02X", it) }
            defPref().edit().putString("wifi_mac", mac).apply()
            return mac
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return ""
}

/**
 * True while a VPN carries the device's traffic. With logEvent the state is also logged.
 */
fun isVpnConnectionActive(logEvent: Boolean): Boolean {
    var active = false
    try {
        val cm = appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            active = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } else {
            @Suppress("DEPRECATION")
            active = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnectedOrConnecting == true
        }
        if (!active) {
            active = Collections.list(NetworkInterface.getNetworkInterfaces()).any {
                it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp"))
            }
        }
        if (logEvent) TordaZa.logEvent("VPN active: $active")
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return active
}

/**
 * Tells the user to turn the VPN off; the login cannot go on while it is on.
 */
fun showVPNEnableDialog(context: Context, description: String?) {
    context.showAlertDialog("", if (description.isNullOrBlank()) "Please turn off the VPN to continue." else description)
}

/**
 * Stores the SIM count and carriers of the active subscriptions for the request details.
 */
@SuppressLint("MissingPermission")
fun checkSubscriptionInfo(context: Context) {
    try {
        val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val list = sm.activeSubscriptionInfoList ?: emptyList()
        defPref(context).edit()
            .putInt("sim_count", list.size)
            .putString("sim_carriers", list.joinToString("~~") { it.carrierName?.toString() ?: "" })
            .apply()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Whether an OTP SMS is from the app's sender: the sender id ends with one of the known ids, or
 * the text names the app's OTP.
 */
fun isFromSpiceProvider(sender: String?, body: String?): Boolean {
    val senders = (defPref().getString("sms_sender_ids", "") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
    val from = sender ?: ""
    if (senders.any { from.endsWith(it, ignoreCase = true) }) return true
    return (body ?: "").contains("OTP", ignoreCase = true) && from.contains("SPICE", ignoreCase = true)
}

/**
 * Pins for SSL pinning: every SHA field of BuildConfig ("sha1/..." or "sha256/...").
 */
fun buildConfigSHAFields(): List<String> {
    val list = ArrayList<String>()
    try {
        for (field in BuildConfig::class.java.fields) {
            if (field.name.startsWith("SHA_")) {
                (field.get(null) as? String)?.let { list.add(it) }
            }
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return list
}

/**
 * Certificate pinner for the host: the BuildConfig pins plus the server-sent pins kept in the
 * private preference SSL_PINNER_KEYS.
 */
fun String.spiceApisCertificatePinner(source: String): CertificatePinner {
    val builder = CertificatePinner.Builder()
    try {
        val pins = ArrayList(buildConfigSHAFields())
        PrivatePrefInstance.prefsNotNull?.getString(Constants.SSL_PINNER_KEYS, "")?.split(",")?.map { it.trim() }
            ?.filter { it.isNotEmpty() }?.let { pins.addAll(it) }
        pins.forEach { pin ->
            val fixed = if (pin.startsWith("sha1/") || pin.startsWith("sha256/")) pin else "sha256/$pin"
            builder.add(this, fixed)
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return builder.build()
}

// ------------------------------------------------------------------ media and links

fun openYoutube(context: Context, videoId: String?) {
    try {
        val id = videoId ?: return
        val app = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
        val web = Intent(Intent.ACTION_VIEW, Uri.parse(if (id.startsWith("http")) id else "https://www.youtube.com/watch?v=$id"))
        try {
            context.startActivity(app)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(web)
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun Context.showInAppYoutubeVideo(videoId: String) = openYoutube(this, videoId)

/**
 * Opens the meeting link (Zoom app when installed, else the browser) with the agent's name.
 */
fun redirectToZoom(activity: Activity, link: String?, agentName: String?) {
    try {
        val uri = Uri.parse(link ?: return).buildUpon().appendQueryParameter("uname", agentName ?: "").build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Downloads the PDF at the URL into Downloads with the system download manager.
 */
fun Context.downloadPdfDocument(link: Any?) {
    val url = link?.toString() ?: return
    CommonUtility.directDownload(url, url.substringAfterLast('/').ifEmpty { "document.pdf" }, "", this)
}

// ------------------------------------------------------------------ analytics

private fun sendEvent(model: PubsubReqestModel) {
    try {
        MudraApplication.setEventView(model)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Event with the screen (page), an optional reason and the device type of the service.
 */
@JvmOverloads
fun setEvent(eventValue: String?, page: String?, reasons: String? = "", serviceDeviceType: String? = "") {
    sendEvent(PubsubReqestModel(eventValue, "Processed", page, reasons, serviceDeviceType))
    try {
        TordaZa.logEvent(eventValue ?: "")
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@JvmName("setEventOn")
fun String.setEvent(page: Any?, reasons: String? = "", serviceDeviceType: String? = "") =
    setEvent(this, if (page is String) page else page?.javaClass?.simpleName, reasons, serviceDeviceType)

fun setEventWithReason(eventValue: String?, reason: String?, page: String?) = setEvent(eventValue, page, reason)

fun setLandEvent(eventValue: String?, page: String?, reasons: String?) =
    sendEvent(PubsubReqestModel(eventValue, "Landed", page, reasons))

/**
 * Event of a finished step: txnStatus is the success or failure tag, reasons the detail.
 */
fun setCommEvent(eventValue: String?, page: String?, txnStatus: String?, reasons: String?) =
    sendEvent(PubsubReqestModel(eventValue, "Processed", page, reasons, "", 0f, txnStatus))

fun setCommonEvent(eventValue: String?, eventType: String?, page: String?, txnStatus: String?) =
    sendEvent(PubsubReqestModel(eventValue, eventType, page, "", "", 0f, txnStatus))

fun setSpentTimeEvent(eventValue: String?, page: String?, serviceDeviceType: String?, txnStatus: String?, timeSpent: Float) =
    sendEvent(PubsubReqestModel(eventValue, "Processed", page, "", serviceDeviceType, timeSpent, txnStatus))

fun setCampaignEvent(eventValue: String?, eventType: String?, page: String?, campaignName: String?) =
    sendEvent(PubsubReqestModel("$eventValue- $campaignName", eventType, page, campaignName))

fun setBannerEvent(eventValue: String?, eventType: String?, page: String?) =
    sendEvent(PubsubReqestModel(eventValue, eventType, page))

fun trackEvent(category: String?, action: String?, label: String?) {
    try {
        MudraApplication.setGoogleEvent(category, action, label)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun addGA(context: Context?, eventName: String?, action: String?, label: String? = "Clicked") = trackEvent(eventName, action, label)

@JvmName("addGAOf")
fun Context?.addGA(eventName: String?, action: String?, label: String? = "Clicked") = trackEvent(eventName, action, label)

fun addGA(fragment: Fragment?, eventName: String?, action: String?, label: String? = "Clicked") = trackEvent(eventName, action, label)

fun dmtGA(context: Context?, eventName: String?, action: String?, label: String? = "Clicked") = trackEvent("DMT- $eventName", action, label)

@JvmName("dmtGAOf")
fun Fragment?.dmtGA(eventName: String?, action: String?, label: String? = "Clicked") = trackEvent("DMT- $eventName", action, label)

fun addScreenGA(activity: Activity?) {
    try {
        activity?.let { MudraApplication.setScreenName(it, it.javaClass.simpleName, it.javaClass.simpleName) }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@JvmName("addScreenGAOf")
fun Fragment.addScreenGA() = addScreenGA(activity)

/**
 * Sends the event with its properties to the push/analytics service.
 */
fun trackEvents(eventName: String?, properties: HashMap<String, Any>?) {
    try {
        Smartech.getInstance(WeakReference(appContext())).trackEvent(eventName ?: "", properties ?: HashMap<String, Any>())
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun addNetcoreForSpice(serviceName: String?) {
    val map = HashMap<String, Any>()
    map["serviceName"] = serviceName ?: ""
    trackEvents(serviceName, map)
}

fun HashMap<String, Any>.updateProfileEvent() {
    try {
        Smartech.getInstance(WeakReference(appContext())).updateUserProfile(this)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Starts the user-experience timer of a journey, with the journey's stored flag.
 */
fun userExperierInitialize(eventName: String?, journey: String?) {
    try {
        val map = HashMap<String, String>()
        map["journey"] = journey ?: ""
        TordaZa.startTimer(eventName ?: "", map)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Starts the user-experience timer of an API call; userExApiResponse with the same apiName ends it.
 */
fun userExApiRequest(url: String?, screen: String?, title: String?, method: String?, body: String?, apiName: String?) {
    try {
        val map = HashMap<String, String>()
        map["request_url"] = url ?: ""
        map["screen"] = screen ?: ""
        map["title"] = title ?: ""
        map["request_method"] = method ?: ""
        map["request_body"] = CommonUtility.handleRequestExperier(body ?: "")
        TordaZa.startTimer(apiName ?: "", map)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

fun userExApiResponse(response: String?, responseCode: String?, responseDesc: String?, responseStatus: String?, apiName: String?) {
    try {
        val map = HashMap<String, String>()
        map["response"] = CommonUtility.handleRequestExperier(response ?: "")
        map["ue_response_code"] = responseCode ?: ""
        map["ue_response_code_desc"] = responseDesc ?: ""
        map["ue_response_status"] = responseStatus ?: ""
        TordaZa.endTimer(apiName ?: "", map)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

// ------------------------------------------------------------------ campaigns and offers

/**
 * Records that a transaction of the service was just made (time per service), which the campaign
 * rules read to decide what to show next.
 */
fun markTransactionCampaign(context: Context?, serviceName: String?) {
    try {
        defPref(context).edit().putLong("txn_campaign_$serviceName", System.currentTimeMillis()).apply()
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

@JvmName("markTransactionCampaignOf")
fun Context?.markTransactionCampaign(serviceName: String?) = markTransactionCampaign(this, serviceName)

/**
 * Runs the action of an offer or banner: "BBPS" opens the bill payment of the category in data
 * ("criteria|catId|category"), "URL" or a link opens it, anything else is passed to the dashboard.
 */
fun serviceOfferAction(context: Activity, action: String, data: String) {
    try {
        when {
            action.equals("BBPS", true) -> {
                val parts = data.split("|")
                CommonUtility.goToView(parts.getOrElse(0) { "" }, parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" }, context, "dashboard")
            }
            data.startsWith("http") -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
            else -> {
                val intent = Intent(context, DashboardActivity::class.java)
                intent.putExtra("offerAction", action)
                intent.putExtra("offerData", data)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(intent)
            }
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Dashboard large banner given as "action|data".
 */
fun serviceOfferBanners(context: Context, largeBanner: String?) {
    try {
        val value = largeBanner ?: return
        val action = value.substringBefore("|")
        val data = value.substringAfter("|", "")
        (context as? Activity)?.let { serviceOfferAction(it, action, data) }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

private fun storedOffers(context: Context?, key: String?): List<List<String>> = try {
    (defPref(context).getStringSet(key, emptySet()) ?: emptySet()).filter { it.isNotBlank() }.sorted().map { it.split("|") }
} catch (e: Exception) {
    emptyList()
}

private fun bindOffer(context: Context, offer: List<String>?, container: View?, text: TextView?, knowMore: View?, screen: String?) {
    if (offer == null) {
        container?.visibility = View.GONE
        return
    }
    container?.visibility = View.VISIBLE
    text?.text = offer.getOrElse(0) { "" }
    val click = View.OnClickListener {
        setBannerEvent("Offer- " + offer.getOrElse(0) { "" }, "Clicked", screen)
        (context as? Activity)?.let { act -> serviceOfferAction(act, offer.getOrElse(1) { "" }, offer.getOrElse(2) { "" }) }
    }
    knowMore?.setOnClickListener(click)
    container?.setOnClickListener(click)
}

/**
 * Offer strip before a transaction: the stored offers of the key (each "text|action|data") fill
 * up to two offer rows; with none the strip is hidden.
 */
fun preCampaignBanner(key: String?, screen: String?, context: Context, serviceName: String?, offerServices: View?,
                      serviceOfferOne: View?, offerTxtOne: TextView?, offerKnowMore: View?, serviceOfferTwo: View?,
                      offerTxtTwo: TextView?, offerKnowMoreTwo: View?, callback: Any?) {
    try {
        val offers = storedOffers(context, key)
        offerServices?.visibility = if (offers.isEmpty()) View.GONE else View.VISIBLE
        bindOffer(context, offers.getOrNull(0), serviceOfferOne, offerTxtOne, offerKnowMore, screen)
        bindOffer(context, offers.getOrNull(1), serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, screen)
        if (offers.isNotEmpty()) setBannerEvent("$serviceName Offers", "Landed", screen)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * As preCampaignBanner with up to three offers and no "know more" buttons.
 */
fun serviceOfferDisplay(key: String?, screen: String?, context: Context, serviceName: String?, offerServices: View?,
                        serviceOfferOne: View?, serviceOfferTwo: View?, serviceOfferThree: View?,
                        offerTxtOne: TextView?, offerTxtTwo: TextView?, offerTxtThree: TextView?) {
    try {
        val offers = storedOffers(context, key)
        offerServices?.visibility = if (offers.isEmpty()) View.GONE else View.VISIBLE
        bindOffer(context, offers.getOrNull(0), serviceOfferOne, offerTxtOne, null, screen)
        bindOffer(context, offers.getOrNull(1), serviceOfferTwo, offerTxtTwo, null, screen)
        bindOffer(context, offers.getOrNull(2), serviceOfferThree, offerTxtThree, null, screen)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Post transaction carousel: the stored post transaction banners of the screen, shown one at a
 * time in the banner with the dots; swipes and taps are handled by PostTransactionCampaignListener.
 */
fun postTransactionCampaign(context: Activity?, className: String, layoutOffer: View?, scroll: View?, ivBanner1: ImageView,
                            indicator: DotsIndicator, hostActivity: Activity) {
    try {
        val banners = ArrayList(MudraApplication.getDataBaseInstance().getPostTransCampaignData() ?: arrayListOf())
        if (banners.isEmpty()) {
            layoutOffer?.visibility = View.GONE
            return
        }
        layoutOffer?.visibility = View.VISIBLE
        val index = Ref.IntRef()
        index.element = 0
        val current = Ref.ObjectRef<PostTransactionBanner>()
        current.element = banners[0]
        loadPostTransactionBanner(hostActivity, context, indicator, index, current, ivBanner1)
        ivBanner1.setOnTouchListener(PostTransactionCampaignListener(context, current.element, hostActivity, className, banners, 0, indicator, ivBanner1))
        current.element?.campaignName?.let {
            setCampaignEvent(context?.getString(R.string.post_transaction_campaign), context?.getString(R.string.campaign_show), className, it)
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * The campaign configured for the dashboard tile of the service, if any.
 */
fun isTileAvailable(serviceName: String?, campaigns: ArrayList<Tile>?): Tile? =
    campaigns?.firstOrNull { it.serviceName.equals(serviceName, true) && it.isThresholdCompleted == 0 }

/**
 * Counts one more showing of the tile campaign; once it reaches its visibility count the
 * campaign is marked completed.
 */
fun updateTileData(campaignId: Int?) {
    try {
        val id = campaignId ?: return
        val tile = MudraApplication.getDataBaseInstance().getTileCampaign()?.firstOrNull { it.campaignId == id } ?: return
        tile.visibilityNoLocal = tile.visibilityNoLocal + 1
        if (tile.visibilityNo != null && tile.visibilityNoLocal >= tile.visibilityNo!!) tile.isThresholdCompleted = 1
        MudraApplication.getDataBaseInstance().addTileCampaignData("tile", arrayListOf(tile))
        MarkCampaignStatus(appContext(), id, 1)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * Strip on a tile as "visibility,text" from the stored value of the key.
 */
fun createStrip(key: String?): String {
    val value = defPref().getString(key, "") ?: ""
    return if (value.contains(",")) value else "N, "
}

fun isPresentInBbpsElement(billCats: ArrayList<BillCategory>?, catId: String?): Boolean =
    billCats?.any { it.catId.equals(catId, true) } == true

fun bbpsCatNode(billCats: ArrayList<BillCategory>?, catId: String?): BillCategory? =
    billCats?.firstOrNull { it.catId.equals(catId, true) }

fun isPresentInBillPaymentDynamicDash(services: ArrayList<DynamicCategories.DynamicServices>?, catId: String?): Boolean =
    services?.any { (it.serviceDtls ?: "").split("|").getOrNull(2).equals(catId, true) } == true

/**
 * Tile icon of a bill category by its display name.
 */
fun bbpsIcon(name: String?): Int = when (name?.lowercase(Locale.ENGLISH)) {
    "mobile postpaid", "mobile prepaid" -> R.drawable.postpaid
    "broadband" -> R.drawable.broadband
    "electricity" -> R.drawable.power
    "water" -> R.drawable.water
    "gas" -> R.drawable.gas
    "fastag" -> R.drawable.fastag
    "lpg gas", "book a cylinder" -> R.drawable.lpg_gas
    "loan repayment" -> R.drawable.loan_repayment
    "landline" -> R.drawable.landline
    "dth" -> R.drawable.dth
    else -> R.drawable.bbps
}

/**
 * (show, mandatory) for the bank's RBI eKYC popup, from the stored flag "Y|M": Y shows it, M makes
 * it mandatory.
 */
fun needToShowYBLPopup(): Pair<Boolean, Boolean> {
    val parts = (defPref().getString("ybl_rbi_mandate_flag", "") ?: "").split("|")
    return Pair(parts.getOrNull(0).equals("Y", true), parts.getOrNull(1).equals("M", true))
}

fun isNSDLEnable(): Boolean = !defPref().getString("nsdl_account_type", "").isNullOrBlank()

/**
 * Device to select first for a module: the saved default when there is one.
 */
fun getDefaultDevice(defaultDevice: String?, module: String?): String =
    defPref().getString("default_device_$module", "").takeUnless { it.isNullOrBlank() } ?: (defaultDevice ?: "")

/**
 * The initials of a name, one letter a word: "Ramesh Kumar" gives "RK".
 */
fun String.getInitialhars(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString("") { it.first().toString() }

/**
 * Starts the activity T, with the intent set up by init (flags, extras).
 */
inline fun <reified T : Activity> Context.launchActivity(init: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.init()
    startActivity(intent)
}
