/*
 * Byte-array helpers for hex formatting and parsing, GBK text conversion, and a map that holds
 * byte arrays. The put methods store every value as a byte[]: a single byte becomes a one-element
 * array and a string becomes its GBK bytes. getFirstByte and getString2 read those two forms back.
 */
package com.mf.mpos.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * 
 * 字节数组工具，简化字节流操作.
 */
public class GbkByteUtil {

	/**
	 * 将byte[]转换成16进制的字符串，单字节以空格区隔，大写表示
	 * @param b byte[]
	 * @param len 数组长度
	 * @return
	 */
	public static String toHexWithSpaces(byte[] b, int len){
		// Only the first len bytes are formatted, and a len larger than b.length throws. Each byte
		// gets two upper-case digits and a trailing space, so {0x0A, 0xFF} gives "0A FF ".
		String hex = "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// The 0xff mask stops negative bytes from sign-extending; without it, -1 would print
			// as ffffffff.
			hex = Integer.toHexString(b[i]&0xff);
			if(hex.length() == 1){
				hex = "0" + hex;
			}
			sb.append(hex.toUpperCase()+" ");
		}
		return sb.toString();
	}
	/**
	 * 将byte[]转换成16进制的字符串，大写表示
	 * @param b byte[]
	 * @param len 数组长度
	 * @return
	 */
	public static String toHexString(byte[] b, int len){
		// Formats the same way with no separator, so {0x0A, 0xFF} gives "0AFF".
		String hex = "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			hex = Integer.toHexString(b[i]&0xff);
			if(hex.length() == 1){
				hex = "0" + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static String getString2(Map<String,Object> map, String key){
		// A missing key gives null, which the String constructor rejects with a
		// NullPointerException. A value that is not a byte[] fails the cast.
		return getString(getByteArray(map, key));
	}
	
	public static byte[] getByteArray(Map<String,Object> map, String key){
		return (byte[]) map.get(key);
	}
	
	public static byte getFirstByte(Map<String,Object> map, String key){
		// If the stored array is empty, firstByte throws an index exception.
		byte[] valus = getByteArray(map, key);
		return firstByte(valus);
	}

	private static byte[] getBytes(byte b){
		return new byte[]{b};
	}
	
	private static String getString(byte[] bs, String encoding){
		return new String(bs, Charset.forName(encoding));
	}
	
	private static String getString(byte[] bs){
		return getString(bs, "GBK");
	}
	
	private static byte[] getBytes(String text, String encoding){
		return text.getBytes(Charset.forName(encoding));
	}
	
	public static byte[] getBytes(String text){
		return getBytes(text, "GBK");
	}
	
	private static byte firstByte(byte[] src){
		return src[0];
	}

	public static void putByte(Map<String,Object> map, String key, byte val){
		byte[] valus = getBytes(val);
		map.put(key, valus);
	}
	public static void putString(Map<String,Object> map, String key, String val){
		byte[] valus = getBytes(val);
		map.put(key, valus);
	}
	
	public static void putBytes(Map<String,Object> map, String key, byte[] val){
		map.put(key, val);
	}
	
	/**
	 * ASCii字符转对应的byte值.<br>
	 * 如字符'0'-'9',则返回0x00-0x09<br>
	 * 如字符'a'-'f'<br>
	 * 如字符'A'-'F'<br>
	 * 如不是字符则直接返回0xFF
	 * @param ch
	 * @return
	 */
	public static byte hexCharToNibble(final char ch) {
		if (ch >= '0' && ch <= '9') {
			return (byte) (ch - '0');
		} else if (ch >= 'a' && ch <= 'f') {
			return (byte) (ch - 'a' + 10);
		}
		if (ch >= 'A' && ch <= 'F') {
			return (byte) (ch - 'A' + 10);
		}
		// 0xFF cast to a byte is -1, which is how hexToBytes tells a non-hex character apart from
		// a valid nibble of 0 to 15.
		return (byte) 0xFF;
	}
	/**
	 * 将HexString的字符串转换为byte[],仅限A-Fa-f0-9hex字符串,其他字符均返回null<br>
	 * 如：1C23456789AF，将返回【1C,23,45,67,89,AF】<br>
	 * 如：1C234[56789AF]，将返回null
	 * 
	 * @param hexStr
	 * @return
	 */
	public static byte[] hexToBytes(final String hexStr) {
		byte[] bts;
		byte key = 0;
		byte data = 0;
		int len, i;
		// Null or odd-length input returns null rather than throwing, and an empty string yields
		// an empty array.
		if (null == hexStr) {
			return null;
		}
		if (0 != (hexStr.length() % 2)) {
			return null;
		}
		len = hexStr.length() / 2;
		bts = new byte[len];
		for (i = 0; i < (hexStr.length() / 2); i++) {
			char ch = hexStr.charAt(2 * i);
			key = hexCharToNibble(ch);
			if (0 > key) {
				return null;
			}
			 ch = hexStr.charAt(2 * i + 1);
			data = hexCharToNibble(ch);
			if (0 > data) {
				return null;
			}
			// Adds the high nibble shifted left four bits to the low nibble: for "1C", (1 << 4) +
			// 12 = 28 = 0x1C.
			bts[i] = (byte) ((key << 4) + data);
		}
		return bts;
	}

	/**
	 * 合并
	 * @param args
	 * @return
	 */
	public static byte[] concat(List<byte[]> args) {

		// Arrays are written in list order. An empty list gives an empty array, and the catch path
		// returns null.
		ByteArrayOutputStream bam = new ByteArrayOutputStream();

		try {
			for (byte[] arg : args) {
				bam.write(arg);
			}
			bam.flush();
			return bam.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bam.close();
			} catch (IOException e) {

			}
		}
		return null;
	}
}
