/*
 * Callback contract: implementers receive a resulting list of strings through one method.
 */
package spice.mudra.csp_cred.Interfaces;

import java.util.List;

public interface FilterListeners {

    public void filteringFinished(List<String> filteredData);

}
