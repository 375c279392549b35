/*
 * Maps the same keys as rst but with a typed payLoad: Gson builds PayLoad, then each
 * EntityTypeOption in its list, and any absent key leaves its field null.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class zax(
    @SerializedName("payLoad")
    @Expose
    val payLoad: PayLoad?,
    @SerializedName("rc")
    @Expose
    val rc: String?,
    @SerializedName("rd")
    @Expose
    val rd: String?,
    @SerializedName("rs")
    @Expose
    val rs: String?
) {
    /**
     * A missing entityTypeOptions key gives null, while an empty JSON array gives an empty list.
     */
    @Keep
    data class PayLoad(
        @SerializedName("entityTypeOptions")
        @Expose
        val entityTypeOptions: List<EntityTypeOption>?,
        @SerializedName("videoKYC")
        @Expose
        val videoKYC: String?
    ) {
        @Keep
        data class EntityTypeOption(
            @SerializedName("id")
            @Expose
            val id: String?,
            @SerializedName("name")
            @Expose
            val name: String?,
            @SerializedName("value")
            @Expose
            val value: String?
        )
    }
}
