/*
 * Checks QR status through the repository using a String-only request map and reports success only
 * for status code 200. Every other code becomes an error with the server message or a fallback
 * text and an empty code. Resources that are not SUCCESS pass through untouched.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.repository.GrahakAppRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.usecase.BaseUseCase

class QrStatusUseCase @Inject constructor(
    private val repository: GrahakAppRepository
) : BaseUseCase<Map<String, String>, Resource<IntroModel>> {

    override suspend fun execute(input: Map<String, String>): Resource<IntroModel> {
        val response = repository.qrStatus(input)
        return when (response.status) {
            Status.SUCCESS -> {
                // The payload is read as IntroModel only once the status is SUCCESS.
                val data = response.data as IntroModel
                if (data.statusCode.equals("200", ignoreCase = true)) {
                    Resource.success(data)
                } else {
                    // Unlike the commission and intro flows, there is no logout branch, so a
                    // logout code also ends up here with an empty code.
                    Resource.error(data.message ?: "Something went wrong", "")
                }
            }
            else -> response
        }
    }
}
