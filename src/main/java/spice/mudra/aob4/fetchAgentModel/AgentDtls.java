/*
 * Holds the agent-details part of a fetched record as a Gson data object. Each private field is
 * filled from the JSON key named in its @SerializedName, and each getter and setter only reads or
 * writes one field. Nearly every field is a String, so values keep the JSON text unparsed and
 * unchecked. Only distId and mobileNo are Long, and those are parsed as integers. A key missing
 * from the JSON leaves its field null, and Payload holds one instance under its agentDtls key.
 */
package spice.mudra.aob4.fetchAgentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and assigns fields by
 * reflection, not through the setters, so logic added to a setter will not run during parsing. No
 * field has an initializer, so a freshly created instance has every value null.
 */
public class AgentDtls {

    @SerializedName("agentFormId")
    @Expose
    private String agentFormId;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    /**
     * Kept as a String, unlike mobileNo, so the text is stored exactly as sent: a value "0123"
     * stays "0123" here, whereas the Long mobileNo would hold 123.
     */
    @SerializedName("alternateMobileNumber")
    @Expose
    private String alternateMobileNumber;
    /**
     * Stored as text, as is netWorth. A JSON number such as 1500000.50 is read by Gson's String
     * adapter as the literal "1500000.50", with no rounding, and any arithmetic needs the caller
     * to parse it first.
     */
    @SerializedName("annualTurnOver")
    @Expose
    private String annualTurnOver;
    @SerializedName("at")
    @Expose
    private String at;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * openTime and closeTime are free text with no format enforced, so comparing them as times
     * needs parsing by the caller.
     */
    @SerializedName("closeTime")
    @Expose
    private String closeTime;
    @SerializedName("connectivity")
    @Expose
    private String connectivity;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("course")
    @Expose
    private String course;
    /**
     * The date fields dateOfCommencement, dateOfIncorporation, dateOfPassing and dob are plain
     * Strings. Whatever date format the JSON carries is kept unchanged, and an impossible date is
     * not rejected at parse time.
     */
    @SerializedName("dateOfCommencement")
    @Expose
    private String dateOfCommencement;
    @SerializedName("dateOfIncorporation")
    @Expose
    private String dateOfIncorporation;
    @SerializedName("dateOfPassing")
    @Expose
    private String dateOfPassing;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    /**
     * A Long, so Gson parses the value as an integer: a JSON number 42 or a quoted "42" both give
     * 42. A value that is not a whole number, such as "4.2" or "abc", makes the whole parse fail
     * with a JsonSyntaxException. A missing key or JSON null leaves it null.
     */
    @SerializedName("distId")
    @Expose
    private Long distId;
    @SerializedName("distName")
    @Expose
    private String distName;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    /**
     * A String rather than a boolean, like isPoliticalExposed and the other flag-style fields. A
     * JSON true arrives as the text "true", so callers compare strings with equals.
     */
    @SerializedName("emailVerifiedStatus")
    @Expose
    private String emailVerifiedStatus;
    /**
     * The entityProofName, entityProofNumber and entityProofPath fields form six slots keyed by
     * the trailing digit 1 to 6. Nothing in this class links them or checks that they are filled
     * together. Code reading slot 3 must use the three fields ending in 3, and any slot may be
     * partly or wholly null.
     */
    @SerializedName("entityProofName1")
    @Expose
    private String entityProofName1;
    @SerializedName("entityProofName2")
    @Expose
    private String entityProofName2;
    @SerializedName("entityProofName3")
    @Expose
    private String entityProofName3;
    @SerializedName("entityProofName4")
    @Expose
    private String entityProofName4;
    @SerializedName("entityProofName5")
    @Expose
    private String entityProofName5;
    @SerializedName("entityProofName6")
    @Expose
    private String entityProofName6;
    @SerializedName("entityProofNumber1")
    @Expose
    private String entityProofNumber1;
    @SerializedName("entityProofNumber2")
    @Expose
    private String entityProofNumber2;
    @SerializedName("entityProofNumber3")
    @Expose
    private String entityProofNumber3;
    @SerializedName("entityProofNumber4")
    @Expose
    private String entityProofNumber4;
    @SerializedName("entityProofNumber5")
    @Expose
    private String entityProofNumber5;
    @SerializedName("entityProofNumber6")
    @Expose
    private String entityProofNumber6;
    /**
     * The path fields hold whatever location string the JSON gives, and nothing here opens,
     * resolves or checks it.
     */
    @SerializedName("entityProofPath1")
    @Expose
    private String entityProofPath1;
    @SerializedName("entityProofPath2")
    @Expose
    private String entityProofPath2;
    @SerializedName("entityProofPath3")
    @Expose
    private String entityProofPath3;
    @SerializedName("entityProofPath4")
    @Expose
    private String entityProofPath4;
    @SerializedName("entityProofPath5")
    @Expose
    private String entityProofPath5;
    @SerializedName("entityProofPath6")
    @Expose
    private String entityProofPath6;
    /**
     * ewob and ewobName are separate keys, and setting one does not update the other.
     */
    @SerializedName("ewob")
    @Expose
    private String ewob;
    @SerializedName("ewobName")
    @Expose
    private String ewobName;
    @SerializedName("expectedBusinessMonth")
    @Expose
    private String expectedBusinessMonth;
    /**
     * Independent of fathersName and mothersName: each key is read on its own and none is derived
     * from another, so any of them may be null while another is set.
     */
    @SerializedName("fatherMotherWifeName")
    @Expose
    private String fatherMotherWifeName;
    @SerializedName("fathersName")
    @Expose
    private String fathersName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * No format check is applied to gstNumber, panNo or panOfEntity. An empty string and a missing
     * key differ here, giving "" and null respectively.
     */
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("highQualification")
    @Expose
    private String highQualification;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("institute")
    @Expose
    private String institute;
    @SerializedName("isPoliticalExposed")
    @Expose
    private String isPoliticalExposed;
    /**
     * Only the key spelled martialStatus fills this field. Gson ignores unknown keys by default,
     * so a key with any other spelling is dropped and this stays null.
     */
    @SerializedName("martialStatus")
    @Expose
    private String martialStatus;
    /**
     * Held as a Long, so leading zeros are lost: a JSON value "0123" becomes 123 and is written
     * back as 123. A value above 9223372036854775807 does not fit and makes the parse fail.
     */
    @SerializedName("mobileNo")
    @Expose
    private Long mobileNo;
    @SerializedName("mothersName")
    @Expose
    private String mothersName;
    @SerializedName("nameOfFirm")
    @Expose
    private String nameOfFirm;
    @SerializedName("netWorth")
    @Expose
    private String netWorth;
    @SerializedName("nomineeAddress")
    @Expose
    private String nomineeAddress;
    /**
     * Text, so a JSON 25 and a JSON "25" both yield "25". A non-numeric age such as "abc" is
     * accepted unchanged.
     */
    @SerializedName("nomineeAge")
    @Expose
    private String nomineeAge;
    /**
     * A String like alternateMobileNumber, so it keeps leading zeros and symbols that the Long
     * mobileNo cannot.
     */
    @SerializedName("nomineeContactNo")
    @Expose
    private String nomineeContactNo;
    @SerializedName("nomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("nomineeRelation")
    @Expose
    private String nomineeRelation;
    @SerializedName("occupationType")
    @Expose
    private String occupationType;
    @SerializedName("openTime")
    @Expose
    private String openTime;
    @SerializedName("operatingSince")
    @Expose
    private String operatingSince;
    @SerializedName("panNo")
    @Expose
    private String panNo;
    @SerializedName("panOfEntity")
    @Expose
    private String panOfEntity;

    @SerializedName("panPath")
    @Expose
    private String panPath;

    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("physicallyHandicaped")
    @Expose
    private String physicallyHandicaped;
    @SerializedName("placeOfIncorporation")
    @Expose
    private String placeOfIncorporation;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("salutation")

    @Expose
    private String salutation;
    /**
     * Read only under the exact key selifeWithShop. The getter and setter names use the same
     * spelling, so searching for another spelling will not find them.
     */
    @SerializedName("selifeWithShop")
    @Expose
    private String selifeWithShop;
    /**
     * shopLat and shopLong are Strings. Turning them into coordinates needs Double.parseDouble or
     * similar, which throws NumberFormatException on text that is not a number and
     * NullPointerException when the key was absent.
     */
    @SerializedName("shopLat")
    @Expose
    private String shopLat;
    @SerializedName("shopLong")
    @Expose
    private String shopLong;
    @SerializedName("stagFlag")
    @Expose
    private String stagFlag;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * vedioScript uses the key spelling vedio, while videoExceptionFlag, videoPath and videoStatus
     * use video. Each key must be sent exactly as its annotation shows.
     */
    @SerializedName("vedioScript")
    @Expose
    private String vedioScript;
    @SerializedName("videoExceptionFlag")
    @Expose
    private String videoExceptionFlag;
    @SerializedName("videoPath")
    @Expose
    private String videoPath;
    @SerializedName("videoStatus")
    @Expose
    private String videoStatus;
    /**
     * weeklyOff and weeklyOffDay are independent Strings, and nothing here keeps them consistent
     * with each other, so callers must check both.
     */
    @SerializedName("weeklyOff")
    @Expose
    private String weeklyOff;
    @SerializedName("weeklyOffDay")
    @Expose
    private String weeklyOffDay;

    /**
     * Each getter returns the stored reference as is. It returns null whenever the JSON lacked the
     * key or held null, and no getter supplies a default.
     */
    public String getAgentFormId() {
        return agentFormId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAlternateMobileNumber() {
        return alternateMobileNumber;
    }

    public String getAnnualTurnOver() {
        return annualTurnOver;
    }

    public String getAt() {
        return at;
    }

    public String getCategory() {
        return category;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getConnectivity() {
        return connectivity;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountry() {
        return country;
    }

    public String getCourse() {
        return course;
    }

    public String getDateOfCommencement() {
        return dateOfCommencement;
    }

    public String getDateOfIncorporation() {
        return dateOfIncorporation;
    }

    public String getDateOfPassing() {
        return dateOfPassing;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the boxed Long. Assigning it to a primitive long when the key was absent throws
     * NullPointerException.
     */
    public Long getDistId() {
        return distId;
    }

    public String getDistName() {
        return distName;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmailVerifiedStatus() {
        return emailVerifiedStatus;
    }

    public String getEntityProofName1() {
        return entityProofName1;
    }

    public String getEntityProofName2() {
        return entityProofName2;
    }

    public String getEntityProofName3() {
        return entityProofName3;
    }

    public String getEntityProofName4() {
        return entityProofName4;
    }

    public String getEntityProofName5() {
        return entityProofName5;
    }

    public String getEntityProofName6() {
        return entityProofName6;
    }

    public String getEntityProofNumber1() {
        return entityProofNumber1;
    }

    public String getEntityProofNumber2() {
        return entityProofNumber2;
    }

    public String getEntityProofNumber3() {
        return entityProofNumber3;
    }

    public String getEntityProofNumber4() {
        return entityProofNumber4;
    }

    public String getEntityProofNumber5() {
        return entityProofNumber5;
    }

    public String getEntityProofNumber6() {
        return entityProofNumber6;
    }

    public String getEntityProofPath1() {
        return entityProofPath1;
    }

    public String getEntityProofPath2() {
        return entityProofPath2;
    }

    public String getEntityProofPath3() {
        return entityProofPath3;
    }

    public String getEntityProofPath4() {
        return entityProofPath4;
    }

    public String getEntityProofPath5() {
        return entityProofPath5;
    }

    public String getEntityProofPath6() {
        return entityProofPath6;
    }

    public String getEwob() {
        return ewob;
    }

    public String getEwobName() {
        return ewobName;
    }

    public String getExpectedBusinessMonth() {
        return expectedBusinessMonth;
    }

    public String getFatherMotherWifeName() {
        return fatherMotherWifeName;
    }

    public String getFathersName() {
        return fathersName;
    }

    public String getGender() {
        return gender;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getHighQualification() {
        return highQualification;
    }

    public String getImei() {
        return imei;
    }

    public String getInstitute() {
        return institute;
    }

    public String getIsPoliticalExposed() {
        return isPoliticalExposed;
    }

    public String getMartialStatus() {
        return martialStatus;
    }

    /**
     * Boxed like getDistId, so unboxing a missing value throws NullPointerException. Callers
     * should test for null first.
     */
    public Long getMobileNo() {
        return mobileNo;
    }

    public String getMothersName() {
        return mothersName;
    }

    public String getNameOfFirm() {
        return nameOfFirm;
    }

    public String getNetWorth() {
        return netWorth;
    }

    public String getNomineeAddress() {
        return nomineeAddress;
    }

    public String getNomineeAge() {
        return nomineeAge;
    }

    public String getNomineeContactNo() {
        return nomineeContactNo;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    public String getOccupationType() {
        return occupationType;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getOperatingSince() {
        return operatingSince;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getPanOfEntity() {
        return panOfEntity;
    }
    public String getPanPath() {
        return panPath;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhysicallyHandicaped() {
        return physicallyHandicaped;
    }

    public String getPlaceOfIncorporation() {
        return placeOfIncorporation;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getSelifeWithShop() {
        return selifeWithShop;
    }

    public String getShopLat() {
        return shopLat;
    }

    public String getShopLong() {
        return shopLong;
    }

    public String getStagFlag() {
        return stagFlag;
    }

    public String getStatus() {
        return status;
    }

    public String getVedioScript() {
        return vedioScript;
    }

    public String getVideoExceptionFlag() {
        return videoExceptionFlag;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public String getWeeklyOff() {
        return weeklyOff;
    }

    public String getWeeklyOffDay() {
        return weeklyOffDay;
    }

    /**
     * Setters store the argument without trimming or checks, and accept null. With Gson's default
     * settings a null field is left out of serialized JSON, not written as null, unless
     * serializeNulls is enabled.
     */
    public void setAgentFormId(String agentFormId) {
        this.agentFormId = agentFormId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAlternateMobileNumber(String alternateMobileNumber) {
        this.alternateMobileNumber = alternateMobileNumber;
    }

    public void setAnnualTurnOver(String annualTurnOver) {
        this.annualTurnOver = annualTurnOver;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setConnectivity(String connectivity) {
        this.connectivity = connectivity;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setDateOfCommencement(String dateOfCommencement) {
        this.dateOfCommencement = dateOfCommencement;
    }

    public void setDateOfIncorporation(String dateOfIncorporation) {
        this.dateOfIncorporation = dateOfIncorporation;
    }

    public void setDateOfPassing(String dateOfPassing) {
        this.dateOfPassing = dateOfPassing;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Takes a boxed Long, so null is allowed and clears the value. A primitive long argument is
     * autoboxed.
     */
    public void setDistId(Long distId) {
        this.distId = distId;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailVerifiedStatus(String emailVerifiedStatus) {
        this.emailVerifiedStatus = emailVerifiedStatus;
    }

    public void setEntityProofName1(String entityProofName1) {
        this.entityProofName1 = entityProofName1;
    }

    public void setEntityProofName2(String entityProofName2) {
        this.entityProofName2 = entityProofName2;
    }

    public void setEntityProofName3(String entityProofName3) {
        this.entityProofName3 = entityProofName3;
    }

    public void setEntityProofName4(String entityProofName4) {
        this.entityProofName4 = entityProofName4;
    }

    public void setEntityProofName5(String entityProofName5) {
        this.entityProofName5 = entityProofName5;
    }

    public void setEntityProofName6(String entityProofName6) {
        this.entityProofName6 = entityProofName6;
    }

    public void setEntityProofNumber1(String entityProofNumber1) {
        this.entityProofNumber1 = entityProofNumber1;
    }

    public void setEntityProofNumber2(String entityProofNumber2) {
        this.entityProofNumber2 = entityProofNumber2;
    }

    public void setEntityProofNumber3(String entityProofNumber3) {
        this.entityProofNumber3 = entityProofNumber3;
    }

    public void setEntityProofNumber4(String entityProofNumber4) {
        this.entityProofNumber4 = entityProofNumber4;
    }

    public void setEntityProofNumber5(String entityProofNumber5) {
        this.entityProofNumber5 = entityProofNumber5;
    }

    public void setEntityProofNumber6(String entityProofNumber6) {
        this.entityProofNumber6 = entityProofNumber6;
    }

    public void setEntityProofPath1(String entityProofPath1) {
        this.entityProofPath1 = entityProofPath1;
    }

    public void setEntityProofPath2(String entityProofPath2) {
        this.entityProofPath2 = entityProofPath2;
    }

    public void setEntityProofPath3(String entityProofPath3) {
        this.entityProofPath3 = entityProofPath3;
    }

    public void setEntityProofPath4(String entityProofPath4) {
        this.entityProofPath4 = entityProofPath4;
    }

    public void setEntityProofPath5(String entityProofPath5) {
        this.entityProofPath5 = entityProofPath5;
    }

    public void setEntityProofPath6(String entityProofPath6) {
        this.entityProofPath6 = entityProofPath6;
    }

    public void setEwob(String ewob) {
        this.ewob = ewob;
    }

    public void setEwobName(String ewobName) {
        this.ewobName = ewobName;
    }

    public void setExpectedBusinessMonth(String expectedBusinessMonth) {
        this.expectedBusinessMonth = expectedBusinessMonth;
    }

    public void setFatherMotherWifeName(String fatherMotherWifeName) {
        this.fatherMotherWifeName = fatherMotherWifeName;
    }

    public void setFathersName(String fathersName) {
        this.fathersName = fathersName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setHighQualification(String highQualification) {
        this.highQualification = highQualification;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public void setIsPoliticalExposed(String isPoliticalExposed) {
        this.isPoliticalExposed = isPoliticalExposed;
    }

    public void setMartialStatus(String martialStatus) {
        this.martialStatus = martialStatus;
    }

    /**
     * A value set here is serialized as a JSON number, not a string, for example 9876543210 rather
     * than "9876543210".
     */
    public void setMobileNo(Long mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMothersName(String mothersName) {
        this.mothersName = mothersName;
    }

    public void setNameOfFirm(String nameOfFirm) {
        this.nameOfFirm = nameOfFirm;
    }

    public void setNetWorth(String netWorth) {
        this.netWorth = netWorth;
    }

    public void setNomineeAddress(String nomineeAddress) {
        this.nomineeAddress = nomineeAddress;
    }

    public void setNomineeAge(String nomineeAge) {
        this.nomineeAge = nomineeAge;
    }

    public void setNomineeContactNo(String nomineeContactNo) {
        this.nomineeContactNo = nomineeContactNo;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    public void setOccupationType(String occupationType) {
        this.occupationType = occupationType;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOperatingSince(String operatingSince) {
        this.operatingSince = operatingSince;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPanOfEntity(String panOfEntity) {
        this.panOfEntity = panOfEntity;
    }

    public void setPanPath(String panPath) {
        this.panPath = panPath;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhysicallyHandicaped(String physicallyHandicaped) {
        this.physicallyHandicaped = physicallyHandicaped;
    }

    public void setPlaceOfIncorporation(String placeOfIncorporation) {
        this.placeOfIncorporation = placeOfIncorporation;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSelifeWithShop(String selifeWithShop) {
        this.selifeWithShop = selifeWithShop;
    }

    public void setShopLat(String shopLat) {
        this.shopLat = shopLat;
    }

    public void setShopLong(String shopLong) {
        this.shopLong = shopLong;
    }

    public void setStagFlag(String stagFlag) {
        this.stagFlag = stagFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVedioScript(String vedioScript) {
        this.vedioScript = vedioScript;
    }

    public void setVideoExceptionFlag(String videoExceptionFlag) {
        this.videoExceptionFlag = videoExceptionFlag;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    /**
     * No setter updates another field, so related pairs such as weeklyOff and weeklyOffDay each
     * need their own call.
     */
    public void setWeeklyOff(String weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    public void setWeeklyOffDay(String weeklyOffDay) {
        this.weeklyOffDay = weeklyOffDay;
    }
}
