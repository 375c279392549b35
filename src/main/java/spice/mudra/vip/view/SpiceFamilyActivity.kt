/*
 * Shows a "spice family" list fetched through VipPlansViewModel. init sets up the adapter,
 * registers the observer, then sends the request. The observer submits the payload when the
 * response code is one of the accepted success values, and otherwise passes the code and
 * description to failureCaseHandler. On every emission it also mirrors the status into
 * binding.resource. Tapping a row opens the dialer for the entry's contact number, or an email app
 * when there is no number.
 */
package spice.mudra.vip.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.databinding.ActivitySpiceFamilyBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.vip.model.SaleHierarchyResponse
import spice.mudra.vip.view.adapter.SpiceFamilyAdapter
import spice.mudra.vip.viewmodel.VipPlansViewModel

class SpiceFamilyActivity : AppCompatActivity() {

    /**
     * Created in init and read by the observer; the safe calls skip the update if it is still
     * null.
     */
    private var spiceFamilyAdapter : SpiceFamilyAdapter? = null

    private var _binding: ActivitySpiceFamilyBinding? = null
    private val binding get() = _binding!!

    private lateinit var vipPlansViewModel: VipPlansViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySpiceFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Provider-scoped, so the same view model is kept across configuration changes of this
        // activity.
        vipPlansViewModel = ViewModelProvider(this)[VipPlansViewModel::class.java]

        init()
    }

    private fun callSaleHierarchyAPI(){
        try {
            val headerMap =
                CommonUtility.getCustomHeaderParams(this@SpiceFamilyActivity)
            val request = JsonObject()
            // Both clientId and smaId come from the same stored client_id preference, and default
            // to "" when it is unset.
            request.addProperty("clientId", defPref()?.getString("client_id", ""))
            request.addProperty("smaId", defPref()?.getString("client_id", ""))
            // A null header map makes this throw, so no request is sent and the exception is only
            // logged. The result arrives through the LiveData observed in initiateObservers, not
            // as a return value.
            vipPlansViewModel.spiceFamily(headerMap!!, request)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    private val spiceFamilyDDataObserver = Observer<Resource<SaleHierarchyResponse>> {
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this@SpiceFamilyActivity, it.message)
            Status.SUCCESS -> {
                it.data?.let { data ->
                    when {
                        data is SaleHierarchyResponse -> {
                            // Three rs values count as success: the two DmtConstants codes and the
                            // literal "success". Any other value sends rc and rd to
                            // failureCaseHandler, with nulls replaced by "".
                            when (data.rs) {
                                DmtConstants.RESPONSE_S,
                                DmtConstants.RESPONSE_SU, "success" -> {
                                    spiceFamilyAdapter?.submitList(data.payload)
                                }
                                else -> {
                                    failureCaseHandler(
                                        this@SpiceFamilyActivity,
                                        data.rc ?: "",
                                        data.rd ?: ""
                                    )
                                }
                            }
                        }
                        else -> {
                            failureCaseHandler(this@SpiceFamilyActivity, "", "")
                        }
                    }
                }
            }
            Status.LOADING -> {}
            else -> {}
        }

        // This runs for every status, including LOADING and ERROR, so layout bindings on resource
        // always reflect the latest state.
        binding.resource = it?.status
    }
    private fun initiateObservers() {
        try {
            // The observer is tied to this activity's lifecycle and stops receiving when the
            // activity is destroyed.
            vipPlansViewModel.spiceFamilyDetailsStatus()
                .observe(this@SpiceFamilyActivity, spiceFamilyDDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    fun init() {
        try {
            binding.vipToolBar.backArrow.setOnClickListener {
                finish()
            }

            spiceFamilyAdapter = SpiceFamilyAdapter()
            binding.recyclerBenefits.apply {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                adapter = spiceFamilyAdapter
            }

            // The observer is registered before the request is sent.
            initiateObservers()

            callSaleHierarchyAPI()

            spiceFamilyAdapter?.apply {
                // Routing rule: a null or empty contact falls back to email if one is present, and
                // an entry with neither does nothing. For example, contact "" with email x@y opens
                // ACTION_SENDTO with mailto:x@y, while contact 98 dials tel:98.
                setCallback {
                    try {
                        if (it.contact.isNullOrEmpty()) {
                            if (it.email != null) {
                                val intent =
                                    Intent(Intent.ACTION_SENDTO)
                                        .setData(Uri.parse("mailto:${it.email}"))
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:" + it.contact)
                            startActivity(intent)
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
