package com.dorvovan.oaf.api.keyinject;

import okhttp3.Call;

import unnamed.ReaderSdkLogger;

/**
 * Turns the upload-result HTTP reply into an RklResponse. A transport failure is delivered as
 * null.
 */
class UploadResultCallback implements PostRequest.ResultCallback {

  final RklImpl rkl;

  public UploadResultCallback(RklImpl rkl) {
    this.rkl = rkl;
  }

  @Override
  public void onError(Call call, String message) {
    ReaderSdkLogger.debug("uploadKeyResutl onError: {}", message);
    RklImpl.deliverResponse(rkl, null);
  }

  @Override
  public void onSuccess(Call call, String response) {
    ReaderSdkLogger.debug("uploadKeyResutl response data:{}", response);
    // On success, handleResponse clears the accumulated results for this step.
    RklImpl.deliverResponse(rkl, RklImpl.parseResponse(response));
  }
}
