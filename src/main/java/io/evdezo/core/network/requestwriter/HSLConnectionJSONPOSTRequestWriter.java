/*
 * Specializes the POST writer for JSON bodies. The object is serialized once, at construction, to
 * UTF-8 bytes that are passed to the parent as the body. This class then supplies the caller's
 * extra headers and the application/json content type.
 */
package io.evdezo.core.network.requestwriter;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

import java.util.HashMap;

public class HSLConnectionJSONPOSTRequestWriter extends ConnectionPOSTRequestWriter {

  private HashMap<String, String> headers;

  public HSLConnectionJSONPOSTRequestWriter(String url, String token, CoreJSONObject json,
      HashMap<String, String> headers) {
    super(url, token, convertJSONToBytes(json));
    this.headers = headers;
  }

  /*
   * Convert JSONObject to bytes. If JSONObject is null or can't be encoded then return empty byte array
   */
  private static byte[] convertJSONToBytes(CoreJSONObject json){
    byte[] requestBody = null;
    if(json != null){
      try{
        requestBody = json.toString().getBytes("UTF-8");
      }catch(Exception e){
        HSLLogger.printStackTrace(e);
      }
    }
    // A null object and a failed encoding both end in an empty array instead of null, so the
    // parent always receives a body.
    if(requestBody == null) {
      requestBody = new byte[0];
    }
    return requestBody;
  }

  @Override
  public HashMap<String, String> getHeaders() {
    // Returns the map given to the constructor, not a copy, and it may be null.
    return headers;
  }

  @Override
  public String getContentType(){
    return "application/json";
  }
}
