package com.dorvovan.oaf.api.keyinject;

import okhttp3.Call;

import unnamed.Logger2;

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
    Logger2.debug("getKeyType onError: {}", message);
    RklImpl.deliverResponse(rkl, null);
  }

  @Override
  public void onSuccess(Call call, String response) {
    Logger2.debug("getKeyType response data:{}", response);
    // Gson returns null for an empty body, which handleResponse treats as a network error.
    RklImpl.deliverResponse(rkl, RklImpl.parseResponse(response));
  }
}
