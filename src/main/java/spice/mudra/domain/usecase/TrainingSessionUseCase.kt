/*
 * Returns the academy repository's training-session resource unchanged; the input map is required
 * by BaseUseCase but is never read.
 */
package spice.mudra.domain.usecase

import javax.inject.Inject

import spice.mudra.domain.model.dashboard.IIBFTrainingSession
import spice.mudra.domain.repository.AcademyRepository
import spice.mudra.network.Resource
import spice.mudra.usecase.BaseUseCase

class TrainingSessionUseCase @Inject constructor(
    private val repository: AcademyRepository
) : BaseUseCase<Map<String, Any>, Resource<IIBFTrainingSession>> {


    override suspend fun execute(input: Map<String, Any>): Resource<IIBFTrainingSession> =
        repository.trainingSession()
}
