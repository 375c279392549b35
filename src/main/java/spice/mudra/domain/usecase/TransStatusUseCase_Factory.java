/*
 * Creates TransStatusUseCase objects for dependency injection from a GrahakAppRepository provider
 * captured at construction.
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
public final class TransStatusUseCase_Factory implements Factory<TransStatusUseCase> {
  private final Provider<GrahakAppRepository> repositoryProvider;

  public TransStatusUseCase_Factory(Provider<GrahakAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Defers to the provider on every call and builds a separate use case each time through
  // newInstance, which callers can also invoke directly with a concrete repository.
  @Override
  public TransStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TransStatusUseCase_Factory create(
      Provider<GrahakAppRepository> repositoryProvider) {
    return new TransStatusUseCase_Factory(repositoryProvider);
  }

  public static TransStatusUseCase newInstance(GrahakAppRepository repository) {
    return new TransStatusUseCase(repository);
  }
}
