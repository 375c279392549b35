// Stand-in for com.dorvovan.oaf.api.iccard.CardStateEntity: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.iccard;

public class CardStateEntity {
    public CardStateEntity() {}
    public static class ICCardStateEnum {
        public static final java.lang.Object CARD_ALREADY_POWERED = null;
        public static final java.lang.Object CARD_IN_POSITION = null;
        public static final java.lang.Object CARD_NOT_IN_POSITION = null;
        public ICCardStateEnum() {}
    }
}
