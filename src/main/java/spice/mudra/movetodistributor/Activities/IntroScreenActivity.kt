/*
 * Shows an introduction screen for moving to distributor. It fills the title, instruction,
 * description and bullet list from default shared preferences, then sends the user on to
 * TermsAndConditionsActivity. onCreate sets the layout and stores the context and launching intent
 * before calling initViews, which needs both. initViews also registers this activity as the click
 * listener for the close icon, the bottom bar and the activate button, and onClick routes those
 * taps. Exceptions during setup or clicks are logged to Crashlytics instead of crashing, so a
 * failure partway through leaves the later views unfilled.
 */
package spice.mudra.movetodistributor.Activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.application.MudraApplication

class IntroScreenActivity : AppCompatActivity(),View.OnClickListener {

    private lateinit var mContext : Context
    private lateinit var pref: SharedPreferences
    private lateinit var txtDesc : TextView
    private lateinit var txtInstruction : TextView
    private lateinit var txtGuidance : TextView
    private lateinit var txtTitle : TextView
    private lateinit var rlBottom : RelativeLayout
    private lateinit var rlContainer : RelativeLayout
    private lateinit var activateMoveToDistributor : Button
    private lateinit var imgCross : ImageView
    /**
     * Launching intent, null until onCreate copies it in; initViews dereferences it with !!, so it
     * must be set first.
     */
    internal var intent : Intent? =null



    private fun initViews() {
        try {
            txtDesc = findViewById(R.id.txtDesc)
            txtInstruction = findViewById(R.id.txtInstruction)
            txtGuidance = findViewById(R.id.txtGuidance)
            txtTitle = findViewById(R.id.txtTitle)
            rlBottom = findViewById(R.id.rlBottom)
            activateMoveToDistributor = findViewById(R.id.activateMoveToDistributor)
            imgCross = findViewById(R.id.imgCross)
            rlContainer = findViewById(R.id.rlContainer)

            // A missing SHOW_PADDING extra counts as true, which gives the container 240 pixels of
            // top padding; false removes the padding and paints the container white instead.
            var showPadding=intent!!.getBooleanExtra("SHOW_PADDING", true )
            if(showPadding) {
                rlContainer.setPadding(0, 240, 0, 0)
            }
            else{
                rlContainer.setPadding(0, 0, 0, 0)
                rlContainer.setBackgroundColor(resources.getColor(R.color.white))
            }

            // Only "Y", in any letter case, selects the distributor_* preference set; any other
            // value, including the empty default, falls through to the move_to_dis_* keys in the
            // else branch.
            var flag: String = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_tile_visibility", "")!!
            if (flag.equals("Y", ignoreCase = true)) {

                var title = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_title", "")!!
                // The title is "title|subtitle"; trailing empty pieces are dropped, so an empty or
                // single-part value shows the missing pieces as empty text.
                var titleAndSubtitle = title.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()

                txtTitle.setText(Html.fromHtml(titleAndSubtitle.getOrElse(0) { "" }))
                txtInstruction.setText(Html.fromHtml(titleAndSubtitle.getOrElse(1) { "" }))
                txtDesc.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_distributor_desc", ""))

                var description = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_benefit_list", "")!!
                // Each piece becomes a bullet "*  piece" followed by a blank line, appended to
                // whatever txtGuidance already shows; pieces here keep their surrounding spaces,
                // so "A|B" yields "*  A\n\n*  B\n\n". An empty preference still splits into one
                // empty piece, so one empty bullet appears.
                var benefitslist = description.split("|")
                for (i in 0 until benefitslist.size) {
                    var text = txtGuidance.text.toString()
                    txtGuidance.setText(text + "*  " + benefitslist[i] + "\n\n")
                }



            } else {

                var title = PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_benefit_title", "")!!
                var titleAndSubtitle = title.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()

                txtTitle.setText(Html.fromHtml(titleAndSubtitle.getOrElse(0) { "" }))
                txtInstruction.setText(Html.fromHtml(titleAndSubtitle.getOrElse(1) { "" }))
                txtDesc.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_desc", ""))

                var description = PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_benefit_list", "")!!
                // This uses the same bullet format as the distributor branch, but each piece is
                // trimmed, so " A | B" splits into " A " and " B" and shows "*  A\n\n*  B\n\n".
                var benefitslist = description.split("|")

                for (item in benefitslist) {
                    var text = txtGuidance.text.toString()
                    txtGuidance.setText(text + "*  " + item.trim() + "\n\n")
                }

            }



            // Listeners are set last, so an exception earlier in this try block leaves all three
            // controls without click handling.
            imgCross.setOnClickListener(this)
            rlBottom.setOnClickListener(this)
            activateMoveToDistributor.setOnClickListener(this)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onClick(v: View?) {

        try {
            // The close icon only finishes this screen; the bottom bar and the activate button
            // below share one identical path.
            if (v == imgCross){
                finish()

            }
            else if (v == rlBottom) {

                // Both routes log the same analytics event, open the terms screen and then finish,
                // so pressing back from the terms screen does not return here.
                MudraApplication.setGoogleEvent(IntroScreenActivity::class.java.simpleName + "- Activate move to distributor dashboard","clicked","Activate move to distributor dashboard")

                var intentTerms = Intent(mContext, TermsAndConditionsActivity::class.java)
                startActivity(intentTerms)
                finish()

            } else if (v == activateMoveToDistributor) {

                MudraApplication.setGoogleEvent(IntroScreenActivity::class.java.simpleName + "- Activate move to distributor dashboard","clicked","Activate move to distributor dashboard")

                var intentTerms = Intent(mContext, TermsAndConditionsActivity::class.java)
                startActivity(intentTerms)
                finish()
            }
        }
        catch (e : Exception){
            Crashlytics.logException(e)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movetodis_introduction)

        try {
            // mContext and intent must be assigned before initViews, which reads preferences
            // through mContext and the SHOW_PADDING extra through intent.
            mContext = this
            pref = PreferenceManager.getDefaultSharedPreferences(this)
            intent= getIntent()
            initViews()
        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }
}
