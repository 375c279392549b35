/*
 * Renders each log4j event as one line of JSON: the event message is serialized with a default
 * Gson instance and a newline is appended.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

public class GsonLayout extends Layout {

    public final Gson gson;

    public GsonLayout() {
        gson = new GsonBuilder().create();
    }

    @Override
    public String format(final LoggingEvent event) {
        // The cast means every event logged through this layout must carry an ApiCallRecord
        // message; any other message type throws ClassCastException here.
        final ApiCallRecord message = (ApiCallRecord) event.getMessage();
        return gson.toJson(message) + "\n";
    }

    @Override
    public boolean ignoresThrowable() {
        // Returning true tells log4j the layout does not render the throwable itself.
        return true;
    }

    @Override
    public void activateOptions() {
    }

}
