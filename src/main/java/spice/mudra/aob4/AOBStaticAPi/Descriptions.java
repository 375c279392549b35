/*
 * Carries text values from one JSON object, mapped key to field through @SerializedName. The
 * accessors only read or replace the stored values. A key absent from the JSON leaves its field
 * null.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Descriptions
{
@SerializedName("pep")
@Expose
private String pep;

/**
 * The three shop consent fields are public, so code can write them directly as well as through
 * their setters. Both routes change the same field, and neither checks the value.
 */
@SerializedName("shopConsentBody")
@Expose
public String shopConsentBody;
/**
 * The date stays an unparsed string. Whatever format the JSON sends is kept exactly, and nothing
 * here parses or validates it.
 */
@SerializedName("shopConsentDate")
@Expose
public String shopConsentDate;
@SerializedName("shopConsentHeader")
@Expose
public String shopConsentHeader;

/**
 * The remaining fields are private and reachable only through their accessors. A JSON number or
 * boolean in any of these keys is read as its text.
 */
@SerializedName("shopDesc")
@Expose
private String shopDesc;
@SerializedName("videoDeclarationText")
@Expose
private String videoDeclarationText;
@SerializedName("videoDesc")
@Expose
private String videoDesc;

public String getPep() {
return pep;
}


public String getShopConsentBody() {
return shopConsentBody;
}

public String getShopConsentDate() {
return shopConsentDate;
}

public String getShopConsentHeader() {
return shopConsentHeader;
}


public String getShopDesc() {
return shopDesc;
}

public String getVideoDeclarationText() {
return videoDeclarationText;
}

public String getVideoDesc() {
return videoDesc;
}

public void setPep(String pep) {
this.pep = pep;
}


public void setShopConsentBody(String shopConsentBody) {
this.shopConsentBody = shopConsentBody;
}

public void setShopConsentDate(String shopConsentDate) {
this.shopConsentDate = shopConsentDate;
}

public void setShopConsentHeader(String shopConsentHeader) {
this.shopConsentHeader = shopConsentHeader;
}



public void setShopDesc(String shopDesc) {
this.shopDesc = shopDesc;
}

public void setVideoDeclarationText(String videoDeclarationText) {
this.videoDeclarationText = videoDeclarationText;
}

public void setVideoDesc(String videoDesc) {
this.videoDesc = videoDesc;
}

}
