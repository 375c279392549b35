/*
 * Shows the AEPS outage notices that are active right now. onCreate reads a JSON string cached in
 * the default SharedPreferences, parses it with Gson into OutageNoti and passes it to
 * setBannerData. setBannerData keeps only enabled messages whose start/expiry window contains the
 * current time, maps each one to an OutAgeList of icon, title and subtitle, and binds them to a
 * vertical RecyclerView. When nothing is cached or no message passes the filter, the no-record
 * layout is made visible instead.
 */
package spice.mudra.aeps.aepsrevamp.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOutageNotiBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import spice.mudra.OutAgeList
import spice.mudra.adapter.OutageNotiAdapter
import spice.mudra.outage.OutageNoti
import spice.mudra.utils.CommonUtility

class Outage_NotiActivity : AppCompatActivity() {
    lateinit var backArrowImage: ImageView
    lateinit var binding: ActivityOutageNotiBinding
    lateinit var pref: SharedPreferences

    /**
     * The list is rebuilt on each call. A null notice or a null msg list goes straight to the
     * no-record view. Each catch logs to Crashlytics instead of rethrowing, so a bad entry is
     * recorded rather than closing the screen.
     */
    private fun setBannerData(outageNoti: OutageNoti?) {
        val locale = Locale.ENGLISH
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        val list = outageNoti?.msg
        val offerData = ArrayList<OutAgeList>()
        offerData.clear()
        if (list != null && list!!.isNotEmpty()) {
            try {
                for (i in list.indices) {
                    try {

                        // A null entry or a null ena skips only that message.
                        if (list[i]?.ena == true) {
                            try {
                                // Start and expiry must match "yyyy-MM-dd HH:mm", a 24-hour clock;
                                // a parse failure skips only this message.
                                val startDate = sdf.parse(list[i]!!.sdate)
                                val endDate = sdf.parse(list[i]!!.exp)
                                val currentDate = Date()


                                // The window test is left to CommonUtility.between, which gets the
                                // current time first, then the start, then the expiry. Only
                                // messages it accepts are shown.
                                if (CommonUtility.between(currentDate, startDate, endDate)) {
                                    var iconImgUrl = ""
                                    var title = ""
                                    var desc = ""

                                    // Missing icon, title or subtitle fields become empty strings,
                                    // so OutAgeList gets non-null text.
                                    iconImgUrl = list[i]?.icon ?: ""
                                    title = list[i]?.t ?: ""
                                    desc = list[i]?.st ?: ""

                                    offerData.add(OutAgeList(iconImgUrl, title, desc))
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)

                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        // An exception that escapes the per-message try stops the loop here. The
                        // entries collected before it are still shown.
                        break
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        }
        if (offerData.isNotEmpty()) {
            // These Glide options go to the adapter. The transformed image is cached on disk, and
            // bank_default is shown while loading, on error and when the URL is null.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.bank_default)
                .fallback(R.drawable.bank_default)
                .placeholder(R.drawable.bank_default)
            binding.recycler.apply {
                this?.layoutManager = LinearLayoutManager(
                    this@Outage_NotiActivity,
                    RecyclerView.VERTICAL,
                    false
                )
            }
            val offerDataAdapter =
                OutageNotiAdapter(offerData, this@Outage_NotiActivity, options)
            binding.recycler.adapter = offerDataAdapter
        } else {
            binding.llNoRecord.visibility = View.VISIBLE

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_outage__noti)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        var rootView = binding.toolbar.rootView

        // rootView is the top of the window's view tree, so back_arrow is looked up across the
        // whole layout, not only inside the toolbar. Tapping it finishes the activity.
        backArrowImage = rootView!!.findViewById(R.id.back_arrow)
        backArrowImage.setOnClickListener { finish() }

        // A missing key returns the empty default, which takes the no-record branch below without
        // parsing.
        val response =
            pref.getString("aeps_outage_resp03248", "").toString()

        if (response.isNotEmpty()) {
            // Parsing sits inside the try below, so malformed JSON is logged here.
            try {
                val resp = Gson().fromJson(response, OutageNoti::class.java)
                setBannerData(resp)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else {
            binding.llNoRecord.visibility = View.VISIBLE
        }
    }
}
