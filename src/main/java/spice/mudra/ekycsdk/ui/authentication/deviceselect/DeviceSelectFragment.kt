/*
 * Shows a dialog that lists devices for the user to pick from. A caller builds it with
 * newInstance, which puts the device type list and authentication type into arguments, and sets
 * the pick handler with setCallback. onCreateView inflates the binding and creates AuthViewModel.
 * onViewCreated then reads the arguments, sets the heading, asks the view model to build the list
 * and observes deviceList to fill the adapter. A tap hands the chosen device to the callback and
 * closes the dialog.
 */
package spice.mudra.ekycsdk.ui.authentication.deviceselect

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDeviceSelectBinding

import spice.mudra.ekycsdk.base.ViewModelFactory
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.data.remote.RetrofitBuilder
import spice.mudra.ekycsdk.model.Devices
import spice.mudra.utils.Constants

class DeviceSelectFragment : DialogFragment() {

    /***
     * Initialisations
     ***/
    private lateinit var authViewModel: AuthViewModel

    private lateinit var deviceListAdapter: DeviceListAdapter

    private var _binding: FragmentDeviceSelectBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView, while _binding holds the inflated
     * layout.
     */
    private val binding get() = _binding!!

    /**
     * Defaults to a no-op, so without setCallback a tap only dismisses the dialog.
     */
    private var device : (Devices) -> Unit = {}
    private var deviceTypeList : ArrayList<String>? = null
    private var authenticationType : String? = null



    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The title feature is requested here, before the dialog gets content, and the window
     * background is cleared so the layout's own background shows. A touch outside does not close
     * the dialog, but back still does because isCancelable is true.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.requestFeature(Window.FEATURE_NO_TITLE)
            }
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = true
        } catch (ex: java.lang.Exception) {
            try {
                ex.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceSelectBinding.inflate(inflater,container,false)
        // authViewModel must exist before onViewCreated calls createDevice and observes
        // deviceList.
        setupViewModel()

        try {
            val window = dialog?.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

                window.setDimAmount(Constants.DIALOG_BACK_RANGE)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        return binding.root
    }

    /**
     * Sizes the shown dialog to the full screen width and 70% of the height, anchored at the
     * bottom. On a 1080x2400 screen, for example, the window becomes 1080x1680.
     */
    override fun onStart() {
        super.onStart()
        try {
            // Without a dialog there is no window to size.
            if (dialog == null) {
                return
            }
            val outMetrics = requireContext().resources.displayMetrics
            val width_dialog = outMetrics.widthPixels
            val height_dialog = outMetrics.heightPixels
            val window = dialog?.window
            window?.setLayout((1.0f * width_dialog).toInt(), (0.7f * height_dialog).toInt())
            try {
                val window_main = dialog?.window
                window_main?.setGravity(Gravity.BOTTOM)
                val window_animation = dialog?.window
                window_animation?.setWindowAnimations(R.style.DialogAnimation)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            deviceTypeList = it?.getStringArrayList("deviceTypeList")
            authenticationType = it?.getString("authenticationType")
            // Any type other than BIO or BFD, including a missing one, gets the iris heading.
            if(authenticationType != "BIO" && authenticationType != "BFD") {
                binding.txtHeading.text = getString(R.string.select_iris_device)
            } else {
                binding.txtHeading.text = getString(R.string.select_biometric_device)
            }
        }
        
        // createDevice runs only when the list argument is present, and authenticationType may
        // still be null here.
        deviceTypeList?.let {
            authViewModel.createDevice(it,authenticationType)
        }

        init()
        // Only non-empty lists are submitted, so an empty result leaves the rows already shown.
        authViewModel.deviceList.observe(this,{
            if (it.isNotEmpty())
            deviceListAdapter.submitList(it)
        })


    }

    private fun init(){
        // A tap reports the device through the callback first, then closes the dialog.
        deviceListAdapter = DeviceListAdapter {

            device(it!!)
            dismiss()

        }
        val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.deviceRecycler.layoutManager = mLayoutManager

        // The custom divider is used only if the drawable resolves; otherwise the decoration keeps
        // its default divider.
        val divider = ContextCompat.getDrawable(requireContext(),R.drawable.vertical_divider)
        val itemDecor = DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL)
        divider?.let {
            itemDecor.setDrawable(it)
        }
        binding.deviceRecycler.addItemDecoration(itemDecor)
        binding.deviceRecycler.adapter = deviceListAdapter

        clickListener()
    }

    private fun clickListener() {
        binding.ivCross.setOnClickListener {
            dismiss()
        }
    }

    private fun setupViewModel(){
        // The view model is scoped to this fragment, and the factory supplies it with a data
        // source built on RetrofitBuilder.apiService.
        val remoteDataSource = RemoteDataSource(RetrofitBuilder.apiService)
        authViewModel = ViewModelProvider(this, ViewModelFactory(remoteDataSource)).get(
            AuthViewModel::class.java)
    }

    fun setCallback(_device : (Devices ) -> Unit){
        this.device = _device
    }

    /**
     * Returns a new fragment whatever instance it is called on, with the values in arguments so
     * onViewCreated can read them under the same keys.
     */
    fun newInstance(deviceTypeList: ArrayList<String>, authenticationType: String): DeviceSelectFragment {
        val f = DeviceSelectFragment()
        val args = Bundle()
        args.putStringArrayList("deviceTypeList", deviceTypeList)
        args.putString("authenticationType",authenticationType)
        f.arguments = args
        return f
    }
}
