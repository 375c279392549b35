package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payload of a UPI collect reply: the transaction id the status checks send back, and the
 * bank's reference number. The parcel layout is the two strings in that order.
 */
public class PayLoadUPIResponse implements Parcelable {

    public static final Creator<PayLoadUPIResponse> CREATOR = new Creator<PayLoadUPIResponse>() {
        @Override
        public PayLoadUPIResponse createFromParcel(Parcel in) {
            return new PayLoadUPIResponse(in);
        }

        @Override
        public PayLoadUPIResponse[] newArray(int size) {
            return new PayLoadUPIResponse[size];
        }
    };
    @Expose
    @SerializedName("txnId")
    private String txnId;
    @Expose
    @SerializedName("bankRrn")
    private String bankRrn;

    public PayLoadUPIResponse(Parcel in) {
        txnId = in.readString();
        bankRrn = in.readString();
    }

    public String getTxnId() {
        return txnId;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txnId);
        dest.writeString(bankRrn);
    }
}
