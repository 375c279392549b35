package spice.mudra.yblmodule;

import spice.mudra.rkbYesModule.RKBYBLDoTransaction;

/**
 * The Yes Bank transfer confirmation that YBLMoneyTransferDialog shows after the transfer is
 * initiated. YBLMoneyTransferDialog passes it the same arguments as the RKB dialog passes to
 * RKBYBLDoTransaction, whose sheet and hand-off (face matching through YBLFaceMatchingActivity,
 * else the pattern through RKBYBLConfirmationPatteran) it uses unchanged.
 */
public class YBLDoTransaction extends RKBYBLDoTransaction {
}
