/*
 * Response envelope pairing a PayloadVersion with code, description and status strings.
 */
package spice.mudra.story.model.version

data class AddaVersionResponse(
								val payload: PayloadVersion,
								val responseCode: String,
								val responseDesc: String,
								val responseStatus: String
)
