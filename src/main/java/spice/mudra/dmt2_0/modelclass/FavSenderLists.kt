/*
 * Plain holder of four nullable strings; @Keep stops R8 renaming them.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class FavSenderLists(
    var kycSts: String?,
    var sid: String?,
    var smno: String?,
    var sname: String?
)
