package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

/**
 * One Param of the CustOpts block (for example the Bluetooth device name and MAC of an Evolute
 * reader).
 */
public class CustomOptionParam {

    @Attribute(required = false)
    private String name;

    @Attribute(required = false)
    private String value;

    public CustomOptionParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
