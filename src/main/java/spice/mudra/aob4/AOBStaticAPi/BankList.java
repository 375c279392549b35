/*
 * Holds one bank entry that Gson reads from JSON. Gson copies each key into the field named by its
 * @SerializedName. The getters and setters only read and overwrite those fields and check nothing.
 * A key missing from the JSON leaves its field null.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankList
{
/**
 * Every field here is a String, so Gson's string adapter reads a JSON number or boolean in any of
 * these keys as its text.
 */
@SerializedName("acquirerid")
@Expose
private String acquirerid;
@SerializedName("bankNickName")
@Expose
private String bankNickName;
@SerializedName("bankcode")
@Expose
private String bankcode;
@SerializedName("bankname")
@Expose
private String bankname;
@SerializedName("iin")
@Expose
private String iin;
/**
 * The flag is kept as text, so a JSON true arrives as "true" and callers must test the string
 * rather than a boolean. A missing key gives null, so "true".equals(getIsEnabled()) treats both
 * null and any other text as false.
 */
@SerializedName("isEnabled")
@Expose
private String isEnabled;
@SerializedName("logo")
@Expose
private String logo;
/**
 * This value is also text. If entries are sorted by it as strings, "10" comes before "2".
 */
@SerializedName("srno")
@Expose
private String srno;

public String getAcquirerid() {
return acquirerid;
}

public String getBankNickName() {
return bankNickName;
}

public String getBankcode() {
return bankcode;
}

public String getBankname() {
return bankname;
}

public String getIin() {
return iin;
}

public String getIsEnabled() {
return isEnabled;
}

public String getLogo() {
return logo;
}

public String getSrno() {
return srno;
}

public void setAcquirerid(String acquirerid) {
this.acquirerid = acquirerid;
}

public void setBankNickName(String bankNickName) {
this.bankNickName = bankNickName;
}

public void setBankcode(String bankcode) {
this.bankcode = bankcode;
}

public void setBankname(String bankname) {
this.bankname = bankname;
}

public void setIin(String iin) {
this.iin = iin;
}

public void setIsEnabled(String isEnabled) {
this.isEnabled = isEnabled;
}

public void setLogo(String logo) {
this.logo = logo;
}

public void setSrno(String srno) {
this.srno = srno;
}

}
