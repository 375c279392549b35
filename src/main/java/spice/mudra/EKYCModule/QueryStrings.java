/*
 * Holds two SQL selects that differ only in table; bind lead_device_id first, then doc_purpose.
 */
package spice.mudra.EKYCModule;

public class QueryStrings {

    public   static  String getImages="Select image_id,image_name,doc_id,image_type from lead_docs  WHERE  lead_device_id = ? and doc_purpose=?";

    public   static  String getReassignedImages="Select image_id,image_name,doc_id,image_type from sbm_lead_docs  WHERE  lead_device_id = ? and doc_purpose=?";

}
