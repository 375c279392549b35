package spice.mudra.rkbYesModule;

import spice.mudra.ybpdmt.YBLViewMoreTransaction;

/**
 * Opened from an RKB ledger row to show that transaction at length: the same screen as the YBL
 * ledger's, under the name the RKB ledger starts it by.
 */
public class RKBYBLViewMoreTransaction extends YBLViewMoreTransaction {
}
