/*
 * Carries one key and value pair from JSON, parcelable. The JSON key "KeyVal" fills the property
 * KeyValVal.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EkycFields(    @Expose
                     @SerializedName("key")
                     var key: String,
                        @Expose
                    @SerializedName("KeyVal")
                    var KeyValVal: String): Parcelable
