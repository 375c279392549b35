// Stand-in server (see StandInServer): the bank products' endpoints (Axis account
// opening, fixed deposit and cash deposit, NSDL account opening, full-KYC PPI wallets, UPI
// collection and UPI cash withdrawal, SpicePay QR cash in and out).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.utils.Constants;

/**
 * The bank products an agent sells over the counter. What the server keeps: the customers with a
 * wallet (by mobile), the Axis and NSDL applications and accounts (by the customer's mobile), the
 * fixed deposits, cash deposits, UPI collections and QR cash transactions. Money moves between the
 * agent's wallet (the shared state's agent balance) and the customer's side: a cash deposit or a
 * wallet top-up lowers the agent's balance, a UPI payment received or a QR cash withdrawal raises
 * it.
 *
 * <p>OTPs "sent" to a customer go into the shared state under the customer's mobile
 * ({@code state.lastOtp(mobile)}), and for an Axis cash deposit under its partner reference.
 * A UPI collection stays pending until the customer pays it: {@link #customerPays}.
 */
public class BankProductsPart implements Part {

    /** The instance serving the current server (tests reach the customers and accounts through it). */
    public static volatile BankProductsPart current;

    /** Limits of an Axis cash deposit (CDStaticDataResponse) and of a fixed deposit. */
    public static final BigDecimal CD_MIN = new BigDecimal("100");
    public static final BigDecimal CD_MAX = new BigDecimal("49999");
    public static final BigDecimal FD_MIN = new BigDecimal("5000");
    public static final BigDecimal FD_MAX = new BigDecimal("1500000");
    /** Yearly interest of a fixed deposit, and the extra for a senior citizen. */
    public static final BigDecimal FD_RATE = new BigDecimal("6.50");
    public static final BigDecimal FD_SENIOR_EXTRA = new BigDecimal("0.50");
    /** Limit of a UPI collection without KYC, and of one SpicePay cash transaction. */
    public static final BigDecimal UPI_MAX = new BigDecimal("2000");
    public static final BigDecimal SPQR_MAX = new BigDecimal("10000");
    /** What an agent may receive in a month through accepted UPI payments; with a GST number given, and with KYC done. */
    public static final BigDecimal UPI_MONTHLY_MAX = new BigDecimal("50000");
    public static final BigDecimal UPI_GST_MAX = new BigDecimal("100000");
    public static final BigDecimal UPI_KYC_MAX = new BigDecimal("200000");
    /** The products under which UPI cash withdrawals and UPI payments enter the agent's ledger. */
    public static final String UPI_CW_PRODUCT = "UPICW";
    public static final String UPI_POS_PRODUCT = "UPI";

    /** A customer with a wallet (PPI) or a bank account opened through the agent. */
    public static final class Customer {
        public final String mobile;
        public String firstName;
        public String lastName;
        /** "100" (or "30") is full KYC; anything else is a minimum-KYC wallet. */
        public String hostKyc;
        public BigDecimal walletBalance = BigDecimal.ZERO;
        /** Full-KYC steps done: aadhaar, photo, income, profiling; then laststepAction. */
        public boolean aadhaar;
        public boolean photo;
        public boolean income;
        public boolean profiling;
        public String laststepAction = "";
        /** The wallet's account number, given when the wallet is registered. */
        public String walletAccount;
        public String cardUrn = "";

        Customer(String mobile, String firstName, String lastName, String hostKyc) {
            this.mobile = mobile;
            this.firstName = firstName;
            this.lastName = lastName;
            this.hostKyc = hostKyc;
            this.walletAccount = "9190" + mobile;
        }

        public String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    /** An Axis savings or current account application (and the account, once allotted). */
    public static final class AxisApplication {
        public final String aplRefId;
        public final String mobile;
        public String accountType;
        public String name;
        /** fetchApplicationStatus's nextStage: NEW, INIT, KYC, CDD, ..., or RETURNING-USER. */
        public String nextStage = "NEW";
        public String accountNumber = "";
        public String customerId = "";
        public String branchName = "MG Road, Pune";
        public String ifsc = "UTIB0000123";
        public String applied;
        /** The customer due diligence on the applicant's live photo is done. */
        public boolean cddDone;
        /** No PAN: the applicant fills Form 60 (productEligibility), and it is saved. */
        public boolean form60Needed;
        public boolean form60Done;
        /** The Aadhaar link and DBT choice of the applicant is saved. */
        public boolean aadhaarLinked;
        /** The Aadhaar eKYC's data and number (initiateKyc), which the application's status gives back. */
        JsonObject kyc;
        String aadhaarNo = "";

        AxisApplication(String aplRefId, String mobile, String accountType) {
            this.aplRefId = aplRefId;
            this.mobile = mobile;
            this.accountType = accountType;
            this.applied = today("dd MMM yyyy");
        }
    }

    /** An NSDL account application: the stage the customer reached, the account once allotted. */
    public static final class NsdlApplication {
        public final String appRefId;
        public final String mobile;
        public String accountType = "SA";
        public String name;
        public String stage = "NEW";
        /** The agent who started it (its OTP asked through the agent's app), or "". */
        public String agentLoginId = "";
        public final String started = today("dd MMM yyyy");
        public String accountNumber = "";
        public String customerId = "";
        /** The insta kit whose debit card is mapped to the account, or "". */
        public String instaKit = "";
        /** The customer's OTP for the insta kit was verified (mapping may go on). */
        boolean instaKitOtpVerified;
        /** The PAN step: "Y" with the PAN, "N" for a customer without one (form 60 follows). */
        String panFlag = "";
        String pan = "";
        String annualIncome = "";
        /** The Aadhaar eKYC's resident (RESIDENTS), once the fingerprint is verified. */
        String[] resident;
        /** Form 60 given, live photo matched, the application form (AOF) made, the eSign started. */
        boolean form60;
        boolean photoMatched;
        String aofReference = "";
        String esignTransaction = "";
        /** The Aadhaar seeding: its request number once the OTP is valid, signed, then seeded. */
        String seedingSrNumber = "";
        boolean seedingSigned;
        public boolean aadhaarSeeded;

        NsdlApplication(String appRefId, String mobile) {
            this.appRefId = appRefId;
            this.mobile = mobile;
        }
    }

    /** A fixed deposit application, booked once the customer's consent OTP is valid. */
    public static final class FixedDeposit {
        public final String aplRefId;
        public BigDecimal amount;
        public int years;
        public int months;
        public int days;
        public boolean senior;
        public String customerName = "";
        public String savingsAccount = "";
        public String fdAccount = "";
        public String otpToken = "";
        public boolean booked;
        public String mobile = "";
        /** The nominee's first name and PIN code, when the customer adds one. */
        public String nominee = "";
        public String nomineePincode = "";

        FixedDeposit(String aplRefId) {
            this.aplRefId = aplRefId;
        }
    }

    /** An Axis cash deposit in progress: its OTPs and, once transferred, its result. */
    public static final class CashDeposit {
        public final String partnerReferenceId;
        public final String referenceId;
        public final String accountId;
        public final BigDecimal amount;
        public final int twokNotes;
        public String token = "";
        public boolean depositOtpValid;
        public boolean denominationOtpValid;
        public boolean transferred;
        public String agentLoginId;
        public String transactionDate = "";
        public String transactionTime = "";

        CashDeposit(String partnerReferenceId, String referenceId, String accountId, BigDecimal amount, int twokNotes) {
            this.partnerReferenceId = partnerReferenceId;
            this.referenceId = referenceId;
            this.accountId = accountId;
            this.amount = amount;
            this.twokNotes = twokNotes;
        }
    }

    /** A UPI payment the agent asked a customer for: pending ("P") until paid ("S"). */
    public static final class UpiCollection {
        public final String transactionId;
        public final String agentLoginId;
        public final String customerMobile;
        public final BigDecimal amount;
        public final boolean withdrawal;
        public String status = "P";
        public String customerVpa = "";
        public String dateTime = "";

        UpiCollection(String transactionId, String agentLoginId, String customerMobile, BigDecimal amount, boolean withdrawal) {
            this.transactionId = transactionId;
            this.agentLoginId = agentLoginId;
            this.customerMobile = customerMobile;
            this.amount = amount;
            this.withdrawal = withdrawal;
        }
    }

    /**
     * An agent's UPI sub-merchant for payments (POS) or for cash withdrawals, as the UPI switch holds
     * it. Whether its QR sticker is linked and where its withdrawals settle are the switch's word (an
     * agent not yet onboarded, one settled to the bank); the sticker, GST number and KYC are what
     * the agent gives.
     */
    public static final class UpiMerchant {
        public boolean onboarded = true;
        public boolean walletSettled = true;
        public String vpa;
        public String mcc;
        public String gstn;
        public boolean kyc;
    }

    private final AtomicLong sequence = new AtomicLong(700000);
    private final Map<String, Customer> customers = new ConcurrentHashMap<>();
    private final Map<String, AxisApplication> axisByMobile = new ConcurrentHashMap<>();
    private final Map<String, AxisApplication> axisByRef = new ConcurrentHashMap<>();
    private final Map<String, NsdlApplication> nsdlByMobile = new ConcurrentHashMap<>();
    private final Map<String, NsdlApplication> nsdlByRef = new ConcurrentHashMap<>();
    /** The agents' NSDL declarations waiting for their eSign: documentId -> agent login id; and the agents who signed. */
    private final Map<String, String> nsdlDeclarations = new ConcurrentHashMap<>();
    private final Set<String> nsdlDeclarationsSigned = ConcurrentHashMap.newKeySet();
    /** The NSDL insta kits the agent holds: kit number to the last four digits of its debit card. */
    public final Map<String, String> instaKits = new ConcurrentHashMap<>();
    private final Map<String, FixedDeposit> deposits = new ConcurrentHashMap<>();
    private final Map<String, CashDeposit> cashDeposits = new ConcurrentHashMap<>();
    private volatile CashDeposit lastDepositStarted;
    private final List<CashDeposit> cashHistory = new CopyOnWriteArrayList<>();
    private final Map<String, UpiCollection> upi = new ConcurrentHashMap<>();
    /** The account each agent's UPI payments (or withdrawals) are settled to, by product and login id, once changed. */
    private final Map<String, String> upiAccounts = new ConcurrentHashMap<>();
    private final Map<String, UpiMerchant> upiMerchants = new ConcurrentHashMap<>();
    /** SpicePay QR cash withdrawals waiting for the customer's OTP, by otpId. */
    private final Map<String, String[]> qrWithdrawals = new ConcurrentHashMap<>();
    private State state;

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        addCustomer("9876543210", "Sunita", "Devi", "100").walletBalance = new BigDecimal("1250.00");
        addCustomer("9123456780", "Mohan", "Lal", "10");
        instaKits.put("IK2026000101", "4417");
        instaKits.put("IK2026000102", "5532");

        String wibmo = Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT;
        String quadalin = Constants.QUADALIN_CORE_URL;
        String axis = Constants.AXIS_MASTER_DATA_API;
        String fd = Constants.AXIS_MASTER_DATA_API_FD;
        String cd = Constants.AXIS_DEPOSIT;
        String nsdl = Constants.CORE_URL_NSDL_CASA;

        // The bank products' other services on the dashboard, switched on with what their
        // handlers and first screens read: UPI collection by QR (with its onboarding status), UPI
        // cash withdrawal and its intro page, the SpicePay referral page, Axis SMS banking and the
        // Axis account opened on the bank's site (through the service redirect).
        state.homeFlag("UPI_P2M_ENABLED", "Y");
        state.homeFlag("cw_upi_enabled", "Y");
        state.homeFlag(Constants.UPI_CW_INTRO_URL, Constants.UPI_CW_URL + "intro");
        state.homeFlag(SpiceAllServices.getSPICEPAYREFERRAL_ENABLED(), "Y");
        state.homeFlag("spRefUrlEn", quadalin + "spay/referral/page");
        state.homeFlag(SpiceAllServices.getAXISSMS_ENABLED(), "Y");
        state.homeFlag("NEWAXIS_ENABLED", "Y");
        state.homeFlag("AXISAC_REDIRECTION", "AXISACCOUNT|CURRENT|OPEN");
        // The Axis account opening's words (the savings and current account pages, their
        // declarations, the account-created note) and the initial funding it asks for.
        for (String type : new String[] {"sa", "ca"}) {
            String account = type.equals("sa") ? "savings" : "current";
            state.homeFlag("axiscasa_app_reg_" + type + "_header", "Open an Axis Bank " + account + " account for your customer");
            state.homeFlag("axiscasa_app_reg_" + type + "_option1", "The customer's Aadhaar and PAN");
            state.homeFlag("axiscasa_app_reg_" + type + "_option2", "An OTP to the customer's mobile number");
            state.homeFlag("axiscasa_app_reg_" + type + "_option3", "The first deposit paid from your wallet");
            state.homeFlag("axiscasa_" + type + "_declaration", "The customer agrees to open a " + account + " account with Axis Bank and to share these details with the bank");
        }
        state.homeFlag(Constants.AXISCASA_CASA_DECLARATION_BITCOIN, "The customer will not use the account to deal in virtual currencies");
        state.homeFlag(Constants.AXISCASA_CASA_DECLARATION_BITCOIN_SA, "The customer will not use the account to deal in virtual currencies");
        state.homeFlag(Constants.AXISCASA_APP_REG_WALLET_AMOUNT, "1000");
        state.homeFlag(Constants.AXISCASA_APP_REG_WALLET_AMOUNT_BUTTON_TEXT, "Add money");
        state.homeFlag(Constants.AXISCASA_ACCOUNTCREATE_NOTE, "The customer's debit card is sent to the address given");
        state.tileGroup(StartChainPart.group("Bank Account Services", "71",
                StartChainPart.tile("NSDL_VIEW_STATUS", "NSDL Account Status"),
                StartChainPart.tile("NSDL_TRANS_HISTORY", "NSDL Account History"),
                StartChainPart.tile("NSDL_ESIGN_DECL", "NSDL eSign"),
                StartChainPart.tile("axisstatustilevisibility", "Axis Account Status"),
                StartChainPart.tile("axiscatilevisibility", "Axis Current Account"),
                StartChainPart.tile("AXIS_SMS_SERVICES", "Axis SMS Banking"),
                StartChainPart.tile("TDSAXISSERVICE", "Axis Account Online"),
                StartChainPart.tile("CASA_NSDL_ELIGIBLE", "NSDL Account Interest")));
        // The agent may open NSDL accounts: the tile asks whether he is interested, until he has
        // answered (then the message).
        state.homeFlag(SpiceAllServices.getCASA_NSDL_ELIGIBLE_VISIBILITY(), "Y");
        state.homeFlag(SpiceAllServices.getCASA_NSDL_ELIGIBLE_ENABLED(), "Y");
        state.homeFlag(SpiceAllServices.getCASA_NSDL_ELIGIBLE_MESSAGE(), "You have told us about your interest in NSDL accounts.");
        state.tileGroup(StartChainPart.group("UPI Services", "72",
                StartChainPart.tile("UpiP2mFlag", "Accept UPI Payments"),
                StartChainPart.tile("UpiCWFlag", "UPI Cash Withdrawal"),
                StartChainPart.tile("SP_REFFERAL", "SpicePay Referral")));

        // SpicePay QR: customer cash in (add cash) and out (withdrawal by the customer's QR).
        routes.on(quadalin + "getQrInitInfo", r -> withAgent(r, a -> spqrIntro()))
                .on(quadalin + "spay/referral", r -> withAgent(r, a -> spqrIntro()))
                .on(quadalin + "spay/fetch/cust", r -> withAgent(r, a -> findCustomer(r)))
                .on(quadalin + "spay/cd", r -> withAgent(r, a -> addCash(a, r)))
                .on(quadalin + "validateQRInfo", r -> withAgent(r, a -> validateQr(r)))
                .on(quadalin + "transcwcd", r -> withAgent(r, a -> qrWithdraw(a, r)));

        // Full-KYC PPI wallets (Wibmo).
        routes.on(wibmo + "api/v1/ekyc/adhikariConfig", r -> withAgent(r, a -> wibmoConfig(r)))
                .on(wibmo + "api/v1/ekyc/checkRegStatus", r -> withAgent(r, a -> checkRegStatus(r)))
                .on(wibmo + "api/v1/ekyc/recoverableStep", r -> withAgent(r, a -> recoverableStep(r)))
                .on(wibmo + "api/v1/ekyc/fullKycOnboarding", r -> withAgent(r, a -> fullKycOnboarding(r)))
                .on(wibmo + "api/v1/ekyc/adhikariotp", r -> withAgent(r, a -> wibmoOtp(r)))
                .on(wibmo + "api/v1/ekyc/adhikariOtpValidate", r -> withAgent(r, a -> wibmoOtpValidate(r)))
                .on(wibmo + "api/v1/ekyc/cardLink", r -> withAgent(r, a -> cardLink(r)));

        // UPI collection (POS) and UPI cash withdrawal.
        for (String base : new String[]{Constants.UPI_POS_URL, Constants.UPI_CW_URL}) {
            boolean withdrawal = base.equals(Constants.UPI_CW_URL);
            routes.on(base + "fetchConfig", r -> withAgent(r, a -> upiConfig(a, withdrawal)))
                    .on(base + "startTrans", r -> withAgent(r, a -> upiStart(a, r, withdrawal)))
                    .on(base + "fetchStatus", r -> withAgent(r, a -> upiStatus(r)))
                    .on(base + "fetchComm", r -> withAgent(r, a -> upiCommission()))
                    .on(base + "onBoardSubAccUpdate", r -> withAgent(r, a -> upiChangeAccount(a, r, withdrawal)))
                    .on(base + "onBoardSubOffSel", r -> withAgent(r, a -> upiOtp(a, withdrawal)))
                    .on(base + "onBoardSubOffSelValOtp", r -> withAgent(r, a -> upiOtpValidate(a, r, withdrawal)));
        }
        routes.on(Constants.UPI_POS_URL + "onBoardSubMerchantUpdate", r -> withAgent(r, a -> upiGstn(a, r)))
                .on(Constants.UPI_POS_URL + "onBoardSubMerchanton", r -> withAgent(r, a -> upiSticker(a, r)));

        // Axis cash deposit.
        routes.on(cd + "fetchStaticData", r -> withAgent(r, a -> cdStatic()))
                .on(cd + "checkWalletBalance", r -> withAgent(r, a -> cdCheckWallet(a, r)))
                .on(cd + "initiateDeposit", r -> withAgent(r, a -> cdInitiate(a, r)))
                .on(cd + "resendOtp", r -> withAgent(r, a -> cdResend(r)))
                .on(cd + "resendCashDenominationOtp", r -> withAgent(r, a -> cdResend(r)))
                .on(cd + "validateOtp", r -> withAgent(r, a -> cdValidate(r, false)))
                .on(cd + "generateCashDenominationOtp", r -> withAgent(r, a -> cdDenominationOtp(r)))
                .on(cd + "validateCashDenominationOtp", r -> withAgent(r, a -> cdValidate(r, true)))
                .on(cd + "transferFunds", r -> withAgent(r, a -> cdTransfer(a, r)))
                .on(cd + "generateCashDepositReceipt", r -> withAgent(r, a -> cdReceipt(r)))
                .on(cd + "generateHistoryCDReceipt", r -> withAgent(r, a -> cdReceipt(r)))
                .on(cd + "fetchApplicationHistory", r -> withAgent(r, a -> cdHistory(a)));

        // Axis savings and current account opening.
        routes.on(axis + "master/allData", r -> withAgent(r, a -> axisMasterData()))
                .on(axis + "master/statesList", r -> withAgent(r, a -> axisStates()))
                .on(axis + "master/cityList", r -> withAgent(r, a -> axisCities(r)))
                .on(axis + "master/fetchStateCityByPinCode", r -> withAgent(r, a -> axisPincode(r)))
                .on(axis + "axisbank/fetchApplicationStatus", r -> withAgent(r, a -> axisFetchStatus(r)))
                .on(axis + "axisbank/generateOtpForReturnUser", r -> withAgent(r, a -> axisReturnOtp(r)))
                .on(axis + "axisbank/resendOtpForReturnUser", r -> withAgent(r, a -> axisReturnOtp(r)))
                .on(axis + "axisbank/validateOtpForReturnUser", r -> withAgent(r, a -> axisValidateReturnOtp(r)))
                .on(axis + "axisbank/productEligibility", r -> withAgent(r, a -> axisEligibility(r)))
                .on(axis + "axisbank/resendOtp", r -> withAgent(r, a -> axisReturnOtp(r)))
                .on(axis + "axisbank/validateOtp", r -> withAgent(r, a -> axisValidateOtp(r)))
                .on(axis + "axisbank/initiateKyc", r -> withAgent(r, a -> axisInitiateKyc(r)))
                .on(axis + "axisbank/customerDueDiligence", r -> withAgent(r, a -> axisDueDiligence(r)))
                .on(axis + "axisbank/v1/nearestBranch", r -> withAgent(r, a -> axisNearestBranch(r)))
                .on(axis + "axisbank/productAllocation", r -> withAgent(r, a -> axisProductAllocation(r)))
                .on(axis + "axisbank/appStatusDetailedEnquiry", r -> withAgent(r, a -> axisEnquiry(r)))
                .on(axis + "axisbank/fetchAccountDetails", r -> withAgent(r, a -> axisAccountDetails(r)))
                .on(axis + "axisbank/initiatePrint", r -> withAgent(r, a -> axisInitiatePrint(r)))
                .on(axis + "axisbank/validatePrint", r -> withAgent(r, a -> axisValidatePrint(r)))
                .on(axis + "axisbank/checkStatus", r -> withAgent(r, a -> axisCheckStatus(r)))
                .on(axis + "axisbank/saveForm60Details", r -> withAgent(r, a -> axisSaveForm60(r)))
                .on(axis + "axisbank/saveAadhaarLinkDetails", r -> withAgent(r, a -> axisLinkAadhaar(r)));

        // Axis fixed deposit (the dashboard asks for the FD texts and limits without a session).
        routes.on(fd + "v1/fetchStaticData", r -> fdStatic())
                .on(fd + "master/getMasterData", r -> withAgent(r, a -> axisMasterData()))
                .on(fd + "master/fetchStateCityByPinCode", r -> withAgent(r, a -> axisPincode(r)))
                .on(fd + "v1/fdCalculator", r -> withAgent(r, a -> fdCalculator(r)))
                .on(fd + "v1/productEligibility", r -> withAgent(r, a -> fdEligibility(r)))
                .on(fd + "v1/initiateKyc", r -> withAgent(r, a -> fdInitiateKyc(r)))
                .on(fd + "v1/saveTempData", r -> withAgent(r, a -> fdSaveTempData(r)))
                .on(fd + "v1/consent/otpGenerate", r -> withAgent(r, a -> fdOtp(r)))
                .on(fd + "v1/consent/otpValidate", r -> withAgent(r, a -> fdOtpValidate(a, r)))
                .on(fd + "v1/print/otpGenerate", r -> withAgent(r, a -> fdPrintOtp(r)))
                .on(fd + "v1/print/otpValidate", r -> withAgent(r, a -> fdPrintValidate(r)));

        // NSDL account opening.
        routes.on(nsdl + "account/getNsdlAgentDetails", r -> withAgent(r, a -> Reply.json(nsdlReply("00", "You can open NSDL accounts"))))
                .on(nsdl + "static/fetchStaticData", r -> withAgent(r, a -> nsdlStatic()))
                .on(nsdl + "static/fetchFormatedMasterData", r -> withAgent(r, a -> nsdlMasterData()))
                .on(nsdl + "account/fetchOtp", r -> withAgent(r, a -> nsdlFetchOtp(a, r)))
                .on(nsdl + "account/validateOtp", r -> withAgent(r, a -> nsdlValidateOtp(r)))
                .on(nsdl + "account/fetchPartnerCustomer", r -> withAgent(r, a -> nsdlPartnerCustomer(r)))
                .on(nsdl + "account/allocateAccount", r -> withAgent(r, a -> nsdlPartnerCustomer(r)))
                .on(nsdl + "account/getCustData", r -> withAgent(r, a -> nsdlPartnerCustomer(r)))
                .on(nsdl + "account/generateAccountReceipt", r -> withAgent(r, a -> nsdlReceipt(r)))
                .on(nsdl + "account/fetchApplicationHistory", r -> withAgent(r, a -> nsdlHistory(a, r)))
                .on(nsdl + "esign/upload", r -> withAgent(r, a -> nsdlEsign(a)))
                .on(nsdl + "iKit/fetchOtp", r -> withAgent(r, a -> nsdlAccountOtp(r)))
                .on(nsdl + "iKit/verifyOtp", r -> withAgent(r, a -> nsdlInstaKitVerifyOtp(r)))
                .on(nsdl + "iKit/checkIkitMapping", r -> withAgent(r, a -> nsdlInstaKitMapping(r, false)))
                .on(nsdl + "iKit/mapDebitCard", r -> withAgent(r, a -> nsdlInstaKitMapping(r, true)))
                .on(nsdl + "seeding/fetchOtp", r -> withAgent(r, a -> nsdlAccountOtp(r)))
                .on(nsdl + "seeding/validateOtp", r -> withAgent(r, a -> nsdlSeedingValidateOtp(r)))
                .on(nsdl + "seeding/signOnDocs", r -> withAgent(r, a -> nsdlSeedingSign(r)))
                .on(nsdl + "seeding/aadhaarSeeding", r -> withAgent(r, a -> nsdlSeeding(r)))
                .on(nsdl + "account/checkPanExist", r -> withAgent(r, a -> nsdlCheckPan(r)))
                .on(nsdl + "account/verifyAadhaar", r -> withAgent(r, a -> nsdlVerifyAadhaar(r)))
                .on(nsdl + "account/fetchForm60Details", r -> withAgent(r, a -> nsdlForm60Details(r)))
                .on(nsdl + "account/updateForm60", r -> withAgent(r, a -> nsdlUpdateForm60(r)))
                .on(nsdl + "account/faceMatch", r -> withAgent(r, a -> nsdlFaceMatch(r)))
                .on(nsdl + "account/aofcreation", r -> withAgent(r, a -> nsdlAofCreation(r)))
                .on(nsdl + "account/eSignDocs", r -> withAgent(r, a -> nsdlEsignDocs(r)))
                .on(nsdl + "esign/updateEsignStatus", r -> withAgent(r, a -> nsdlEsignStatus(a, r)));
        routes.on(Constants.SIP_NOTIFICATION + "reports/nsdl-casa/consent", r -> withAgent(r, a -> nsdlInterest(a, r)));

        routes.on(Constants.UPI_POS_URL + "onbstatus", r -> withAgent(r, a -> upiOnboardingStatus(a)))
                .on(Constants.AXIS_SERVICES + "get_sms_services", r -> withAgent(r, a -> axisSmsServices()));
    }

    // ------------------------------------------------------------------ what tests set up

    public Customer addCustomer(String mobile, String firstName, String lastName, String hostKyc) {
        Customer customer = new Customer(mobile, firstName, lastName, hostKyc);
        customers.put(mobile, customer);
        return customer;
    }

    public Customer customer(String mobile) {
        return customers.get(mobile);
    }

    /** The Axis application of this mobile, or null. */
    public AxisApplication axisApplicationOf(String mobile) {
        return axisByMobile.get(mobile);
    }

    /** An Axis application for this mobile, at the given stage (e.g. "RETURNING-USER"). */
    public AxisApplication axisApplication(String mobile, String accountType, String nextStage) {
        AxisApplication application = new AxisApplication("AXA" + sequence.incrementAndGet(), mobile, accountType);
        application.nextStage = nextStage;
        axisByMobile.put(mobile, application);
        axisByRef.put(application.aplRefId, application);
        return application;
    }

    /** The NSDL application of this mobile, or null. */
    public NsdlApplication nsdlApplicationOf(String mobile) {
        return nsdlByMobile.get(mobile);
    }

    /** An NSDL application for this mobile at the given stage (e.g. "ADHAR_SEEDING"). */
    private NsdlApplication nsdlApplication(String mobile, String name, String stage) {
        NsdlApplication application = new NsdlApplication("NSA" + sequence.incrementAndGet(), mobile);
        application.name = name;
        application.stage = stage;
        nsdlByMobile.put(mobile, application);
        nsdlByRef.put(application.appRefId, application);
        return application;
    }

    /** The customer pays a pending UPI collection from a UPI app, from this VPA. */
    public boolean customerPays(String transactionId, String vpa) {
        UpiCollection collection = upi.get(transactionId);
        if (collection == null || !"P".equals(collection.status)) {
            return false;
        }
        State.Agent agent = state.agent(collection.agentLoginId);
        synchronized (this) {
            if (agent != null) {
                // Its history row shows the customer's mobile.
                WalletMoneyPart.current.record(agent, collection.amount, "Credit", collection.customerMobile,
                        collection.withdrawal ? UPI_CW_PRODUCT : UPI_POS_PRODUCT);
            }
            collection.customerVpa = vpa;
            collection.dateTime = today("dd MMM yyyy, hh:mm a");
            collection.status = "S";
        }
        return true;
    }

    public UpiMerchant upiMerchant(State.Agent agent, boolean withdrawal) {
        return upiMerchants.computeIfAbsent(withdrawal + agent.loginId, k -> new UpiMerchant());
    }

    public List<UpiCollection> upiCollections() {
        return new CopyOnWriteArrayList<>(upi.values());
    }

    public List<CashDeposit> cashDeposits() {
        return cashHistory;
    }

    /** The deposit started last (its OTP is the one sent for its partnerReferenceId), or null. */
    public CashDeposit lastDepositStarted() {
        return lastDepositStarted;
    }

    public FixedDeposit deposit(String aplRefId) {
        return deposits.get(aplRefId);
    }

    // ------------------------------------------------------------------ SpicePay QR

    private Reply spqrIntro() {
        JsonObject info = new JsonObject();
        info.addProperty("cwVisibility", "Y");
        info.addProperty("cwHeading", "Withdraw cash");
        info.addProperty("cwDesc", "Scan the customer's SpicePay QR to give cash from the wallet");
        info.addProperty("adcVisibility", "Y");
        info.addProperty("adcHeading", "Add cash");
        info.addProperty("adcDesc", "Take cash and add it to the customer's wallet");
        info.addProperty("adcVideoId", "N|");
        info.addProperty("headertext", "Withdraw \u20B9<<cwamount>>");
        info.addProperty("otpText", "Enter the OTP sent to <<MNO>>");
        JsonObject payload = new JsonObject();
        payload.add("info", info);
        payload.addProperty("referralLink", "https://pay.example/refer");
        return Reply.su(payload);
    }

    private Reply findCustomer(Request request) {
        Customer customer = customers.get(request.param("smno"));
        if (customer == null) {
            return Reply.fl("404", "No SpicePay wallet for this mobile number");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("name", customer.name());
        payload.addProperty("requestId", "RQ" + sequence.incrementAndGet());
        payload.addProperty("smno", customer.mobile);
        return Reply.su(payload);
    }

    /** Cash taken from a full-KYC customer goes into the wallet; the agent's wallet pays for it. */
    private synchronized Reply addCash(State.Agent agent, Request request) {
        Customer customer = customers.get(request.param("smno"));
        BigDecimal amount = amount(request.param("amount"));
        if (customer == null || !fullKyc(customer)) {
            return Reply.fl("404", "Customer not found");
        }
        if (amount == null || amount.signum() <= 0) {
            return Reply.fl("05", "Please enter a valid amount");
        }
        if (amount.compareTo(SPQR_MAX) > 0) {
            return Reply.fl("06", "The amount is more than the limit of \u20B9" + SPQR_MAX.toPlainString());
        }
        if (agent.balance.compareTo(amount) < 0) {
            return Reply.fl("99", "Insufficient balance in your wallet");
        }
        agent.balance = agent.balance.subtract(amount);
        customer.walletBalance = customer.walletBalance.add(amount);
        JsonObject payload = new JsonObject();
        payload.addProperty("amount", money(amount));
        payload.addProperty("name", customer.name());
        payload.addProperty("rrn", String.valueOf(sequence.incrementAndGet()));
        payload.addProperty("smno", customer.mobile);
        payload.addProperty("srNo", "SR" + sequence.incrementAndGet());
        payload.addProperty("transId", "SPCD" + sequence.incrementAndGet());
        return Reply.su("Cash added to the wallet", payload);
    }

    /**
     * The customer's withdrawal QR reads "SPQR|mobile|amount". A valid one sends the customer an OTP
     * that confirms the withdrawal (transcwcd).
     */
    private Reply validateQr(Request request) {
        String[] parts = request.param("enData").split("\\|");
        Customer customer = parts.length == 3 && parts[0].equals("SPQR") ? customers.get(parts[1]) : null;
        BigDecimal amount = parts.length == 3 ? amount(parts[2]) : null;
        if (customer == null || amount == null || amount.signum() <= 0) {
            return Reply.fl("01", "Invalid QR code");
        }
        if (customer.walletBalance.compareTo(amount) < 0) {
            return Reply.fl("99", "The customer's wallet balance is too low");
        }
        String otpId = "OTP" + sequence.incrementAndGet();
        String transId = "SPCW" + sequence.incrementAndGet();
        state.newOtp(customer.mobile);
        qrWithdrawals.put(otpId, new String[]{customer.mobile, money(amount), transId});
        JsonObject payload = new JsonObject();
        payload.addProperty("amount", money(amount));
        payload.addProperty("otpId", otpId);
        payload.addProperty("smno", customer.mobile);
        payload.addProperty("requestId", "RQ" + sequence.incrementAndGet());
        payload.addProperty("transId", transId);
        return Reply.su("OTP sent to the customer", payload);
    }

    private synchronized Reply qrWithdraw(State.Agent agent, Request request) {
        String[] pending = qrWithdrawals.get(request.param("otpId"));
        if (pending == null) {
            return Reply.fl("01", "Invalid request");
        }
        if (!request.param("otp").equals(state.lastOtp(pending[0]))) {
            return Reply.fl("02", "Invalid OTP");
        }
        qrWithdrawals.remove(request.param("otpId"));
        Customer customer = customers.get(pending[0]);
        BigDecimal amount = new BigDecimal(pending[1]);
        customer.walletBalance = customer.walletBalance.subtract(amount);
        agent.balance = agent.balance.add(amount);
        JsonObject payload = new JsonObject();
        payload.addProperty("amount", pending[1]);
        payload.addProperty("name", customer.name());
        payload.addProperty("smno", customer.mobile);
        payload.addProperty("transId", pending[2]);
        payload.addProperty("rrn", String.valueOf(sequence.incrementAndGet()));
        return Reply.su("Cash withdrawn", payload);
    }

    // ------------------------------------------------------------------ PPI (Wibmo)

    /** Wibmo's answer: the envelope with the provider's own answer as JSON text in wibmoRes. */
    private static Reply wibmo(String resCode, String resDesc, JsonObject data) {
        JsonObject res = new JsonObject();
        res.addProperty("resCode", resCode);
        res.addProperty("resDesc", resDesc);
        if (data != null) {
            res.add("data", data);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("wibmoRes", res.toString());
        return Reply.su(payload);
    }

    private static String wibmoMobile(Request request) {
        JsonObject body = request.body();
        if (body.has("wibmoReq") && body.get("wibmoReq").isJsonObject()) {
            JsonObject req = body.getAsJsonObject("wibmoReq");
            return req.has("mobile") ? req.get("mobile").getAsString() : "";
        }
        return request.param("mobile");
    }

    private static String wibmoField(Request request, String name) {
        JsonObject body = request.body();
        if (body.has("wibmoReq") && body.get("wibmoReq").isJsonObject() && body.getAsJsonObject("wibmoReq").has(name)) {
            return body.getAsJsonObject("wibmoReq").get(name).getAsString();
        }
        return request.param(name);
    }

    /**
     * The dashboard's config pull: the asked key (FULLKYC_DASHBOARD) with the PPI screens' texts
     * as JSON text.
     */
    private Reply wibmoConfig(Request request) {
        JsonObject onboard = new JsonObject();
        onboard.addProperty("title", "Open a full KYC wallet");
        onboard.addProperty("desc", "Upgrade a minimum KYC customer to a full KYC wallet");
        onboard.addProperty("mobileNumberTitle", "Customer's mobile number");
        JsonObject enterMobile = new JsonObject();
        enterMobile.addProperty("productName", "Full KYC Account");
        enterMobile.add("onBorardCustomer", onboard);
        JsonObject fullKyc = new JsonObject();
        fullKyc.addProperty("title", "Complete the customer's KYC");
        JsonObject screens = new JsonObject();
        screens.add("enterMobileNumberScreen", enterMobile);
        screens.add("fullKYCScreen", fullKyc);
        JsonObject value = new JsonObject();
        value.add("payload", screens);
        String key = wibmoField(request, "configKey");
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key.isEmpty() ? "FULLKYC_DASHBOARD" : key);
        entry.addProperty("value", value.toString());
        JsonArray config = new JsonArray();
        config.add(entry);
        JsonObject data = new JsonObject();
        data.add("configData", config);
        return wibmo("AGT200", "Success", data);
    }

    private Reply checkRegStatus(Request request) {
        Customer customer = customers.get(wibmoMobile(request));
        if (customer == null) {
            return wibmo("AGT404", "Customer is not registered", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("firstName", customer.firstName);
        data.addProperty("lastName", customer.lastName);
        data.addProperty("hostKyc", customer.hostKyc);
        data.addProperty("kycName", fullKyc(customer) ? "Full KYC" : "Minimum KYC");
        return wibmo("AGT200", "Customer found", data);
    }

    private Reply recoverableStep(Request request) {
        Customer customer = customers.get(wibmoMobile(request));
        if (customer == null) {
            return wibmo("AGT404", "Customer is not registered", null);
        }
        JsonObject data = new JsonObject();
        if (customer.aadhaar) {
            JsonObject aadhaar = new JsonObject();
            aadhaar.addProperty("name", customer.name());
            data.add("aadharDetails", aadhaar);
        }
        if (customer.photo) {
            data.add("livePhotoDetails", new JsonObject());
        }
        if (customer.income) {
            data.add("incomeDetails", new JsonObject());
        }
        if (customer.profiling) {
            data.add("profilingDetails", new JsonObject());
        }
        data.addProperty("laststepAction", customer.laststepAction);
        data.addProperty("applicationId", "PPI" + customer.mobile.substring(4));
        data.addProperty("applicatonStatus", fullKyc(customer) ? "COMPLETED" : "IN_PROGRESS");
        if (customer.walletAccount != null) {
            data.addProperty("accountNum", customer.walletAccount);
        }
        return wibmo("AGT200", "Steps found", data);
    }

    /** The last step: all KYC steps and the card done, the wallet becomes full KYC. */
    private Reply fullKycOnboarding(Request request) {
        Customer customer = customers.get(wibmoMobile(request));
        if (customer == null) {
            return wibmo("AGT404", "Customer is not registered", null);
        }
        if (!(customer.aadhaar && customer.photo && customer.income && customer.profiling && "SET_PIN".equals(customer.laststepAction))) {
            return wibmo("AGT400", "All the steps must be completed first", null);
        }
        customer.hostKyc = "100";
        if (customer.walletAccount == null) {
            customer.walletAccount = "9190" + customer.mobile;
        }
        JsonObject data = new JsonObject();
        data.addProperty("accountNum", customer.walletAccount);
        return wibmo("AGT200", "Full KYC account opened", data);
    }

    private Reply wibmoOtp(Request request) {
        String mobile = wibmoMobile(request);
        if (!customers.containsKey(mobile)) {
            return wibmo("AGT404", "Customer is not registered", null);
        }
        state.newOtp(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("otpRef", "WOTP" + sequence.incrementAndGet());
        return wibmo("AGT200", "OTP sent", data);
    }

    private Reply wibmoOtpValidate(Request request) {
        String mobile = wibmoMobile(request);
        if (!wibmoField(request, "otpVal").equals(state.lastOtp(mobile))) {
            return wibmo("AGT401", "Invalid OTP", null);
        }
        return wibmo("AGT200", "OTP verified", new JsonObject());
    }

    private Reply cardLink(Request request) {
        Customer customer = customers.get(wibmoMobile(request));
        String urn = wibmoField(request, "cardURN");
        if (customer == null) {
            return wibmo("AGT404", "Customer is not registered", null);
        }
        if (!urn.matches("\\d{12,16}")) {
            return wibmo("AGT402", "Invalid card kit number", null);
        }
        customer.cardUrn = urn;
        customer.laststepAction = "CARD_LINK";
        return wibmo("AGT200", "Card linked to the wallet", new JsonObject());
    }

    // ------------------------------------------------------------------ UPI

    private Reply upiConfig(State.Agent agent, boolean withdrawal) {
        JsonObject body = new JsonObject();
        body.addProperty("dosAndDonts", "<ul><li>Ask the customer to scan the QR shown on your phone.</li></ul>");
        body.addProperty("note", "<p>Payments reach your wallet at once.</p>");
        UpiMerchant merchant = upiMerchant(agent, withdrawal);
        String vpa = upiVpa(agent);
        body.addProperty("base64QRCode", qrPng("upi://pay?pa=" + vpa + "&pn=" + agent.name.replace(' ', '+')));
        body.addProperty("urlQRCode", "");
        JsonArray guidelines = new JsonArray();
        guidelines.add("Give the GST number registered for your shop.");
        body.add("guidelines", guidelines);
        JsonArray details = new JsonArray();
        details.add(keyValue("payeeVPA", vpa));
        details.add(keyValue("appDownloadVisibility", "Y"));
        details.add(keyValue("appHelpVideoVisibility", "N|"));
        details.add(keyValue("minLimit", "1"));
        details.add(keyValue("maxLimit", UPI_MAX.toPlainString()));
        details.add(keyValue("limit", UPI_MAX.toPlainString()));
        // The monthly limit, then what is left of it after the payments (or withdrawals) received this month.
        BigDecimal received = upiReceived(agent, today(" MMM yyyy,"), withdrawal);
        BigDecimal limit = merchant.kyc ? UPI_KYC_MAX : merchant.gstn != null ? UPI_GST_MAX : UPI_MONTHLY_MAX;
        details.add(keyValue("monthlylimit", money(limit)));
        details.add(keyValue("monthlyLimitUtilized", money(limit.subtract(received))));
        if (!withdrawal) {
            // What a GST number or KYC raises the limit to, until given.
            details.add(keyValue("gstnFlag", merchant.gstn == null ? "N" : "Y"));
            details.add(keyValue("kycFlag", merchant.kyc ? "Y" : "N"));
            details.add(keyValue("gstAmount", money(UPI_GST_MAX)));
            details.add(keyValue("kycAmount", money(UPI_KYC_MAX)));
        }
        // The payments (or withdrawals) received this month and today.
        details.add(keyValue("mtdAmount", money(received)));
        details.add(keyValue("dailyBusiness", money(upiReceived(agent, today("dd MMM yyyy,"), withdrawal))));
        // The account the payments are settled to: the one the agent changed to, else the primary settlement account.
        WalletMoneyPart.Account settled = WalletMoneyPart.current.account(agent, upiAccounts.getOrDefault(withdrawal + agent.loginId, ""));
        for (WalletMoneyPart.Account account : WalletMoneyPart.current.accounts(agent)) {
            if (settled == null ? account.primary : account == settled) {
                details.add(keyValue("bankName", account.bankName));
                details.add(keyValue("accNumber", account.accountNumber));
                details.add(keyValue("ifscCode", account.ifsc));
            }
        }
        if (withdrawal) {
            // Paid withdrawals are settled into the agent's wallet (upiStatus credits it) once he chose it.
            details.add(keyValue("walletsell", merchant.walletSettled ? "Y" : "N"));
        }
        // The preset amounts, and how often (ms) and how long the app asks whether the customer paid.
        details.add(keyValue("upiDemon", "100|200|500|2000"));
        details.add(keyValue("appTransactionPoolTime", "5000"));
        details.add(keyValue("appTransactionWaitTime", "300000"));
        // The product its history asks for.
        details.add(keyValue("upiProductName", withdrawal ? UPI_CW_PRODUCT : UPI_POS_PRODUCT));
        body.add("details", details);
        return Reply.json(body);
    }

    /** Settles the agent's UPI payments (or withdrawals) to another of the agent's active accounts. */
    private Reply upiChangeAccount(State.Agent agent, Request request, boolean withdrawal) {
        WalletMoneyPart.Account account = WalletMoneyPart.current.account(agent, request.param("bnkNO"));
        if (account == null || !"ACTIVE".equals(account.status) || !account.ifsc.equalsIgnoreCase(request.param("ifscode"))) {
            return error(400, "Please choose one of your verified bank accounts");
        }
        upiAccounts.put(withdrawal + agent.loginId, account.accountNumber);
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("status", "S");
        body.addProperty("message", "Payments will be settled to " + account.bankName + " " + account.accountNumber);
        return Reply.json(body);
    }

    /** The VPA the agent is paid to: his linked QR sticker's, else his own. */
    private String upiVpa(State.Agent agent) {
        String sticker = upiMerchant(agent, false).vpa;
        return sticker != null ? sticker : agent.loginId.toLowerCase(Locale.ROOT) + "@agents";
    }

    /** An OTP to the agent's mobile: for his withdrawals to settle to his wallet, or for his KYC. */
    private Reply upiOtp(State.Agent agent, boolean withdrawal) {
        JsonObject body = upiOtpReply("SUCCESS", "An OTP is sent to your registered mobile number");
        body.addProperty("otpToken", state.sendReferencedOtp(agent.loginId, withdrawal ? "UPICW_WALLET" : "UPI_KYC"));
        return Reply.json(body);
    }

    private Reply upiOtpValidate(State.Agent agent, Request request, boolean withdrawal) {
        if (!state.checkReferencedOtp(request.param("otpToken"), agent.loginId, withdrawal ? "UPICW_WALLET" : "UPI_KYC", request.param("otp"))) {
            return Reply.json(upiOtpReply("FAILURE", "The OTP is incorrect"));
        }
        UpiMerchant merchant = upiMerchant(agent, withdrawal);
        merchant.walletSettled |= withdrawal;
        merchant.kyc |= !withdrawal;
        return Reply.json(upiOtpReply("SUCCESS", withdrawal ? "Withdrawals are now settled to your wallet"
                : "Your UPI collection limit is now \u20B9" + money(UPI_KYC_MAX)));
    }

    private static JsonObject upiOtpReply(String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "SUCCESS".equals(status) ? "200" : "400");
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.addProperty("otpToken", "");
        return body;
    }

    /** The agent's GST number raises his UPI collection limit. */
    private Reply upiGstn(State.Agent agent, Request request) {
        String gstn = request.param("gstn").toUpperCase(Locale.ROOT);
        JsonObject body = new JsonObject();
        if (!gstn.matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
            body.addProperty("code", "400");
            body.addProperty("message", "Please enter a valid GST number");
            return Reply.json(body);
        }
        upiMerchant(agent, false).gstn = gstn;
        body.addProperty("code", "200");
        body.addProperty("message", "Your UPI collection limit is now \u20B9" + money(UPI_GST_MAX));
        return Reply.json(body);
    }

    /** Links the UPI QR sticker the agent scanned (its VPA, or a UPI link holding it) to him, unless another agent has it. */
    private Reply upiSticker(State.Agent agent, Request request) {
        String vpa = request.param("vpa").replaceFirst("^upi://pay\\?(.*&)?pa=([^&]+).*$", "$2").toLowerCase(Locale.ROOT);
        JsonObject body = new JsonObject();
        boolean taken = upiMerchants.values().stream().anyMatch(m -> vpa.equals(m.vpa)) && !vpa.equals(upiMerchant(agent, false).vpa);
        if (!vpa.matches("[a-z0-9._-]+@[a-z]+") || taken) {
            body.addProperty("status", "F");
            body.addProperty("title", "QR sticker not linked");
            body.addProperty("message", taken ? "This QR sticker is linked to another agent" : "This is not a UPI QR sticker");
            return Reply.json(body);
        }
        UpiMerchant merchant = upiMerchant(agent, false);
        merchant.vpa = vpa;
        merchant.mcc = request.param("mcc");
        merchant.onboarded = true;
        body.addProperty("status", "SU");
        body.addProperty("title", "QR sticker linked");
        body.addProperty("message", "Payments to " + vpa + " now reach you");
        return Reply.json(body);
    }

    /** The UPI payments (or withdrawals) the agent received, paid, on a date whose text holds {@code date}. */
    private BigDecimal upiReceived(State.Agent agent, String date, boolean withdrawal) {
        BigDecimal received = BigDecimal.ZERO;
        for (UpiCollection collection : upi.values()) {
            if (collection.agentLoginId.equals(agent.loginId) && collection.withdrawal == withdrawal && "S".equals(collection.status)
                    && collection.dateTime.contains(date)) {
                received = received.add(collection.amount);
            }
        }
        return received;
    }

    private Reply upiStart(State.Agent agent, Request request, boolean withdrawal) {
        String mobile = request.param("userMobileNumber");
        BigDecimal amount = amount(request.param("userAmount"));
        JsonObject body = new JsonObject();
        if (!mobile.matches("[6-9]\\d{9}")) {
            return upiFailure(body, "Please enter a valid mobile number");
        }
        if (amount == null || amount.signum() <= 0) {
            return upiFailure(body, "Please enter a valid amount");
        }
        if (amount.compareTo(UPI_MAX) > 0) {
            return upiFailure(body, "The amount is more than your limit of \u20B9" + UPI_MAX.toPlainString());
        }
        String id = (withdrawal ? "UPICW" : "UPI") + sequence.incrementAndGet();
        upi.put(id, new UpiCollection(id, agent.loginId, mobile, amount, withdrawal));
        body.addProperty("code", "200");
        body.addProperty("status", "S");
        body.addProperty("message", "Ask the customer to pay \u20B9" + money(amount));
        body.addProperty("base64QRCode", qrPng("upi://pay?pa=" + upiVpa(agent) + "&am=" + money(amount) + "&tr=" + id));
        body.addProperty("transactionID", id);
        return Reply.json(body);
    }

    private static Reply upiFailure(JsonObject body, String message) {
        return error(400, message);
    }

    private Reply upiStatus(Request request) {
        UpiCollection collection = upi.get(request.param("transactionID"));
        JsonObject body = new JsonObject();
        if (collection == null) {
            body.addProperty("code", "404");
            body.addProperty("status", "F");
            body.addProperty("message", "Transaction not found");
            body.addProperty("transactionStatus", "F");
            return Reply.json(body);
        }
        body.addProperty("code", "200");
        body.addProperty("status", "S");
        body.addProperty("message", "S".equals(collection.status)
                ? (collection.withdrawal ? "Cash withdrawal successful" : "Payment received") : "Waiting for the customer to pay");
        body.addProperty("transactionStatus", collection.status);
        body.addProperty("customerVPA", collection.customerVpa);
        body.addProperty("transactionDateTime", collection.dateTime);
        body.addProperty("banner", "");
        JsonArray details = new JsonArray();
        details.add(keyValue("Amount", money(collection.amount)));
        details.add(keyValue("Customer mobile", collection.customerMobile));
        body.add("details", details);
        body.addProperty("transactionID", collection.transactionId);
        return Reply.json(body);
    }

    private Reply upiCommission() {
        JsonObject body = new JsonObject();
        JsonArray details = new JsonArray();
        details.add(slab("\u20B91 - \u20B9500", "0.25%"));
        details.add(slab("\u20B9501 - \u20B92000", "0.30%"));
        body.add("details", details);
        body.addProperty("note", "<p>Commission is paid daily.</p>");
        body.addProperty("titleText", "UPI commission");
        body.addProperty("subTitleText", "On every payment you receive");
        return Reply.json(body);
    }

    private static JsonObject slab(String slab, String comm) {
        JsonObject row = new JsonObject();
        row.addProperty("slab", slab);
        row.addProperty("comm", comm);
        return row;
    }

    // ------------------------------------------------------------------ Axis cash deposit

    private static JsonObject cd(String code, String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("responseCode", code);
        body.addProperty("responseStatus", status);
        body.addProperty("responseMessage", message);
        return body;
    }

    private Reply cdStatic() {
        JsonObject body = new JsonObject();
        body.addProperty("TRANSACTION_LIMIT_MAX", CD_MAX.toPlainString());
        body.addProperty("TRANSACTION_LIMIT_MIN", CD_MIN.toPlainString());
        body.addProperty("TRANSACTION_DENOMINATIONS", "1000,2000,5000,10000");
        body.addProperty("INTRO_PAGE_URL", "");
        body.addProperty("TWOKNOTES_VALIDATION", "Y");
        body.addProperty("OTP_TIME", "120");
        body.addProperty("HELP_VIDEO_ID", "");
        return Reply.json(body);
    }

    private Reply cdCheckWallet(State.Agent agent, Request request) {
        BigDecimal amount = amount(request.param("amount"));
        if (amount == null || amount.compareTo(CD_MIN) < 0 || amount.compareTo(CD_MAX) > 0) {
            return Reply.json(cd("05", "FAILED", "The amount must be between \u20B9" + CD_MIN + " and \u20B9" + CD_MAX));
        }
        if (agent.balance.compareTo(amount) < 0) {
            JsonObject body = cd("99", "FAILED", "Your wallet balance is not enough for this deposit");
            body.addProperty("walletAmountSufficent", false);
            return Reply.json(body);
        }
        JsonObject body = cd("00", "SUCCESS", "Wallet balance is sufficient");
        body.addProperty("walletAmountSufficent", true);
        return Reply.json(body);
    }

    private Reply cdInitiate(State.Agent agent, Request request) {
        BigDecimal amount = amount(request.param("amount"));
        String accountId = request.param("accountId");
        if (amount == null || accountId.isEmpty()) {
            return Reply.json(cd("01", "FAILED", "Invalid deposit details"));
        }
        int notes;
        try {
            notes = Integer.parseInt(request.param("twokNotes").isEmpty() ? "0" : request.param("twokNotes"));
        } catch (NumberFormatException e) {
            return Reply.json(cd("01", "FAILED", "Invalid number of 2000 notes"));
        }
        if (notes * 2000L > amount.longValue()) {
            return Reply.json(cd("02", "FAILED", "The 2000 notes are more than the amount"));
        }
        CashDeposit deposit = new CashDeposit("PRF" + sequence.incrementAndGet(), "REF" + sequence.incrementAndGet(), accountId, amount, notes);
        deposit.agentLoginId = agent.loginId;
        deposit.token = state.randomText(12);
        cashDeposits.put(deposit.partnerReferenceId, deposit);
        lastDepositStarted = deposit;
        state.newOtp(deposit.partnerReferenceId);
        JsonObject body = cd("00", "SUCCESS", "OTP sent to the account holder's registered mobile number");
        body.addProperty("partnerReferenceId", deposit.partnerReferenceId);
        body.addProperty("referenceId", deposit.referenceId);
        body.addProperty("tokenReference", deposit.token);
        body.addProperty("accountId", accountId);
        body.addProperty("encryptedAccountId", accountId);
        body.addProperty("amount", money(amount));
        return Reply.json(body);
    }

    private Reply cdResend(Request request) {
        CashDeposit deposit = cashDeposits.get(request.param("partnerReferenceId"));
        if (deposit == null) {
            return Reply.json(cd("01", "FAILED", "Deposit not found"));
        }
        deposit.token = state.randomText(12);
        state.newOtp(deposit.partnerReferenceId);
        JsonObject body = cd("00", "SUCCESS", "OTP sent again");
        body.addProperty("partnerReferenceId", deposit.partnerReferenceId);
        body.addProperty("referenceId", deposit.referenceId);
        body.addProperty("tokenReference", deposit.token);
        return Reply.json(body);
    }

    private Reply cdDenominationOtp(Request request) {
        CashDeposit deposit = cashDeposits.get(request.param("partnerReferenceId"));
        if (deposit == null || !deposit.depositOtpValid) {
            return Reply.json(cd("01", "FAILED", "Validate the deposit OTP first"));
        }
        return cdResend(request);
    }

    private Reply cdValidate(Request request, boolean denomination) {
        CashDeposit deposit = cashDeposits.get(request.param("partnerReferenceId"));
        if (deposit == null || !deposit.token.equals(request.param("tokenReference"))) {
            return Reply.json(cd("01", "FAILED", "Deposit not found"));
        }
        if (!request.param("otp").equals(state.lastOtp(deposit.partnerReferenceId))) {
            return Reply.json(cd("02", "FAILED", "Invalid OTP"));
        }
        if (denomination) {
            deposit.denominationOtpValid = true;
        } else {
            deposit.depositOtpValid = true;
        }
        JsonObject body = cd("00", "SUCCESS", "OTP verified");
        body.addProperty("referenceId", deposit.referenceId);
        body.addProperty("partnerReferenceId", deposit.partnerReferenceId);
        body.addProperty("transactionAmount", money(deposit.amount));
        return Reply.json(body);
    }

    private synchronized Reply cdTransfer(State.Agent agent, Request request) {
        CashDeposit deposit = cashDeposits.get(request.param("partnerReferenceId"));
        if (deposit == null || !deposit.depositOtpValid || (deposit.twokNotes > 0 && !deposit.denominationOtpValid)) {
            return Reply.json(cd("01", "FAILED", "The deposit is not confirmed"));
        }
        if (deposit.transferred) {
            return Reply.json(cd("03", "FAILED", "This deposit was already made"));
        }
        JsonObject body;
        if (agent.balance.compareTo(deposit.amount) < 0) {
            body = cd("999", "FAILED", "Insufficient wallet balance");
        } else {
            agent.balance = agent.balance.subtract(deposit.amount);
            deposit.transferred = true;
            deposit.transactionDate = today("dd MMM yyyy");
            deposit.transactionTime = today("hh:mm a");
            cashHistory.add(0, deposit);
            body = cd("00", "SUCCESS", "Cash deposited successfully");
        }
        body.addProperty("referenceId", deposit.referenceId);
        body.addProperty("partnerReferenceId", deposit.partnerReferenceId);
        body.addProperty("accountNumber", "XXXXXXXX" + deposit.partnerReferenceId.substring(deposit.partnerReferenceId.length() - 4));
        body.addProperty("branchName", "Axis Bank");
        body.addProperty("customerName", "Account holder");
        body.addProperty("accountType", "SAVINGS");
        body.addProperty("transactionAmount", money(deposit.amount));
        body.addProperty("transactionType", "CASH DEPOSIT");
        body.addProperty("transactionDate", deposit.transactionDate);
        body.addProperty("transactionTime", deposit.transactionTime);
        body.addProperty("spiceAgentId", agent.bcAgentId);
        body.addProperty("spiceAgentName", agent.name);
        body.addProperty("topMessage", "Cash deposited in the customer's Axis Bank account");
        return Reply.json(body);
    }

    private Reply cdReceipt(Request request) {
        CashDeposit deposit = cashDeposits.get(request.param("partnerReferenceId"));
        if (deposit == null || !deposit.transferred) {
            return Reply.json(cd("01", "FAILED", "Receipt not available"));
        }
        JsonObject body = cd("00", "SUCCESS", "Receipt generated");
        body.addProperty("referenceId", deposit.referenceId);
        body.addProperty("fileName", "CashDeposit_" + deposit.partnerReferenceId + ".pdf");
        body.addProperty("receiptData", Base64.getEncoder().encodeToString(pdf("Axis Bank cash deposit",
                "Reference " + deposit.referenceId, "Amount Rs " + money(deposit.amount), deposit.transactionDate + " " + deposit.transactionTime)));
        return Reply.json(body);
    }

    private Reply cdHistory(State.Agent agent) {
        JsonObject body = cd("00", "SUCCESS", "History found");
        JsonArray list = new JsonArray();
        for (CashDeposit deposit : cashHistory) {
            if (!agent.loginId.equals(deposit.agentLoginId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("partnerReferenceId", deposit.partnerReferenceId);
            row.addProperty("referenceId", deposit.referenceId);
            row.addProperty("transactionAmount", money(deposit.amount));
            row.addProperty("transactionDate", deposit.transactionDate);
            row.addProperty("transactionStatus", "SUCCESS");
            list.add(row);
        }
        body.add("applicationHistoryList", list);
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ Axis account opening

    private Reply axisMasterData() {
        JsonObject data = new JsonObject();
        data.add("educationMaster", items("Graduate", "GRAD", "Post graduate", "PG", "Higher secondary", "HSC"));
        data.add("nomineeRelationshipMaster", items("Spouse", "SPOUSE", "Son", "SON", "Daughter", "DAUGHTER", "Father", "FATHER", "Mother", "MOTHER"));
        data.add("guardianRelationshipMaster", items("Father", "FATHER", "Mother", "MOTHER", "Legal guardian", "GUARDIAN"));
        data.add("maritalStatusMaster", items("Married", "MARRIED", "Single", "SINGLE"));
        data.add("occupationMasterForSA", items("Salaried", "SAL", "Self employed", "SELF", "Student", "STU", "Home maker", "HOME"));
        data.add("occupationMasterForCA", items("Proprietor", "PROP", "Trader", "TRADE"));
        data.add("genderMaster", items("Male", "M", "Female", "F", "Other", "T"));
        data.add("MaturityInstructionMaster", items("Renew principal and interest", "RENEW_ALL", "Pay out at maturity", "PAYOUT"));
        data.add("reasonForNomineeNotAvailable", items("No family member", "NO_FAMILY", "Will add later", "LATER"));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.json(body);
    }

    private Reply axisStates() {
        JsonArray states = new JsonArray();
        states.add(state("27", "Maharashtra"));
        states.add(state("09", "Uttar Pradesh"));
        states.add(state("07", "Delhi"));
        JsonObject body = new JsonObject();
        body.add("statesList", states);
        return Reply.json(body);
    }

    private Reply axisCities(Request request) {
        JsonObject body = new JsonObject();
        body.add("cityList", axisCitiesOf(request.param("stateCode")));
        return Reply.json(body);
    }

    private JsonArray axisCitiesOf(String stateCode) {
        JsonArray cities = new JsonArray();
        String[] names = "27".equals(stateCode) ? new String[]{"Pune", "Mumbai", "Nagpur"}
                : "09".equals(stateCode) ? new String[]{"Lucknow", "Kanpur"} : new String[]{"New Delhi"};
        for (int i = 0; i < names.length; i++) {
            JsonObject city = new JsonObject();
            city.addProperty("cityCode", stateCode + "0" + (i + 1));
            city.addProperty("cityName", names[i]);
            cities.add(city);
        }
        return cities;
    }

    /** The PIN codes of the cities above: PIN, state code, state, city number in cityList. */
    private static final String[][] PINCODES = {{"411001", "27", "Maharashtra", "1"}, {"400001", "27", "Maharashtra", "2"},
            {"440001", "27", "Maharashtra", "3"}, {"226001", "09", "Uttar Pradesh", "1"}, {"208001", "09", "Uttar Pradesh", "2"},
            {"110001", "07", "Delhi", "1"}};

    /** The city and state of a PIN code, with the codes the state and city lists give them. */
    private Reply axisPincode(Request request) {
        String pincode = request.param("pincode").trim();
        for (String[] place : PINCODES) {
            if (place[0].equals(pincode)) {
                String cityCode = place[1] + "0" + place[3];
                JsonArray cities = axisCitiesOf(place[1]);
                String cityName = cities.get(Integer.parseInt(place[3]) - 1).getAsJsonObject().get("cityName").getAsString();
                JsonObject body = new JsonObject();
                body.addProperty("pincode", pincode);
                body.addProperty("cityCode", cityCode);
                body.addProperty("cityName", cityName);
                body.addProperty("stateCode", place[1]);
                body.addProperty("stateName", place[2]);
                return Reply.json(body);
            }
        }
        return error(400, "Please enter a valid pincode");
    }

    /** A mobile with no application starts a new one; one that has applied is a returning user. */
    private Reply axisFetchStatus(Request request) {
        String mobile = request.param("mobileNo").trim();
        if (!mobile.matches("[6-9]\\d{9}")) {
            return error(400, "Please enter a valid mobile number");
        }
        AxisApplication application = axisByMobile.get(mobile);
        if (application == null) {
            application = axisApplication(mobile, request.param("accountType"), "NEW");
        }
        JsonObject body = new JsonObject();
        body.addProperty("applicationReferenceId", application.aplRefId);
        body.addProperty("nextStage", application.nextStage);
        body.addProperty("stage", application.nextStage);
        body.addProperty("productType", application.accountType);
        body.addProperty("form60Available", application.form60Needed);
        body.addProperty("form60Completed", application.form60Done);
        body.addProperty("aadhaarLinkCompleted", application.aadhaarLinked);
        body.addProperty("statusCode", "00");
        if (application.kyc != null) {
            body.addProperty("aadhaarNo", application.aadhaarNo);
            JsonObject kyc = new JsonObject();
            kyc.add("customerKYCData", application.kyc);
            JsonObject stages = new JsonObject();
            stages.add("kycStageData", kyc);
            body.add("detailedStageData", stages);
        }
        return Reply.json(body);
    }

    private AxisApplication axisOf(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        return application != null ? application : axisByMobile.get(request.param("mobileNo"));
    }

    private Reply axisReturnOtp(Request request) {
        AxisApplication application = axisOf(request);
        JsonObject body = new JsonObject();
        if (application == null) {
            body.addProperty("isSuccess", "false");
            return Reply.json(body);
        }
        state.newOtp(application.mobile);
        body.addProperty("aplRefNo", application.aplRefId);
        body.addProperty("tokenReference", "TK" + application.aplRefId);
        body.addProperty("isSuccess", "true");
        body.addProperty("otpTime", "120");
        return Reply.json(body);
    }

    private Reply axisValidateReturnOtp(Request request) {
        AxisApplication application = axisOf(request);
        JsonObject body = new JsonObject();
        body.addProperty("isValidationSuccess", String.valueOf(axisOtpValid(application, request)));
        body.addProperty("isSuccess", "true");
        if (application != null) {
            body.addProperty("referenceId", application.aplRefId);
        }
        return Reply.json(body);
    }

    /** The income and PAN of a new applicant: eligible ones get an OTP to their mobile. */
    private Reply axisEligibility(Request request) {
        AxisApplication application = axisByMobile.get(request.param("mobileNo").trim());
        JsonObject body = new JsonObject();
        if (application == null) {
            body.addProperty("isEligible", "false");
            body.addProperty("message", "Please start the application again");
            return Reply.json(body);
        }
        boolean panAvailable = "true".equals(request.param("panAvailable"));
        if (panAvailable && !request.param("panNo").matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            body.addProperty("isEligible", "false");
            body.addProperty("message", "Please enter a valid PAN");
            return Reply.json(body);
        }
        application.nextStage = "INIT";
        application.form60Needed = !panAvailable;
        state.newOtp(application.mobile);
        body.addProperty("aplRefId", application.aplRefId);
        body.addProperty("panNo", request.param("panNo"));
        body.addProperty("isEligible", "true");
        body.addProperty("isOtpGenerated", "true");
        body.addProperty("tokenReference", "TK" + application.aplRefId);
        body.addProperty("otpTime", "120");
        return Reply.json(body);
    }

    /** The applicant's OTP: a valid one takes the application on to the Aadhaar eKYC. */
    private Reply axisValidateOtp(Request request) {
        AxisApplication application = axisOf(request);
        if (axisOtpValid(application, request)) {
            application.nextStage = "KYC";
        }
        return axisValidateReturnOtp(request);
    }

    /** The OTP last sent to the applicant's mobile, with the token of the application's OTP request. */
    private boolean axisOtpValid(AxisApplication application, Request request) {
        return application != null && ("TK" + application.aplRefId).equals(request.param("tokenReference"))
                && request.param("otp").equals(state.lastOtp(application.mobile));
    }

    /**
     * The applicant's fingerprint (a PID block from the RD service) for the Aadhaar number: the
     * Aadhaar details come back. Not a real Aadhaar lookup: a 12-digit number with a PID block passes.
     */
    private Reply axisInitiateKyc(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null) {
            return error(404, "Application not found");
        }
        JsonObject data = new JsonObject();
        boolean valid = request.param("uid").matches("\\d{12}") && !request.param("encPidBlock").isEmpty();
        data.addProperty("isKYCSuccess", valid);
        data.addProperty("isDataValid", valid);
        if (valid) {
            application.name = "Axis customer " + request.param("uid").substring(8);
            application.nextStage = "CDD";
            JsonObject name = new JsonObject();
            name.addProperty("fullName", application.name);
            name.addProperty("firstName", application.name);
            JsonObject father = new JsonObject();
            father.addProperty("firstName", "Ramesh");
            father.addProperty("lastName", "Patil");
            JsonObject address = new JsonObject();
            address.addProperty("addressLine1", "12 Laxmi Road");
            address.addProperty("city", "Pune");
            address.addProperty("cityCode", "2701");
            address.addProperty("state", "Maharashtra");
            address.addProperty("stateCode", "27");
            address.addProperty("pinCode", "411001");
            JsonArray addresses = new JsonArray();
            addresses.add(address);
            JsonObject kyc = new JsonObject();
            kyc.add("name", name);
            kyc.add("fatherOrSpouseName", father);
            kyc.add("customerAddress", addresses);
            kyc.addProperty("dateOfBirth", "1990-04-12");
            kyc.addProperty("gender", "F");
            JsonObject main = new JsonObject();
            main.add("customerKYCData", kyc);
            main.addProperty("kycType", "AADHAAR_BIOMETRIC");
            data.add("customerKYCData", main);
            application.kyc = main;
            application.aadhaarNo = request.param("uid");
            data.addProperty("kycReferenceId", "KYC" + application.aplRefId);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.json(body);
    }

    /** The applicant's live photo: the due diligence on it is done and the consent comes next. */
    private Reply axisDueDiligence(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null) {
            return error(404, "Application not found");
        }
        boolean photo = !request.param("livePhoto").isEmpty();
        if (photo) {
            application.cddDone = true;
            application.nextStage = "CONSENT";
        }
        JsonObject body = new JsonObject();
        body.addProperty("aplRefId", application.aplRefId);
        body.addProperty("isCDDInitiated", String.valueOf(photo));
        return Reply.json(body);
    }

    /** The Axis branches of the applicant's city (by the PIN code of the Aadhaar address). */
    private Reply axisNearestBranch(Request request) {
        String pincode = request.param("pincode").trim();
        for (String[] place : PINCODES) {
            if (place[0].equals(pincode)) {
                String city = axisCitiesOf(place[1]).get(Integer.parseInt(place[3]) - 1).getAsJsonObject().get("cityName").getAsString();
                JsonArray branches = new JsonArray();
                String[][] names = {{"Main Branch", "0"}, {"Station Road", "9"}};
                for (String[] name : names) {
                    JsonObject branch = new JsonObject();
                    branch.addProperty("branchId", "BR" + pincode + name[1]);
                    branch.addProperty("branchName", city + " " + name[0]);
                    branch.addProperty("ifscCode", "UTIB0" + pincode.substring(0, 5) + name[1]);
                    branch.addProperty("addressLine1", name[0] + ", " + city);
                    branch.addProperty("cityTown", city);
                    branch.addProperty("state", place[2]);
                    branch.addProperty("pincode", pincode);
                    branch.addProperty("distance", name[1].equals("0") ? "1.2" : "3.5");
                    branch.addProperty("branchType", "BRANCH");
                    branches.add(branch);
                }
                JsonObject body = new JsonObject();
                body.add("nearestBranch", branches);
                return Reply.json(body);
            }
        }
        return error(400, "No Axis Bank branch near this PIN code");
    }

    /** The applicant's details and home branch: the bank opens the account at that branch. */
    private Reply axisProductAllocation(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null || !application.cddDone) {
            return error(404, "Application not found");
        }
        if (request.param("branchIfscCode").isEmpty()) {
            return error(400, "Please select a branch");
        }
        application.branchName = request.param("branchName");
        application.ifsc = request.param("branchIfscCode");
        if (application.accountNumber.isEmpty()) {
            openAxisAccount(application, application.name);
        }
        application.nextStage = "RETURNING-USER";
        JsonObject body = new JsonObject();
        body.addProperty("aplRefid", application.aplRefId);
        body.addProperty("isProductAllocationInProgress", "false");
        return Reply.json(body);
    }

    private Reply axisEnquiry(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null) {
            return error(404, "Application not found");
        }
        JsonObject allocation = new JsonObject();
        boolean allotted = !application.accountNumber.isEmpty();
        allocation.addProperty("productAllocationCompleted", allotted);
        allocation.addProperty("productAllocationSuccessful", allotted);
        allocation.addProperty("accountNumber", application.accountNumber);
        allocation.addProperty("customerId", application.customerId);
        JsonObject cdd = new JsonObject();
        cdd.addProperty("isCDDCompleted", String.valueOf(application.cddDone));
        cdd.addProperty("isCDDSuccessful", String.valueOf(application.cddDone));
        JsonObject stages = new JsonObject();
        stages.add("productAllocationStageData", allocation);
        stages.add("cddStageData", cdd);
        JsonObject body = new JsonObject();
        body.addProperty("applicationReferenceId", application.aplRefId);
        body.addProperty("stage", application.nextStage);
        body.addProperty("nextStage", application.nextStage);
        body.addProperty("isJourneyCompleted", String.valueOf(allotted));
        body.addProperty("productType", application.accountType);
        body.add("detailedStageData", stages);
        return Reply.json(body);
    }

    /** An application's status by the customer's mobile: its account once opened, else the step it waits at. */
    private Reply axisCheckStatus(Request request) {
        AxisApplication application = axisByMobile.get(request.param("mobileNo").trim());
        if (application == null) {
            return error(404, "No Axis Bank application for this mobile number");
        }
        String waits;
        switch (application.nextStage) {
            case "NEW": case "INIT": waits = "income details"; break;
            case "KYC": waits = "Aadhaar eKYC"; break;
            case "CDD": waits = !application.aadhaarLinked ? "Aadhaar link" : application.form60Needed && !application.form60Done ? "Form 60" : "live photo"; break;
            default: waits = "account details";
        }
        JsonObject body = new JsonObject();
        body.addProperty("aplRefId", application.aplRefId);
        body.addProperty("aplDate", application.applied);
        body.addProperty("mobile", application.mobile);
        body.addProperty("status", "Application " + application.aplRefId + " of " + application.applied + ": " + waits + " pending");
        if (!application.accountNumber.isEmpty()) {
            body.addProperty("accNo", application.accountNumber);
            body.addProperty("customerId", application.customerId);
            body.addProperty("accHolderName", application.name);
        }
        return Reply.json(body);
    }

    /** The Form 60 of an applicant without a PAN: the father's name, birth date and the two incomes. */
    private Reply axisSaveForm60(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null || !application.form60Needed) {
            return error(404, "Application not found");
        }
        if (request.param("fatherName").trim().length() < 3 || request.param("dateofBirth").isEmpty()
                || !request.param("estAgriIncome").matches("\\d+") || !request.param("estNonAgriIncome").matches("\\d+")) {
            return error(400, "Please fill in the Form 60");
        }
        application.form60Done = true;
        JsonObject body = new JsonObject();
        body.addProperty("status", "Success");
        return Reply.json(body);
    }

    /** The applicant's choice to link the eKYC's Aadhaar to the account (and to take DBT in it). */
    private Reply axisLinkAadhaar(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null || application.kyc == null || !application.aadhaarNo.equals(request.param("aadhaarId"))) {
            return error(404, "Application not found");
        }
        application.aadhaarLinked = true;
        JsonObject body = new JsonObject();
        body.addProperty("status", "true");
        return Reply.json(body);
    }

    private Reply axisAccountDetails(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null || application.accountNumber.isEmpty()) {
            return error(404, "No account for this application");
        }
        JsonObject body = new JsonObject();
        body.addProperty("branchIfscCode", application.ifsc);
        body.addProperty("accNo", application.accountNumber);
        body.addProperty("accHolderName", application.name);
        body.addProperty("customerId", application.customerId);
        body.addProperty("branchName", application.branchName);
        body.addProperty("accType", "CA".equalsIgnoreCase(application.accountType) ? "Current Account" : "Savings Account");
        body.addProperty("appId", application.aplRefId);
        body.addProperty("appDate", application.applied);
        return Reply.json(body);
    }

    private Reply axisInitiatePrint(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        if (application == null) {
            return error(404, "Application not found");
        }
        state.newOtp(application.mobile);
        JsonObject body = new JsonObject();
        body.addProperty("tokenReference", "PR" + application.aplRefId);
        body.addProperty("aplRefId", application.aplRefId);
        body.addProperty("status", "true");
        return Reply.json(body);
    }

    private Reply axisValidatePrint(Request request) {
        AxisApplication application = axisByRef.get(request.param("aplRefId"));
        JsonObject body = new JsonObject();
        boolean valid = application != null && ("PR" + application.aplRefId).equals(request.param("tokenReference"))
                && request.param("otp").equals(state.lastOtp(application.mobile));
        body.addProperty("status", valid);
        if (valid) {
            body.addProperty("aplRefId", application.aplRefId);
            body.addProperty("fileName", "AccountOpening_" + application.aplRefId + ".pdf");
            body.addProperty("receiptData", Base64.getEncoder().encodeToString(pdf("Axis Bank account opened",
                    application.name, "Account " + application.accountNumber, application.applied)));
        }
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ Axis fixed deposit

    private Reply fdStatic() {
        JsonObject body = new JsonObject();
        body.addProperty("FDIntroPage", "");
        body.addProperty("FDMaxAmount", FD_MAX.toPlainString());
        body.addProperty("FDMaxTenure", "10");
        body.addProperty("FDMinAmount", FD_MIN.toPlainString());
        body.addProperty("FDMinTenure", "7");
        body.addProperty("tenureYear", "10");
        body.addProperty("FDRequirementPage", "");
        body.addProperty("maturityHelp", "");
        body.addProperty("aadhaarEkycBiometricPid", "");
        body.addProperty("aadhaarEkycBiometricAuthPid", "");
        body.addProperty("OTP_TIME", "120");
        return Reply.json(body);
    }

    private static JsonObject fdReply(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("responseCode", code);
        body.addProperty("responseStatus", "00".equals(code) ? "SUCCESS" : "FAILED");
        body.addProperty("responseMessage", message);
        return body;
    }

    /** Simple interest at the deposit's rate, for the tenure in days, paid at maturity. */
    private static BigDecimal[] fdMaturity(BigDecimal amount, int years, int months, int days, boolean senior) {
        long tenureDays = years * 365L + months * 30L + days;
        BigDecimal rate = senior ? FD_RATE.add(FD_SENIOR_EXTRA) : FD_RATE;
        BigDecimal interest = amount.multiply(rate).multiply(BigDecimal.valueOf(tenureDays))
                .divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
        return new BigDecimal[]{rate, interest, amount.add(interest)};
    }

    private static String maturityDate(int years, int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    private static int integer(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Reply fdCalculator(Request request) {
        BigDecimal amount = amount(request.param("depositAmount"));
        int years = integer(request.param("years"));
        int months = integer(request.param("months"));
        int days = integer(request.param("days"));
        String problem = fdProblem(amount, years, months, days);
        if (problem != null) {
            return Reply.json(fdReply("05", problem));
        }
        BigDecimal[] result = fdMaturity(amount, years, months, days, "Y".equals(request.param("seniorCitizen")));
        JsonObject body = fdReply("00", "Calculated");
        body.addProperty("depositAmount", money(amount));
        body.addProperty("interestRate", result[0].toPlainString());
        body.addProperty("interestAmount", money(result[1]));
        body.addProperty("maturityAmount", money(result[2]));
        body.addProperty("maturityDate", maturityDate(years, months, days));
        return Reply.json(body);
    }

    private static String fdProblem(BigDecimal amount, int years, int months, int days) {
        if (amount == null || amount.compareTo(FD_MIN) < 0 || amount.compareTo(FD_MAX) > 0) {
            return "The amount must be between \u20B9" + FD_MIN + " and \u20B9" + FD_MAX;
        }
        if (years < 0 || months < 0 || days < 0 || years * 365L + months * 30L + days < 7 || years > 10) {
            return "The deposit period must be between 7 days and 10 years";
        }
        return null;
    }

    private Reply fdEligibility(Request request) {
        BigDecimal amount = amount(request.param("amount"));
        int years = integer(request.param("year"));
        int months = integer(request.param("month"));
        int days = integer(request.param("days"));
        String problem = fdProblem(amount, years, months, days);
        if (problem != null) {
            return Reply.json(fdReply("05", problem));
        }
        FixedDeposit deposit = new FixedDeposit("FDA" + sequence.incrementAndGet());
        deposit.amount = amount;
        deposit.years = years;
        deposit.months = months;
        deposit.days = days;
        deposits.put(deposit.aplRefId, deposit);
        JsonObject body = fdReply("00", "Eligible");
        body.addProperty("aplRefId", deposit.aplRefId);
        body.addProperty("consentType", "AADHAAR_EKYC_BIOMETRIC");
        return Reply.json(body);
    }

    /**
     * The customer's fingerprint (a PID block from the RD service) for the Aadhaar number: the
     * customer's Axis savings account and the deposit come back. The number is not a real Aadhaar
     * lookup: a 12-digit number with a PID block passes.
     */
    private Reply fdInitiateKyc(Request request) {
        FixedDeposit deposit = deposits.get(request.param("aplRefId"));
        if (deposit == null) {
            return Reply.json(fdReply("01", "Application not found"));
        }
        if (!request.param("uid").matches("\\d{12}") || request.param("encPidBlock").isEmpty()) {
            return Reply.json(fdReply("02", "Aadhaar authentication failed"));
        }
        deposit.customerName = "Axis customer " + request.param("uid").substring(8);
        deposit.savingsAccount = "9220" + request.param("uid").substring(4);
        deposit.mobile = "98" + request.param("uid").substring(4);
        BigDecimal[] result = fdMaturity(deposit.amount, deposit.years, deposit.months, deposit.days, deposit.senior);
        JsonObject tenure = new JsonObject();
        tenure.addProperty("year", String.valueOf(deposit.years));
        tenure.addProperty("month", String.valueOf(deposit.months));
        tenure.addProperty("days", String.valueOf(deposit.days));
        JsonObject td = new JsonObject();
        td.addProperty("investmentAmount", deposit.amount);
        td.addProperty("expectedMaturityAmount", result[2]);
        td.addProperty("expectedRateOfInterest", result[0]);
        td.addProperty("expectedMaturityDate", maturityDate(deposit.years, deposit.months, deposit.days));
        td.add("tenure", tenure);
        JsonObject stages = new JsonObject();
        stages.add("tdDetails", td);
        JsonObject body = fdReply("00", "Aadhaar verified");
        body.addProperty("appRefId", deposit.aplRefId);
        body.addProperty("accountNumber", deposit.savingsAccount);
        body.addProperty("customerName", deposit.customerName);
        body.addProperty("isFreshNomineeRequired", "false");
        body.add("detailedStageData", stages);
        return Reply.json(body);
    }

    private Reply fdSaveTempData(Request request) {
        FixedDeposit deposit = deposits.get(request.param("applicationReferenceId"));
        if (deposit == null) {
            return Reply.json(fdReply("01", "Application not found"));
        }
        if ("Y".equals(request.param("isNomineeAdd"))) {
            JsonObject name = request.body().getAsJsonObject("nomineeName");
            JsonObject address = request.body().getAsJsonObject("nomineeAddress");
            deposit.nominee = name == null || name.get("firstName") == null ? "" : name.get("firstName").getAsString();
            deposit.nomineePincode = address == null || address.get("pinCode") == null ? "" : address.get("pinCode").getAsString();
        }
        JsonObject body = fdReply("00", "Saved");
        body.addProperty("appRefId", deposit.aplRefId);
        return Reply.json(body);
    }

    private Reply fdOtp(Request request) {
        FixedDeposit deposit = deposits.get(request.param("appRefId"));
        if (deposit == null || deposit.savingsAccount.isEmpty()) {
            return Reply.json(fdReply("01", "Application not found"));
        }
        deposit.otpToken = state.randomText(12);
        state.newOtp(deposit.mobile);
        JsonObject body = fdReply("00", "OTP sent to the customer's registered mobile number");
        body.addProperty("appRefId", deposit.aplRefId);
        body.addProperty("challengeContext", "FD_CONSENT");
        body.addProperty("challengeType", "OTP");
        body.addProperty("tokenReference", deposit.otpToken);
        return Reply.json(body);
    }

    private synchronized Reply fdOtpValidate(State.Agent agent, Request request) {
        FixedDeposit deposit = deposits.get(request.param("appRefId"));
        if (deposit == null || !deposit.otpToken.equals(request.param("tokenReference"))) {
            return Reply.json(fdReply("01", "Application not found"));
        }
        if (!request.param("otpValue").equals(state.lastOtp(deposit.mobile))) {
            return Reply.json(fdReply("02", "Invalid OTP"));
        }
        if (!deposit.booked) {
            deposit.booked = true;
            deposit.fdAccount = "9240" + sequence.incrementAndGet();
        }
        BigDecimal[] result = fdMaturity(deposit.amount, deposit.years, deposit.months, deposit.days, deposit.senior);
        JsonObject body = fdReply("00", "Fixed deposit created");
        body.addProperty("responseStatus", "SUCCESS");
        body.addProperty("message", "Your fixed deposit is created");
        body.addProperty("appRefId", deposit.aplRefId);
        body.addProperty("fdAccountNumber", deposit.fdAccount);
        body.addProperty("customerId", "C" + deposit.savingsAccount.substring(4));
        body.addProperty("depositeAmount", money(deposit.amount));
        body.addProperty("interestRate", result[0].toPlainString());
        body.addProperty("maturityAmount", money(result[2]));
        body.addProperty("maturityDate", maturityDate(deposit.years, deposit.months, deposit.days));
        body.addProperty("fdBookingDate", today("dd/MM/yyyy"));
        body.addProperty("applicationDate", today("dd/MM/yyyy"));
        body.addProperty("maturityInstruction", "Renew principal and interest");
        return Reply.json(body);
    }

    private FixedDeposit depositByFdAccount(String fdAccount) {
        for (FixedDeposit deposit : deposits.values()) {
            if (deposit.fdAccount.equals(fdAccount)) {
                return deposit;
            }
        }
        return null;
    }

    private Reply fdPrintOtp(Request request) {
        FixedDeposit deposit = depositByFdAccount(request.param("fdAccountNumber"));
        if (deposit == null) {
            return Reply.json(fdReply("01", "Deposit not found"));
        }
        deposit.otpToken = state.randomText(12);
        state.newOtp(deposit.mobile);
        JsonObject body = fdReply("00", "OTP sent to the customer's registered mobile number");
        body.addProperty("tokenReference", deposit.otpToken);
        return Reply.json(body);
    }

    private Reply fdPrintValidate(Request request) {
        FixedDeposit deposit = depositByFdAccount(request.param("fdAccountNumber"));
        if (deposit == null || !deposit.otpToken.equals(request.param("tokenReference"))) {
            return Reply.json(fdReply("01", "Deposit not found"));
        }
        if (!request.param("otpValue").equals(state.lastOtp(deposit.mobile))) {
            return Reply.json(fdReply("02", "Invalid OTP"));
        }
        JsonObject body = fdReply("00", "Receipt generated");
        body.addProperty("fileName", "FD_" + deposit.fdAccount + ".pdf");
        body.addProperty("receiptData", Base64.getEncoder().encodeToString(pdf("Axis Bank fixed deposit",
                deposit.customerName, "FD " + deposit.fdAccount, "Amount Rs " + money(deposit.amount))));
        body.addProperty("customerName", deposit.customerName);
        body.addProperty("depositAmount", money(deposit.amount));
        return Reply.json(body);
    }

    // ------------------------------------------------------------------ NSDL

    private Reply nsdlMasterData() {
        JsonObject body = new JsonObject();
        body.add("INCOME_MASTER", items("Up to 1 lakh", "1", "1 to 5 lakh", "2", "Above 5 lakh", "3"));
        body.add("INCOME_MASTER_FORM", items("Agriculture", "AGRI", "Other", "OTH"));
        body.add("SALUTATION_MASTER", items("Mr", "MR", "Mrs", "MRS", "Ms", "MS"));
        body.add("GENDER_MASTER", items("Male", "M", "Female", "F"));
        body.add("MARITAL_STATUS_MASTER", items("Married", "M", "Unmarried", "U"));
        body.add("NOMINEE_RELATIONSHIP_MASTER", items("Spouse", "01", "Son", "02", "Daughter", "03", "Father", "04", "Mother", "05"));
        body.add("OCCUPATION_MASTER", items("Salaried", "SAL", "Business", "BUS", "Farmer", "FAR"));
        return Reply.json(body);
    }

    /** The NSDL screens' texts and fees; otpResendTime is in minutes. */
    private Reply nsdlStatic() {
        JsonObject body = new JsonObject();
        body.addProperty("otpResendTime", "2");
        body.addProperty("SUBSCRIPTION_FEE", "250");
        body.addProperty("SUBSCRIPTION_FEE_WITH_OUT_DEBIT_CARD", "500");
        body.addProperty("SUBSCRIPTION_FEE_CA", "1000");
        body.addProperty("decPersonal", "I am not a politically exposed person.");
        body.addProperty("tncMobileNoSa", "I do not deal in virtual currencies.");
        body.addProperty("tncMobileNoCa", "I do not deal in virtual currencies.");
        body.addProperty("knowMoreText", "");
        body.addProperty("introForSa", "");
        body.addProperty("introForSa118", "");
        body.addProperty("introForCa", "");
        return Reply.json(body);
    }

    private static JsonObject nsdlReply(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("respCode", code);
        body.addProperty("responseCode", code);
        body.addProperty("responseMessage", message);
        return body;
    }

    /** The number comes with the country code ("91" and ten digits); the OTP goes to it. */
    private Reply nsdlFetchOtp(State.Agent agent, Request request) {
        String number = request.param("mobileNo").trim();
        String mobile = number.startsWith("91") && number.length() == 12 ? number.substring(2) : number;
        if (!mobile.matches("[6-9]\\d{9}")) {
            return Reply.json(nsdlReply("01", "Please enter a valid mobile number"));
        }
        NsdlApplication application = nsdlByMobile.get(mobile);
        if (application == null) {
            application = nsdlApplication(mobile, "", "NEW");
            application.agentLoginId = agent.loginId;
        }
        if (!request.param("accountType").isEmpty()) {
            application.accountType = request.param("accountType");
        }
        state.newOtp(mobile);
        JsonObject otp = new JsonObject();
        otp.addProperty("mobregunqid", application.appRefId);
        otp.addProperty("otpexpdt", "120");
        otp.addProperty("otplength", "6");
        JsonObject body = nsdlReply("00", "OTP sent");
        body.add("otpDetails", otp);
        return Reply.json(body);
    }

    private Reply nsdlValidateOtp(Request request) {
        NsdlApplication application = nsdlByRef.get(request.param("verunqid"));
        if (application == null) {
            return Reply.json(nsdlReply("01", "Please request a new OTP"));
        }
        if (!request.param("otpval").equals(state.lastOtp(application.mobile))) {
            return Reply.json(nsdlReply("02", "Invalid OTP"));
        }
        JsonObject body = nsdlReply("00", "OTP verified");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("stage", application.stage);
        // The customer has told the bank he has no PAN (form 60 is his); the bank takes form 60
        // for a savings account, a current account needs a PAN.
        body.addProperty("form60Flag", "N".equals(application.panFlag) ? "Y" : "N");
        body.addProperty("form60Enabled", "SA".equals(application.accountType) ? "Y" : "N");
        body.addProperty("withDebit", "N");
        body.addProperty("debitMessage", "");
        return Reply.json(body);
    }

    /**
     * The Aadhaar holders the eKYC knows (the authority's data): number, name, date of birth,
     * gender, care-of, house, street, locality, town, district, state, PIN code.
     */
    private static final String[][] RESIDENTS = {
            {"234567890123", "Kavita Sharma", "14-03-1992", "F", "W/O Rajesh Sharma", "12", "Laxmi Road", "Shivaji Nagar", "Pune", "Pune", "Maharashtra", "411005"},
            {"345678901234", "Ramesh Yadav", "02-11-1985", "M", "S/O Suresh Yadav", "45", "Station Road", "Aminabad", "Lucknow", "Lucknow", "Uttar Pradesh", "226018"}};

    /** The application of the request's appRefId (form 60's aplRefId) not yet opened, or null. */
    private NsdlApplication nsdlPending(Request request) {
        String ref = request.param("appRefId").isEmpty() ? request.param("aplRefId") : request.param("appRefId");
        NsdlApplication application = nsdlByRef.get(ref);
        return application != null && application.accountNumber.isEmpty() ? application : null;
    }

    /** The customer's PAN (or none: form 60), unless the bank already holds an account for it. */
    private Reply nsdlCheckPan(Request request) {
        NsdlApplication application = nsdlPending(request);
        boolean withPan = "Y".equals(request.param("panFlag"));
        String pan = withPan ? request.param("panno").trim().toUpperCase() : "";
        if (application == null) {
            return Reply.json(nsdlReply("01", "Please verify the customer's mobile again"));
        }
        if (withPan ? !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]") : !"SA".equals(application.accountType)) {
            return Reply.json(nsdlReply("02", withPan ? "Please enter a valid PAN" : "A PAN is needed for this account"));
        }
        for (NsdlApplication other : nsdlByRef.values()) {
            if (!pan.isEmpty() && pan.equals(other.pan) && !other.accountNumber.isEmpty()) {
                return Reply.json(nsdlReply("03", "An account is already open for this PAN"));
            }
        }
        application.panFlag = withPan ? "Y" : "N";
        application.pan = pan;
        application.annualIncome = request.param("annualIncome");
        application.stage = "EKYC_SATGE";
        JsonObject body = nsdlReply("00", "PAN details saved");
        body.addProperty("appRefId", application.appRefId);
        return Reply.json(body);
    }

    /** The customer's fingerprint (a PID block) for his Aadhaar: the resident's details come back. */
    private Reply nsdlVerifyAadhaar(Request request) {
        NsdlApplication application = nsdlPending(request);
        if (application == null || application.panFlag.isEmpty()) {
            return Reply.json(nsdlReply("01", "Please fill the PAN details first"));
        }
        String[] resident = null;
        for (String[] known : RESIDENTS) {
            if (known[0].equals(request.param("aadhaarNo"))) {
                resident = known;
            }
        }
        if (resident == null || request.param("data").isEmpty()) {
            return Reply.json(nsdlReply("02", "Aadhaar authentication failed"));
        }
        application.resident = resident;
        application.name = resident[1];
        application.stage = "N".equals(application.panFlag) ? "FORM_60_STAGE" : "FACE_MATCH_STAGE";
        JsonObject person = new JsonObject();
        person.addProperty("name", resident[1]);
        person.addProperty("dob", resident[2]);
        person.addProperty("gender", resident[3]);
        JsonObject address = new JsonObject();
        String[] fields = {"co", "house", "street", "loc", "vtc", "dist", "state", "pc"};
        for (int i = 0; i < fields.length; i++) {
            address.addProperty(fields[i], resident[4 + i]);
        }
        address.addProperty("country", "India");
        JsonObject body = nsdlReply("00", "Aadhaar verified");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("photo", "");
        body.add("perosnalInformation", person);
        body.add("perosnalAddress", address);
        return Reply.json(body);
    }

    /** What form 60 starts from: the income the customer gave and his Aadhaar name and birth date. */
    private Reply nsdlForm60Details(Request request) {
        NsdlApplication application = nsdlPending(request);
        if (application == null || !"N".equals(application.panFlag) || application.resident == null) {
            return Reply.json(nsdlReply("01", "Form 60 is for a customer without PAN, after his Aadhaar"));
        }
        JsonObject body = nsdlReply("00", "Form 60");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("annualIncome", application.annualIncome);
        body.addProperty("name", application.name);
        body.addProperty("dob", application.resident[2]);
        return Reply.json(body);
    }

    /** Form 60: the PAN applied for (its acknowledgement and date), or the customer's two incomes. */
    private Reply nsdlUpdateForm60(Request request) {
        NsdlApplication application = nsdlPending(request);
        if (application == null || !"N".equals(application.panFlag) || application.resident == null) {
            return Reply.json(nsdlReply("01", "Form 60 is for a customer without PAN, after his Aadhaar"));
        }
        boolean applied = "Y".equals(request.param("panApplied"));
        if (applied ? request.param("panApplicationNo").length() != 15 || request.param("panApplicationDate").isEmpty()
                : amount(request.param("annualIncome")) == null || amount(request.param("otherIncome")) == null) {
            return Reply.json(nsdlReply("02", applied ? "Please give the PAN acknowledgement and its date" : "Please give the incomes"));
        }
        application.form60 = true;
        application.stage = "FACE_MATCH_STAGE";
        return Reply.json(nsdlReply("00", "Form 60 saved"));
    }

    /** The customer's live photo (a JPEG), after his Aadhaar (and form 60 without PAN). */
    private Reply nsdlFaceMatch(Request request) {
        NsdlApplication application = nsdlPending(request);
        if (application == null || application.resident == null || ("N".equals(application.panFlag) && !application.form60)) {
            return Reply.json(nsdlReply("01", "Please verify the customer's Aadhaar first"));
        }
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(request.param("selfieImage"));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        if (photo.length < 2 || (photo[0] & 0xff) != 0xff || (photo[1] & 0xff) != 0xd8) {
            return Reply.json(nsdlReply("02", "Please take the customer's live photo again"));
        }
        application.photoMatched = true;
        application.stage = "PERSONAL_DETAILS_STAGE";
        JsonObject body = nsdlReply("00", "Live photo matched");
        body.addProperty("appRefId", application.appRefId);
        return Reply.json(body);
    }

    /** The account opening form (AOF) from the personal and nominee details and the sweep choice. */
    private Reply nsdlAofCreation(Request request) {
        NsdlApplication application = nsdlPending(request);
        if (application == null || !application.photoMatched) {
            return Reply.json(nsdlReply("01", "Please take the customer's live photo first"));
        }
        boolean nominee = "true".equals(request.param("isNomineeAvailable"));
        if (request.param("fatherName").isBlank() || request.param("motherName").isBlank()
                || (nominee && request.param("nomineeName").isBlank())) {
            return Reply.json(nsdlReply("02", "Please fill the personal and nominee details"));
        }
        application.aofReference = "AOF" + sequence.incrementAndGet();
        String[] resident = application.resident;
        JsonObject body = nsdlReply("00", "Account opening form made");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("refrenceNo", application.aofReference);
        body.addProperty("aofPdf", Base64.getEncoder().encodeToString(pdf("NSDL Payments Bank account opening form",
                application.name, "Form " + application.aofReference, "Sweep " + request.param("sweepFlag"))));
        body.addProperty("fullName", application.name);
        body.addProperty("dateOfBirth", resident[2]);
        body.addProperty("gender", "F".equals(resident[3]) ? "Female" : "Male");
        body.addProperty("email", request.param("emailId"));
        body.addProperty("panNo", application.pan.isEmpty() ? "Form 60" : application.pan);
        return Reply.json(body);
    }

    /** The customer's eSign of the account opening form: the signing page for it. */
    private Reply nsdlEsignDocs(Request request) {
        NsdlApplication application = nsdlPending(request);
        if (application == null || application.aofReference.isEmpty() || !application.mobile.equals(request.param("mobileno"))) {
            return Reply.json(nsdlReply("01", "Please fill the account opening form first"));
        }
        application.esignTransaction = "ESN" + sequence.incrementAndGet();
        String page = Constants.CORE_URL_NSDL_CASA + "esign/page/" + application.appRefId + "/" + application.esignTransaction;
        JsonObject body = nsdlReply("00", "Please sign the account opening form");
        body.addProperty("esignurl", page);
        body.addProperty("reqxml", "<Esign aspId=\"NSDLPB\" txn=\"" + application.esignTransaction + "\" responseUrl=\""
                + nsdlEsignReturn(page) + "\"><Docs><InputHash>" + application.aofReference + "</InputHash></Docs></Esign>");
        body.addProperty("respxml", "");
        return Reply.json(body);
    }

    /**
     * Where the eSign page (esignurl of account/eSignDocs) sends the customer back once he has
     * signed: the return address, with the signing's status ("1", signed).
     */
    public static String nsdlEsignReturn(String page) {
        return Constants.CORE_URL_NSDL_CASA + "esign/return/" + page.substring(page.lastIndexOf('/') + 1) + "?status=1";
    }

    /**
     * The eSign's status for the agent's declaration (the documentId esign/upload gave him): signed,
     * it is kept; or for an application: signed, the bank opens the account.
     */
    private Reply nsdlEsignStatus(State.Agent agent, Request request) {
        if (agent.loginId.equals(nsdlDeclarations.get(request.param("documentId")))) {
            if (!"1".equals(request.param("responseStatus"))) {
                return Reply.json(nsdlReply("02", "You have not signed the declaration"));
            }
            nsdlDeclarations.remove(request.param("documentId"));
            nsdlDeclarationsSigned.add(agent.loginId);
            return Reply.json(nsdlReply("00", "Your NSDL declaration is signed"));
        }
        NsdlApplication application = nsdlByRef.get(request.param("documentId"));
        if (application == null || application.esignTransaction.isEmpty() || !application.accountNumber.isEmpty()) {
            return Reply.json(nsdlReply("01", "No document is waiting for this signature"));
        }
        if (!"1".equals(request.param("responseStatus"))) {
            return Reply.json(nsdlReply("02", "The customer has not signed the account opening form"));
        }
        openNsdlAccount(application);
        application.stage = "ADHAR_SEEDING";
        return Reply.json(nsdlReply("00", "Account " + application.accountNumber + " is opened for " + application.name));
    }

    /** The customer's account, once the bank has allotted it (searchstr is the mobile or appRefId). */
    private Reply nsdlPartnerCustomer(Request request) {
        String search = request.param("searchstr").isEmpty() ? request.param("appRefId") : request.param("searchstr");
        if (search.startsWith("91") && search.length() == 12) {
            search = search.substring(2);
        }
        NsdlApplication application = nsdlByRef.containsKey(search) ? nsdlByRef.get(search) : nsdlByMobile.get(search);
        if (application == null || application.accountNumber.isEmpty()) {
            return Reply.json(nsdlReply("01", "No account is opened yet for this customer"));
        }
        JsonObject body = nsdlReply("00", "Account found");
        body.addProperty("accountno", application.accountNumber);
        body.addProperty("amount", "0");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("branch", "NSDL Payments Bank, Mumbai");
        body.addProperty("customerName", application.name);
        body.addProperty("customerId", application.customerId);
        body.addProperty("ifscCode", "NSPB0000002");
        body.addProperty("trasactionDate", today("dd MMM yyyy"));
        body.addProperty("acountType", application.accountType);
        body.addProperty("mobileNo", application.mobile);
        body.addProperty("aadhaarSeedingEnabled", "ADHAR_SEEDING".equals(application.stage) ? "Y" : "N");
        return Reply.json(body);
    }

    /** An OTP to the mobile of a customer whose account is open (insta kit, Aadhaar seeding). */
    private Reply nsdlAccountOtp(Request request) {
        String number = request.param("mobileNo").trim();
        String mobile = number.startsWith("91") && number.length() == 12 ? number.substring(2) : number;
        NsdlApplication application = nsdlByMobile.get(mobile);
        if (application == null || application.accountNumber.isEmpty()) {
            return Reply.json(nsdlReply("01", "No account is opened yet for this customer"));
        }
        application.instaKitOtpVerified = false;
        state.newOtp(mobile);
        JsonObject otp = new JsonObject();
        otp.addProperty("mobregunqid", application.appRefId);
        otp.addProperty("otpexpdt", "120");
        otp.addProperty("otplength", "6");
        JsonObject body = nsdlReply("00", "OTP sent");
        body.add("otpDetails", otp);
        return Reply.json(body);
    }

    /** The application whose OTP (sent by nsdlAccountOtp) this request carries, or null when wrong. */
    private NsdlApplication nsdlOtpChecked(Request request) {
        NsdlApplication application = nsdlByRef.get(request.param("verunqid"));
        return application != null && request.param("otpval").equals(state.lastOtp(application.mobile)) ? application : null;
    }

    private Reply nsdlInstaKitVerifyOtp(Request request) {
        NsdlApplication application = nsdlOtpChecked(request);
        if (application == null) {
            return Reply.json(nsdlReply("02", "Invalid OTP"));
        }
        application.instaKitOtpVerified = true;
        JsonObject body = nsdlReply("00", "OTP verified");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("stage", application.stage);
        body.addProperty("withDebit", "Y");
        body.addProperty("debitMessage", "");
        return Reply.json(body);
    }

    /**
     * Checks that the insta kit can go on the verified customer's account (one card an account, a
     * kit on one account); with map, the card's last four digits must be the kit's and the card is
     * mapped.
     */
    private Reply nsdlInstaKitMapping(Request request, boolean map) {
        NsdlApplication application = nsdlByRef.get(request.param("appRefId"));
        String kit = request.param("iKitID").trim().toUpperCase();
        if (application == null || !application.instaKitOtpVerified) {
            return Reply.json(nsdlReply("01", "Please verify the customer's mobile first"));
        }
        if (!application.instaKit.isEmpty()) {
            return Reply.json(nsdlReply("02", "A debit card is already mapped to this account"));
        }
        if (!instaKits.containsKey(kit)) {
            return Reply.json(nsdlReply("03", "Invalid Insta Kit Number"));
        }
        for (NsdlApplication other : nsdlByRef.values()) {
            if (kit.equals(other.instaKit)) {
                return Reply.json(nsdlReply("04", "This Insta Kit is already mapped to another account"));
            }
        }
        if (!map) {
            return Reply.json(nsdlReply("00", "Insta Kit is available"));
        }
        if (!instaKits.get(kit).equals(request.param("debitCardNumber").trim())) {
            return Reply.json(nsdlReply("05", "The last 4 digits do not match the Insta Kit's debit card"));
        }
        application.instaKit = kit;
        application.instaKitOtpVerified = false;
        JsonObject body = nsdlReply("00", "Debit card mapped to the account");
        body.addProperty("cardDetailRecId", "CD" + sequence.incrementAndGet());
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("showPdf", "N");
        body.addProperty("customerId", application.customerId);
        body.addProperty("customerName", application.name);
        body.addProperty("accountType", application.accountType);
        body.addProperty("accountNumber", application.accountNumber);
        body.addProperty("mobileNo", application.mobile);
        body.addProperty("transactionId", "IKT" + sequence.incrementAndGet());
        return Reply.json(body);
    }

    /**
     * The seeding OTP is valid: the seeding request to sign (its eSign data), its number, and the
     * bank's fresh seeding consent (its two benefits, "|" between them) for the customer to accept.
     */
    private Reply nsdlSeedingValidateOtp(Request request) {
        NsdlApplication application = nsdlOtpChecked(request);
        if (application == null) {
            return Reply.json(nsdlReply("02", "Invalid OTP"));
        }
        application.seedingSrNumber = "SSR" + sequence.incrementAndGet();
        application.seedingSigned = false;
        String xml = "<Esign aspId=\"NSDLPB\" txn=\"" + application.seedingSrNumber + "\"><Docs><InputHash>"
                + application.accountNumber + "</InputHash></Docs></Esign>";
        JsonObject body = nsdlReply("00", "OTP verified");
        body.addProperty("appRefId", application.appRefId);
        body.addProperty("accountNumber", application.accountNumber);
        body.addProperty("seedingSrNumber", application.seedingSrNumber);
        body.addProperty("encodedEsignData", Base64.getEncoder().encodeToString(("<?xml version=\"1.0\"?>" + xml).getBytes()));
        body.addProperty("respxml", xml.replace("<Esign ", "<EsignResp status=\"1\" "));
        body.addProperty("freshConsentBenefit", "Government benefits (DBT) and subsidies will be credited to this account"
                + "|Aadhaar will be seeded with NPCI to this account in place of any other bank account");
        return Reply.json(body);
    }

    private Reply nsdlSeedingSign(Request request) {
        NsdlApplication application = nsdlByRef.get(request.param("appRefId"));
        if (application == null || application.seedingSrNumber.isEmpty()
                || !application.seedingSrNumber.equals(request.param("seedingSrNumber")) || request.param("responsexml").isEmpty()) {
            return Reply.json(nsdlReply("01", "Please verify the customer's OTP again"));
        }
        application.seedingSigned = true;
        return Reply.json(nsdlReply("00", "Seeding request signed"));
    }

    /** Seeds the customer's Aadhaar to the account once its signed request is in. */
    private Reply nsdlSeeding(Request request) {
        NsdlApplication application = nsdlByRef.get(request.param("appRefId"));
        if (application == null || !application.accountNumber.equals(request.param("accountNumber")) || !application.seedingSigned) {
            return Reply.json(nsdlReply("01", "Please verify the customer's OTP again"));
        }
        application.aadhaarSeeded = true;
        application.stage = "COMPLETED";
        application.seedingSigned = false;
        JsonObject body = nsdlReply("00", "Aadhaar is seeded to account " + application.accountNumber);
        body.addProperty("npciRefId", "NPCI" + sequence.incrementAndGet());
        return Reply.json(body);
    }

    private Reply nsdlReceipt(Request request) {
        NsdlApplication application = nsdlByRef.get(request.param("appRefId"));
        if (application == null || application.accountNumber.isEmpty()) {
            return Reply.json(nsdlReply("01", "No account for this application"));
        }
        JsonObject body = nsdlReply("00", "Receipt generated");
        body.addProperty("responseStatus", "SUCCESS");
        body.addProperty("referenceId", application.appRefId);
        body.addProperty("fileName", "NSDL_" + application.accountNumber + ".pdf");
        body.addProperty("receiptData", Base64.getEncoder().encodeToString(pdf("NSDL Payments Bank account",
                application.name, "Account " + application.accountNumber, today("dd MMM yyyy"))));
        return Reply.json(body);
    }

    /**
     * The applications the agent has started, newest first, a page at a time (pageNumber from 1,
     * pageSize rows); searchType MOBILE keeps the customer's ones.
     */
    private Reply nsdlHistory(State.Agent agent, Request request) {
        List<NsdlApplication> mine = new java.util.ArrayList<>();
        for (NsdlApplication application : nsdlByRef.values()) {
            if (application.agentLoginId.equals(agent.loginId)
                    && (!"MOBILE".equals(request.param("searchType")) || application.mobile.equals(request.param("mobileNo")))) {
                mine.add(application);
            }
        }
        mine.sort((a, b) -> b.appRefId.compareTo(a.appRefId));
        int size = Math.max(1, intParam(request, "pageSize", 10));
        int from = Math.min(mine.size(), (Math.max(1, intParam(request, "pageNumber", 1)) - 1) * size);
        int to = Math.min(mine.size(), from + size);
        JsonArray list = new JsonArray();
        for (NsdlApplication application : mine.subList(from, to)) {
            JsonObject row = new JsonObject();
            row.addProperty("amount", "0");
            row.addProperty("clientId", "");
            row.addProperty("customerName", application.name);
            row.addProperty("mobileNo", application.mobile);
            row.addProperty("status", application.accountNumber.isEmpty() ? application.stage : "ACCOUNT_OPENED");
            row.addProperty("transactionDate", application.started);
            row.addProperty("transactionId", application.appRefId);
            row.addProperty("transactionType", "SA".equals(application.accountType) ? "Savings account" : "Current account");
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("applicationHistoryList", list);
        body.addProperty("lastPage", to >= mine.size());
        return Reply.json(body);
    }

    private static int intParam(Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The agent's NSDL agreement to sign: a document and the signing page that opens it (once signed, none). */
    private Reply nsdlEsign(State.Agent agent) {
        if (nsdlDeclarationsSigned.contains(agent.loginId)) {
            return Reply.json(nsdlReply("01", "Your NSDL declaration is already signed"));
        }
        String documentId = "DOC" + sequence.incrementAndGet();
        nsdlDeclarations.put(documentId, agent.loginId);
        JsonObject body = nsdlReply("00", "Please sign the declaration");
        body.addProperty("documentId", documentId);
        body.addProperty("redirectionUrl", Constants.CORE_URL_NSDL_CASA + "esign/page/" + agent.bcAgentId + "/" + documentId);
        return Reply.json(body);
    }

    /** Whether the agent's UPI collection is set up ("Y", accepting payments opens at once) or waits for his QR sticker ("N"). */
    private Reply upiOnboardingStatus(State.Agent agent) {
        JsonObject body = new JsonObject();
        body.addProperty("status", upiMerchant(agent, false).onboarded ? "Y" : "N");
        body.addProperty("heading", "Start accepting payments");
        body.addProperty("description", "Scan your UPI QR sticker to link it to your wallet.");
        return Reply.json(body);
    }

    /** The Axis Bank services a customer uses by SMS, each with its sample message. */
    /**
     * The agent's answer to the NSDL account prompt (eligible or not): kept, so the home init no
     * longer asks him; the message repeats what he said.
     */
    private Reply nsdlInterest(State.Agent agent, Request request) {
        boolean eligible = "Y".equals(request.param("eligible"));
        boolean interested = "Y".equals(request.param("isInterested"));
        agent.flags.put(eligible ? SpiceAllServices.getCASA_NSDL_ELIGIBLE_ENABLED() : SpiceAllServices.getCASA_NSDL_NONELIGIBLE_ENABLED(), "N");
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", "SU");
        body.addProperty("responseCode", "00");
        body.addProperty("responseDescription", "Success");
        body.addProperty("displayMsg", interested
                ? "Thank you! We will help you open " + request.param("noOfAccounts") + " NSDL accounts."
                : "Thank you for your answer.");
        return Reply.json(body);
    }

    private Reply axisSmsServices() {
        JsonArray services = new JsonArray();
        String[][] rows = {
                {"Balance enquiry", "Know the account balance", "BAL <last 4 digits of account>"},
                {"Mini statement", "The last five transactions", "MINI <last 4 digits of account>"},
                {"Block debit card", "Stop a lost card at once", "BLOCK <last 4 digits of card>"}};
        for (int i = 0; i < rows.length; i++) {
            JsonObject service = new JsonObject();
            service.addProperty("service_id", i + 1);
            service.addProperty("service_name", rows[i][0]);
            service.addProperty("sub_title", rows[i][1]);
            service.addProperty("sampl_sms", rows[i][2]);
            service.addProperty("messag_details", "Send the SMS from the registered mobile number to 5676782.");
            service.addProperty("share_text", "Share");
            service.addProperty("share_message", rows[i][0] + ": send " + rows[i][2] + " to 5676782");
            service.add("reason_codes", new JsonArray());
            services.add(service);
        }
        JsonObject body = new JsonObject();
        body.add("data", services);
        body.addProperty("message", "Success");
        body.addProperty("statusCode", 200);
        body.addProperty("timestamp", today("yyyy-MM-dd'T'HH:mm:ss"));
        return Reply.json(body);
    }

    /** Allots the account of an NSDL application (what the bank does once the steps are done). */
    private void openNsdlAccount(NsdlApplication application) {
        application.accountNumber = "5010" + sequence.incrementAndGet();
        application.customerId = "CIF" + sequence.incrementAndGet();
    }

    /** Allots the account of an Axis application. */
    public void openAxisAccount(AxisApplication application, String name) {
        application.name = name;
        application.accountNumber = "9130" + sequence.incrementAndGet();
        application.customerId = "8" + sequence.incrementAndGet();
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A refusal as the Retrofit screens read it: an HTTP error whose body is
     * {"errorCode", "errorMsg"} (CommonUtility.handleError shows errorMsg).
     */
    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", String.valueOf(status));
        body.addProperty("errorMsg", message);
        return new Reply(status, body);
    }

    private Reply withAgent(Request request, java.util.function.Function<State.Agent, Reply> handler) {
        return StartChainPart.withSession(state, request, handler);
    }

    private static boolean fullKyc(Customer customer) {
        return "100".equals(customer.hostKyc) || "30".equals(customer.hostKyc);
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("value", value);
        return item;
    }

    private static JsonObject state(String code, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("stateCode", code);
        item.addProperty("stateName", name);
        return item;
    }

    /** Master-data items from key, value pairs ("key" is shown, "value" is the code). */
    private static JsonArray items(String... pairs) {
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonObject item = keyValue(pairs[i], pairs[i + 1]);
            item.addProperty("description", pairs[i]);
            item.addProperty("isDefault", i == 0 ? "Y" : "N");
            list.add(item);
        }
        return list;
    }

    /** The text as a QR code, a PNG in Base64 (what the app decodes and shows). */
    static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF with the given lines (the receipts the app saves and opens). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
