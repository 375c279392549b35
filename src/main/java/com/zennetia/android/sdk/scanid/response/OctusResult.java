/*
 * Holds one flat record of nullable String fields and lets it be passed between Android components
 * as a Parcelable. A record is filled in one of three ways: the all-field constructor, the empty
 * constructor followed by setters, or the Parcel constructor reached through CREATOR.
 * writeToParcel flattens the fields in one fixed order, and the Parcel constructor reads them back
 * in that same order. Nothing is parsed, trimmed or validated anywhere. Whatever string or null
 * goes in comes out unchanged through the getters, a parcel round trip and toString.
 */
package com.zennetia.android.sdk.scanid.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OctusResult implements Parcelable {

    /**
     * Every field is a String that may be null, and none has a default value. Their order here
     * matches the order used by writeToParcel and the Parcel constructor, which makes it easier to
     * keep the three in step when a field is added.
     */
    private String code, code1, code2;
    /**
     * dataPointAll is kept as one opaque string like the other fields; no method here splits or
     * interprets it.
     */
    private String documentType, documentCountry, documentSubType, documentSide, dataPointAll;
    private String documentNumber1, documentNumber2;
    private String name1, name2;
    private String parent1, parent2;
    private String spouse;
    private String gender;
    private String address1, address2, address3, address4;
    private String city, state, country;
    private String postCode;
    private String mobileNumber;
    /**
     * dateOfBirth and yearOfBirth are stored independently. No method derives one from the other,
     * so setting one never updates the other, and the two can disagree.
     */
    private String dateOfBirth, yearOfBirth;
    private String issueDate;
    private String expiryDate;
    private String issuingCountry;
    private String face;
    private String photo1;
    private String photo2;
    private String bankAccountNumber;
    private String bankIfsCode;
    private String GSTN;
    private String specialCode1, specialCode2, errorCode;
    private String licenceType, issuingAuthority, frontIdScanStatus;
    /**
     * The confidence index fields are strings, not numbers. Callers must parse them themselves,
     * and no range or format is enforced when they are stored.
     */
    private String backIdScanStatus, aadhaarNumberValidation, aadhaarMaskStatus, confidenceIndexF;
    /**
     * mobileHash and emailHash hold whatever string is passed in; this class computes no hash
     * itself.
     */
    private String confidenceIndexB, signatureValidation, mobileHash, emailHash, frameLog;
    private String mrzChecksumValidityStatus, barcodeValue;
    private String micrCode, chequeNumber, chequeAccountId;

    /**
     * Leaves every field null until a setter runs. If such an instance is parcelled, every write
     * is a null, and the Parcel constructor restores every field as null.
     */
    public OctusResult() {
    }

    /**
     * Every parameter is a String and they are matched only by position. Swapping two neighbouring
     * arguments at a call site still compiles and silently stores each value in the other field.
     * For example, passing state and city in reverse order makes getCity return the state value.
     */
    public OctusResult(String code, String code1, String code2,
                       String documentType, String documentCountry,
                       String documentSubType, String documentSide, String dataPointAll,
                       String documentNumber1, String documentNumber2, String name1,
                       String name2, String parent1, String parent2,
                       String spouse, String gender, String address1,
                       String address2, String address3, String address4,
                       String city, String state, String country,
                       String postCode, String mobileNumber, String dateOfBirth,
                       String yearOfBirth, String issueDate, String expiryDate,
                       String issuingCountry, String face, String photo1,
                       String photo2, String bankAccountNumber, String bankIfsCode,
                       String GSTN, String specialCode1, String specialCode2,
                       String errorCode, String licenceType, String issuingAuthority,
                       String frontIdScanStatus, String backIdScanStatus,
                       String aadhaarNumberValidation, String aadhaarMaskStatus,
                       String confidenceIndexF, String confidenceIndexB,
                       String signatureValidation, String mobileHash, String emailHash,
                       String frameLog, String mrzChecksumValidityStatus, String barcodeValue,
                       String micrCode, String chequeNumber, String chequeAccountId) {
        // Each argument is stored by reference with no copy or check. This is fine for immutable
        // Strings, and null or empty values are kept exactly as given.
        this.code = code;
        this.code1 = code1;
        this.code2 = code2;

        this.documentType = documentType;
        this.documentCountry = documentCountry;
        this.documentSubType = documentSubType;
        this.documentSide = documentSide;
        this.dataPointAll = dataPointAll;

        this.documentNumber1 = documentNumber1;
        this.documentNumber2 = documentNumber2;

        this.name1 = name1;
        this.name2 = name2;

        this.parent1 = parent1;
        this.parent2 = parent2;
        this.spouse = spouse;

        this.gender = gender;

        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.address4 = address4;

        this.city = city;
        this.state = state;
        this.country = country;
        this.postCode = postCode;

        this.mobileNumber = mobileNumber;

        this.dateOfBirth = dateOfBirth;
        this.yearOfBirth = yearOfBirth;

        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.issuingCountry = issuingCountry;
        this.face = face;
        this.photo1 = photo1;
        this.photo2 = photo2;

        // Assignment order inside this constructor has no effect on the result. bankIfsCode is set
        // before bankAccountNumber here, while the parcel methods handle bankAccountNumber first,
        // and each line still writes only its own field.
        this.bankIfsCode = bankIfsCode;
        this.bankAccountNumber = bankAccountNumber;

        this.GSTN = GSTN;

        this.specialCode1 = specialCode1;
        this.specialCode2 = specialCode2;
        this.errorCode = errorCode;
        this.licenceType = licenceType;

        this.issuingAuthority = issuingAuthority;
        this.frontIdScanStatus = frontIdScanStatus;
        this.backIdScanStatus = backIdScanStatus;

        this.aadhaarNumberValidation = aadhaarNumberValidation;
        this.aadhaarMaskStatus = aadhaarMaskStatus;

        this.confidenceIndexF = confidenceIndexF;
        this.confidenceIndexB = confidenceIndexB;
        this.signatureValidation = signatureValidation;

        this.mobileHash = mobileHash;
        this.emailHash = emailHash;
        this.frameLog = frameLog;
        this.mrzChecksumValidityStatus = mrzChecksumValidityStatus;
        this.barcodeValue = barcodeValue;

        this.micrCode = micrCode;
        this.chequeNumber = chequeNumber;
        this.chequeAccountId = chequeAccountId;
    }

    //Parcelable
    public OctusResult(Parcel in) {
        // Reads must follow writeToParcel exactly, because the parcel stores bare strings with no
        // field names. A mismatch shifts values instead of failing. For example, inserting
        // writeString(x) after code in writeToParcel without a matching read here would put x into
        // code1 and the old code1 into code2, and move every later field one place.
        code = in.readString();
        code1 = in.readString();
        code2 = in.readString();

        documentType = in.readString();
        documentCountry = in.readString();
        documentSubType = in.readString();
        documentSide = in.readString();
        dataPointAll = in.readString();

        documentNumber1 = in.readString();
        documentNumber2 = in.readString();

        name1 = in.readString();
        name2 = in.readString();

        parent1 = in.readString();
        parent2 = in.readString();
        spouse = in.readString();

        gender = in.readString();

        address1 = in.readString();
        address2 = in.readString();
        address3 = in.readString();
        address4 = in.readString();

        city = in.readString();
        state = in.readString();
        country = in.readString();
        postCode = in.readString();

        mobileNumber = in.readString();

        dateOfBirth = in.readString();
        yearOfBirth = in.readString();

        issueDate = in.readString();
        expiryDate = in.readString();
        issuingCountry = in.readString();
        face = in.readString();
        photo1 = in.readString();
        photo2 = in.readString();

        // bankAccountNumber is read before bankIfsCode, which matches the write order. Do not copy
        // the order from the field-assigning constructor.
        bankAccountNumber = in.readString();
        bankIfsCode = in.readString();

        GSTN = in.readString();

        specialCode1 = in.readString();
        specialCode2 = in.readString();
        errorCode = in.readString();
        licenceType = in.readString();

        issuingAuthority = in.readString();
        frontIdScanStatus = in.readString();
        backIdScanStatus = in.readString();

        aadhaarNumberValidation = in.readString();
        aadhaarMaskStatus = in.readString();

        confidenceIndexF = in.readString();
        confidenceIndexB = in.readString();
        signatureValidation = in.readString();

        mobileHash = in.readString();
        emailHash = in.readString();

        frameLog = in.readString();
        mrzChecksumValidityStatus = in.readString();
        barcodeValue = in.readString();

        micrCode = in.readString();
        chequeNumber = in.readString();
        // This is the last read. Any field appended after chequeAccountId in writeToParcel must be
        // read after this line.
        chequeAccountId = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this public static final field by the name CREATOR
     * to rebuild instances, so the name and modifiers must stay as they are.
     */
    public static final Creator<OctusResult> CREATOR = new Creator<OctusResult>() {
        @Override
        public OctusResult createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new OctusResult(in);
        }

        @Override
        public OctusResult[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them afterwards.
            return new OctusResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened contents carry no special objects such as file descriptors.
        // Only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and records it in a way that readString turns back into
        // null. A missing field therefore round-trips as null and is not turned into an empty
        // string, while an empty string stays empty.
        dest.writeString(code);
        dest.writeString(code1);
        dest.writeString(code2);

        dest.writeString(documentType);
        dest.writeString(documentCountry);
        dest.writeString(documentSubType);
        dest.writeString(documentSide);
        dest.writeString(dataPointAll);

        dest.writeString(documentNumber1);
        dest.writeString(documentNumber2);

        dest.writeString(name1);
        dest.writeString(name2);

        dest.writeString(parent1);
        dest.writeString(parent2);
        dest.writeString(spouse);

        dest.writeString(gender);

        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(address3);
        dest.writeString(address4);

        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(postCode);

        dest.writeString(mobileNumber);

        dest.writeString(dateOfBirth);
        dest.writeString(yearOfBirth);

        dest.writeString(issueDate);
        dest.writeString(expiryDate);
        dest.writeString(issuingCountry);

        dest.writeString(face);
        dest.writeString(photo1);
        dest.writeString(photo2);

        dest.writeString(bankAccountNumber);
        dest.writeString(bankIfsCode);

        dest.writeString(GSTN);

        dest.writeString(specialCode1);
        dest.writeString(specialCode2);
        dest.writeString(errorCode);
        dest.writeString(licenceType);

        dest.writeString(issuingAuthority);
        dest.writeString(frontIdScanStatus);
        dest.writeString(backIdScanStatus);

        dest.writeString(aadhaarNumberValidation);
        dest.writeString(aadhaarMaskStatus);

        dest.writeString(confidenceIndexF);
        dest.writeString(confidenceIndexB);

        dest.writeString(signatureValidation);

        dest.writeString(mobileHash);
        dest.writeString(emailHash);

        dest.writeString(frameLog);
        dest.writeString(mrzChecksumValidityStatus);
        dest.writeString(barcodeValue);

        dest.writeString(micrCode);
        dest.writeString(chequeNumber);
        // This is the final write, and it pairs with the last read in the Parcel constructor. Any
        // new field needs a writeString here and a readString there at the same position.
        dest.writeString(chequeAccountId);
    }

    /**
     * Getters return the stored reference directly with no defaulting. A field that was never set,
     * or was read from a parcel as null, comes back as null, so callers must check before
     * dereferencing.
     */
    public String getAadhaarMaskStatus() {
        return aadhaarMaskStatus;
    }

    public String getAadhaarNumberValidation() {
        return aadhaarNumberValidation;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getAddress4() {
        return address4;
    }

    public String getBackIdScanStatus() {
        return backIdScanStatus;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankIfsCode() {
        return bankIfsCode;
    }

    public String getBarcodeValue() {
        return barcodeValue;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCode1() {
        return code1;
    }

    public String getCode2() {
        return code2;
    }

    public String getConfidenceIndexB() {
        return confidenceIndexB;
    }

    public String getConfidenceIndexF() {
        return confidenceIndexF;
    }

    public String getCountry() {
        return country;
    }

    public String getDataPointAll() {
        return dataPointAll;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDocumentCountry() {
        return documentCountry;
    }

    public String getDocumentNumber1() {
        return documentNumber1;
    }

    public String getDocumentNumber2() {
        return documentNumber2;
    }

    public String getDocumentSide() {
        return documentSide;
    }

    public String getDocumentSubType() {
        return documentSubType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getEmailHash() {
        return emailHash;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFace() {
        return face;
    }

    public String getFrameLog() {
        return frameLog;
    }

    public String getFrontIdScanStatus() {
        return frontIdScanStatus;
    }

    /**
     * The accessor name keeps the field's all-capital spelling exactly, giving getGSTN and
     * setGSTN.
     */
    public String getGSTN() {
        return GSTN;
    }

    public String getGender() {
        return gender;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getLicenceType() {
        return licenceType;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public String getMobileHash() {
        return mobileHash;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMrzChecksumValidityStatus() {
        return mrzChecksumValidityStatus;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getParent1() {
        return parent1;
    }

    public String getParent2() {
        return parent2;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSignatureValidation() {
        return signatureValidation;
    }

    public String getSpecialCode1() {
        return specialCode1;
    }

    public String getSpecialCode2() {
        return specialCode2;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getState() {
        return state;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    /**
     * Setters overwrite a single field with no validation, accept null and empty strings, and
     * leave all other fields untouched. They can be called in any order, before or after
     * parcelling. Changes made after writeToParcel do not affect a parcel that has already been
     * written.
     */
    public void setAadhaarMaskStatus(String aadhaarMaskStatus) {
        this.aadhaarMaskStatus = aadhaarMaskStatus;
    }

    public void setAadhaarNumberValidation(String aadhaarNumberValidation) {
        this.aadhaarNumberValidation = aadhaarNumberValidation;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public void setBackIdScanStatus(String backIdScanStatus) {
        this.backIdScanStatus = backIdScanStatus;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankIfsCode(String bankIfsCode) {
        this.bankIfsCode = bankIfsCode;
    }

    public void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
    }

    public void setChequeAccountId(String chequeAccountId) {
        this.chequeAccountId = chequeAccountId;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public void setConfidenceIndexB(String confidenceIndexB) {
        this.confidenceIndexB = confidenceIndexB;
    }

    public void setConfidenceIndexF(String confidenceIndexF) {
        this.confidenceIndexF = confidenceIndexF;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDataPointAll(String dataPointAll) {
        this.dataPointAll = dataPointAll;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDocumentCountry(String documentCountry) {
        this.documentCountry = documentCountry;
    }

    public void setDocumentNumber1(String documentNumber1) {
        this.documentNumber1 = documentNumber1;
    }

    public void setDocumentNumber2(String documentNumber2) {
        this.documentNumber2 = documentNumber2;
    }

    public void setDocumentSide(String documentSide) {
        this.documentSide = documentSide;
    }

    public void setDocumentSubType(String documentSubType) {
        this.documentSubType = documentSubType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEmailHash(String emailHash) {
        this.emailHash = emailHash;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFrameLog(String frameLog) {
        this.frameLog = frameLog;
    }

    public void setFrontIdScanStatus(String frontIdScanStatus) {
        this.frontIdScanStatus = frontIdScanStatus;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is required. Without it,
     * the assignment would only write the parameter back to itself.
     */
    public void setGSTN(String GSTN) {
        this.GSTN = GSTN;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setIssuingCountry(String issuingCountry) {
        this.issuingCountry = issuingCountry;
    }

    public void setLicenceType(String licenceType) {
        this.licenceType = licenceType;
    }

    public void setMicrCode(String micrCode) {
        this.micrCode = micrCode;
    }

    public void setMobileHash(String mobileHash) {
        this.mobileHash = mobileHash;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMrzChecksumValidityStatus(String mrzChecksumValidityStatus) {
        this.mrzChecksumValidityStatus = mrzChecksumValidityStatus;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setParent1(String parent1) {
        this.parent1 = parent1;
    }

    public void setParent2(String parent2) {
        this.parent2 = parent2;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSignatureValidation(String signatureValidation) {
        this.signatureValidation = signatureValidation;
    }

    public void setSpecialCode1(String specialCode1) {
        this.specialCode1 = specialCode1;
    }

    public void setSpecialCode2(String specialCode2) {
        this.specialCode2 = specialCode2;
    }

    public void setSpouse(String spouse) {
        this.spouse = spouse;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Changing the year here does not touch dateOfBirth, so a record can end up holding two
     * inconsistent birth values if only one of them is updated.
     */
    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    @Override
    public String toString() {
        // Concatenates every field in parcel order with no class-name prefix. Java string
        // concatenation prints a null field as the text null inside the quotes, so an unset code
        // gives code='null', which looks the same as a stored literal "null". For example, an
        // instance from the empty constructor after setCode("200") starts "{code='200',
        // code1='null', code2='null'" and continues with 'null' for every later field. Every
        // stored value appears in the output, including the name, address, number and hash fields,
        // so anything that logs this string records all of them.
        return "{" +
                "code='" + code + '\'' +
                ", code1='" + code1 + '\'' +
                ", code2='" + code2 + '\'' +
                ", documentType='" + documentType + '\'' +
                ", documentCountry='" + documentCountry + '\'' +
                ", documentSubType='" + documentSubType + '\'' +
                ", documentSide='" + documentSide + '\'' +
                ", dataPointAll='" + dataPointAll + '\'' +
                ", documentNumber1='" + documentNumber1 + '\'' +
                ", documentNumber2='" + documentNumber2 + '\'' +
                ", name1='" + name1 + '\'' +
                ", name2='" + name2 + '\'' +
                ", parent1='" + parent1 + '\'' +
                ", parent2='" + parent2 + '\'' +
                ", spouse='" + spouse + '\'' +
                ", gender='" + gender + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", address3='" + address3 + '\'' +
                ", address4='" + address4 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", postCode='" + postCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", yearOfBirth='" + yearOfBirth + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", issuingCountry='" + issuingCountry + '\'' +
                ", face='" + face + '\'' +
                ", photo1='" + photo1 + '\'' +
                ", photo2='" + photo2 + '\'' +
                ", bankAccountNumber='" + bankAccountNumber + '\'' +
                ", bankIfsCode='" + bankIfsCode + '\'' +
                ", GSTN='" + GSTN + '\'' +
                ", specialCode1='" + specialCode1 + '\'' +
                ", specialCode2='" + specialCode2 + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", licenceType='" + licenceType + '\'' +
                ", issuingAuthority='" + issuingAuthority + '\'' +
                ", frontIdScanStatus='" + frontIdScanStatus + '\'' +
                ", backIdScanStatus='" + backIdScanStatus + '\'' +
                ", aadhaarNumberValidation='" + aadhaarNumberValidation + '\'' +
                ", aadhaarMaskStatus='" + aadhaarMaskStatus + '\'' +
                ", confidenceIndexF='" + confidenceIndexF + '\'' +
                ", confidenceIndexB='" + confidenceIndexB + '\'' +
                ", signatureValidation='" + signatureValidation + '\'' +
                ", mobileHash='" + mobileHash + '\'' +
                ", emailHash='" + emailHash + '\'' +
                ", frameLog='" + frameLog + '\'' +
                ", mrzChecksumValidityStatus='" + mrzChecksumValidityStatus + '\'' +
                ", barcodeValue='" + barcodeValue + '\'' +
                ", micrCode='" + micrCode + '\'' +
                ", chequeNumber='" + chequeNumber + '\'' +
                ", chequeAccountId='" + chequeAccountId + '\'' +
                '}';
    }
}
