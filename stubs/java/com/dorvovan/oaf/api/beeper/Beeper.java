// Stand-in for com.dorvovan.oaf.api.beeper.Beeper: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.beeper;

public interface Beeper {
    default void beep(int beepType, int times, int onTime, int offTime, com.dorvovan.oaf.api.beeper.OnBeepListener listener) { }
}
