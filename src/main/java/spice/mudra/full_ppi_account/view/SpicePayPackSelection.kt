/*
 * Shows the wallet types from cached static data as a list in a dialog pinned to the bottom of the
 * screen, and reports whether the user confirmed or closed it. The host creates the dialog with
 * newInstance, registers a Boolean callback through setCallback and shows it. Confirm dismisses
 * and passes true; the close icon dismisses and passes false. The lifecycle order matters:
 * onAttach stores the context that onStart later reads for the screen width, and onViewCreated
 * styles the window before init loads and binds the list.
 */
package spice.mudra.full_ppi_account.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSpicePayPackSelectionBinding
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.model.staticdata.WalletType
import spice.mudra.full_ppi_account.view.adapter.SpicePayListAdapter
import spice.mudra.utils.Constants

class SpicePayPackSelection : DialogFragment() {

    companion object {
        fun newInstance() = SpicePayPackSelection()
    }

    private var _binding: FragmentSpicePayPackSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    lateinit var spicePayListAdapter: SpicePayListAdapter
    /**
     * init appends the parsed wallet types to this list rather than replacing it.
     */
    var listMain: ArrayList<WalletType> = arrayListOf()
    /**
     * Defaults to a no-op, so confirm and close still dismiss the dialog when no callback was set.
     */
    private var isConfirm: ((Boolean) -> Unit) = {}
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature works only before the window's content is set, which is why the title is
        // removed here rather than after the view exists.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // A tap outside the dialog does not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpicePayPackSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }


    override fun onStart() {
        super.onStart()
        try {
            val dialog: Dialog? = dialog
            if (dialog != null) {
                with(dialog.window) {
                    // Makes the window as wide as the display, so on a 1080-pixel-wide screen it
                    // is 1080 pixels wide. Its height fits the content, it sits at the bottom edge
                    // and it uses the DialogAnimation style.
                    this?.setLayout(mContext.getResources().displayMetrics.widthPixels,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                    this?.setGravity(Gravity.BOTTOM)
                    this?.setWindowAnimations(R.style.DialogAnimation)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // A transparent window background leaves only the layout's own background visible; the dim
        // level behind the dialog comes from Constants.DIALOG_BACK_RANGE.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
        init()
    }

    fun init() {
        try {
            MudraApplication.setGoogleEvent(SpicePayPackSelection::class.java.simpleName + "SpicePayPackSelection Init",
                "Clicked", "SpicePayPackSelection Init")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val result = prefs.getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""

        // When the cached JSON is missing, the empty-string default skips parsing and the adapter
        // gets an empty list. A null at any step from payload to walletTypes (walleyTypeScreen as
        // named) likewise adds nothing.
        if (!result.equals("")) {
            val mainData = Gson().fromJson(result, PayloadDataInternalString::class.java)
            mainData?.payload?.walleyTypeScreen?.walletTypes?.let { listMain.addAll(it) }
        }

        spicePayListAdapter = SpicePayListAdapter()

        spicePayListAdapter.setCallback { it ->

        }

        binding.recyclerViewSPayType.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = spicePayListAdapter
        }
        spicePayListAdapter.submitList(listMain)

        binding.txtConfirm.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "SpicePayPackSelection Confirm",
                    "Clicked",
                    "SpicePayPackSelection Confirm")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The dialog is dismissed before the callback runs, so the host handles the result
            // while the dialog is already closing.
            dismiss()
            isConfirm(true)
        }

        binding.imgClose.setOnClickListener {
            dismiss()
            isConfirm(false)
        }

    }

    /**
     * Replaces any earlier callback; it must be set before the user taps confirm or close for the
     * result to reach the host.
     */
    fun setCallback(isConfirm: ((Boolean) -> Unit)) {
        this.isConfirm = isConfirm
    }
}
