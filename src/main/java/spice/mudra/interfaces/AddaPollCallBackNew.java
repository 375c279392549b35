/*
 * Callback for a click on a poll option within a posted item.
 */
package spice.mudra.interfaces;

public interface AddaPollCallBackNew {
    public void onAddaPollItemClickListener(int iPostition, int iPollOptionPos);
}
