/*
 * Shows a searchable list of banks and opens the account-detail screen for whichever bank the user
 * picks. onCreate binds the layout, gets the view model, builds the bank list adapter and the
 * search watcher, then checks storage permission. checkPermission calls the view model's callApi
 * only when read/write permission is already held, and otherwise requests it. An observer on the
 * view model's bankList refreshes the adapter, rebuilds the autocomplete adapter and switches the
 * empty-state view. Permission results come back through request codes in onPermissionsGranted and
 * onActivityResult, which either show dialogs or retry the API call.
 */
package spice.mudra.newbank.Activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNewbankBinding
import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.CspAddAccDetail
import spice.mudra.csp_cred.Interfaces.FilterListeners
import spice.mudra.newbank.adapter.AutoCompleteAdapter
import spice.mudra.newbank.adapter.BankAdapter
import spice.mudra.newbank.adapter.NewlistsAdapter
import spice.mudra.newbank.adapter.atoz_Adapter
import spice.mudra.newbank.models.BankList
import spice.mudra.newbank.viewmodel.newBankViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showPermissionDialogWithoutProceed

/**
 * Implements FilterListeners so AutoCompleteAdapter can hand its filter results back through
 * filteringFinished.
 */
class NewbankActivity : RuntimePermissionsActivity(), FilterListeners {
    /**
     * Assigned only in setAuto, and only when nameBankList2 has entries, so it must not be read
     * before the first non-empty bank list arrives.
     */
    internal lateinit var bnkNameAdap: AutoCompleteAdapter
    lateinit var binding: ActivityNewbankBinding
    internal lateinit var bankList: RecyclerView
    lateinit var bankViewModel: newBankViewModel
    var adapter: BankAdapter? = null
    internal var filter: Filter? = null
    private var zadapter: atoz_Adapter? = null
    /**
     * Request code passed to requestAppPermissions; onPermissionsGranted matches it in its last
     * branch to start the API call.
     */
    internal var WRITE_STORAGE: Int = 31
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityNewbankBinding>(this, R.layout.activity_newbank)
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        bankViewModel = ViewModelProviders.of(this).get(newBankViewModel::class.java)

        // The adapter is built before any observer fires, from whatever bankList holds now,
        // possibly null; later emissions only notify this same adapter and never rebuild it.
        initRecyclerview()
        // Either calls the API at once or starts a permission request whose grant is handled in
        // onPermissionsGranted.
        checkPermission()
        // A null emission is ignored. A non-empty list refreshes both adapters and enables search,
        // and an empty list disables search and shows the nobanks view.
        bankViewModel.bankList.observe(this, Observer { banks ->

            if (banks != null) {
                if (banks!!.isNotEmpty()) {
                    notifyAdap()
                    // Runs on every non-empty emission, so the autocomplete adapter is recreated
                    // from the current nameBankList2 each time.
                    setAuto()

                    try {
                        binding.bankNameAutoComplete.setEnabled(true)
                        binding.nobanks.setVisibility(View.GONE)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        binding.bankNameAutoComplete.setEnabled(false)
                        binding.nobanks.setVisibility(View.VISIBLE)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

            }


        })

        // Lets the binding observe LiveData used in layout expressions for as long as this
        // activity is alive.
        binding.lifecycleOwner = this

            try {
                binding.toolbar.backArrow.setOnClickListener {
                    onBackPressed()
                }
                binding.toolbar.titleText.setText(resources.getString(R.string.add_new_account))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

    }

    private fun checkPermission() {
        if (CommonUtility.hasPermissions(
                this,
                CommonUtility.permissionsReadWriteValues()
            )
        ) {
            bankViewModel?.callApi(this)
        } else {
            // The WRITE_STORAGE code routes a later grant to the branch of onPermissionsGranted
            // that calls callApi.
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
        }
    }

    private fun initRecyclerview() {
        try {
            // Receives the popular-bank list and the note extra besides the main list and its
            // RecyclerView.
            adapter = BankAdapter(
                this,
                bankViewModel.bankList.value, binding.bankList, bankViewModel.getPopBankList(),
                getNote()
            )

            binding.bankList.setAdapter(adapter)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Kept in its own try block, so a failure while building the adapter does not stop the
            // search watcher from being attached.
            searchClick()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    private fun notifyAdap() {
        adapter?.notifyDataSetChanged()
    }


    /**
     * Only switches which list is visible; the matching itself is done by AutoCompleteAdapter's
     * filter, which reports back through filteringFinished.
     */
    private fun searchClick() {
        binding.bankNameAutoComplete.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field instead of s. Lowercasing does not change the length test: ""
                // shows the full bankList, and "s" (length 1) shows filterList.
                val text = binding.bankNameAutoComplete.text.toString().lowercase()
                try {
                    if (text.length < 1) {
                        binding.bankList.setVisibility(View.VISIBLE);
                        binding.filterList.setVisibility(View.GONE);
                    } else {
                        binding.bankList.setVisibility(View.GONE);
                        binding.filterList.setVisibility(View.VISIBLE);
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e);
                }
            }
        })
    }


    /**
     * Does nothing when nameBankList2 is empty, which leaves any earlier adapter and listeners in
     * place.
     */
    private fun setAuto() {
        if (!bankViewModel.nameBankList2.isEmpty()) {

            bnkNameAdap = AutoCompleteAdapter(
                this, android.R.layout.simple_list_item_1,
                bankViewModel.nameBankList2)
            bnkNameAdap.setFilterListeners(this)
            binding.bankNameAutoComplete.setAdapter(bnkNameAdap)
            // A zero drop-down height keeps the popup from showing, so matches appear only in
            // filterList.
            binding.bankNameAutoComplete.setDropDownHeight(0);

            // A threshold of 1 starts filtering on the first character, the same point at which
            // the watcher switches to filterList.
            binding.bankNameAutoComplete.setThreshold(1);
            // The picked display string is passed to sendData, which looks it up by exact name in
            // fullBankList.
            binding.bankNameAutoComplete.setOnItemClickListener { av, arg1, indexNo, arg3 ->

                val selected = av.getItemAtPosition(indexNo).toString()
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "- BANK searched $selected", "Success", "ADD new Bank")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                sendData(selected);

            }

            try {
                binding.bankNameAutoComplete.setOnDismissListener {
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Despite its name, the parameter is the list of matching names. A new NewlistsAdapter is
     * built on every filter pass, and the drop-down is dismissed again to keep the popup hidden.
     */
    override fun filteringFinished(filteredItemsCount: MutableList<String>) {
        var filterAdapter = NewlistsAdapter(
            this, filteredItemsCount
        );
        binding.filterList.setAdapter(filterAdapter);

        binding.bankNameAutoComplete.dismissDropDown()

    }

    /**
     * Returns the "note" extra. It returns an empty string when there are no extras, and also when
     * the key is missing, because the !! throws, the exception is logged and execution falls
     * through.
     */
    internal fun getNote(): String {
        val extras = intent.extras
        if (extras != null) {
            try {
                return extras.getString("note")!!;
            } catch (e: Exception) {
                Crashlytics.logException(e);
            }
        }
        return "";
    }

    /**
     * Asks the view model for the next page and then calls setNewBanks. Each call has its own try,
     * so a failure in the first still lets the second run.
     */
    fun getPagedData() {
        try {
            bankViewModel.getPagedData()

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        try {
            try {
                bankViewModel.setNewBanks()
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * Request 84 is the app-settings screen opened from dialogPermissionWithoutProceed; on return,
     * permission is checked again and the API runs if it is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 84) {
            try {
                checkPermission()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Finishes the activity directly rather than using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Codes 3000 and 3003 show a dialog that can retry the API, 3111 does the same with cameraOpen
     * false, and 3001, 3002 and 3101 show a dialog that sends the user to app settings.
     * WRITE_STORAGE (31) calls the API directly, and any other code does nothing.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {
                val cameraTitle = getString(R.string.camera_permission_title)
                val cameraDesc = getString(R.string.camera_permission_desc)
                promptDialogPermission(cameraTitle, cameraDesc, true)
            } else if (requestCode == 3001) {
                val cameraTitle = getString(R.string.camera_permission_title)
                val cameraDesc = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(cameraTitle, cameraDesc)
            } else if (requestCode == 3002) {
                val readWriteTitle = getString(R.string.read_write_storage_title)
                val readWriteDesc = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(readWriteTitle, readWriteDesc)
            } else if (requestCode == 3003) {
                val readWriteTitle = getString(R.string.read_write_storage_title)
                val readWriteDesc = getString(R.string.read_write_storage_description)
                promptDialogPermission(readWriteTitle, readWriteDesc, true)
            } else if (requestCode == 3111) {
                val readWriteTitle = getString(R.string.read_write_storage_title)
                val readWriteDesc = getString(R.string.read_write_storage_description)
                promptDialogPermission(readWriteTitle, readWriteDesc, false)
            } else if (requestCode == 3101) {
                val readWriteTitle = getString(R.string.read_write_storage_title)
                val readWriteDesc = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(readWriteTitle, readWriteDesc)
            } else if (requestCode == WRITE_STORAGE) {
                if (bankViewModel != null) {
                    bankViewModel.callApi(this)

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * On Proceed, Android N and later re-check permission and then either call the API or request
     * permission again, while older versions call the API without checking. On Exit, the activity
     * closes.
     */
    private fun promptDialogPermission(title: String, description: String, cameraOpen: Boolean) {
        try {
            val exitStr = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this,
                title,
                description,
                "Proceed",
                exitStr,
                R.layout.permission_dialog,
                { param ->

                    if (param) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(
                                        this,
                                        CommonUtility.permissionsReadWriteValues()
                                    )
                                ) {
                                    try {
                                        bankViewModel?.callApi(this)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e);
                                    }

                                } else {

                                    // Uses WRITE_STORAGE again, so a grant from this retry also
                                    // reaches the callApi branch of onPermissionsGranted.
                                    super.requestAppPermissions(
                                        CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name,
                                        WRITE_STORAGE
                                    )
                                }

                            } else {
                                try {
                                    bankViewModel?.callApi(this)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }


                    } else {
                        // Declining the dialog closes the screen, because the bank list cannot
                        // load without the API call.
                        finish()
                    }
                })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * On Proceed, opens this app's system settings page for result code 84; declining takes no
     * action here.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val exitStr = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this,
                title,
                description,
                "Proceed",
                exitStr,
                R.layout.permission_dialog,
                { param ->

                    if (param) {
                        try {
                            val intent = Intent()
                            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A "package" scheme URI built from this app's package name selects
                            // its own details page in the system settings.
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, 84)
                        } catch (e: Exception) {
                            Crashlytics.logException(e);
                        }

                    }
                })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Scans fullBankList linearly using an exact, case-sensitive match. Every matching entry
     * starts CspAddAccDetail, so two banks with the same name would open the screen twice, and an
     * empty list or no match does nothing.
     */
    fun sendData(name: String) {
        if (bankViewModel.fullBankList.size > 0) {
            for (bnkData: BankList in bankViewModel.fullBankList) {
                if (bnkData.bankName.equals(name)) {
                    try {
                        // Passes the bank's name, code, logo and nickname, together with the note
                        // extra, to the account-detail screen.
                        val myIntent = Intent(this, CspAddAccDetail::class.java)
                        myIntent.putExtra("BANK_NAME", bnkData.bankName)
                        myIntent.putExtra("note", getNote())
                        myIntent.putExtra("BANK_IIN", bnkData.bankCode)
                        myIntent.putExtra("BANK_LOGO", bnkData.logo)
                        myIntent.putExtra("BANK_NICKNAME", bnkData.nickName)
                        myIntent.putExtra("BANK_ISENABLED", bnkData.nickName)
                        startActivity(myIntent)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                }
            }
        }

    }
}
