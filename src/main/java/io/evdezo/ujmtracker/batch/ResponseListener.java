/*
 * Callback that receives the raw body of a successful tracker reply.
 */
package io.evdezo.ujmtracker.batch;

public interface ResponseListener {
    void onResponse(String response);
}
