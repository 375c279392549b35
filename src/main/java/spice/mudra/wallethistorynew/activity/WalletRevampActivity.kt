/*
 * Runs the wallet top-up screen: each enabled payment method becomes a ViewPager tab above shared
 * controls for the amount, the proceed button, the help video, limits, bank outages and
 * advisories. WalletRevampViewModel observers chain three loads. The static configuration and the
 * bank master are cached in preferences before the dynamic home response builds the tabs, limits
 * and registered banks. Notes, video ids and support numbers are read again from the cached static
 * JSON. A page-change listener resets the shared controls for the settled fragment, and proceed
 * clicks and typed amounts go to that fragment. Picked or captured images are compressed on an
 * AsyncTask and confirmed in another screen before the bank deposit fragment receives them.
 */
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
import android.content.Intent
import android.graphics.Typeface
import android.provider.Settings
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.bs.BtmAdvisoryInWallet
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.InvocationTargetException
import spice.mudra.wallethistorynew.fragment.BankDepositFragment
import spice.mudra.wallethistorynew.fragment.BobVpaFragment
import spice.mudra.wallethistorynew.fragment.InstantCashCreditFragment
import spice.mudra.wallethistorynew.fragment.InstantCreditFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingNewFragment
import spice.mudra.wallethistorynew.fragment.WalletUPIFragment
import spice.mudra.wallethistorynew.responses.WalletRevampPaymentMethods
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.csplocationcapture.activities.MyProfileActivity
import spice.mudra.utils.logoutWithClearTask
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.provider.MediaStore
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import spice.mudra.matm_newdevice.ConfirmImageAcitivity
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.widget.Button
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.HashMap
import spice.mudra.model.GetBalance.GetBalance
import android.widget.ImageView
import android.widget.LinearLayout
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import java.util.Comparator
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Implements View.OnClickListener for the scan, help-video and back buttons wired in onCreate. It
 * implements VolleyResponse so that balance requests made with this activity as listener land in
 * onResult. It also implements the working-capital confirmation's ItemClickListener through
 * onItemClick. hasPermissions, requestAppPermissions and the onPermissionsGranted callback it
 * overrides come from WalletHitApi.
 */
class WalletRevampActivity : WalletHitApi(), View.OnClickListener, VolleyResponse, WorkingCapitalWalletConfirmation.ItemClickListener {

    /**
     * Created in onCreate and then filled by initializeViewPager with one fragment per visible
     * payment method. LiveData observers registered in onCreate deliver only once the activity is
     * started, so the adapter exists before the dynamic observer can use it. Most tab logic looks
     * up the current fragment with adapter.getItem(viewPager.currentItem).
     */
    lateinit var adapter: ViewPagerAdapter
    /**
     * Set to true when an INSTANT_CREDIT tab is added, and not reset afterwards. It decides
     * whether the bank deposit stoppage banner shows its instant-credit button and whether
     * moveToInstantCredit switches pages.
     */
    private var canMoveToInstantCredit = false
    /**
     * Holds the camera output file of the pre-Marshmallow path, set by openCameraIntentLower. The
     * PIC_CAMERA_REQUEST result deletes it once ProcessImage has copied the picture elsewhere.
     */
    private var file: File? = null
    /**
     * fullScreen and player are supplied from outside through setFullScreen and setPlayer.
     * onBackPressed uses them to leave fullscreen instead of closing the screen, and onDestroy
     * releases the player.
     */
    private var fullScreen = false
    /**
     * Compressed JPEG bytes of the current image. onPreExecute clears it, doInBackground fills it,
     * and onPostExecute hands it to confirmtheImage when it is not null.
     */
    var imageArray: ByteArray? = null
    /**
     * Output URI given to the camera in both camera paths. The PIC_CAMERA_REQUEST result reads it
     * with a non-null assertion, so that result must follow openCameraIntentLower or
     * openCameraIntent.
     */
    private var imageToUploadUri: Uri? = null
    lateinit var instantCashplayer: YouTubePlayer
    private var mOverlayDialog: Dialog? = null
    /**
     * Overlay dialog and progress handler shown by ProceesImageAsync during compression. Both are
     * created in onPreExecute and dismissed or hidden in onPostExecute. The overlay is
     * non-cancelable, so back does not dismiss it while compression runs.
     */
    private var mOverlayDialogAsync: Dialog? = null
    private var materialDialog: ProgressBarHandler? = null
    private var materialDialogAsync: ProgressBarHandler? = null
    /**
     * Glide options built in onCreate that use the grey bank drawable as placeholder, error and
     * fallback image, and cache decoded resources on disk.
     */
    lateinit var options: RequestOptions
    private var player: YouTubePlayer? = null

    fun setPlayer(youTubePlayer: YouTubePlayer) {
        player = youTubePlayer
    }

    fun setFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }
    //variables for youtube videos
    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    /**
     * Static mode entry with id ACCEPTQRCODE, kept by getNotesDoAndYoutubeVideos. Its visibility
     * decides whether the scan icon shows. The whole entry is sent as JSON in the walletQR extra
     * when the icon is clicked.
     */
    private var walletRevampModesQR: WalletRevampModes? = null
    private var amount = ""
    /**
     * Name passed to selectImage. ProcessImage builds a temporary mCurrentPhotoPath from it before
     * compressImage replaces that path.
     */
    private var imageName = ""
    /**
     * Request codes for the image pickers and the camera. onActivityResult matches
     * PIC_CAMERA_REQUEST and PIC_CAMERA_REQUEST_HIGEHER by value. A successful result that carries
     * a data URI is routed to ProcessImage before those checks, whatever its code. The companion
     * object declares the same names as constants with the same values.
     */
    val PICK_IMAGE_REQUEST_SELF = 91
    private val PICK_IMAGE_REQUEST_PAN = 92
    private val PICK_IMAGE_REQUEST_ID = 93
    private val PIC_CAMERA_REQUEST = 95
    val PIC_CAMERA_REQUEST_HIGEHER = 96
    private val PICK_IMAGE_REQUEST_ADRESS = 94
    /**
     * Path of the image file in progress. createImageFile sets it for the full-size camera
     * capture, ProcessImage sets a name-based path, and compressImage finally points it at
     * photo_.jpg. The confirmation result passes it to BankDepositFragment.setImage together with
     * the bytes.
     */
    private var mCurrentPhotoPath = ""
    /**
     * Registered banks from the dynamic response, appended in initializeViewPager without
     * clearing. An empty list makes the proceed button show on the WalletNetbankingNewFragment
     * tab. The first entry's id is sent by the proceed click on WalletNetbankingFragment.
     */
    private var bankListRegisted: ArrayList<WalletRegisteredBanks> = ArrayList()
    /**
     * BOB bank details from the dynamic response, appended the same way as the registered banks.
     */
    private var bobBankDetails: ArrayList<WalletBobBankDetails> = ArrayList()
    private var upiUri = ""
    private var upiUriAmount = ""
    /**
     * serviceId taken from the redirectTo extra. When it matches a visible method,
     * initializeViewPager opens that service's tab instead of the default one.
     */
    private var redirectTo = ""
    /**
     * Raw resp extra from the launching intent, kept as given.
     */
    var resp = ""
    /**
     * Amount limits held as text and taken from limitList. Netbanking and UPI limits are set in
     * initializeViewPager, and deposit limits in setMinMaxTextDesc. They stay empty when no limit
     * entry matches. CommonUtility.getMinandMax turns each pair into the amountdecl text.
     */
    private var depositMinamt = ""
    private var depositMaxamt = ""
    private var netMinamt = ""
    private var netMaxamt = ""
    private var upiMinamt = ""
    private var upiMaxamt = ""
    /**
     * The video id and visibility pairs are filled by getNotesDoAndYoutubeVideos from helpVideo
     * values written as flag|id. For example, "Y|abc" gives visibility "Y" and id "abc". The
     * settled-tab handler shows videoWatch when the flag equals Y, and showYoutubeVideos sends the
     * id of the current tab.
     */
    private var upiVideoId = ""
    private var upiVidoVisibility = ""
    /**
     * The notes fields hold the first note string of each mode. bankNotesCME and
     * instantCreditBOBNotes take the second entry when the mode has one.
     */
    var upiNotes = ""
    private var bankVideoId = ""
    private var bankVideoVisibility = ""
    var bankNotes: String = ""
    var bankNotesCME: String = ""
    private var instantCreditVideoId = ""
    private var instantCreditVideoVisibility = ""
    var instantCreditNotes = ""
    private var instantCreditBOBNotes = ""
    private var netBankingVideoId = ""
    private var netBankingVideoVisibility = ""
    var netBankingNotes: String = ""
    private var instantCashVideoId = ""
    private var instantCashVideoVisibility = ""
    private var instantCashNotes = ""
    private var bobVpaVideoId = ""
    private var bobVpaVideoVisibility = ""
    var cashBobNotes : String = ""
    /**
     * Filled by findAdvisoryText from the static details. They hold the advisory body and heading
     * for the bottom sheet, and the flag part of impsNeftDescTextNew that bdStopageVisibility
     * compares with "Y".
     */
    private var advisoryText = ""
    private var advisoryFlagHead = ""
    private var bdStopageFlagHead = ""
    /**
     * Last mode id and wallet type given to setMinMaxTextDesc. They are replayed when the bank
     * deposit tab settles, so its limit text matches the mode last chosen there.
     */
    private var modeId_ = ""
    private var walletMode_ = ""
    /**
     * Tab title views created on the first enableTabCustomView call, one per existing tab in tab
     * order, so a view's list index equals its tab position.
     */
    private var tabList: ArrayList<TextView> = ArrayList()
    /**
     * Set to "success" or "fail" from the UPI response extra in onActivityResult.
     */
    private var transStatus = ""
    /**
     * Support numbers from the custCareNum and whatsAppNum static details, passed to
     * TransparentYoutubeActivity with each help video.
     */
    private var mobileNo = ""
    private var whatsApp = ""

    /**
     * Created by setOutageDisplay when a non-empty outage list arrives. When a tab settles,
     * needToShowOutage reads its oListing to decide the list's visibility.
     */
    var adapterbankOutage: AdapterBankOutage? = null
    /**
     * Handles the bank outage response. An ERROR status goes to handleHttpCodes. A SUCCESS whose
     * rs is RESPONSE_S or RESPONSE_SU fills the outage list; other rs values pass rc and rd, each
     * empty when null, to failureCaseHandler. A null status raises the generic alert. After these
     * branches the status is written to binding.resource.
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
            else -> {}
        }
        if (it.status == null) {
            somethingWrongAlert()
        }
        binding.resource = it.status
    }

    /**
     * Registers the four observers; it must run before the view model requests start. The static
     * observer caches its JSON, then asks for the dynamic response when a bank master is already
     * cached, or for the bank master otherwise. The bank master observer caches its list and asks
     * for the dynamic response when static JSON exists and no home response has arrived. The
     * dynamic observer builds the tabs. Each observer copies the status to binding.resource, shows
     * a generic error on a null emission and passes ERROR messages to CommonUtility.handleError.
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
                        staticApi?.data != null -> {
                            staticResponse = staticApi?.data!! as WalletRevampStaticResponse
                            val editor = pref?.edit()
                            val string = Gson().toJson(staticResponse)
                            // Stored as JSON under WALLET_REVAMP_STATIC because
                            // getNotesDoAndYoutubeVideos, findAdvisoryText and showAdvisoryPopUp
                            // parse the static data from preferences. onCreate also checks this
                            // key to skip the static call next time.
                            editor?.putString("WALLET_REVAMP_STATIC", string)?.apply()
                            val bankMaster = pref?.getString(Constants.BANK_MASTER, "")
                            // With a cached bank master, the notes are read now and the dynamic
                            // call is made directly. Without one, the bank master call goes first
                            // and its observer makes the dynamic call.
                            if (!bankMaster.isNullOrEmpty()) {
                                getNotesDoAndYoutubeVideos()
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
                    dynamicAPI?.data != null -> {
                        // homeResponse is assigned before getNotesDoAndYoutubeVideos because the
                        // ACCEPTQRCODE branch there reads homeResponse?.clientType to hide the
                        // scan icon for CME clients. initializeViewPager then builds the tabs from
                        // the same response.
                        homeResponse = dynamicAPI?.data!! as WalletRevampHomeResponse
                        getNotesDoAndYoutubeVideos()
                        initializeViewPager(homeResponse!!)
                        val getPref = defPref(this)
                        val editor = getPref?.edit()
                        // The advisory flag is stored before findAdvisoryText runs, because that
                        // method ends with advisoryVisibility(true), which reads this key. A
                        // missing advFlag stores "", which hides the advisory.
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
                    bankMasterResponse?.data != null -> {
                        val response = bankMasterResponse?.data as BankMasterResponse
                        try {
                            val string = Gson().toJson(response)
                            val editor = pref?.edit()
                            // Stored under Constants.BANK_MASTER, which onCreate and the static
                            // observer check to decide whether the bank master call is still
                            // needed.
                            editor?.putString(Constants.BANK_MASTER, string)?.apply()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // When the static response is stored (fetched or cached) but waited for the
                        // bank master, the dynamic call is made now, once, and its observer builds the view pager.
                        if (homeResponse == null && !pref?.getString("WALLET_REVAMP_STATIC", "").isNullOrEmpty() && walletRevampViewModel.homeDynamicRevampApi.value == null) {
                            walletRevampViewModel.homeDynamicRevampAPI()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        try {
            // The outage observer is a field, so the same instance handles each emission.
            // bankOutageApi, called at the end of onCreate, starts the request whose results
            // arrive here.
            walletRevampViewModel.bankOutageLive.observe(this, bOutageObserver)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * With true, shows rlAdvisory when the stored WALLET_SHARING_ADVISORY_BOX_FLAG equals "Y"
     * ignoring case, and hides it for a blank or other value. With false, it hides the advisory.
     * The settled-tab handler calls it with false first, then with true only for the bank deposit
     * tab.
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
     * With true, shows relBDStopage when bdStopageFlagHead is "Y" ignoring case. In that case it
     * also shows btnProceedForVPAInstant only if an instant credit tab exists. Any other flag
     * hides the banner and leaves the button as it was. With false, the banner is hidden.
     */
    private fun bdStopageVisibility(needToShow: Boolean) {
        try {
            walletRevampLayoutBinding.apply {
                if (needToShow) {
                    this.relBDStopage.visibility = if (bdStopageFlagHead.equals("Y",true)) {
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
    /**
     * Default shared preferences, set in onCreate. Before that the field is null, and the ?. calls
     * on it read nothing and write nothing.
     */
    private var pref: SharedPreferences? = null
    /**
     * Obtained in onCreate before attachObserver, which observes its LiveData fields.
     */
    lateinit var walletRevampViewModel: WalletRevampViewModel

    /**
     * Creates a uniquely named photo_cme…jpg file in the app's external pictures directory. Its
     * absolute path goes into mCurrentPhotoPath, which the PIC_CAMERA_REQUEST_HIGEHER result
     * compresses. If the directory is null, File.createTempFile falls back to the default
     * temporary directory. An IOException propagates to openCameraIntent, which logs it.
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

    /**
     * Assigned only by the static observer. Reading it before a static response has arrived in
     * this activity throws, even when a cached copy exists in preferences.
     */
    lateinit var staticResponse: WalletRevampStaticResponse
    /**
     * Dynamic home response, taken from the revampData extra or the dynamic observer. Null means
     * no dynamic response yet, which the bank master observer checks before requesting one.
     * getNotesDoAndYoutubeVideos treats null as a non-CME client.
     */
    var homeResponse : WalletRevampHomeResponse ?= null

    /**
     * Shared across instances. currentSelection is checked in onPostExecute before an image is
     * confirmed. dummyImageArray carries the compressed bytes across the ConfirmImageAcitivity
     * round trip to the 786 result, instead of an intent extra.
     */
    companion object {
        private const val PICK_IMAGE_REQUEST_ADRESS = 94
        private const val PICK_IMAGE_REQUEST_ID = 93
        private const val PICK_IMAGE_REQUEST_PAN = 92
        private const val PICK_IMAGE_REQUEST_SELF = 91
        private const val PIC_CAMERA_REQUEST = 95
        var currentSelection = 0
        var dummyImageArray: ByteArray? = null
        var fileSelected: String? = null
        var CAMERA_PERMISSION = 30
        var WRITE_STORAGE = 31
        var WRITE_STORAGE_BANK = 312
        var WRITE_STORAGE_CHANGE = 313
        var WRITE_STORAGE_OTHER = 314

        init {
            // Loads the native CalnoRiaKeys library when the class is initialized, before any
            // instance exists. If loading fails, class initialization fails and the activity
            // cannot be created.
            System.loadLibrary("CalnoRiaKeys")
        }
    }

    /**
     * Shows the permission dialog with Proceed and exit buttons. On Proceed it opens the system
     * app-details settings page for this package, where the permission can be granted. Failures
     * while building the dialog or starting the settings screen are logged.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val exit = getString(`in`.calnoria.R.string.exit)
            showPermissionDialogWithoutProceed(
                this@WalletRevampActivity,
                title,
                description,
                "Proceed",
                exit,
                `in`.calnoria.R.layout.permission_dialog
            ) { boolean ->
                if (boolean) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri: Uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } catch (ignored: Exception) {
                        Crashlytics.logException(ignored)
                    }
                }
            }
        } catch (exc: Exception) {
            Crashlytics.logException(exc)
        }

    }

    /**
     * Styles the tab titles for the selected position. The selected tab gets the medium font, blue
     * text and blue_drawable; the rest get the regular font, the unselected color and white_tab.
     * The first call, while tabList is empty, creates a TextView as each tab's custom view with
     * the tab's text and stores it. Later calls only restyle the stored views by index. For
     * example, with three tabs and selected 1, the second view turns blue and the other two white.
     */
    private fun enableTabCustomView(selected:Int){
        try {
            if (tabList!=null && tabList.size>0) {
                var count = 0
                for (textView in tabList) {
                    if (selected == count++) {
                        textView.typeface =
                            Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
                        textView.setTextColor(resources.getColor(`in`.calnoria.R.color.blue_background))
                        textView.background =
                            resources.getDrawable(`in`.calnoria.R.drawable.blue_drawable)
                    } else {
                        textView.typeface =
                            Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
                        textView.setTextColor(resources.getColor(`in`.calnoria.R.color.tab_unselected))
                        textView.background =
                            resources.getDrawable(`in`.calnoria.R.drawable.white_tab)
                    }
                }
            }else {
                val tabsCount = walletRevampLayoutBinding.tabLayout.tabCount
                // The loop runs to tabsCount inclusive. getTabAt returns null past the last tab,
                // and that iteration is skipped by the null check.
                for (i in 0..tabsCount) {
                    val tab = walletRevampLayoutBinding.tabLayout.getTabAt(i)
                    if (tab != null) {
                        val textView = TextView(this)
                        tab.customView = textView

                        textView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.text = tab.text

                        if (selected == i) {
                            textView.typeface =
                                Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
                            textView.setTextColor(resources.getColor(`in`.calnoria.R.color.blue_background))
                            textView.background =
                                resources.getDrawable(`in`.calnoria.R.drawable.blue_drawable)
                        } else {
                            textView.typeface =
                                Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
                            textView.setTextColor(resources.getColor(`in`.calnoria.R.color.tab_unselected))
                            textView.background =
                                resources.getDrawable(`in`.calnoria.R.drawable.white_tab)
                        }
                        tabList.add(textView)
                    }
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows an alert with an empty title and the given text; onResult uses it for balance errors.
     */
    private fun errorMessageDialog(desc:String) {
        showAlertDialog("",desc)
    }

    /**
     * Reads the cached static JSON and looks up details by key, ignoring case. advText and
     * advFlagHead feed the advisory heading and bottom sheet. impsNeftDescTextNew is split on "|"
     * into the stoppage flag and its HTML text. The method then wires the advisory and
     * instant-credit buttons and shows both banners through their visibility methods. A missing
     * static JSON or details list skips the lookups but still runs those visibility calls.
     */
    private fun findAdvisoryText(){
        try {
            val gson = Gson()
            val json = defPref(this)?.getString("WALLET_REVAMP_STATIC", "")
            val walletRevampStaticResponse = gson.fromJson(json, WalletRevampStaticResponse::class.java)
            walletRevampStaticResponse?.let { staticResponse ->
                staticResponse.details?.let {details->
                    advisoryText = details.find { it.k.equals("advText",true) }?.v?:""
                    advisoryFlagHead = details.find { it.k.equals("advFlagHead",true) }?.v?:""
                    // A missing key falls back to "N|NA", which gives flag "N" and hides the
                    // banner. For "Y|<b>Note</b>", the flag is "Y" and the second part is rendered
                    // as HTML. A value without "|" has no second part, so the banner text is
                    // empty.
                    val bdStopage = details.find { it.k.equals("impsNeftDescTextNew",true) }?.v?.split("|")?:"N|NA".split("|")
                    bdStopageFlagHead = bdStopage.getOrNull(0) ?: "N"
                    walletRevampLayoutBinding.tvAdvHeading.text = advisoryFlagHead

                    walletRevampLayoutBinding.tvTextBdStopage.text = bdStopage.getOrNull(1)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""

                    walletRevampLayoutBinding.tvhv.setOnClickListener {
                        // The heading and body are read from the fields at click time, so a later
                        // findAdvisoryText run changes what the sheet shows.
                        val advisoryBottomSheet = BtmAdvisoryInWallet.newInstance(advisoryFlagHead, advisoryText)
                        advisoryBottomSheet.show(supportFragmentManager,"ShowAdvisoryBottomSheet")
                    }

                    walletRevampLayoutBinding.btnProceedForVPAInstant.setOnClickListener {
                        moveToInstantCredit()
                    }
                }
            }
            advisoryVisibility(true)
            bdStopageVisibility(true)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Walks the modes of the cached static JSON and keeps each mode's help video, notes and the QR
     * entry, then reads the support numbers from details. A null modes list throws before the
     * details are read; the catch logs it and leaves earlier values in place. When the method runs
     * again, the values are refreshed, and the last matching mode wins.
     */
    private fun getNotesDoAndYoutubeVideos() {
        try {
            val json = pref?.getString("WALLET_REVAMP_STATIC", "") ?:""
            val walletRevampStaticResponse = Gson().fromJson(json, WalletRevampStaticResponse::class.java)
            for(walletRevampModes in walletRevampStaticResponse.modes!!){
                when(walletRevampModes.id){
                    "UPI" -> {
                        // Only values containing "|" are split: "N|xyz" gives flag "N" and id
                        // "xyz". A value without "|" leaves both fields unchanged.
                        if (walletRevampModes.helpVideo.contains("|")){
                            upiVideoId = walletRevampModes.helpVideo.split("|")[1]
                            upiVidoVisibility = walletRevampModes.helpVideo.split("|")[0]
                        }

                        if (walletRevampModes.note != null && walletRevampModes.note.size > 0){
                            upiNotes = walletRevampModes.note[0]!!
                        }
                    }
                    "BANK_DEPOSIT" -> {
                        if (walletRevampModes.helpVideo.contains("|")){
                            bankVideoId = walletRevampModes.helpVideo.split("|")[1]
                            bankVideoVisibility = walletRevampModes.helpVideo.split("|")[0]
                        }

                        if (walletRevampModes.note != null && walletRevampModes.note.size > 0){
                            bankNotes = walletRevampModes.note[0]!!
                            // A single-note list makes index 1 throw. The catch logs the error,
                            // keeps bankNotes and leaves bankNotesCME as it was.
                            try {
                                bankNotesCME = walletRevampModes.note[1]!!
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    "INSTANT_CREDIT" -> {

                        if (walletRevampModes.helpVideo.contains("|")){
                        instantCreditVideoId = walletRevampModes.helpVideo.split("|")[1]
                        instantCreditVideoVisibility = walletRevampModes.helpVideo.split("|")[0]
                        }

                        if (walletRevampModes.note != null && walletRevampModes.note.size > 0) {
                            instantCreditNotes = walletRevampModes.note[0]!!
                            if (walletRevampModes.note.size > 1) {
                                instantCreditBOBNotes = walletRevampModes.note[1]!!
                            }
                        }
                    }
                    "NETBANKING" -> {

                        if (walletRevampModes.helpVideo.contains("|")){
                            netBankingVideoId = walletRevampModes.helpVideo.split("|")[1]
                            netBankingVideoVisibility = walletRevampModes.helpVideo.split("|")[0]
                        }

                        if (walletRevampModes.note != null && walletRevampModes.note.size > 0){
                            netBankingNotes = walletRevampModes.note[0]!!
                        }
                    }
                    "INSTANT_CASH_CREDIT" -> {

                        if (walletRevampModes.helpVideo.contains("|")){
                            instantCashVideoId = walletRevampModes.helpVideo.split("|")[1]
                            instantCashVideoVisibility = walletRevampModes.helpVideo.split("|")[0]
                        }

                        try {
                            if (walletRevampModes.note != null && walletRevampModes.note.size > 0) {
                                instantCashNotes = walletRevampModes.note[0]!!
                            }
                        } catch (ae:ArrayIndexOutOfBoundsException){
                            instantCashNotes=""
                        }
                    }
                    //ACCEPTQRCODE
                    "ACCEPTQRCODE" -> {
                        walletRevampModesQR = walletRevampModes
                        // The elvis operator binds tighter than ==, so this compares the mode's
                        // visibilty, or "" when null, with "Y" case-sensitively. The icon shows
                        // only when that is "Y" and the client type is not CME ignoring case. A
                        // null homeResponse counts as non-CME, so the icon can show before the
                        // dynamic response arrives.
                        if (walletRevampModesQR?.visibilty?:"" =="Y" && homeResponse?.clientType.equals("CME", true).not()){
                            walletRevampLayoutBinding.ivScanQr.visibility = View.VISIBLE
                        }else{
                            walletRevampLayoutBinding.ivScanQr.visibility = View.GONE
                        }
                    }
                    "CASH_VPA" ->{
                        try {
                            if (walletRevampModes.helpVideo.contains("|")) {
                                bobVpaVideoId = walletRevampModes.helpVideo.split("|")[1]
                                bobVpaVideoVisibility = walletRevampModes.helpVideo.split("|")[0]
                            }

                            if (walletRevampModes.note != null && walletRevampModes.note.size > 0) {
                                cashBobNotes = walletRevampModes.note[0]!!
                            }
                        } catch (exc: Exception) {
                            Crashlytics.logException(exc)
                        }
                    }
                }
            }


            // Support numbers come from the custCareNum and whatsAppNum keys, matched exactly. A
            // null value stores "".
            walletRevampStaticResponse.details!!
                .forEach {
                    if (it.k == "custCareNum") {
                        mobileNo = it.v ?: ""
                    }
                    if (it.k == "whatsAppNum") {
                        whatsApp = it.v ?: ""
                    }
                }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Orders payment methods by optionIndex, ascending. If either side is null, the two compare
     * equal. sortedWith is stable, so methods with the same optionIndex keep their response order.
     */
    class SortByIndex : Comparator<WalletRevampPaymentMethods> {
        override fun compare(o1: WalletRevampPaymentMethods?, o2: WalletRevampPaymentMethods?): Int {
            if (o1!=null && o2!=null) {
                return o1.optionIndex.compareTo(o2.optionIndex)
            }
            return 0
        }
    }

    /**
     * Turns the dynamic response into tabs. Methods are sorted by optionIndex, and each one with a
     * known serviceId and serviceVisibility "1" adds its fragment. The fragment is created with
     * its index in the sorted list, not its tab position. The opening tab is the redirectTo match
     * if any, else the last defaultService "Y" tab, else 0. The method then attaches the adapter,
     * styles the tab layout, installs the page-change listener and sets the proceed button for the
     * first page.
     */
    private fun initializeViewPager(walletRevampHomeResponse: WalletRevampHomeResponse) {
        try {
            var default = 0
            try {
                try {
                    walletRevampHomeResponse.paymentMethods.sortedWith(SortByIndex()).let {
                        var pos = -1
                        for (i in 0 until it.size) {
                            val methods = it[i]
                            // tabIndex is the adapter count before this method, so adapter.count >
                            // tabIndex afterwards means a fragment was added. Example: the sorted
                            // methods are UPI (hidden), BANK_DEPOSIT (marked default) and
                            // NETBANKING, with redirectTo "netbanking". BANK_DEPOSIT becomes tab 0
                            // and sets default to 0, NETBANKING becomes tab 1 and sets pos to 1,
                            // so page 1 opens.
                            val tabIndex = adapter.count
                            if (methods.serviceId.equals("UPI", ignoreCase = true) && methods.serviceVisibility.equals("1", ignoreCase = true)) {
                                adapter.addFragment(WalletUPIFragment.getInstance(i), methods.serviceName)
                                if ("UPI".equals(redirectTo, ignoreCase = true)) {
                                    // pos and default are tab positions (the adapter count before
                                    // this method was added), so they select the right ViewPager
                                    // page even when earlier methods were skipped.
                                    pos = tabIndex
                                }
                                try {
                                    // UPI and netbanking limits are looked up here by serviceId
                                    // alone. Bank deposit limits depend on the chosen mode and
                                    // come from setMinMaxTextDesc.
                                    upiMinamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.serviceId) }?.min ?: ""
                                    upiMaxamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.serviceId) }?.max ?: ""
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else if (methods.serviceId.equals("BANK_DEPOSIT", ignoreCase = true) && methods.serviceVisibility.equals("1", ignoreCase = true)) {
                                adapter.addFragment(BankDepositFragment.getInstance(i), methods.serviceName)
                                pos = if ("BANK_DEPOSIT".equals(redirectTo, ignoreCase = true)) tabIndex else pos
                            } else if (methods.serviceId.equals("INSTANT_CREDIT", ignoreCase = true) && methods.serviceVisibility.equals("1")) {
                                adapter.addFragment(InstantCreditFragment.getInstance(i), methods.serviceName)
                                pos = if ("INSTANT_CREDIT".equals(redirectTo, ignoreCase = true)) tabIndex else pos
                                // Enables the instant-credit shortcut button in the bank deposit
                                // stoppage banner, and page switching in moveToInstantCredit.
                                canMoveToInstantCredit = true
                            } else if (methods.serviceId.equals("NETBANKING") && methods.serviceVisibility.equals("1")) {
                                adapter.addFragment(WalletNetbankingNewFragment.getInstance(i), methods.serviceName)
                                pos = if ("NETBANKING".equals(redirectTo, ignoreCase = true)) tabIndex else pos
                                try {
                                    netMinamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.serviceId) }?.min ?: ""
                                    netMaxamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.serviceId) }?.max ?: ""
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else if (methods.serviceId.equals("INSTANT_CASH_CREDIT", ignoreCase = true) && methods.serviceVisibility.equals("1")) {
                                adapter.addFragment(InstantCashCreditFragment.getInstance(i), methods.serviceName)
                                pos = if ("INSTANT_CASH_CREDIT".equals(redirectTo, ignoreCase = true)) tabIndex else pos
                            }

                            // Add BOB to Tab
                            else if (methods.serviceId.equals("CASH_VPA", ignoreCase = true) && methods.serviceVisibility.equals("1", ignoreCase = true)) {
                                adapter.addFragment(BobVpaFragment.getInstance(i), methods.serviceName)
                                pos = if ("CASH_VPA".equals(redirectTo, ignoreCase = true)) tabIndex else pos
                            }
                            // The default flag counts only for a method that was added as a tab,
                            // and then points at that tab's page.
                            if (methods.defaultService == "Y" && adapter.count > tabIndex) {
                                default = tabIndex
                            }
                        }
                        // When redirectTo matched a tab it wins over the default flag. With
                        // neither a match nor a default, page 0 opens.
                        default = if (pos != -1) pos else default
                        // Appended rather than replaced, so the lists keep their earlier entries
                        // if this method runs again.
                        walletRevampHomeResponse.registeredBanks?.let {
                            if (it.isNotEmpty()) {
                                bankListRegisted.addAll(it)
                            }
                        }
                        walletRevampHomeResponse.bobBankDetails?.let {
                            if (it.isNotEmpty()) {
                                bobBankDetails.addAll(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // The adapter is attached only after all fragments are added. setupWithViewPager
                // then creates one tab per page from the adapter's page titles.
                walletRevampLayoutBinding.viewPager.adapter = adapter
                walletRevampLayoutBinding.tabLayout.setupWithViewPager(walletRevampLayoutBinding.viewPager)
                // With six or fewer tabs, a limit of five keeps every page attached, so switching
                // tabs does not destroy the fragments.
                walletRevampLayoutBinding.viewPager.offscreenPageLimit = 5
                walletRevampLayoutBinding.tabLayout
                    .setSelectedTabIndicatorColor(resources.getColor(R.color.red))
                walletRevampLayoutBinding.tabLayout
                    .setTabTextColors(
                        resources.getColor(R.color.grey),
                        resources.getColor(R.color.blue_background)
                    )
                // This selection happens before the page-change listener is added below, so that
                // listener does not see the initial onPageSelected. The landing event for the
                // first page is therefore logged here, and the block after the listener sets its
                // proceed button.
                walletRevampLayoutBinding.viewPager.setCurrentItem(default, true)
                try {
                    val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                    addEvents(adapter.getItem(pos))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Tints the indicator through the support library's internal tab strip
            try {
                val field = TabLayout::class.java.getDeclaredField("mTabStrip")
                field.setAccessible(true)
                val strip = field[walletRevampLayoutBinding.tabLayout]
                val method = Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")
                    .getDeclaredMethod("setSelectedIndicatorColor", Int::class.javaPrimitiveType)
                method.setAccessible(true)
                method.invoke(strip, Color.parseColor("#ed1b24"))
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            try {
                    // Per-tab UI is reset in onPageScrolled once the page has settled (zero
                    // offset), not on every scroll frame.
                    walletRevampLayoutBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            try {
                                // The keyboard is hidden on each scroll callback, before the
                                // zero-offset check that skips the rest while the page is still
                                // moving.
                                CommonUtility.hideKeyboard(this@WalletRevampActivity)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            if (positionOffset != 0f) return
                            try {
                                val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                                val currentFragment = adapter.getItem(pos)
                                // The shared controls are hidden first and the outage list is set
                                // from its data, so each branch below re-shows only what its tab
                                // needs. Only the bank deposit branch brings back the advisory and
                                // stoppage banners.
                                bdStopageVisibility(false)
                                advisoryVisibility(false)
                                needToShowOutage()

                                if (currentFragment is InstantCreditFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Instant Credit Tab", "Clicked",
                                            "Wallet Instant Credit Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    // The instant credit, instant cash and BOB tabs hide the
                                    // outage list again after needToShowOutage may have shown it.
                                    walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    currentFragment.setRegisteredBankAccount()
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    if (instantCreditVideoVisibility != null && instantCreditVideoVisibility.equals("Y")) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                }
                                else if (currentFragment is WalletNetbankingFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Net Banking Tab", "Clicked",
                                            "Wallet Net Banking Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    // The fragment receives the amount already typed, because the
                                    // text watcher forwards changes only to the fragment that is
                                    // current while typing.
                                    currentFragment.amountEntered(walletRevampLayoutBinding.edAmount.getText().toString())

                                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                                    walletRevampLayoutBinding.btnProceed
                                        .setText(resources.getString(R.string.recharge_wallet_caps))
                                    if (netBankingVideoVisibility != null && netBankingVideoVisibility.equals(
                                            "Y"
                                        )
                                    ) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }

                                    try{
                                        walletRevampLayoutBinding.amountdecl.text= CommonUtility.getMinandMax(this@WalletRevampActivity, netMinamt, netMaxamt)
                                        walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }

                                }else if (currentFragment is WalletNetbankingNewFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Net Banking Tab", "Clicked",
                                            "Wallet Net Banking Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    currentFragment.amountEntered(walletRevampLayoutBinding.edAmount.getText().toString())

                                    // The proceed button, labelled with the add-account text,
                                    // appears only when the dynamic response brought no registered
                                    // bank.
                                    walletRevampLayoutBinding.btnProceed.visibility =
                                        if (bankListRegisted.isEmpty()) View.VISIBLE else View.GONE
                                    walletRevampLayoutBinding.btnProceed
                                        .setText(resources.getString(R.string.add_account))
                                    if (netBankingVideoVisibility != null && netBankingVideoVisibility.equals(
                                            "Y", ignoreCase = true
                                        )
                                    ) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    try{
                                        walletRevampLayoutBinding.amountdecl.text= CommonUtility.getMinandMax(this@WalletRevampActivity, netMinamt, netMaxamt)
                                        walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
                                        walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }

                                }else if (currentFragment is BankDepositFragment) {
                                    advisoryVisibility(true)
                                    bdStopageVisibility(true)
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Bank Deposit Tab", "Clicked",
                                            "Wallet Bank Deposit Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                                    walletRevampLayoutBinding.btnProceed
                                        .text = resources.getString(R.string.submit)
                                    if (bankVideoVisibility != null && bankVideoVisibility.equals(
                                            "Y", ignoreCase = true
                                        )
                                    ) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }

                                    // Replays the last mode and wallet type so the deposit limits
                                    // shown match the mode chosen earlier. With no mode yet, the
                                    // last computed deposit limits are formatted; they start
                                    // empty.
                                    setMinMaxTextDesc(modeId_, walletMode_)

                                } else if (currentFragment is WalletUPIFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet UPI Tab", "Clicked",
                                            "Wallet UPI Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    if (upiVidoVisibility != null && upiVidoVisibility.equals("Y")) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    try{
                                        walletRevampLayoutBinding.amountdecl.text= CommonUtility.getMinandMax(this@WalletRevampActivity, upiMinamt, upiMaxamt)
                                        walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }
                                }

                                else if (currentFragment is InstantCashCreditFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Instant Cash Credit Tab", "Clicked",
                                            "Wallet Instant Cash Credit Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    if (instantCashVideoVisibility != null && instantCashVideoVisibility.equals("Y")) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                }
                                else if (currentFragment is BobVpaFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Cash Bob Tab", "Clicked",
                                            "Wallet Cash Bob Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    walletRevampLayoutBinding.videoWatch.visibility =
                                        if (bobVpaVideoVisibility.equals("Y", true))
                                            View.VISIBLE else View.GONE
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                } else {
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                }
                                // Uses the settled position reported with a zero offset.
                                enableTabCustomView(position)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }

                        override fun onPageSelected(position: Int) {
                            try {
                                // Each selection scrolls the page back to the top and logs the
                                // landing event for the new fragment.
                                walletRevampLayoutBinding.nestedScrollView.smoothScrollTo(0,0)
                            }catch (e:Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                                val currentFragment = adapter.getItem(pos)
                                addEvents(currentFragment)

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Sets the proceed button for the opening page, which the page-change listener did not
            // handle.
            try {

                val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                val currentFragment = adapter.getItem(pos)

                if (currentFragment is BankDepositFragment) {
                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                    walletRevampLayoutBinding.btnProceed
                        .setText(resources.getString(R.string.submit))
                } else if (currentFragment is WalletNetbankingFragment) {
                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                    walletRevampLayoutBinding.btnProceed
                        .setText(resources.getString(R.string.recharge_wallet_caps))
                } else if (currentFragment is WalletNetbankingNewFragment) {
                    walletRevampLayoutBinding.btnProceed.visibility =
                        if (bankListRegisted.isEmpty()) View.VISIBLE else View.GONE
                    walletRevampLayoutBinding.btnProceed
                        .setText(resources.getString(R.string.add_account))
                } else {
                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
                // Proceed dispatches on the current fragment type. Bank deposit calls onProceed().
                // WalletNetbankingFragment calls onProceed with the first registered bank id, or
                // with 0 and true when there is none. WalletNetbankingNewFragment lists the
                // registered bank names through showRegisteredBanks. Other tab types do nothing
                // here.
                walletRevampLayoutBinding.btnProceed.setOnClickListener(View.OnClickListener {
                when (it.id) {
                    R.id.btnProceed -> {

                        try {
                            val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                            val currentFragment = adapter.getItem(pos)

                            when (currentFragment) {
                                is BankDepositFragment -> {
                                    (currentFragment as BankDepositFragment).onProceed()
                                }
                                is WalletNetbankingFragment -> {

                                    if (bankListRegisted.isNotEmpty()) {
                                        (currentFragment as WalletNetbankingFragment).onProceed(
                                            bankListRegisted[0].id,
                                            false,
                                            false
                                        )
                                    } else {
                                        (currentFragment as WalletNetbankingFragment).onProceed(
                                            0,
                                            true,
                                            false
                                        )
                                    }

                                }
                                is WalletNetbankingNewFragment -> {
                                    val bankNamesArray = ArrayList<String>()
                                    if (bankListRegisted.isNotEmpty()) {
                                        for (la in bankListRegisted) {
                                            // A null bankName throws on the assertion; the catch
                                            // below logs it, and no list is shown.
                                            bankNamesArray.add((la.bankName)!!)
                                        }
                                    }
                                    showRegisteredBanks(bankNamesArray)

                                }
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Permission request codes used by this class's requests. onPermissionsGranted opens the
     * full-size camera for CAMERA_PERMISSION and the gallery picker for WRITE_STORAGE.
     */
    private var CAMERA_PERMISSION = 30
    private var WRITE_STORAGE = 31

    /**
     * Logs the upload-proceed event. When both working capital preference flags are "Y", it shows
     * the working capital confirmation dialog first, and the answer arrives in onItemClick.
     * Otherwise the current tab's transaction starts at once through proceedForTxn.
     */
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
            if (defPref(act)?.getString("working_capital_enabled@#@#@@#", "")
                    .equals("Y", ignoreCase = true)
                && defPref(act)?.getString("working_capital_wallet_flag@#@#@@#", "")
                    .equals("Y", ignoreCase = true)
            ) {
                try {
                    val bundle = Bundle()
                    val wcDialog = WorkingCapitalWalletConfirmation.instanceFragment(bundle)
                    act.let {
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


    /**
     * Logs the user out through logoutWithClearTask; a failure is logged and the screen stays
     * open.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Switches to the first page whose fragment class simple name is InstantCreditFragment.
     * Nothing happens when canMoveToInstantCredit is false or no such page exists.
     */
    private fun moveToInstantCredit() {
        try {
            if (canMoveToInstantCredit) {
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

    /**
     * Shows the outage list when the outage adapter exists and holds entries. It hides the list
     * when the adapter is null or its list is empty.
     */
    private fun needToShowOutage() {
        try {
            if (adapterbankOutage?.oListing.isNullOrEmpty())
                walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
            else walletRevampLayoutBinding.rvBankoutage.visibility = View.VISIBLE
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Logs the working capital text event and opens MyProfileActivity with IS_WC set to true.
     */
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


    /**
     * Builds the balance request from the common parameters plus bcAgentId (empty when missing)
     * and the auth token. It posts the request through CustomDialogNetworkRequest with this
     * activity as listener, and the reply comes to onResult under FETCH_AGENT_BALANCE_CODE. The
     * parameter map is cast to HashMap, so another map type throws to the caller.
     */
    private fun onRefreshBalance() {
        val request = CustomDialogNetworkRequest(this@WalletRevampActivity, this)
        val jsonObject = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
        val bcId = defPref(this@WalletRevampActivity).getString(Constants.BC_AGENT_ID_KEY, "")
        jsonObject.put("bcAgentId", bcId ?: "")
        jsonObject.put("token", CommonUtility.getAuth())
        request.makePostRequestObjetMap(
            Constants.FETCH_AGENT_BALANCE_URL, true, jsonObject,
            Constants.FETCH_AGENT_BALANCE_CODE, ""
        )

    }


    /**
     * On Proceed, the nested conditions resolve as follows. For a camera request on API 23 and
     * later, the full-size camera opens if the camera and storage permissions are held; otherwise
     * they are requested with CAMERA_PERMISSION. For a camera request below API 23,
     * openCameraIntentLower runs with PIC_CAMERA_REQUEST. Without a camera request, the gallery
     * picker opens with PICK_IMAGE_REQUEST_SELF.
     */
    private fun promptDialogPermission(title: String, message: String, openCamera: Boolean) {
        try {
            showPermissionDialogWithoutProceed(this,
                title,
                message,
                "Proceed",
                getString(R.string.exit),
                R.layout.permission_dialog
            ) { isOkClicked ->
                    if (isOkClicked) {
                        if (openCamera) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (CommonUtility.hasPermissions(
                                this@WalletRevampActivity,
                                CommonUtility.permissionsCamraWriteValues()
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
            }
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

    /**
     * Makes the same camera decision as promptDialogPermission. On API 23 and later,
     * openCameraIntent needs the camera and write permissions; if they are missing they are
     * requested, and onPermissionsGranted opens the camera. Older versions use
     * openCameraIntentLower. The sheet is dismissed in each case.
     */
    private fun selectImageCamera(
        act: WalletRevampActivity,
        bottomSheet: BottomSheetDialog,
        view: View,
    ) {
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

    /**
     * The gallery picker opens directly when the read and write permissions are held, with no API
     * level check. Otherwise they are requested with WRITE_STORAGE, and the picker opens from
     * onPermissionsGranted.
     */
    private fun selectImageGallery(
        act: WalletRevampActivity,
        bottomSheet: BottomSheetDialog,
        view: View,
    ) {
        if (CommonUtility.hasPermissions(
                act, CommonUtility.permissionsReadWriteValues()
            )
        ) act.sendFileIntent(act.PICK_IMAGE_REQUEST_SELF) else super.requestAppPermissions(
            CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE
        )

        bottomSheet.dismiss()
    }

    /**
     * A null list changes nothing. An empty list hides the outage view and keeps the previous
     * adapter object. A non-empty list gets a new AdapterBankOutage attached, and the view is
     * shown.
     */
    private fun setOutageDisplay(bOList: ArrayList<NetworkModelBankOutage.OutageData>?) {

        try {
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

    /**
     * Builds the deposit advisory dialog. Account name, virtual account number and IFSC come from
     * homeResponse.otherDetails by key. The description, video id and scheme text come from the
     * cached static details. Each lookup sits in its own try, so a failing part leaves its views
     * empty and the dialog still shows.
     */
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
                    videoLink = videoLinkDetail?.v ?: ""
                    tvScheme.text = details
                        .find { data -> data.k.equals("impsNeftSchemeValid", ignoreCase = true) }
                        ?.v ?: ""
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            try {
                // With a video id, the link text becomes the refer_text string on one line and a
                // YouTube watch address built from the id on the next, colored light blue. Tapping
                // it opens TransparentYoutubeActivity with contactInfo false and closes the
                // dialog.
                if (videoLink.isNotEmpty()) {
                    val payUrl = applicationContext.resources.getString(R.string.refer_text)
                    val enrollText = "https://www.youtube.com/watch?v=$videoLink"
                    val colorEnrollText = SpannableString(enrollText)
                    colorEnrollText.setSpan(
                        ForegroundColorSpan(applicationContext.resources.getColor(R.color.light_blue)), 0,
                        enrollText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvVideoLink.text = TextUtils.concat("$payUrl\n", colorEnrollText)
                }
            }catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

            val alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            okayBtn.setOnClickListener {
                alertDialog.dismiss()
            }
            try {
                tvVideoLink.setOnClickListener {
                    val intent = Intent(this@WalletRevampActivity, TransparentYoutubeActivity::class.java)
                    intent.putExtra("youtubeVideoId", videoLink)
                    intent.putExtra("mobileNo", mobileNo)
                    intent.putExtra("whatsapp", whatsApp)
                    intent.putExtra("contactInfo", false)
                    startActivity(intent)
                    alertDialog.dismiss()
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
                alertDialog.show()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    private val MY_REQUEST_CODE : Int = 123
    val PERMISSIONS  = arrayOf(
        android.Manifest.permission.CAMERA
    )
    private val PERMISSION_ALL = 201
    private val CAMERA_REQUEST = 301
    private val PICK_IMAGE_REQUEST = 401

    /**
     * v is asserted non-null. The scan branch takes the first upiAddress entry of otherDetails,
     * stopping there even when its value is null, and starts WalletQRCodeActivity with that
     * address and the QR mode JSON. A missing entry sends an empty UPI extra. The help branch logs
     * events and opens the current tab's video. Back closes the activity.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivScanQr -> {
                try {
                    MudraApplication.setGoogleEvent(WalletRevampActivity::class.java.simpleName + " Wallet QR Scan", "Clicked", "Wallet QR Scan")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                var upi = ""
                try {
                    if (homeResponse != null && homeResponse!!.otherDetails != null && homeResponse!!.otherDetails!!.isNotEmpty()) {
                        for (otherDetails in homeResponse!!.otherDetails!!) {
                            if (otherDetails.k == "upiAddress") {
                                val upiAddress = otherDetails.v
                                if (upiAddress != null) {
                                    upi = upiAddress
                                }
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    val qrCodeIntent = Intent(this@WalletRevampActivity, WalletQRCodeActivity::class.java)
                    try {
                        val mModes = walletRevampModesQR
                        if (mModes != null) {
                            val json = Gson().toJson(mModes)
                            qrCodeIntent.putExtra("walletQR", json)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    qrCodeIntent.putExtra("UPI", upi)
                    startActivity(qrCodeIntent)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.videoWatch -> {
                try {
                    MudraApplication.setGoogleEvent(WalletRevampActivity::class.java.simpleName + " Wallet Youtube dialog", "Clicked", "Wallet Youtube dialog")

                    MudraApplication.setEventView(PubsubReqestModel((this.resources.getString(R.string.wallet_tag) + " Help"), "Clicked", WalletRevampActivity::class.java.simpleName))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                showYoutubeVideos()
            }

            R.id.ivBackPress -> {
                finish()
            }
        }
    }

    /**
     * Picks the help video id for the current tab's fragment type; both netbanking fragment types
     * share netBankingVideoId. When the adapter is not a FragmentStatePagerAdapter, or the
     * position is past its count, the id stays empty. TransparentYoutubeActivity still starts,
     * with contactInfo true and the support numbers.
     */
    private fun showYoutubeVideos() {
        try {
            var youtubeId = ""
            try {
                val pos = walletRevampLayoutBinding.viewPager.currentItem
                val adapter: Any = this.adapter
                if (adapter is FragmentStatePagerAdapter) {
                    if (adapter != null && adapter!!.count > pos) {
                        val fragment = adapter!!.getItem(pos)
                        if (fragment is InstantCreditFragment) {
                            youtubeId = instantCreditVideoId
                        } else if (fragment is InstantCashCreditFragment) {
                            youtubeId = instantCashVideoId
                        } else if (fragment is WalletUPIFragment) {
                            youtubeId = upiVideoId
                        } else if (fragment is BankDepositFragment) {
                            youtubeId = bankVideoId
                        } else if (fragment is WalletNetbankingFragment) {
                            youtubeId = netBankingVideoId
                        } else if (fragment is WalletNetbankingNewFragment) {
                            youtubeId = netBankingVideoId
                        } else if (fragment is BobVpaFragment) {
                            youtubeId = bobVpaVideoId
                        }
                    }
                }
            }catch (e:Exception)
            {
                Crashlytics.logException(e)
            }

            val transparentYoutubeActivity =
                Intent(this@WalletRevampActivity, TransparentYoutubeActivity::class.java)
            transparentYoutubeActivity.putExtra("youtubeVideoId", youtubeId)
            transparentYoutubeActivity.putExtra("mobileNo",mobileNo)
            transparentYoutubeActivity.putExtra("whatsapp",whatsApp)
            transparentYoutubeActivity.putExtra("contactInfo",true)
            startActivity(transparentYoutubeActivity)
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Maps the fragment type to the service name used by setEvent. Both netbanking fragments log
     * "Net Banking", and other fragment types log nothing.
     */
    fun addEvents(currentFragment: Fragment)
    {
        if (currentFragment is BankDepositFragment) {
            setEvent("Bank Deposit")
        } else if (currentFragment is WalletUPIFragment) {
            setEvent("UPI")
        } else if (currentFragment is InstantCreditFragment) {
            setEvent("Instant Credit")
        } else if (currentFragment is WalletNetbankingFragment || currentFragment is WalletNetbankingNewFragment) {
            setEvent("Net Banking")
        } else if (currentFragment is InstantCashCreditFragment) {
            setEvent("Instant Cash Credit")
        } else if (currentFragment is BobVpaFragment) {
            setEvent("Cash VPA")
        }
    }

    /**
     * Decodes the picked or captured image through the content resolver and saves it at full JPEG
     * quality as photo_cme.jpg in the app's external files root. It then starts ProceesImageAsync
     * on that copy, so the caller can delete its own source afterwards. compressImage replaces the
     * name-based mCurrentPhotoPath set here once compression succeeds. A decode failure is logged,
     * and nothing else runs.
     */
    fun ProcessImage(uri: Uri?) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri)
            val file = File(getExternalFilesDir(null), "photo_cme.jpg")
            try {
                FileOutputStream(file).use { fo ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo)
                    fo.flush()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                mCurrentPhotoPath =
                    getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
            } catch (e: Exception) {
            }
            try {
                val w = ProceesImageAsync()
                w.execute(getExternalFilesDir(null).toString() + "/photo_cme.jpg")
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Keeps the bytes in the companion's dummyImageArray and opens ConfirmImageAcitivity with the
     * image label. The answer returns to onActivityResult with request 786.
     */
    fun confirmtheImage(s: String, imageArray: ByteArray) {
        dummyImageArray = imageArray
        val intent = Intent(this, ConfirmImageAcitivity::class.java)
        intent.putExtra("currentImage", s)
        startActivityForResult(intent, 786)
    }


    /**
     * Encodes the bitmap as JPEG into a local buffer, inserts the bitmap into MediaStore with the
     * title "Title", and parses the returned content path into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Reads the DATA column of the first row for the URI and closes the cursor in finally. An
     * empty result or a missing column makes getString throw to the caller, and a null cursor
     * fails on the assertion.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor: Cursor? = getContentResolver().query(uri!!, null, null, null, null)
        try {
            cursor?.moveToFirst()
            val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            return cursor!!.getString(idx!!)
        } finally {
            cursor?.close()
        }
    }

    /**
     *  Async task to compress image
     */
    inner class ProceesImageAsync : AsyncTask<String, Void, Void?>() {
        /**
         * Bound of 1280 pixels per side used by compressImage. Its ratio check keeps the aspect
         * ratio while fitting the image inside this bound.
         */
        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f
        private var context: Context? = null

        /**
         * Chooses a decode sample size from the raw size in options and the target size. Example:
         * a 4000×3000 image with target 1280×960 gives rounded ratios 3 and 3, so the size is 3.
         * Its 12,000,000 pixels divided by 9 give 1,333,333, below the cap of 1280×960×2 =
         * 2,457,600, so the loop leaves 3. An image within the target keeps 1, and an exception
         * also returns 1.
         */
        fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            try {
                // Raw height and width of image
                val height = options.outHeight
                val width = options.outWidth
                var inSampleSize = 1

                if (height > reqHeight || width > reqWidth) {
                    val halfHeight = (height.toFloat() / reqHeight).roundToInt()
                    val halfWidth = (width.toFloat() / reqWidth).roundToInt()
                    inSampleSize = Math.min(halfHeight, halfWidth)
                }

                // This offers some additional logic in case the image has a strange
                // aspect ratio. For example, a panorama may have a much larger
                // width than height. In these cases the total pixels might still
                // end up being too large to fit into memory, so a second round
                // will ensure the sample size is larger.
                val totalPixels = width.toFloat() * height

                // Anything more than 2x the requested pixels we'll sample down
                // further.
                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }

                return inSampleSize
            } catch (ex: java.lang.Exception) {
                Crashlytics.logException(ex)
            }
            return 1
        }

        /**
         * Shrinks an image file to fit 1280×1280 while keeping its ratio, and applies the EXIF
         * rotation. The result is written as photo_.jpg at JPEG quality 80, and the same encoding
         * is returned as bytes. The first decode reads only the bounds, so scaledBitmap is null
         * until the subsampled decode. Example: 4000 wide by 3000 high has ratio 1.33, above 1, so
         * the target becomes 1280 by 960. 3000 wide by 4000 high becomes 960 by 1280, and a square
         * over the limit becomes 1280 by 1280.
         */
        fun compressImage(imagePath: String?): ByteArray? {
            var byte: ByteArray? = null
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var scaledBitmap = BitmapFactory.decodeFile(imagePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            val imgRatio = actualWidth.toFloat() / actualHeight
            val maxRatio = maxWidth / maxHeight

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }

            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)

            try {
                scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }


            var bmp: Bitmap? = null
            try {
                // The target bitmap uses RGB_565, two bytes per pixel with no alpha. If allocation
                // fails, bmp stays null and the canvas assertion below throws. doInBackground
                // catches that, and no image is confirmed.
                bmp = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }

            // After the second decode, outWidth and outHeight describe the subsampled bitmap, so
            // these ratios stretch it to exactly the target size. Scaling happens around the
            // target centre, with the bitmap drawn centred on that point, so it fills the target
            // bitmap.
            val ratioX = actualWidth.toFloat() / options.outWidth
            val ratioY = actualHeight.toFloat() / options.outHeight
            val middleX: Float = actualWidth / 2.0f
            val middleY: Float = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(bmp!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(
                scaledBitmap,
                middleX - scaledBitmap.width / 2,
                middleY - scaledBitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            // The decoded bitmap is recycled once drawn, because only bmp is used from here on.
            scaledBitmap.recycle()

            try {
                val exif = ExifInterface(imagePath!!)
                // EXIF orientation values 3, 6 and 8 rotate by 180, 90 and 270 degrees. Other
                // values, including the default 0, leave an identity matrix, so the picture comes
                // out unrotated.
                val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when (orientation) {
                    3 -> matrix.postRotate(180f)
                    6 -> matrix.postRotate(90f)
                    8 -> matrix.postRotate(270f)
                }
                bmp = Bitmap.createBitmap(
                    bmp, 0, 0,
                    bmp.width, bmp.height, matrix, true
                )
            } catch (exception: IOException) {
                Crashlytics.logException(exception)
            }

            val newImageOutputStream: FileOutputStream
            try {

                // A failure writing photo_.jpg is logged, but the bytes are still produced.
                // mCurrentPhotoPath then names a file that may be missing or incomplete.
                val filepath: File? = getExternalFilesDir(null)
                val file = File(filepath, "photo_.jpg")
                try {
                    newImageOutputStream = FileOutputStream(file)
                    bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, newImageOutputStream)
                    newImageOutputStream.flush()
                    newImageOutputStream.close()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                val os = ByteArrayOutputStream()
                bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, os)
                byte = os.toByteArray()
                mCurrentPhotoPath = file.absolutePath

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return byte
        }

        /**
         * Clears imageArray so stale bytes from an earlier run cannot be confirmed. Then, on the
         * main thread, it shows the non-cancelable overlay and the please-wait progress.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            imageArray = null
            try {
                materialDialogAsync = ProgressBarHandler(this@WalletRevampActivity)
                if (materialDialogAsync != null)
                    materialDialogAsync!!.setMessage(resources.getString(R.string.please_wait))
                mOverlayDialogAsync = Dialog(this@WalletRevampActivity, android.R.style.Theme_Panel)
                if (mOverlayDialogAsync != null)
                    mOverlayDialogAsync!!.setCancelable(false)
                try {
                    if (mOverlayDialogAsync != null)
                        mOverlayDialogAsync!!.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (materialDialogAsync != null)
                        materialDialogAsync!!.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Runs compressImage off the main thread on the first path. A missing, null or empty path
         * leaves imageArray null, and onPostExecute then skips confirmation.
         */
        override fun doInBackground(vararg strings: String?): Void? {
            try {
                if (strings.isNotEmpty()) {
                    if (strings[0] == null)
                        return null
                    if (strings[0].isNullOrEmpty())
                        return null
                    imageArray = compressImage(strings[0])
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            return null
        }

        /**
         * Dismisses the overlay and the progress. It then opens the confirmation screen when bytes
         * exist and currentSelection equals PICK_IMAGE_REQUEST_SELF_1. selectImage sets
         * currentSelection to that value, and it also starts at 0, the same value.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                try {
                    if (mOverlayDialogAsync != null)
                        mOverlayDialogAsync!!.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (materialDialogAsync != null)
                        materialDialogAsync!!.hide()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (imageArray != null) {
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF_1) {
                        confirmtheImage("walletRevamp", imageArray!!)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Branch order matters. resultCode 2711 refreshes the balance, whatever the request. An OK
     * request 1 with data is the UPI result. Any other OK result with a data URI is a picked
     * image. Next come the two camera request codes and the 786 confirmation answer. Cancelled
     * camera requests clear cached files.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data1: Intent?) {
        super.onActivityResult(requestCode, resultCode, data1)

        if (resultCode == 2711) {
            try {
                onRefreshBalance()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1 && data1 != null) {
            // UPI payment result
            val b = data1.extras

            if (b != null) {

                for (key in b.keySet()) {

                    val value = b.get(key)

                    // Only the extra named response, ignoring case, is read. "success" ignoring
                    // case records a success event. A value whose lowercase form contains "fail"
                    // also covers failed and failure, and records a failure event with the raw
                    // value. Other values set no status.
                    if (key.equals("response", ignoreCase = true)) {

                        if (value!!.toString().equals("success", ignoreCase = true)) {
                            transStatus = "success"

                            try {
                                val fail = this.resources.getString(R.string.success_tag)
                                setTransEvent("UPI", 0f, fail, "")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else if (value.toString().lowercase(Locale.getDefault()).contains("fail", true) ||
                            value.toString().lowercase(Locale.getDefault()).contains("failed", true) ||
                            value.toString().lowercase(Locale.getDefault()).contains("failure", true)
                        ) {
                            transStatus = "fail"
                            try {
                                val fail = this.resources.getString(R.string.fail_tag)
                                setTransEvent("UPI", 0f, fail, value.toString())
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }

                        // The response value is split on "&" into pairs. A pair whose lowercase
                        // text contains txnid supplies the text after its last "=". Example:
                        // "txnId=T1&Status=X" yields "T1". The success screen then opens with the
                        // typed amount, that id and a fee of "0", whatever status was reported.
                        val strlist = value.toString().split("&")

                        for (pair in strlist) {
                            if (pair.lowercase(Locale.getDefault()).contains("txnid")) {

                                if (pair.substring(pair.lastIndexOf("=") + 1) != null &&
                                    pair.substring(pair.lastIndexOf("=") + 1) != ""
                                ) {

                                    val txnid = pair.substring(pair.lastIndexOf("=") + 1)

                                    amount = walletRevampLayoutBinding.edAmount.text.toString()
                                    val upiActivity = Intent(this, UPISuccessActivity::class.java)
                                    upiActivity.putExtra("amount", amount.toString())
                                    upiActivity.putExtra("transId", txnid)
                                    upiActivity.putExtra("processingFee", "0")
                                    startActivity(upiActivity)
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    val fail = this.resources.getString(R.string.fail_tag)
                    val error = this.resources.getString(R.string.something_wrong)
                    setTransEvent("UPI", 0f, fail, error)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (resultCode == Activity.RESULT_OK && data1 != null && data1.data != null) {
            try {
                ProcessImage(data1.data)
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
            try {
                val uri = imageToUploadUri!!
                try {
                    contentResolver.notifyChange(uri, null)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                ProcessImage(imageToUploadUri)
                try {
                    if (file!!.exists()) {
                        file!!.delete()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
            try {
                ProceesImageAsync().execute(mCurrentPhotoPath)
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 786) {
            // With action "confirm" and stored bytes, the bank deposit fragment receives them as
            // bankform along with mCurrentPhotoPath. Other answers ask it to retake the named
            // image; through the template, a null name becomes the text "null". Tabs other than
            // bank deposit ignore the answer.
            try {
                var image: ByteArray? = null
                var filePath: String? = null
                var currentImage: String? = null
                var action: String? = null
                if (data1 != null) {
                    currentImage = data1.getStringExtra("currentImage")
                    action = data1.getStringExtra("action")
                }
                val currentFragment = adapter.getItem(walletRevampLayoutBinding.viewPager.currentItem)
                if ("confirm" == action) {
                    if (dummyImageArray != null) {
                        image = dummyImageArray
                        filePath = mCurrentPhotoPath
                        if (currentFragment is BankDepositFragment) {
                            currentFragment.setImage("bankform", image!!, filePath)
                        }
                    }
                } else {
                    try {
                        if (currentFragment is BankDepositFragment) {
                            currentFragment.retakeImage("$currentImage")
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
            try {
                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {

                    val cachedir = externalCacheDir
                    val mediaStorage = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                    if (cachedir != null && cachedir.isDirectory) {
                        val children = cachedir.list()
                        for (i in children.indices) {
                            File(cachedir, children[i]).delete()
                        }
                    }
                    if (mediaStorage != null && mediaStorage.isDirectory) {
                        val children = mediaStorage.list()
                        for (i in children.indices) {
                            File(mediaStorage, children[i]).delete()
                        }
                    }
                }
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)

            }
        }
    }

    /**
     * Opens the system app-details settings for this package; a failure is printed and logged.
     */
    fun onCloseClicked() {
        try {
            val uri = Uri.fromParts("package", packageName, null)
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(i)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the settings-only camera permission dialog with the in-app-settings description.
     */
    fun cameraPermissionNotGranted() {
    dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc))
    }
    private var handler: Handler? = null
    private var mDialog: Dialog? = null
    private var gstinNumber = ""
    private var countdownTimer: CountDownTimer? = null
    private lateinit var mList: ArrayList<WalletRevampModes>

    private var queryMsg: String = ""

    /**
     * While a registered player is fullscreen, back only leaves fullscreen. Otherwise the normal
     * back handling closes the activity.
     */
    override fun onBackPressed() {
        try {
            if (fullScreen && player != null) {
                player!!.setFullscreen(false)
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun confirmSelected(position: Int) {
    }

    fun selectOption(position: Int, type: String) {

    }

    /**
     * Order matters here. The binding and preferences are set before anything reads them. The view
     * model and observers exist before any request starts. The adapter is created before the
     * cached-data path can call initializeViewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletRevampLayoutBinding = DataBindingUtil.setContentView(this,R.layout.wallet_revamp_layout)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        if(intent.hasExtra("redirectTo"))
            redirectTo = intent.getStringExtra("redirectTo")!!
        if(intent.hasExtra("resp"))
            resp = intent.getStringExtra("resp")!!
        try {
            options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.wallet_bank_grey)
                .fallback(R.drawable.wallet_bank_grey)
                .placeholder(R.drawable.wallet_bank_grey)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // Shows the cached INIT_BALANCE after the rupee symbol. Without a cached value, only
            // the symbol shows until onResult stores a fresh balance.
            walletRevampLayoutBinding.txtDWalletBalance.setText(getString(R.string.rupee_symbol) +(pref?.getString(Constants.INIT_BALANCE,"")?:""))
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        // The scan icon, help-video link and back button share onClick, which dispatches by view
        // id.
        walletRevampLayoutBinding.ivScanQr.setOnClickListener(this)
        walletRevampLayoutBinding.videoWatch.setOnClickListener(this)
        walletRevampLayoutBinding.ivBackPress.setOnClickListener(this)
        attachObserver()

        val staticApi = defPref(this@WalletRevampActivity).getString("WALLET_REVAMP_STATIC","")?: ""
        val bankMaster = defPref(this@WalletRevampActivity).getString(Constants.BANK_MASTER,"")?: ""

        adapter = ViewPagerAdapter(this.supportFragmentManager)
        // The working capital banner shows only when both working capital preference flags are
        // "Y", ignoring case. Its text is the stored info text, parsed as HTML.
        if(defPref(this@WalletRevampActivity)?.getString("working_capital_enabled@#@#@@#","").equals("Y",true)){
            if(defPref(this@WalletRevampActivity)?.getString("working_capital_wallet_flag@#@#@@#","").equals("Y",true)){
                walletRevampLayoutBinding.rlWorkingCap.visibility = View.VISIBLE
                walletRevampLayoutBinding.tvText.text = Html.fromHtml(defPref(this@WalletRevampActivity)?.getString("working_capital_info_text@#@#@@#",""))
                walletRevampLayoutBinding.tvText.setOnClickListener {
                    onWorkingCapitalClick(this, it)
                }
            }
            else{
                walletRevampLayoutBinding.rlWorkingCap.visibility = View.GONE
            }
        }
        else{
            walletRevampLayoutBinding.rlWorkingCap.visibility = View.GONE
        }


        // With both caches present, a revampData extra builds the tabs at once; without the extra,
        // the dynamic call is made. With no static cache, the static call starts the chain. With
        // the static data cached but no bank master, only the bank master call below runs. Its
        // observer then requests the dynamic response, because homeResponse is still null.
        if(staticApi.isNotEmpty() && bankMaster.isNotEmpty()) {
            if (intent.hasExtra("revampData")) {
                val bankData = (intent.getStringExtra("revampData"))
                homeResponse = Gson().fromJson(bankData, WalletRevampHomeResponse::class.java)
            }
            if (homeResponse == null)
                walletRevampViewModel.homeDynamicRevampAPI()
            else {
                initializeViewPager(homeResponse!!)
                findAdvisoryText()
            }

            // In the extra path this runs after initializeViewPager, so the QR icon check sees the
            // parsed homeResponse. When the dynamic call is pending instead, homeResponse is null
            // here, and the dynamic observer runs this method again.
            getNotesDoAndYoutubeVideos()

        }
        else if(staticApi.isBlank()){
            walletRevampViewModel.homeStaticRevampAPI()
        }
        try {
            if(bankMaster.isBlank()) {
                walletRevampViewModel.BankMasterAPI()
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }


        try {
            // Forwards each amount change to the current tab, but only when it is a netbanking
            // fragment. Other tabs get nothing here, and netbanking tabs reached later receive the
            // text when they settle.
            walletRevampLayoutBinding.edAmount.addTextChangedListener(object:TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    try {
                        val pos = walletRevampLayoutBinding.viewPager.currentItem
                        val adapter = this@WalletRevampActivity.adapter
                        if (adapter.count > 0 && adapter.count > pos) {
                            val frag = adapter.getItem(pos)
                            if (frag is WalletNetbankingFragment) {
                                frag.amountEntered(s.toString())
                            }
                            if (frag is WalletNetbankingNewFragment) {
                                frag.amountEntered(s.toString())
                            }
                        }
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
            })
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // Starts the outage request, whose result bOutageObserver handles.
            walletRevampViewModel.bankOutageApi()
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Pauses a playing player before releasing it, and clears the reference in both cases.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if(player != null)

                    if(player!!.isPlaying) {
                        player?.pause()
                        player?.release()
                        player = null
                    }
                    else{
                        player?.release()
                        player = null
                    }

        }
        catch (e:Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Receives the answer from the working capital confirmation. True opens MyProfileActivity with
     * IS_WC set; false continues with the current tab's transaction.
     */
    override fun onItemClick(proceedFlag: Boolean) {
        try {
            if (proceedFlag) {
                try {
                    MudraApplication.setGoogleEvent(
                        "Move to Working Capital from Wallet Txn",
                        "Clicked",
                        "Move to Working Capital from Wallet Txn"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                val intent = Intent(this, MyProfileActivity::class.java)
                intent.putExtra("IS_WC", true)
                startActivity(intent)
            } else {
                proceedForTxn()
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }



    /**
     * Starts a camera app only when one can handle ACTION_IMAGE_CAPTURE. The output goes to a new
     * temp file shared through FileProvider with the in.calnoria.fileprovider authority, which
     * must match a provider declared for the app. The camera writes the full-size image there, and
     * the result returns under the given request code.
     */
    fun openCameraIntent(type: Int) {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                try {
                    val photoFile = createImageFile()
                    val photoURI = FileProvider.getUriForFile(
                        this,
                        "in.calnoria.fileprovider", photoFile!!
                    )

                    imageToUploadUri = photoURI
                    if (imageToUploadUri != null) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
                        startActivityForResult(takePictureIntent, type)
                    }
                } catch (e: IOException) {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used below API 23. The camera writes to photo_cme.jpg in the external storage root through a
     * file URI, and both file and imageToUploadUri keep that location for the result.
     */
    fun openCameraIntentLower(type: Int) {
        try {
            val intentCamera = Intent("android.media.action.IMAGE_CAPTURE")
            file = File(Environment.getExternalStorageDirectory(), "photo_cme.jpg")
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(intentCamera, type)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        try {
            // Numeric codes show the camera or storage permission dialogs
            when (requestCode) {
                3000 -> {
                    val title = getString(R.string.camera_permission_title)
                    val description = getString(R.string.camera_permission_desc)
                    promptDialogPermission(title, description,true)
                }
                3001 -> {
                    val title = getString(R.string.camera_permission_title)
                    val description = getString(R.string.camera_permisson_in_app_setting_desc)
                    dialogPermissionWithoutProceed(title, description)
                }
                3002 -> {
                    val title = getString(R.string.read_write_storage_title)
                    val description = getString(R.string.read_write_storage_app_setting)
                    dialogPermissionWithoutProceed(title, description)
                }
                3003 -> {
                    val title = getString(R.string.read_write_storage_title)
                    val description = getString(R.string.read_write_storage_description)
                    promptDialogPermission(title, description,true)
                }
                // CAMERA_PERMISSION and WRITE_STORAGE are the codes this class requests with, so a
                // grant continues the interrupted action: the full-size camera or the gallery
                // picker. Codes 3000 and 3003 show the prompt for the camera, 3111 shows it for
                // the gallery, and 3001, 3002 and 3101 only point to settings.
                CAMERA_PERMISSION->{
                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                }

                3111 -> {
                    val title = getString(R.string.read_write_storage_title)
                    val description = getString(R.string.read_write_storage_description)
                    promptDialogPermission(title, description,false)
                }
                3101 -> {
                    val title = getString(R.string.read_write_storage_title)
                    val description = getString(R.string.read_write_storage_app_setting)
                    dialogPermissionWithoutProceed(title, description)
                }
                WRITE_STORAGE->{
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles only FETCH_AGENT_BALANCE_CODE replies. On SU, ignoring case, it sets refresh_balance
     * and stores the agent, total and settlement balances. It clears LOYALTY_POINT_REDEEMED so
     * onResume stops refetching, then redraws the balance. Otherwise, the logout response code
     * logs the user out, and any other code shows its description.
     */
    override fun onResult(resp: String?, requestId: String?) {
        try {
            if (resp != null && resp.isNotEmpty()) {
                if (requestId.equals(Constants.FETCH_AGENT_BALANCE_CODE)) {
                    val response = Gson().fromJson(resp, GetBalance::class.java)
                    if (response != null && response.responseStatus.equals("SU",true)) {
                        pref?.let { it->
                            it.edit()?.let{it1-> it1.putBoolean("refresh_balance",true)?.apply() }
                        }
                        pref?.let { it ->
                            it.edit()?.let{
                                it.putString(Constants.INIT_BALANCE, response.payload.agentBal).apply()
                                it.putString("settlementTotalBalSplitWalelt@#\$345",response.payload.totalBalance).apply()
                                it.putString("settlemenBalanceSplitWalelt@#\$234",response.payload.settlementBalance).apply()
                                it.putBoolean("LOYALTY_POINT_REDEEMED", false)?.apply()
                            }
                        }
                        walletRevampLayoutBinding.txtDWalletBalance.setText(getString(R.string.rupee_symbol) + (pref?.getString(Constants.INIT_BALANCE,"")?:""))
                    } else {
                        if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                            logoutUser()
                        }
                        else{
                            val desc = response.responseDesc
                            errorMessageDialog(desc)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Refetches the balance while LOYALTY_POINT_REDEEMED is true. proceedForTxn sets that flag for
     * the bank deposit tab and the older netbanking tab, and a successful balance reply clears it.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (pref?.getBoolean("LOYALTY_POINT_REDEEMED", false)==true) {
                val request = CustomDialogNetworkRequest(this, this)
                val jsonObject = HashMap<String, Any>()
                val map = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
                map.put("bcAgentId", pref?.getString(Constants.BC_AGENT_ID_KEY,"") ?: "")
                val token = CommonUtility.getAuth()
                map.put("token", token)
                request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, map, Constants.FETCH_AGENT_BALANCE_CODE, "")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * Activity.onTouchEvent receives touches that no view consumed. A mainly vertical move of more
     * than 30 pixels lets the pager's parents intercept and stops the scroll view's parents from
     * intercepting; a mainly horizontal move does the reverse. The example above is horizontal.
     * Lifting the finger clears both requests. Returning false leaves the event unconsumed.
     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        val SWIPE_THRESHOLD = 30
        when (motionEvent!!.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = motionEvent.rawX
                touchDownY = motionEvent.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the touch-down point: moving from rawX 100 to 220 and
                // rawY 50 to 90 gives xDelta 120 and yDelta 40.
                val xDelta = Math.abs(motionEvent.rawX.toInt() - touchDownX.toInt())
                val yDelta = Math.abs(motionEvent.rawY.toInt() - touchDownY.toInt())

                if (yDelta > xDelta && yDelta > SWIPE_THRESHOLD) {
                    walletRevampLayoutBinding.viewPager.parent.requestDisallowInterceptTouchEvent(false)
                    walletRevampLayoutBinding.nestedScrollView.parent.requestDisallowInterceptTouchEvent(true)
                }
                else if (xDelta > yDelta && xDelta > SWIPE_THRESHOLD) {
                    walletRevampLayoutBinding.viewPager.parent.requestDisallowInterceptTouchEvent(true)
                    walletRevampLayoutBinding.nestedScrollView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP->{
                walletRevampLayoutBinding.viewPager.parent.requestDisallowInterceptTouchEvent(false)
                walletRevampLayoutBinding.nestedScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
    /**
     * Request code for the gallery picker opened from selectImage. It is also the value
     * currentSelection must equal for onPostExecute to confirm an image.
     */
    val PICK_IMAGE_REQUEST_SELF_1 = 0

    /**
     * Starts the current tab's transaction by clicking that fragment's own proceed button. For
     * bank deposit, the click happens only when its binding is initialized, yet the loyalty flag
     * is set either way. The older netbanking tab also sets the flag; the new netbanking tab does
     * not.
     */
    fun proceedForTxn() {
        try{
            val currentPosition = walletRevampLayoutBinding.viewPager.currentItem
            val currentFragment = adapter.getItem(currentPosition)
            if (currentFragment is BankDepositFragment) {
                if(currentFragment.isBankDepositInitialized())
                    currentFragment.bankDepositFragmentBinding.btnProceed.performClick()
                pref?.edit()?.putBoolean("LOYALTY_POINT_REDEEMED",true)?.apply()
            } else if (currentFragment is WalletNetbankingFragment) {
                currentFragment.walletNetbankingFragmentBinding.btnProceed.performClick()
                pref?.edit()?.putBoolean("LOYALTY_POINT_REDEEMED",true)?.apply()

            } else if (currentFragment is WalletNetbankingNewFragment) {
                currentFragment.walletNetbankingFragmentBinding.btnProceed.performClick()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


     /**
      * Records the image name and selection marker, then shows the camera and gallery sheet. The
      * gallery row opens the picker with PICK_IMAGE_REQUEST_SELF_1, and its result reaches
      * ProcessImage through the data URI branch.
      */
     fun selectImage(imgName: String) {
         try {
             imageName = imgName
             currentSelection = PICK_IMAGE_REQUEST_SELF_1
             val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
             val view: View = inflater!!.inflate(R.layout.camera_bottom_sheet, null)

             val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

             val cameraLL = view.findViewById<View>(R.id.cameraLL) as LinearLayout
             val gallaryLL = view.findViewById<View>(R.id.galleryLL) as LinearLayout
             val cross = view.findViewById<View>(R.id.cross) as ImageView

             cross.setOnClickListener { dialog.dismiss() }

             cameraLL.setOnClickListener {
                 dialog.dismiss()
             }
             gallaryLL.setOnClickListener {
                 sendFileIntent(PICK_IMAGE_REQUEST_SELF_1)
                 dialog.dismiss()
             }

             dialog.setContentView(view)
             dialog.show()
         } catch (e: Exception) {
             Crashlytics.logException(e)
         }
     }


     fun sendFileIntent(requestCode: Int) {
         try {
             val intent = Intent()
             intent.setType("image/*")
             intent.setAction(Intent.ACTION_GET_CONTENT)
             startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
         } catch (e: Exception) {
             Crashlytics.logException(e)
         }
     }



    /**
     * Ignores an empty string; otherwise it sets the trimmed text, which also fires the amount
     * watcher. Because the length is checked before trimming, "  " sets an empty field.
     */
    fun setAPIAmount(amount:String){
        try {
            if(amount.length > 0) walletRevampLayoutBinding.edAmount.setText(amount.trim())
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Stores the mode and wallet type. For a non-blank mode id, it takes the first limitList entry
     * whose sid is BANK_DEPOSIT and whose wallet type and mode id match, all ignoring case. No
     * match gives empty limits, and a blank mode id keeps the previous limits. The limit text is
     * shown in either case.
     */
    fun setMinMaxTextDesc(modId:String,walletMode:String){
        modeId_ = modId
        walletMode_ = walletMode
        if(!modId.isNullOrBlank()){
            // Bank-deposit limits for the selected mode and wallet type
            depositMinamt = homeResponse?.limitList?.find { it?.sid.equals("BANK_DEPOSIT",true) && it?.walletType.equals(walletMode_,true) && it?.modeId.equals(modeId_,true) }?.min ?:""
            depositMaxamt = homeResponse?.limitList?.find { it?.sid.equals("BANK_DEPOSIT",true) && it?.walletType.equals(walletMode_,true) && it?.modeId.equals(modeId_,true) }?.max ?:""
        }
        try{
            val minMax = CommonUtility.getMinandMax(this,depositMinamt,depositMaxamt)
            walletRevampLayoutBinding.amountdecl.setText(minMax)
            walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Starts a service visit: stores the landing time, clears isTxnDone and logs a "<wallet_tag>
     * <service>- Landed" view event.
     */
    fun setEvent(serviceName:String){
        try{
            defPref(this@WalletRevampActivity).edit().putLong("service_land_time",System.currentTimeMillis()).apply()
            defPref(this@WalletRevampActivity).edit().putBoolean("isTxnDone",false).apply()
            MudraApplication.setEventView(PubsubReqestModel(resources.getString(R.string.wallet_tag)+" "+serviceName+"- Landed", "Clicked", WalletRevampActivity::class.java.simpleName))
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Logs a processed transaction event with the time spent, status and failure reason. The
     * finally block runs even when logging fails. A success, fail or unknown status tag stamps a
     * new landing time and sets isTxnDone; other statuses leave both unchanged.
     */
    fun setTransEvent(
        serviceName: String, serviceTimeSpent: Float, txnStatus: String, failReason: String
    ) {
        try {
            val eventTag = resources.getString(R.string.wallet_tag) + " " + serviceName + " Txn"
            val eventName = WalletRevampActivity::class.java.getSimpleName()
            val pubsubReqestModel = PubsubReqestModel(
                eventTag, "Processed", eventName, failReason, null, serviceTimeSpent, txnStatus
            )
            MudraApplication.setEventView(pubsubReqestModel)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        } finally {
            if (txnStatus.equals(resources.getString(R.string.success_tag), true)
                || txnStatus.equals(resources.getString(R.string.fail_tag), true)
                || txnStatus.equals(resources.getString(R.string.unknown_tag), true)
            ) {
                defPref().edit().putLong("service_land_time", System.currentTimeMillis()).apply()
                defPref().edit().putBoolean("isTxnDone", true).apply()
            }
        }
    }

}
