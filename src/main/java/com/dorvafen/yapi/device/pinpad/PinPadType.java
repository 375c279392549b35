/*
 * Constant values for pin pad calls, grouped by prefix: DUKPT key slots, DUKPT loading modes and
 * types, DES chaining modes, cipher direction, internal versus external, key systems and PIN block
 * formats. Values repeat across groups, so 0x00 means PIN key, plaintext, IPEK, ECB or encrypt
 * depending on which parameter receives it. INTERNAL and EXTERNAL are int, unlike the byte groups
 * above them.
 */
package com.dorvafen.yapi.device.pinpad;

/**
 * @description Enum values for the pin pad
 */
public class PinPadType {

	public static final byte DUKPT_DES_KEY_PIN=0x00;
	public static final byte DUKPT_DES_KEY_MAC1=0x01;
	public static final byte DUKPT_DES_KEY_MAC2=0x02;
	public static final byte DUKPT_DES_KEY_DATA1=0x03;
	public static final byte DUKPT_DES_KEY_DATA2=0x04;

	public static final byte DUKPT_MODE_PLAINTEXT=0x00;
	public static final byte DUKPT_MODE_TMK_ENC=0x01;
	public static final byte DUKPT_MODE_KEK_ENC=0x02;

	public static final byte DUKPT_TYPE_IPEK=0x00;
	public static final byte DUKPT_TYPE_BDK=0x01;

	public static final byte DES_MODE_ECB=0x00;
	public static final byte DES_MODE_CBC=0x01;

	public static final byte CIPHER_MODE_ENCRYPT=0x00;
	public static final byte CIPHER_MODE_DECRYPT=0x01;

	public static final int INTERNAL=0x00;
	public static final int EXTERNAL=0x01;

	/**
	 * @description Key System
	 */
	public static final int SEC_MKSK_FIELD = 1;
	/**
	 * @description Key System
	 */
	public static final int SEC_DUKPT_FIELD = 2;

	/**
	 *  PIN block formats
	 */
	public static final int SEC_PIN_FORMAT0 = 0;
	public static final int SEC_PIN_FORMAT1 = 1;
	public static final int SEC_PIN_FORMAT2 = 2;
	public static final int SEC_PIN_FORMAT3 = 3;
	public static final int SEC_PIN_FORMAT4 = 4;
}
