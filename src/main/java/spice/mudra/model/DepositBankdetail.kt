package spice.mudra.model

/**
 * One bank of the bank-deposit list; the deposit screen keeps a list of them and reads no field.
 */
class DepositBankdetail
