/*
 * Hilt entry point installed in the activity component. The component implements it, and its one
 * method fills TransactionConfirmationEkyc's injected fields when the base class calls inject.
 */
package spice.mudra.aeps.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransactionConfirmationEkyc.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TransactionConfirmationEkyc_GeneratedInjector {
  void injectTransactionConfirmationEkyc(TransactionConfirmationEkyc transactionConfirmationEkyc);
}
