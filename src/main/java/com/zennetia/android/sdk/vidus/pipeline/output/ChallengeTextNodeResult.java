/*
 * Holds the id, timing values and challenge text for one challenge-text node, and passes them
 * across Android process or component boundaries as a Parcelable. Setters fill an instance built
 * with the no-argument constructor; CREATOR rebuilds an instance from a Parcel through the Parcel
 * constructor. writeToParcel and that constructor share one positional layout of four ints
 * followed by one string.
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
public class ChallengeTextNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * Until they are assigned, the ints read 0 and videoChallengeText is null.
     */
    private int id;
    private int startTime;
    private int stopTime;
    private int textRecordStartTime;
    private String videoChallengeText;

    public ChallengeTextNodeResult() {
    }

    /**
     * The read order must mirror writeToParcel exactly: id, startTime, stopTime,
     * textRecordStartTime, then videoChallengeText. readString can return null when a null string
     * was written.
     */
    public ChallengeTextNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
        textRecordStartTime = in.readInt();
        videoChallengeText = in.readString();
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

    public int getTextRecordStartTime() {
        return textRecordStartTime;
    }

    public String getVideoChallengeText() {
        return videoChallengeText;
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

    public void setTextRecordStartTime(int textRecordStartTime) {
        this.textRecordStartTime = textRecordStartTime;
    }

    public void setVideoChallengeText(String videoChallengeText) {
        this.videoChallengeText = videoChallengeText;
    }

    @Override
    public String toString() {
        // videoChallengeText is quoted, so a value of abc appears as videoChallengeText='abc'.
        return "{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", textRecordStartTime=" + textRecordStartTime +
                ", videoChallengeText='" + videoChallengeText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // A result of 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Adding a field means appending a write here and the matching read at the same position
        // in the Parcel constructor.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
        dest.writeInt(textRecordStartTime);
        dest.writeString(videoChallengeText);
    }

    /**
     * createFromParcel delegates to the Parcel constructor. newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<ChallengeTextNodeResult> CREATOR = new Creator<ChallengeTextNodeResult>() {
        @Override
        public ChallengeTextNodeResult createFromParcel(Parcel in) {
            return new ChallengeTextNodeResult(in);
        }

        @Override
        public ChallengeTextNodeResult[] newArray(int size) {
            return new ChallengeTextNodeResult[size];
        }
    };

}
