/*
 * Carries one service request's settings as strings: download file details, headers, method name,
 * parameters, redirect settings and response content type.
 */
package spice.mudra.settingtds_more.model.service_request

/**
 * Every field is read-only and non-null, so each must be supplied at construction; headers and
 * params are single strings rather than maps.
 */
data class Payload(
    val dwdAction: String,
    val dwdFileCType: String,
    val dwdFileName: String,
    val headers: String,
    val methodName: String,
    val params: String,
    val redirectAction: String,
    val redirectBreakMsg: String,
    val redirectMode: String,
    val redirectText: String,
    val redirectToken: String,
    val redirectUrl: String,
    val respContentType: String,
    val udf1: String,
    val udf2: String,
    val udf3: String,
    val udf4: String,
    val udf5: String
)
