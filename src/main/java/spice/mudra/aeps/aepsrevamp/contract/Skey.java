/*
 * Simple XML mapping that keeps the element's optional ci attribute and its text body as plain
 * strings, with no decoding.
 */
package spice.mudra.aeps.aepsrevamp.contract;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class Skey {
        @Attribute(name = "ci", required = false)
        public String      ci;
        @Text(required = false)
        public String      content;
    }
