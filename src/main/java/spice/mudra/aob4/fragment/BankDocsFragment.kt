/*
 * Lets the user choose one of three bank proof documents (statement, passbook or cancelled
 * cheque), shows the chosen image, and submits the bank details through the hosting AOB4Dashboard.
 * onCreateView reads the account fields from the arguments and builds the image options. It then
 * restores any earlier proof: a locally picked file named by the shared companion bankpath takes
 * priority over a stored URL from the host's fetchModel. Tile taps record the proof kind in doc
 * before asking the host to pick an image, and setBankImage reads that doc. Proceed writes the
 * account fields into the host's bank object and calls hitBank.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import `in`.calnoria.databinding.FragamentBankdocsBinding
import java.io.File
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOB4Dashboard.Companion.bankpath
import spice.mudra.aob4.AOBConst
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showToast

/**
 * The host activity must be an AOB4Dashboard, because mContext is cast to it for fetchModel,
 * selectImage, hitBank and back navigation.
 */
class BankDocsFragment : Fragment() {

    /**
     * Inflated in onCreateView; because it is lateinit, any method that touches it before then
     * throws.
     */
    lateinit var binding: FragamentBankdocsBinding
    /**
     * Assigned in onAttach, so it is available before onCreate and onCreateView run.
     */
    lateinit var mContext: Context

    private var param1: String? = null
    private var param2: String? = null
    private var BANK_NICKNAME = ""
    private var BANK_LOGO = ""
    private var BANK_IIN = ""
    private var BANK_NAME = ""
    private var BANK_CODE = ""

    var bankname = ""
    var bankNickName = ""
    /**
     * Built once in onCreateView and passed to every ImageLoader.displayImage call in this class.
     */
    private var options: DisplayImageOptions? = null

    var bankIIN = ""
    var accNumber = ""
    var account_type = ""
    var bank_code = ""
    var ifsc = ""
    /**
     * Holds the selected proof kind, "statement", "passbook" or "cheque". It is set by a tile
     * click or restored from proofName, decides which view setBankImage fills, and is passed to
     * hitBank.
     */
    var doc = ""
    /**
     * Previously stored front photo URL. It stays empty when nothing is stored, and when bankpath
     * is also empty, proceed refuses to continue.
     */
    var url = ""
    var gst = ""
    var username = ""
    /**
     * Puts one tile into its edit state with the edit icon, grey background and edit label,
     * marking it as the tile that holds the current document.
     */
    private fun activateFrontImage(
        frontcam: ImageView,
        frontbg: LinearLayout,
        uploadF: TextView
    ) {
        frontcam.setImageResource(R.drawable.doc_edit)
        frontbg.background = mContext.resources.getDrawable(R.drawable.aob_imagebg_grey)
        uploadF.text = mContext.resources.getString(R.string.edit_new)
    }

    /**
     * A non-empty bankpath wins, and setBankImage shows the local file. Otherwise a stored
     * photoFrontUrl is loaded into the view that matches proofName, ignoring case; for example
     * "Passbook" goes to passbookIV with showSecondDoc. For an unmatched proofName, doc and url
     * are still set but no tile changes.
     */
    private fun checkandsetPrevdata() {
        with(
            binding
        ) {
            // fetchModel may be null; the safe-call chain then leaves bankObject null and nothing
            // is restored.
            val fetchModel = (mContext as AOB4Dashboard).fetchModel
            val bankObject = fetchModel?.payload?.bankDtls
            if (bankpath.isNullOrEmpty()) {
                if (!bankObject?.photoFrontUrl.isNullOrEmpty()) {
                    doc = bankObject?.proofName ?: ""
                    url = bankObject?.photoFrontUrl ?: ""
                    if (doc.equals("statement", true)) {
                        ImageLoader.getInstance().displayImage(url, bankFormIV, options)
                        showFirstDoc()
                    } else if (doc.equals("passbook", true)) {
                        ImageLoader.getInstance().displayImage(url, passbookIV, options)
                        showSecondDoc()
                    } else if (doc.equals("cheque", true)) {
                        ImageLoader.getInstance().displayImage(url, CancelledCheckIV, options)
                        showThirdDoc()
                    }
                }
            } else {
                setBankImage()
            }
        }
    }

    /**
     * Returns a tile to its upload state with the camera icon, blue rounded background and upload
     * label.
     */
    private fun deactivateFrontImage(
        frontcam: ImageView,
        frontbg: LinearLayout,
        uploadF: TextView
    ) {
        frontcam.setImageResource(R.drawable.aob_doc_cam)
        frontbg.background = mContext.resources.getDrawable(R.drawable.blue_round_radius)
        uploadF.text = mContext.resources.getString(R.string.upload)
    }

    /**
     * Marks the statement tile (bf views) as active and resets the cheque (cq) and passbook (bp)
     * tiles. Each tile is changed only when all three of its bound views exist.
     */
    private fun showFirstDoc() {
        with(
            binding
        ) {
            // cqfrontcam is non-null in the binding, so a plain let is enough here, while the
            // other views need null checks.
            cqfrontcam.let {
                cqfrontbg?.let { it1 ->
                    cquploadF?.let { it2 ->
                        deactivateFrontImage(
                            it, it1,
                            it2
                        )
                    }
                }
            }
            bpfrontcam?.let {
                bpfrontbg?.let { it1 ->
                    bpuploadF?.let { it2 ->
                        deactivateFrontImage(
                            it,
                            it1, it2
                        )
                    }
                }
            }
            bffrontcam?.let {
                bffrontbg?.let { it1 ->
                    bfuploadF?.let { it2 ->
                        activateFrontImage(
                            it, it1,
                            it2
                        )
                    }
                }
            }
        }
    }

    /**
     * Marks the passbook tile (bp views) as active and resets the cheque and statement tiles.
     */
    private fun showSecondDoc() {
        with(binding) {
            cqfrontcam.let {
                cqfrontbg?.let { it1 ->
                    cquploadF?.let { it2 ->
                        deactivateFrontImage(
                            it, it1,
                            it2
                        )
                    }
                }
            }
            bpfrontcam?.let {
                bpfrontbg?.let { it1 ->
                    bpuploadF?.let { it2 ->
                        activateFrontImage(
                            it, it1,
                            it2
                        )
                    }
                }
            }
            bffrontcam?.let {
                bffrontbg?.let { it1 ->
                    bfuploadF?.let { it2 ->
                        deactivateFrontImage(
                            it,
                            it1, it2
                        )
                    }
                }
            }
        }

    }

    /**
     * Marks the cheque tile (cq views) as active and resets the passbook and statement tiles.
     */
    private fun showThirdDoc() {
        with(binding) {
            cqfrontcam.let {
                cqfrontbg?.let { it1 ->
                    cquploadF?.let { it2 ->
                        activateFrontImage(
                            it, it1,
                            it2
                        )
                    }
                }
            }
            bpfrontcam?.let {
                bpfrontbg?.let { it1 ->
                    bpuploadF?.let { it2 ->
                        deactivateFrontImage(
                            it,
                            it1, it2
                        )
                    }
                }
            }
            bffrontcam?.let {
                bffrontbg?.let { it1 ->
                    bfuploadF?.let { it2 ->
                        deactivateFrontImage(
                            it,
                            it1, it2
                        )
                    }
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads only the param1 and param2 keys; the bank fields are read later, in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragament_bankdocs,
                container,
                false
            )
        // Each absent argument falls back to an empty string, so later code never sees null here.
        try {
            bankname = arguments?.getString("bankname") ?: ""
            bankNickName = arguments?.getString("bankNickName") ?: ""
            bankIIN = arguments?.getString("bankIIN") ?: ""
            accNumber = arguments?.getString("accNumber") ?: ""
            account_type = arguments?.getString("account_type") ?: ""
            bank_code = arguments?.getString("bank_code") ?: ""
            ifsc = arguments?.getString("ifsc") ?: ""
            gst = arguments?.getString("gst") ?: ""
            username = arguments?.getString("username") ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Hands back navigation to the host activity's own back handling.
        binding.backArrow.setOnClickListener { (mContext as AOB4Dashboard).onBackPressed() }

        try {
            // ARGB_8888 with memory and disc caching is used for every stored document image loaded
            // through ImageLoader.
            options =
                DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true)
                    .cacheOnDisc(true).build()
        } catch (e: Exception) {
            Crashlytics.logException(
                e
            )
        }

        try {
            CommonUtility.hideKeyboard(activity)
        } catch (e: Exception) {
            Crashlytics.logException(
                e
            )
        }

        // Runs before the proceed listener is set, so url and doc already reflect any stored proof
        // when the user taps proceed.
        checkandsetPrevdata()
        binding.proceed.setOnClickListener {
            // Proceed needs either a locally picked image (bankpath) or a stored url. Without
            // both, it only shows a toast.
            if (bankpath.isNullOrEmpty() && url.isEmpty()) {
                showToast(this, getString(R.string.please_upload_a_proof))
            } else {
                val fetchModel = (mContext as AOB4Dashboard).fetchModel
                val bankObject = fetchModel?.payload?.bankDtls
                // These writes change the bank object held by the host's fetchModel, so the host
                // sees the entered account details.
                bankObject?.accountNo = accNumber
                bankObject?.bankName = bankname
                bankObject?.ifsc = ifsc
                bankObject?.accountType = account_type
                // The mode defaults to MANUAL. Example: a stored url with no new pick sends S3URL
                // plus url; a new pick over a stored url sends MANUAL plus url; a new pick with no
                // stored url sends MANUAL and an empty url.
                var mUrl: String = AOBConst.MANUAL
                if (url.isNotEmpty()) {
                    // no locally picked image: the url is the one already stored
                    if (bankpath.isNullOrEmpty())
                        mUrl = AOBConst.S3URL
                    try {
                        (mContext as AOB4Dashboard?)?.hitBank(
                            mUrl,
                            "",
                            gst,
                            url,
                            doc,
                            username
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        (mContext as AOB4Dashboard?)?.hitBank(
                            mUrl,
                            "",
                            gst,
                            "",
                            doc,
                            username
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }

        // doc is set before selectImage, because setBankImage later uses doc to choose which view
        // shows the picked file. All three tiles pass the same "bankDocument" tag.
        binding.bankForm.setOnClickListener {
            doc = "statement"
            (mContext as AOB4Dashboard).selectImage("bankDocument")
        }
        binding.CancelledCheck.setOnClickListener {
            doc = "cheque"
            (mContext as AOB4Dashboard).selectImage("bankDocument")
        }
        binding.passbook.setOnClickListener {
            doc = "passbook"
            (mContext as AOB4Dashboard).selectImage("bankDocument")
        }
        return binding.root
    }

    /**
     * Public so the host can show a newly picked file. Decodes the file at bankpath, puts it only
     * in the view that matches doc, clears the other two and activates the matching tile. If doc
     * matches none of the cases, nothing changes.
     */
    fun setBankImage() {

        val bm = BitmapFactory.decodeFile(File(bankpath).absolutePath)
        when (doc) {
            "statement" -> {
                binding.bankFormIV?.setImageBitmap(bm)
                binding.passbookIV?.setImageBitmap(null)
                binding.CancelledCheckIV?.setImageBitmap(null)
                showFirstDoc()
            }
            "cheque" -> {
                binding.bankFormIV?.setImageBitmap(null)
                binding.passbookIV?.setImageBitmap(null)
                binding.CancelledCheckIV?.setImageBitmap(bm)
                showThirdDoc()
            }
            "passbook" -> {
                binding.passbookIV?.setImageBitmap(bm)
                binding.bankFormIV?.setImageBitmap(null)
                binding.CancelledCheckIV?.setImageBitmap(null)
                showSecondDoc()
            }
        }
    }

    /**
     * Stores the given bundle as the fragment arguments; onCreate and onCreateView read their keys
     * from it.
     */
    companion object {
        @JvmStatic
        fun newInstance(b: Bundle): BankDocsFragment =
            BankDocsFragment().apply {
                arguments = b
            }
    }
}

/**
 * Same key strings that onCreate reads with getString.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
