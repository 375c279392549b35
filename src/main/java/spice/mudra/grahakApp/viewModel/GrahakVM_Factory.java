/*
 * Builds GrahakVM instances from seven dependency providers: the Application and six use cases.
 * get() asks every provider for a value at the moment of the call, so each provider's own scoping
 * decides whether instances are shared between view models. The static create() only wraps the
 * providers, and newInstance() builds a view model from ready objects without any providers.
 */
package spice.mudra.grahakApp.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import spice.mudra.domain.usecase.AddCustomerUseCase;
import spice.mudra.domain.usecase.CommissionUseCase;
import spice.mudra.domain.usecase.IntroUseCase;
import spice.mudra.domain.usecase.QrStatusUseCase;
import spice.mudra.domain.usecase.RedirectionUseCase;
import spice.mudra.domain.usecase.TransStatusUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GrahakVM_Factory implements Factory<GrahakVM> {
  // Providers rather than values are kept, so nothing is resolved until get() is called.
  private final Provider<Application> contextProvider;

  private final Provider<IntroUseCase> introUseCaseProvider;

  private final Provider<CommissionUseCase> commissionUseCaseProvider;

  private final Provider<RedirectionUseCase> redirectionUseCaseProvider;

  private final Provider<TransStatusUseCase> transStatusUseCaseProvider;

  private final Provider<QrStatusUseCase> qrStatusUseCaseProvider;

  private final Provider<AddCustomerUseCase> addCustomerUseCaseProvider;

  public GrahakVM_Factory(Provider<Application> contextProvider,
      Provider<IntroUseCase> introUseCaseProvider,
      Provider<CommissionUseCase> commissionUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider,
      Provider<TransStatusUseCase> transStatusUseCaseProvider,
      Provider<QrStatusUseCase> qrStatusUseCaseProvider,
      Provider<AddCustomerUseCase> addCustomerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.introUseCaseProvider = introUseCaseProvider;
    this.commissionUseCaseProvider = commissionUseCaseProvider;
    this.redirectionUseCaseProvider = redirectionUseCaseProvider;
    this.transStatusUseCaseProvider = transStatusUseCaseProvider;
    this.qrStatusUseCaseProvider = qrStatusUseCaseProvider;
    this.addCustomerUseCaseProvider = addCustomerUseCaseProvider;
  }

  // Each call builds a new GrahakVM. Arguments are fetched in constructor order: context, intro,
  // commission, redirection, transaction status, QR status, add customer.
  @Override
  public GrahakVM get() {
    return newInstance(contextProvider.get(), introUseCaseProvider.get(), commissionUseCaseProvider.get(), redirectionUseCaseProvider.get(), transStatusUseCaseProvider.get(), qrStatusUseCaseProvider.get(), addCustomerUseCaseProvider.get());
  }

  // Equivalent to the constructor; no dependency is resolved here.
  public static GrahakVM_Factory create(Provider<Application> contextProvider,
      Provider<IntroUseCase> introUseCaseProvider,
      Provider<CommissionUseCase> commissionUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider,
      Provider<TransStatusUseCase> transStatusUseCaseProvider,
      Provider<QrStatusUseCase> qrStatusUseCaseProvider,
      Provider<AddCustomerUseCase> addCustomerUseCaseProvider) {
    return new GrahakVM_Factory(contextProvider, introUseCaseProvider, commissionUseCaseProvider, redirectionUseCaseProvider, transStatusUseCaseProvider, qrStatusUseCaseProvider, addCustomerUseCaseProvider);
  }

  // The arguments must stay in the same order as GrahakVM's constructor, since they are passed
  // straight through to it.
  public static GrahakVM newInstance(Application context, IntroUseCase introUseCase,
      CommissionUseCase commissionUseCase, RedirectionUseCase redirectionUseCase,
      TransStatusUseCase transStatusUseCase, QrStatusUseCase qrStatusUseCase,
      AddCustomerUseCase addCustomerUseCase) {
    return new GrahakVM(context, introUseCase, commissionUseCase, redirectionUseCase, transStatusUseCase, qrStatusUseCase, addCustomerUseCase);
  }
}
