/*
 * Four nullable strings defaulting to null: an app reference ID plus response code, message and
 * status.
 */
package spice.mudra.axis.model.fd_calculater

data class FdSaveNomineeTempDataResponse(
    var appRefId: String? = null,
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null
)
