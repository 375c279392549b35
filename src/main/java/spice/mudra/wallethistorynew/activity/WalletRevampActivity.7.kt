package spice.mudra.wallethistorynew.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubePlayer
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletRevampLayoutBinding
import java.io.File
import java.io.IOException
import java.util.HashMap
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.application.MudraApplication
import spice.mudra.csplocationcapture.activities.MyProfileActivity
import spice.mudra.model.GetBalance.GetBalance
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.adapter.ViewPagerAdapter
import spice.mudra.wallethistorynew.fragment.WalletNetbankingFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingNewFragment
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

/**
 * Wallet screen: shows the balance, a pager of funding-method fragments, the working-capital
 * banner and help content, and refreshes the balance after loyalty points are redeemed.
 */
class WalletRevampActivity : WalletHitApi(), View.OnClickListener,VolleyResponse,WorkingCapitalWalletConfirmation.ItemClickListener {
    lateinit var walletRevampLayoutBinding:WalletRevampLayoutBinding
    lateinit var walletRevampViewModel: WalletRevampViewModel
    lateinit var adapter: ViewPagerAdapter
    private var pref: SharedPreferences? = null
    private var player: YouTubePlayer? = null
    private lateinit var resp:String
    private lateinit var redirectTo:String
    private var homeResponse:WalletRevampHomeResponse?=null
    lateinit var options: RequestOptions
    companion object {
        private  var CAMERA_PERMISSION = 30
        private  var WRITE_STORAGE = 31
    }
    private val PICK_IMAGE_REQUEST_SELF = 0
    private val PIC_CAMERA_REQUEST_HIGEHER = 0
    private var imageToUploadUri: Uri? = null
    private var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletRevampLayoutBinding = DataBindingUtil.setContentView(this,R.layout.wallet_revamp_layout)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        // redirectTo and resp are lateinit and set only when the extra is present, so reading them
        // without that extra throws UninitializedPropertyAccessException.
        if(intent.hasExtra("redirectTo"))
            redirectTo = intent.getStringExtra("redirectTo")!!
        if(intent.hasExtra("resp"))
            resp = intent.getStringExtra("resp")!!
        try {
            // One grey bank icon serves as placeholder, error and fallback, so a logo that is
            // missing or fails to load looks the same as one still loading.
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
            // Shows the cached balance at once; with nothing stored yet, only the rupee symbol
            // appears.
            walletRevampLayoutBinding.txtDWalletBalance.setText(getString(R.string.rupee_symbol) +(pref?.getString(Constants.INIT_BALANCE,"")?:""))
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        walletRevampLayoutBinding.ivScanQr.setOnClickListener(this)
        walletRevampLayoutBinding.videoWatch.setOnClickListener(this)
        walletRevampLayoutBinding.ivBackPress.setOnClickListener(this)
        attachObserver()

        // Both cached payloads must be non-empty before the pager can be built from local data.
        val staticApi = defPref(this@WalletRevampActivity).getString("WALLET_REVAMP_STATIC","")?: ""
        val bankMaster = defPref(this@WalletRevampActivity).getString(Constants.BANK_MASTER,"")?: ""

        adapter = ViewPagerAdapter(this.supportFragmentManager)
        // The banner shows only when both the enabled and the wallet flags are "Y" (any case); any
        // other value, or an unset key, hides it.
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


        // The pager is built only when both static data and bank master are cached; otherwise
        // nothing below runs and the view model fetches what is missing.
        if(staticApi.isNotEmpty() && bankMaster.isNotEmpty()) {
            if (intent.hasExtra("revampData")) {
                val bankData = (intent.getStringExtra("revampData"))
                homeResponse = Gson().fromJson(bankData, WalletRevampHomeResponse::class.java)
            }
            // A home response passed in the intent is used as is; only when it is absent or parses
            // to null is the dynamic API called.
            if (homeResponse == null)
                walletRevampViewModel.homeDynamicRevampAPI()
            else {
                initializeViewPager(homeResponse!!)
                findAdvisoryText()
            }

            getNotesDoAndYoutubeVideos()

        }
        else if(staticApi.isBlank()){
            walletRevampViewModel.homeStaticRevampAPI()
        }
        try {
            // Runs apart from the branch above, so a blank bank master is fetched even when static
            // data was also blank and requested.
            if(bankMaster.isBlank()) {
                walletRevampViewModel.BankMasterAPI()
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }


        try {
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
                        // The amount goes only to the fragment on the visible page, and only if
                        // that page index is within the adapter's count, so typing before the
                        // pager is filled does nothing.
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
            walletRevampViewModel.bankOutageApi()
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A playing player is paused before release; in both branches the field is cleared so
            // later code cannot touch a released player.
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
     * Called from the working-capital confirmation: true opens the profile screen in
     * working-capital mode, false carries on with the wallet transaction.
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
     * The photo goes to a FileProvider content URI, so the camera app can write to it without
     * file-path access; the result arrives under the given request code.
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
                    // The intent is started only once an output URI exists, so the camera never
                    // runs without a target file.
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
     * Writes to a fixed file in external storage through a file URI; each capture replaces the
     * last photo_cme.jpg.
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

    /**
     * 3000/3003 and 3111 open prompt dialogs, the first two with true and 3111 with false; 3001,
     * 3002 and 3101 open dialogs without a proceed action.
     */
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
                // Permission granted: open the camera at once.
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
                // Storage permission granted: open the file picker at once.
                WRITE_STORAGE->{
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles only the balance response; other request ids and empty bodies are ignored.
     */
    override fun onResult(resp: String?, requestId: String?) {
        try {
            if (resp != null && resp.isNotEmpty()) {
                if (requestId.equals(Constants.FETCH_AGENT_BALANCE_CODE)) {
                    val response = Gson().fromJson(resp, GetBalance::class.java)
                    // Status "SU" in any case counts as success; anything else goes to the logout
                    // or error path.
                    if (response != null && response.responseStatus.equals("SU",true)) {
                        // Sets refresh_balance so other screens reload the balance.
                        pref?.let { it->
                            it.edit()?.let{it1-> it1.putBoolean("refresh_balance",true)?.apply() }
                        }
                        pref?.let { it ->
                            it.edit()?.let{
                                it.putString(Constants.INIT_BALANCE, response.payload.agentBal).apply()
                                it.putString("settlementTotalBalSplitWalelt@#\$345",response.payload.totalBalance).apply()
                                it.putString("settlemenBalanceSplitWalelt@#\$234",response.payload.settlementBalance).apply()
                                // Clearing the redeemed flag stops onResume from fetching the
                                // balance again on every later resume.
                                it.putBoolean("LOYALTY_POINT_REDEEMED", false)?.apply()
                            }
                        }
                        // The label is read back from preferences so it matches what was just
                        // stored.
                        walletRevampLayoutBinding.txtDWalletBalance.setText(getString(R.string.rupee_symbol) + (pref?.getString(Constants.INIT_BALANCE,"")?:""))
                    } else {
                        // The logout response code ends the session; any other failure shows its
                        // description in a dialog.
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
     * A balance fetch happens on resume only after loyalty points were redeemed; its reply arrives
     * in onResult under FETCH_AGENT_BALANCE_CODE.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (pref?.getBoolean("LOYALTY_POINT_REDEEMED", false)==true) {
                val request = CustomDialogNetworkRequest(this, this)
                val jsonObject = HashMap<String, Any>()
                val map = CommonUtility.getBasicUrlParamsJson(this)
                map.put("bcAgentId", pref?.getString(Constants.BC_AGENT_ID_KEY,"") ?: "")
                val token = CommonUtility.getAuth()
                map.put("token", token)
                request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, map, Constants.FETCH_AGENT_BALANCE_CODE, "")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        val MIN_DISTANCE: Float = 0f
        val BOUNDARY: Float = 0f
        val SWIPE_THRESHOLD = 30
        // motionEvent is dereferenced with !!, so a null event throws here.
        when (motionEvent!!.action) {
            MotionEvent.ACTION_DOWN -> {
                val actualX = motionEvent.rawX
                val actualY = motionEvent.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Both reference points are 0, so the deltas are the raw screen coordinates: at
                // rawX 120, rawY 40, xDelta is 120 and yDelta 40.
                val xDelta = Math.abs(motionEvent.rawX.toInt() - MIN_DISTANCE.toInt())
                val yDelta = Math.abs(motionEvent.rawY.toInt() - BOUNDARY.toInt())

                // With the example above, xDelta 120 is larger and over the threshold of 30, so
                // the pager's parent keeps the gesture and the scroll view's parent may intercept
                // it; a mostly vertical move does the reverse.
                if (yDelta > xDelta && yDelta > SWIPE_THRESHOLD) {
                    walletRevampLayoutBinding.viewPager.parent.requestDisallowInterceptTouchEvent(false)
                    walletRevampLayoutBinding.nestedScrollView.parent.requestDisallowInterceptTouchEvent(true)
                }
                else if (xDelta > yDelta && xDelta > SWIPE_THRESHOLD) {
                    walletRevampLayoutBinding.viewPager.parent.requestDisallowInterceptTouchEvent(true)
                    walletRevampLayoutBinding.nestedScrollView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // On finger up, both parents may intercept again, so the next gesture starts fresh.
            MotionEvent.ACTION_UP->{
                walletRevampLayoutBinding.viewPager.parent.requestDisallowInterceptTouchEvent(false)
                walletRevampLayoutBinding.nestedScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returns false, so the event is never marked as consumed here.
        return false
    }

}
