// Stand-in for com.dorvovan.oaf.api.iccard.ICCardHandler: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.iccard;

public interface ICCardHandler {
    default void getICCardState(com.dorvovan.oaf.api.iccard.OnGetICCardStateListener listener) { }
    default void powerOffIcc(com.dorvovan.oaf.api.iccard.CardSlotTypeEnum slotType) { }
    default void powerOnIcc(com.dorvovan.oaf.api.iccard.CardSlotTypeEnum slotType, com.dorvovan.oaf.api.iccard.ChipCardTypeEnum chipCardType, com.dorvovan.oaf.api.iccard.OnPowerOnListener listener) { }
    default void sendApdu(com.dorvovan.oaf.api.iccard.CardSlotTypeEnum slotType, byte[] apdu, int apduLength, com.dorvovan.oaf.api.iccard.OnSendApduListener listener) { }
}
