/*
 * Folds one event row from a cursor into a caller-supplied map from each JSON key to counts of the
 * values seen for it. reduce decrypts the key-value column when the row's encrypted flag is 1,
 * parses it through parseJson, and counts the row only when the condition tree is null or
 * evaluates true. When the column is null and there is no condition, the row is instead tallied
 * under the empty-string key. The same map instance is returned with the row timestamp if the row
 * counted, else 0.
 */
package app.prompt.query;

import android.database.Cursor;
import android.util.Pair;

import io.evdezo.core.criteria.node.ConditionNode;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.utils.HSLUtils;
import io.evdezo.segments.dbhelper.EventEncryptionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyValueCounter extends CursorReducer {

    @Override
    public Pair<HashMap<String, HashMap<Object, Integer>>, Long> reduce(ConditionNode rootNode, Cursor kvCursor, HashMap<String, HashMap<Object, Integer>> keyvalueStats) {

        boolean conditionMet = false;
        // The cursor must already be positioned on a row; this read is outside the try, so a
        // failure here reaches the caller.
        long ts = kvCursor.getLong(EventColumns.TIMESTAMP.index);

        try {

            // Example: three such rows starting from an empty map leave it as {"" -> {"" -> 3}}.
            if (kvCursor.isNull(EventColumns.KV_JSON.index) && rootNode == null) {
                Integer integer;
                HashMap<Object, Integer> nullObjectCountMap = keyvalueStats.get("");
                int i = 0;
                if (nullObjectCountMap == null) {
                    nullObjectCountMap = new HashMap<>();
                } else {
                    integer = nullObjectCountMap.get("");
                    if (integer != null) {
                        i = integer;
                    }
                }
                nullObjectCountMap.put("", i + 1);
                keyvalueStats.put("", nullObjectCountMap);
                conditionMet = true;

            } else {
                CoreJSONObject kvJson;
                // Only the value 1 means encrypted; any other value is parsed as plain text.
                if (kvCursor.getInt(EventColumns.ENCRYPTED.index) == 1) {
                    kvJson = parseJson(EventEncryptionHelper.getInstance().
                            decryptKvJson(kvCursor.getString(EventColumns.KV_JSON.index)));
                } else {
                    kvJson = parseJson(kvCursor.getString(EventColumns.KV_JSON.index));
                }

                if (rootNode == null || rootNode.evaluate(kvJson)) {
                    List<String> keyList = new ArrayList<>(kvJson.keySet());
                    for (int i = 0, keyCount = keyList.size(); i < keyCount; i++) {
                        String eachKey = keyList.get(i);
                        HashMap<Object, Integer> objectCountMap;
                        Integer valCount;
                        // Example: with stats {color -> {red -> 2}}, the row {color: red, size: 4}
                        // yields {color -> {red -> 3}, size -> {4 -> 1}}.
                        if (keyvalueStats.containsKey(eachKey)) {
                            objectCountMap = keyvalueStats.get(eachKey);
                            // A key mapped to a null map gets a fresh map whose count starts at 1.
                            if (objectCountMap == null) {
                                objectCountMap = new HashMap<>();
                                valCount = null;
                            } else {
                                valCount = objectCountMap.get(kvJson.get(eachKey));
                            }
                            valCount = valCount == null ? 0 : valCount;
                            valCount++;
                        } else {
                            objectCountMap = new HashMap<>();
                            valCount = 1;
                        }
                        // The parsed JSON value itself is the inner key, so counts merge only for
                        // values that are equal by equals and hashCode.
                        objectCountMap.put(kvJson.get(eachKey), valCount);
                        keyvalueStats.put(eachKey, objectCountMap);
                    }
                    conditionMet = true;
                }
            }
        } catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        } catch (Exception e) {
            // Any other failure records the row's ENCRYPTED_TS value with the encryption helper
            // before logging, and counts already added for earlier keys remain in the map.
            EventEncryptionHelper instance = EventEncryptionHelper.getInstance();
            instance.addOldEncryptedEvent("" + kvCursor.getLong(EventColumns.ENCRYPTED_TS.index));
            HSLLogger.printStackTrace(e);
        }
        // conditionMet is set only after each branch finishes, so after any caught exception the
        // returned timestamp is 0.
        return new Pair<>(keyvalueStats, conditionMet ? ts : 0L);
    }


    /**
     * Returns an empty object when HSLUtils.isSet rejects the string or parsing fails, so with no
     * condition such a row still counts and returns its timestamp.
     */
    public final CoreJSONObject parseJson(String kvJsonString) {
        try {
            if (HSLUtils.isSet(kvJsonString)) {
                return new CoreJSONObject(kvJsonString);
            }
        } catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        }
        return new CoreJSONObject();
    }


    /**
     * Event table columns and their types.
     */
    public static class EventColumns {
        /**
         * These indexes are the cursor positions reduce reads, so the query's column order must
         * match them.
         */
        public static final ColumnDef EVENT_NAME = new ColumnDef(0, String.class, false, "EVN");
        public static final ColumnDef TIMESTAMP = new ColumnDef(1, Long.class, false, "TS");
        public static final ColumnDef USER_ID = new ColumnDef(2, String.class, false, "UID");
        public static final ColumnDef KV_JSON = new ColumnDef(3, String.class, false, "KVJ");
        public static final ColumnDef ENCRYPTED_TS = new ColumnDef(4, Long.class, true, "ETS");
        public static final ColumnDef ENCRYPTED = new ColumnDef(5, Integer.class, false, "ENCRYPTED");

        public static final List<ColumnDef> COLUMNS = new ArrayList<>();
    }

}
