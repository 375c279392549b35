package spice.mudra.outage

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.OutAgeList

/**
 * The pages of the outage notices shown in a LoopingViewPager: the icon, title and subtitle of
 * each notice (outage_layout). isInfinite lets the pager go round from the last page to the first.
 */
class DemoInfiniteAdapter(
    private val list: ArrayList<OutAgeList>,
    val isInfinite: Boolean,
    private val options: RequestOptions,
    private val context: Context?
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.outage_layout, container, false)
        val item = list[position]
        view.findViewById<TextView>(R.id.outageText).text = Html.fromHtml(item.tittle)
        view.findViewById<TextView>(R.id.outageSubText).text = Html.fromHtml(item.subtittle)
        try {
            Glide.with(context ?: container.context).load(item.icon).apply(options)
                .into(view.findViewById<ImageView>(R.id.imageView))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
