/*
 * Gathers the onboarding documents as raw byte arrays, one per image, form, proof, video or
 * consent, plus the customer signature as a String. Each field has a plain getter and setter that
 * store and return the array reference itself, so no copy is made and a caller writing into a
 * returned array changes what this object holds. Unset documents stay null, and unlike the other
 * models beside it, no field carries Gson annotations.
 */
package spice.mudra.model.AobNew;

public class AobDocuments {

    /**
     * Despite the Path suffix on several names, these fields are typed byte[] and hold content
     * bytes, not a path string.
     */
    private byte[] agentFormPath;
    private byte[] permanentAddressPicFront;
    private byte[] permanentAddressPicBack;
    private byte[] currentAddressPicFront;
    private byte[] currentAddressPicBack;
    private byte[] bankPassbookPath;
    private byte[] canceledChequePath;
    /**
     * This is the only non-array field, so a caller holding the signature as bytes must turn it
     * into a String before setting it.
     */
    private String customerSignature;
    private byte[] shopProofDocFront;
    private byte[] shopProofDocBack;
    /**
     * It shares its name with AgentDtls.selifeWithShop but is a byte[]; the two are unrelated, and
     * nothing here keeps them in step.
     */
    private byte[] selifeWithShop;
    private byte[] agentPic;
    private byte[] videoPath;
    private byte[] panCardPic;

    /**
     * Consent's accessors come before its field, which alone starts with a capital letter. The
     * setter can assign without "this." because its parameter, consent, differs in case and so
     * names a different variable.
     */
    public byte[] getConsent() {
        return Consent;
    }

    public void setConsent(byte[] consent) {
        Consent = consent;
    }

    private byte[] Consent;
    private byte[] currentProofPath;
    private byte[] proofPath;
    private byte[] bankFromPath;

    public byte[] getAgentFormPath() {
        return agentFormPath;
    }

    public void setAgentFormPath(byte[] agentFormPath) {
        this.agentFormPath = agentFormPath;
    }

    public byte[] getPermanentAddressPicFront() {
        return permanentAddressPicFront;
    }

    public void setPermanentAddressPicFront(byte[] permanentAddressPicFront) {
        this.permanentAddressPicFront = permanentAddressPicFront;
    }

    public byte[] getPermanentAddressPicBack() {
        return permanentAddressPicBack;
    }

    public void setPermanentAddressPicBack(byte[] permanentAddressPicBack) {
        this.permanentAddressPicBack = permanentAddressPicBack;
    }

    public byte[] getCurrentAddressPicFront() {
        return currentAddressPicFront;
    }

    public void setCurrentAddressPicFront(byte[] currentAddressPicFront) {
        this.currentAddressPicFront = currentAddressPicFront;
    }

    public byte[] getCurrentAddressPicBack() {
        return currentAddressPicBack;
    }

    public void setCurrentAddressPicBack(byte[] currentAddressPicBack) {
        this.currentAddressPicBack = currentAddressPicBack;
    }

    public byte[] getBankPassbookPath() {
        return bankPassbookPath;
    }

    public void setBankPassbookPath(byte[] bankPassbookPath) {
        this.bankPassbookPath = bankPassbookPath;
    }

    public byte[] getCanceledChequePath() {
        return canceledChequePath;
    }

    public void setCanceledChequePath(byte[] canceledChequePath) {
        this.canceledChequePath = canceledChequePath;
    }

    public byte[] getCurrentProofPath() {
        return currentProofPath;
    }

    public void setCurrentProofPath(byte[] currentProofPath) {
        this.currentProofPath = currentProofPath;
    }

    /**
     * getProofPath and its setter are split by the signature accessors; member order does not
     * change behaviour.
     */
    public byte[] getProofPath() {
        return proofPath;
    }

    public String getCustomerSignature() {
        return customerSignature;
    }

    public void setCustomerSignature(String customerSignature) {
        this.customerSignature = customerSignature;
    }

    public void setProofPath(byte[] proofPath) {
        this.proofPath = proofPath;
    }

    public byte[] getBankFromPath() {
        return bankFromPath;
    }

    public void setBankFromPath(byte[] bankFromPath) {
        this.bankFromPath = bankFromPath;
    }

    public byte[] getAgentPic() {
        return agentPic;
    }

    public void setAgentPic(byte[] agentPic) {
        this.agentPic = agentPic;
    }

    /**
     * The video bytes live here, while AgentDtls.videoPath is a String; neither is derived from
     * the other in this code.
     */
    public byte[] getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(byte[] videoPath) {
        this.videoPath = videoPath;
    }

    public byte[] getSelifeWithShop() {
        return selifeWithShop;
    }

    public void setSelifeWithShop(byte[] selifeWithShop) {
        this.selifeWithShop = selifeWithShop;
    }

    public byte[] getShopProofDocFront() {
        return shopProofDocFront;
    }

    public void setShopProofDocFront(byte[] shopProofDocFront) {
        this.shopProofDocFront = shopProofDocFront;
    }

    public byte[] getShopProofDocBack() {
        return shopProofDocBack;
    }

    public void setShopProofDocBack(byte[] shopProofDocBack) {
        this.shopProofDocBack = shopProofDocBack;
    }

    public byte[] getPanCardPic() {
        return panCardPic;
    }

    /**
     * Stores the array as passed; passing null clears the stored picture.
     */
    public void setPanCardPic(byte[] panCardPic) {
        this.panCardPic = panCardPic;
    }
}
