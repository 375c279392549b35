/*
 * Holds values that Gson fills from the JSON keys named in each @SerializedName, and passes them
 * between Android components as a Parcelable. writeToParcel writes the nine fields in a fixed
 * order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order. A Parcel stores no field names, so any added, removed or reordered field must be
 * changed in both places together.
 */
package spice.mudra.loginmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayloadLoginInitiate() : Parcelable {
    @SerializedName("randomSeed")
    @Expose
    var randomSeed: String? = null

    @SerializedName("authId")
    @Expose
    var authId: String? = null

    @SerializedName("hashCnt")
    @Expose
    var hashCnt: Int? = null

    /**
     * Declared Any?, so the runtime type is whatever Gson built for the JSON value, and writeValue
     * has to handle that type.
     */
    @SerializedName("firstLoginStatus")
    @Expose
    var firstLoginStatus : Any? = null

    @SerializedName("udf1")
    @Expose
    var udf1: Any? = null

    @SerializedName("udf2")
    @Expose
    var udf2: Any? = null

    @SerializedName("udf3")
    @Expose
    var udf3: Any? = null

    @SerializedName("udf4")
    @Expose
    var udf4: Any? = null

    @SerializedName("udf5")
    @Expose
    var udf5: Any? = null

    constructor(parcel: Parcel) : this() {
        randomSeed = parcel.readString()
        authId = parcel.readString()
        // readValue gives back null when null was written, and the safe cast as? Int turns any
        // non-Int value into null instead of throwing.
        hashCnt = parcel.readValue(Int::class.java.classLoader) as? Int
        firstLoginStatus = parcel.readValue(PayloadLoginInitiate::class.java.classLoader)
        udf1 = parcel.readValue(PayloadLoginInitiate::class.java.classLoader)
        udf2 = parcel.readValue(PayloadLoginInitiate::class.java.classLoader)
        udf3 = parcel.readValue(PayloadLoginInitiate::class.java.classLoader)
        udf4 = parcel.readValue(PayloadLoginInitiate::class.java.classLoader)
        udf5 = parcel.readValue(PayloadLoginInitiate::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(randomSeed)
        parcel.writeString(authId)
        // writeValue rather than writeInt keeps a null hashCnt distinct from zero, because it
        // writes a type tag before the value.
        parcel.writeValue(hashCnt)
        parcel.writeValue(firstLoginStatus)
        parcel.writeValue(udf1)
        parcel.writeValue(udf2)
        parcel.writeValue(udf3)
        parcel.writeValue(udf4)
        parcel.writeValue(udf5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadLoginInitiate> {
        override fun createFromParcel(parcel: Parcel): PayloadLoginInitiate {
            return PayloadLoginInitiate(parcel)
        }

        /**
         * The framework calls this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PayloadLoginInitiate?> {
            return arrayOfNulls(size)
        }
    }
}
