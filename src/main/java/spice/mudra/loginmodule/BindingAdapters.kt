/*
 * Applies string and boolean values from data-binding layouts to views. Each adapter is chosen by
 * its layout attribute name and sets a view's visibility, text, text color, alpha or image. Status
 * and service strings are compared ignoring case, and null or unmatched values fall to a default
 * branch. The two logo adapters share one lazily created image loader and its display options,
 * which getImageOptions must create before either adapter calls the loader. Many adapters catch
 * any exception and report it to Crashlytics, so a bad value drops that single update and the bind
 * continues.
 */
package spice.mudra.loginmodule

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Html
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R

object BindingAdapters {

    /**
     * Stays null until getImageOptions first runs. Both logo adapters reach it only through a safe
     * call, so before that point the call does nothing.
     */
    private var imageLoader: ImageLoader? = null
    /**
     * Always set in the same step as imageLoader, so it is non-null whenever imageLoader is.
     */
    private var options: DisplayImageOptions? = null

    /**
     * To Show/Hide based on value's values
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("historyViewVisibility"))
    fun checkValueForVisibility(view: View, value: String?) {
        try {
            // An empty value hides the view with GONE, so it takes no layout space. Any other text
            // shows it, even a single space.
            if (value != null && value.isNotEmpty()) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the view only for "Y" in any case, such as "y". Null, empty and every other value hide
     * it.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("historyTxnDetail"))
    fun historyTxnDetail(view: View, value: String?) {
        try {
            if (value != null && value.isNotEmpty() && value.equals("Y",true)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Mirrors historyTxnDetail but shows the view only for "N". A value such as "X" hides the
     * views bound to both attributes.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("historyWalletMovement"))
    fun historyWalletMovement(view: View, value: String?) {
        try {
            if (value != null && value.isNotEmpty() && value.equals("N",true)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * The cast sits inside the try, so a view that is not a TextView is reported to Crashlytics
     * rather than thrown. A null or empty value leaves the existing text unchanged.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("htmlText"))
    fun htmlText(view: View, value: String?) {
        try {
            val txtView = view as TextView
            if (value != null && value.isNotEmpty()) {
                txtView.text = Html.fromHtml(value)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Swaps each "Rs." for the rupee sign, so "Rs.500" becomes "₹500". A null value sets the text
     * to null.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("replaceRs"))
    fun replaceRsSymbol(view: View, value: String?) {
        val txtView = view as TextView
        if (value != null && value.contains("Rs.", true)) {
            txtView.text = value.replace("Rs.", "₹")
        } else {
            txtView.text = value
        }
    }

    /**
     * Kotlin's nullable equals returns false for a null receiver, so null falls to the else image
     * here. The match ignores case, so "failure" also picks the failed image.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("txnbcResult"))
    fun setBCTxnResult(view: View, value: String?) {
        val imgView = view as ImageView
        when {
            value.equals("SUCCESS", true) -> {
                imgView.setImageResource(R.drawable.time_leg_icon)
            }
            value.equals("FAILED", true) || value.equals("FAILURE", true) -> {
                imgView.setImageResource(R.drawable.check_failed_red)
            }
            else -> {
                imgView.setImageResource(R.drawable.ukn_leg)
            }
        }
    }

    /**
     * Only "Redeemed", in any case, gets the first color. Null and every other value get the same
     * color code that setTransStatus uses for REJECTED.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("colorTextView"))
    fun setColorText(view: View, value: String?) {
        val txtStatus = view as TextView
        if (value.equals("Redeemed", true)) {
            txtStatus.setTextColor(Color.parseColor("#39b54a"))
        } else {
            txtStatus.setTextColor(Color.parseColor("#ed1b24"))
        }
    }

    /**
     * Writes only a sign prefix and colors it. Any value other than "CREDIT", including null or
     * "DEBIT", gets "- " with the second color.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("creditDebit"))
    fun setCreditOrDebit(view: View, value: String?) {
        val txtV = view as TextView
        if (value.equals("CREDIT", true)) {
            txtV.text = "+ "
            txtV.setTextColor(Color.parseColor("#39b54a"))
        } else {
            txtV.text = "- "
            txtV.setTextColor(Color.parseColor("#ed1b24"))
        }
    }

    /**
     * Branches are tried top to bottom, with exact matches before the substring matches. "Health
     * Insurance" reaches the contains test and gets the shield icon. "Grahak Loan" fails the exact
     * "Loan" test and reaches the last contains test. Any unlisted value goes to the image loader
     * as an image URI.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("historyLogos"))
    fun setHistoryIcons(view: View, value: String?) {
        try {
            val txtStatus = view as ImageView
            if (value != null && value.isNotEmpty()) {
                when {
                    value.equals("BBPS", true) -> {
                        txtStatus.setImageResource(R.drawable.bbps)
                    }
                    value.equals("AEPS", true) -> {
                        txtStatus.setImageResource(R.drawable.aeps_withdraw_new)
                    }
                    value.equals("RECHARGE", true) -> {
                        txtStatus.setImageResource(R.drawable.mobile_dash)
                    }
                    value.equals("DMT-YBL", true) || value.equals("DMT", true) || value.equals("DMT-Spice Money", true) || value.equals("DMT-FINO", true) || value.equals("DMT-IBL", true) -> {
                        txtStatus.setImageResource(R.drawable.dmt_generic)
                    }
                    value.equals("MPOS", true) -> {
                        txtStatus.setImageResource(R.drawable.mpos_icon)
                    }
                    value.equals("MATM", true) -> {
                        txtStatus.setImageResource(R.drawable.spice_atm)
                    }
                    value.equals("KCC", true) -> {
                        txtStatus.setImageResource(R.drawable.kcc_ico)
                    }
                    value.equals("Cash Collection", true) || value.equals("Cash Drop", true) -> {
                        txtStatus.setImageResource(R.drawable.cash_deposit)
                    }
                    value.equals("Happy Loan", true) || value.equals("Loan", true) -> {
                        txtStatus.setImageResource(R.drawable.loan_ico)
                    }
                    value.equals("GOLD", true) -> {
                        txtStatus.setImageResource(R.drawable.gold_new)
                    }
                    value.equals("FLIGHT", true) -> {
                        txtStatus.setImageResource(R.drawable.flight)
                    }
                    value.equals("Pan Card", true) -> {
                        txtStatus.setImageResource(R.drawable.apply_pan)
                    }
                    value.equals("Move to Bank", true) -> {
                        txtStatus.setImageResource(R.drawable.ic_aeps_settlement)
                    }
                    value.contains("Insurance", true) || value.contains("Suraksha", true) -> {
                        txtStatus.setImageResource(R.drawable.ic_shield_insu)
                    }
                    value.contains("Grahak Loan", true)  -> {
                        txtStatus.setImageResource(R.drawable.icon_grak_loan)
                    }
                    else -> {
                        // Must run before the next line, or imageLoader is still null and the safe
                        // call loads nothing.
                        getImageOptions()
                        imageLoader?.displayImage(value, txtStatus, options)
                    }
                }
            } else {
                // Null or empty values get the same drawable that the loader options use while
                // loading and on failure.
                txtStatus.setImageResource(R.drawable.no_operator_bg_default)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Maps the same strings to the same drawables as setHistoryIcons, case by case, but is bound
     * through the "logo" attribute.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("logo"))
    fun setHistoryLogos(view: View, value: String?) {
        try {
            val txtStatus = view as ImageView
            if (value != null && value.isNotEmpty()) {
                when {
                    value.equals("BBPS", true) -> {
                        txtStatus.setImageResource(R.drawable.bbps)
                    }
                    value.equals("AEPS", true) -> {
                        txtStatus.setImageResource(R.drawable.aeps_withdraw_new)
                    }
                    value.equals("RECHARGE", true) -> {
                        txtStatus.setImageResource(R.drawable.mobile_dash)
                    }
                    value.equals("DMT-YBL", true) || value.equals("DMT", true) || value.equals("DMT-Spice Money", true) || value.equals("DMT-FINO", true) || value.equals("DMT-IBL", true) -> {
                        txtStatus.setImageResource(R.drawable.dmt_generic)
                    }
                    value.equals("MPOS", true) -> {
                        txtStatus.setImageResource(R.drawable.mpos_icon)
                    }
                    value.equals("MATM", true) -> {
                        txtStatus.setImageResource(R.drawable.spice_atm)
                    }
                    value.equals("KCC", true) -> {
                        txtStatus.setImageResource(R.drawable.kcc_ico)
                    }
                    value.equals("Cash Collection", true) || value.equals("Cash Drop", true) -> {
                        txtStatus.setImageResource(R.drawable.cash_deposit)
                    }
                    value.equals("Happy Loan", true) || value.equals("Loan", true) -> {
                        txtStatus.setImageResource(R.drawable.loan_ico)
                    }
                    value.equals("GOLD", true) -> {
                        txtStatus.setImageResource(R.drawable.gold_new)
                    }
                    value.equals("FLIGHT", true) -> {
                        txtStatus.setImageResource(R.drawable.flight)
                    }
                    value.equals("Pan Card", true) -> {
                        txtStatus.setImageResource(R.drawable.apply_pan)
                    }
                    value.equals("Move to Bank", true) -> {
                        txtStatus.setImageResource(R.drawable.ic_aeps_settlement)
                    }
                    value.contains("Insurance", true) || value.contains("Suraksha", true) -> {
                        txtStatus.setImageResource(R.drawable.ic_shield_insu)
                    }
                    value.contains("Grahak Loan", true)  -> {
                        txtStatus.setImageResource(R.drawable.icon_grak_loan)
                    }
                    else -> {
                        // As in setHistoryIcons, this builds the shared loader and options on
                        // first use before the load below.
                        getImageOptions()
                        imageLoader?.displayImage(value, txtStatus, options)
                    }
                }
            } else {
                txtStatus.setImageResource(R.drawable.no_operator_bg_default)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Exact codes "S" and "P" are tested before the word statuses. Any unlisted value, including
     * null, takes the else color.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("transStatus"))
    fun setTransStatus(view: View, value: String?) {
        val txtStatus = view as TextView
        // Reset on each bind so that an earlier "S" does not leave the view dimmed when the same
        // view is bound again with another status.
        txtStatus.alpha = 1f
        when {
            // Dimmed here; every other status keeps the full alpha set above.
            value.equals("S", true) -> {
                txtStatus.setTextColor(Color.parseColor("#000000"))
                txtStatus.alpha = 0.54f
            }
            value.equals("P", true) -> {
                txtStatus.setTextColor(Color.parseColor("#FCAB10"))
            }
            value.equals("OPEN", true) || value.equals("SUCCESS", true) || value.equals("APPROVED", true) -> {
                txtStatus.setTextColor(Color.parseColor("#1CC17D"))
            }
            value.equals("REJECTED", true) -> {
                txtStatus.setTextColor(Color.parseColor("#ed1b24"))
            }
            value.equals("In Progress", true) || value.equals("PENDING", true) -> {
                txtStatus.setTextColor(Color.parseColor("#FCAB10"))
            }
            else -> {
                txtStatus.setTextColor(Color.parseColor("#ed1b24"))
            }
        }
    }


    /**
     * Only "S" and "F" have their own images. Null, empty and every other code show the pending
     * image.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("txnResult"))
    fun setTxnResult(view: View, value: String?) {
        val txtV = view as ImageView
        when {
            value.equals("S", true) -> {
                txtV.setImageResource(R.drawable.time_leg_icon)
            }
            value.equals("F", true) -> {
                txtV.setImageResource(R.drawable.check_failed_red)
            }
            else -> {
                txtV.setImageResource(R.drawable.check_pending_yellow)
            }
        }
    }

    /**
     * The value is Base64 image data, not a URL. Invalid Base64 makes decode throw, which is
     * caught below. Bytes that do not form an image make decodeByteArray return null, which clears
     * the image. A null or empty value leaves the current image unchanged.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("aadhaarImage"))
    fun showAdharImage(view: View, imageUrl: String?) {
        try {
            val imageView = view as ImageView
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                val decodedString =
                    Base64.decode(imageUrl, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes a non-null Boolean, so there is no null case. False uses GONE rather than INVISIBLE,
     * which also frees the view's layout space.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("visibleGone"))
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Builds the loader and options only on the first call; later calls return at once. Memory and
     * disk caching are both on, and EXIF data is taken into account when decoding.
     */
    fun getImageOptions() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance()
            options = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.no_operator_bg_default)
                .showImageOnFail(R.drawable.no_operator_bg_default)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
        }
    }

}
