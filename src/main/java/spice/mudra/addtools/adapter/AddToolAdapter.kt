/*
 * Shows a list of Adds items in a RecyclerView, each row with its message text, a background image
 * and an expiry label. The adapter's init block sets up the image loader and display options once,
 * and every holder's bind uses them. Tapping a row's edit area passes the holder's adapter
 * position to the SmallStoryBack callback. The mExpired flag is set at construction and decides
 * whether rows hide the edit area and expiry label or show a day count. Errors during binding are
 * recorded to Crashlytics instead of being thrown.
 */
package spice.mudra.addtools.adapter

import android.content.Context
import android.graphics.Bitmap
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemMainToolsBinding
import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.model.api_model.broadcast_config.Adds
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * mList may be null, in which case the adapter shows no rows; mExpired applies to every row alike.
 */
class AddToolAdapter(
    var mContext: Context?,
    private var mList: java.util.ArrayList<Adds>?,
    private val mCallback: SmallStoryBack,
    private val mExpired: Boolean
) :
    RecyclerView.Adapter<AddToolAdapter.MyViewHolder>() {
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null
    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemMainToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mList?.size?: 0
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // A failure while binding one row is recorded and does not stop other rows from
            // binding.
            holder.bind(mList?.get(position))
        } catch (e: java.lang.Exception) {
           FirebaseCrashlytics.getInstance().recordException(e)
        }
        mList?.let {
            val dataTemp = it[position]
        }


    }

    /**
     * This is an inner class so it can read the adapter's loader, options, callback, context and
     * expiry flag.
     */
    inner class MyViewHolder(val binding: ItemMainToolsBinding) : RecyclerView.ViewHolder(binding.root){

        init {
            try {
                // The listener is set once per holder, and adapterPosition is read at click time,
                // so it gives the row's current place.
                binding.constraintEdit?.setOnClickListener {
                    mCallback.onStoryClickListener(adapterPosition)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun bind(item: Adds?) {
            try {
                binding?.textTools?.text = item?.msg
                val url = item?.bkgImg
                // With no URL, displayImage is skipped and the image view keeps whatever it
                // already shows.
                if (url != null)
                    imageLoader?.displayImage(url, binding.imageBackgroundThought, options)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                // Expired lists show neither the edit control nor an expiry label.
                if (mExpired) {
                    binding?.constraintEdit?.visibility = View.GONE
                    binding?.textExpiry?.visibility = View.GONE

                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            try {
                if (!mExpired) {
                    // A day count of 1 uses the singular day string and 5 uses the plural; a
                    // negative count leaves the label unchanged.
                    item?.endDate?.let {
                        val days = CommonUtility.getDays(it)
                        if (days > 0) {
                            if (days == 1) {
                                // An unset language preference counts as Hindi, which shows only
                                // the number and unit; other languages put the expiring_in string
                                // first, giving expiring_in, then " 5 ", then days_tool.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                        .equals(Constants.HINDI_PREF, true)
                                ) binding?.textExpiry?.text =
                                    "$days " + mContext?.getString(R.string.day_tools)
                                else binding?.textExpiry?.text =
                                    mContext?.getString(R.string.expiring_in) + " $days " + mContext?.getString(
                                        R.string.day_tools
                                    )
                            } else {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                        .equals(Constants.HINDI_PREF, true)
                                ) binding?.textExpiry?.text =
                                    "$days " + mContext?.getString(R.string.days_tool)
                                else binding?.textExpiry?.text =
                                    mContext?.getString(R.string.expiring_in) + " $days " + mContext?.getString(
                                        R.string.days_tool
                                    )
                            }
                        } else if (days == 0) {
                            // Zero days shows the expiring-today text instead of a count.
                            binding?.textExpiry?.text = mContext?.getString(R.string.expiring_today)
                        }
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }
    /**
     * Runs once per adapter, before any holder binds. The same drawable is shown while loading,
     * for an empty URI and on failure, and images are cached in memory and on disk.
     */
    init {
        imageLoader = ImageLoader.getInstance() // Get singleton instance
        options = DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY)
            .showImageOnLoading(R.drawable.drawable_offers) // resource or drawable
            .showImageForEmptyUri(R.drawable.drawable_offers) // resource or drawable
            .showImageOnFail(R.drawable.drawable_offers) // resource or drawable
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()
    }

}
