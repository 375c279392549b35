/*
 * Holds a sender record that Gson parses from JSON and that Android passes between components as a
 * Parcelable. It holds the sender's id, mobile, name, wallet type, balance and limits, plus
 * several PAN, document, validity and declaration status strings, all as text. writeToParcel
 * writes seventeen strings, and the Parcel constructor, called through CREATOR, reads them back in
 * the identical order. The two lists must stay in step. imageBackground is neither a JSON key nor
 * parcelled, so a rebuilt copy falls back to its initial drawable.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.calnoria.R;

import java.util.Random;

import spice.mudra.utils.CommonUtility;

public class FavDtl implements Parcelable
{

    /**
     * Not written to the Parcel. After createFromParcel it holds this initial drawable again,
     * whatever a caller had set before.
     */
    private int imageBackground = R.drawable.circle_image_view_red;

    @SerializedName("senderBalance")
    @Expose
    private String senderBalance;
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


    public String getmLimit() {
        return mLimit;
    }

    public void setmLimit(String mLimit) {
        this.mLimit = mLimit;
    }

    /**
     * Declared after its accessors. Gson matches by key, so its position is irrelevant to parsing,
     * but it is the tenth value in the Parcel order.
     */
    @SerializedName("mLimit")
    @Expose
    private String mLimit;


    @SerializedName("docStatus")
    @Expose
    private String docStatus;

    @SerializedName("form60Status")
    @Expose
    private String form60Status;

    @SerializedName("senderValidity")
    @Expose
    private String senderValidity;

    @SerializedName("senderValidityDesc")
    @Expose
    private String senderValidityDesc;

    @SerializedName("declarationStatus")
    @Expose
    private String declarationStatus;

    @SerializedName("pancardForm60Visibility")
    @Expose
    private String pancardForm60Visibility;

    @SerializedName("bcLimit")
    @Expose
    private String bcLimit;


    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel has no keys. A
     * readString missing for panDesc, for example, would give mLimit the value written for panDesc
     * and shift every later field down to bcLimit.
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

        panDesc = in.readString();

        mLimit = in.readString();

        docStatus = in.readString();

        form60Status = in.readString();

        senderValidity = in.readString();
        senderValidityDesc = in.readString();
        declarationStatus = in.readString();
        pancardForm60Visibility = in.readString();
        bcLimit = in.readString();


    }

    /**
     * Android uses CREATOR to rebuild a FavDtl from a Parcel. newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<FavDtl> CREATOR = new Creator<FavDtl>() {
        @Override
        public FavDtl createFromParcel(Parcel in) {
            return new FavDtl(in);
        }

        @Override
        public FavDtl[] newArray(int size) {
            return new FavDtl[size];
        }
    };

    public String getBcLimit() {
        return bcLimit;
    }

    public void setBcLimit(String bcLimit) {
        this.bcLimit = bcLimit;
    }

    public String getDeclarationStatus() {
        return declarationStatus;
    }

    public void setDeclarationStatus(String declarationStatus) {
        this.declarationStatus = declarationStatus;
    }

    public String getPancardForm60Visibility() {
        return pancardForm60Visibility;
    }

    public void setPancardForm60Visibility(String pancardForm60Visibility) {
        this.pancardForm60Visibility = pancardForm60Visibility;
    }

    public String getSenderValidity() {
        return senderValidity;
    }

    public void setSenderValidity(String senderValidity) {
        this.senderValidity = senderValidity;
    }

    public String getSenderValidityDesc() {
        return senderValidityDesc;
    }

    public void setSenderValidityDesc(String senderValidityDesc) {
        this.senderValidityDesc = senderValidityDesc;
    }


    public String getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public String getForm60Status() {
        return form60Status;
    }

    public void setForm60Status(String form60Status) {
        this.form60Status = form60Status;
    }

    public String getPanDesc() {
        return panDesc;
    }

    public void setPanDesc(String panDesc) {
        this.panDesc = panDesc;
    }

    public String getPanStatus() {
        return panStatus;
    }

    public void setPanStatus(String panStatus) {
        this.panStatus = panStatus;
    }


    /**
     * Gson uses this no-argument constructor, so field initialisers such as imageBackground apply
     * to parsed objects.
     */
    public FavDtl() {

    }

    /**
     * Returns a uniform random int from min to max inclusive: nextInt(max - min + 1) yields 0 to
     * max - min, then min is added. For min 1 and max 3, nextInt(3) gives 0, 1 or 2, so the result
     * is 1, 2 or 3. If max is below min, or the span overflows int, nextInt receives a bound below
     * 1 and throws IllegalArgumentException.
     */
    public int randInt(int min, int max) {


        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public int getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getSenderBalance() {
        return senderBalance;
    }

    public void setSenderBalance(String senderBalance) {
        this.senderBalance = senderBalance;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * Returns the stored value passed through CommonUtility.getLast10DigitMobileNumber rather than
     * the raw field. writeToParcel uses the raw field, so the Parcel keeps the unprocessed value.
     */
    public String getSenderMobile() {
        return CommonUtility.getLast10DigitMobileNumber(senderMobile);
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }


    public String getTransferLimitY() {
        return transferLimitY;
    }

    public void setTransferLimitY(String transferLimitY) {
        this.transferLimitY = transferLimitY;
    }

    /**
     * Returns 0 because the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seventeen strings in the order the Parcel constructor reads them, and flags is
     * unused. A null field is written as null and comes back as null from readString.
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

        dest.writeString(mLimit);

        dest.writeString(docStatus);

        dest.writeString(form60Status);

        dest.writeString(senderValidity);

        dest.writeString(senderValidityDesc);
        dest.writeString(declarationStatus);
        dest.writeString(pancardForm60Visibility);
        dest.writeString(bcLimit);


    }
}
