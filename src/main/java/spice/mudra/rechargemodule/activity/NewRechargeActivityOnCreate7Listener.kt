/*
 * Routes a tap on a cross-service banner to the matching service, picked by comparing
 * crossServiceAction case-insensitively against a fixed set of keys. Many branches first read an
 * "_enabled" flag from default shared preferences. When the flag is "Y" they open the service, and
 * otherwise they pass the stored "_message" text to serviceNotAvailable. Branches that open
 * another screen mostly finish this activity afterwards, and the money-transfer branches also
 * commit key_intent as "init". Each click logs a general event first, and the whole body sits in
 * one try, so any uncaught failure is logged and the tap does nothing more. An action matching no
 * key only produces that first event.
 */
package spice.mudra.rechargemodule.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.activity.AddMoneyActivity
import spice.mudra.activity.FlashSaleProductListActivity
import spice.mudra.activity.NotificationWebView
import spice.mudra.activity.OfferOfMonth
import spice.mudra.activity.UPIActivity
import spice.mudra.application.MudraApplication
import spice.mudra.rennetix.MPOSDeviceSelection
import spice.mudra.rennetix.MosambiActivity
import spice.mudra.newdmt.NewMoneyTransferModule
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

/**
 * crossServiceAction selects the branch; crossServiceSubAction is used as a URL (WEBBROWSER,
 * WEBVIEW), dialog text (POP_UP), an AEPS code, or the BBPS argument, and is ignored by the other
 * branches.
 */
class NewRechargeActivityOnCreate7Listener(private val crossServiceAction: String, private val crossServiceSubAction: String, private val activity: NewRechargeActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        // Outer guard: exceptions from branches without their own catch, or of types their catch
        // does not match, end up logged here.
        try {
            // Logged for every tap, before matching; for example action "UPI" with sub-action "x"
            // gives the label "UPI-x clicked".
            MudraApplication.setGoogleEvent(javaClass.simpleName + "- Cross service banner clicked", "$crossServiceAction-$crossServiceSubAction clicked", "Mobile prepaid cross service banner clicked")
            if (crossServiceAction.equals("FINO", ignoreCase = true)) {

                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Money Transfer using Fino Service", "clicked", "Money Transfer")
                // A missing key yields "", and null or anything other than "Y"/"y" counts as
                // disabled.
                val fino_enabled = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("fino_enabled", "")
                if (fino_enabled != null && fino_enabled.equals("Y", ignoreCase = true)) {
                    try {
                        // FINO route extras: selectedItem 0, FINO true, IBL false, DMT_SELECTED 1.
                        // The IBL branch swaps the two booleans, and YBL uses selectedItem 1 with
                        // DMT_SELECTED 2.
                        activity.startActivity(Intent(activity.mContext, NewMoneyTransferModule::class.java).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1))

                        // Written with commit() after the new screen is requested and before this
                        // one finishes, so the value is stored by the time finish() runs.
                        PreferenceManager.getDefaultSharedPreferences(activity.mContext).edit().putString("key_intent", "init").commit()
                        activity.finish()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "- Money Transfer using Fino not available", "clicked", "Money Transfer")
                    // An unset fino_message passes "" to serviceNotAvailable.
                    activity.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("fino_message", ""))
                }
            } else if (crossServiceAction.equals("WEBBROWSER", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Web Browser clicked", "clicked", "Web Browser clicked")
                try {
                    // The sub-action is parsed as the target URI. If no app can handle it,
                    // ActivityNotFoundException shows the browser_error toast.
                    activity.startActivity(Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(crossServiceSubAction)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.browser_error), Toast.LENGTH_LONG).show()
                }

            } else if (crossServiceAction.equals("GOOGLEPLAY", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked")
                try {
                    // The market: scheme needs a store app; without one the same browser_error
                    // toast appears.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.calnoria"))
                    activity.startActivity(i)

                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.browser_error), Toast.LENGTH_LONG).show()
                }

            } else if (crossServiceAction.equals("WEBVIEW", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked")
                try {
                    val intent = Intent(activity.mContext, NotificationWebView::class.java)
                    intent.putExtra("url", crossServiceSubAction)
                    intent.putExtra("title", "Pay Hub")
                    // Starts through mContext!!, so a null context throws an NPE. The inner catch
                    // only takes ActivityNotFoundException, so the outer catch logs it instead.
                    activity.mContext!!.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.browser_error), Toast.LENGTH_LONG).show()
                }

            } else if (crossServiceAction.equals("POP_UP", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- POP Up clicked", "clicked", "POP Up clicked")
                try {
                    // Shows the sub-action as the dialog message with an empty title. Only
                    // ActivityNotFoundException is caught here, and other errors fall to the outer
                    // catch.
                    showAlertDialog(activity, "", crossServiceSubAction)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.browser_error), Toast.LENGTH_LONG).show()
                }

            } else if (crossServiceAction.equals("IBL", ignoreCase = true)) {

                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service")
                // The IBL branch checks the bcibl_enabled key, and its disabled message comes from
                // bcibl_message.
                val ibl_enabled = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("bcibl_enabled", "")
                if (ibl_enabled != null && ibl_enabled.equals("Y", ignoreCase = true)) {
                    try {
                        activity.startActivity(Intent(activity.mContext, NewMoneyTransferModule::class.java).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1))

                        PreferenceManager.getDefaultSharedPreferences(activity.mContext).edit().putString("key_intent", "init").commit()
                        activity.finish()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "- BCIBL service not available", "clicked", "BCIBL Service")
                    activity.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("bcibl_message", ""))
                }
            } else if (crossServiceAction.equals("MATM", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- MATM Service", "clicked", "MATM Service")
                val matm_enabled = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("matm_enabled", "")
                if (matm_enabled != null && matm_enabled.equals("Y", ignoreCase = true)) {
                    try {
                        // When enabled, MATM does not open a screen directly; it delegates to
                        // vModel.fetchFino(), and this activity stays open.
                        activity.vModel.fetchFino()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "- MATM service not available", "clicked", "MATM Service")
                    activity.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("matm_message", ""))
                }
            } else if (crossServiceAction.equals("ADD_MONEY", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Add Money Service", "clicked", "Add Money Service")
                val addMoneyEnabled = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("add_money_enabled", "")
                if (addMoneyEnabled != null && addMoneyEnabled.equals("Y", ignoreCase = true)) {
                    try {
                        val intent = Intent(activity.mContext, AddMoneyActivity::class.java)
                        // The stored INIT_BALANCE string is forwarded as the "BAL" extra, or "" if
                        // none is stored.
                        intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString(Constants.INIT_BALANCE, ""))
                        activity.startActivity(intent)
                        activity.finish()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "- Add Money service not available", "clicked", "Add Money Service")
                    activity.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("add_money_message", ""))
                }
            } else if (crossServiceAction.equals("PPI", ignoreCase = true)) {
                // Event logging has its own try so a tracking failure cannot block
                // spiceDMTSelected().
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "- Money Transfer using PayHub Service", "clicked", "Money Transfer using PayHub Service")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                activity.spiceDMTSelected()
            } else if (crossServiceAction.equals("AEPS", ignoreCase = true)) {
                // Only "BE" and "CW" are handled, matched case-insensitively, mapping to
                // aepsClicked(2) and aepsClicked(0). Any other AEPS sub-action does nothing after
                // the general event.
                if (crossServiceSubAction.equals("BE", ignoreCase = true)) {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    activity.aepsClicked(2)
                } else if (crossServiceSubAction.equals("CW", ignoreCase = true)) {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    activity.aepsClicked(0)
                }
            } else if (crossServiceAction.equals("FLASH", ignoreCase = true)) {
                try {
                    // FLASH and MONTH_OFFER build their intents from the activity itself, not
                    // mContext.
                    val intent = Intent(activity, FlashSaleProductListActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (crossServiceAction.equals("MONTH_OFFER", ignoreCase = true)) {
                try {
                    val intent = Intent(activity, OfferOfMonth::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (crossServiceAction.equals("BBPS", ignoreCase = true)) {
                // The sub-action is passed through unchanged, with no flag check or event here.
                activity.setCrossBBPSOfferActivity(crossServiceSubAction)
            } else if (crossServiceAction.equals("GOLD", ignoreCase = true)) {
                try {
                    // gold_dot is set on activity.pref before hitForGold(). The separate try
                    // blocks let hitForGold run even if the preference write fails.
                    activity.pref.edit().putBoolean("gold_dot", true).commit()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    activity.hitForGold()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (crossServiceAction.equals("MPOS", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Rennetix Service", "clicked", "Rennetix Service")
                try {
                    // mPOS checks two things: the mpos_enabled flag, then whether
                    // cash_device_selected holds a non-empty value. A stored value opens
                    // MosambiActivity; null or empty opens MPOSDeviceSelection. Both screens get
                    // from=dashboard, and this screen then finishes.
                    val mposEnabled = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("mpos_enabled", "")
                    if (mposEnabled != null && mposEnabled.equals("Y", ignoreCase = true)) {
                        val serialNumber = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("cash_device_selected", "")
                        if (serialNumber != null && serialNumber.isNotEmpty()) {
                            val intent = Intent(activity.mContext, MosambiActivity::class.java)
                            intent.putExtra("from", "dashboard")
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            val intent = Intent(activity.mContext, MPOSDeviceSelection::class.java)
                            intent.putExtra("from", "dashboard")
                            activity.startActivity(intent)
                            activity.finish()
                        }

                    } else {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "- mPOS not available", "clicked", "mPOS service")
                        activity.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("mpos_message", ""))
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (crossServiceAction.equals("MOBILE_PREPAID", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Recharge Service", "clicked", "Recharge Service")
                try {
                    // Opens a fresh NewRechargeActivity with option_selected 0 and finishes the
                    // current one, so the new instance replaces it.
                    val intent = Intent(activity.mContext, NewRechargeActivity::class.java)
                    intent.putExtra("option_selected", 0)
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (crossServiceAction.equals("UPI", ignoreCase = true)) {
                try {
                    // UPI is launched without a flag check.
                    activity.startActivity(Intent(activity.mContext, UPIActivity::class.java))
                    activity.finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // This event sits outside the try above, so it is logged even when the launch
                // failed.
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- UPI Service", "clicked", "UPI Service")
            } else if (crossServiceAction.equals("YBL", ignoreCase = true)) {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service")
                try {
                    // The whole YBL branch shares one try, so a failure in startActivity, commit
                    // or finish is logged and the later steps are skipped.
                    val yblEnabled = PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("ybl_dmt_enabled", "")
                    if (yblEnabled != null && yblEnabled.equals("Y", ignoreCase = true)) {
                        activity.startActivity(Intent(activity.mContext, NewMoneyTransferModule::class.java)
                                .putExtra("title", "Money_Transfer")
                                .putExtra("selectedItem", 1)
                                .putExtra("FINO", false)
                                .putExtra("IBL", false)
                                .putExtra("DMT_SELECTED", 2))

                        PreferenceManager.getDefaultSharedPreferences(activity.mContext).edit().putString("key_intent", "init").commit()
                        activity.finish()

                    } else {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "- YBL DMT service not available", "clicked", "YBL DMT Service")
                        activity.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString("ybl_dmt_message", ""))
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
