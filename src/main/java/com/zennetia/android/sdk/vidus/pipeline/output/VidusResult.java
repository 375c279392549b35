/*
 * Carries the outcome of a workflow as a Parcelable: per-node results in a sparse array keyed by
 * int node id, plus the video path, reference id and image path. The parcel constructor and
 * writeToParcel must read and write the same four fields in the same order: node results,
 * videoPath, referenceId, imagePath. The typed getters fetch a node by key and cast it to one
 * result subtype, so the caller must know which subtype was stored under that id.
 */
package com.zennetia.android.sdk.vidus.pipeline.output;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.vidus.pipeline.SparseArrayParcelable;

public class VidusResult implements Parcelable {

    @Keep
    public static final int RESULT_ERROR = 0x64;
    public static final Creator<VidusResult> CREATOR = new Creator<VidusResult>() {
        @Override
        public final VidusResult createFromParcel(final Parcel parcel) {
            return new VidusResult(parcel);
        }

        @Override
        public final VidusResult[] newArray(final int size) {
            return new VidusResult[size];
        }
    };
    public SparseArrayParcelable<BaseNodeResult> nodeResults;
    public String videoPath;
    public String referenceId;
    public String imagePath;

    public VidusResult(final Parcel parcel) {
        // readValue needs a class loader that can load the custom SparseArrayParcelable type; the
        // result is cast without a check to hold BaseNodeResult entries.
        this.nodeResults = (SparseArrayParcelable<BaseNodeResult>) parcel.readValue((
                SparseArrayParcelable.class).getClassLoader());
        // The three strings come back in the order writeToParcel wrote them; swapping any two
        // would silently mix up the paths and the reference id.
        this.videoPath = parcel.readString();
        this.referenceId = parcel.readString();
        this.imagePath = parcel.readString();
    }

    /**
     * Stores the array as given, so nodeResults may be null here, and every by-id getter would
     * then throw NullPointerException.
     */
    public VidusResult(final String referenceId, final String videoPath,
                       final String imagePath, final SparseArrayParcelable<BaseNodeResult> nodeResults) {
        this.nodeResults = nodeResults;
        this.videoPath = videoPath;
        this.referenceId = referenceId;
        this.imagePath = imagePath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Keep
    public ChallengeCodeNodeResult getChallengeCodeNodeById(final int key) {
        // Throws ClassCastException if the node stored under key is a different result subtype;
        // the other typed getters below behave the same way.
        return (ChallengeCodeNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public ChallengeTextNodeResult getChallengeTextNodeById(final int key) {
        return (ChallengeTextNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public DeclarationNodeResult getDeclarationNodeById(final int key) {
        return (DeclarationNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public String getImagePath() {
        return this.imagePath;
    }

    @Keep
    public BaseNodeResult getNodeById(final int key) {
        return this.nodeResults.get(key);
    }

    @Keep
    public SparseArrayParcelable getNodeResultArray() {
        return this.nodeResults;
    }

    @Keep
    public OSVChallengeTextNodeResult getOSVChallengeTextNodeById(final int key) {
        return (OSVChallengeTextNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public OSVRecorderNodeResult getOSVRecorderNodeById(final int key) {
        return (OSVRecorderNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public PIVCNodeResult getPIVCNodeById(final int key) {
        return (PIVCNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public PIVNodeResult getPIVNodeById(final int key) {
        return (PIVNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public String getReferenceId() {
        return this.referenceId;
    }

    @Keep
    public SimpleRecorderNodeResult getSimpleRecorderNodeById(final int key) {
        return (SimpleRecorderNodeResult) this.nodeResults.get(key);
    }

    @Keep
    public String getVideoPath() {
        return this.videoPath;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // writeValue records the value's type ahead of its data, which lets the readValue call in
        // the parcel constructor rebuild the array.
        parcel.writeValue(this.nodeResults);
        parcel.writeString(this.videoPath);
        parcel.writeString(this.referenceId);
        parcel.writeString(this.imagePath);
    }
}
