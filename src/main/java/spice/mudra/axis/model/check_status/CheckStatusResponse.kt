/*
 * Gson maps JSON to this status-check response, which holds one account's bank details and an
 * application status. Every field is a nullable String, so dates and status values arrive
 * unparsed. Serializable lets the whole object go through Java serialization.
 */
package spice.mudra.axis.model.check_status

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor. Gson can use it,
 * leaving absent JSON keys null. Only mobile is a var and can change after construction.
 */
data class CheckStatusResponse (
        @SerializedName("branchIfscCode"                ) val branchIfscCode                : String?           = null,
        @SerializedName("accNo"                         ) val accNo                         : String?           = null,
        @SerializedName("accHolderName"                 ) val accHolderName                 : String?           = null,
        @SerializedName("customerId"                    ) val customerId                    : String?           = null,
        @SerializedName("branchName"                    ) val branchName                    : String?           = null,
        @SerializedName("accType"                       ) val accType                       : String?           = null,
        @SerializedName("status"                        ) val status                        : String?           = null,
        @SerializedName("aplRefId"                      ) val aplRefId                      : String?           = null,
        @SerializedName("aplDate"                       ) val aplDate                       : String?           = null,
        @SerializedName("mobile"                        ) var mobile                        : String?           = null,
        ) : Serializable
