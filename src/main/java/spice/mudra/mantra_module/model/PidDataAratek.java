package spice.mudra.mantra_module.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import spice.mudra.mantra_module.model.uid.Data;
import spice.mudra.mantra_module.model.uid.Skey;

/**
 * The PID block returned by the Aratek RD service. It has the parts of PidData, and is read with a
 * lax root so the extra elements that service adds are skipped.
 */
@Root(name = "PidData", strict = false)
public class PidDataAratek {

    @Element(name = "Resp", required = false)
    public Resp _Resp;

    @Element(name = "DeviceInfo", required = false)
    public DeviceInfo _DeviceInfo;

    @Element(name = "Skey", required = false)
    public Skey _Skey;

    @Element(name = "Hmac", required = false)
    public String _Hmac;

    @Element(name = "Data", required = false)
    public Data _Data;
}
