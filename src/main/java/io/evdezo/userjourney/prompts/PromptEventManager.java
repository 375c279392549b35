/*
 * Turns prompt lifecycle and action signals into events on an IMessageBroker. Each event is
 * published under an EventsConstants name.
 */
package io.evdezo.userjourney.prompts;

import android.util.Pair;

import io.evdezo.core.module.EventsConstants;
import io.evdezo.core.module.IMessageBroker;

import java.util.HashMap;

public class PromptEventManager {
    public final IMessageBroker messageBroker;

    public PromptEventManager(IMessageBroker messageBroker) {
        this.messageBroker = messageBroker;
    }

    public void firePromptDismissEvent(HashMap<String, Object> additionalProperties, HashMap<String, Object> payload) {
        // The two maps travel together as one Pair, in the order additional properties, then
        // payload.
        Pair<HashMap<String, Object>, HashMap<String, Object>> toSend = Pair.create(additionalProperties, payload);
        messageBroker.publishEvent(EventsConstants.FIRE_PROMPT_EVENT.name(), toSend);
    }

    public void firePromptShowEvent(HashMap<String, String> additionalProperties, HashMap<String, Object> payload) {
        Pair<HashMap<String, String>, HashMap<String, Object>> toSend = Pair.create(additionalProperties, payload);
        messageBroker.publishEvent(EventsConstants.FIRE_PROMPT_SHOW_EVENT.name(), toSend);
    }

    public void handlePromptAction(HashMap<String, Object> payload) {
        // The value is published only when the key is present and not null. The key is then
        // removed from the caller's map, so passing the same payload again publishes nothing.
        if (payload.get("signal_prompt") != null) {
            messageBroker.publishEvent(EventsConstants.FIRE_PROMPT_ACTION.name(), payload.get("signal_prompt"));
            payload.remove("signal_prompt");
        }
    }

    public void handlePromptUrlAction(HashMap<String, Object> payload) {
        // This works like handlePromptAction, but for the link entry: publish the value, then
        // remove it from the caller's map.
        if (payload.get("link_prompt") != null) {
            messageBroker.publishEvent(EventsConstants.FIRE_PROMPT_URL_ACTION.name(), payload.get("link_prompt"));
            payload.remove("link_prompt");
        }
    }
}
