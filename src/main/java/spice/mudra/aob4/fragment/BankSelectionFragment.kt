/*
 * Offers a choice between filling bank details automatically from a scanned cheque and entering
 * them by hand, and hands each choice to the host AOB4Dashboard. The host is stored in mContext
 * when the fragment attaches, and each click handler casts it back to call callAutoBank,
 * callManualBank or initSdk. The two radio buttons forward their clicks to the matching frame
 * layouts, so each route runs one handler, which also keeps only one radio checked. A result for
 * request code 55 follows the same split: returned data takes the automatic path and no data takes
 * the manual one.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentBankOcrBinding
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.application.MudraApplication
import spice.mudra.utils.defPref
import spice.mudra.utils.setCommEvent

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BankSelectionFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and read by every handler, so the handlers assume the fragment is attached
     * to an AOB4Dashboard; any other host makes the casts throw.
     */
    lateinit var mContext:Context
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode is checked, not resultCode: a non-null intent passes its "data" extra
        // to callAutoBank, and a null intent falls back to manual entry.
        if (requestCode == 55){
            if (data != null) {
                var resultData = data.getStringExtra("data")
                (mContext as AOB4Dashboard).callAutoBank(resultData.toString())
            } else{
                (mContext as AOB4Dashboard?)!!.callManualBank()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext=context!!
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without a bundle both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    lateinit var binding: FragmentBankOcrBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_ocr, container, false)
        try {
            // The landing event carries the agent's stored mobile number; a failure here is only
            // reported to Crashlytics, so the view is still built.
            val agentID = defPref().getString("AGENT_MOBILE_NUM", "")
            if (agentID != null) {
                val tag = resources.getString(R.string.aob_tag)+ " Bank Details- Landed"
                val category = BankSelectionFragment::class.java.simpleName
                setCommEvent(tag, category,agentID,"")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.autoFL.setOnClickListener {
            // No account number on record yet: scan a cheque first, otherwise continue with the saved details
            if(((mContext as AOB4Dashboard).fetchModel?.payload?.bankDtls?.accountNo.orEmpty()).isNullOrEmpty())
            {
                // Checking auto and clearing manual keeps the pair exclusive, and the cheque count
                // is reset to 0 before the scan SDK starts for AOBConst.CALL_CHEQUE.
                binding.rdauto.isChecked=true
                binding.rdmanual.isChecked=false
                (mContext as AOB4Dashboard?)!!.setCHEQ_COUNT(0)

                try {
                    MudraApplication.setGoogleEvent("${BankSelectionFragment::class.java.simpleName}- Upload documents for scan","Document Scanning","Calling from onCreateView() -- Calling for : ${AOBConst.CALL_CHEQUE}")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                (mContext as AOB4Dashboard?)!!.initSdk(AOBConst.CALL_CHEQUE, "")
            }else{
                (mContext as AOB4Dashboard?)!!.callAutoBank("")
            }
        }



        // Manual selection always goes straight to callManualBank, without checking any saved
        // details.
        binding.manualFL.setOnClickListener {
            binding.rdmanual.isChecked=true
            binding.rdauto.isChecked=false
            (mContext as AOB4Dashboard?)!!.callManualBank()
        }

        // Forwarding to the frame layouts means a tap on either control runs the same handler.
        binding.rdmanual.setOnClickListener {
            binding.manualFL.performClick()
        }

        binding.rdauto.setOnClickListener {
            binding.autoFL.performClick()
        }


        binding.root.findViewById<TextView>(R.id.title_text).text = getString(R.string.select_option_ban)
        try {
            // The back arrow delegates to the host's onBackPressed, which leaves navigation to the
            // activity.
            binding.root.findViewById<ImageView>(R.id.back_arrow)
                    .setOnClickListener {
                        (mContext as AOB4Dashboard).onBackPressed()
                    }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }



        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BankSelectionFragment().apply {

            }
    }
}
