/*
 * Gson-mapped request body carrying only the application reference id, aplRefId.
 */
package spice.mudra.axis.model.check_status

import com.google.gson.annotations.SerializedName

data class AppStatusRequest (
        @SerializedName("aplRefId"                      ) val aplRefId                      : String?               = null,
)
