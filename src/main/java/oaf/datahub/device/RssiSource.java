/*
 * Interface for anything that can start a remote RSSI read.
 */
package oaf.datahub.device;

public interface RssiSource {
    void readRssi();
}
