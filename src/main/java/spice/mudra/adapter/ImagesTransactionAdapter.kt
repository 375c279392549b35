package spice.mudra.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import `in`.calnoria.R
import `in`.calnoria.databinding.ImagesTransactionItemBinding

import spice.mudra.wallethistorynew.responses.ImagesData

class ImagesTransactionAdapter(
    val context: Context,
    val imagesDataList: ArrayList<ImagesData>,
    imagesTransactionInterface: ImagesTransactionInterface
) : RecyclerView.Adapter<ImagesTransactionAdapter.ImagesTransactionViewHolder>() {

    /**
     * This holds only the most recently inflated binding. Each row uses its holder's own binding.
     */
    lateinit var imagesTransactionItemBinding: ImagesTransactionItemBinding
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null
    private var fetchImageList=ArrayList<FetchImagesData>()
    var imagesTransactionListener: ImagesTransactionInterface = imagesTransactionInterface


    init {
        try {
            imageLoader = ImageLoader.getInstance()
            this.options  = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.aob_upload_front_side)
                .showImageOnFail(R.drawable.aob_upload_front_side)
                .showImageOnLoading(R.drawable.aob_upload_front_side).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun getItemCount(): Int {
        return if (imagesDataList == null) {
            0
        } else {
            imagesDataList.size
        }
    }

    override fun onBindViewHolder(holder: ImagesTransactionViewHolder, position: Int) {
        try {
            // Rows in "API" mode are not loaded here. The row data and its views are queued for
            // the listener to fill. Other modes load the local path directly. An entry queued
            // earlier for this holder's views or for this row is dropped first, so a recycled or
            // rebound holder is queued once, for the row it now shows.
            fetchImageList.removeAll { it.image === holder.imagesTransactionItemBinding.imageView || it.imagesData === imagesDataList[position] }
            if (imagesDataList[position].mode=="API") {
                val imagesData=imagesDataList[position]
                val image=holder.imagesTransactionItemBinding.imageView
                val textView=holder.imagesTransactionItemBinding.tvImageName
                val fetchImagesData=FetchImagesData(imagesData,image,textView)
                fetchImageList.add(fetchImagesData)
            } else {
                imageLoader!!.displayImage(
                    imagesDataList[position].path,
                    holder.imagesTransactionItemBinding.imageView, options
                )
            }
            // The listener fires only when the last position is bound. If that row is never bound,
            // it is never called. The same list is passed each time and holds the API rows whose
            // views are currently bound.
            if (position==imagesDataList.size-1){
                imagesTransactionListener.imagesTransactionListener(fetchImageList)
            }
        } catch (e: Exception) {
            // This also catches the NullPointerException from imageLoader!! when init failed.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesTransactionViewHolder {
        imagesTransactionItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.images_transaction_item,
            parent,
            false
        )
        return ImagesTransactionViewHolder(imagesTransactionItemBinding)
    }

    class ImagesTransactionViewHolder(val imagesTransactionItemBinding: ImagesTransactionItemBinding) :
        RecyclerView.ViewHolder(imagesTransactionItemBinding.root) {

        fun bind(imagesData: ImagesData) {
            imagesTransactionItemBinding.tcnImages = imagesData
        }
    }

    interface ImagesTransactionInterface{
        fun imagesTransactionListener(fetchImagesData: ArrayList<FetchImagesData>)
    }

    /**
     * The views held here belong to a holder; its entry is dropped when the holder is bound again,
     * but a holder may still be recycled while a request for it is in flight.
     */
    data class FetchImagesData(val imagesData:ImagesData,val image:ImageView,val textView:TextView)

}
