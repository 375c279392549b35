/*
 * Parcelable, Gson-mapped transaction entry holding six strings, amount included, with receipt
 * variants of date and transType.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * With no defaults, Gson fills the fields reflectively, so a missing key can leave a non-null
 * field null.
 */
@Parcelize
data class TransactionList(
    @Expose
    @SerializedName("date")
    val date: String,

    @Expose
    @SerializedName("receiptDate")
    val receiptDate: String,

    @Expose
    @SerializedName("transType")
    val transType: String,

    @Expose
    @SerializedName("receiptTransType")
    val receiptTransType: String,

    @Expose
    @SerializedName("category")
    val category: String,

    @Expose
    @SerializedName("amount")
    val amount: String
) : Parcelable
