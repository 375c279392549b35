// Stand-in for the nudge SDK's holders of pending nudges, absent from io.evdezo; a service not
// rebuilt. It has only the member this app calls: show the nudges held.
package io.evdezo.segments;

public interface NudgeHolder {
    void showNudges();
}
