// Stand-in for com.dorvovan.oaf.api.iccard.ICCardHandler: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.iccard;

public interface ICCardHandler {
    default void getICCardState(com.dorvovan.oaf.api.iccard.OnGetICCardStateListener a0) { }
    default void powerOffIcc(com.dorvovan.oaf.api.iccard.CardSlotTypeEnum a0) { }
    default void powerOnIcc(com.dorvovan.oaf.api.iccard.CardSlotTypeEnum a0, com.dorvovan.oaf.api.iccard.ChipCardTypeEnum a1, com.dorvovan.oaf.api.iccard.OnPowerOnListener a2) { }
    default void sendApdu(com.dorvovan.oaf.api.iccard.CardSlotTypeEnum a0, byte[] a1, int a2, com.dorvovan.oaf.api.iccard.OnSendApduListener a3) { }
}
