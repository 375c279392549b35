/*
 * Builds a GET connection whose parameters come from either a Map or a JSON object; each
 * constructor sets only one of the two. In the default mode each key and value is URL-encoded as
 * UTF-8 and the key=value pairs are joined with & after a ? on the URL. Otherwise the same encoded
 * pairs are set as request headers and the URL is left unchanged. write() only opens and
 * configures the connection and returns it, so the request goes out when the caller first uses it.
 */
package io.evdezo.core.network.requestwriter;

import io.evdezo.core.base.utils.HSLInternalUtils;
import io.evdezo.core.json.CoreJSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class HSLConnectionGETRequestWriter implements HSLConnectionRequestWriter{

  private CoreJSONObject jsonParams;
  private String urlStr;
  private Map<String, Object> params;
  private boolean isAddingToUrl = true; // true for adding params in url itself, false for adding params in headers

  public HSLConnectionGETRequestWriter(String urlStr, Map<String, Object> params){
    this.urlStr = urlStr;
    this.params = params;
  }

  public HSLConnectionGETRequestWriter(String urlStr, CoreJSONObject params){
    this.urlStr = urlStr;
    this.jsonParams = params;
  }

  public HSLConnectionGETRequestWriter(String urlStr, CoreJSONObject params, boolean isAddingToUrl) {
    this.urlStr = urlStr;
    this.jsonParams = params;
    this.isAddingToUrl = isAddingToUrl;
  }

  @Override public String getUrl() {
    return urlStr;
  }

  @Override public HttpURLConnection write() throws IOException {

    // Add params to url
    if (isAddingToUrl) {
      ArrayList<String> paramStr = new ArrayList<>();
      if (params != null) {
        // Map entries are copied to a list and emitted in the map's own iteration order.
        ArrayList<Map.Entry<String, Object>> paramList = new ArrayList<>(params.entrySet());
        for (int i = 0, size = paramList.size(); i < size; i++) {
          Map.Entry<String, Object> param = paramList.get(i);
          // URLEncoder turns a space into +, so params {a=1, b=x y} produce the query a=1&b=x+y.
          paramStr.add(
              URLEncoder.encode(param.getKey(), "UTF-8") + "=" + URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
      } else if(jsonParams != null) {
        Iterator<String> keys = jsonParams.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          paramStr.add(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(jsonParams.optString(key)), "UTF-8"));
        }
      }
      String param = HSLInternalUtils.implodeArray(paramStr, "&");
      // urlStr is overwritten here, so after write() getUrl() returns the full URL including the
      // query.
      urlStr = urlStr + "?" + param;

    }

    URL urlObj = new URL(urlStr);
    HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();

    // Add params to headers
    if (!isAddingToUrl) {
      if (params != null) {
        ArrayList<Map.Entry<String, Object>> paramList = new ArrayList<>(params.entrySet());
        for (int i = 0, size = paramList.size(); i < size; i++) {
          Map.Entry<String, Object> param = paramList.get(i);
          // Header names and values are URL-encoded as well, so a value of "a b" is sent as "a+b"
          // and the receiver has to decode it.
          urlConnection.setRequestProperty(URLEncoder.encode(param.getKey(), "UTF-8"),
              URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
      } else if (jsonParams != null) {
        Iterator<String> keys = jsonParams.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          urlConnection.setRequestProperty(URLEncoder.encode(key, "UTF-8"),URLEncoder.encode(String.valueOf(jsonParams.optString(key)), "UTF-8"));
        }
      }
    }

    urlConnection.setDoInput(true);
    // No output stream is requested, so the request carries no body.
    urlConnection.setDoOutput(false);

    return urlConnection;
  }
}
