// Stand-in for org.scf4a.EventRSSI (reader link library, not served): the signal strength read
// from the reader's BLE link, as an event.
package org.scf4a;

public class EventRSSI {
    private int rssi;
    public EventRSSI() {}
    public EventRSSI(int rssi) { this.rssi = rssi; }
    public int getRssi() { return rssi; }
}
