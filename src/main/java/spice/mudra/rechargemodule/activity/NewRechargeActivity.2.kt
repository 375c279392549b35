package spice.mudra.rechargemodule.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.matm.activity.MicroATMIntroduction
import spice.mudra.matm.activity.SpiceATMActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.response.FinoDetailsModel
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showAlertDialog

class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener,
    NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {
    var alertDialogMatmService: AlertDialog? = null
    var mContext: Context? = null
    lateinit var view: View

    /**
     * Applies the result of the Fino/Payswiff detail request. It stores the payload fields in
     * default shared preferences and then routes the user to the micro ATM flow. Every failure is
     * logged to Crashlytics rather than thrown, so a bad payload never crashes the activity.
     */
    private fun handleRechargeResponse(rechargeResponse: Resource<FinoDetailsModel?>?) {
        try {
            if (rechargeResponse != null) {
                // The binding status is updated before the null and error checks, so the screen
                // reflects ERROR or loading states even when the method returns early below.
                binding.resource = rechargeResponse.status
            }
            // A null resource is treated as a generic failure rather than ignored, so the user
            // always sees some outcome.
            if (rechargeResponse == null) {
                showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
                return
            }
            // On ERROR the server or transport message is shown as is. The timeout title is used
            // for every error status, not only for timeouts.
            if (rechargeResponse.status == Status.ERROR) {
                showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                    rechargeResponse.message.toString()
                )
                return
            }

            // A successful status with no data returns silently. No dialog is shown and no
            // preferences change.
            if (rechargeResponse.data == null)
                return
            val response = rechargeResponse.data
            // The logout code is checked before the success flag, so a logout response ends the
            // session whatever "rs" holds.
            if (response?.rc.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                logoutUser()
            } else if (response != null) {
                // Only an "S" result (any case) stores data and navigates. Any other value shows
                // "rd" in a dialog with an empty title.
                if (response.rs.equals("S", ignoreCase = true))
                    try {
                        val payload = response.payload
                        // Each value is written with its own synchronous commit. A failure partway
                        // leaves the earlier keys already persisted, with no rollback.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_merchant_id", payload.merchantId).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_version", payload.version).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_error_msg", payload.udf1).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_denominations", payload.udf2).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("payswiff_error_msg", payload.paySwiffErrorMsg).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString(
                                "payswiff_denominations",
                                payload.paySwiffAmtList,
                            ).commit()
                        // The outage fields have their own try block, so a failure here does not
                        // stop the split parsing that follows.
                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "matm_outage_cash_withdrawal",
                                    payload.outageSectionCW,
                                ).commit()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "matm_outage_balance_enquiry",
                                    payload.outageSectionBE,
                                ).commit()
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                        try {
                            // "udf3" is expected as "check|value", for example "Y|100", which
                            // stores "Y" and "100". A string with no pipe, such as "Y", commits
                            // the check key and then fails on index 1. That is caught here, so the
                            // value key keeps its previous content.
                            val stringToSplitted = payload.udf3.split("\\|".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString("fino_multiple_check", stringToSplitted[0]).commit()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString("fino_multiple_value", stringToSplitted[1]).commit()
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }

                        try {
                            // Same "check|value" format and failure behaviour as "udf3", stored
                            // under the Payswiff keys instead.
                            val stringToSplittedSwiff = payload.paySwiffMultiple.split("\\|".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "payswiff_multiple_check",
                                    stringToSplittedSwiff[0],
                                ).commit()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "payswiff_multiple_value",
                                    stringToSplittedSwiff[1],
                                ).commit()
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                        try {
                            // "paySwiffServiceList" holds pipe-separated entries, each split on
                            // '#'. For example, "156#Y#msg#100#10000|157#N#msg2" yields one
                            // five-field entry and one three-field entry.
                            val stringToSplittedSwiffService =
                                payload.paySwiffServiceList.split("\\|".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (service: String in stringToSplittedSwiffService) {
                                // The '#' is escaped for the regex. Trailing empty fields are
                                // dropped, so "157#Y#" has only two fields.
                                val splitInnerArray = service.split("\\#".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                                // An empty entry, such as the text between "||", is skipped.
                                // Emptiness is the only length check made here.
                                if (splitInnerArray.isNotEmpty()) {
                                    // An entry starting with "156" must carry five fields: id,
                                    // visibility, error message, minimum and maximum. With fewer
                                    // fields, the keys before the missing index are committed and
                                    // the exception ends the whole loop. Any later entries are
                                    // then not processed.
                                    if (splitInnerArray[0].equals("156", ignoreCase = true)) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_SERVICE_ID,
                                                splitInnerArray[0],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_VISIBILITY,
                                                splitInnerArray[1],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_ERROR_MSG,
                                                splitInnerArray[2],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_MINIMUM_AMOUNT,
                                                splitInnerArray[3],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT,
                                                splitInnerArray[4],
                                            ).commit()
                                    }
                                    // An entry starting with "157" needs only three fields: id,
                                    // visibility and error message. No amount limits are stored
                                    // for it.
                                    if (splitInnerArray[0].equals("157", ignoreCase = true)) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_BE_SERVICE_ID,
                                                splitInnerArray[0],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_BE_VISIBILITY,
                                                splitInnerArray[1],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_BE_ERROR_MSG,
                                                splitInnerArray[2],
                                            ).commit()
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            // Any Payswiff service list failure is confined to this block, so the
                            // Fino list and the navigation still run.
                            Crashlytics.logException(exception)
                        }
                        // A failure here skips the MATM navigation below
                        val stringToSplittedFinoService = payload.serviceList.split("\\|".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // The Fino list uses the same entry format and field counts as the
                        // Payswiff list above, but it has no local try block. A short or malformed
                        // entry is caught by the outer handler, and that handler also skips the
                        // navigation.
                        for (service in stringToSplittedFinoService) {
                            val splitInnerArray = service.split("\\#".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (splitInnerArray.isNotEmpty()) {
                                // Entries with any other leading id are ignored. If the same id
                                // appears twice, the later entry's values overwrite the earlier
                                // one.
                                if (splitInnerArray[0].equals("156", ignoreCase = true)) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_CW_SERVICE_ID, splitInnerArray[0])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_CW_VISIBILITY, splitInnerArray[1])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_CW_ERROR_MSG, splitInnerArray[2])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(
                                            Constants.FINO_CW_MINIMUM_AMOUNT,
                                            splitInnerArray[3],
                                        ).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(
                                            Constants.FINO_CW_MAXIMUM_AMOUNT,
                                            splitInnerArray[4],
                                        ).commit()
                                }
                                if (splitInnerArray[0].equals("157", ignoreCase = true)) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_BE_SERVICE_ID, splitInnerArray[0])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_BE_VISIBILITY, splitInnerArray[1])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_BE_ERROR_MSG, splitInnerArray[2])
                                        .commit()
                                }
                            }
                        }
                        try {
                            // This branch runs when the intro has already been seen and no service
                            // has been chosen yet. An empty stored selection counts as "not
                            // chosen".
                            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getBoolean(
                                        "micro_atm_intro@#\$", false,
                                    ) && PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                        Constants.MATM_SERVICE_SELECTED,
                                        "",
                                    )!!.equals("", ignoreCase = true)
                            ) {
                                try {
                                    // The visibility flags are read from preferences, not from
                                    // this response, so they reflect whatever was stored there
                                    // before this call.
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true) && PreferenceManager
                                            .getDefaultSharedPreferences(mContext).getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!.equals("Y", ignoreCase = true)
                                    ) {
                                        // When both services are visible the user must choose. The
                                        // dialog cannot be cancelled, so it closes only through
                                        // its own views, which are wired below.
                                        val builder = AlertDialog.Builder(
                                            mContext!!,
                                        )
                                        builder.setCancelable(false)
                                        // The inflated view has no parent, so the dialog's own
                                        // frame hosts it.
                                        val layoutInflater = this.layoutInflater
                                        val dialogView = layoutInflater.inflate(
                                            R.layout.matm_services_dialog, null,
                                        )
                                        builder.setView(dialogView)
                                        val txtFino = dialogView.findViewById<TextView>(
                                            R.id.txtFino,
                                        )
                                        val txtPayswiff = dialogView.findViewById<TextView>(
                                            R.id.txtPayswiff,
                                        )
                                        val imgCrose = dialogView.findViewById<ImageView>(
                                            R.id.imgCrose,
                                        )
                                        txtFino.text =
                                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                                .getString("matm_fino_service_text", "")
                                        txtPayswiff.text =
                                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                                "matm_payswiff_service_text",
                                                "",
                                            )
                                        val relFino = dialogView.findViewById<RelativeLayout>(
                                            R.id.relFino,
                                        )
                                        val relPayswiff = dialogView.findViewById<RelativeLayout>(
                                            R.id.relPayswiff,
                                        )
                                        try {
                                            // Each listener is set in its own try block, so a
                                            // missing view in the layout does not stop the dialog
                                            // from being shown.
                                            imgCrose.setOnClickListener { v -> onMatmDialogImageClick(v) }
                                        } catch (exception: Exception) {
                                            Crashlytics.logException(exception)
                                        }
                                        try {
                                            relFino.setOnClickListener(
                                                RechargeFinoClickListener(
                                                    this,
                                                ),
                                            )
                                        } catch (exception: Exception) {
                                            Crashlytics.logException(exception)
                                        }
                                        try {
                                            relPayswiff.setOnClickListener(
                                                RechargePayswiffClickListener(
                                                    this,
                                                ),
                                            )
                                        } catch (exception: Exception) {
                                            Crashlytics.logException(exception)
                                        }
                                        alertDialogMatmService = builder.create()
                                        // The transparent window background lets the layout's own
                                        // shape show. The dim amount is a shared constant so this
                                        // dialog matches the others.
                                        alertDialogMatmService!!.window!!.setBackgroundDrawable(
                                            ColorDrawable(
                                                Color.TRANSPARENT,
                                            ),
                                        )
                                        alertDialogMatmService!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
                                        alertDialogMatmService!!.show()
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        // When only Fino is visible, the selection is stored first
                                        // and then read back for the intent extra. The extra and
                                        // the stored value therefore always agree.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        // When only Payswiff is visible, it is stored under the
                                        // selection name "MINI MAGIC", not "PAYSWIFF". That string
                                        // is what is passed on as the type.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "MINI MAGIC",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else {
                                        // When neither service is visible, the code falls back to
                                        // Fino rather than showing nothing.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    }
                                } catch (exception: Exception) {
                                    // A failure while building the dialog or starting the activity
                                    // is only logged. The user then stays on this screen with no
                                    // message.
                                    Crashlytics.logException(exception)
                                }
                            } else {
                                // This is reached either when the intro has not been seen or when
                                // a service was already chosen. The intro screen takes priority
                                // over any stored choice.
                                if (!PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .getBoolean(
                                            "micro_atm_intro@#\$",
                                            false,
                                        )
                                ) {
                                    startActivity(
                                        Intent(
                                            mContext,
                                            MicroATMIntroduction::class.java,
                                        ),
                                    )
                                } else {
                                    // When a choice already exists and both services are visible,
                                    // the stored selection is reused without asking again.
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true) && PreferenceManager
                                            .getDefaultSharedPreferences(mContext).getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!.equals("Y", ignoreCase = true)
                                    ) {
                                        // The extra carries the previously stored selection, which
                                        // can be "FINO" or "MINI MAGIC".
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        // When only one service is now visible, the stored choice
                                        // is overwritten with that service. A previous selection
                                        // of the other, now hidden, service is therefore not
                                        // reused.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "MINI MAGIC",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else {
                                        // The fallback is again Fino. It replaces any earlier
                                        // choice when neither visibility flag is "Y".
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            // The nested try around the logging call means a failure in logging
                            // itself is logged again, not rethrown.
                            try {
                                Crashlytics.logException(exception)
                            } catch (exception: Exception) {
                                Crashlytics.logException(exception)
                            }
                        }
                    } catch (exception: Exception) {
                        try {
                            Crashlytics.logException(exception)
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                    }
                else {
                    // For a non-success result, "rd" is shown as the message body with an empty
                    // title.
                    showAlertDialog("", response.rd)
                }
            }
        } catch (exception: Exception) {
            // This is the last catch for the whole method, covering any failure not handled by the
            // inner blocks.
            Crashlytics.logException(exception)
        }
    }
}
