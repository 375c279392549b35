package spice.mudra.model

/**
 * Reply to the bank-deposit call of the wallet top-up. The deposit screen only watches the call's
 * status, so no field of the reply is read.
 */
class DepositBankModel
