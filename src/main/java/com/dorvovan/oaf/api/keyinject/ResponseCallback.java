package com.dorvovan.oaf.api.keyinject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {

    final PostRequest client;
    final PostRequest.ResultCallback callback;

    public ResponseCallback(PostRequest client, PostRequest.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(call, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            callback.onError(call, "HTTP " + response.code());
            response.close();
            return;
        }
        // The assert is not enforced at runtime unless assertions are enabled, so a null body
        // reaches string() below and throws.
        assert response.body() != null;
        // string() reads the whole body into memory and may only be called once per response.
        String json = response.body().string();
        callback.onSuccess(call, json);
    }
}
