/*
 * Shows a non-cancelable, untitled success dialog with a transparent window background, inflated
 * from a fixed layout with no text filled in from code. onCreateDialog prepares the window and
 * onCreateView inflates the binding. onStart runs once the dialog window exists; it stretches the
 * window to the full screen width, centres it and sets its animation. The Context stored in
 * onAttach supplies the display metrics for that width. Each step logs failures to Crashlytics
 * without stopping the others.
 */
package spice.mudra.aeps.aepsdevicebinding.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DeviceSuccessDialogBinding

class DeviceSuccessNewDialog : DialogFragment() {
    
    lateinit var mContext : Context
    lateinit var binding: DeviceSuccessDialogBinding

    companion object{
        fun newInstance(args : Bundle) : DeviceSuccessNewDialog{
            val dialog = DeviceSuccessNewDialog()
            dialog.arguments = args
            return(dialog)
        }
    }


    override fun onAttach(context : Context) {
        super.onAttach(context)
        try {
            mContext = context

        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
        // Kept in its own try block, so if the window is null and `!!` throws, the title and
        // cancel settings below still run.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            Crashlytics.logException(e);
        }
        try {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.device_success_dialog, container, false
            )

            binding.lifecycleOwner = this
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (arguments!=null) {
                arguments
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // Returns early when the fragment is not shown as a dialog, since there is no window
            // to size.
            if (dialog == null) return

            val width: Int
            val displayMetrics = mContext.resources.displayMetrics
            width = displayMetrics.widthPixels

            // The factor 1.0 gives the full screen width, e.g. 1080 px wide metrics give a 1080 px
            // window. The height wraps the content.
            dialog?.window?.setLayout((1.0 * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            try {
                dialog?.window?.setGravity(Gravity.CENTER)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch(e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
