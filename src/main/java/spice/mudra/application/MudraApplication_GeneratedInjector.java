/*
 * Entry point installed in Hilt's SingletonComponent; its one method lets that component inject
 * members into a MudraApplication instance.
 */
package spice.mudra.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = MudraApplication.class)
public interface MudraApplication_GeneratedInjector {
  void injectMudraApplication(MudraApplication mudraApplication);
}
