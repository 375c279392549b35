package spice.mudra.mantra_module.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import spice.mudra.mantra_module.model.uid.Data;
import spice.mudra.mantra_module.model.uid.Skey;

/**
 * The PID block an RD service hands back after a capture (the PID_DATA extra), read with Simple
 * XML's Persister. Every part is optional: a failed capture carries only Resp.
 */
@Root(name = "PidData", strict = false)
public class PidData {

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
