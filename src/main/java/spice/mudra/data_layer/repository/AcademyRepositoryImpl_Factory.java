/*
 * Dagger factory that builds AcademyRepositoryImpl from two injected providers, one for the
 * Application and one for SharedPreferences. create wraps the providers. Each get call pulls a
 * current value from both providers and passes them to newInstance, which calls the constructor
 * directly. This class caches nothing, so every get returns a new repository.
 */
package spice.mudra.data_layer.repository;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AcademyRepositoryImpl_Factory implements Factory<AcademyRepositoryImpl> {
  private final Provider<Application> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  public AcademyRepositoryImpl_Factory(Provider<Application> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AcademyRepositoryImpl get() {
    // The Application is fetched before the SharedPreferences, in the same order as the
    // constructor parameters.
    return newInstance(contextProvider.get(), prefProvider.get());
  }

  public static AcademyRepositoryImpl_Factory create(Provider<Application> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    return new AcademyRepositoryImpl_Factory(contextProvider, prefProvider);
  }

  public static AcademyRepositoryImpl newInstance(Application context,
      SharedPreferences pref) {
    return new AcademyRepositoryImpl(context, pref);
  }
}
