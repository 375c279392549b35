package com.dorvafen.yapi.device.ped;

/**
 * @description Enum value of Key Type
 */
public class KeyType {

	/**
	 * MAIN KEY:0 MAC KEY:1 PIN KEY:2 TDK KEY:3
	 */
	public static final int MAIN_KEY = 0, MAC_KEY = 1, PIN_KEY = 2, TDK_KEY = 3;
}
