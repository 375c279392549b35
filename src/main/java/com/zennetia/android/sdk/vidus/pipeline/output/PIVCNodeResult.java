/*
 * Holds one PIVC node's id, timing values, a question and answer pair, two button labels, an image
 * reference id and a display text, and moves them between Android components as a Parcelable.
 * Setters fill an instance, or CREATOR rebuilds one through the Parcel constructor. Both
 * directions use a single positional layout of four ints followed by six strings, so the writes
 * and reads must stay in step.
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
public class PIVCNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * Int fields default to 0 and the six strings to null until they are set or read from a
     * Parcel.
     */
    private int id;
    private int startTime;
    private int stopTime;
    private int speechEndTime;
    private String videoChallengeQuestion;
    private String videoChallengeAnswer;
    private String positiveButtonText;
    private String negativeButtonText;
    private String imageReferenceId;
    private String displayText;

    public PIVCNodeResult() {
    }

    /**
     * Reads four ints, then six strings in the order question, answer, positive label, negative
     * label, image reference id, display text. This exactly mirrors writeToParcel; reordering any
     * pair would swap values between fields without error.
     */
    public PIVCNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
        speechEndTime = in.readInt();
        videoChallengeQuestion = in.readString();
        videoChallengeAnswer = in.readString();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        imageReferenceId = in.readString();
        displayText = in.readString();
    }

    public String getDisplayText() {
        return displayText;
    }

    public int getId() {
        return id;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    /**
     * getSetImageReferenceId and setSetImageReferenceId are the accessor pair for
     * imageReferenceId.
     */
    public String getSetImageReferenceId() {
        return imageReferenceId;
    }

    public int getSpeechEndTime() {
        return speechEndTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStopTime() {
        return stopTime;
    }

    public String getVideoChallengeAnswer() {
        return videoChallengeAnswer;
    }

    public String getVideoChallengeQuestion() {
        return videoChallengeQuestion;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public void setSetImageReferenceId(String imageReferenceId) {
        this.imageReferenceId = imageReferenceId;
    }

    public void setSpeechEndTime(int speechEndTime) {
        this.speechEndTime = speechEndTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public void setVideoChallengeAnswer(String videoChallengeAnswer) {
        this.videoChallengeAnswer = videoChallengeAnswer;
    }

    public void setVideoChallengeQuestion(String videoChallengeQuestion) {
        this.videoChallengeQuestion = videoChallengeQuestion;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, so a null label shows as
        // positiveButtonText='null'.
        return "{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", speechEndTime=" + speechEndTime +
                ", videoChallengeQuestion='" + videoChallengeQuestion + '\'' +
                ", videoChallengeAnswer='" + videoChallengeAnswer + '\'' +
                ", positiveButtonText='" + positiveButtonText + '\'' +
                ", negativeButtonText='" + negativeButtonText + '\'' +
                ", imageReferenceId='" + imageReferenceId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are held in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence is the wire format read back by the Parcel constructor. A new field must
        // go into the same position on both sides.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
        dest.writeInt(speechEndTime);
        // Strings start after the four ints: videoChallengeQuestion first and displayText last.
        dest.writeString(videoChallengeQuestion);
        dest.writeString(videoChallengeAnswer);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        dest.writeString(imageReferenceId);
        dest.writeString(displayText);
    }

    /**
     * Android reaches this field by the name CREATOR. createFromParcel wraps the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<PIVCNodeResult> CREATOR = new Creator<PIVCNodeResult>() {
        @Override
        public PIVCNodeResult createFromParcel(Parcel in) {
            return new PIVCNodeResult(in);
        }

        @Override
        public PIVCNodeResult[] newArray(int size) {
            return new PIVCNodeResult[size];
        }
    };

}
