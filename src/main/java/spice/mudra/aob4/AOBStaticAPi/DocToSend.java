/*
 * Pairs a path and a name with a byte array, and carries no Gson annotations. A Gson instance
 * built to require @Expose would skip all three fields, while a default one writes them.
 */
package spice.mudra.aob4.AOBStaticAPi;

public class DocToSend {

    private String epath;
    private String documentNameToSend;
    private byte[] emptyByte;

    public String getDocumentNameToSend() {
        return documentNameToSend;
    }

    public byte[] getEmptyByte() {
        return emptyByte;
    }

    public String getEpath() {
        return epath;
    }

    public void setDocumentNameToSend(String documentNameToSend) {
        this.documentNameToSend = documentNameToSend;
    }

    /**
     * The array is stored by reference. Later writes to the caller's array show through
     * getEmptyByte, and writes to the returned array change this object.
     */
    public void setEmptyByte(byte[] emptyByte) {
        this.emptyByte = emptyByte;
    }

    public void setEpath(String epath) {
        this.epath = epath;
    }
}
