/*
 * Shows Adds entries as single-choice rows, each with a message template, a title and a background
 * image loaded through Universal Image Loader. Tapping a row makes it the one selected entry in
 * the list and rebinds all rows so each radio button mirrors its item's isSelected flag. The image
 * options are built once when the adapter is created and shared by every row, using one
 * placeholder drawable for loading, empty and failed images.
 */
package com.quadalin.consumerapp.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemAddToolsBinding
import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.model.api_model.broadcast_config.Adds

class AddToolMessageAdapter(
    var mContext: Context?,
    private var mList: ArrayList<Adds>?,
    private var mCallback: SmallStoryBack
) : RecyclerView.Adapter<AddToolMessageAdapter.MyViewHolder>() {
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null

    init {
        imageLoader = ImageLoader.getInstance()
        // Images are scaled exactly to the view, decoded as ARGB_8888 and cached both in memory
        // and on disc, so scrolling back does not refetch them.
        options = DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY)
            .showImageOnLoading(R.drawable.drawable_offers)
            .showImageForEmptyUri(R.drawable.drawable_offers)
            .showImageOnFail(R.drawable.drawable_offers)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    inner class MyViewHolder(val binding: ItemAddToolsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            try {
                binding.constraintMain?.setOnClickListener {

                    mList?.let {
                        val item = it[adapterPosition]
                        // Clearing runs only when the tapped item was not already selected: with A
                        // selected, tapping B clears A then sets B; tapping A again leaves the
                        // flags unchanged and only redraws.
                        if (!item.isSelected) {
                            it.forEach { blogPost ->
                                blogPost.isSelected = false
                            }
                        }
                        item.isSelected = true
                        notifyDataSetChanged()
                    }

                }
            } catch (e: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        fun bind(item: Adds?) {
            try {
                binding.textTools?.text = item?.msgTemplate
                binding.radioYes?.text = item?.title

                // A missing image URL becomes an empty string, so the empty-URI placeholder is
                // shown rather than an image left over from a recycled row.
                imageLoader?.displayImage(
                    item?.bkgImg ?: "", binding.imageBackgroundThought, options
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.bind(mList?.get(position))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The radio button is driven by isSelected here, after bind, so the single-selection state
        // set by a click appears on every row.
        mList?.get(position)?.let {
            holder.binding.radioButtonYes?.isChecked = it.isSelected
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemAddToolsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

}
