/*
 * Sends the input map to the repository's redirection call and converts a SUCCESS resource into
 * the use case's own result, while any other status is returned unchanged. The response's
 * responseStatus decides between the success and failure paths, and both paths first report the
 * response under the "REDIRECTION_API" tag. On success, a payload whose redirectAction is
 * "WEBVIEW" gets its module set from the input's "service" entry through redirectionInfo. This
 * changes the payload in place before it is returned.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject

import spice.mudra.domain.model.redirection.Module
import spice.mudra.domain.model.redirection.RedirectionModel
import spice.mudra.domain.repository.ApigeeRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.usecase.BaseUseCase
import spice.mudra.utils.Constants
import spice.mudra.utils.userExApiResponse

class RedirectionUseCase @Inject constructor(
    private val repository: ApigeeRepository
) : BaseUseCase<Map<String, Any>, Resource<RedirectionModel>> {


    override suspend fun execute(input: Map<String, Any>): Resource<RedirectionModel> {
        val response = repository.redirection(input)
        return when (response.status) {
            Status.SUCCESS -> {
                val data = response.data as RedirectionModel
                // Success means responseStatus is "S" or "SU", ignoring case, so "su" also counts;
                // any other value, null included, takes the failure path.
                return if (data.responseStatus.equals("S", true) || data.responseStatus.equals(
                        "SU",
                        true
                    )
                ) {
                    // Reports the raw response before the payload is checked, so even a
                    // payload-less success is reported.
                    userExApiResponse(
                        data.toString(),
                        data.responseCode,
                        data.responseDesc,
                        data.responseStatus,
                        "REDIRECTION_API"
                    )
                    // A successful status with no payload is still turned into an error with an
                    // empty code.
                    if (data.payload != null) {
                        if (data.payload?.redirectAction == "WEBVIEW") {
                            // A missing "service" key becomes "", which matches no case in
                            // redirectionInfo, so module stays unset.
                            redirectionInfo((input["service"] ?: "") as String, data)
                        }
                        // Returns the same data object, so the caller sees any module assigned
                        // just above.
                        Resource.success(data)
                    } else {
                        Resource.error("Something Went Wrong", "")
                    }
                } else {
                    userExApiResponse(
                        data.toString(),
                        data.responseCode,
                        data.responseDesc,
                        data.responseStatus,
                        "REDIRECTION_API"
                    )
                    // The logout code is compared ignoring case and passed on as the error code,
                    // so callers can tell a logout apart from other failures, which carry "".
                    if (data.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        Resource.error(
                            data.responseDesc ?: "",
                            Constants.LOGOUT_RESPONSE_CODE
                        )
                    } else {
                        // A null responseDesc becomes an empty message.
                        Resource.error(data.responseDesc ?: "", "")
                    }
                }
            }

            else -> response
        }
    }

    // Tags the payload with the module matching the selected service.
    private fun redirectionInfo(selectedService: String, data: RedirectionModel) {
        // Matching is exact and case-sensitive, so "IIBFSESSION" would not match "iibfsession".
        // Each listed service sets the Module constant with the same name, and any unlisted
        // service leaves module as it was.
        when (selectedService) {
            "SMARTSHOPRED" -> data.payload?.module = Module.SMARTSHOPRED
            "DAILY_INSTALMENT_MODULE" -> data.payload?.module =
                Module.DAILY_INSTALMENT_MODULE
            "CREDIT_SCORE" ->  data.payload?.module =  Module.CREDIT_SCORE
            "FAIRCENTRED" ->  data.payload?.module =  Module.FAIRCENTRED
            "JIOMARTSHOP" ->  data.payload?.module =  Module.JIOMARTSHOP
            "iibfsession" ->  data.payload?.module =  Module.iibfsession
            "DESINGLREDIRECTION" ->  data.payload?.module =  Module.DESINGLREDIRECTION
            "SPICE_MARKETING" ->  data.payload?.module =  Module.SPICE_MARKETING
            "SPICE_STAR_MODULE" -> data.payload?.module =  Module.SPICE_STAR_MODULE
            "UDHYAM_MODULE" -> data.payload?.module =  Module.UDHYAM_MODULE
            "RELIGAREDEMET" -> data.payload?.module =  Module.RELIGAREDEMET
            "iibfcerti" -> data.payload?.module =  Module.iibfcerti
            "GRAHAKLOANRED" -> data.payload?.module =  Module.GRAHAKLOANRED
            "SPICE_DATA" -> data.payload?.module =  Module.SPICE_DATA
                
        }
    }
}
