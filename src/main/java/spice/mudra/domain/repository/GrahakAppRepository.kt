/*
 * Declares the suspending calls that the intro, commission, QR status and add-customer use cases
 * delegate to. Each takes a request map and returns a model wrapped in a Resource, whose status
 * and data those use cases then inspect.
 */
package spice.mudra.domain.repository

import spice.mudra.domain.model.grahakApp.CommissionModel
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.network.Resource

interface GrahakAppRepository {
    /**
     * Four of the five calls return IntroModel; only commission has its own response model.
     */
    suspend fun redirection(request: Map<String, Any>): Resource<IntroModel>
    suspend fun commission(request: Map<String, Any>): Resource<CommissionModel>
    /**
     * These three calls take String-only request maps, while redirection and commission accept Any
     * values.
     */
    suspend fun transStatus(request: Map<String, String>): Resource<IntroModel>
    suspend fun qrStatus(request: Map<String, String>): Resource<IntroModel>
    suspend fun addCustomerName(request: Map<String, String>): Resource<IntroModel>
}
