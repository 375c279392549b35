/*
 * Carries only an id and start and stop times for one OSV recorder node as a Parcelable. Instances
 * come from the three-argument constructor, from setters, or from a Parcel through CREATOR. The
 * parcel layout is three ints in a fixed order.
 */
package com.zennetia.android.sdk.vidus.pipeline.output;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * This class is used to get result details of OSVRecorder for node id
 * <p>
 */

@Keep
public class OSVRecorderNodeResult extends BaseNodeResult implements Parcelable {

    /**
     * All three fields are 0 after the no-argument constructor.
     */
    private int id;
    private int startTime;
    private int stopTime;

    public OSVRecorderNodeResult() {
    }

    /**
     * Reads id, startTime and stopTime in the order writeToParcel writes them.
     */
    public OSVRecorderNodeResult(Parcel in) {
        id = in.readInt();
        startTime = in.readInt();
        stopTime = in.readInt();
    }

    /**
     * Sets all three values at once, so no setters are needed afterwards.
     */
    public OSVRecorderNodeResult(int id, int startTime, int stopTime) {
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
        // Prints as {id=1, startTime=0, stopTime=5} for those values.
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

        // Keep this order aligned with the Parcel constructor; three ints with nothing between
        // them.
        dest.writeInt(id);
        dest.writeInt(startTime);
        dest.writeInt(stopTime);
    }

    /**
     * Found by Android through the name CREATOR. newArray allocates an array of nulls.
     */
    public static final Creator<OSVRecorderNodeResult> CREATOR = new Creator<OSVRecorderNodeResult>() {
        @Override
        public OSVRecorderNodeResult createFromParcel(Parcel in) {
            return new OSVRecorderNodeResult(in);
        }

        @Override
        public OSVRecorderNodeResult[] newArray(int size) {
            return new OSVRecorderNodeResult[size];
        }
    };

}
