/*
 * Callback that receives the string of a tapped device row.
 */
package spice.mudra.printer;

public interface oClickBLUETOOTH {

    void BluetoothItemClick(String item);
}
