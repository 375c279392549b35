/*
 * Sends a redirection request through the repository and maps the returned IntroModel by status
 * code. It follows the same three-way split as the commission flow: 200 means success, the logout
 * code means a tagged error, and anything else means an error with an empty code.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.repository.GrahakAppRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.usecase.BaseUseCase
import spice.mudra.utils.Constants

class IntroUseCase @Inject constructor(
    private val repository: GrahakAppRepository
) : BaseUseCase<Map<String, Any>, Resource<IntroModel>> {

    override suspend fun execute(input: Map<String, Any>): Resource<IntroModel> {
        // Any Resource that is not SUCCESS from this call is returned as is by the else branch.
        val response = repository.redirection(input)
        return when (response.status) {
            Status.SUCCESS -> {
                val data = response.data as IntroModel
                // Only an exact 200, ignoring case, counts as success.
                if (data.statusCode.equals("200", ignoreCase = true)) {
                    Resource.success(data)
                } else if (data.statusCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    // An absent message yields an empty text here rather than the fallback.
                    Resource.error(data.message ?: "", Constants.LOGOUT_RESPONSE_CODE)
                } else if (data.message.isNullOrEmpty()) {
                    // Both remaining branches build the same error. With a null message the result
                    // is the fallback text and an empty code.
                    Resource.error(data.message ?: "Something went wrong", "")
                } else {
                    Resource.error(data.message ?: "Something went wrong", "")
                }
            }
            else -> response
        }
    }
}
