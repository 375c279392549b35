package com.dorvovan.oaf.api.keyinject;

import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;

/**
 * Fills the device identity into RklImpl and then starts the certificate-bind step. It is used
 * when startRkl runs before the serial number is known.
 */
class TerminalInfoCallback implements OnGetTerminalInfoListener {

  final RklImpl rkl;

  public TerminalInfoCallback(RklImpl rkl) {
    this.rkl = rkl;
  }

  @Override
  public void onReceiveBatteryState(boolean i) {

  }

  @Override
  public void onGetTerminalInfo(TerminalInfoEntity info) {
    // The serial, firmware and app version must be set before dispatching, because later server
    // requests send them.
    RklImpl.setSn(rkl, info.getSn());
    RklImpl.setFirmwareVersion(rkl, info.getFirmwareVersion());
    RklImpl.setAppVersion(rkl, info.getAppVersion());
    RklImpl.dispatchStep(rkl, RklImpl.RklStep.CERT_BIND_REQUEST, null);
  }

  @Override
  public void onGetTerminalTime(DateTimeEntity date) {

  }
}
