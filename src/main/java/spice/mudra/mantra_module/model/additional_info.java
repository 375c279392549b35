package spice.mudra.mantra_module.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import spice.mudra.mantra_module.model.startek.Info;

/**
 * The additional_info element of DeviceInfo. Most RD services list Param entries (the serial
 * number as "srno" or "serialNo"); Startek L1 lists Info entries instead.
 */
@Root(name = "additional_info", strict = false)
public class additional_info {

    @ElementList(entry = "Param", inline = true, required = false)
    public List<Param> params;

    @ElementList(entry = "Info", inline = true, required = false)
    public List<Info> paramsStartekL1;
}
