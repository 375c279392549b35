/*
 * Builds CommissionUseCase objects for Dagger injection, with the GrahakAppRepository dependency
 * resolved lazily through a Provider held from construction.
 */
package spice.mudra.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import spice.mudra.domain.repository.GrahakAppRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommissionUseCase_Factory implements Factory<CommissionUseCase> {
  private final Provider<GrahakAppRepository> repositoryProvider;

  public CommissionUseCase_Factory(Provider<GrahakAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Asks the provider for a repository on each call and passes it to newInstance; nothing is
  // stored, so two calls give two separate use case objects.
  @Override
  public CommissionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommissionUseCase_Factory create(Provider<GrahakAppRepository> repositoryProvider) {
    return new CommissionUseCase_Factory(repositoryProvider);
  }

  public static CommissionUseCase newInstance(GrahakAppRepository repository) {
    return new CommissionUseCase(repository);
  }
}
