/*
 * Keeps in-app event state for the SDK. It builds events from attribute maps, caching the latest
 * one per name and vendor in memory. It also applies server responses that set a day count and the
 * list of tracked events. That list is flattened into name-plus-key strings and saved in
 * SharedPreferences, and stored events for previously saved names that are no longer listed are
 * deleted through EventKVHelper. A lazily created singleton holds the Context that every
 * preference and helper call uses.
 */
package io.evdezo.segments;

import android.content.Context;

import io.evdezo.core.criteria.datatype.DataType;
import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.segments.dbhelper.EventKVHelper;
import io.evdezo.userjourney.models.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IPADataProvider {
    public HashMap<String, Event> eventCache = new HashMap<>();
    public Context context;
    public static IPADataProvider instance;

    /**
     * The first caller's Context is kept for the life of the singleton, and later calls ignore
     * their argument.
     */
    public static IPADataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new IPADataProvider(context);
        }
        return instance;
    }

    public IPADataProvider(Context context) {
        this.context = context;
    }

    // Stores the new set of event names and deletes stored events that are no longer listed.
    public final void syncEventNames(Set<String> updatedEventNamesIpa) {
        // A null set means nothing has been saved yet, so nothing can be stale and no deletions
        // follow.
        Set<String> eventNamesIpa = context.getSharedPreferences("eventIpaSharedPref", Context.MODE_PRIVATE).getStringSet("eventNameIpa", null);
        List<String> eventNames;
        if (eventNamesIpa==null){
            eventNames =  new ArrayList<>();
        }else{
            eventNames = new ArrayList<>(eventNamesIpa);
        }
        // Stale names are those saved earlier but absent from the new set. For example, with
        // {"buy7","view7"} saved and an update of {"buy7"}, only "view7" is removed.
        Set<String> eventNamesToRemove = new HashSet<>();
        if (!eventNames.isEmpty()) {
            for (String eventName : eventNames) {
                if (!updatedEventNamesIpa.contains(eventName)) {
                    eventNamesToRemove.add(eventName);
                }
            }
        }
        // The new set replaces the old one before deletion, so the next sync compares against it.
        // apply writes the change asynchronously.
        context.getSharedPreferences("eventIpaSharedPref", Context.MODE_PRIVATE).edit().putStringSet("eventNameIpa", updatedEventNamesIpa).apply();
        EventKVHelper.getInstance(context).deleteEvents(eventNamesToRemove);
    }

    /**
     * Builds an Event stamped with the current time. Its attributes are the map entries whose type
     * EventKVHelper can classify.
     */
    public Event cacheEvent(String eventName, String vendorId, String userId, final HashMap<String, Object> map) {
        long eventTs = System.currentTimeMillis();

        CoreJSONObject coreJSONObject;
        if (map != null && map.size() != 0) {
            coreJSONObject = new CoreJSONObject();
            Set<String> keys = map.keySet();
            List<String> keysList = new ArrayList<>(keys);
            int size = keysList.size();
            for (int i = 0; i < size; i++) {
                String key = keysList.get(i);
                Object value = map.get(key);

                // getDataType returns the key, value and detected type. Entries typed
                // DataType.other are dropped, and a put failure logs and skips only that entry.
                EventKVHelper.KVPair r = EventKVHelper.getInstance(context).getDataType(key, value);
                try {
                    if (r.getDt() != DataType.other) {
                        coreJSONObject.put(r.getKey(), r.getValue());
                    }
                } catch (CoreJSONException e) {
                    HSLLogger.printStackTrace(e);
                }
            }
        } else
            coreJSONObject = new CoreJSONObject();

        Event iEvent = new Event(eventName, vendorId, eventTs, "", userId, coreJSONObject);
        // The key concatenates name and vendor, the same form IPASource queries with. A later call
        // for the same pair replaces this entry, and the event is kept only in this map here.
        eventCache.put(eventName + vendorId, iEvent);
        return iEvent;
    }

    /**
     * Null input is ignored. The "c" and "e" sections sit in separate try blocks, so a bad "c"
     * section does not stop the event list from being processed.
     */
    public void handleIPAResponse(CoreJSONObject coreJSONObject) {
        if (coreJSONObject != null) {
            CoreJSONObject durationJSON;
            try {
                 durationJSON = coreJSONObject.optJSONObject("c");
                 if(durationJSON!=null){
                     // getInt throws when "c_d" is missing or not an int. That case is logged, and
                     // the saved day count keeps its old value.
                     int duration = durationJSON.getInt("c_d");
                     context.getSharedPreferences("eventIpaSharedPref", Context.MODE_PRIVATE).edit().putInt("duration_days",duration).apply();
                 }
            } catch (CoreJSONException e) {
                HSLLogger.printStackTrace(e);
            }
            try {
                Set<String> eventNamesIpa = new HashSet<>();
                CoreJSONObject obj = coreJSONObject.optJSONObject("e");
                if (obj == null) {
                    // Without an "e" object the saved names and stored events are left untouched.
                    return;
                }
                if (obj.keySet().size() > 0) {
                    Set<String> eventIds = obj.keySet();
                    List<String> eventIdsListFull = new ArrayList<>(eventIds);
                    int priorSize = eventIdsListFull.size();
                    for (int j = 0; j < priorSize; j++) {
                        String  eventId = eventIdsListFull.get(j);
                        // Each key maps to an array of objects. Every element is cast to
                        // CoreJSONObject, and its "en" string is joined to the key, so
                        // {"7":[{"en":"buy"}]} yields "buy7".
                        CoreJSONArray jsonArray = obj.optJSONArray(eventId);
                        int size = jsonArray.length();
                        for (int i = 0; i < size; i++) {
                            CoreJSONObject jsonObject = (CoreJSONObject) jsonArray.get(i);
                            eventNamesIpa.add(jsonObject.optString("en") + eventId);
                        }
                    }
                    syncEventNames(eventNamesIpa);
                } else {
                    // An empty "e" object clears all stored events without going through
                    // syncEventNames. The saved name set is not changed.
                    EventKVHelper.getInstance(context).deleteAll();
                }

            } catch (CoreJSONException e) {
                HSLLogger.printStackTrace(e);
            }
        }
    }
}
