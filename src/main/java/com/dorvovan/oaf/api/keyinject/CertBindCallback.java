package com.dorvovan.oaf.api.keyinject;

import okhttp3.Call;

import unnamed.ReaderSdkLogger;

/**
 * Turns the exchange-certificate HTTP reply into an RklResponse for RklImpl.handleResponse.
 */
class CertBindCallback implements PostRequest.ResultCallback {

  final RklImpl rkl;

  public CertBindCallback(RklImpl rkl) {
    this.rkl = rkl;
  }

  @Override
  public void onError(Call call, String message) {
    ReaderSdkLogger.debug("requestCertBind onError: {}", message);
    // A null response makes handleResponse report a generic network error (-10005).
    RklImpl.deliverResponse(rkl, null);
  }

  @Override
  public void onSuccess(Call call, String response) {
    ReaderSdkLogger.debug("requestCertBind response length:{}", response == null ? 0 : response.length());
    // A malformed JSON body is delivered as a null response, which is reported as a generic network error.
    RklImpl.deliverResponse(rkl, RklImpl.parseResponse(response));
  }
}
