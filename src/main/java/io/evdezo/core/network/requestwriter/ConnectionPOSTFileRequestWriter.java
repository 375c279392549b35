/*
 * Builds and sends a multipart/form-data POST that carries each entry of a JSON parameter object
 * as a text part, followed by one file part whose bytes are copied from disk. write() reads the
 * public fields when it runs, so they must be set before the call. It opens the connection, writes
 * the whole body, closes the output stream and returns the connection so the caller can read the
 * response.
 */
package io.evdezo.core.network.requestwriter;

import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public class ConnectionPOSTFileRequestWriter implements HSLConnectionRequestWriter {

  public String url;
  public CoreJSONObject params;
  public File file;
  /**
   * Sent as-is as the filename attribute of the file part; the name of the File itself is not
   * used.
   */
  public String fileNameKey = "filename";

  public ConnectionPOSTFileRequestWriter(String url, CoreJSONObject params, File file) {
    this.url = url;
    this.params = params;
    this.file = file;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override public HttpURLConnection write() throws IOException {
    HttpURLConnection conn = null;

    // The copy buffer holds 102400 bytes, so the file is streamed in chunks of at most that size
    // instead of being loaded whole.
    int bufSize = 100 * 1024;

    DataOutputStream os;
    URL connectURL = new URL(url);
    String iFileName = fileNameKey;
    String lineEnd = "\r\n";
    String twoHyphens = "--";
    String boundary = "*****";

    conn = (HttpURLConnection) connectURL.openConnection();
    conn.setDoInput(true);
    conn.setDoOutput(true);
    conn.setUseCaches(false);
    conn.setRequestMethod("POST");

    conn.setRequestProperty("Connection", "Keep-Alive");
    conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

    os = new DataOutputStream(conn.getOutputStream());
    // The body opens with a delimiter line, and each text part ends with its own delimiter, so the
    // file part begins right after the last one.
    os.writeBytes(twoHyphens + boundary + lineEnd);

    Iterator<String> iter = this.params.keys();
    while (iter.hasNext()) {
      String key = iter.next();
      String value;
      try {
        // A key whose get fails is logged and skipped, which leaves its part out of the body;
        // non-string values are written through String.valueOf.
        value = String.valueOf(this.params.get(key));
        os.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + lineEnd);
        os.writeBytes(lineEnd);
        os.writeBytes(value);
        os.writeBytes(lineEnd);
        os.writeBytes(twoHyphens + boundary + lineEnd);
      } catch (CoreJSONException e) {
        HSLLogger.printStackTrace(e);
      }
    }

    os.writeBytes(
        "Content-Disposition: form-data; name=\"file\";filename=" + "\"" + iFileName + "\"" + lineEnd);

    os.writeBytes(lineEnd);

    FileInputStream fis = null;
    try {
    fis = new FileInputStream(this.file);

    byte[] buf = new byte[bufSize];
    int len;
    len = fis.read(buf, 0, bufSize);
    // read returns -1 at end of file, which ends the loop; an empty file yields a file part with
    // no content.
    while (len > 0) {
      os.write(buf, 0, len);
      len = fis.read(buf, 0, bufSize);
    }

    os.writeBytes(lineEnd);
    // The delimiter with trailing hyphens marks the end of the whole multipart body.
    os.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

    } finally {
      try {
        if (fis != null) {
          fis.close();
        }
      } finally {
        // Both streams are closed whether or not the copy succeeds.
        os.close();
      }
    }
    return conn;
  }
}
