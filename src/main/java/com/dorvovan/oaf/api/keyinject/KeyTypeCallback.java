package com.dorvovan.oaf.api.keyinject;

import okhttp3.Call;

import unnamed.ReaderSdkLogger;

/**
 * Turns the key-type HTTP reply into an RklResponse. A transport failure is delivered as null.
 */
class KeyTypeCallback implements PostRequest.ResultCallback {

  final RklImpl rkl;

  public KeyTypeCallback(RklImpl rkl) {
    this.rkl = rkl;
  }

  @Override
  public void onError(Call call, String message) {
    ReaderSdkLogger.debug("getKeyType onError: {}", message);
    RklImpl.deliverResponse(rkl, null);
  }

  @Override
  public void onSuccess(Call call, String response) {
    ReaderSdkLogger.debug("getKeyType response data:{}", response);
    // Gson returns null for an empty body, which handleResponse treats as a network error.
    RklImpl.deliverResponse(rkl, RklImpl.parseResponse(response));
  }
}
