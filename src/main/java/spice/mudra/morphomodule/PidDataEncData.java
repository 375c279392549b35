/*
 * An element with an optional type attribute whose text content is the string value. The
 * no-argument constructor lets Simple XML create an instance when reading, and the two-argument
 * constructor is for building one in code.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class PidDataEncData {

    @Attribute(required = false)
    private String type;
    @Text(required = false)
    private String encDataValue;

    public PidDataEncData() {
    }

    public String getEncDataValue() {
        return encDataValue;
    }

    public String getType() {
        return type;
    }

    public PidDataEncData(String type, String encDataValue) {
        this.type = type;
        this.encDataValue = encDataValue;
    }

}
