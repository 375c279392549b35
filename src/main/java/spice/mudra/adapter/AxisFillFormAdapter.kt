/*
 * Shows a list of DataViewFormDetails as RecyclerView rows, choosing one of three row layouts from
 * each item's type. getItemViewType maps the type to a view-type code, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the holder by that code and fills it from
 * listdata. Both form rows fade disabled items and mark value "1" as done with a tick. Otherwise
 * they show the action button, adding an unknown icon when subState is 1. A button tap reaches
 * mListener with the row position only for enabled items whose value is "0".
 */
package spice.mudra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemEmptyBinding
import `in`.calnoria.databinding.ItemFillFormBinding
import `in`.calnoria.databinding.ItemFillFormLiveBinding

import java.util.ArrayList

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.settingtds_more.model.DataViewFormDetails

class AxisFillFormAdapter (
    var context: Context?,
    private var listdata: ArrayList<DataViewFormDetails>,
    var mListener: AddaPollCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; FILL_FORM equals the 1 returned when getItemViewType catches an exception.
     */
    private val FILL_FORM = 1
    private val LIVE_PHOTO = 2
    private val EMPTY = 3
    override fun getItemCount(): Int {
        return  listdata.size
    }

    /**
     * Maps an item's type to a view type: 1 gives FILL_FORM, 2 gives LIVE_PHOTO, and any other
     * value, such as 0 or 5, gives EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        try{
            if (listdata[position].type==1){
                return FILL_FORM
            }else if (listdata[position].type==2){
                return LIVE_PHOTO
            }else{
                return EMPTY
            }
        }catch (e: java.lang.Exception){
            // If reading the item throws, for example for a position outside listdata, the
            // exception is logged and the row is treated as FILL_FORM.
            Crashlytics.logException(e)
            return 1
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by the holder's own view type, so each cast matches the holder that
        // onCreateViewHolder built for that type; a failed bind is logged rather than thrown.
        val itemType=holder.itemViewType
        if (itemType==FILL_FORM) {
            try {
                (holder as ViewHolderFillForm).bind(listdata[position])
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if (itemType==LIVE_PHOTO){
            try {
                (holder as ViewHolderLivePhoto).bind(listdata[position])
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if (itemType==EMPTY){
            try {
                (holder as ViewHolderEmpty).bind()
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each binding is inflated with attachToRoot false, so RecyclerView adds the row to parent
        // itself.
        val inflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder? = null
        if (viewType== FILL_FORM) {
            val binding: ItemFillFormBinding =
                ItemFillFormBinding.inflate(inflater, parent, false)
            holder = ViewHolderFillForm(binding)
        }else if (viewType==LIVE_PHOTO){
            val binding: ItemFillFormLiveBinding =
                ItemFillFormLiveBinding.inflate(inflater, parent, false)
            holder = ViewHolderLivePhoto(binding)
        }else if (viewType==EMPTY){
            val binding: ItemEmptyBinding =
                ItemEmptyBinding.inflate(inflater, parent, false)
            holder = ViewHolderEmpty(binding)
        }

        return holder as RecyclerView.ViewHolder
    }

    inner class ViewHolderEmpty(binding: ItemEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The empty row shows only its static layout, so there is nothing to bind.
         */
        fun bind() {}
    }

    inner class ViewHolderFillForm(val binding: ItemFillFormBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder and looks up the item at adapterPosition on each
         * tap, so a recycled holder acts on whichever item it currently shows.
         */
        init {
            binding.constraintGoToFarm.setOnClickListener {
                val list=listdata[adapterPosition]
                // Only enabled items whose value is "0" notify mListener; taps on disabled items
                // or on items with any other value are ignored.
                if (list.status && list.value=="0"){
                    mListener.onAddaPollItemClickListener(adapterPosition)
                }

            }
        }

        /**
         * Every branch sets imageView visibility, since a recycled holder would otherwise keep the
         * icon of the item it showed before.
         */
        fun bind(data: DataViewFormDetails) {
            try {
                binding.textTitle.text=data.title
                binding.textDescription.text=data.description
                binding.textGoToFarm.text=data.buttonText
                // Example: status true, value "0" and subState 1 show the button plus the unknown
                // icon; status true with value "1" hides the button and shows the tick.
                if (data.status){
                    binding.constraintMain.alpha= 1F
                    if (data.value=="1"){
                        binding.constraintGoToFarm.visibility=View.GONE
                        binding.imageView.visibility= View.VISIBLE
                        binding.imageView.setImageResource(R.drawable.success_gtick)

                    }else{
                        binding.constraintGoToFarm.visibility=View.VISIBLE
                        if (data.subState==1) {
                            binding.imageView.setImageResource(R.drawable.ic_unknown)
                            binding.imageView.visibility = View.VISIBLE
                        }else{
                            binding.imageView.visibility= View.GONE
                        }
                    }
                }else{
                    // Disabled items are faded to a quarter opacity and lose the status icon.
                    binding.constraintMain.alpha= 0.25F
                    binding.imageView.visibility= View.GONE
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }
    inner class ViewHolderLivePhoto(val binding: ItemFillFormLiveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same tap rule as the fill-form row, applied to the upload button.
         */
        init {
            binding.uploadDocs.setOnClickListener {
                val list=listdata[adapterPosition]
                if (list.status && list.value=="0"){
                    mListener.onAddaPollItemClickListener(adapterPosition)
                }

            }
        }

        fun bind(data: DataViewFormDetails) {
            try {
                binding.textTitleLive.text=data.title
                binding.textDescriptionLive.text=data.description
                binding.bfuploadF.text = data.buttonText
                if (data.status) {
                    binding.constraintMainLive.alpha = 1F
                    // Done items swap viewImage for viewDescription and replace the upload button
                    // with the tick; pending items show the reverse.
                    if (data.value == "1") {
                        binding.imageViewLive.visibility = View.VISIBLE
                        binding.uploadDocs.visibility = View.GONE
                        binding.viewDescription.visibility = View.VISIBLE
                        binding.viewImage.visibility = View.GONE
                        binding.imageViewLive.setImageResource(R.drawable.success_gtick)

                    } else {
                        binding.imageViewLive.visibility = View.GONE
                        binding.uploadDocs.visibility = View.VISIBLE
                        binding.viewDescription.visibility = View.GONE
                        binding.viewImage.visibility = View.VISIBLE
                        if (data.subState==1){
                            binding.imageViewLive.setImageResource(R.drawable.ic_unknown)
                            binding.imageViewLive.visibility = View.VISIBLE
                        }else{
                            binding.imageViewLive.visibility= View.GONE
                        }
                    }
                } else {
                    binding.constraintMainLive.alpha = 0.25F
                    binding.imageViewLive.visibility = View.GONE
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }

}
