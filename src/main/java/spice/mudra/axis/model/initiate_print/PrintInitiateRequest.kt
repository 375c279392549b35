/*
 * Request holding one aplRefId; Gson keys it by the property name.
 */
package spice.mudra.axis.model.initiate_print

data class PrintInitiateRequest(
   val aplRefId: String? = null
)
