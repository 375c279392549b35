/*
 * Holds integer constants, one per name, with _all fixed at 0 and every other name given its own
 * id from 1 to 85. The class has no methods or state beyond these values. Each is a public static
 * final int set from a literal, so the compiler copies the value into any class that reads it, and
 * a changed number takes effect only where those classes are recompiled.
 */
package in.calnoria;

/**
 * No two constants share a value, so a new name must take the next free id rather than reuse one.
 */
public class BR {
    /**
     * Ids 1 to 83 run without gaps in order of name, with upper case sorting before lower case, so
     * CicoModel comes first with 1. The names added later take 84 onwards, again in order of name.
     */
    public static final int CicoModel = 1;
    /**
     * _all is the only name outside the sorted run: it takes 0, below every id in the run, even
     * though it is declared after CicoModel.
     */
    public static final int _all = 0;
    public static final int actualAmount = 2;
    public static final int amountColorCode = 3;
    public static final int askForLocationModel = 4;
    public static final int bankInfo = 5;
    public static final int benefits = 6;
    public static final int benefitsEarned = 7;
    /**
     * benfits (8) is a separate constant from benefits (6) and benefitsEarned (7). In the
     * case-sensitive ordering it sorts after both, since "benf" follows "bene".
     */
    public static final int benfits = 8;
    public static final int bicon = 9;
    public static final int bname = 10;
    public static final int callback = 11;
    public static final int cicoAlternateNumber = 12;
    public static final int commission = 13;
    public static final int criteriaData = 14;
    public static final int cspShopDetailModel = 15;
    public static final int curRef = 16;
    public static final int dataItem = 17;
    public static final int dataNode = 18;
    public static final int discountedAmount = 19;
    /**
     * downlaodresponse, spelled as it stands, gets 20 because "downl" sorts after "disc" in
     * discountedAmount and before "ekyc" in ekycModel.
     */
    public static final int downlaodresponse = 20;
    public static final int ekycModel = 21;
    public static final int ekycSubTitle = 22;
    public static final int ekycTitle = 23;
    public static final int eligibilityCriteria = 24;
    public static final int feature = 25;
    public static final int fundDetails = 26;
    public static final int groupNode = 27;
    public static final int isNeedNewDevice = 28;
    public static final int key = 29;
    public static final int loginModel = 30;
    public static final int mCallback = 31;
    public static final int mCallbackPassComp = 32;
    public static final int mCallbackShowMore = 33;
    public static final int mInfo = 34;
    public static final int mItemData = 35;
    public static final int mStatus = 36;
    public static final int mViewPool = 37;
    public static final int mapLocationModel = 38;
    public static final int myAdapter = 39;
    public static final int nearAgentModel = 40;
    public static final int node = 41;
    public static final int otpVerificationModel = 42;
    public static final int payload = 43;
    public static final int paymentDetails = 44;
    public static final int pincodeModel = 45;
    public static final int planBannerDetails = 46;
    public static final int planDate = 47;
    public static final int planDetail = 48;
    public static final int planInfo = 49;
    public static final int planPoints = 50;
    public static final int pnAmount = 51;
    public static final int pntAmount = 52;
    public static final int position = 53;
    public static final int ppDetails = 54;
    public static final int reason = 55;
    public static final int rechargeModel = 56;
    public static final int repairViewModel = 57;
    public static final int resource = 58;
    public static final int response = 59;
    public static final int rupayCardSteps = 60;
    public static final int selDeviceImage = 61;
    public static final int selDeviceName = 62;
    public static final int selectedPlan = 63;
    public static final int spProductTypes = 64;
    public static final int specialPlan = 65;
    public static final int tablePayLoad = 66;
    public static final int tcnImages = 67;
    public static final int terms = 68;
    public static final int tpayload = 69;
    public static final int txnPayload = 70;
    public static final int txnSummaryDetails = 71;
    public static final int user = 72;
    public static final int userAddress = 73;
    public static final int viewModel = 74;
    public static final int viewModelFeedback = 75;
    public static final int viewModelRepair = 76;
    public static final int vipPlan = 77;
    public static final int vipPlans = 78;
    public static final int vipProductDetails = 79;
    public static final int walletBalance = 80;
    public static final int walletHistoryDetailResponse = 81;
    public static final int walletHistoryModel = 82;
    public static final int walletTxnSummary = 83;
    /**
     * detailsData would sort among the d names of the first run, yet it takes 84 after
     * walletTxnSummary at 83, so none of the first run's numbers shift.
     */
    public static final int detailsData = 84;
    /**
     * The highest id is 85, so 86 names in all share the range 0 to 85.
     */
    public static final int parseData = 85;
}
