package spice.mudra.newdmt;

import spice.mudra.fragment.AgentLedgerFragment;

/**
 * The ledger tab of the wallet money transfer: the agent's ledger of transfers, month by month,
 * as AgentLedgerFragment shows it.
 */
public class MoneyTransferSenderHistory extends AgentLedgerFragment {
}
