/*
 * Reports nudge prompt events that were left pending in SharedPreferences, and records prompt
 * dismissals as analytics events. A lazily created singleton exposes an enablement check built on
 * the tracker's listener settings. flushPendingEvents reads two stored key sets and loads each
 * key's own preference file into a string map. Pending prompt entries go to InternalEventsHandler
 * once their prompt data is cleared. Dismissal entries go through onPromptDismissed, which tracks
 * the event and then deletes that prompt's file and its key from the set.
 */
package io.evdezo.ujmtracker;

import nudge.prompt.data.store.PromptDataStore;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.core.base.utils.HSLInternalUtils;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EvdezoNudgeEventHandler {

    public static EvdezoNudgeEventHandler instance;

    /**
     * Checks for null both before and inside the class lock, so the lock is only taken while no
     * instance has been assigned yet.
     */
    public static EvdezoNudgeEventHandler getInstance() {
        if (instance == null) {
            synchronized (EvdezoNudgeEventHandler.class) {
                if (instance == null)
                    instance = new EvdezoNudgeEventHandler();
            }
        }
        return instance;
    }

    public final boolean isNudgeEnabled(Context context) {
        boolean isNudgeHandlerAvailable = false;

        if (TrackerUtils.isListenerEnabled(context)) {

            String listenerType = TrackerUtils.getLisType(context);

            // A null listener type counts as enabled, as do "prompt" and "all"; any other type, or
            // a disabled listener, gives false.
            if (listenerType == null
                    || listenerType.equals("prompt")
                    || listenerType.equals("all")) {
                isNudgeHandlerAvailable = true;
            }
        }

        return isNudgeHandlerAvailable;
    }

    public final void onPromptDismissed(Context context, HashMap<String, Object> data) {

        // The unique id is taken out of the map before tracking, so it is not sent as an event
        // property; it is then used to find the stored preference file.
        Object eventUniqueId = data.get("prompt_unique_id_key");
        data.remove("prompt_unique_id_key");

        EvdezoTrackerInternal trackerInternal = EvdezoTrackerInternal.getInstance();
        try {
            // The event is tracked only when the analytics flag is set, and a failure here is
            // logged without stopping the cleanup below.
            if (HSLInternalUtils.getBooleanFromSharedPreferences(trackerInternal.context, "is_analytics_enabled")) {
                trackerInternal.eventsTracker.trackAndSaveEvent("nh_prompt_dismiss", "hsl", data);
                HSLLogger.d("firePromptEvent: nh_prompt_dismiss # data: " + data, LogGroup.PT);
            }
        } catch (Throwable t) {
            HSLLogger.printStackTrace(t);
        }

        // Cleanup runs whether or not analytics is enabled, but only for a String id; a missing id
        // leaves the stored file and key in place.
        if (eventUniqueId instanceof String) {
            String promptUniqueId = (String) eventUniqueId;
            try {
                SharedPreferences promptPref = context.getSharedPreferences("NUDGE_EVENTS_DATA_FOR_ANALYTICS_PREFIX_" + promptUniqueId, Context.MODE_PRIVATE);
                promptPref.edit().clear().apply();

                SharedPreferences promptKeysPref = context.getSharedPreferences("NUDGE_EVENTS_DATA_FOR_ANALYTICS_SHARED_PREF", Context.MODE_PRIVATE);
                Set<String> allPromptKeysSet = promptKeysPref.getStringSet("NUDGE_EVENTS_DATA_FOR_ANALYTICS_KEYS", new HashSet<>());

                // Android requires that the set returned by getStringSet not be modified, so the
                // key is removed from a copy that is then written back.
                HashSet<String> newAllEventsKeysSet = new HashSet<>(allPromptKeysSet);
                newAllEventsKeysSet.remove(promptUniqueId);

                promptKeysPref.edit().putStringSet("NUDGE_EVENTS_DATA_FOR_ANALYTICS_KEYS", newAllEventsKeysSet).apply();
            } catch (Throwable t) {
                HSLLogger.printStackTrace(t);
            }
        }
    }

    public void flushPendingEvents(Context context) {

        // Only the pending prompt replay depends on nudges being enabled; the dismissal replay
        // further down runs in every case.
        if (isNudgeEnabled(context)) {
            // prompt event

            ArrayList<HashMap<String, String>> dataEntries = new ArrayList<>();
            try {
                SharedPreferences keysPref = context.getSharedPreferences("NUDGE_EVENTS_PENDING_KEYS_SET_SHARED_PREF", Context.MODE_PRIVATE);
                Set<String> pendingKeysSet = keysPref.getStringSet("NUDGE_EVENTS_PENDING_KEYS_SET_SHARED_KEY", new HashSet<>());
                for (String key : pendingKeysSet) {

                    SharedPreferences newPref = context.getSharedPreferences("NUDGE_EVENTS_PROPS_DATA_SHARED_PREF_" + key, Context.MODE_PRIVATE);
                    Map<String, ?> allEntries = newPref.getAll();

                    HashMap<String, String> map = new HashMap<>();
                    for (String key1 : allEntries.keySet()) {
                        // Every value is read back as a String; any error in this loop is caught
                        // below, and the maps gathered before it are still processed.
                        map.put(key1, newPref.getString(key1, ""));
                    }

                    dataEntries.add(map);
                }
            } catch (Throwable t) {
                HSLLogger.printStackTrace(t);
            }

            for (HashMap<String, String> eventData : dataEntries) {
                // clear the shared pref for the event unique id
                String eventUniqueIdKey = eventData.get("prompt_unique_id_key");

                // Entries without a unique id are skipped, and the prompt's stored data is cleared
                // before a copy of the entry is handed on.
                if (eventUniqueIdKey != null) {
                    PromptDataStore.clearPromptData(context, eventUniqueIdKey);
                    InternalEventsHandler.instance.handleEvent("evdezo_nudge_event", new HashMap<>(eventData));
                }
            }
        }

        // prompt dismissal event

        ArrayList<HashMap<String, String>> promptEventInfoEntries = new ArrayList<>();
        try {
            SharedPreferences promptKeysPref = context.getSharedPreferences("NUDGE_EVENTS_DATA_FOR_ANALYTICS_SHARED_PREF", Context.MODE_PRIVATE);
            Set<String> pendingPromptKeysSet = promptKeysPref.getStringSet("NUDGE_EVENTS_DATA_FOR_ANALYTICS_KEYS", new HashSet<>());

            // Guards against a null set, since that would stop the loop.
            if (pendingPromptKeysSet != null) {
                for (String key : pendingPromptKeysSet) {

                    SharedPreferences promptPref = context.getSharedPreferences("NUDGE_EVENTS_DATA_FOR_ANALYTICS_PREFIX_" + key, Context.MODE_PRIVATE);
                    Map<String, ?> allEntries = promptPref.getAll();

                    HashMap<String, String> map = new HashMap<>();
                    for (String entry : allEntries.keySet()) {
                        map.put(entry, promptPref.getString(entry, ""));
                    }
                    promptEventInfoEntries.add(map);
                }
            }

        } catch (Throwable t) {
            HSLLogger.printStackTrace(t);
        }

        for (HashMap<String, String> promptEventData : promptEventInfoEntries) {
            String promptDismissalEventUniqueId = promptEventData.get("prompt_unique_id_key");

            if (promptDismissalEventUniqueId != null) {
                // A copy is passed because onPromptDismissed removes the id from its map. For a
                // String id it also deletes the file and the key, so a later flush does not replay
                // the same dismissal.
                onPromptDismissed(context, new HashMap<>(promptEventData));
            }
        }
    }
}
