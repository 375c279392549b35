/*
 * Carries an agent's identity, contact, education, shop-hours, media and status values as one Gson
 * bean, which Payload nests under the "agentDtls" key. Every field is a String bound by
 * @SerializedName to a JSON key, and each getter and setter only returns or stores that value,
 * with no checks. Nothing is parsed here: dates, times, flags and statuses stay as text in
 * whatever form they arrive, and a key missing from the JSON leaves its field null.
 */
package spice.mudra.model.AobNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-arg constructor, so a new instance, whether built by hand or by Gson,
 * starts with every field null until it is set.
 */
public class AgentDtls {

    @SerializedName("connectivity")
    @Expose
    private String connectivity;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    /**
     * mobileNo, phoneNo and imei are plain text: digits, length and leading zeros pass through as
     * given, with no format check in this class.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * emailVerifiedStatus is a separate field, and setting a new emailId does not reset it, so
     * code that changes the email must also update the status.
     */
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("emailVerifiedStatus")
    @Expose
    private String emailVerifiedStatus;
    @SerializedName("salutation")
    @Expose
    private String salutation;
    @SerializedName("fatherMotherWifeName")
    @Expose
    private String fatherMotherWifeName;

    @SerializedName("country")
    @Expose
    private String country;
    /**
     * dob, like dateOfPassing below, is text in whatever date format the JSON uses; nothing here
     * parses it or checks that it is a real date.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("highQualification")
    @Expose
    private String highQualification;
    @SerializedName("institute")
    @Expose
    private String institute;

    @SerializedName("occupationType")
    @Expose
    private String occupationType;
    @SerializedName("course")
    @Expose
    private String course;
    @SerializedName("dateOfPassing")
    @Expose
    private String dateOfPassing;
    /**
     * The annotation string must match the incoming key character for character. Editing it here,
     * unlike renaming the Java field, stops this value from mapping, and the same holds for
     * selifeWithShop.
     */
    @SerializedName("physicallyHandicaped")
    @Expose
    private String physicallyHandicaped;
    @SerializedName("weeklyOff")
    @Expose
    private String weeklyOff;
    /**
     * openTime and closeTime are independent strings; nothing here checks their format or that
     * closing comes after opening.
     */
    @SerializedName("openTime")
    @Expose
    private String openTime;

    @SerializedName("closeTime")
    @Expose
    private String closeTime;
    @SerializedName("expectedBusinessMonth")
    @Expose
    private String expectedBusinessMonth;
    /**
     * This is a String, while AobDocuments has a byte[] field of the same name; the two are
     * separate and no code here copies one into the other.
     */
    @SerializedName("selifeWithShop")
    @Expose
    private String selifeWithShop;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * This holds text, unlike AobDocuments.videoPath, which holds bytes. videoStatus and
     * videoExceptionFlag below are likewise set on their own, with no link enforced between them.
     */
    @SerializedName("videoPath")
    @Expose
    private String videoPath;
    @SerializedName("agentFormId")
    @Expose
    private String agentFormId;
    @SerializedName("contactName")
    @Expose
    private String contactName;

    @SerializedName("distId")
    @Expose
    private String distId;
    @SerializedName("stagFlag")
    @Expose
    private String stagFlag;
    @SerializedName("videoStatus")
    @Expose
    private String videoStatus;

    @SerializedName("videoExceptionFlag")
    @Expose
    private String videoExceptionFlag;


    /**
     * These accessors sit above the deviceName field; member order has no effect on which JSON
     * keys Gson reads or writes.
     */
    public String getVideoExceptionFlag() {
        return videoExceptionFlag;
    }

    public void setVideoExceptionFlag(String videoExceptionFlag) {
        this.videoExceptionFlag = videoExceptionFlag;
    }

    /**
     * Although it is declared after methods, this field is mapped to "deviceName" like every other
     * annotated field.
     */
    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    public String getConnectivity() {
        return connectivity;
    }

    public void setConnectivity(String connectivity) {
        this.connectivity = connectivity;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailVerifiedStatus() {
        return emailVerifiedStatus;
    }

    public void setEmailVerifiedStatus(String emailVerifiedStatus) {
        this.emailVerifiedStatus = emailVerifiedStatus;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFatherMotherWifeName() {
        return fatherMotherWifeName;
    }

    public void setFatherMotherWifeName(String fatherMotherWifeName) {
        this.fatherMotherWifeName = fatherMotherWifeName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getHighQualification() {
        return highQualification;
    }

    public void setHighQualification(String highQualification) {
        this.highQualification = highQualification;
    }

    public String getInstitute() {
        return institute;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public String getOccupationType() {
        return occupationType;
    }

    public void setOccupationType(String occupationType) {
        this.occupationType = occupationType;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getDateOfPassing() {
        return dateOfPassing;
    }

    public void setDateOfPassing(String dateOfPassing) {
        this.dateOfPassing = dateOfPassing;
    }

    public String getPhysicallyHandicaped() {
        return physicallyHandicaped;
    }

    public void setPhysicallyHandicaped(String physicallyHandicaped) {
        this.physicallyHandicaped = physicallyHandicaped;
    }

    public String getWeeklyOff() {
        return weeklyOff;
    }

    public void setWeeklyOff(String weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getExpectedBusinessMonth() {
        return expectedBusinessMonth;
    }

    public void setExpectedBusinessMonth(String expectedBusinessMonth) {
        this.expectedBusinessMonth = expectedBusinessMonth;
    }

    public String getSelifeWithShop() {
        return selifeWithShop;
    }

    public void setSelifeWithShop(String selifeWithShop) {
        this.selifeWithShop = selifeWithShop;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAgentFormId() {
        return agentFormId;
    }

    public void setAgentFormId(String agentFormId) {
        this.agentFormId = agentFormId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getStagFlag() {
        return stagFlag;
    }

    public void setStagFlag(String stagFlag) {
        this.stagFlag = stagFlag;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Like every setter here, it stores null or empty text without complaint; with Gson's
     * defaults, a null field is left out of the JSON it writes.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
