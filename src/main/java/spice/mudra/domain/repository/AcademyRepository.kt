/*
 * Declares one suspending call that fetches a training session and returns it wrapped in a
 * Resource.
 */
package spice.mudra.domain.repository

import spice.mudra.domain.model.dashboard.IIBFTrainingSession
import spice.mudra.network.Resource

interface AcademyRepository {
    suspend fun trainingSession(): Resource<IIBFTrainingSession>
}
