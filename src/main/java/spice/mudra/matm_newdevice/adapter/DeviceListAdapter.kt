/*
 * Lists device history entries in a RecyclerView and asks the owning fragment for the next page
 * when scrolling reaches the end. The constructor attaches a scroll listener to the given
 * RecyclerView only when its layout manager is a LinearLayoutManager. The listener compares the
 * item count with the last visible position and calls tfrag.getPagedData. getItemViewType maps
 * null entries to LOADER and the rest to HEADER, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills the serial, name, type, date, status, remarks, icon and divider
 * of a row. Each of these steps sits in its own try, so one bad field is logged to Crashlytics and
 * the rest of the row still binds.
 */
package spice.mudra.matm_newdevice.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R

import spice.mudra.matm_newdevice.fragments.DeviceHistoryFragment
import spice.mudra.matm_newdevice.models.MATMDeviceHistory

class DeviceListAdapter(
        var items: List<MATMDeviceHistory.DeviceHistory>,
        val context: Context, recyclerView: RecyclerView, tfrag: DeviceHistoryFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes. getItemViewType returns only HEADER or LOADER.
     */
    private val HEADER = 1
    private val MSG = 2
    private val LOADER = 3

    var loading: Boolean = false
    /**
     * With 20 items, paging triggers only when the last visible position reaches 19, because 20 <=
     * 19 + 1. It does not trigger at 18, because 20 <= 19 is false.
     */
    private val visibleThreshold = 1
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null
    var lastItem = -1


    init {
        imageLoader = ImageLoader.getInstance()

        // An empty or failing icon URL shows the add_newdevice drawable. Loaded icons are cached
        // both in memory and on disk.
        options = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.add_newdevice)
                .showImageOnFail(R.drawable.add_newdevice).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
        try {
            // Any other layout manager gets no scroll listener, so no further pages are requested.
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        try {
                            totalItemCount = linearLayoutManager!!.itemCount
                            lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
                            "" + totalItemCount + "-----" + lastVisibleItem

                            // onScrolled runs for every scroll step, so getPagedData is called
                            // again on each step while the end stays visible. This adapter keeps
                            // no flag that stops those repeated calls.
                            if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                                tfrag.getPagedData()
                            }
                        } catch (e1: Exception) {
                            Crashlytics.logException(e1)

                        }

                    }
                })
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * row showing one device history entry
     */
    inner class ViewHolderDevice(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup is forced non-null, so a row layout missing any of these ids throws while
         * the holder is created.
         */
        val status: TextView = itemView.findViewById<TextView>(R.id.status)!!
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
        val deviceId: TextView = itemView.findViewById<TextView>(R.id.deviceId)!!
        val dtype: TextView = itemView.findViewById<TextView>(R.id.dtype)!!
        val dname: TextView = itemView.findViewById<TextView>(R.id.dname)!!
        val dateTV: TextView = itemView.findViewById<TextView>(R.id.dateTV)!!
        val commentTV: TextView = itemView.findViewById<TextView>(R.id.commentTV)!!
        val mview: View = itemView.findViewById<View>(R.id.view)!!

    }

    /**
     * item with loader view
     */
    inner class progressHolderDesc(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * nothing to bind for the loader row
         */
        fun bind() {

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        try {
            // A null entry marks the row where the loading spinner is shown. An index out of range
            // is caught and falls through to the return below.
            return if (items[position] == null) {
                LOADER
            } else {
                HEADER
            }
        } catch (e: Exception) {
            com.crashlytics.android.Crashlytics.logException(e)
        }

        // 1 equals HEADER, so a failed lookup is treated as a normal device row.
        return 1

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = holder.itemViewType
        if (type == HEADER) {
            try {
                val holder = holder as ViewHolderDevice

                try {
                    // Shows the localized serial label, then " : ", then the device id.
                    holder.deviceId.setText(context.getString(R.string.serial_no)+" : "+items[position].deviceId)
                    holder.dname.setText(items[position].deviceName)
                    holder.dtype.setText(items[position].deviceType)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }

                try {
                    // The date is expected as "date|time". Without a "|", the whole value is
                    // shown as it is.
                    val dateTime:List<String> = items[position].date.split("|")
                    // A stored value "A|B" is displayed as "A | B" with spaces added around the
                    // separator.
                    holder.dateTV.setText(if (dateTime.size > 1) dateTime[0]+" | "+dateTime[1] else dateTime[0])
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // A status such as "Rejected,wrong serial" is split into the status text and a
                    // remarks line. Trailing empty pieces are dropped, so "Rejected," leaves one
                    // element and the remarks line is hidden.
                    if(items[position].status.contains(",")){
                        var remarks: List<String> = items[position].status.split("\\,".toRegex()).dropLastWhile { it.isEmpty() }
                        // Only the first two pieces are used: "a,b,c" shows status "a" and remarks
                        // "b", and "c" is not displayed.
                        holder.status.setText(remarks.getOrElse(0) { "" })
                        if (remarks.size > 1) {
                            holder.commentTV.setText(context.getString(R.string.remarks_happy_loans)+" "+remarks[1])
                            // Visibility is set in both branches because recycled rows keep the
                            // state left by their previous item.
                            holder.commentTV.setVisibility(View.VISIBLE)
                        } else {
                            holder.commentTV.setVisibility(View.GONE)
                        }
                    }else{
                        holder.status.setText(items[position].status)
                        holder.commentTV.setVisibility(View.GONE)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (imageLoader != null)
                        // The icon is loaded by URL into holder.icon with the options built in
                        // init.
                        imageLoader!!.displayImage(items[position].deviceIcon, holder.icon, options)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The divider under the last row is hidden only when there are several rows. For
                // example, with 5 items the row at position 4 loses it. A single row keeps its
                // divider.
                if (items.size != 1) {
                    if (position == items.size - 1) {
                        holder.mview.visibility = View.GONE
                    } else {
                        holder.mview.visibility = View.VISIBLE
                    }
                } else {
                    holder.mview.visibility = View.VISIBLE
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (type == LOADER) {
            try {
                // The loader row has no data to bind, so this cast is the only step for it.
                val holder = holder as progressHolderDesc
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only HEADER and LOADER produce a holder. These are the only types getItemViewType
        // returns.
        return (if (viewType == HEADER) {
            val v1 = inflater.inflate(R.layout.item_matamdevice_history, parent, false)
            ViewHolderDevice(v1)
        } else if (viewType == LOADER) {
            val v1 = inflater.inflate(R.layout.recycler_progress_loan, parent, false)
            progressHolderDesc(v1)
        } else {
            null
        }) as RecyclerView.ViewHolder
    }

}
