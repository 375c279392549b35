/*
 * Collects and submits PAN card details inside a RekycDashboard host, which the code casts
 * mContext to for scanning, image picking, stored record data and submission. On start it either
 * launches a scan through the host's initSdk or fills the form from the host's fetchModel. Scan
 * output comes back in onActivityResult and is copied into the form by setAUTOFRS. The fields
 * isauto, autostatus, panOCRdatastring and pImaage carry the current mode and scan data to the
 * proceed handler, which validates the inputs and passes them to hitPan. mContext is assigned in
 * onAttach, so it must run before onViewCreated or any handler reads it.
 */
package spice.mudra.rekyc2_0.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.scanid.response.OctusResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPanBinding
import java.io.File
import spice.mudra.aob4.CALL_PAN
import spice.mudra.aob4.FRSMANUAL
import spice.mudra.rekyc2_0.MANUAL
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.S3_URL
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class PanFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PanFragment()
    }

    /**
     * Counts scan launches in the current run. callSdk compares it with `<=` against
     * sdkLimitCount, so with a limit of 2 the scanner opens for counts 0, 1 and 2 (three times)
     * before the failure sheet appears instead. The sheet's scan-again button resets it to 0.
     */
    var SDK_INIT = 0
    lateinit var mContext: Context
    /**
     * Becomes true once a scan result has been written into the form. It changes what a tap on the
     * image does, and it selects which validation branch the proceed button runs.
     */
    private var isauto = false
    /**
     * Passed to hitPan as the mode in auto mode. setAUTOFRS sets it to FRSMANUAL and setManualUI
     * sets it back to "manual".
     */
    private var autostatus = "manual"
    /**
     * Holds the raw scan string from onActivityResult, which is forwarded unchanged with every
     * hitPan call.
     */
    private var panOCRdatastring = ""
    /**
     * Filled only from the record's panUrl just before the S3_URL submission; every other path
     * sends it as it currently stands.
     */
    private var pImaage = ""
    lateinit var binding: FragmentPanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Decodes the bytes and shows them in panManualIV; a null array clears the image. If binding
     * is not inflated yet, the lateinit access throws, and that exception is caught and logged
     * like decode errors.
     */
    fun setBitmap(bmp: ByteArray?) {
        try {
            val temp = if ((bmp != null)) BitmapFactory.decodeByteArray(
                bmp,
                0,
                bmp.size
            ) else null
            binding.panManualIV.setImageBitmap(temp)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No stored PAN number means the user starts with a scan; a stored number means the form
        // is filled from the record.
        if ((mContext as RekycDashboard).fetchModel?.payload?.panPoaDetail?.panNumber.isNullOrEmpty()) {
            callSdk()
        } else {
            setManualUI()
        }

        // The loader covers the form for a fixed 1.5 s, whatever the scan or record state.
        binding.loader.show()
        binding.mainRL.hide()

        Handler(Looper.getMainLooper()).postDelayed({
            binding.loader.hide()
            binding.mainRL.show()
        }, 1500)
        binding.edpan.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        // Runs in both branches, so the form always starts prefilled from the record and isauto
        // false. A scan result arriving later through onActivityResult overwrites these fields.
        setManualUI()

        // In auto mode a tap reuses the scan-again path (and its SDK_INIT limit); otherwise the
        // host opens its image picker under the key "panCardPic".
        binding.panManualIV.setOnClickListener(View.OnClickListener {
            if (isauto) {
                binding.sacanAgain.performClick()
            } else {
                (mContext as RekycDashboard).selectImage("panCardPic")
            }
        })
        binding.ivCloseB.setOnClickListener {
            (mContext as RekycDashboard).onBackPressed()
        }
        binding.proceedLL.setOnClickListener(View.OnClickListener {
            val name = binding.edname.text.toString()
            val fathername = binding.edfathername.text.toString()
            val pannum = binding.edpan.text.toString()
            val dobstr = binding.eddob.text.toString()


            // Auto mode checks name, father's name, PAN and date of birth in that order. The PAN
            // check is length-only: "ABCDE1234" (9 characters) is rejected, and any string of 10
            // or more characters passes.
            if (isauto) {
                if (name.isEmpty()) {
                    showToast(getString(R.string.enter_name_validation))
                } else if (fathername.isEmpty()) {
                    showToast(getString(R.string.father_name))
                } else if (pannum.isEmpty() || pannum.length < 10) {
                    showToast(getString(R.string.pls_enter_valid_pan_no))
                } else if (dobstr.isEmpty()) {
                    showToast(getString(R.string.please_dob))
                } else {

                    // Either an image path from the scan or a stored pancardpath must exist before
                    // submitting.
                    if (pImaage.isEmpty() && RekycDashboard.pancardpath.isNullOrEmpty()) {
                        showToast(getString(R.string.upload_pan_card_img))
                        return@OnClickListener
                    }
                    (mContext as RekycDashboard).hitPan(
                        autostatus,
                        pImaage,
                        panOCRdatastring,
                        name,
                        fathername,
                        pannum,
                        "",
                        dobstr
                    )
                }
            } else {
                // Manual mode checks the image first, accepting a local pancardpath or a
                // previously uploaded panUrl. It then checks PAN before father's name, unlike the
                // auto branch.
                if (RekycDashboard.pancardpath.isNullOrEmpty() && (mContext as RekycDashboard).fetchModel?.payload?.panPoaDetail?.panUrl.isNullOrEmpty()) {
                    showToast(getString(R.string.upload_pan_card_img))
                    return@OnClickListener
                }
                if (name.isEmpty()) {
                    showToast(getString(R.string.enter_name_validation))
                } else if (pannum.isEmpty() || pannum.length < 10) {
                    showToast(getString(R.string.pls_enter_valid_pan_no))
                } else if (fathername.isEmpty()) {
                    showToast(getString(R.string.father_name))
                } else if (dobstr.isEmpty()) {
                    showToast(getString(R.string.please_dob))
                } else {
                    // A locally chosen image takes precedence and is sent as MANUAL. Otherwise the
                    // stored panUrl is sent as S3_URL. The check above guarantees one of the two
                    // exists.
                    if (!RekycDashboard.pancardpath.isNullOrEmpty()) {
                        (mContext as RekycDashboard).hitPan(
                            MANUAL,
                            pImaage,
                            panOCRdatastring,
                            name,
                            fathername,
                            pannum,
                            "",
                            dobstr
                        )
                    } else {
                        if (!(mContext as RekycDashboard).fetchModel?.payload?.panPoaDetail?.panUrl.isNullOrEmpty()) {
                            pImaage = (mContext as RekycDashboard).fetchModel?.payload?.panPoaDetail?.panUrl?:""
                            (mContext as RekycDashboard).hitPan(
                                S3_URL,
                                pImaage,
                                panOCRdatastring,
                                name,
                                fathername,
                                pannum,
                                "",
                                dobstr
                            )
                        }
                    }

                }
            }
        })

        // The date is picked through CommonUtility.bdaycheck, which writes into eddob; failures
        // are only logged.
        binding.eddob.setOnClickListener {
            try {
                CommonUtility.bdaycheck(
                    binding.eddob,
                    true,
                    false,
                    mContext
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        binding.sacanAgain.setOnClickListener(View.OnClickListener {
            callSdk()
        })
    }

    private fun callSdk() {
        try {
            // Each launch increments the counter first, so the count reflects attempts started,
            // not attempts completed.
            if (SDK_INIT <= (mContext as RekycDashboard).sdkLimitCount) {
                SDK_INIT++
                (mContext as RekycDashboard).initSdk(CALL_PAN)
            } else {
                ifScanFailed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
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
     * Shows a bottom sheet with three choices: close it, switch to manual entry (which reloads the
     * record into the form), or scan again with a fresh attempt budget.
     */
    private fun ifScanFailed() {
        try {
            val inflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.manualattempt_bottomsheet, null)
            val mBottomSheetDialog = BottomSheetDialog(
                mContext,
                R.style.BottomSheetDialog
            )
            val fillmanual: Button = v.findViewById(R.id.fillmanual)
            val scanAgainBtn: Button = v.findViewById(R.id.scanagain)
            val crossBtn: ImageView = v.findViewById(R.id.cross)
            crossBtn.setOnClickListener { mBottomSheetDialog.dismiss() }
            fillmanual.setOnClickListener {
                mBottomSheetDialog.dismiss()
                setManualUI()
            }
            scanAgainBtn.setOnClickListener {
                // Resetting before callSdk lets the new scan start even when the previous run had
                // already passed sdkLimitCount.
                SDK_INIT = 0
                mBottomSheetDialog.dismiss()
                callSdk()
            }
            mBottomSheetDialog.setContentView(v)
            mBottomSheetDialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 55 are handled here; other codes just reach the
        // superclass.
        if (requestCode == 55) {
            try {
                if (data != null) {
                    val value = data.getStringExtra("data") ?: ""
                    Log.e("Octus", "scan result received, length " + value.length)
                    // These exact strings are treated as scan failures and open the bottom sheet.
                    // Any other string, including an empty one from a missing extra, is treated as
                    // a JSON scan result.
                    when (value) {
                        "802", "811", "812", "807", "804", "801" -> ifScanFailed()
                        else -> try {
                            panOCRdatastring = value
                            setAUTOFRS(value)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            setManualUI()
                        }
                    }
                } else {
                    // No result data resets the form to the record and also offers the
                    // retry/manual sheet.
                    setManualUI()
                    ifScanFailed()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    private fun setAUTOFRS(jsonObject: String) {
        try {
            // Malformed JSON throws here and is logged by this method's own catch, so the form
            // keeps its previous contents. Empty input makes Gson return null, which skips the
            // field copy below but still switches to auto mode.
            val result = Gson().fromJson(
                jsonObject,
                OctusResult::class.java
            )
            binding.tittle.text = getString(R.string.review_pan_card)
            binding.scanresul.text = getString(R.string.scan_result)
            binding.dobLL.show()
            binding.fatherLL.show()
            binding.nameLL.show()

            if (result != null) {
                binding.eddob.setText(result.dateOfBirth ?: "")
                binding.edfathername.setText(result.name2 ?: "")
                binding.edname.setText(result.name1 ?: "")
                binding.edpan.setText(result.documentNumber1 ?: "")
                // photo1 is used as a file path. Without it pancardpath is cleared, so submission
                // will require an image, and the failure sheet is offered.
                if (result.photo1.isNullOrEmpty()) {
                    RekycDashboard.pancardpath = ""
                    binding.panManualIV.setImageBitmap(null)
                    ifScanFailed()
                } else {
                    // The decoded file is shown, and its path is stored in pancardpath, where the
                    // proceed checks and the manual branch look for it.
                    binding.panManualIV.setImageBitmap(getBit(result.photo1 ?: ""))
                    RekycDashboard.pancardpath =result.photo1
                }
            }

            isauto = true
            autostatus = FRSMANUAL
            binding.scanLL.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Returns null if the file is missing or cannot be decoded, which leaves the image view empty.
     */
    private fun getBit(mCurrentPhotoPath: String): Bitmap? {
        return BitmapFactory.decodeFile(File(mCurrentPhotoPath).absolutePath)
    }

    /**
     * Clears the mode and fields, then refills them from the host's stored PAN record, using empty
     * strings for missing values. The title shows "review" only when a stored PAN number exists.
     */
    private fun setManualUI() {
        try {
            isauto = false
            binding.nameLL.show()
            binding.dobLL.show()
            binding.eddob.setText("")
            binding.edfathername.setText("")
            binding.edname.setText("")
            autostatus = "manual"
            binding.scanLL.show()
            binding.scanresul.text = getString(R.string.fill_pandetils)

            val modelOCRpan = (mContext as RekycDashboard).fetchModel

            val pannumber = modelOCRpan?.payload?.panPoaDetail?.panNumber?:""
            binding.edpan.setText(pannumber)
            binding.edname.setText(modelOCRpan?.payload?.panPoaDetail?.panName?:"")
            binding.edfathername.setText(modelOCRpan?.payload?.panPoaDetail?.panFatherName?:"")
            binding.eddob.setText(modelOCRpan?.payload?.panPoaDetail?.panDob?:"")
            // The stored card image goes into panIV, a different view from panManualIV, which
            // shows scanned or picked images.
            Glide.with(mContext).load(modelOCRpan?.payload?.panPoaDetail?.panUrl?:"").into(binding.panIV)
            if (pannumber.isEmpty()) {
                binding.tittle.text = getString(R.string.pan_card)
            } else {
                binding.tittle.text = getString(R.string.review_pan_card)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
