/*
 * Carries Gson-mapped values between Android components as a Parcelable. The String fields use
 * writeString and readString. The two Int? fields use writeValue and readValue, which tag each
 * value's type and so preserve null. The Parcel constructor must read fields in exactly the
 * sequence writeToParcel writes them, because a mismatch shifts every later value into the wrong
 * field.
 */
package spice.mudra.loginmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayloadPasswordValidate() : Parcelable {
    @SerializedName("seed")
    @Expose
    var seed: String? = null
    @SerializedName("mobileNo")
    @Expose
    var mobileNo: String? = null

    @SerializedName("clientId")
    @Expose
    var clientId: Int? = null

    @SerializedName("otpId")
    @Expose
    var otpId: String? = null

    @SerializedName("waitTime")
    @Expose
    var waitTime: String? = null

    @SerializedName("waitDesc")
    @Expose
    var waitDesc: String? = null

    @SerializedName("otpFlag")
    @Expose
    var otpFlag: String? = null

    @SerializedName("hashCount")
    @Expose
    var hashCount: Int? = null

    @SerializedName("otpAcceptanceType")
    @Expose
    var otpAcceptanceType: String? = null

    @SerializedName("obdFlagLogin")
    @Expose
    var obdFlagLogin: String? = null

    constructor(parcel: Parcel) : this() {
        seed = parcel.readString()
        mobileNo = parcel.readString()
        // The as? Int cast turns a null or non-Int value into null rather than throwing.
        clientId = parcel.readValue(Int::class.java.classLoader) as? Int
        otpId = parcel.readString()
        waitTime = parcel.readString()
        waitDesc = parcel.readString()
        otpFlag = parcel.readString()
        hashCount = parcel.readValue(Int::class.java.classLoader) as? Int
        otpAcceptanceType = parcel.readString()
        obdFlagLogin = parcel.readString()
    }

    /**
     * Each field's write method pairs with one read method in the constructor. Switching one side
     * alone misaligns the rest of the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seed)
        parcel.writeString(mobileNo)
        parcel.writeValue(clientId)
        parcel.writeString(otpId)
        parcel.writeString(waitTime)
        parcel.writeString(waitDesc)
        parcel.writeString(otpFlag)
        parcel.writeValue(hashCount)
        parcel.writeString(otpAcceptanceType)
        parcel.writeString(obdFlagLogin)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field the
     * Parcelable framework looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PayloadPasswordValidate> {
        override fun createFromParcel(parcel: Parcel): PayloadPasswordValidate {
            return PayloadPasswordValidate(parcel)
        }

        override fun newArray(size: Int): Array<PayloadPasswordValidate?> {
            return arrayOfNulls(size)
        }
    }
}
