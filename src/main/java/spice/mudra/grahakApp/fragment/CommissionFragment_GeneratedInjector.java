/*
 * Entry point installed in the fragment component; its one method fills the dependencies of a
 * CommissionFragment when that fragment's injection step runs.
 */
package spice.mudra.grahakApp.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommissionFragment.class
)
public interface CommissionFragment_GeneratedInjector {
  void injectCommissionFragment(CommissionFragment commissionFragment);
}
