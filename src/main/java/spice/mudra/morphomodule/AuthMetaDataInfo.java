/*
 * Attribute set for the "Meta" child of AuthDataInfo. The class has no root annotation, so its
 * element name comes from the referencing field. All seven attributes are required by default and
 * must be non-null when the enclosing Auth is written.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

public class AuthMetaDataInfo {
    @Attribute
    private String udc;
    @Attribute
    private String rdsId; // Registered Device Service ID
    @Attribute
    private String rdsVer; // Registered Device Service Version
    @Attribute
    private String dpId; // Device Provider ID
    @Attribute
    private String dc; // Device Code
    @Attribute
    private String mi; // Device Model ID
    @Attribute
    private String mc; // Device Public Key Certificate

    /**
     * Seven positional strings in the same order as the fields. Swapping two arguments still
     * compiles, because every argument is a String.
     */
    public AuthMetaDataInfo(String udc, String rdsId, String rdsVer, String dpId, String dc, String mi, String mc) {
        this.udc = udc;
        this.rdsId = rdsId;
        this.rdsVer = rdsVer;
        this.dpId = dpId;
        this.dc = dc;
        this.mi = mi;
        this.mc = mc;
    }

    public String getDc() {
        return dc;
    }

    public String getDpId() {
        return dpId;
    }

    public String getMc() {
        return mc;
    }

    public String getMi() {
        return mi;
    }

    public String getRdsId() {
        return rdsId;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public String getUdc() {
        return udc;
    }
}
