package spice.mudra.aob4.sucessModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One help contact of the onboarding screens (name, role and mobile number), as the status and
 * init replies send them and the help sheet lists them.
 */
@Keep
public class ContactDetail {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("role")
    @Expose
    private String role;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
