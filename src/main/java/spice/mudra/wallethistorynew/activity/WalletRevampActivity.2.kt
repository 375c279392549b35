package spice.mudra.wallethistorynew.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.databinding.WalletRevampLayoutBinding
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.VolleyResponse
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.bs.BtmAdvisoryInWallet
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampModes
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity : WalletHitApi(), View.OnClickListener,VolleyResponse,
    WorkingCapitalWalletConfirmation.ItemClickListener {

    private var homeResponse: WalletRevampHomeResponse? = null
    private var pref: SharedPreferences? = null


    //variables for youtube videos
    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    private var walletRevampModesQR: WalletRevampModes?=null
    private var upiVideoId:String = ""
    private var upiVidoVisibility:String = ""
    private var upiNotes:String = ""
    private var bankVideoId:String = ""
    private var bankVideoVisibility:String = ""
    private var bankNotes:String = ""
    private var bankNotesCME:String = ""
    private var instantCreditVideoId:String = ""
    private var instantCreditVideoVisibility:String = ""
    private var instantCreditNotes:String = ""
    private var instantCreditBOBNotes:String = ""
    private var netBankingVideoId:String = ""
    private var netBankingVideoVisibility:String = ""
    private var netBankingNotes:String = ""
    private var instantCashVideoId:String = ""
    private var instantCashVideoVisibility:String = ""
    private var instantCashNotes:String = ""
    private var bobVpaVideoId:String = ""
    private var bobVpaVideoVisibility:String = ""
    private var cashBobNotes:String = ""
    private var advisoryText:String = ""
    private var advisoryFlagHead:String = ""
    private var bdStopageFlagHead:String = ""
    private var tabList: ArrayList<TextView> = ArrayList()
    private var mobileNo:String = ""
    private var whatsApp:String = ""

    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            // Only the exit label comes from resources; the positive button text is fixed.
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
                        // Opens this app's own system settings page so the user can grant the
                        // denied permission by hand.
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

    private fun enableTabCustomView(selected:Int){
        try {
            // Custom views are built only on the first call; once tabList is filled, later calls
            // just restyle the same TextViews by position.
            if (tabList!=null && tabList.size>0) {
                var count = 0
                for (textView in tabList) {
                    // count is compared before it is incremented, so the first TextView in tabList
                    // matches selected == 0.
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
                // The range 0..tabsCount includes tabsCount itself; getTabAt returns null for that
                // index, so the null check below skips it.
                for (i in 0..tabsCount) {
                    val tab = walletRevampLayoutBinding.tabLayout.getTabAt(i)
                    if (tab != null) {
                        val textView = TextView(this)
                        tab.customView = textView

                        // Setting tab.customView first gives the TextView layout params; touching
                        // layoutParams before that assignment would fail on null.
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
                        // tabList order follows tab index order because tabs are visited from 0
                        // upward and null tabs are skipped.
                        tabList.add(textView)
                    }
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun errorMessageDialog(desc:String) {
        showAlertDialog("",desc)
    }

    private fun findAdvisoryText(){
        try {
            val gson = Gson()
            // An empty string makes Gson return null, which the let below turns into a no-op
            // instead of an exception.
            val json = defPref(this)?.getString("WALLET_REVAMP_STATIC", "")
            val walletRevampStaticResponse = gson.fromJson(json, WalletRevampStaticResponse::class.java)
            walletRevampStaticResponse?.let { staticResponse ->
                staticResponse.details?.let {details->
                    advisoryText = details.find { it.k.equals("advText",true) }?.v?:""
                    advisoryFlagHead = details.find { it.k.equals("advFlagHead",true) }?.v?:""
                    // The value is read as "flag|html text", for example "Y|<b>Note</b>" gives
                    // flag "Y" and body "<b>Note</b>"; with the key absent it falls back to flag
                    // "N" and text "NA".
                    val bdStopage = details.find { it.k.equals("impsNeftDescTextNew",true) }?.v?.split("|")?:"N|NA".split("|")
                    // A value with no "|" still yields its whole text as the flag, and
                    // getOrNull(1) below then leaves the body empty.
                    bdStopageFlagHead = bdStopage.getOrNull(0) ?: "N"
                    walletRevampLayoutBinding.tvAdvHeading.text = advisoryFlagHead

                    walletRevampLayoutBinding.tvTextBdStopage.text = bdStopage.getOrNull(1)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""

                    walletRevampLayoutBinding.tvhv.setOnClickListener {
                        val advisoryBottomSheet = BtmAdvisoryInWallet.newInstance(advisoryFlagHead, advisoryText)
                        advisoryBottomSheet.show(supportFragmentManager,"ShowAdvisoryBottomSheet")
                    }

                    walletRevampLayoutBinding.btnProceedForVPAInstant.setOnClickListener {
                        moveToInstantCredit()
                    }
                }
            }
            // These run even when the cached static JSON is empty or has no details, so visibility
            // is always refreshed.
            advisoryVisibility(true)
            bdStopageVisibility(true)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    private fun getNotesDoAndYoutubeVideos() {
        try {
            val json = pref?.getString("WALLET_REVAMP_STATIC", "") ?:""
            val walletRevampStaticResponse = Gson().fromJson(json, WalletRevampStaticResponse::class.java)
            // modes!! throws when the cached JSON has no modes; the outer catch logs it and every
            // field keeps its previous value, including contact numbers.
            for(walletRevampModes in walletRevampStaticResponse.modes!!){
                when(walletRevampModes.id){
                    "UPI" -> {
                        // helpVideo is read as "visibility|videoId"; for "Y|abc123" the visibility
                        // is "Y" and the id is "abc123". Without a "|" both fields keep their old
                        // values.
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
                            // The second note is optional here; a missing index throws and is
                            // logged, leaving bankNotesCME unchanged.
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
                            // The size check avoids the exception path used for BANK_DEPOSIT when
                            // only one note is present.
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
                        // The whole mode is kept so later handlers can read its fields after this
                        // loop has finished.
                        walletRevampModesQR = walletRevampModes
                        // The QR icon shows only when this mode is marked "Y" and the client type
                        // is not CME; a null homeResponse counts as not CME.
                        if (walletRevampModesQR?.visibilty?:"" =="Y" && homeResponse?.clientType.equals("CME", true).not()){
                            walletRevampLayoutBinding.ivScanQr.visibility = View.VISIBLE
                        }else{
                            walletRevampLayoutBinding.ivScanQr.visibility = View.GONE
                        }
                    }
                    "CASH_VPA" ->{
                        // Errors here are caught locally so a bad CASH_VPA entry does not stop the
                        // contact details below from being read.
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


            // details!! throws when absent; because this runs after the modes loop, the mode
            // fields are already set by then.
            walletRevampStaticResponse.details!!
                .forEach {
                    // Keys are matched case-sensitively here, unlike findAdvisoryText, which
                    // ignores case.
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
}
