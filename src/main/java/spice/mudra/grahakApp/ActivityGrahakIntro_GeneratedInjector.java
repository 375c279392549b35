/*
 * Entry point installed in the activity component; its one method fills the dependencies of an
 * ActivityGrahakIntro and is called from Hilt_ActivityGrahakIntro.inject.
 */
package spice.mudra.grahakApp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ActivityGrahakIntro.class
)
public interface ActivityGrahakIntro_GeneratedInjector {
  void injectActivityGrahakIntro(ActivityGrahakIntro activityGrahakIntro);
}
