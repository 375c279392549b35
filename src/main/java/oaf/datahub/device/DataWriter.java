package oaf.datahub.device;

/**
 * Usb, Spp or Ble writer used by L1Writer.
 * Provides setData() and sendData().
 */
public interface DataWriter {
    void setData(byte[] data);

    boolean sendData();
}
