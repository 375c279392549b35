/*
 * Mutable holder of three counters, a type string, a fourth counter and a list of response
 * strings, all starting at zero or empty; @Keep stops R8/ProGuard from removing or renaming it.
 */
package spice.mudra.fraudmonitoring

import androidx.annotation.Keep

@Keep
data class LocalRFMTTData(
    var cwTxnCount: Int = 0,
    var lsCount: Int = 0,
    var lfCount: Int = 0,
    var artype: String = "",
    var arCount: Int = 0,
    val apiResponse: ArrayList<String> = ArrayList()
)
