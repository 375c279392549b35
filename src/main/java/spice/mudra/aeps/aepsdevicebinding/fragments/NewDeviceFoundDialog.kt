/*
 * Shows a bottom-anchored dialog that cannot be cancelled by touching outside it, fetches the
 * device list through a ViewModel and lists the devices in a RecyclerView. onCreateView inflates
 * the binding, obtains the ViewModel and wires the adapter to the shared mydeviceList, then calls
 * hitapi. hitapi starts the fetch and observes the resulting LiveData. On a response status of "S"
 * the observer saves three payload strings to default SharedPreferences, appends the payload
 * devices to the list and refreshes the adapter. A logout response code ends the session, and any
 * other response shows an alert. The binding, ViewModel and adapter must all exist before hitapi
 * runs, because the observer uses all three.
 */
package spice.mudra.aeps.aepsdevicebinding.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.NewDeviceFoundDialogBinding
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.adapters.MyDeviceRecylerAdpater
import spice.mudra.aeps.models.DeviceList
import spice.mudra.aeps.models.DevicesListPojo
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class NewDeviceFoundDialog : DialogFragment() {
    /**
     * The adapter holds this same list instance, and the observer appends to it. Changes here
     * therefore reach the RecyclerView once the adapter is notified.
     */
    val mydeviceList = ArrayList<DeviceList>()
    lateinit var mContext: Context
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    lateinit var binding: NewDeviceFoundDialogBinding
    lateinit var mAdapter: MyDeviceRecylerAdpater

    companion object {

        /**
         * Stores the bundle as the fragment's arguments, so it is kept across recreation.
         * onCreateView checks for arguments but reads no values from them.
         */
        fun newInstance(args: Bundle): NewDeviceFoundDialog {
            val fragment = NewDeviceFoundDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The fragment is attached at this point, so requireContext returns the attached
            // context. mContext is lateinit and is later used by the adapter, the preferences
            // writes and onStart.
            mContext = requireContext()

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // A transparent window background lets the layout's own background and shape show
            // through.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // requestFeature has to run before any content is set on the window, which is why it
            // is called here and not in onCreateView.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // With isCancelable false, the back key no longer cancels the dialog on its own. The
            // key listener in onCreateView handles back explicitly.
            this.isCancelable = false

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = DataBindingUtil.inflate<NewDeviceFoundDialogBinding>(

                inflater, R.layout.new_device_found_dialog, container, false
            )
            // Lets LiveData bound in the layout follow this fragment's lifecycle.
            binding.lifecycleOwner = this
            // The ViewModel is scoped to this fragment, so it is kept across configuration changes
            // as long as the fragment is.
            fetchDeviceListViewModle =
                ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            if (arguments != null) {

            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // The listener returns true for every key, so every key event is consumed. Back
            // dismisses the dialog directly because normal cancellation is disabled.
            dialog!!.setOnKeyListener { dialogInterface, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog!!.dismiss()
                }
                true
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {

            binding.rvMyDeviceList.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // The adapter receives the fragment's own list rather than a copy, and an empty string
            // as its third argument.
            mAdapter = MyDeviceRecylerAdpater(mContext, mydeviceList, "")
            binding.rvMyDeviceList.adapter = mAdapter

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // Runs last so that the binding, ViewModel and adapter are already set when emissions
            // arrive.
            hitapi()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return binding.root
    }

    fun hitapi() {

        try {
            // If the fetch throws, the exception is logged and the method still goes on to
            // observe. The return only runs if logging itself throws.
            fetchDeviceListViewModle.fetchDeviceData("")
        } catch (e1: Exception) {
            try {
                Crashlytics.logException(e1)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
                return
            }
        }

        try {
            // The fragment is the lifecycle owner, so emissions are delivered only while it is at
            // least started.
            fetchDeviceListViewModle.getDeviceDataViewModel().observe(this,
                Observer<Resource<Any?>> { resource ->

                    try {
                        if (resource != null) {
                            try {
                                // Passes the current status to the layout's resource variable
                                // before any branching. Loading and error states therefore reach
                                // the view too.
                                binding.resource = resource.status
                            } catch (e1: java.lang.Exception) {
                                try {
                                    Crashlytics.logException(e1)
                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                    return@Observer
                                }
                            }
                        }
                        // A null emission gets a generic error alert and stops here.
                        if (resource == null) {
                            showAlertDialog(
                                MudraApplication.getAppContext().resources.getString(R.string.error),
                                MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                            )
                            return@Observer
                        }

                        // An ERROR status shows the resource message under the timeout title, and
                        // the list is left unchanged.
                        if (resource.status === Status.ERROR) {
                            showAlertDialog(
                                MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                                resource.message.toString()
                            )
                            return@Observer
                        }


                        // For example, an emission that has a status but no data stops here after
                        // its status has already reached the binding.
                        if (resource.data == null) {
                            return@Observer
                        }


                        // If data is not a DevicesListPojo, the cast throws, and the outer catch
                        // logs the exception.
                        val pojo = resource.data as DevicesListPojo

                        // Only "S", in any letter case, continues to the list update. A null
                        // responseStatus falls through to the logout-code check.
                        if (pojo.responseStatus != null && pojo.responseStatus.equals("S", ignoreCase = true)) {

                            // Each key is written with its own synchronous commit. If any write
                            // throws, the remaining writes and the list update are skipped.
                            try {
                                //save device data limit
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                    .putString("device_binding_limit", pojo.payload.limit)
                                    .commit()

                                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                    .putString("DEVICE_FULL_TITTLE", pojo.payload.deviceTitle)
                                    .commit()

                                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                    .putString("DEVICE_FULL_DESC", pojo.payload.deviceMessage)
                                    .commit()

                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                                return@Observer
                            }

                        } else if (pojo.responseCode.equals(
                                Constants.LOGOUT_RESPONSE_CODE,
                                ignoreCase = true
                            )
                        ) {
                            try {
                                // Ends the session when the response code matches
                                // Constants.LOGOUT_RESPONSE_CODE. The list is not touched.
                                logoutWithClearTask()
                            } catch (ex: Exception) {
                                try {
                                    Crashlytics.logException(ex)
                                } catch (e1: java.lang.Exception) {
                                    Crashlytics.logException(e1)
                                }
                            }
                            return@Observer

                        } else {
                            try {
                                // Any other response shows its description with an empty title.
                                showAlertDialog("", pojo.responseDescription)
                            } catch (ex: Exception) {
                                try {
                                    Crashlytics.logException(ex)
                                } catch (e1: java.lang.Exception) {
                                    Crashlytics.logException(e1)
                                }

                            }
                            return@Observer

                        }

                        try {
                            // Appends without clearing, so each successful emission adds its
                            // devices after the entries already in the list.
                            mydeviceList.addAll(pojo.payload.deviceList)
                        } catch (e1: java.lang.Exception) {
                            try {
                                Crashlytics.logException(e1)
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                                return@Observer
                            }
                        }

                        try {
                            // Tells the adapter to rebind every row after the append.
                            mAdapter.notifyDataSetChanged()

                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                    } catch (e: java.lang.Exception) {
                        try {
                            Crashlytics.logException(e)
                        } catch (e1: java.lang.Exception) {
                            Crashlytics.logException(e1)
                        }
                    }

                })
        } catch (e1: java.lang.Exception) {
            Crashlytics.logException(e1)
        }

    }


    override fun onStart() {
        super.onStart()
        try {
            // Returns early when the fragment has no dialog to size.
            if (dialog == null) {
                return;
            }
            val dimensions = mContext.resources.displayMetrics
            val width = dimensions.widthPixels
            // The factor 1.0 gives the full screen width. For example, a 1080 px wide display
            // yields a 1080 px window whose height wraps its content.
            val percentWidth = 1.0f
            dialog?.window
                ?.setLayout((width * percentWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT);

            try {
                // Anchors the window to the bottom of the screen and applies the DialogAnimation
                // style to its window transitions.
                dialog?.window?.setGravity(Gravity.BOTTOM);
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation);
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }


        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

}
