/*
 * Lists proof-of-address document types from the dashboard's static config and routes a chosen
 * type to its next capture step. onCreate reads the fromshop flag from the arguments and copies it
 * into the default preferences. onCreateView sends a landing event and copies the static model
 * from AOB4Dashboard. It then gives that model's POA mappings to NewpoaList_Adapter, along with
 * this fragment. uploadDocs stores the selected document's attributes in fields and opens the
 * manual or auto fragment, or calls the dashboard's initSdk. onActivityResult for request 55
 * passes those stored fields and the returned data to the dashboard's tempPoa.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.PoalistFragmentBinding
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.AOBStaticAPi.PoaMapping
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.adapter.NewpoaList_Adapter
import spice.mudra.application.MudraApplication
import spice.mudra.utils.addFragment
import spice.mudra.utils.defPref
import spice.mudra.utils.setCommEvent

/**
 * A simple [Fragment] subclass.
 * Use the [PoalistFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PoalistFragment : Fragment() {
    lateinit var mContext: Context
    private var adapter: NewpoaList_Adapter? = null
    lateinit var binding: PoalistFragmentBinding
    private var fromshop: String? = null
    var staticApiModle: StaticApiModle? = null

    /**
     * These four fields hold the last selection given to uploadDocs, so onActivityResult can send
     * it to tempPoa; they stay empty until uploadDocs runs.
     */
    var mcar:String =""
    var exp:String =""
    var both:String =""
    var pat:String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 55 is handled; with a null intent or extra, calling toString on the
        // nullable value gives the text "null".
        if (requestCode == 55){
            val main = data?.getStringExtra("data").toString()
            try {
                (mContext as AOB4Dashboard).tempPoa(mcar,exp,both,pat,fromshop,"true",main)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key gives an empty string; when there are no arguments at all, fromshop
            // stays null and the preferences are left unchanged.
            fromshop = requireArguments().getString("fromshop")?:""
            defPref(this).edit().putString("fromshop",fromshop).apply()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.poalist_fragment,container, false)
        try {

            defPref(this).getString("AGENT_MOBILE_NUM","")?.let {
                setCommEvent(resources.getString(R.string.aob_tag) + " POA- Landed", PoalistFragment::class.java.simpleName, it,
                    "")
            }
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }
        try {
            (activity as AOB4Dashboard).staticModel?.let { staticApiModle = it }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.ivCloseB.setOnClickListener {
            (mContext as AOB4Dashboard).onBackPressed()
        }
        try {
            arrayList.clear()
            // A null anywhere along this chain leaves the list without an adapter. The cast needs
            // the parsed list to be an ArrayList; otherwise the exception is logged and no adapter
            // is set.
            val poaMappings:List<PoaMapping>? = staticApiModle?.payload?.poaMappingDetails?.poaMapping
            if(poaMappings!=null) {
                adapter = NewpoaList_Adapter(mContext, poaMappings as ArrayList<PoaMapping>?,this)
                binding.recyclerView.adapter = adapter
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }
    private val arrayList = ArrayList<String>()
    companion object {
        @JvmStatic
        fun newInstance(s: String): PoalistFragment {
            val fragment = PoalistFragment()
            val args = Bundle()
            args.putString("fromshop", s)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the selection, logs an analytics event, then picks the next step by whether card
     * contains "Aadhaar" and by fromshop. Null optional arguments become empty strings in the
     * fields but go on unchanged to the next fragments.
     */
    fun uploadDocs(card: String, isExpiry: String?, bothsides: String?, docNumberPattern: String?) {
        try {

            mcar = card
            exp =isExpiry?:""
            both =bothsides?:""
            pat = docNumberPattern?:""

            try {
                MudraApplication.setGoogleEvent("AOB Major POA   "+card+" selected","selected","AOB Major POA   "+card+" selected")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }


            // Example: a card of "Passport" opens PoaManualFragment with the flag "false"; any
            // name containing "Aadhaar" takes the else branch.
            if (!card.contains("Aadhaar")) {
                addFragment(mContext as AOB4Dashboard, PoaManualFragment.newInstance(card,isExpiry, bothsides, docNumberPattern,fromshop,"false",""),
                        R.id.fragment_container)
            } else {

                // fetchModel is read from the dashboard at selection time, so the branch below
                // reflects whatever it holds at that moment.
                val fetchModle = (mContext as AOB4Dashboard).fetchModel
                val payload = fetchModle?.payload

                // Outside the shop flow, a non-empty poaAddress in the fetched payload opens
                // PoaAutoFragment with the flag "true". A null or empty address calls initSdk with
                // CALL_ADHAAR and then tempPoa.
                if(fromshop!="true") {
                    // A null fetchModel gives a null payload, which also takes this initSdk
                    // branch.
                    if (payload?.agentDtls?.poaAddress == null || payload?.agentDtls?.poaAddress?.length == 0) {
                        try {

                            MudraApplication.setGoogleEvent("${PoalistFragment::class.java.simpleName}- Upload documents for scan", "Document Scanning","Calling for uploadDocs Method -- fromshop is false --" +
                                "  " +
                                "Calling from :  ${AOBConst.CALL_ADHAAR}")

                            } catch (e: Exception) {
                            Crashlytics.logException(e)
                                }

                        (mContext as AOB4Dashboard).initSdk(AOBConst.CALL_ADHAAR, "")
                        (mContext as AOB4Dashboard).tempPoa(mcar,exp,both,pat,fromshop,"true","")
                    } else {
                        addFragment(mContext as AOB4Dashboard, PoaAutoFragment.newInstance(card,isExpiry, bothsides, docNumberPattern,fromshop,"true",""),
                                R.id.fragment_container)
                    }
                }else {
                    // In the shop flow an Aadhaar selection always calls initSdk and tempPoa,
                    // whatever address the fetched payload holds.
                    try {
                        MudraApplication.setGoogleEvent("${PoalistFragment::class.java.simpleName}- Upload documents for scan", "Document Scanning","Calling for uploadDocs Method -- fromshop is true --" +
                            " Calling Step for : ${AOBConst.CALL_ADHAAR}")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)

                    }
                    try {
                        (mContext as AOB4Dashboard).initSdk(AOBConst.CALL_ADHAAR, "")
                        (mContext as AOB4Dashboard).tempPoa(mcar, exp, both, pat, fromshop, "true", "")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)

                    }
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
