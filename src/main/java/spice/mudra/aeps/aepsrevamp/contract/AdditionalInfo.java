/*
 * Simple XML mapping that collects repeated Info elements, written directly in the parent with no
 * wrapper element, into a list of NameValue pairs.
 */
package spice.mudra.aeps.aepsrevamp.contract;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class AdditionalInfo {
    @ElementList(entry = "Info", inline = true, required = false)
    public List<NameValue> nameValues;
}
