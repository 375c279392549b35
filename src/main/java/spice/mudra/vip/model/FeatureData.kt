/*
 * Pairs an optional label with an Int image value that must always be supplied.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

data class FeatureData(
        @SerializedName("label")
        var label:String?=null,
        @SerializedName("image")
        var image:Int
){

}
