/*
 * Shows a summary of app installs and commission plus a list of linked customers, and lets the
 * user name a customer or open a dialog to add one. onCreateView inflates the binding and obtains
 * GrahakVM, then onViewCreated sets up the list, requests the intro data and attaches observers,
 * so the view model must exist before the view is created. Observers drive the loading indicator,
 * route logout-coded errors to a full logout and other errors to a toast, and rebuild the list
 * when data arrives. Naming a customer goes adapter tap, then dialog, then addCustomerName, and a
 * successful add triggers a fresh introData request.
 */
package spice.mudra.grahakApp.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import dagger.hilt.android.AndroidEntryPoint
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutGrahakIntroBinding
import java.net.URLEncoder
import spice.mudra.LockDown.LinkedCustomer
import spice.mudra.application.MudraApplication
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.grahakApp.adapter.LinkCustomerAdapter
import spice.mudra.grahakApp.viewModel.GrahakVM
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showToast
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.utils.recyclerview.WrapContentLinearLayoutManager

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment(), LinkedCustomer {
    companion object {
        /**
         * Takes no arguments; all content is loaded from the view model after the view exists.
         */
        fun getInstance(): Fragment {
            return IntroFragment()
        }
    }

    /**
     * Replaced with a new adapter each time intro data arrives with at least one customer.
     */
    private var mAdapter: LinkCustomerAdapter? = null
    /**
     * Kept from onAttach and later cast to AppCompatActivity, so the host activity must be one for
     * the naming dialog to open.
     */
    private var mContext: Context? = null
    private lateinit var referArray: Array<String>
    /**
     * Assigned in onCreateView and first used in onViewCreated, which runs after it.
     */
    private lateinit var viewModel: GrahakVM
    private lateinit var _binding: LayoutGrahakIntroBinding
    private val binding get() = _binding

    private fun attachObserver() {
        // These observers are tied to the view's lifecycle and are removed when this fragment's
        // view is destroyed.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // A true value shows the LOADING state and any false value switches to SUCCESS.
            if (it) binding.loadingView.setResource(Status.LOADING)
            else binding.loadingView.setResource(Status.SUCCESS)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The status is compared case-insensitively with the logout code; a match logs the
            // user out with empty arguments, any other error shows its message.
            if (it.status.equals(Constants.LOGOUT_RESPONSE_CODE, true))
                logoutWithClearTask("", "", "", false)
            else
                showToast(it.message)
        }

        viewModel.introLiveData.observe(viewLifecycleOwner) {
            binding.tvAppInstall.text = it.payload?.appInstalls
            binding.tvComValue.text = "${resources.getString(R.string.rupayy)}${it.payload?.commission}"
            // The list is only rebuilt when there is at least one customer, so an empty or missing
            // payload leaves any earlier adapter in place.
            if (it.payload != null && it.payload.linkedCustomers.size > 0) {
                setRecyclerView(it.payload.linkedCustomers)
            }
        }

        viewModel.errorACLiveTransData.observe(viewLifecycleOwner) {
            // The failure event is recorded before branching, so it is logged for both the logout
            // and the toast paths.
            setEvent("G-APP- Customer name added Fail", it.message)
            if (it.status.equals(Constants.LOGOUT_RESPONSE_CODE, true))
                logoutWithClearTask("", "", "", false)
            else
                showToast(it.message)
        }

        viewModel.addCustomerLiveData.observe(viewLifecycleOwner) {
            setEvent("G-APP- Customer name added successfully", "")
            // Reloads intro data after a successful add so the list and totals show the new name.
            viewModel.introData()
        }

    }

    /**
     * Sends one event name to three analytics sinks with the action always "Clicked"; any
     * exception is reported to Crashlytics so analytics failures never interrupt the UI.
     */
    private fun setEvent(serviceName: String, reason: String?) {
        try {
            MudraApplication.setEventView(
                PubsubReqestModel(
                    serviceName,
                    "Clicked",
                    IntroFragment::class.java.simpleName,
                    reasons = reason
                )
            )
            MudraApplication.setGoogleEvent(serviceName, "Clicked", serviceName)
            TordaZa.logEvent(serviceName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setRecyclerView(data: ArrayList<IntroModel.LinkedCustomer>) {
        try {
            // Passes this fragment as the LinkedCustomer listener, which is how row taps reach
            // onLinkedCustomerListener.
            mAdapter = LinkCustomerAdapter(activity, data, this)
            binding.recyclerView.let { it.adapter = mAdapter }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutGrahakIntroBinding.inflate(inflater, container, false)
        // Scoping the provider to this fragment gives it its own GrahakVM, which outlives view
        // recreation but is not shared with the activity.
        viewModel = ViewModelProvider(this)[GrahakVM::class.java]
        return binding.root
    }

    override fun onLinkedCustomerListener(
        position: Int,
        customerId: String?,
        name: String?
    ) {
        try {
            setEvent("G-APP- Add customer name", "")
            // The dialog is created with the customer's current name.
            val dialog = AddCustomerDialog().newInstance(name)
            dialog.show((mContext as AppCompatActivity).supportFragmentManager, "AddCustomerDialog")
            // The callback receives the entered name; a null customerId reaches the view model as
            // the text "null" because of toString().
            dialog.setCallback {
                setEvent("G-APP- Add customer name init", "")
                viewModel.addCustomerName(customerId.toString(), it)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Lets data-binding expressions in the layout observe LiveData with this fragment's
            // lifecycle.
            lifecycleOwner = this@IntroFragment
            recyclerView.run {
                layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            // The request is made before observers are attached; LiveData hands the latest value
            // to a new active observer, so a fast result is still shown.
            viewModel.introData()
            attachObserver()

            layShare.setOnClickListener {
                try {
                    setEvent("G-APP- Add new Customer", "")
                    try {
                        // Shown on the child fragment manager, unlike the naming dialog, which
                        // uses the activity's manager.
                        val dialog = IntroDialog.newInstance()
                        dialog.show(
                            childFragmentManager,
                            "IntroDialog"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }
        }

    }

    private fun shareApp() {
        try {
            if (defPref(this).getString("grahakAppRefer", "") != null) {
                // Stored as "description|title|link" separated by '|'
                referArray =
                    defPref(this).getString("grahakAppRefer", "")?.split("\\|".toRegex())
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
                if (referArray.isNotEmpty() && referArray.size >= 3) {
                    val desc = referArray[0]
                    val title = referArray[1]
                    val referrerLink = referArray[2]
                    val links = referrerLink.split("referrer=")
                    val link = links[0]
                    val id = links[1]

                    var refLink = link + "referrer="
                    val refferID = id + "="
                    refLink += URLEncoder.encode(refferID, "UTF-8")
                    val sharableLink = if (title.isNotEmpty() && defPref(this).getString(
                            Constants.LANG_PREF,
                            Constants.ENG_PREF
                        ).equals(Constants.HINDI_PREF, ignoreCase = true)
                    ) title + ": " + refLink + defPref(this).getString("client_id", "") else
                        desc + ": " + refLink + defPref(this).getString("client_id", "")

                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharableLink)
                    shareIntent.type = "text/plain"
                    startActivity(shareIntent)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
