package com.dorvovan.oaf.api.keyinject;

import com.google.gson.Gson;

import okhttp3.Call;

import unnamed.Logger2;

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
    Logger2.debug("requestCertBind onError: {}", message);
    // A null response makes handleResponse report a generic network error (-10005).
    RklImpl.deliverResponse(rkl, null);
  }

  @Override
  public void onSuccess(Call call, String response) {
    Logger2.debug("requestCertBind response length:{}", response == null ? 0 : response.length());
    // A malformed JSON body makes Gson throw here on the OkHttp thread, and nothing is delivered.
    RklResponse bean = new Gson().fromJson(response, RklResponse.class);
    RklImpl.deliverResponse(rkl, bean);
  }
}
