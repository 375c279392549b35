// Stand-in for com.dorvovan.oaf.api.cardReader.CardReaderTypeEnum: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.cardReader;

public enum CardReaderTypeEnum {
    WAIT_FALLBACK_CARD, WAIT_IC_CARD, WAIT_IC_RF_CARD, WAIT_MAG_CARD, WAIT_MAG_IC_RF_CARD, WAIT_MAG_RF_CARD, WAIT_RF_CARD;
}
