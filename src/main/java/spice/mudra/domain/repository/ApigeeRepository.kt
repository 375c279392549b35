/*
 * Declares one suspending redirection call that takes a key-value request map and returns its
 * model in a Resource.
 */
package spice.mudra.domain.repository

import spice.mudra.domain.model.redirection.RedirectionModel
import spice.mudra.network.Resource

interface ApigeeRepository {
    suspend fun redirection(request: Map<String, Any>): Resource<RedirectionModel>
}
