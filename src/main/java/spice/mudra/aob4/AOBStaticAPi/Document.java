/*
 * Describes one document entry that Gson maps from JSON, including text flags for whether it is
 * mandatory and a boolean for whether it has been uploaded. The accessors only read or overwrite
 * fields and validate nothing.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document
{
@SerializedName("documentName")
@Expose
private String documentName;
@SerializedName("documentNameToSend")
@Expose
private String documentNameToSend;
/**
 * Gson writes a byte array as a JSON array of numbers, one per byte, so bytes {1, 2} become [1,2].
 * The setter and getter pass the same array reference through.
 */
@SerializedName("emptyByte")
@Expose
private byte[] emptyByte;
@SerializedName("epath")
@Expose
private String epath;
/**
 * This flag is text, not a boolean. A JSON true is read as "true", and a missing key leaves null.
 */
@SerializedName("isMandatory")
@Expose
private String isMandatory;
@SerializedName("mandatoryDesc")
@Expose
private String mandatoryDesc;
/**
 * The flag starts false for each new instance. It stays false when the JSON has no isUploaded key,
 * because Gson uses the implicit no-argument constructor, which runs this initializer.
 */
@SerializedName("isUploaded")
@Expose
private boolean isUploaded=false;

public String getDocumentName() {
return documentName;
}

public String getDocumentNameToSend() {
return documentNameToSend;
}

public byte[] getEmptyByte() {
return emptyByte;
}

public String getEpath() {
return epath;
}

public String getIsMandatory() {
return isMandatory;
}

public String getMandatoryDesc() {
return mandatoryDesc;
}

public boolean getisUploaded() {
return isUploaded;
}

public void setDocumentName(String documentName) {
this.documentName = documentName;
}

public void setDocumentNameToSend(String documentNameToSend) {
this.documentNameToSend = documentNameToSend;
}

public void setEmptyByte(byte[] emptyByte) {
this.emptyByte = emptyByte;
}

public void setEpath(String epath) {
this.epath = epath;
}

public void setIsMandatory(String isMandatory) {
this.isMandatory = isMandatory;
}

public void setMandatoryDesc(String mandatoryDesc) {
this.mandatoryDesc = mandatoryDesc;
}

public void setisUploaded(boolean isUploaded) {
this.isUploaded = isUploaded;
}

}
