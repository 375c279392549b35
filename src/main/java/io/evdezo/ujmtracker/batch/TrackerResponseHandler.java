/*
 * Turns a tracker server reply into at most one listener call. The success listener gets the reply
 * only when the status is 2xx, the body is non-null and parses as JSON, and its is_error flag is
 * false. Every other reply goes to the error listener. sendBatch builds one of these for each
 * TrackerRequest.
 */
package io.evdezo.ujmtracker.batch;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.network.request.HSLServerRequest;
import io.evdezo.core.network.request.HSLServerResponseHandler;

import java.io.InputStream;

public class TrackerResponseHandler implements HSLServerResponseHandler {
    public ResponseListener listener;
    public ResponseErrorListener errorListener;

    public TrackerResponseHandler(ResponseListener listener, ResponseErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Stream replies are ignored; only the string overload reports a result.
     */
    @Override
    public void parseResponse(HSLServerRequest request, InputStream stream, int statusCode) {

    }

    @Override
    public void parseResponse(HSLServerRequest hslServerRequest, String response, int statusCode) {
        HSLLogger.d(TrackerResponseHandler.class.getSimpleName() + ":  " + statusCode);
        // Starts as an error, so a 500 status or a 204 with a null body reaches the error
        // listener.
        boolean isError = true;
        if (response != null && statusCode>=200 && statusCode<300) {
            try {
                CoreJSONObject jsonObject = new CoreJSONObject( response );
                // A body that fails to parse or read lands in the catch and counts as an error.
                isError = jsonObject.getBoolean("is_error");

            } catch (Exception e) {
                HSLLogger.printStackTrace(e);
                isError = true;
            }


        }
        if (isError) {
            if (errorListener != null) {
                errorListener.onErrorResponse();
            }

        } else {
            if (listener != null) {
                // The raw body text is passed on, not the parsed object.
                listener.onResponse(response);
            }
        }
    }
}
