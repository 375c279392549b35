package spice.mudra.aeps.aepsrevamp.activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.tordaza.TordaZa
import java.io.File
import `in`.calnoria.R
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.activity.BannerDialog
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.postTransactionCampaign
import spice.mudra.utils.userExApiRequest

class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse, PrinterCallback, postCampaignCallBack {
    private var aepsResponseModel: AEPSResponseModel? = null
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    lateinit var pref: SharedPreferences
    lateinit var options: RequestOptions
    var progress: ProgressDialog? = null
        private set
    var progressDialog: ProgressDialog? = null
        private set
    var mobileNumber = ""
        private set
    private var bannerIcon = ""
    var requestId = ""
        private set

    private val PICK_IMAGE_REQUEST_SELF : Int
    private val PIC_CAMERA_REQUEST : Int
    private val PIC_CAMERA_REQUEST_HIGEHER : Int
    var WRITE_STORAGE : Int = 0
        private set
    var trkrId : String
        private set
    var time : String
        private set
    private var file: File? = null
    private var imageToUploadUri: Uri? = null

    var myCountDownTimer: CountDownTimer? = null
        private set

    /**
     * Builds one receipt line of 31 columns: str1 on the left, str2 on the right, spaces between.
     * Example: "Bal" + "100.00" is 9 chars, so 22 spaces go between. A result always ends with
     * "\n"; on any exception an empty string is returned instead.
     */
    fun leftRightAlignbill(str1: String?, str2: String?): String {
        var str3 = ""
        str3 = try {
            var str = str1 + str2
            // Lines of 31 chars or more are returned unpadded and unwrapped, so a long pair will
            // overflow the printed width.
            if (str.length < 31) {
                // Both parts must be present to compute the padding
                var i4: Int? = null
                if (str1 != null) {
                    val i3 = str2?.length
                    checkNotNull(i3)
                    i4 = str1.length + i3
                }
                // If str1 is null, i4 stays null and this throws, which the catch turns into an
                // empty line rather than a "null" prefixed line.
                checkNotNull(i4)
                val i5 = 31 - i4
                // A fresh CharArray is filled with NUL chars; replacing them with spaces yields
                // exactly i5 padding characters.
                str = str1 + String(CharArray(i5)).replace("\u0000", " ") + str2
            }
            str + "\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            ""
        }
        return str3
    }

    /**
     * Each step has its own try so that a failure in one (for example deleting the temp file) is
     * logged without cancelling the others; nothing here is rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == PICK_IMAGE_REQUEST_SELF) {
                try {
                    // Gallery picks without a returned Uri are ignored silently.
                    if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST_SELF && data != null && data.data != null) {
                        try {
                            ProcessImage(data.data)
                        } catch (e2: Exception) {
                            Crashlytics.logException(e2)
                        }
                    }
                } catch (e3: Exception) {
                    Crashlytics.logException(e3)
                }
            } else if (requestCode == PIC_CAMERA_REQUEST) {
                try {
                    if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                        try {
                            // Throws if the camera Uri was never set; the surrounding catch logs
                            // it and no image is processed.
                            val uri : Uri = imageToUploadUri!!
                            try {
                                // Tells observers of the Uri that the camera wrote new content
                                // before it is read.
                                contentResolver.notifyChange(uri, null)
                            } catch (e4: Exception) {
                                Crashlytics.logException(e4)
                            }
                            try {
                                ProcessImage(imageToUploadUri)
                                try {
                                    // The temporary capture file is removed only after
                                    // ProcessImage returns without throwing; if processing fails
                                    // it stays on disk.
                                    if (file!!.exists()) {
                                        file!!.delete()
                                    }
                                } catch (e6: Exception) {
                                    Crashlytics.logException(e6)
                                }
                            } catch (e5: Exception) {
                                Crashlytics.logException(e5)
                            }
                        } catch (e7: Exception) {
                            Crashlytics.logException(e7)
                        }
                    }
                } catch (e8: Exception) {
                    Crashlytics.logException(e8)
                }
            } else if (requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try {
                    if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                        try {
                            // This request code reads the photo from the shared mCurrentPhotoPath
                            // on a background task instead of from imageToUploadUri.
                            ProceesImageAsync().execute(mCurrentPhotoPath)
                        } catch (e9: Exception) {
                            Crashlytics.logException(e9)
                        }
                    }
                } catch (e10: Exception) {
                    Crashlytics.logException(e10)
                }
            } else if (requestCode == 786 && resultCode == RESULT_OK && requestCode == 786) {
                try {
                    // The returned image path is read but not used.
                    data?.getStringExtra("currentImage")
                    // Any action other than "confirm", including a missing extra, reopens the form
                    // capture by clicking the form button again.
                    if (data?.getStringExtra("action") != "confirm") {
                        try {
                            aepsBalanceEnquiryBinding.tvDigViganForm.performClick()
                        } catch (e12: Exception) {
                            Crashlytics.logException(e12)
                        }
                    } else {
                        try {
                            TordaZa.logEvent("AEPSBalanceEnquiry Upload image transaction initiated")
                            val basicUrlParams =
                                CommonUtility.getBasicUrlParamsJson(this)
                            // Fails into the catch below if the base parameters cannot be built,
                            // so no upload request is sent.
                            checkNotNull(basicUrlParams)
                            basicUrlParams.put("token", CommonUtility.getAuth())
                            basicUrlParams.put(
                                "bcAgentId",
                                PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString(Constants.BC_AGENT_ID_KEY, "")
                            )
                            basicUrlParams.put(
                                "clientId",
                                PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString("client_id", "")
                            )
                            basicUrlParams.put("requestType", "APP")
                            basicUrlParams.put("formType", "jpg")
                            basicUrlParams.put("formName", "photo_cme.jpg")
                            // requestId ties the upload to the current balance enquiry; it is
                            // empty until set elsewhere.
                            basicUrlParams.put("requestId", requestId)
                            basicUrlParams.put("serviceType", "100")
                            basicUrlParams.put("status", "INITIATE")
                            // The response comes back through the VolleyResponse callback tagged
                            // Constants.DIV_FORM_UPLOAD.
                            CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(
                                Constants.AEPS_CORE_URL + "divyang/form/upload/app",
                                true,
                                basicUrlParams,
                                Constants.DIV_FORM_UPLOAD,
                                ""
                            )
                            try {
                                // Separate try so a failure in this logging call never undoes the
                                // upload request already queued.
                                userExApiRequest(
                                    Constants.AEPS_CORE_URL + "divyang/form/upload/app",
                                    "AEPSBalanceEnquiry",
                                    "Upload image",
                                    "POST",
                                    basicUrlParams.toString(),
                                    Constants.DIV_FORM_UPLOAD
                                )
                            } catch (e13: Exception) {
                                e13.printStackTrace()
                            }
                        } catch (e14: Exception) {
                            Crashlytics.logException(e14)
                        }
                    }
                } catch (e15: Exception) {
                    Crashlytics.logException(e15)
                }
            }
        } catch (e16: Exception) {
            Crashlytics.logException(e16)
        }
    }

    /**
     * Reloads the post-transaction campaign views and hides the banner icon after a campaign item
     * is clicked.
     */
    override fun onCampaignItemClickListener(position: Int) {
        try {
            postTransactionCampaign(this,AEPSBalanceEnquiry::class.java.simpleName,aepsBalanceEnquiryBinding.layoutOffer,aepsBalanceEnquiryBinding.scroll,aepsBalanceEnquiryBinding.ivBanner1,aepsBalanceEnquiryBinding.indicator,this)
            aepsBalanceEnquiryBinding.bannerIcon.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A null view throws here before any branch runs. Each branch logs analytics in its own try so
     * a tracking failure does not stop the action.
     */
    override fun onClick(view: View?) {
        if (view!!.id == R.id.tvMiniStatement) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE new Ministatement", "Clicked", "AEPS BE new Ministatement")
                TordaZa.logEvent("AEPSBalanceEnquiry MiniStatement click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val intent = Intent()
                // The caller reads moduleSelected to switch modules: 4 opens mini statement, 0
                // opens cash withdrawal. This screen finishes itself instead of starting them.
                intent.putExtra("moduleSelected", 4)
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view.id == R.id.tvWithdraw) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE new CW", "Clicked", "AEPS BE new CW")
                TordaZa.logEvent("AEPSBalanceEnquiry Withdraw click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val intent = Intent()
                intent.putExtra("moduleSelected", 0)
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view.id == R.id.bannerIcon) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE Banner", "Clicked", "AEPS BE Banner")
                TordaZa.logEvent("AEPSBalanceEnquiry Banner click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val bannerDialog = BannerDialog()
                val args = Bundle()
                // bannerIcon is empty unless set elsewhere, in which case the dialog gets an empty
                // url.
                args.putString("url", bannerIcon)
                bannerDialog.arguments = args
                // Shown with an empty tag, so repeated clicks can stack several dialogs.
                bannerDialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view.id == R.id.relSmsSend) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE send SMS", "Clicked", "AEPS BE send SMS")
                TordaZa.logEvent("AEPSBalanceEnquiry Send SMS click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Fewer than 10 characters is rejected; longer input is sent as typed, without
                // trimming or a digit check.
                if (aepsBalanceEnquiryBinding.edMobNumber.text == null || aepsBalanceEnquiryBinding.edMobNumber.text!!.isEmpty() || aepsBalanceEnquiryBinding.edMobNumber.text!!.length < 10) {
                    Toast.makeText(this, "Please enter valid mobile nmber", Toast.LENGTH_LONG).show()
                    return
                }
                val jsObjRequest = CommonUtility.commonParam()
                jsObjRequest.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
                jsObjRequest.addProperty("mobileNumber", aepsBalanceEnquiryBinding.edMobNumber.text.toString())
                jsObjRequest.addProperty("custRmks", "")
                jsObjRequest.addProperty("custEmail", "")
                // rrn is null when no enquiry response is held, and is then sent as a JSON null.
                jsObjRequest.addProperty("rrn", aepsResponseModel?.rrn)
                jsObjRequest.addProperty("token", CommonUtility.getAuth())
                jsObjRequest.addProperty("udf3", "RBL")
                jsObjRequest.addProperty("udf2", requestId)
                jsObjRequest.addProperty("smsConsent", "Y")
                jsObjRequest.addProperty("serviceType", "100")
                // The result arrives through the view model, not through this activity's
                // VolleyResponse.
                fetchDeviceListViewModle.sendAepsSms(jsObjRequest)

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Static members outlive this activity; mCurrentPhotoPath must be set before the camera
     * returns with PIC_CAMERA_REQUEST_HIGEHER.
     */
    companion object {
        @JvmStatic
        var iOption: Int = 0

        @JvmStatic
        var mCurrentPhotoPath = ""
    }
}
