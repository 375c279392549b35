/*
 * Base activity that wires dependency injection into ActivityGrahakIntro. Each constructor
 * registers a context-available listener, and that listener calls inject() once. inject() gets the
 * activity component from a lazily built ActivityComponentManager and casts it to the entry-point
 * interface. The class also supplies Hilt's view-model factory and keeps a SavedStateHandleHolder
 * that is set up in onCreate and cleared in onDestroy.
 */
package spice.mudra.grahakApp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityGrahakIntro extends AppCompatActivity implements GeneratedComponentManagerHolder {

  public Hilt_ActivityGrahakIntro() {
     _initHiltInternal();
  }

  public Hilt_ActivityGrahakIntro(int contentLayoutId) {
    super(contentLayoutId);
     _initHiltInternal();
  }

  /**
   * ComponentActivity fires context-available listeners during its onCreate, so injected fields
   * are set by the time a subclass's call to super.onCreate returns.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: volatile makes the manager assigned under the lock visible to threads
   * that skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * It is called at most once per activity, through componentManager(); overriding it changes how
   * the manager is built.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes repeated listener callbacks harmless. The cast holds because the
   * activity component implements ActivityGrahakIntro_GeneratedInjector.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ActivityGrahakIntro_GeneratedInjector) generatedComponent()).injectActivityGrahakIntro(UnsafeCasts.<ActivityGrahakIntro>unsafeCast(this));
    }
  }

  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * This runs only when the application is a GeneratedComponentManager. A holder marked invalid
   * gets this activity's default view-model creation extras.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager){
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application check in initSavedStateHandleHolder failed, so it
    // is cleared only if it was set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
