/*
 * Shows a vertical list of proof-of-document choices and sends the chosen card either straight to
 * the host activity's capture flow or, for Aadhaar, to a screen that asks how many sides will be
 * captured. getInstance stores a type string under "mytype". onCreateView reads it and hands it to
 * proofList_Adapter together with this fragment and the host activity's static response.
 * uploadDocs does the routing. The host must be an InoperativeKYCActivity, because the close
 * button and uploadDocs both cast to it.
 */
package spice.mudra.inoperative.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.application.MudraApplication
import spice.mudra.inoperative.InoperativeKYCActivity
import spice.mudra.inoperative.adapters.proofList_Adapter

class DocListFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds the "mytype" argument; it stays empty when the fragment has no arguments or the key is
     * absent.
     */
    private var type: String = ""
    private var mContext: Context? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var headerMsg: TextView
    private val arrayList = ArrayList<String>()
    private val headermMessage = ""
    private var adapter: proofList_Adapter? = null
    var staticApiModle: StaticApiModle? = null
    var isSelected = false
    var fromLight = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        headerMsg = view.findViewById(R.id.headerMsg)

        val llm = LinearLayoutManager(mContext)
        llm.orientation = RecyclerView.VERTICAL
        val ivCloseB: ImageView = view.findViewById(R.id.ivCloseB)
        // The nullable cast yields null only when no activity is attached; a host of any other
        // type throws here, outside the try below.
        val obj = activity as InoperativeKYCActivity?
        val staticResponse = obj?.getStaticResponse()
        type = arguments?.getString("mytype") ?: ""
        ivCloseB.setOnClickListener {
            val oaobActivity = activity as InoperativeKYCActivity
            oaobActivity.onBackPressed()
        }
        try {
            recyclerView.setLayoutManager(llm)
            arrayList.clear()
            // Fixed list handed to the adapter: five entries in this order, with "passport" at
            // both index 0 and index 2.
            val array = ArrayList<String>()
            array.add("passport")
            array.add("voterid")
            array.add("passport")
            array.add("nrega")
            array.add("aadhaar")
            // Without a static response no adapter is set and the list shows nothing; any
            // exception in this block is logged and the view is still returned.
            if (staticResponse != null) {
                adapter = proofList_Adapter(mContext, null, this, array, type, staticResponse)
                recyclerView.adapter = adapter
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return view
    }

    companion object {

        @JvmStatic
        fun getInstance(earningService: String): Fragment {
            val args = Bundle()
            args.putString("mytype", earningService)
            val fragobj: Fragment = DocListFragment()
            fragobj.setArguments(args)
            return fragobj
        }

    }

    /**
     * Branches on a case-sensitive substring test: "Aadhaar Card" takes the Aadhaar path, but
     * "aadhaar" does not. Other cards go straight to startwithResult with "false" as the fifth
     * argument. Aadhaar cards open DumAdhaarFrag, which later calls startwithResult with "true"
     * and the user's side choice. mContext must be an InoperativeKYCActivity, or the cast throws
     * and is only logged.
     */
    fun uploadDocs(
        card: String,
        isExpiry: String?,
        bothsides: String?,
        docNumberPattern: String?,
        mytype: String
    ) {
        try {
            if (!card.contains("Aadhaar")) {
                (mContext as InoperativeKYCActivity).startwithResult(
                    card,
                    isExpiry,
                    bothsides,
                    docNumberPattern,
                    "false",
                    mytype
                )
            } else {
                // Analytics failure is caught separately, so it cannot stop the fragment switch
                // below.
                try {
                    MudraApplication.setGoogleEvent(
                        "AOB LIGHT POA Aadhaar selected ",
                        "selected",
                        "AOB LIGHT POA Aadhaar selected "
                    )
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
                try {
                    // bothsides is not forwarded; DumAdhaarFrag asks for it. These four keys must
                    // match the ones DumAdhaarFrag reads in onCreateView.
                    val bundle = Bundle()
                    bundle.putString("card", card)
                    bundle.putString("isExpiry", isExpiry)
                    bundle.putString("pattern", docNumberPattern)
                    bundle.putString("mytype", mytype)
                    val dummyFrag = DumAdhaarFrag()
                    dummyFrag.arguments = bundle
                    val fragmentTransaction =
                        (mContext as InoperativeKYCActivity).supportFragmentManager.beginTransaction()
                    // Replace plus addToBackStack means pressing back, or the close button calling
                    // onBackPressed, returns to this list.
                    fragmentTransaction.replace(R.id.mainRL, dummyFrag, "dummyaadhar")
                        .addToBackStack(null).commit()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
