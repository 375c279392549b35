/*
 * Carries a response's message, code, status and description, page size and total count, plus five
 * loosely typed udf fields.
 */
package spice.mudra.nsdlinterestcapture.model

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
