/*
 * Maps a wallet summary response, read by Gson, into nested Parcelable classes: an envelope with
 * rc, rd and rs strings wraps a Payload, whose products each hold credit and debit totals and a
 * list of detail rows. Since every constructor parameter has a default, Kotlin emits a no-argument
 * constructor, so keys absent from the JSON keep those defaults.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewSummary(
    @SerializedName("payload")
    @Expose
    var payload: Payload=Payload(),
    @SerializedName("rc")
    @Expose
    var rc: String="",
    @SerializedName("rd")
    @Expose
    var rd: String="",
    @SerializedName("rs")
    @Expose
    var rs: String=""
) : Parcelable {
    @Parcelize
    data class Payload(
        @SerializedName("notClickableMsg")
        @Expose
        var notClickableMsg: String="",
        @SerializedName("products")
        @Expose
        var products: List<Product> = listOf()
    ) : Parcelable {
        /**
         * Credit and debit amounts stay as raw strings; nothing here parses or checks them.
         */
        @Parcelize
        data class Product(
            @SerializedName("creditAmount")
            @Expose
            var creditAmount: String="",
            @SerializedName("debitAmount")
            @Expose
            var debitAmount: String="",
            @SerializedName("productDetails")
            @Expose
            var productDetails: List<ProductDetail> = listOf(),
            @SerializedName("productId")
            @Expose
            var productId: String="",
            @SerializedName("productName")
            @Expose
            var productName: String=""
        ) : Parcelable {
            /**
             * isClickable and transAmt keep the JSON text as it came, not a boolean or a number.
             */
            @Parcelize
            data class ProductDetail(
                @SerializedName("categoryId")
                @Expose
                var categoryId: String="",
                @SerializedName("categoryName")
                @Expose
                var categoryName: String="",
                @SerializedName("isClickable")
                @Expose
                var isClickable: String="",
                @SerializedName("transAmt")
                @Expose
                var transAmt: String="",
                @SerializedName("transType")
                @Expose
                var transType: String=""
            ):Parcelable
        }
    }
}
