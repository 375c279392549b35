// Stand-in for com.zennetia.android.sdk.octus.decode.CardDataStore: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class CardDataStore {
    public java.lang.String accountNumber = "";
    public java.lang.String cardNumber = "";
    public java.lang.String context = "";
    public java.lang.String dateOfBirth = "";
    public java.lang.String ifsCode = "";
    public java.lang.String lastCode = "";
    public java.lang.String micrCode = "";
    public java.lang.String name1 = "";
    public java.lang.String name2 = "";
    public java.lang.String pinBlock = "";
    public java.lang.String previousAddress = "";
    public java.lang.String track2Data = "";
    public java.lang.String documentNumber = "";
    public java.lang.String gender = "";
    public java.lang.String mrzLine = "";
    public CardDataStore() {}
    // The session builds it with every field empty.
    public CardDataStore(java.lang.String field1, java.lang.String field2, java.lang.String field3, java.lang.String field4, java.lang.String field5, java.lang.String field6, java.lang.String field7, java.lang.String field8, java.lang.String field9, java.lang.String field10, java.lang.String field11, java.lang.String field12, java.lang.String field13, java.lang.String field14, java.lang.String field15, java.lang.String field16, java.lang.String field17, java.lang.String field18, java.lang.String field19, java.lang.String field20, java.lang.String field21, java.lang.String field22, java.lang.String field23) {}
    public java.lang.String getDocumentNumber() { return documentNumber; }
    public java.lang.String getGender() { return gender; }
    public java.lang.String getMrzLine() { return mrzLine; }
    public java.lang.String getName1() { return name1; }
    public java.lang.String getName2() { return name2; }
    public void setDocumentNumber(java.lang.String number) { documentNumber = number; }
    public void setGender(java.lang.String value) { gender = value; }
    public void setMrzLine(java.lang.String line) { mrzLine = line; }
    public void setName1(java.lang.String name) { name1 = name; }
    public void setName2(java.lang.String name) { name2 = name; }
}
