package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One input the onboarding form asks for an entity type: its id (the key sent back), label,
 * hint and whether it is mandatory ("Y").
 */
public class Field {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isMandatory")
    @Expose
    private String isMandatory;
    @SerializedName("placeholder")
    @Expose
    private String placeholder;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    @SerializedName("pattern")
    @Expose
    private String pattern;

    /** The value the agent typed for this field (kept on the screen, not sent as is). */
    private transient String text;

    public String getPattern() {
        return pattern;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
