/*
 * Groups the key-value pairs, products, partner details and reasons that Gson parses from one
 * response, and keeps them Parcelable as one unit.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * partnerDetailsList reads the JSON key "partnerDetails", and any absent list is null, not empty.
 */
@Parcelize
data class StaticTicketResponse(
        @Expose
        @SerializedName("keyValues")
        val keyValues: ArrayList<TicketKeyValues>?,

        @Expose
        @SerializedName("products")
        val products: ArrayList<TicketProducts>?,

        @Expose
        @SerializedName("partnerDetails")
        val partnerDetailsList : ArrayList<PartnerDetails>?,

        @Expose
        @SerializedName("reasons")
        val reasons: ArrayList<TicketReason>?
) : Parcelable
