/*
 * Optional ci attribute plus text content. The no-argument constructor is used on read.
 * PidDataMorpho and AuthDataInfo both use this type as their "Skey" element.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class PidDataSkey {
    @Attribute(required = false)
    private String ci;
    @Text(required = false)
    private String skeyValue;

    public PidDataSkey() {
    }

    public String getCi() {
        return ci;
    }

    public String getSkeyValue() {
        return skeyValue;
    }

    public PidDataSkey(String ci, String skeyValue) {
        this.ci = ci;
        this.skeyValue = skeyValue;
    }

}
