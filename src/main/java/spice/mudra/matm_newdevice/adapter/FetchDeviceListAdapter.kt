/*
 * Shows a list of mATM devices, one row per FetchDeviceDetails.Device, each with an icon and a
 * name. Icons load asynchronously through the shared Universal Image Loader instance, using the
 * options built in init. Tapping a row sends all nine fields of that device to the owning
 * AddnewDeviceFragment through selectedMatmDevice. Failures while setting the click listener or
 * starting the image load go to Crashlytics instead of being thrown.
 */
package spice.mudra.matm_newdevice.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R

import spice.mudra.matm_newdevice.fragments.AddnewDeviceFragment
import spice.mudra.matm_newdevice.models.FetchDeviceDetails

/**
 * Every bind reads mitems by index, so a change to the list or its items shows only after the
 * matching notify call.
 */
class FetchDeviceListAdapter(val context: Context,var mitems : ArrayList<FetchDeviceDetails.Device>,var frag: AddnewDeviceFragment) :
    RecyclerView.Adapter<FetchDeviceListAdapter.FetchViewHolderDevice>() {

    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null

    init {
        imageLoader = ImageLoader.getInstance()

        // A blank or unloadable deviceIcon falls back to the add_newdevice drawable; ARGB_8888 keeps
        // the icons' colours.
        options = DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.add_newdevice)
            .showImageOnFail(R.drawable.add_newdevice)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
    }

    override fun getItemCount(): Int {
        return mitems.size
    }

    /**
     * This runs each time a row is shown or recycled. The click listener and the image are
     * replaced on every run, not added to.
     */
    override fun onBindViewHolder(holder: FetchViewHolderDevice, position: Int) {

        try {
            // The lambda reads mitems[position] when the row is tapped, not when it is bound. The
            // argument order, with deviceType before deviceName, must match selectedMatmDevice's
            // parameters.
            holder.deviceLL.setOnClickListener {
                frag.selectedMatmDevice(mitems[position].bankFormRequired,
                    mitems[position].bankFormUrl,
                    mitems[position].deviceIcon,
                    mitems[position].deviceType,
                    mitems[position].deviceName,
                    mitems[position].isBankFormOptional,
                    mitems[position].isImageOptional,
                    mitems[position].isImageRequired,
                mitems[position].deviceIdLength)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // A null or empty deviceIcon shows the add_newdevice drawable from options instead of
            // failing.
            imageLoader?.displayImage(
                (mitems[position].deviceIcon),
                holder.deviceIV, options)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }




        holder.dname.setText(mitems[position].deviceName)



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FetchViewHolderDevice {
        val mInflater = LayoutInflater.from(context)
        // attachToRoot is false so that the RecyclerView adds the row itself while the row still
        // gets the parent's layout params.
        val view = mInflater.inflate(R.layout.item_matm_devicelist, parent, false)
        return FetchViewHolderDevice(
            view
        )
    }

    class FetchViewHolderDevice (view: View) : RecyclerView.ViewHolder(view) {
        val deviceIV: ImageView = itemView.findViewById<View>(R.id.deviceIV) as ImageView
        val dname: TextView = itemView.findViewById<View>(R.id.dname) as TextView
        val deviceLL: LinearLayout = itemView.findViewById<View>(R.id.deviceLL) as LinearLayout
    }


}
