/*
 * Performs the same logout steps as WalletHistoryLogoutAction. The two preference values are
 * committed empty before the screen changes, and LoginActivity starts with NEW_TASK and CLEAR_TASK
 * so that no earlier screens remain. The host context must be an AppCompatActivity for the final
 * finish call; any exception is only logged.
 */
package spice.mudra.upipos.fragment

import android.content.Intent
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics

import spice.mudra.activity.LoginActivity
import spice.mudra.utils.Constants

class WalletServiceHistoryLogoutAction(private val fragment: NewHistoryFragmentQr) : () -> Unit {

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
