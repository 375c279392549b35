/*
 * Supplies the app's SharedPreferences to Dagger by passing the Context from its provider into the
 * singleton module's provideSharePref. The instance method get() and the static helper both end in
 * that same module call.
 */
package spice.mudra.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingletonComponentModule_ProvideSharePrefFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SingletonComponentModule_ProvideSharePrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharePref(contextProvider.get());
  }

  public static SingletonComponentModule_ProvideSharePrefFactory create(
      Provider<Context> contextProvider) {
    return new SingletonComponentModule_ProvideSharePrefFactory(contextProvider);
  }

  public static SharedPreferences provideSharePref(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null preferences from this factory.
    return Preconditions.checkNotNullFromProvides(SingletonComponentModule.INSTANCE.provideSharePref(context));
  }
}
