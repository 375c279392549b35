/*
 * Fetches commission data through the repository and sorts the reply by status code. 200 becomes a
 * success, the logout code becomes an error tagged with that code, and any other code becomes an
 * error with an empty code. Resources that are not SUCCESS pass back unchanged.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject
import spice.mudra.domain.model.grahakApp.CommissionModel
import spice.mudra.domain.repository.GrahakAppRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.usecase.BaseUseCase
import spice.mudra.utils.Constants

class CommissionUseCase @Inject constructor(
    private val repository: GrahakAppRepository
) : BaseUseCase<Map<String, Any>, Resource<CommissionModel>> {

    override suspend fun execute(input: Map<String, Any>): Resource<CommissionModel> {
        val response = repository.commission(input)
        return when (response.status) {
            Status.SUCCESS -> {
                // The cast happens only after the status is SUCCESS.
                val data = response.data as CommissionModel
                if (data.statusCode.equals("200", ignoreCase = true)) {
                    Resource.success(data)
                } else if (data.statusCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    // Tagging the error with the logout code lets a caller tell a logout reply
                    // from ordinary failures, which always carry an empty code.
                    Resource.error(data.message ?: "", Constants.LOGOUT_RESPONSE_CODE)
                } else if (data.message.isNullOrEmpty()) {
                    // A null message gets the fallback text here, while an empty message stays
                    // empty. The next branch gives the same result for non-empty messages.
                    Resource.error(data.message ?: "Something went wrong", "")
                } else {
                    Resource.error(data.message ?: "Something went wrong", "")
                }
            }
            else -> response
        }
    }
}
