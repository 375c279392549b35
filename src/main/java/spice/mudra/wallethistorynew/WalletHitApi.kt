package spice.mudra.wallethistorynew

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.crashlytics.android.Crashlytics
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showAlertForList
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

/**
 * Base of the wallet top-up screen: the shared steps the screen calls while the agent chooses how
 * to add money.
 */
abstract class WalletHitApi : RuntimePermissionsActivity() {

    /**
     * Lists the banks registered for net banking top-up; choosing one only closes the list.
     */
    fun showRegisteredBanks(banks: ArrayList<String>) {
        try {
            if (banks.isEmpty()) return
            showAlertForList("Registered banks", banks.map { it as CharSequence }) { }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A tap on the working-capital text opens the working-capital wallet confirmation.
     */
    fun onWorkingCapitalClick(activity: FragmentActivity, view: View?) {
        try {
            WorkingCapitalWalletConfirmation.instanceFragment(Bundle())
                .show(activity.supportFragmentManager, "VERFIFY-DIALOG")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * "latitude,longitude" of the last stored location.
         */
        @JvmStatic
        fun fetchLocation(): String = CommonUtility.fetchLocation()
    }
}
