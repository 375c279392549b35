package spice.mudra.newbank.adapter

import android.graphics.Bitmap

import com.nostra13.universalimageloader.core.DisplayImageOptions

import `in`.calnoria.R

class CustomBindingAdapter{
    internal val options: DisplayImageOptions

    /**
     * Every loading, empty-URI and failure state shows the same default bank image, decoded
     * in full colour (ARGB_8888).
     */
    init {
        options = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bank_default)
            .showImageForEmptyUri(R.drawable.bank_default)
            .showImageOnFail(R.drawable.bank_default)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()
    }

}
