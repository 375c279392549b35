/*
 * Gson-mapped pair of contact strings under the keys whatsapp and helpline_1, read and set through
 * plain accessors with no formatting or checks.
 */
package spice.mudra.aob4.InitAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUs {

    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    /**
     * The underscored JSON key maps to a camel-case field only through this annotation.
     */
    @SerializedName("helpline_1")
    @Expose
    private String helpline1;

    public String getHelpline1() {
        return helpline1;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setHelpline1(String helpline1) {
        this.helpline1 = helpline1;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }
}
