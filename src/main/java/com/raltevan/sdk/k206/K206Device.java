package com.raltevan.sdk.k206;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorvovan.oaf.SdkProxy;
import com.dorvovan.oaf.api.cardReader.CardReader;
import com.dorvovan.oaf.api.cardReader.CardReaderEntity;
import com.dorvovan.oaf.api.cardReader.CardReaderTypeEnum;
import com.dorvovan.oaf.api.cardReader.OnCardReaderListener;
import com.dorvovan.oaf.api.cardReader.TrackAlgorithmModeEnum;
import com.dorvovan.oaf.api.communication.Communication;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.display.DisPlayContentList;
import com.dorvovan.oaf.api.display.Display;
import com.dorvovan.oaf.api.display.DisplayContentEntity;
import com.dorvovan.oaf.api.display.DisplayDirectEnum;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.emv.EmvOnlineResultEntity;
import com.dorvovan.oaf.api.emv.OnEmvProcessCompleteListener;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import com.dorvovan.oaf.api.terminal.TerminalLanguageEnum;
import in.calnoria.R;
import com.raltevan.sdk.enums.DeviceLanguage;
import com.raltevan.sdk.enums.TerminalCountry;
import com.raltevan.sdk.enums.TransactionCurrency;
import com.raltevan.sdk.interfaces.DeviceCommunicationMode;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.util.CardReaderUtility;
import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.Customer;
import com.raltevan.sdk.vo.request.EMI;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.scf4a.Event;

import unnamed.ByteUtils;
import unnamed.FileLogger;
import unnamed.LogSink;
import unnamed.MessageStrings;

/**
 * Base class for K206 readers. It holds the connection, display, card reader and transaction
 * details. Subclasses supply key injection and device disconnect.
 */
@SuppressWarnings("All")
abstract class K206Device implements PaymentTransactionConstants, DeviceCommunicationMode, MessageStrings {

    private static final int TIME_OUT = 30;
    private final LogSink logger = new FileLogger(K206Device.class);
    // Object and Variable declarations
    final Context context;
    /**
     * This defaults to 1, which opens BLE in initCommunicationProcess. Only the transaction
     * constructor changes it.
     */
    private int deviceCommMode = 1;
    private final String bluetoothMACAddress;
    final Handler mHandler;
    Communication communication = null;
    Terminal terminal = null;
    Display mDisplay = null;
    CardReader mCardReader = null;
    PinPad pinPad = null;
    K206EmvHandler mEmvHandler = null;
    String terminalId, keyInjectedDate, batteryStatus;
    /**
     * This is the number of characters per display line, used to split messages. It stays at 21
     * until terminal info arrives, which may set it to 16.
     */
    int DISPLAY_CHARACTERS = 21;
    boolean isInTransaction = false, isSecondGenRequested = false, isMulticurrencyTransaction = false;
    private boolean isBinCallNeeded = false;

    private MPosSDK_PreferenceUtils prefs;
    Customer customerDetails;
    DeviceLanguage deviceLanguage;
    TerminalCountry terminalCountry;
    String amount, merchantRefNo, transactionType, cashBackAmount, orderRefNo;
    private String paymentType;
    EMI emiDetailsVO;
    TransactionCurrency transactionCurrency;
    private int dukptStatus;

    public K206Device(final Context context, final Handler handler, final String bluetoothMACAddress) {

        this.context = context;
        this.mHandler = handler;
        this.bluetoothMACAddress = bluetoothMACAddress;
        // Only this constructor sets language selection. The other constructors leave it false.
        this.isLanguageSelection = true;
    }

    boolean isLanguageSelection;

    public K206Device(Context context, String packageName, final String bluetoothMACAddress, final Handler handler) {

        this.context = context;
        this.bluetoothMACAddress = bluetoothMACAddress;
        this.mHandler = handler;
    }

    /**
     * Constructor with the transaction details.
     *
     * @param context
     * @param deviceCommMode
     * @param bluetoothMACaddress
     * @param handler
     * @param amount
     * @param transactionType
     * @param paymentType
     * @param customerDetails
     * @param merchantRefNo
     * @param cashBackAmount

     */
    public K206Device(final Context context, final int deviceCommMode, final String bluetoothMACaddress,
                      final Handler handler, final String amount, final String transactionType, final String paymentType,
                      final Customer customerDetails, final String merchantRefNo, final String cashBackAmount,
                      final String orderRefNo, final EMI emiDetailsVO) {

        this.context = context;
        this.deviceCommMode = deviceCommMode;
        this.bluetoothMACAddress = bluetoothMACaddress;
        this.mHandler = handler;
        this.amount = amount;
        this.transactionType = transactionType;
        this.paymentType = paymentType;
        this.customerDetails = customerDetails;
        this.merchantRefNo = merchantRefNo;
        this.cashBackAmount = cashBackAmount;
        this.orderRefNo = orderRefNo;
        this.emiDetailsVO = emiDetailsVO;

    }

    /**
     * This method closes the device UI display screen if it is already opened.
     */
    public void clearScreen() {

        if (mDisplay != null)
            mDisplay.clearScreen();

    }

    /**
     * This method disconnect the communication type with the device and also
     * clean up the device and also resets to default values.
     */
    public void disConnectCommunication() {

        // The transaction flags are cleared even when there is no communication object to
        // disconnect.
        isInTransaction = false;
        isSecondGenRequested = false;
        if (communication != null)
            communication.disConnect(null);
    }

    /**
     * This method displays the UI message while AIDS, CAPK and Tags are being
     * uploaded in to the device.
     *
     * @param message1 String: This String contains the first line to be displayed on the device UI screen.
     * @param message2 String: This String contains the second line to be displayed on the device UI screen.
     * @param message3 String: This String contains the third line to be displayed on the device UI screen.
     */

    public void displayAIDCAPK(String message1, String message2, String message3) {
        if (mDisplay != null && isConnected()) {

            List<DisplayContentEntity> displayContentList = new ArrayList<>();
            displayContentList.add(new DisplayContentEntity(2, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message1));
            displayContentList.add(new DisplayContentEntity(3, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message2));
            displayContentList.add(new DisplayContentEntity(4, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message3));
            mDisplay.displayOnMultiLine(TIME_OUT, displayContentList, true);
        }
    }

    /**
     * This method displays a message together with the transaction amount
     * on the device UI screen.
     *
     * @param message1 String: This String contains the first line to be displayed on the device UI screen.
     */

    public void displayAmountMessageOnPos(String message1) {
        if (mDisplay != null && isConnected()) {

            List<DisplayContentEntity> displayContentList = new ArrayList<>();
            displayContentList.add(new DisplayContentEntity(2, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message1));
            String totalAmount = "";
            // The "0.00" pattern shows the multicurrency amount with two decimal places. The INR branch
            // shows the value unformatted.
            DecimalFormat df = new DecimalFormat("0.00");
            if (isMulticurrencyTransaction) {
                totalAmount = transactionCurrency.getCurrencySymbol() + ": " + df.format(CardReaderUtility.getDisplayAmount(this.amount, this.cashBackAmount, this.transactionType));
            } else {
                totalAmount = "INR: " + CardReaderUtility.getDisplayAmount(this.amount, this.cashBackAmount, this.transactionType);
            }
            String unicode_totalAmount = new String(totalAmount.getBytes(), StandardCharsets.UTF_8);
            displayContentList.add(new DisplayContentEntity(3, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, unicode_totalAmount));
            mDisplay.displayOnMultiLine(TIME_OUT, displayContentList, true);
        }
    }

    /**
     * This method resets the terminal, shows the message split over up to three
     * lines after one second and disconnects the communication after two seconds.
     *
     * @param message1 String: Message to be displayed on the device UI screen.
     * @param delay    integer: time for which the message stays on the device UI screen.
     */
    public void displayDynamicMessage(final String message1, final int delay) {
        // The steps are ordered by delay. The reset runs now, the message appears after 1 s, and
        // the disconnect follows at 2 s. The message therefore stays up for about one second,
        // whatever delay is passed.
        resetTerminal();
        // Task to update loader.

        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            if (mDisplay != null && isConnected()) {

                String msg1, msg2, msg3;
                List<DisplayContentEntity> displayContentList = new ArrayList<>();
                // This splits the message into 21-character lines, or 16 after terminal info. With
                // a 50-character message the lines are 21, 21 and 8. A 30-character message gives
                // 21 and 9. Any message of two line lengths or fewer goes on two lines at most.
                if (message1.length() > DISPLAY_CHARACTERS) {
                    msg1 = message1.substring(0, DISPLAY_CHARACTERS);
                    int len = msg1.length();
                    displayContentList.add(new DisplayContentEntity(1, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, msg1));
                    // The limit is two full lines, following DISPLAY_CHARACTERS.
                    if (message1.length() > len && message1.length() > 2 * DISPLAY_CHARACTERS) {
                        msg2 = message1.substring(len, DISPLAY_CHARACTERS + len);
                        len = len + msg2.length();
                        displayContentList.add(new DisplayContentEntity(2, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, msg2));

                        if (message1.length() > len) {
                            msg3 = message1.substring((len));
                            displayContentList.add(new DisplayContentEntity(3, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, msg3));
                        }
                    } else {
                        msg2 = message1.substring((len));
                        displayContentList.add(new DisplayContentEntity(2, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, msg2));
                    }
                } else
                    displayContentList.add(new DisplayContentEntity(1, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message1));

                // The caller's delay is used as the display timeout here, not TIME_OUT.
                DisPlayContentList displayContentList1 = new DisPlayContentList(delay, displayContentList);
                mDisplay.displayOnMultiLine(displayContentList1);
            }
        }, 1000);

        new Handler(Looper.getMainLooper()).postDelayed(() -> disConnectCommunication(), 2000);
    }
    /**
     * This method displays the PIN input message on the device UI screen.
     */

    public void displayInputPin() {

    List<DisplayContentEntity> displayContentList = new ArrayList<>();
    DisplayContentEntity displayContentEntity1 = new DisplayContentEntity(1,
            DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY,
            " ");
    DisplayContentEntity displayContentEntity2 = new DisplayContentEntity(2,
            DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY,
						context.getString(R.string.msg_swipe_pin_input));
    displayContentList.add(displayContentEntity1);
    displayContentList.add(displayContentEntity2);

    DisPlayContentList displayContentList1 = new DisPlayContentList(
            TIME_OUT, displayContentList);
    mDisplay.displayOnMultiLine(displayContentList1);

    // This pauses the calling thread for 50 ms after the display request.
    SystemClock.sleep(50);

    }

    /**
     * This method displays the UI message when ever it is required.
     *
     * @param messageResource Integer: Message id which should be displayed on the UI screen.
     */
    public void displayMessageOnPos(int messageResource) {

        if (mDisplay != null && isConnected()) {

            List<DisplayContentEntity> displayContentList = new ArrayList<>();
            displayContentList.add(new DisplayContentEntity(1, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, " "));
            displayContentList.add(new DisplayContentEntity(2, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, " "));
            String message = context.getString(messageResource);
            int len = message.length();
            // Lines 1 and 2 are blank padding. A long message goes on lines 3 and 4. Everything
            // past the first chunk lands on line 4, so text over two line lengths is not split
            // further.
            if (len > DISPLAY_CHARACTERS) {
                displayContentList.add(new DisplayContentEntity(3, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message.substring(0, DISPLAY_CHARACTERS)));
                displayContentList.add(new DisplayContentEntity(4, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, message.substring(DISPLAY_CHARACTERS)));
            } else
                displayContentList.add(new DisplayContentEntity(3, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, context.getString(messageResource)));

            DisPlayContentList displayContentList1 = new DisPlayContentList(TIME_OUT, displayContentList);
            mDisplay.displayOnMultiLine(displayContentList1);
        }
    }

    /**
     * This method is used to initialize the communication type and also start
     * the communication.
     *
     * @param mDeviceConnectListener
     */
    public void initCommunicationProcess(OnDeviceConnectListener mDeviceConnectListener) {
        // Every failure in this method is reported to the handler with what = -1, instead of being
        // thrown.
        try {

            prefs = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext());
            communication = SdkProxy.getCommunication();


            // Mode 1 opens BLE and mode 2 opens USB. Any other value reports an error and returns
            // before any connect attempt.
            switch (deviceCommMode) {


                case 1:
                    communication.open(Event.ConnectType.BLE, context);
                    break;
                case 2:
                    communication.open(Event.ConnectType.USB, context);
                    break;
                default:
                    mHandler.sendMessage(Message.obtain(mHandler, -1, context.getString(R.string.unsupport_device_communication_mode)));
                    return;
            }

            // The connect starts only when an address is present. A null or empty address is
            // reported as an error.
            if (bluetoothMACAddress != null && !TextUtils.isEmpty(bluetoothMACAddress))
                communication.startConnect(this.bluetoothMACAddress, mDeviceConnectListener);
            else
                mHandler.sendMessage(Message.obtain(mHandler, -1, context.getString(R.string.bluetooth_address_null_check)));

        } catch (Exception exception) {
            mHandler.sendMessage(Message.obtain(mHandler, -1, exception.getMessage()));

        }
    }

    public abstract void initRKIProcess();

    /**
     * This method returns the status of the communication with the device.
     * @return boolean: communication status
     */
    public boolean isConnected() {
        return communication != null && communication.getConnectionStatus();
    }

    /**
     * This method reads the terminal information and then starts the card search.
     *
     * @param cardReaderListener : Listener for the card search.
     * @param allCardTradeMode   : Wait for swipe, insert or tap.
     * @param isFallback         : Wait only for swipe.
     */
    public void onPosInfoResultAndPosIdResult(final OnCardReaderListener cardReaderListener, final boolean allCardTradeMode, final boolean isFallback) {

        // The amount must be non-empty before terminal info is read. Without it, no card search
        // ever starts.
        if (this.amount != null && !TextUtils.isEmpty(this.amount))
        {
            terminal.getTerminalInfo(new OnGetTerminalInfoListener() {

                @Override
                public void onGetTerminalTime(DateTimeEntity datatime) {
                }

                @Override
                public void onGetTerminalInfo(TerminalInfoEntity terminalinfo) {
                    // Store the terminal serial number as terminal id
                    terminalId = terminalinfo.getSn();
                    if (emiDetailsVO != null && emiDetailsVO.isDebitCardAcquirer()) {
                        if (emiDetailsVO.isDebitCardAcquirer()) {

                            isBinCallNeeded = true;
                        }
                    }

                    dukptStatus = terminalinfo.getKeyStatus();
                    keyInjectedDate = terminalinfo.getKeyInjectedDate();
                    // Languages other than Chinese and English get 16-character lines. These two
                    // get 21.
                    DISPLAY_CHARACTERS = (terminalinfo.getLanguageEnum() != TerminalLanguageEnum.LANG_CHN && terminalinfo.getLanguageEnum() != TerminalLanguageEnum.LANG_ENG) ? 16 : 21;

                    // The single battery byte becomes two hex characters, for example 0x32 gives
                    // "32". The comparisons below are against that string.
                    batteryStatus = ByteUtils.bytesToHex(new byte[]{(terminalinfo.getBattery())});

                    // A card search happens only once AID/CAPK are marked injected. Otherwise this
                    // call starts configuration and no search runs.
                    if (prefs.getK206AIDANDCAPKInjected()) {

                        if (batteryStatus.equalsIgnoreCase("00") || batteryStatus.equalsIgnoreCase("FE")) {
                            disConnectDeviceCommunication();
                            mHandler.sendMessage(Message.obtain(mHandler, -1, context.getString(R.string.device_battery_low)));
                            logger.log(Thread.currentThread().getStackTrace()[2], terminalId, "Warning! Card reader battery is low.", "Device connection");
                        } else {
                            try {
                                // Only key status 1 allows a search. Any other status reports that
                                // keys are not injected.
                                if (dukptStatus == 1) {
                                    CardReaderEntity cardReaderEntity = null;
                                    if (allCardTradeMode) {
                                        // Try with swipe, insert and tap
                                        displayAmountMessageOnPos(context.getString(R.string.msg_insertorswipe));
                                        // Only the all-modes path also sends the prompt to the app
                                        // with what = -2. The fallback and swipe/tap paths update
                                        // only the device screen.
                                        mHandler.sendMessage(Message.obtain(mHandler, -2, context.getString(R.string.msg_insertorswipe)));
                                        cardReaderEntity = new CardReaderEntity(CardReaderTypeEnum.WAIT_MAG_IC_RF_CARD, TIME_OUT, TrackAlgorithmModeEnum.DUKPT);
                                    } else {
                                        if (isFallback) {
                                            // try only for swipe
                                            displayAmountMessageOnPos(context.getString(R.string.msg_swipe));
                                            cardReaderEntity = new CardReaderEntity(CardReaderTypeEnum.WAIT_MAG_CARD, TIME_OUT, TrackAlgorithmModeEnum.DUKPT);
                                        } else {
                                            // try with swipe and tap
                                            displayAmountMessageOnPos(context.getString(R.string.msg_swipe_tap));
                                            cardReaderEntity = new CardReaderEntity(CardReaderTypeEnum.WAIT_MAG_RF_CARD, TIME_OUT, TrackAlgorithmModeEnum.DUKPT);
                                        }
                                    }
                                    // Every search uses DUKPT with key index 1.
                                    cardReaderEntity.setKeyIndex(1);
                                    // The connection is rechecked just before searching. A lost
                                    // link is reported with what = 1008 instead of -1.
                                    if (isConnected()) {
                                        mCardReader.startSearch(cardReaderEntity, cardReaderListener);
                                    } else {
                                        mHandler.sendMessage(Message.obtain(mHandler, 1008, context.getString(R.string.device_not_detected)));
                                    }
                                } else {
                                    mHandler.sendMessage(Message.obtain(mHandler, -1, "Keys are not injected,Please contact support team. "));
                                }
                            } catch (Exception e) {
                                mHandler.sendMessage(Message.obtain(mHandler, -1, e.getMessage()));
                            }

                        }
                    } else {
                        displayAIDCAPK(context.getString(R.string.please_wait),
                                context.getString(R.string.please_wait_aid_capk),
                                context.getString(R.string.please_wait_updating));
                        setTerminalConfig();
                    }
                }

                @Override
                public void onReceiveBatteryState(boolean isLow) {

                }
            });
        }
        else
        {
            mHandler.sendMessage(Message.obtain(mHandler, -1, context.getString(R.string.transaction_amount_null_check)));
        }

    }

    /**
     * This method resets the terminal UI screen to its default display.
     */
    public void resetTerminal() {
        if (terminal != null)
            terminal.resetTerminal();
    }

    public abstract void disConnectDeviceCommunication();

    public void secondIssuanceRequest(OnEmvProcessCompleteListener onCardWritebackListener, String field55data) {

        EmvOnlineResultEntity emvOnlineResultEntity = new EmvOnlineResultEntity();
        // Field 55 arrives as a hex string and is converted to bytes before the online result is
        // passed to the EMV handler.
        emvOnlineResultEntity.setRecvField55(ByteUtils.hexToBytes(field55data));
        if (isConnected()) {
            // The flag is set before the call, so it already reads true while the EMV completion
            // runs.
            isSecondGenRequested = true;
            mEmvHandler.emvProcessComplete(emvOnlineResultEntity, onCardWritebackListener);
        } else
            mHandler.sendMessage(Message.obtain(mHandler, -1, context.getString(R.string.chip_second_request_fail)));
    }

    /**
     * This method is used for the injecting the AIDS, CAPK, Tags in to
     * K-device for EMV processing.
     */
    public void setTerminalConfig() {

            // Configuration is delegated entirely to the subclass key injection process.
            initRKIProcess();
        }

    public void updateBannerName(String updateBannerName) {
        // This refetches the communication and display objects instead of using the fields set up
        // elsewhere. It then overwrites those fields.
        communication = SdkProxy.getCommunication();
        mDisplay = communication.getDisplay();
        mDisplay.displayMainScreen(DisplayModeEnum.REVERSED_DISPLAY, DisplayDirectEnum.ALIGN_RIGHT_DISPLAY,
                updateBannerName, result ->
                        mHandler.sendMessage(Message.obtain(mHandler, -2,
                                context.getString(R.string.package_name_changed))));
    }

}
