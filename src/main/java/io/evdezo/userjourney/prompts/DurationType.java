/*
 * Maps a capitalised duration label to its enum constant, matching the text exactly and with case
 * sensitivity.
 */
package io.evdezo.userjourney.prompts;

public enum DurationType {
    HOUR,
    DAY,
    WEEK,
    MONTH,
    SESSION;

    public static DurationType getType(String duration) {
        switch (duration) {
            case "Hour":
                return HOUR;

            case "Day":
                return DAY;

            case "Week":
                return WEEK;

            case "Month":
                return MONTH;

            case "Session":
                return SESSION;

            // Any other label, including "hour", returns null. A null argument throws
            // NullPointerException from the string switch.
            default:
                return null;
        }
    }
}
