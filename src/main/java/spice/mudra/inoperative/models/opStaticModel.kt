/*
 * Gson-mapped shape of a response with a code, description and status plus a payload. The payload
 * carries a form link, image text, consent text, five untyped extra fields and two document lists
 * of identical shape, each tagged with a language and version. Every property has a default, so a
 * no-argument constructor exists and Gson keeps the default for any absent key, giving empty
 * strings, empty lists and blank nested objects.
 */
package spice.mudra.inoperative.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * responseCode, responseDesc and responseStatus are kept as raw strings, not numbers or enums.
 */
data class opStaticModel(
    @Expose
    @SerializedName("payload")
    var payload: Payload = Payload(),
    @Expose
    @SerializedName("responseCode")
    var responseCode: String = "",
    @Expose
    @SerializedName("responseDesc")
    var responseDesc: String = "",
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: String = ""
) {
    /**
     * The udf fields are typed Any, so Gson builds them from whatever JSON arrives: an object
     * becomes a map, an array a list, text a String and a number a Double, so 5 reads back as 5.0.
     * A missing key leaves a bare Any instance.
     */
    data class Payload(
        @Expose
        @SerializedName("femaleFormLink")
        var femaleFormLink: String = "",
        @Expose
        @SerializedName("imageDesc")
        var imageDesc: String = "",
        @Expose
        @SerializedName("inoConsent")
        var inoConsent: String = "",
        @Expose
        @SerializedName("poaMappingDetails")
        var poaMappingDetails: PoaMappingDetails = PoaMappingDetails(),
        @Expose
        @SerializedName("poiMappingDetails")
        var poiMappingDetails: PoiMappingDetails = PoiMappingDetails(),
        @Expose
        @SerializedName("udf1")
        var udf1: Any = Any(),
        @Expose
        @SerializedName("udf2")
        var udf2: Any = Any(),
        @Expose
        @SerializedName("udf3")
        var udf3: Any = Any(),
        @Expose
        @SerializedName("udf4")
        var udf4: Any = Any(),
        @Expose
        @SerializedName("udf5")
        var udf5: Any = Any()
    ) {
        /**
         * The list defaults to empty, so iterating it when the response has no mappings does
         * nothing.
         */
        data class PoaMappingDetails(
            @SerializedName("lang")
            var lang: String = "",
            @SerializedName("poaMapping")
            var poaMapping: List<PoaMapping> = listOf(),
            @Expose
            @SerializedName("version")
            var version: String = ""
        ) {
            /**
             * Describes one document option; isBothSidesRequired and isDocExpiryRequired are
             * strings, not booleans.
             */
            data class PoaMapping(
                @Expose
                @SerializedName("docDescription")
                var docDescription: String = "",
                @Expose
                @SerializedName("docIconURL")
                var docIconURL: String = "",
                @Expose
                @SerializedName("docName")
                var docName: String = "",
                @Expose
                @SerializedName("docNameToSend")
                var docNameToSend: String = "",
                @Expose
                @SerializedName("docNumberPattern")
                var docNumberPattern: String = "",
                @Expose
                @SerializedName("id")
                var id: String = "",
                @Expose
                @SerializedName("isBothSidesRequired")
                var isBothSidesRequired: String = "",
                @Expose
                @SerializedName("isDocExpiryRequired")
                var isDocExpiryRequired: String = ""
            )
        }

        /**
         * Same layout as PoaMappingDetails, filled from the poiMapping key.
         */
        data class PoiMappingDetails(
            @Expose
            @SerializedName("lang")
            var lang: String = "",
            @Expose
            @SerializedName("poiMapping")
            var poiMapping: List<PoiMapping> = listOf(),
            @Expose
            @SerializedName("version")
            var version: String = ""
        ) {
            /**
             * Mirrors PoaMapping field for field, yet is a distinct type, so values of one cannot
             * stand in for the other without copying.
             */
            data class PoiMapping(
                @Expose
                @SerializedName("docDescription")
                var docDescription: String = "",
                @Expose
                @SerializedName("docIconURL")
                var docIconURL: String = "",
                @Expose
                @SerializedName("docName")
                var docName: String = "",
                @Expose
                @SerializedName("docNameToSend")
                var docNameToSend: String = "",
                @Expose
                @SerializedName("docNumberPattern")
                var docNumberPattern: String = "",
                @Expose
                @SerializedName("id")
                var id: String = "",
                @Expose
                @SerializedName("isBothSidesRequired")
                var isBothSidesRequired: String = "",
                @Expose
                @SerializedName("isDocExpiryRequired")
                var isDocExpiryRequired: String = ""
            )
        }
    }
}
