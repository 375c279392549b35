/*
 * Builds a tab that lists installed apps able to handle a UPI payment link and launches the one
 * the user taps, with the amount typed into the host activity. setUI reads the fee and limits from
 * the host's home response, picks a link from the server's otherDetails or builds a static one,
 * queries the package manager with it and fills a five-column grid. installedAppListener later
 * checks the amount against those limits, rebuilds the link with the amount, logs analytics events
 * and opens the chosen app's activity directly. Both paths cast the context to
 * WalletRevampActivity, so the fragment must be hosted there.
 */
package spice.mudra.wallethistorynew.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.crashlytics.android.Crashlytics
import android.content.pm.ResolveInfo
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletUpiFragmentBinding
import spice.mudra.adapter.UPIInstalledAppsAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.GridSpacingItemDecoration
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.wallethistorynew.activity.WalletRevampActivity

class WalletUPIFragment : Fragment(), UPIInstalledAppsAdapter.InstalledAppsInterface {
    /**
     * Page position read from the arguments in onCreateView; 0 marks the page that builds its UI
     * at creation instead of waiting for setUserVisibleHint.
     */
    var count = 0
    /**
     * Payment link shared by both paths: setUI sets it without an amount, and installedAppListener
     * overwrites it with the amount before launching.
     */
    var UPI: String = ""
    var amount: String = ""
    var agentUpiAddress: String = ""
    /**
     * Limits and fee are kept as strings from the matching payment method and parsed with toInt
     * only at tap time; if no method matched they stay empty, toInt throws, and the tap is logged
     * and dropped.
     */
    var minAmount = ""
    var maxAmount = ""
    var processingFee = ""
    var appName: String = ""

    lateinit var walletUPIFragmentBinding: WalletUpiFragmentBinding
    lateinit var upiInstalledAppsAdapter: UPIInstalledAppsAdapter
    lateinit var mContext: Context
    /**
     * Set at the start of setUI and checked by setUserVisibleHint, so a page shown again does not
     * build its grid twice.
     */
    var isFragmentVisible = false

    companion object {
        /**
         * The count is passed through the arguments bundle, so it survives recreation;
         * onCreateView reads it back with requireArguments, which throws if this factory was
         * bypassed.
         */
        fun getInstance(count: Int): Fragment {
            val f: Fragment = WalletUPIFragment()
            val bundle = Bundle()
            bundle.putInt("count", count)
            f.arguments = bundle
            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the whole attachment; every cast to WalletRevampActivity below goes through
        // this reference.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        walletUPIFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.wallet_upi_fragment, container, false)

        count = requireArguments().getInt("count")

        // The first page, or one already shown, builds its UI at creation. Other pages wait for
        // setUserVisibleHint.
        isFragmentVisible = false
        if (count == 0 || userVisibleHint) {
            setUI()
        }

        return walletUPIFragmentBinding.root
    }

    fun setUI(){
        isFragmentVisible = true

        // Any failure while building the UI is logged, and whatever was set before the failure
        // stays on screen.
        try {
            // Setting grid layout for the UPI apps
            walletUPIFragmentBinding.relPremiumApps.layoutManager =
                GridLayoutManager(
                    mContext,
                    5
                )
            // Each call adds another decoration, which is why setUI is guarded against running
            // twice.
            val itemDecoration = GridSpacingItemDecoration(
                mContext,
                R.dimen.item_offset,
                R.dimen.item_bottom_offset
            )
            walletUPIFragmentBinding.relPremiumApps.addItemDecoration(itemDecoration)
            walletUPIFragmentBinding.relPremiumApps.itemAnimator = DefaultItemAnimator()

            var mobileNumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                Constants.MOBILENUMBER_USER,
                ""
            )!!

            // Keeps the last ten characters, so a stored 12-character number with a two-digit
            // prefix becomes its final ten digits.
            if (mobileNumber.length > 10) {
                mobileNumber = mobileNumber.substring(mobileNumber.length - 10)
            }

            try {
                // A null homeResponse throws here and is logged, leaving the fee and limit labels
                // and fields unchanged; if several methods have serviceId UPI, the last one wins.
                for (data in (mContext as WalletRevampActivity).homeResponse!!.paymentMethods) {
                    if (data.serviceId == "UPI") {
                        processingFee = data.processingFees
                        minAmount = data.minAmount
                        maxAmount = data.maxAmount
                        walletUPIFragmentBinding.tvProcessingFee.text =
                            getString(R.string.process_fee) + " " + resources.getString(R.string.rupee_symbol) + data.processingFees
                        walletUPIFragmentBinding.tvMaxLimit.text =
                            "Max limit: " + resources.getString(R.string.rupee_symbol) + data.maxAmount
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            /*Hardcoded the agent Address*/
            try {
                // The agent address is built before the server lookup, so installedAppListener can
                // still use it in its static link even when a server address was found.
                agentUpiAddress = "ACMED$mobileNumber" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id","") + "@yesbankltd"
                val homeResponse = (mContext as WalletRevampActivity).homeResponse
                val otherDetails = homeResponse!!.otherDetails

                // If otherDetails is null, empty or has no "upiAddress" entry, the static link is
                // used.
                // Find the element with 'k' equal to 'upiAddress'
                val upiAddressElement = otherDetails?.firstOrNull { it.k == "upiAddress" }
                if (upiAddressElement != null) {
                    // Extract and assign its 'v' if found
                    UPI = upiAddressElement.v ?: ""
                } else {
                    // show the static UPI string.
                    agentUpiAddress =
                        "ACMED$mobileNumber" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id","") + "@yesbankltd"

                    // The static link leaves am empty; the amount is filled in only when an app is
                    // tapped.
                    UPI = "upi://pay?pa=${agentUpiAddress}&pn=ACME PAY&mc=7322&tr=Acme Pay Agent ${
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            Constants.BC_AGENT_ID_KEY,
                            ""
                        )
                    }&tn=Acme Pay Agent ${
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            Constants.BC_AGENT_ID_KEY,
                            ""
                        )
                    }&am=&cu=INR&refUrl=https://www.yesbank.in"
                }

            }catch (e: Exception){
                // Reached when homeResponse is null or a step above throws, so the static link is
                // still available for the app query.
                agentUpiAddress = "ACMED$mobileNumber" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id","") + "@yesbankltd"

                UPI = "upi://pay?pa=${agentUpiAddress}&pn=ACME PAY&mc=7322&tr=Acme Pay Agent ${
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        Constants.BC_AGENT_ID_KEY,
                        ""
                    )
                }&tn=Acme Pay Agent ${
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        Constants.BC_AGENT_ID_KEY,
                        ""
                    )
                }&am=&cu=INR&refUrl=https://www.yesbank.in"
                Crashlytics.logException(e)
            }

            // The implicit VIEW intent with the link as data lets the package manager return every
            // activity that can open it, in the order the resolver gives.
            val upiIntent = Intent(Intent.ACTION_VIEW)
            upiIntent.data = Uri.parse(UPI)
            val packageManager = mContext.packageManager
            val activities = packageManager.queryIntentActivities(upiIntent, 0)

            val installedAppList = ArrayList<ResolveInfo>()
            val remainingAppList = HashMap<ResolveInfo, Float>()

            if (activities.isNotEmpty()) {
                for (resolveInfo in activities) {
                    installedAppList.add(resolveInfo)
                }
            }
            // Passing this as the listener routes grid taps to installedAppListener.
            upiInstalledAppsAdapter =
                UPIInstalledAppsAdapter(mContext, installedAppList, this)
            walletUPIFragmentBinding.relPremiumApps.adapter = upiInstalledAppsAdapter

            val notes = (mContext as WalletRevampActivity).upiNotes

            // Non-empty HTML notes from the host are rendered in the WebView; a null or empty
            // string hides the whole notes section.
            if (notes?.let { it.length > 0 } == true) {
                walletUPIFragmentBinding.noteWebView.loadDataWithBaseURL(
                    null,
                    notes,
                    "text/html",
                    "utf-8",
                    null
                )
            } else {
                walletUPIFragmentBinding.notesLinear.visibility = View.GONE
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Validates the amount, rebuilds the link with it, reads the tapped app's label for analytics,
     * then starts that app; any early return means no app is launched.
     */
    override fun installedAppListener(resolveInfo: ResolveInfo?) {
        try {
            // The amount comes from the host activity's edit text, not from this fragment's
            // layout.
            var amountString =
                (mContext as WalletRevampActivity).walletRevampLayoutBinding.edAmount.text
            val amount = amountString.toString()

            if (amount.isNotEmpty()) {
                // With min 100 and max 10000, an entry of 500 passes and 50 shows the toast;
                // non-numeric text or empty limits make toInt throw, which the outer catch logs
                // before returning.
                if (amount.toInt() < minAmount.toInt() || amount.toInt() > maxAmount.toInt()) {
                    Toast.makeText(
                        mContext,
                        "Amount should be in between than $minAmount and $maxAmount",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            } else {
                Toast.makeText(
                    mContext,
                    resources.getString(R.string.please_enter_amount),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            try {
                val homeResponse = (mContext as WalletRevampActivity).homeResponse
                val otherDetails = homeResponse!!.otherDetails

                // When otherDetails has entries but no upiAddressAmount, UPI keeps the value setUI
                // gave it, which may lack an amount.
                if (!otherDetails.isNullOrEmpty()) {
                    // Find the element with 'k' equal to 'upiAddressAmount'
                    val upiAddressElement = otherDetails.firstOrNull { it.k == "upiAddressAmount" }
                    // Extract its 'v' if found and fill in the amount
                    upiAddressElement?.let {
                        val value = it.v ?: ""
                        UPI = value
                        // The template's literal AMOUNT placeholder is replaced case-sensitively
                        // by the typed text, so a template ending in am=<AMOUNT> becomes am=500.
                        UPI = value.replace("<AMOUNT>", amountString.toString(), ignoreCase = false)
                    }
                } else {
                    // Show the static UPI link if otherDetails is null or empty
                    UPI =
                        "upi://pay?pa=${agentUpiAddress}&pn=ACME PAY&mc=7322&tr=Acme Pay Agent ${
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                Constants.BC_AGENT_ID_KEY,
                                ""
                            )
                        }&tn=Acme Pay Agent ${
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                Constants.BC_AGENT_ID_KEY,
                                ""
                            )
                        }&am=${amountString}&cu=INR&refUrl=https://www.yesbank.in"
                }
            } catch (e: Exception) {
                // Used when homeResponse is null or the lookup throws; unlike setUI's link, this
                // one carries the amount.
                UPI = "upi://pay?pa=${agentUpiAddress}&pn=ACME PAY&mc=7322&tr=Acme Pay Agent ${
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        Constants.BC_AGENT_ID_KEY,
                        ""
                    )
                }&tn=Acme Pay Agent ${
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        Constants.BC_AGENT_ID_KEY,
                        ""
                    )
                }&am=${amountString}&cu=INR&refUrl=https://www.yesbank.in"
                Crashlytics.logException(e)
            }

            // The link is rebuilt before this check, so a null tap still updates UPI but launches
            // nothing.
            if (resolveInfo == null) {
                return
            }

            try {
                val packageName = resolveInfo.activityInfo.packageName
                val pm = mContext.packageManager
                val ai: ApplicationInfo =
                    pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                // If the label is not a plain String the cast throws, and appName keeps its
                // previous value, which is empty before the first successful tap.
                appName = pm.getApplicationLabel(ai) as String
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Analytics failures are caught into this variable and logged afterwards, so they
            // never stop the app from being launched.
            var exception: Exception? = null

            try {
                var isTxnDone = true
                MudraApplication.setGoogleEvent(
                    "${WalletUPIFragment::class.java.simpleName}${appName} UPI clicked",
                    "Clicked",
                    "$appName UPI clicked"
                )
                // The flag's default is false, so setEvent fires only after a stored true;
                // setTransEvent then always reports the seconds since service_land_time, counted
                // from 0 if that time was never stored.
                isTxnDone =
                    defPref().getBoolean("isTxnDone", false)
                if (isTxnDone) {
                    (mContext as WalletRevampActivity).setEvent("UPI")
                }


                (mContext as WalletRevampActivity).setTransEvent(
                    "UPI",
                    CommonUtility.timeDiffInSecond(
                        defPref()!!.getLong(
                            "service_land_time",
                            0
                        )
                    ), resources.getString(R.string.initiate_tag), ""
                )
            } catch (e: Exception) {
                exception = e
            }

            if (exception != null) {
                Crashlytics.logException(exception)
            }
        } catch (e: Exception) {
            // An exception anywhere in validation or link building ends the tap here, before any
            // launch.
            Crashlytics.logException(e)
            return
        }

        try {
            // Setting the package and activity name makes the intent explicit, so the tapped app
            // opens with no chooser.
            val upiIntent = Intent()
            upiIntent.data = Uri.parse(UPI)
            val componentInfo: ComponentInfo = resolveInfo.activityInfo
            upiIntent.setComponent(
                ComponentName(
                    componentInfo.applicationInfo.packageName,
                    componentInfo.name
                )
            )
            // Request code 1 marks the result of this payment launch.
            startActivityForResult(upiIntent, 1)
            // The flag is written only if starting the activity did not throw.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(
                "LOYALTY_POINT_REDEEMED",
                true
            ).apply()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the UI the first time a page other than the first becomes visible; the first page has
     * already built it in onCreateView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isFragmentVisible is set at the start of setUI, so setUI runs at most once per view.
        // A second run would add another item decoration and double the grid spacing.
        if (isVisibleToUser && !isFragmentVisible) {
            if (count != 0) {
                setUI()
            }
        }
    }
}
