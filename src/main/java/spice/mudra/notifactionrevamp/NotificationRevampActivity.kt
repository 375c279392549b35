package spice.mudra.notifactionrevamp

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNotificationRevampBinding

import spice.mudra.application.MudraApplication

class NotificationRevampActivity : AppCompatActivity() {
    var isnewTrans = false
    var isnewUpdate = false
    var isnewoffer = false
    lateinit var adapter: ViewPagerAdapter
    lateinit var talertTV: TextView
    lateinit var binding: ActivityNotificationRevampBinding
    var limit = 49

    private fun setupViewPager(viewPager: ViewPager) {
        try {
            adapter = ViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(NewTransNotiFragment.newInstance(), "Transaction Alerts")
            adapter.addFragment(OffersNotiFragment.newInstance(false), "Offers")
            adapter.addFragment(UpdateNotiFragment.newInstance(), "Updates")
            viewPager.adapter = adapter
            try {
                binding.tabLayout.setupWithViewPager(binding.viewPager)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            val tabOne = LayoutInflater.from(this).inflate(R.layout.customtext_badge, null)
            val tabOne1 = LayoutInflater.from(this).inflate(R.layout.customtext_badge, null)
            val tabOne2 = LayoutInflater.from(this).inflate(R.layout.customtext_badge, null)
            talertTV = tabOne.findViewById<View>(R.id.tab) as TextView
            val tabImages = tabOne.findViewById<View>(R.id.badge) as ImageView
            val tabOTitle = tabOne1.findViewById<View>(R.id.tab) as TextView
            val tabIOOmages = tabOne1.findViewById<View>(R.id.badge) as ImageView
            val tabUtitle = tabOne2.findViewById<View>(R.id.tab) as TextView
            val tabUTImages = tabOne2.findViewById<View>(R.id.badge) as ImageView
            talertTV.text = getString(R.string.talerts)
            if (isnewTrans)
                talertTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reddot, 0)
            binding.tabLayout?.getTabAt(0)?.customView = tabOne
            tabOTitle.text = getString(R.string.offers)
            if (isnewoffer)
                tabOTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reddot, 0)
            binding.tabLayout?.getTabAt(1)?.customView = tabOne1
            tabUtitle.text = getString(R.string.updates)
            if (isnewUpdate)
                tabUtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reddot, 0)
            binding.tabLayout?.getTabAt(2)?.customView = tabOne2
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.viewPager.currentItem = 1
        try {
            // Clear the red-dot marker of a tab once it is shown
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    try {
                        val tabLayout = binding.tabLayout.getTabAt(position)?.customView
                        val tabTV = tabLayout?.findViewById<View>(R.id.tab) as TextView?
                        tabTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onPageSelected(position: Int) {
                    try {

                        val tabLayout = binding.tabLayout.getTabAt(position)?.customView
                        val tabTV = tabLayout?.findViewById<View>(R.id.tab) as TextView?
                        tabTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)

                    }

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityNotificationRevampBinding>(this, R.layout.activity_notification_revamp)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val rootView = toolbar.rootView
        val mTitle = rootView.findViewById<View>(R.id.title_text) as TextView
        mTitle.setText(R.string.notifications)
        rootView.findViewById<View>(R.id.wallet_view).visibility = View.GONE
        val mHowToArrow = rootView.findViewById<View>(R.id.back_arrow) as ImageView
        mHowToArrow.setOnClickListener {
            onBackPressed()
        }
        val tempData = ArrayList<Map<String, String>>()
        val tempTransData = ArrayList<Map<String, String>>()
        tempData.addAll(MudraApplication.getDataBaseInstance().notificationsWithFalse)

        tempTransData.addAll(MudraApplication.getDataBaseInstance().transNotificationsWithFalse)

        if (tempTransData.size > 0)
            isnewTrans = true
        if (tempData.size > 0) {
            for (i in tempData.indices) {
                try {
                    if (tempData[i]["notiType"].equals("OFFERS", ignoreCase = true)) {
                        isnewoffer = true
                        break
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            for (i in tempData.indices) {
                try {
                    if (tempData[i]["notiType"].equals("UPDATES", ignoreCase = true)) {
                        isnewUpdate = true
                        break
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
        try {
            setupViewPager(binding.viewPager)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    inner class CheckandShow : AsyncTask<Void, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void): String? {
            val tempData = MudraApplication.getDataBaseInstance().transNotifications
            val nonTrans = MudraApplication.getDataBaseInstance().notifications
            val s = tempData.size.toString()
            val s1 = nonTrans.size.toString()
            try {
                if (tempData.size > limit) {
                    for (i in tempData.indices) {
                        if (i > limit) {
                            MudraApplication.getDataBaseInstance().deleteTrans(tempData[i]["not_id"])
                            val s2 = i.toString()
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                if (nonTrans.size > limit) {
                    for (i in nonTrans.indices) {
                        if (i > limit) {
                            MudraApplication.getDataBaseInstance().deleteTrans(nonTrans[i]["not_id"])
                            val s2 = i.toString()
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                setupViewPager(binding.viewPager)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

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

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }


    }


}
