/*
 * A message and status code pair posted to error observers.
 */
package spice.mudra.usecase

data class ErrorModel(
    val message: String,
    val status: String
)
