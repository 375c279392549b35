package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * PidOptions for the Morpho RD service, whose Opts carry iType, pType, otp and wadh as well.
 */
@Root(name = "PidOptions")
public class PidOptionsMorpho {

    @Attribute(name = "ver", required = false)
    private String ver;

    @Element(name = "Opts")
    private PidOptionMorpho pidOption;

    @Element(name = "Demo", required = false)
    private PidDemoOptionInfo pidDemoOptionInfo;

    @Element(name = "CustOpts", required = false)
    private PidCustomOption pidCustomOption;

    public PidOptionsMorpho(String ver, PidOptionMorpho pidOption, PidDemoOptionInfo pidDemoOptionInfo, PidCustomOption pidCustomOption) {
        this.ver = ver;
        this.pidOption = pidOption;
        this.pidDemoOptionInfo = pidDemoOptionInfo;
        this.pidCustomOption = pidCustomOption;
    }
}
