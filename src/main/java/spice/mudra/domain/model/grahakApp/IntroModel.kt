/*
 * Maps a JSON response whose "data" key fills payload, a nullable summary that nests a list of
 * linked customer records, alongside status code, message and response status strings.
 */
package spice.mudra.domain.model.grahakApp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntroModel(
    @SerializedName("data")
    val payload: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("responseStatus")
    val responseStatus: String?
) {

    /**
     * In this summary block, installs and commission are kept as strings, while the customer and
     * adhikari rewards are nullable integers.
     */
    @Keep
    data class Data(
        @SerializedName("appInstalls")
        val appInstalls: String? = null,
        @SerializedName("commission")
        val commission: String? = null,
        @SerializedName("customer_reward")
        val customerReward: Int? = null,
        @SerializedName("adhikari_reward")
        val adhikariReward: Int? = null,
        @SerializedName("linkedCustomers")
        var linkedCustomers: ArrayList<LinkedCustomer> = ArrayList()
    )

    /**
     * One linked customer, in which reward and transactions are strings and the JSON key "name"
     * fills customerName.
     */
    @Keep
    data class LinkedCustomer(
        @SerializedName("mobile_number")
        val mobileNumber: String? = null,
        @SerializedName("reward")
        val reward: String? = null,
        @SerializedName("transactions")
        val transactions: String? = null,
        @SerializedName("customer_id")
        val customerId: String? = null,
        @SerializedName("name")
        val customerName: String? = null
    )
}
