/*
 * Holds the id, timing values, declaration text and an int spoken-method value for one declaration
 * node, and moves them between Android components as a Parcelable. An instance is either filled by
 * setters or rebuilt from a Parcel through CREATOR and the Parcel constructor. The flattened
 * layout interleaves types, with a string between the third and fourth ints, so writes and reads
 * must stay in step.
 */
package com.zennetia.android.sdk.vidus.pipeline.output;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * This class is used to get result details for node id
 * <p>
 */

@Keep
public class DeclarationNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * Fields default to 0, or to null for videoDeclarationText, when the no-argument constructor
     * is used.
     */
    private int id;
    private int startTime;
    private int stopTime;
    private String videoDeclarationText;
    private int videoDeclarationSpokenMethod;

    public DeclarationNodeResult() {
    }

    /**
     * Reads int, int, int, string, int. Moving the readString after the last readInt would make
     * that read consume the wrong bytes, because Parcel reads by position and not by type.
     */
    public DeclarationNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
        videoDeclarationText = in.readString();
        videoDeclarationSpokenMethod = in.readInt();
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

    public int getVideoDeclarationSpokenMethod() {
        return videoDeclarationSpokenMethod;
    }

    public String getVideoDeclarationText() {
        return videoDeclarationText;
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

    public void setVideoDeclarationSpokenMethod(int videoDeclarationSpokenMethod) {
        this.videoDeclarationSpokenMethod = videoDeclarationSpokenMethod;
    }

    public void setVideoDeclarationText(String videoDeclarationText) {
        this.videoDeclarationText = videoDeclarationText;
    }

    @Override
    public String toString() {
        // The text is quoted and the spoken-method int is printed bare, for example
        // videoDeclarationText='x', videoDeclarationSpokenMethod=2.
        return "{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", videoDeclarationText='" + videoDeclarationText + '\'' +
                ", videoDeclarationSpokenMethod=" + videoDeclarationSpokenMethod +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 signals that there are no file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order here defines the layout that the Parcel constructor reads back: id, startTime,
        // stopTime, videoDeclarationText, videoDeclarationSpokenMethod.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
        dest.writeString(videoDeclarationText);
        dest.writeInt(videoDeclarationSpokenMethod);
    }

    /**
     * Android looks up this field by the exact name CREATOR to unparcel the type. newArray only
     * sizes an empty array.
     */
    public static final Creator<DeclarationNodeResult> CREATOR = new Creator<DeclarationNodeResult>() {
        @Override
        public DeclarationNodeResult createFromParcel(Parcel in) {
            return new DeclarationNodeResult(in);
        }

        @Override
        public DeclarationNodeResult[] newArray(int size) {
            return new DeclarationNodeResult[size];
        }
    };

}
