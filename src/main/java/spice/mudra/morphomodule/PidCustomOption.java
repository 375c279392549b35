/*
 * Holds a list of CustomOptionParam entries. Because the list is inline, each entry is written as
 * a "Param" element directly inside the enclosing element, with no wrapping list element. Unlike
 * the other models, this class has a setter, so the list can be replaced after construction. A
 * null list is allowed and is omitted from the output.
 */
package spice.mudra.morphomodule;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class PidCustomOption {
    @ElementList(inline = true, entry = "Param", required = false)
    private List<CustomOptionParam> customOptionParamList;

    public PidCustomOption(List<CustomOptionParam> customOptionParamList) {
        this.customOptionParamList = customOptionParamList;
    }

    public List<CustomOptionParam> getCustomOptionParamList() {
        return customOptionParamList;
    }

    public void setCustomOptionParamList(List<CustomOptionParam> customOptionParamList) {
        this.customOptionParamList = customOptionParamList;
    }

}
