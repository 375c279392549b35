package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the recent-recharge reply for a mobile number: the recent recharges in the payload,
 * and the operator and circle the number belongs to in prepaidDetails.
 */
public class LastPrepaidResponse {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("payload")
    @Expose
    private List<LastPrepaidPayload> payload;
    @SerializedName("prepaidDetails")
    @Expose
    private PrepaidDetails prepaidDetails;

    public String getResponseStatus() {
        return responseStatus;
    }

    public List<LastPrepaidPayload> getPayload() {
        return payload;
    }

    public PrepaidDetails getPrepaidDetails() {
        return prepaidDetails;
    }

    public static class PrepaidDetails {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("circleId")
        @Expose
        private String circleId;
        @SerializedName("circleName")
        @Expose
        private String circleName;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }
    }
}
