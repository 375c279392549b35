/*
 * Shows a campaign offer in a dialog fragment, either as text with a Lottie animation or as a
 * banner image downloaded by Universal Image Loader, and reports the user's tap to a
 * caller-supplied callback. onAttach builds the image loader and its options. onCreateDialog and
 * onCreateView prepare the window. onViewCreated then runs initView, which fills the views from
 * popupData and wires the two click handlers. popupData and the callback must both be in place
 * before the view is created and the user taps, since nothing rereads them into the views
 * afterwards.
 */
package spice.mudra.compaign

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import `in`.calnoria.R

import spice.mudra.campaign.Popup
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

class CampaignPopup : DialogFragment(), View.OnClickListener {

    /**
     * Set only in onAttach, so a banner load started before attach finds a null loader, and the ?.
     * call skips it.
     */
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null
    private var imageView_close: ImageView? = null
    private var adImageView: ImageView? = null
    private var llTxtType: LinearLayout? = null
    private var createLater: TextView? = null
    var llAction: LinearLayout? = null
    var proceed: TextView? = null
    var lottieOffer: LottieAnimationView?=null



    /**
     * Does nothing by default, so taps made before setCallback only dismiss the dialog.
     */
    private var popupValue: ((Boolean, Popup) -> Unit) = { _, _ ->
        run {}
    }
    private var txtTitle: TextView?=null
    private var txtDesc: TextView?=null
    /**
     * initView reads this once to fill the views, and the click handlers pass it back to the
     * callback.
     */
    var popupData: Popup = Popup()


    private fun initView(view: View) {
        //Init view
        imageView_close = view.findViewById(R.id.imageView_close)
        adImageView = view.findViewById(R.id.adImageView)
        llTxtType = view.findViewById(R.id.llTxtType)
        llAction = view.findViewById(R.id.llAction)
        proceed = view.findViewById(R.id.proceed)
        createLater = view.findViewById(R.id.createLater)
        lottieOffer = view.findViewById(R.id.lottieOffer)
        txtTitle = view.findViewById(R.id.txtTitle)
        txtDesc = view.findViewById(R.id.txtDesc)

        // Only the llAction button is offered; this second option is always hidden.
        createLater?.visibility = View.GONE
        // This local copy fills the views. The click handlers below read this.popupData when the
        // tap happens.
        val popupData = popupData
        proceed?.text = popupData.btnTxt

        // The match is exact and case-sensitive, so any other value, including null, takes the
        // image branch.
        if(popupData.displayType == "TEXT"){
            txtTitle?.text = popupData.title
            txtDesc?.text = popupData.description
            imageView_close?.visibility = View.VISIBLE
            llTxtType?.visibility = View.VISIBLE
            adImageView?.visibility = View.GONE
            lottieOffer?.playAnimation()
        }
        else{
            lottieOffer?.pauseAnimation()
            llTxtType?.visibility = View.GONE
            adImageView?.visibility = View.VISIBLE
            // With a null imageUrl no load starts and no listener callback runs.
            popupData.imageUrl?.let {
                setBannerImage(it)
            }
        }



        llAction?.setOnClickListener {
            try {
                // Any case of "INTERSTIAL" skips the callback and only dismisses. If the callback
                // throws, the exception is logged and dismiss is not reached.
                if (!this.popupData.action.equals("INTERSTIAL", ignoreCase = true)) {
                    popupValue.invoke(false, this.popupData)
                }
                dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        imageView_close?.setOnClickListener { view1: View? ->
            try {
                // Close reports true and the action reports false, so the caller can tell the two
                // apart.
                popupValue.invoke(true, this.popupData)
                dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }
    override fun onClick(view: View) {
    }

    private fun setBannerImage(bannerUrl: String) {

        try {
            // The listener hides the action, image and close views while loading. It shows them
            // again only on success, so after a failure the dialog has no visible way to act or
            // close.
            imageLoader?.displayImage(bannerUrl, adImageView, options,
                object : ImageLoadingListener {

                    override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                        try {
                            llAction?.visibility = View.VISIBLE
                            adImageView?.visibility = View.VISIBLE
                            imageView_close?.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            adImageView?.setImageBitmap(loadedImage)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }

                    override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                        try {
                            llAction?.visibility = View.GONE
                            adImageView?.visibility = View.GONE
                            imageView_close?.visibility = View.GONE

                            // The alert is shown only while the fragment is still added and its
                            // activity has window focus, so a late failure does not raise a dialog
                            // over a detached or backgrounded screen.
                            if (isAdded && activity != null && activity!!.hasWindowFocus()) {
                            showAlertDialog(this@CampaignPopup, "", "Not able to download offer. Please try after sometime.")
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }

                    override fun onLoadingStarted(imageUri: String, view: View) {
                        try {
                            llAction?.visibility = View.GONE
                            adImageView?.visibility = View.GONE
                            imageView_close?.visibility = View.GONE
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                    override fun onLoadingCancelled(imageUri: String, view: View) {

                    }
                })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    @SuppressLint("WrongConstant")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so this happens here, before
        // onCreateView supplies the view.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        try {
            dialog.setCanceledOnTouchOutside(true)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        return dialog
    }

    fun newInstance(popup: Popup): CampaignPopup {

        val fragment = CampaignPopup()
        this.popupData = popup
        return fragment
    }

    @SuppressLint("WrongConstant", "InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        val rootView = inflater.inflate(R.layout.compaign_banner_layout, container, false)

        try {
            // If there is no dialog or window, the !! throws. The exception is logged, and the
            // styling and non-cancelable flag are skipped, but the view is still returned.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
            // This is applied after onCreateDialog enabled cancel on outside touch. The close and
            // action views each call dismiss themselves.
            dialog!!.setCancelable(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops the animation started by the TEXT branch of initView.
            lottieOffer?.pauseAnimation()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }


    }


    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        imageLoader = ImageLoader.getInstance()
        // Caching in memory and on disk lets a banner URL that was shown before load again without
        // another download.
        options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
    }

    /**
     * Replaces the no-op default. Call it before the user can tap, since the handlers invoke
     * whatever is stored at click time.
     */
    fun setCallback(popupValue: ((Boolean, Popup) -> Unit)) {
        this.popupValue = popupValue
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // If the normal show throws, for example after the host's state was saved, the
            // fragment is added with commitAllowingStateLoss. The popup may then be missing if
            // that state is later restored.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }

    }

}
