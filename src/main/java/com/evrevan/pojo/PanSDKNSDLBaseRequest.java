package com.evrevan.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the PAN application request: the stored session token and the applicant's form.
 */
public class PanSDKNSDLBaseRequest {

    @SerializedName("Token")
    @Expose
    private String token;

    @SerializedName("ApplicantType")
    @Expose
    private String applicantType;

    @SerializedName("PanCardType")
    @Expose
    private String panCardType;

    @SerializedName("Category")
    @Expose
    private String category;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("MiddleName")
    @Expose
    private String middleName;

    @SerializedName("Dob")
    @Expose
    private String dob;

    @SerializedName("Gender")
    @Expose
    private String gender;

    @SerializedName("NameOnPancard")
    @Expose
    private String nameOnPancard;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;

    @SerializedName("Place")
    @Expose
    private String place;

    @SerializedName("NameAsPerAadhar")
    @Expose
    private String nameAsPerAadhar;

    @SerializedName("AppInMode")
    @Expose
    private String appInMode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApplicantType() {
        return applicantType;
    }

    public void setApplicantType(String applicantType) {
        this.applicantType = applicantType;
    }

    public String getPanCardType() {
        return panCardType;
    }

    public void setPanCardType(String panCardType) {
        this.panCardType = panCardType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNameOnPancard() {
        return nameOnPancard;
    }

    public void setNameOnPancard(String nameOnPancard) {
        this.nameOnPancard = nameOnPancard;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getNameAsPerAadhar() {
        return nameAsPerAadhar;
    }

    public void setNameAsPerAadhar(String nameAsPerAadhar) {
        this.nameAsPerAadhar = nameAsPerAadhar;
    }

    public String getAppInMode() {
        return appInMode;
    }

    public void setAppInMode(String appInMode) {
        this.appInMode = appInMode;
    }
}
