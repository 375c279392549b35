/*
 * Hilt entry point installed in the fragment component, which implements this interface and uses
 * its single method to fill the injected fields of an AepsRevampFragment instance; the fragment
 * must belong to that component for its dependencies to be supplied.
 */
package spice.mudra.aeps.aepsrevamp.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point that injects AepsRevampFragment. */
@OriginatingElement(
    topLevelClass = AepsRevampFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AepsRevampFragment_GeneratedInjector {
  void injectAepsRevampFragment(AepsRevampFragment aepsRevampFragment);
}
