/*
 * Holds the id, timing values and challenge text for one OSV challenge-text node as a Parcelable.
 * Its fields, their parcel order and its string form match ChallengeTextNodeResult, but it is a
 * separate type with its own CREATOR. Setters fill an instance, or CREATOR rebuilds one from a
 * Parcel through the Parcel constructor, which must read in writeToParcel's order.
 */
package com.zennetia.android.sdk.vidus.pipeline.output;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * This class is used to get result details of OSVChallenge for node id
 * <p>
 */

@Keep
public class OSVChallengeTextNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * The ints are 0 and videoChallengeText is null until they are assigned.
     */
    private int id;
    private int startTime;
    private int stopTime;
    private int textRecordStartTime;
    private String videoChallengeText;

    public OSVChallengeTextNodeResult() {
    }

    /**
     * Four ints and then one string, in the same order writeToParcel uses. Any mismatch silently
     * misassigns every later value.
     */
    public OSVChallengeTextNodeResult(Parcel in) {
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
        // A null videoChallengeText prints as videoChallengeText='null'.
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
        // Returning 0 means the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write sequence is the parcel layout: id, startTime, stopTime, textRecordStartTime,
        // videoChallengeText.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
        dest.writeInt(textRecordStartTime);
        dest.writeString(videoChallengeText);
    }

    /**
     * Android requires this public static field to be named CREATOR. createFromParcel hands the
     * Parcel to the Parcel constructor, and newArray makes an array of nulls.
     */
    public static final Creator<OSVChallengeTextNodeResult> CREATOR = new Creator<OSVChallengeTextNodeResult>() {
        @Override
        public OSVChallengeTextNodeResult createFromParcel(Parcel in) {
            return new OSVChallengeTextNodeResult(in);
        }

        @Override
        public OSVChallengeTextNodeResult[] newArray(int size) {
            return new OSVChallengeTextNodeResult[size];
        }
    };

}
