/*
 * Pairs a JobType with a list of TagValue items as one Parcelable unit. The type goes into the
 * Parcel first, with its class name, and the list follows, so the Parcel constructor must read
 * them in that same order.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Job implements Parcelable {

    private JobType type;
    private List<TagValue> items;

    public Job() {
    }

    public Job(Parcel in) {
        type = in.readParcelable(JobType.class.getClassLoader());
        // readArrayList resolves each element's class through the TagValue class loader. writeList
        // stores each item with a type marker, and a list written as null comes back null rather
        // than empty.
        items = in.readArrayList(TagValue.class.getClassLoader());
    }

    public List<TagValue> getItems() {
        return items;
    }

    public JobType getType() {
        return type;
    }

    public void setItems(List<TagValue> items) {
        this.items = items;
    }

    public void setType(JobType type) {
        this.type = type;
    }

    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeList(items);
    }

    public Job(JobType type, List<TagValue> items) {
        this.type = type;
        this.items = items;
    }
}
