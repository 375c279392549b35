/*
 * Connects to a paired Bluetooth receipt printer over an RFCOMM socket and prints one of several
 * receipt layouts, built from fields that the chosen constructor fills. Each constructor loads one
 * kind of receipt data and leaves the other fields at their defaults; printBill later picks a
 * layout by testing those fields in a fixed order. The connection runs through AsyncTask
 * subclasses: connect() starts a ConnectThread; a successful socket connect calls connected(),
 * which starts a ConnectedThread that takes the socket streams and reads until failure; start()
 * runs an AcceptThreadnew that listens for incoming connections. State changes and events reach
 * the caller's Handler as messages, and sendMessage()/write() print only while the state is
 * STATE_CONNECTED; printBill closes the socket when it finishes.
 */
package spice.mudra.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import in.calnoria.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BillHistoryList;
import spice.mudra.bbps.PaymentPayload;
import spice.mudra.model.TranscDoneResponse;
import spice.mudra.model.miniStatement.MiniPrinterModle;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.rbldmt.responses.RBLTransactionResponse;
import spice.mudra.rkbYesModule.RKBYBLTransactionModel;
import spice.mudra.utils.Constants;
import spice.mudra.wallethistorynew.responses.Detail;
import spice.mudra.yblmodule.YBLTransactionModel;

/**
 * Keeps the Bluetooth state (mState, the three task references, the socket and its streams)
 * together with every receipt field in one instance. The public synchronized methods and the inner
 * tasks all read and write these same fields, and printBill reads the receipt fields that one
 * constructor set, so an instance carries one receipt's data across its connection.
 */
public class BluetoothService {
	// Debugging
	private static final String TAG = "BluetoothService";
	private static final boolean debugEnabled = true;

	// Name for the SDP record when creating server socket
	private static final String NAME = "BTPrinter";

	// Serial Port Profile UUID
	private static final UUID MY_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");

	// Member fields
	private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
	/**
	 * Listening task created by start() only when this is null; connected() and stop() cancel and
	 * clear it, so the next start() creates a fresh one.
	 */
	private AcceptThreadnew mAcceptThread;
	/**
	 * Cancelled and cleared by start(), connected(), stop() and disconnecet(), and cleared by
	 * ConnectThread.onPostExecute after a successful connect; connect() keeps the task it starts
	 * in connectThreads instead of here.
	 */
	private ConnectThread mConnectThread;
	/**
	 * Reading task for the current connection, created by connected(); write() copies it into
	 * lastConnectedThread before printing.
	 */
	private ConnectedThread mConnectedThread;
	/**
	 * Created in ConnectThread.doInBackground and connected in onPostExecute;
	 * ConnectedThread.onPreExecute takes its streams, and printBill closes it after writing a
	 * receipt.
	 */
	private BluetoothSocket mSocket;
	/**
	 * Both names receive the same input stream in ConnectedThread.onPreExecute; the read loop uses
	 * mmInStream.
	 */
	InputStream mmInStream, newInstream;
	/**
	 * mmOutStream is the stream writenew hands to printBill; it stays null until a
	 * ConnectedThread's onPreExecute has run, and newOutstream receives the same object.
	 */
	OutputStream mmOutStream, newOutstream;
	ConnectedThread lastConnectedThread;
	String selectedPrinter;
	BluetoothDevice bluetoothDevicenew = null;
	/**
	 * One of the STATE_* values; constructors set STATE_NONE directly and setState writes it
	 * afterwards, while write(), connect(), disconnecet() and the task loops read it to decide
	 * whether to print, cancel or restart.
	 */
	private int mState;
	Context mcontext;
	/**
	 * Fields for the invoice layout, filled by the constructor taking CardHolder_name1; they start
	 * as empty strings, and that constructor turns most null arguments into N.A.
	 */
	String UIDAI_Auth = "", RRN = "", STAN = "", Terminal_id = "", Bank = "", TransactingBank = "", Agent_id = "", Transaction_id = "", Aadharnumber = "", CustomerName = "", Trans_type = "", name = "", CardHolder_name = "", Invoice_type = "", Balance = "";
	/**
	 * Amount is written both by the card constructor and by the CardHolder_name1 constructor, each
	 * for its own layout; Ref_ID is written only by the card constructor.
	 */
	private String Amount = "", Ref_ID = "";

	// Constants that indicate the current connection state
	public static final int STATE_NONE = 0; // we're doing nothing
	public static final int STATE_LISTEN = 1; // now listening for incoming
												// connections
	public static final int STATE_CONNECTING = 2; // now initiating an outgoing
													// connection
	public static final int STATE_CONNECTED = 3; // now connected to a remote
													// device

	// Message types sent from the BluetoothService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	/**
	 * Sent by the reading task with the byte count in arg1 and the freshly allocated buffer in
	 * obj.
	 */
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	/**
	 * Sent by connected() with no arguments or data attached.
	 */
	public static final int MESSAGE_DEVICE_NAME = 4;
	/**
	 * Sent by connectionLost() when the reading task's stream fails or ends without the task
	 * having been cancelled.
	 */
	public static final int MESSAGE_CONNECTION_LOST = 5;
	/**
	 * Sent by connectionFailed() after the outgoing socket connect throws.
	 */
	public static final int MESSAGE_UNABLE_CONNECT = 6;
	/**
	 * Printer type passed to connect(); the value 2 stops ConnectThread from calling start() after
	 * a failed connect and, in the cash withdrawal and balance enquiry invoice, prints an
	 * aggregator line from preferences instead of the bitmap.
	 */
	private int SelectedPrinter;
	/**
	 * The ConnectThread most recently started by connect(); kept separately from mConnectThread.
	 */
	private ConnectThread connectThreads;
	int totDataLen;
	String bcNameAeps = "", bcLocationAeps = "", matmReqIdAeps = "", respCodeAeps = "", messageAeps = "";
	String dateAEPS = "", timeAEPS = "", docTypeAEPS = "", AadharPrint = "";
	String aggregatorAEPS = "";
	int k = 0;
	/**
	 * Transaction type for the card layout; compared ignoring case with Balance Enquiry to print
	 * either the account balance or the amount.
	 */
	String TypeTrans = "";

	/**
	 * Response models and flags for the transfer layouts; printBill tests mIsBBPSTrans, then
	 * isDmt, then isYesBank, then isRbl, so when more than one is true the earliest one decides
	 * the layout.
	 */
	private TranscDoneResponse transcDoneResponse;
	private RKBYBLTransactionModel rkbYblTransactionModel;
	boolean isDmt;
	boolean isYesBank;
	private YBLTransactionModel yblTransactionModel;
	private RBLTransactionResponse rblDoneResponse;
	boolean isRbl;

	/**
	 * Constructor for a BBPS bill receipt.
	 *
	 * @param mHandler
	 *            A Handler to send messages back to the UI Activity
	 */
	public BluetoothService(Context context, Handler mHandler, PaymentPayload paymentPayload,
							BillHistoryList billHistory, boolean isFromHistory, boolean isBbpsTranscation,
							String billerName, String billerId, String voucherCode) {
		// Stores both the live payload and the history record; printBill reads billerName and
		// paymentPayload when isFromHistory is false and mBillHistory otherwise, so the one it
		// will read must be non-null, and the BBPS layout is used only when isBbpsTranscation is
		// true.
		mState = STATE_NONE;
		this.mcontext = context;
		this.mHandler = mHandler;
		mBillHistory = billHistory;
		mIsBBPSTrans = isBbpsTranscation;
		this.isFromHistory = isFromHistory;
		this.paymentPayload = paymentPayload;
		this.billerId=billerId;
		this.billerName=billerName;
		this.voucherCode=voucherCode;

	}

	/**
	 * Mini statement fields; printBill prints them only when productMini equals miniStatement
	 * ignoring case.
	 */
	String aggregatorMini = "", gstNumberMini = "", bankNameMini = "",
			agentIdMini = "", agentNameMini = "", transactionIDMini = "",
			aadhaarNumberMini = "", txnStatusMini = "", balanceMini = "",
			textMini = "", productMini = "";
	/**
	 * Statement rows; each prints as date, type and an Rs.-prefixed amount through
	 * threeParllelAlign, and textMini prints instead when the list is null or empty.
	 */
	ArrayList<MiniPrinterModle> listMini = new ArrayList<MiniPrinterModle>();
	String dateMini = "", timeMini = "", docTypeMini = "";
	/**
	 * responseCodeMini/responseMessageMini and responceCodeMini/responceMessageMini are separate
	 * pairs with separate constructor arguments; the mini layout prints both, the first pair at
	 * width 42 and the second at width 31.
	 */
	String responseCodeMini, responseMessageMini;
	/**
	 * Fields for the card layout, filled by the constructor taking transactingBank; printBill uses
	 * them only when TransactingBank matches the bank name tested in its card branch.
	 */
	String cardNumber = "", TransactionId = "", TransDate = "",
			TransTime = "", ResponceCode = "", AccNumber = "", AccBalance = "",
			responceCodeMini = "", responceMessageMini = "", matmReqIdMini = "",
			bcNameMini = "", bcLocationMini = "", uidaiAuthCOdeMini = "",
			stanMini = "", terminalIDMini = "";

	/**
	 * Copies its arguments straight into the mini fields with no null handling, so a null string
	 * reaches the align helpers, which then return null; rows guarded by a null check are skipped,
	 * and the others fail inside printCustom, which logs the error.
	 */
	public BluetoothService(Context context, Handler hndlr,
			String agregator11, String gstnumbereMINI, String bankname,
			String agentid, String agentame, String rrnnumber,
			String aadhaarnumber, String statusminis, String blanaceMini,
			String textMinis, String productname,
			ArrayList<MiniPrinterModle> listof, String datemini, String timemini,
			String doctype, String blank2, String responsecode,
			String responsemessage, String matmid, String bcName1,
			String bcLocation1, String terminalIdPrint, String uidaiAuthCode,
			String stan, String respcodeMini, String respMssgMini) {

		// With STATE_NONE, write() ignores print requests until connected() has set
		// STATE_CONNECTED.
		mState = STATE_NONE;
		mHandler = hndlr;
		this.mcontext = context;

		aggregatorMini = agregator11;
		gstNumberMini = gstnumbereMINI;
		bankNameMini = bankname;
		agentIdMini = agentid;
		agentNameMini = agentame;
		transactionIDMini = rrnnumber;
		aadhaarNumberMini = aadhaarnumber;
		txnStatusMini = statusminis;
		balanceMini = blanaceMini;
		textMini = textMinis;
		productMini = productname;
		listMini = listof;
		dateMini = datemini;
		timeMini = timemini;
		docTypeMini = doctype;
		responceCodeMini = responsecode;
		responceMessageMini = responsemessage;
		matmReqIdMini = matmid;
		bcNameMini = bcName1;
		bcLocationMini = bcLocation1;
		terminalIDMini = terminalIdPrint;
		uidaiAuthCOdeMini = uidaiAuthCode;
		stanMini = stan;
		responseCodeMini = respcodeMini;
		responseMessageMini = respMssgMini;

	}

	/**
	 * Copies the card values as given; unlike the CardHolder_name1 constructor it does no null
	 * replacement, so null values reach the align helpers and the affected rows are logged instead
	 * of printed.
	 */
	public BluetoothService(Context context, Handler hndlr,
			String transactingBank, String typeTrans, String cardnumber,
			String transactionId, String transDate, String transTime,
			String responceCode, String accNumber, String accBalance,
			String amount, String refId) {

		mState = STATE_NONE;
		mHandler = hndlr;
		this.mcontext = context;

		TransactingBank = transactingBank;
		TypeTrans = typeTrans;
		cardNumber = cardnumber;
		TransactionId = transactionId;
		TransDate = transDate;
		TransTime = transTime;
		ResponceCode = responceCode;
		AccNumber = accNumber;
		AccBalance = accBalance;
		Amount = amount;
		Ref_ID = refId;


	}

	/**
	 * Most null arguments become N.A so the invoice rows have text to align; the date, time and
	 * document type arguments keep their empty-string defaults when null, and any exception is
	 * logged, leaving whatever fields were already assigned.
	 */
	public BluetoothService(Context context, String name,
                            Handler hndlr, String CardHolder_name1, String Invoice_type1,
                            String Transaction_id1, String Aadharnumber1, String Bank1,
                            String Trans_type1, String Agent_id1, String Terminal_id1,
                            String Stan1, String RRN1, String UIDAI_Auth1, String Amount1,
                            String balanceEnquire, String bcNameAeps11, String bcLocationAeps11,
                            String matmReqIdAeps11, String respCodeAeps11, String messageAeps11,
                            String dateAEPS11, String timeAEPS11, String docTypeAEPS11,
                            String cusomerName) {
		mState = STATE_NONE;

		try {
			this.mHandler = hndlr;
			this.mcontext = context;
			if (Aadharnumber1 != null) {
				Aadharnumber = Aadharnumber1;
			} else {
				Aadharnumber = "N.A";
			}
			if (name != null) {
				this.name = name;
			} else {
				this.name = "N.A";
			}
			if (Trans_type1 != null) {
				Trans_type = Trans_type1;
			} else {
				Trans_type = "N.A";
			}
			if (Transaction_id1 != null) {
				Transaction_id = Transaction_id1;
			} else {
				Transaction_id = "N.A";
			}
			if (Bank != null) {
				Bank = Bank1;
			} else {
				Bank = "N.A";
			}
			if (Agent_id1 != null) {
				Agent_id = Agent_id1;
			} else {
				Agent_id = "N.A";
			}
			if (Terminal_id1 != null) {
				Terminal_id = Terminal_id1;
			} else {
				Terminal_id = "N.A";
			}
			if (Stan1 != null) {
				STAN = Stan1;
			} else {
				STAN = "N.A";
			}
			if (RRN1 != null) {
				RRN = RRN1;
			} else {
				RRN = "N.A";
			}
			if (Amount1 != null) {
				Amount = Amount1;
			} else {
				Amount = "N.A";
			}
			if (UIDAI_Auth1 != null) {
				UIDAI_Auth = UIDAI_Auth1;
			} else {
				UIDAI_Auth = "N.A";
			}
			if (cusomerName != null) {
				CustomerName = cusomerName;
			} else {
				CustomerName = "N.A";
			}
			if (CardHolder_name1 != null) {
				CardHolder_name = CardHolder_name1;
			} else {
				CardHolder_name = "N.A";
			}
			if (Invoice_type1 != null) {
				Invoice_type = Invoice_type1;
			} else {
				Invoice_type = "N.A";
			}
			if (balanceEnquire != null) {
				Balance = balanceEnquire;
			} else {
				Balance = "N.A";
			}

			if (bcNameAeps11 != null) {
				bcNameAeps = bcNameAeps11;
			} else {
				bcNameAeps = "N.A";
			}
			if (bcLocationAeps11 != null) {
				bcLocationAeps = bcLocationAeps11;
			} else {
				bcLocationAeps = "N.A";
			}
			if (matmReqIdAeps11 != null) {
				matmReqIdAeps = matmReqIdAeps11;
			} else {
				matmReqIdAeps = "N.A";
			}
			if (respCodeAeps11 != null) {
				respCodeAeps = respCodeAeps11;
			} else {
				respCodeAeps = "N.A";
			}
			if (messageAeps11 != null) {
				messageAeps = messageAeps11;
			} else {
				messageAeps = "N.A";
			}

			// Date, time and document type stay empty strings rather than null because printBill
			// passes dateAEPS and timeAEPS to convertToEnglishDigits, which throws on null, and
			// calls toLowerCase on docTypeAEPS.
			if (dateAEPS11 != null) {
				dateAEPS = dateAEPS11;
			}
			if (timeAEPS11 != null) {
				timeAEPS = timeAEPS11;
			}
			if (docTypeAEPS11 != null) {
				docTypeAEPS = docTypeAEPS11;
			}

		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}


	}

	/**
	 * Serves two layouts: with isDmt true printBill reads transcDoneResponse; with isyesBank true
	 * it reads yblTransactionModel, unless the yes_or_rkb preference is true, in which case it
	 * reads rkbYblTransactionModel, which this constructor leaves null.
	 */
	public BluetoothService(Context context, Handler hndlr, TranscDoneResponse transcDoneResponse,
			YBLTransactionModel yblTransactionModel, boolean isDmt, boolean isyesBank) {
		mState = STATE_NONE;
		this.mcontext = context;
		this.mHandler = hndlr;
		this.transcDoneResponse = transcDoneResponse;
		this.yblTransactionModel = yblTransactionModel;
		this.isDmt = isDmt;
		isYesBank = isyesBank;
	}

	/**
	 * companyName goes into productNameHistory, and printBill prints the History layout only when
	 * that value equals History ignoring case; the passed lists replace the empty defaults, so
	 * null lists are possible, and printBill checks them before use.
	 */
	public BluetoothService(Context context, Handler hndlr, ArrayList<String> address, String date, String time,
			ArrayList<String> header, ArrayList<Detail> details, ArrayList<String> footer, String companyName) {
		mState = STATE_NONE;
		this.mcontext = context;
		this.mHandler = hndlr;
		addressHistory = address;
		dateHistory = date;
		timeHistory = time;
		headerHistory = header;
		detailsHeader = details;
		footerHeader = footer;
		productNameHistory = companyName;
	}

	/**
	 * Same as the constructor above but with the rkb model; with isyesBank true and the yes_or_rkb
	 * preference false, printBill reads yblTransactionModel, which stays null on this path.
	 */
	public BluetoothService(Context context, Handler hndlr, TranscDoneResponse transcDoneResponse,
			RKBYBLTransactionModel rkbYblTransactionModel, boolean isDmt, boolean isyesBank) {
		mState = STATE_NONE;
		this.mcontext = context;
		this.mHandler = hndlr;
		this.transcDoneResponse = transcDoneResponse;
		this.rkbYblTransactionModel = rkbYblTransactionModel;
		this.isDmt = isDmt;
		isYesBank = isyesBank;
	}

	/**
	 * Sets isRbl only; printBill reaches the RBL layout because mIsBBPSTrans, isDmt and isYesBank
	 * keep their false defaults and the cico, History and mini marker fields keep their empty
	 * defaults.
	 */
	public BluetoothService(Context context, Handler hndlr, RBLTransactionResponse transcDoneResponse,
			RKBYBLTransactionModel rkbYblTransactionModel, boolean isRbl) {
		mState = STATE_NONE;
		this.mcontext = context;
		this.mHandler = hndlr;
		rblDoneResponse = transcDoneResponse;
		this.rkbYblTransactionModel = rkbYblTransactionModel;
		this.isRbl = isRbl;
	}

	/**
	 * History layout data: addressHistory lines print centred, dateHistory and timeHistory share
	 * one leftRightAlign line, headerHistory lines follow, and each Detail prints in the block-1
	 * or block-2 pass according to getBlockId.
	 */
	ArrayList<String> addressHistory = new ArrayList<String>();
	String dateHistory = "";
	String timeHistory = "";
	String productNameHistory = "";
	ArrayList<String> headerHistory = new ArrayList<String>();
	ArrayList<Detail> detailsHeader = new ArrayList<Detail>();
	ArrayList<String> footerHeader = new ArrayList<String>();
	/**
	 * Notes printed at the end of the cico layout, each prefixed with an asterisk, under a Note:
	 * heading that prints only when the list is non-empty.
	 */
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * cico layout fields; the layout is chosen when cico equals cico ignoring case, and each
	 * optional row prints only when its value is non-null, non-empty and not the text null.
	 */
	String cicoPartnerBank = "", cicogstNumber = "", cicoClosingBalance = "",
			cicoType = "", cicoSenderName = "", cicoSenderMobNumber = "",
			cicoAgentName = "", cicoBeneName = "", cicoBeneMob = "",
			cicoTransactionId = "", cicoOpeningBalance = "",
			cicoAMountTittle = "", cico = "", cicoagentMobileNumber = "",
			cicoCharges = "", cicoStatus = "", cicodateTime = "",
			cicoAmount = "", cicoStr1 = "", cicoStr2 = "", cicoStr3 = "";

	/**
	 * BBPS data from the first constructor; paymentPayload is read for a live payment and
	 * mBillHistory for a reprint from history.
	 */
	private BillHistoryList mBillHistory;
	private boolean mIsBBPSTrans;
	private boolean isFromHistory;
	private PaymentPayload paymentPayload;
	private String billerId;
	private String billerName;
	private String voucherCode;

	/**
	 * Puts the state back to STATE_LISTEN and sends MESSAGE_UNABLE_CONNECT;
	 * ConnectThread.onPostExecute calls it when the socket connect throws, before closing the
	 * socket and, for printer types other than 2, calling start().
	 */
	private void connectionFailed() {
		try {
			setState(STATE_LISTEN);

			// Send a failure message back to the Activity
			Message msg = mHandler.obtainMessage(MESSAGE_UNABLE_CONNECT);
			mHandler.sendMessage(msg);
		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

		}
	}

	/**
	 * Sends MESSAGE_CONNECTION_LOST without changing the state; the reading task then calls
	 * start(), which sets STATE_LISTEN, unless stop() has already set STATE_NONE.
	 */
	private void connectionLost() {
		try {
			Message msg = mHandler.obtainMessage(MESSAGE_CONNECTION_LOST);
			mHandler.sendMessage(msg);
		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

		}
	}

	/**
	 * Replaces each Devanagari digit with its ASCII digit and leaves every other character
	 * unchanged, so ०९:३० becomes 09:30; a null argument throws NullPointerException.
	 */
	public static String convertToEnglishDigits(String number) {
		number = number.replace("१", "1").replace("२", "2").replace("३", "3")
				.replace("४", "4").replace("५", "5").replace("६", "6")
				.replace("७", "7").replace("८", "8").replace("९", "9")
				.replace("०", "0");

		return number;
	}

	/**
	 * Returns {date, time}: the date as day/month/year with no zero padding, the month shifted
	 * from Calendar's zero-based value by adding 1, and the time formatted as hh:mm a in English,
	 * such as 09:05 PM. Returns null when anything throws, so callers test for null before
	 * indexing.
	 */
	private String[] getDateTime() {
		try {
			Calendar cal = Calendar.getInstance();
			int month = cal.get(Calendar.MONTH) + 1;
			String date = cal.get(Calendar.DAY_OF_MONTH) + "/" + month + "/"
					+ cal.get(Calendar.YEAR);
			SimpleDateFormat dateFormat;
			dateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
			Date getDate = new Date();
			String time = dateFormat.format(getDate);
			String[] receiptData = { date, time };
			return receiptData;
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
			return null;
		}

	}

	private Handler mHandler;

	/**
	 * Pads between left and right when their joined length is under 31, but sizes the gap as 31 -
	 * left + right - 5, so it grows with the right text: left 9 and right 8 characters give n 30,
	 * 25 spaces and a 42-character line. When n falls below 5 the negative array size throws and
	 * null is returned after logging; a null argument also ends in null.
	 */
	private String leftRightAlign(String left, String right) {
		try {
			String ans = left + right;

			if (ans.length() < 31) {
				int n = (31 - left.length() + right.length());
				ans = left + new String(new char[n - 5]).replace("\0", " ")
						+ right;
			}
			return ans;
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
			return null;
		}
	}

	/**
	 * Right-justifies right in a 31-character line: left 4 and right 3 characters get 24 spaces
	 * between them. Text of 31 or more characters is returned joined as it is, with no wrap or
	 * cut. A null left or right makes length() throw, so the method logs and returns null; callers
	 * that test for null skip the row, and printCustom given null sends only its mode and
	 * alignment bytes and logs.
	 */
	private String leftRightAlignbill(String left, String right) {
		try {
			String ans = left + right;

			if (ans.length() < 31) {
				int n = (31 - (left.length() + right.length()));
				ans = left + new String(new char[n]).replace("\0", " ") + right;
			}
			return ans;
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
			return null;
		}
	}

	/**
	 * Same padding as leftRightAlignbill at width 24, used for History Detail rows; any exception
	 * returns null without logging.
	 */
	private String leftRightAlignamount(String left, String right) {
		try {
			String ans = left + right;

			if (ans.length() < 24) {
				int n = (24 - (left.length() + right.length()));
				ans = left + new String(new char[n]).replace("\0", " ") + right;
			}
			return ans;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Pads to width 15 for the double-size amount line: Amount and Rs.500, six characters each,
	 * get 3 spaces between them. Joined lengths from 16 to 30 pass the length check but give a
	 * negative n, so the allocation throws, null is returned after logging, and callers print
	 * nothing for that row.
	 */
	private String leftRightAlignbillf(String left, String right) {
		try {
			String ans = left + right;

			if (ans.length() < 31) {
				int n = (15 - (left.length() + right.length()));
				ans = left + new String(new char[n]).replace("\0", " ") + right;
			}
			return ans;
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
			return null;
		}
	}

	/**
	 * Same padding as leftRightAlignbill at width 42, used for the ID, charge, balance and code
	 * rows.
	 */
	private String leftRightAlignnew(String left, String right) {
		try {
			String ans = left + right;

			if (ans.length() < 42) {
				int n = (42 - (left.length() + right.length()));
				ans = left + new String(new char[n]).replace("\0", " ") + right;
			}
			return ans;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Writes one line: a mode command chosen by size 0 to 3, an alignment command chosen by align
	 * 0 to 2, the text in the platform default charset, then byte 10, the ASCII line feed. A size
	 * or align outside those ranges sends no command for that setting, so whatever was sent last
	 * stays in effect. A null msg fails after the commands are sent and is only logged.
	 */
	private void printCustom(OutputStream mmOutStream, String msg, int size,
			int align) {
		// Print config "mode"
		byte[] cc = new byte[] { 0x1B, 0x21, 0x03 };
		byte[] bb = new byte[] { 0x1B, 0x21, 0x08 };
		byte[] bb2 = new byte[] { 0x1B, 0x21, 0x20 };
		byte[] bb3 = new byte[] { 0x1B, 0x21, 0x10 };
		try {
			switch (size) {
			case 0:
				mmOutStream.write(cc);
				break;
			case 1:
				mmOutStream.write(bb);
				break;
			case 2:
				mmOutStream.write(bb2);
				break;
			case 3:
				mmOutStream.write(bb3);
				break;
			}

			switch (align) {
			case 0:
				// left align
				mmOutStream.write(PrinterCommands.ESC_ALIGN_LEFT);
				break;
			case 1:
				// center align
				mmOutStream.write(PrinterCommands.ESC_ALIGN_CENTER);
				break;
			case 2:
				// right align
				mmOutStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
				break;
			}
			mmOutStream.write(msg.getBytes());
			mmOutStream.write(10);
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Prints the shared header: two company-name lines from preferences at size 2 centred (the
	 * second empty by default), three fixed address lines at size 0, and a hot line number from
	 * preferences that falls back to Constants.CUSTOMER_CARE_NUMBER.
	 */
	private void printReceiptHeader(OutputStream mmOutStream) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(mcontext);
		printCustom(mmOutStream, prefs.getString("company_name_first",
				"Example Pay"), 2, 1);
		printCustom(mmOutStream,
				prefs.getString("company_name_second", ""), 2, 1);

		printCustom(mmOutStream, "Example Business Park", 0, 1);
		printCustom(mmOutStream, "Plot 1 & 2, Sector-1", 0, 1);
		printCustom(mmOutStream, "Sample City -000 000", 0, 1);
		printCustom(
				mmOutStream,
				"Hot Line: "
						+ prefs.getString(Constants.CUSTOM_SMNO,Constants.CUSTOMER_CARE_NUMBER),
				0, 1);
	}

	/**
	 * Writes the text with no mode or alignment command and no line feed, so the next write
	 * continues directly after it; callers follow it with printNewLine where the line must end.
	 */
	private void printText(OutputStream mmOutStream, String msg) {
		try {
			// Print normal text
			mmOutStream.write(msg.getBytes());
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Sends PrinterCommands.FEED_LINE; the receipts chain several of these for blank space before
	 * and after the closing lines.
	 */
	private void printNewLine(OutputStream mmOutStream) {
		try {
			mmOutStream.write(PrinterCommands.FEED_LINE);
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Records the state even when mHandler is null, since the assignment comes first, then sends
	 * MESSAGE_STATE_CHANGE with the state in arg1 and -1 in arg2; it locks the instance like the
	 * other state methods.
	 */
	private synchronized void setState(int state) {
		try {
			mState = state;

			// Give the new state to the Handler so the UI Activity can update
			mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1)
					.sendToTarget();
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Return the current connection state.
	 */
	public synchronized int getState() {
		try {
			return mState;

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return 0;
		}

	}

	/**
	 * Return true if Bluetooth is available.
	 */
	public synchronized boolean isAvailable() {
		// mAdapter comes from BluetoothAdapter.getDefaultAdapter when the instance is built, which
		// returns null on a device without Bluetooth.
		try {
			if (mAdapter == null)
				return false;
			else
				return true;

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return false;
		}

	}

	/**
	 * Return true if Bluetooth is open.
	 */
	public synchronized boolean isBTopen() {
		// With a null adapter isEnabled throws a NullPointerException, which the catch turns into
		// false.
		try {
			return mAdapter.isEnabled();

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return false;
		}

	}

	/**
	 * Return a set of paired devices
	 */
	public synchronized Set<BluetoothDevice> getPairedDev() {
		// Returns null when the adapter is null, so callers such as getDevByName must handle a
		// null set.
		try {
			return mAdapter.getBondedDevices();

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return null;
		}

	}

	/**
	 * Return a found device by MAC address
	 */
	public synchronized BluetoothDevice getDevByMac(String mac) {
		// getRemoteDevice throws IllegalArgumentException for a malformed address; the fallback
		// then returns null for any address checkBluetoothAddress rejects, and if the fallback
		// throws too it logs the first exception and returns null.
		try {
			return mAdapter.getRemoteDevice(mac);
		} catch (Exception ee) {
			try {
				if (mAdapter != null && mAdapter.getRemoteDevice(mac) != null) {
					if (BluetoothAdapter.checkBluetoothAddress(mac)) {
						return mAdapter.getRemoteDevice(mac);
					} else {
						return null;
					}
				} else {
					return null;
				}
			} catch (Exception e) {

				com.crashlytics.android.Crashlytics.logException(ee);

				return null;
			}
		}

	}

	/**
	 * Return the first paired device whose name contains the given text;
	 * if none matches, the last paired device visited is returned.
	 */
	public synchronized BluetoothDevice getDevByName(String name) {
		try {
			BluetoothDevice dev = null;
			// A null set from getPairedDev, or a paired device whose getName() is null, throws
			// inside the loop and the method returns null after logging.
			Set<BluetoothDevice> pairedDevices = getPairedDev();
			if (pairedDevices.size() > 0) {
				// Loop through paired devices
				for (BluetoothDevice device : pairedDevices) {
					dev = device;
					if (device.getName().indexOf(name) != -1) {
						break;
					}
				}
			}
			return dev;

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return null;
		}

	}

	/**
	 * Return true if the local device is discovering.
	 */
	public synchronized boolean isDiscovering() {
		try {
			return mAdapter.isDiscovering();

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return false;
		}

	}

	/**
	 * Start device discover with the BluetoothAdapter
	 */
	public synchronized boolean startDiscovery() {
		// Returns the adapter's own result, which is false when it refuses to start, and also
		// false when the adapter is null and the call throws.
		try {
			return mAdapter.startDiscovery();

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return false;
		}

	}

	/**
	 * Cancel device discover with the BluetoothAdapter
	 */
	public synchronized boolean cancelDiscovery() {
		try {
			return mAdapter.cancelDiscovery();

		} catch (Exception e) {

			com.crashlytics.android.Crashlytics.logException(e);

			return false;
		}

	}

	/**
	 * Adds padding to the left and top of a bitmap.
	 */
	public Bitmap pad(Bitmap Src, int padding_x, int padding_y) {
		Bitmap outputimage = Bitmap.createBitmap(Src.getWidth() + padding_x,
				Src.getHeight() + padding_y, Bitmap.Config.ARGB_8888);
		Canvas can = new Canvas(outputimage);
		// The fill is drawn before the source bitmap, so the source covers it and only the padding
		// strip on the left and top keeps the fill colour.
		can.drawARGB(12, 12, 12, 12);
		can.drawBitmap(Src, padding_x, padding_y, null);
		return outputimage;
	}

	/**
	 * Cancel running threads and start listening for incoming connections
	 */
	public synchronized void start() {
		// ConnectThread calls this after a failed connect (unless SelectedPrinter is 2) and the
		// reading task calls it after a lost connection, so listening resumes without the screen's
		// help; an existing listener is kept rather than replaced.
		try {
			if (mConnectThread != null) {
				try {
					mConnectThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectThread = null;
			}

			// Cancel any thread currently running a connection
			if (mConnectedThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectedThread = null;
			}

			// Start the thread to listen on a BluetoothServerSocket
			if (mAcceptThread == null) {
				mAcceptThread = new AcceptThreadnew();
				// On the pool, so the accept loop holds up no other task.
				mAcceptThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			setState(STATE_LISTEN);
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Cancels any pending connect and the current reading task, stores the printer type and device
	 * in fields, starts a ConnectThread and reports STATE_CONNECTING; once that task's
	 * onPostExecute runs, the state moves on to STATE_CONNECTED through connected() or to
	 * STATE_LISTEN through connectionFailed().
	 */
	public synchronized void connect(BluetoothDevice device, int printerType) {
		try {
			if (mState == STATE_CONNECTING && mConnectThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectThread = null;
			}

			// Cancel any thread currently running a connection
			if (mConnectedThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectedThread = null;
			}
			SelectedPrinter = printerType;
			// ConnectThread.doInBackground reads the device from this field rather than from a
			// task argument, so it must be set before execute().
			bluetoothDevicenew = device;
			connectThreads = new ConnectThread();
			// execute() uses AsyncTask's default serial executor, unlike the thread pool used for
			// the accept and reading tasks.
			connectThreads.execute();

			setState(STATE_CONNECTING);
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}

	}

	/**
	 * Start the ConnectedThread to begin managing a Bluetooth connection
	 *
	 * @param socket
	 *            The BluetoothSocket on which the connection was made
	 * @param device
	 *            The BluetoothDevice that has been connected
	 */
	public synchronized void connected(BluetoothSocket socket,
			BluetoothDevice device) {
		// Clears every other task before reporting the connection, so only one reading task owns
		// the streams. STATE_CONNECTED is set before the new ConnectedThread starts, and
		// executeOnExecutor runs its onPreExecute on the calling thread before returning, so a
		// write() after this method returns finds both the state and mmOutStream ready.
		try {

			if (mConnectThread != null) {
				try {
					// cancel(false) marks the task cancelled without interrupting it; this method
					// is normally reached from ConnectThread.onPostExecute, after that task's
					// background work has finished.
					mConnectThread.cancel(false);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectThread.cancel(false);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectThread = null;
			}

			// Cancel any thread currently running a connection
			if (mConnectedThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectedThread = null;
			}

			// Cancel the accept thread
			if (mAcceptThread != null) {
				try {
					mAcceptThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mAcceptThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mAcceptThread = null;
			}

			// Notify the UI Activity that a device is connected
			Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
			mHandler.sendMessage(msg);
			setState(STATE_CONNECTED);

			// Start the thread to manage the connection, on the pool, so the read loop holds up
			// no other task
			mConnectedThread = new ConnectedThread();
			mConnectedThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}

	}

	/**
	 * Cancel a pending connection attempt and the connected thread
	 */
	public void disconnecet() {
		// Cancels the connect task only while the state is STATE_CONNECTING and the reading task
		// in any state, but sends no message, leaves mState unchanged and leaves the accept task
		// running.
		try {
			if (mState == STATE_CONNECTING) {
				if (mConnectThread != null) {
					try {
						mConnectThread.cancel(true);
					} catch (Exception e) {
						com.crashlytics.android.Crashlytics.logException(e);
					}
					try {
						mConnectThread.cancel(true);
					} catch (Exception e) {
						com.crashlytics.android.Crashlytics.logException(e);
					}
					mConnectThread = null;
				}
			}

			if (mConnectedThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectedThread = null;
			}
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Stop all threads
	 */
	public synchronized void stop() {
		// STATE_NONE is set before the tasks are cancelled, so a reading task whose stream fails
		// afterwards sees STATE_NONE and does not call start() again.
		try {
			setState(STATE_NONE);

			if (mConnectThread != null) {
				try {
					mConnectThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectThread.cancel(true);
				mConnectThread = null;
			}

			if (mConnectedThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectedThread.cancel(true);
				mConnectedThread = null;
			}

			if (mAcceptThread != null) {
				try {
					mAcceptThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mAcceptThread.cancel(true);
				mAcceptThread = null;
			}

		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}

	}

	/**
	 * Spreads three strings over 31 characters with half of the spare space on each side of the
	 * middle: lengths 10, 2 and 7 leave n 12, so 6 spaces go on each side. An odd n loses one
	 * space to integer division, giving a 30-wide line. The result ends with its own line feed,
	 * and printCustom adds another, so each mini statement row ends with two.
	 */
	public String threeParllelAlign(String left, String middle, String right) {
		String ans = "";
		try {
			ans = left + middle + right;

			if (ans.length() < 31) {
				int n = (31 - (left.length()
						+ middle.length() + right.length()));
				ans = left + new String(new char[n / 2]).replace("\0", " ")
						+ middle + new String(new char[n / 2]).replace("\0", " ")
						+ right;
			}
			ans = ans + "\n";
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
			return null;
		}
		return ans;
	}

	/**
	 * Drops the request silently unless the state is STATE_CONNECTED, and runs the whole print
	 * while holding the instance lock, so connect(), stop() and the other synchronized methods
	 * wait until printBill returns.
	 */
	public void write(Bitmap bmp, byte[] out) {
		try {

			synchronized (this) {
				if (mState != STATE_CONNECTED)
					return;

				// Remembers which reading task was current when this print started.
				lastConnectedThread = mConnectedThread;
				writenew(bmp, out);

			}

		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}

	}

	/**
	 * Prints the receipt on the connected printer; the given bytes are not used.
	 */
	public void writenew(Bitmap bmp, byte[] out) {

		try {

			// Passes the field stream and socket rather than arguments, so printing goes to the
			// stream of the latest ConnectedThread; any exception that escapes printBill, such as
			// a stored printer address shorter than nine characters, is dropped without logging.
			printBill(bmp, mmOutStream, mSocket);

		} catch (Exception e) {

		}
	}

	/**
	 * This thread runs while listening for incoming connections. It behaves
	 * like a server-side client. It runs until a connection is accepted (or
	 * until cancelled).
	 */
	public class AcceptThreadnew extends AsyncTask<Void, Void, Void> {
		// The local server socket
		private BluetoothServerSocket mmServerSocket;

		/**
		 * Opens a listening RFCOMM server socket under NAME and MY_UUID, then loops until the
		 * state becomes STATE_CONNECTED. An accepted socket is handed to connected() when the
		 * state is STATE_CONNECTING and closed when it is STATE_NONE or STATE_CONNECTED;
		 * exceptions inside the loop are logged and the loop goes on.
		 */
		@Override
		public Void doInBackground(Void... voids) {
			try {
				// Create a new listening server socket
				BluetoothServerSocket tmp = mAdapter.listenUsingRfcommWithServiceRecord(NAME,
						MY_UUID);
				"log 100".concat(String.valueOf(tmp));
				mmServerSocket = tmp;
			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}

			try {
				BluetoothSocket socket = null;

				// Listen to the server socket if we're not connected
				while (mState != STATE_CONNECTED) {
					try {
						// This is a blocking call and will only return on a
						// successful connection or an exception

						if (mmServerSocket != null) {
							// accept() blocks until an incoming connection arrives or it throws.
							socket = mmServerSocket.accept();
						}
						if (socket != null) {
							// The state test and the hand-off run under the service lock, so
							// connect(), stop() and setState cannot change mState between them.
							synchronized (BluetoothService.this) {
								switch (mState) {
								case STATE_CONNECTING:
									// Start the connected thread.
									try {
										connected(socket,
												socket.getRemoteDevice());
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics
												.logException(e);
									}
									break;
								case STATE_NONE:
								case STATE_CONNECTED:
									// Either not ready or already connected.
									// Terminate new socket.
									try {
										socket.close();
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics
												.logException(e);
									}
									break;
								}
							}
						}
					} catch (Exception e) {
						com.crashlytics.android.Crashlytics.logException(e);
					}
				}
			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}
			return null;
		}
	}

	/**
	 * This thread runs while attempting to make an outgoing connection with a
	 * device. It runs straight through; the connection either succeeds or
	 * fails.
	 */
	public class ConnectThread extends AsyncTask<BluetoothDevice, Void, Void> {
		/**
		 * Device copied from bluetoothDevicenew in doInBackground and passed to connected() on
		 * success.
		 */
		private BluetoothDevice mmDevice;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Only creates the socket; the device comes from bluetoothDevicenew, set by connect(), not
		 * from the task argument. If creation fails mSocket is null, and onPostExecute then fails
		 * at mSocket.connect() and reports MESSAGE_UNABLE_CONNECT.
		 */
		@Override
		public Void doInBackground(BluetoothDevice... bluetoothDevice) {
			try {

				mmDevice = bluetoothDevicenew;

				// Get a BluetoothSocket for a connection with the
				// given BluetoothDevice
				BluetoothSocket tmp = null;
				try {
					tmp = mmDevice.createRfcommSocketToServiceRecord(MY_UUID);
				} catch (Exception e) {
					tmp = null;
				}
				mSocket = tmp;
			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}
			return null;
		}

		/**
		 * Runs on the main thread, as AsyncTask does for onPostExecute. On success it clears
		 * mConnectThread under the lock and calls connected(); on any exception it reports
		 * failure, closes the socket and, unless SelectedPrinter is 2, calls start() to listen
		 * again.
		 */
		@Override
		public void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			try {
				// Cancel discovery before connecting
				if (mAdapter.isDiscovering()) {
					mAdapter.cancelDiscovery();
				}

				// Make a connection to the BluetoothSocket
				try {
					// This is a blocking call and will only return on a
					// successful connection or an exception
					mSocket.connect();

					// Reset the ConnectThread because we're done
					synchronized (BluetoothService.this) {
						mConnectThread = null;
					}

					// Start the connected thread
					connected(mSocket, mmDevice);

				} catch (Exception e) {
					// connectionFailed sets STATE_LISTEN before start() runs, so the Handler
					// receives that state twice when start() follows.
					connectionFailed();
					// Close the socket
					try {
						mSocket.close();
					} catch (IOException e2) {
					}
					if (SelectedPrinter != 2) {
						// Start the service over to restart listening mode
						BluetoothService.this.start();
					}
					return;
				}
			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}
		}

	}

	/**
	 * This thread runs during a connection with a remote device. It sets up
	 * the socket streams and reads incoming data.
	 */
	public class ConnectedThread extends AsyncTask<Void, Void, Void> {

		/**
		 * Fetches the socket streams into fields as the task starts, before the screen hears of
		 * the connection, so that write()/writenew() find mmOutStream.
		 */
		@Override
		public void onPreExecute() {
			try {

				InputStream tmpIn = null;
				OutputStream tmpOut = null;

				// Get the BluetoothSocket input and output streams
				try {
					tmpIn = mSocket.getInputStream();
					tmpOut = mSocket.getOutputStream();
				} catch (IOException e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}

				try {
					mmInStream = tmpIn;
					// newInstream and newOutstream receive the same objects as mmInStream and
					// mmOutStream.
					newInstream = tmpIn;
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}

				try {
					mmOutStream = tmpOut;

					newOutstream = tmpOut;

				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}

			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}
		}

		/**
		 * Reads into a fresh 256-byte buffer each time, so the array sent in a MESSAGE_READ is not
		 * overwritten by the next read. Whether the stream ends or throws, a cancelled task stops
		 * quietly; otherwise it sends MESSAGE_CONNECTION_LOST and, unless stop() set STATE_NONE,
		 * calls start() to listen again.
		 */
		@Override
		public Void doInBackground(Void... voids) {
			try {
				byte[] buffer;
				int bytes;

				// Keep listening to the InputStream while connected
				while (true) {
					try {
						buffer = new byte[256];
						bytes = mmInStream.read(buffer);
						// InputStream.read returns -1 at end of stream; a return of 0 is treated
						// the same way and ends the loop.
						if (bytes <= 0) {
							break;
						}

						// Send the obtained bytes to the UI Activity
						mHandler.obtainMessage(MESSAGE_READ, bytes, -1, buffer)
								.sendToTarget();
					} catch (IOException e) {
						// A loop that its screen disconnected leaves the later connections alone
						if (isCancelled())
							return null;
						connectionLost();
						// Start the service over to restart listening mode
						if (mState != STATE_NONE)
							BluetoothService.this.start();
						return null;
					}
				}
				
				// Same cancellation test as the IOException path, applied here to a read that
				// returned 0 or -1.
				if (isCancelled())
					return null;
				try {
					connectionLost();
					// Start the service over to restart listening mode
					if (mState != STATE_NONE)
						BluetoothService.this.start();
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
			} catch (Exception e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}
			return null;
		}

	}

	/** Cancels a pending connection attempt in the background **/
	public class ConnectAsyncTask extends AsyncTask<BluetoothDevice, Void, Void> {

		/**
		 * Runs the cancel block from connect() on a background thread; it acts only while the
		 * state is STATE_CONNECTING and a connect task is recorded in mConnectThread.
		 */
		@Override
		public Void doInBackground(BluetoothDevice... params) {
			if (mState == STATE_CONNECTING && mConnectThread != null) {
				try {
					mConnectedThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				try {
					mConnectThread.cancel(true);
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}
				mConnectThread = null;
			}
			return null;
		}
	}

	/**
	 * Builds the whole receipt from instance fields; the bitmap is printed only in the cash
	 * withdrawal and balance enquiry invoice. Nothing is written unless the first nine characters
	 * of the stored printer address match one of three prefixes. Layouts are tested in order:
	 * cico, History, miniStatement, BBPS, isDmt, isYesBank, isRbl, the card layout for one bank
	 * name, then the invoice layout. Rows are written as they are built, each layout ends with
	 * flush(), and the field socket, not the mSocket parameter, is closed afterwards.
	 */
	public void printBill(Bitmap bmp, OutputStream mmOutStream,
			BluetoothSocket mSocket)

	{

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(mcontext);
		// A stored value shorter than nine characters, including the empty default, makes
		// substring throw before anything is written or closed; writenew swallows that exception.
		String str2BC = prefs.getString("Last connected printer1", "").substring(0, 9);
		if (str2BC.equals("66:22:05:") || str2BC.equalsIgnoreCase("DC:0D:30:")||str2BC.equalsIgnoreCase("00:1B:10:")) {

				try {

					// Bank is shortened in the field itself to 13 characters plus two dots when
					// longer than 13, so a 20-character name prints as 15 characters; running this
					// again on the same instance gives the same text, because the first 13
					// characters of the shortened value are unchanged.
					if (Bank!=null) {

						if (Bank.toString().length() > 13) {
							Bank = Bank.substring(0, 13) + "..";

						}

					}
					else{
						Bank="N.A";
					}

				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}

				try {
					// Calls MudraApplication.setGoogleEvent with labels built from Trans_type; any
					// exception is logged and printing goes on.
					MudraApplication.setGoogleEvent(
									getClass().getSimpleName() + "- "
											+ Trans_type
											+ "Receipt Printedby HN 500",
									"Successfully", Trans_type
											+ "Receipt Printed Successfully by HN 500");
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}

				try {

					// Sends the same three bytes printCustom sends for size 0, before the first
					// line of every layout.
					byte[] arrayOfByte1 = { 27, 33, 3 };
					mmOutStream.write(arrayOfByte1);
					// cico layout: cicoPartnerBank heads it, and the title depends on whether
					// cicoAMountTittle equals Amt. Withdrawn ignoring case.
					if(cico!=null && cico.equalsIgnoreCase("cico")){
						try {
							printCustom(mmOutStream, cicoPartnerBank, 3, 1);
							if (cicoAMountTittle!=null && cicoAMountTittle.equalsIgnoreCase("Amt. Withdrawn")) {
								printCustom(mmOutStream,
										"###### MONEY WITHDRAWAL ######", 3, 1);
							} else {
								printCustom(mmOutStream,
										"####### MONEY TRANSFER #######", 3, 1);

							}

							printReceiptHeader(mmOutStream);
							printCustom(mmOutStream, "GST Number : "
									+ cicogstNumber, 0, 1);

							try {
								// These rows go through printText, which writes no line feed, so
								// status, date and time are sent back to back.
								if (cicoStatus != null && cicoStatus.length() > 0 && !cicoStatus.equalsIgnoreCase("null")) {
									printText(mmOutStream, leftRightAlignbill("Trans status", cicoStatus));
								}
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}

							try {
								if (cicodateTime != null && cicodateTime.length() > 0 && !cicodateTime.equalsIgnoreCase("null")) {
									try {
										// Date and time are separated by "|"
										String[] dateTimeParts = cicodateTime.split("\\|");
										try {
											printText(mmOutStream, leftRightAlignbill("Date", dateTimeParts[0].trim()));
										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
										try {
											printText(mmOutStream, leftRightAlignbill("Time", dateTimeParts[1].trim()));
										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
									} catch (Exception e) {
										printText(mmOutStream, leftRightAlignbill("Date | Time", cicodateTime));
									}
								}
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}

							printCustom(mmOutStream, ".........................................", 0, 1);
							// Two dotted rules: the literal one, then 38 dots made from a
							// 38-character array of zero characters, each replaced by a dot.
							printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
							printNewLine(mmOutStream);
							if (cicoSenderName != null && cicoSenderName.length() > 0 && !cicoSenderName.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill("Cust name", cicoSenderName), 1, 0);
							}
							if (cicoSenderMobNumber != null && cicoSenderMobNumber.length() > 0 && !cicoSenderMobNumber.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill("Cust mob no.", cicoSenderMobNumber), 1, 0);
							}
							if (cicoBeneName != null && cicoBeneName.length() > 0 && !cicoBeneName.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill("Bene nick name", cicoBeneName), 1, 0);
							}
							if (cicoBeneMob != null && cicoBeneMob.length() > 0 && !cicoBeneMob.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill("Bene mob no.", cicoBeneMob), 1, 0);
							}
							if (cicoAgentName != null && cicoAgentName.length() > 0 && !cicoAgentName.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill("Agent name", cicoAgentName), 1, 0);
							}
							if (cicoagentMobileNumber != null && cicoagentMobileNumber.length() > 0 && !cicoagentMobileNumber.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill("Agent mob no.", cicoagentMobileNumber), 1, 0);
							}
							printCustom(mmOutStream, ".........................................", 0, 1);
							// cicoAMountTittle is the label of this row, so a null title makes
							// leftRightAlignbill return null and printCustom log instead of
							// printing.
							if (cicoAmount != null && cicoAmount.length() > 0 && !cicoAmount.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignbill(cicoAMountTittle, "Rs." + cicoAmount), 1, 0);
								printCustom(mmOutStream, ".........................................", 0, 1);
							}
							if (cicoTransactionId != null && cicoTransactionId.length() > 0 && !cicoTransactionId.equalsIgnoreCase("null")) {
								// IDs, charges and balances use the 42-wide leftRightAlignnew,
								// unlike the 31-wide rows above.
								printCustom(mmOutStream, leftRightAlignnew("Trans ID", cicoTransactionId), 1, 0);
							}
							if (cicoCharges != null && cicoCharges.length() > 0 && !cicoCharges.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignnew("Charges", "Rs." + cicoCharges), 1, 0);
							}
							if (cicoOpeningBalance != null && cicoOpeningBalance.length() > 0 && !cicoOpeningBalance.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignnew("Cust opening bal", "Rs." + cicoOpeningBalance), 1, 0);
							}
							if (cicoClosingBalance != null && cicoClosingBalance.length() > 0 && !cicoClosingBalance.equalsIgnoreCase("null")) {
								printCustom(mmOutStream, leftRightAlignnew("Cust closing bal", "Rs." + cicoClosingBalance), 1, 0);
							}
							printCustom(mmOutStream, ".....TRANSACTION BREAKDOWN.....", 1, 1);
							printCustom(mmOutStream, "  ", 1, 0);
							printNewLine(mmOutStream);
							// The Note: heading prints only when there is at least one note.
							if (list != null && list.size() > 0) {
								printCustom(mmOutStream, "Note:", 1, 1);
								for (int a = 0; a < list.size(); a++) {
									printCustom(mmOutStream, "* " + list.get(a), 1, 1);
								}
							}
							printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
							printNewLine(mmOutStream);
							printNewLine(mmOutStream);
							printCustom(mmOutStream, mcontext.getString(R.string.cust_copy), 0, 1);
							printNewLine(mmOutStream);
							printCustom(mmOutStream, "Thank you!!", 3, 1);
							printNewLine(mmOutStream);
							printNewLine(mmOutStream);
							mmOutStream.flush();
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
					}
					else if(productNameHistory!=null && productNameHistory.equalsIgnoreCase("History")){
						try {
							printCustom(mmOutStream,
									"###############################", 0, 1);
							if (addressHistory != null
									&& addressHistory.size() > 0) {
								for (int a = 0; a < addressHistory.size(); a++) {
									printCustom(mmOutStream,
											addressHistory.get(a), 0, 1);
								}

							}
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
						try {

							// Both values must be non-null; leftRightAlign with these lengths can
							// still return null, which printCustom then logs.
							if (dateHistory != null && timeHistory != null) {

								printCustom(mmOutStream, leftRightAlign(
										dateHistory, timeHistory), 0, 1);
							}

							if (headerHistory != null && headerHistory.size() > 0) {
								for (int a = 0; a < headerHistory.size(); a++) {
									printCustom(mmOutStream, headerHistory.get(a), 0, 1);
								}
								printCustom(mmOutStream, "..............................", 0, 1);
							}

						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
						try {
							// A Detail whose getBlockId() is null throws, which ends this pass
							// with a logged error; the block-2 pass below still runs in its own
							// try.
							if (detailsHeader != null && detailsHeader.size() > 0) {
								for (int a = 0; a < detailsHeader.size(); a++) {
									if (detailsHeader.get(a).getBlockId()
											.equalsIgnoreCase("1")) {
										printCustom(mmOutStream, leftRightAlignamount(
												detailsHeader.get(a).getKeyName(),
												detailsHeader.get(a).getKeyValue()),
												0, 1);
									}

								}

							}

						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
						try {
							if (detailsHeader != null && detailsHeader.size() > 0) {
								printCustom(mmOutStream, "..............................", 0, 1);
								for (int a = 0; a < detailsHeader.size(); a++) {
									if (detailsHeader.get(a).getBlockId()
											.equalsIgnoreCase("2")) {
										printCustom(mmOutStream, leftRightAlignamount(
												detailsHeader.get(a).getKeyName(),
												detailsHeader.get(a).getKeyValue()),
												0, 1);
									}
									// This rule sits inside the loop but outside the block test,
									// so one dotted line prints for every Detail in the list,
									// whether or not its row printed.
									printCustom(mmOutStream, "..............................", 0, 1);
								}
							}
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
						try {
							// Footer lines print between two single-space lines, and only when the
							// list is non-empty.
							if (footerHeader != null && footerHeader.size() > 0) {
								printCustom(mmOutStream, " ", 0, 1);
								for (int a = 0; a < footerHeader.size(); a++) {
									printCustom(mmOutStream, footerHeader.get(a), 0, 1);
								}
								printCustom(mmOutStream, " ", 0, 1);
							}
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}

					}
					else if (productMini!=null && productMini.equalsIgnoreCase("miniStatement")) {
						try {
							printCustom(mmOutStream, aggregatorMini, 3, 1);
							printCustom(mmOutStream, "####### MINI STATEMENT #######", 0, 1);
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
						try {
							// printText writes no line feed here; the printNewLine that follows
							// ends the date line.
							if (dateMini != null && timeMini != null) {
								printText(mmOutStream, leftRightAlign(
										dateMini, timeMini));
							}
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}

						try {

							printNewLine(mmOutStream);
							printCustom(mmOutStream, ".........................................", 0, 1);
							printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
							printNewLine(mmOutStream);
							printCustom(mmOutStream, leftRightAlignbill("Bank", bankNameMini), 1, 0);
							printCustom(mmOutStream, leftRightAlignbill("Agent ID", agentIdMini), 1, 0);
							printCustom(mmOutStream, leftRightAlignbill("Agent Name", agentNameMini), 1, 0);
							// The RRN row prints only when transactionIDMini is non-empty, and the
							// ID row only when aadhaarNumberMini is non-empty, labelled with
							// docTypeMini when that is non-empty and Aadhaar Number otherwise.
							if (transactionIDMini != null && transactionIDMini.length() > 0) {
								printCustom(mmOutStream, leftRightAlignbill("RRN", transactionIDMini), 1, 0);
							}
							if (aadhaarNumberMini != null && aadhaarNumberMini.length() > 0) {
								if (docTypeMini != null && docTypeMini.length() > 0) {
									printCustom(mmOutStream, leftRightAlignbill(docTypeMini, aadhaarNumberMini), 1, 0);
								} else {
									printCustom(mmOutStream, leftRightAlignbill("Aadhaar Number", aadhaarNumberMini), 1, 0);
								}
							}

							try {
								printCustom(mmOutStream, leftRightAlignbill("Txn Status", txnStatusMini), 1, 0);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {
								printCustom(mmOutStream, leftRightAlignnew("Terminal ID", terminalIDMini), 1, 0);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {
								printCustom(mmOutStream, leftRightAlignnew("UIDAI Auth Code", uidaiAuthCOdeMini), 1, 0);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {
								printCustom(mmOutStream, leftRightAlignnew("Stan", stanMini), 1, 0);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {
								printCustom(mmOutStream, leftRightAlignnew("Response Code", responseCodeMini), 1, 0);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {
								printCustom(mmOutStream, leftRightAlignnew("Response Message", responseMessageMini), 1, 0);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {

								String abc = leftRightAlignbill("BC Location", bcLocationMini);
								if (abc != null) {
									printCustom(mmOutStream, abc, 1, 0);
								}
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {

								String abc = leftRightAlignbill("mATM Req ID:", matmReqIdMini);
								if (abc != null) {
									printCustom(mmOutStream, abc, 1, 0);
								}
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							try {

								String abc = leftRightAlignbill("Response Code", responceCodeMini);
								if (abc != null) {
									printCustom(mmOutStream, abc, 1, 0);
								}
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}

							try {

								String abc = leftRightAlignbill("Response Message", responceMessageMini);
								if (abc != null) {
									printCustom(mmOutStream, abc, 1, 0);
								}
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							printCustom(mmOutStream, ".........................................", 0, 1);
							printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
							printNewLine(mmOutStream);
							try {
								printCustom(mmOutStream, "MINI-STATEMENT", 1, 1);
							} catch (Exception e) {
								com.crashlytics.android.Crashlytics.logException(e);
							}
							printCustom(mmOutStream, leftRightAlignbill("Available balance", "Rs." + balanceMini), 1, 0);
							getDateTime();
							printCustom(mmOutStream, ".........................................", 0, 1);
							printNewLine(mmOutStream);
							// Each row goes through threeParllelAlign; an empty or null list
							// prints textMini at size 1 instead.
							if (listMini != null && listMini.size() > 0) {
								for (int k = 0; k < listMini.size(); k++) {
									printCustom(mmOutStream, threeParllelAlign(listMini.get(k).getDate(),
											listMini.get(k).getType(), "Rs." + listMini.get(k).getAmt()), 0, 1);

								}
							} else {
								printCustom(mmOutStream, textMini, 1, 0);
							}
							printNewLine(mmOutStream);
							printCustom(mmOutStream, new String(new char[38]).replace("\0", "."),
									0, 1);
							printNewLine(mmOutStream);
							printNewLine(mmOutStream);
							printCustom(mmOutStream,
									mcontext.getString(R.string.cust_copy), 0, 1);
							printNewLine(mmOutStream);
							printCustom(mmOutStream, "Thank you!!", 3, 1);
							printNewLine(mmOutStream);
							printNewLine(mmOutStream);
							mmOutStream.flush();
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}
					} else {
						try  {
							// BBPS layout, used only when mIsBBPSTrans is true; isFromHistory
							// picks billerName and paymentPayload for a live payment, or
							// mBillHistory for every row of a reprint.
							if (mIsBBPSTrans) {
								printCustom(mmOutStream, "BHARAT\nBILLPAY", 3, 1);

								printUnicode(mmOutStream);
								printReceiptHeader(mmOutStream);
								String[] dateTime = getDateTime();
								if (dateTime != null)
									try {
										// Only the time goes through convertToEnglishDigits; the
										// date is built from int values by getDateTime.
										printText(mmOutStream, leftRightAlign(dateTime[0], convertToEnglishDigits(dateTime[1])));
									} catch (Exception ex) {
										com.crashlytics.android.Crashlytics.logException(ex);
									}

								printNewLine(mmOutStream);
								printCustom(mmOutStream, "BBPS Invoice", 0, 1);
								if (!isFromHistory)
								printCustom(mmOutStream, billerName, 1, 0);
								else
									printCustom(mmOutStream, mBillHistory.getBillerName(), 1, 0);
								printCustom(mmOutStream, ".........................................", 0, 1);
								printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
								printNewLine(mmOutStream);
								if (!isFromHistory) {
									printCustom(mmOutStream, leftRightAlignbill(mcontext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "")), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Transaction Ref ID", paymentPayload.getTransreferenceId()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Approval Ref No", paymentPayload.getApprovalNo()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Customer Name", paymentPayload.getCustomerName()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Customer Mobile No", paymentPayload.getMobileNumber()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Consumer ID", paymentPayload.getConsumerCode()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Payment Mode", paymentPayload.getPaymentMode()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Payment Channel", paymentPayload.getPaymentChannel()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Bill ID", paymentPayload.getApprovalNo()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Bill Amount", "Rs. " + paymentPayload.getAmount()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Customer Conv fee*", "Rs. " + paymentPayload.getOtherCharges()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Trans Date", paymentPayload.getTransactionDate()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("GST Number",PreferenceManager.getDefaultSharedPreferences(mcontext).getString("bbps_gst_no", "")), 1, 0);
									// The voucher row prints only for a live payment and only when
									// voucherCode is non-empty.
									if (voucherCode != null && !voucherCode.isEmpty()) {
										printCustom(mmOutStream, leftRightAlignbill("Voucher Code", voucherCode), 1, 0);
									}
									printCustom(mmOutStream, "* CCF amount inclusive of GST", 1, 0);
									printCustom(mmOutStream, ".........................................", 0, 1);
									printCustom(mmOutStream, "Agent BBPS ID", 0, 1);
									printCustom(mmOutStream, paymentPayload.getAgentAddress(), 0, 1);
								}
								else{
									printCustom(mmOutStream, leftRightAlignbill(mcontext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "")), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Transaction Ref ID", mBillHistory.getTxnRefId()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Approval Ref No", mBillHistory.getApprovalRefNo()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Customer Name", mBillHistory.getCustomerName()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Customer Mobile No", mBillHistory.getCustomerMobile()), 1, 0);
									try {
									// Consumer ID comes from the first dynamic-data entry; a null
									// or empty list throws, the error is logged, and only this row
									// is skipped while the rest of the receipt continues.
									printCustom(mmOutStream, leftRightAlignbill("Consumer ID", mBillHistory.getDynamicData().get(0).getParamValue()), 1, 0);
									} catch (Exception e) {
									 	com.crashlytics.android.Crashlytics.logException(e);
									}
									printCustom(mmOutStream, leftRightAlignbill("Payment Mode", mBillHistory.getPaymentMode()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Payment Channel", mBillHistory.getPaymentChannel()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Bill ID", mBillHistory.getBillNumber()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Bill Amount", "Rs. " + mBillHistory.getAmount()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Customer Conv fee*", "Rs. " + mBillHistory.getConvFee()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Trans Date", mBillHistory.getPaymentDate()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("GST Number",PreferenceManager.getDefaultSharedPreferences(mcontext).getString("bbps_gst_no", "")), 1, 0);

									printCustom(mmOutStream, "* CCF amount inclusive of GST", 1, 0);
									printCustom(mmOutStream, ".........................................", 0, 1);
									printCustom(mmOutStream, "Agent BBPS ID", 0, 1);
									printCustom(mmOutStream, mBillHistory.getBbpsAgentId(), 0, 1);
								}
								printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, mcontext.getString(R.string.cust_copy), 0, 1);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, "Thank you!!", 3, 1);

								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								mmOutStream.flush();
							 } else if (isDmt) {
							 	printReceiptHeader(mmOutStream);
								String[] dateTime = getDateTime();
								if (dateTime != null)
									try {
										printText(mmOutStream, leftRightAlign(dateTime[0], convertToEnglishDigits(dateTime[1])));
									} catch (Exception ex) {
										com.crashlytics.android.Crashlytics.logException(ex);
									}
								printCustom(mmOutStream, "DMT Invoice", 0, 1);
								if (NewMoneyTransferModule.isFino) {
									printCustom(mmOutStream, "Fino Bank", 0, 1);
								} else if (NewMoneyTransferModule.isNSDL) {
									printCustom(mmOutStream, "NSDL Payments Bank", 0, 1);
								} else {
									printCustom(mmOutStream, "Example Pay DMT", 0, 1);

								}
								printCustom(mmOutStream, leftRightAlignbill(mcontext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "")), 1, 0);
								// Every row dereferences transcDoneResponse.getPayload(); a null
								// there throws, the enclosing catch logs it, and the receipt stops
								// part way without flush(), while the socket is still closed at
								// the end of printBill.
								printCustom(mmOutStream, leftRightAlignbill("Trans no", transcDoneResponse.getPayload().getTransId()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Sender Name", transcDoneResponse.getPayload().getSenderName()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Sender Mobile No", transcDoneResponse.getPayload().getSenderMobile()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Bene Name", transcDoneResponse.getPayload().getBeneName()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Beneficiary Acc", transcDoneResponse.getPayload().getBeneAccNo()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("IFSC Code", transcDoneResponse.getPayload().getBankIfsc()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Transfer Amount", "Rs. "+transcDoneResponse.getPayload().getRemittFinalAmt()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Charges*", "Rs. "+transcDoneResponse.getPayload().getAgentCharges()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Type", transcDoneResponse.getPayload().getRemittMode()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Date", transcDoneResponse.getPayload().getDateTime()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("GST Number",PreferenceManager.getDefaultSharedPreferences(mcontext).getString("bbps_gst_no", "")), 1, 0);
								printCustom(mmOutStream, "* Charges are inclusive of GST", 1, 0);
								printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, mcontext.getString(R.string.cust_copy), 0, 1);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, "Thank you!!", 3, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								mmOutStream.flush();
							} else if (isYesBank) {
								printReceiptHeader(mmOutStream);
								String[] dateTime = getDateTime();
								if (dateTime != null)
									try {
										printText(mmOutStream, leftRightAlign(dateTime[0], convertToEnglishDigits(dateTime[1])));
									} catch (Exception ex) {
										com.crashlytics.android.Crashlytics.logException(ex);
									}
								printCustom(mmOutStream, "DMT Invoice", 0, 1);
								printCustom(mmOutStream, "Yes Bank", 0, 1);
								printCustom(mmOutStream, leftRightAlignbill(mcontext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "")), 1, 0);
								// The yes_or_rkb preference, false by default, decides whether
								// rows come from yblTransactionModel or from
								// rkbYblTransactionModel.
								if (!PreferenceManager.getDefaultSharedPreferences(mcontext).getBoolean("yes_or_rkb", false)) {
									printCustom(mmOutStream, leftRightAlignbill("Trans no", yblTransactionModel.getPayload().getTransId()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Sender Name", yblTransactionModel.getPayload().getSenderName()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Sender Mobile No", yblTransactionModel.getPayload().getSenderMobile()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Bene Name", yblTransactionModel.getPayload().getBeneName()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Beneficiary Acc", yblTransactionModel.getPayload().getBeneAccNo()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("IFSC Code", yblTransactionModel.getPayload().getBankIfsc()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Transfer Amount", "Rs. " + yblTransactionModel.getPayload().getAmount()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Charges*", "Rs. " + yblTransactionModel.getPayload().getCharges()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Type", yblTransactionModel.getPayload().getTransMode()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Date", yblTransactionModel.getPayload().getTransDate()), 1, 0);
								}
								else {
									printCustom(mmOutStream, leftRightAlignbill("Trans no", rkbYblTransactionModel.getTransId()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Sender Name", rkbYblTransactionModel.getSn()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Sender Mobile No", rkbYblTransactionModel.getSenderMobile()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Bene Name", rkbYblTransactionModel.getBeneName()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Beneficiary Acc", rkbYblTransactionModel.getBeneAccont()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("IFSC Code", rkbYblTransactionModel.getBankIfscCode()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Transfer Amount", "Rs. " + rkbYblTransactionModel.getAmount()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Charges*", "Rs. " + rkbYblTransactionModel.getCharges()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Type", rkbYblTransactionModel.getRemitteMode()), 1, 0);
									printCustom(mmOutStream, leftRightAlignbill("Date", rkbYblTransactionModel.getDateTime()), 1, 0);
								}
								printCustom(mmOutStream, leftRightAlignbill("GST Number",PreferenceManager.getDefaultSharedPreferences(mcontext).getString("bbps_gst_no", "")), 1, 0);
								printCustom(mmOutStream, "* Charges are inclusive of GST", 1, 0);
								printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, mcontext.getString(R.string.cust_copy), 0, 1);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, "Thank you!!", 3, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								mmOutStream.flush();
							} else if (isRbl) {
								printReceiptHeader(mmOutStream);
								String[] dateTime = getDateTime();
								if (dateTime != null)
									try {
										printText(mmOutStream, leftRightAlign(dateTime[0], convertToEnglishDigits(dateTime[1])));
									} catch (Exception ex) {
										com.crashlytics.android.Crashlytics.logException(ex);
									}
								printCustom(mmOutStream, "DMT Invoice", 0, 1);
								printCustom(mmOutStream, "RBL Bank", 0, 1);
								printCustom(mmOutStream, leftRightAlignbill(mcontext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "")), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Trans no", rblDoneResponse.getPayload().getTransId()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Sender Name", rblDoneResponse.getPayload().getRemitterName()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Sender Mobile No", rblDoneResponse.getPayload().getRemitterMobileNo()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Bene Name", rblDoneResponse.getPayload().getBeneName()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Beneficiary Acc", rblDoneResponse.getPayload().getBeneAccountNo()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("IFSC Code", rblDoneResponse.getPayload().getIfsc()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Transfer Amount", "Rs. " + rblDoneResponse.getPayload().getAmount()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Charges*", "Rs. " + rblDoneResponse.getPayload().getCharges()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Type", rblDoneResponse.getPayload().getRemitteMode()), 1, 0);
								printCustom(mmOutStream, leftRightAlignbill("Date", rblDoneResponse.getPayload().getDateTime()), 1, 0);
								// Unlike the other transfer layouts, the GST number comes from the
								// response rather than the bbps_gst_no preference.
								printCustom(mmOutStream, leftRightAlignbill("GST Number",rblDoneResponse.getPayload().getGstNumber()), 1, 0);
								printCustom(mmOutStream, "* Charges are inclusive of GST", 1, 0);
								printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, mcontext.getString(R.string.cust_copy), 0, 1);
								printNewLine(mmOutStream);
								printCustom(mmOutStream, "Thank you!!", 3, 1);
								printNewLine(mmOutStream);
								printNewLine(mmOutStream);
								mmOutStream.flush();
							} else {
							 	// Card layout for the one bank name tested here; TransactingBank
							 	// defaults to an empty string, so instances from other
							 	// constructors do not throw here and fall through to the invoice
							 	// layout.
							 	if (TransactingBank.equalsIgnoreCase("Fino Payments Bank")) {
									printCustom(mmOutStream, TransactingBank, 1, 1);

									printUnicode(mmOutStream);
									printReceiptHeader(mmOutStream);
									printNewLine(mmOutStream);
									printNewLine(mmOutStream);
									printCustom(mmOutStream, TypeTrans, 1, 1);

									printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
									printNewLine(mmOutStream);
									try {
										printCustom(mmOutStream, leftRightAlignbill("Card Number", cardNumber), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {

										printCustom(mmOutStream, leftRightAlignbill("Txn No", TransactionId), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {

										printCustom(mmOutStream, leftRightAlignbill("Ref ID", Ref_ID), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {

										printCustom(mmOutStream, leftRightAlignbill("Trans Date", TransDate), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {

										printCustom(mmOutStream, leftRightAlignbill("Trans time", TransTime), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {
										if (AccNumber != null && AccNumber.toString().length() > 0) {
										printCustom(mmOutStream, leftRightAlignbill("Account No.", AccNumber), 1, 0);
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}

									try {
										printCustom(mmOutStream, leftRightAlignbill("Trans Type", TypeTrans), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}

									try {
										// The status row always prints the fixed text Successful;
										// no field is consulted.
										printCustom(mmOutStream, leftRightAlignbill("Txn Status", "Successful"), 1, 0);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
									// Balance Enquiry, matched ignoring case, prints AccBalance;
									// every other type prints Amount instead.
									if (TypeTrans.equalsIgnoreCase("Balance Enquiry")) {
										try {
											printCustom(mmOutStream, leftRightAlignbill("A/C Bal.", "Rs. " + AccBalance), 1, 0);
										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
									}

									if (!TypeTrans.equalsIgnoreCase("Balance Enquiry")) {
										try {
											printCustom(mmOutStream, leftRightAlignbill("Amount", "Rs. " + Amount), 1, 0);
										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
									}
									printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0, 1);
									printNewLine(mmOutStream);
									printNewLine(mmOutStream);

									try {
										// The text is longer than 31 characters, so
										// leftRightAlignbill returns it unpadded with an empty
										// right side.
										printCustom(mmOutStream, leftRightAlignbill("If you have any concern regarding the above mentioned detail please contact to your bank", ""), 1, 0);
										printNewLine(mmOutStream);
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									printCustom(mmOutStream, mcontext.getString(R.string.cust_copy), 0, 1);
									printNewLine(mmOutStream);
									printCustom(mmOutStream, "Thank you!!", 3, 1);
									printCustom(mmOutStream, "we look forward to serve you again", 0, 1);
									printNewLine(mmOutStream);

									printNewLine(mmOutStream);
									printNewLine(mmOutStream);
									printNewLine(mmOutStream);
									printNewLine(mmOutStream);

									mmOutStream.flush();
								} else {
									// Invoice_type is compared with ==, which tests reference
									// identity, so these branches are taken only when the caller
									// passes the same string constants, such as Java's interned
									// literals, rather than text built at run time.
									if (Invoice_type == "CASH WITHDRAWAL" || Invoice_type == "BALANCE ENQUIRY") {
										// With SelectedPrinter 2 an aggregator name read from
										// preferences heads the receipt and is also kept in
										// aggregatorAEPS; any other type prints the bitmap through
										// printPhoto and then the Utils.UNICODE_TEXT bytes.
										if (SelectedPrinter == 2) {
											try {
												if (Invoice_type == "CASH WITHDRAWAL") {
													try {
														printCustom(mmOutStream,
																PreferenceManager.getDefaultSharedPreferences(mcontext).getString("cash_withdrawal_aggre_$&^%", ""), 1, 1);
													} catch (Exception e22) {
														com.crashlytics.android.Crashlytics.logException(e22);
													}
													try {
														aggregatorAEPS = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("cash_withdrawal_aggre_$&^%", "");

													} catch (Exception e22) {
														com.crashlytics.android.Crashlytics.logException(e22);
													}
												} else if (Invoice_type == "BALANCE ENQUIRY") {
													try {
														printCustom(mmOutStream,
																PreferenceManager.getDefaultSharedPreferences(mcontext).getString("bal_eng_aggre_$&^%", ""), 1, 1);
													} catch (Exception e22) {
														com.crashlytics.android.Crashlytics.logException(e22);
													}
													try {
														aggregatorAEPS = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("bal_eng_aggre_$&^%", "");
													} catch (Exception e22) {
														com.crashlytics.android.Crashlytics.logException(e22);
													}

												} else if (Invoice_type == "CASH DEPOSITED") {
													try {
														printCustom(mmOutStream,
																PreferenceManager.getDefaultSharedPreferences(mcontext).getString("cash_deposit_aggre_$&^%", ""), 1, 1);
													} catch (Exception e22) {
														com.crashlytics.android.Crashlytics.logException(e22);
													}

													try {
														aggregatorAEPS = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("cash_deposit_aggre_$&^%", "");
													} catch (Exception e22) {
														com.crashlytics.android.Crashlytics.logException(e22);
													}
												}
											} catch (Exception e) {
												com.crashlytics.android.Crashlytics.logException(e);
											}
										} else {
											printPhoto(mmOutStream, bmp);
											printUnicode(mmOutStream);
										}
									}

									printReceiptHeader(mmOutStream);
									// The three cash and balance types print the transaction's own
									// dateAEPS and timeAEPS, both passed through
									// convertToEnglishDigits; other types print the current date
									// and time from getDateTime.
									if (Invoice_type == "CASH WITHDRAWAL"
											|| Invoice_type == "BALANCE ENQUIRY"
											|| Invoice_type == "CASH DEPOSITED") {

										printText(mmOutStream, leftRightAlign(
												convertToEnglishDigits(dateAEPS),
												convertToEnglishDigits(timeAEPS)));
									} else {
										String[] dateTime = getDateTime();
										if (dateTime != null)
											try {
												printText(mmOutStream, leftRightAlign(dateTime[0], convertToEnglishDigits(dateTime[1])));
											} catch (Exception ex) {
												com.crashlytics.android.Crashlytics.logException(ex);
											}
									}

									printNewLine(mmOutStream);
									printNewLine(mmOutStream);

									printCustom(mmOutStream, Invoice_type, 1, 1);
									printCustom(mmOutStream, new String(new char[38]).replace("\0", "."), 0,
											1);
									printNewLine(mmOutStream);
									try {
										// Sale/Purchase invoices add card holder and transaction
										// ID rows, printing N.A when a value is null.
										if (Invoice_type == "Sale/Purchase Invoice") {
											if (CardHolder_name != null) {
												String abc = leftRightAlignbill("Card Holder", CardHolder_name);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												String abc = leftRightAlignbill("Card Holder", "N.A");
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											}

											if (Transaction_id != null) {
												String abc = leftRightAlignbill("Transaction ID", Transaction_id);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												String abc = leftRightAlignbill("Transaction ID", "N.A");
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											}

										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {
										if (Agent_id != null) {
											String abc = leftRightAlignbill(
													mcontext.getString(R.string.agen_id),
													Agent_id);
											if (abc != null) {
												printCustom(mmOutStream, abc, 1, 0);
											}
										} else {
											String abc = leftRightAlignbill(
													mcontext.getString(R.string.agen_id),
													"N.A");
											if (abc != null) {
												printCustom(mmOutStream, abc, 1, 0);
											}
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}

									// The three cash and balance types add terminal, document
									// number, customer, bank, STAN, RRN and UIDAI rows, each in
									// its own try so one failure does not stop the rest.
									if (Invoice_type == "CASH WITHDRAWAL"
											|| Invoice_type == "BALANCE ENQUIRY"
											|| Invoice_type == "CASH DEPOSITED") {

										try {
											if (Terminal_id != null) {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.termi_id),
														Terminal_id);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.termi_id),
														"N.A");
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											}

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}

										try {
											// A docTypeAEPS containing virtual, in any letter
											// case, labels the number VID; otherwise it is
											// labelled Aadhaar Number.
											if (docTypeAEPS != null && docTypeAEPS.toLowerCase().contains("virtual")) {
												printCustom(mmOutStream,
														leftRightAlignbill("VID",
																Aadharnumber), 1, 0);
											} else {
												printCustom(mmOutStream,
														leftRightAlignbill("Aadhaar Number",
																Aadharnumber), 1, 0);
											}


											// The customer name row prints only when CustomerName
											// is non-empty.
											if (CustomerName != null
													&& !CustomerName.equalsIgnoreCase("")) {
												printCustom(mmOutStream,
														leftRightAlignbill("Customer Name",
																CustomerName), 1, 0);
											}

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}

										try {

											if (Bank != null) {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.bank), Bank);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.bank), Bank);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											}

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}

										try {

											if (STAN != null) {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.stan), STAN);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.stan), "N.A");
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											}

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
										try {

											if (RRN != null) {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.rrn_print), RRN);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												String abc = leftRightAlignbill(
														mcontext.getString(R.string.rrn_print), "N.A");
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											}

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
										try {

											if (UIDAI_Auth != null) {
												String abc = leftRightAlignbill(mcontext.getString(R.string.auth_code_uidai), UIDAI_Auth);
												if (abc != null) {
													printCustom(mmOutStream, abc, 1, 0);
												}
											} else {
												try {
													String abc = leftRightAlignbill(
															mcontext.getString(R.string.auth_code_uidai),
															"N.A");
													if (abc != null) {
														printCustom(mmOutStream, abc, 1, 0);
													}
												} catch (Exception e) {
													com.crashlytics.android.Crashlytics.logException(e);
												}

											}

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}

									}

									try {
										// The transaction type row is left out when Trans_type
										// equals Aaddhaar pay ignoring case; a non-null empty
										// value prints N.A instead.
										if (Trans_type != null
												&& !Trans_type.equalsIgnoreCase("Aaddhaar pay")) {
											if (Trans_type != null && Trans_type.length() > 0) {
												try {

													String abc = leftRightAlignbill(
															mcontext.getString(R.string.trans_type_print),
															Trans_type);
													if (abc != null) {
														printCustom(mmOutStream, abc, 1, 0);
													}
												} catch (Exception e) {
													com.crashlytics.android.Crashlytics.logException(e);
												}

											} else {
												String abc = leftRightAlignbill(
														mcontext
																.getString(R.string.trans_type_print),
														"N.A");
												if (abc != null) {
													try {
														printCustom(mmOutStream, abc, 1, 0);
													} catch (Exception e) {
														com.crashlytics.android.Crashlytics.logException(e);
													}
												}
											}
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}


									try {
									// The status row prints the fixed text Successful for every
									// invoice.
									String abc = leftRightAlignbill(
											mcontext.getString(R.string.txn_status),
											"Successful");
									if (abc != null) {
										try {
											printCustom(mmOutStream, abc, 1, 0);
										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
									}
								} catch (Exception e) {
									com.crashlytics.android.Crashlytics.logException(e);
								}



									try {
										// bcNameAeps is split at the first bracket: Shop (Town)
										// gives Shop on the BC Name row and Town) on a second row
										// with an empty label. Without a bracket bc[1] throws,
										// which is logged, and only the first row prints.
										String bc[] = bcNameAeps.split("\\(");
										try {
											String abc = leftRightAlignbill(
													"BC Name", bc[0].toString().trim());
											if (abc != null) {
												printCustom(mmOutStream, abc, 1, 0);
											}
										} catch (Exception e11) {
											com.crashlytics.android.Crashlytics.logException(e11);
										}
										try {
											String abc = leftRightAlignbill(
													"", bc[1].toString().trim());
											if (abc != null) {
												printCustom(mmOutStream, abc, 1, 0);
											}
										} catch (Exception e11) {
											com.crashlytics.android.Crashlytics.logException(e11);
										}
									} catch (Exception e11) {
										// Reached when bcNameAeps is null; this retry also gets
										// null from leftRightAlignbill, so no BC Name row prints.
										try {
											String abc = leftRightAlignbill(
													"BC Name", bcNameAeps);
											if (abc != null) {
												printCustom(mmOutStream, abc, 1, 0);
											}
										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}
										com.crashlytics.android.Crashlytics.logException(e11);
									}

									try {
										String abc = leftRightAlignbill("BC Location", bcLocationAeps);
										if (abc != null) {
											printCustom(mmOutStream, abc, 1, 0);
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {
										String abc = leftRightAlignbill("mATM Req ID:", matmReqIdAeps);
										if (abc != null) {
											printCustom(mmOutStream, abc, 1, 0);
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {
										String abc = leftRightAlignbill("Response Code", respCodeAeps);
										if (abc != null) {
											printCustom(mmOutStream, abc, 1, 0);
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									try {
										String abc = leftRightAlignbill("Response Message", messageAeps);
										if (abc != null) {
											printCustom(mmOutStream, abc, 1, 0);
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}

									printCustom(mmOutStream, new String(new char[38]).replace("\0", "."),
											0, 1);

									printNewLine(mmOutStream);
									// The amount section depends on name: balance prints A/C
									// Balance with Amount, Amount prints a double-size line and,
									// for cash withdrawals, a balance row; any other name prints
									// nothing here.
									if (name != null) {
										if (name.trim().equalsIgnoreCase("balance")) {
											try {
												if (Amount != null) {
													String abc = leftRightAlignbill("A/C Balance",
															"Rs." + Amount);
													if (abc != null) {
														printCustom(mmOutStream, abc, 1, 0);
													}
												} else {
													String abc = leftRightAlignbill(name, "Rs." + "N.A");
													if (abc != null) {
														printCustom(mmOutStream, abc, 1, 0);
													}
												}

											} catch (Exception e) {
												com.crashlytics.android.Crashlytics.logException(e);
											}

										} else if (name.trim().equalsIgnoreCase("Amount")) {
											try {
												if (Amount != null) {
													String abc = leftRightAlignbillf(name, "Rs." + Amount);
													if (abc != null) {
														printCustom(mmOutStream, abc, 2, 0);
														// Only cash withdrawals follow the amount with an
														// account balance row; a non-null Balance uses the
														// 31-wide helper at normal size.
														if (Invoice_type == "CASH WITHDRAWAL") {

															try {
																if (Balance != null) {
																	String abc1 = leftRightAlignbill(
																			mcontext.getString(R.string.ac_balance),
																			"Rs." + Balance);

																	if (abc1!= null) {
																		printCustom(mmOutStream, abc1, 1, 0);
																	}
																} else {
																	String abc1 = leftRightAlignbillf(
																			mcontext.getString(R.string.ac_balance),
																			"Rs." + "N.A");
																	if (abc1 != null) {
																		printCustom(mmOutStream, abc1, 1, 0);
																	}
																}

															} catch (Exception e) {
																com.crashlytics.android.Crashlytics.logException(e);
															}
														}
													}
												} else {
													String abc = leftRightAlignbillf(name, "Rs." + "N.A");
													if (abc != null) {
														printCustom(mmOutStream, abc, 2, 0);
													}

													if (Invoice_type == "CASH WITHDRAWAL") {
														try {
															if (Balance != null) {
																String abc1 = leftRightAlignbillf(
																		mcontext.getString(R.string.ac_balance),
																		"Rs." + Balance);

																if (abc1 != null) {
																	printCustom(mmOutStream, abc1, 1, 0);
																}
															} else {
																String abc1 = leftRightAlignbillf(
																		mcontext.getString(R.string.ac_balance),
																		"Rs." + "N.A");
																if (abc1 != null) {
																	printCustom(mmOutStream, abc1, 1, 0);
																}
															}

														} catch (Exception e) {
															com.crashlytics.android.Crashlytics.logException(e);
														}
													}

												}

											} catch (Exception e) {
												com.crashlytics.android.Crashlytics.logException(e);
											}

										}
									} else {
										// Reached only when name is null, which this instance's
										// constructor avoids by substituting N.A.
										String abc = leftRightAlignbill("Amount", "Rs." + "N.A");
										if (abc != null) {
											try {
												printCustom(mmOutStream, abc, 1, 0);
											} catch (Exception e) {
												com.crashlytics.android.Crashlytics.logException(e);
											}
										}
									}

									printCustom(mmOutStream, new String(new char[38]).replace("\0", "."),
											0, 1);
									printNewLine(mmOutStream);

									printNewLine(mmOutStream);


									// Trans_type Aaddhaar pay, matched ignoring case, adds a line
									// saying no charges apply.
									if (Trans_type!= null && Trans_type.equalsIgnoreCase("Aaddhaar pay")) {
										try {
											printCustom(mmOutStream, "* No charges are required to pay on this transaction.", 1, 0);

										} catch (Exception e) {
											com.crashlytics.android.Crashlytics.logException(e);
										}

									}

									printNewLine(mmOutStream);

									printNewLine(mmOutStream);

									try {
										// An extra centred message from preferences prints when
										// receiptTransVisiblity is Y, ignoring case.
										if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
											printCustom(mmOutStream, PreferenceManager.getDefaultSharedPreferences(mcontext).getString("receiptTransMessage", ""), 0, 1);
											printNewLine(mmOutStream);
											printNewLine(mmOutStream);
										}
									} catch (Exception e) {
										com.crashlytics.android.Crashlytics.logException(e);
									}
									printCustom(mmOutStream,
											mcontext.getString(R.string.cust_copy), 0, 1);
									printNewLine(mmOutStream);
									printCustom(mmOutStream, "Thank you!!", 3, 1);
									printCustom(mmOutStream, "we look forward to serve you again", 0,
											1);
									printNewLine(mmOutStream);

									printNewLine(mmOutStream);
									printNewLine(mmOutStream);
									printNewLine(mmOutStream);
									printNewLine(mmOutStream);

									mmOutStream.flush();

								}
							}
						} catch (Exception e) {
							com.crashlytics.android.Crashlytics.logException(e);
						}

					}
				} catch (Exception e) {
					com.crashlytics.android.Crashlytics.logException(e);
				}

			}

		try {
			// Closes the field socket after every layout and also when the address prefix did not
			// match, so each connection carries one receipt; closing aborts the reading task's
			// blocked read, which then goes through its connection-lost path unless it was
			// cancelled.
			this.mSocket.close();
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}

	}

	/**
	 * Does nothing for a null bitmap; otherwise sends right alignment, then the bytes
	 * Utils.decodeBitmap returns, then a feed line through the byte[] printText.
	 */
	public void printPhoto(OutputStream mmOutStream, Bitmap bmp1) {
		Bitmap bmp = bmp1;

		try {
			if (bmp != null) {
				byte[] command = Utils.decodeBitmap(bmp);
				mmOutStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
				printText(mmOutStream, command);
			}
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Unlike the String overload, this one ends with FEED_LINE after the bytes.
	 */
	private void printText(OutputStream mmOutStream, byte[] msg) {
		try {
			// Print normal text
			mmOutStream.write(msg);
			printNewLine(mmOutStream);

		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Centres and writes Utils.UNICODE_TEXT followed by a feed line; both catches only log, so a
	 * failure here does not stop the receipt.
	 */
	public void printUnicode(OutputStream mmOutStream) {
		try {
			mmOutStream.write(PrinterCommands.ESC_ALIGN_CENTER);
			printText(mmOutStream, Utils.UNICODE_TEXT);
		} catch (UnsupportedEncodingException e) {
			com.crashlytics.android.Crashlytics.logException(e);
		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}

	/**
	 * Encodes the message and triggers printing of the receipt.
	 */
	public synchronized void sendMessage(Bitmap bmp, String message,
			String strName) {
		// An empty message returns without printing, and a null message or a null strName throws
		// and is only logged. The bytes are encoded with the charset named by strName, or with the
		// platform default when that name is unsupported, but write() and printBill build the
		// receipt from fields, so the message only decides whether printing happens.
		try {
			if (message.length() <= 0)
				return;

			byte[] send;
			try {
				send = message.getBytes(strName);
			} catch (UnsupportedEncodingException e) {
				send = message.getBytes();
			}

			int read = send.length;
			for (int ix = 0; ix < read; ix++) {
				byte b = send[ix];
			}

			write(bmp, send);

		} catch (Exception e) {
			com.crashlytics.android.Crashlytics.logException(e);
		}
	}
}
