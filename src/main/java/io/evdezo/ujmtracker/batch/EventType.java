/*
 * Three kinds of tracked event, as plain enum constants.
 */
package io.evdezo.ujmtracker.batch;

public enum EventType {
    variant_updated,
    app_launched,
    app_event
}
