package spice.mudra.model;

import java.io.Serializable;

/**
 * What the women-agent sign-up collects over its two screens (FemaleDetailsPreActivity, then
 * FemaleDetailsActivity): personal details and address, then PAN, the proof document and the
 * compressed bytes of its photo. Passed between the screens as the "femaleDetails" extra.
 */
public class FemaleDetailsModel implements Serializable {

    private String fullName;
    private String husbandName;
    private String dob;
    private String address;
    private String pincode;
    private String state;
    private String city;
    private byte[] imagePath;
    private String panCard;
    private String proofName;
    private String proofDocumentNumber;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHusbandName() {
        return husbandName;
    }

    public void setHusbandName(String husbandName) {
        this.husbandName = husbandName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public byte[] getImagePath() {
        return imagePath;
    }

    public void setImagePath(byte[] imagePath) {
        this.imagePath = imagePath;
    }

    public String getPanCard() {
        return panCard;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public String getProofName() {
        return proofName;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }

    public String getProofDocumentNumber() {
        return proofDocumentNumber;
    }

    public void setProofDocumentNumber(String proofDocumentNumber) {
        this.proofDocumentNumber = proofDocumentNumber;
    }
}
