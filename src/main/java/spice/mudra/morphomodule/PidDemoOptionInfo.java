/*
 * Combines an optional lang attribute with optional Pi, Pa and Pfa child elements. Each child that
 * is null is omitted from the output, so an instance built with only one child produces only that
 * element.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class PidDemoOptionInfo {

    @Attribute(required = false)
    private String lang;
    @Element(name = "Pi", required = false)
    private PiDemoOptionInfo piDemoOptionInfo;
    @Element(name = "Pa", required = false)
    private PaDemoOptionInfo paDemoOptionInfo;
    @Element(name = "Pfa", required = false)
    private PfaDemoOptionInfo pfaDemoOptionInfo;

    /**
     * Positional arguments follow the child order Pi, Pa, Pfa, after lang.
     */
    public PidDemoOptionInfo(String lang, PiDemoOptionInfo piDemoOptionInfo, PaDemoOptionInfo paDemoOptionInfo, PfaDemoOptionInfo pfaDemoOptionInfo) {
        this.lang = lang;
        this.piDemoOptionInfo = piDemoOptionInfo;
        this.paDemoOptionInfo = paDemoOptionInfo;
        this.pfaDemoOptionInfo = pfaDemoOptionInfo;
    }

    public String getLang() {
        return lang;
    }

    public PaDemoOptionInfo getPaDemoOptionInfo() {
        return paDemoOptionInfo;
    }

    public PfaDemoOptionInfo getPfaDemoOptionInfo() {
        return pfaDemoOptionInfo;
    }

    public PiDemoOptionInfo getPiDemoOptionInfo() {
        return piDemoOptionInfo;
    }
}
