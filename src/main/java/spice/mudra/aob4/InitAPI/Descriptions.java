/*
 * Gson-mapped set of four message strings keyed registrationMsg, dashboardMessage, popupMessage
 * and userExitMessage, passed through plain getters and setters.
 */
package spice.mudra.aob4.InitAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Descriptions {

    /**
     * This key ends in "Msg" while the other three end in "Message"; the field name copies that,
     * and the JSON key must match the annotation exactly for the value to bind.
     */
    @SerializedName("registrationMsg")
    @Expose
    private String registrationMsg;
    @SerializedName("dashboardMessage")
    @Expose
    private String dashboardMessage;
    @SerializedName("popupMessage")
    @Expose
    private String popupMessage;
    @SerializedName("userExitMessage")
    @Expose
    private String userExitMessage;

    public String getDashboardMessage() {
        return dashboardMessage;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getRegistrationMsg() {
        return registrationMsg;
    }

    public String getUserExitMessage() {
        return userExitMessage;
    }

    public void setDashboardMessage(String dashboardMessage) {
        this.dashboardMessage = dashboardMessage;
    }

    public void setPopupMessage(String popupMessage) {
        this.popupMessage = popupMessage;
    }

    public void setRegistrationMsg(String registrationMsg) {
        this.registrationMsg = registrationMsg;
    }

    public void setUserExitMessage(String userExitMessage) {
        this.userExitMessage = userExitMessage;
    }
}
