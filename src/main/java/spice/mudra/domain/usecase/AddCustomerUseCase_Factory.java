/*
 * Supplies AddCustomerUseCase instances to Dagger's object graph: the graph builds the factory
 * through create with a repository provider, and each get call pulls a GrahakAppRepository from
 * that provider and hands it to newInstance.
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
public final class AddCustomerUseCase_Factory implements Factory<AddCustomerUseCase> {
  private final Provider<GrahakAppRepository> repositoryProvider;

  public AddCustomerUseCase_Factory(Provider<GrahakAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // No instance is cached here, so every call returns a new use case built around whatever
  // repository the provider yields at that moment.
  @Override
  public AddCustomerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddCustomerUseCase_Factory create(
      Provider<GrahakAppRepository> repositoryProvider) {
    return new AddCustomerUseCase_Factory(repositoryProvider);
  }

  public static AddCustomerUseCase newInstance(GrahakAppRepository repository) {
    return new AddCustomerUseCase(repository);
  }
}
