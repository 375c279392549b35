package com.dorvovan.oaf.api.pinpad;

/**
 * Block mode used for DUKPT encryption.
 */
public enum DukptAlgorithmModeEnum {
    //ECB模式
	ECB,
	//CBC模式
	CBC,

}
