/*
 * Dagger factory that creates GrahakRepositoryImpl objects. Values from an Application provider
 * and a SharedPreferences provider are passed into newInstance, which just calls the constructor.
 * create is the static entry point that wraps the two providers. get builds a new repository each
 * time, because the factory stores no result.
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
public final class GrahakRepositoryImpl_Factory implements Factory<GrahakRepositoryImpl> {
  private final Provider<Application> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  public GrahakRepositoryImpl_Factory(Provider<Application> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public GrahakRepositoryImpl get() {
    // Both providers are queried on each call, and their results go straight to the constructor
    // through newInstance.
    return newInstance(contextProvider.get(), prefProvider.get());
  }

  public static GrahakRepositoryImpl_Factory create(Provider<Application> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    return new GrahakRepositoryImpl_Factory(contextProvider, prefProvider);
  }

  public static GrahakRepositoryImpl newInstance(Application context, SharedPreferences pref) {
    return new GrahakRepositoryImpl(context, pref);
  }
}
