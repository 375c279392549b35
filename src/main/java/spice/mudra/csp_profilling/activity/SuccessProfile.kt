/*
 * Shows a confirmation screen after profiling answers are submitted. onCreate fills a heading and
 * a description from the "desc" extra, shows or hides the settings block based on the "from"
 * extra, and passes an analytics event to MudraApplication. The back key, the back icon and the
 * okay button all just finish the activity, so nothing is returned to the caller.
 */
package spice.mudra.csp_profilling.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.application.MudraApplication

class SuccessProfile : AppCompatActivity() {

    /**
     * All five views are lateinit and bound in onCreate right after setContentView; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var sucmessage : TextView
    internal lateinit var sucmessageD : TextView
    internal lateinit var okay_btn_layout : LinearLayout
    internal lateinit var back : ImageView
    internal lateinit var settinginfo : LinearLayout

    override fun onBackPressed() {
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_profile)
        sucmessage = findViewById<View>(R.id.sucmessage) as TextView
        sucmessageD = findViewById<View>(R.id.sucmessageD) as TextView
        settinginfo = findViewById<View>(R.id.settinginfo) as LinearLayout
        okay_btn_layout = findViewById<View>(R.id.okay_btn_layout) as LinearLayout
        back = findViewById<View>(R.id.back) as ImageView
        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.containsKey("desc")) {
                // expected format: "heading|description"
                val desc = intent.getStringExtra("desc")!!
                try {
                    // Only the first two pieces are used: "Done|Saved" gives heading "Done" and
                    // description "Saved", and "A|B|C" drops "C". A value without "|" throws on
                    // index 1, so the catch leaves both texts as the layout set them.
                    val desciption = desc.toString().split("|")[1]
                    val heading = desc.split("|")[0]
                    sucmessageD.text=desciption
                    sucmessage.text=heading
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }

        if(intent.extras!=null){
            val bundle = intent.extras
            if (bundle!!.containsKey("from")) {
                val str = intent.getStringExtra("from")
                // The match ignores case, so "Dashboard" also shows the block. Any other value
                // uses INVISIBLE, which keeps its layout space, and a missing key leaves the
                // layout's own visibility.
                if(str!!.equals("dashboard",true)){
                    settinginfo.visibility=View.VISIBLE
                }else{
                    settinginfo.visibility=View.INVISIBLE
                }
            }
        }

        try {
            MudraApplication.setGoogleEvent(this::class.java.simpleName+ "- USER-PROFILING SUBMITED "

                    ,"Click",  "CSP PROFILING")

        }catch (e : Exception){
            Crashlytics.logException(e)
        }

        okay_btn_layout.setOnClickListener {
            finish()
        }
        back.setOnClickListener {
            finish()
        }
    }
}
