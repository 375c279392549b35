/*
 * Shows the outcome of a KYC step in one of three modes picked from intent extras, then returns a
 * result to the caller. With "fromAuth" it sends the RD capture data through
 * AuthSuccessViewModel.getAuthStatus and renders the KYCCompleteResponse once the observed result
 * succeeds. With "forBFD" it renders a ModelBFDTransaction as a finger ranking list, and otherwise
 * it renders a KYCCompleteResponse passed in the intent. The back-to-home button is the single
 * exit: it clears preferences and picks the result from the stored "callAll" flag. A 2500 ms
 * delayed click triggers that exit, scheduled in init for the intent modes and after the network
 * outcome in the auth mode.
 */
package spice.mudra.ekycsdk.ui.authsuccess

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityKycCompletedBinding
import spice.mudra.ekycsdk.base.ViewModelFactory
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.data.remote.RetrofitBuilder
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.KYCCompleteData
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.model.Payload
import spice.mudra.ekycsdk.ui.authsuccess.viewmodel.AuthSuccessViewModel
import spice.mudra.ekycsdk.ui.bfd.view.FingerRankAdapter
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.NetworkResult
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.utils.showToast

class KycCompletedActivity : AppCompatActivity() {


    /**
     * Read in init before any handler clears the preferences; "Y" returns serialized details, null
     * returns RESULT_CANCELED, any other value returns RESULT_OK with no data.
     */
    private var callAll: String? = null
    /**
     * Filled from the intent in the default mode or from a successful status response in the auth
     * mode; serialized on exit only when userDetailsBFD is null.
     */
    private var userDetails: KYCCompleteResponse? = null
    /**
     * Set only in the forBFD mode; while non-null, updateSuccessView leaves constraintCustomer
     * alone and the exit serializes this instead of userDetails.
     */
    private var userDetailsBFD: ModelBFDTransaction? = null
    /**
     * Must be set before init runs, because the auth path calls it straight away; onCreate keeps
     * that order.
     */
    private lateinit var authSuccessViewModel: AuthSuccessViewModel
    lateinit var binding: ActivityKycCompletedBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()
        init()
    }

    /**
     * Builds one horizontal row of two TextViews, each with zero width and weight 0.5 in a
     * weightSum of 1.0, so each takes half the row. Rows are appended to linearDynamic in call
     * order, so each payload entry adds one more row.
     */
    private fun addTitleView(strKey: String, strValue: String) {
        val llRowParams = LinearLayout(this)
        llRowParams.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llRowParams.orientation = LinearLayout.HORIZONTAL

        // Added to the row first, so despite its name it sits at the start of the row and shows
        // the key.
        val tvRightValue = TextView(this)
        tvRightValue.textSize = 16f
        val rightParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        rightParams.setMargins(10, 10, 10, 10)
        rightParams.weight = 0.5f
        tvRightValue.layoutParams = rightParams

        // getColor(int, Theme) exists from API 23; older releases use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvRightValue.setTextColor(tvRightValue.resources.getColor(R.color.black_text, null))
        } else {
            tvRightValue.setTextColor(tvRightValue.resources.getColor(R.color.black_text))
        }

        Typeface.createFromAsset(tvRightValue.context.assets, "fonts/roboto_regular.ttf")
        tvRightValue.gravity = Gravity.START
        tvRightValue.text = strKey


        // Added second, so it sits at the end of the row and shows the value in the medium font.
        val tvLeftValue = TextView(this)
        tvLeftValue.textSize = 16f
        val leftParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        leftParams.setMargins(10, 10, 10, 10)
        leftParams.weight = 0.5f
        tvLeftValue.layoutParams = leftParams
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvLeftValue.setTextColor(tvLeftValue.resources.getColor(R.color.black_text, null))
        } else {
            tvLeftValue.setTextColor(tvLeftValue.resources.getColor(R.color.black_text))
        }
        val typeface: Typeface = Typeface.createFromAsset(
            tvLeftValue.context.assets,
            "fonts/roboto_medium.ttf"
        )
        tvLeftValue.typeface = typeface
        tvLeftValue.gravity = Gravity.START
        tvLeftValue.text = strValue


        llRowParams.weightSum = 1.0F
        llRowParams.addView(tvRightValue)
        llRowParams.addView(tvLeftValue)
        binding.linearDynamic.addView(llRowParams)
    }

    /**
     * BitmapFactory returns null for bytes that are not a decodable image, and the caller then
     * skips the photo. Invalid Base64 makes decode throw, which the caller's try block absorbs.
     */
    private fun base64ToBitmap(base64Data: String): Bitmap? {
        val decodedString: ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * Builds headers and a body from CommonUtility around the capture data and starts the status
     * request; the outcome arrives through kycCompleteResponse in observer().
     */
    private fun getUserDetails(rdCaptureData: String) {

        PreferenceHelper.getPref(this@KycCompletedActivity)
        val headerParamsKycStatus = CommonUtility.getCustomHeaderParams(this)
        val bodyParamsKycStatus: JsonObject =
            CommonUtility.getKycStatusParam(this, rdCaptureData)
        authSuccessViewModel.getAuthStatus(headerParamsKycStatus, bodyParamsKycStatus)

    }

    private fun init() {

        PreferenceHelper.getPref(this@KycCompletedActivity).apply {
            callAll = this.getString("callAll", "")
        }

        val intent = intent
        // fromAuth is checked first, so it wins when both flags are set.
        if (intent.getBooleanExtra("fromAuth", false)) {
            val rdCaptureData = intent.getStringExtra("rdCaptureData")
            // A missing extra is passed on as an empty string rather than skipping the request.
            getUserDetails(rdCaptureData ?: "")
            observer()
        } else if (intent.getBooleanExtra("forBFD", false)) {
            userDetailsBFD = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "KYCCompleteResponse",
                    ModelBFDTransaction::class.java
                )
            } else {
                intent.getParcelableExtra("KYCCompleteResponse")
            }
            // Renders only when both data and message are present; otherwise the screen keeps its
            // layout defaults but still exits on the timer.
            if (userDetailsBFD != null) {
                userDetailsBFD?.data?.let {
                    userDetailsBFD?.message?.let { it1 ->
                        updateUserDetailsBfd(it1, it)
                    }
                }
            }

        } else {
            userDetails = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "KYCCompleteResponse",
                    KYCCompleteResponse::class.java
                )
            } else {
                intent.getParcelableExtra("KYCCompleteResponse")
            }
            if (userDetails != null) {
                userDetails?.data?.let {
                    userDetails?.message?.let { it1 ->
                        updateUserDetails(it1, it)
                    }
                }
            }
        }
        // Shared by taps and the delayed click, so every exit clears preferences before the result
        // is set.
        binding.txtBackToHome.setOnClickListener {

            PreferenceHelper.getPref(this).edit().clear().apply()
            if (callAll == null) {
                setResult(RESULT_CANCELED)
                finish()
            } else if (callAll == "Y") {
                // BFD details take priority; for example, in the auth mode after an Error both
                // fields are null, so the result becomes RESULT_CANCELED.
                val jsonAppCompatActivity =
                    if (userDetailsBFD != null) Gson().toJson(userDetailsBFD) else if (userDetails != null) Gson().toJson(
                        userDetails
                    ) else null

                val returnIntent = Intent()
                if (jsonAppCompatActivity != null) {
                    returnIntent.putExtra("userDetails", jsonAppCompatActivity)
                    setResult(RESULT_OK, returnIntent)
                }else{
                    setResult(RESULT_CANCELED)
                }
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }

        // Return to the caller automatically after a short delay. In the "fromAuth" path the
        // automatic exit is scheduled once the status request completes.
        if (!intent.getBooleanExtra("fromAuth", false)) scheduleAutoExit()

    }

    /**
     * Posts to the main looper, so the click runs on the UI thread even though it is scheduled
     * from an observer.
     */
    private fun scheduleAutoExit() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.txtBackToHome.performClick()
        }, 2500)
    }

    /**
     * Loading shows the loader. Success and Error both hide it and schedule the exit, so the
     * screen never leaves by itself while a request is still pending.
     */
    private fun observer() {
        authSuccessViewModel.kycCompleteResponse.observe(this) {

            when (it) {
                is NetworkResult.Success -> {

                    // Stored in the field so the exit handler can serialize it; a Success with
                    // null data skips rendering but still exits.
                    it.data?.let { userDetails ->
                        this.userDetails = userDetails
                        userDetails.data?.let { data ->
                            userDetails.message?.let { it1 ->
                                updateUserDetails(it1, data)
                            }
                        }
                    }
                    binding.loadingView.getRoot().visibility = View.GONE
                    scheduleAutoExit()
                }

                is NetworkResult.Error -> {
                    // Shows the failure banner and hides the customer card before the toast
                    // explains the cause.
                    updateSuccessView(false)
                    binding.loadingView.getRoot().visibility = View.GONE
                    scheduleAutoExit()
                    // The error message is parsed as a CommonResponse JSON; text that is not valid
                    // JSON falls back to the generic message.
                    var errorMsg = it.message?.let { message ->
                        runCatching {
                            Gson().fromJson(
                                message,
                                CommonResponse::class.java
                            ).errorMsg
                        }.getOrNull()
                    }
                    // errorMsg is null when the message is absent, is not valid JSON, or parses
                    // without an errorMsg value; all three show the generic string.
                    if (errorMsg != null) {
                        showToast(this, errorMsg)
                    } else {
                        showToast(this, getString(R.string.something_wrong))
                    }
                }

                is NetworkResult.Loading -> {
                    binding.loadingView.getRoot().visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the view model and its LiveData
     * outlive configuration changes. The factory supplies a RemoteDataSource built on the Retrofit
     * service.
     */
    private fun setupViewModel() {
        authSuccessViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RemoteDataSource(RetrofitBuilder.apiService))
        )[AuthSuccessViewModel::class.java]
    }

    /**
     * Sets only the banner color, the default heading and the customer card's visibility. On
     * success callers overwrite txtCompleted with the server message right after.
     */
    private fun updateSuccessView(isSuccess: Boolean) {
        if (isSuccess) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.constraintEKyc.setBackgroundColor(resources.getColor(R.color.magicash_success, null))
            else
                binding.constraintEKyc.setBackgroundColor(resources.getColor(R.color.magicash_success))
            binding.txtCompleted.text = getString(R.string.ekyc_completed)

            if (userDetailsBFD == null)  binding.constraintCustomer.visibility = View.VISIBLE

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                binding.constraintEKyc.setBackgroundColor(resources.getColor(R.color.magicash_failed, null))
            else
                binding.constraintEKyc.setBackgroundColor(resources.getColor(R.color.magicash_failed))

            if (userDetailsBFD == null) binding.constraintCustomer.visibility = View.GONE
            binding.txtCompleted.text = getString(R.string.ekyc_failed)
        }
    }

    /**
     * Shows the customer card, hides the finger ranking, then replaces the default success heading
     * with the server message. An exception stops the rendering midway, leaving fields set so far
     * in place.
     */
    private fun updateUserDetails(message: String, userDetails: KYCCompleteData) {
        try {
            binding.constraintFingerRating.visibility = View.GONE
            binding.constraintCustomer.visibility = View.VISIBLE
            updateSuccessView(true)
            binding.txtCompleted.text = message
            binding.txtTopName.text = userDetails.name
            binding.txtTopAdharNoValue.text = userDetails.uid
            binding.txtTransactionTime.text = userDetails.transDate

            // The photo is decoded from Base64 and shown circle-cropped; a null image or an
            // undecodable bitmap leaves the view unchanged.
            userDetails.image?.let {
                base64ToBitmap(it)?.let { it1 ->
                    Glide.with(this)
                        .load(it1)
                        .circleCrop()
                        .into(binding.roundedImageView)
                }
            }


            // Each payload entry adds one row; a null key or value is shown as an empty string.
            userDetails.payload?.let {
                for (i in it.indices) {
                    val payload: Payload = it[i]
                    val strKey = payload.key ?: ""
                    val strValue = payload.value ?: ""
                    addTitleView(strKey, strValue)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the customer card and shows the ranking card. The list, which may be null or contain
     * null items, is handed unchanged to FingerRankAdapter.
     */
    private fun updateUserDetailsBfd(message: String, userDetails: List<ModelBFDTransaction.Data?>?) {
        try {
            binding.constraintFingerRating.visibility = View.VISIBLE
            binding.constraintCustomer.visibility = View.GONE
            updateSuccessView(true)
            binding.txtCompleted.text = message
            binding.txtBestFinerTitle.text = "Best Finger Detection Ranking"
            val adapter = FingerRankAdapter(userDetails)
            binding.recyclerSpecialPlan.adapter = adapter
        } catch (e: Exception) {
        }
    }

    /**
     * Clears preferences and returns RESULT_CANCELED whatever callAll holds, unlike the button
     * path.
     */
    override fun onBackPressed() {
        super.onBackPressedDispatcher.onBackPressed()
        PreferenceHelper.getPref(this).edit().clear().apply()
        setResult(RESULT_CANCELED)
        finish()

    }

}
