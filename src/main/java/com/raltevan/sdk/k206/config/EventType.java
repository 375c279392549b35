/*
 * Enum with two constants, KEY_INJECTION_EVENT and TERMINAL_CONFIG_EVENT, and no fields or
 * methods.
 */
package com.raltevan.sdk.k206.config;

public enum  EventType {
    KEY_INJECTION_EVENT,
    TERMINAL_CONFIG_EVENT
}
