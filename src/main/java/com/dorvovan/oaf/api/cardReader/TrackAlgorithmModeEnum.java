/*
 * Names the track data encryption modes a card read request can carry.
 */
package com.dorvovan.oaf.api.cardReader;

/**
 * 磁道数据加密算法模式
 */
public enum TrackAlgorithmModeEnum {

    STANDARD_UNIONPAY_ALGORITH,
    FULL_TRACK_ENCRYPTION,
    FIXEDKEY_ENCRYPTION,
    ENCRYPT_BY_STANDARD_WKEY,
    DUKPT,
    PLAINTEXT;
}
