/*
 * Shows the user's registered devices in a list fed by FetchDeviceListViewModle and lets the user
 * start binding another device. onCreate reads the TYPE extra and builds the toolbar, an optional
 * alert banner from preferences and the adapter. It then subscribes to the view model's device
 * data. onResume starts a fetch only while the hit_api preference is true, and a successful
 * response sets it false and saves the device limit and full-list texts that the add button later
 * reads. The list, the empty view and the error and logout paths are all driven from that one
 * observer.
 */
package spice.mudra.aeps.aepsdevicebinding.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MyDeviceListAepsBinding
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.adapters.MyDeviceRecylerAdpater
import spice.mudra.aeps.aepsdevicebinding.fragments.DeregisteredDeviceDialog
import spice.mudra.aeps.models.DeviceList
import spice.mudra.aeps.models.DevicesListPojo
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/*
*Comment: This deviceList use registered device list.
*/
open class MyDeviceListActivity : AppCompatActivity() {
    lateinit var binding: MyDeviceListAepsBinding
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * Holds the devices shown by mAdapter. The observer refills it on each successful response,
     * and the add button compares its size with the saved limit.
     */
    val mydeviceList= ArrayList<DeviceList>()
    lateinit var mAdapter: MyDeviceRecylerAdpater
    /**
     * Stays empty unless the launching intent carries TYPE. It is passed to the adapter and to
     * each fetchDeviceData call made by hitapi.
     */
    var serviceType=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.my_device_list_aeps) as MyDeviceListAepsBinding
            binding.lifecycleOwner = this
            // The view model is scoped to this activity, so its device data outlives configuration
            // changes.
            fetchDeviceListViewModle = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // This runs before the adapter is created below, because the adapter receives
            // serviceType at construction. If TYPE maps to null, the !! throws, the exception is
            // logged and serviceType stays empty.
            if (intent.hasExtra("TYPE")) {
                serviceType=intent.getStringExtra("TYPE")!!
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.toolbar.walletView.visibility=View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.toolbar.titleText.text=getString(R.string.my_devices)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.toolbar.backArrow.setOnClickListener { v: View? ->
                onBackPressed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // All three keys default to an empty string. With nothing stored the Y check fails and
            // the banner is hidden. Only Y, in any letter case, shows the banner with the stored
            // title and description.
            val visible=PreferenceManager.getDefaultSharedPreferences(this).getString("visiblity_device_tittle","")!!
            val tittle=PreferenceManager.getDefaultSharedPreferences(this).getString("device_tittle","")!!
            val desc=PreferenceManager.getDefaultSharedPreferences(this).getString("device_tittle_desc","")!!
            if (visible != null && visible.equals("Y", true)) {
                try {
                    binding.constraintAlert.visibility=View.VISIBLE
                    binding.txtAlertTitle.text=tittle
                    binding.txtAlertDesc.text=desc
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }else
                try {
                    binding.constraintAlert.visibility=View.GONE
                    binding.txtAlertTitle.text=""
                    binding.txtAlertDesc.text=""
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The adapter is built around mydeviceList, which is still empty here. Rows appear
            // only after the observer fills the list and calls notifyDataSetChanged.
            binding.rvMyDeviceList.layoutManager = LinearLayoutManager(
                    this, RecyclerView.VERTICAL, false
            )
            mAdapter = MyDeviceRecylerAdpater(this, mydeviceList,serviceType)
            binding.rvMyDeviceList.adapter = mAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.fab.setOnClickListener { v: View? ->
                try {
                    // The limit comes from the last successful response, which the observer
                    // stores, and it defaults to 10 before any is stored. With a limit of 10, a
                    // list of 10 devices opens the full-list dialog, while a list of 9 opens
                    // DeviceConncted. A limit that is not a whole number makes toInt throw, which
                    // is logged and opens nothing.
                    val maxDevice = PreferenceManager.getDefaultSharedPreferences(this).getString("device_binding_limit", "10")
                    try {
                        if (mydeviceList.size >= maxDevice!!.toInt()) {
                            try {
                                MudraApplication.setGoogleEvent("Binding Add device button clicked but limit full", "Add device button clicked", "Add device button clicked")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                val bundle = Bundle()
                                // The dialog texts are the deviceTitle and deviceMessage saved
                                // from the last successful response, or empty if none has been
                                // saved.
                                bundle.putString("tittle", PreferenceManager.getDefaultSharedPreferences(this).getString("DEVICE_FULL_TITTLE", ""))
                                bundle.putString("desc", PreferenceManager.getDefaultSharedPreferences(this).getString("DEVICE_FULL_DESC", ""))
                                DeregisteredDeviceDialog.newInstance(bundle).show(supportFragmentManager, "DE-REGISTER_DIALOG")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else {
                            try {
                                MudraApplication.setGoogleEvent("Binding Add device button clicked", "Add device button", "clicked")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                // The list is not refreshed from here. A new fetch happens on the
                                // next onResume only if hit_api is true at that point.
                                startActivity(Intent(this, DeviceConncted::class.java))
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        try {
            // Each emitted Resource is handled in order: a null resource, then an ERROR status,
            // then missing data, and finally the response's own status field.
            fetchDeviceListViewModle.getDeviceDataViewModel().observe(this@MyDeviceListActivity,
                    { resource: Resource<*>? ->
                        try {
                            try {
                                if (resource != null) {
                                    // Binding the status first lets the layout react to every
                                    // non-null state, including states that carry no data, before
                                    // the checks below return.
                                    binding.setResource(resource.status)
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // A null resource gets a generic error alert built from
                            // application-context strings, and handling stops there.
                            if (resource == null) {
                                try {
                                    showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error)
                                            , MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                                } catch (e: java.lang.Exception) {
                                    try {
                                        Crashlytics.logException(e)
                                    } catch (e: java.lang.Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                                return@observe
                            }
                            if (resource.status == Status.ERROR) {
                                try {
                                    showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title)
                                            , resource.message.toString())
                                } catch (e: Exception) {
                                    try {
                                        Crashlytics.logException(e)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                                return@observe
                            }
                            // A non-error resource without data changes only the status bound
                            // above.
                            if (resource.data == null) {
                                return@observe
                            }
                            // The cast expects DevicesListPojo. A responseStatus of S, in any
                            // letter case, marks success.
                            val contactListResponse = resource.data as DevicesListPojo?
                            if (contactListResponse!!.responseStatus != null && contactListResponse!!.responseStatus
                                            .equals("S", ignoreCase = true)) {
                                try {
                                    try {
                                        // Clearing hit_api stops onResume from fetching again, so
                                        // returning to this screen reuses the current list while
                                        // the flag stays false.
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                                .edit().putBoolean("hit_api", false)
                                                .commit()
                                    } catch (e: java.lang.Exception) {
                                        try {
                                            Crashlytics.logException(e)
                                        } catch (e: java.lang.Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                    try {
                                        // These three values feed the add button: limit caps the
                                        // device count, and deviceTitle and deviceMessage fill the
                                        // full-list dialog. Each is committed synchronously before
                                        // the list is updated.
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                                .edit().putString("device_binding_limit",
                                                        contactListResponse!!.payload.limit)
                                                .commit()
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                                .edit().putString("DEVICE_FULL_TITTLE",
                                                        contactListResponse!!.payload.deviceTitle)
                                                .commit()
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                                .edit().putString("DEVICE_FULL_DESC",
                                                        contactListResponse!!.payload.deviceMessage)
                                                .commit()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    // An empty device list in the response swaps in the empty
                                    // view and clears mydeviceList.
                                    if (contactListResponse!!.payload.deviceList.size > 0) {
                                        try {
                                            // The old contents are replaced rather than appended
                                            // to, so a refetch that returns 3 devices leaves
                                            // exactly 3 rows.
                                            if (mydeviceList.size > 0)
                                                mydeviceList.clear();
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            mydeviceList.addAll(contactListResponse!!.payload.deviceList)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            binding.emptyView.visibility=View.GONE
                                            binding.rvMyDeviceList.visibility=View.VISIBLE
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                    }else
                                        try {
                                            mydeviceList.clear()
                                            binding.emptyView.visibility=View.VISIBLE
                                            binding.rvMyDeviceList.visibility=View.GONE
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    // This runs after both the filled branch and the empty branch,
                                    // so the adapter redraws from the updated mydeviceList.
                                    mAdapter.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                try {
                                    // A failure whose responseCode equals
                                    // Constants.LOGOUT_RESPONSE_CODE, ignoring case, ends the
                                    // session through logoutWithClearTask. Any other failure shows
                                    // responseDescription in an untitled alert. In both cases the
                                    // list is left unchanged.
                                    if (contactListResponse!!.responseCode
                                                    .equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                        try {
                                            logoutWithClearTask()
                                        } catch (ex: java.lang.Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                    } else {
                                        showAlertDialog("", contactListResponse!!.responseDescription)
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onResume() {
        super.onResume()

        try {
            // Reports this screen name to analytics on each resume.
            MudraApplication.setScreenName(this,"AEPS Binded Device List","AEPS Binded Device List")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // hit_api defaults to true, so the first resume with nothing stored fetches. The
            // observer sets it false only after a successful response, so later resumes skip the
            // call. A failed response leaves the flag unchanged, so the next resume tries again.
            if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("hit_api", true)) {
                try {
                    hitapi()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: java.lang.Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Sends serviceType to the view model's fetch. The result arrives through the observer
     * registered in onCreate, not as a return value.
     */
    fun hitapi(){
        try {
            fetchDeviceListViewModle.fetchDeviceData(serviceType)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
