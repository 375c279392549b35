/*
 * Reports a share type together with an optional bitmap.
 */
package spice.mudra.addakotlin

import android.graphics.Bitmap

interface ShareStoryCallBack {
    fun onShareClickListener(type:Int,bitmap: Bitmap?)
}
