package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

import spice.mudra.mantra_module.model.additional_info;

/**
 * The DeviceInfo element of a Morpho PID block, with its additional_info Param list (the serial
 * number among them).
 */
public class PidDataDeviceInfoMorpho {
    @Attribute(required = false)
    private String dpId;
    @Attribute(name = "rdsId", required = false)
    private String rdsid;
    @Attribute(name = "rdsVer", required = false)
    private String rdsver;
    @Attribute(required = false)
    private String dc;
    @Attribute(required = false)
    private String mi;
    @Attribute(required = false)
    private String mc;
    @Element(name = "additional_info", required = false)
    private additional_info add_info;

    public PidDataDeviceInfoMorpho() {
    }

    public String getDpId() {
        return dpId;
    }

    public String getRdsid() {
        return rdsid;
    }

    public String getRdsver() {
        return rdsver;
    }

    public String getDc() {
        return dc;
    }

    public String getMi() {
        return mi;
    }

    public String getMc() {
        return mc;
    }

    public additional_info getAdd_info() {
        return add_info;
    }
}
