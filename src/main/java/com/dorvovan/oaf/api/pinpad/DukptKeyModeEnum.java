package com.dorvovan.oaf.api.pinpad;

/**
 * Selects the request or response DUKPT key variant.
 */
public enum DukptKeyModeEnum {
	//请求密钥
	REQUEST,
	//响应密钥
	RESPONSE
	
}
