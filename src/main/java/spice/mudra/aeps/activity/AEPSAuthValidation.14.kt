package spice.mudra.aeps.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBioAuthValidationBinding
import spice.mudra.aeps.models.DeviceDetailResponse
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {

    private var deviceType = ""

    private var isClickableCaptureBtn: Boolean = false

    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding

    private var isBankSelected = false

    private val REQUEST_CODE_MANTRA: Int = 0

    private var powerBy: String = ""

    fun startCaptureStartek() {
        try {
            // Analytics failure is logged and must not block the capture that follows.
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+"-Startek Device selected", "clicked", "Startek Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // Capture needs the vendor RD service app; if it is missing, the user is offered an
            // install and capture stops.
            if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
                showDialogToInstallApp("STARTEK", "com.acpl.registersdk","")
                return
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            // If the install check itself fails, capture is abandoned rather than firing an intent
            // that may have no receiver.
            return
        }
        try {
            // A null PID options string means no intent is sent, and capture ends silently.
            val pidOptions: String? = getPIDOptions("STARTEK")
            if (pidOptions != null) {
                val intent = Intent()
                // Standard UIDAI RD service fingerprint capture action; setPackage routes it to
                // this vendor's app only.
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE")
                intent.setPackage("com.acpl.registersdk")
                intent.putExtra("PID_OPTIONS", pidOptions)
                // All vendors share one request code, so the result handler cannot tell devices
                // apart by code.
                startActivityForResult(intent, this.REQUEST_CODE_MANTRA)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun startCaptureStartekL1() {
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+"-Startek L1 Device selected", "clicked", "Startek L1 Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // Unlike the other Startek path, the capture runs in an else branch instead of
            // returning early; the outcome is the same.
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.STARTEK_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(Constants.STARTEK_L1, Constants.STARTEK_L1_APP_PACKAGAE,"")
            } else {
                try {
                    val pidOptions: String? = getPIDOptions(Constants.STARTEK_L1)
                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE")
                        intent.setPackage(Constants.STARTEK_L1_APP_PACKAGAE)
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, this.REQUEST_CODE_MANTRA)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun startCaptureTatvik() {
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+"-Tatvik Device selected", "clicked", "Tatvik Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
                showDialogToInstallApp("TATVIK","com.tatvik.bio.tmf20","")
                return
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            return
        }
        try {
            val pidOptions: String? = getPIDOptions("TATVIK")
            if (pidOptions != null) {
                val intent = Intent()
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE")
                intent.setPackage("com.tatvik.bio.tmf20")
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, this.REQUEST_CODE_MANTRA)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun triggerToCapturePID() {
        try {
            // A second tap within the lockout window returns before any capture intent is sent.
            if (isClickableCaptureBtn)  {
                return
            }
            // Captured here so the delayed callback restores the same binding instance it
            // disabled.
            val rootValidationLayout = aepsRevampFragmentBinding
            isClickableCaptureBtn = true
            rootValidationLayout.relBioDevice.isEnabled = false
            rootValidationLayout.relBioDevice.isClickable = false
            rootValidationLayout.relStartCapture.setBackgroundResource(R.drawable.grey_round_button)

            // Re-enable the capture button after a short delay to block repeated taps
            Handler(Looper.getMainLooper()).postDelayed({
                isClickableCaptureBtn = false
                // The callback can run after the activity is gone, so it bails out if the binding
                // was never set.
                if (!this::aepsRevampFragmentBinding.isInitialized) return@postDelayed
                rootValidationLayout.relBioDevice.isEnabled = true
                rootValidationLayout.relBioDevice.isClickable = true
                rootValidationLayout.relStartCapture.setBackgroundResource(R.drawable.blue_round_radius)
            }, 2000)
        } catch (ex:Exception) {
            isClickableCaptureBtn = false
            if (this::aepsRevampFragmentBinding.isInitialized) {
                aepsRevampFragmentBinding.relBioDevice.isEnabled = true
                aepsRevampFragmentBinding.relBioDevice.isClickable = true
                aepsRevampFragmentBinding.relStartCapture.setBackgroundResource(R.drawable.blue_round_radius)
            }
        }

        // Runs even when the lockout block threw; only an already-active lockout stops the
        // capture.
        try {
            // Matching ignores case; an unmatched or empty deviceType starts no capture and only
            // leaves the 2000 ms lockout running.
            if (deviceType.equals("MANTRA", true)) {
                startCaptureMantra()
            } else if (deviceType.equals("MORPHO", true)) {
                checkParams()
            } else if (deviceType.equals(Constants.MORPHO_L1, true)) {
                checkMorphoL1()
            } else if (deviceType.equals("PRECISION", true)) {
                startCapturePrecision()
            } else if (deviceType.equals("SECUGEN", true)) {
                startCaptureSecugen()
            } else if (deviceType.equals("EVOLUTE", true)) {
                startCaptureEvolute()
            } else if (deviceType.equals("STARTEK", true)) {
                startCaptureStartek()
            } else if (deviceType.equals("TATVIK", true)) {
                startCaptureTatvik()
            } else if (deviceType.equals("NEXTBIOMETRICS", true)) {
                startCaptureNext()
            } else if (deviceType.equals("ARATEK", true)) {
                startCaptureAratek()
            } else if (deviceType.equals(Constants.MANTRA_L1, true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(Constants.STARTEK_L1, true)) {
                startCaptureStartekL1()
            } else if (deviceType.equals(Constants.MANTRA_L1_IRIS, true)) {
                startCaptureIRISMantra()
            } else if (deviceType.equals(Constants.PRECISION_L1, true)) {
                startCapturePrecisionL1()
            }
        } catch (ex:Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun updateAggregatorDetails(result: DeviceDetailResponse) {
        try {
            val splitData = result.authAggr?.split("|")
            if (!splitData.isNullOrEmpty()){
                // authAggr is pipe-separated; logo is shown only when field 1 is exactly "Y" and
                // field 2 is non-empty. Example "X|Y|url" sets powerBy to "url"; "X|N|url" or
                // "X|Y|" leave it unchanged.
                if(splitData.size > 2 && splitData.getOrNull(1)?:"" == "Y" && (splitData.getOrNull(2)?:"").isNotEmpty()){
                    powerBy =splitData.getOrNull(2)?:""
                    CommonUtility.setGlideImage((mContext),powerBy,aepsRevampFragmentBinding.imgBankLogo,options)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun setBankSelected(value: Boolean) {
        isBankSelected = value
    }

    class CustomAdapter(val context: Context, val flags: ArrayList<Int>, val countryNames: HashMap<String,String>)
        : BaseAdapter() {

        override fun getCount(): Int {
            return flags.size
        }

        /**
         * No item object is exposed; callers must map a position to the map keys themselves.
         */
        override fun getItem(index: Int): Any? {
            return null
        }

        override fun getItemId(index: Int): Long {
            return 0
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Inflated fresh on every call without reusing convertView, hence the ViewHolder lint
            // suppression.
            val rootValidationLayout = LayoutInflater.from(context).inflate(R.layout.aeps_spin_view, null)

            val icon = rootValidationLayout.findViewById(R.id.img_view_device) as ImageView
            val text = rootValidationLayout.findViewById(R.id.tvDeviceName) as TextView
            val tvChange = rootValidationLayout.findViewById(R.id.tvChange) as TextView

            icon.setImageResource(flags[position])
            // Row text comes from the map's key order, so flags must be listed in that same order
            // for icons to match names.
            text.text = countryNames.keys.elementAt(position).toString()

            try {
                val spannableString = SpannableString(
                    Html.fromHtml("<u color='#273896'>Change/Add device</u>")
                )

                val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                    // Left empty: the span is used only for its blue underline styling, so a tap
                    // does nothing here.
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = context.resources.getColor(R.color.blue_background)
                    }
                }

                // Span covers characters 0 to 16, the full length of "Change/Add device" once the
                // HTML tags are stripped.
                spannableString.setSpan(clickableSpan1, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                tvChange.text = spannableString
                tvChange.movementMethod = LinkMovementMethod.getInstance()
                // Transparent highlight hides the default selection tint LinkMovementMethod paints
                // on tap.
                tvChange.highlightColor = Color.TRANSPARENT
            } catch (ex:Exception) {
                Crashlytics.logException(ex)
            }

            return rootValidationLayout
        }
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val rootValidationLayout = LayoutInflater.from(context).inflate(R.layout.spin_item, null)

            val icon = rootValidationLayout.findViewById(R.id.imageView) as ImageView
            val names = rootValidationLayout.findViewById(R.id.textView) as TextView
            val verticalDivider = rootValidationLayout.findViewById(R.id.divider) as View
            val tvLabelText = rootValidationLayout.findViewById(R.id.selectDevice) as TextView
            val spinnerArrow = rootValidationLayout.findViewById(R.id.spinnerArrow) as ImageView
            // The arrow belongs on the closed spinner only, so it is hidden in each drop-down row.
            spinnerArrow.visibility = View.GONE
            icon.setImageResource(flags[position])
            names.text = countryNames.keys.elementAt(position).toString()
            return rootValidationLayout
        }
    }

    companion object {
        /**
         * Shared across all instances and defaults to "CW" until something else sets it.
         */
        var transType : String = "CW"
    }
}
