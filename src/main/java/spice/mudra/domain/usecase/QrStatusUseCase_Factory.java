/*
 * Hands out QrStatusUseCase objects: the provider given to create or the constructor is kept for
 * the factory's lifetime and consulted inside get.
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
public final class QrStatusUseCase_Factory implements Factory<QrStatusUseCase> {
  private final Provider<GrahakAppRepository> repositoryProvider;

  public QrStatusUseCase_Factory(Provider<GrahakAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call constructs a fresh QrStatusUseCase through newInstance rather than returning a
  // shared one, so state inside one use case is not shared with another built by this factory.
  @Override
  public QrStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static QrStatusUseCase_Factory create(Provider<GrahakAppRepository> repositoryProvider) {
    return new QrStatusUseCase_Factory(repositoryProvider);
  }

  public static QrStatusUseCase newInstance(GrahakAppRepository repository) {
    return new QrStatusUseCase(repository);
  }
}
