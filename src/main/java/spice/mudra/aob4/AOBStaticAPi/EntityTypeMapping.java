package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the onboarding form asks for one entity type (entityId): its extra fields and how many
 * documents are mandatory.
 */
public class EntityTypeMapping {
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("mandatoryDocuments")
    @Expose
    private String mandatoryDocuments;
    @SerializedName("fields")
    @Expose
    private List<Field> fields;

    @SerializedName("documents")
    @Expose
    private List<Document> documents;

    public List<Document> getDocuments() {
        return documents;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getMandatoryDocuments() {
        return mandatoryDocuments;
    }

    public List<Field> getFields() {
        return fields;
    }
}
