/*
 * Shows the details of one bank account passed in through the fragment arguments, and offers
 * actions based on the account's status and flags. onCreateView copies the arguments into fields
 * through hasString and hasBoolean, fills the labels, and chooses which of three button groups is
 * visible: active non-primary, active primary or inactive. onClick logs an analytics event for the
 * tapped button. Then, only if the matching flag allows it, it either asks the host
 * ManageBankAccountsActivity to run hitApiInitApi with "VERIFY" or "DEFAULT", or opens a dialog
 * fragment to remove the account or to pick a new primary. The host must be
 * ManageBankAccountsActivity, because the code casts activity to that type and reads its toolbar
 * binding and activeAccountList.
 */
package spice.mudra.csp_cred

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAccdtlBinding
import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.csp_cred.cspviewmodel.BankDetailsViewModel

/**
 * The fragment is the listener for all five buttons, so onClick tells them apart by comparing the
 * clicked view with the binding's fields.
 */
class CSPAccDetailsFragment : Fragment(), View.OnClickListener {

    lateinit var dialog_details: Dialog
    lateinit var dialog: Dialog
    lateinit var ot: String
    /**
     * Replaced in onCreateView by the host activity's activeAccountList; openChangePrimaryDialog
     * decides from its size.
     */
    var activeAccountList = ArrayList<BankList>()
    val map2: HashMap<String, String> = HashMap()
    var myresponse: String = ""
    var bankListArray = ArrayList<BankList>()
    private lateinit var mContext: Context
    lateinit var binding: ActivityAccdtlBinding
    private lateinit var bankNameVar: String
    private lateinit var accountNumberVar: String
    private lateinit var ifscVar: String
    private lateinit var remarksVar: String
    private lateinit var status: String
    /**
     * The four flags below are read from the arguments in onCreateView. They drive both which
     * buttons are visible and whether a click does anything.
     */
    private var removable = false
    private var setAsDefault = false
    private var primary = false
    private var pref: SharedPreferences? = null
    lateinit var bundle: Bundle
    lateinit var model: BankDetailsViewModel
    private var verificationAllowed = false

    companion object {
        fun newInstance(): CSPAccDetailsFragment {
            return CSPAccDetailsFragment()

        }
    }

    /**
     * Stores the context early; onCreateView later overwrites it with the host activity, which the
     * Toast in openChangePrimaryDialog uses.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            mContext = context

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Returns false both when the key is missing and when it is stored as false. bundle must
     * already be assigned, so it is only called after the assignment in onCreateView.
     */
    fun hasBoolean(key: String): Boolean {
        bundle.let {
            return if (it.containsKey(key)) {
                bundle.getBoolean(key, false)
            } else {
                false
            }
        }

    }

    /**
     * Returns "" when the key is missing or the stored value is null. That way each lateinit
     * String field always gets a value, and the empty check on remarks works.
     */
    fun hasString(key: String): String {
        var result = ""
        bundle.let {
            if (it.containsKey(key)) {
                result = bundle.getString(key).orEmpty()
            }
        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_accdtl, container, false)
        val rootView: View = binding.root

        // All setup runs inside one try. If any step throws, such as the cast or a missing
        // argument bundle, the remaining steps are skipped, the error is logged, and the inflated
        // view is still returned.
        try {
            (activity as ManageBankAccountsActivity).setFlagBackPress(true)
            mContext = activity!!
            (activity as ManageBankAccountsActivity).binding.toolbar.titleText.text = getString(R.string.acc_details)
            activeAccountList = (activity as ManageBankAccountsActivity).activeAccountList


            binding.removeAccBtn.setOnClickListener(this)
            binding.removeAccBtnPrimary.setOnClickListener(this)
            binding.setPrimaryBtn.setOnClickListener(this)
            binding.inActiveAccVerifyBtn.setOnClickListener(this)
            binding.inActiveAccremoveAccBtn.setOnClickListener(this)

            // arguments!! throws when the fragment was created without arguments; the outer catch
            // handles it.
            bundle = arguments!!

            bankNameVar = hasString("bankName")
            accountNumberVar = hasString("accountNumber")
            ifscVar = hasString("ifsc")
            remarksVar = hasString("remarks")
            status = hasString("status")

            removable = hasBoolean("removable")
            setAsDefault = hasBoolean("setAsDefault")
            verificationAllowed = hasBoolean("verificationAllowed")
            primary = hasBoolean("primary")


            binding.bankName.text = bankNameVar
            binding.accNo.text = accountNumberVar
            binding.ifscCode.text = ifscVar


            // An empty or missing remark hides the whole remark section instead of showing a blank
            // label.
            if (remarksVar == "") {
                binding.remarkLayout.visibility = View.GONE
            } else {
                binding.remarkInfo.text = remarksVar
            }

            // Status is compared ignoring case, so "active" also matches. ACTIVE with
            // setAsDefault=true and primary=false shows the non-primary group. ACTIVE with
            // primary=true shows the primary group whatever setAsDefault is, because that block
            // runs second. ACTIVE with both false changes no visibility.
            if (status.equals("ACTIVE", true)) {
                if (setAsDefault) {
                    if (!primary) {
                        binding.inActiveAcc.visibility = View.GONE
                        binding.nonPrimaryacc.visibility = View.VISIBLE
                        binding.primaryacc.visibility = View.GONE
                    }
                }

                if (primary) {
                    binding.primaryacc.visibility = View.VISIBLE
                    binding.nonPrimaryacc.visibility = View.GONE
                    binding.primaryText.visibility = View.VISIBLE
                    binding.inActiveAcc.visibility = View.GONE
                }
            }
            else {
                // Any status other than ACTIVE, including "" when the key is missing, shows the
                // inactive group. Its verify and remove buttons each follow their own flag.
                try {
                    binding.nonPrimaryacc.visibility = View.GONE
                    binding.primaryacc.visibility = View.GONE
                    binding.inActiveAcc.visibility = View.VISIBLE

                    if (verificationAllowed) {
                        binding.inActiveAccVerifyBtn.visibility = View.VISIBLE
                    } else {
                        binding.inActiveAccVerifyBtn.visibility = View.GONE
                    }
                    if (removable) {
                        binding.inActiveAccremoveAccBtn.visibility = View.VISIBLE
                    } else {
                        binding.inActiveAccremoveAccBtn.visibility = View.GONE
                    }
                }
                catch (e:Exception) {
                    Crashlytics.logException(e)
                }

            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return rootView




    }

    /**
     * Each branch logs its analytics event in a separate try, so a failure there does not stop the
     * action that follows. The outer try catches anything else.
     */
    override fun onClick(v: View?) {
        try {
            when (v) {
                binding.removeAccBtn -> {
                    try {
                        MudraApplication.setGoogleEvent(
                                CSPAccDetailsFragment::class.java?.simpleName + "-Remove Account clicked",
                                "Clicked", "Remove Account"
                        )
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)

                    }

                    try {
                        // When removable is false the tap only logs the event and does nothing
                        // else.
                        if (removable) {
                            openRemoveAccDialog()
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                binding.inActiveAccVerifyBtn -> {
                    try {
                        MudraApplication.setGoogleEvent(
                                CSPAccDetailsFragment::class.java?.simpleName + "-Verify Account clicked",
                                "Clicked", "Verify Account"
                        )
                    }
                    catch (e:Exception)
                    {
                        Crashlytics.logException(e)
                    }
                    try {
                    // Passes the action "VERIFY" followed by the IFSC, account number and bank
                    // name, in that order. The activity then makes the request.
                    if (verificationAllowed) {
                        (activity as ManageBankAccountsActivity).hitApiInitApi("VERIFY", ifscVar,accountNumberVar,bankNameVar)
                    }
                    }
                    catch (e:Exception)
                    {
                        Crashlytics.logException(e)
                    }
                }
                binding.inActiveAccremoveAccBtn -> {
                    try {
                        MudraApplication.setGoogleEvent(
                                CSPAccDetailsFragment::class.java?.simpleName + "-Remove Account clicked",
                                "Clicked", "Remove Account"
                        )

                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)

                    }
                    try {
                        if (removable) {
                            openRemoveAccDialog()
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                binding.removeAccBtnPrimary -> {
                    try {
                        MudraApplication.setGoogleEvent(
                                CSPAccDetailsFragment::class.java?.simpleName + "-Remove Account clicked",
                                "Clicked", "Remove Account"
                        )

                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)

                    }

                    try {
                        // The remove button on a primary account does not remove it. When the
                        // account is primary and not removable, it opens the flow to pick another
                        // primary. In any other case the tap does nothing beyond the analytics
                        // event.
                        if ((primary&&!removable)) {
                            openChangePrimaryDialog()
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                binding.setPrimaryBtn -> {
                    try {
                        MudraApplication.setGoogleEvent(
                                CSPAccDetailsFragment::class.java?.simpleName + "-Set Primary Clicked",
                                "Clicked", "Set Primary Clicked"
                        )
                    }
                    catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)

                    }
                    try {
                        // Uses the same activity call as verification, but with the action
                        // "DEFAULT", to make this account the primary one.
                        if (setAsDefault) {
                            (activity as ManageBankAccountsActivity).hitApiInitApi("DEFAULT", ifscVar,accountNumberVar,bankNameVar)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * A new primary can only be chosen if another active account exists. With a list size of 2 or
     * more the selection dialog opens; with 1 or 0 a toast asks the user to add an account first.
     */
    fun openChangePrimaryDialog() {
        try {
            if(activeAccountList.size>1)
            {
                // Shown with no arguments, under the tag "selectPriamryAcc".
                val dialog = CspSelectPrimaryBankDialogFragment()
                dialog.show(activity!!.supportFragmentManager, "selectPriamryAcc")
            }
            else
            {
                try {
                    Toast.makeText(mContext,"To remove this account, you need to add new account",Toast.LENGTH_SHORT).show()
                }
                catch (e:Exception) {
                    Crashlytics.logException(e)

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Gives the dialog the account under the keys "ifscVar", "accountNumberVar" and "bankNameVar".
     * These differ from the keys this fragment reads from its own arguments, so whatever reads
     * this bundle must use these names.
     */
    fun openRemoveAccDialog() {
        try {
            val dialog = CspRemoveAccountDialogFragment()

            val bundle = Bundle()
            bundle.putString("ifscVar", ifscVar)
            bundle.putString("accountNumberVar", accountNumberVar)
            bundle.putString("bankNameVar", bankNameVar)
            dialog.setArguments(bundle);

            // activity!! throws if the fragment is no longer attached; the catch below logs it and
            // no dialog appears.
            dialog.show(activity!!.supportFragmentManager, "removeAccountDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


}
