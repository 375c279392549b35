/*
 * Carries one beneficiary entry that Gson reads from JSON and that Android components can pass to
 * each other as a Parcelable. Six string fields travel in both forms. The selection flag and
 * background drawable id are not written to the Parcel. The Parcel constructor and writeToParcel
 * must keep the same field order, because a Parcel is read by position, not by name.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.calnoria.R;

public class ImportBeneDetail implements Parcelable {
    @SerializedName("beneId")
    @Expose
    private String beneId;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneAccNo")
    @Expose
    private String beneAccNo;
    @SerializedName("bankIfsc")
    @Expose
    private String bankIfsc;
    @SerializedName("isImps")
    @Expose
    private String isImps;
    @SerializedName("beneVeriStatus")
    @Expose
    private String beneVeriStatus;

    private boolean isSelected = false;
    private int imageBackground = R.drawable.circle_image_view_red;

    /**
     * This is the only constructor, and it reads the strings in exactly the order writeToParcel
     * writes them. Swapping two reads would, for example, put the name into beneId with no error
     * raised.
     */
    public ImportBeneDetail(Parcel in) {
        beneId = in.readString();
        beneName = in.readString();
        beneAccNo = in.readString();
        bankIfsc = in.readString();
        isImps = in.readString();
        beneVeriStatus = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild single instances and
     * arrays of this type from a Parcel.
     */
    public static final Creator<ImportBeneDetail> CREATOR = new Creator<ImportBeneDetail>() {
        @Override
        public ImportBeneDetail createFromParcel(Parcel in) {
            return new ImportBeneDetail(in);
        }

        @Override
        public ImportBeneDetail[] newArray(int size) {
            return new ImportBeneDetail[size];
        }
    };

    public String getBankIfsc() {
        return bankIfsc;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneId() {
        return beneId;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneVeriStatus() {
        return beneVeriStatus;
    }

    public int getImageBackground() {
        return imageBackground;
    }

    public String getIsImps() {
        return isImps;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneVeriStatus(String beneVeriStatus) {
        this.beneVeriStatus = beneVeriStatus;
    }

    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }

    public void setIsImps(String isImps) {
        this.isImps = isImps;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beneId);
        dest.writeString(beneName);
        dest.writeString(beneAccNo);
        dest.writeString(bankIfsc);
        dest.writeString(isImps);
        dest.writeString(beneVeriStatus);
    }
}
