/*
 * Shows a wallet summary over a date range, with one tab for each product that the response
 * returns. onCreate first seeds a default range, then creates the view model and calls
 * getWalletsummaryData. That method's observer fills list and rebuilds the pager, one
 * WalletSummaryFragment per product. The date filter sheet and the clear button both rewrite
 * fromDate, toDate and the "from_date"/"to_date" preferences, save the selected tab in currentTab,
 * and fetch again so the rebuilt pager reopens that tab. Dates are shown as dd/MM/yyyy in the
 * sheet and kept as dd-MM-yyyy for the view model.
 */
package spice.mudra.wallethistorynew.activity

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityWalletSummaryBinding
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.vip.view.VipNudgeClass
import spice.mudra.wallethistorynew.fragment.WalletSummaryFragment
import spice.mudra.wallethistorynew.responses.NewSummary
import spice.mudra.wallethistorynew.viewmodels.WalletSummaryViewModel

class WalletSummary : AppCompatActivity() {
    lateinit var mBinding: ActivityWalletSummaryBinding
    lateinit var walletSummaryViewModel: WalletSummaryViewModel
    /**
     * Products from the latest successful response, in response order. Tab positions and
     * onPageSelected index into it, so it must match the adapter's fragment order.
     */
    var list: java.util.ArrayList<NewSummary.Payload.Product> = java.util.ArrayList()
    var fromDate: String = ""
    /**
     * Starts true on every new instance, so the default range is applied once in each onCreate
     * before the first fetch.
     */
    var firsthit: Boolean = true
    /**
     * The initial 7 is replaced in setDeafultDate by the stored day count minus one.
     */
    var defaultrange: Int = 7
    var toDate: String = ""
    /**
     * Filled from the payload's notClickableMsg and shown by showClickToast. It stays empty until
     * a response carries a message.
     */
    var clickmsg:String =""
    /**
     * Display form used by the bottom sheet's date fields and by the placeholder comparison in
     * setFilter.
     */
    var myformatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Form stored in fromDate/toDate, in preferences, and passed to fetchWalletSummary and to each
     * fragment.
     */
    var apiformatter: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_summary)
          // Runs before the view model exists. It only sets fields, preferences and views, so
          // fromDate and toDate are ready for the fetch at the end of this setup.
          if (firsthit == true)
              {
                  firsthit = false;
                  setDeafultDate();
              }
        try {
            MudraApplication.setGoogleEvent("WSummary VIEW", "Clicked", "WSummaryVIEW")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        mBinding.lifecycleOwner = this
        // Must be assigned before getWalletsummaryData, because that method reads this lateinit
        // field.
        walletSummaryViewModel = ViewModelProviders.of(this).get(WalletSummaryViewModel::class.java)
        getWalletsummaryData()
        mBinding.backArrow.setOnClickListener {
            onBackPressed()
        }
        mBinding.titleText.text = getString(R.string.wallet_summary)

        // Tints the tab indicator through the support library's internal tab strip
        try {
            val tabStrip: Field = TabLayout::class.java.getDeclaredField("mTabStrip")
            tabStrip.isAccessible = true
            val llTab: Any? = tabStrip.get(mBinding.tabLayout)
            val slidingTabClass =
                Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")
            val callback: Method =
                slidingTabClass.getDeclaredMethod("setSelectedIndicatorColor", Int::class.java)
            callback.isAccessible = true
            callback.invoke(llTab, Color.parseColor("#ed1b24"))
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
        // Tapping the date chip opens the range sheet.
        mBinding.dateLL.setOnClickListener {
            setFilter()
        }
        // The clear icon drops the range and refetches with empty dates.
        mBinding.cdfilter.setOnClickListener {
            clearDate()
        }

        try {
            val defPref = defPref()
            // The nudge is built only when "vipStripeEnable" equals "Y", ignoring case. A missing
            // key reads as "", so no nudge is shown.
            if ("Y".equals(defPref?.getString("vipStripeEnable", ""), ignoreCase = true)) {
                VipNudgeClass(
                    mBinding.vipNudgeIncluded.context, mBinding.vipNudgeIncluded,
                    SurveyTouchPoints.WALLET
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    private fun setDeafultDate() {
        try{
            // The range includes both ends, hence the minus one. With the default 15, defaultrange
            // is 14, and today minus 14 days spans 15 calendar days.
            defaultrange=(PreferenceManager.getDefaultSharedPreferences(this).getInt("summary_defaultdays",15))-1
        var datefrom: String = ""
        var dateto: String = ""
        var cal = Calendar.getInstance();
        toDate = apiformatter.format(cal.time)
        // commit() writes synchronously, so the stored range is already in place when the first
        // fetch runs.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("to_date", toDate).commit()

        // Steps the same calendar back from today, so the from date is defaultrange days before
        // toDate.
        cal.add(Calendar.DATE, -defaultrange)
        fromDate = apiformatter.format(cal.time);
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("from_date", fromDate).commit()

            datefrom = fromDate; dateto = toDate
            // The chip label uses the default locale's short month names, for example "06 Mar - 20
            // Mar" in English.
            var simpleDateFormathit = SimpleDateFormat("dd MMM");
            var datestrfrom= apiformatter.parse(datefrom);
            var datestrto= apiformatter.parse(dateto);
            var str=    simpleDateFormathit.format(datestrfrom).toString()+" - "+simpleDateFormathit.format(datestrto);
            mBinding.datefilter.text =  resources.getString(R.string.date)+ ": "+str
            // The clear icon (cdfilter) is not shown here, so the startup range cannot be cleared
            // until the user applies a range.
            mBinding.dropdate.visibility = View.VISIBLE
            mBinding.datefilter.setTextColor(resources.getColor(R.color.color_primary_blue));
            mBinding.dateLL.setBackgroundResource(R.drawable.filter_blue_border)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun setFilter() {
        // Remembers the open tab so the pager rebuilt after applying a range opens on the same
        // product.
        currentTab = mBinding.viewPager.currentItem
        try
        {
            MudraApplication.setGoogleEvent("WSummary DateFilter", "Clicked", "WSummary DateFilter")
        }
        catch (e: Exception)
        {
            Crashlytics.logException(e)
        }
        // Set when a field is tapped, but overwritten from the field text on Apply, because the
        // picker can be dismissed without choosing.
        var fromSelected = false
        var toSelected = false
        val dialogView = layoutInflater.inflate(R.layout.summary_bottomsheet, null)
        var dialog = BottomSheetDialog(this, R.style.BottomSheetDialog);

        var tvStartDate = dialogView.findViewById<TextView>(R.id.tvStartDate);
        var cancel = dialogView.findViewById<ImageView>(R.id.cancel);
        var tvToDate: TextView = dialogView.findViewById<TextView>(R.id.tvToDate);
        var rangetext: TextView = dialogView.findViewById<TextView>(R.id.rangetext);
        var btnApply: Button = dialogView.findViewById<Button>(R.id.btnApply);
        var datefilterLL = dialogView.findViewById<LinearLayout>(R.id.datefilterLL);
        val statusfilterLL = dialogView.findViewById<LinearLayout>(R.id.statusfilterLL)

        // Maximum span in days allowed by Apply, default 31. The matching message comes from
        // "summary_rangelimit_text" or is built from string resources.
        var range= PreferenceManager.getDefaultSharedPreferences(this).getInt("summary_rangelimit",31)
        var rangedays= PreferenceManager.getDefaultSharedPreferences(this).getString("summary_rangelimit_text",getString(R.string.select_date_in_range_of)+" "+range+" "+getString(R.string.days))
        try
        {
            rangetext.text=rangedays
        }
        catch (e: Exception)
        {
            Crashlytics.logException(e)
        }
        statusfilterLL.visibility = View.GONE
        datefilterLL.visibility = View.VISIBLE
        // The fields are prefilled only when a range is set. After clearDate the dates are empty,
        // so the fields keep the layout's own text.
        if (fromDate != "")
        {
            val fromdt = apiformatter.parse(fromDate);
            tvStartDate.text= myformatter.format(fromdt)
        }
        if (toDate != "")
        {
            val todt = apiformatter.parse(toDate);
            tvToDate.text = myformatter.format(todt)
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        // The picker writes the chosen date into this field as dd/MM/yyyy.
        tvStartDate.setOnClickListener {
            setDateToView(tvStartDate, this)
            fromSelected = true
        }
        tvToDate.setOnClickListener {
            setDateToView(tvToDate, this)
            toSelected = true
        }
        btnApply.setOnClickListener {
            // A field still showing the "DD/MM/YYYY" placeholder counts as unpicked, so Apply
            // needs both fields filled whatever was tapped.
            toSelected = !tvToDate.text.equals("DD/MM/YYYY")
            fromSelected = !tvStartDate.text.equals("DD/MM/YYYY")
            if (fromSelected && toSelected) {
                val date1 = myformatter.parse(tvStartDate.text.toString())
                val date2 = myformatter.parse(tvToDate.text.toString())
                // The picked dates are parsed at midnight, so the millisecond gap divided by one
                // day (86,400,000 ms) gives whole days, rounded so that an hour lost to a daylight
                // saving change does not drop a day. For example, 01/03 to 31/03 gives 30 days,
                // which is allowed under the default limit of 31.
                val diff = date1.time - date2.time
                val days = Math.abs(Math.round(diff / (1000 * 60 * 60 * 24.0))).toInt()
                // Order is checked first, so the span limit is tested only when from is not after
                // to. For example, 01/03 to 02/04 gives 32 days, which is over a limit of 31, so
                // the limit message is shown and the sheet stays open.
                if(date1.after(date2))
                {
                    Toast.makeText(this, R.string.from_to, Toast.LENGTH_SHORT).show()
                }
             else if (days > (range))
            {
                Toast.makeText(this, rangedays, Toast.LENGTH_SHORT).show()
            } else {
                try {
                    // The picked dates are converted to the dd-MM-yyyy form and persisted before
                    // the fetch reads them.
                    fromDate = apiformatter.format(date1)
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("from_date", fromDate).commit()
                    toDate = apiformatter.format(date2)
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("to_date", toDate).commit()
                    var simpleDateFormathit = SimpleDateFormat("dd MMM");
                    var str=    simpleDateFormathit.format(date1).toString()+" - "+simpleDateFormathit.format(date2);
                    mBinding.datefilter.text =  resources.getString(R.string.date)+ ": "+str
                    mBinding.dropdate.visibility = View.VISIBLE
                    // The clear icon appears only after a range has been applied from the sheet.
                    mBinding.cdfilter.visibility = View.VISIBLE
                    mBinding.datefilter.setTextColor(resources.getColor(R.color.color_primary_blue));
                    mBinding.dateLL.setBackgroundResource(R.drawable.filter_blue_border)
                    // Dismissal sits inside the try. If a view update throws, the sheet stays
                    // open, but the fetch below still runs with the new dates.
                    dialog.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    MudraApplication.setGoogleEvent(
                        "WSummary DateFilterAPPLY",
                        "Clicked",
                        "WSummary DateFilterAPPLY"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try
                {
                    // Refetches with the new range. The observer rebuilds the pager and restores
                    // currentTab.
                    getWalletsummaryData()
                }
                catch (e: Exception)
                {
                    try
                    {
                        Crashlytics.logException(e)
                    }
                    catch (e1: Exception)
                    {
                        Crashlytics.logException(e1)
                    }

                }
            }
            } else {
                Toast.makeText(this, getString(R.string.select_bothdates), Toast.LENGTH_SHORT).show()
            }
        }
        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * Hides the pager in favour of the empty view. getWalletsummaryData calls it on a failure code
     * or when there are no products.
     */
    private fun displayEmptyView() {
        try {
            mBinding.empty.visibility = View.VISIBLE
            mBinding.viewPager.visibility = View.GONE
         } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

   /**
    * Tab index restored by setupViewPager. It is written before each refetch by setFilter and
    * clearDate.
    */
   var currentTab = 0
    private fun setupViewPager(viewPager: ViewPager) {
        try {
            // A fresh adapter is built on every rebuild, so the fragments always carry the latest
            // dates and products.
            val adapter = ViewPagerAdapter(supportFragmentManager)

            try {
                for (products in list) {

                    // Each fragment gets its product's name and id, the full product list and the
                    // current range. Titles come from productName, so tab labels follow list
                    // order.
                    adapter.addFragment(WalletSummaryFragment.getInstance(products.productName,list, products.productId, fromDate, toDate), products.productName)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            viewPager.adapter = adapter
            mBinding.viewPager.currentItem = currentTab

            try {
                // Clearing first stops each rebuild from stacking another listener, which would
                // log every page selection more than once.
                viewPager.clearOnPageChangeListeners()
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        try {
                            // position indexes list directly, which relies on the adapter holding
                            // one page per list entry in the same order.
                            MudraApplication.setGoogleEvent(
                                "WSummary " + list[position].productName + " Service Selected", "Service Selected",
                                "Service Selected"
                            )
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
                // Keeps up to 10 pages on each side of the current one alive, so switching tabs
                // does not recreate fragments.
                viewPager.offscreenPageLimit = 10
                mBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.red))
                mBinding.tabLayout.setTabTextColors(resources.getColor(R.color.grey_background), resources.getColor(R.color.white))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // The restored page gets no onPageSelected callback, so its selection is logged
                // here. The size check guards a stale currentTab after the product list shrinks.
                if (list.size > currentTab) {
                    MudraApplication.setGoogleEvent(
                        "WSummary " + list.get(currentTab).productName + " Service Selected", "Service Selected",
                        "Service Selected"
                    )
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

   /**
    * The non-null assertion throws if a null manager is passed. The activity always passes
    * supportFragmentManager.
    */
   class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {
        private val mFragmentList = mutableListOf<Fragment>()
        private val mFragmentTitleList = mutableListOf<String>()

        /**
         * Fragment and title lists grow together, so the same index gives a page and its tab
         * label.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * POSITION_NONE marks every page as changed whenever the pager revalidates, so stale
         * fragments are dropped instead of reused.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Empties the range in fields and preferences, resets the chip to its grey unfiltered look,
     * and refetches with empty dates on the currently selected tab.
     */
    fun clearDate() {
        try {
            fromDate = ""
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("from_date", fromDate).commit()
            toDate = ""
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("to_date", toDate)
                .commit()
            mBinding.datefilter.text=""+resources.getString(R.string.date)
            mBinding.datefilter.setTextColor(resources.getColor(R.color.grey_text));
            mBinding.cdfilter.visibility = View.GONE
            mBinding.dropdate.visibility = View.VISIBLE
            mBinding.dateLL.setBackgroundResource(R.drawable.filer_grey_border);

            currentTab=mBinding.tabLayout.selectedTabPosition
            getWalletsummaryData()
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts the request, then rebinds the observer. Removing earlier observers first keeps a
     * single observer after repeated calls, so one response does not rebuild the pager several
     * times.
     */
    fun getWalletsummaryData() {
        walletSummaryViewModel.fetchWalletSummary(fromDate, toDate)

            walletSummaryViewModel.getFetchViewModel().removeObservers(this)
            walletSummaryViewModel.getFetchViewModel().observe(this, androidx.lifecycle.Observer {
                try {
                    if (it != null) {
                        // The status is handed to the layout's binding variable before the result
                        // is inspected.
                        mBinding.resource = it.status
                    }
                    // A null resource shows a generic error and leaves the current pager
                    // untouched.
                    if (it == null) {
                        showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )

                    } else if (it.status == Status.ERROR) {
                        showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it.message.toString()
                        )
                    } else if (it.data != null) {
                        var response = it.data as NewSummary
                        // Success requires rs equal to "S", ignoring case. Otherwise the logout
                        // code signs the user out, and any other code shows rd. Both paths fall
                        // through to the empty view.
                        if (response.rs == null || !"S".equals(response.rs, ignoreCase = true)) {
                            if (Constants.LOGOUT_RESPONSE_CODE.equals(response.rc, ignoreCase = true)) {
                                logoutWithClearTask()
                            }
                            else
                                showAlertDialog("", response.rd)
                            displayEmptyView()
                        } else {
                            // Emptied before refilling, so list mirrors only this response and
                            // pager positions stay aligned with it.
                            if (list.size > 0) {
                                list.clear()
                            }

                            try {
                                    mBinding.pagerView.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            if (response.payload!= null)
                                 {
                                // A null products list leaves list empty, which leads to the empty
                                // view below.
                                response.payload.products?.let { it1 -> list.addAll(it1) }
                            }
                          // The message is only overwritten when the payload carries one, so an
                          // earlier message survives responses without it.
                          if (response.payload?.notClickableMsg!= null)
                            {
                                var notClickableMsgs:String= response.payload?.notClickableMsg.toString();
                                clickmsg = notClickableMsgs
                            }

                            // The pager is rebuilt only when at least one product came back.
                            // Otherwise the empty view replaces it.
                            if (list.size > 0) {
                                try {
                                    val viewPager = mBinding.viewPager
                                    setupViewPager(viewPager)

                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                mBinding.viewPager.visibility = View.VISIBLE
                                mBinding.empty.visibility = View.GONE
                                } else {
                                displayEmptyView()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })

    }

    /**
     * Opens a picker on today's date and writes the choice into textView. Future days cannot be
     * chosen because maxDate is the current time.
     */
    fun setDateToView(textView: TextView, context: Context) {
        try {
            val date =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val myCalendar = Calendar.getInstance()
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DATE, dayOfMonth)
                    myCalendar.set(Calendar.YEAR, year)
                    // The picker's month is zero-based, hence the +1. Parsing and reformatting
                    // pads single digits, so day 5 of month index 2 becomes "05/03/" plus the
                    // year, matching what setFilter parses.
                    val myFormatWeb = "$dayOfMonth/${monthOfYear + 1}/$year"
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    try {
                        val date = sdf.parse(myFormatWeb)
                        val newDate = sdf.format(date)
                        textView.text = newDate
                    } catch (e: ParseException) {
                        Crashlytics.logException(e)
                    }
                }

            val mcurrentTime = Calendar.getInstance()
            val year = mcurrentTime.get(Calendar.YEAR)
            val month = mcurrentTime.get(Calendar.MONTH)
            val day = mcurrentTime.get(Calendar.DATE)

            val datePickerDialog = DatePickerDialog(context, date, year, month, day)
            // Caps the selectable range at today, so a range can never end in the future.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows whatever clickmsg currently holds as a long toast, including an empty message when no
     * response has supplied one.
     */
    fun showClickToast() {
        Toast.makeText(this,clickmsg,Toast.LENGTH_LONG).show()
    }
}
