package spice.mudra.mantra_module.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The Resp element of a PID block: the capture result (errCode "0" is a good capture) and what
 * was captured.
 */
@Root(name = "Resp", strict = false)
public class Resp {

    @Attribute(name = "errCode", required = false)
    public String errCode;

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
