/*
 * Registers DashboardVM with Hilt's view model lookup in two parts. BindsModule, installed in the
 * ViewModelComponent, puts the view model into a map keyed by its fully qualified class name.
 * KeyModule, installed in the ActivityRetainedComponent, adds that same name to a set of keys. The
 * two entries are tied together only by this string, so both copies must stay equal.
 */
package spice.mudra.activity.viewmodel;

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
    topLevelClass = DashboardVM.class
)
public final class DashboardVM_HiltModules {
  /**
   * Only holds the nested modules; the private constructor keeps it from being created.
   */
  private DashboardVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the binding in a multibound map under the class name, so whatever reads the map gets
     * this view model typed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("spice.mudra.activity.viewmodel.DashboardVM")
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the key to a set rather than returning it alone, so it sits alongside the other
     * view models' keys.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "spice.mudra.activity.viewmodel.DashboardVM";
    }
  }
}
