package spice.mudra.wallethistorynew.activity

import android.app.Dialog
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubePlayer
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.WalletRevampLayoutBinding
import java.io.File
import java.io.IOException
import java.util.ArrayList

import spice.mudra.AddMoneyNew.BankMasterResponse
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.adapter.AdapterBankOutage
import spice.mudra.wallethistorynew.adapter.ViewPagerAdapter
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage
import spice.mudra.wallethistorynew.responses.WalletBobBankDetails
import spice.mudra.wallethistorynew.responses.WalletRegisteredBanks
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampModes
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity : WalletHitApi(), View.OnClickListener, VolleyResponse, WorkingCapitalWalletConfirmation.ItemClickListener {

    lateinit var adapter: ViewPagerAdapter
    private var canMoveToInstantCredit = false
    private var file: File? = null
    private var fullScreen = false
    private var imageArray: ByteArray? = null
    private var imageToUploadUri: Uri? = null
    lateinit var instantCashplayer: YouTubePlayer
    private var mOverlayDialog: Dialog? = null
    private var mOverlayDialogAsync: Dialog? = null
    private var materialDialog: ProgressBarHandler? = null
    private var materialDialogAsync: ProgressBarHandler? = null
    lateinit var options: RequestOptions
    private var player: YouTubePlayer? = null
    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    private var walletRevampModesQR: WalletRevampModes? = null
    private var amount = ""
    private var imageName = ""
    val PICK_IMAGE_REQUEST_SELF = 91
    private val PICK_IMAGE_REQUEST_PAN = 92
    private val PICK_IMAGE_REQUEST_ID = 93
    private val PIC_CAMERA_REQUEST = 95
    val PIC_CAMERA_REQUEST_HIGEHER = 96
    private val PICK_IMAGE_REQUEST_ADRESS = 94
    private var mCurrentPhotoPath = ""
    private var bankListRegisted: ArrayList<WalletRegisteredBanks> = ArrayList()
    private var bobBankDetails: ArrayList<WalletBobBankDetails> = ArrayList()
    private var upiUri = ""
    private var upiUriAmount = ""
    private var redirectTo = ""
    private var resp = ""
    private var depositMinamt = ""
    private var depositMaxamt = ""
    private var netMinamt = ""
    private var netMaxamt = ""
    private var upiMinamt = ""
    private var upiMaxamt = ""
    private var upiVideoId = ""
    private var upiVidoVisibility = ""
    private var upiNotes = ""
    private var bankVideoId = ""
    private var bankVideoVisibility = ""
    private var bankNotes = ""
    private var bankNotesCME = ""
    private var instantCreditVideoId = ""
    private var instantCreditVideoVisibility = ""
    private var instantCreditNotes = ""
    private var instantCreditBOBNotes = ""
    private var netBankingVideoId = ""
    private var netBankingVideoVisibility = ""
    private var netBankingNotes = ""
    private var instantCashVideoId = ""
    private var instantCashVideoVisibility = ""
    private var instantCashNotes = ""
    private var bobVpaVideoId = ""
    private var bobVpaVideoVisibility = ""
    private var cashBobNotes = ""
    private var advisoryText = ""
    private var advisoryFlagHead = ""
    private var bdStopageFlagHead = ""
    private var modeId_ = ""
    private var walletMode_ = ""
    private var tabList: ArrayList<TextView> = ArrayList()
    private var transStatus = ""
    private var mobileNo = ""
    private var whatsApp = ""

    var adapterbankOutage: AdapterBankOutage? = null
    /**
     * This observer handles the bank outage result. An ERROR status goes to handleHttpCodes. A
     * SUCCESS with rs equal to RESPONSE_S or RESPONSE_SU shows the outage list, and any other rs
     * is passed to failureCaseHandler.
     */
    private val bOutageObserver: Observer<Resource<NetworkModelBankOutage>> = Observer {
        val binding: WalletRevampLayoutBinding = walletRevampLayoutBinding
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                if (it.data != null) {
                    val bOutageResponse = it.data as? NetworkModelBankOutage
                    when (bOutageResponse?.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            setOutageDisplay(bOutageResponse?.outageDataList)
                        }
                        else -> {
                            // rc and rd default to empty strings, so failureCaseHandler always
                            // receives non-null text, even when the response omits them.
                            var responseCode = ""
                            if (bOutageResponse?.rc != null) {
                                responseCode = bOutageResponse.rc
                            }
                            var responseMessage = ""
                            if (bOutageResponse?.rd != null) {
                                responseMessage = bOutageResponse.rd
                            }
                            failureCaseHandler(this, responseCode, responseMessage)
                        }
                    }
                }
            }
        }
        // A null status gets the generic alert. Binding.resource is still set afterwards, so the
        // layout also receives the null.
        if (it.status == null) {
            somethingWrongAlert()
        }
        // Binding.resource is set for every emission, including errors, so the layout's state
        // tracks the latest status.
        binding.resource = it.status
    }

    /**
     * Observers run in this order: the static response is cached and then either the dynamic call
     * or the bank master call is made. The dynamic call needs a non-empty BANK_MASTER entry in
     * pref first.
     */
    private fun attachObserver() {

        try {
            walletRevampViewModel.homeStaticRevampApi.observe(this, Observer { staticApi ->
                if (staticApi != null) {
                    try {
                        walletRevampLayoutBinding!!.resource = staticApi.status
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                if (staticApi == null) {
                    showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else {
                    when {
                        staticApi?.status == Status.ERROR -> {
                            walletRevampLayoutBinding.resource=staticApi?.status
                            CommonUtility.handleError(this, staticApi?.message)
                        }
                        // The whole static response is stored as JSON under WALLET_REVAMP_STATIC
                        // each time it arrives, so later reads get the latest copy.
                        staticApi?.data != null -> {
                            staticResponse = staticApi?.data!!
                            val editor = pref?.edit()
                            val string = Gson().toJson(staticResponse)
                            editor?.putString("WALLET_REVAMP_STATIC", string)?.apply()
                            val bankMaster = pref?.getString(Constants.BANK_MASTER, "")
                            // If the bank master is already in pref, the notes and videos are read
                            // and the dynamic call is made at once. If not, BankMasterAPI runs
                            // first.
                            if (!bankMaster.isNullOrEmpty()) {
                                getNotesDoAndYoutubeVideos()
                                // This call is only reached after staticResponse has been
                                // assigned, so getNotesDoAndYoutubeVideos and the dynamic observer
                                // can use it.
                                walletRevampViewModel!!.homeDynamicRevampAPI()
                            } else {
                                walletRevampViewModel.BankMasterAPI()
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        walletRevampViewModel.homeDynamicRevampApi!!.observe(this, Observer { dynamicAPI ->
            if (dynamicAPI != null) {
                try {
                    walletRevampLayoutBinding!!.resource = dynamicAPI.status
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            if (dynamicAPI == null) {
                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
            } else {
                when {
                    dynamicAPI?.status == Status.ERROR -> {
                        walletRevampLayoutBinding?.resource = dynamicAPI?.status
                        CommonUtility.handleError(this, dynamicAPI?.message)
                    }
                    // homeResponse is assigned before initializeViewPager and findAdvisoryText
                    // run, because both depend on it.
                    dynamicAPI?.data != null -> {
                        homeResponse = dynamicAPI?.data!!
                        getNotesDoAndYoutubeVideos()
                        initializeViewPager(homeResponse!!)
                        val getPref = defPref(this)
                        val editor = getPref?.edit()
                        // A null advFlag is saved as an empty string, and advisoryVisibility reads
                        // an empty string as hidden.
                        editor?.putString("WALLET_SHARING_ADVISORY_BOX_FLAG", homeResponse?.advFlag
                                ?: "")?.apply()
                        findAdvisoryText()
                    }
                    else -> {
                    }
                }
            }
        })
        walletRevampViewModel.banMasterApi.observe(this, Observer { bankMasterResponse ->
            if (bankMasterResponse != null) {
                try {
                    walletRevampLayoutBinding!!.resource = bankMasterResponse.status
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            if (bankMasterResponse == null) {
                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
            } else {
                when {
                    bankMasterResponse?.status == Status.ERROR -> {
                        walletRevampLayoutBinding?.resource = bankMasterResponse?.status
                        CommonUtility.handleError(this, bankMasterResponse?.message)
                    }
                    // Storing the response under BANK_MASTER means a later static response goes
                    // straight to the dynamic call and skips the bank master call.
                    bankMasterResponse?.data != null -> {
                        val response = bankMasterResponse?.data as BankMasterResponse
                        try {
                            val string = Gson().toJson(response)
                            val editor = pref?.edit()
                            editor?.putString(Constants.BANK_MASTER, string)?.apply()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // homeResponse is still null if the bank master arrives before any dynamic
                        // response. The !! then throws, and the empty catch skips the view pager
                        // setup without showing anything.
                        try {
                            initializeViewPager(homeResponse!!)
                        } catch (e: Exception) {
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        try {
            walletRevampViewModel.bankOutageLive.observe(this, bOutageObserver)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * When needToCheck is true, the advisory box is shown only if the saved flag is "Y", ignoring
     * case. A null or blank flag hides it.
     */
    private fun advisoryVisibility(needToCheck: Boolean) {
        if (needToCheck) {
            val getPref = defPref(this)
            val getAdvisoryCheckValue = getPref?.getString("WALLET_SHARING_ADVISORY_BOX_FLAG", "")
            val boolshow = !getAdvisoryCheckValue.isNullOrBlank() && getAdvisoryCheckValue.equals("Y", true)
            walletRevampLayoutBinding.rlAdvisory.visibility = if (boolshow) View.VISIBLE else View.GONE
        } else {
            walletRevampLayoutBinding.rlAdvisory.visibility = View.GONE
        }
    }

    /**
     * The BD stoppage block is shown only when needToShow is true and bdStopageFlagHead is "Y",
     * ignoring case. The instant-credit proceed button inside it follows canMoveToInstantCredit.
     */
    private fun bdStopageVisibility(needToShow: Boolean) {
        try {
            walletRevampLayoutBinding.apply {
                if (needToShow) {
                    this.relBDStopage.visibility = if (bdStopageFlagHead.equals("Y",true)) {
                        // The button visibility is set only in the visible branch. When the block
                        // is hidden, the button keeps whatever visibility it had before.
                        btnProceedForVPAInstant.visibility = if (canMoveToInstantCredit) View.VISIBLE else View.GONE
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    relBDStopage.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    private var pref: SharedPreferences? = null
    lateinit var walletRevampViewModel: WalletRevampViewModel

    /**
     * This creates a uniquely named "photo_cme*.jpg" in the app-specific external pictures
     * directory and records its absolute path in mCurrentPhotoPath. It throws IOException if the
     * file cannot be created.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create a temporary image file in the app's pictures directory
        val storageDir: File? =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                "photo_cme",  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        ).apply {
            mCurrentPhotoPath = absolutePath
        }
    }

    lateinit var staticResponse: WalletRevampStaticResponse
    private var homeResponse: WalletRevampHomeResponse? = null

    /**
     * These request codes repeat the instance fields with the same values (91–95), so either set
     * resolves to the same number.
     */
    companion object {
        private const val PICK_IMAGE_REQUEST_ADRESS = 94
        private const val PICK_IMAGE_REQUEST_ID = 93
        private const val PICK_IMAGE_REQUEST_PAN = 92
        private const val PICK_IMAGE_REQUEST_SELF = 91
        private const val PIC_CAMERA_REQUEST = 95
        /**
         * These are companion fields, so they are shared by every instance of this activity and
         * keep their values across instances.
         */
        var currentSelection = 0
        var dummyImageArray: ByteArray? = null
        var fileSelected: String? = null
        var CAMERA_PERMISSION = 30
        var WRITE_STORAGE = 31
        var WRITE_STORAGE_BANK = 312
        var WRITE_STORAGE_CHANGE = 313
        var WRITE_STORAGE_OTHER = 314
    }

}
