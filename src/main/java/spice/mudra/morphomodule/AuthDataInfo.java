/*
 * Simple XML model of an "Auth" root element. It has eight string attributes and five optional
 * child elements: Uses, Meta, Skey, Hmac and Data. The only way to set fields is the all-argument
 * constructor, and getters expose them, so an instance is fixed once built.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Auth")
public class AuthDataInfo {

    /**
     * The eight attributes use Simple XML's default of required, so each must be non-null when an
     * instance is written or read.
     */
    @Attribute
    private String uid;
    @Attribute
    private String rc;
    @Attribute
    private String tid;
    @Attribute
    private String ac;
    @Attribute
    private String sa;
    @Attribute
    private String ver;
    @Attribute
    private String txn;
    @Attribute
    private String lk;
    /**
     * The optional children are left out of the XML when null. Skey and Data reuse the PidData
     * element types, so they have the same shape as in PidDataMorpho.
     */
    @Element(name = "Uses", required = false)
    private AuthUsesDataInfo usesDataInfo;
    @Element(name = "Meta", required = false)
    private AuthMetaDataInfo metaDataInfo;
    @Element(name = "Skey", required = false)
    private PidDataSkey dataSkey;
    /**
     * Hmac is written as a plain element whose text is this string.
     */
    @Element(name = "Hmac", required = false)
    private String hmac;
    @Element(name = "Data", required = false)
    private PidDataEncData dataEncData;

    /**
     * Takes thirteen positional arguments: the eight attributes first, then the five children in
     * declaration order.
     */
    public AuthDataInfo(String uid, String rc, String tid, String ac, String sa, String ver, String txn, String lk, AuthUsesDataInfo usesDataInfo, AuthMetaDataInfo metaDataInfo, PidDataSkey dataSkey, String hmac, PidDataEncData dataEncData) {
        this.uid = uid;
        this.rc = rc;
        this.tid = tid;
        this.ac = ac;
        this.sa = sa;
        this.ver = ver;
        this.txn = txn;
        this.lk = lk;
        this.usesDataInfo = usesDataInfo;
        this.metaDataInfo = metaDataInfo;
        this.dataSkey = dataSkey;
        this.hmac = hmac;
        this.dataEncData = dataEncData;
    }

    public String getAc() {
        return ac;
    }

    public PidDataEncData getDataEncData() {
        return dataEncData;
    }

    public PidDataSkey getDataSkey() {
        return dataSkey;
    }

    public String getHmac() {
        return hmac;
    }

    public String getLk() {
        return lk;
    }

    public AuthMetaDataInfo getMetaDataInfo() {
        return metaDataInfo;
    }

    public String getRc() {
        return rc;
    }

    public String getSa() {
        return sa;
    }

    public String getTid() {
        return tid;
    }

    public String getTxn() {
        return txn;
    }

    public String getUid() {
        return uid;
    }

    public AuthUsesDataInfo getUsesDataInfo() {
        return usesDataInfo;
    }

    public String getVer() {
        return ver;
    }
}
