/*
 * Gson-mapped entry for one product's training status, filled from JSON through the SerializedName
 * keys. Keys missing from the JSON leave the field at its Java default: null for strings, 0 for
 * productId and false for the flags. Apart from verified, which has a setter, the fields are only
 * read after parsing.
 */
package spice.mudra.settingtds_more.model.training;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AllProductArrayItem {

    @SerializedName("percentage")
    private String percentage;

    @SerializedName("product")
    private String product;

    @SerializedName("productId")
    private int productId;

    @SerializedName("questionsStatus")
    private boolean questionsStatus;

    @SerializedName("status")
    private String status;

    @SerializedName("userId")
    private String userId;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("videoStatus")
    private boolean videoStatus;

    public String getPercentage() {
        return percentage;
    }

    public String getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isQuestionsStatus() {
        return questionsStatus;
    }

    public boolean isVideoStatus() {
        return videoStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getVerified() {
        return verified;
    }

    /**
     * The only mutator, letting callers change the verified flag after Gson has filled the object.
     */
    public void setVerified(boolean verified){
        this.verified = verified;
    }
}
