// Stand-in for io.evdezo.core.module.EventsConstants: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.module;

public enum EventsConstants {
    EVDEZO_DATA_STORE_EVENT_INIT_MESSAGE, FIRE_PROMPT_ACTION, FIRE_PROMPT_EVENT, FIRE_PROMPT_SHOW_EVENT, FIRE_PROMPT_URL_ACTION, LOG_EVENT_INTERNAL;
}
