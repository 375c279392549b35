/*
 * Holds optional Details and the string fields rc, rd and rs. Details can format its city and
 * state as one address.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelVerifyUserInFSE (

    val details: Details?,
    val rc: String?,
    val rd: String?,
    val rs: String?

){
    @Keep
    data class Details (

        val city: String?,
        val state: String?,
        val id: String?,
        val mno: String?,
        val nm: String?

    ){
        fun getAddress(): String {
            // Nulls become the text null here. For example, city Pune with a null state gives
            // PUNE, NULL.
            return "$city, $state".uppercase()
        }
    }

}
