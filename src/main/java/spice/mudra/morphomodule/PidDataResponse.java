/*
 * Attributes of the "Resp" element. Each attribute name is the field name, for example fCount.
 * Seven of the fields are public, so they can be read or changed directly as well as through the
 * getters.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

public class PidDataResponse {
    /**
     * errCode is the only required attribute, so a Resp element without it fails to parse. Every
     * other field stays null when its attribute is absent.
     */
    @Attribute
    private String errCode;
    @Attribute(required = false)
    private String errInfo;
    @Attribute(required = false)
    public String fCount;
    @Attribute(required = false)
    public String fType;
    @Attribute(required = false)
    public String iCount;
    @Attribute(required = false)
    public String iType;
    @Attribute(required = false)
    public String pCount;
    @Attribute(required = false)
    public String pType;
    @Attribute(required = false)
    private String nmPoints;
    @Attribute(required = false)
    public String qScore;

    /**
     * Simple XML uses this constructor on read and then sets fields reflectively, private fields
     * included.
     */
    public PidDataResponse() {
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public String getNmPoints() {
        return nmPoints;
    }

    public String getfCount() {
        return fCount;
    }

    public String getfType() {
        return fType;
    }

    public String getiCount() {
        return iCount;
    }

    public String getiType() {
        return iType;
    }

    public String getpCount() {
        return pCount;
    }

    public String getpType() {
        return pType;
    }

    public String getqScore() {
        return qScore;
    }

    /**
     * Ten positional strings in field order, starting with errCode and errInfo and ending with
     * nmPoints and qScore.
     */
    public PidDataResponse(String errCode, String errInfo, String fCount, String fType, String iCount, String iType, String pCount, String pType, String nmPoints, String qScore) {
        this.errCode = errCode;
        this.errInfo = errInfo;
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.iType = iType;
        this.pCount = pCount;
        this.pType = pType;
        this.nmPoints = nmPoints;
        this.qScore = qScore;
    }
}
