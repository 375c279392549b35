/*
 * Holds one sender's bank-account record (IFSC, account number, bank, status, penny status,
 * remarks, log time) read from JSON by Gson under the keys named in each @SerializedName, and
 * passed between Android components as a Parcelable.
 */
package spice.mudra.newdmt

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, so all nine
 * nullable strings are carried across, and a JSON key that is missing comes through as null.
 */
@Parcelize
data class ViewSenderDtls(


    @Expose
    @SerializedName("senderId")
    var senderId: String?,
    @Expose
    @SerializedName("logId")
    var logId: String?,
    @Expose
    @SerializedName("ifsc")
    var ifsc: String?,
    @Expose
    @SerializedName("accountNo")
    var accountNo: String?,
    @Expose
    @SerializedName("bankName")
    var bankName: String?,
    @Expose
    @SerializedName("status")
    var status: String?,
    @Expose
    @SerializedName("pennyStatus")
    var pennyStatus: String?,
    @Expose
    @SerializedName("remarks")
    var remarks: String?,
     @Expose
    @SerializedName("logDateTime")
    var logDateTime: String?) : Parcelable
