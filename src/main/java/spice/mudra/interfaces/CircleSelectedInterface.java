/*
 * Callback delivering the selected circle as a string to its listener.
 */
package spice.mudra.interfaces;

public interface CircleSelectedInterface {
    public void circleSelectedListener(String circle);
}
