/*
 * Factory for the key string of KeyModule. One shared stateless instance is handed out through a
 * lazy holder, and provide() rejects a null result from KeyModule.provide.
 */
package spice.mudra.grahakApp.viewModel;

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
public final class GrahakVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GrahakVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GrahakVM_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised only on the first create() call, which builds INSTANCE once
  // without explicit locking.
  public static final class InstanceHolder {
    private static final GrahakVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new GrahakVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
