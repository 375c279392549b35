/*
 * Supplies the DashboardVM key string to the injection graph by calling KeyModule.provide and
 * checking that the result is not null. create always returns one shared instance, built lazily
 * through a nested holder class, and get just forwards to the static provide.
 */
package spice.mudra.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashboardVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check runs on the module method's value, so a null fails here rather than later
    // inside the key set.
    return Preconditions.checkNotNullFromProvides(DashboardVM_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM initializes INSTANCE on the first access to this class, so the instance
  // is created lazily and at most once, with no explicit locking.
  private static final class InstanceHolder {
    private static final DashboardVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardVM_HiltModules_KeyModule_ProvideFactory();
  }
}
