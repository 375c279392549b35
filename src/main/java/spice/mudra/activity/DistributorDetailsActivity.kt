/*
 * Shows a distributor's contact card built from a JSON string passed in the "data" extra. onCreate
 * finds the views, parses the JSON with Gson into DistDetailsModel, fills in name, number and
 * email, and switches on the lead section only when both lead fields exist. It then wires three
 * click handlers: the two numbers open the dialer with a 10-digit number, and the email opens an
 * app chooser for sending mail. Each handler logs an analytics event in its own try first, so a
 * failing event never blocks the dial or mail action, and other failures are logged to
 * Crashlytics.
 */
package spice.mudra.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDistributerContactBinding
import spice.mudra.application.MudraApplication
import spice.mudra.model.DistDetailsModel

class DistributorDetailsActivity : AppCompatActivity() {


    var data: String = ""
    lateinit var view: Toolbar

    lateinit var distributerName: TextView
    lateinit var callNumber: TextView
    lateinit var distEmail: TextView
    lateinit var distLeadName: TextView
    lateinit var callNumberDistLead: TextView
    lateinit var ll_superPDetails: ConstraintLayout
    lateinit var distributerLead: TextView

    private var _binding: ActivityDistributerContactBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so use it only after that point.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDistributerContactBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        try {
            // These lookups search the layout that was inflated through binding, so they find the
            // same views the binding exposes.
            distributerName = findViewById(R.id.distributerName)
          callNumber = findViewById(R.id.callNumber)
            distEmail = findViewById(R.id.distEmail)
         distLeadName = findViewById(R.id.distLeadName)
         callNumberDistLead = findViewById(R.id.callNumberDistLead)
            ll_superPDetails = findViewById(R.id.ll_superPDetails)
         distributerLead = findViewById(R.id.distributerLead)

            // A missing extra becomes the text "null" through the string template, which Gson
            // parses to a null model, so the fill-in step below is skipped.
            data = "${intent.getStringExtra("data")}"
        val gson = Gson()
        // Malformed JSON throws here and the outer catch logs it, which also leaves every click
        // handler unset.
        val distDetailsModel =
            gson.fromJson(data, DistDetailsModel::class.java)

            if (distDetailsModel != null) {
              distributerName.text = distDetailsModel.payload?.distName
              callNumber.text = distDetailsModel.payload?.distNumber
              distEmail.text = distDetailsModel.payload?.distEmail
                // Lead views are made visible only here; when either lead field is null their
                // visibility stays as the layout declares it.
                if (distDetailsModel.payload?.leadNumber != null &&
                    distDetailsModel.payload?.leadName != null) {
                    distributerLead.visibility = (View.VISIBLE)
                    ll_superPDetails.visibility = (View.VISIBLE)
                   callNumberDistLead.text = distDetailsModel.payload?.leadNumber
                   distLeadName.text = distDetailsModel.payload?.leadName
                }
            }


            binding.toolbar.titleText.text = "Distributor Details"
           binding.toolbar.backArrow.setOnClickListener { v: View? -> finish() }
           callNumber.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "Distributor Mobile Number Settings",
                        "Clicked ",
                        "Distributor Mobile Number Settings"
                    )
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // A null number makes !! throw; like a short number, this is caught by the
                    // outer catch below and logged, so no dialer opens.
                    var phone = distDetailsModel.payload?.distNumber!!
                    // Keeps the last 10 characters of longer numbers, e.g. "+919876543210" (13
                    // chars) becomes substring(3) = "9876543210"; exactly 10 passes unchanged, and
                    // fewer than 10 fails require with IllegalArgumentException.
                    if (phone.length == 10) {
                    } else if (phone.length > 10) {
                        phone = phone.substring(phone.length - 10)
                    } else {
                        require(phone.length > 10) { "word has less than 10 characters!" }
                    }
                    try {
                        // ACTION_DIAL only fills in the dialer; the user still places the call, so
                        // no call permission is needed.
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$phone")
                        )
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }

          distEmail.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "Distributor Email Settings",
                        "Clicked ",
                        "Distributor Email Settings"
                    )
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // The message/rfc822 type limits the chooser to apps that handle email, and
                    // EXTRA_EMAIL takes an array, here holding the single distributor address.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "message/rfc822"
                    intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(distDetailsModel.payload?.distEmail)
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    try {
                        // the user can choose the email client
                        startActivity(
                            Intent.createChooser(
                                intent,
                                resources.getString(R.string.please_choose_app)
                            )
                        )
                    } catch (ex: ActivityNotFoundException) {
                        // Shown when no app can handle the chooser intent, instead of logging to
                        // Crashlytics.
                        Toast.makeText(
                            this,
                            resources.getString(R.string.email_client_not_installed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }

                callNumberDistLead.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        "Distributor Lead Mobile Settings",
                        "Clicked ",
                        "Distributor Lead Mobile Settings"
                    )
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // Same handling as the distributor number: a null lead number or one shorter
                    // than 10 characters throws and is logged, and longer ones keep their last 10
                    // characters.
                    var phone = distDetailsModel.payload?.leadNumber!!
                    if (phone.length == 10) {
                    } else if (phone.length > 10) {
                        phone = phone.substring(phone.length - 10)
                    } else {
                        require(phone.length > 10) { "word has less than 10 characters!" }
                    }
                    try {
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$phone")
                        )
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }

        } catch (e: Exception) {
            // Any failure during setup lands here, so the views and handlers after the failing
            // step stay unset.
            Crashlytics.logException(e)
        }
    }

}
