/*
 * Collects the bank account details for onboarding: bank, account holder name, account number,
 * IFSC code, account type and, for current accounts only, a GST number and a certificate image.
 * onAttach stores the host context, and every later call to the host casts it to AOB4Dashboard.
 * onCreate loads the bank fields from the arguments, and onCreateView wires the listeners and
 * prefills the form from the host's fetchModel. The host can then push changes back through
 * setbank and setImage. The submit button checks the fields one by one and passes a Bundle to the
 * host's uploadBankDocs.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentBankManualBinding
import java.io.File
import java.util.regex.Pattern
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BankManualFragment : Fragment() {
    lateinit var binding: FragmentBankManualBinding
    lateinit var mContext: Context
    private var options: DisplayImageOptions? = null

    /**
     * Matches 11 uppercase characters: four letters, a literal zero, then six letters or digits.
     * For example "ABCD0123456" passes, while "ABCD1123456" and "abcd0123456" fail.
     */
    var pattern: Pattern = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$" )

    private var BANK_NICKNAME = ""
    private var BANK_LOGO = ""
    private var BANK_IIN = ""
    private var BANK_NAME = ""
    /**
     * The radio listener and setPrevData switch this between "savings" and "current". The GST
     * checks during submission run only when it equals "current".
     */
    private var ACCOUNT_TYPE = "savings"
    private var BANK_CODE = ""

    /**
     * Marks the certificate slot as filled by changing its icon, background and label. It is
     * called only from setImage, after the bitmap has been set.
     */
    private fun activateFrontImage() {
        binding.frontcam.setImageResource(R.drawable.doc_edit)
        binding.frontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))

        binding.uploadF.text = getString(R.string.edit_new)

    }

    /**
     * Runs before setPrevData, so when setPrevData checks a radio button and the checked state
     * changes, this listener fires and the GST section's visibility follows the prefilled account
     * type.
     */
    private fun initUi() {

        binding.changebank.setOnClickListener {
            (mContext as AOB4Dashboard).changeBank()
        }


        binding.radiGrp.setOnCheckedChangeListener { group, checkedId ->
            if(binding.radiGrp.checkedRadioButtonId == R.id.savRd){
                ACCOUNT_TYPE = "savings"
                hide(binding.gstLL)
            }
            else{
                ACCOUNT_TYPE = "current"
                show(binding.gstLL)
            }
        }
    }

    /**
     * Uses the saved details only when both the bank name and the account number exist. Otherwise
     * it falls back to the arguments and defaults to savings. In the saved branch the nickname,
     * logo and IIN are cleared, but BANK_CODE keeps its argument value.
     */
    private fun setPrevData() {
        val fetchModel = (mContext as AOB4Dashboard).fetchModel

        if (fetchModel?.payload?.bankDtls?.bankName.isNullOrEmpty()||fetchModel?.payload?.bankDtls?.accountNo.isNullOrEmpty()) {
            binding.savRd.isChecked = true

        try {
            BANK_NICKNAME = arguments?.getString("BANK_NICKNAME") ?: ""
            BANK_LOGO = arguments?.getString("BANK_LOGO") ?: ""
            BANK_IIN = arguments?.getString("BANK_IIN") ?: ""
            BANK_NAME = arguments?.getString("BANK_NAME") ?: ""
            BANK_CODE = arguments?.getString("BANK_CODE") ?: ""

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        } else {
            BANK_NICKNAME = "";
            BANK_LOGO = "";
            BANK_IIN = "";
            BANK_NAME = fetchModel?.payload?.bankDtls?.bankName ?: "";
            binding.edifsc.setText(fetchModel?.payload?.bankDtls?.ifsc)
            binding.edacno.setText(fetchModel?.payload?.bankDtls?.accountNo)

            // Kotlin's equals on a nullable String handles null, and the match is case-sensitive.
            // A missing accountType or a value of "Current" therefore selects savings.
            if (fetchModel?.payload?.bankDtls?.accountType.equals("current"))
            {
                binding.curRd.isChecked = true
                ACCOUNT_TYPE = "current";
            }
            else
            {
                binding.savRd.isChecked = true
                ACCOUNT_TYPE = "savings";
            }
        }
        // Runs in both branches, so any saved GST number appears even for savings accounts; a null
        // value becomes an empty string.
        binding.edgstNumber.setText(fetchModel?.payload?.bankDtls?.gstNumber ?: "");


        // Shows any previously uploaded certificate. This does not set
        // AOB4Dashboard.gstCertificate, so a current account still fails the proof check until a
        // new image is picked.
        Glide.with(mContext)
            .load(fetchModel?.payload?.bankDtls?.gstCertificateUrl ?: "")
            .into(binding.FrontIV);

            // An empty BANK_LOGO, which the saved-data branch always produces, shows bank_default
            // through showImageForEmptyUri.
            try {
                options = DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.bank_default)
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build()
                ImageLoader.getInstance().displayImage(
                    BANK_LOGO,
                    binding.banklogo,
                    options
                )
            }  catch (e: Exception) {
                Crashlytics.logException(e)
            }
        try {
            binding.bankname.setText(BANK_NAME)
            // The holder name comes from the agent's details and the field is locked, so the
            // submitted username is always that saved name.
            binding.edname.setText((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.basicDetailName)
            binding.edname.isEnabled=false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast. For
     * example, a current account with a valid IFSC code and a GST number but no certificate path
     * shows only please_upload_a_proof. The Bundle is built only when every check passes.
     */
    fun BankDeatilsSumbmission() {



        try {


            if (BANK_NAME.isEmpty()) {

                showToast(this, getString(R.string.please_select_a_bank))

            }



            else    if (binding.edname.text.toString().isEmpty()) {

                showToast(this, (getString(R.string.enter_name)))
            }
            else if (binding.edacno.text.toString()
                .isEmpty()
            ) {

                showToast(this, (getString(R.string.please_enter_a_account_number)))

            } else if (binding.edifsc.text.toString().isEmpty()) {

                showToast(this, (getString(R.string.please_enter_ifsc_code_of_your_bank)))

            }
            else if (!pattern.matcher(binding.edifsc.getText().toString()).matches()) {
                try {
                    showToast(this, (getString(R.string.please_enter_valid_ifsc_code)))

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else if (binding.edgstNumber.text.toString().isEmpty()&&ACCOUNT_TYPE.equals( "current")) {
                showToast(this, (getString(R.string.please_gstnum)))

            }
            else if (AOB4Dashboard.gstCertificate.isNullOrEmpty()&&ACCOUNT_TYPE.equals( "current")) {

                showToast(this, (getString(R.string.please_upload_a_proof)))
            }
            else {
                // BANK_CODE is an empty string here when neither the arguments nor setbank
                // supplied one.
                var bundle = Bundle()
                bundle.putString("bankname", BANK_NAME)
                bundle.putString("bankNickName", BANK_NICKNAME)
                bundle.putString("bankIIN", BANK_IIN)
                bundle.putString("accNumber", binding.edacno.text.toString())
                bundle.putString("ifsc", binding.edifsc.text.toString())
                bundle.putString("account_type",ACCOUNT_TYPE)
                bundle.putString("bank_code",BANK_CODE)
                bundle.putString("gst",binding.edgstNumber.text.toString())
                bundle.putString("username",binding.edname.text.toString())
                (mContext as AOB4Dashboard).uploadBankDocs(bundle)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Precondition: the host must be an AOB4Dashboard, because every host call casts mContext to
     * that type and would throw a ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }  catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Uses the same keys as the first branch of setPrevData, which reads them again when there are
     * no saved details.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            BANK_NICKNAME = it.getString("BANK_NICKNAME") ?: ""
            BANK_LOGO = it.getString("BANK_LOGO") ?: ""
            BANK_IIN = it.getString("BANK_IIN") ?: ""
            BANK_NAME = it.getString("BANK_NAME") ?: ""
            BANK_CODE = it.getString("BANK_CODE") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come first, because binding is lateinit and both initUi and setPrevData use it.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_bank_manual,container,false)

        initUi()


        setPrevData()


        // Converts typed letters to uppercase, so the letter classes in the IFSC pattern can match
        // lowercase input.
        binding.edifsc.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        binding.proceedLL.setOnClickListener {
            BankDeatilsSumbmission()
        }

        binding.ivCloseB.setOnClickListener {

            (mContext as AOB4Dashboard).onBackPressed()

        }

        // Asks the host to pick an image tagged "gst" and sets bank type "M". setImage displays
        // whatever path then sits in AOB4Dashboard.gstCertificate.
        binding.poaFront.setOnClickListener {
            (mContext as AOB4Dashboard).selectImage("gst")
            (mContext as AOB4Dashboard).setbanktype("M")
        }


        return binding.root
    }

    /**
     * Decodes the whole file at the shared certificate path into a bitmap, then marks the slot as
     * filled.
     */
    fun setImage() {
        try {
            val file = File(AOB4Dashboard.gstCertificate)
            val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
            binding.FrontIV.setImageBitmap(myBitmap)
            activateFrontImage()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Updates the displayed name, the logo and the BANK_NAME and BANK_CODE values used in
     * submission. BANK_NICKNAME and BANK_IIN are left unchanged, so they keep their earlier
     * values.
     */
    fun setbank(name: String, url: String?, code: String) {

        try {
            binding.bankname.setText(name)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {

            options = DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bank_default)
                .showImageForEmptyUri(R.drawable.bank_default)
                .showImageOnFail(R.drawable.bank_default)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build()
            ImageLoader.getInstance().displayImage(
                url,
                binding.banklogo,
                options
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            BANK_NAME = name
            BANK_CODE = code
        } catch (e: Exception) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Uses the caller's Bundle directly as the arguments. It is expected to carry BANK_NICKNAME,
     * BANK_LOGO, BANK_IIN, BANK_NAME and BANK_CODE; any missing key becomes an empty string.
     */
    companion object {
        @JvmStatic
        fun newInstance(b: Bundle):BankManualFragment{
            val fragment = BankManualFragment()
            val args:Bundle = b
            fragment.arguments = args

            return fragment
        }
    }
}
