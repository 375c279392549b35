package spice.mudra.nudge;

import com.crashlytics.android.Crashlytics;

import java.util.Map;

import spice.mudra.application.MudraApplication;

/**
 * Passes the nudge SDK's own events (a prompt shown, clicked or dismissed) on to the app's
 * analytics, so nudges are counted with the app's other events. MudraApplication registers the
 * listener with the tracker once at start.
 */
public class NudgeEventListener {

    /**
     * What the tracker calls for each of its internal events.
     */
    public interface EvdezoInternalEventsListener {
        void onEvent(String eventName, Map<String, Object> properties);
    }

    private final EvdezoInternalEventsListener evdezoInternalEventsListener = (eventName, properties) -> {
        try {
            String label = properties == null ? "" : String.valueOf(properties.get("prompt_name"));
            MudraApplication.setGoogleEvent("Nudge " + eventName, eventName, label);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    };

    public EvdezoInternalEventsListener getEvdezoInternalEventsListener() {
        return evdezoInternalEventsListener;
    }
}
