/*
 * Carries an id with start and stop times for one simple recorder node as a Parcelable. It is
 * built by the three-argument constructor, by setters, or by CREATOR from a Parcel, and it
 * flattens to three ints. Its fields and layout match OSVRecorderNodeResult, but CREATOR yields
 * this type.
 */
package com.zennetia.android.sdk.vidus.pipeline.output;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * This class is used to get result details of SimpleRecorder for node id
 * <p>
 */

@Keep
public class SimpleRecorderNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * The no-argument constructor leaves all three at 0.
     */
    private int id;
    private int startTime;
    private int stopTime;

    public SimpleRecorderNodeResult() {
    }

    /**
     * Reads back id, startTime and stopTime in the order writeToParcel wrote them.
     */
    public SimpleRecorderNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
    }

    /**
     * Assigns all three values in one call instead of three setter calls.
     */
    public SimpleRecorderNodeResult(int id, int startTime, int stopTime) {
        this.id=id;
        this.startTime = startTime;
        this.stopTime = stopTime;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public String toString() {
        // For id 2, start 10 and stop 40 this prints {id=2, startTime=10, stopTime=40}.
        return "{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the Parcel constructor's read order.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
    }

    /**
     * Android locates this field by the name CREATOR. newArray only allocates an array of nulls.
     */
    public static final Creator<SimpleRecorderNodeResult> CREATOR = new Creator<SimpleRecorderNodeResult>() {
        @Override
        public SimpleRecorderNodeResult createFromParcel(Parcel in) {
            return new SimpleRecorderNodeResult(in);
        }

        @Override
        public SimpleRecorderNodeResult[] newArray(int size) {
            return new SimpleRecorderNodeResult[size];
        }
    };

}
