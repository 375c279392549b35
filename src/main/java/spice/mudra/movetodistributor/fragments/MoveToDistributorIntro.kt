/*
 * Fragment for an introductory "move to distributor" screen whose texts all come from default
 * shared preferences and whose two tap targets open TermsAndConditionsActivity. The context is
 * stored in onAttach and replaced by the host activity in onCreateView. initView then binds the
 * views and fills them. The "distributor_tile_visibility" flag decides which of two sets of
 * preference keys supplies the title, instruction, description and benefit list. Each step is
 * wrapped so that an exception is sent to Crashlytics instead of ending the screen.
 */
package spice.mudra.movetodistributor.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R

import spice.mudra.application.MudraApplication
import spice.mudra.movetodistributor.Activities.TermsAndConditionsActivity

class MoveToDistributorIntro : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance(): MoveToDistributorIntro{
            return MoveToDistributorIntro()
        }
    }

    /**
     * Set first in onAttach and overwritten in onCreateView; initView and onClick both read it to
     * reach preferences and start the activity.
     */
    private lateinit var mContext: Context
    private lateinit var txtDesc: TextView
    private lateinit var txtInstruction: TextView
    private lateinit var txtTitle: TextView
    private lateinit var txtGuidance: TextView
    private lateinit var rlBottom: RelativeLayout
    private lateinit var rlCross: RelativeLayout
    private lateinit var imgCross: ImageView
    private lateinit var activateMoveToDistributor: Button
    private lateinit var rlContainer:RelativeLayout
    private lateinit var pref: SharedPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun initView(view:View){
        try {
            txtDesc = view.findViewById(R.id.txtDesc)
            txtInstruction = view.findViewById(R.id.txtInstruction)
            txtTitle = view.findViewById(R.id.txtTitle)
            txtGuidance = view.findViewById(R.id.txtGuidance)
            rlBottom = view.findViewById(R.id.rlBottom)
            rlCross = view.findViewById(R.id.rlCross)
            imgCross = view.findViewById(R.id.imgCross)
            activateMoveToDistributor = view.findViewById(R.id.activateMoveToDistributor)
            rlContainer = view.findViewById(R.id.rlContainer)

            // The close icon and its container are hidden and the padding removed, so this screen
            // never shows its own close control.
            rlContainer.setPadding(0,0,0,0)
            rlContainer.setBackgroundColor(resources.getColor(R.color.white))
            imgCross.visibility = View.GONE
            rlCross.visibility = View.GONE

            // The bottom layout and the button share one listener; onClick tells them apart by
            // reference.
            rlBottom.setOnClickListener(this)
            activateMoveToDistributor.setOnClickListener(this)

            // Only "Y" in any letter case selects the distributor keys. A missing key reads as ""
            // and, like any other value, falls to the else branch.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_tile_visibility", "")!!.equals("Y",ignoreCase = true)){
                val descString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_title", "")!!
                // Preference value is split on "|" and trailing empty pieces are dropped, so
                // "Title|Steps|" gives two entries; a missing piece shows as empty text.
                val strArray = descString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                txtTitle.text = Html.fromHtml(strArray.getOrElse(0) { "" })
                txtInstruction.text = Html.fromHtml(strArray.getOrElse(1) { "" })

                txtDesc.text = PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_distributor_desc", "")

                val strArrayB = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_benefit_list", "")!!
                // This split uses a literal "|" and keeps empty pieces. Each piece is trimmed of
                // spaces and control characters and appended to whatever text the view already
                // holds, so "A| B" adds "*  A\n\n*  B\n\n". An empty preference still yields one
                // "*  " line.
                strArrayB.split("|").toTypedArray().forEach { s ->
                    txtGuidance.text = "${txtGuidance.text.toString()}*  ${s.trim { it <= ' ' }}\n\n"
                }
            }
            else {
                // Same layout of title and benefits as above, read from the move_to_dis_ keys.
                val descString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_benefit_title", "")!!
                val strArray = descString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                txtTitle.text = Html.fromHtml(strArray.getOrElse(0) { "" })
                txtInstruction.text = Html.fromHtml(strArray.getOrElse(1) { "" })

                txtDesc.text = PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_desc", "")

                val strArrayB= PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_benefit_list", "")!!
                strArrayB.split("|").toTypedArray().forEach { s ->
                    txtGuidance.text = "${txtGuidance.text.toString()}*  ${s.trim { it <= ' ' }}\n\n"
                }
            }
        }
        catch (e: Exception){
            // An exception stops the rest of the setup, but fields already set keep their values.
            Crashlytics.logException(e)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.movetodis_introduction, container, false)
        try {
            // Throws if the fragment has no activity. The catch then returns the inflated view
            // without initView having bound anything.
            mContext = activity!!
            pref = PreferenceManager.getDefaultSharedPreferences(mContext)
            initView(view)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }

    override fun onClick(v: View?) {
        try {
            // Matches on the view identity, so a view other than these two does nothing.
            when(v){
                rlBottom->{
                    try {
                        // A logging failure is only printed, so the analytics event and the
                        // navigation below still run.
                        TordaZa.logEvent("MoveToDistributorIntro Activate move to distributor Called")
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // The class name is joined to the label with no separator, giving
                    // "MoveToDistributorIntroAEPS- Activate move to distributor".
                    MudraApplication.setGoogleEvent(MoveToDistributorIntro::class.java.simpleName + "AEPS- Activate move to distributor", "clicked", "Activate move to distributor AEPS")
                    startActivity(Intent(mContext, TermsAndConditionsActivity::class.java))
                }
                // The button follows exactly the same logging and navigation path as the bottom
                // layout.
                activateMoveToDistributor->{
                    try {
                        TordaZa.logEvent("MoveToDistributorIntro Activate move to distributor Called")
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    MudraApplication.setGoogleEvent(MoveToDistributorIntro::class.java.simpleName + "AEPS- Activate move to distributor", "clicked", "Activate move to distributor AEPS")
                    startActivity(Intent(mContext, TermsAndConditionsActivity::class.java))
                }
            }
        }
        catch (e: Exception){
            // Catches failures from the analytics call or startActivity, so a tap never crashes
            // the fragment.
            Crashlytics.logException(e)
        }
    }


}
