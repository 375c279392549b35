/*
 * Bundles six strings, one int and two booleans into a Parcelable so they can be passed as one
 * argument across Binder. The Parcel constructor and writeToParcel fix the wire layout: track1,
 * track2, pan, expiryDate, cvv, chn, nbBin, then the two flags as single bytes. A field that is
 * added or moved must be added or moved at the same place in both.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class E2EEInput implements Parcelable {

    private String track1;
    private String track2;
    private String pan;
    private String expiryDate;
    private String cvv;
    private String chn;
    private int nbBin;
    private boolean extensiveFlag;
    private boolean encPanEnd;

    public E2EEInput() { }

    /**
     * Strings may be null on either side, since readString returns null where writeString wrote
     * null.
     */
    public E2EEInput(Parcel in) {
        track1 = in.readString();
        track2 = in.readString();
        pan = in.readString();
        expiryDate = in.readString();
        cvv = in.readString();
        chn = in.readString();
        nbBin = in.readInt();
        // A flag is true for any non-zero byte, so the 1 or 0 written by writeToParcel
        // round-trips. A byte of 2 from another writer would also read as true.
        extensiveFlag = in.readByte() != 0;
        encPanEnd = in.readByte() != 0;
    }

    public String getChn() {
        return chn;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getNbBin() {
        return nbBin;
    }

    public String getPan() {
        return pan;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public boolean isEncPanEnd() {
        return encPanEnd;
    }

    public boolean isExtensiveFlag() {
        return extensiveFlag;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setEncPanEnd(boolean encPanEnd) {
        this.encPanEnd = encPanEnd;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExtensiveFlag(boolean extensiveFlag) {
        this.extensiveFlag = extensiveFlag;
    }

    public void setNbBin(int nbBin) {
        this.nbBin = nbBin;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public static final Creator<E2EEInput> CREATOR = new Creator<E2EEInput>() {
        @Override
        public E2EEInput createFromParcel(Parcel in) {
            return new E2EEInput(in);
        }

        @Override
        public E2EEInput[] newArray(int size) {
            return new E2EEInput[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. For example, nbBin 6 with
     * extensiveFlag true and encPanEnd false ends, after the six strings, as the int 6, byte 1,
     * byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(track1);
        dest.writeString(track2);
        dest.writeString(pan);
        dest.writeString(expiryDate);
        dest.writeString(cvv);
        dest.writeString(chn);
        dest.writeInt(nbBin);
        dest.writeByte((byte) (extensiveFlag ? 1 : 0));
        dest.writeByte((byte) (encPanEnd ? 1 : 0));
    }

    /**
     * Assigns every field directly with no checks, so null strings and any int value for nbBin are
     * accepted as given.
     */
    public E2EEInput(String track1, String track2, String pan, String expiryDate, String cvv, String chn,
                     int nbBin, boolean extensiveFlag, boolean encPanEnd) {
        this.track1 = track1;
        this.track2 = track2;
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.chn = chn;
        this.nbBin = nbBin;
        this.extensiveFlag = extensiveFlag;
        this.encPanEnd = encPanEnd;
    }
}
