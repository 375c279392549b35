/*
 * Fills a user-details layout from values saved in preferences, running once when the object is
 * built. The Aadhaar number, name, DOB, gender and POA are each written into their value views
 * when non-empty; otherwise the matching label and value views are hidden. The Aadhaar number and
 * name each fill both a header view and a detail view. A Base64 image string, when present, is
 * decoded to a bitmap and loaded circle-cropped into the image view with Glide.
 */
package spice.mudra.ekycsdk.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import com.bumptech.glide.Glide
import `in`.calnoria.databinding.LayoutUdidBaseAuthBinding
import spice.mudra.ekycsdk.utils.PreferenceHelper.getPref

/**
 * The constructor fills the views right away, so the binding must already be inflated when this
 * object is created.
 */
class UIDDetailsClass(val context: Context, private val parentView: LayoutUdidBaseAuthBinding) {

    init {
        updateUserDetails()
    }

    private fun base64ToBitmap(encodedString: String?): Bitmap? {
        // Base64.decode throws on malformed input, and decodeByteArray returns null when the bytes
        // are not an image; in that case the image load is skipped.
        val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    private fun updateUserDetails() {
        try {
            val pref = context.getPref()
            // A missing key returns the "" default, so an absent value hides its views just like
            // an empty one.
            pref.getString("AadhaarNumber", "")?.let {
                if (it.isNotEmpty()) {
                    parentView.txtTopAdharNoValue.text = it
                    parentView.txtAadhaarValue.text = it
                } else {
                    parentView.txtTopAdharNoValue.visibility = View.GONE
                    parentView.txtAadhaarLabel.visibility = View.GONE
                    parentView.txtAadhaarValue.visibility = View.GONE
                }
            }

            pref.getString("Name", "")?.let {
                if (it.isNotEmpty()) {
                    parentView.txtTopName.text = it
                    parentView.txtNameValue.text = it
                } else {
                    parentView.txtTopName.visibility = View.GONE
                    parentView.txtNameLabel.visibility = View.GONE
                    parentView.txtNameValue.visibility = View.GONE
                }
            }
            // The inner catch keeps a bad image string from stopping the DOB, gender and POA
            // updates below.
            try {
                pref.getString("base64Image", "")?.let {
                    if (it.isNotEmpty()) {
                        base64ToBitmap(it)?.apply {
                            Glide.with(context)
                                .load(this)
                                .circleCrop()
                                .into(parentView.roundedImageView)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            pref.getString("DOB", "")?.let {
                if (it.isNotEmpty()) {
                    parentView.txtDOBValue.text = it
                } else {
                    parentView.txtDOBLabel.visibility = View.GONE
                    parentView.txtDOBValue.visibility = View.GONE
                }
            }

            pref.getString("Gender", "")?.let {
                if (it.isNotEmpty()) {
                    parentView.txtGenderValue.text = it
                } else {
                    parentView.txtGenderLabel.visibility = View.GONE
                    parentView.txtGenderValue.visibility = View.GONE
                }
            }

            pref.getString("POA", "")?.let {
                if (it.isNotEmpty()) {
                    parentView.txtPOAValue.text = it
                } else {
                    parentView.txtPOALabel.visibility = View.GONE
                    parentView.txtPOAValue.visibility = View.GONE
                }
            }


        } catch (e: Exception) {
            // Any other exception ends the remaining updates; views already set or hidden stay as
            // they are.
            e.printStackTrace()
        }
    }

}
