/*
 * Dagger factory for ApigeeRepositoryImpl with the same shape as the other repository factories:
 * it holds an Application provider and a SharedPreferences provider. Each get asks both providers
 * for a value and forwards them to newInstance, which constructs the repository directly. No
 * instance is kept, so any scoping has to come from the graph that uses this factory.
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
public final class ApigeeRepositoryImpl_Factory implements Factory<ApigeeRepositoryImpl> {
  private final Provider<Application> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ApigeeRepositoryImpl_Factory(Provider<Application> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ApigeeRepositoryImpl get() {
    // A new ApigeeRepositoryImpl is built on every call, from whatever the two providers return at
    // that moment.
    return newInstance(contextProvider.get(), prefProvider.get());
  }

  public static ApigeeRepositoryImpl_Factory create(Provider<Application> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ApigeeRepositoryImpl_Factory(contextProvider, prefProvider);
  }

  public static ApigeeRepositoryImpl newInstance(Application context, SharedPreferences pref) {
    return new ApigeeRepositoryImpl(context, pref);
  }
}
