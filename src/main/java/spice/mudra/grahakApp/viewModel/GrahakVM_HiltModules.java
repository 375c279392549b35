/*
 * Registers GrahakVM with Hilt's view-model lookup under one string key. KeyModule adds that key
 * to the key set in the activity-retained component. BindsModule maps the same key to a GrahakVM
 * in the view-model component. Both strings must match exactly for the view model to be found.
 */
package spice.mudra.grahakApp.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = GrahakVM.class
)
public final class GrahakVM_HiltModules {
  /**
   * Private constructor: this class only groups the two modules.
   */
  private GrahakVM_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule.
      return "spice.mudra.grahakApp.viewModel.GrahakVM";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("spice.mudra.grahakApp.viewModel.GrahakVM")
    @HiltViewModelMap
    public abstract ViewModel binds(GrahakVM vm);
  }
}
