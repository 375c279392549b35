package spice.mudra.mantra_module.model.uid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The Data element of a PID block: the encrypted PID, with its encoding type ("X" for XML, "P"
 * for protobuf).
 */
@Root(name = "Data", strict = false)
public class Data {

    @Attribute(name = "type", required = false)
    public String type;

    @Text(required = false)
    public String value;
}
