/*
 * Holds one decision segment: its id and the list of nodes parsed from the segment's JSON.
 */
package io.evdezo.userjourney.models;

import android.content.Context;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.userjourney.JourneyParser;
import io.evdezo.userjourney.nodes.HSLNode;

import java.util.ArrayList;

public class DecisionSegment {
    public ArrayList<HSLNode> hslNodeList;
    public String segmentId;

    public DecisionSegment(String mJourneyId, String journeyHash, CoreJSONObject jsonObject, Context context) {
        this.segmentId = jsonObject.optString("id");
        // JourneyParser parses the statements under key s, with the journey id, hash and context
        // passed through. The nodes are built once, at construction.
        this.hslNodeList = JourneyParser.parseStatementArray(mJourneyId, journeyHash, jsonObject.optJSONArray("s"), context);
    }

    public ArrayList<HSLNode> getHslNodeList() {
        return this.hslNodeList;
    }

    public String getSegmentId() {
        return this.segmentId;
    }

    public void setHslNodeList(ArrayList<HSLNode> hslNodeList) {
        this.hslNodeList = hslNodeList;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }
}
