/*
 * Shows a success message passed in the launching intent, animates it, and then hands control back
 * to the caller. init reads the "message" text and an optional CommonResponse parcelable, starts
 * the animations and wires the back-to-home button. A main-thread delayed post clicks that button
 * after 1500 ms, so manual and automatic exits share one path. That path clears the
 * PreferenceHelper preferences and finishes with RESULT_OK, adding the response as JSON under
 * "userDetails" when one was passed, while back press clears the same preferences but returns
 * RESULT_CANCELED.
 */
package spice.mudra.ekycsdk.ui.authsuccess

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityKycsuccessBinding
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.utils.getAnimation

class KYCSuccessActivity : AppCompatActivity(){

    lateinit var binding: ActivityKycsuccessBinding
    /**
     * Stays null when the extra is absent, and then the result carries no data.
     */
    private var uIdTypeResponse: CommonResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycsuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun animateVew() {
        binding.ivSuccess.startAnimation(
            getAnimation(
                binding.ivSuccess,
                R.anim.zoom_in
            )
        )
        binding.txtMessage.startAnimation(
            getAnimation(
                binding.txtMessage,
                R.anim.slide_in_up
            )
        )
    }

    private fun init() {
        val intent = intent
        if (intent != null) {
            binding.txtMessage.text = intent.getStringExtra("message")
            // API 33 added the typed getParcelableExtra overload; older releases need the untyped
            // form.
            uIdTypeResponse = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "KYCSuccessResponse", CommonResponse::class.java
                )
            } else {
                intent.getParcelableExtra("KYCSuccessResponse")
            }
        }

        animateVew()

        binding.txtBackToHome.setOnClickListener {
            try {
                PreferenceHelper.getPref(this).edit().clear().apply()
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Runs even when clearing preferences throws, so a result is still set and the
                // activity still finishes.
                try {
                    val userDetails = uIdTypeResponse?.let { Gson().toJson(it) }

                    val returnIntent = Intent()
                    // Both branches return RESULT_OK; only the presence of the "userDetails" extra
                    // differs.
                    if(userDetails != null){
                        returnIntent.putExtra("userDetails", userDetails)
                        setResult(RESULT_OK, returnIntent)
                    }else{
                        setResult(RESULT_OK)
                    }
                    finish()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        // Return to the caller automatically after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Goes through the click listener, so the automatic exit applies the same result rules
            // as a tap.
            binding.txtBackToHome.performClick()
        }, 1500)

    }


    override fun onBackPressed() {
        super.onBackPressedDispatcher.onBackPressed()
        PreferenceHelper.getPref(this).edit().clear().apply()
        setResult(RESULT_CANCELED)
        finish()
    }


}
