package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One telecom circle of the recharge category data: its id, sent with plan and recharge
 * requests, and the name shown beside the operator.
 */
public class CircleData implements Serializable {

    @SerializedName("circleId")
    @Expose
    private String circleId;
    @SerializedName("circleName")
    @Expose
    private String circleName;

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }
}
