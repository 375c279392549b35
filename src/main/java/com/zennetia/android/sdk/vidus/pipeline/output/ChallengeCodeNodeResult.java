/*
 * Holds the timing values and challenge-code strings recorded for one challenge-code node, and
 * carries them between Android components as a Parcelable. Values are filled through setters, or
 * rebuilt from a Parcel when CREATOR calls the Parcel constructor. Parcel stores values by
 * position with no names, so writeToParcel and that constructor must keep the same field order.
 * toString renders the values for logging.
 */
package com.zennetia.android.sdk.vidus.pipeline.output;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * This class is used to get challenge result details for node id
 * <p>
 */

@Keep
public class ChallengeCodeNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * Int fields start at 0 and string fields at null until a setter or the Parcel constructor
     * assigns them.
     */
    private int id;
    private int startTime;
    private int stopTime;
    private int codeRecordStartTime;
    private String videoChallengeCodeText;
    private String videoChallengeCode;
    private boolean isCodeVerified;

    public ChallengeCodeNodeResult() {
    }

    /**
     * Reads four ints and then two strings, in exactly the order writeToParcel writes them.
     * Swapping any two reads would shift every later value into the wrong field and give no error.
     */
    public ChallengeCodeNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
        codeRecordStartTime = in.readInt();
        videoChallengeCodeText = in.readString();
        videoChallengeCode = in.readString();
    }

    public int getCodeRecordStartTime() {
        return codeRecordStartTime;
    }

    public int getId() {
        return id;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStopTime() {
        return stopTime;
    }

    public String getVideoChallengeCode() {
        return videoChallengeCode;
    }

    public String getVideoChallengeCodeText() {
        return videoChallengeCodeText;
    }

    public void setCodeRecordStartTime(int codeRecordStartTime) {
        this.codeRecordStartTime = codeRecordStartTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public void setVideoChallengeCode(String videoChallengeCode) {
        this.videoChallengeCode = videoChallengeCode;
    }

    public void setVideoChallengeCodeText(String videoChallengeCodeText) {
        this.videoChallengeCodeText = videoChallengeCodeText;
    }

    public boolean isCodeVerified() {
        return isCodeVerified;
    }

    public void setCodeVerified(boolean codeVerified) {
        isCodeVerified = codeVerified;
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so a null string prints as 'null'. The boolean
        // is quoted as well, for example isCodeVerified='true'.
        return "{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", codeRecordStartTime=" + codeRecordStartTime +
                ", videoChallengeCodeText='" + videoChallengeCodeText + '\'' +
                ", videoChallengeCode='" + videoChallengeCode + '\'' +
                ", isCodeVerified='" + isCodeVerified + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is the wire format: id, startTime, stopTime, codeRecordStartTime,
        // videoChallengeCodeText, videoChallengeCode. Change it only together with the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
        dest.writeInt(codeRecordStartTime);
        dest.writeString(videoChallengeCodeText);
        dest.writeString(videoChallengeCode);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unmarshals the object.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ChallengeCodeNodeResult> CREATOR = new Creator<ChallengeCodeNodeResult>() {
        @Override
        public ChallengeCodeNodeResult createFromParcel(Parcel in) {
            return new ChallengeCodeNodeResult(in);
        }

        @Override
        public ChallengeCodeNodeResult[] newArray(int size) {
            return new ChallengeCodeNodeResult[size];
        }
    };

}
