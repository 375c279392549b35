/*
 * Callback handing over the biometric device model that was clicked.
 */
package spice.mudra.interfaces;

import spice.mudra.aeps.models.BiometricDeviceSelectionModel;

public interface OnBiometricSelectionListener {
    public void onItemClick(BiometricDeviceSelectionModel selectedBiometricModel);
}
