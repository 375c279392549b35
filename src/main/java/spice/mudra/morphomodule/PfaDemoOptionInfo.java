/*
 * Five optional attributes, set once through the constructor and read through getters.
 * PidDemoOptionInfo writes this class as its "Pfa" child, and any null attribute is omitted from
 * the output.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

public class PfaDemoOptionInfo {

    @Attribute(required = false)
    private String ms;
    @Attribute(required = false)
    private String mv;
    @Attribute(required = false)
    private String av;
    @Attribute(required = false)
    private String lav;
    @Attribute(required = false)
    private String lmv;

    public PfaDemoOptionInfo(String ms, String mv, String av, String lav, String lmv) {
        this.ms = ms;
        this.mv = mv;
        this.av = av;
        this.lav = lav;
        this.lmv = lmv;
    }

    public String getAv() {
        return av;
    }

    public String getLav() {
        return lav;
    }

    public String getLmv() {
        return lmv;
    }

    public String getMs() {
        return ms;
    }

    public String getMv() {
        return mv;
    }
}
