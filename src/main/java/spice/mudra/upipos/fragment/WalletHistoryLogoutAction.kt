/*
 * Logs the user out by blanking two stored preference values with synchronous commits, then
 * opening LoginActivity in a new task that clears the existing back stack, and finally finishing
 * the host activity. It is called as a plain function value, and any exception is only logged,
 * which leaves the user on the current screen.
 */
package spice.mudra.upipos.fragment

import android.content.Intent
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics

import spice.mudra.activity.LoginActivity
import spice.mudra.utils.Constants

class WalletHistoryLogoutAction(private val fragment: NewHistoryFragmentQr) : () -> Unit {
    override fun invoke() {
        try {
            PreferenceManager.getDefaultSharedPreferences(fragment.mContext).edit().putString("test_test", "").commit()
            PreferenceManager.getDefaultSharedPreferences(fragment.mContext).edit().putString(Constants.CSR_ID, "").commit()
            val intent = Intent(fragment.mContext, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
            (fragment.mContext as AppCompatActivity).finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
