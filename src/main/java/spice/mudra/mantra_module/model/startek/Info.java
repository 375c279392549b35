package spice.mudra.mantra_module.model.startek;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One name/value Info entry of the additional_info that the Startek L1 RD service writes.
 */
@Root(name = "Info", strict = false)
public class Info {

    @Attribute(name = "name", required = false)
    public String name;

    @Attribute(name = "value", required = false)
    public String value;
}
