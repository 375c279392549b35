package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The PidOptions document of an RD-service capture request, built from the capture options, the
 * (usually empty) demographic options and the custom options, and written with Simple XML.
 */
@Root(name = "PidOptions")
public class PidOptions {

    @Attribute(name = "ver", required = false)
    private String ver;

    @Element(name = "Opts")
    private PidOption pidOption;

    @Element(name = "Demo", required = false)
    private PidDemoOptionInfo pidDemoOptionInfo;

    @Element(name = "CustOpts", required = false)
    private PidCustomOption pidCustomOption;

    public PidOptions(String ver, PidOption pidOption, PidDemoOptionInfo pidDemoOptionInfo, PidCustomOption pidCustomOption) {
        this.ver = ver;
        this.pidOption = pidOption;
        this.pidDemoOptionInfo = pidDemoOptionInfo;
        this.pidCustomOption = pidCustomOption;
    }
}
