/*
 * Lists outage notices, one row per OutAgeList entry. The entry's title and subtitle are parsed as
 * HTML into the two text views, and its icon is loaded through CommonUtility.setGlideImage with
 * the adapter's shared RequestOptions. Any failure during binding is logged to Crashlytics, and
 * the row keeps what was set before it.
 */
package spice.mudra.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.OutAgeList
import spice.mudra.utils.CommonUtility

class OutageNotiAdapter(val items: ArrayList<OutAgeList>, private var context: Context, private var requestOptions: RequestOptions) : RecyclerView.Adapter<ViewHolderOutage>()
{

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderOutage, position: Int) {

        try {
            holder.outageText.setText(Html.fromHtml(items.get(position).tittle))
            holder.outageSubText.setText(Html.fromHtml(items.get(position).subtittle))

            CommonUtility.setGlideImage(context, items.get(position).icon, holder.imageView, requestOptions)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOutage {

        // Inflates with the adapter's own context rather than the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.outage_item, parent, false)
        return ViewHolderOutage(view)
    }
}
