/*
 * Gson maps a JSON response onto these classes by their SerializedName keys: an outer object with
 * rc, rd, rs and a nested payload object.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class FetchIfsc(
        @field:SerializedName("payload")
        var payload: Payload?,
        @field:SerializedName("rc")
        var rc: String?,
        @field:SerializedName("rd")
        var rd: String?,
        @field:SerializedName("rs")
        var rs: String?
) {
    /**
     * Payload holds the eight strings under the nested "payload" key; the outer payload stays null
     * when that key is absent.
     */
    data class Payload(
            @field:SerializedName("bad")
            var bad: String?,
            @field:SerializedName("bc")
            var bc: String?,
            @field:SerializedName("bkb")
            var bkb: String?,
            @field:SerializedName("cin")
            var cin: String?,
            @field:SerializedName("ifc")
            var ifc: String?,
            @field:SerializedName("im")
            var im: String?,
            @field:SerializedName("nf")
            var nf: String?,
            @field:SerializedName("stn")
            var stn: String?
    )
}
