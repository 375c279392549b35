/*
 * Names the chip card kinds; the constants carry no values or behavior.
 */
package com.dorvovan.oaf.api.iccard;

public enum ChipCardTypeEnum {
    CPU,
    CARD_4428,
    CARD_4442,
    SAM,
    PSAM,
}
