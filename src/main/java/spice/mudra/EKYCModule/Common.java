/*
 * Process-wide static strings used as shared settings: login and scan values, remote endpoints, a
 * database name and path, and a set of tag strings. It also holds the result enum that
 * DBClass.insertIntoDB returns. None of these fields is final, so any class can reassign one and
 * every later reader sees the change. DBClass builds its own path from its own constants rather
 * than from DB_NAME and DB_PATH here.
 */
package spice.mudra.EKYCModule;

public class Common {
    /**
     * These start empty and, not being final, stay empty until some code assigns them.
     */
    public static String LOGINID = "";
    public static String BarCodeValue = "", NameValue = "", CRNValue = "";
    public static String PASS = "";
    public static String AADHAARVALIDATE = "https://staging.ekyc-host.example/stagingpaywsapp/ppi/ekyc/validate";
    public static String DB_NAME = "ekyc_.db";
    public static String DB_PATH = "/data/data/com.mantra.mfs100.test/databases/";
    public static String PAY = "https://aepsapp.aeps-host.example/aeps/cashWithdrawalAppV1";
    public static String GETBALANCE = "https://aepsapp.aeps-host.example/aeps/balEnquiryAppV1";
    public static String RESPONSE_REFUND_FINO = "refund_fino_";
    public static String RESPONSE_REFUND_INIT = "reund!##@##@$";
    public static String RESPONSE_MINI = "ministat";
    public static String RESPONSE_BAL = "balance";
    public static String RESPONSE_AEPS = "aepslogineewffdds!@#$";
    public static String RESPONSE_PAY = "pay";
    public static String RESPONSE_RECEIPT = "receipt";
    public static String RESPONSE_CHECK_REFUND = "check_reund23223324";
    public static String RESPONSE_ADD_QUEUE = "@$#@$add_queue";
    public static String RESPONSE_BANK_TRANSFER = "@$#@$bank_transfer";
    public static String RESPONSE_MATM_PROMOTION = "@#$#$aeps_matm_promotion";
    public static String RESPONSE_AUTOCASH = "auto_cash";
    public static String RESPONSE_BANK_OUTAGE = "bankoutage!@#$";
    public static String RESPONSE_AEPS_LOGIN = "aepsLogin!@#$";
    public static String RESPONSE_VPA_TRANSACT = "vpa_tran";
    public static String RESPONSE_PAY_BAL_ENQUIRY = "paybalenquiry!@#$";
    public static String RESPONSE_MOVE_BANK = "move_bank_aeps";
    /**
     * A single comma; as a non-final static, changing it changes it for every caller at once.
     */
    public static String splitter = ",";

    /**
     * In the shown code insertIntoDB yields only SUCCESS or FAIL; the other three constants are
     * never produced there.
     */
    public enum QueryResult {
        SUCCESS, FAIL, OUTOFSERVICE, TIMEELAPSED, PHONELOkCKED
    }
}
