package spice.mudra.wallethistorynew.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubePlayer
import `in`.calnoria.R
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.adapter.AdapterBankOutage
import spice.mudra.wallethistorynew.adapter.ViewPagerAdapter
import spice.mudra.wallethistorynew.fragment.BankDepositFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingNewFragment
import spice.mudra.wallethistorynew.responses.WalletBobBankDetails
import spice.mudra.wallethistorynew.responses.WalletRegisteredBanks
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity :WalletHitApi() , View.OnClickListener,VolleyResponse, WorkingCapitalWalletConfirmation.ItemClickListener {
    lateinit var staticResponse: WalletRevampStaticResponse
    private var pref: SharedPreferences? = null
    var tabList: ArrayList<TextView> = ArrayList()
    lateinit var adapter: ViewPagerAdapter
    var adapterbankOutage: AdapterBankOutage? = null
    var mOverlayDialog: Dialog? = null
    var mOverlayDialogAsync: Dialog? = null
    var fullScreen = false
    var materialDialog: ProgressBarHandler? = null
    var materialDialogAsync: ProgressBarHandler? = null
    var homeResponse:WalletRevampHomeResponse?=null
    var imageArray: ByteArray? = null
    var imageName: String = ""
    lateinit var options: RequestOptions
    val PICK_IMAGE_REQUEST_SELF_1 = 0
    var mCurrentPhotoPath: String = ""

    var mobileNo: String = ""

    var redirectTo: String = ""
    var resp: String = ""


    var depositMinamt:String = ""
    var depositMaxamt:String = ""
    var netMinamt:String = ""
    var netMaxamt:String = ""
    var bankVideoId:String = ""
    var bankVideoVisibility:String = ""
    var bankNotes:String = ""
    var bankNotesCME:String = ""

    var instantCreditVideoId:String = ""
    var instantCreditVideoVisibility:String = ""
    var instantCreditNotes:String = ""
    var instantCreditBOBNotes:String = ""

    var netBankingVideoId:String = ""
    var netBankingVideoVisibility:String = ""
    var netBankingNotes:String = ""

    var instantCashVideoId:String = ""
    var instantCashVideoVisibility:String = ""
    var instantCashNotes:String = ""

    var bobVpaVideoId:String = ""
    var bobVpaVideoVisibility:String = ""
    var cashBobNotes:String = ""

    var player: YouTubePlayer? = null
    lateinit var instantCashplayer: YouTubePlayer
    var bankListRegisted: ArrayList<WalletRegisteredBanks> = ArrayList()
    var bobBankDetails: ArrayList<WalletBobBankDetails> = ArrayList()
    private var modeId_:String = ""
    var walletMode_:String = ""
    companion object{
        private var currentSelection = 0
    }

    fun proceedForTxn() {
        try{
            // Acts on whichever page the view pager is showing; the action depends on the concrete
            // fragment type and any other page type does nothing.
            val currentPosition = walletRevampLayoutBinding.viewPager.currentItem
            val currentFragment = adapter.getItem(currentPosition)
            if (currentFragment is BankDepositFragment) {
                // The deposit binding is only touched once the fragment reports it is initialized,
                // otherwise the click would hit an unset binding.
                if(currentFragment.isBankDepositInitialized())
                    currentFragment.bankDepositFragmentBinding.btnProceed.performClick()
                // The flag is written even when the deposit binding was not ready and no click
                // happened.
                pref?.edit()?.putBoolean("LOYALTY_POINT_REDEEMED",true)?.apply()
            } else if (currentFragment is WalletNetbankingFragment) {
                currentFragment.walletNetbankingFragmentBinding.btnProceed.performClick()
                pref?.edit()?.putBoolean("LOYALTY_POINT_REDEEMED",true)?.apply()

            } else if (currentFragment is WalletNetbankingNewFragment) {
                // Unlike the other two pages, this page does not set LOYALTY_POINT_REDEEMED.
                currentFragment.walletNetbankingFragmentBinding.btnProceed.performClick()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


     fun selectImage(imgName: String) {
         try {
             imageName = imgName
             // Stored in the companion object, so the last request code is shared by every
             // instance of this activity.
             currentSelection = PICK_IMAGE_REQUEST_SELF_1
             val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
             val view: View = inflater!!.inflate(R.layout.camera_bottom_sheet, null)

             val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

             val cameraLL = view.findViewById<View>(R.id.cameraLL) as LinearLayout
             val gallaryLL = view.findViewById<View>(R.id.galleryLL) as LinearLayout
             val cross = view.findViewById<View>(R.id.cross) as ImageView

             cross.setOnClickListener { dialog.dismiss() }

             // The camera option only closes the sheet; only the gallery option starts a pick.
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
             // The result comes back through onActivityResult with the given request code, here 0
             // for the gallery pick.
             startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
         } catch (e: Exception) {
             Crashlytics.logException(e)
         }
     }



    fun setAPIAmount(amount:String){
        try {
            // An empty amount leaves the field as it is. Surrounding whitespace is removed before
            // the text is set.
            if(amount.length > 0) walletRevampLayoutBinding.edAmount.setText(amount.trim())
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * The mode id and wallet type are kept in fields, and the limit lookup below compares against
     * those stored values.
     */
    fun setMinMaxTextDesc(modId:String,walletMode:String){
        modeId_ = modId
        walletMode_ = walletMode
        // With a blank mode id the limits from the previous call are kept, so the label shows the
        // earlier range.
        if(!modId.isNullOrBlank()){
            // Bank-deposit limits for the selected mode and wallet type
            depositMinamt = homeResponse?.limitList?.find { it?.sid.equals("BANK_DEPOSIT",true) && it?.walletType.equals(walletMode_,true) && it?.modeId.equals(modeId_,true) }?.min ?:""
            depositMaxamt = homeResponse?.limitList?.find { it?.sid.equals("BANK_DEPOSIT",true) && it?.walletType.equals(walletMode_,true) && it?.modeId.equals(modeId_,true) }?.max ?:""
        }
        try{
            // This runs even when the limits are empty, and the label is always made visible.
            val minMax = CommonUtility.getMinandMax(this,depositMinamt,depositMaxamt)
            walletRevampLayoutBinding.amountdecl.setText(minMax)
            walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    var amount:String = ""

    fun setEvent(serviceName:String){
        try{
            // Marks when the user landed on a service and clears the transaction-done flag, so
            // later steps start from "no transaction yet".
            defPref(this@WalletRevampActivity).edit().putLong("service_land_time",System.currentTimeMillis()).apply()
            defPref(this@WalletRevampActivity).edit().putBoolean("isTxnDone",false).apply()
            // The event label is the wallet tag, then a space, then the service name and "-
            // Landed".
            MudraApplication.setEventView(PubsubReqestModel(resources.getString(R.string.wallet_tag)+" "+serviceName+"- Landed", "Clicked", WalletRevampActivity::class.java.simpleName))
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }
}
