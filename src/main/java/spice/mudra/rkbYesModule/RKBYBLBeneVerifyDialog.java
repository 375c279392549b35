package spice.mudra.rkbYesModule;

import spice.mudra.yblmodule.YBLBeneVerifyDialog;

/**
 * Asks whether to verify a Yes Bank (RKB) beneficiary's account with the bank. The RKB screens
 * (RKBYBLBeneListAdapter, RKBYBLAddBeneMoneyTransfer) pass the same arguments as the YBL ones
 * ("beneDetail" as JSON with the same field names, "senderMobile", "senderId", "kycType" ...),
 * so it is the YBL dialog (YBLBeneVerifyDialog) in its Yes Bank mode; YBLBeneVerifyInterface
 * is the listener both share.
 */
public class RKBYBLBeneVerifyDialog extends YBLBeneVerifyDialog {

    public RKBYBLBeneVerifyDialog() {
    }

    public RKBYBLBeneVerifyDialog(YBLBeneVerifyInterface listener, boolean doRefreshBalance, boolean hitApiOnCancel) {
        super(listener, doRefreshBalance, hitApiOnCancel, false);
    }
}
