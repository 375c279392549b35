/*
 * Holds a paged response's status, code, description and display message, page size, total count
 * and five extra fields.
 */
package spice.mudra.nsdl.model.fetchOtp.instakit

/**
 * udf4 and udf5 are typed Any, so callers must check and cast them before use.
 */
data class NsdlInterestResponse(
        var displayMsg: String,
        var pageSize: Int,
        var responseCode: String,
        var responseDescription: String,
        var responseStatus: String,
        var totalCount: Int,
        var udf1: String,
        var udf2: String,
        var udf3: String,
        var udf4: Any,
        var udf5: Any
)
