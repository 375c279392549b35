/*
 * Subclasses ArrayList so Gson can read the item type when parsing JSON arrays.
 */
package spice.mudra.nsdl.model.fetchOtp.babnk

class NsdlBankResponse : ArrayList<NsdlBankResponseItem>()
