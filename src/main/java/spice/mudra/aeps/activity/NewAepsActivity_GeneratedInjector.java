/*
 * Hilt entry point installed in the activity component. The component implements it, and its
 * single method injects NewAepsActivity's fields when called from the base class's inject.
 */
package spice.mudra.aeps.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewAepsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewAepsActivity_GeneratedInjector {
  void injectNewAepsActivity(NewAepsActivity newAepsActivity);
}
