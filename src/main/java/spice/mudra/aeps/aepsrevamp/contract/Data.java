/*
 * Simple XML mapping for one element, keeping its optional type attribute and its text body as
 * strings, either of which may be absent.
 */
package spice.mudra.aeps.aepsrevamp.contract;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class Data {
        @Attribute(name = "type", required = false)
        public String              type;
        @Text(required = false)
        public String              content;
    }
