/*
 * Shows, on one page of the wallet screen, the deposit account of a bank the user picks for
 * instant cash credit, along with an HTML note, an optional help video and a bank-slip download.
 * The bank list comes from the host WalletRevampActivity's home response. Each spinner selection
 * fills in the account name, number and logo, a note found by bank name in JSON kept in shared
 * preferences, and the video thumbnail. Tapping the slip link sends the selected bank name to the
 * view model's receipt call, and the observer set in onCreateView turns the returned bytes into a
 * file and posts a notification. The fragment depends on its host being WalletRevampActivity, and
 * most steps log exceptions to Crashlytics instead of rethrowing them.
 */
package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import `in`.calnoria.R
import `in`.calnoria.databinding.InstantCashCreditFragmentBinding

import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.DownloadWalletReceipt
import spice.mudra.wallethistorynew.responses.WalletCCBankDetails
import spice.mudra.wallethistorynew.responses.WalletRevampDetails
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * Acts as its own click listener for the bank-slip link and as the initialization listener for
 * youTubePlayerFragment1.
 */
class InstantCashCreditFragment : Fragment(), View.OnClickListener,
    YouTubePlayer.OnInitializedListener {

    lateinit var instantCashCreditFragmentBinding: InstantCashCreditFragmentBinding
    /**
     * Set true by setUI and reset in onCreateView; setUserVisibleHint reads it so the spinner is
     * built once per view.
     */
    var isFragmentVisible = false
    /**
     * Page position taken from the arguments; 0 means setUI runs straight from onCreateView.
     */
    var count = 0
    lateinit var walletRevampViewModel: WalletRevampViewModel
    /**
     * Holds bank names in the same order as ccBankDetails, so a spinner position indexes both.
     */
    lateinit var bankName: Array<String>
    lateinit var mContext: Context
    /**
     * Name of the bank chosen in the spinner; it is sent as bankName when the slip is requested
     * and matched against the note keys.
     */
    var selectedBank = ""
    /**
     * Filled from slipExt and bankSlip of the selected bank, and only when that bank has a
     * non-empty slip link.
     */
    var fileName = ""
    var fileLink = ""
    /**
     * Created up front but initialized only in onActivityResult, after the error dialog for
     * request code 1 returns.
     */
    var youTubePlayerFragment1: YouTubePlayerSupportFragmentX = YouTubePlayerSupportFragmentX.newInstance()
    /**
     * Video id from the last help video set up; the thumbnail click passes it on, and
     * onInitializationSuccess loads it.
     */
    var videoid: String = ""
    var imageLoader = ImageLoader.getInstance()
    /**
     * Thumbnail options: the family placeholder covers loading, empty and failed loads, and images
     * are cached in memory and on disk.
     */
    var optionsvideo = DisplayImageOptions.Builder()
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .showImageOnLoading(R.drawable.placeholder_with_family) //resource or drawable
        .showImageForEmptyUri(R.drawable.placeholder_with_family) //resource or drawable
        .showImageOnFail(R.drawable.placeholder_with_family) //resource or drawable
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()

    companion object {

        // Stores the page position under "count"; onCreateView reads it back with
        // requireArguments, which throws if the fragment was made without arguments.
        fun getInstance(count: Int): Fragment {
            val frag = InstantCashCreditFragment()
            val args = Bundle()
            args.putInt("count", count)
            frag.arguments = args
            return frag
        }

    }

    /**
     * Takes a help-video entry of the form flag|id. With "Y|abc" the split gives "Y" and "abc", so
     * the section is shown, the thumbnail for abc is loaded from img.youtube.com, and a tap opens
     * TransparentYoutubeActivity with autoplay. Any other flag, a string without "|", or null
     * hides the section.
     */
    private fun setupYoutubeVideo(video: String?) {
        try {

            if (video != null && video.contains("|")) {
                if (video.split("|")[0] == "Y") {
                    instantCashCreditFragmentBinding.videoViewLL.visibility = View.VISIBLE
                    videoid = video.split("|")[1]
                    val file_maps =
                        "https://img.youtube.com/vi/" + videoid + "/mqdefault.jpg"
                    imageLoader.displayImage(
                        file_maps,
                        instantCashCreditFragmentBinding.youtubeThumbnail,
                        optionsvideo
                    )
                    instantCashCreditFragmentBinding.youtubeThumbnail.setOnClickListener { view ->
                        val intent = Intent(
                            mContext,
                            TransparentYoutubeActivity::class.java
                        )
                        // The mobileNo and whatsapp extras are fixed strings and contactInfo is
                        // false, so the player screen gets no contact details from here.
                        intent.putExtra("youtubeVideoId", videoid)
                        intent.putExtra("mobileNo", "mobileNo")
                        intent.putExtra("whatsapp", "whatsApp")
                        intent.putExtra("contactInfo", false)
                        intent.putExtra("autoPlay", true)
                        startActivity(intent)
                    }
                } else {
                    instantCashCreditFragmentBinding.videoViewLL.visibility = View.GONE
                }
            } else {
                instantCashCreditFragmentBinding.videoViewLL.visibility = View.GONE
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Request code 1 is the code given to the YouTube error dialog in onInitializationFailure, so
     * returning from that dialog retries player initialization with the key stored in default
     * shared preferences, or an empty string if none is stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            try {
                youTubePlayerFragment1.initialize(
                    PreferenceManager.getDefaultSharedPreferences(
                        mContext
                    )
                        .getString("3445df45fvideo_service2ssed45edd34", ""), this
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Keeps the host context; every later cast to WalletRevampActivity goes through mContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Only tvBankSlip is handled, and setUI registers this listener on that view alone.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.tvBankSlip -> {
                try {
                    // Analytics events are sent in their own try block, so a failure there does
                    // not stop the download request below.
                    MudraApplication.setGoogleEvent(
                        "Instant Cash Credit",
                        "Clicked",
                        "Instant Cash Credit"
                    )
                    var name =
                        resources.getString(R.string.wallet_tag) + " Instant Cash Credit- Download bank slip"
                    MudraApplication.setEventView(
                        PubsubReqestModel(
                            name,
                            "Clicked",
                            InstantCashCreditFragment::class.java.simpleName
                        )
                    )
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // The response is not handled here: it reaches the getwalletDownloadReceiptApi
                // observer set up in onCreateView.
                try {
                    val json = JsonObject()
                    json.addProperty("bankName", selectedBank)
                    walletRevampViewModel.walletDownloadReceiptAPI(json)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        instantCashCreditFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.instant_cash_credit_fragment,
            container,
            false
        )
        // Must come before the check below, which uses count to decide whether setUI runs now.
        count = requireArguments().getInt("count")
        // Scoped to this fragment, so each page gets its own WalletRevampViewModel and LiveData.
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        // The fragment at position 0, or a page already shown, builds its UI right away; any
        // other waits for setUserVisibleHint, so the shared home response is read only when the
        // page is actually shown.
        isFragmentVisible = false
        if (count == 0 || userVisibleHint) {
            setUI()
        }
        try {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, and a
            // recreated view adds a fresh observer instead of stacking on the old one.
            walletRevampViewModel.getwalletDownloadReceiptApi().observe(viewLifecycleOwner,
                Observer<Resource<Any?>> { apiResponse ->
                    if (apiResponse != null) {
                        // Every non-null response first passes its status to the host binding's
                        // setResource, before the branches below run.
                        try {
                            (mContext as WalletRevampActivity).walletRevampLayoutBinding.setResource(
                                apiResponse.status
                            );
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                    // A null response shows a generic error dialog. An ERROR status is passed to
                    // handleError with the server message. Otherwise, when data is present, it is
                    // read as a DownloadWalletReceipt.
                    if (apiResponse == null)
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                    else if (apiResponse.status == Status.ERROR) {
                        (mContext as WalletRevampActivity).walletRevampLayoutBinding.setResource(apiResponse.status);
                        CommonUtility.handleError(mContext, apiResponse.message)
                    } else if (apiResponse.data != null) {
                        try {
                            var data: DownloadWalletReceipt =
                                apiResponse.data as DownloadWalletReceipt
                            // pdfBytes is decoded to bytes and written to a file named pdfName,
                            // then a notification is posted for that file; a missing pdfBytes
                            // throws and is only logged.
                            val byteArray = CommonUtility.decodeToBytes(data.pdfBytes!!)
                            val file = CommonUtility.createFile(mContext, byteArray, data.pdfName)
                            CommonUtility.pushNotification(mContext, file, "", false, false)
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                })
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return instantCashCreditFragmentBinding.root
    }

    /**
     * A recoverable error shows the library's dialog with request code 1, which leads back to
     * onActivityResult; any other error only shows an "Error" toast.
     */
    override fun onInitializationFailure(
        p0: YouTubePlayer.Provider?,
        youTubeInitializationResult: YouTubeInitializationResult?
    ) {
        try {
            if (youTubeInitializationResult!!.isUserRecoverableError) {
                youTubeInitializationResult.getErrorDialog(activity, 1).show()
            } else {
                Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * When the player is not restored, it is stored on the host as instantCashplayer and videoid
     * is loaded; a restored player keeps its state. The full-screen listener is set in both cases
     * and defers to the host's setFullScreen.
     */
    override fun onInitializationSuccess(
        p0: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        isRestored: Boolean
    ) {
        try {
            if (!isRestored) {
                var activity = (mContext as WalletRevampActivity)
                activity.instantCashplayer = youTubePlayer!!
                youTubePlayer.loadVideo(videoid)
            }
            youTubePlayer!!.setOnFullscreenListener { youTubePlayer ->
                (mContext as WalletRevampActivity).setFullScreen(youTubePlayer)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Needs the host's homeResponse already loaded; if it is null, or the host is another
     * activity, the cast or !! throws and nothing is built. Fills the spinner from ccBankDetails
     * and wires the selection listener that fills the rest of the page.
     */
    fun setUI() {
        isFragmentVisible = true
        try {
            val homeAPIResponse: WalletRevampHomeResponse =
                (mContext as WalletRevampActivity).homeResponse!!
            val list: List<WalletCCBankDetails> = homeAPIResponse.ccBankDetails
            // The placeholder text is replaced by the loop below; a null entry or null bank name
            // throws before the adapter is set, so the spinner stays empty.
            bankName = Array(list.size) { st -> "it = $st" }
            var i = 0
            for (details in list) {
                bankName[i] = details!!.bankName!!
                i += 1
            }
            var adapter = ArrayAdapter<String>(
                mContext,
                android.R.layout.simple_spinner_item, bankName
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            instantCashCreditFragmentBinding.spnBankDeposit.setAdapter(adapter)
            instantCashCreditFragmentBinding.spnBankDeposit.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                // Looks up every ccBankDetails entry whose bankName equals the chosen name. With
                // duplicate names, each match is applied in turn, so the last one decides what the
                // page shows.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    try {
                        selectedBank = bankName[position]
                        val homeAPIResponse =
                            (mContext as WalletRevampActivity).homeResponse
                        for (details in homeAPIResponse!!.ccBankDetails) {

                            if (selectedBank == details!!.bankName) {
                                try {
                                    // The note text lives in the WALLET_REVAMP_STATIC preference
                                    // as JSON; its details are key/value pairs where k is a bank
                                    // name and v is HTML.
                                    var cashCreditDetails =
                                        PreferenceManager.getDefaultSharedPreferences(
                                            mContext
                                        )
                                            .getString("WALLET_REVAMP_STATIC", "")!!
                                    var walletRevampStaticResponse: WalletRevampStaticResponse =
                                        Gson().fromJson(
                                            cashCreditDetails,
                                            WalletRevampStaticResponse::class.java
                                        )
                                    var detailsList: List<WalletRevampDetails>? =
                                        walletRevampStaticResponse.details
                                    // Each non-matching entry hides the note, and a match shows it
                                    // and stops the loop. With keys [A, B] and B selected, A hides
                                    // the note and B shows it. With no match the note ends hidden,
                                    // and with an empty list its visibility is left as it was.
                                    for (element in detailsList!!) {
                                        if (element.k == selectedBank) {
                                            instantCashCreditFragmentBinding.notesLinear.visibility =
                                                View.VISIBLE
                                            instantCashCreditFragmentBinding.noteWebView.loadDataWithBaseURL(
                                                null,
                                                element.v ?: "",
                                                "text/html",
                                                "utf-8",
                                                null
                                            )
                                            break
                                        } else {
                                            instantCashCreditFragmentBinding.notesLinear.visibility =
                                                View.GONE
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    // Only the first help-video entry is used.
                                    if (details.helpVideo != null && details.helpVideo!!.size > 0)
                                        setupYoutubeVideo(details.helpVideo!!.get(0))
                                    else
                                        instantCashCreditFragmentBinding.videoViewLL.visibility =
                                            View.GONE
                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    instantCashCreditFragmentBinding.txtAccName.text =
                                        details.accName
                                    instantCashCreditFragmentBinding.txtAccnumber.text =
                                        details.accNumber

                                    CommonUtility.setGlideImage(
                                        mContext,
                                        details.bankLogo,
                                        instantCashCreditFragmentBinding.bankImage,
                                        (mContext as WalletRevampActivity).options
                                    )
                                    // The slip link is shown only for a non-empty bankSlip, and in
                                    // that case slipExt is read with !!, so it must be present
                                    // too.
                                    if (details.bankSlip != null && details.bankSlip!!.length > 0) {
                                        instantCashCreditFragmentBinding.tvBankSlip.visibility =
                                            View.VISIBLE
                                        fileName = details.slipExt!!
                                        fileLink = details.bankSlip!!
                                    } else {
                                        instantCashCreditFragmentBinding.tvBankSlip.visibility =
                                            View.GONE
                                    }


                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    // The event label carries the bank name, for example "Instant
                                    // Cash Credit " followed by that name.
                                    MudraApplication.setGoogleEvent(
                                        "Instant Cash Credit " + selectedBank,
                                        "Clicked",
                                        "Instant Cash Credit " + selectedBank
                                    )
                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

            })

            // Makes the first bank the selection; the listener above fills the page from it.
            instantCashCreditFragmentBinding.spnBankDeposit.setSelection(0)
            // Registered only after the spinner is wired, so a tap before setUI has run does
            // nothing.
            instantCashCreditFragmentBinding.tvBankSlip.setOnClickListener(this)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Builds the UI at most once per view: only fragments created with a non-zero count wait
        // for the visibility hint, and isFragmentVisible, set first thing in setUI, stops a second
        // call when the page is shown again.
        if (isVisibleToUser && !isFragmentVisible && count != 0) {
            setUI()
        }
    }
}
