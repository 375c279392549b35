package spice.mudra.model.LoanAgentInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The agent's profile for the loan screens; each *Editable is "true" where the agent may change that value.
 */
public class GetAgentInfo {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("firstNameEditable")
    @Expose
    private String firstNameEditable;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("lastnameEditable")
    @Expose
    private String lastnameEditable;

    @SerializedName("fatherName")
    @Expose
    private String fatherName;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("dobEditable")
    @Expose
    private String dobEditable;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("mobileEditable")
    @Expose
    private String mobileEditable;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("emailIdEditable")
    @Expose
    private String emailIdEditable;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("addressEditable")
    @Expose
    private String addressEditable;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("cityEditable")
    @Expose
    private String cityEditable;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("stateEditable")
    @Expose
    private String stateEditable;

    @SerializedName("pinCode")
    @Expose
    private String pinCode;

    @SerializedName("pincodeEditable")
    @Expose
    private String pincodeEditable;

    @SerializedName("joinedOn")
    @Expose
    private String joinedOn;

    @SerializedName("joinedOnEditable")
    @Expose
    private String joinedOnEditable;

    @SerializedName("panNo")
    @Expose
    private String panNo;

    @SerializedName("panNoEditable")
    @Expose
    private String panNoEditable;

    @SerializedName("panCardflag")
    @Expose
    private String panCardflag;

    @SerializedName("panCardUrl")
    @Expose
    private String panCardUrl;

    @SerializedName("typeOfDocs")
    @Expose
    private String typeOfDocs;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstNameEditable() {
        return firstNameEditable;
    }

    public void setFirstNameEditable(String firstNameEditable) {
        this.firstNameEditable = firstNameEditable;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getLastnameEditable() {
        return lastnameEditable;
    }

    public void setLastnameEditable(String lastnameEditable) {
        this.lastnameEditable = lastnameEditable;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDobEditable() {
        return dobEditable;
    }

    public void setDobEditable(String dobEditable) {
        this.dobEditable = dobEditable;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileEditable() {
        return mobileEditable;
    }

    public void setMobileEditable(String mobileEditable) {
        this.mobileEditable = mobileEditable;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailIdEditable() {
        return emailIdEditable;
    }

    public void setEmailIdEditable(String emailIdEditable) {
        this.emailIdEditable = emailIdEditable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressEditable() {
        return addressEditable;
    }

    public void setAddressEditable(String addressEditable) {
        this.addressEditable = addressEditable;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityEditable() {
        return cityEditable;
    }

    public void setCityEditable(String cityEditable) {
        this.cityEditable = cityEditable;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateEditable() {
        return stateEditable;
    }

    public void setStateEditable(String stateEditable) {
        this.stateEditable = stateEditable;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPincodeEditable() {
        return pincodeEditable;
    }

    public void setPincodeEditable(String pincodeEditable) {
        this.pincodeEditable = pincodeEditable;
    }

    public String getJoinedOn() {
        return joinedOn;
    }

    public void setJoinedOn(String joinedOn) {
        this.joinedOn = joinedOn;
    }

    public String getJoinedOnEditable() {
        return joinedOnEditable;
    }

    public void setJoinedOnEditable(String joinedOnEditable) {
        this.joinedOnEditable = joinedOnEditable;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getPanNoEditable() {
        return panNoEditable;
    }

    public void setPanNoEditable(String panNoEditable) {
        this.panNoEditable = panNoEditable;
    }

    public String getPanCardflag() {
        return panCardflag;
    }

    public void setPanCardflag(String panCardflag) {
        this.panCardflag = panCardflag;
    }

    public String getPanCardUrl() {
        return panCardUrl;
    }

    public void setPanCardUrl(String panCardUrl) {
        this.panCardUrl = panCardUrl;
    }

    public String getTypeOfDocs() {
        return typeOfDocs;
    }

    public void setTypeOfDocs(String typeOfDocs) {
        this.typeOfDocs = typeOfDocs;
    }
}
