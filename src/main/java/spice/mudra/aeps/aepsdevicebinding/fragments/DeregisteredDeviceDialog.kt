/*
 * Shows a non-cancelable, untitled dialog whose title and description come from its arguments
 * Bundle, and closes it when the agree row is tapped. Callers build it with newInstance and a
 * Bundle holding the "tittle" and "desc" keys. onCreateDialog sets up the window and logs a
 * "shown" analytics event. onCreateView then inflates the binding, styles the window, copies the
 * two strings into the text views and wires the tap, which logs a second event before dismissing.
 * Each step has its own try block that logs failures to Crashlytics, so a failure in one step does
 * not stop the later ones.
 */
package spice.mudra.aeps.aepsdevicebinding.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DeRegisterDeviceBinding
import spice.mudra.application.MudraApplication

class DeregisteredDeviceDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set in onAttach, which runs before any view or dialog callback.
     */
    lateinit var mContext : Context
    /**
     * Defaults to an empty string, so a missing argument shows blank text instead of null.
     */
    var tittle : String = ""
    var desc  : String = ""
    lateinit var binding: DeRegisterDeviceBinding

    companion object{
        /**
         * The Bundle is stored as the fragment arguments so it is restored along with the fragment
         * when it is recreated.
         */
        fun newInstance(args : Bundle) : DeregisteredDeviceDialog{
            val dialog = DeregisteredDeviceDialog()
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
            // Must run before the content view is set, which DialogFragment does later with the
            // view from onCreateView.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Blocks the back button too, so the agree row is the only dismiss path set up here.
            isCancelable = false

            try {
                MudraApplication.setGoogleEvent("Device limit exceed dialog","shown","Device limit exceed dialog shown")
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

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
                inflater, R.layout.de_register_device, container, false
            )

            // Lets expressions in the layout observe lifecycle-aware data using this fragment's
            // lifecycle.
            binding.lifecycleOwner = this
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            // The transparent window background leaves only the inflated layout visible, without
            // the default dialog frame.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            // If a key is absent, the `!!` throws, the error is logged and the field keeps its
            // empty default. If only "desc" is absent, the title is still set.
            tittle = arguments!!.getString("tittle")!!
            desc = arguments!!.getString("desc")!!
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
        try{
            binding.txtDesc.text = desc
            binding.txtTitle.text = tittle
        }catch(e: Exception){
            Crashlytics.logException(e)
        }
        try {

            binding.llAgree.setOnClickListener  {
                try {
                    MudraApplication.setGoogleEvent(
                        "Device limit exceed dialog ok",
                        "Clicked",
                        "Device limit exceed dialog ok clicked"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {

                    // When the fragment is used as a plain embedded view there is no dialog to
                    // dismiss.
                    if (dialog != null) {
                        dismiss()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onClick(v: View?) {

    }
}
