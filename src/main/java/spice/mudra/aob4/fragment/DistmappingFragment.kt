/*
 * Shows a screen where an agent enters or confirms the distributor to be mapped, and hands each
 * choice to the hosting AOB4Dashboard activity. The host must be an AOB4Dashboard, because every
 * action casts mContext to it. On create, the input is pre-filled with any distributor ID already
 * in the dashboard's fetched model. "Proceed" and "don't have" set the action field and then call
 * submitDistributer. showConfirmPopUp later reads action to pick its dialog behaviour, and
 * showPinpopup offers a retry. Both popups keep their dialog in the one alertDialogWhatspp field.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAobDistmappingBinding

import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class DistmappingFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentAobDistmappingBinding
    /**
     * Stays empty until a button sets "fetch" or "confirm". showConfirmPopUp compares it to
     * "fetch" ignoring case, so any other value, including empty, takes the confirm-style branch.
     */
    var action: String=""
    /**
     * Assigned in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Holds the most recently created dialog from either popup, so each new popup replaces the
     * reference that the button handlers use.
     */
    lateinit var alertDialogWhatspp: androidx.appcompat.app.AlertDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment returns binding.root and the
        // framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aob_distmapping, container, false)
        try {
            // The analytics event fires whenever the stored value is non-null, including the empty
            // default.
            val mobilenum = defPref(this).getString("AGENT_MOBILE_NUM", "")
            if(mobilenum!=null){
                val tag = resources.getString(R.string.aob_tag) +" Distributor Mapping- Landed"
                setCommEvent(tag, DistmappingFragment::class.java.simpleName, mobilenum ,"")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The safe-call chain turns a missing ID into the string "null", so both "null" and
            // "0" mean there is nothing to pre-fill. For example, distId 12345 fills "12345". A
            // host that is not an AOB4Dashboard throws ClassCastException, which is logged.
            val distID=(mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.distId.toString()
            if (distID!="0" && distID!="null"){
                binding.enterDistributorID.setText(distID)
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

        binding.procedLL.setOnClickListener {
            // Only length is checked, and spaces count toward it. For example, "12" shows the
            // toast and "123" is submitted.
            if(binding.enterDistributorID.text.toString().length<3){
                showToast(getString(R.string.valid_distId))
            }
            else
            {
                // Set before submitting so a later showConfirmPopUp call treats this as the fetch
                // flow.
                action = "fetch"
                (mContext as AOB4Dashboard).submitDistributer("Fetch",binding.enterDistributorID.text.toString())
            }
        }

        try {
            // If the view is missing or is not a TextView, the exception is logged and the title
            // stays unchanged.
            val titleText : TextView = binding.root.findViewById(R.id.title_text)
            titleText.text = getString(R.string.distributor_mapping)
        } catch (e : Exception)
        { Crashlytics.logException(e) }

        try {
            val back_arrow : ImageView = binding.root.findViewById(R.id.back_arrow)
            back_arrow.setOnClickListener {
                (mContext as AOB4Dashboard).onBackPressed()
            }

        } catch (e : Exception)
        { Crashlytics.logException(e) }

        // The agent has no distributor ID, so "Confirm" is sent with an empty ID and action
        // becomes "confirm".
        binding.donthave.setOnClickListener {
            action = "confirm"
            (mContext as AOB4Dashboard).submitDistributer("Confirm","")
        }
        return binding.root
    }

    /**
     * Builds and shows a non-cancellable dialog with the distributor's name and ID. In the fetch
     * flow the phone row is hidden, and proceeding confirms the mapping with whatever the input
     * field holds when the button is pressed. Otherwise the phone row is shown and can be tapped
     * to dial, skip is hidden, and proceeding goes back and refetches through the host. Any
     * exception is logged and no dialog appears.
     */
    fun showConfirmPopUp(distNameS: String?, distID:String,phone:String){

        try{
                var mDialogView: View? =null
                val builder1 = AlertDialog.Builder(mContext!!)
                // Because of this, back presses and outside touches do not close the dialog, and
                // only the dialog's own buttons do.
                builder1.setCancelable(false) // show it modal

            if (layoutInflater != null) {

                mDialogView = layoutInflater.inflate(R.layout.fragment_distributor_i_d_dialog, null)
                builder1.setView(mDialogView)

                val distName = mDialogView.findViewById<TextView>(R.id.distName)
                val disID = mDialogView.findViewById<TextView>(R.id.disID)
                val skip = mDialogView.findViewById<TextView>(R.id.skip)
                val distphone = mDialogView.findViewById<TextView>(R.id.distphone)
                val proceed = mDialogView.findViewById<TextView>(R.id.proceed)
                val phoneLL = mDialogView.findViewById<LinearLayout>(R.id.phoneLL)
                val newuser_login_layout = mDialogView.findViewById<LinearLayout>(R.id.newuser_login_layout)



                // The dialog is created before its window is styled, since the window exists only
                // after create().
                alertDialogWhatspp = builder1.create()

                val window = alertDialogWhatspp!!.window
                // A transparent window background lets the inflated layout's own shape show, and
                // the animation style is applied through the window attributes.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val wlp = window?.attributes
                wlp?.windowAnimations = R.style.DialogAnimation

                distName.text = distNameS
                disID.text = distID

                  // With ignoreCase set to true, "FETCH" or "Fetch" also match.
                  if(action.equals("fetch",true)){
                        hide(phoneLL)
                    }
                    else{
                        show(phoneLL)
                        distphone.text =phone
                      hide(skip)
                      proceed.text = getString(R.string.okay)

                       phoneLL.setOnClickListener {
                            try {
                                // A number must be longer than 9 characters to dial, so
                                // "9876543210" opens the dialer and "12345" does nothing.
                                // ACTION_DIAL only pre-fills the dialer and never places the call.
                                if (phone.isNotEmpty() && phone.length > 9) {
                                     mContext.startActivity(
                                         Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:$phone")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                      }

                }


                // The proceed area closes the dialog first, then branches on action as the method
                // describes.
                newuser_login_layout.setOnClickListener {

                    try {
                        if (alertDialogWhatspp != null && alertDialogWhatspp!!.isShowing)
                            alertDialogWhatspp!!.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    if(action.equals("fetch",true)) {
                        try{
                          (mContext as AOB4Dashboard).submitDistributer("CONFIRM",binding.enterDistributorID.text.toString())

                       } catch (e: Exception) {
                            Crashlytics.logException(e)
                       }
                    } else {
                       (mContext as AOB4Dashboard).onBackPressed()
                       (mContext as AOB4Dashboard).hitfetchApi(true,"")
                    }

                }

                      // Skip only closes the dialog, and it is visible only in the fetch flow.
                      skip.setOnClickListener {
                          try {
                              if (alertDialogWhatspp != null && alertDialogWhatspp!!.isShowing)
                                  alertDialogWhatspp!!.cancel()
                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                    }


                  try {
                    // The dialog is shown only if it is not already showing.
                    if (alertDialogWhatspp != null && !(alertDialogWhatspp!!.isShowing)) {
                        alertDialogWhatspp!!.show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows a non-cancellable dialog whose message is the given HTML. Both buttons close it, and
     * "try another" also clears the distributor ID input.
     */
    fun showPinpopup(htm:String){

        try{
            var mDialogView: View? =null
            val builder1 = AlertDialog.Builder(mContext!!)
            builder1.setCancelable(false) // show it modal

            if (layoutInflater != null) {

                mDialogView = layoutInflater.inflate(R.layout.notin_pincode_aob, null)
                builder1.setView(mDialogView)

                val maintext = mDialogView.findViewById<TextView>(R.id.maintext)
                val tryanother = mDialogView.findViewById<TextView>(R.id.tryanother)
                val newuser_login_layout = mDialogView.findViewById<LinearLayout>(R.id.newuser_login_layout)



                alertDialogWhatspp = builder1.create()

                val window = alertDialogWhatspp!!.window
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val wlp = window?.attributes
                wlp?.windowAnimations = R.style.DialogAnimation


                // The markup is turned into styled text rather than shown as raw tags.
                maintext.setText(Html.fromHtml(htm))

                newuser_login_layout.setOnClickListener {
                    try {
                        if (alertDialogWhatspp != null && alertDialogWhatspp!!.isShowing)
                            alertDialogWhatspp!!.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                tryanother.setOnClickListener {
                    try {
                        if (alertDialogWhatspp != null && alertDialogWhatspp!!.isShowing)
                            alertDialogWhatspp!!.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Clearing the field means Proceed rejects input until a new ID of at least 3
                    // characters is typed.
                    binding.enterDistributorID.setText("")


                }


                try {
                    if (alertDialogWhatspp != null && !(alertDialogWhatspp!!.isShowing)) {
                        alertDialogWhatspp!!.show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        }catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment DistmappingFragment.
         */
        @JvmStatic
        fun newInstance(): DistmappingFragment {
            // No arguments bundle is set, so onCreate leaves param1 and param2 null.
            val fragment = DistmappingFragment()
            return fragment
        }
    }
}
