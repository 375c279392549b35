/*
 * Lets the user say whether an Aadhaar document will be captured on one side or both, then passes
 * that choice with the card details to the host activity. onCreateView reads the card, isExpiry,
 * pattern and mytype arguments, which DocListFragment.uploadDocs supplies. The two side options
 * set bothsides to "N" or "Y" and restyle themselves through activateSelected. The proceed button
 * sends the current values to startwithResult with "true" as the fifth argument.
 */
package spice.mudra.inoperative.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.inoperative.InoperativeKYCActivity

class DumAdhaarFrag : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var mContext: Context? = null
    private var singletext: TextView? = null
    private var doubletext: TextView? = null
    var click: LinearLayout? = null
    var ivCloseB: ImageView? = null
    var doubleside: LinearLayout? = null
    var singleside: LinearLayout? = null
    private var proceedLL: RelativeLayout? = null
    var confirmLL: LinearLayout? = null
    var main_arent: LinearLayout? = null
    var person_Image: ImageView? = null
    /**
     * Starts as "N", so proceeding without tapping either option sends single side; no option is
     * highlighted until one is tapped, since activateSelected only runs on a click.
     */
    var bothsides = "N"
    private val arrayList = ArrayList<String>()

    var pattern: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_dummy_adhaar, container, false)

        singletext = view.findViewById(R.id.singletext)
        doubletext = view.findViewById(R.id.doubletext)
        doubleside = view.findViewById(R.id.doubleside)
        singleside = view.findViewById(R.id.singleside)
        proceedLL = view.findViewById(R.id.proceedLL)
        ivCloseB = view.findViewById(R.id.ivCloseB)

        // A layout view that is not a LinearLayout fails the cast on assignment; that failure is
        // logged instead of aborting the view.
        try {
            main_arent = view.findViewById(R.id.main_arent)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        var card: String? = ""
        var isExpiry: String? = ""
        var mytype: String = ""
        try {
            card = arguments?.getString("card")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // One try covers three reads: if "pattern" is missing, the !! throws, mytype is never read
        // and stays "". If only "mytype" is missing, pattern has already been set.
        try {
            isExpiry = arguments?.getString("isExpiry")
            pattern = arguments?.getString("pattern")!!
            mytype = arguments?.getString("mytype")!!
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        singleside!!.setOnClickListener {
            bothsides = "N"
            activateSelected()
        }
        doubleside!!.setOnClickListener {
            bothsides = "Y"
            activateSelected()
        }
        ivCloseB?.setOnClickListener {
            val oaobActivity = activity as InoperativeKYCActivity
            oaobActivity.onBackPressed()
        }
        // card and isExpiry must both be present in the arguments; a missing one makes !! throw
        // here, outside any try, and the view is never returned.
        val finalCard: String = card!!
        val finalIsExpiry: String = isExpiry!!
        // The if/else above does nothing for either value; what matters is the call below, which
        // reads bothsides and pattern at tap time. If mContext is not an InoperativeKYCActivity
        // the tap has no effect.
        proceedLL!!.setOnClickListener {
            try {

                if (bothsides.equals("N", ignoreCase = true)) {

                } else if (bothsides.equals("Y", ignoreCase = true)) {

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            if (mContext is InoperativeKYCActivity) {
                (mContext as InoperativeKYCActivity).startwithResult(
                    finalCard,
                    finalIsExpiry,
                    bothsides,
                    pattern,
                    "true",
                    mytype
                )
            }
        }

        return view
    }

    /**
     * Blue background with white text marks the chosen option; the other gets grey with black
     * text. Any value other than "Y" (ignoring case), such as "N", is styled as single side.
     */
    private fun activateSelected() {
        if (bothsides.equals("Y", ignoreCase = true)) {
            doubletext!!.setTextColor(resources.getColor(R.color.white))
            singletext!!.setTextColor(resources.getColor(R.color.black))
            doubleside!!.setBackgroundDrawable(resources.getDrawable(R.drawable.round_corner_bluebutton))
            singleside!!.setBackgroundDrawable(resources.getDrawable(R.drawable.grey_round_button))
        } else {
            singletext!!.setTextColor(resources.getColor(R.color.white))
            doubletext!!.setTextColor(resources.getColor(R.color.black))
            singleside!!.setBackgroundDrawable(resources.getDrawable(R.drawable.round_corner_bluebutton))
            doubleside!!.setBackgroundDrawable(resources.getDrawable(R.drawable.grey_round_button))
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DumAdhaarFrag.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): DumAdhaarFrag {
            // A fragment built here carries only param1 and param2, none of the card, isExpiry,
            // pattern or mytype keys that onCreateView reads.
            val fragment = DumAdhaarFrag()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
