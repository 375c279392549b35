/*
 * Holds the single v string returned by the user service version endpoint.
 */
package spice.mudra.addtools.model.api_model.version

data class AddUserServiceVersionResponse(
    val v: String
)
