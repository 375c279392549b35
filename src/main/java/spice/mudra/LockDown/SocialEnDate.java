package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A post or comment time as epoch seconds and nanoseconds.
 */
public class SocialEnDate {

    @SerializedName("seconds")
    @Expose
    private long seconds;

    @SerializedName("nanoseconds")
    @Expose
    private long nenoSeconds;

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public long getNenoSeconds() {
        return nenoSeconds;
    }

    public void setNenoSeconds(long nenoSeconds) {
        this.nenoSeconds = nenoSeconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = Long.parseLong(seconds);
    }

    public void setNenoSeconds(String nenoSeconds) {
        this.nenoSeconds = Long.parseLong(nenoSeconds);
    }
}
