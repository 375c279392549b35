/*
 * Shows an intro screen whose description, button label and video-row visibility come from the
 * pipe-separated "adda_intro" preference, and links part of the terms text to a web page named by
 * "adda_intro_terms". The video row opens LockdownYoutubeVideoActivity, the proceed button opens
 * Lockdownengagment with isDash set and closes this screen, and the cross only closes it. Each
 * step has its own try block that logs to Crashlytics, so a bad preference value leaves the
 * layout's default text instead of crashing.
 */
package spice.mudra.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LockdownIntroActivityBinding
import spice.mudra.Lockdownengagment
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants

class LockdownIntroActivity : AppCompatActivity() {

    lateinit var lockdownIntroActivityBinding: LockdownIntroActivityBinding
    /**
     * Holds the split "adda_intro" parts; stays null when the preference has no pipe.
     */
    private var addaIntroArray: List<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockdownIntroActivityBinding = DataBindingUtil.setContentView(this, R.layout.lockdown_intro_activity)
        try {
            lockdownIntroActivityBinding.relCross.setOnClickListener {
                finish()
            }
            // Index 1 is HTML description, index 2 a Y/N video-row flag and index 4 the proceed
            // label, so at least five parts are needed.
            val addaIntro = PreferenceManager.getDefaultSharedPreferences(this).getString("adda_intro", "")
            if (addaIntro != null && addaIntro.contains("|")) {
                val array = addaIntro.split("|")
                addaIntroArray = array
                // With fewer than five parts, indexing throws, and the outer catch then also skips
                // the video row's click listener below.
                lockdownIntroActivityBinding.tvIntroDesc.text = Html.fromHtml(array[1])
                lockdownIntroActivityBinding.proceed.text = array[4]
                // The comparison ignores case, so "y" also shows the video row.
                if (array[2].equals("Y",ignoreCase = true)){
                    lockdownIntroActivityBinding.llVideos.visibility = View.VISIBLE
                }else{
                    lockdownIntroActivityBinding.llVideos.visibility = View.GONE
                }
            }

            lockdownIntroActivityBinding.llVideos.setOnClickListener {
                try {
                    // Analytics and navigation have separate try blocks, so a failed event still
                    // opens the video screen.
                    MudraApplication.setGoogleEvent("LockdownIntroActivity - Youtube Video clicked", "clicked", "Video Clicked");
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {
                    startActivity(Intent(this@LockdownIntroActivity,LockdownYoutubeVideoActivity::class.java))
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            // Expected as "url|title"; it is read once here and captured by the span's click
            // handler.
            val addaIntroTitle = PreferenceManager.getDefaultSharedPreferences(this).getString("adda_intro_terms", "")
            val ss = SpannableString(lockdownIntroActivityBinding!!.tvTermsConditions.text.toString())
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        MudraApplication.setGoogleEvent("LockdownIntroActivity - Intro Terms","clicked","Intro Terms");
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    try {
                        // A missing or pipe-less terms value makes the link do nothing beyond the
                        // analytics event.
                        if (addaIntroTitle.isNullOrEmpty() || !addaIntroTitle.contains("|")){
                            return
                        }
                        val addaTitleArray = addaIntroTitle.split("|")
                        val webViewIntent = Intent(this@LockdownIntroActivity, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", addaTitleArray[0])
                        webViewIntent.putExtra("title", addaTitleArray[1])
                        startActivity(webViewIntent)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }
            // The terms link sits at a different position in the Hindi and the English text
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                    .equals(Constants.HINDI_PREF)) {
                // Offsets are end-exclusive: Hindi, also used when the language is unset, links
                // characters 45 to 50, English 58 to 73; shorter text makes setSpan throw and stay
                // unlinked.
                ss.setSpan(clickableSpan, 45, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                ss.setSpan(clickableSpan, 58, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            lockdownIntroActivityBinding!!.tvTermsConditions.text = ss
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            lockdownIntroActivityBinding!!.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
            lockdownIntroActivityBinding!!.tvTermsConditions.setHintTextColor(resources.getColor(R.color.blue_background))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /*
    On Proceed Button Click
     */
    fun onProceedButtonClicked(view: View) {

        try {
            MudraApplication.setGoogleEvent("LockdownIntroActivity - proceed button clicked","clicked","proceed button Clicked");
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // Calling finish after the start drops this intro from the back stack, so back from
            // the next screen skips it.
            startActivity(Intent(this@LockdownIntroActivity, Lockdownengagment::class.java).putExtra("isDash",true))
            finish()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
