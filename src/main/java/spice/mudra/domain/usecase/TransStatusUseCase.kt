/*
 * Passes the input map to the repository's transStatus call and unwraps only a SUCCESS resource;
 * every other status is returned as is. A success becomes Resource.success only when statusCode
 * equals "200". Any other code becomes an error.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject

import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.repository.GrahakAppRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.usecase.BaseUseCase
import spice.mudra.utils.Constants

class TransStatusUseCase @Inject constructor(
    private val repository: GrahakAppRepository
) : BaseUseCase<Map<String, String>, Resource<IntroModel>> {

    override suspend fun execute(input: Map<String,String>): Resource<IntroModel> {
        val response = repository.transStatus(input)
        return when (response.status) {
            Status.SUCCESS -> {
                val data = response.data as IntroModel
                return if (data.statusCode.equals("200", true)) {
                    Resource.success(data)
                } else {
                    // A logout status code yields the error code "Logout"; every other failure
                    // gets an empty code.
                    if (data.statusCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        Resource.error(data.message ?: "", "Logout")
                    } else {
                        // Both branches give the same result: a null message becomes "Something
                        // went wrong", while an empty message stays empty.
                        if (data.message.isNullOrEmpty()){
                            Resource.error(data.message ?: "Something went wrong", "")
                        }else{
                            Resource.error(data.message ?: "Something went wrong", "")

                        }
                    }
                }
            }
            else -> response
        }
    }
}
