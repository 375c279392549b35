/*
 * Creates IntroUseCase objects on demand from a GrahakAppRepository provider; create wraps the
 * provider once, and get resolves it on every request.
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
public final class IntroUseCase_Factory implements Factory<IntroUseCase> {
  private final Provider<GrahakAppRepository> repositoryProvider;

  public IntroUseCase_Factory(Provider<GrahakAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntroUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static IntroUseCase_Factory create(
      Provider<GrahakAppRepository> repositoryProvider) {
    return new IntroUseCase_Factory(repositoryProvider);
  }

  // Builds the use case directly from an already resolved repository, without the provider; get
  // delegates here so both paths construct it the same way.
  public static IntroUseCase newInstance(GrahakAppRepository repository) {
    return new IntroUseCase(repository);
  }
}
