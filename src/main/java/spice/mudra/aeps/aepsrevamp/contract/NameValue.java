package spice.mudra.aeps.aepsrevamp.contract;

import org.simpleframework.xml.Attribute;

/**
 * One name/value entry (a Param or Info element); both attributes are optional.
 */
public class NameValue {
    @Attribute(name = "name", required = false)
    public String name;
    @Attribute(name = "value", required = false)
    public String value;
}
