package spice.mudra.aeps.aepsrevamp.contract;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The PID block a face RD service returns. errCode 0 in Resp is a good capture; errInfo then
 * says what failed.
 */
@Root(name = "PidData", strict = false)
public class FaceAuthPidData {

    @Element(name = "Resp", required = false)
    public Resp resp;

    @Element(name = "DeviceInfo", required = false)
    public DeviceInfo deviceInfo;

    @Element(name = "Skey", required = false)
    public Skey skey;

    @Element(name = "Hmac", required = false)
    public String hmac;

    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "CustOpts", required = false)
    public CustOpts custOpts;

    @Root(name = "Resp", strict = false)
    public static class Resp {
        @Attribute(name = "errCode", required = false)
        public int errCode;
        @Attribute(name = "errInfo", required = false)
        public String errInfo;
        @Attribute(name = "fCount", required = false)
        public String fCount;
        @Attribute(name = "fType", required = false)
        public String fType;
        @Attribute(name = "iCount", required = false)
        public String iCount;
        @Attribute(name = "iType", required = false)
        public String iType;
        @Attribute(name = "pCount", required = false)
        public String pCount;
        @Attribute(name = "pType", required = false)
        public String pType;
        @Attribute(name = "nmPoints", required = false)
        public String nmPoints;
        @Attribute(name = "qScore", required = false)
        public String qScore;
    }

    @Root(name = "DeviceInfo", strict = false)
    public static class DeviceInfo {
        @Attribute(name = "dpId", required = false)
        public String dpId;
        @Attribute(name = "rdsId", required = false)
        public String rdsId;
        @Attribute(name = "rdsVer", required = false)
        public String rdsVer;
        @Attribute(name = "dc", required = false)
        public String dc;
        @Attribute(name = "mi", required = false)
        public String mi;
        @Attribute(name = "mc", required = false)
        public String mc;
        @Element(name = "additional_info", required = false)
        public AdditionalInfo additionalInfo;
    }
}
