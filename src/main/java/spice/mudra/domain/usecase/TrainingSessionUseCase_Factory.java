/*
 * Supplies TrainingSessionUseCase objects backed by an AcademyRepository, which is pulled from the
 * stored provider each time one is requested.
 */
package spice.mudra.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import spice.mudra.domain.repository.AcademyRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingSessionUseCase_Factory implements Factory<TrainingSessionUseCase> {
  private final Provider<AcademyRepository> repositoryProvider;

  public TrainingSessionUseCase_Factory(Provider<AcademyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Returns a newly constructed use case on every call; the repository lookup happens first, so
  // whatever scoping the provider applies decides whether instances share one repository.
  @Override
  public TrainingSessionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TrainingSessionUseCase_Factory create(
      Provider<AcademyRepository> repositoryProvider) {
    return new TrainingSessionUseCase_Factory(repositoryProvider);
  }

  public static TrainingSessionUseCase newInstance(AcademyRepository repository) {
    return new TrainingSessionUseCase(repository);
  }
}
