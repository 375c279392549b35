/*
 * Holds wallet history read from JSON: a list of PgTransDtl entries plus an isEof string,
 * parcelable for passing between Android components. Because the list may be null, writeToParcel
 * puts a presence byte before it. The Parcel constructor checks that byte to decide whether a list
 * follows.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletHistoryPayload implements Parcelable {

    public static final Creator<WalletHistoryPayload> CREATOR = new Creator<WalletHistoryPayload>() {
        @Override
        public WalletHistoryPayload createFromParcel(Parcel in) {
            return new WalletHistoryPayload(in);
        }

        @Override
        public WalletHistoryPayload[] newArray(int size) {
            return new WalletHistoryPayload[size];
        }
    };
    @Expose
    @SerializedName("pgTransDtls")
    private List<PgTransDtl> pgTransDtls = new ArrayList<>();
    @Expose
    @SerializedName("isEof")
    private String isEof;

    public WalletHistoryPayload(Parcel in) {
        isEof = in.readString();
        // Example: a two-entry list is written as isEof, byte 0x01, then writeList's count of 2
        // and both entries. A byte of 0x00 means null was written and nothing else follows.
        if (in.readByte() == 0x01) {
            pgTransDtls = new ArrayList<PgTransDtl>();
            in.readList(pgTransDtls, PgTransDtl.class.getClassLoader());
        } else {
            pgTransDtls = null;
        }
    }

    public String getIsEof() {
        return isEof;
    }

    public List<PgTransDtl> getPgTransDtls() {
        return pgTransDtls;
    }

    public void setIsEof(String isEof) {
        this.isEof = isEof;
    }

    public void setPgTransDtls(List<PgTransDtl> pgTransDtls) {
        this.pgTransDtls = pgTransDtls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isEof);
        if (pgTransDtls == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(pgTransDtls);
        }
    }
}
