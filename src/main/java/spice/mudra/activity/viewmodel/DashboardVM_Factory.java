/*
 * Builds DashboardVM objects for the injection graph from three providers: an Application, a
 * TrainingSessionUseCase and a RedirectionUseCase. create wraps the providers once. Each get call
 * then asks every provider for a value and passes the three values to newInstance, which calls the
 * view model constructor in that fixed order.
 */
package spice.mudra.activity.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import spice.mudra.domain.usecase.RedirectionUseCase;
import spice.mudra.domain.usecase.TrainingSessionUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardVM_Factory implements Factory<DashboardVM> {
  private final Provider<Application> contextProvider;

  private final Provider<TrainingSessionUseCase> trainingSessionUseCaseProvider;

  private final Provider<RedirectionUseCase> redirectionUseCaseProvider;

  public DashboardVM_Factory(Provider<Application> contextProvider,
      Provider<TrainingSessionUseCase> trainingSessionUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trainingSessionUseCaseProvider = trainingSessionUseCaseProvider;
    this.redirectionUseCaseProvider = redirectionUseCaseProvider;
  }

  @Override
  public DashboardVM get() {
    // Providers are read on every call, so whether the dependencies are shared or fresh each time
    // depends on how those providers are scoped, not on this class.
    return newInstance(contextProvider.get(), trainingSessionUseCaseProvider.get(), redirectionUseCaseProvider.get());
  }

  public static DashboardVM_Factory create(Provider<Application> contextProvider,
      Provider<TrainingSessionUseCase> trainingSessionUseCaseProvider,
      Provider<RedirectionUseCase> redirectionUseCaseProvider) {
    return new DashboardVM_Factory(contextProvider, trainingSessionUseCaseProvider, redirectionUseCaseProvider);
  }

  // Builds the view model from values that are already resolved, skipping the providers; the
  // argument order must match the DashboardVM constructor.
  public static DashboardVM newInstance(Application context,
      TrainingSessionUseCase trainingSessionUseCase, RedirectionUseCase redirectionUseCase) {
    return new DashboardVM(context, trainingSessionUseCase, redirectionUseCase);
  }
}
