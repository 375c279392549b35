package spice.mudra.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import spice.mudra.data_layer.repository.AcademyRepositoryImpl
import spice.mudra.data_layer.repository.ApigeeRepositoryImpl
import spice.mudra.data_layer.repository.GrahakRepositoryImpl
import spice.mudra.domain.repository.AcademyRepository
import spice.mudra.domain.repository.ApigeeRepository
import spice.mudra.domain.repository.GrahakAppRepository

/**
 * Binds each domain repository interface to its implementation in data_layer, for the use cases
 * that the dashboard and Grahak view models are built from.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun bindAcademyRepository(repository: AcademyRepositoryImpl): AcademyRepository

    @Binds
    abstract fun bindApigeeRepository(repository: ApigeeRepositoryImpl): ApigeeRepository

    @Binds
    abstract fun bindGrahakAppRepository(repository: GrahakRepositoryImpl): GrahakAppRepository
}
