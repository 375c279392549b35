/*
 * Carries one access point's settings across a Parcel. The nested enums map wire values (ints or
 * strings) to typed constants, and each enum's toEnum falls back to a default for values it does
 * not recognise. writeToParcel writes 23 values in a fixed order, replacing any null enum field
 * with its default constant's value. readFromParcel and CREATOR both go through readInto, so a
 * single method defines the read side of the layout.
 */
package com.brirara.apiservice.aidl.system.telephony;

import android.os.Parcel;
import android.os.Parcelable;

public class APNInfo implements Parcelable {

    /**
     * Authentication type carried on the wire as an int.
     */
    public enum APNAuthTypeEnum {
        NONE(0),
        PAP(1),
        CHAP(2),
        PAP_CHAP(3),
        UNKNOWN(-1);

        /**
         * Maps 0 to 3 to their constants and any other int to UNKNOWN. For example, a 7 read from
         * a parcel becomes UNKNOWN and is written back as -1, so an unrecognised code does not
         * survive a round trip.
         */
        public static APNAuthTypeEnum toEnum(int value) {
            switch (value) {
                case 0:
                    return APNAuthTypeEnum.NONE;
                case 1:
                    return APNAuthTypeEnum.PAP;
                case 2:
                    return APNAuthTypeEnum.CHAP;
                case 3:
                    return APNAuthTypeEnum.PAP_CHAP;
                default:
                    return APNAuthTypeEnum.UNKNOWN;
            }
        }

        int value;

        APNAuthTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Protocol carried on the wire as a string. IPV4's wire value is "IP", not "IPV4".
     */
    public enum APNProtocolTypeEnum {
        IPV4("IP"),
        IPV6("IPV6"),
        IPV4_IPV6("IPV4V6");

        /**
         * Matching uses case-sensitive equals on the known value. A null, a lowercase "ipv6" or
         * any other string falls through to IPV4.
         */
        public static APNProtocolTypeEnum toEnum(String value) {
            if (IPV4.getValue().equals(value))
                return IPV4;
            if (IPV6.getValue().equals(value))
                return IPV6;
            if (IPV4_IPV6.getValue().equals(value))
                return IPV4_IPV6;
            return IPV4;
        }

        private String value;

        APNProtocolTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Bearer carried on the wire as an int. Only 0, 13 and 14 have constants.
     */
    public enum BearerEnum {
        LTE(14), E_HRPD(13), UNSPECIFIED(0);

        /**
         * Any other int, for example 3, maps to UNSPECIFIED and is written back as 0.
         */
        public static BearerEnum toEnum(int value) {
            switch (value) {
                case 0:
                    return BearerEnum.UNSPECIFIED;
                case 13:
                    return BearerEnum.E_HRPD;
                case 14:
                    return BearerEnum.LTE;
                default:
                    return BearerEnum.UNSPECIFIED;
            }
        }

        int value;

        BearerEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * MVNO type carried on the wire as a string, where NONE's value is the empty string.
     */
    public enum MVNOTypeEnum {
        NONE(""), SPN("spn"), IMSI("imsi"), GID("gid");

        /**
         * A null input fails every equals check and ends at the final NONE. An unknown string such
         * as "abc" also becomes NONE.
         */
        public static MVNOTypeEnum toEnum(String value) {
            if (NONE.getValue().equals(value))
                return NONE;
            if (SPN.getValue().equals(value))
                return SPN;
            if (IMSI.getValue().equals(value))
                return IMSI;
            if (GID.getValue().equals(value))
                return GID;
            return NONE;
        }

        private String value;

        MVNOTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The enum fields start at these defaults, so a new instance writes NONE, IPV4, UNSPECIFIED
     * and NONE unless a setter changes them.
     */
    private APNAuthTypeEnum authType = APNAuthTypeEnum.NONE;
    private String apn;
    private String apnType;
    private String mcc;
    private String mnc;
    private String name;
    private String password;
    private APNProtocolTypeEnum protocol = APNProtocolTypeEnum.IPV4;
    private String proxy;
    private String mmsProxy;
    private String server;
    private String user;
    private String port;
    private String mmsPort;
    private APNProtocolTypeEnum roamingProtocol = APNProtocolTypeEnum.IPV4;
    private String mmsc;
    private String numeric;

    /**
     * Defaults to false and is sent as the int 1 or 0.
     */
    private boolean carrierEnabled;

    private BearerEnum bearer = BearerEnum.UNSPECIFIED;
    private MVNOTypeEnum mvnoType = MVNOTypeEnum.NONE;
    private String mvnoMatchData;
    private String pppNumber;
    private String localizedName;


    public String getApn() {
        return apn;
    }

    public String getApnType() {
        return apnType;
    }

    public APNAuthTypeEnum getAuthType() {
        return authType;
    }

    public BearerEnum getBearer() {
        return bearer;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMmsPort() {
        return mmsPort;
    }

    public String getMmsProxy() {
        return mmsProxy;
    }

    public String getMmsc() {
        return mmsc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getMvnoMatchData() {
        return mvnoMatchData;
    }

    public MVNOTypeEnum getMvnoType() {
        return mvnoType;
    }

    public String getName() {
        return name;
    }

    public String getNumeric() {
        return numeric;
    }

    public String getPassword() {
        return password;
    }

    public String getPort() {
        return port;
    }

    public String getPppNumber() {
        return pppNumber;
    }

    public APNProtocolTypeEnum getProtocol() {
        return protocol;
    }

    public String getProxy() {
        return proxy;
    }

    public APNProtocolTypeEnum getRoamingProtocol() {
        return roamingProtocol;
    }

    public String getServer() {
        return server;
    }

    public String getUser() {
        return user;
    }

    public boolean isCarrierEnabled() {
        return carrierEnabled;
    }

    /**
     * Delegates to readInto so this method and CREATOR share one read sequence.
     */
    public void readFromParcel(Parcel parcel) {
        readInto(this, parcel);
    }

    /**
     * The reads must mirror writeToParcel step for step: 13 strings, the auth int, apnType, two
     * protocol strings, the carrierEnabled int, the bearer int, the MVNO string, then 3 strings.
     * Inserting a field on one side only shifts every later value.
     */
    private static void readInto(APNInfo instance, Parcel parcel) {
        instance.name = parcel.readString();
        instance.apn = parcel.readString();
        instance.proxy = parcel.readString();
        instance.port = parcel.readString();
        instance.user = parcel.readString();
        instance.server = parcel.readString();
        instance.password = parcel.readString();
        instance.mmsc = parcel.readString();
        instance.mcc = parcel.readString();
        instance.mnc = parcel.readString();
        instance.numeric = parcel.readString();
        instance.mmsProxy = parcel.readString();
        instance.mmsPort = parcel.readString();
        // Each toEnum never returns null, so after reading, the four enum fields are always
        // non-null, even for values outside their known sets.
        instance.authType = APNAuthTypeEnum.toEnum(parcel.readInt());
        instance.apnType = parcel.readString();
        instance.protocol = APNProtocolTypeEnum.toEnum(parcel.readString());
        instance.roamingProtocol = APNProtocolTypeEnum.toEnum(parcel.readString());
        // Only 1 becomes true; any other int reads as false.
        instance.carrierEnabled = parcel.readInt() == 1;
        instance.bearer = BearerEnum.toEnum(parcel.readInt());
        instance.mvnoType = MVNOTypeEnum.toEnum(parcel.readString());
        instance.mvnoMatchData = parcel.readString();
        instance.pppNumber = parcel.readString();
        instance.localizedName = parcel.readString();
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setApnType(String apnType) {
        this.apnType = apnType;
    }

    /**
     * The enum setters accept null. The getters then return null on this instance, but
     * writeToParcel substitutes the default, so the receiver gets NONE.
     */
    public void setAuthType(APNAuthTypeEnum authType) {
        this.authType = authType;
    }

    public void setBearer(BearerEnum bearer) {
        this.bearer = bearer;
    }

    public void setCarrierEnabled(boolean carrierEnabled) {
        this.carrierEnabled = carrierEnabled;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMmsPort(String mmsPort) {
        this.mmsPort = mmsPort;
    }

    public void setMmsProxy(String mmsProxy) {
        this.mmsProxy = mmsProxy;
    }

    public void setMmsc(String mmsc) {
        this.mmsc = mmsc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMvnoMatchData(String mvnoMatchData) {
        this.mvnoMatchData = mvnoMatchData;
    }

    public void setMvnoType(MVNOTypeEnum mvnoType) {
        this.mvnoType = mvnoType;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setPppNumber(String pppNumber) {
        this.pppNumber = pppNumber;
    }

    public void setProtocol(APNProtocolTypeEnum protocol) {
        this.protocol = protocol;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setRoamingProtocol(APNProtocolTypeEnum roamingProtocol) {
        this.roamingProtocol = roamingProtocol;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(apn);
        parcel.writeString(proxy);
        parcel.writeString(port);
        parcel.writeString(user);
        parcel.writeString(server);
        parcel.writeString(password);
        parcel.writeString(mmsc);
        parcel.writeString(mcc);
        parcel.writeString(mnc);
        parcel.writeString(numeric);
        parcel.writeString(mmsProxy);
        parcel.writeString(mmsPort);
        // Writing a default for a null field avoids calling getValue on null. It also means a null
        // here arrives on the other side as NONE, value 0.
        parcel.writeInt((authType == null ? APNAuthTypeEnum.NONE : authType).getValue());
        parcel.writeString(apnType);

        // Both protocols are written as their wire strings, so a null protocol is sent as "IP".
        parcel.writeString((protocol == null ? APNProtocolTypeEnum.IPV4 : protocol).getValue());
        parcel.writeString((roamingProtocol == null ? APNProtocolTypeEnum.IPV4 : roamingProtocol).getValue());
        parcel.writeInt(carrierEnabled ? 1 : 0);
        parcel.writeInt((bearer == null ? BearerEnum.UNSPECIFIED : bearer).getValue());
        // A null MVNO type is sent as the empty string, which toEnum on the reading side maps back
        // to NONE.
        parcel.writeString((mvnoType == null ? MVNOTypeEnum.NONE : mvnoType).getValue());
        parcel.writeString(this.mvnoMatchData);
        parcel.writeString(this.pppNumber);
        parcel.writeString(this.localizedName);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Creates an instance whose defaults are all overwritten by readInto, so the result depends
     * only on the parcel contents.
     */
    public static final Parcelable.Creator<APNInfo> CREATOR = new Parcelable.Creator<APNInfo>() {

        @Override
        public APNInfo createFromParcel(Parcel source) {
            APNInfo apnInfo = new APNInfo();
            APNInfo.readInto(apnInfo, source);
            return apnInfo;
        }

        @Override
        public APNInfo[] newArray(int size) {
            return new APNInfo[size];
        }
    };
}
