package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the import beneficiary call: the beneficiaries that can be imported and how many of
 * them may be imported at once. Parcelable so that ImportBeneModel can travel in an Intent.
 */
public class ImportBenePayload implements Parcelable {
    @SerializedName("beneDetails")
    @Expose
    private List<ImportBeneDetail> beneDetails = null;
    @SerializedName("eligForImport")
    @Expose
    private int eligForImport;
    @SerializedName("seed")
    @Expose
    private String seed;
    @SerializedName("hashCount")
    @Expose
    private String hashCount;

    public ImportBenePayload() {
    }

    protected ImportBenePayload(Parcel in) {
        beneDetails = in.createTypedArrayList(ImportBeneDetail.CREATOR);
        eligForImport = in.readInt();
        seed = in.readString();
        hashCount = in.readString();
    }

    public static final Creator<ImportBenePayload> CREATOR = new Creator<ImportBenePayload>() {
        @Override
        public ImportBenePayload createFromParcel(Parcel in) {
            return new ImportBenePayload(in);
        }

        @Override
        public ImportBenePayload[] newArray(int size) {
            return new ImportBenePayload[size];
        }
    };

    public List<ImportBeneDetail> getBeneDetails() {
        return beneDetails;
    }

    public void setBeneDetails(List<ImportBeneDetail> beneDetails) {
        this.beneDetails = beneDetails;
    }

    public int getEligForImport() {
        return eligForImport;
    }

    public void setEligForImport(int eligForImport) {
        this.eligForImport = eligForImport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(beneDetails);
        dest.writeInt(eligForImport);
        dest.writeString(seed);
        dest.writeString(hashCount);
    }

    public String getSeed() {
        return seed;
    }

    public String getHashCount() {
        return hashCount;
    }
}
