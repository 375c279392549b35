/*
 * Callback for a tracker batch whose reply failed or reported an error.
 */
package io.evdezo.ujmtracker.batch;

public interface ResponseErrorListener {
    void onErrorResponse();
}
