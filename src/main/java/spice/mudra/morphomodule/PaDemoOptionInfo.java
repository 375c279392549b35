package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

/**
 * The Pa (address) element of the demographic options; every attribute is optional.
 */
public class PaDemoOptionInfo {
    @Attribute(required = false)
    private String ms;
    @Attribute(required = false)
    private String co;
    @Attribute(required = false)
    private String house;
    @Attribute(required = false)
    private String street;
    @Attribute(required = false)
    private String lm;
    @Attribute(required = false)
    private String loc;
    @Attribute(required = false)
    private String vtc;
    @Attribute(required = false)
    private String subdist;
    @Attribute(required = false)
    private String dist;
    @Attribute(required = false)
    private String state;
    @Attribute(required = false)
    private String country;
    @Attribute(required = false)
    private String pc;
    @Attribute(required = false)
    private String po;
}
