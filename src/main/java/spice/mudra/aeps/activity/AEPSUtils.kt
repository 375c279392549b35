package spice.mudra.aeps.activity

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics

/**
 * Small helpers for the AEPS entry screens: closing the keyboard and keeping the Aadhaar / Virtual
 * ID field to digits only (the screen checks the raw length, 12 or 16, so no separators are added).
 */
object AEPSUtils {

    fun hideKeyboard(activity: Activity) {
        try {
            val view = activity.currentFocus ?: return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun adharNumFormatter(editText: EditText, s: Editable?) {
        if (s == null) return
        val digits = s.toString().filter { it.isDigit() }
        if (digits != s.toString()) {
            // Replacing the text fires the watcher again; the second pass finds digits only.
            s.replace(0, s.length, digits)
            editText.setSelection(editText.text.length)
        }
    }
}

/** Adds a TextWatcher that only reacts after the text has changed. */
fun EditText.setTextWatcher(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }
    })
}

/**
 * Shows the customer-consent text in a dialog that cannot be dismissed by touching outside; the
 * single button closes it and then runs customerConsertAction.
 */
fun showAlertDialog(
    context: Context,
    title: String?,
    message: Spanned?,
    butonOKLable: String,
    customerConsertAction: () -> Unit
) {
    try {
        val dialog = MaterialDialog(context)
            .message(text = message)
            .positiveButton(text = butonOKLable) {
                it.dismiss()
                customerConsertAction()
            }
            .cancelOnTouchOutside(false)
        if (!title.isNullOrBlank()) {
            dialog.title(text = title)
        }
        if (context !is Activity || !context.isFinishing) {
            dialog.show()
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}
