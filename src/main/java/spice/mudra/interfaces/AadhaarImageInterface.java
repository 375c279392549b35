/*
 * Callback reporting which image sides, front and back, were selected, or none.
 */
package spice.mudra.interfaces;

public interface AadhaarImageInterface {
    public void aadhaarImageSide(boolean frontSide,boolean backSideSide);
    public void nothingSelected();
}
