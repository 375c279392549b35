package com.dorvovan.oaf.api.keyinject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.ReaderSdkLogger;

/**
 * Fluent builder for one JSON POST. Call url(), then body(), then enqueue(), in that order.
 */
public class PostRequest {

  /**
   * One OkHttpClient shared by all instances so that connection pools and threads are reused.
   * Volatile is needed for the double-checked creation in the constructor.
   */
  private static volatile OkHttpClient client;

  private String url;
  private Request.Builder requestBuilder;
  private Map<String, String> headers;

  private static volatile Semaphore semaphore;

  public static PostRequest create() {
    return new PostRequest();
  }

  private PostRequest() {
    // Double-checked locking: the outer test skips the lock once the client exists, and the inner
    // test stops two threads from both building one.
    if (client == null) {
      synchronized (PostRequest.class) {
        if (client == null) {
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
          interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

          // The returned managers are not passed to the builder, so the client uses OkHttp's
          // default certificate checks.
          createTrustManagers();

          client = new OkHttpClient.Builder()
              .connectTimeout(15, TimeUnit.SECONDS)
              .writeTimeout(20, TimeUnit.SECONDS)
              .readTimeout(20, TimeUnit.SECONDS)
              .addInterceptor(interceptor)
              .retryOnConnectionFailure(true)
              .build();

          // This runs only in the instance that created the shared client, so only that instance's
          // request gets this header.
          header("User-Agent",
              "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/63.0.3239.132 Safari/537.36");
        }
      }
    }
  }

  public PostRequest url(String url) {
    this.url = url;
    return this;
  }

  private static TrustManager[] createTrustManagers() {
    return new TrustManager[]{new PlatformTrustManager()};
  }

  public PostRequest header(String name, String value) {
    if (headers == null) {
      // A LinkedHashMap keeps headers in insertion order when they are added to the request.
      headers = new LinkedHashMap<>(16);
    }
    headers.put(name, value);
    return this;
  }

  public PostRequest body(String json) {
    ReaderSdkLogger.info("-------post----------");
    // body() captures url at this moment, so url() must be called first. Otherwise
    // Request.Builder.url(null) fails.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    requestBuilder = new Request.Builder()
        .post(body)
        .url(url);
    return this;
  }

  public void enqueue(final ResultCallback callback) {
    // body() must have run before this; if requestBuilder is still null, this call throws.
    applyHeaders(requestBuilder);
    // The call runs asynchronously. Callbacks arrive on an OkHttp worker thread, not the caller's
    // thread.
    client.newCall(requestBuilder.build()).enqueue(new ResponseCallback(this, callback));
  }

  private void applyHeaders(Request.Builder requestBuilder) {
    if (headers == null) {
      return;
    }
    // An invalid header name or value is logged and skipped, and the request is still sent with
    // any headers added before it.
    try {
      for (Map.Entry<String, String> header : headers.entrySet()) {
        requestBuilder.addHeader(header.getKey(), header.getValue());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public interface ResultCallback {

    void onError(Call call, String message);

    void onSuccess(Call call, String response);
  }
}
