package spice.mudra.wallethistorynew.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletRevampLayoutBinding
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.application.MudraApplication
import spice.mudra.csplocationcapture.activities.MyProfileActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.adapter.AdapterBankOutage
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity : WalletHitApi(), View.OnClickListener, VolleyResponse,
    WorkingCapitalWalletConfirmation.ItemClickListener {

    /**
     * Permission request codes: 30 for camera plus write, 31 for storage; permission results are
     * matched against these values.
     */
    private var CAMERA_PERMISSION = 30

    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    private var homeResponse: WalletRevampHomeResponse? = null
    private var canMoveToInstantCredit: Boolean = false
    private var adapterbankOutage: AdapterBankOutage? = null
    /**
     * PICK_IMAGE_REQUEST_SELF, PIC_CAMERA_REQUEST and PIC_CAMERA_REQUEST_HIGEHER all equal 0, so
     * results for these requests cannot be told apart by request code alone.
     */
    internal val PICK_IMAGE_REQUEST_SELF = 0
    private val PIC_CAMERA_REQUEST = 0
    internal val PIC_CAMERA_REQUEST_HIGEHER = 0
    private var WRITE_STORAGE = 31
    private lateinit var mobileNo: String
    private lateinit var whatsApp: String

    private fun initializeViewPagerClick(act: WalletRevampActivity, view: View) {
        try {
            MudraApplication.setGoogleEvent(
                "Wallet Upload Proceed",
                "Clicked",
                "Wallet Upload Proceed"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // Both preference flags must be "Y" (case-insensitive) to show the working capital
            // confirmation; a missing key reads as "" and falls through to proceedForTxn.
            if (defPref(act)?.getString("working_capital_enabled@#@#@@#", "")
                    .equals("Y", ignoreCase = true)
                && defPref(act)?.getString("working_capital_wallet_flag@#@#@@#", "")
                    .equals("Y", ignoreCase = true)
            ) {
                try {
                    val bundle = Bundle()
                    val wcDialog = WorkingCapitalWalletConfirmation.instanceFragment(bundle)
                    act.let {
                        // The dialog's choice comes back through the
                        // WorkingCapitalWalletConfirmation.ItemClickListener this activity
                        // implements.
                        wcDialog.show(it.supportFragmentManager, "VERFIFY-DIALOG")
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            } else {
                act.proceedForTxn()
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun moveToInstantCredit() {
        try {
            // Does nothing unless canMoveToInstantCredit is set; a missing fragment leaves
            // position at -1 and the current page unchanged.
            if (canMoveToInstantCredit) {
                // Matches fragments by runtime simple class name, so renaming or minifying
                // InstantCreditFragment makes the lookup miss and the pager stays where it is.
                val position = (0 until adapter.count).find { adapter.getItem(it).let {
                    it::class.simpleName} == "InstantCreditFragment"
                } ?: -1
                if (position != -1)
                    walletRevampLayoutBinding.viewPager.currentItem = position
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun needToShowOutage() {
        try {
            // Null adapter and empty listing are treated alike: the outage list is hidden.
            if (adapterbankOutage?.oListing.isNullOrEmpty())
                walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
            else walletRevampLayoutBinding.rvBankoutage.visibility = View.VISIBLE
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun onCreateWorkingCapitalClick(act: WalletRevampActivity, view: View) {
        try {
            MudraApplication.setGoogleEvent(
                "Move to Working Capital from Wallet Text",
                "Clicked",
                "Move to Working Capital from Wallet Text"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            val intent = Intent(act, MyProfileActivity::class.java)
            intent.putExtra("IS_WC",true)
            act.startActivity(intent)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    private fun onRefreshBalance() {
        val request = CustomDialogNetworkRequest(this@WalletRevampActivity, this)
        // Throws if the basic params come back null; the caller is not protected by a try block
        // here.
        val jsonObject = CommonUtility.getBasicUrlParamsJson(this)!!
        val bcId = defPref(this@WalletRevampActivity).getString(Constants.BC_AGENT_ID_KEY, "")
        // A missing agent id is sent as an empty string rather than omitted.
        jsonObject.put("bcAgentId", bcId ?: "")
        jsonObject.put("token", CommonUtility.getAuth())
        request.makePostRequestObjetMap(
            Constants.FETCH_AGENT_BALANCE_URL, true, jsonObject,
            Constants.FETCH_AGENT_BALANCE_CODE, ""
        )

    }


    private fun promptDialogPermission(title: String, message: String, openCamera: Boolean) {
        try {
            showPermissionDialogWithoutProceed(this,
                title,
                message,
                "Proceed",
                getString(R.string.exit),
                R.layout.permission_dialog,
                object : PromptDialogPermissionListener {
                    override fun onProceedClick(dialog: AlertDialog) {
                        dialog.dismiss()
                        // Nested if/else chain: camera on API 23+ opens the camera only when
                        // camera and write permissions are held, otherwise requests them under
                        // CAMERA_PERMISSION; below API 23 it opens the legacy camera intent; when
                        // openCamera is false it picks a file instead.
                        if (openCamera) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (CommonUtility.hasPermissions(
                                this@WalletRevampActivity,
                                *CommonUtility.permissionsCamraWriteValues()
                            )
                        ) openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER) else
                            requestAppPermissions(
                                CommonUtility.permissionsCamraWriteValues(),
                                R.string.app_name,
                                CAMERA_PERMISSION
                            ) else openCameraIntentLower(PIC_CAMERA_REQUEST) else sendFileIntent(
                            PICK_IMAGE_REQUEST_SELF
                        )
                    }

                    override fun onExitClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                 })
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }


    private fun selectImageCancel(
        bottomSheet: BottomSheetDialog,
        view: View,
    ) {
        (bottomSheet).dismiss()
    }

    private fun selectImageCamera(
        act: WalletRevampActivity,
        bottomSheet: BottomSheetDialog,
        view: View,
    ) {
        // Dismissal runs after the permission branch, so the sheet closes whether the camera
        // opened or permissions were requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (super.hasPermissions(
                act, *CommonUtility.permissionsCamraWriteValues()

            )
        ) {
            act.openCameraIntent(act.PIC_CAMERA_REQUEST_HIGEHER)
        } else super.requestAppPermissions(
            CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION
        ) else act.openCameraIntentLower(act.PIC_CAMERA_REQUEST)

        bottomSheet.dismiss()
    }

    private fun selectImageGallery(
        act: WalletRevampActivity,
        bottomSheet: BottomSheetDialog,
        view: View,
    ) {
        // Gallery access needs read and write permissions on every API level; without them the
        // request uses WRITE_STORAGE.
        if (CommonUtility.hasPermissions(
                act, *CommonUtility.permissionsReadWriteValues()
            )
        ) act.sendFileIntent(act.PICK_IMAGE_REQUEST_SELF) else super.requestAppPermissions(
            CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE
        )

        bottomSheet.dismiss()
    }

    private fun setOutageDisplay(bOList: ArrayList<NetworkModelBankOutage.OutageData>?) {

        try {
            // A null list leaves visibility and adapter untouched; an empty list hides the view
            // without replacing the existing adapter.
            bOList?.let { osArrData ->
                walletRevampLayoutBinding.rvBankoutage.visibility =
                    if (osArrData.isNotEmpty()) {
                        adapterbankOutage = AdapterBankOutage(osArrData)
                        walletRevampLayoutBinding.rvBankoutage.apply {
                            setHasFixedSize(true)
                            adapter = adapterbankOutage
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    private fun showAdvisoryPopUp() {
        var videoLink = ""
        try {
            val advisoryPopup = layoutInflater.inflate(R.layout.dialog_advisory_wallet, null)
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(true)
            builder.setView(advisoryPopup)
            val tvAccountName = advisoryPopup.findViewById<View>(R.id.tvAccountName) as TextView
            val tvAccountNo  = advisoryPopup.findViewById<View>(R.id.tv_account_no) as TextView
            val tvIfsc = advisoryPopup.findViewById<View>(R.id.tv_ifsc) as TextView
            val tvDesc = advisoryPopup.findViewById<View>(R.id.tv_desc) as TextView
            val tvVideoLink = advisoryPopup.findViewById<View>(R.id.tv_videoLink) as TextView
            val tvScheme = advisoryPopup.findViewById<View>(R.id.tv_scheme) as TextView
            val okayBtn = advisoryPopup.findViewById<View>(R.id.btnOkay) as TextView


            try {
                // Only the keys ifscCode, accountName and virtualAccNo are used; others are
                // ignored, and a key seen twice keeps its last value.
                val uploadDocumentJSONArray = homeResponse?.otherDetails
                if (uploadDocumentJSONArray != null && uploadDocumentJSONArray.isNotEmpty()) {
                    for (rawData in uploadDocumentJSONArray) {
                        when (rawData.k) {
                            "ifscCode" -> {
                                tvIfsc.text = rawData.v
                            }
                            "accountName" -> {
                                tvAccountName.text = rawData.v
                            }
                            "virtualAccNo" -> {
                                tvAccountNo.text = rawData.v
                            }
                        }
                    }
                }
            } catch (ex: Exception){
                Crashlytics.logException(ex)
            }

            try {
                // Static wallet texts are cached JSON in preferences; an empty string parses to
                // null, leaving description, link and scheme unchanged.
                val gsonResponse  = Gson().fromJson(
                    defPref(this)?.getString(
                        "WALLET_REVAMP_STATIC",""),
                    WalletRevampStaticResponse::class.java
                )
                val details = gsonResponse?.details
                if (details != null) {
                    tvDesc.text = details
                        .find { data -> data.k.equals("impsNeftDescText", ignoreCase = true) }
                        ?.v
                        ?.let { value -> HtmlCompat.fromHtml(value, 0) }

                    val videoLinkDetail = details
                        .find { data -> data.k.equals("impsNeftVideoUrl", ignoreCase = true) }
                    tvVideoLink.text = videoLinkDetail?.v ?: ""
                    // videoLink holds only the video id; it is later appended to the watch URL and
                    // passed as youtubeVideoId.
                    videoLink = videoLinkDetail?.v ?: ""
                    tvScheme.text = details
                        .find { data -> data.k.equals("impsNeftSchemeValid", ignoreCase = true) }
                        ?.v ?: ""
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            try {
                // With no id the link view keeps the plain text set above (possibly empty) and no
                // colored URL is built.
                if (videoLink.isNotEmpty()) {
                    val payUrl = applicationContext.resources.getString(R.string.refer_text)
                    val enrollText = "https://www.youtube.com/watch?v=$videoLink"
                    val colorEnrollText = SpannableString(enrollText)
                    colorEnrollText.setSpan(
                        ForegroundColorSpan(applicationContext.resources.getColor(R.color.light_blue)), 0,
                        enrollText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Prefix text and colored URL are joined with a newline, keeping the span
                    // intact.
                    tvVideoLink.text = TextUtils.concat("$payUrl\n", colorEnrollText)
                }
            }catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            val alertDialog = builder.create()
            // Transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            okayBtn.setOnClickListener {
                alertDialog.dismiss()
            }
            try {
                tvVideoLink.setOnClickListener {
                    val intent = Intent(this@WalletRevampActivity, TransparentYoutubeActivity::class.java)
                    intent.putExtra("youtubeVideoId", videoLink)
                    // mobileNo and whatsApp are lateinit; reading them before assignment throws
                    // UninitializedPropertyAccessException, which the outer try here does not
                    // catch because it fires on click.
                    intent.putExtra("mobileNo", mobileNo)
                    intent.putExtra("whatsapp", whatsApp)
                    intent.putExtra("contactInfo", false)
                    startActivity(intent)
                    // Dismissed after starting the video screen so the advisory does not remain
                    // when the user returns.
                    alertDialog.dismiss()
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
                // Showing can fail if the activity is finishing; the error is logged instead of
                // crashing.
                alertDialog.show()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

}
