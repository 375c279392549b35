package oaf.datahub.protocol;

import com.dorvovan.libpboc.BeeperImpl;
import com.dorvovan.oaf.api.cardReader.CardInfoEntity;
import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.common.EchoInfo;
import com.dorvovan.oaf.api.display.DisplayQRCodeResult;
import com.dorvovan.oaf.api.emv.EmvProcessCompleteResultEntity;
import com.dorvovan.oaf.api.emv.SetTlvResultEntity;
import com.dorvovan.oaf.api.iccard.ApduResultEntity;
import com.dorvovan.oaf.api.iccard.ICCardStateEntity;
import com.dorvovan.oaf.api.iccard.PowerOnResultEntity;
import com.dorvovan.oaf.api.pinpad.AuthInfoEntity;
import com.dorvovan.oaf.api.pinpad.CalculationMacEntity;
import com.dorvovan.oaf.api.pinpad.DeviceTwentyOneEntity;
import com.dorvovan.oaf.api.pinpad.InputAmountEntity;
import com.dorvovan.oaf.api.pinpad.InputPinEntity;
import com.dorvovan.oaf.api.pinpad.InputTextEntity;
import com.dorvovan.oaf.api.printer.PrinterResultEntity;
import com.dorvovan.oaf.api.storage.ResultRecordEntity;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.ResultUpdateAppFirmwareEntity;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

/**
 * Turns each reader answer (CommandResponse) into the result entity of its instruction and posts
 * it, for the API class that sent the instruction. An empty answer (the exchange failed) is
 * dropped; the caller's own timeout reports it.
 */
public class ProtocolHandler {

    /** Whether answers are delivered to the API classes (the SDK is used as a library). */
    private static volatile boolean insertEnabled = true;

    public ProtocolHandler() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static void setInsertEnabled(boolean enabled) {
        insertEnabled = enabled;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(CommandResponse response) {
        if (!insertEnabled || response == null || response.getResponse().length == 0) {
            return;
        }
        Object result = toEntity(response.getInstruction(), response.getResponse());
        if (result != null) {
            EventBus.getDefault().post(result);
        } else {
            ReaderSdkLogger.debug("no result entity for instruction {}", ByteUtils.toHexString(response.getInstruction()));
        }
    }

    /** The result entity of this instruction's answer, or null when none reads it. */
    static Object toEntity(byte[] instruction, byte[] data) {
        if (is(instruction, PackageUtils.CMD_CARD_CHECK)) {
            return new CardInfoEntity(data);
        } else if (is(instruction, PackageUtils.CMD_PBOC_START_PBOC_OPTION) || is(instruction, PackageUtils.CMD_PBOC_START_QPBOC_OPTION)) {
            return new BeeperImpl(data);
        } else if (is(instruction, PackageUtils.CMD_PBOC_SECOND_AUTHORIZE)) {
            return new EmvProcessCompleteResultEntity(data);
        } else if (is(instruction, PackageUtils.CMD_TERMINAL_SET_ATTRIBUTE)) {
            return new SetTlvResultEntity(data);
        } else if (is(instruction, PackageUtils.CMD_TERMINAL_SET_AID)) {
            return new APIResultEntity(data, 2, APIResultEntity.InstructionEmum.SET_AID);
        } else if (is(instruction, PackageUtils.CMD_TERMINAL_SET_PUBLIC_KEY)) {
            return new APIResultEntity(data, 2, APIResultEntity.InstructionEmum.SET_PUBLIC_KEY);
        } else if (is(instruction, PackageUtils.CMD_TERMINAL_GET_ATTRIBUTE)) {
            return new APIResultEntity(data, 2, APIResultEntity.InstructionEmum.GET_TERMINAL_ATTRIBUTE);
        } else if (is(instruction, PackageUtils.CMD_ICC_POWER_ON)) {
            return new PowerOnResultEntity(data);
        } else if (is(instruction, PackageUtils.CMD_ICC_SEND_APDU)) {
            return new ApduResultEntity(data);
        } else if (is(instruction, PackageUtils.CMD_ICC_GET_STATE)) {
            return new ICCardStateEntity(data);
        } else if (is(instruction, PackageUtils.CMD_PERIPHERAL_INPUT_PIN)) {
            return new InputPinEntity(data);
        } else if (is(instruction, PackageUtils.CMD_PERIPHERAL_INPUT_MONEY)) {
            return new InputAmountEntity(data);
        } else if (is(instruction, PackageUtils.CMD_PERIPHERAL_INPUT_TEXT)) {
            return new InputTextEntity(data);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_CALCULATION_MAC)) {
            return new CalculationMacEntity(data);
        } else if (is(instruction, PackageUtils.CMD_GET_TWENTYONE_INFO)) {
            return new DeviceTwentyOneEntity(data, 0);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_UPDATE_MASTER_KEY)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.UPDATE_MASTER_KEY);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_UPDATE_ENC_MASTER_KEY)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.UPDATE_ENC_MASTER_KEY);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_UPDATE_WORKING_KEY)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.UPDATE_WORKING_KEY);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_DESBYTMSKEY)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.DEVICE_DESBYTMSKEY);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_DATA_ENCRYANDDECRYPT)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.DATA_ENCRY_AND_DECRYPT);
        } else if (is(instruction, PackageUtils.CMD_DUKPT_KSN_INCREASE)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.DUKPT_KSN_INCREASE);
        } else if (is(instruction, PackageUtils.CMD_DUKPT_CURRENT_KSN)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.DUKPT_CURRENT_KSN);
        } else if (is(instruction, PackageUtils.CMD_DUKPT_ENCRYPT)) {
            return new APIResultEntity(data, 2, APIResultEntity.InstructionEmum.DUKPT_ENCRYPT);
        } else if (is(instruction, PackageUtils.CMD_DUKPT_INJECT_KEY) || is(instruction, PackageUtils.CMD_DUKPT_INJECT_PLAIN_KEY)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.DUKPT_INJECT);
        } else if (is(instruction, PackageUtils.CMD_DUKPT_GET_RSA_PUBLIC_KEY)) {
            return new APIResultEntity(data, 2, APIResultEntity.InstructionEmum.RSA_PUBLIC_KEY);
        } else if (is(instruction, PackageUtils.CMD_DUKPT_RKL)) {
            return new APIResultEntity(data, 2, APIResultEntity.InstructionEmum.RKL);
        } else if (is(instruction, PackageUtils.CMD_CONTORL_BEEPER)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.BEEPER);
        } else if (is(instruction, PackageUtils.CMD_DISPLAY_MAIN_SCREEN)) {
            return new APIResultEntity(data, 1, APIResultEntity.InstructionEmum.DISPLAY_MAIN_SCREEN);
        } else if (is(instruction, PackageUtils.CMD_DISPLAY_QRCODE)) {
            return new DisplayQRCodeResult(data);
        } else if (is(instruction, PackageUtils.CMD_PRINT_INIT)) {
            return new PrinterResultEntity(data, 1, PrinterResultEntity.INSTRUCTION.CMD_PRINT_INIT);
        } else if (is(instruction, PackageUtils.CMD_PRINT_INFO)) {
            return new PrinterResultEntity(data, 2, PrinterResultEntity.INSTRUCTION.CMD_PRINT_INFO);
        } else if (is(instruction, PackageUtils.CMD_PRINT_GET_STATE)) {
            return new PrinterResultEntity(data, 1, PrinterResultEntity.INSTRUCTION.CMD_PRINT_GET_STATE);
        } else if (is(instruction, PackageUtils.CMD_PRINT_WRITE_CONTENT)) {
            return new PrinterResultEntity(data, 1, PrinterResultEntity.INSTRUCTION.CMD_PRINT_WRITE_CONTENT);
        } else if (is(instruction, PackageUtils.CMD_PRINT_SET_SPACE_LINE)) {
            return new PrinterResultEntity(data, 1, PrinterResultEntity.INSTRUCTION.CMD_PRINT_SET_SPACE_LINE);
        } else if (is(instruction, PackageUtils.CMD_PRINT_SET_CONCENTRATION)) {
            return new PrinterResultEntity(data, 1, PrinterResultEntity.INSTRUCTION.CMD_PRINT_SET_CONCENTRATION);
        } else if (is(instruction, PackageUtils.CMD_RECORD_GET_RECORD)) {
            return new ResultRecordEntity(data);
        } else if (is(instruction, PackageUtils.CMD_AUTH) || is(instruction, PackageUtils.CMD_DEVICE_AUTH)) {
            return new AuthInfoEntity(data);
        } else if (is(instruction, PackageUtils.CMD_DEVICE_GET_INFO)) {
            return new TerminalInfoEntity(data);
        } else if (is(instruction, PackageUtils.CMD_GET_DEVICE_TIME)) {
            return new DateTimeEntity(data);
        } else if (is(instruction, PackageUtils.CMD_TERMINAL_ECHO)) {
            return new EchoInfo(data);
        } else if (is(instruction, PackageUtils.CMD_TERMINAL_UPDATE_APP_FIRMWARE)) {
            return new ResultUpdateAppFirmwareEntity(data);
        }
        return null;
    }

    private static boolean is(byte[] instruction, byte[] code) {
        return Arrays.equals(instruction, code);
    }
}
