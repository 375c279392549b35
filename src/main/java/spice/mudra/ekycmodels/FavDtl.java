/*
 * Holds one sender record read from JSON by Gson, with string fields for identity, wallet,
 * balance, transfer limits and PAN status, plus an avatar background drawable id. As a Parcelable
 * it crosses Android components: writeToParcel writes the nine strings in a fixed order and the
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package spice.mudra.ekycmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.calnoria.R;

import java.util.Random;

import spice.mudra.EKYCModule.CommonUtility;

public class FavDtl implements Parcelable {
    @SerializedName("senderId")
    @Expose
    private String senderId;
    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("walletType")
    @Expose
    private String walletType;
    @SerializedName("senderBalance")
    @Expose
    private String senderBalance;

    @SerializedName("transferLimit")
    @Expose
    private String transferLimit;

    @SerializedName("panStatus")
    @Expose
    private String panStatus;

    @SerializedName("transferLimitY")
    @Expose
    private String transferLimitY;

    @SerializedName("panDesc")
    @Expose
    private String panDesc;
    /**
     * Carries no Gson annotations and is left out of the parcel, so a copy recreated from a Parcel
     * always starts again at the red circle default.
     */
    private int imageBackground = R.drawable.circle_image_view_red;

    /**
     * Gson can use this no-argument constructor reflectively when building instances from JSON;
     * outside callers have only the Parcel constructor.
     */
    private FavDtl() {
    }

    public int getImageBackground() {
        return imageBackground;
    }

    public String getPanDesc() {
        return panDesc;
    }

    public String getPanStatus() {
        return panStatus;
    }

    public String getSenderBalance() {
        return senderBalance;
    }

    public String getSenderId() {
        return senderId;
    }

    /**
     * Passes the stored value through CommonUtility.getLast10DigitMobileNumber, so the result can
     * differ from what setSenderMobile stored, while writeToParcel writes the raw field.
     */
    public String getSenderMobile() {
        return CommonUtility.getLast10DigitMobileNumber(senderMobile);
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public String getTransferLimitY() {
        return transferLimitY;
    }

    public String getWalletType() {
        return walletType;
    }

    /**
     * Returns a value in the inclusive range min to max: for min 1 and max 6, nextInt(6) gives 0
     * to 5 and adding 1 gives 1 to 6. If max is below min, or the span overflows int, the bound is
     * not positive and Random throws IllegalArgumentException.
     */
    public int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }

    public void setPanDesc(String panDesc) {
        this.panDesc = panDesc;
    }

    public void setPanStatus(String panStatus) {
        this.panStatus = panStatus;
    }

    public void setSenderBalance(String senderBalance) {
        this.senderBalance = senderBalance;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }

    public void setTransferLimitY(String transferLimitY) {
        this.transferLimitY = transferLimitY;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in FavDtl(Parcel) exactly; a new field has to be added
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
        dest.writeString(senderMobile);
        dest.writeString(senderName);
        dest.writeString(walletType);
        dest.writeString(senderBalance);
        dest.writeString(transferLimit);
        dest.writeString(panStatus);
        dest.writeString(transferLimitY);
        dest.writeString(panDesc);
    }

    public static final Parcelable.Creator<FavDtl> CREATOR = new Parcelable.Creator<FavDtl>() {
        @Override
        public FavDtl createFromParcel(Parcel source) {
            return new FavDtl(source);
        }

        @Override
        public FavDtl[] newArray(int size) {
            return new FavDtl[size];
        }
    };

    /**
     * A Parcel carries no field names, so values are read strictly in writeToParcel's order; a
     * string written as null reads back as null.
     */
    public FavDtl(Parcel in) {
        senderId = in.readString();
        senderMobile = in.readString();
        senderName = in.readString();
        walletType = in.readString();
        senderBalance = in.readString();
        transferLimit = in.readString();
        panStatus = in.readString();
        transferLimitY = in.readString();
        panDesc= in.readString();
    }
}
