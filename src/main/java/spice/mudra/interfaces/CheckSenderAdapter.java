/*
 * Callback passing the position of a selected sender adapter item.
 */
package spice.mudra.interfaces;

public interface CheckSenderAdapter {
    void onSenderData(int position);
}
