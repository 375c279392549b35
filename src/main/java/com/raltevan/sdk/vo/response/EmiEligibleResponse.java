/*
 * Jackson response carrying one eligibility flag, exposed as property eligibilitySuccess through
 * its accessors; unknown JSON keys are ignored, and NON_DEFAULT inclusion omits the flag when it
 * holds its default, false.
 */
package com.raltevan.sdk.vo.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class EmiEligibleResponse extends Response {

    private boolean isEligibilitySuccess;

    public boolean isEligibilitySuccess() {
        return isEligibilitySuccess;
    }

    public void setEligibilitySuccess(boolean eligibilitySuccess) {
        isEligibilitySuccess = eligibilitySuccess;
    }
}
