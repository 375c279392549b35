/*
 * Callback passing a single title string from one component to another.
 */
package spice.mudra.interfaces;

public interface OnDataPassedInterface {
    public void onDataPassedListener(String title);
}
