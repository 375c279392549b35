package spice.mudra.wallethistorynew.activity

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import java.lang.reflect.InvocationTargetException
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.VolleyResponse
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.fragment.BankDepositFragment
import spice.mudra.wallethistorynew.fragment.BobVpaFragment
import spice.mudra.wallethistorynew.fragment.InstantCashCreditFragment
import spice.mudra.wallethistorynew.fragment.InstantCreditFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingNewFragment
import spice.mudra.wallethistorynew.fragment.WalletUPIFragment
import spice.mudra.wallethistorynew.responses.WalletBobBankDetails
import spice.mudra.wallethistorynew.responses.WalletRegisteredBanks
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampPaymentMethods
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity : WalletHitApi(), View.OnClickListener, VolleyResponse,
    WorkingCapitalWalletConfirmation.ItemClickListener {

    var bankListRegisted: ArrayList<WalletRegisteredBanks> = arrayListOf()
    var bobBankDetails: ArrayList<WalletBobBankDetails> = arrayListOf()
    private var canMoveToInstantCredit: Boolean = false

    var netMinamt: String = ""
    var netMaxamt: String = ""

    var upiMinamt: String = ""
    var upiMaxamt: String = ""


    private lateinit var modeId_: String
    private lateinit var walletMode_: String
    private lateinit var redirectTo: String

    /**
     * Orders payment methods by ascending optionIndex; a null on either side compares as equal.
     */
    class SortByIndex : Comparator<WalletRevampPaymentMethods> {
        override fun compare(o1: WalletRevampPaymentMethods?, o2: WalletRevampPaymentMethods?): Int {
            if (o1!=null && o2!=null) {
                return o1.optionIndex.compareTo(o2.optionIndex)
            }
            return 0
        }
    }

    /**
     * Builds one tab per visible, recognised payment method, picks the starting tab, and wires
     * tab-change handling and the proceed button. Each stage has its own catch, so a failure in
     * one still lets the later ones run.
     */
    private fun initializeViewPager(walletRevampHomeResponse: WalletRevampHomeResponse) {
        try {
            var default = 0
            try {
                try {
                    walletRevampHomeResponse.paymentMethods.sortedWith(SortByIndex()).let {
                        var pos = -1
                        for (i in 0 until it.size) {
                            val methods = it[i]
                            if (methods.getServiceId().equals("UPI", ignoreCase = true) && methods.getServiceVisibility().equals("1", ignoreCase = true)) {
                                // The index i passed to each fragment is its position in the
                                // sorted list, not its tab position, so once any method is hidden
                                // or unrecognised the two differ.
                                adapter.addFragment(WalletUPIFragment.getInstance(i), methods.getServiceName())
                                if ("UPI".equals(redirectTo, ignoreCase = true)) {
                                    // pos and default are also positions in the sorted list, yet
                                    // they select ViewPager pages; they only line up when every
                                    // earlier method was added as a tab. For example, if method 0
                                    // is hidden and UPI is method 1, pos is 1 but UPI is page 0.
                                    pos = i
                                }
                                try {
                                    // limitList entries are matched by sid with an exact,
                                    // case-sensitive comparison against the service id; with no
                                    // match the limit stays an empty string.
                                    upiMinamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.getServiceId()) }?.min ?: ""
                                    upiMaxamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.getServiceId()) }?.max ?: ""
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else if (methods.getServiceId().equals("BANK_DEPOSIT", ignoreCase = true) && methods.getServiceVisibility().equals("1", ignoreCase = true)) {
                                adapter.addFragment(BankDepositFragment.getInstance(i), methods.getServiceName())
                                pos = if ("BANK_DEPOSIT".equals(redirectTo, ignoreCase = true)) i else pos
                            } else if (methods.getServiceId().equals("INSTANT_CREDIT", ignoreCase = true) && methods.getServiceVisibility().equals("1")) {
                                adapter.addFragment(InstantCreditFragment.getInstance(i), methods.getServiceName())
                                pos = if ("INSTANT_CREDIT".equals(redirectTo, ignoreCase = true)) i else pos
                                // Set once any visible INSTANT_CREDIT method exists; it is never
                                // reset here, so repeated calls can only turn it on.
                                canMoveToInstantCredit = true
                            } else if (methods.getServiceId().equals("NETBANKING") && methods.getServiceVisibility().equals("1")) {
                                adapter.addFragment(WalletNetbankingNewFragment.getInstance(i), methods.getServiceName())
                                pos = if ("NETBANKING".equals(redirectTo, ignoreCase = true)) i else pos
                                try {
                                    netMinamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.getServiceId()) }?.min ?: ""
                                    netMaxamt = walletRevampHomeResponse.limitList?.find { it?.sid.equals(methods.getServiceId()) }?.max ?: ""
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else if (methods.getServiceId().equals("INSTANT_CASH_CREDIT", ignoreCase = true) && methods.getServiceVisibility().equals("1")) {
                                adapter.addFragment(InstantCashCreditFragment.getInstance(i), methods.getServiceName())
                                pos = if ("INSTANT_CASH_CREDIT".equals(redirectTo, ignoreCase = true)) i else pos
                            }

                            // Add BOB to Tab
                            else if (methods.getServiceId().equals("CASH_VPA", ignoreCase = true) && methods.getServiceVisibility().equals("1", ignoreCase = true)) {
                                adapter.addFragment(BobVpaFragment.getInstance(i), methods.getServiceName())
                                pos = if ("CASH_VPA".equals(redirectTo, ignoreCase = true)) i else pos
                            }
                            // The default flag is checked even for hidden or unknown methods, so a
                            // hidden default can point at a page index belonging to another tab,
                            // or past the end.
                            if (methods.getDefaultService() == "Y") {
                                default = i
                            }
                        }
                        // A tab named by redirectTo wins over the service flagged as default; if
                        // neither matched, the first tab (index 0) is shown.
                        default = if (pos != -1) pos else default
                        // Registered banks are appended, not replaced, so calling this twice
                        // duplicates entries in bankListRegisted.
                        walletRevampHomeResponse.registeredBanks?.let {
                            if (it.isNotEmpty()) {
                                bankListRegisted.addAll(it)
                            }
                        }
                        walletRevampHomeResponse.bobBankDetails?.let {
                            if (it.isNotEmpty()) {
                                bobBankDetails.addAll(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // The adapter is attached even if building the tabs failed partway, showing
                // whatever fragments were added before the error.
                walletRevampLayoutBinding.viewPager.adapter = adapter
                walletRevampLayoutBinding.tabLayout.setupWithViewPager(walletRevampLayoutBinding.viewPager)
                // A limit of 5 keeps up to five pages on each side alive, so all six possible tabs
                // stay created and keep their input when the user switches.
                walletRevampLayoutBinding.viewPager.offscreenPageLimit = 5
                walletRevampLayoutBinding.tabLayout
                    .setSelectedTabIndicatorColor(resources.getColor(R.color.red))
                walletRevampLayoutBinding.tabLayout
                    .setTabTextColors(
                        resources.getColor(R.color.grey),
                        resources.getColor(R.color.blue_background)
                    )
                // Page-change listeners are only added further down, so this jump does not run the
                // per-tab setup in onPageScrolled; the button state for the first page is set
                // separately below.
                walletRevampLayoutBinding.viewPager.setCurrentItem(default, true)
                try {
                    val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                    // Records the analytics event for the starting tab, since onPageSelected is
                    // not called for it.
                    addEvents(adapter.getItem(pos))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Tints the indicator through the support library's internal tab strip
            try {
                val field = TabLayout::class.java.getDeclaredField("mTabStrip")
                field.setAccessible(true)
                val strip = field[walletRevampLayoutBinding.tabLayout]
                // The class name targets the old support-library TabLayout, so on the material
                // TabLayout this lookup fails and is swallowed; the indicator color then comes
                // only from setSelectedTabIndicatorColor above.
                val method = Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")
                    .getDeclaredMethod("setSelectedIndicatorColor", Int::class.javaPrimitiveType)
                method.setAccessible(true)
                method.invoke(strip, Color.parseColor("#ed1b24"))
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            try {
                    // Per-tab UI is reset in onPageScrolled, so it runs on every scroll frame, not
                    // once per tab change; the work here must stay cheap and repeatable.
                    walletRevampLayoutBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            try {
                                CommonUtility.hideKeyboard(this@WalletRevampActivity)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                                val currentFragment = adapter.getItem(pos)
                                // Bank-deposit stoppage, advisory and outage views are cleared or
                                // recomputed first; only the BankDepositFragment branch turns the
                                // first two back on.
                                bdStopageVisibility(false)
                                advisoryVisibility(false)
                                needToShowOutage()

                                if (currentFragment is InstantCreditFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Instant Credit Tab", "Clicked",
                                            "Wallet Instant Credit Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    currentFragment.setRegisteredBankAccount()
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    if (instantCreditVideoVisibility != null && instantCreditVideoVisibility.equals("Y")) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                }
                                else if (currentFragment is WalletNetbankingFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Net Banking Tab", "Clicked",
                                            "Wallet Net Banking Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    // Carries the amount already typed in the shared field into
                                    // the net banking tab.
                                    currentFragment.amountEntered(walletRevampLayoutBinding.edAmount.getText().toString())

                                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                                    walletRevampLayoutBinding.btnProceed
                                        .setText(resources.getString(R.string.recharge_wallet_caps))
                                    if (netBankingVideoVisibility != null && netBankingVideoVisibility.equals(
                                            "Y"
                                        )
                                    ) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }

                                    try{
                                        walletRevampLayoutBinding.amountdecl.text= CommonUtility.getMinandMax(this@WalletRevampActivity, netMinamt, netMaxamt)
                                        walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }

                                }else if (currentFragment is WalletNetbankingNewFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Net Banking Tab", "Clicked",
                                            "Wallet Net Banking Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    currentFragment.amountEntered(walletRevampLayoutBinding.edAmount.getText().toString())

                                    // The Add Account button appears only while no bank is
                                    // registered.
                                    walletRevampLayoutBinding.btnProceed.visibility =
                                        if (bankListRegisted.isEmpty()) View.VISIBLE else View.GONE
                                    walletRevampLayoutBinding.btnProceed
                                        .setText(resources.getString(R.string.add_account))
                                    if (netBankingVideoVisibility != null && netBankingVideoVisibility.equals(
                                            "Y", ignoreCase = true
                                        )
                                    ) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    try{
                                        walletRevampLayoutBinding.amountdecl.text= CommonUtility.getMinandMax(this@WalletRevampActivity, netMinamt, netMaxamt)
                                        walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
                                        walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }

                                }else if (currentFragment is BankDepositFragment) {
                                    advisoryVisibility(true)
                                    bdStopageVisibility(true)
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Bank Deposit Tab", "Clicked",
                                            "Wallet Bank Deposit Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                                    walletRevampLayoutBinding.btnProceed
                                        .text = resources.getString(R.string.submit)
                                    if (bankVideoVisibility != null && bankVideoVisibility.equals(
                                            "Y", ignoreCase = true
                                        )
                                    ) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }

                                    // modeId_ and walletMode_ are lateinit; if they are not yet
                                    // set this throws, and the outer catch logs it, skipping
                                    // enableTabCustomView for this frame.
                                    setMinMaxTextDesc(modeId_, walletMode_)

                                } else if (currentFragment is WalletUPIFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet UPI Tab", "Clicked",
                                            "Wallet UPI Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    if (upiVidoVisibility != null && upiVidoVisibility.equals("Y")) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    try{
                                        walletRevampLayoutBinding.amountdecl.text= CommonUtility.getMinandMax(this@WalletRevampActivity, upiMinamt, upiMaxamt)
                                        walletRevampLayoutBinding.amountdecl.visibility = View.VISIBLE
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }
                                }

                                else if (currentFragment is InstantCashCreditFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Instant Cash Credit Tab", "Clicked",
                                            "Wallet Instant Cash Credit Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    if (instantCreditVideoVisibility != null && instantCreditVideoVisibility.equals("Y")) {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.VISIBLE
                                    } else {
                                        walletRevampLayoutBinding.videoWatch.visibility = View.GONE
                                    }
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                }
                                else if (currentFragment is BobVpaFragment) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "Wallet Cash Bob Tab", "Clicked",
                                            "Wallet Cash Bob Tab"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    walletRevampLayoutBinding.rvBankoutage.visibility = View.GONE
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    // equals with true ignores case; a null bobVpaVideoVisibility
                                    // is treated as not "Y".
                                    walletRevampLayoutBinding.videoWatch.visibility =
                                        if (bobVpaVideoVisibility.equals("Y", true))
                                            View.VISIBLE else View.GONE
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                } else {
                                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                                    walletRevampLayoutBinding.amountdecl.visibility = View.GONE
                                }
                                // Uses the scrolled position, which during a drag can be the page
                                // to the left of the current item.
                                enableTabCustomView(position)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }

                        override fun onPageSelected(position: Int) {
                            try {
                                // Scrolls back to the top so a new tab does not open at the
                                // previous tab's scroll offset.
                                walletRevampLayoutBinding.nestedScrollView.smoothScrollTo(0,0)
                            }catch (e:Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                                val currentFragment = adapter.getItem(pos)
                                addEvents(currentFragment)

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Sets the proceed button for the starting page, matching the onPageScrolled branches,
            // because no scroll event has fired yet.
            try {

                val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                val currentFragment = adapter.getItem(pos)

                if (currentFragment is BankDepositFragment) {
                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                    walletRevampLayoutBinding.btnProceed
                        .setText(resources.getString(R.string.submit))
                } else if (currentFragment is WalletNetbankingFragment) {
                    walletRevampLayoutBinding.btnProceed.visibility = View.VISIBLE
                    walletRevampLayoutBinding.btnProceed
                        .setText(resources.getString(R.string.recharge_wallet_caps))
                } else if (currentFragment is WalletNetbankingNewFragment) {
                    walletRevampLayoutBinding.btnProceed.visibility =
                        if (bankListRegisted.isEmpty()) View.VISIBLE else View.GONE
                    walletRevampLayoutBinding.btnProceed
                        .setText(resources.getString(R.string.add_account))
                } else {
                    walletRevampLayoutBinding.btnProceed.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
                walletRevampLayoutBinding.btnProceed.setOnClickListener(View.OnClickListener {
                when (it.id) {
                    R.id.btnProceed -> {

                        try {
                            val pos = walletRevampLayoutBinding.viewPager.getCurrentItem()
                            val currentFragment = adapter.getItem(pos)

                            when (currentFragment) {
                                is BankDepositFragment -> {
                                    (currentFragment as BankDepositFragment).onProceed()
                                }
                                is WalletNetbankingFragment -> {

                                    // With a registered bank, the first one in the list is used;
                                    // otherwise id 0 is passed together with true in the second
                                    // argument.
                                    if (bankListRegisted.isNotEmpty()) {
                                        (currentFragment as WalletNetbankingFragment).onProceed(
                                            bankListRegisted[0].id,
                                            false,
                                            false
                                        )
                                    } else {
                                        (currentFragment as WalletNetbankingFragment).onProceed(
                                            0,
                                            true,
                                            false
                                        )
                                    }

                                }
                                is WalletNetbankingNewFragment -> {
                                    val bankNamesArray = ArrayList<String>()
                                    if (bankListRegisted.isNotEmpty()) {
                                        for (la in bankListRegisted) {
                                            // A registered bank with a null bankName throws here;
                                            // the catch below logs it and no bank list is shown.
                                            bankNamesArray.add((la.bankName)!!)
                                        }
                                    }
                                    showRegisteredBanks(bankNamesArray)

                                }
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


}
