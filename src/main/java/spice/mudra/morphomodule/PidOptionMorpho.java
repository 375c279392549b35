/*
 * Has the same attribute set as PidOption, but with a single constructor that assigns all thirteen
 * fields, including iType and pType. It has no setters, so instances are fixed once built. format
 * and pidVer are required, and every other attribute is omitted when null.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

public class PidOptionMorpho {

    @Attribute(required = false)
    private String fCount;
    @Attribute(required = false)
    private String fType;
    @Attribute(required = false)
    private String iCount;
    @Attribute(required = false)
    private String iType;
    @Attribute(required = false)
    private String pCount;
    @Attribute(required = false)
    private String pType;
    @Attribute(required = true)
    private String format;
    @Attribute(required = true)
    private String pidVer;
    @Attribute(required = false)
    private String timeout;
    @Attribute(required = false)
    private String otp;
    @Attribute(required = false)
    private String wadh;
    @Attribute(required = false)
    private String env;
    @Attribute(required = false)
    private String posh;

    /**
     * The positional order differs from PidOption. iType and pType sit beside their counts, and
     * otp and wadh come before env and posh. Arguments arranged for a PidOption constructor
     * therefore land in the wrong fields here.
     */
    public PidOptionMorpho(String fCount, String fType, String iCount, String iType, String pCount, String pType, String format, String pidVer, String timeout, String otp, String wadh, String env, String posh) {
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.iType = iType;
        this.pCount = pCount;
        this.pType = pType;
        this.format = format;
        this.pidVer = pidVer;
        this.timeout = timeout;
        this.otp = otp;
        this.wadh = wadh;
        this.env = env;
        this.posh = posh;
    }

    public String getEnv() {
        return env;
    }

    public String getFormat() {
        return format;
    }

    public String getOtp() {
        return otp;
    }

    public String getPidVer() {
        return pidVer;
    }

    public String getPosh() {
        return posh;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getWadh() {
        return wadh;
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
}
