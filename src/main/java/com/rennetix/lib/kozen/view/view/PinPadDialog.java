package com.rennetix.lib.kozen.view.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import in.calnoria.R;
import com.rennetix.lib.AppLog;
import com.rennetix.lib.kozen.utils.tlv.HexUtils;
import com.rennetix.lib.TransactionController;
import com.pos.sdk.security.c_2;
import com.pos.sdk.security.f_2;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class PinPadDialog {
    public static final int TYPE_ONLINE = 2;
    public static final int TYPE_OFFLINE_PLAIN = 1;
    public static final int TYPE_OFFLINE_ENCIPHERED = 3;

    private int timeoutMs = 30000;
    private int pinKeyType = 2;
    private boolean shuffleKeys = true;
    private String keyOrder = "0,4,5,6,7,8,9,10,11,12";
    private c_2 pinPad;
    private TransactionController controller;
    private Dialog dialog;
    private int minPinLength;
    private byte[] cardRandom;
    private int keyIndex;
    private String title;
    private String message;
    private EditText pinEditText;
    private boolean pinEncrypted;
    private String cardNumber;
    private byte[] pinModule;
    private byte[] pinExponent;
    public com.pos.sdk.emvcore.c_2 emvCore;
    private TextView messageView;
    private int pinType;
    private boolean pinBypassAllowed;
    private int pinCounter;
    private PinEventListener pinListener = new PinEventListener();

    private Button confirmButton;
    private ImageView clearButton;
    private TextView escButton;
    private TextView digit0Button;
    private TextView digit1Button;
    private TextView digit2Button;
    private TextView digit3Button;
    private TextView digit4Button;
    private TextView digit5Button;
    private TextView digit6Button;
    private TextView digit7Button;
    private TextView digit8Button;
    private TextView digit9Button;

    
    // constructor
    public PinPadDialog(Activity act, boolean largePin, Bundle noPINDetails, int keyIndex, TransactionController controller, com.pos.sdk.emvcore.c_2 manager) {
        pinPad = c_2.XE();
        this.controller = controller;
        emvCore = manager;
        minPinLength = (largePin ? 0 : 10);
        this.keyIndex = keyIndex;
        int rawType = noPINDetails.getInt("pinType", -1);
        switch (rawType) {
            case 0: pinType = 1; break;
            case 1: pinType = 2; break;
            case 2: pinType = 3; break;
        }

        if (noPINDetails.containsKey("pinEncrypt")) {
            pinEncrypted = true;
        }
        if (noPINDetails.containsKey("pinCard")) {
            cardNumber = noPINDetails.getString("pinCard");
        }
        if (noPINDetails.containsKey("pinBypass")) {
            pinBypassAllowed = noPINDetails.getBoolean("pinBypass");
        }
        if (noPINDetails.containsKey("pinCounter")) {
            pinCounter = noPINDetails.getInt("pinCounter");
        }
        if (noPINDetails.containsKey("pinCardRandom")) {
            cardRandom = noPINDetails.getByteArray("pinCardRandom");
        }
        if (noPINDetails.containsKey("pinModule")) {
            pinModule = noPINDetails.getByteArray("pinModule");
        }
        if (noPINDetails.containsKey("pinExponent")) {
            pinExponent = noPINDetails.getByteArray("pinExponent");
        }

        switch (pinType) {
            case TYPE_ONLINE:
                title = "Online PIN";
                break;
            case TYPE_OFFLINE_PLAIN:
            case TYPE_OFFLINE_ENCIPHERED:
                title = "Offline PIN";
                if (pinCounter > 1) {
                    message = "PIN " + pinCounter + " ";
                } else if (pinCounter == 1) {
                    message = "PIN Last Times";
                }
                break;
        }

        LayoutInflater inflater = LayoutInflater.from(act);
        ConstraintLayout root = null;

        if(TransactionController.getModel().equalsIgnoreCase("P12")) {
            root = (ConstraintLayout) inflater.inflate(R.layout.layout_password_small, null);
        }else{
            root = (ConstraintLayout) inflater.inflate(R.layout.layout_password, null);
        }

        TextView titleLabel = (TextView) root.findViewById(R.id.tvTitle);
        messageView = (TextView) root.findViewById(R.id.tvMessage);
        pinEditText = (EditText) root.findViewById(R.id.etPin);
        confirmButton = (Button) root.findViewById(R.id.btnConfirm);
        clearButton = (ImageView) root.findViewById(R.id.btnClear);
        escButton = (TextView) root.findViewById(R.id.btnEsc);
        digit0Button = (TextView) root.findViewById(R.id.btn0);
        digit1Button = (TextView) root.findViewById(R.id.btn1);
        digit2Button = (TextView) root.findViewById(R.id.btn2);
        digit3Button = (TextView) root.findViewById(R.id.btn3);
        digit4Button = (TextView) root.findViewById(R.id.btn4);
        digit5Button = (TextView) root.findViewById(R.id.btn5);
        digit6Button = (TextView) root.findViewById(R.id.btn6);
        digit7Button = (TextView) root.findViewById(R.id.btn7);
        digit8Button = (TextView) root.findViewById(R.id.btn8);
        digit9Button = (TextView) root.findViewById(R.id.btn9);
        Group keyboardGroup = (Group) root.findViewById(R.id.groupKeyboard);

        if (PinSettings.keypadHidden) {
            keyboardGroup.setVisibility(View.GONE);
        }

        titleLabel.setText(title);
        messageView.setText(message);

        dialog = new Dialog(act, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        Window window1 = dialog.getWindow();
        WindowManager.LayoutParams params = window1.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags = params.flags & (~WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window1.setAttributes(params);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Dialog pinDialog = dialog;
        Window w = pinDialog.getWindow();

        w.setGravity(Gravity.BOTTOM);
        dialog.show();

    }

    public int verifyPin() {
        int result = -1;
        AppLog.debug("PIN:::TYPE::: " + pinType);

        switch (pinType) {
            case TYPE_ONLINE:
                result = verifyOnlinePin();
                break;
            case TYPE_OFFLINE_PLAIN:
                result = verifyPlainPin();
                break;
            case TYPE_OFFLINE_ENCIPHERED:
                result = verifyEncipheredPin();
                break;
        }
        return result;
    }

    private int verifyPlainPin() {
        pinPad.a(pinListener);
        return pinPad.b(minPinLength, 0, timeoutMs, keyOrder);
    }

    private int verifyEncipheredPin() {
        pinPad.a(pinListener);

        if (pinModule == null) {
            return -1;
        }
        byte[] modulus = new byte[pinModule.length];
        byte[] exponent = new byte[pinExponent.length];
        byte[] random = new byte[cardRandom.length];

        System.arraycopy(pinModule, 0, modulus, 0, pinModule.length);
        System.arraycopy(pinExponent, 0, exponent, 0, pinExponent.length);
        System.arraycopy(cardRandom, 0, random, 0, cardRandom.length);

        f_2 icRsaKey = new f_2(modulus, exponent,random);
        return pinPad.a(minPinLength, 0, timeoutMs, keyOrder, icRsaKey);
    }

    private int verifyOnlinePin() {
        pinPad.a(pinListener);

        byte[] requestBuffer = new byte[24];
        if (!pinEncrypted) {
            String pan = PanFormatter.toPanField(cardNumber);
            System.arraycopy(pan.getBytes(), 0, requestBuffer, 0, 16);
        } else {
            System.arraycopy(cardNumber.getBytes(), 0, requestBuffer, 0, 16);
        }
        byte[] randomField = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        System.arraycopy(randomField, 0, requestBuffer, 16, 8);

        return pinPad.a(pinKeyType, keyIndex, 0,timeoutMs, requestBuffer, keyOrder);
    }

    public void dismissDialog() {
        dialog.dismiss();
        pinPad.b(pinListener);
    }
    
    // Reorders the 8-byte key rectangles to follow the key values reported by the keypad
    private void remapKeys(byte[] source, byte[] keysFromController, byte[] remappedKey1) {
        int keyCount = source.length;
        System.arraycopy(source, 0, remappedKey1, 0, keyCount);
        int position;
        for (position = 0; position < keysFromController.length; position++) {
            if (position != 9 && position <= 10) {
                int sourceOffset = (keysFromController[position] - '1') * 8;
                if (keysFromController[position] - '0' == 0) {
                    sourceOffset = 80;
                }
                System.arraycopy(source, sourceOffset, remappedKey1, position * 8, 8);
            }
        }
    }

    // Labels the keys and returns each key's screen rectangle as 8 bytes (left, top, right, bottom)
    private byte[] computeKeyRegions(byte[] availableKeyValues) {
        HashMap<String, String> labelForCode = new HashMap<>();
        ByteBuffer outputBuffer = ByteBuffer.allocate(104);

        labelForCode.put("0", "0");
        labelForCode.put("1", "1");
        labelForCode.put("2", "2");
        labelForCode.put("3", "3");
        labelForCode.put("4", "4");
        labelForCode.put("5", "5");
        labelForCode.put("6", "6");
        labelForCode.put("7", "7");
        labelForCode.put("8", "8");
        labelForCode.put("9", "9");
        labelForCode.put("-21", "Esc");
        labelForCode.put("-35", "Enter");
        labelForCode.put("-40", "Clear");

        TextView[] buttons = new TextView[11];
        
        if (shuffleKeys) {
            buttons[0] = digit1Button;
            buttons[1] = digit2Button;
            buttons[2] = digit3Button;
            buttons[3] = digit4Button;
            buttons[4] = digit5Button;
            buttons[5] = digit6Button;
            buttons[6] = digit7Button;
            buttons[7] = digit8Button;
            buttons[8] = digit9Button;
            buttons[9] = digit0Button;
        } else {
            buttons[0] = digit0Button;
            buttons[1] = digit1Button;
            buttons[2] = digit2Button;
            buttons[3] = digit3Button;
            buttons[4] = digit4Button;
            buttons[5] = digit5Button;
            buttons[6] = digit6Button;
            buttons[7] = digit7Button;
            buttons[8] = digit8Button;
            buttons[9] = digit9Button;
            buttons[10] = escButton;
        }
        TextView enterButton = confirmButton;
        View clearBtn = clearButton;
        int currentIndex = 0;

        for (int index = 0; index <= 12; index++) {
            int keyCode = availableKeyValues[index] - '0';
            String controllerKey = String.valueOf(keyCode);
            String label = labelForCode.get(controllerKey);

            if (label == null) continue;

            View activeButton;
            if (label.equals("Enter")) {
                activeButton = enterButton;
            } else if (label.equals("Clear")) {
                activeButton = clearBtn;
            } else if (label.equals("Esc")) {
                activeButton = escButton;
            } else {
                buttons[currentIndex].setText(label);
                activeButton = buttons[currentIndex];
                currentIndex++;
            }
            byte[] regionBytes = new byte[8];
            int[] screenPosition = new int[2];
            activeButton.getLocationOnScreen(screenPosition);

            int startX = screenPosition[0];
            int startY = screenPosition[1];
            int endX = startX + activeButton.getWidth();
            int endY = screenPosition[1] + activeButton.getHeight();

            byte[] startXBytes = intToBytes(startX);
            byte[] startYBytes = intToBytes(startY);
            byte[] endXBytes = intToBytes(endX);
            byte[] endYBytes = intToBytes(endY);

            regionBytes[0] = startXBytes[2];
            regionBytes[1] = startXBytes[3];
            regionBytes[2] = startYBytes[2];
            regionBytes[3] = startYBytes[3];
            regionBytes[4] = endXBytes[2];
            regionBytes[5] = endXBytes[3];
            regionBytes[6] = endYBytes[2];
            regionBytes[7] = endYBytes[3];
            outputBuffer.put(regionBytes);
        }
        return outputBuffer.array();
    }

    private void sendPinBlock(byte[] pinBlock, byte[] ksn) {

        Bundle returnBundle = new Bundle();
        returnBundle.putInt("outPinVerifyResult", 0);
        returnBundle.putInt("outPinTryCounter", 0);

        if (pinBlock != null) {
            returnBundle.putByteArray("outPinBlock", pinBlock);
        }

        if (ksn != null) {
            String ksnText = "KSN " + HexUtils.toHex(ksn);
        }
        emvCore.x(returnBundle);
    }

    private byte[] intToBytes(int value) {
        byte[] data = new byte[4];
        data[0] = (byte) ((value >> 24) & 0xFF);
        data[1] = (byte) ((value >> 16) & 0xFF);
        data[2] = (byte) ((value >> 8) & 0xFF);
        data[3] = (byte) (value & 0xFF);
        return data;
    }


    private void sendResult(int result, int counter) {
        Bundle returnBundle = new Bundle();
        returnBundle.putInt("outPinVerifyResult", result);
        returnBundle.putInt("outPinTryCounter", counter);
        emvCore.x(returnBundle);
    }

    public static class PanFormatter {
        public static String takeRight(String data, int width) {
            if (data.length() > width) {
                return data.substring(data.length() - width);
            } else {
                return data.length() < width ? padRight(data, width) : data;
            }
        }

        public static String takeLeft(String data, int width) {
            if (data.length() > width) {
                return data.substring(0, width);
            } else {
                return data.length() < width ? padRight(data, width) : data;
            }
        }

        public static String padRight(String str, int amountOfAdd) {
            String trimmed = str.trim();
            StringBuilder result = new StringBuilder(amountOfAdd);
            for (int number = amountOfAdd - trimmed.length(); number > 0; --number) {
                result.append('\u0000');
            }
            result.append(trimmed);
            return result.toString();
        }

        public static String toPan12(String value) {
            return takeLeft(takeRight(value, 13), 12);
        }

        public static String toPanField(String value) {
            return "0000" + toPan12(value);
        }
    }

    public class PinEventListener implements c_2.b_2 {
        private String TAG = "PinEventListener";

        private PinEventListener() {}

        @Override
        public void a(c_2 hsm, int command, byte[] data) {
            switch (command) {
                case 134:
                case 135:
                    int sw1 = data[1];
                    int sw2 = data[2];
                    if (sw1 < 0) {
                        sw1 = sw1 + 256;
                    }
                    if (sw2 < 0) {
                        sw2 = sw2 + 256;
                    }

                    if (sw1 == 0x90 && sw2 == 0x00) {
                        sendPinBlock(null, null);
                    } else if (sw1 == 0x63 && (sw2 & 0xC0) == 0xC0) {
                        int retriesLeft = sw2 & 0x0F;
                        if (retriesLeft == 0) {
                            sendResult(2, 0);
                        } else {
                            sendResult(3, retriesLeft);
                        }
                    } else if (sw1 == 0x69 && (sw2 == 0x83 || sw2 == 0x84)) {
                        sendResult(2, 0);
                    } else {
                        sendResult(1, 0);
                    }
                    break;
                default:
                    sendResult(1, 0);
                    break;
            }
            dismissDialog();
        }

        @Override
        public void b(c_2 hsm, int status, byte[] data) {
            AppLog.debug("PINBLOCK:::DATA:::01 " + data.length);
            AppLog.debug("PINBLOCK:::DATA:::01 " + data);

            byte pinLen = data[0];
            if (pinLen != 0) {
                byte[] pinBlock = new byte[pinLen];
                System.arraycopy(data, 1, pinBlock, 0, pinLen);
                AppLog.debug("PINBLOCK:::DATA:::02 " + data.length);
                byte[] ksn;
                if (data.length > data[0] + 1) {
                    ksn = new byte[data[data[0] + 1]];

                    AppLog.debug("PINBLOCK:::DATA:::03 " + HexUtils.toHex(ksn));

                    System.arraycopy(data, data[0] + 2, ksn, 0, data[data[0] + 1]);
                    AppLog.debug("PINBLOCK:::KSN::::SUCCESS " + HexUtils.toHex(ksn));

                    controller.setPinCaptured(true);
                    controller.setKsn(ksn);
                    controller.getTagData().put("DFAE05", HexUtils.toHex(ksn));
                    sendPinBlock(pinBlock, ksn);
                } else {
                    AppLog.debug("PINBLOCK:::KSN::::FAILED ");
                    sendPinBlock(pinBlock, null);
                }
                controller.showStatus("Processing...");
            } else {
                sendResult(1, 0);
            }
            dismissDialog();
        }

        @Override
        public void a(c_2 hsm, byte[] keyValues, int flags) {
            if (shuffleKeys) {
                byte[] keyBuffer = new byte[keyValues.length];
                byte[] keyBuffer2 = new byte[keyValues.length];
                System.arraycopy(keyValues, 0, keyBuffer2, 0, keyValues.length);
                System.arraycopy(keyValues, 0, keyBuffer, 0, keyValues.length);
                keyBuffer[0] = '1';
                keyBuffer[1] = '2';
                keyBuffer[2] = '3';
                keyBuffer[3] = '4';
                keyBuffer[4] = '5';
                keyBuffer[5] = '6';
                keyBuffer[6] = '7';
                keyBuffer[7] = '8';
                keyBuffer[8] = '9';
                keyBuffer[10] = '0';

                byte[] tempBuffer;
                tempBuffer = computeKeyRegions(keyBuffer);
                byte[] tempBuffer2 = new byte[tempBuffer.length];
                remapKeys(tempBuffer, keyBuffer2, tempBuffer2);
                pinPad.ar(tempBuffer2, 0);
            } else {
                byte[] tempBuffer;
                tempBuffer = computeKeyRegions(keyValues);
                pinPad.ar(tempBuffer, 0);
            }
        }

        @Override
        public void a(c_2 hsm, int pinLength) {
            StringBuilder stars = new StringBuilder();
            for (int x = pinLength; x != 0; x--) {
                stars.append("*");
            }
            if (stars.length() <= 12) {
                pinEditText.setText(stars.toString());
            }
        }

        @Override
        public void b(c_2 hsm, int operation, int errorCode) {
            String e = "onError:" + errorCode;
            switch (errorCode) {
                case 65535:
                    AppLog.error("Error 1");
                    controller.setPinTimedOut(true);
                    sendResult(4, 0);
                    dismissDialog();
                    break;
                case 65533:
                    AppLog.error("Error 1.1");
                    controller.setPinCancelled(true);
                    sendResult(4, 0);
                    dismissDialog();
                    break;
                case 65532:
                    AppLog.error("Error 2");
                    messageView.setText("The terminal triggers a security check.");
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendResult(4, 0);
                            dismissDialog();
                        }
                    }, 2000);
                    return;
                case 65235:
                    AppLog.error("Error 3");
                    messageView.setText("The terminal did not write the PIN key. Please check.");
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendResult(4, 0);
                            dismissDialog();
                        }
                    }, 2000);
                    return;
                case 65231:
                    AppLog.error("Error 4");
                    if (pinBypassAllowed) {
                        sendResult(1, 0);
                    } else {
                        sendResult(3, 0);
                    }
                    dismissDialog();
                    return;
                default:
                    AppLog.error("Error 5");
                    sendResult(1, 0);
                    dismissDialog();
            }

        }

        @Override
        public void b(c_2 hsm, int result) {
        }

        @Override
        public void a(c_2 hsm, int type, int result) {
        }

        @Override
        public void c(c_2 hsm, int what, int extra) {
        }

        @Override
        public void a(c_2 hsm, int sensor, byte[] data, byte[] extra) {
        }
    }
}
