/*
 * Holds one server payload as plain values. Gson fills the annotated fields from their JSON keys,
 * and the getters and setters pass values through without checks or conversion. The class is
 * Parcelable so an instance can be written into a Parcel, as Intent and Bundle extras require.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Two list fields carry a presence byte so that null
 * survives the trip. The only constructor declared takes a Parcel.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayLoadInit implements Parcelable {

    @SerializedName("agentName")
    @Expose
    private String agentName;

    @SerializedName("agentMobileNo")
    @Expose
    private String agentMobileNo;

    @SerializedName("agentBal")
    @Expose
    private String agentBal;

    /**
     * The field starts as an empty list, but the Parcel constructor replaces it with a fresh list
     * or with null, depending on the presence byte. setFavDtls also accepts null, so readers
     * cannot rely on it being non-null.
     */
    @SerializedName("favDtls")
    @Expose
    private List<FavDtl> favDtls = new ArrayList<>();

    /**
     * udf1 to udf10 are parceled back to back, in numeric order, right after the favDtls block. A
     * field inserted here must be added at the same spot in both writeToParcel and the Parcel
     * constructor.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf5")
    @Expose
    private String udf5;
    @SerializedName("udf6")
    @Expose
    private String udf6;
    @SerializedName("udf7")
    @Expose
    private String udf7;
    @SerializedName("udf8")
    @Expose
    private String udf8;
    @SerializedName("udf9")
    @Expose
    private String udf9;
    @SerializedName("udf10")
    @Expose
    private String udf10;

    @SerializedName("aadhaarDocText")
    @Expose
    private String aadhaarDocText;

    @SerializedName("splashData")
    @Expose
    private String splashData;

    @SerializedName("panCardText")
    @Expose
    private String panCardText;

    @SerializedName("declarationText")
    @Expose
    private String declarationText;

    @SerializedName("form60Text")
    @Expose
    private String form60Text;

    @SerializedName("decFormText")
    @Expose
    private String decFormText;

    @SerializedName("bussdtls")
    @Expose
    private String bussdtls;

    @SerializedName("decTopHeading")
    @Expose
    private String decTopHeading;

    @SerializedName("decBottomHeading")
    @Expose
    private String decBottomHeading;

    @SerializedName("senderTNC")
    @Expose
    private String senderTNC;

    @SerializedName("senderVerfiyText")
    @Expose
    private String senderVerfiyText;

    @SerializedName("senderVisibility")
    @Expose
    private String senderVisibility;

    @SerializedName("senderTitle")
    @Expose
    private String senderTitle;

    /**
     * Unlike favDtls, this list has no initializer, so it stays null until JSON or setIncomeSlabs
     * fills it. Its elements are whatever untyped objects the deserializer produced. It is
     * declared mid-class but is parceled last, after xmlKycVideo.
     */
    @SerializedName("incomeSlabs")
    @Expose
    private List<Object> incomeSlabs;

    @SerializedName("senderRegTnc")
    @Expose
    private String senderRegTnc;

    /**
     * The field name starts with a capital letter. That is why setOtpTimeInterval assigns it
     * without this: the parameter otpTimeInterval differs in case and does not shadow it.
     */
    @SerializedName("OtpTimeInterval")
    @Expose
    private String OtpTimeInterval;

    @SerializedName("aadhaarOffLineConsent")
    @Expose
    private String aadhaarOffLineConsent;

    @SerializedName("senderRegTncFlag")
    @Expose
    private String senderRegTncFlag;

    @Expose
    @SerializedName("magicashRedirection")
    private String magicashRedirection;

    @SerializedName("magiCashPromotionBanner")
    @Expose
    private String magiCashPromotionBanner;

    @SerializedName("v")
    @Expose
    private String v;

    @SerializedName("xmlKycVideo")
    @Expose
    private String  xmlKycVideo;

    /**
     * Android rebuilds instances through this static CREATOR field. createFromParcel delegates to
     * the Parcel constructor, so the read order lives only there. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<PayLoadInit> CREATOR = new Creator<PayLoadInit>() {
        @Override
        public PayLoadInit createFromParcel(Parcel in) {
            return new PayLoadInit(in);
        }

        @Override
        public PayLoadInit[] newArray(int size) {
            return new PayLoadInit[size];
        }
    };


    public String getAadhaarDocText() {
        return aadhaarDocText;
    }

    public void setAadhaarDocText(String aadhaarDocText) {
        this.aadhaarDocText = aadhaarDocText;
    }

    /**
     * The balance is kept as the raw string from JSON. Nothing here parses it, so a caller
     * converting it to a number must handle null, empty or non-numeric text.
     */
    public String getAgentBal() {
        return agentBal;
    }

    public void setAgentBal(String agentBal) {
        this.agentBal = agentBal;
    }

    public String getAgentMobileNo() {
        return agentMobileNo;
    }

    public void setAgentMobileNo(String agentMobileNo) {
        this.agentMobileNo = agentMobileNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getBussdtls() {
        return bussdtls;
    }

    public void setBussdtls(String bussdtls) {
        this.bussdtls = bussdtls;
    }

    public String getDecBottomHeading() {
        return decBottomHeading;
    }

    public void setDecBottomHeading(String decBottomHeading) {
        this.decBottomHeading = decBottomHeading;
    }

    public String getDecFormText() {
        return decFormText;
    }

    public void setDecFormText(String decFormText) {
        this.decFormText = decFormText;
    }

    public String getDecTopHeading() {
        return decTopHeading;
    }

    public void setDecTopHeading(String decTopHeading) {
        this.decTopHeading = decTopHeading;
    }

    public String getDeclarationText() {
        return declarationText;
    }

    public void setDeclarationText(String declarationText) {
        this.declarationText = declarationText;
    }

    /**
     * Returns the live list, not a copy. Changes a caller makes to it show up in this object and
     * in any later writeToParcel.
     */
    public List<FavDtl> getFavDtls() {
        return favDtls;
    }

    public void setFavDtls(List<FavDtl> favDtls) {
        this.favDtls = favDtls;
    }

    public String getForm60Text() {
        return form60Text;
    }

    public void setForm60Text(String form60Text) {
        this.form60Text = form60Text;
    }

    /**
     * Returns the live list or null, not a copy. Edits by the caller change what writeToParcel
     * later writes.
     */
    public List<Object> getIncomeSlabs() {
        return incomeSlabs;
    }

    public void setIncomeSlabs(List<Object> incomeSlabs) {
        this.incomeSlabs = incomeSlabs;
    }

    public String getPanCardText() {
        return panCardText;
    }

    public void setPanCardText(String panCardText) {
        this.panCardText = panCardText;
    }

    public String getSenderVerfiyText() {
        return senderVerfiyText;
    }

    public void setSenderVerfiyText(String senderVerfiyText) {
        this.senderVerfiyText = senderVerfiyText;
    }

    public String getSenderRegTnc() {
        return senderRegTnc;
    }

    public void setSenderRegTnc(String senderRegTnc) {
        this.senderRegTnc = senderRegTnc;
    }

    public String getSplashData() {
        return splashData;
    }

    public void setSplashData(String splashData) {
        this.splashData = splashData;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf10() {
        return udf10;
    }

    public void setUdf10(String udf10) {
        this.udf10 = udf10;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getUdf6() {
        return udf6;
    }

    public void setUdf6(String udf6) {
        this.udf6 = udf6;
    }

    public String getUdf7() {
        return udf7;
    }

    public void setUdf7(String udf7) {
        this.udf7 = udf7;
    }

    public String getUdf8() {
        return udf8;
    }

    public void setUdf8(String udf8) {
        this.udf8 = udf8;
    }

    public String getUdf9() {
        return udf9;
    }

    public void setUdf9(String udf9) {
        this.udf9 = udf9;
    }

    public String getSenderTNC() {
        return senderTNC;
    }

    public void setSenderTNC(String senderTNC) {
        this.senderTNC = senderTNC;
    }

    public String getSenderVisibility() {
        return senderVisibility;
    }

    public void setSenderVisibility(String senderVisibility) {
        this.senderVisibility = senderVisibility;
    }

    public String getOtpTimeInterval() {
        return OtpTimeInterval;
    }

    public void setOtpTimeInterval(String otpTimeInterval) {
        OtpTimeInterval = otpTimeInterval;
    }

    public String getAadhaarOffLineConsent() {
        return aadhaarOffLineConsent;
    }

    public void setAadhaarOffLineConsent(String aadhaarOffLineConsent) {
        this.aadhaarOffLineConsent = aadhaarOffLineConsent;
    }

    public String getSenderRegTncFlag() {
        return senderRegTncFlag;
    }

    public void setSenderRegTncFlag(String senderRegTncFlag) {
        this.senderRegTncFlag = senderRegTncFlag;
    }

    public String getMagicashRedirection() {
        return magicashRedirection;
    }

    public void setMagicashRedirection(String magicashRedirection) {
        this.magicashRedirection = magicashRedirection;
    }

    public String getMagiCashPromotionBanner() {
        return magiCashPromotionBanner;
    }

    public void setMagiCashPromotionBanner(String magiCashPromotionBanner) {
        this.magiCashPromotionBanner = magiCashPromotionBanner;
    }

    public String getSenderTitle() {
        return senderTitle;
    }

    public void setSenderTitle(String senderTitle) {
        this.senderTitle = senderTitle;
    }

    /**
     * Returns null unless the value came from JSON, directly or carried through a Parcel; no setter
     * assigns it.
     */
    public String getV() {
        return v;
    }

    public String getXmlKycVideo() {
        return xmlKycVideo;
    }

    public void setXmlKycVideo(String xmlKycVideo) {
        this.xmlKycVideo = xmlKycVideo;
    }

    /**
     * Reads in exactly the sequence writeToParcel writes: three agent strings, the favDtls block,
     * udf1 to udf10, then twenty-one text strings ending with v and xmlKycVideo, then the
     * incomeSlabs block. A mismatch in order or count shifts every later value into the wrong
     * field instead of failing.
     */
    public PayLoadInit(Parcel in) {
        agentName = in.readString();
        agentMobileNo = in.readString();
        agentBal = in.readString();
        // Example: a list of two FavDtl entries was written as 0x01 plus the list, so this branch
        // creates an empty ArrayList and readList appends both entries. A null list was written as
        // 0x00 alone, so nothing more is read and favDtls becomes null. An empty list takes the
        // 0x01 path and comes back empty, not null.
        if (in.readByte() == 0x01) {
            favDtls = new ArrayList<FavDtl>();
            // The FavDtl class loader is passed so readList can resolve that class for elements
            // written as Parcelable or Serializable values.
            in.readList(favDtls, FavDtl.class.getClassLoader());
        } else {
            favDtls = null;
        }
        udf1 = in.readString();
        udf2 = in.readString();
        udf3 = in.readString();
        udf4 = in.readString();
        udf5 = in.readString();
        udf6 = in.readString();
        udf7 = in.readString();
        udf8 = in.readString();
        udf9 = in.readString();
        udf10 = in.readString();
        aadhaarDocText = in.readString();
        splashData = in.readString();
        panCardText = in.readString();
        declarationText = in.readString();
        form60Text = in.readString();
        decFormText = in.readString();
        bussdtls = in.readString();
        decTopHeading = in.readString();
        decBottomHeading = in.readString();
        senderTNC = in.readString();
        senderVerfiyText = in.readString();
        senderVisibility = in.readString();
        senderTitle = in.readString();
        senderRegTnc = in.readString();
        OtpTimeInterval = in.readString();
        aadhaarOffLineConsent = in.readString();
        senderRegTncFlag = in.readString();
        magicashRedirection = in.readString();
        magiCashPromotionBanner = in.readString();
        v = in.readString();
        xmlKycVideo = in.readString();
        // The same presence-byte rule applies here: any byte other than 0x01 leaves incomeSlabs
        // null and reads no list.
        if (in.readByte() == 0x01) {
            incomeSlabs = new ArrayList<Object>();
            // Object.class.getClassLoader() returns null in Java, the bootstrap loader, so no app
            // class loader is supplied for these untyped elements.
            in.readList(incomeSlabs, Object.class.getClassLoader());
        } else {
            incomeSlabs = null;
        }
    }

    /**
     * Returns 0 because nothing written is a file descriptor, the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 34 strings and two marked lists, and ignores flags. writeString handles null
     * directly, so string fields need no marker. readList only fills a list the caller supplies
     * and cannot itself hand back null, so the 0x00/0x01 byte carries that case for each list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentName);
        dest.writeString(agentMobileNo);
        dest.writeString(agentBal);
        if (favDtls == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // Each element passes through Parcel.writeValue, which throws for a type it cannot
            // encode. FavDtl must therefore remain a type Parcel can write.
            dest.writeList(favDtls);
        }
        dest.writeString(udf1);
        dest.writeString(udf2);
        dest.writeString(udf3);
        dest.writeString(udf4);
        dest.writeString(udf5);
        dest.writeString(udf6);
        dest.writeString(udf7);
        dest.writeString(udf8);
        dest.writeString(udf9);
        dest.writeString(udf10);
        dest.writeString(aadhaarDocText);
        dest.writeString(splashData);
        dest.writeString(panCardText);
        dest.writeString(declarationText);
        dest.writeString(form60Text);
        dest.writeString(decFormText);
        dest.writeString(bussdtls);
        dest.writeString(decTopHeading);
        dest.writeString(decBottomHeading);
        dest.writeString(senderTNC);
        dest.writeString(senderVerfiyText);
        dest.writeString(senderVisibility);
        dest.writeString(senderTitle);
        dest.writeString(senderRegTnc);
        dest.writeString(OtpTimeInterval);
        dest.writeString(aadhaarOffLineConsent);
        dest.writeString(senderRegTncFlag);
        dest.writeString(magicashRedirection);
        dest.writeString(magiCashPromotionBanner);
        dest.writeString(v);
        dest.writeString(xmlKycVideo);
        // incomeSlabs goes last, so this block must stay matched with the tail of the Parcel
        // constructor.
        if (incomeSlabs == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // Untyped elements go through writeValue as well, so any element the JSON produced
            // must be a type Parcel can encode, or this call throws.
            dest.writeList(incomeSlabs);
        }
    }
}
