package spice.mudra.mantra_module.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The DeviceInfo element of a PID block. Its additional_info child is read once; callers reach it
 * as add_info (the Param list) or as additional_info (the Startek L1 Info list), both the same
 * object.
 */
@Root(name = "DeviceInfo", strict = false)
public class DeviceInfo {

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
    public additional_info add_info;

    public additional_info additional_info;

    @Commit
    public void onRead() {
        additional_info = add_info;
    }
}
