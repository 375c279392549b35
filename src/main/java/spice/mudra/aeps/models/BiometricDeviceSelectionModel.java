/*
 * Plain mutable holder for one selectable biometric device entry, made of a title, a subtitle and
 * an int image value, each read and written through accessors that do no checks.
 */
package spice.mudra.aeps.models;

public class BiometricDeviceSelectionModel {
    private String titile;
    private String subTitle;
    /**
     * An int, so it reads as 0 until setDeviceImage is called.
     */
    private int deviceImage;

    public int getDeviceImage() {
        return deviceImage;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitile() {
        return titile;
    }

    public void setDeviceImage(int deviceImage) {
        this.deviceImage = deviceImage;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }
}
