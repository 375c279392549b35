/*
 * Two language constants for the device, holding no data beyond their names.
 */
package com.raltevan.sdk.enums;

public enum DeviceLanguage {
    LANG_ENG,LANG_VIE
}
