package spice.mudra.mantra_module.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One name/value Param of a PID block's additional_info.
 */
@Root(name = "Param", strict = false)
public class Param {

    @Attribute(name = "name", required = false)
    public String name;

    @Attribute(name = "value", required = false)
    public String value;
}
