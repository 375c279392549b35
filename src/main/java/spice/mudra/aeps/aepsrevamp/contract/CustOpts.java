/*
 * Simple XML mapping that gathers inline Param elements as NameValue pairs; the list starts empty
 * rather than null, so callers can add to it at once.
 */
package spice.mudra.aeps.aepsrevamp.contract;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class CustOpts {
    @ElementList(entry = "Param", inline = true, required = false)
    public List<NameValue> nameValues = new ArrayList<>();
}
