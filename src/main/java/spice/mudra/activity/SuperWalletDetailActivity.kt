/*
 * Shows a funding screen for a super wallet and hands the chosen amount to an OTP screen. onCreate
 * runs in a fixed order: it reads cached static labels into fields, attaches the init observer,
 * hides the main layout, wires the UI from those fields, and then calls superWalletInit on the
 * view model. A SUCCESS result fills the details, replaces the amount limits and the partner
 * phone, and shows the main layout. Proceed checks the typed amount against those limits and the
 * terms flag before launching the OTP activity. The YouTube callbacks keep a fullscreen flag, so
 * back leaves fullscreen before it closes the screen.
 */
package spice.mudra.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySuperWalletDetailBinding
import spice.mudra.application.MudraApplication
import spice.mudra.model.superwallet.SuperWalletInitModel
import spice.mudra.model.superwallet.SuperWalletOtpActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.openYoutube
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * Acts as its own YouTube initialization listener, so the player callbacks below share this
 * activity's youtubeId and fullscreen state.
 */
class SuperWalletDetailActivity : AppCompatActivity(), YouTubePlayer.OnInitializedListener {

    lateinit var binding:ActivitySuperWalletDetailBinding
    lateinit var walletRevampViewModel: WalletRevampViewModel
    private var optionsvideo : DisplayImageOptions? = null
    /**
     * Set only by the fullscreen listener registered in onInitializationSuccess and read by
     * onBackPressed.
     */
    private var fullScreen = false
    private var player:YouTubePlayer ?= null
    lateinit var imageLoader: ImageLoader
    /**
     * These limits apply until the init call succeeds, and the observer then replaces them. They
     * stay strings and are parsed with Integer.valueOf on every proceed tap.
     */
    private var minamount = "1"
    private var maxamount = "10000"
    private var youtubeId = ""
    /**
     * Partner mobile from the init response, forwarded to the OTP screen under the "phone" extra.
     */
    private var phone = ""
    private var checkterms = ""
    private var otpheaderText = ""
    private var otpsubtext = ""
    private var amountoptions = ""
    private var bulletterms = ""
    /**
     * Starts true, so the terms count as accepted until the user taps the checkbox. Each tap flips
     * the flag and swaps the checkbox image.
     */
    private var checkFlag = true
    /**
     * Filled from the pipe-separated amountoptions in initUI. A preset button copies its value
     * into the amount field.
     */
    var denom1 = ""
    var denom2 = ""
    var denom3 = ""
    var denom4 = ""
    /**
     * The ERROR status goes to handleHttpCodes. SUCCESS with data fills the detail views and
     * reveals mainLL. Any other status changes nothing here, apart from the binding update below.
     */
    private val initObserver = Observer<Resource<SuperWalletInitModel?>> {
        when ( it.status ) {
            Status.ERROR -> {
                handleHttpCodes(this,it.message)
            }
            Status.SUCCESS -> {
                (it.data as? SuperWalletInitModel)?.let { data ->
                    binding.nameValueTV.text = data.details?.spName ?: ""
                    binding.idvalueTV.text = data.details?.spId ?: ""
                    binding.mobieValueTV.text = data.details?.spMob ?: ""
                    minamount = data.details?.minAmt ?: "1"
                    maxamount = data.details?.maxAmt ?: "10000"
                    phone = data.details?.prtMob ?: ""
                    binding.mainLL.visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }
        // The binding receives every status. A null status shows the generic alert and sets
        // resource to null.
        binding.resource = it.status?:run{ somethingWrongAlert(this); null }
    }

    private fun attachObserver() {
        try {
            // Observes with the activity as lifecycle owner, so updates stop once the activity is
            // destroyed. Any exception is only logged.
            walletRevampViewModel.initApi.observe(this, initObserver)
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun gottoOTP(){
        val arrayList = ArrayList<IntentParams>()
        // Passes the raw field text, not the parsed number, so the OTP screen receives exactly
        // what proceed validated.
        arrayList.add(IntentParams("amount", binding.edAmountNumber.text.toString()))
        arrayList.add(IntentParams("otpheader", otpheaderText))
        arrayList.add(IntentParams("otpsubtext", otpsubtext))
        arrayList.add(IntentParams("phone", phone))
        /** start otp activity **/
        val intent = Intent(appContext(), SuperWalletOtpActivity::class.java)
        arrayList.forEach { intent.putExtra(it.key, it.value) }
        // Both clear flags are combined on a single launch from the application context.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Reads amountoptions, checkterms, bulletterms and youtubeId, so walletStaticResponse must run
     * before this in onCreate.
     */
    private fun initUI(){
        binding.layout1.setOnClickListener { binding.edAmountNumber.setText(denom1) }
        binding.layout2.setOnClickListener { binding.edAmountNumber.setText(denom2) }
        binding.layout3.setOnClickListener { binding.edAmountNumber.setText(denom3) }
        binding.layout4.setOnClickListener { binding.edAmountNumber.setText(denom4) }
        binding.proceed.setOnClickListener {
            var amount = binding.edAmountNumber.text.toString()
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "SuperWallet amount clicked","SuperWallet amount clicked","SuperWallet amount clicked")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // Empty input becomes "0". It then fails the leading-zero check and shows the
            // valid-amount toast.
            if(amount.isEmpty())
                amount = "0"
            // Checks run in order: leading zero, minimum, maximum, then terms. With min "1" and
            // max "10000", an input of "0500" gets the valid-amount toast, and "12000" gets the
            // amount_less toast followed by "10000".
            val valueOf = Integer.valueOf(amount)
            val minAmount = Integer.valueOf(minamount)
            val maxAmount = Integer.valueOf(maxamount)
            if(amount.isEmpty()){
                Toast.makeText(this, resources.getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show()
            }else if(amount.startsWith("0")){
                Toast.makeText(this, resources.getString(R.string.enter_valid_amount), Toast.LENGTH_LONG).show()
            }else if(valueOf < minAmount){
                Toast.makeText(this, getString(R.string.minimum_amt)+" "+minamount, Toast.LENGTH_LONG).show()
            }else if(valueOf > maxAmount){
                Toast.makeText(this, getString(R.string.amount_less)+" "+maxamount, Toast.LENGTH_LONG).show()
            }else if(!checkFlag){
                Toast.makeText(this, getString(R.string.accept_terms), Toast.LENGTH_LONG).show()
            }else{
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName+"SuperWallet otpInit","SuperWallet otpInit","SuperWallet otpInit")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                gottoOTP()
            }
        }

        // Each part maps to one of the four preset buttons by position. For example,
        // "500|1000||5000" labels buttons 1, 2 and 4 with the rupee symbol and hides layout3.
        // Parts after the fourth are ignored.
        val amounts = amountoptions.split("|")
        // split never returns an empty list, so an empty amountoptions is checked directly. That
        // hides the label and all preset buttons.
        if(amountoptions.isNotEmpty()){
            amounts.forEachIndexed { index, s ->
                when(index){
                    0 -> {
                        if(s.isNotEmpty()){
                            binding.plus500.text = getString(R.string.rupee_symbol)+s
                            denom1 = s
                        }else{
                            binding.layout1.visibility = View.GONE
                        }
                    }
                    1 -> {
                        if(s.isNotEmpty()){
                            binding.plus1000.text = getString(R.string.rupee_symbol)+s
                            denom2 = s
                        }else{
                            binding.layout2.visibility = View.GONE
                        }
                    }
                    2 -> {
                        if(s.isNotEmpty()){
                            binding.plus2000.text = getString(R.string.rupee_symbol)+s
                            denom3 = s
                        }else{
                            binding.layout3.visibility = View.GONE
                        }
                    }
                    3 -> {
                        if(s.isNotEmpty()){
                            binding.plus5000.text = getString(R.string.rupee_symbol)+s
                            denom4 = s
                        }else{
                            binding.layout4.visibility = View.GONE
                        }
                    }
                }
            }
        }else{
            binding.amountText.visibility = View.GONE
            binding.layout1.visibility = View.GONE
            binding.layout2.visibility = View.GONE
            binding.layout3.visibility = View.GONE
            binding.layout4.visibility = View.GONE
        }

        binding.termsAndCond.text = checkterms
        // The flag and the checkbox image change together, and proceed reads only the flag.
        binding.termsCheck.setOnClickListener {
            if(checkFlag){
                binding.termsCheck.setImageResource(R.drawable.checkbox_unchecked)
                checkFlag = false
            } else {
                binding.termsCheck.setImageResource(R.drawable.checkbox_checked)
                checkFlag = true
            }
        }

        val bulltrans = bulletterms
        // The terms string is rendered as HTML, so markup in the cached value formats the text.
        binding.tvYoutubeTitle.text = Html.fromHtml(bulltrans)
        // The thumbnail URL is built from youtubeId as it stands at this point, which
        // walletStaticResponse has already set.
        imageLoader.displayImage("https://img.youtube.com/vi/${youtubeId}/mqdefault.jpg",binding.youtubeThumbnail,optionsvideo)
        binding.youtubeThumbnail.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName+"SuperWallet play video","SuperWallet play video","SuperWallet play video")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // The video opens through openYoutube with the same id, so the in-activity player
            // callbacks are not used on this path.
            openYoutube(this,youtubeId)
        }
    }

    /**
     * Parses the JSON cached under WALLET_REVAMP_STATIC into a list of k/v entries and copies each
     * recognised key into its field. Keys it does not recognise are skipped, and a later duplicate
     * key overwrites an earlier one. An empty or malformed stored value ends in the catch and
     * leaves every field at its default.
     */
    private fun walletStaticResponse() {
        val staticResponse = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("WALLET_REVAMP_STATIC", "")
        try {
            val walletRevampStaticResponse =
                Gson().fromJson(staticResponse, WalletRevampStaticResponse::class.java)
            val position = walletRevampStaticResponse.details
            if (position != null && position.isNotEmpty()) {
                for (i in position.indices) {
                    if (position[i].k?.equals("supPartFundAmntLbl") == true) {
                        amountoptions = position[i].v ?: ""
                    } else if (position[i].k?.equals("supPartFundCheck") == true) {
                        checkterms = position[i].v ?: ""
                    } else if (position[i].k?.equals("otpHtxt") == true) {
                        otpheaderText = position[i].v ?: ""
                    }else if (position[i].k?.equals("supPartFundTnc") == true) {
                        bulletterms = position[i].v ?: ""
                    } else if (position[i].k?.equals("otpStxt") == true) {
                        otpsubtext = position[i].v ?: ""
                    }else if(position[i].k?.equals("senderOtpWaitTime")==true){
                        // This value is copied into default shared preferences under its own key
                        // instead of a field.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("RELIsuperwaitGARE_NEW",position[i].v ?: "").apply()
                    } else if(position[i].k?.equals("supPartFundVideo")==true){
                        val videodata = position[i].v ?: ""
                        try {
                            // The value has the form "flag|id". For example, "Y|abc" shows the
                            // video section with youtubeId "abc". "Y|" loses its trailing empty
                            // part, so index 1 throws and the catch hides the section.
                            val videoarray = videodata.split("|").dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val showVideo = videoarray[0]
                            youtubeId = videoarray[1]
                            if(showVideo.equals("Y",ignoreCase = true)) {
                                binding.llYoutube.visibility = View.VISIBLE
                            } else binding.llYoutube.visibility = View.GONE
                        } catch (e: Exception) {
                            binding.llYoutube.visibility = View.GONE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * While the player reports fullscreen, back only leaves fullscreen. Otherwise it finishes the
     * activity.
     */
    override fun onBackPressed() {
        try {
            if(fullScreen && player != null) {
                // player is assigned only in onInitializationSuccess when the player was not
                // restored, so this branch depends on that path having run.
                this.player!!.setFullscreen(false)
            } else finish()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_super_wallet_detail)
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        try {
            // The thumbnail uses exact stretching and a placeholder image for loading, empty URI
            // and failure, and it is cached in memory and on disk.
            optionsvideo = DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).showImageOnLoading(R.drawable.placeholder_with_family).showImageForEmptyUri(R.drawable.placeholder_with_family).showImageOnFail(R.drawable.placeholder_with_family).bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisk(true).build()
            imageLoader = ImageLoader.getInstance()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        binding.ivCloseB.setOnClickListener {
            // The close icon uses the same back logic, so it also exits fullscreen first.
            onBackPressed()
        }
        // Must follow setContentView, because parsing the video entry touches binding.llYoutube.
        walletStaticResponse()
        attachObserver()
        // Stays hidden until the observer receives a successful init result.
        binding.mainLL.visibility = View.GONE
        initUI()
        // The init call starts only after the observer is attached, so its result goes through
        // initObserver.
        walletRevampViewModel.superWalletInit()
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        youTubeInitializationResult: YouTubeInitializationResult
    ) {
        try {
            // A recoverable error shows the player's own dialog with RECOVERY_DIALOG_REQUEST. Any
            // other error shows a plain toast.
            if (youTubeInitializationResult.isUserRecoverableError) {
                youTubeInitializationResult.getErrorDialog(this, Companion.RECOVERY_DIALOG_REQUEST)
                    .show()
            } else {
                Toast.makeText(this,
                    "Error",
                    Toast.LENGTH_LONG).show()
            }
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer,
        b: Boolean
    ) {
        try {
            // b is the restored flag. Only a fresh player is stored and given youtubeId to load,
            // while the fullscreen listener is registered in both cases.
            if (!b) {
                player = youTubePlayer
                youTubePlayer.loadVideo(youtubeId)
            }
            youTubePlayer.setOnFullscreenListener { fullscreen ->
                fullScreen = fullscreen
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    companion object {
        /**
         * Request code passed to the recovery error dialog.
         */
        private val RECOVERY_DIALOG_REQUEST = 1
    }
}
