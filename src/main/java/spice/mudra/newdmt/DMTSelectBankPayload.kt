/*
 * Holds the payload of a bank-selection reply. Gson fills it from JSON, and it is Parcelable so it
 * can be passed between Android components.
 */
package spice.mudra.newdmt

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class DMTSelectBankPayload(
    @SerializedName("senderBankName")
    @Expose
    var senderBankName: String?,

    @SerializedName("udf1")
    @Expose
    var udf1: String?,

    @SerializedName("udf2")
    @Expose
    var udf2: String?,

    @SerializedName("udf3")
    @Expose
    var udf3: String?,

    @SerializedName("udf4")
    @Expose
    var udf4: String?,

    @SerializedName("viewSenderDtls")
    @Expose
    var viewSenderDtlsList: ArrayList<ViewSenderDtls>?,

) : Parcelable
