/*
 * Callback giving the selected bank's info string and its list position.
 */
package spice.mudra.interfaces;

public interface OnBankListClick {
    public void onBankSelected(String bankiInfo,int position);
}
