package spice.mudra.ekycsdk.ui.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import java.io.StringWriter
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.mantra_module.model.Opts
import spice.mudra.mantra_module.model.PidOptions
import spice.mudra.utils.Constants

class DeviceBaseAuthActivity : BaseActivity() {
    lateinit var binding : ActivityDevicebaseAuthBinding

    private var deviceData: DeviceDataResponse? = null
    private var bfdFingerCount = 2
    private var authenticationType = "BIO"
    private val CAPTURE_REQ_CODE: Int

    /**
     * Builds the PID options XML handed to the RD capture service for the selected device. Returns
     * null if serialization throws. An unknown device name does not return null: it yields options
     * whose fields are all null.
     */
    fun getPIDOptions(deviceSelected : String) : String? {
        try {

            val fCount: String?
            val fType: String?
            val iCount: String?
            val pCount: String?
            val iType: String?
            val format: String?
            val pidVer: String?
            val timeout: String?
            val posh: String?
            val env: String?
            val optVer: String?
            val wadh: String?

            when (deviceSelected) {
                "MANTRA" -> {
                    // BFD overrides the configured finger count
                    fCount = deviceData?.bioData?.rdReq?.mantra?.let {
                        // With BFD, bfdFingerCount (2 by default) is sent as text, so "2" goes out
                        // whatever the server sends. If the mantra block is null, fCount stays
                        // null even under BFD, because the override is inside let.
                        if (authenticationType == "BFD") bfdFingerCount.toString() else it.fCount
                    }
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "NEXTBIOMETRICS" -> {
                    // This device reads the mantra request block, not a block of its own, so
                    // changing the mantra config also changes what this device is sent.
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "SECUGEN" -> {
                    // This also takes every field from the mantra request block.
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "PRECISION" -> {
                    // This also takes every field from the mantra request block.
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "STARTEK" -> {
                    // This is the only non-L1 branch with its own request block (startek). No BFD
                    // finger-count override is applied here.
                    fCount = deviceData?.bioData?.rdReq?.startek?.fCount
                    fType = deviceData?.bioData?.rdReq?.startek?.fType
                    iCount = deviceData?.bioData?.rdReq?.startek?.iCount
                    pCount = deviceData?.bioData?.rdReq?.startek?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.startek?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.startek?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.startek?.tOut
                    posh = deviceData?.bioData?.rdReq?.startek?.pos
                    env = deviceData?.bioData?.rdReq?.startek?.env
                    optVer = deviceData?.bioData?.rdReq?.startek?.optVer
                    wadh = deviceData?.bioData?.rdReq?.startek?.wadh
                }
                "TATVIK" -> {
                    // This also takes every field from the mantra request block.
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "ARATEK" -> {
                    // This also takes every field from the mantra request block.
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                Constants.MANTRA_L1 -> {
                    // BFD overrides the configured finger count
                    fCount = deviceData?.bioData?.rdReq?.mantra_L1?.let {
                        // This is the same BFD override as the plain MANTRA branch, but read from
                        // the mantra_L1 block. It is null when that block is absent.
                        if (authenticationType == "BFD") bfdFingerCount.toString() else it.fCount
                    }
                    fType = deviceData?.bioData?.rdReq?.mantra_L1?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra_L1?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra_L1?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra_L1?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra_L1?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra_L1?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra_L1?.pos
                    env = deviceData?.bioData?.rdReq?.mantra_L1?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra_L1?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra_L1?.wadh
                }
                Constants.STARTEK_L1 -> {
                    // The L1 Startek branch reads startek_L1 and, unlike MANTRA_L1, keeps the
                    // configured finger count under BFD.
                    fCount = deviceData?.bioData?.rdReq?.startek_L1?.fCount
                    fType = deviceData?.bioData?.rdReq?.startek_L1?.fType
                    iCount = deviceData?.bioData?.rdReq?.startek_L1?.iCount
                    pCount = deviceData?.bioData?.rdReq?.startek_L1?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.startek_L1?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.startek_L1?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.startek_L1?.tOut
                    posh = deviceData?.bioData?.rdReq?.startek_L1?.pos
                    env = deviceData?.bioData?.rdReq?.startek_L1?.env
                    optVer = deviceData?.bioData?.rdReq?.startek_L1?.optVer
                    wadh = deviceData?.bioData?.rdReq?.startek_L1?.wadh
                }
                Constants.MANTRA_L1_IRIS -> {
                    // This is the only branch that reads irisData instead of bioData and the only
                    // one that sets iType. Every biometric branch leaves iType null.
                    fCount = deviceData?.irisData?.rdReq?.mantra?.fCount
                    fType = deviceData?.irisData?.rdReq?.mantra?.fType
                    iCount = deviceData?.irisData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.irisData?.rdReq?.mantra?.pCount
                    iType = deviceData?.irisData?.rdReq?.mantra?.iType
                    format = deviceData?.irisData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.irisData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.irisData?.rdReq?.mantra?.tOut
                    posh = deviceData?.irisData?.rdReq?.mantra?.pos
                    env = deviceData?.irisData?.rdReq?.mantra?.env
                    optVer = deviceData?.irisData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.irisData?.rdReq?.mantra?.wadh
                }
                else -> {
                    // Every field is null for an unrecognised device. Serialization still runs, so
                    // the caller gets a mostly empty PidOptions document rather than null.
                    fCount = null
                    fType = null
                    iCount = null
                    pCount = null
                    iType = null
                    format = null
                    pidVer = null
                    timeout = null
                    posh = null
                    env = null
                    optVer = null
                    wadh = null
                }
            }

            val opts = Opts()
            opts.fCount = fCount
            opts.fType = fType
            opts.iCount = iCount
            opts.pCount = pCount
            opts.format = format
            opts.pidVer = pidVer
            opts.timeout = timeout
            opts.posh = posh
            opts.env = env
            opts.wadh = wadh
            // otp is always an empty string, never null, so its attribute is written even though
            // no OTP is collected here.
            opts.otp = ""
            // iType is set last but is independent of the others. It is non-null only for the iris
            // branch.
            opts.iType = iType

            val options = PidOptions()
            // The version goes on the PidOptions root, separately from pidVer, which sits on Opts.
            // The two come from different config fields (optVer and pidVer).
            options.ver = optVer
            options.Opts = opts

            // SimpleXML's Persister writes the annotated PidOptions/Opts tree. A failure here
            // falls into the catch and the method returns null.
            var serializer: Serializer = Persister()
            val writer = StringWriter()
            serializer.write(options, writer)

            return writer.toString()

        } catch (e: Exception) {
            // The exception is only printed, so callers must treat a null return as a failed
            // build.
            e.printStackTrace()
        }
        return null
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an intent are ignored entirely, so a cancelled capture that returns no
        // data reaches no handler.
        if (requestCode == CAPTURE_REQ_CODE && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reaches the handler. A missing "response" extra is passed as an
                // empty string, not null.
                handleCaptureResponse(data.getStringExtra("response") ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, and both must happen before init(),
        // which may touch views.
        binding = ActivityDevicebaseAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // mContext is assigned before setupViewModel() and init() so that both can use it.
        mContext = this@DeviceBaseAuthActivity
        setupViewModel()
        init()
    }

}
