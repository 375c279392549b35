/*
 * Shows a list of outage banners as ViewPager pages, one page per OutAgeList entry. Each page is
 * inflated from outage_layout, filled with the entry's HTML title and subtitle, given its icon
 * through Glide with the supplied options, then added to the container and returned as the page
 * key. Every page but the last takes 0.8 of the pager width, so the next banner shows at the edge.
 */
package spice.mudra

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.request.RequestOptions

import `in`.calnoria.R

import spice.mudra.utils.CommonUtility

class OutAgeViewpagerAdapter(
    context: Context?,
    private val list: ArrayList<OutAgeList>,
    options: RequestOptions
) : PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null
    var context: Context? = null
    /**
     * These views are reassigned by each instantiateItem call, so they point only at the most
     * recently created page.
     */
    lateinit var  bannerTitleText : TextView
    lateinit var  bannerSubText : TextView
    lateinit var  imgView : ImageView
    var myoptions : RequestOptions

    init {
        this.context = context
        this.myoptions = options
    }

    override fun getCount(): Int {

        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater!!.inflate(R.layout.outage_layout, container, false)

        imgView = view.findViewById<ImageView>(R.id.imageView)
        bannerTitleText = view.findViewById<TextView>(R.id.outageText)
        bannerSubText = view.findViewById<TextView>(R.id.outageSubText)
         bannerTitleText.setText(Html.fromHtml(list.get(position).tittle))
         bannerSubText.setText(Html.fromHtml(list.get(position).subtittle))
        CommonUtility.setGlideImage(this.context, list.get(position).icon, imgView, myoptions)
        container.addView(view)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageWidth(position: Int): Float {
        // The last page fills the whole width; with 3 entries, position 2 gets 1f and positions 0
        // and 1 get 0.8f.
        if (list.size - 1 == position) {
            return 1f
        }
        return 0.8f
    }

}
