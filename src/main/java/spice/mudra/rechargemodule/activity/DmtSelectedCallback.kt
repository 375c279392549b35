/*
 * Handles the choice made in the PhisingDialog by closing it, opening NewMoneyTransferModule with
 * fixed extras, saving "init" under "key_intent" in the default shared preferences and finishing
 * the recharge activity.
 */
package spice.mudra.rechargemodule.activity

import android.content.Intent
import android.preference.PreferenceManager

import com.crashlytics.android.Crashlytics

import spice.mudra.newdmt.NewMoneyTransferModule
import spice.mudra.utils.dialogs.PhisingDialog

class DmtSelectedCallback(
    private val dialog: PhisingDialog,
    private val activity: NewRechargeActivity
): (Boolean) ->Unit {

    /**
     * The Boolean argument is not read, so true and false run the same steps.
     */
    override fun invoke(p1: Boolean) {
        try {
            dialog.dismiss()
            activity.startActivity(Intent(activity.mContext, NewMoneyTransferModule::class.java)
                .putExtra("title", "Money_Transfer")
                .putExtra("selectedItem", 0)
                .putExtra("FINO", false)
                .putExtra("IBL", false))
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.mContext)
            val editor = sharedPreferences.edit()
            editor.putString("key_intent", "init").commit()
            activity.finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
