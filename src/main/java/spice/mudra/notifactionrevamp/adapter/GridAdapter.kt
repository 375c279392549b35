/*
 * Fills a grid with images loaded by Glide from a list of URL strings. ic_user_icon is shown when
 * a load fails. Each cell inflates inflator_grid, or reuses the recycled view. Its selectedImage
 * view then gets the image.
 */
package spice.mudra.notifactionrevamp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import `in`.calnoria.R

class GridAdapter(
    var context: Context,
    var url: ArrayList<String>?
) : BaseAdapter() {

    private var layoutInflater: LayoutInflater? = null

    /**
     * Every item reports id 0.
     */
    override fun getItemId(p0: Int): Long {
        return 0
    }

    override fun getItem(pos: Int): Any? {
        return url?.get(pos)
    }

    override fun getCount(): Int {
        return url?.size ?: 0
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View? {
        // The inflater is fetched once, on the first getView.
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        val view: View? = convertView ?: layoutInflater?.inflate(R.layout.inflator_grid, null)
        val getImage = view?.findViewById<ImageView>(R.id.selectedImage) as ImageView
        Glide.with(context).load(url?.get(pos)).error(R.drawable.ic_user_icon).into(getImage)
        return view
    }
}
