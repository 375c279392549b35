package spice.mudra.rechargemodule.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNewrechargeBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.newdmt.NewMoneyTransferModule
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.dialogs.PhisingDialog

class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener,
    NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {
    lateinit var binding: ActivityNewrechargeBinding
    internal var mContext: Context? = null
    private lateinit var coordinatorLayout: CoordinatorLayout
    private var operator_str: String? = null
    private var snackbar: Snackbar? = null
    lateinit var rechargeButton: Button
    internal lateinit var scrollview: NestedScrollView
    internal lateinit var relImageBanner: RelativeLayout
    internal lateinit var ivBannerCross: TextView
    private var countDownTimer: CountDownTimer? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var ivImageView: ImageView
    private var options: DisplayImageOptions? = null
    lateinit var view: View
    internal lateinit var offerKnowMore: TextView
    internal lateinit var offerTxtOne: TextView
    internal lateinit var offerKnowMoreTwo: TextView
    internal lateinit var offerTxtThree: TextView
    internal lateinit var offerServices: LinearLayout
    private lateinit var outerView: LinearLayout
    internal lateinit var getOffers: List<String>
    internal var description: String = ""
    private var billerImage: String = ""
    internal var crossSellingMobileNumber: String = ""
    private var selectedDTL: BillerMdmItem? = null
    private var dtls: List<BillerMdmItem>? = null
    private lateinit var radioGroup: RadioGroup
    private lateinit var topFlexiRadioButton: RadioButton
    private lateinit var specialRechargeRadioButton: RadioButton
    private lateinit var amount_edit: AutoCompleteTextView

    /**
     * Shows the interstitial banner. Once the image loads, either the skip timer or the display
     * timer runs, depending on skipStatus. If loading fails, the normal recharge screen is shown
     * instead.
     */
    private fun setImageView(
        imageUrl: String,
        skipTimer: String,
        splashDisplayTime: String,
        backgroundColor: String,
        skipStatus: String,
        skipButtonText: String
    ) {
        try {
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". Any other text throws,
            // and the outer view keeps its current background.
            outerView.setBackgroundColor(Color.parseColor(backgroundColor))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        ivBannerCross.text = skipButtonText
        options = DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ALPHA_8)
            .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
            .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
            .showImageOnFail(R.drawable.placeholder_interstitial_banner)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()

        ImageLoader.getInstance()
            .displayImage(imageUrl, ivImageView, options, object : ImageLoadingListener {
                override fun onLoadingStarted(imageUri: String, view: View) {
                    try {
                        progressBar.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onLoadingFailed(
                    imageUri: String,
                    view: View,
                    failReason: FailReason
                ) {
                    try {
                        // Without a banner image the recharge button and form must come back,
                        // otherwise the screen is left empty.
                        relImageBanner.visibility = View.GONE
                        rechargeButton.visibility = View.VISIBLE
                        scrollview.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onLoadingComplete(imageUri: String, view: View, bitmap: Bitmap) {
                    try {
                        progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // The skip control stays hidden while a timer runs. Only the timer classes
                        // can reveal it or close the banner.
                        ivBannerCross.visibility = View.GONE
                        // Only "Y", in any case, turns on the skippable countdown. Every other
                        // value, including empty, uses the fixed display time.
                        if (skipStatus.equals("Y", ignoreCase = true)) {
                            SkipCountDownTimer(
                                this@NewRechargeActivity,
                                (Integer.parseInt(skipTimer) * 1000).toLong()
                            ).start()
                        } else {
                            try {
                                countDownTimer = SplashCountDownTimer(
                                    this@NewRechargeActivity,
                                    (Integer.parseInt(splashDisplayTime) * 1000).toLong()
                                ).start()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onLoadingCancelled(imageUri: String, view: View) {

                }
            })


    }

    private fun showSnack(msg: String) {
        // The last snackbar is kept in a field and replaced on each call.
        snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG)
        snackbar!!.show()
    }

    /**
     * Opens the Spice DMT module, showing the phishing dialog first when it is enabled.
     */
    internal fun spiceDMTSelected() {
        try {
            val finothreeAvailibility =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "dmt_enabled",
                    ""
                )
            PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("dmt_enabled", "")

            // DMT opens only when dmt_enabled is "Y". A missing key reads as "" and goes to the
            // not-available branch.
            if (finothreeAvailibility != null && finothreeAvailibility.equals(
                    "Y",
                    ignoreCase = true
                )
            ) {

                val isDMTPhishingEnabled = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("phishing_flag#\$#", "")!!

                // When the phishing flag is on, navigation is left to the dialog callback. This
                // screen is not finished here.
                if (isDMTPhishingEnabled.equals("Y", ignoreCase = true)) {
                    try {

                        val dialog = PhisingDialog(mContext!!)
                        dialog.show()
                        dialog.setCallback(
                            DmtPhishingCallback(
                                dialog,
                                this@NewRechargeActivity
                            )
                        )


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                } else {
                    // The extras tell the transfer module to open with FINO and IBL off and
                    // DMT_SELECTED set to 1.
                    startActivity(
                        Intent(mContext, NewMoneyTransferModule::class.java)
                            .putExtra("title", "Money_Transfer")
                            .putExtra("selectedItem", 0)
                            .putExtra("FINO", false)
                            .putExtra("IBL", false)
                            .putExtra("DMT_SELECTED", 1)
                    )
                    // commit() writes synchronously, so key_intent is stored before finish()
                    // closes this screen.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                        .putString("key_intent", "init")
                        .commit()
                    finish()
                }
            } else {
                MudraApplication.setGoogleEvent(
                    NewRechargeActivity::class.java.simpleName + "- DMT service not available",
                    "clicked",
                    "DMT Service"
                )
                // The message shown comes from the stored dmt_message, which can be empty.
                serviceNotAvailable(
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("dmt_message", "")
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun startDrawerActivity() {
        try {
            // Writes the same key_intent value as the DMT path before closing, so the next screen
            // sees "init" either way.
            pref.edit().putString("key_intent", "init").commit()
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Selects the biller matching the chosen operator and shows its recharge types, if any.
     */
    fun check_OperatorPlan() {
        try {
            // The amount is cleared first, so switching operator always drops the previously typed
            // amount, even when no biller matches.
            amount_edit.setText("")

            for (i in dtls!!.indices) {

                val billerDesc = dtls!![i]?.billerName?.replace("_", " ")
                if (operator_str != null && operator_str!!.isNotEmpty()) {
                    // Underscores become spaces on both sides, so "Jio_Prepaid" matches a
                    // billerName of "Jio Prepaid" regardless of case. Repeating the replace on
                    // each pass changes nothing after the first one.
                    operator_str = operator_str!!.replace("_", " ")
                }
                // A null operator_str throws here. The outer catch logs it and the method ends
                // with the amount already cleared.
                if (billerDesc.equals(operator_str!!, ignoreCase = true)) {
                    // The loop does not break, so when two billers match, the last one wins. A
                    // match whose billerIcon is null throws at 267.
                    selectedDTL = dtls!![i]
                    billerImage = selectedDTL!!.billerIcon!!
                }

            }
            amount_edit.isFocusable = true
            amount_edit.isFocusableInTouchMode = true

            // selectedDTL is never cleared before the loop, so an operator that matches nothing
            // keeps the earlier selection and carries on past this check.
            if (selectedDTL == null) return

            val topupType: String?
            try {
                topupType = selectedDTL!!.rechargeTypes
                billerImage = selectedDTL!!.billerIcon!!

            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }

            try {

                // Text without a pipe leaves the radio group's visibility as it was. Only null or
                // empty text hides it.
                if (topupType != null && topupType!!.isNotEmpty()) {
                    if (topupType!!.contains("|")) {
                        // The text is split on a literal pipe and trailing empty parts are
                        // dropped, so "Topup|Special" gives two labels. "Topup|" gives one part,
                        // so type[1] throws after the group is already visible, and the catch at
                        // 301 logs it.
                        val type = topupType!!.split(("\\|").toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        radioGroup.visibility = View.VISIBLE
                        topFlexiRadioButton.text = "  " + type[0]
                        specialRechargeRadioButton.text = "  " + type[1]
                    }

                } else {
                    radioGroup.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
