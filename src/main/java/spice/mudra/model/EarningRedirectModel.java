/*
 * Gson model pairing an updateTime string with a list of StatisticEarning items read from the
 * statistics key.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarningRedirectModel {
    @SerializedName("updateTime")
    @Expose
    private String updateTime;
    /**
     * The explicit null is the same as the default. The list stays null, not empty, when the key
     * is missing.
     */
    @SerializedName("statistics")
    @Expose
    private List<StatisticEarning> statisticEarnings = null;

    public List<StatisticEarning> getStatisticEarnings() {
        return statisticEarnings;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setStatisticEarnings(List<StatisticEarning> statisticEarnings) {
        this.statisticEarnings = statisticEarnings;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
