/*
 * Declares five callbacks an implementer provides: one receives a JsonObject, another a nullable
 * string.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

import com.google.gson.JsonObject

interface OfferContract {

    fun displayOfferScan()
    fun displayOfferConfirmation(data: JsonObject)
    fun navigateToHowItWorks(data:String?)
    fun navigateToMileStoneAchieve()
    fun closeOfferDetail()
}
