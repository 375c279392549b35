/*
 * Describes one post-office record for a pincode, as an entry of PayloadPincode.pinCodeDtlses:
 * circle, region, division, state, district, taluk, office name and type, and delivery status, all
 * held as nullable strings.
 */
package spice.mudra.csplocationcapture.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
class PinCodeDtlse : Parcelable{
    /**
     * Gson binds each property by its SerializedName key, so a Kotlin property can be renamed but
     * changing the key string breaks parsing; a key missing from the JSON leaves its field null.
     */
    @SerializedName("circleName")
    @Expose
    var circleName: String? = null

    @SerializedName("cityId")
    @Expose
    var cityId: String? = null

    @SerializedName("deliveryStatus")
    @Expose
    var deliveryStatus: String? = null

    @SerializedName("districtName")
    @Expose
    var districtName: String? = null

    @SerializedName("divisionName")
    @Expose
    var divisionName: String? = null

    @SerializedName("officeName")
    @Expose
    var officeName: String? = null

    @SerializedName("officeType")
    @Expose
    var officeType: String? = null

    @SerializedName("pinCode")
    @Expose
    var pinCode: String? = null

    @SerializedName("regionName")
    @Expose
    var regionName: String? = null

    @SerializedName("stateCode")
    @Expose
    var stateCode: String? = null

    @SerializedName("stateId")
    @Expose
    var stateId: String? = null

    @SerializedName("stateName")
    @Expose
    var stateName: String? = null

    @SerializedName("taluk")
    @Expose
    var taluk: String? = null
}
