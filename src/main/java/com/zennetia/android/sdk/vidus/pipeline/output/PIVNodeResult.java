/*
 * Holds one PIV node's id, timing values, question and answer, button labels, a text-to-speak
 * value with a fallback text, and an image reference id, carried as a Parcelable. An instance is
 * filled by setters or rebuilt from a Parcel by CREATOR through the Parcel constructor. The
 * flattened form is four ints followed by seven strings, and writeToParcel and the constructor
 * must agree on that order.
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
public class PIVNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * The ints are 0 and every string is null until assigned.
     */
    private int id;
    private int startTime;
    private int stopTime;
    private int speechEndTime;
    private String videoChallengeQuestion;
    private String videoChallengeAnswer;
    private String positiveButtonText;
    private String negativeButtonText;
    private String videoChallengeTextToSpeak;
    private String fallbackVideoChallengeTextToSpeak;
    private String imageReferenceId;

    public PIVNodeResult() {
    }

    /**
     * Read order: id, startTime, stopTime, speechEndTime, then question, answer, positive label,
     * negative label, text to speak, fallback text to speak, image reference id. Parcel keeps no
     * field names, so this must match writeToParcel position by position.
     */
    public PIVNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
        speechEndTime = in.readInt();
        videoChallengeQuestion = in.readString();
        videoChallengeAnswer = in.readString();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        // The primary and fallback speak texts are adjacent strings. Swapping these two reads
        // would silently exchange their values.
        videoChallengeTextToSpeak = in.readString();
        fallbackVideoChallengeTextToSpeak = in.readString();
        imageReferenceId = in.readString();
    }

    public String getFallbackVideoChallengeTextToSpeak() {
        return fallbackVideoChallengeTextToSpeak;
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
     * getSetImageReferenceId and setSetImageReferenceId read and write imageReferenceId.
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

    public String getVideoChallengeTextToSpeak() {
        return videoChallengeTextToSpeak;
    }

    public void setFallbackVideoChallengeTextToSpeak(String fallbackVideoChallengeTextToSpeak) {
        this.fallbackVideoChallengeTextToSpeak = fallbackVideoChallengeTextToSpeak;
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

    public void setVideoChallengeTextToSpeak(String videoChallengeTextToSpeak) {
        this.videoChallengeTextToSpeak = videoChallengeTextToSpeak;
    }

    @Override
    public String toString() {
        // Every string appears in single quotes and all eleven fields are listed, so a null
        // fallback prints as fallbackVideoChallengeTextToSpeak='null'.
        return "{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", speechEndTime=" + speechEndTime +
                ", videoChallengeQuestion='" + videoChallengeQuestion + '\'' +
                ", videoChallengeAnswer='" + videoChallengeAnswer + '\'' +
                ", positiveButtonText='" + positiveButtonText + '\'' +
                ", negativeButtonText='" + negativeButtonText + '\'' +
                ", videoChallengeTextToSpeak='" + videoChallengeTextToSpeak + '\'' +
                ", fallbackVideoChallengeTextToSpeak='" + fallbackVideoChallengeTextToSpeak + '\'' +
                ", imageReferenceId='" + imageReferenceId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel has no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The ints are written first, then the seven strings. This sequence defines what the
        // Parcel constructor expects.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
        dest.writeInt(speechEndTime);
        dest.writeString(videoChallengeQuestion);
        dest.writeString(videoChallengeAnswer);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        // The speak text is written before its fallback, matching the read order.
        dest.writeString(videoChallengeTextToSpeak);
        dest.writeString(fallbackVideoChallengeTextToSpeak);
        dest.writeString(imageReferenceId);
    }

    /**
     * Must stay public, static and named CREATOR for Android to unparcel the type. newArray gives
     * an array of nulls of the given size.
     */
    public static final Creator<PIVNodeResult> CREATOR = new Creator<PIVNodeResult>() {
        @Override
        public PIVNodeResult createFromParcel(Parcel in) {
            return new PIVNodeResult(in);
        }

        @Override
        public PIVNodeResult[] newArray(int size) {
            return new PIVNodeResult[size];
        }
    };

}
