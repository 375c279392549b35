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
    public CardDataStore(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.lang.String a10, java.lang.String a11, java.lang.String a12, java.lang.String a13, java.lang.String a14, java.lang.String a15, java.lang.String a16, java.lang.String a17, java.lang.String a18, java.lang.String a19, java.lang.String a20, java.lang.String a21, java.lang.String a22) {}
    public java.lang.String getDocumentNumber() { return documentNumber; }
    public java.lang.String getGender() { return gender; }
    public java.lang.String getMrzLine() { return mrzLine; }
    public java.lang.String getName1() { return name1; }
    public java.lang.String getName2() { return name2; }
    public void setDocumentNumber(java.lang.String a0) { documentNumber = a0; }
    public void setGender(java.lang.String a0) { gender = a0; }
    public void setMrzLine(java.lang.String a0) { mrzLine = a0; }
    public void setName1(java.lang.String a0) { name1 = a0; }
    public void setName2(java.lang.String a0) { name2 = a0; }
}
