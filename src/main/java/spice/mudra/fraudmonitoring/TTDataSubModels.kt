/*
 * Works out whether a transaction should be blocked, and at what level, from server data kept in
 * private preferences. storeRFMModels parses server responses on IO coroutines and saves them
 * under the keys below, and fetchRFMModel and localStoredRFMData read them back; until then,
 * lookups give null models and "N" categories. getResultSubModel1 joins a device-id, a
 * biometric-device and a location category with the server tag and checks the result against a
 * block list. getResultSubModel2 applies count rules to the stored tally, and rfmCategory merges
 * both results into a BlockingCats value. saveLFailCount and saveLSuccessCount keep the tally
 * current, and the serviceTitle functions build the blocking-screen text.
 */
package spice.mudra.fraudmonitoring

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import spice.mudra.application.MudraApplication
import spice.mudra.fraudmonitoring.dialog.BlockingCats
import spice.mudra.fraudmonitoring.models.ModelRFMPickOdr
import spice.mudra.fraudmonitoring.models.ModelRFMTTData
import spice.mudra.fraudmonitoring.models.ModelRFmPreHomeInit
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.calculateDistanceByHaversine
import spice.mudra.utils.defPref
import spice.mudra.utils.putCustomModel
import spice.mudra.utils.setValue
import timber.log.Timber

/*
* LF, LS, CWTXN
* Blocking if LS/CWTxn is <= 0.10
* */


const val RFM = "RFM"
/**
 * Preference key for the LocalRFMTTData tally as JSON; it is written by storeRFMModels and both
 * save*Count functions, and read by localStoredRFMData.
 */
const val RFMTTDATA = "RFMSubModel2ttdata"
/**
 * Preference key for the device-id category "S", "C" or "N", written by storeRFMModels for the
 * "odr" response and read by getResultSubModel1.
 */
const val ODR_DEVICEID = "ODRDEVICEIDCAT"
/**
 * Preference key for the cached location category, written by calculateLocCategoryForRFM and read
 * when rfmCategory gets no coordinates.
 */
const val ODR_DEVICELOC = "ODRDEVICELOCCAT"
/**
 * Preference key for the ModelRFMPickOdr JSON, read through fetchRFMModel with RFM_INITAPI_ODR.
 */
const val RFMODRTMODEL = "RFMODRTMODEL"
const val ONETIMEODRCHECK = "odronetimechk"
/**
 * The whole feature is on only when this preference holds "Y", in any case; see
 * isRfmFeatureEnabled.
 */
const val RFM_MASTER_FLAG = "RFMMASTERFLAG"
/**
 * Preference key for the ModelRFmPreHomeInit JSON, which holds the radius, amount threshold,
 * service list and psevenblock flag.
 */
const val RFMPREHOMEINITMODEL = "RFMPREHOMEINITMODEL"
const val CAT2_BLOC_SERVICE_M2B = "M2B"
const val CAT2_BLOC_SERVICE_M = ""

/**
 * Receiver values for fetchRFMModel, compared ignoring case; any other string gives null.
 */
const val RFM_INITAPI_ODR = "odr"
const val RFM_INITAPI_PHI = "phi"
const val RFM_INITAPI_REQUIRED = "rfminitapirequired"

/**
 * Recomputes the location category from fresh coordinates and caches it. With the feature off,
 * nothing is written and the old value stays. With no stored ODR location list, "N" is written.
 */
fun calculateLocCategoryForRFM(currLat: String?, currLon: String?) {
    if (isRfmFeatureEnabled()) {
        val odrData = RFM_INITAPI_ODR.fetchRFMModel() as? ModelRFMPickOdr
        var mobDeviceLocCat = "N"
        val prehomeInitData =
            RFM_INITAPI_PHI.fetchRFMModel() as? ModelRFmPreHomeInit
        val odrLatLng = odrData?.payload?.latlog
        if (odrLatLng != null) {
            // A missing or non-integer radius in the pre-home config falls back to 5 km, the same
            // default checkODRMLoc has.
            val radius = prehomeInitData?.payload?.details?.radius?.toIntOrNull() ?: 5
            mobDeviceLocCat = checkODRMLoc(odrLatLng, currLat, currLon, radius)
        }
        PrivatePrefInstance.prefs?.setValue(ODR_DEVICELOC, mobDeviceLocCat)
        // Read back only for the log line; the value is the one just written.
        val deviceLocCat = PrivatePrefInstance.prefs?.getString(ODR_DEVICELOC, "N")
        Timber.d("RFM: mobDeviceLocCat: $deviceLocCat")
    }
}

/*
*    Compares the current location with the ODR locations:
*    S if the nearest one is within the radius, C if not, N when there are none
* */
private fun checkODRMLoc(
    odrLatLngArray: ArrayList<ModelRFMPickOdr.Payload.Latlog>?,
    currLatitude: String?,
    currLongitude: String?,
    checkRadiusInKm: Int = 5
): String {
    // Stays "N" for a null or empty list, or when any distance computation throws.
    val mobDeviceLocCat = "N"
    try {
        val odrDistance = ArrayList<Int>()
        Timber.d("RFM: SubModel1-LatLng-Length: ${odrLatLngArray?.size}")
        if (!odrLatLngArray.isNullOrEmpty()) {
            for (latlogItem in odrLatLngArray) {
                // calculateDistanceByHaversine returns an Int, so the comparison below is in whole
                // units of that result.
                val distance = calculateDistanceByHaversine(
                    latlogItem?.lat?.toDoubleOrNull(),
                    latlogItem?.log?.toDoubleOrNull(),
                    currLatitude?.toDoubleOrNull(), currLongitude?.toDoubleOrNull()
                )
                odrDistance.add(distance)
                Timber.d("RFM: SubModel1-LatLng: $distance")
            }
            // Only the nearest ODR point counts. For example, distances [12, 3, 40] with radius 5
            // give a minimum of 3, so the result is "S"; with radius 2 it would be "C". A distance
            // equal to the radius counts as inside. The list is non-empty here, so the 0 fallback
            // is never reached.
            val minID = odrDistance.minOrNull() ?: 0
            return if (minID <= checkRadiusInKm) "S" else "C"
        }
    } catch (e: Exception) {}
    return mobDeviceLocCat
}

/*
*    S if the list holds the value, C if not, N when the list is empty
* */
private fun <E> checkODRMobBio(odrIdDC: ArrayList<E>?, checkIdDC: E): String {
    // Shared by the biometric check (string ids) and the device-id check in storeRFMModels.
    // Membership uses equals, so the match is exact and case-sensitive.
    var bioDCDTS = "N"
    try {
        if (!odrIdDC.isNullOrEmpty()) {
            bioDCDTS = if (odrIdDC.contains(checkIdDC)) {
                "S" // Success
            } else {
                "C" // Cross
            }
        }
    } catch (e: Exception) {}
    return bioDCDTS
}

/**
 * Deserialises the stored model chosen by the receiver, "phi" or "odr" in any case. It returns
 * null when the key is absent, the receiver matches neither, or Gson throws, so callers cast with
 * as? and treat null as no data.
 */
fun String.fetchRFMModel(): Any? {
    var model: Any? = null
    try {
        if (this.equals(RFM_INITAPI_PHI, true)) {
            model = if (PrivatePrefInstance.prefs?.contains(RFMPREHOMEINITMODEL) == true) {
                Gson().fromJson(
                    PrivatePrefInstance.prefs?.getString(RFMPREHOMEINITMODEL, null),
                    ModelRFmPreHomeInit::class.java
                )
            } else {
                null
            }
        } else if (this.equals(RFM_INITAPI_ODR, true)) {
            model = if (PrivatePrefInstance.prefs?.contains(RFMODRTMODEL) == true) {
                Gson().fromJson(
                    PrivatePrefInstance.prefs?.getString(RFMODRTMODEL, null),
                    ModelRFMPickOdr::class.java
                )
            } else {
                null
            }
        }
    } catch (e: Exception) {
        model = null
    }
    return model
}

/**
 * Picks the HTML blocked/locked phrase for the language in the default preferences. "EN" and "HI"
 * are matched ignoring case, and every other value gets the Latin-script fallback. With all = true
 * the phrase is a whole-account sentence; with false it is a suffix meant to follow a service
 * name.
 */
private fun getAppendedString(all: Boolean = false): String {
    val language_pref = defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?:""
    return if (all){
        when {
            language_pref.equals("EN", true) -> {
                "Your account <br>is <font color = '#ED1B24'>blocked</font>"
            }
            language_pref.equals("HI", true) -> {
                "आपके अकाउंट को <font color = '#ED1B24'>ब्लॉक</font> किया गया है"
            }
            else -> {
                "Aapka account temporarily <font color = '#ED1B24'>lock</font> kiya gaya hai"
            }
        }
    }else{
        when {
            language_pref.equals("EN", true) -> {
                "service <br>is temporarily <font color = '#ED1B24'>locked</font>"
            }
            language_pref.equals("HI", true) -> {
                "सर्विस को कुछ समय के लिए <font color = '#ED1B24'>लॉक</font> किया गया है"
            }
            else -> {
                "ko temporarily <font color = '#ED1B24'>lock</font> kiya gaya hai"
            }
        }
    }
}

/**
 * Returns (true, code) when the device should be blocked by this sub-model, otherwise (false, "").
 * The code is deviceIdCat + biometricCat + locationCat + server tag. For example, "S", "C", "N"
 * and tag "Red" give "SCNRed", which is in blockDevices. A null tag makes the code end in "null",
 * which matches no entry.
 */
private fun Context.getResultSubModel1(
    bioDC: String,
    currLatitude: String?,
    currLongitude: String?,
    odrData: ModelRFMPickOdr?
): Pair<Boolean, String> {
    try {

        var mobDeviceIdCat = "N"
        var mobDeviceLocCat = "N"
        var bioServerFrcTag: String? = null
        var bioDCDTS = "N"

        Timber.d("RFM: SubModel1-Input: $bioDC $currLatitude , $currLongitude")

        val blockDevices = arrayListOf(
            "SCNPurple",
            "SCCPurple",
            "NNNPurple",
            "CNNPurple",
            "CCSPurple",
            "CCNPurple",
            "CCCPurple",
            "CCCRed",
            "CCNRed",
            "CCSRed",
            "CNNRed",
            "NNNRed",
            "SCCRed",
            "SCNRed",
            "CCCGreen",
            "CCSGreen",
            "CNSRed",
            "CNCRed",
            "SNCRed",
            "NNCRed",
            "NNSRed"
        )

        // Cached by storeRFMModels when the ODR response arrived; it is "N" if that never
        // happened.
        mobDeviceIdCat = PrivatePrefInstance.prefs?.getString(ODR_DEVICEID, "N") ?: "N"
        // if lat long is null and get data from preference
        if (currLatitude.isNullOrEmpty() && currLongitude.isNullOrEmpty()) {
            mobDeviceLocCat = PrivatePrefInstance.prefs?.getString(ODR_DEVICELOC, "N") ?: "N"
        } else {
            val prehomeInitData =
                RFM_INITAPI_PHI.fetchRFMModel() as? ModelRFmPreHomeInit
            val odrLatLng = odrData?.payload?.latlog
            if (odrLatLng != null) {
                val radius = prehomeInitData?.payload?.details?.radius?.toIntOrNull() ?: 5
                mobDeviceLocCat = checkODRMLoc(odrLatLng, currLatitude, currLongitude, radius)
            }
        }

        val odrBioDCData = odrData?.payload?.biometric
        bioDCDTS = checkODRMobBio(odrBioDCData, bioDC)
        bioServerFrcTag = odrData?.payload?.serverFrcTag()
        // Kept with the tag so rfmCategory can tell the NNNRed and NNSRed codes apart.
        val finalResult = "$mobDeviceIdCat$bioDCDTS$mobDeviceLocCat$bioServerFrcTag"
        Timber.d("RFM: SubModel1-Output: $finalResult")
        return when {
            // Black and Purple tags block whatever the three categories are; the code is still
            // returned for logging and for the caller.
            bioServerFrcTag.equals("Black", true) -> {
                Pair(true, finalResult)
            }
            bioServerFrcTag.equals("Purple", true) -> {
                Pair(true, finalResult)
            }
            // Compared ignoring case, so the tag's stored case does not matter.
            blockDevices.any { it.equals(finalResult, true) } -> {
                Pair(true, finalResult)
            }
            else -> {
                Pair(false, "")
            }
        }

    } catch (e: Exception) {
        // Any failure counts as not blocked by this sub-model.
        return Pair(false, "")
    }
}

/**
 * First matching rule wins. A: lf 0, ls at least 2 and cw exactly ls + 1; for example, lf 0, ls 3,
 * cw 4. B: lf at least 12. C: ls/cw at most 0.10 with both non-zero; for example, ls 2 and cw 25
 * give 0.08 and match, while ls 3 and cw 25 give 0.12 and do not. No match gives (false, "").
 */
private fun getResultSubModel2(txnType: String = "", txnAmount: Int = 0): Pair<Boolean, String> {
    // For "CW" the returned counts already include one more cw transaction; nothing is written
    // back.
    val rfmModels = localStoredRFMData(txnType)
    var categorizationStatus = false
    var categoryTag = ""
    try {
        when {
            rfmModels.lfCount == 0 && rfmModels.lsCount >= 2 && rfmModels.cwTxnCount == (rfmModels.lsCount + 1) -> {
                categoryTag = "A"
                categorizationStatus = true
            }
            rfmModels.lfCount >= 12 -> {
                categoryTag = "B"
                categorizationStatus = true
            }
            rfmModels.cwTxnCount!=0 && rfmModels.lsCount!=0 && ((rfmModels.lsCount.toDouble() / rfmModels.cwTxnCount) <= 0.10) -> {
                categoryTag = "C"
                categorizationStatus = true
            }
        }
    } catch (e: Exception) {

    }
    return Pair(categorizationStatus, categoryTag)
}

/**
 * The receiver is an amount in whole units. The threshold is cwAmtCheck, or 5000 when it is
 * missing or not an integer. A receiver that fails toIntOrNull, such as "5000.50", becomes 100.
 * For example, "7500" against the default gives true.
 */
fun String.isAmountAllowedForRFM(): Boolean {
    val prehomeInitData =
        RFM_INITAPI_PHI.fetchRFMModel() as? ModelRFmPreHomeInit
    val allowedAmountString = prehomeInitData?.payload?.details?.cwAmtCheck
    val allowedAmount = allowedAmountString?.toIntOrNull() ?: 5000
    val currentAmount = this.toIntOrNull() ?: 100
    return currentAmount >= allowedAmount
}

fun isRfmFeatureEnabled(): Boolean {
    return try {
        // A missing preference store or a value other than "Y" gives false.
        PrivatePrefInstance.prefs?.getString(RFM_MASTER_FLAG, "N")?.equals("Y", true) ?: false
    } catch (e: Exception) {
        false
    }
}

/**
 * True when the configured service list is "ALL" or contains the receiver as a substring, ignoring
 * case. For example, "DMT,UPI" blocks "upi". Substring matching also means "DMT" is found inside
 * "DMT_ONE_BC".
 */
fun String.isRfmSmaBlocked(): Boolean {
    return try {
        val prehomeInitData =
            RFM_INITAPI_PHI.fetchRFMModel() as? ModelRFmPreHomeInit
        val services = prehomeInitData?.payload?.details?.servicenames ?: ""
        services.equals("ALL", true) || services.contains(this, true)
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns the stored tally, or a new LocalRFMTTData when none is stored or parsing fails. The "CW"
 * increment changes only the returned object, unlike the save*Count functions, which persist it.
 */
fun localStoredRFMData(txnType: String): LocalRFMTTData {
    return try {
        val ttDataModel =
            if (PrivatePrefInstance.prefs?.contains(RFMTTDATA) == true) {
                Gson().fromJson(
                    PrivatePrefInstance.prefs?.getString(RFMTTDATA, null),
                    LocalRFMTTData::class.java
                )
            } else {
                null
            } ?: LocalRFMTTData()
        if (txnType.equals("CW", true)) {
            ttDataModel.cwTxnCount += 1
        }
        ttDataModel
    } catch (e: Exception) {
        LocalRFMTTData()
    }
}

private fun longestCount(stringList: ArrayList<String>, element: String): Int {
    var count = 0
    for (i in stringList) {
        if (i == element) {
            count++
        } else {
            count = 0
        }
    }
    return count
}

/**
 * Returns (BlockingCats value, sub-model 1 code, sub-model 2 tag). Sub-model 1 must be true for
 * any non-zero category, and so must sub-model 2. For example, code "NNSRed" with lf 12 (tag "B")
 * and psevenblock not "Y" gives TWO.
 */
fun Context.rfmCategory(
    bioDC: String,
    currLat: String?,
    currLon: String?,
    txnType: String = "",
    cwAmount: Int = 0,
): Triple<Int, String, String> {

    val prehomeInitData =
        RFM_INITAPI_PHI.fetchRFMModel() as? ModelRFmPreHomeInit
    // Only "Y", in any case, turns on the FOUR branches below.
    val psevenblock = prehomeInitData?.payload?.details?.psevenblock ?: ""

    val odrData = RFM_INITAPI_ODR.fetchRFMModel() as? ModelRFMPickOdr
    val resultSubModel1 = getResultSubModel1(bioDC, currLat, currLon, odrData)
    val resultSubModel1Flag = resultSubModel1.first
    val resultSubModel1Tag = resultSubModel1.second

    val serverFrcTag = odrData?.payload?.serverFrcTag()
    // For Purple or Black tags the counters are skipped and sub-model 2 is taken as (true, "A").
    val resultSubModel2 = if ((serverFrcTag.equals("Purple", true)
            || odrData?.payload?.serverFrcTag().equals("Black", true))
    ) {
        Pair(true, "A")
    } else {
        getResultSubModel2(txnType, cwAmount)
    }

    val resultSubModel2Flag = resultSubModel2.first
    val resultSubModel2Tag = resultSubModel2.second


    return try {
        val bioServerFrcTag = odrData?.payload?.serverFrcTag()
        when {
            // Purple gives ONE when both sub-models flag. Sub-model 1 always flags Purple unless
            // it threw.
            bioServerFrcTag.equals("Purple", true) -> {
                when {
                    resultSubModel1Flag && resultSubModel2Flag -> {
                        Triple(BlockingCats.ONE.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                    else -> {
                        Triple(BlockingCats.ZERO.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                }
            }
            bioServerFrcTag.equals("Black", true) -> {
                when {
                    // With a Black tag, psevenblock "Y" raises the category from THREE to FOUR.
                    psevenblock.equals("Y", true) && resultSubModel1Flag && resultSubModel2Flag -> {
                        Triple(BlockingCats.FOUR.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                    resultSubModel1Flag && resultSubModel2Flag -> {
                        Triple(BlockingCats.THREE.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                    else -> {
                        Triple(BlockingCats.ZERO.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                }
            }
            else -> {
                when {
                    // psevenblock is checked before the NNNRed/NNSRed rule, so with psevenblock
                    // "Y" those codes give FOUR, not TWO.
                    psevenblock.equals("Y", true) && resultSubModel1Flag && resultSubModel2Flag -> {
                        Triple(BlockingCats.FOUR.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                    resultSubModel1Flag && (resultSubModel1Tag.equals("NNNRed", true) ||
                            resultSubModel1Tag.equals("NNSRed", true)) && resultSubModel2Flag -> {
                        Triple(BlockingCats.TWO.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                    resultSubModel1Flag && resultSubModel2Flag -> {
                        Triple(BlockingCats.THREE.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                    else -> {
                        Triple(BlockingCats.ZERO.cat(), resultSubModel1Tag, resultSubModel2Tag)
                    }
                }
            }
        }
    } catch (e: Exception) {
        Timber.d("RFM: rfmCategory-Exception-Output: ${e.message}")
        // A failure here gives ZERO but keeps both sub-model tags.
        Triple(BlockingCats.ZERO.cat(), resultSubModel1Tag, resultSubModel2Tag)
    }.also {
        Timber.d("RFM: rfmCategory-Output:${it.first} ${it.second} ${it.third}")
    }
}

/**
 * Records one failed outcome when the feature is on. artype/arCount hold the current streak of one
 * outcome. A failure after a success restarts the streak at 1, and each further failure adds 1.
 */
fun saveLFailCount(txnType: String = "") {
    if (isRfmFeatureEnabled()) {
        val ttDataModel =
            if (PrivatePrefInstance.prefs?.contains(RFMTTDATA) == true) {
                Gson().fromJson(
                    PrivatePrefInstance.prefs?.getString(RFMTTDATA, null),
                    LocalRFMTTData::class.java
                )
            } else {
                null
            } ?: LocalRFMTTData()
        if (txnType.equals("CW", true)) {
            ttDataModel.cwTxnCount += 1
        }
        if (ttDataModel.artype.equals("F", true)) {
            ttDataModel.arCount += 1
        } else {
            ttDataModel.artype = "F"
            ttDataModel.arCount = 1
        }

        // lfCount follows the longest failure streak, growing by at most one per call. For
        // example, with lfCount 3, a fourth straight failure makes arCount 4, so lfCount becomes
        // 4.
        if (ttDataModel.arCount > ttDataModel.lfCount) {
            ttDataModel.lfCount += 1
        }

        Timber.d("FailedCount After Request $ttDataModel")
        PrivatePrefInstance.prefs?.putCustomModel(RFMTTDATA, ttDataModel)
    }
}

/**
 * Mirror of saveLFailCount for successes. Its streak and lsCount are what rule A and rule C of
 * getResultSubModel2 read.
 */
fun saveLSuccessCount(txnType: String = "") {
    if (isRfmFeatureEnabled()) {
        val ttDataModel =
            if (PrivatePrefInstance.prefs?.contains(RFMTTDATA) == true) {
                Gson().fromJson(
                    PrivatePrefInstance.prefs?.getString(RFMTTDATA, null),
                    LocalRFMTTData::class.java
                )
            } else {
                null
            } ?: LocalRFMTTData()

        if (txnType.equals("CW", true)) {
            ttDataModel.cwTxnCount += 1
        }

        if (ttDataModel.artype.equals("S", true)) {
            ttDataModel.arCount += 1
        } else {
            ttDataModel.artype = "S"
            ttDataModel.arCount = 1
        }

        // lsCount follows the longest success streak, growing by at most one per call.
        if (ttDataModel.arCount > ttDataModel.lsCount) {
            ttDataModel.lsCount += 1
        }

        Timber.d("SuccessCount After request $ttDataModel")
        PrivatePrefInstance.prefs?.putCustomModel(RFMTTDATA, ttDataModel)
    }
}

/* RFM blocking screen data append logic */
fun String.serviceTitleDescForRFM(): String {
    // The map is rebuilt on every call, and each getAppendedString call reads the language
    // preference again. Both DMT codes share one label. "ALL" gets the whole-account sentence, and
    // the other codes get the service name plus the suffix phrase.
    val serviceList = hashMapOf(
        "ALL" to getAppendedString(true),
        CAT2_BLOC_SERVICE_M2B to "Move To Bank " + getAppendedString(false),
        "DMT_ONE_BC" to "DMT2.0 " + getAppendedString(false),
        "DMT" to "DMT2.0 " + getAppendedString(false),
        "MPOS" to "MPOS " + getAppendedString(false),
        "UPI" to "QR Pay via UPI " + getAppendedString(false),
        "MATM" to "Spice ATM " + getAppendedString(false),
        "AADHAARPAY" to "BHIM Aadhaar Pay " + getAppendedString(false)
    )
    // The HashMap lookup is case-sensitive, unlike the other comparisons in this file. An unknown
    // code is shown as the code itself followed by the suffix.
    return serviceList[this] ?: "$this " + getAppendedString(false)
}

fun String.serviceTitleForRFM(): String {
    val serviceList = hashMapOf(
        CAT2_BLOC_SERVICE_M2B to "Move To Bank",
        "DMT_ONE_BC" to "DMT2.0",
        "DMT" to "DMT2.0",
        "MPOS" to "MPOS",
        "UPI" to "QR Pay via UPI",
        "MATM" to "Spice ATM",
        "AADHAARPAY" to "BHIM Aadhaar Pay"
    )
    // "ALL" is not in this map, so it comes back unchanged, like any unknown code.
    return serviceList[this] ?: this
}

// store the data in shared pref
fun Context.storeRFMModels(textToWrite: String, apiModel: String) {
    try {
        if (apiModel.equals("ttData", true)) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val ttModel =
                        Gson().fromJson(textToWrite, ModelRFMTTData::class.java)
                    // The server tally replaces the local one completely, including the current
                    // streak type and length. Missing or non-numeric counts become 0.
                    val ttDataModel = LocalRFMTTData()
                    ttDataModel.cwTxnCount = ttModel?.payload?.ttData?.cwTxnCount?.toIntOrNull() ?: 0
                    ttDataModel.lsCount = ttModel?.payload?.ttData?.lsCount?.toIntOrNull() ?: 0
                    ttDataModel.lfCount = ttModel?.payload?.ttData?.lfCount?.toIntOrNull() ?: 0
                    ttDataModel.arCount =
                        ttModel?.payload?.ttData?.apiStatusCount?.toIntOrNull() ?: 0
                    ttDataModel.artype = ttModel?.payload?.ttData?.apiStatusType ?: ""
                    PrivatePrefInstance.prefs?.putCustomModel(RFMTTDATA, ttDataModel)

                    // Only the length of the response goes into the analytics event.
                    MudraApplication.setGoogleEvent(
                        "RFM ttData model api data",
                        "APIRESPONSE",
                        "RFM ttData model api data ${textToWrite.length}"
                    )
                } catch (e: Exception) {
                    MudraApplication.setGoogleEvent(
                        "RFM ttData model exception",
                        "APIRESPONSE",
                        "RFM ttData model exception ${e.message}"
                    )
                }
            }
        } else if (apiModel.equals("phi", true)) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val prehomeInitData = Gson().fromJson(
                        textToWrite,
                        ModelRFmPreHomeInit::class.java
                    )
                    // null when the model or the preferences are missing
                    val savedModel = prehomeInitData?.let {
                        PrivatePrefInstance.prefs?.putCustomModel(RFMPREHOMEINITMODEL, it)
                    }
                    // The analytics event fires only when nothing was saved.
                    if (savedModel == null) {
                        MudraApplication.setGoogleEvent(
                            "RFM preinit model api response",
                            "APIRESPONSE",
                            "RFM preinit model api response ${textToWrite.length}"
                        )
                    }
                } catch (e: Exception) {
                    MudraApplication.setGoogleEvent(
                        "RFM preinit model exception",
                        "APIRESPONSE",
                        "RFM preinit model exception ${e.message}"
                    )
                }
            }
        } else if (apiModel.equals("odr", true)) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The two child coroutines run independently. The device-id category does not
                    // wait for the ODR model to be saved.
                    val odrData = Gson().fromJson(textToWrite, ModelRFMPickOdr::class.java)
                    // storing data in shared pref
                    launch {
                        PrivatePrefInstance.prefs?.putCustomModel(RFMODRTMODEL, odrData)
                    }
                    // check for odr device checking
                    launch {
                        // This phone's device id is checked against the ODR device list: "S" when
                        // listed, "C" when not, and "N" when the list is empty or the model is
                        // null.
                        PrivatePrefInstance.prefs?.setValue(
                            ODR_DEVICEID, checkODRMobBio(
                                odrData?.payload?.device,
                                CommonUtility.getDeviceId(this@storeRFMModels)
                            )
                        )
                        if (odrData == null) {
                            MudraApplication.setGoogleEvent(
                                "RFM odr model is null",
                                "APIRESPONSE",
                                "RFM odr model is null"
                            )
                        }
                        val mobDeviceIdCat = PrivatePrefInstance.prefs?.getString(ODR_DEVICEID, "N")
                        Timber.d("RFM: mobDeviceIdCat: $mobDeviceIdCat")
                    }
                } catch (e: Exception) {
                    MudraApplication.setGoogleEvent(
                        "RFM odr model exception",
                        "APIRESPONSE",
                        "RFM odr model exception ${e.message}"
                    )
                }
            }
        }
        // Logs the raw response text on every call, whichever branch was taken.
        Timber.d("RFM: API-Output: $textToWrite")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
