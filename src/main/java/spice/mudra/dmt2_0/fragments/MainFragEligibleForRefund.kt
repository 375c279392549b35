/*
 * Asks for a sender's mobile number and, when exactly ten characters are entered, opens the refund
 * activity for that sender with type "ALL"; any other length shows a toast asking for a valid
 * number. The context saved in onAttach is used for inflation, the intent and the toast. The field
 * is cleared both when the view is built and on every resume, so coming back to this screen shows
 * an empty field.
 */
package spice.mudra.dmt2_0.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentRefundMobileBinding
import spice.mudra.application.MudraApplication
import spice.mudra.onebcdmt.NewOneBcRefundActivity
import spice.mudra.onebcdmt.RefundMobileFragment

class MainFragEligibleForRefund : Fragment() {
    lateinit var binding: FragmentRefundMobileBinding
    lateinit var mContext: Context

    companion object {
        @JvmStatic
        fun newInstance() =
            RefundMobileFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // Inflates with an inflater built from the attached context and does not attach the view
         // to the container, because the Fragment adds the returned root itself.
         binding = DataBindingUtil.inflate<FragmentRefundMobileBinding>(
            LayoutInflater.from(mContext),
            R.layout.fragment_refund_mobile,
            container,
            false
        )

        binding.mobileNo.setText("")

        binding.newuserLoginLayout.setOnClickListener {
            try {
                // Only the length of the text is tested, so any ten characters pass this check.
                if(binding.mobileNo.text.toString().length==10) {
                    try {
                        MudraApplication.setGoogleEvent(MainFragEligibleForRefund::class.java.simpleName+"Refund mobile entered","Clicked", "Refund mobile entered")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // The typed number goes under "senderMobile" and the fixed scope "ALL" goes
                    // under "type".
                    val intent = Intent(mContext, NewOneBcRefundActivity::class.java)
                    intent.putExtra("senderMobile", binding.mobileNo.text.toString())
                    intent.putExtra("type", "ALL")
                    startActivity(intent)
                }
                else{
                    Toast.makeText(mContext,resources.getString(R.string.enter_valid_mobile_number),Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Clearing here means that returning from the refund activity shows an empty field
            // instead of the last number.
            binding.mobileNo.setText("")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
