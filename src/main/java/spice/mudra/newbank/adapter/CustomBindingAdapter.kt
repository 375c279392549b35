package spice.mudra.newbank.adapter

import android.graphics.Bitmap

import com.nostra13.universalimageloader.core.DisplayImageOptions

import `in`.calnoria.R

class CustomBindingAdapter{
    internal val options: DisplayImageOptions

    /**
     * Every loading, empty-URI and failure state shows the same default bank image; ALPHA_8 keeps
     * decoded bitmaps small.
     */
    init {
        options = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bank_default)
            .showImageForEmptyUri(R.drawable.bank_default)
            .showImageOnFail(R.drawable.bank_default)
            .bitmapConfig(Bitmap.Config.ALPHA_8)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()
    }

}
