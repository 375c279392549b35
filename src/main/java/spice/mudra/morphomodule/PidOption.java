/*
 * Capture option attributes in which only format and pidVer are required. The three constructors
 * differ only in whether wadh and otp are set: the nine-argument form sets neither, the
 * ten-argument form adds wadh, and the eleven-argument form adds otp and then wadh. There are no
 * setters, so the constructor choice fixes which optional attributes appear.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

public class PidOption {

    @Attribute(required = false)
    private String fCount;
    @Attribute(required = false)
    private String fType;
    @Attribute(required = false)
    private String iCount;
    /**
     * No constructor assigns iType or pType. On an instance built here, both stay null and are
     * left out of the XML.
     */
    @Attribute(required = false)
    private String iType;
    @Attribute(required = false)
    private String pCount;
    @Attribute(required = false)
    private String pType;
    /**
     * format and pidVer are required, so passing null for either makes writing fail.
     */
    @Attribute(required = true)
    private String format;
    @Attribute(required = true)
    private String pidVer;
    @Attribute(required = false)
    private String timeout;
    @Attribute(required = false)
    private String env;
    @Attribute(required = false)
    private String posh;
    @Attribute(required = false)
    private String wadh;
    @Attribute(required = false)
    private String otp;

    /**
     * Parameter order goes fCount, fType, iCount, pCount, with no iType between. The values then
     * run format, pidVer, timeout, env, posh.
     */
    public PidOption(String fCount, String fType, String iCount, String pCount, String format, String pidVer, String timeout, String env, String posh) {
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.pCount = pCount;
        this.format = format;
        this.pidVer = pidVer;
        this.timeout = timeout;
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

    /**
     * Takes wadh as the last argument. Assigning it before env has no effect on the result.
     */
    public PidOption(String fCount, String fType, String iCount, String pCount, String format, String pidVer, String timeout, String env, String posh, String wadh) {
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.pCount = pCount;
        this.format = format;
        this.pidVer = pidVer;
        this.timeout = timeout;
        this.wadh = wadh;
        this.env = env;
        this.posh = posh;
    }

    /**
     * otp comes before wadh. For example, appending "x" after posh selects the ten-argument form
     * and sets wadh="x". Appending "a", "b" instead sets otp="a" and wadh="b".
     */
    public PidOption(String fCount, String fType, String iCount, String pCount, String format, String pidVer, String timeout, String env, String posh, String otp, String wadh) {
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.pCount = pCount;
        this.format = format;
        this.pidVer = pidVer;
        this.timeout = timeout;
        this.env = env;
        this.posh = posh;
        this.otp = otp;
        this.wadh = wadh;
    }
}
