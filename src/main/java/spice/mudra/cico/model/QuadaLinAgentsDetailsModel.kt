/*
 * Holds a server response that Gson reads into nested Parcelable data classes: an outer envelope
 * with status, code, description and flags, a payload with a location address, a list of agent
 * shop entries and two extra string fields. Parcelize generates the Parcel code, so the whole tree
 * can move between Android components as one value. Every field is nullable and starts as null,
 * except agentDtls, which starts as an empty list.
 */
package spice.mudra.cico.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each property maps to the JSON key named in its SerializedName annotation.
 */
@Parcelize
data class QuadaLinAgentsDetailsModel (
 @SerializedName("responseStatus")  @Expose
 var responseStatus: String? = null,
 @SerializedName("responseCode")  @Expose
 var responseCode: String? = null,
 @SerializedName("responseDesc")  @Expose
 var responseDesc: String? = null,
 @SerializedName("uniqueId") @Expose
 var uniqueId: String? = null,
 @SerializedName("lang") @Expose
 var lang: String? = null,
 @SerializedName("showPopup") @Expose
 var showPopup: String? = null,
 @SerializedName("payload")  @Expose
 var payload: PayloadCspDetls? = null
):Parcelable {
 /**
  * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, and a key
  * missing from the JSON keeps its default. An explicit JSON null for agentDtls still replaces the
  * empty list.
  */
 @Parcelize
 data class PayloadCspDetls(
        @SerializedName("addr") @Expose
        var addr: AddrCsp? = null,
        @SerializedName("agentDtls") @Expose
        var agentDtls: List<SpiceAgentDtls>? = listOf(),
        @SerializedName("udf1") @Expose
        var udf1: String? = null,
        @SerializedName("udf2") @Expose
        var udf2: String? = null
 ) : Parcelable {

  /**
   * locGeoCoord keeps the coordinates as one string, and nothing here splits or checks it.
   */
  @Parcelize
  data class AddrCsp(
          @SerializedName("locGeoCoord") @Expose
          var locGeoCoord: String? = null,
          @SerializedName("locAddr1") @Expose
          var locAddr1: String? = null,
          @SerializedName("locAddr2") @Expose
          var locAddr2: String? = null,
          @SerializedName("locState") @Expose
          var locState: String? = null,
          @SerializedName("locCity") @Expose
          var locCity: String? = null
  ) : Parcelable

  /**
   * shopDist and shopGeoCoord are strings, so any numeric use needs parsing by the reader.
   */
  @Parcelize
  data class SpiceAgentDtls(
          @SerializedName("shopName") @Expose
          var shopName: String? = null,
          @SerializedName("shopAddr") @Expose
          var shopAddr: String? = null,
          @SerializedName("ivrpin") @Expose
          var ivrpin: String? = null,
          @SerializedName("shopContactNo") @Expose
          var shopContactNo: String? = null,
          @SerializedName("shopImgUrl") @Expose
          var shopImgUrl: String? = null,
          @SerializedName("shopDist") @Expose
          var shopDist: String? = null,
          @SerializedName("shopGeoCoord") @Expose
          var shopGeoCoord: String? = null
  ) : Parcelable
 }
}
