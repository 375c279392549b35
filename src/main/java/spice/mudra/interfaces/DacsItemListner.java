/*
 * Callback giving circle, plan code and whether that plan is selected.
 */
package spice.mudra.interfaces;

public interface DacsItemListner {
void onDacsPlanListener(String circle,String planCode,boolean isSelected);

}
