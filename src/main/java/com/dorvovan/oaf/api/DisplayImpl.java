/*
 * Drives the reader's screen by encoding display commands into byte payloads and posting them as
 * RequestData events on the default EventBus. Main-screen text and QR codes are encoded here.
 * Multi-line content is encoded by MultiLineTransBytes, and both displayOnMultiLine overloads use
 * it. Results come back as bus events on the main thread. QR results and main-screen API results
 * go to the listener stored by the latest matching call, while multi-line results are only logged.
 * Listeners are replaced rather than cleared, so each result reaches whichever listener was set
 * most recently.
 */
package com.dorvovan.oaf.api;

import android.text.TextUtils;

import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.display.DisPlayContentList;
import com.dorvovan.oaf.api.display.Display;
import com.dorvovan.oaf.api.display.DisplayContentEntity;
import com.dorvovan.oaf.api.display.DisplayDirectEnum;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.display.DisplayMultiLineResult;
import com.dorvovan.oaf.api.display.DisplayQRCodeResult;
import com.dorvovan.oaf.api.display.MultiLineTransBytes;
import com.dorvovan.oaf.api.display.OnDisplayMainScreenListener;
import com.dorvovan.oaf.api.display.OnDisplayQRCodeListener;
import com.dorvovan.oaf.api.display.QRCodeEntity;

import java.util.Arrays;
import java.util.List;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

public class DisplayImpl implements Display{
    /**
     * Replaced on every displayMainScreen call, and null is accepted.
     */
    private OnDisplayMainScreenListener mainScreenListener;
    /**
     * Set only when displayQRCodeOnTerminal gets a non-null entity and a non-null listener.
     */
    private OnDisplayQRCodeListener qrCodeListener;

    public DisplayImpl() {
        ReaderSdkLogger.debug("DisplayImpl().");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void sendRequest(byte[] cmd, byte[] data) {
        EventBus.getDefault().post(new RequestData(cmd, data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisplayMultiLineResult displayMultiLineResult) {
        ReaderSdkLogger.debug("onReceiveDisplayMultiLineResult:{}", displayMultiLineResult.isOK());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisplayQRCodeResult displayQRCodeResult) {
        ReaderSdkLogger.debug("onReceiveDisplayQRCodeResult:{}", displayQRCodeResult.getDisplayQRCodeResult());
        if (this.qrCodeListener != null) {
            this.qrCodeListener.onDisplayQRCodeResult(displayQRCodeResult.getDisplayQRCodeResult());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(APIResultEntity apiResultEntity) {
        // APIResultEntity events for other instructions are ignored here.
        if (apiResultEntity != null && apiResultEntity.getInstruction() == APIResultEntity.InstructionEmum.DISPLAY_MAIN_SCREEN) {
            // Ignored if a main-screen result arrives before displayMainScreen has set a listener.
            if (mainScreenListener != null) {
                mainScreenListener.onDisplayMainScreenResult(apiResultEntity.getState());
            }
        }

    }

    @Override
    public void clearScreen() {
        ReaderSdkLogger.debug("clearSceen()");
        byte[] cmd = PackageUtils.CMD_CLEAN_SCEEN;
        // Clearing the screen sends the command with an empty payload.
        byte[] data = new byte[0];
        sendRequest(cmd, data);
    }

    @Override
    public void displayMainScreen(DisplayModeEnum displayModeEnum, DisplayDirectEnum displayDirectEnum, String text, OnDisplayMainScreenListener onDisplayMainScreenListener) {
        ReaderSdkLogger.debug("displayMainScreen  displayMode:{} direct:{}", displayModeEnum, displayDirectEnum);
        byte[] cmd = PackageUtils.CMD_DISPLAY_MAIN_SCREEN;
        this.mainScreenListener = onDisplayMainScreenListener;
        // Null or empty text becomes a single space, so the payload always carries at least one
        // content byte.
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }

        // The payload is built in a 256-byte buffer and trimmed later. Bytes 0 to 7 are a fixed
        // header, byte 8 holds the flags, byte 9 the length, and the text starts at byte 10.
        byte[] data = new byte[256];
        data[0] = 2;
        data[1] = 0;
        data[2] = 0;
        data[3] = 0;
        data[4] = 0;
        data[5] = 0;
        data[6] = 8;
        data[7] = 8;
        // Any mode other than REVERSED_DISPLAY sets the low bit to 1.
        boolean is_fanside_content = displayModeEnum != DisplayModeEnum.REVERSED_DISPLAY;
        byte b;
        // Any alignment not listed, such as a right or default value, is sent as 1.
        switch (displayDirectEnum) {
            case ALIGN_CENTER_DISPLAY:
                b = 2;
                break;
            case ALIGN_LEFT_DISPLAY:
                b = 3;
                break;
            default:
                b = 1;
        }

        // Low bit holds the display mode, the upper nibble the alignment
        data[8] = (byte) ((is_fanside_content ? 1 : 0) & 1 | b << 4);
        // Uses the platform default charset. Text over 246 bytes is cut to fit the buffer.
        byte[] con_data = text.getBytes();
        if (con_data.length > data.length - 10) {
            con_data = Arrays.copyOf(con_data, data.length - 10);
        }
        // Length is a single byte.
        data[9] = (byte) con_data.length;
        System.arraycopy(con_data, 0, data, 10, con_data.length);
        // The buffer is trimmed to exactly 10 header bytes plus the text, so "Hi" gives a 12-byte
        // payload.
        data = Arrays.copyOf(data, con_data.length + 10);
        this.sendRequest(cmd, data);
    }

    @Override
    public void displayOnMultiLine(DisPlayContentList disPlayContentList) {
        ReaderSdkLogger.debug("displayOnMultiLine()");
        byte[] cmd = PackageUtils.CMD_SHOW_MULTI_LINE;
        byte[] data = MultiLineTransBytes.toBytes(disPlayContentList, false);
        this.sendRequest(cmd, data);
    }

    @Override
    public void displayQRCodeOnTerminal(QRCodeEntity qrCodeEntity, OnDisplayQRCodeListener onDisplayQRCodeListener) {
        // With a null entity or a null listener, nothing is sent and the stored listener stays as
        // it was.
        if (qrCodeEntity != null && onDisplayQRCodeListener != null) {
            this.qrCodeListener = onDisplayQRCodeListener;
            ReaderSdkLogger.debug("displayQRCodeOnTerminal()");
            byte[] cmd = PackageUtils.CMD_DISPLAY_QRCODE;
            if (TextUtils.isEmpty(qrCodeEntity.getContent())) {
                // Empty content is reported as result 3 at once and no request is sent.
                onDisplayQRCodeListener.onDisplayQRCodeResult(3);
            } else {
                // Uses the platform default charset.
                byte[] content = qrCodeEntity.getContent().getBytes();
                // The layout is a 7-byte header (keep time, two X bytes, two Y bytes, two length
                // bytes) followed by the content.
                byte[] data = new byte[content.length + 7];
                // The keep time is cut to one byte, and the X and Y positions are cut to 16 bits
                // below.
                data[0] = (byte) qrCodeEntity.getKeepTime();
                byte[] x_position = ByteUtils.shortToBytes((short) qrCodeEntity.getX_position());
                data[1] = x_position[0];
                data[2] = x_position[1];
                byte[] y_position = ByteUtils.shortToBytes((short) qrCodeEntity.getY_position());
                data[3] = y_position[0];
                data[4] = y_position[1];
                // Only the first two of the bytes returned by ByteUtils.intToBytes go into the
                // length field.
                byte[] content_length = ByteUtils.intToBytes(content.length);
                data[5] = content_length[0];
                data[6] = content_length[1];
                System.arraycopy(content, 0, data, 7, content.length);
                this.sendRequest(cmd, data);
            }
        }

    }

    @Override
    public void displayOnMultiLine(int pos, List<DisplayContentEntity> disPlayContent, boolean isutf8) {
        ReaderSdkLogger.debug("displayOnMultiLine(disPlayContentList,isUtf8)");
        byte[] cmd = PackageUtils.CMD_SHOW_MULTI_LINE;
        // Wraps pos and the list into a DisPlayContentList; unlike the other overload, which
        // always passes false, this one passes the caller's isutf8 flag.
        byte[] data = MultiLineTransBytes.toBytes(new DisPlayContentList(pos, disPlayContent), isutf8);
        this.sendRequest(cmd, data);
    }
}
