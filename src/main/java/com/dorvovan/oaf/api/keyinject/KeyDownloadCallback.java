package com.dorvovan.oaf.api.keyinject;

import okhttp3.Call;

import unnamed.ReaderSdkLogger;

/**
 * Turns the key-info HTTP reply into an RklResponse. A transport failure is delivered as null.
 */
class KeyDownloadCallback implements PostRequest.ResultCallback {

  final RklImpl rkl;

  public KeyDownloadCallback(RklImpl rkl) {
    this.rkl = rkl;
  }

  @Override
  public void onError(Call call, String message) {
    ReaderSdkLogger.debug("getKey onError: {}", message);
    RklImpl.deliverResponse(rkl, null);
  }

  @Override
  public void onSuccess(Call call, String response) {
    ReaderSdkLogger.debug("getKey response length:{}", response == null ? 0 : response.length());
    // Gson returns null for an empty body, which handleResponse treats as a network error.
    RklImpl.deliverResponse(rkl, RklImpl.parseResponse(response));
  }
}
