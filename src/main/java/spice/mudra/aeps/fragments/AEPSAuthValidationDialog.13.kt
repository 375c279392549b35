package spice.mudra.aeps.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.aeps.models.DeviceDetailResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

// Excerpt: this file holds one part of the AEPSAuthValidationDialog class. It covers
// choosing the capture routine for the selected device, reading the aggregator
// details into the bank logo, and the dialog's factory and list adapter. The members
// used here that are declared in other parts of the class:
// constructor()
// fun checkMorphoL1()
// fun checkParams()
// val mContext: Context
// val options: RequestOptions
// private val aepsRevampFragmentBinding
// fun startCaptureAratek()
// fun startCaptureEvolute()
// fun startCaptureIRISMantra()
// fun startCaptureMantra()
// fun startCaptureMantraL1()
// fun startCaptureNext()
// fun startCapturePrecision()
// fun startCapturePrecisionL1()
// fun startCaptureSecugen()
// fun startCaptureStartek()
// fun startCaptureStartekL1()
// fun startCaptureTatvik()
class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {
    private lateinit var powerBy: String
    private lateinit var powerByVisibility: String

    private var deviceName: String = ""
    private var deviceType: String = ""
    private var message: String = ""

    private var authChargesFlag: String? = null
    private lateinit var type: String
    private lateinit var serviceId: String
    private lateinit var aggregator: String

    private lateinit var uidAllowed: String
    private lateinit var sameDeviceFlag: String

    var isBankSelected = false

    private lateinit var aepsSelectedDeviceType: String
    /**
     * Routes to the capture routine whose name matches deviceType, ignoring case. An empty or
     * unknown type matches no branch, and no capture starts.
     */
    fun triggerToCapturePID() {
        try {
            if (deviceType.equals("MANTRA", ignoreCase = true)) {
                startCaptureMantra()
            } else if (deviceType.equals("MORPHO", ignoreCase = true)) {
                checkParams()
            } else if (deviceType.equals(Constants.MORPHO_L1, ignoreCase = true)) {
                checkMorphoL1()
            } else if (deviceType.equals("PRECISION", ignoreCase = true)) {
                startCapturePrecision()
            } else if (deviceType.equals("SECUGEN", ignoreCase = true)) {
                startCaptureSecugen()
            } else if (deviceType.equals("EVOLUTE", ignoreCase = true)) {
                startCaptureEvolute()
            } else if (deviceType.equals("STARTEK", ignoreCase = true)) {
                startCaptureStartek()
            } else if (deviceType.equals("TATVIK", ignoreCase = true)) {
                startCaptureTatvik()
            } else if (deviceType.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                startCaptureNext()
            } else if (deviceType.equals("ARATEK", ignoreCase = true)) {
                startCaptureAratek()
            } else if (deviceType.equals(Constants.MANTRA_L1, ignoreCase = true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(Constants.STARTEK_L1, ignoreCase = true)) {
                startCaptureStartekL1()
            } else if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true)) {
                startCaptureIRISMantra()
            } else if (deviceType.equals(Constants.PRECISION_L1, ignoreCase = true)) {
                startCapturePrecisionL1()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun updateAggregatorDetails(result: DeviceDetailResponse) {
        try {
            // authAggr is a "|"-separated string; field 1 is a Y/N visibility flag and field 2 is
            // the logo URL. For "X|Y|url", the logo loads from "url". A null authAggr gives a null
            // list and nothing happens.
            var result = result.authAggr?.split("|")
            // At least three fields are needed so that index 2 exists, which makes the getOrNull
            // fallbacks defensive only.
            if (result?.isNotEmpty() == true && result.size > 2) {
                val visibilityPowerBy = result.getOrNull(1) ?: ""
                if (visibilityPowerBy == "Y") {
                    var powerByurl: String = result.getOrNull(2) ?: ""
                    // powerBy and powerByVisibility are assigned only here, when the flag is "Y"
                    // and the URL is non-empty. Otherwise these lateinit fields stay unset by this
                    // method.
                    if (powerByurl.isNotEmpty()) {
                        powerByVisibility = result.getOrNull(1) ?: ""
                        powerBy = result.getOrNull(2) ?: ""

                        CommonUtility.setGlideImage(
                            mContext,
                            powerBy,
                            aepsRevampFragmentBinding.imgBankLogo,
                            options
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onScrollChanged() {}

    /**
     * Spinner adapter: flags holds image resource ids, and the keys of countryNames give the label
     * at the same index. The positions line up only if both have the same length and order, and
     * HashMap key order is not defined.
     */
    class CustomAdapter(val context: Context, val flags:ArrayList<Int>,val countryNames:java.util.HashMap<String,String>):
        BaseAdapter() {
        /**
         * The count comes from flags alone. If countryNames has fewer keys, elementAt throws for
         * the higher positions.
         */
        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Inflates a new row on every call and ignores convertView. The arrow and selection parts
         * are hidden because this is the drop-down row.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflter = LayoutInflater.from(context)
            val view2 = inflter.inflate(R.layout.spin_item, null)

            var icon = view2.findViewById<ImageView>(R.id.imageView)
            var names = view2.findViewById<TextView>(R.id.textView)
            var divider = view2.findViewById<View>(R.id.divider)
            var tvChange = view2.findViewById<TextView>(R.id.selectDevice)
            var spinnerArrow = view2.findViewById<ImageView>(R.id.spinnerArrow)
            spinnerArrow.visibility = View.GONE
            icon.setImageResource(flags[position])
            val set: Set<String> = countryNames.keys
            val listkeys = set.toString()
            names.setText(set.elementAt(position).toString())
            return view2
        }

        /**
         * The collapsed spinner view also shows an underlined "Change/Add device" link whose click
         * handler does nothing, so the tap falls through to the spinner.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflter = LayoutInflater.from(context)
            val view2 = inflter.inflate(R.layout.aeps_spin_view, null)

            var icon = view2.findViewById<ImageView>(R.id.img_view_device)
            var names = view2.findViewById<TextView>(R.id.tvDeviceName)
            var tvChange = view2.findViewById<TextView>(R.id.tvChange)
           icon.setImageResource(flags[position])
           val set: Set<String> = countryNames.keys
           val listkeys = set.toString()
           names.setText(set.elementAt(position).toString())

                   try {

                       val text = "<u color='#273896'>Change/Add device</u>"
                       val ss = SpannableString(Html.fromHtml(text))
                       val clickableSpan: ClickableSpan = object : ClickableSpan() {

                           override fun updateDrawState(ds: TextPaint) {
                               super.updateDrawState(ds)
                               ds.isUnderlineText = true
                               ds.color = context.resources.getColor(R.color.blue_background)
                           }

                           override fun onClick(widget: View) {}
                       }
                       // The span covers characters 0..16 of the rendered text; "Change/Add
                       // device" is 17 characters long, so the last one is left outside the
                       // clickable span.
                       ss.setSpan(clickableSpan, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                       tvChange.setText(ss)
                       tvChange.setMovementMethod(LinkMovementMethod.getInstance())
                       // A transparent highlight stops the colored press flash that
                       // LinkMovementMethod shows on the link.
                       tvChange.setHighlightColor(Color.TRANSPARENT)

                   }catch (e: Exception) {
                       Crashlytics.logException(e)
                   }
            return view2
        }

    }

    companion object {
        /**
         * Shared by every instance and kept for the life of the process; it defaults to "CW".
         */
        var transType: String = "CW"

        /**
         * Arguments go into a Bundle so they survive fragment re-creation. The nullable values are
         * stored as given, and the lateinit fields must be read from these arguments before use.
         */
        fun newInstance(
            aggregator: String?,
            type: String,
            serviceId: String,
            uidAllowed: String?,
            sameDeviceFlag: String?,
            aepsSelectedDeviceType: String?,
            authChargesFlag: String?
        ): AEPSAuthValidationDialog {
            val fragment = AEPSAuthValidationDialog()
            val args = Bundle()
            args.putString("aggregator", aggregator)
            args.putString("type", type)
            args.putString("serviceId", serviceId)
            args.putString("uidAllowed",uidAllowed)
            args.putString("sameDeviceFlag",sameDeviceFlag)
            args.putString("aepsSelectedDeviceType", aepsSelectedDeviceType)
            args.putString("authChargesFlag",authChargesFlag)
            fragment.arguments = args
            return fragment
        }
    }
}
