/*
 * Produces RedirectionUseCase objects; unlike the other use case factories here, which take
 * GrahakAppRepository or AcademyRepository, this one depends on an ApigeeRepository provider.
 */
package spice.mudra.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import spice.mudra.domain.repository.ApigeeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedirectionUseCase_Factory implements Factory<RedirectionUseCase> {
  private final Provider<ApigeeRepository> repositoryProvider;

  public RedirectionUseCase_Factory(Provider<ApigeeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Resolves the ApigeeRepository only at call time, then constructs a new use case through
  // newInstance; no result is cached.
  @Override
  public RedirectionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RedirectionUseCase_Factory create(Provider<ApigeeRepository> repositoryProvider) {
    return new RedirectionUseCase_Factory(repositoryProvider);
  }

  public static RedirectionUseCase newInstance(ApigeeRepository repository) {
    return new RedirectionUseCase(repository);
  }
}
