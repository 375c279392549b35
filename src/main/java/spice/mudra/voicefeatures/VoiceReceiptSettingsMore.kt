/*
 * Shows and edits the per-module voice alert settings: which transaction modules are listed,
 * whether each has voice alerts on, a master switch, an intro video, an FAQ web page and a
 * deactivation flow. assignFlags reads two sets of preference keys, one deciding which module rows
 * appear and one holding each module's on/off state, and paints the rows, labels and master switch
 * from them. A user press on a switch stores the new state in a field, records the module name and
 * "Y"/"N" in voiceModule and flag, and sends the request through the view model. The voiceStatus
 * observer then either writes the preference and calls assignFlags again, or flips the switch back
 * and shows the server's message. Deactivation needs a list of reasons, cached as JSON in
 * preferences, then a dialog and a request; on success a dialog returns the user to the dashboard
 * in a cleared task.
 */
package spice.mudra.voicefeatures

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import `in`.calnoria.R
import `in`.calnoria.databinding.VoiceReceiptSettingsBinding

import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.miniplans.model.VoiceDeactivateReasons
import spice.mudra.miniplans.view.MiniPlanDeactivateSuccessDialog
import spice.mudra.network.Status
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.handleHttpCodesMP
import spice.mudra.utils.openYoutube
import spice.mudra.utils.pubsub.model.PubsubReqestModel

/**
 * The activity is also the YouTube player's init listener; its two callbacks store the player and
 * track full-screen state, which onBackPressed and onDestroy rely on.
 */
class VoiceReceiptSettingsMore : AppCompatActivity(), YouTubePlayer.OnInitializedListener {

    /**
     * Set at the start of onCreate; every other method touches views through it and so assumes
     * onCreate has already run.
     */
    lateinit var binding: VoiceReceiptSettingsBinding
    /**
     * Supplies the LiveData streams observed in attachObserver and sends the toggle, reasons and
     * deactivation requests.
     */
    lateinit var mViewModel: VoiceReceiptSettingsViewModel
    /**
     * Assigned only in onInitializationSuccess when the player is not restored, which is why
     * onBackPressed and onDestroy check isInitialized before using it.
     */
    lateinit var player: YouTubePlayer
    /**
     * On/off state of each module's voice alert. assignFlags loads these from the *_VOICE_FLAG
     * preferences. A switch press overwrites its own field before the server answers, and the
     * voiceStatus observer reads them to decide what to store or how to revert.
     */
    var aepsFlag = false
    var matmFlag = false
    var dmtFlag = false
    var rechargeFlag = false
    var bbpsFlag = false
    var mposFlag = false
    var upiP2mFlag = false
    var cmsFlag = false
    var upiCWFlag = false
    var aadhaarPayFlag = false
    var aepsCdFlag = false

    /**
     * Whether each module row is shown, taken from the VOICE_*_FLAG preferences. assignFlags only
     * ever sets these to true, and uses them to count hidden modules as active when computing the
     * master switch.
     */
    var aepsVisibleFlag = false
    var matmVisibleFlag = false
    var dmtVisibleFlag = false
    var rechargeVisibleFlag = false
    var bbpsVisibleFlag = false
    var mposVisibleFlag = false
    var upiP2mVisibleFlag = false
    var cmsVisibleFlag = false
    var upiCWVisibleFlag = false
    var aadhaarPayVisibleFlag = false
    var aepsCDVisibleFlag = false
    /**
     * Last state the user gave the master switch; after a rejected "ALL" reply the switch is set
     * to the opposite of this value.
     */
    var allFlag = false
    /**
     * Set true only after a successful "ALL" reply, just before assignFlags runs, so that run
     * skips recomputing the master switch; assignFlags clears it again at its end.
     */
    var isAllChanged = false
    /**
     * Module name and "Y"/"N" of the most recent switch press, read by the voiceStatus observer to
     * choose which preference to write or which switch to revert.
     */
    var voiceModule: String = ""
    var flag: String = ""
    /**
     * Value read from VOICE_INTRO_VIDEO; it is placed inside the thumbnail image path and passed
     * to loadVideo and openYoutube.
     */
    var videoUrl: String? = ""
    var singleChange = false
    /**
     * Shared image loader instance used only for the video thumbnail.
     */
    var imageLoader = ImageLoader.getInstance()
    /**
     * The activity itself, used for resources, toasts and preference reads.
     */
    var mContext: Context = this@VoiceReceiptSettingsMore
    /**
     * The same placeholder drawable appears while loading, for an empty URI and on failure;
     * thumbnails are cached both in memory and on disk.
     */
    var optionsvideo = DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .showImageOnLoading(R.drawable.placeholder_with_family).showImageForEmptyUri(R.drawable.placeholder_with_family)
            .showImageOnFail(R.drawable.placeholder_with_family).bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true)
            .cacheOnDisk(true).build()
    /**
     * Updated by the player's full-screen listener; while true, Back leaves full screen instead of
     * closing the screen.
     */
    var fullScreen = false
    var youTubePlayerFragment: YouTubePlayerSupportFragmentX = YouTubePlayerSupportFragmentX.newInstance()
    /**
     * Number of module rows made visible by the latest assignFlags run.
     */
    var countVisible = 0

    /**
     * Rebuilds the screen state from preferences. It runs in onCreate and again after every
     * successful toggle reply, so it must stay safe to call repeatedly. The steps run in order
     * (row visibility, master switch visibility, state load, hidden-module override, labels)
     * because each reads fields set by the step before.
     */
    private fun assignFlags() {
        try {
            // Reset so a repeated call counts the rows afresh instead of adding to the previous
            // total.
            countVisible = 0
            // A case-insensitive "Y" shows the row; a missing key falls back to "" and hides it,
            // as does any other value. The same rule holds for each module below.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_AEPS_FLAG, "").equals("Y", true)) {
                binding.rlAeps.setVisibility(View.VISIBLE)
                countVisible++
                aepsVisibleFlag = true
            } else {
                binding.rlAeps.setVisibility(View.GONE)
            }

            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_BBPS_FLAG, "").equals("Y", true)) {
                binding.rlBill.setVisibility(View.VISIBLE)
                countVisible++
                bbpsVisibleFlag = true
            } else {
                binding.rlBill.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_RECHARGE_FLAG, "").equals("Y", true)) {
                binding.rlRecharge.setVisibility(View.VISIBLE)
                countVisible++
                rechargeVisibleFlag = true
            } else {
                binding.rlRecharge.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_DMT_FLAG, "").equals("Y", true)) {
                binding.rlDmt.setVisibility(View.VISIBLE)
                countVisible++
                dmtVisibleFlag = true
            } else {
                binding.rlDmt.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MATM_FLAG, "").equals("Y", true)) {
                binding.rlMatm.setVisibility(View.VISIBLE)
                countVisible++
                matmVisibleFlag = true
            } else {
                binding.rlMatm.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MPOS_FLAG, "").equals("Y", true)) {
                binding.rlMpos.setVisibility(View.VISIBLE)
                countVisible++
                mposVisibleFlag = true
            } else {
                binding.rlMpos.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_UPI_P2M_FLAG, "").equals("Y", true)) {
                binding.rlUpi.setVisibility(View.VISIBLE)
                countVisible++
                upiP2mVisibleFlag = true
            } else {
                binding.rlUpi.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_CMS_FLAG, "").equals("Y", true)) {
                binding.rlCms.setVisibility(View.VISIBLE)
                countVisible++
                cmsVisibleFlag = true
            } else {
                binding.rlCms.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_UPI_CW_FLAG, "").equals("Y", true)) {
                binding.rlUpiCW.setVisibility(View.VISIBLE)
                countVisible++
                upiCWVisibleFlag = true
            } else {
                binding.rlUpiCW.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_AADHARPAY_FLAG, "").equals("Y", true)) {
                binding.rlAadhaarPay.setVisibility(View.VISIBLE)
                countVisible++
                aadhaarPayVisibleFlag = true
            } else {
                binding.rlAadhaarPay.setVisibility(View.GONE)
            }
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_AEPSCD_FLAG, "").equals("Y", true)) {
                binding.rlAepsCd.setVisibility(View.VISIBLE)
                countVisible++
                aepsCDVisibleFlag = true
            } else {
                binding.rlAepsCd.setVisibility(View.GONE)
            }

            // The master switch appears only when it would control more than one row: with AePS
            // and DMT shown the count is 2 and it is visible, with only AePS shown the count is 1
            // and it is hidden.
            if (countVisible > 1)
                binding.switchAll.setVisibility(View.VISIBLE)
            else
                binding.switchAll.setVisibility(View.GONE)

            // These keys hold the saved on/off state and are separate from the visibility keys
            // above; any value other than a case-insensitive "Y", including a missing key, reads
            // as off.
            aepsFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AEPS_VOICE_FLAG, "").equals("Y", true)
            dmtFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DMT_VOICE_FLAG, "").equals("Y", true)
            rechargeFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RECHARGE_VOICE_FLAG, "").equals("Y", true)
            bbpsFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BBPS_VOICE_FLAG, "").equals("Y", true)
            mposFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MPOS_VOICE_FLAG, "").equals("Y", true)
            matmFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MATM_VOICE_FLAG, "").equals("Y", true)
            upiP2mFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UPI_P2M_VOICE_FLAG, "").equals("Y", true)
            cmsFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CMS_VOICE_FLAG, "").equals("Y", true)
            upiCWFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UPI_CW_VOICE_FLAG, "").equals("Y", true)
            aadhaarPayFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AADHARPAY_VOICE_FLAG, "").equals("Y", true)
            aepsCdFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AEPSCD_VOICE_FLAG, "").equals("Y", true)

            // Because the fields of hidden modules become true here, onCreate later sets those
            // hidden switches to checked as well.
            if (!isAllChanged) {
                // Hidden modules count as active so the master switch reflects only the visible ones
                if (!aepsVisibleFlag)
                    aepsFlag = true
                if (!dmtVisibleFlag)
                    dmtFlag = true
                if (!rechargeVisibleFlag)
                    rechargeFlag = true
                if (!bbpsVisibleFlag)
                    bbpsFlag = true
                if (!matmVisibleFlag)
                    matmFlag = true
                if (!mposVisibleFlag)
                    mposFlag = true
                if (!upiP2mVisibleFlag)
                    upiP2mFlag = true
                if (!cmsVisibleFlag)
                    cmsFlag = true
                if (!upiCWVisibleFlag)
                    upiCWFlag = true
                if (!aadhaarPayVisibleFlag)
                    aadhaarPayFlag = true
                if (!aepsCDVisibleFlag)
                    aepsCdFlag = true
                // Example: with only AePS and DMT visible, AePS on and DMT off, the nine hidden
                // modules are forced on, the AND is false and the master switch shows off; turning
                // DMT on makes every term true and the master shows on.
                binding.switchAll.isChecked =
                    aepsFlag && dmtFlag && rechargeFlag && bbpsFlag && matmFlag && mposFlag && upiP2mFlag && cmsFlag && upiCWFlag && aadhaarPayFlag && aepsCdFlag
            }
            // Each label shows "Active" in buttonBackgroundColor or "Inactive" in otp_text, based
            // on the field after any override above. A hidden module forced on therefore also
            // reads "Active".
            if (aepsFlag) {
                binding.aepsActive.text = "Active"
                binding.aepsActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.aepsActive.text = "Inactive"
                binding.aepsActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (dmtFlag) {
                binding.dmtActive.text = "Active"
                binding.dmtActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.dmtActive.text = "Inactive"
                binding.dmtActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (bbpsFlag) {
                binding.billActive.text = "Active"
                binding.billActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.billActive.text = "Inactive"
                binding.billActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (rechargeFlag) {
                binding.rechargeActive.text = "Active"
                binding.rechargeActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.rechargeActive.text = "Inactive"
                binding.rechargeActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (matmFlag) {
                binding.matmActive.text = "Active"
                binding.matmActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.matmActive.text = "Inactive"
                binding.matmActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (mposFlag) {
                binding.mposActive.text = "Active"
                binding.mposActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.mposActive.text = "Inactive"
                binding.mposActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (upiP2mFlag) {
                binding.upiP2mActive.text = "Active"
                binding.upiP2mActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.upiP2mActive.text = "Inactive"
                binding.upiP2mActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (cmsFlag) {
                binding.cmsActive.text = "Active"
                binding.cmsActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.cmsActive.text = "Inactive"
                binding.cmsActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (upiCWFlag) {
                binding.upiCWActive.text = "Active"
                binding.upiCWActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.upiCWActive.text = "Inactive"
                binding.upiCWActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (aadhaarPayFlag) {
                binding.aadhaarPayActive.text = "Active"
                binding.aadhaarPayActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.aadhaarPayActive.text = "Inactive"
                binding.aadhaarPayActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            if (aepsCdFlag) {
                binding.aepsCdActive.text = "Active"
                binding.aepsCdActive.setTextColor(mContext.resources.getColor(R.color.buttonBackgroundColor))
            } else {
                binding.aepsCdActive.text = "Inactive"
                binding.aepsCdActive.setTextColor(mContext.resources.getColor(R.color.otp_text))
            }
            // Cleared so the next run, such as the one after a single-module reply, recomputes the
            // master switch again.
            isAllChanged = false
        } catch (e: Exception) {
            // Any exception stops the remaining steps, leaving later rows, labels or switches as
            // they were, and is only logged.
            Crashlytics.logException(e)
        }
    }

    /**
     * Registers three observers bound to this activity's lifecycle. onCreate calls this before any
     * request can be sent, so no reply is emitted before an observer exists.
     */
    private fun attachObserver() {
        // Handles replies to both single-module and "ALL" toggle requests.
        mViewModel.voiceStatus.observe(this) {
            try {
                it?.apply {
                    // Hands the request status to the layout through the binding on every
                    // emission.
                    binding.resource = status
                }
                if (it.status == Status.ERROR) {
                    // Error results go to the shared handler with their message; this path changes
                    // no switch, field or preference.
                    CommonUtility.handleError(this, it.message)
                } else if (it.data != null) {
                    // The response is applied to whichever module was toggled last, because
                    // voiceModule and flag are overwritten by each switch press. A second toggle
                    // sent before the first reply arrives drops that reply.
                    val response = it.data as ModuleVoiceOnOffData
                    // Success is a case-insensitive "S" or "SU". A null status matches neither, so
                    // it takes the failure branch.
                    if (response?.responseStatus.equals("S", true) || response?.responseStatus.equals("SU", true)) {
                        // Module names are compared ignoring case, so the "AePS" sent by the AePS
                        // switch matches here.
                        if (voiceModule.equals("AEPS", true)) {
                            if (aepsFlag)
                                // The stored value comes from the field the switch press set, not
                                // from the response.
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AEPS_VOICE_FLAG, "Y")
                                    .apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AEPS_VOICE_FLAG, "N")
                                    .apply()
                        } else if (voiceModule.equals("DMT", true)) {
                            if (dmtFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DMT_VOICE_FLAG, "Y")
                                    .apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DMT_VOICE_FLAG, "N")
                                    .apply()
                        } else if (voiceModule.equals("BBPS", true)) {
                            if (bbpsFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.BBPS_VOICE_FLAG, "Y")
                                    .apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.BBPS_VOICE_FLAG, "N")
                                    .apply()
                        } else if (voiceModule.equals("Recharge", true)) {
                            if (rechargeFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.RECHARGE_VOICE_FLAG, "Y").apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.RECHARGE_VOICE_FLAG, "N").apply()
                        } else if (voiceModule.equals("mATM", true)) {
                            if (matmFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MATM_VOICE_FLAG, "Y")
                                    .apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MATM_VOICE_FLAG, "N")
                                    .apply()
                        } else if (voiceModule.equals("mPOS", true)) {
                            if (mposFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MPOS_VOICE_FLAG, "Y")
                                    .apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MPOS_VOICE_FLAG, "N")
                                    .apply()
                        } else if (voiceModule.equals("UPIP2M", true)) {
                            if (upiP2mFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.UPI_P2M_VOICE_FLAG, "Y").apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.UPI_P2M_VOICE_FLAG, "N").apply()
                        } else if (voiceModule.equals("CMS", true)) {
                            if (cmsFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.CMS_VOICE_FLAG, "Y")
                                    .apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.CMS_VOICE_FLAG, "N")
                                    .apply()
                        } else if (voiceModule.equals("UPICW", true)) {
                            if (upiCWFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.UPI_CW_VOICE_FLAG, "Y").apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.UPI_CW_VOICE_FLAG, "N").apply()
                        } else if (voiceModule.equals("AADHARPAY", true)) {
                            if (aadhaarPayFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.AADHARPAY_VOICE_FLAG, "Y").apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.AADHARPAY_VOICE_FLAG, "N").apply()
                        } else if (voiceModule.equals("AEPSCD", true)) {
                            if (aepsCdFlag)
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.AEPSCD_VOICE_FLAG, "Y").apply()
                            else
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString(Constants.AEPSCD_VOICE_FLAG, "N").apply()
                        } else if (voiceModule.equals("ALL", true)) {
                            // Set before the switches change so that the assignFlags call below
                            // leaves the master switch as the user set it.
                            isAllChanged = true
                            if (flag.equals("Y", true)) {
                                // Setting isChecked in code does call the switch listeners, but
                                // isPressed is false then, so these changes send no further
                                // requests.
                                binding.switchAeps.isChecked = true
                                binding.switchDmt.isChecked = true
                                binding.switchMatm.isChecked = true
                                binding.switchRecharge.isChecked = true
                                binding.switchMpos.isChecked = true
                                binding.switchUpiP2m.isChecked = true
                                binding.switchCms.isChecked = true
                                binding.switchUpiCW.isChecked = true
                                binding.switchAadhaarPay.isChecked = true
                                binding.switchAepsCd.isChecked = true
                                binding.switchBillPayments.isChecked = true
                                // Writes "Y" to all eleven state keys, hidden modules included,
                                // before assignFlags reads them back.
                                updateAllStatus("Y")
                            } else {
                                binding.switchAeps.isChecked = false
                                binding.switchDmt.isChecked = false
                                binding.switchMatm.isChecked = false
                                binding.switchRecharge.isChecked = false
                                binding.switchMpos.isChecked = false
                                binding.switchUpiP2m.isChecked = false
                                binding.switchCms.isChecked = false
                                binding.switchUpiCW.isChecked = false
                                binding.switchBillPayments.isChecked = false
                                binding.switchAepsCd.isChecked = false
                                binding.switchAadhaarPay.isChecked = false
                                updateAllStatus("N")
                            }
                        }
                        // apply() updates the in-memory preferences immediately, so this re-read
                        // already sees the value just written and repaints the labels and master
                        // switch.
                        assignFlags()
                    } else {
                        // The field already holds the pressed state, so setting the switch to its
                        // negation restores the position it had before the press. Example: turning
                        // DMT on sets dmtFlag true, and a rejected reply turns switchDmt off
                        // again.
                        if (voiceModule.equals("AEPS", true)) {
                            binding.switchAeps.isChecked = !aepsFlag

                        } else if (voiceModule.equals("DMT", true)) {
                            binding.switchDmt.isChecked = !dmtFlag
                        } else if (voiceModule.equals("BBPS", true)) {
                            binding.switchBillPayments.isChecked = !bbpsFlag
                        } else if (voiceModule.equals("Recharge", true)) {
                            binding.switchRecharge.isChecked = !rechargeFlag
                        } else if (voiceModule.equals("mATM", true)) {
                            binding.switchMatm.isChecked = !matmFlag
                        } else if (voiceModule.equals("mPOS", true)) {
                            binding.switchMpos.isChecked = !mposFlag
                        } else if (voiceModule.equals("UPIP2M", true)) {
                            binding.switchUpiP2m.isChecked = !upiP2mFlag
                        } else if (voiceModule.equals("CMS", true)) {
                            binding.switchCms.isChecked = !cmsFlag
                        } else if (voiceModule.equals("UPICW", true)) {
                            binding.switchUpiCW.isChecked = !upiCWFlag
                        } else if (voiceModule.equals("AADHARPAY", true)) {
                            binding.switchAadhaarPay.isChecked = !aadhaarPayFlag
                        } else if (voiceModule.equals("AEPSCD", true)) {
                            binding.switchAepsCd.isChecked = !aepsCdFlag
                        } else if (voiceModule.equals("ALL", true)) {
                            // The master switch is restored the same way, from the value recorded
                            // in allFlag at the press.
                            binding.switchAll.isChecked = !allFlag
                        }
                        // Shows the server's description, or an empty message when it is null.
                        showDialogError(this, response?.responseDesc)
                    }
                }
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        // Handles replies to the deactivation request sent from deActivateVoicefeature.
        mViewModel.getDeactivateMiniPlanStatus().observe(this) {
            try {
                it?.apply {
                    binding.resource = status
                }
                if (it.status == Status.ERROR) {
                    // HTTP-level errors here go through handleHttpCodesMP rather than the shared
                    // handler used by the other two observers.
                    handleHttpCodesMP(this, it.message)
                } else if (it.data != null) {
                    val response = it.data as VoiceActivateResponse
                    // Same success rule as the toggle reply: a case-insensitive "S" or "SU", and a
                    // null status counts as failure.
                    if (response?.status.equals("S", true) || response?.status.equals("SU", true)) {
                        // The activation flag is cleared before the success dialog appears, so it
                        // is already stored whatever the user does in that dialog.
                        defPref(this).edit().putString(Constants.VOICE_ACTIVATION_FLAG, "N").apply()
                        showDeactivateSuccessDialog()
                    } else {
                        showDialogError(this, response?.desc)
                    }
                }
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        // Handles replies to the reasons request built in getDeactivationReasons.
        mViewModel.voiceDeactivateReasonsStatus.observe(this) {
            try {
                it?.apply {
                    binding.resource = status
                }
                if (it.status == Status.ERROR) {
                    CommonUtility.handleError(this, it.message)
                } else if (it.data != null) {
                    val response = it.data as VoiceDeactivateReasons
                    if (response?.status.equals("S", true) || response?.status.equals("SU", true)) {
                        // The whole response is cached as JSON. Later taps on the deactivate row
                        // find this cache and open the dialog at once instead of fetching again.
                        defPref()?.edit()?.putString(Constants.VOICE_DEACTIVE_REASONS_NEW, Gson().toJson(response))?.apply()
                        showDeactivateVoiceDialog()
                    } else {
                        showDialogError(this, response?.desc)
                    }
                }
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    /**
     * Runs when the user confirms in the deactivation dialog. Analytics and the request sit in
     * separate try blocks, so an analytics failure cannot stop the request.
     */
    fun deActivateVoicefeature(reason: String, reasonCode: String) {
        try {
            MudraApplication.setGoogleEvent("Deactivating Voice Feature ", "Clicked", "Deactivating Voice Feature")
            val view = VoiceReceiptSettingsMore::class.java.simpleName
            MudraApplication.setEventView(PubsubReqestModel("Popup - Deactivate Voice feature", "clicked", view, ""))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The reply arrives through the getDeactivateMiniPlanStatus observer.
            mViewModel.voiceDeactivate(this, reason, reasonCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * While the embedded player is full screen, Back only leaves full screen and keeps the
     * activity open; otherwise normal back handling runs.
     */
    override fun onBackPressed() {
        try {
            if (this::player.isInitialized && fullScreen)
                player.setFullscreen(false)
            else
                super.onBackPressed()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Creates the binding and view model first, then attaches observers and sets up video, flags
     * and FAQs. Only after assignFlags has filled the fields does it copy them onto the switches
     * and attach the listeners.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, since every later step reaches views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.voice_receipt_settings)
        // Lets LiveData-backed layout expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        try {
            mViewModel = ViewModelProvider(this).get(VoiceReceiptSettingsViewModel::class.java)

            attachObserver()
            // Shows or hides the video block from VOICE_INTRO_VIDEO; it does not depend on the
            // module flags.
            setupYoutubeVideo()
            // Must run before the switch assignments below, which copy the fields it fills.
            assignFlags()
            setFaqs()

            binding.toolbar.titleText.text = "Voice Alert"
            binding.toolbar.walletIcon.visibility = View.GONE
            // The toolbar arrow finishes directly and does not pass through onBackPressed's
            // full-screen handling.
            binding.toolbar.backArrow.setOnClickListener {
                finish()
            }
            // The listeners are attached only after these assignments, so restoring the saved
            // states sends no request.
            binding.switchAeps.isChecked = aepsFlag
            binding.switchDmt.isChecked = dmtFlag
            binding.switchBillPayments.isChecked = bbpsFlag
            binding.switchRecharge.isChecked = rechargeFlag
            binding.switchMpos.isChecked = mposFlag
            binding.switchMatm.isChecked = matmFlag
            binding.switchUpiP2m.isChecked = upiP2mFlag
            binding.switchCms.isChecked = cmsFlag
            binding.switchUpiCW.isChecked = upiCWFlag
            binding.switchAadhaarPay.isChecked = aadhaarPayFlag
            binding.switchAepsCd.isChecked = aepsCdFlag

            // The title comes from the VOICE_SETTINGS preference and is empty if that key is
            // missing.
            binding.txtTitle.text = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_SETTINGS, "")
            binding.rlChangeVoiceSettings.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent("Change Voice Settings", "Clicked", "Change Voice Settings")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // Opens the language screen on top; this activity stays on the back stack.
                    startActivity(Intent(this, SetVoiceLang::class.java))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            binding.rlDeactivate.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent("Deactivate Voice Feature Dialog", "Clicked", "Deactivate Voice Feature Dialog")
                    val view = this::class.java.simpleName
                    MudraApplication.setEventView(PubsubReqestModel("Popup - Deactivate Voice feature", "clicked", view, ""))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // If the cache is missing or empty, reasons are fetched first and the observer
                // opens the dialog once they arrive; otherwise the dialog opens immediately.
                val json = defPref()?.getString(Constants.VOICE_DEACTIVE_REASONS_NEW, "")
                if (json.isNullOrEmpty())
                    getDeactivationReasons()
                else
                    showDeactivateVoiceDialog()
            }

            // Every switch listener follows the same pattern. The isPressed check limits it to
            // user touches, the field, voiceModule and flag are updated before the request, and
            // the reply is handled by the voiceStatus observer.
            binding.switchAll.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchAll.isPressed) {
                    // Recorded so a rejected reply can set the master switch back.
                    allFlag = isChecked
                    voiceModule = "ALL"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    // One request carries the flag for all modules; the individual switches change
                    // only after a successful reply.
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch All", "Clicked", "Settings Switch All")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // The field changes before the request, so the observer knows which value to store on
            // success or to undo on failure.
            binding.switchAeps.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchAeps.isPressed) {
                    aepsFlag = isChecked
                    // Sent in mixed case; the observer's case-insensitive comparison still matches
                    // it to "AEPS".
                    voiceModule = "AePS"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch AEPS", "Clicked", "Settings Switch AEPS")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Same pattern as the AePS switch, reporting the module as "DMT".
            binding.switchDmt.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchDmt.isPressed) {
                    dmtFlag = isChecked
                    voiceModule = "DMT"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch DMT", "Clicked", "Settings Switch DMT")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // The bill payments switch reports its module as "BBPS", the name the observer checks
            // when writing this row's preference.
            binding.switchBillPayments.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchBillPayments.isPressed) {
                    bbpsFlag = isChecked
                    voiceModule = "BBPS"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch Bill Payment", "Clicked", "Settings Switch Bill Payment")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "Recharge"; the observer compares it ignoring case.
            binding.switchRecharge.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchRecharge.isPressed) {
                    rechargeFlag = isChecked
                    voiceModule = "Recharge"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch Recharge", "Clicked", "Settings Switch Recharge")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "mATM", which selects the MATM state key on success.
            binding.switchMatm.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchMatm.isPressed) {
                    matmFlag = isChecked
                    voiceModule = "mATM"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch MATM", "Clicked", "Settings Switch MATM")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "UPIP2M", which selects the UPI P2M state key and switch in the observer.
            binding.switchUpiP2m.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchUpiP2m.isPressed) {
                    upiP2mFlag = isChecked
                    voiceModule = "UPIP2M"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch Spice Pay", "Clicked", "Settings Switch Spice Pay")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "CMS" and follows the same optimistic-update pattern.
            binding.switchCms.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchCms.isPressed) {
                    cmsFlag = isChecked
                    voiceModule = "CMS"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch CMS", "Clicked", "Settings Switch CMS")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "mPOS", which selects the MPOS state key on success.
            binding.switchMpos.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchMpos.isPressed) {
                    mposFlag = isChecked
                    voiceModule = "mPOS"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch MPOS", "Clicked", "Settings Switch MPOS")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "UPICW", which selects the UPI CW state key and switch in the observer.
            binding.switchUpiCW.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchUpiCW.isPressed) {
                    upiCWFlag = isChecked
                    voiceModule = "UPICW"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch UPI CW", "Clicked", "Settings Switch UPI CW")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "AADHARPAY", which selects the Aadhaar Pay state key and switch in the
            // observer.
            binding.switchAadhaarPay.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchAadhaarPay.isPressed) {
                    aadhaarPayFlag = isChecked
                    voiceModule = "AADHARPAY"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch Aadhaar Pay", "Clicked", "Settings Switch Aadhaar Pay")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            // Reports "AEPSCD", which selects the aepsCd state key and switch in the observer.
            binding.switchAepsCd.setOnCheckedChangeListener { button, isChecked ->
                if (binding.switchAepsCd.isPressed) {
                    aepsCdFlag = isChecked
                    voiceModule = "AEPSCD"
                    if (isChecked) {
                        flag = "Y"
                    } else {
                        flag = "N"
                    }
                    mViewModel.voiceControlChange(this, flag, voiceModule)
                    try {
                        MudraApplication.setGoogleEvent("Settings Switch AEPS CW", "Clicked", "Settings Switch AEPS CW")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Pauses a playing player before releasing it; if the player was never assigned, nothing
     * happens.
     */
    public override fun onDestroy() {
        super.onDestroy()
        try {
            if (this::player.isInitialized) {
                if (player.isPlaying) {
                    player.pause()
                }
                player.release()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A recoverable failure shows the YouTube error dialog with request code 1; any other failure
     * only shows an "Error" toast. A null result fails the non-null assertion, and that exception
     * is logged.
     */
    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, youTubeInitializationResult: YouTubeInitializationResult?) {
        try {
            if (youTubeInitializationResult!!.isUserRecoverableError()) {
                youTubeInitializationResult.getErrorDialog(this, 1).show()
            } else {
                Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * On a fresh start it keeps the player and loads videoUrl; on a restored start it leaves
     * playback alone. The full-screen listener is attached in both cases so fullScreen follows the
     * player.
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean) {
        try {
            if (!wasRestored) {
                // The only place the player field is assigned, which is what makes the
                // isInitialized checks in onBackPressed and onDestroy pass.
                player = youTubePlayer!!
                youTubePlayer.loadVideo(videoUrl)
            }
            // Add listeners to YouTubePlayer instance
            youTubePlayer!!.setOnFullscreenListener { _fullScreen ->
                fullScreen = _fullScreen
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The video block is shown only when a value is stored; a null, empty or one specific fixed
     * value hides it.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun setupYoutubeVideo() {
        try {
            videoUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.VOICE_INTRO_VIDEO, "")
            if (videoUrl != null && videoUrl!!.isNotEmpty() && !videoUrl.equals("57347346", true)) {
                binding.videoViewLL.visibility = View.VISIBLE
                // Builds the YouTube thumbnail image address by placing the stored value in its
                // path.
                val url = "https://img.youtube.com/vi/" + videoUrl + "/mqdefault.jpg"
                imageLoader.displayImage(url, binding.youtubeThumbnail, optionsvideo)
                // Tapping the thumbnail hands the value to openYoutube instead of playing it in
                // the embedded player.
                binding.youtubeThumbnail.setOnClickListener {
                    try {
                        MudraApplication.setGoogleEvent("Wallet Youtube video", "Clicked", "Wallet youtube Video")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        openYoutube(this, videoUrl)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else {
                binding.videoViewLL.visibility = View.GONE
            }
        } catch (e :Exception) {
           Crashlytics.logException(e)
        }

    }

    /**
     * The listener is bound right after show; the confirm callback closes the dialog and then
     * starts deactivation with the chosen reason and code.
     */
    private fun showDeactivateVoiceDialog() {
        try {
            val fragment = DeactivateVoiceDialog.newInstance()
            fragment.show(supportFragmentManager, "deactivateFragment")
            fragment.bindListener(object : DeactivateCallBack {
                override fun onDeactivateCall(reason: String, reasonCode: String) {
                    fragment.dismiss()
                    deActivateVoicefeature(reason, reasonCode)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Writes the same flag to all eleven state keys, each through its own editor and apply();
     * hidden modules are included.
     */
    private fun updateAllStatus(flag: String) {
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MATM_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AEPS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MPOS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DMT_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.RECHARGE_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.BBPS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.UPI_P2M_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.CMS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.UPI_CW_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AADHARPAY_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AEPSCD_VOICE_FLAG, flag).apply()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Enables JavaScript, DOM storage, plugins and file access on the FAQ web view, then loads the
     * address stored under VOICE_FEATURE_FAQ when the read value is not null.
     */
    private fun setFaqs() {
        try {
            val mWebSettings: WebSettings = binding.webview.getSettings()
            mWebSettings.setJavaScriptEnabled(true)
            mWebSettings.setDomStorageEnabled(true)
            mWebSettings.setPluginState(WebSettings.PluginState.ON)
            mWebSettings.setAllowFileAccess(true)
            binding.webview.reload()
            binding.webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            val url: String? = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FEATURE_FAQ, "")
            if (url != null) {
                binding.webview.loadUrl(url)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the request body from the common parameters plus token, agent id, client id, client
     * type "APP" and three empty udf fields. The reply is handled by the
     * voiceDeactivateReasonsStatus observer, which caches it and opens the dialog.
     */
    fun getDeactivationReasons() {
        try {
            val headerParams = CommonUtility.getCustomHeaderParams(this)
            val mainObject = CommonUtility.commonParam()
            mainObject.addProperty("token", CommonUtility.getAuth())
            mainObject.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
            mainObject.addProperty("clientId", defPref(this)?.getString("client_id", ""))
            mainObject.addProperty("clientType", "APP")
            mainObject.addProperty("udf1", "")
            mainObject.addProperty("udf2", "")
            mainObject.addProperty("udf3", "")
            mViewModel.getVoiceDeactivateReasons(headerParams, mainObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the success message. When the dialog reports success, the dashboard starts in a new,
     * cleared task and this activity finishes, so Back cannot return to these settings.
     */
    fun showDeactivateSuccessDialog() {
        try {
            val dialog = MiniPlanDeactivateSuccessDialog()
            val fragment = dialog.newInstance(getString(R.string.voice_alert_deactivate_success_more))
            fragment.show(supportFragmentManager, "MiniPlanDeactivateSuccessDialog")
            fragment.setCallback { success ->
                if (success) {
                    val intent = Intent(this, DashboardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }
        } catch (e:Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Shows an alert on this activity with an empty title; a null message becomes empty text, and
     * any failure is only printed.
     */
    fun showDialogError(context: Context?, msg: String?) {
        try{
            showAlertDialog(this, "", msg ?: "")
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

}
