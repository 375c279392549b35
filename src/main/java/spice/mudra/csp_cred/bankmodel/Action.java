/*
 * Gson-mapped holder for three boxed flags read from JSON; each getter returns null when its key
 * was absent, so callers must null-check before unboxing.
 */
package spice.mudra.csp_cred.bankmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {

    @SerializedName("removable")
    @Expose
    private Boolean removable;
    @SerializedName("setAsDefault")
    @Expose
    private Boolean setAsDefault;
    @SerializedName("verificationAllowed")
    @Expose
    private Boolean verificationAllowed;

    public Boolean getRemovable() {
        return removable;
    }

    public Boolean getSetAsDefault() {
        return setAsDefault;
    }

    public Boolean getVerificationAllowed() {
        return verificationAllowed;
    }

    public void setRemovable(Boolean removable) {
        this.removable = removable;
    }

    public void setSetAsDefault(Boolean setAsDefault) {
        this.setAsDefault = setAsDefault;
    }

    public void setVerificationAllowed(Boolean verificationAllowed) {
        this.verificationAllowed = verificationAllowed;
    }
}
