package io.evdezo.ujmtracker.batch;

import android.content.Context;

import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.sdkmodels.HSLSDKIdentifiers;
import io.evdezo.ujmtracker.models.El;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;

/**
 * The JSON data handler.
 */
public class EvdezoJsonDataHandler {
    public Context context;
    public String groupId;
    public String url;
    public EvdezoSyncPolicy syncPolicy;
    public int priority;
    public int maxBatchSize;
    public int elementCountToDeleteOnBatchFull;

    /**
     * Sets the basic properties like set max batch size, element count, priority, sync policy, url, group id and the context of the application.
     */
    public EvdezoJsonDataHandler(Context context, String groupId, String url, EvdezoSyncPolicy sp) {
        this(groupId, url, sp);
        this.context = context;
    }

    /**
     * This object is ready to send data.
     * @return return true if data handler is ready.
     */
    public boolean isReady() {
        return true;
    }

    /**
     * During sending data. If the size of data exceeds the batch size then size of tracker data is reduced minus the element count to delete on batch full.
     * @return element count to delete on batch full
     */
    public int getElementCountToDeleteOnBatchFull() {
        return elementCountToDeleteOnBatchFull;
    }

    public String getGroupId() {
        return this.groupId;
    }

    /**
     * The maximum batch size of the data.
     * @return batch size.
     */
    public int getMaxBatchSize() {
        return this.maxBatchSize;
    }

    public int getPriority() {
        return this.priority;
    }

    public EvdezoSyncPolicy getSyncPolicy() {
        return this.syncPolicy;
    }

    public Data processRawData(Data data) {
        return data;
    }
    public String getUrl() {
        return this.url;
    }

    /**
     * Sets the number of elements deleted when the batch is full.
     */
    public void setElementCountToDeleteOnBatchFull(int elementCountToDeleteOnBatchFull) {
        this.elementCountToDeleteOnBatchFull = elementCountToDeleteOnBatchFull;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * sets the max batch size of the tracker data.
     */
    public void setMaxBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    /**
     * Each group priority is set.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSyncPolicy(EvdezoSyncPolicy syncPolicy) {
        this.syncPolicy = syncPolicy;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public final void init(String groupId, String url, EvdezoSyncPolicy sp) {

        this.groupId = groupId;
        this.url = url;
        this.syncPolicy = sp;
        if (this.syncPolicy == null) {
            this.syncPolicy = new EvdezoSyncPolicy();
        }

        // Default priority is a large fixed value; callers may lower it with setPriority.
        this.priority = 1073741823;


        // By default a batch holds at most 100 items, and 5 are dropped when it is full.
        this.maxBatchSize = 100;
        this.elementCountToDeleteOnBatchFull = 5;

    }

    public EvdezoJsonDataHandler(String groupId, String url, EvdezoSyncPolicy sp) {
        init(groupId, url, sp);
    }

    /**
     * Prefixes the text with one type letter, S for String, O for object, A for array, then
     * encodes as UTF-8; for example the String "x" becomes the bytes of "Sx".
     */
    public byte[] serialize(Object data) throws Exception {
        if (data == null) {
            throw new Exception("Data can't be null");
        }
        String text = null;
        char type = ' ';


        if (data instanceof String) {
            text = (String) data;
            type = 'S';
        } else if (data instanceof CoreJSONObject) {
            text = data.toString();
            type = 'O';
        } else if (data instanceof CoreJSONArray) {
            text = data.toString();
            type = 'A';
        }

        // Any type other than String, CoreJSONObject or CoreJSONArray is rejected here.
        if (text == null) {
            throw new Exception("JSONDataHandler couldn'd serialize the data");
        } else {
            return (type + text).getBytes("utf-8");
        }
    }

    /**
     * Send the tracker data to the server.
     * @param list list of tracker data.
     * @param listener response on success.
     * @param errorListener response on failure.
     */
    public void sendBatch(ArrayList<Data> list,ResponseListener listener,ResponseErrorListener errorListener) {
        Context appcontext = BatchNetworking.getDefaultInstance().getApplicationContext();
        HSLSDKIdentifiers sdkIdentifiers = BatchNetworking.getDefaultInstance().sdkIdentifiers;

        String urlStr = getUrl();
        CoreJSONArray sendingJsonArr = new CoreJSONArray();
        String ss = "";
        try {
            // Groups events by their "ui" value: each ui maps to an object whose keys are event
            // names and whose values are arrays of event payloads.
            Enumeration<Data> enumeration = Collections.enumeration(list);
            HashMap<String, CoreJSONObject> uiVsData = new HashMap<>();
            while (enumeration.hasMoreElements()) {
                Object object = enumeration.nextElement();
                CoreJSONObject jobject = (CoreJSONObject) ((Data) object).getData();
                String ui = jobject.optString("ui");
                // Only the "pi" of the last element survives and is used for every grouped element
                // sent below.
                ss = jobject.optString("pi");
                // After "ui" and "pi" are removed, the first remaining key is taken as the event
                // name, so each element must carry exactly one event key.
                jobject.remove("ui");
                jobject.remove("pi");
                String eventName = jobject.keys().next();
                CoreJSONObject event = uiVsData.get(ui);
                if (event == null) {
                    event = new CoreJSONObject();
                }
                CoreJSONArray jar1 = event.optJSONArray(eventName);
                if (jar1 == null) {
                    jar1 = new CoreJSONArray();
                }
                jar1.put(jobject.getJSONObject(eventName));
                event.put(eventName, jar1);
                uiVsData.put(ui, event);

            }
            Set<String> keys = uiVsData.keySet();
            ArrayList<String> arrayList = new ArrayList<String>(keys);
            int s = arrayList.size();
            for (int i = 0; i < s; i++) {
                String uis = arrayList.get(i);
                CoreJSONObject coreJSONObject = uiVsData.get(uis);
                String ss1 = "";
                if (coreJSONObject == null) {
                    ss1 = "";
                } else {
                    ss1 = coreJSONObject.toString();
                }
                // Rebuilding from the string copies the grouped object before it is wrapped under
                // "td".
                CoreJSONObject jObj1 = new CoreJSONObject(ss1);

                CoreJSONObject js = new CoreJSONObject();
                js.put("td", jObj1);
                El trackingElement = new El(ss,uis,js);
                sendingJsonArr.put(trackingElement);
            }
        } catch (Exception e) {
            HSLLogger.printStackTrace(e);
        }

        TrackerResponseHandler trackerResponseHandler = new TrackerResponseHandler(listener,errorListener);
        TrackerRequest trackerRequest = new TrackerRequest(appcontext,sdkIdentifiers,urlStr,sendingJsonArr,trackerResponseHandler);
        BatchNetworking.getDefaultInstance().taskHandler.schedule(trackerRequest);
    }


}
