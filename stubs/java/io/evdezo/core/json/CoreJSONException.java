// Part of the stand-in for the nudge and event-tracker SDK (io.evdezo), whose JSON classes are
// absent from the tree: org.json types whose checked JSONException is turned into the unchecked
// CoreJSONException the SDK code catches, and whose nested objects and arrays come back as Core types.
package io.evdezo.core.json;

public class CoreJSONException extends RuntimeException {

    public CoreJSONException(String message) {
        super(message);
    }
}
