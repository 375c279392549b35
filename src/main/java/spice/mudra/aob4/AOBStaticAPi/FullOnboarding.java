/*
 * Gson-mapped root of a static onboarding payload, pairing the version and lang strings with a
 * Descriptions object of this package, the Dropdowns option lists and a list of EntityTypeMapping
 * entries. Getters and setters pass references straight through without copying or checks.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullOnboarding {
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("descriptions")
    @Expose
    private Descriptions descriptions;
    @SerializedName("dropdowns")
    @Expose
    private Dropdowns dropdowns;
    /**
     * Stays null when the key is missing, so callers iterating the mapping list must guard against
     * null first.
     */
    @SerializedName("entityTypeMapping")
    @Expose
    private List<EntityTypeMapping> entityTypeMapping = null;

    public Descriptions getDescriptions() {
        return descriptions;
    }

    public Dropdowns getDropdowns() {
        return dropdowns;
    }

    public List<EntityTypeMapping> getEntityTypeMapping() {
        return entityTypeMapping;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Returned as raw text; any comparison against another version string is left to the caller.
     */
    public String getVersion() {
        return version;
    }

    public void setDescriptions(Descriptions descriptions) {
        this.descriptions = descriptions;
    }

    public void setDropdowns(Dropdowns dropdowns) {
        this.dropdowns = dropdowns;
    }

    public void setEntityTypeMapping(List<EntityTypeMapping> entityTypeMapping) {
        this.entityTypeMapping = entityTypeMapping;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
