/*
 * Sends an add-customer-name request through the repository and treats the reply as a success only
 * when its status code is 200. Any Resource whose status is not SUCCESS is returned unchanged, so
 * transport failures keep their own status and message.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.repository.GrahakAppRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.usecase.BaseUseCase

class AddCustomerUseCase @Inject constructor(
    private val repository: GrahakAppRepository
) : BaseUseCase<Map<String, String>, Resource<IntroModel>> {

    override suspend fun execute(input: Map<String, String>): Resource<IntroModel> {
        val response = repository.addCustomerName(input)
        return when (response.status) {
            Status.SUCCESS -> {
                // The payload is cast only on the success path.
                val data = response.data as IntroModel
                // The status code is compared ignoring case against the literal 200; every other
                // code falls into the error branch.
                if (data.statusCode.equals("200", ignoreCase = true)) {
                    Resource.success(data)
                } else {
                    // Example: a reply with statusCode "500" and no message becomes an error
                    // carrying the fallback text and an empty code.
                    Resource.error(data.message ?: "Something went wrong", "")
                }
            }
            else -> response
        }
    }
}
