/*
 * Receives device callbacks for a transaction and turns them into messages on the inherited
 * handler plus user dialogs. Results and errors are written into the shared TransactionState
 * before handler message 1040 or 1051 is sent, so the code handling those messages reads what was
 * just set. Failures shown to the user go through clearState and then showDialog, which acts only
 * when activityName is "MainTransactionActivity".
 */
package app.storage;

import android.content.Context;

import in.calnoria.R;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.helpers.Utils;

import app.dialog.LoadingDialog;

public class TransactionResultHandler extends DeviceListener {
    public final String logTag = "ttt_FLOW";
    public String activityName;
    public Context context2;
    public String blockedCardCode = "6A81";
    public String emptyListCode = "6903";
    public String appBlockedCode = "6283";
    public String cantDealCode = "6900";
    public LoadingDialog callback;

    @Override
    public void onTimeout(int i) {
        clearState();
        showDialog("TIMEOUT TRY AGAIN");
    }

    @Override
    public void onError(int errorCode) {
        handleErrorCode(errorCode + "", 1);
        log("onError...." + errorCode);
    }

    /**
     * content is converted to bytes and walked with no map, so nothing from it is kept. retcode
     * and the raw content then go into the state fields before message 1040 is sent.
     */
    @Override
    public void onResult(int retcode, String
            content) {
        if (content != null) {
            byte[] data = ByteUtils.toBytes(content);
            TlvParser.parseTlvs(logTag, "          ", data, 0, null, true);
        }
        if (handler != null) {
            TransactionState.getInstance().retryCount = retcode;
            TransactionState.getInstance().language = content;
            handler.sendEmptyMessage(1040);
        }

    }

    @Override
    public void log(String s) {

    }


    @Override
    public void onErrorMessage(String errorMsg) {
        try {
            handleErrorCode(errorMsg, 2);
        } catch (Exception e) {
            e.printStackTrace();
            clearState();
            showDialog(errorMsg);
        }

        log("onError...." + errorMsg);
    }

    public TransactionResultHandler(String activityName, Context context, LoadingDialog loadingDialog) {
        super(context);
        this.activityName = activityName;
        this.context2 = context;
        this.callback = loadingDialog;
    }

    /**
     * sequence is 1 for numeric device errors and 2 for status-word text, matching the table
     * choice in ResponseCodes. "2008", "1009", the empty-list code and the can't-deal code reach
     * the handler but show no dialog; every other code clears state and shows one.
     */
    private void handleErrorCode(String errorCode, int sequence) {
        if (handler != null) {
            TransactionState.getInstance().emvData = errorCode;
            TransactionState.getInstance().sequence = sequence;
            handler.sendEmptyMessage(1051);
        }
        if (errorCode.equals("2008")) {
        } else if (errorCode.equals("1009")) {
        } else if (errorCode.equals(emptyListCode)) {
        } else if (errorCode.equals(cantDealCode)) {
            // don't show anything
        } else if (errorCode.equals(blockedCardCode)) {
            clearState();
            showDialog("Card Blocked : " + errorCode);
        } else if (errorCode.equals(appBlockedCode)) {
            clearState();
            showDialog("APPLICATION BLOCKED : " + errorCode);
        } else {
            clearState();
            showDialog("Something Went Wrong , Error Code " + errorCode);
        }
        // description of the code is looked up but not used
        ResponseCodes.getInstance().lookupMessage(errorCode, sequence);
    }

    public void clearState() {

    }

    @Override
    public void onCancel() {
        clearState();
        showDialog("User clicks on cancel button");
    }

    /**
     * Casts context2 to the activity and posts the dialog to its UI thread whichever thread calls
     * this. For any other activityName the message is dropped.
     */
    public void showDialog(String message) {
        if (activityName.equals("MainTransactionActivity")) {
            ((MainTransactionActivity) context2).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.showOneBtnDialogActDismiss(context2, context2.getString(R.string.STR_INFO), message, false);
                    }
            });
        }
    }
}
