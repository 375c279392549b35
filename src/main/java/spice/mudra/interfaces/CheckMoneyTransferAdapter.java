/*
 * Callback passing the position of a selected money-transfer adapter item.
 */
package spice.mudra.interfaces;

public interface CheckMoneyTransferAdapter {
    void onAdapterData(int position);
}
