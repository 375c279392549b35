// Stand-in for com.dorvafen.core.TaskState: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.core;

public class TaskState {
    public static boolean cancelled;
    public TaskState() {}
}
